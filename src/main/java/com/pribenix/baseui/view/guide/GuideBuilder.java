package com.pribenix.baseui.view.guide;

/**
 * Types shared by the guide overlay (Guide).
 */
public class GuideBuilder {

    /**
     * Told when a guide overlay appears and when it goes away.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
