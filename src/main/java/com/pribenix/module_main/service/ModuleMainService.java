package com.pribenix.module_main.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the main module offers other modules, fetched with
 * ARouter.getInstance().navigation(ModuleMainService.class).
 */
public interface ModuleMainService extends IProvider {

    /**
     * The name of the tab the main screen shows now.
     */
    String getCurrentFragementName(Activity activity);
}
