/*
 * Maps HeartRateInfo objects to the seven-column HEART_RATE_INFO table for greenDAO's AbstractDao.
 * The id and three strings are nullable and bound only when set. heartRate, heartClass and state
 * are ints stored in INTEGER NOT NULL columns and bound unconditionally. The Properties ordinals
 * fix a column order that createTable, both bindValues overloads and both readEntity methods
 * repeat. On insert, updateKeyAfterInsert gives a null id SQLite's row id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.HeartRateInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_INFO".
*/
public class HeartRateInfoDao extends AbstractDao<HeartRateInfo, Long> {

    public static final String TABLENAME = "HEART_RATE_INFO";

    /**
     * Properties of entity HeartRateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and statement parameter n+1; for example, HeartRate
         * (4) binds to parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property DeviceSerial = new Property(2, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        public final static Property RecordTime = new Property(3, String.class, "recordTime", false, "RECORD_TIME");
        /**
         * The three int properties cannot be null, which is why their columns are NOT NULL and why
         * getInt reads them without an isNull check.
         */
        public final static Property HeartRate = new Property(4, int.class, "heartRate", false, "HEART_RATE");
        public final static Property HeartClass = new Property(5, int.class, "heartClass", false, "HEART_CLASS");
        public final static Property State = new Property(6, int.class, "state", false, "STATE");
    }


    public HeartRateInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // If ifNotExists is false, the CREATE fails when the table already exists. _id, as INTEGER
        // PRIMARY KEY, takes the row id when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DEVICE_SERIAL\" TEXT," + // 2: deviceSerial
                "\"RECORD_TIME\" TEXT," + // 3: recordTime
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 4: heartRate
                "\"HEART_CLASS\" INTEGER NOT NULL ," + // 5: heartClass
                "\"STATE\" INTEGER NOT NULL );"); // 6: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateInfo entity) {
        // Resets parameters to NULL first, so on a reused statement unset strings do not keep the
        // previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(3, deviceSerial);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(4, recordTime);
        }
        // The int getters need no null check; bindLong widens each value to 64 bits.
        stmt.bindLong(5, entity.getHeartRate());
        stmt.bindLong(6, entity.getHeartClass());
        stmt.bindLong(7, entity.getState());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(3, deviceSerial);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(4, recordTime);
        }
        stmt.bindLong(5, entity.getHeartRate());
        stmt.bindLong(6, entity.getHeartClass());
        stmt.bindLong(7, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+6; with offset 1, state comes from column 7. The int columns
     * are read without isNull checks because they are NOT NULL.
     */
    @Override
    public HeartRateInfo readEntity(Cursor cursor, int offset) {
        HeartRateInfo entity = new HeartRateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceSerial
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recordTime
            cursor.getInt(offset + 4), // heartRate
            cursor.getInt(offset + 5), // heartClass
            cursor.getInt(offset + 6) // state
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same mapping as the constructor-based
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, HeartRateInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceSerial(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeartRate(cursor.getInt(offset + 4));
        entity.setHeartClass(cursor.getInt(offset + 5));
        entity.setState(cursor.getInt(offset + 6));
     }
    
    /**
     * Sets the entity's id to the row id SQLite assigned on insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(HeartRateInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateInfo entity) {
        // Needs a non-null entity; getKey is the variant that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
