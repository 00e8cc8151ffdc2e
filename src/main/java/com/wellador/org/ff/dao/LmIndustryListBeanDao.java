/*
 * Maps LmIndustryListBean to a two-column SQLite table with a TEXT primary key UUID and a nullable
 * DESCRIPTION. Writes go through bindValues, reads go through readKey and readEntity, and the uuid
 * serves as both the database key and the identity-scope key. The Property indexes, the CREATE
 * TABLE column order, the bind slots and the cursor offsets must all stay in step.
 */
package com.wellador.org.ff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wellador.org.ff.own.updatalmcode.limacodedb.LmIndustryListBean;

/**
 * DAO for table "LM_INDUSTRY_LIST_BEAN", keyed by uuid. Columns are mapped by hand (no generator).
 */
public class LmIndustryListBeanDao extends AbstractDao<LmIndustryListBean, String> {

    public static final String TABLENAME = "LM_INDUSTRY_LIST_BEAN";

    /**
     * Properties of entity LmIndustryListBean, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Index 0 plus the cursor offset locates the UUID column, and the true flag marks it as
         * the primary key.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
    }

    public LmIndustryListBeanDao(DaoConfig config) {
        super(config);
    }

    public LmIndustryListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LM_INDUSTRY_LIST_BEAN\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"DESCRIPTION\" TEXT);"); // 1: description
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LM_INDUSTRY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LmIndustryListBean entity) {
        // Clearing bindings is needed because greenDAO reuses statements. A skipped null field
        // would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            // Slots are 1-based: uuid goes to 1 and description to 2.
            stmt.bindString(1, uuid);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LmIndustryListBean entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key cell, although the NOT NULL constraint keeps stored rows
        // from having one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LmIndustryListBean readEntity(Cursor cursor, int offset) {
        LmIndustryListBean entity = new LmIndustryListBean();
        // Delegates to the overload that fills an existing bean, so the column mapping lives in
        // one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LmIndustryListBean entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(LmIndustryListBean entity, long rowId) {
        // The text uuid is already the key, so the rowId SQLite assigns on insert is ignored.
        return entity.getUuid();
    }

    @Override
    public String getKey(LmIndustryListBean entity) {
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LmIndustryListBean entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() to rewrite an existing row matched by its uuid.
        return true;
    }
}
