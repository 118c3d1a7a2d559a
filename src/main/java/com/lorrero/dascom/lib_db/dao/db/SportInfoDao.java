/*
 * Maps SportInfo objects to the SPORT_INFO table through greenDAO, one column per field: an _id
 * row id key, two nullable text columns for the device serial and model, and eight NOT NULL
 * integer columns. bindValues writes the fields in column order into insert and update statements,
 * and the readEntity methods read them back at the same positions. After an insert,
 * updateKeyAfterInsert copies the assigned row id into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SportInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPORT_INFO".
*/
public class SportInfoDao extends AbstractDao<SportInfo, Long> {

    public static final String TABLENAME = "SPORT_INFO";

    /**
     * Properties of entity SportInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types here mark fields that can never be null; they match the NOT NULL columns
         * in createTable.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property DeviceSerial = new Property(2, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        public final static Property DeviceModel = new Property(3, String.class, "deviceModel", false, "DEVICE_MODEL");
        /**
         * Apart from the id, recordtime is the only long-valued field; the other numeric fields
         * are int.
         */
        public final static Property Recordtime = new Property(4, long.class, "recordtime", false, "RECORDTIME");
        public final static Property StepNumber = new Property(5, int.class, "stepNumber", false, "STEP_NUMBER");
        public final static Property AerobicStepNumber = new Property(6, int.class, "aerobicStepNumber", false, "AEROBIC_STEP_NUMBER");
        public final static Property LastTime = new Property(7, int.class, "lastTime", false, "LAST_TIME");
        public final static Property HighHeartRate = new Property(8, int.class, "highHeartRate", false, "HIGH_HEART_RATE");
        public final static Property LowHeartRate = new Property(9, int.class, "lowHeartRate", false, "LOW_HEART_RATE");
        public final static Property State = new Property(10, int.class, "state", false, "STATE");
    }


    public SportInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SportInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on each primitive column means every insert needs a value, which bindValues
        // supplies by binding those fields unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"DEVICE_SERIAL\" TEXT," + // 2: deviceSerial
                "\"DEVICE_MODEL\" TEXT," + // 3: deviceModel
                "\"RECORDTIME\" INTEGER NOT NULL ," + // 4: recordtime
                "\"STEP_NUMBER\" INTEGER NOT NULL ," + // 5: stepNumber
                "\"AEROBIC_STEP_NUMBER\" INTEGER NOT NULL ," + // 6: aerobicStepNumber
                "\"LAST_TIME\" INTEGER NOT NULL ," + // 7: lastTime
                "\"HIGH_HEART_RATE\" INTEGER NOT NULL ," + // 8: highHeartRate
                "\"LOW_HEART_RATE\" INTEGER NOT NULL ," + // 9: lowHeartRate
                "\"STATE\" INTEGER NOT NULL );"); // 10: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportInfo entity) {
        // Bindings are cleared so that a null id or string below leaves its parameter NULL rather
        // than keeping a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int userid is widened to long by bindLong; the INTEGER column holds it unchanged.
        stmt.bindLong(2, entity.getUserid());
 
        // Only the id and the two strings may be null, and a null one is left unbound, so it is
        // stored as NULL.
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(3, deviceSerial);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(4, deviceModel);
        }
        // Parameters 5 to 11 carry property ordinals 4 to 10, one higher than each ordinal because
        // binding is 1-based.
        stmt.bindLong(5, entity.getRecordtime());
        stmt.bindLong(6, entity.getStepNumber());
        stmt.bindLong(7, entity.getAerobicStepNumber());
        stmt.bindLong(8, entity.getLastTime());
        stmt.bindLong(9, entity.getHighHeartRate());
        stmt.bindLong(10, entity.getLowHeartRate());
        stmt.bindLong(11, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportInfo entity) {
        // Must bind exactly as the DatabaseStatement overload above does; this variant takes
        // Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(3, deviceSerial);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(4, deviceModel);
        }
        stmt.bindLong(5, entity.getRecordtime());
        stmt.bindLong(6, entity.getStepNumber());
        stmt.bindLong(7, entity.getAerobicStepNumber());
        stmt.bindLong(8, entity.getLastTime());
        stmt.bindLong(9, entity.getHighHeartRate());
        stmt.bindLong(10, entity.getLowHeartRate());
        stmt.bindLong(11, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportInfo readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without an isNull check because the schema keeps them filled;
        // for example, the step count comes from position offset plus 5, matching ordinal 5.
        SportInfo entity = new SportInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceSerial
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceModel
            cursor.getLong(offset + 4), // recordtime
            cursor.getInt(offset + 5), // stepNumber
            cursor.getInt(offset + 6), // aerobicStepNumber
            cursor.getInt(offset + 7), // lastTime
            cursor.getInt(offset + 8), // highHeartRate
            cursor.getInt(offset + 9), // lowHeartRate
            cursor.getInt(offset + 10) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportInfo entity, int offset) {
        // Refreshes an existing object in place, using the same positions and null handling as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setDeviceSerial(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordtime(cursor.getLong(offset + 4));
        entity.setStepNumber(cursor.getInt(offset + 5));
        entity.setAerobicStepNumber(cursor.getInt(offset + 6));
        entity.setLastTime(cursor.getInt(offset + 7));
        entity.setHighHeartRate(cursor.getInt(offset + 8));
        entity.setLowHeartRate(cursor.getInt(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportInfo entity, long rowId) {
        // The row id SQLite generated becomes the entity's id, so later updates and deletes can
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportInfo entity) {
        // Dereferences the entity, so unlike getKey it throws NullPointerException on null; a true
        // result means the entity already carries a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
