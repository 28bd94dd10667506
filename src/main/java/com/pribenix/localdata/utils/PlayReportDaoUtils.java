package com.pribenix.localdata.utils;

import android.content.Context;

import com.pribenix.localdata.entity.PlayReportEntity;

/**
 * Play reports kept while offline, one row per SKU.
 */
public class PlayReportDaoUtils extends DaoUtils<PlayReportEntity> {

    public PlayReportDaoUtils(Context context) {
        super(context);
    }

    /**
     * Stores the report, replacing the one already kept for the same SKU.
     */
    public boolean insertOrReplace(PlayReportEntity entity) {
        return mManager.getDaoSession().getPlayReportEntityDao().insertOrReplace(entity) != -1;
    }
}
