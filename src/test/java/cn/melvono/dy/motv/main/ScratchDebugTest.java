package cn.melvono.dy.motv.main;

import org.junit.Test;

public class ScratchDebugTest extends MainTestBase {
    @Test
    public void debug() throws Exception {
        java.lang.reflect.Field sApp = com.blankj.utilcode.util.Utils.class.getDeclaredField("sApp");
        sApp.setAccessible(true);
        java.lang.reflect.Field inst = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE");
        inst.setAccessible(true);
        Object impl = inst.get(null);
        java.lang.reflect.Field count = impl.getClass().getDeclaredField("mForegroundCount");
        count.setAccessible(true);
        System.out.println("DBG sApp=" + sApp.get(null) + " app=" + app + " count=" + count.get(impl));
    }
}
