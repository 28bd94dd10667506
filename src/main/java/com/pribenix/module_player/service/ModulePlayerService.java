package com.pribenix.module_player.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The player module's service, fetched with
 * ARouter.getInstance().navigation(ModulePlayerService.class).
 */
public interface ModulePlayerService extends IProvider {
}
