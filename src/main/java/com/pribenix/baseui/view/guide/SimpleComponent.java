/*
 * Inflates the requested layout with no parent, so Guide applies the layout params itself.
 */
package com.pribenix.baseui.view.guide;

import android.view.LayoutInflater;
import android.view.View;

public class SimpleComponent implements GuideComponent {
    @Override
    public View getView(LayoutInflater inflater,int layoutId) {
        return inflater.inflate(layoutId, null);
    }
}
