package com.pribenix.baseui.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * TextWatcher that reports each finished edit to an EdTextChangeListener, so one screen can watch
 * several inputs with one callback.
 */
public class TextChange implements TextWatcher {

    private final EdTextChangeListener mListener;
    private final View mView;

    /**
     * Reports edits as setEdTextChangeListener(view).
     */
    public TextChange(EdTextChangeListener listener, View view) {
        mListener = listener;
        mView = view;
    }

    /**
     * Reports edits as setEdTextChangeListener().
     */
    public TextChange(EdTextChangeListener listener) {
        this(listener, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mListener == null) {
            return;
        }
        if (mView != null) {
            mListener.setEdTextChangeListener(mView);
        } else {
            mListener.setEdTextChangeListener();
        }
    }
}
