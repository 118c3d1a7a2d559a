/*
 * greenDAO data access for BlackFriendInfo rows in table BLACK_FRIEND_INFO. Each row holds a
 * nullable Long key in _id and a required int user id. Column ordinals in Properties line up with
 * the bind positions and cursor offsets used below. The row id SQLite assigns on insert is written
 * back into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.BlackFriendInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLACK_FRIEND_INFO".
*/
public class BlackFriendInfoDao extends AbstractDao<BlackFriendInfo, Long> {

    public static final String TABLENAME = "BLACK_FRIEND_INFO";

    /**
     * Properties of entity BlackFriendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * userid is a primitive int, so the column is NOT NULL and is always bound.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
    }


    public BlackFriendInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BlackFriendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As in ACTION_ID_BEAN, _id INTEGER PRIMARY KEY aliases SQLite's rowid; USERID alone
        // carries NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_FRIEND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL );"); // 1: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_FRIEND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackFriendInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bound unconditionally because a primitive has no null; whatever int the entity holds, 0
        // included, is stored.
        stmt.bindLong(2, entity.getUserid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackFriendInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BlackFriendInfo readEntity(Cursor cursor, int offset) {
        BlackFriendInfo entity = new BlackFriendInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1) // userid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlackFriendInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BlackFriendInfo entity, long rowId) {
        // Writes the SQLite-assigned row id back into _id after an insert.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BlackFriendInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlackFriendInfo entity) {
        // An entity whose _id is null is reported as having no key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
