package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the application (and its delegate) so that any part can reach the AppComponent.
 */
public interface App {
    AppComponent getAppComponent();
}
