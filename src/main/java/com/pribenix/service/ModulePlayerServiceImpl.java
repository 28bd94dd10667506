/*
 * Registers a ModulePlayerService implementation under an ARouter path so it can be looked up by
 * that path, and keeps the Context passed to init.
 */
package com.pribenix.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribenix.module_player.service.ModulePlayerService;

@Route(path = "/player/ModulePlayerService")
public  class ModulePlayerServiceImpl implements ModulePlayerService {


    private Context context;

    /**
     * 初始化
     */
    @Override
    public void init(Context context) {
        this.context=context;
    }
}
