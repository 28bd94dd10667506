package com.pribenix.localdata.utils;

import android.content.Context;

import com.pribenix.localdata.entity.kdm.SCacheEntity;
import com.pribenix.localdata.greendao.gen.SCacheEntityDao;

import java.util.List;

/**
 * Player stream records cached until they are uploaded, grouped by type.
 */
public class ScacheDaoUtils extends DaoUtils<SCacheEntity> {

    public ScacheDaoUtils(Context context) {
        super(context);
    }

    /**
     * All cached rows of one type, in id order (oldest first).
     */
    public List<SCacheEntity> getAllCache(int type) {
        return mManager.getDaoSession().getSCacheEntityDao().queryBuilder()
                .where(SCacheEntityDao.Properties.Type.eq(type))
                .orderAsc(SCacheEntityDao.Properties.Id)
                .list();
    }

    public void delOneCacheAsId(Long id) {
        if (id == null) {
            return;
        }
        mManager.getDaoSession().getSCacheEntityDao().deleteByKey(id);
    }
}
