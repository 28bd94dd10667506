package com.pribenix.passport.widget.picker;

import android.app.Activity;

/**
 * Gender: 男, 女 or 保密 (not told).
 */
public class SexPicker extends OptionPicker {

    public SexPicker(Activity activity) {
        super(activity, new String[]{"男", "女", "保密"});
    }
}
