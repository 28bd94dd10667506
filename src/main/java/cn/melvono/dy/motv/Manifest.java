/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * other code refers to the constant instead of repeating the literal.
 */
package cn.melvono.dy.motv;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cn.melvono.dy.motv.permission.C2D_MESSAGE";
        public static final String MESSAGE = "cn.melvono.dy.motv.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "cn.melvono.dy.motv.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "cn.melvono.dy.motv.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "cn.melvono.dy.motv.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "cn.melvono.dy.motv.permission.PUSH_WRITE_PROVIDER";
        /**
         * Unlike the other constants here, this value does not begin with the app's package name.
         */
        public static final String motv = "getui.permission.GetuiService.cn.android.dy.motv";
    }
}
