/*
 * Maps TaskDataBean objects to rows of the TASK_DATA_BEAN SQLite table through greenDAO's
 * AbstractDao, using the same pattern as the step DAO but with no type converter. Schema methods
 * create or drop the table. bindValues writes an entity into parameters 1 to 12, and readKey and
 * readEntity read columns back from a cursor at a given offset. Column order is fixed: the
 * Properties ordinals, the DDL, the bind indices (offset by one) and the cursor offsets must
 * agree. After an insert, the generated row id is copied into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.TaskDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TASK_DATA_BEAN".
*/
public class TaskDataBeanDao extends AbstractDao<TaskDataBean, Long> {

    /**
     * The same name appears as a literal in createTable and dropTable; those literals do not read
     * this constant.
     */
    public static final String TABLENAME = "TASK_DATA_BEAN";

    /**
     * Properties of entity TaskDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 give each column's position from the cursor offset. Bind indices are
         * one higher; for example, TaskNum is read at offset + 8 and bound as parameter 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * taskDataId is a nullable Long that is stored in an ordinary INTEGER column; it is
         * separate from the _id primary key.
         */
        public final static Property TaskDataId = new Property(1, Long.class, "taskDataId", false, "TASK_DATA_ID");
        public final static Property IsClock = new Property(2, String.class, "isClock", false, "IS_CLOCK");
        public final static Property WalkName = new Property(3, String.class, "walkName", false, "WALK_NAME");
        public final static Property Completenum = new Property(4, String.class, "completenum", false, "COMPLETENUM");
        public final static Property CfDetails = new Property(5, String.class, "cfDetails", false, "CF_DETAILS");
        public final static Property CfId = new Property(6, String.class, "cfId", false, "CF_ID");
        public final static Property RecipeSuccessDetails = new Property(7, String.class, "recipeSuccessDetails", false, "RECIPE_SUCCESS_DETAILS");
        /**
         * TaskNum, TaskState and TaskTotal are the only primitive fields, so they are the only
         * columns declared NOT NULL.
         */
        public final static Property TaskNum = new Property(8, int.class, "taskNum", false, "TASK_NUM");
        public final static Property WalkDate = new Property(9, String.class, "walkDate", false, "WALK_DATE");
        public final static Property TaskState = new Property(10, int.class, "taskState", false, "TASK_STATE");
        public final static Property TaskTotal = new Property(11, int.class, "taskTotal", false, "TASK_TOTAL");
    }


    public TaskDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config to AbstractDao; this one also supplies the owning
     * DaoSession.
     */
    public TaskDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema setup run again against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is an INTEGER PRIMARY KEY, SQLite treats it as the rowid and fills it in
        // when an insert binds NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TASK_DATA_ID\" INTEGER," + // 1: taskDataId
                "\"IS_CLOCK\" TEXT," + // 2: isClock
                "\"WALK_NAME\" TEXT," + // 3: walkName
                "\"COMPLETENUM\" TEXT," + // 4: completenum
                "\"CF_DETAILS\" TEXT," + // 5: cfDetails
                "\"CF_ID\" TEXT," + // 6: cfId
                "\"RECIPE_SUCCESS_DETAILS\" TEXT," + // 7: recipeSuccessDetails
                "\"TASK_NUM\" INTEGER NOT NULL ," + // 8: taskNum
                "\"WALK_DATE\" TEXT," + // 9: walkDate
                "\"TASK_STATE\" INTEGER NOT NULL ," + // 10: taskState
                "\"TASK_TOTAL\" INTEGER NOT NULL );"); // 11: taskTotal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskDataBean entity) {
        // Clearing first turns every skipped nullable parameter into NULL, so fields from an
        // entity bound earlier to the same statement do not carry over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 unbound for a null id lets SQLite generate the key.
            stmt.bindLong(1, id);
        }
 
        Long taskDataId = entity.getTaskDataId();
        if (taskDataId != null) {
            // A null taskDataId is stored as NULL rather than 0.
            stmt.bindLong(2, taskDataId);
        }
 
        String isClock = entity.getIsClock();
        if (isClock != null) {
            stmt.bindString(3, isClock);
        }
 
        String walkName = entity.getWalkName();
        if (walkName != null) {
            stmt.bindString(4, walkName);
        }
 
        String completenum = entity.getCompletenum();
        if (completenum != null) {
            stmt.bindString(5, completenum);
        }
 
        String cfDetails = entity.getCfDetails();
        if (cfDetails != null) {
            stmt.bindString(6, cfDetails);
        }
 
        String cfId = entity.getCfId();
        if (cfId != null) {
            stmt.bindString(7, cfId);
        }
 
        String recipeSuccessDetails = entity.getRecipeSuccessDetails();
        if (recipeSuccessDetails != null) {
            stmt.bindString(8, recipeSuccessDetails);
        }
        // taskNum is an int, so it is always bound; the same holds for taskState and taskTotal
        // below.
        stmt.bindLong(9, entity.getTaskNum());
 
        String walkDate = entity.getWalkDate();
        if (walkDate != null) {
            stmt.bindString(10, walkDate);
        }
        stmt.bindLong(11, entity.getTaskState());
        stmt.bindLong(12, entity.getTaskTotal());
    }

    /**
     * Mirrors the DatabaseStatement overload with the same twelve indices for a plain Android
     * statement; both must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskDataBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskDataId = entity.getTaskDataId();
        if (taskDataId != null) {
            stmt.bindLong(2, taskDataId);
        }
 
        String isClock = entity.getIsClock();
        if (isClock != null) {
            stmt.bindString(3, isClock);
        }
 
        String walkName = entity.getWalkName();
        if (walkName != null) {
            stmt.bindString(4, walkName);
        }
 
        String completenum = entity.getCompletenum();
        if (completenum != null) {
            stmt.bindString(5, completenum);
        }
 
        String cfDetails = entity.getCfDetails();
        if (cfDetails != null) {
            stmt.bindString(6, cfDetails);
        }
 
        String cfId = entity.getCfId();
        if (cfId != null) {
            stmt.bindString(7, cfId);
        }
 
        String recipeSuccessDetails = entity.getRecipeSuccessDetails();
        if (recipeSuccessDetails != null) {
            stmt.bindString(8, recipeSuccessDetails);
        }
        stmt.bindLong(9, entity.getTaskNum());
 
        String walkDate = entity.getWalkDate();
        if (walkDate != null) {
            stmt.bindString(10, walkDate);
        }
        stmt.bindLong(11, entity.getTaskState());
        stmt.bindLong(12, entity.getTaskTotal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column is read, and NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskDataBean readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor in column order. The three int columns are read
        // directly because the schema forbids NULL in them.
        TaskDataBean entity = new TaskDataBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskDataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isClock
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // walkName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // completenum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cfDetails
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cfId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recipeSuccessDetails
            cursor.getInt(offset + 8), // taskNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // walkDate
            cursor.getInt(offset + 10), // taskState
            cursor.getInt(offset + 11) // taskTotal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskDataBean entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets the constructor
        // path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskDataId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsClock(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWalkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompletenum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCfDetails(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCfId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecipeSuccessDetails(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskNum(cursor.getInt(offset + 8));
        entity.setWalkDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskState(cursor.getInt(offset + 10));
        entity.setTaskTotal(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaskDataBean entity, long rowId) {
        // Writes the inserted row's id into the entity, so it now counts as having a key, and
        // returns that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaskDataBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TaskDataBean entity) {
        // Calls getId on the argument directly, so a null entity is not accepted here, unlike in
        // getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that TaskDataBean instances can be modified, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
