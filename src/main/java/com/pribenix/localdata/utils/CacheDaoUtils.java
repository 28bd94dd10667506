/*
 * Reads and writes CacheEntity rows through the session DaoManager provides, mostly keyed by a
 * user id and a ticket number. General insert, update, delete and query helpers sit underneath.
 * updateCacheProgress and queryCacheProgress build on the unique lookup to keep a per-ticket play
 * progress, and the last three methods mark and find tickets through the
 * noneNetPlayCompleteTicketNo column. Write helpers other than the single insert turn exceptions
 * into false, while query helpers let them propagate.
 */
package com.pribenix.localdata.utils;

import android.content.Context;
import android.util.Log;

import com.pribenix.localdata.entity.CacheEntity;
import com.pribenix.localdata.greendao.DaoManager;
import com.pribenix.localdata.greendao.gen.CacheEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class CacheDaoUtils {
    private static final String TAG = CacheDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    public CacheDaoUtils(Context context) {
        // init(context) runs before any method reaches getDaoSession(), so every helper here
        // relies on this constructor having been used.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }


    /* -------插入-------- */

    /**
     * 插入一条记录，表里面要没有与之相同的记录
     * 其实可以用 insertOrReplace() 。。。。。。
     */
    public boolean insertCacheEntityItemEntity(CacheEntity entity) {
        boolean flag;
        // Plain insert, not insertOrReplace as in the batch method, so a row whose key already
        // exists is not overwritten; the flag is true unless the returned row id is -1.
        long result = mManager.getDaoSession().getCacheEntityDao().insert(entity);
        flag = (result != -1);
        Log.i(TAG, "insert PlayShowListItemEntity :" + flag + "-->" + entity.toString());
        return flag;
    }

    /**
     * 插入多条数据，在事务里执行
     */
    public boolean insertMultCacheEntityListItemEntity(final List<CacheEntity> entityList) {
        boolean flag = false;
        try {
            // All inserts share one transaction: if any throws, none are kept and false is
            // returned; an empty list commits nothing and returns true. insertOrReplace overwrites
            // rows with the same key.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (CacheEntity entity : entityList) {
                        mManager.getDaoSession().insertOrReplace(entity);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 修改一条数据
     */
    public boolean updateEntity(CacheEntity entity) {
        boolean flag = false;
        try {
            // The row is matched by the entity's primary key.
            mManager.getDaoSession().update(entity);
            flag = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 修改多条数据
     *
     * 在事务里执行修改
     */
    public boolean updateInTxEntity(List<CacheEntity> list) {
        boolean flag = false;
        try {
            // One transaction for the whole list, so an exception leaves every row in the list
            // unchanged.
            mManager.getDaoSession().getCacheEntityDao().updateInTx(list);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 删除单条记录
     */
    public boolean deleteEntity(CacheEntity entity) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(CacheEntity.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<CacheEntity> queryAllEntity() {
        return  mManager.getDaoSession().loadAll(CacheEntity.class);
    }

    /**
     * 根据主键id查询记录
     */
    public CacheEntity queryEntityById(long key) {
        return  mManager.getDaoSession().load(CacheEntity.class, key);
    }


    /**
     * 使用native sql进行查询操作
     */
    public List<CacheEntity> queryEntityByNativeSql(String sql, String[] conditions) {
        // greenDAO's queryRaw appends sql to its own select of all columns, so sql holds the
        // clause from WHERE on, and each ? takes the next value of conditions.
        return mManager.getDaoSession().queryRaw(CacheEntity.class, sql, conditions);
    }


    /**
     * 使用queryBuilder进行查询
     */
    public List<CacheEntity> queryEntityByQueryBuilder(long userId, String ticketNo) {
        // Both conditions are joined with AND, so only the given user's rows for that ticket are
        // listed.
        QueryBuilder<CacheEntity> queryBuilder = mManager.getDaoSession().
                queryBuilder(CacheEntity.class).where(
                CacheEntityDao.Properties.UserId.eq(userId),
                CacheEntityDao.Properties.TicketNo.eq(ticketNo));
        return queryBuilder.build().list();
    }


    /**
     * 使用queryBuilder进行查询
     */
    public CacheEntity queryEntityByQueryBuilderUnique(long userId, String ticketNo) {
        QueryBuilder<CacheEntity> queryBuilder = mManager.getDaoSession().
                queryBuilder(CacheEntity.class).where(
                CacheEntityDao.Properties.UserId.eq(userId),
                CacheEntityDao.Properties.TicketNo.eq(ticketNo));
        // unique() returns null when nothing matches and throws if more than one row matches; the
        // callers below don't catch that.
        return queryBuilder.build().unique();
    }


    /**
     * 更新离线播放进度
     *
     * @param force    是否强制更新
     */
    public long updateCacheProgress(long userId, String ticketNo, int progress, boolean force) {
        // With no ticket number the input progress is returned as is and nothing is read or
        // written.
        if (ticketNo == null) {
            return progress;
        }
        CacheEntity entity = queryEntityByQueryBuilderUnique(userId, ticketNo);
        Log.i(TAG, "updateCacheProgress: 开始 " + (entity != null));

        long pro;
        // A missing row returns 0 rather than the input progress.
        if (entity == null) {
            return 0L;
        }

        // Progress only grows unless forced: with 30 stored, progress 20 returns 30 untouched, 45
        // stores and returns 45, and force with 10 stores and returns 10.
        if (force || progress > entity.cachePlayProgress) {
            entity.cachePlayProgress = progress;
            updateEntity(entity);
            Log.i(TAG, "updateCacheProgress: 更新了" + progress);
            pro = entity.cachePlayProgress;
        } else {
            pro = entity.cachePlayProgress;
        }
        return pro;
    }


    public int queryCacheProgress(long userId, String ticketNo) {
        CacheEntity entity = queryEntityByQueryBuilderUnique(userId, ticketNo);
        return entity == null ? 0 : entity.cachePlayProgress;
    }


    public void insertPlayCompleteTicketNo(long userId, String noneNetPlayCompleteTicketNo) {
        // Looks the row up by its ticket number, then copies that same number into
        // noneNetPlayCompleteTicketNo to mark it; with no such row nothing changes.
        CacheEntity entity = queryEntityByQueryBuilderUnique(userId, noneNetPlayCompleteTicketNo);
        if (entity == null) {
            return;
        }
        entity.noneNetPlayCompleteTicketNo = noneNetPlayCompleteTicketNo;
        updateEntity(entity);
    }


    public List<CacheEntity> queryNoneNetTicketNoList(long userId) {
        // In SQL a NULL column fails <> '' too, so only rows holding a non-empty marker are
        // listed.
        QueryBuilder<CacheEntity> queryBuilder = mManager.getDaoSession().
                queryBuilder(CacheEntity.class).where(
                CacheEntityDao.Properties.UserId.eq(userId),
                CacheEntityDao.Properties.NoneNetPlayCompleteTicketNo.notEq(""));
        return queryBuilder.build().list();
    }


    public CacheEntity queryNoneNetTicketNoByTicketNo(long userId, String ticketNo) {
        QueryBuilder<CacheEntity> queryBuilder = mManager.getDaoSession().
                queryBuilder(CacheEntity.class).where(
                CacheEntityDao.Properties.UserId.eq(userId),
                CacheEntityDao.Properties.NoneNetPlayCompleteTicketNo.eq(ticketNo));
        // Finds the row by its marker value; null if none is marked, and more than one match
        // throws.
        CacheEntity entity = queryBuilder.build().unique();
        return entity;
    }


}
