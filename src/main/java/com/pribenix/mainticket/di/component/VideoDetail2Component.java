/*
 * Dagger component that injects VideoDetail2Activity, using VideoDetail2Module's bindings plus
 * those exposed by the app-wide AppComponent. The builder must receive both the view and the
 * AppComponent before build(). @ActivityScope keeps each scoped binding single per component
 * instance.
 */
package com.pribenix.mainticket.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.mainticket.di.module.VideoDetail2Module;
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetail2Activity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoDetail2Module.class)
public interface VideoDetail2Component {
  void inject(VideoDetail2Activity activity);


  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder view(VideoDetail2Contract.View view);

    Builder appComponent(AppComponent appComponent);

    VideoDetail2Component build();
  }
}
