/*
 * Converts a movie bean into a crowdfunding progress bean by copying its times, progress,
 * countdown and status.
 */
package com.jess.arms.utils;

import android.text.TextUtils;

import com.jess.arms.bean.CrowdProgressBean;
import com.jess.arms.bean.MoiveFanBean;

public class CrowdTranslateUtils {

    //电影 转成 众筹实体
    public static CrowdProgressBean movieFanBeanToCrowd(MoiveFanBean moiveFanBean) {
        // Null input gives null output, not an empty bean.
        if (moiveFanBean == null) return null;
        CrowdProgressBean crowdProgressBean = new CrowdProgressBean();
        // Null or empty times become "", so the result never carries a null time string.
        crowdProgressBean.setBeginTime(TextUtils.isEmpty(moiveFanBean.getBeginTime()) ? "" : moiveFanBean.getBeginTime());
        crowdProgressBean.setEndTime(TextUtils.isEmpty(moiveFanBean.getEndTime()) ? "" : moiveFanBean.getEndTime());
        // Progress, countdown and status are copied unchanged.
        crowdProgressBean.setProgress(moiveFanBean.getProgress());
        crowdProgressBean.setCountdown(moiveFanBean.getCountdown());
        crowdProgressBean.setStatus(moiveFanBean.getStatus());
        return crowdProgressBean;
    }
}
