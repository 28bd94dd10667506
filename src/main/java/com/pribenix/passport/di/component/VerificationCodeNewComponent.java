/*
 * Declares an activity-scoped component that uses VerificationCodeNewModule plus the
 * AppComponent's services to inject a VerificationCodeNewActivity through its single method.
 */
package com.pribenix.passport.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.di.module.VerificationCodeNewModule;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeNewActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VerificationCodeNewModule.class, dependencies = AppComponent.class)
public interface VerificationCodeNewComponent {
    void inject(VerificationCodeNewActivity activity);
}
