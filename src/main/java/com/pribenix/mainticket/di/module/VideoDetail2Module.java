package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;
import com.pribenix.mainticket.mvp.model.VideoDetail2Model;

import dagger.Binds;
import dagger.Module;

/**
 * The View comes into the graph through VideoDetail2Component.Builder#view, so this module only
 * binds the Model.
 */
@Module
public abstract class VideoDetail2Module {

    @Binds
    abstract VideoDetail2Contract.Model bindVideoDetail2Model(VideoDetail2Model model);
}
