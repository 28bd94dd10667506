package com.pribenix.baseui.view.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Builds the view that a Guide shows on its mask.
 */
public interface GuideComponent {

    View getView(LayoutInflater inflater, int layoutId);
}
