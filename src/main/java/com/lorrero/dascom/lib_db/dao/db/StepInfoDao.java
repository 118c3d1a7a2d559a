/*
 * Maps StepInfo objects to rows of the STEP_INFO SQLite table on top of greenDAO's AbstractDao.
 * createTable and dropTable run the schema statements. The two bindValues overloads write an
 * entity into statement parameters 1 to 13, and readKey and the two readEntity methods read
 * columns back from a cursor starting at a caller-supplied offset. The Properties ordinals, the
 * CREATE TABLE column order, the bind indices (each one higher, because statement parameters count
 * from 1) and the cursor offsets must stay in step. The hour26 list passes through one shared
 * StringConverter in both directions, and the row id SQLite assigns on insert is written back into
 * the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.StepInfo;
import com.lorrero.dascom.lib_db.entity.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STEP_INFO".
*/
public class StepInfoDao extends AbstractDao<StepInfo, Long> {

    /**
     * Same name as the quoted table literal hard-coded in createTable and dropTable, so a rename
     * has to touch all three places.
     */
    public static final String TABLENAME = "STEP_INFO";

    /**
     * Properties of entity StepInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position relative to the cursor offset and one less than
         * its bind index; for example, StepNum has ordinal 2, is read at offset + 2 and is bound
         * as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StepDate = new Property(1, String.class, "stepDate", false, "STEP_DATE");
        public final static Property StepNum = new Property(2, int.class, "stepNum", false, "STEP_NUM");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property FastStepNum = new Property(4, int.class, "fastStepNum", false, "FAST_STEP_NUM");
        public final static Property EffectiveSteps = new Property(5, int.class, "effectiveSteps", false, "EFFECTIVE_STEPS");
        public final static Property Kcal = new Property(6, float.class, "kcal", false, "KCAL");
        /**
         * The stored type is String even though the entity holds a List<String>; hour26Converter
         * bridges the two types.
         */
        public final static Property Hour26 = new Property(7, String.class, "hour26", false, "HOUR26");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property Zzfinish = new Property(9, String.class, "zzfinish", false, "ZZFINISH");
        public final static Property Mmfinish = new Property(10, String.class, "mmfinish", false, "MMFINISH");
        public final static Property Goalnum = new Property(11, String.class, "goalnum", false, "GOALNUM");
        public final static Property Zmrule = new Property(12, String.class, "zmrule", false, "ZMRULE");
    }

    /**
     * A single instance serves every bind and read of this DAO, turning the hour26 list into one
     * TEXT value and back again.
     */
    private final StringConverter hour26Converter = new StringConverter();

    public StepInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass the config to AbstractDao; this one also passes the owning
     * DaoSession.
     */
    public StepInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists, so
        // repeated schema setup does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid and a NULL id gets a fresh
        // value on insert. The int and float columns are NOT NULL because bindValues always binds
        // them; the object-typed columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STEP_DATE\" TEXT," + // 1: stepDate
                "\"STEP_NUM\" INTEGER NOT NULL ," + // 2: stepNum
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"FAST_STEP_NUM\" INTEGER NOT NULL ," + // 4: fastStepNum
                "\"EFFECTIVE_STEPS\" INTEGER NOT NULL ," + // 5: effectiveSteps
                "\"KCAL\" REAL NOT NULL ," + // 6: kcal
                "\"HOUR26\" TEXT," + // 7: hour26
                "\"USER_ID\" TEXT," + // 8: userId
                "\"ZZFINISH\" TEXT," + // 9: zzfinish
                "\"MMFINISH\" TEXT," + // 10: mmfinish
                "\"GOALNUM\" TEXT," + // 11: goalnum
                "\"ZMRULE\" TEXT);"); // 12: zmrule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepInfo entity) {
        // Nullable fields are bound only when non-null, so clearing first makes each skipped
        // parameter NULL; otherwise a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which makes SQLite choose the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String stepDate = entity.getStepDate();
        if (stepDate != null) {
            stmt.bindString(2, stepDate);
        }
        // Primitive fields are bound without a null check; bindDouble widens the float kcal to
        // double.
        stmt.bindLong(3, entity.getStepNum());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getFastStepNum());
        stmt.bindLong(6, entity.getEffectiveSteps());
        stmt.bindDouble(7, entity.getKcal());
 
        List<String> hour26 = entity.getHour26();
        if (hour26 != null) {
            // The whole list becomes one string through the converter. A null list stays NULL, and
            // any other list, including an empty one, is stored as whatever the converter returns.
            stmt.bindString(8, hour26Converter.convertToDatabaseValue(hour26));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String zzfinish = entity.getZzfinish();
        if (zzfinish != null) {
            stmt.bindString(10, zzfinish);
        }
 
        String mmfinish = entity.getMmfinish();
        if (mmfinish != null) {
            stmt.bindString(11, mmfinish);
        }
 
        String goalnum = entity.getGoalnum();
        if (goalnum != null) {
            stmt.bindString(12, goalnum);
        }
 
        String zmrule = entity.getZmrule();
        if (zmrule != null) {
            stmt.bindString(13, zmrule);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, index for index, for a plain Android
     * statement; a change to one overload has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StepInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String stepDate = entity.getStepDate();
        if (stepDate != null) {
            stmt.bindString(2, stepDate);
        }
        stmt.bindLong(3, entity.getStepNum());
        stmt.bindLong(4, entity.getDistance());
        stmt.bindLong(5, entity.getFastStepNum());
        stmt.bindLong(6, entity.getEffectiveSteps());
        stmt.bindDouble(7, entity.getKcal());
 
        List<String> hour26 = entity.getHour26();
        if (hour26 != null) {
            stmt.bindString(8, hour26Converter.convertToDatabaseValue(hour26));
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String zzfinish = entity.getZzfinish();
        if (zzfinish != null) {
            stmt.bindString(10, zzfinish);
        }
 
        String mmfinish = entity.getMmfinish();
        if (mmfinish != null) {
            stmt.bindString(11, mmfinish);
        }
 
        String goalnum = entity.getGoalnum();
        if (goalnum != null) {
            stmt.bindString(12, goalnum);
        }
 
        String zmrule = entity.getZmrule();
        if (zmrule != null) {
            stmt.bindString(13, zmrule);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the offset and gives null for a NULL value, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order. The int and float columns are read
        // without isNull checks, which the schema's NOT NULL constraints allow.
        StepInfo entity = new StepInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // stepDate
            cursor.getInt(offset + 2), // stepNum
            cursor.getInt(offset + 3), // distance
            cursor.getInt(offset + 4), // fastStepNum
            cursor.getInt(offset + 5), // effectiveSteps
            cursor.getFloat(offset + 6), // kcal
            cursor.isNull(offset + 7) ? null : hour26Converter.convertToEntityProperty(cursor.getString(offset + 7)), // hour26
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzfinish
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mmfinish
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goalnum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // zmrule
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepInfo entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the constructor path;
        // both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStepDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStepNum(cursor.getInt(offset + 2));
        entity.setDistance(cursor.getInt(offset + 3));
        entity.setFastStepNum(cursor.getInt(offset + 4));
        entity.setEffectiveSteps(cursor.getInt(offset + 5));
        entity.setKcal(cursor.getFloat(offset + 6));
        // A NULL column yields a null list, and the converter runs only for non-NULL text.
        entity.setHour26(cursor.isNull(offset + 7) ? null : hour26Converter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzfinish(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMmfinish(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoalnum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZmrule(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StepInfo entity, long rowId) {
        // Stores the row id from the insert back into the entity, so later updates or deletes by
        // key find the new row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StepInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks StepInfo as mutable, which the setId in updateKeyAfterInsert and
        // the in-place readEntity depend on.
        return true;
    }
    
}
