package com.obvano.jsbridge.core;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the native handlers a page can call. Classes are added with clazz(...) and
 * collected by inject(): every public static method taking (WebView, JSONObject, X5JsCallback),
 * or (android.webkit.WebView, JSONObject, JsCallback), is found later by the simple name of its
 * class and its method name, the two parts of "schybrid://Class:sid/method?json".
 */
public class NativeMethodInjectHelper {

    private static volatile NativeMethodInjectHelper sInstance;

    private final List<Class<?>> mClasses = new ArrayList<>();
    private final Map<String, Map<String, Method>> mMethods = new HashMap<>();

    private NativeMethodInjectHelper() {
    }

    public static NativeMethodInjectHelper getInstance() {
        if (sInstance == null) {
            synchronized (NativeMethodInjectHelper.class) {
                if (sInstance == null) {
                    sInstance = new NativeMethodInjectHelper();
                }
            }
        }
        return sInstance;
    }

    public synchronized NativeMethodInjectHelper clazz(Class<?> clazz) {
        if (clazz != null && !mClasses.contains(clazz)) {
            mClasses.add(clazz);
        }
        return this;
    }

    /**
     * Collects the handlers of every class added so far.
     */
    public synchronized void inject() {
        for (Class<?> clazz : mClasses) {
            Map<String, Method> methods = mMethods.get(clazz.getSimpleName());
            if (methods == null) {
                methods = new HashMap<>();
                mMethods.put(clazz.getSimpleName(), methods);
            }
            for (Method method : clazz.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && isHandler(method)) {
                    methods.put(method.getName(), method);
                }
            }
        }
    }

    /**
     * @return the handler, or null when the class or the method is not registered
     */
    public synchronized Method findMethod(String className, String methodName) {
        if (className == null || methodName == null) {
            return null;
        }
        Map<String, Method> methods = mMethods.get(className);
        return methods == null ? null : methods.get(methodName);
    }

    private static boolean isHandler(Method method) {
        Class<?>[] types = method.getParameterTypes();
        if (types.length != 3 || types[1] != JSONObject.class) {
            return false;
        }
        if (types[2] == X5JsCallback.class) {
            return types[0].isAssignableFrom(com.tencent.smtt.sdk.WebView.class);
        }
        return types[2] == JsCallback.class && types[0].isAssignableFrom(android.webkit.WebView.class);
    }
}
