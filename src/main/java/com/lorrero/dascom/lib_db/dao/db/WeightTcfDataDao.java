/*
 * Maps WeightTcfData objects to and from rows of one SQLite table for greenDAO's AbstractDao,
 * which calls the overridden hooks below when it inserts, updates, loads or refreshes rows. Column
 * order is a shared contract: the ordinals 0 to 35 in Properties, the column list in createTable,
 * the 1-based bind indexes in both bindValues overloads (ordinal plus one) and the
 * offset-plus-ordinal reads in readKey and both readEntity methods must all agree. The row key is
 * the nullable Long id stored in _id, which SQLite generates on insert and updateKeyAfterInsert
 * copies back into the entity. createTable must have run on the database before any read or write.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.WeightTcfData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_TCF_DATA".
*/
public class WeightTcfDataDao extends AbstractDao<WeightTcfData, Long> {

    /**
     * The same quoted name is written out again in createTable and dropTable rather than built
     * from this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "WEIGHT_TCF_DATA";

    /**
     * Properties of entity WeightTcfData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Constructor arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is also the column position readEntity reads at, relative to its
         * offset. Id is the only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uploadflag = new Property(1, String.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property Clientvison = new Property(2, String.class, "clientvison", false, "CLIENTVISON");
        public final static Property Deviceserial = new Property(3, String.class, "deviceserial", false, "DEVICESERIAL");
        public final static Property DeviceType = new Property(4, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property SequenceID = new Property(5, String.class, "sequenceID", false, "SEQUENCE_ID");
        /**
         * Primitive Java types such as int here map to NOT NULL columns in createTable, since a
         * primitive field cannot hold null.
         */
        public final static Property Reqservicetype = new Property(6, int.class, "reqservicetype", false, "REQSERVICETYPE");
        public final static Property Commond = new Property(7, String.class, "commond", false, "COMMOND");
        public final static Property Clientlanguage = new Property(8, String.class, "clientlanguage", false, "CLIENTLANGUAGE");
        public final static Property Zukang = new Property(9, String.class, "zukang", false, "ZUKANG");
        /**
         * A long value stored in an INTEGER column. readEntity reads it with getLong, so the full
         * 64-bit range comes back intact.
         */
        public final static Property RecordTime = new Property(10, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Userid = new Property(11, int.class, "userid", false, "USERID");
        public final static Property RealName = new Property(12, String.class, "realName", false, "REAL_NAME");
        public final static Property NickName = new Property(13, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(14, String.class, "sex", false, "SEX");
        /**
         * A float property stored in a REAL column. It is widened to double when bound and
         * narrowed back by getFloat when read.
         */
        public final static Property Height = new Property(15, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(16, float.class, "weight", false, "WEIGHT");
        public final static Property OrigWeight = new Property(17, float.class, "origWeight", false, "ORIG_WEIGHT");
        public final static Property Age = new Property(18, int.class, "age", false, "AGE");
        public final static Property PyAge = new Property(19, int.class, "pyAge", false, "PY_AGE");
        public final static Property HealthEvaluation = new Property(20, int.class, "healthEvaluation", false, "HEALTH_EVALUATION");
        public final static Property FatPercent = new Property(21, double.class, "fatPercent", false, "FAT_PERCENT");
        public final static Property Mineral = new Property(22, double.class, "mineral", false, "MINERAL");
        public final static Property ProteinPercent = new Property(23, double.class, "proteinPercent", false, "PROTEIN_PERCENT");
        public final static Property WaterPercent = new Property(24, double.class, "waterPercent", false, "WATER_PERCENT");
        public final static Property Muscle = new Property(25, double.class, "muscle", false, "MUSCLE");
        /**
         * Unlike the double-typed measures around it, smm is a float. The bind and read code
         * treats it as a float, so changing its type here means changing every place that binds or
         * reads it.
         */
        public final static Property Smm = new Property(26, float.class, "smm", false, "SMM");
        public final static Property Bmi = new Property(27, double.class, "bmi", false, "BMI");
        public final static Property Bmr = new Property(28, int.class, "bmr", false, "BMR");
        public final static Property FatInner = new Property(29, double.class, "fatInner", false, "FAT_INNER");
        public final static Property DataType = new Property(30, int.class, "dataType", false, "DATA_TYPE");
        public final static Property StandardWeight = new Property(31, double.class, "standardWeight", false, "STANDARD_WEIGHT");
        public final static Property MuscleControl = new Property(32, double.class, "muscleControl", false, "MUSCLE_CONTROL");
        public final static Property WeightControl = new Property(33, double.class, "weightControl", false, "WEIGHT_CONTROL");
        public final static Property FatControl = new Property(34, double.class, "fatControl", false, "FAT_CONTROL");
        /**
         * This is the last ordinal, so the table has 36 columns and the highest bind index is 36.
         */
        public final static Property Bodyanalysis = new Property(35, String.class, "bodyanalysis", false, "BODYANALYSIS");
    };


    /**
     * Builds a DAO without a DaoSession, for use outside a session.
     */
    public WeightTcfDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession through to AbstractDao together with the table configuration.
     */
    public WeightTcfDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing. With false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed properties become nullable TEXT columns, and primitive ones become NOT
        // NULL columns. AUTOINCREMENT on the INTEGER primary key makes SQLite assign ids on insert
        // and not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_TCF_DATA\" (" +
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
                "\"MINERAL\" REAL NOT NULL ," + // 22: mineral
                "\"PROTEIN_PERCENT\" REAL NOT NULL ," + // 23: proteinPercent
                "\"WATER_PERCENT\" REAL NOT NULL ," + // 24: waterPercent
                "\"MUSCLE\" REAL NOT NULL ," + // 25: muscle
                "\"SMM\" REAL NOT NULL ," + // 26: smm
                "\"BMI\" REAL NOT NULL ," + // 27: bmi
                "\"BMR\" INTEGER NOT NULL ," + // 28: bmr
                "\"FAT_INNER\" REAL NOT NULL ," + // 29: fatInner
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 30: dataType
                "\"STANDARD_WEIGHT\" REAL NOT NULL ," + // 31: standardWeight
                "\"MUSCLE_CONTROL\" REAL NOT NULL ," + // 32: muscleControl
                "\"WEIGHT_CONTROL\" REAL NOT NULL ," + // 33: weightControl
                "\"FAT_CONTROL\" REAL NOT NULL ," + // 34: fatControl
                "\"BODYANALYSIS\" TEXT);"); // 35: bodyanalysis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error. In
        // either case every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_TCF_DATA\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. Parameter indexes are 1-based, so each value goes to its Properties ordinal plus
     * one. For example, uploadflag (ordinal 1) is bound at 2 and bodyanalysis (ordinal 35) at 36.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightTcfData entity) {
        // Null fields are skipped rather than bound, so clearing comes first. A cleared parameter
        // is NULL; without this, a reused statement would keep the previous entity's value for any
        // field that is null now.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL, and SQLite then generates the key for the
        // INTEGER PRIMARY KEY AUTOINCREMENT column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable String field follows this pattern: it is bound only when non-null, so a
        // null field is stored as SQL NULL through the cleared binding.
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
        // Primitive fields are bound unconditionally. An int field that was never set is stored as
        // 0, not NULL, which satisfies the NOT NULL column.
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
        // recordTime is bound as a long unchanged, while userid is an int widened to long by
        // bindLong.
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
        // Float fields are widened to double for bindDouble. For example, 1.1f is stored as about
        // 1.100000023841858 and getFloat narrows it back to 1.1f, so float values round-trip
        // exactly.
        stmt.bindDouble(16, entity.getHeight());
        stmt.bindDouble(17, entity.getWeight());
        stmt.bindDouble(18, entity.getOrigWeight());
        stmt.bindLong(19, entity.getAge());
        stmt.bindLong(20, entity.getPyAge());
        stmt.bindLong(21, entity.getHealthEvaluation());
        stmt.bindDouble(22, entity.getFatPercent());
        stmt.bindDouble(23, entity.getMineral());
        stmt.bindDouble(24, entity.getProteinPercent());
        stmt.bindDouble(25, entity.getWaterPercent());
        stmt.bindDouble(26, entity.getMuscle());
        stmt.bindDouble(27, entity.getSmm());
        stmt.bindDouble(28, entity.getBmi());
        // bmr is an int, bound through bindLong like the other integer columns.
        stmt.bindLong(29, entity.getBmr());
        stmt.bindDouble(30, entity.getFatInner());
        stmt.bindLong(31, entity.getDataType());
        stmt.bindDouble(32, entity.getStandardWeight());
        stmt.bindDouble(33, entity.getMuscleControl());
        stmt.bindDouble(34, entity.getWeightControl());
        stmt.bindDouble(35, entity.getFatControl());
 
        // bodyanalysis is the last column (ordinal 35), so it takes the highest index, 36.
        String bodyanalysis = entity.getBodyanalysis();
        if (bodyanalysis != null) {
            stmt.bindString(36, bodyanalysis);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement type. Both overloads must be changed
     * together, or rows would be written differently depending on which statement type AbstractDao
     * uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightTcfData entity) {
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
        stmt.bindDouble(23, entity.getMineral());
        stmt.bindDouble(24, entity.getProteinPercent());
        stmt.bindDouble(25, entity.getWaterPercent());
        stmt.bindDouble(26, entity.getMuscle());
        stmt.bindDouble(27, entity.getSmm());
        stmt.bindDouble(28, entity.getBmi());
        stmt.bindLong(29, entity.getBmr());
        stmt.bindDouble(30, entity.getFatInner());
        stmt.bindLong(31, entity.getDataType());
        stmt.bindDouble(32, entity.getStandardWeight());
        stmt.bindDouble(33, entity.getMuscleControl());
        stmt.bindDouble(34, entity.getWeightControl());
        stmt.bindDouble(35, entity.getFatControl());
 
        String bodyanalysis = entity.getBodyanalysis();
        if (bodyanalysis != null) {
            stmt.bindString(36, bodyanalysis);
        }
    }

    /**
     * offset is the cursor index of the _id column. It returns null when that column is NULL, and
     * the boxed id otherwise.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WeightTcfData readEntity(Cursor cursor, int offset) {
        // Reads each field at offset plus its ordinal; for example, with offset 5, weight (ordinal
        // 16) comes from column 21. Arguments are passed in the constructor's parameter order.
        // Nullable columns are checked with isNull first, while NOT NULL columns are read
        // directly.
        WeightTcfData entity = new WeightTcfData(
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
            cursor.getDouble(offset + 21), // fatPercent
            cursor.getDouble(offset + 22), // mineral
            cursor.getDouble(offset + 23), // proteinPercent
            cursor.getDouble(offset + 24), // waterPercent
            cursor.getDouble(offset + 25), // muscle
            cursor.getFloat(offset + 26), // smm
            cursor.getDouble(offset + 27), // bmi
            cursor.getInt(offset + 28), // bmr
            cursor.getDouble(offset + 29), // fatInner
            cursor.getInt(offset + 30), // dataType
            cursor.getDouble(offset + 31), // standardWeight
            cursor.getDouble(offset + 32), // muscleControl
            cursor.getDouble(offset + 33), // weightControl
            cursor.getDouble(offset + 34), // fatControl
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // bodyanalysis
        );
        // Returns a new instance each call and does not look at any cached entity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeightTcfData entity, int offset) {
        // Overwrites every field of the given entity in place, mirroring the constructor path
        // above. A column added to one of these readers must be added to the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUploadflag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientvison(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceserial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSequenceID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive setters take the raw cursor value with no null check, which relies on the NOT
        // NULL columns from createTable.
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
        entity.setFatPercent(cursor.getDouble(offset + 21));
        entity.setMineral(cursor.getDouble(offset + 22));
        entity.setProteinPercent(cursor.getDouble(offset + 23));
        entity.setWaterPercent(cursor.getDouble(offset + 24));
        entity.setMuscle(cursor.getDouble(offset + 25));
        // smm is read with getFloat to match its float property type, unlike the getDouble reads
        // around it.
        entity.setSmm(cursor.getFloat(offset + 26));
        entity.setBmi(cursor.getDouble(offset + 27));
        entity.setBmr(cursor.getInt(offset + 28));
        entity.setFatInner(cursor.getDouble(offset + 29));
        entity.setDataType(cursor.getInt(offset + 30));
        entity.setStandardWeight(cursor.getDouble(offset + 31));
        entity.setMuscleControl(cursor.getDouble(offset + 32));
        entity.setWeightControl(cursor.getDouble(offset + 33));
        entity.setFatControl(cursor.getDouble(offset + 34));
        // bodyanalysis is read last, from offset plus 35; it is the only nullable column after the
        // primitive block.
        entity.setBodyanalysis(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WeightTcfData entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which for an INTEGER PRIMARY KEY column equals
        // _id. Storing it in the entity lets later updates and deletes find the row by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WeightTcfData entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WeightTcfData entity) {
        // Unlike getKey, there is no null check here, so a null entity throws
        // NullPointerException. A non-null entity with a null id reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true, for every instance of this entity type.
        return true;
    }
    
}
