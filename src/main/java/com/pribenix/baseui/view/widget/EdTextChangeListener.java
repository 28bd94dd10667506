package com.pribenix.baseui.view.widget;

import android.view.View;

/**
 * Told by TextChange after the text of an input changed: with the input when TextChange was
 * given one, without it otherwise.
 */
public interface EdTextChangeListener {

    void setEdTextChangeListener(View view);

    void setEdTextChangeListener();
}
