/*
 * ARouter provider at "/app/ModuleMainService" that reports the current fragment name of the main
 * screen to other modules.
 */
package cn.melvono.dy.motv.service;

import android.app.Activity;
import android.content.Context;

import cn.melvono.dy.motv.mvp.MainActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribenix.module_main.service.ModuleMainService;

@Route(path = "/app/ModuleMainService")
public class ModuleMainServiceImp implements ModuleMainService {
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public String getCurrentFragementName(Activity activity) {
        // The activity must be a MainActivity. Any other Activity throws a ClassCastException
        // here.
        return ((MainActivity) activity).getCurrentFragmentName();
    }
}
