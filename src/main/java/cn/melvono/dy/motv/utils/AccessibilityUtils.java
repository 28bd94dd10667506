package cn.melvono.dy.motv.utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Screen-reader (TalkBack-style) detection.
 */
public class AccessibilityUtils {

    /**
     * True when an accessibility service is on and explores the screen by touch, which is what a
     * screen reader such as TalkBack does. A null context gives false.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
