/*
 * Maps DayDataInfo objects to rows of the eighteen-column DAY_DATA_INFO table for greenDAO, which
 * calls bindValues to write an entity and readKey or readEntity to build one from a cursor row.
 * Each column keeps one position across the Properties ordinals, the CREATE TABLE text, the
 * 1-based bind indices and the 0-based cursor offsets, so a column added or moved must change in
 * all of these together. state, userId and walkTime are primitive ints declared NOT NULL; they are
 * always bound and are read without a null check. Every other column is nullable and maps SQL NULL
 * to Java null in both directions. The key is the SQLite row id, which is copied into the entity
 * after an insert.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.DayDataInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DAY_DATA_INFO".
*/
public class DayDataInfoDao extends AbstractDao<DayDataInfo, Long> {

    public static final String TABLENAME = "DAY_DATA_INFO";

    /**
     * Properties of entity DayDataInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the nullable Long key in the "_id" column; it stays null until the first
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as int, not Integer, which is why STATE is NOT NULL in the table and is bound and
         * read without null checks.
         */
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property DeviceSerial = new Property(3, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        /**
         * Boxed Integer fields such as this one map to nullable INTEGER columns, and Double fields
         * map to nullable REAL columns.
         */
        public final static Property Weight = new Property(4, Integer.class, "weight", false, "WEIGHT");
        public final static Property StepWidth = new Property(5, Integer.class, "stepWidth", false, "STEP_WIDTH");
        public final static Property GoalStepNum = new Property(6, Integer.class, "goalStepNum", false, "GOAL_STEP_NUM");
        public final static Property StepNumber = new Property(7, Integer.class, "stepNumber", false, "STEP_NUMBER");
        public final static Property FatConsumed = new Property(8, Double.class, "fatConsumed", false, "FAT_CONSUMED");
        public final static Property WalkDistance = new Property(9, Integer.class, "walkDistance", false, "WALK_DISTANCE");
        /**
         * Ordinal 10 is the third primitive int column and sits between nullable ones; its bind
         * index 11 and cursor offset 10 must stay in step with the columns around it.
         */
        public final static Property WalkTime = new Property(10, int.class, "walkTime", false, "WALK_TIME");
        public final static Property CalorieConsumed = new Property(11, Double.class, "calorieConsumed", false, "CALORIE_CONSUMED");
        public final static Property ExerciseAmount = new Property(12, Double.class, "exerciseAmount", false, "EXERCISE_AMOUNT");
        public final static Property Walkdate = new Property(13, String.class, "walkdate", false, "WALKDATE");
        public final static Property Faststepnum = new Property(14, Integer.class, "faststepnum", false, "FASTSTEPNUM");
        public final static Property RemaineffectiveSteps = new Property(15, Integer.class, "remaineffectiveSteps", false, "REMAINEFFECTIVE_STEPS");
        public final static Property Zmrule = new Property(16, String.class, "zmrule", false, "ZMRULE");
        /**
         * The last ordinal, 17, is bound at index 18 and read at offset + 17.
         */
        public final static Property Zmstatus = new Property(17, String.class, "zmstatus", false, "ZMSTATUS");
    }


