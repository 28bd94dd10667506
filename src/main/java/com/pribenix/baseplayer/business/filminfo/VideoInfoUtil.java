package com.pribenix.baseplayer.business.filminfo;

import android.text.TextUtils;

import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;

import java.util.List;

/**
 * Lookups in a film's list of play addresses.
 */
public class VideoInfoUtil {

    /** The data-saving resolution. */
    public static final String SAVE_FLOW = "saveflow";

    /**
     * The first address whose clear type equals the resolution; null when the list is null or
     * nothing matches.
     */
    public static SplayinfoVideoViewBean getVideoInfoByResolution(List<SplayinfoVideoViewBean> list, String resolution) {
        if (list == null || TextUtils.isEmpty(resolution)) {
            return null;
        }
        for (SplayinfoVideoViewBean bean : list) {
            if (bean != null && bean.getExtras() != null && resolution.equals(bean.getExtras().getClearType())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The name shown for a resolution: "省流" for saveflow, the clear type itself otherwise.
     */
    public static String transformResolution(String clearType) {
        return SAVE_FLOW.equals(clearType) ? "省流" : clearType;
    }
}
