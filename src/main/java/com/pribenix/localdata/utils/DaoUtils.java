/*
 * Generic form of the cache helpers for any entity type T whose class the session has a DAO for.
 * Calls go through the session's generic methods, which pick the DAO from the entity's class, so
 * an unregistered type fails at run time.
 */
package com.pribenix.localdata.utils;

import android.content.Context;

import com.pribenix.localdata.greendao.DaoManager;

import java.util.List;

public class DaoUtils<T> {
    protected static final String TAG = DaoUtils.class.getSimpleName();

    protected DaoManager mManager;

    /**
     * Leaves mManager null; a subclass using this must set it before calling any method here.
     */
    public DaoUtils() {}

    public DaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }


    /* -------插入-------- */

    /**
     * 插入或替换一条记录
     */
    public boolean insert(T entity) {
        // Unlike CacheDaoUtils' single insert, this replaces a row with the same key; true unless
        // the row id is -1.
        return mManager.getDaoSession().insertOrReplace(entity) != -1;
    }

    /**
     * 插入多条数据，在事务里执行
     */
    public boolean insertMultPlayShowListItemEntity(final List<T> entityList) {
        boolean flag = false;
        try {
            // One transaction for the list: an exception rolls back every insert and yields false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T entity : entityList) {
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
    public boolean update(T entity) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean delete(T entity) {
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
    public boolean deleteAll(Class<T> clazz) {
        boolean flag = false;
        try {
            // clazz is passed because T is erased at run time and the session needs the class to
            // find the DAO.
            mManager.getDaoSession().deleteAll(clazz);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<T> queryAllEntity(Class<T> clazz) {
        return  mManager.getDaoSession().loadAll(clazz);
    }

    /**
     * 根据主键id查询记录
     */
    public T queryEntityById(Class<T> clazz, long key) {
        return  mManager.getDaoSession().load(clazz, key);
    }


    /**
     * 使用native sql进行查询操作
     */
    public List<T> queryEntityByNativeSql(Class<T> clazz, String sql, String[] conditions) {
        // sql is the clause greenDAO appends after its select of all columns, with each ? bound
        // from conditions.
        return mManager.getDaoSession().queryRaw(clazz, sql, conditions);
    }

}
