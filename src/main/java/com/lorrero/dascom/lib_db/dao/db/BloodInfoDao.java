/*
 * Maps BloodInfo objects to rows of the BLOOD_INFO SQLite table through greenDAO's AbstractDao,
 * with a Long key stored in the _id column. Properties fixes the column order. createTable and
 * dropTable manage the schema, and the two bindValues overloads and two readEntity methods move
 * the 19 fields to and from statements and cursors in that same order. Every field other than the
 * key is a nullable String, so a null field is left unbound and stored as NULL. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, and getKey and hasKey then
 * report it.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.BloodInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLOOD_INFO".
*/
public class BloodInfoDao extends AbstractDao<BloodInfo, Long> {

    /**
     * Table name handed to greenDAO. createTable and dropTable spell the same name out literally,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "BLOOD_INFO";

    /**
     * Properties of entity BloodInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true), mapped to
         * _id. Each ordinal equals the column's position in createTable, its cursor index relative
         * to offset, and its bind index minus one. For example, HighBlood at ordinal 2 is bound at
         * parameter 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here on every property is a String in a TEXT column. QueryBuilder conditions built
         * from these constants use the fifth argument as the SQL column name, not the Java field
         * name in the third.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property HighBlood = new Property(2, String.class, "highBlood", false, "HIGH_BLOOD");
        public final static Property LowBlood = new Property(3, String.class, "lowBlood", false, "LOW_BLOOD");
        public final static Property Pulserate = new Property(4, String.class, "pulserate", false, "PULSERATE");
        public final static Property RecordTime = new Property(5, String.class, "recordTime", false, "RECORD_TIME");
        public final static Property BloodDate = new Property(6, String.class, "bloodDate", false, "BLOOD_DATE");
        public final static Property Pulseresult = new Property(7, String.class, "pulseresult", false, "PULSERESULT");
        public final static Property Pulseresultcontent = new Property(8, String.class, "pulseresultcontent", false, "PULSERESULTCONTENT");
        public final static Property Bloodresultcontent = new Property(9, String.class, "bloodresultcontent", false, "BLOODRESULTCONTENT");
        public final static Property BloodType = new Property(10, String.class, "bloodType", false, "BLOOD_TYPE");
        public final static Property Usernum = new Property(11, String.class, "usernum", false, "USERNUM");
        public final static Property DeviceSerial = new Property(12, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        public final static Property BloodPackage = new Property(13, String.class, "bloodPackage", false, "BLOOD_PACKAGE");
        public final static Property State = new Property(14, String.class, "state", false, "STATE");
        public final static Property Diffrence = new Property(15, String.class, "diffrence", false, "DIFFRENCE");
        public final static Property Average = new Property(16, String.class, "average", false, "AVERAGE");
        public final static Property Sporttag = new Property(17, String.class, "sporttag", false, "SPORTTAG");
        /**
         * Last ordinal is 18, so a row has 19 columns. A new property needs ordinal 19 and a
         * matching position in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property Devicename = new Property(18, String.class, "devicename", false, "DEVICENAME");
    }


    /**
     * Builds the DAO with only the table metadata in config and no session.
     */
    public BloodInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also passes the DaoSession to the base class.
     */
    public BloodInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite is an alias for the rowid, so a row
        // inserted with a NULL id gets a key chosen by SQLite. No other column has NOT NULL,
        // matching the nullable String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"HIGH_BLOOD\" TEXT," + // 2: highBlood
                "\"LOW_BLOOD\" TEXT," + // 3: lowBlood
                "\"PULSERATE\" TEXT," + // 4: pulserate
                "\"RECORD_TIME\" TEXT," + // 5: recordTime
                "\"BLOOD_DATE\" TEXT," + // 6: bloodDate
                "\"PULSERESULT\" TEXT," + // 7: pulseresult
                "\"PULSERESULTCONTENT\" TEXT," + // 8: pulseresultcontent
                "\"BLOODRESULTCONTENT\" TEXT," + // 9: bloodresultcontent
                "\"BLOOD_TYPE\" TEXT," + // 10: bloodType
                "\"USERNUM\" TEXT," + // 11: usernum
                "\"DEVICE_SERIAL\" TEXT," + // 12: deviceSerial
                "\"BLOOD_PACKAGE\" TEXT," + // 13: bloodPackage
                "\"STATE\" TEXT," + // 14: state
                "\"DIFFRENCE\" TEXT," + // 15: diffrence
                "\"AVERAGE\" TEXT," + // 16: average
                "\"SPORTTAG\" TEXT," + // 17: sporttag
                "\"DEVICENAME\" TEXT);"); // 18: devicename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error. Otherwise the
        // table and all its rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodInfo entity) {
        // Clearing first makes every parameter skipped below NULL, so a reused statement never
        // keeps a value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the row id. A set
        // id is written as the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows the same rule: bind at ordinal + 1 when non-null, otherwise
        // leave the parameter NULL. For example, userId (ordinal 1) goes to parameter 2.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String highBlood = entity.getHighBlood();
        if (highBlood != null) {
            stmt.bindString(3, highBlood);
        }
 
        String lowBlood = entity.getLowBlood();
        if (lowBlood != null) {
            stmt.bindString(4, lowBlood);
        }
 
        String pulserate = entity.getPulserate();
        if (pulserate != null) {
            stmt.bindString(5, pulserate);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(6, recordTime);
        }
 
        String bloodDate = entity.getBloodDate();
        if (bloodDate != null) {
            stmt.bindString(7, bloodDate);
        }
 
        String pulseresult = entity.getPulseresult();
        if (pulseresult != null) {
            stmt.bindString(8, pulseresult);
        }
 
        String pulseresultcontent = entity.getPulseresultcontent();
        if (pulseresultcontent != null) {
            stmt.bindString(9, pulseresultcontent);
        }
 
        String bloodresultcontent = entity.getBloodresultcontent();
        if (bloodresultcontent != null) {
            stmt.bindString(10, bloodresultcontent);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(11, bloodType);
        }
 
        String usernum = entity.getUsernum();
        if (usernum != null) {
            stmt.bindString(12, usernum);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(13, deviceSerial);
        }
 
        String bloodPackage = entity.getBloodPackage();
        if (bloodPackage != null) {
            stmt.bindString(14, bloodPackage);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String diffrence = entity.getDiffrence();
        if (diffrence != null) {
            stmt.bindString(16, diffrence);
        }
 
        String average = entity.getAverage();
        if (average != null) {
            stmt.bindString(17, average);
        }
 
        String sporttag = entity.getSporttag();
        if (sporttag != null) {
            stmt.bindString(18, sporttag);
        }
 
        // devicename is the last column, parameter 19. Nothing is bound past it.
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(19, devicename);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, used when greenDAO works on Android's
     * SQLiteStatement directly. Both must bind identical positions, or rows would differ depending
     * on which path runs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String highBlood = entity.getHighBlood();
        if (highBlood != null) {
            stmt.bindString(3, highBlood);
        }
 
        String lowBlood = entity.getLowBlood();
        if (lowBlood != null) {
            stmt.bindString(4, lowBlood);
        }
 
        String pulserate = entity.getPulserate();
        if (pulserate != null) {
            stmt.bindString(5, pulserate);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(6, recordTime);
        }
 
        String bloodDate = entity.getBloodDate();
        if (bloodDate != null) {
            stmt.bindString(7, bloodDate);
        }
 
        String pulseresult = entity.getPulseresult();
        if (pulseresult != null) {
            stmt.bindString(8, pulseresult);
        }
 
        String pulseresultcontent = entity.getPulseresultcontent();
        if (pulseresultcontent != null) {
            stmt.bindString(9, pulseresultcontent);
        }
 
        String bloodresultcontent = entity.getBloodresultcontent();
        if (bloodresultcontent != null) {
            stmt.bindString(10, bloodresultcontent);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(11, bloodType);
        }
 
        String usernum = entity.getUsernum();
        if (usernum != null) {
            stmt.bindString(12, usernum);
        }
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(13, deviceSerial);
        }
 
        String bloodPackage = entity.getBloodPackage();
        if (bloodPackage != null) {
            stmt.bindString(14, bloodPackage);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String diffrence = entity.getDiffrence();
        if (diffrence != null) {
            stmt.bindString(16, diffrence);
        }
 
        String average = entity.getAverage();
        if (average != null) {
            stmt.bindString(17, average);
        }
 
        String sporttag = entity.getSporttag();
        if (sporttag != null) {
            stmt.bindString(18, sporttag);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(19, devicename);
        }
    }

    /**
     * Reads only the key column at offset. A NULL _id yields null instead of whatever getLong
     * returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 19 consecutive columns starting at offset, in Properties order. The
     * offset lets the same code read this table's columns when they follow other columns in a
     * joined result. Each column is checked with isNull so SQL NULL becomes Java null.
     */
    @Override
    public BloodInfo readEntity(Cursor cursor, int offset) {
        BloodInfo entity = new BloodInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // highBlood
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lowBlood
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pulserate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recordTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bloodDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pulseresult
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pulseresultcontent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bloodresultcontent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bloodType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // usernum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deviceSerial
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bloodPackage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // state
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // diffrence
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // average
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sporttag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // devicename
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance using the same offsets. A column that is NULL
     * in the row sets its field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, BloodInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHighBlood(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLowBlood(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPulserate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecordTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBloodDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPulseresult(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPulseresultcontent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBloodresultcontent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBloodType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsernum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDeviceSerial(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBloodPackage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDiffrence(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAverage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSporttag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDevicename(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Receives SQLite's row id after an insert; because _id aliases the rowid, this is the primary
     * key. It is stored on the entity and returned. For example, inserting with a null id when the
     * largest rowid is 41 usually gives 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(BloodInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it. Otherwise returns the id, which stays null
     * until the entity is inserted or given one.
     */
    @Override
    public Long getKey(BloodInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the argument, so the entity must not be null. True means an
     * id is already set.
     */
    @Override
    public boolean hasKey(BloodInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, telling the base class that existing BloodInfo instances may be written into,
     * as updateKeyAfterInsert and the three-argument readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
