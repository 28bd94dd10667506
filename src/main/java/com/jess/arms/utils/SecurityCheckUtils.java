/*
 * Looks for signs of the Xposed hooking framework or a virtual app container and records hits in
 * the public static flags. Each check only ever sets runXposedVirtual to true and never clears it,
 * so the flag stays true once any check has fired. checkException runs on the caller's thread,
 * while the cache, class, jar file and maps checks finish later on a pool thread. A read of the
 * flag right after checkXposed can therefore still see false.
 */
package com.jess.arms.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * xppp 风控
 */
public class SecurityCheckUtils {

    private static final String TAG = "SecurityCheckUtils";
    /**
     * Set only by checkPackage.
     */
    public static boolean xposedIsInstall = false;
    public static boolean runXposedVirtual = false;
    /**
     * Collects hooked member keys across calls without being cleared; only checkCache's log line
     * reads it.
     */
    private static StringBuffer sb = new StringBuffer();

    /**
     * 开始风控检测入口
     */
    public static void checkXposed(final Context context) {
        // The hidden-API warning is suppressed and the stack check runs on the calling thread first;
        // the other four checks then run in order on a pool thread, and each swallows its own failure.
        hiddenAndroidAPIWarningDialog();
        checkException();
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                checkCache();
                checkJarClass();
                checkJarFile();
                checkMaps();
            }
        });

    }

    /**
     * 检测是否运行在xppp虚拟空间
     */
    private static void checkException() {
        LogUtils.i(TAG, "checkException");
        try {
            // Throwing and catching captures the current call stack; a frame from the Xposed
            // installer package means the app was started from inside it.
            throw new Exception("xppp");
        } catch (Exception ex) {
            final StackTraceElement[] stackTraceElements = ex.getStackTrace();
            for (StackTraceElement e : stackTraceElements) {
                LogUtils.i(TAG, "found exception of " + e.getClassName());
                if (e.getClassName().contains("de.robv.android.xposed.installer")) {
                    runXposedVirtual = true;
                    LogUtils.i(TAG, "found exception of xposed");
                    break;
                }
            }
        }
    }

    /**
     * 检测Xppp虚拟空间
     */
    private static void checkMaps() {
        BufferedReader br = null;
        try {
            int selfPid = android.os.Process.myPid();
            // The maps file lists every file mapped into this process; a line with both the app's
            // package and the container's virtual data path means the app runs inside that
            // container.
            br = new BufferedReader(new FileReader("/proc/" + selfPid + "/maps"));
            String str = "";

            while ((str = br.readLine()) != null) {
                if (str.contains("cn.melvono.mingzhi.motv") && str.contains("/data/data/io.va.exposed/virtual")) {
                    runXposedVirtual = true;
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * 通过XposedHelpers中的缓存检测已经hook的资源
     */
    private static void checkCache() {
        LogUtils.i(TAG, "checkCache");
        // If the class cannot be loaded, the exception is caught and logged and the flag is left
        // as it was.
        final ClassLoader cl = ClassLoader.getSystemClassLoader();
        LogUtils.i(TAG, "checkCache IN");
        try {
            final Class<?> _class = cl.loadClass("de.robv.android.xposed.XposedHelpers");

            // newInstance either returns an object or throws, so reaching the filterField calls
            // means the class was instantiated.
            Object obj = _class.newInstance();
            if (obj == null) {
                LogUtils.i(TAG, "cannot find Xposed framework");
            } else {
                filterField(obj, "fieldCache");
                filterField(obj, "methodCache");
                filterField(obj, "constructorCache");
                // Set whatever filterField finds; the keys only feed the log.
                runXposedVirtual = true;
            }
            LogUtils.i(TAG, "cache content -> " + sb.length() + " -> " + sb);
        } catch (Exception e) {
            LogUtils.i(TAG, "checkCache--->" + e.getMessage());
        }
    }

    /**
     * 读取缓存字段中的key，跳过常见类库后记录下来
     */
    private static void filterField(Object obj, String fieldName) {
        try {
            final Field fd = obj.getClass().getDeclaredField(fieldName);
            fd.setAccessible(true);
            // A field of another type throws ClassCastException, which is caught and logged below.
            HashMap map = ((HashMap) fd.get(obj));
            if (map == null) {
                return;
            }

            Set set = map.keySet();
            if (set.isEmpty()) {
                return;
            }

            LogUtils.i(TAG, "filter -> " + fieldName + " , size -> " + set.size());
            Iterator itor = set.iterator();
            while (itor.hasNext()) {
                String key = (String) itor.next();
                LogUtils.i(TAG, "filter key -> " + key);
                if (key == null) {
                    continue;
                }

                // Keys are lowercased first, so the prefix skips ignore case. The remaining keys
                // are appended to sb with no separator.
                key = key.toLowerCase();
                if (key.length() <= 0) {
                    continue;
                } else if (key.startsWith("android.support")) {
                    continue;
                } else if (key.startsWith("javax.")) {
                    continue;
                } else if (key.startsWith("android.webkit")) {
                    continue;
                } else if (key.startsWith("java.util")) {
                    continue;
                } else if (key.startsWith("android.widget")) {
                    continue;
                } else if (key.startsWith("sun.")) {
                    continue;
                }
                sb.append(key);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "filterField--->" + e.getMessage());
        }
    }

    /**
     * 检测系统目录下是否存在Xposed的jar包
     */
    private static void checkJarFile() {
        LogUtils.i(TAG, "checkJarFile");
        // A framework jar at this fixed system path counts as a hit.
        final File jarFile = new File("/system/framework/XposedBridge.jar");
        if (jarFile.exists()) {
            LogUtils.i(TAG, "system may installed Xposed find jar file");
            runXposedVirtual = true;
        } else {
            LogUtils.i(TAG, "system not install Xposed cannot find jar file");
        }
    }

    /**
     * 检测系统类加载器能否加载XposedBridge
     */
    private static void checkJarClass() {
        LogUtils.i(TAG, "checkJarClass");
        try {
            final ClassLoader cl = ClassLoader.getSystemClassLoader();
            // A missing class surfaces as ClassNotFoundException and is caught below, leaving the
            // flag unchanged.
            Class<?> _class = cl.loadClass("de.robv.android.xposed.XposedBridge");
            if (_class != null) {
                LogUtils.i(TAG, "system installed Xposed Class");
                runXposedVirtual = true;
            } else {
                LogUtils.i(TAG, "system not install Xposed Class");
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "checkJarClass--->" + e.getMessage());
        }
    }

    private static void checkPackage(Context context) {
        LogUtils.i(TAG, "checkPackage");
        // Scans installed apps for either of two package names and stops at the first match.
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : packages) {
            LogUtils.i(TAG, info.packageName);
            if ("de.robv.android.xposed.installer".equals(info.packageName) || "io.va.exposed".equals(info.packageName)) {
                xposedIsInstall = true;
                LogUtils.i(TAG, "found xposed package installed");
                break;
            }
        }
    }




    /**
     * Kills this process, then calls System.exit(1).
     */
    private static void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    //9.0之后反射调用被hide的类限制
    private static void hiddenAndroidAPIWarningDialog(){
      // Below Android 9 there is nothing to suppress, so it returns at once.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
          return;
      }
        try {
            // Looks up a hidden framework constructor and makes it accessible; a failure is
            // printed and the next step still runs.
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            // Gets the current ActivityThread and sets its mHiddenApiWarningShown to true, so the
            // framework treats the hidden-API warning as already shown.
            Object activityThread = method.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否可以在当前设备运行
     */
    public boolean isDeviceAllowRun(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // True when there is no UiModeManager or the UI mode is not television, so TV devices give
        // false; the method needs an instance to be called.
        return uiModeManager == null || uiModeManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }


}
