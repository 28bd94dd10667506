/*
 * Only showMessage is required; the other screen hooks default to doing nothing, so screens
 * override only what they support.
 */
package com.jess.arms.mvp;

import android.content.Intent;

/**
 * What presenters ask of a screen.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
    }

    default void killMyself() {
    }
}
