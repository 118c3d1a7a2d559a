/*
 * Maps TodayPlanInfo objects to rows of the TODAY_PLAN_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Two list fields are turned into TEXT by modularDataConverter
 * and skippingConverter in bindValues and back into lists in readEntity. The seven numeric fields
 * are primitives kept in NOT NULL columns. The base class drives the flow: bindValues for inserts
 * and updates, readKey and readEntity for loading, and updateKeyAfterInsert to store the assigned
 * rowid.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ModularDataBean;
import com.lorrero.dascom.lib_db.entity.ModularDataBeanConverter;
import com.lorrero.dascom.lib_db.entity.SkippingDataConverter;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_PLAN_INFO".
*/
public class TodayPlanInfoDao extends AbstractDao<TodayPlanInfo, Long> {

    public static final String TABLENAME = "TODAY_PLAN_INFO";

    /**
     * Properties of entity TodayPlanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as String, the column's stored form, although the entity field is a
         * List<ModularDataBean>; query conditions on it therefore compare against the converted
         * text.
         */
        public final static Property ModularData = new Property(1, String.class, "modularData", false, "MODULAR_DATA");
        public final static Property Skipping = new Property(2, String.class, "skipping", false, "SKIPPING");
        public final static Property StepDate = new Property(3, String.class, "stepDate", false, "STEP_DATE");
        /**
         * From here on each property has a primitive type, which is why these columns are NOT NULL
         * and are bound and read without null checks.
         */
        public final static Property DayStepNum = new Property(4, int.class, "dayStepNum", false, "DAY_STEP_NUM");
        public final static Property DayDistance = new Property(5, double.class, "dayDistance", false, "DAY_DISTANCE");
        public final static Property Walktime = new Property(6, double.class, "walktime", false, "WALKTIME");
        public final static Property DayKcal = new Property(7, double.class, "dayKcal", false, "DAY_KCAL");
        public final static Property EffectiveSteps = new Property(8, int.class, "effectiveSteps", false, "EFFECTIVE_STEPS");
        public final static Property Faststepnum = new Property(9, int.class, "faststepnum", false, "FASTSTEPNUM");
        public final static Property Dataflag = new Property(10, int.class, "dataflag", false, "DATAFLAG");
    }

    /**
     * Each DAO instance holds its own converter instances and uses them for every row it writes or
     * reads.
     */
    private final ModularDataBeanConverter modularDataConverter = new ModularDataBeanConverter();
    private final SkippingDataConverter skippingConverter = new SkippingDataConverter();

    public TodayPlanInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TodayPlanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAY_STEP_NUM through DATAFLAG are NOT NULL; that is safe because bindValues binds them
        // on every call, so they are never left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_PLAN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MODULAR_DATA\" TEXT," + // 1: modularData
                "\"SKIPPING\" TEXT," + // 2: skipping
                "\"STEP_DATE\" TEXT," + // 3: stepDate
                "\"DAY_STEP_NUM\" INTEGER NOT NULL ," + // 4: dayStepNum
                "\"DAY_DISTANCE\" REAL NOT NULL ," + // 5: dayDistance
                "\"WALKTIME\" REAL NOT NULL ," + // 6: walktime
                "\"DAY_KCAL\" REAL NOT NULL ," + // 7: dayKcal
                "\"EFFECTIVE_STEPS\" INTEGER NOT NULL ," + // 8: effectiveSteps
                "\"FASTSTEPNUM\" INTEGER NOT NULL ," + // 9: faststepnum
                "\"DATAFLAG\" INTEGER NOT NULL );"); // 10: dataflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_PLAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayPlanInfo entity) {
        // Clearing first makes any skipped nullable field (id, both lists, stepDate) bind as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<ModularDataBean> modularData = entity.getModularData();
        if (modularData != null) {
            // A null list is left as NULL; a non-null list, including an empty one, is stored as
            // whatever text the converter returns.
            stmt.bindString(2, modularDataConverter.convertToDatabaseValue(modularData));
        }
 
        List<String> skipping = entity.getSkipping();
        if (skipping != null) {
            stmt.bindString(3, skippingConverter.convertToDatabaseValue(skipping));
        }
 
        String stepDate = entity.getStepDate();
        if (stepDate != null) {
            stmt.bindString(4, stepDate);
        }
        // Primitive getters cannot be null, so these bind unconditionally: int values are widened
        // to long for bindLong, and doubles go to the REAL columns as they are.
        stmt.bindLong(5, entity.getDayStepNum());
        stmt.bindDouble(6, entity.getDayDistance());
        stmt.bindDouble(7, entity.getWalktime());
        stmt.bindDouble(8, entity.getDayKcal());
        stmt.bindLong(9, entity.getEffectiveSteps());
        stmt.bindLong(10, entity.getFaststepnum());
        stmt.bindLong(11, entity.getDataflag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayPlanInfo entity) {
        // Raw SQLiteStatement twin of the method above; the eleven bind indexes must match it and
        // the column order in createTable.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        List<ModularDataBean> modularData = entity.getModularData();
        if (modularData != null) {
            stmt.bindString(2, modularDataConverter.convertToDatabaseValue(modularData));
        }
 
        List<String> skipping = entity.getSkipping();
        if (skipping != null) {
            stmt.bindString(3, skippingConverter.convertToDatabaseValue(skipping));
        }
 
        String stepDate = entity.getStepDate();
        if (stepDate != null) {
            stmt.bindString(4, stepDate);
        }
        stmt.bindLong(5, entity.getDayStepNum());
        stmt.bindDouble(6, entity.getDayDistance());
        stmt.bindDouble(7, entity.getWalktime());
        stmt.bindDouble(8, entity.getDayKcal());
        stmt.bindLong(9, entity.getEffectiveSteps());
        stmt.bindLong(10, entity.getFaststepnum());
        stmt.bindLong(11, entity.getDataflag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayPlanInfo readEntity(Cursor cursor, int offset) {
        // Columns 1 and 2 go through the converters only when not NULL, so a stored NULL gives a
        // null list, not an empty one; the numeric columns are read directly, as with offset 0,
        // where DATAFLAG is column 10.
        TodayPlanInfo entity = new TodayPlanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : modularDataConverter.convertToEntityProperty(cursor.getString(offset + 1)), // modularData
            cursor.isNull(offset + 2) ? null : skippingConverter.convertToEntityProperty(cursor.getString(offset + 2)), // skipping
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stepDate
            cursor.getInt(offset + 4), // dayStepNum
            cursor.getDouble(offset + 5), // dayDistance
            cursor.getDouble(offset + 6), // walktime
            cursor.getDouble(offset + 7), // dayKcal
            cursor.getInt(offset + 8), // effectiveSteps
            cursor.getInt(offset + 9), // faststepnum
            cursor.getInt(offset + 10) // dataflag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayPlanInfo entity, int offset) {
        // Overwrites every field of an existing instance, running the same converters, so the
        // lists it receives are newly built from the stored text.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModularData(cursor.isNull(offset + 1) ? null : modularDataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSkipping(cursor.isNull(offset + 2) ? null : skippingConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setStepDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDayStepNum(cursor.getInt(offset + 4));
        entity.setDayDistance(cursor.getDouble(offset + 5));
        entity.setWalktime(cursor.getDouble(offset + 6));
        entity.setDayKcal(cursor.getDouble(offset + 7));
        entity.setEffectiveSteps(cursor.getInt(offset + 8));
        entity.setFaststepnum(cursor.getInt(offset + 9));
        entity.setDataflag(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayPlanInfo entity, long rowId) {
        // The rowid returned by the insert becomes the id, because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayPlanInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayPlanInfo entity) {
        // The entity must be non-null here; only a null id counts as no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
