package com.pribenix.baseui.view;

/**
 * Tap callbacks of TopBarView. Every method does nothing by default, so a caller overrides only
 * the parts of the bar it uses; shwoDivider() decides whether the bar shows its bottom divider.
 */
public class TopbarClick {

    public void leftImgClick() {
    }

    public void rightClick() {
    }

    public void rightImgClick() {
    }

    public boolean shwoDivider() {
        return false;
    }
}
