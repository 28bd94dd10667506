/*
 * Wraps greenDAO access to the PlayShowListItemEntity table in one helper. The constructor
 * initialises the DaoManager with a Context, and every method then asks it for the DaoSession and
 * runs one insert, update, delete or query. The update, delete-one, delete-all and batch-insert
 * methods catch exceptions and report success as a boolean. The query methods and the single
 * insert catch nothing, so greenDAO exceptions reach the caller. Rows are picked mostly by UserId,
 * optionally narrowed by RoomType or TicketNo, and the paging helpers turn a zero-based page
 * number into an offset and limit pair.
 */
package com.pribenix.localdata.utils;

import android.content.Context;
import android.util.Log;

import com.pribenix.localdata.entity.PlayShowListItemEntity;
import com.pribenix.localdata.greendao.DaoManager;
import com.pribenix.localdata.greendao.gen.PlayShowListItemEntityDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class PlayShowDaoUtils {

    private static final String TAG = PlayShowDaoUtils.class.getSimpleName();
    /**
     * Obtained and initialised in the constructor; each method asks it for the session again
     * rather than keeping one here.
     */
    private DaoManager mManager;
    /**
     * Page size for queryEntityPagingByQueryBuilderUserId only; queryPage takes its own size
     * instead.
     */
    private int limit = 5;

    /**
     * Calls init(context) on the manager each time a helper is built, so each instance passes in
     * its own Context.
     */
    public PlayShowDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }
    /**
     * 完成PlayShowListItemEntity记录的插入
     */
    public boolean insertPlayShowListItemEntity(PlayShowListItemEntity entity) {
        boolean flag = false;
        // greenDAO's insert returns the new row id, and -1 is mapped to false. Unlike the batch
        // method this uses plain insert, not insertOrReplace, so an existing key is not
        // overwritten.
        flag = mManager.getDaoSession().getPlayShowListItemEntityDao().insert(entity) == -1 ? false : true;
        Log.i(TAG, "insert PlayShowListItemEntity :" + flag + "-->" + entity.toString());
        return flag;
    }

    public boolean insertMultPlayShowListItemEntity(final List<PlayShowListItemEntity> entityList) {
        boolean flag = false;
        try {
           // Every row goes through insertOrReplace inside one runInTx transaction, so a row whose
           // key already exists is overwritten rather than duplicated. An exception from any row
           // ends the transaction and is caught below, giving false. An empty list still returns
           // true.
           mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (PlayShowListItemEntity entity : entityList) {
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
     *
     * @param entity
     */
    public boolean updatePlayShowListItemEntity(PlayShowListItemEntity entity) {
        boolean flag = false;
        try {
            // update matches the row by the entity's key; the exception is swallowed, and only the
            // false result tells the caller it failed.
            mManager.getDaoSession().update(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     *
     * @param entity
     */
    public boolean deletePlayShowListItemEntity(PlayShowListItemEntity entity) {
        boolean flag = false;
        try {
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
    public boolean deleteAllPlayShowListItemEntity() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(PlayShowListItemEntity.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询记录
     */
    public List<PlayShowListItemEntity> queryAllEntity() {
        // loadAll returns every row in the table, for all users.
        return mManager.getDaoSession().loadAll(PlayShowListItemEntity.class);
    }
    /**
     * 查询ID
     *
     * @param id
     */
    public PlayShowListItemEntity queryEntityById(long id) {
        // load looks the row up by primary key and yields null when none matches.
        return mManager.getDaoSession().load(PlayShowListItemEntity.class, id);
    }
    /**
     * 使用sql语句查询
     */
    public List<PlayShowListItemEntity> queryEntityByNativeSql(String sql, String[] conditions) {
        // greenDAO's queryRaw appends sql to its own SELECT from this table, so sql is the WHERE
        // part, and each ? is bound in order from conditions.
        return mManager.getDaoSession().queryRaw(PlayShowListItemEntity.class, sql, conditions);
    }
    /**
     * 使用queryBuilder查询
     *
     * @param userId
     */
    public List<PlayShowListItemEntity> queryEntityByQueryBuilderUserId(long userId) {
        return mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class).where(PlayShowListItemEntityDao.Properties.UserId.eq(userId)).list();
    }

    public List<PlayShowListItemEntity> queryEntityByQueryBuilderUserIdByRoomType(long userId,int roomtype) {
        // The two conditions passed to where are joined with AND.
        return mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class).where(
                PlayShowListItemEntityDao.Properties.UserId.eq(userId),
                PlayShowListItemEntityDao.Properties.RoomType.eq(roomtype)).list();
    }
    /**
     * 按用户ID和票号查询单条记录
     *
     * @param userId
     * @param skuId 票号
     */
    public PlayShowListItemEntity queryEntityByQueryBuilderUserIdBySkuId(long userId, String skuId){
        // unique() returns null when no row matches and throws if more than one row has this user
        // and ticket number.
        return  mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class).where(
                PlayShowListItemEntityDao.Properties.UserId.eq(userId),
                PlayShowListItemEntityDao.Properties.TicketNo.eq(skuId)
        ).unique();
    }

    /**
     * 逐条删除该用户的数据
     */
    public void deleteEntityByQueryBuilderUserId(long userId) {
        // Deletes one row at a time outside any transaction; each delete swallows its own
        // exception, so rows can remain after a failure, and nothing tells the caller.
        List<PlayShowListItemEntity> list = mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class)
                .where(PlayShowListItemEntityDao.Properties.UserId.eq(userId)).list();
        for (PlayShowListItemEntity entity : list) {
            deletePlayShowListItemEntity(entity);
        }
    }

    /**
     * 在事务中删除该用户的数据
     */
    public void deleteEntityInTxByQueryBuilderUserId(long userId) {
        List<PlayShowListItemEntity> list = mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class)
                .where(PlayShowListItemEntityDao.Properties.UserId.eq(userId)).list();
        // deleteInTx removes the whole queried list in one transaction; an empty list deletes
        // nothing.
        mManager.getDaoSession().getPlayShowListItemEntityDao().deleteInTx(list);
    }

    /**
     * 在事务中删除该用户指定房间类型的数据
     */
    public void deleteEntityInTxByQueryBuilderUserIdAndRoomType(long userId,int roomType) {
        List<PlayShowListItemEntity> list = mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class)
                .where(
                PlayShowListItemEntityDao.Properties.UserId.eq(userId),
                PlayShowListItemEntityDao.Properties.RoomType.eq(roomType)
        ).list();
        mManager.getDaoSession().getPlayShowListItemEntityDao().deleteInTx(list);
    }

    /**
     * 使用queryBuilder分页查询
     * @param userId
     * @param page
     */
    public List<PlayShowListItemEntity> queryEntityPagingByQueryBuilderUserId(long userId, int page) {
       // page is zero-based. With limit 5, page 2 gives offset 10 and so rows 11 to 15 of the
       // result; the query sets no order.
       return mManager.getDaoSession().queryBuilder(PlayShowListItemEntity.class).where(PlayShowListItemEntityDao.Properties.UserId.eq(userId))
                .offset(page * limit)
                .limit(limit)
                .list();
    }
    /**
     * 查询分页
     * @param entityClass
     * @param pageIndex
     * @param pageSize
     * @param where
     * @param orderBy
     * @param selectionArg
     * @param <T>
     */
    public <T> List<T> queryPage(Class<T> entityClass, int pageIndex, int pageSize, String where, Property orderBy, Object... selectionArg){
        // where is a raw SQL fragment whose ? placeholders take selectionArg in order, and rows
        // are sorted descending by orderBy. pageIndex is zero-based, so pageIndex 3 with pageSize
        // 20 skips 60 rows. The cast is unchecked and rests on getDao returning the DAO for
        // entityClass.
        return  (List<T>) mManager.getDaoSession().getDao(entityClass).queryBuilder()
                .orderDesc(orderBy)
                .where(new WhereCondition.StringCondition(where,selectionArg))
                .offset(pageIndex * pageSize)
                .limit(pageSize)
                .list();
    }
}
