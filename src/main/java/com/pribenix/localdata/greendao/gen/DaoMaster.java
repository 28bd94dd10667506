/*
 * Sets up the greenDAO schema at version 151 for eleven entity tables. The constructor registers
 * each DAO class so the base class holds one config per table in daoConfigMap, and newSession
 * hands that map to a DaoSession, which copies the configs for its own use. createAllTables and
 * dropAllTables walk the same eleven DAOs and are called from the nested open helpers. OpenHelper
 * creates every table when the database file is new, while DevOpenHelper, on a version change,
 * drops every table and creates them again, so all stored rows are lost.
 */
package com.pribenix.localdata.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 151): knows all DAOs.
*/
@SuppressWarnings("all")
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to the open helpers; opening a file stored at a lower
     * version runs onUpgrade, e.g. a file at 150 opened with this value calls onUpgrade(db, 150,
     * 151).
     */
    public static final int SCHEMA_VERSION = 151;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO issues CREATE TABLE IF NOT EXISTS, so tables already
        // present are kept; with false an existing table makes the statement fail.
        APMDataEntityDao.createTable(db, ifNotExists);
        CacheEntityDao.createTable(db, ifNotExists);
        DeviceInfosEntityDao.createTable(db, ifNotExists);
        ErroEntityDao.createTable(db, ifNotExists);
        FilmInfosEntityDao.createTable(db, ifNotExists);
        SCacheEntityDao.createTable(db, ifNotExists);
        LongPosterEntryDao.createTable(db, ifNotExists);
        PlayReportEntityDao.createTable(db, ifNotExists);
        PlayShowListItemEntityDao.createTable(db, ifNotExists);
        PointDataEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table that is already gone is skipped instead of failing the drop.
        APMDataEntityDao.dropTable(db, ifExists);
        CacheEntityDao.dropTable(db, ifExists);
        DeviceInfosEntityDao.dropTable(db, ifExists);
        ErroEntityDao.dropTable(db, ifExists);
        FilmInfosEntityDao.dropTable(db, ifExists);
        SCacheEntityDao.dropTable(db, ifExists);
        LongPosterEntryDao.dropTable(db, ifExists);
        PlayReportEntityDao.dropTable(db, ifExists);
        PlayShowListItemEntityDao.dropTable(db, ifExists);
        PointDataEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs the helper's onCreate or onUpgrade
        // before the master is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the per-table config kept in daoConfigMap; DaoSession looks up
        // every one of these classes, so all eleven must be registered.
        registerDaoClass(APMDataEntityDao.class);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(DeviceInfosEntityDao.class);
        registerDaoClass(ErroEntityDao.class);
        registerDaoClass(FilmInfosEntityDao.class);
        registerDaoClass(SCacheEntityDao.class);
        registerDaoClass(LongPosterEntryDao.class);
        registerDaoClass(PlayReportEntityDao.class);
        registerDaoClass(PlayShowListItemEntityDao.class);
        registerDaoClass(PointDataEntityDao.class);
        registerDaoClass(UserEntityDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * onUpgrade is not given here, so each concrete helper must supply its own handling of a
         * version change.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because a fresh database has none of these tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come first, since onCreate creates with ifNotExists false and would
            // fail on tables still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
