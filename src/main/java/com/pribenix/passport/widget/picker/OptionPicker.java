/*
 * Shows a single wheel over the given strings and reports the string at the wheel's position when
 * submit is pressed. setSelectedItem sets the start index by exact match and must run before
 * show(), which builds the wheel.
 */
package com.pribenix.passport.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Picks one string out of a list.
 */
public class OptionPicker extends WheelPicker {

    private final String[] options;
    private int selectedIndex = 0;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options;
    }

    /**
     * Starts at this option; an option not in the list leaves the first one selected.
     */
    public void setSelectedItem(String option) {
        for (int i = 0; i < options.length; i++) {
            // The first equal option wins, so with duplicates the earliest one is selected.
            if (options[i].equals(option)) {
                selectedIndex = i;
                return;
            }
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    @Override
    protected View makeCenterView() {
        wheel = makeWheel(options, selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        // The submitted position is kept, so a later show() starts where the user left off.
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(options[selectedIndex]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
