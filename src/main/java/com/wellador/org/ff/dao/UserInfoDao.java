/*
 * Maps UserInfo objects to rows of an eight-column SQLite table through greenDAO, keyed by the
 * text uuid column. Column order is fixed in four places that must agree: the ordinals in
 * Properties, the CREATE TABLE list, the 1-based bind indexes in both bindValues overloads, and
 * the cursor offsets in readEntity. Every column is TEXT and every field is a String, so values
 * pass through without conversion, and NULL columns become null fields.
 */
package com.wellador.org.ff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wellador.org.ff.login.bean.UserInfo;

/**
 * DAO for table "USER_INFO", keyed by uuid. Columns are mapped by hand (no generator).
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks uuid as the primary key. For each property, the bind index is the
         * ordinal plus one and the cursor column is the offset plus the ordinal. For example,
         * headPicPath (ordinal 5) binds to parameter 6 and is read from offset+5.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property HeadPicPath = new Property(5, String.class, "headPicPath", false, "HEAD_PIC_PATH");
        public final static Property EmUserName = new Property(6, String.class, "emUserName", false, "EM_USER_NAME");
        public final static Property EmPassword = new Property(7, String.class, "emPassword", false, "EM_PASSWORD");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Pass true when the table may already exist. With false, a second call fails because the
        // table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"NAME\" TEXT ," + // 1: name
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"PHONE\" TEXT ," + // 3: phone
                "\"SEX\" TEXT ," + // 4: sex
                "\"HEAD_PIC_PATH\" TEXT ," + // 5: headPicPath
                "\"EM_USER_NAME\" TEXT ," + // 6: emUserName
                "\"EM_PASSWORD\" TEXT);"); // 7: emPassword
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing matters because null fields are skipped below rather than bound. Without the
        // clear, a reused statement would keep the previous entity's value in that slot instead of
        // sending NULL.
        stmt.clearBindings();

        // A null uuid is left unbound, so the NOT NULL primary key rejects the insert. Any other
        // null field is simply stored as NULL.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String headPicPath = entity.getHeadPicPath();
        if (headPicPath != null) {
            stmt.bindString(6, headPicPath);
        }

        String emUserName = entity.getEmUserName();
        if (emUserName != null) {
            stmt.bindString(7, emUserName);
        }

        String emPassword = entity.getEmPassword();
        if (emPassword != null) {
            stmt.bindString(8, emPassword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String headPicPath = entity.getHeadPicPath();
        if (headPicPath != null) {
            stmt.bindString(6, headPicPath);
        }

        String emUserName = entity.getEmUserName();
        if (emUserName != null) {
            stmt.bindString(7, emUserName);
        }

        String emPassword = entity.getEmPassword();
        if (emPassword != null) {
            stmt.bindString(8, emPassword);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the uuid column at the offset; a NULL there gives a null key rather than an
        // empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Creates a fresh UserInfo and delegates to the three-argument readEntity, so all column
        // reading lives in one place.
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadPicPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the caller-supplied uuid, not the SQLite rowId, so the rowId is ignored and
        // the entity's key is unchanged.
        return entity.getUuid();
    }

    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Requires a non-null entity, and is true only once uuid is set.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
