/*
 * Presenter contract; BasePresenter calls onStart from every constructor, and onDestroy releases
 * everything.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
