package com.wellador.org.ff.dao;

import android.app.Application;

/**
 * Keeps the one DAO session of the app, over the database file "oma_db" in the app's database
 * directory (see StoragePaths.getDatabaseDir). initSession must run before getSession.
 */
public class DaoSessionHolder {
    private static final String DB_NAME = "oma_db";

    private static DaoSession session;

    /**
     * Opens the database and the session once; later calls keep the first session.
     */
    public static synchronized void initSession(Application application) {
        // Checked inside the synchronized method, so two threads cannot open two helpers on the
        // same file.
        if (session == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
            // getWritableDb creates or upgrades the database on the calling thread. With
            // DevOpenHelper, an upgrade wipes all tables.
            session = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    /**
     * Null until initSession has run.
     */
    public static DaoSession getSession() {
        return session;
    }
}
