package cn.melvono.dy.motv.app;

import java.lang.reflect.Method;

/**
 * Registers ARouter's route tables with its LogisticsCenter before ARouter.init, as the
 * arouter-register build plugin does on a device: without it ARouter looks for the tables by
 * scanning dex files. The app's own tables are generated from its @Route and @Interceptor
 * annotations under the module name "app".
 */
final class RouteTables {
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    private RouteTables() {
    }

    static void register() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter tables cannot be registered", e);
        }
    }
}