    public DayDataInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is only passed to the base class; no field keeps it, and no attachEntity
     * override hands it to entities.
     */
    public DayDataInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, including its old columns, so
        // this call does not apply a changed column list to that table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_DATA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"DEVICE_SERIAL\" TEXT," + // 3: deviceSerial
                "\"WEIGHT\" INTEGER," + // 4: weight
                "\"STEP_WIDTH\" INTEGER," + // 5: stepWidth
                "\"GOAL_STEP_NUM\" INTEGER," + // 6: goalStepNum
                "\"STEP_NUMBER\" INTEGER," + // 7: stepNumber
                "\"FAT_CONSUMED\" REAL," + // 8: fatConsumed
                "\"WALK_DISTANCE\" INTEGER," + // 9: walkDistance
                "\"WALK_TIME\" INTEGER NOT NULL ," + // 10: walkTime
                "\"CALORIE_CONSUMED\" REAL," + // 11: calorieConsumed
                "\"EXERCISE_AMOUNT\" REAL," + // 12: exerciseAmount
                "\"WALKDATE\" TEXT," + // 13: walkdate
                "\"FASTSTEPNUM\" INTEGER," + // 14: faststepnum
                "\"REMAINEFFECTIVE_STEPS\" INTEGER," + // 15: remaineffectiveSteps
                "\"ZMRULE\" TEXT," + // 16: zmrule
                "\"ZMSTATUS\" TEXT);"); // 17: zmstatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_DATA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayDataInfo entity) {
        // The statement is reused, so without clearing, a field that is null now would keep the
        // earlier entity's value; an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // state and userId are primitive, so they are always bound, at indices 2 and 3.
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getUserId());
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(4, deviceSerial);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            // The Integer unboxes and widens to long here; a weight of 70, for example, is stored
            // as the INTEGER 70.
            stmt.bindLong(5, weight);
        }
 
        Integer stepWidth = entity.getStepWidth();
        if (stepWidth != null) {
            stmt.bindLong(6, stepWidth);
        }
 
        Integer goalStepNum = entity.getGoalStepNum();
        if (goalStepNum != null) {
            stmt.bindLong(7, goalStepNum);
        }
 
        Integer stepNumber = entity.getStepNumber();
        if (stepNumber != null) {
            stmt.bindLong(8, stepNumber);
        }
 
        Double fatConsumed = entity.getFatConsumed();
        if (fatConsumed != null) {
            // Double values go through bindDouble into the REAL column.
            stmt.bindDouble(9, fatConsumed);
        }
 
        Integer walkDistance = entity.getWalkDistance();
        if (walkDistance != null) {
            stmt.bindLong(10, walkDistance);
        }
        // walkTime is bound unconditionally, so the NOT NULL WALK_TIME column always gets a value,
        // even when it is 0.
        stmt.bindLong(11, entity.getWalkTime());
 
        Double calorieConsumed = entity.getCalorieConsumed();
        if (calorieConsumed != null) {
            stmt.bindDouble(12, calorieConsumed);
        }
 
        Double exerciseAmount = entity.getExerciseAmount();
        if (exerciseAmount != null) {
            stmt.bindDouble(13, exerciseAmount);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(14, walkdate);
        }
 
        Integer faststepnum = entity.getFaststepnum();
        if (faststepnum != null) {
            stmt.bindLong(15, faststepnum);
        }
 
        Integer remaineffectiveSteps = entity.getRemaineffectiveSteps();
        if (remaineffectiveSteps != null) {
            stmt.bindLong(16, remaineffectiveSteps);
        }
 
        String zmrule = entity.getZmrule();
        if (zmrule != null) {
            stmt.bindString(17, zmrule);
        }
 
        String zmstatus = entity.getZmstatus();
        if (zmstatus != null) {
            // zmstatus is the last column, ordinal 17, hence bind index 18.
            stmt.bindString(18, zmstatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayDataInfo entity) {
        // Uses the same column-to-index mapping as the DatabaseStatement overload above, here for
        // an Android SQLiteStatement; the two must change together to match the table.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getUserId());
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(4, deviceSerial);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }
 
        Integer stepWidth = entity.getStepWidth();
        if (stepWidth != null) {
            stmt.bindLong(6, stepWidth);
        }
 
        Integer goalStepNum = entity.getGoalStepNum();
        if (goalStepNum != null) {
            stmt.bindLong(7, goalStepNum);
        }
 
        Integer stepNumber = entity.getStepNumber();
        if (stepNumber != null) {
            stmt.bindLong(8, stepNumber);
        }
 
        Double fatConsumed = entity.getFatConsumed();
        if (fatConsumed != null) {
            stmt.bindDouble(9, fatConsumed);
        }
 
        Integer walkDistance = entity.getWalkDistance();
        if (walkDistance != null) {
            stmt.bindLong(10, walkDistance);
        }
        stmt.bindLong(11, entity.getWalkTime());
 
        Double calorieConsumed = entity.getCalorieConsumed();
        if (calorieConsumed != null) {
            stmt.bindDouble(12, calorieConsumed);
        }
 
        Double exerciseAmount = entity.getExerciseAmount();
        if (exerciseAmount != null) {
            stmt.bindDouble(13, exerciseAmount);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(14, walkdate);
        }
 
        Integer faststepnum = entity.getFaststepnum();
        if (faststepnum != null) {
            stmt.bindLong(15, faststepnum);
        }
 
        Integer remaineffectiveSteps = entity.getRemaineffectiveSteps();
        if (remaineffectiveSteps != null) {
            stmt.bindLong(16, remaineffectiveSteps);
        }
 
        String zmrule = entity.getZmrule();
        if (zmrule != null) {
            stmt.bindString(17, zmrule);
        }
 
        String zmstatus = entity.getZmstatus();
        if (zmstatus != null) {
            stmt.bindString(18, zmstatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the key is found without building the entity; a
        // NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DayDataInfo readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor in column order; with offset 0, for example, offset + 8
        // is FAT_CONSUMED read as a double and offset + 13 is WALKDATE read as a string.
        DayDataInfo entity = new DayDataInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // state
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceSerial
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // stepWidth
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // goalStepNum
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // stepNumber
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // fatConsumed
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // walkDistance
            cursor.getInt(offset + 10), // walkTime
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // calorieConsumed
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // exerciseAmount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // walkdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // faststepnum
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // remaineffectiveSteps
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zmrule
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // zmstatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayDataInfo entity, int offset) {
        // Refreshes an existing object in place with the same mapping as the constructor form, so
        // both readEntity overloads must list the columns identically.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setDeviceSerial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStepWidth(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGoalStepNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStepNumber(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFatConsumed(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setWalkDistance(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWalkTime(cursor.getInt(offset + 10));
        entity.setCalorieConsumed(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setExerciseAmount(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setWalkdate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFaststepnum(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRemaineffectiveSteps(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setZmrule(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZmstatus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DayDataInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases SQLite's row id; the id returned by the insert
        // is therefore the entity's key, and it is stored back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayDataInfo entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayDataInfo entity) {
        // True once the id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks the entity as mutable, so greenDAO may set fields on it, such as the key
        // after an insert.
        return true;
    }
    
}
