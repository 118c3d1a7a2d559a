/*
 * Maps TwInfoBean objects to rows of the TW_INFO_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. START_TIME, END_TIME and WAKE_TIME are nullable text, while DEEP_TIME is a
 * primitive int in a NOT NULL column and is handled without null checks. The base class calls
 * bindValues when writing a row, readKey and readEntity when loading, and updateKeyAfterInsert so
 * that a freshly inserted entity holds its assigned id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.TwInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TW_INFO_BEAN".
*/
public class TwInfoBeanDao extends AbstractDao<TwInfoBean, Long> {

    public static final String TABLENAME = "TW_INFO_BEAN";

    /**
     * Properties of entity TwInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, String.class, "endTime", false, "END_TIME");
        /**
         * DeepTime is the only primitive property, hence int.class and the NOT NULL column in
         * createTable.
         */
        public final static Property DeepTime = new Property(3, int.class, "deepTime", false, "DEEP_TIME");
        public final static Property WakeTime = new Property(4, String.class, "wakeTime", false, "WAKE_TIME");
    }


    public TwInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TwInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEEP_TIME sits between text columns, so its ordinal 3 gives bind index 4 and cursor
        // offset + 3; the ordinals of the columns after it depend on this order.
        db.execSQL("CREATE TABLE " + constraint + "\"TW_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"END_TIME\" TEXT," + // 2: endTime
                "\"DEEP_TIME\" INTEGER NOT NULL ," + // 3: deepTime
                "\"WAKE_TIME\" TEXT);"); // 4: wakeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TW_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TwInfoBean entity) {
        // Clearing stale bindings from the reused statement makes the null-skipped fields store
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
        // Bound on every call because an int cannot be null, which keeps the NOT NULL constraint
        // satisfied; the value is widened to long.
        stmt.bindLong(4, entity.getDeepTime());
 
        String wakeTime = entity.getWakeTime();
        if (wakeTime != null) {
            stmt.bindString(5, wakeTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TwInfoBean entity) {
        // Raw SQLiteStatement version; bind indexes must match the overload above one for one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
        stmt.bindLong(4, entity.getDeepTime());
 
        String wakeTime = entity.getWakeTime();
        if (wakeTime != null) {
            stmt.bindString(5, wakeTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key at offset, or null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TwInfoBean readEntity(Cursor cursor, int offset) {
        // Fields come from offset + ordinal; DEEP_TIME is read with getInt and no NULL check,
        // while the three text columns map NULL to null.
        TwInfoBean entity = new TwInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endTime
            cursor.getInt(offset + 3), // deepTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // wakeTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TwInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // deepTime always receives a number, since getInt is called without checking for NULL.
        entity.setDeepTime(cursor.getInt(offset + 3));
        entity.setWakeTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TwInfoBean entity, long rowId) {
        // _id aliases the rowid, so the returned rowId is the new row's primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TwInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TwInfoBean entity) {
        // No null guard on the entity here, unlike getKey, so callers must pass a non-null
        // instance.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
