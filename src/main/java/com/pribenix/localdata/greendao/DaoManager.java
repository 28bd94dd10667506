package com.pribenix.localdata.greendao;

import android.content.Context;

import com.pribenix.localdata.greendao.gen.DaoMaster;
import com.pribenix.localdata.greendao.gen.DaoSession;

/**
 * Holds the one database of the app: the greenDAO master and its session are opened once, on the
 * first getDaoSession() after init(Context), and shared by every DAO utility.
 */
public class DaoManager {

    private static final String DB_NAME = "localdata.db";

    private static volatile DaoManager mInstance;

    private Context mContext;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the application context; called by every utility's constructor. The database of
     * another application (a new process) is opened afresh on the next getDaoSession().
     */
    public synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != mContext) {
            if (mHelper != null) {
                mHelper.close();
            }
            mContext = app;
            mHelper = null;
            mDaoMaster = null;
            mDaoSession = null;
        }
    }

    /**
     * Opens the database on first use. Before init(Context) there is nothing to open and null is
     * returned.
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mContext == null) {
                return null;
            }
            mHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }
}
