/*
 * Maps NicknameAvatarInfo objects to rows of a five-column SQLite table through greenDAO, with the
 * text emId column as the primary key. The column order is fixed in four places that must agree:
 * the ordinals in Properties, the CREATE TABLE list, the parameter indexes in both bindValues
 * overloads, and the cursor offsets in readEntity. When a column is added, it has to go in the
 * same position in all four, or values land in the wrong fields.
 */
package com.wellador.org.ff.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;

/**
 * DAO for table "NICKNAME_AVATAR_INFO", keyed by emId. Columns are mapped by hand (no generator).
 */
public class NicknameAvatarInfoDao extends AbstractDao<NicknameAvatarInfo, String> {

    public static final String TABLENAME = "NICKNAME_AVATAR_INFO";

    /**
     * Properties of entity NicknameAvatarInfo, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the position in the CREATE TABLE
         * list and the cursor offset used by readEntity, and it is one less than the bind index.
         * Only EmId is flagged as the primary key.
         */
        public final static Property EmId = new Property(0, String.class, "emId", true, "EM_ID");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadPicPath = new Property(2, String.class, "headPicPath", false, "HEAD_PIC_PATH");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property OrgId = new Property(4, String.class, "orgId", false, "ORG_ID");
    }

    public NicknameAvatarInfoDao(DaoConfig config) {
        super(config);
    }

    public NicknameAvatarInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NICKNAME_AVATAR_INFO\" (" + //
                "\"EM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: emId
                "\"NICK_NAME\" TEXT ," + // 1: nickName
                "\"HEAD_PIC_PATH\" TEXT ," + // 2: headPicPath
                "\"UUID\" TEXT ," + // 3: uuid
                "\"ORG_ID\" TEXT);"); // 4: orgId
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NICKNAME_AVATAR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NicknameAvatarInfo entity) {
        // A statement can be reused for several entities. Clearing first means every field skipped
        // below for being null is sent as SQL NULL rather than keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        // Bind indexes are 1-based, so emId at ordinal 0 goes to parameter 1. A null emId is left
        // unbound, and the NOT NULL primary key column then rejects the insert.
        String emId = entity.getEmId();
        if (emId != null) {
            stmt.bindString(1, emId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        String headPicPath = entity.getHeadPicPath();
        if (headPicPath != null) {
            stmt.bindString(3, headPicPath);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload above does, but for the platform
     * SQLiteStatement type. The two overloads must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NicknameAvatarInfo entity) {
        stmt.clearBindings();

        String emId = entity.getEmId();
        if (emId != null) {
            stmt.bindString(1, emId);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }

        String headPicPath = entity.getHeadPicPath();
        if (headPicPath != null) {
            stmt.bindString(3, headPicPath);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NicknameAvatarInfo readEntity(Cursor cursor, int offset) {
        NicknameAvatarInfo entity = new NicknameAvatarInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NicknameAvatarInfo entity, int offset) {
        entity.setEmId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadPicPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(NicknameAvatarInfo entity, long rowId) {
        // The key is the emId string the caller supplied, not the SQLite rowId, so the rowId is
        // ignored and the entity keeps its own key.
        return entity.getEmId();
    }

    @Override
    public String getKey(NicknameAvatarInfo entity) {
        if (entity != null) {
            return entity.getEmId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NicknameAvatarInfo entity) {
        // Requires a non-null entity, and reports a key only when emId is set.
        return entity.getEmId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
