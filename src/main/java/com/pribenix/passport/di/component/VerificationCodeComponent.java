/*
 * Declares an activity-scoped component pairing VerificationCodeModule with AppComponent
 * dependencies; its single method injects a VerificationCodeActivity.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.VerificationCodeModule;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VerificationCodeModule.class, dependencies = AppComponent.class)
public interface VerificationCodeComponent {
    void inject(VerificationCodeActivity activity);
}
