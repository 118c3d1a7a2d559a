/*
 * Maps SleepMonitorBean objects to rows of the SLEEP_MONITOR_BEAN table for greenDAO's
 * AbstractDao, which calls these methods. createTable and dropTable manage the schema. The two
 * bindValues methods copy an entity's fields into a prepared statement for inserts and updates.
 * The readEntity and readKey methods turn a cursor row back into an entity or its key. One column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the bind indexes and the
 * cursor offsets, so all four must change together.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SleepMonitorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_MONITOR_BEAN".
*/
public class SleepMonitorBeanDao extends AbstractDao<SleepMonitorBean, Long> {

    /**
     * Table name used by the generated SQL; the quoted names inside createTable and dropTable
     * repeat it and must stay identical.
     */
    public static final String TABLENAME = "SLEEP_MONITOR_BEAN";

    /**
     * Properties of entity SleepMonitorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column. Each ordinal equals the cursor
         * offset used in readEntity and is one less than the bind index: SleepHour has ordinal 3,
         * is read at offset+3 and is bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int properties map to NOT NULL columns, so they are bound and read without a
         * null check.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property SleepDate = new Property(2, String.class, "sleepDate", false, "SLEEP_DATE");
        public final static Property SleepHour = new Property(3, int.class, "sleepHour", false, "SLEEP_HOUR");
        public final static Property SleepTime = new Property(4, String.class, "sleepTime", false, "SLEEP_TIME");
        public final static Property StartTime = new Property(5, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, String.class, "endTime", false, "END_TIME");
        public final static Property DeepTime = new Property(7, int.class, "deepTime", false, "DEEP_TIME");
        public final static Property WalkTime = new Property(8, String.class, "walkTime", false, "WALK_TIME");
    }


    public SleepMonitorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepMonitorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_MONITOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"SLEEP_DATE\" TEXT," + // 2: sleepDate
                "\"SLEEP_HOUR\" INTEGER NOT NULL ," + // 3: sleepHour
                "\"SLEEP_TIME\" TEXT," + // 4: sleepTime
                "\"START_TIME\" TEXT," + // 5: startTime
                "\"END_TIME\" TEXT," + // 6: endTime
                "\"DEEP_TIME\" INTEGER NOT NULL ," + // 7: deepTime
                "\"WALK_TIME\" TEXT);"); // 8: walkTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds quietly; without it
        // SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_MONITOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepMonitorBean entity) {
        // The statement is reused across entities and SQLite keeps old bindings. Clearing first
        // makes every parameter skipped below NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid to the INTEGER PRIMARY
        // KEY column, and updateKeyAfterInsert writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because userId is a primitive int and its column is NOT NULL.
        stmt.bindLong(2, entity.getUserId());
 
        String sleepDate = entity.getSleepDate();
        if (sleepDate != null) {
            stmt.bindString(3, sleepDate);
        }
        stmt.bindLong(4, entity.getSleepHour());
 
        String sleepTime = entity.getSleepTime();
        if (sleepTime != null) {
            stmt.bindString(5, sleepTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        stmt.bindLong(8, entity.getDeepTime());
 
        String walkTime = entity.getWalkTime();
        if (walkTime != null) {
            stmt.bindString(9, walkTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepMonitorBean entity) {
        // Performs the same binding as the DatabaseStatement version above, but on the platform
        // SQLiteStatement; both must keep the same order and indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String sleepDate = entity.getSleepDate();
        if (sleepDate != null) {
            stmt.bindString(3, sleepDate);
        }
        stmt.bindLong(4, entity.getSleepHour());
 
        String sleepTime = entity.getSleepTime();
        if (sleepTime != null) {
            stmt.bindString(5, sleepTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(6, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(7, endTime);
        }
        stmt.bindLong(8, entity.getDeepTime());
 
        String walkTime = entity.getWalkTime();
        if (walkTime != null) {
            stmt.bindString(9, walkTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns sit inside a wider cursor; offset+0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepMonitorBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. The int columns at offsets 1, 3 and 7 use getInt directly
        // because the table declares them NOT NULL; text columns map NULL to null.
        SleepMonitorBean entity = new SleepMonitorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sleepDate
            cursor.getInt(offset + 3), // sleepHour
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sleepTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endTime
            cursor.getInt(offset + 7), // deepTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // walkTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepMonitorBean entity, int offset) {
        // Refreshes an existing entity in place from the row, with the same null handling as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setSleepDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSleepHour(cursor.getInt(offset + 3));
        entity.setSleepTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeepTime(cursor.getInt(offset + 7));
        entity.setWalkTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepMonitorBean entity, long rowId) {
        // Stores the rowid SQLite assigned. For example, the first insert with a null id into an
        // empty table gets rowid 1, so the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepMonitorBean entity) {
        // Returns null for a null entity; otherwise returns the id, which stays null until the
        // entity is inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepMonitorBean entity) {
        // True only when an id is present, which tells AbstractDao the entity already has a row
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed answer telling AbstractDao that entities of this type can be updated.
        return true;
    }
    
}
