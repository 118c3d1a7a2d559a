/*
 * Maps WeightTcData objects to rows of the SQLite table WEIGHT_TC_DATA through greenDAO's
 * AbstractDao, with the Long _id column as key. The nested Properties give each field a column
 * ordinal and name, createTable lays the columns out in that same order, the bindValues overloads
 * write field n to statement slot n+1, and the readEntity methods read field n from cursor column
 * offset+n. These four orderings must stay in step: adding, removing or reordering a column means
 * editing every one of them. Object fields may be NULL in the table, while primitive fields are
 * declared NOT NULL.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.WeightTcData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_TC_DATA".
*/
public class WeightTcDataDao extends AbstractDao<WeightTcData, Long> {

    /**
     * The same table name is also hard-coded inside the createTable and dropTable SQL strings, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "WEIGHT_TC_DATA";

    /**
     * Properties of entity WeightTcData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the read and bind code relies on, and the
         * true flag marks this as the primary key. It is stored in the "_id" column rather than
         * one derived from the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String properties map to TEXT columns that may hold NULL; the read paths check isNull
         * before fetching them, and the bind paths skip them when null.
         */
        public final static Property Uploadflag = new Property(1, String.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property Clientvison = new Property(2, String.class, "clientvison", false, "CLIENTVISON");
        public final static Property Deviceserial = new Property(3, String.class, "deviceserial", false, "DEVICESERIAL");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property SequenceID = new Property(5, String.class, "sequenceID", false, "SEQUENCE_ID");
        /**
         * An int property maps to an INTEGER NOT NULL column, so the read paths call getInt
         * without an isNull check; the NOT NULL constraint is what keeps NULL from reaching that
         * read.
         */
        public final static Property Reqservicetype = new Property(6, int.class, "reqservicetype", false, "REQSERVICETYPE");
        public final static Property Commond = new Property(7, String.class, "commond", false, "COMMOND");
        public final static Property Clientlanguage = new Property(8, String.class, "clientlanguage", false, "CLIENTLANGUAGE");
        public final static Property Zukang = new Property(9, String.class, "zukang", false, "ZUKANG");
        /**
         * The long value is stored in an INTEGER column and written with bindLong, so its full
         * 64-bit range fits.
         */
        public final static Property RecordTime = new Property(10, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Userid = new Property(11, int.class, "userid", false, "USERID");
        public final static Property RealName = new Property(12, String.class, "realName", false, "REAL_NAME");
        public final static Property NickName = new Property(13, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(14, String.class, "sex", false, "SEX");
        /**
         * Float properties map to REAL NOT NULL columns: the value is widened to double on bind
         * and narrowed back with getFloat on read. Widening a float is exact, so a stored 65.3f
         * reads back as the same 65.3f.
         */
        public final static Property Height = new Property(15, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(16, float.class, "weight", false, "WEIGHT");
        public final static Property OrigWeight = new Property(17, float.class, "origWeight", false, "ORIG_WEIGHT");
        public final static Property Age = new Property(18, int.class, "age", false, "AGE");
        public final static Property PyAge = new Property(19, int.class, "pyAge", false, "PY_AGE");
        public final static Property HealthEvaluation = new Property(20, int.class, "healthEvaluation", false, "HEALTH_EVALUATION");
        public final static Property FatPercent = new Property(21, float.class, "fatPercent", false, "FAT_PERCENT");
        public final static Property MineralPercent = new Property(22, float.class, "mineralPercent", false, "MINERAL_PERCENT");
        public final static Property ProteinPercent = new Property(23, float.class, "proteinPercent", false, "PROTEIN_PERCENT");
        public final static Property WaterPercent = new Property(24, float.class, "waterPercent", false, "WATER_PERCENT");
        public final static Property MusclePercent = new Property(25, float.class, "musclePercent", false, "MUSCLE_PERCENT");
        public final static Property SmmPercent = new Property(26, float.class, "smmPercent", false, "SMM_PERCENT");
        public final static Property FatUnderPercent = new Property(27, float.class, "fatUnderPercent", false, "FAT_UNDER_PERCENT");
        public final static Property Bmi = new Property(28, float.class, "bmi", false, "BMI");
        public final static Property Bmr = new Property(29, float.class, "bmr", false, "BMR");
        public final static Property Ami = new Property(30, float.class, "ami", false, "AMI");
        public final static Property BodyAnalysis = new Property(31, int.class, "bodyAnalysis", false, "BODY_ANALYSIS");
    }


    /**
     * Builds the DAO from table metadata alone, with no session passed to the superclass.
     */
    public WeightTcDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public WeightTcDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS" and does nothing
        // when the table is already there. With false it is a plain CREATE TABLE, which SQLite
        // rejects with an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement defines the physical positions that the Properties
        // ordinals, bind slots and cursor offsets assume. AUTOINCREMENT on the INTEGER PRIMARY KEY
        // makes SQLite hand out rowids that keep increasing and are never reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_TC_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UPLOADFLAG\" TEXT," + // 1: uploadflag
                "\"CLIENTVISON\" TEXT," + // 2: clientvison
                "\"DEVICESERIAL\" TEXT," + // 3: deviceserial
                "\"DEVICE_TYPE\" TEXT," + // 4: deviceType
                "\"SEQUENCE_ID\" TEXT," + // 5: sequenceID
                "\"REQSERVICETYPE\" INTEGER NOT NULL ," + // 6: reqservicetype
                "\"COMMOND\" TEXT," + // 7: commond
                "\"CLIENTLANGUAGE\" TEXT," + // 8: clientlanguage
                "\"ZUKANG\" TEXT," + // 9: zukang
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 10: recordTime
                "\"USERID\" INTEGER NOT NULL ," + // 11: userid
                "\"REAL_NAME\" TEXT," + // 12: realName
                "\"NICK_NAME\" TEXT," + // 13: nickName
                "\"SEX\" TEXT," + // 14: sex
                "\"HEIGHT\" REAL NOT NULL ," + // 15: height
                "\"WEIGHT\" REAL NOT NULL ," + // 16: weight
                "\"ORIG_WEIGHT\" REAL NOT NULL ," + // 17: origWeight
                "\"AGE\" INTEGER NOT NULL ," + // 18: age
                "\"PY_AGE\" INTEGER NOT NULL ," + // 19: pyAge
                "\"HEALTH_EVALUATION\" INTEGER NOT NULL ," + // 20: healthEvaluation
                "\"FAT_PERCENT\" REAL NOT NULL ," + // 21: fatPercent
                "\"MINERAL_PERCENT\" REAL NOT NULL ," + // 22: mineralPercent
                "\"PROTEIN_PERCENT\" REAL NOT NULL ," + // 23: proteinPercent
                "\"WATER_PERCENT\" REAL NOT NULL ," + // 24: waterPercent
                "\"MUSCLE_PERCENT\" REAL NOT NULL ," + // 25: musclePercent
                "\"SMM_PERCENT\" REAL NOT NULL ," + // 26: smmPercent
                "\"FAT_UNDER_PERCENT\" REAL NOT NULL ," + // 27: fatUnderPercent
                "\"BMI\" REAL NOT NULL ," + // 28: bmi
                "\"BMR\" REAL NOT NULL ," + // 29: bmr
                "\"AMI\" REAL NOT NULL ," + // 30: ami
                "\"BODY_ANALYSIS\" INTEGER NOT NULL );"); // 31: bodyAnalysis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, SQLite reports an error instead of
        // silently doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_TC_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightTcData entity) {
        // A statement can be executed again with earlier values still bound. Because null fields
        // below are skipped rather than bound, clearing first is what leaves those slots NULL
        // instead of carrying a previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL into the INTEGER PRIMARY KEY and
        // SQLite assigns the next rowid. For example, a new entity with id null in a table whose
        // largest rowid is 7 gets 8, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(2, uploadflag);
        }
 
        String clientvison = entity.getClientvison();
        if (clientvison != null) {
            stmt.bindString(3, clientvison);
        }
 
        String deviceserial = entity.getDeviceserial();
        if (deviceserial != null) {
            stmt.bindString(4, deviceserial);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String sequenceID = entity.getSequenceID();
        if (sequenceID != null) {
            stmt.bindString(6, sequenceID);
        }
        // Primitive fields have no null state, so they are always bound; here ordinal 6 goes to
        // slot 7, because statement slots are 1-based.
        stmt.bindLong(7, entity.getReqservicetype());
 
        String commond = entity.getCommond();
        if (commond != null) {
            stmt.bindString(8, commond);
        }
 
        String clientlanguage = entity.getClientlanguage();
        if (clientlanguage != null) {
            stmt.bindString(9, clientlanguage);
        }
 
        String zukang = entity.getZukang();
        if (zukang != null) {
            stmt.bindString(10, zukang);
        }
        // Slots 11 and 12 carry the two NOT NULL integer columns at ordinals 10 and 11, both bound
        // unconditionally.
        stmt.bindLong(11, entity.getRecordTime());
        stmt.bindLong(12, entity.getUserid());
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(13, realName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(14, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        // These three floats and every later float are passed through bindDouble, matching the
        // REAL column type.
        stmt.bindDouble(16, entity.getHeight());
        stmt.bindDouble(17, entity.getWeight());
        stmt.bindDouble(18, entity.getOrigWeight());
        stmt.bindLong(19, entity.getAge());
        stmt.bindLong(20, entity.getPyAge());
        stmt.bindLong(21, entity.getHealthEvaluation());
        stmt.bindDouble(22, entity.getFatPercent());
        stmt.bindDouble(23, entity.getMineralPercent());
        stmt.bindDouble(24, entity.getProteinPercent());
        stmt.bindDouble(25, entity.getWaterPercent());
        stmt.bindDouble(26, entity.getMusclePercent());
        stmt.bindDouble(27, entity.getSmmPercent());
        stmt.bindDouble(28, entity.getFatUnderPercent());
        stmt.bindDouble(29, entity.getBmi());
        stmt.bindDouble(30, entity.getBmr());
        stmt.bindDouble(31, entity.getAmi());
        // Slot 32 is the last one and matches ordinal 31, the final column in createTable. A new
        // column would go after it in both bindValues overloads.
        stmt.bindLong(32, entity.getBodyAnalysis());
    }

    /**
     * This overload does exactly the same binding for Android's own SQLiteStatement type. It has
     * to mirror the DatabaseStatement version slot for slot, so any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightTcData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(2, uploadflag);
        }
 
        String clientvison = entity.getClientvison();
        if (clientvison != null) {
            stmt.bindString(3, clientvison);
        }
 
        String deviceserial = entity.getDeviceserial();
        if (deviceserial != null) {
            stmt.bindString(4, deviceserial);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(5, deviceType);
        }
 
        String sequenceID = entity.getSequenceID();
        if (sequenceID != null) {
            stmt.bindString(6, sequenceID);
        }
        stmt.bindLong(7, entity.getReqservicetype());
 
        String commond = entity.getCommond();
        if (commond != null) {
            stmt.bindString(8, commond);
        }
 
        String clientlanguage = entity.getClientlanguage();
        if (clientlanguage != null) {
            stmt.bindString(9, clientlanguage);
        }
 
        String zukang = entity.getZukang();
        if (zukang != null) {
            stmt.bindString(10, zukang);
        }
        stmt.bindLong(11, entity.getRecordTime());
        stmt.bindLong(12, entity.getUserid());
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(13, realName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(14, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        stmt.bindDouble(16, entity.getHeight());
        stmt.bindDouble(17, entity.getWeight());
        stmt.bindDouble(18, entity.getOrigWeight());
        stmt.bindLong(19, entity.getAge());
        stmt.bindLong(20, entity.getPyAge());
        stmt.bindLong(21, entity.getHealthEvaluation());
        stmt.bindDouble(22, entity.getFatPercent());
        stmt.bindDouble(23, entity.getMineralPercent());
        stmt.bindDouble(24, entity.getProteinPercent());
        stmt.bindDouble(25, entity.getWaterPercent());
        stmt.bindDouble(26, entity.getMusclePercent());
        stmt.bindDouble(27, entity.getSmmPercent());
        stmt.bindDouble(28, entity.getFatUnderPercent());
        stmt.bindDouble(29, entity.getBmi());
        stmt.bindDouble(30, entity.getBmr());
        stmt.bindDouble(31, entity.getAmi());
        stmt.bindLong(32, entity.getBodyAnalysis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start partway through a
        // wider cursor row, and a NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WeightTcData readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the WeightTcData constructor's parameter
        // order. Each one reads cursor column offset+n for property ordinal n, and only the
        // object-typed fields get an isNull guard.
        WeightTcData entity = new WeightTcData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uploadflag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clientvison
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceserial
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sequenceID
            cursor.getInt(offset + 6), // reqservicetype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // commond
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // clientlanguage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zukang
            cursor.getLong(offset + 10), // recordTime
            cursor.getInt(offset + 11), // userid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // realName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // nickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sex
            cursor.getFloat(offset + 15), // height
            cursor.getFloat(offset + 16), // weight
            cursor.getFloat(offset + 17), // origWeight
            cursor.getInt(offset + 18), // age
            cursor.getInt(offset + 19), // pyAge
            cursor.getInt(offset + 20), // healthEvaluation
            cursor.getFloat(offset + 21), // fatPercent
            cursor.getFloat(offset + 22), // mineralPercent
            cursor.getFloat(offset + 23), // proteinPercent
            cursor.getFloat(offset + 24), // waterPercent
            cursor.getFloat(offset + 25), // musclePercent
            cursor.getFloat(offset + 26), // smmPercent
            cursor.getFloat(offset + 27), // fatUnderPercent
            cursor.getFloat(offset + 28), // bmi
            cursor.getFloat(offset + 29), // bmr
            cursor.getFloat(offset + 30), // ami
            cursor.getInt(offset + 31) // bodyAnalysis
        );
        // Returns a newly allocated entity filled from the current cursor row; the cursor position
        // itself is not moved.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeightTcData entity, int offset) {
        // This overload overwrites every field of an existing instance instead of allocating a new
        // one, using the same offsets as the constructor path. Nullable columns become null and
        // NOT NULL columns are copied directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadflag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientvison(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceserial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequenceID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReqservicetype(cursor.getInt(offset + 6));
        entity.setCommond(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClientlanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZukang(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecordTime(cursor.getLong(offset + 10));
        entity.setUserid(cursor.getInt(offset + 11));
        entity.setRealName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeight(cursor.getFloat(offset + 15));
        entity.setWeight(cursor.getFloat(offset + 16));
        entity.setOrigWeight(cursor.getFloat(offset + 17));
        entity.setAge(cursor.getInt(offset + 18));
        entity.setPyAge(cursor.getInt(offset + 19));
        entity.setHealthEvaluation(cursor.getInt(offset + 20));
        entity.setFatPercent(cursor.getFloat(offset + 21));
        entity.setMineralPercent(cursor.getFloat(offset + 22));
        entity.setProteinPercent(cursor.getFloat(offset + 23));
        entity.setWaterPercent(cursor.getFloat(offset + 24));
        entity.setMusclePercent(cursor.getFloat(offset + 25));
        entity.setSmmPercent(cursor.getFloat(offset + 26));
        entity.setFatUnderPercent(cursor.getFloat(offset + 27));
        entity.setBmi(cursor.getFloat(offset + 28));
        entity.setBmr(cursor.getFloat(offset + 29));
        entity.setAmi(cursor.getFloat(offset + 30));
        entity.setBodyAnalysis(cursor.getInt(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WeightTcData entity, long rowId) {
        // Writes the SQLite-assigned rowid into the entity so it carries its key after insert, and
        // returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeightTcData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WeightTcData entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. An entity with no id yet reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type, which has a single Long
        // primary key to target rows by.
        return true;
    }
    
}
