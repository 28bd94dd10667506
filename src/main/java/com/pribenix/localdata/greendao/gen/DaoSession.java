/*
 * Holds one working set of the eleven DAOs over a single database. The constructor takes the
 * config map built by DaoMaster, copies each config, gives the copy the requested identity scope,
 * builds the DAO on that copy and registers it under its entity class. That registration lets the
 * generic session calls such as insertOrReplace, load or delete find the right DAO from the
 * object's class. Because each session owns its copies, cached entities are not shared between
 * sessions, and clear empties only this session's caches.
 */
package com.pribenix.localdata.greendao.gen;

import com.pribenix.localdata.entity.APMDataEntity;
import com.pribenix.localdata.entity.CacheEntity;
import com.pribenix.localdata.entity.LongPosterEntry;
import com.pribenix.localdata.entity.PlayReportEntity;
import com.pribenix.localdata.entity.PlayShowListItemEntity;
import com.pribenix.localdata.entity.PointDataEntity;
import com.pribenix.localdata.entity.UserEntity;
import com.pribenix.localdata.entity.kdm.DeviceInfosEntity;
import com.pribenix.localdata.entity.kdm.ErroEntity;
import com.pribenix.localdata.entity.kdm.FilmInfosEntity;
import com.pribenix.localdata.entity.kdm.SCacheEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("all")
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configs; each carries this session's identity cache and
     * is the one its DAO reads.
     */
    private final DaoConfig APMDataEntityDaoConfig;
    private final DaoConfig CacheEntityDaoConfig;
    private final DaoConfig DeviceInfosEntityDaoConfig;
    private final DaoConfig ErroEntityDaoConfig;
    private final DaoConfig FilmInfosEntityDaoConfig;
    private final DaoConfig SCacheEntityDaoConfig;
    private final DaoConfig LongPosterEntryDaoConfig;
    private final DaoConfig PlayReportEntityDaoConfig;
    private final DaoConfig PlayShowListItemEntityDaoConfig;
    private final DaoConfig PointDataEntityDaoConfig;
    private final DaoConfig UserEntityDaoConfig;

    /**
     * One DAO per table, built once in the constructor and handed out by the getters for the life
     * of the session.
     */
    private final APMDataEntityDao aPMDataEntityDao;
    private final CacheEntityDao cacheEntityDao;
    private final DeviceInfosEntityDao deviceInfosEntityDao;
    private final ErroEntityDao erroEntityDao;
    private final FilmInfosEntityDao filmInfosEntityDao;
    private final SCacheEntityDao sCacheEntityDao;
    private final LongPosterEntryDao longPosterEntryDao;
    private final PlayReportEntityDao playReportEntityDao;
    private final PlayShowListItemEntityDao playShowListItemEntityDao;
    private final PointDataEntityDao pointDataEntityDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db for the session's transactions, such as runInTx.
        super(db);

        // daoConfigMap must hold an entry for every DAO class used here, as DaoMaster's
        // constructor provides; a missing entry makes get return null and clone throw. Cloning
        // keeps the identity scope off the master's shared config, so two sessions opened with
        // different scope types don't interfere.
        APMDataEntityDaoConfig = daoConfigMap.get(APMDataEntityDao.class).clone();
        // Must run before the DAO is built below, since the DAO takes its identity scope from the
        // config it is given.
        APMDataEntityDaoConfig.initIdentityScope(type);

        CacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        CacheEntityDaoConfig.initIdentityScope(type);

        DeviceInfosEntityDaoConfig = daoConfigMap.get(DeviceInfosEntityDao.class).clone();
        DeviceInfosEntityDaoConfig.initIdentityScope(type);

        ErroEntityDaoConfig = daoConfigMap.get(ErroEntityDao.class).clone();
        ErroEntityDaoConfig.initIdentityScope(type);

        FilmInfosEntityDaoConfig = daoConfigMap.get(FilmInfosEntityDao.class).clone();
        FilmInfosEntityDaoConfig.initIdentityScope(type);

        SCacheEntityDaoConfig = daoConfigMap.get(SCacheEntityDao.class).clone();
        SCacheEntityDaoConfig.initIdentityScope(type);

        LongPosterEntryDaoConfig = daoConfigMap.get(LongPosterEntryDao.class).clone();
        LongPosterEntryDaoConfig.initIdentityScope(type);

        PlayReportEntityDaoConfig = daoConfigMap.get(PlayReportEntityDao.class).clone();
        PlayReportEntityDaoConfig.initIdentityScope(type);

        PlayShowListItemEntityDaoConfig = daoConfigMap.get(PlayShowListItemEntityDao.class).clone();
        PlayShowListItemEntityDaoConfig.initIdentityScope(type);

        PointDataEntityDaoConfig = daoConfigMap.get(PointDataEntityDao.class).clone();
        PointDataEntityDaoConfig.initIdentityScope(type);

        UserEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        UserEntityDaoConfig.initIdentityScope(type);

        // Every config is initialized by this point, so each DAO starts with this session's scope.
        aPMDataEntityDao = new APMDataEntityDao(APMDataEntityDaoConfig, this);
        cacheEntityDao = new CacheEntityDao(CacheEntityDaoConfig, this);
        deviceInfosEntityDao = new DeviceInfosEntityDao(DeviceInfosEntityDaoConfig, this);
        erroEntityDao = new ErroEntityDao(ErroEntityDaoConfig, this);
        filmInfosEntityDao = new FilmInfosEntityDao(FilmInfosEntityDaoConfig, this);
        sCacheEntityDao = new SCacheEntityDao(SCacheEntityDaoConfig, this);
        longPosterEntryDao = new LongPosterEntryDao(LongPosterEntryDaoConfig, this);
        playReportEntityDao = new PlayReportEntityDao(PlayReportEntityDaoConfig, this);
        playShowListItemEntityDao = new PlayShowListItemEntityDao(PlayShowListItemEntityDaoConfig, this);
        pointDataEntityDao = new PointDataEntityDao(PointDataEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(UserEntityDaoConfig, this);

        // Maps each entity class to its DAO; without this a generic call like
        // load(CacheEntity.class, key) has no DAO to dispatch to and greenDAO throws.
        registerDao(APMDataEntity.class, aPMDataEntityDao);
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(DeviceInfosEntity.class, deviceInfosEntityDao);
        registerDao(ErroEntity.class, erroEntityDao);
        registerDao(FilmInfosEntity.class, filmInfosEntityDao);
        registerDao(SCacheEntity.class, sCacheEntityDao);
        registerDao(LongPosterEntry.class, longPosterEntryDao);
        registerDao(PlayReportEntity.class, playReportEntityDao);
        registerDao(PlayShowListItemEntity.class, playShowListItemEntityDao);
        registerDao(PointDataEntity.class, pointDataEntityDao);
        registerDao(UserEntity.class, userEntityDao);
    }
    
    /**
     * Empties each table's identity cache so later loads read rows from the database again and
     * return new objects; objects callers already hold are not changed. A config built with scope
     * type None has no cache and is left as is.
     */
    public void clear() {
        APMDataEntityDaoConfig.clearIdentityScope();
        CacheEntityDaoConfig.clearIdentityScope();
        DeviceInfosEntityDaoConfig.clearIdentityScope();
        ErroEntityDaoConfig.clearIdentityScope();
        FilmInfosEntityDaoConfig.clearIdentityScope();
        SCacheEntityDaoConfig.clearIdentityScope();
        LongPosterEntryDaoConfig.clearIdentityScope();
        PlayReportEntityDaoConfig.clearIdentityScope();
        PlayShowListItemEntityDaoConfig.clearIdentityScope();
        PointDataEntityDaoConfig.clearIdentityScope();
        UserEntityDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the instances created in the constructor, so direct DAO calls and the
     * session's generic calls share one cache per table.
     */
    public APMDataEntityDao getAPMDataEntityDao() {
        return aPMDataEntityDao;
    }

    public CacheEntityDao getCacheEntityDao() {
        return cacheEntityDao;
    }

    public DeviceInfosEntityDao getDeviceInfosEntityDao() {
        return deviceInfosEntityDao;
    }

    public ErroEntityDao getErroEntityDao() {
        return erroEntityDao;
    }

    public FilmInfosEntityDao getFilmInfosEntityDao() {
        return filmInfosEntityDao;
    }

    public SCacheEntityDao getSCacheEntityDao() {
        return sCacheEntityDao;
    }

    public LongPosterEntryDao getLongPosterEntryDao() {
        return longPosterEntryDao;
    }

    public PlayReportEntityDao getPlayReportEntityDao() {
        return playReportEntityDao;
    }

    public PlayShowListItemEntityDao getPlayShowListItemEntityDao() {
        return playShowListItemEntityDao;
    }

    public PointDataEntityDao getPointDataEntityDao() {
        return pointDataEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
