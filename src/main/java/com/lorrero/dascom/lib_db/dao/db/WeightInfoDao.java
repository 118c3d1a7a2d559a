/*
 * Maps WeightInfo objects to rows of the WEIGHT_INFO SQLite table through greenDAO's AbstractDao.
 * Properties sets each field's ordinal and column, and createTable builds the eleven columns in
 * that order. bindValues writes field i to parameter i plus one, and both readEntity methods read
 * column offset plus i. Apart from the _id key, every field, including weight, height, BMI and
 * BMR, is a nullable String in a TEXT column, so no value is parsed or converted here. Adding or
 * reordering a field means editing Properties, createTable, both bindValues overloads and both
 * readEntity methods together.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.WeightInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_INFO".
*/
public class WeightInfoDao extends AbstractDao<WeightInfo, Long> {

    public static final String TABLENAME = "WEIGHT_INFO";

    /**
     * Properties of entity WeightInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag; the _id column must match createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property RecordeTime = new Property(2, String.class, "recordeTime", false, "RECORDE_TIME");
        /**
         * Stored as TEXT, so QueryBuilder comparisons and ordering on this column are
         * string-based; for example, "9" sorts after "10".
         */
        public final static Property Weight = new Property(3, String.class, "weight", false, "WEIGHT");
        public final static Property Height = new Property(4, String.class, "height", false, "HEIGHT");
        /**
         * The property and column names are both BMI, and the entity's accessors are getBMI and
         * setBMI.
         */
        public final static Property BMI = new Property(5, String.class, "BMI", false, "BMI");
        public final static Property BMR = new Property(6, String.class, "BMR", false, "BMR");
        /**
         * A String, not a number, so whatever format the caller supplies is stored and returned
         * unchanged.
         */
        public final static Property TimeStamp = new Property(7, String.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Uploadflag = new Property(8, String.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property DeviceModel = new Property(9, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property DeviceSerial = new Property(10, String.class, "deviceSerial", false, "DEVICE_SERIAL");
    }


    /**
     * Creates the DAO from its config alone; the next constructor also hands a DaoSession to
     * AbstractDao.
     */
    public WeightInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WeightInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if WEIGHT_INFO exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's row id; every other column is TEXT and may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"RECORDE_TIME\" TEXT," + // 2: recordeTime
                "\"WEIGHT\" TEXT," + // 3: weight
                "\"HEIGHT\" TEXT," + // 4: height
                "\"BMI\" TEXT," + // 5: BMI
                "\"BMR\" TEXT," + // 6: BMR
                "\"TIME_STAMP\" TEXT," + // 7: timeStamp
                "\"UPLOADFLAG\" TEXT," + // 8: uploadflag
                "\"DEVICE_MODEL\" TEXT," + // 9: deviceModel
                "\"DEVICE_SERIAL\" TEXT);"); // 10: deviceSerial
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightInfo entity) {
        // Clears parameters left from the previous entity on this reused statement, so every field
        // skipped below goes in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String recordeTime = entity.getRecordeTime();
        if (recordeTime != null) {
            stmt.bindString(3, recordeTime);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            // The weight string is stored as given; for example, "65.3" stays the text "65.3".
            stmt.bindString(4, weight);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(5, height);
        }
 
        String BMI = entity.getBMI();
        if (BMI != null) {
            stmt.bindString(6, BMI);
        }
 
        String BMR = entity.getBMR();
        if (BMR != null) {
            stmt.bindString(7, BMR);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(8, timeStamp);
        }
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(9, uploadflag);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(10, deviceModel);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            // Parameter 11 is the last one, for DEVICE_SERIAL at ordinal 10.
            stmt.bindString(11, deviceSerial);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for the platform SQLiteStatement, and the two must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String recordeTime = entity.getRecordeTime();
        if (recordeTime != null) {
            stmt.bindString(3, recordeTime);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(4, weight);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(5, height);
        }
 
        String BMI = entity.getBMI();
        if (BMI != null) {
            stmt.bindString(6, BMI);
        }
 
        String BMR = entity.getBMR();
        if (BMR != null) {
            stmt.bindString(7, BMR);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(8, timeStamp);
        }
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(9, uploadflag);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(10, deviceModel);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(11, deviceSerial);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeightInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly, so the entity's constructor must
        // take its parameters in that order.
        WeightInfo entity = new WeightInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordeTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BMI
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BMR
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timeStamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uploadflag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceModel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // deviceSerial
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeightInfo entity, int offset) {
        // Refills an existing instance using the same column-to-field mapping as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordeTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeight(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBMI(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBMR(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeStamp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUploadflag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceModel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // offset plus 10 is the last column, so the cursor must supply all eleven columns from
        // offset onwards.
        entity.setDeviceSerial(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeightInfo entity, long rowId) {
        // Stores SQLite's assigned row id on the entity so later updates and deletes address that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeightInfo entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeightInfo entity) {
        // Calls getId directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update existing rows of this table.
        return true;
    }
    
}
