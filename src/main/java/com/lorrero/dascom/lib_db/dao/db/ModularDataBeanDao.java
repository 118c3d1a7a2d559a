/*
 * Maps ModularDataBean objects to the MODULAR_DATA_BEAN table through greenDAO's AbstractDao.
 * bindValues writes entity fields into 1-based statement parameters, readEntity and readKey read
 * cursor columns from an offset, and updateKeyAfterInsert stores the new row id. Every column
 * apart from the id is TEXT. The one field that is not a string, a list of TaskDataBean, passes
 * through TaskDataBeanConverter in both directions so it can be stored in TASK_DATA. Column
 * positions are fixed by the Property ordinals and must match createTable, both bindValues
 * overloads and both readEntity methods.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ModularDataBean;
import com.lorrero.dascom.lib_db.entity.TaskDataBean;
import com.lorrero.dascom.lib_db.entity.TaskDataBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODULAR_DATA_BEAN".
*/
public class ModularDataBeanDao extends AbstractDao<ModularDataBean, Long> {

    public static final String TABLENAME = "MODULAR_DATA_BEAN";

    /**
     * Properties of entity ModularDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskID = new Property(1, String.class, "taskID", false, "TASK_ID");
        public final static Property TaskName = new Property(2, String.class, "taskName", false, "TASK_NAME");
        public final static Property DietText = new Property(3, String.class, "dietText", false, "DIET_TEXT");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property IsUpCf = new Property(5, String.class, "isUpCf", false, "IS_UP_CF");
        /**
         * Declared as String because that is the type stored in the column. The entity itself
         * holds a List of TaskDataBean, which taskDataConverter turns into and out of that string.
         */
        public final static Property TaskData = new Property(6, String.class, "taskData", false, "TASK_DATA");
        public final static Property RecipeUploadReq = new Property(7, String.class, "recipeUploadReq", false, "RECIPE_UPLOAD_REQ");
    }

    /**
     * One converter instance serves both binding and reading for this DAO. Whatever
     * convertToDatabaseValue writes must therefore be something convertToEntityProperty can turn
     * back into the list.
     */
    private final TaskDataBeanConverter taskDataConverter = new TaskDataBeanConverter();

    public ModularDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a DaoSession, unlike the config-only constructor above.
     */
    public ModularDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists is an SQL error. Every column except _id is nullable TEXT.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODULAR_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TASK_ID\" TEXT," + // 1: taskID
                "\"TASK_NAME\" TEXT," + // 2: taskName
                "\"DIET_TEXT\" TEXT," + // 3: dietText
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"IS_UP_CF\" TEXT," + // 5: isUpCf
                "\"TASK_DATA\" TEXT," + // 6: taskData
                "\"RECIPE_UPLOAD_REQ\" TEXT);"); // 7: recipeUploadReq
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table is skipped instead of making execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULAR_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModularDataBean entity) {
        // Clearing first makes each field left null bind as NULL, instead of keeping the value an
        // earlier entity bound to this statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert. The other
        // fields follow at their ordinal plus one, from taskID at 2 to recipeUploadReq at 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String taskID = entity.getTaskID();
        if (taskID != null) {
            stmt.bindString(2, taskID);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        String dietText = entity.getDietText();
        if (dietText != null) {
            stmt.bindString(4, dietText);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String isUpCf = entity.getIsUpCf();
        if (isUpCf != null) {
            stmt.bindString(6, isUpCf);
        }
 
        // The list is turned into one string and bound at 7 only when it is non-null, so the
        // converter never receives null here. A null list leaves TASK_DATA NULL, while an empty
        // list is still handed to the converter.
        List<TaskDataBean> taskData = entity.getTaskData();
        if (taskData != null) {
            stmt.bindString(7, taskDataConverter.convertToDatabaseValue(taskData));
        }
 
        String recipeUploadReq = entity.getRecipeUploadReq();
        if (recipeUploadReq != null) {
            stmt.bindString(8, recipeUploadReq);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModularDataBean entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, including the list
        // conversion. A change to one overload must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String taskID = entity.getTaskID();
        if (taskID != null) {
            stmt.bindString(2, taskID);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(3, taskName);
        }
 
        String dietText = entity.getDietText();
        if (dietText != null) {
            stmt.bindString(4, dietText);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String isUpCf = entity.getIsUpCf();
        if (isUpCf != null) {
            stmt.bindString(6, isUpCf);
        }
 
        List<TaskDataBean> taskData = entity.getTaskData();
        if (taskData != null) {
            stmt.bindString(7, taskDataConverter.convertToDatabaseValue(taskData));
        }
 
        String recipeUploadReq = entity.getRecipeUploadReq();
        if (recipeUploadReq != null) {
            stmt.bindString(8, recipeUploadReq);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, returning null instead of a
        // number when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModularDataBean readEntity(Cursor cursor, int offset) {
        // With offset 0, column 6 holds the stored task-data string. The converter is called only
        // for a non-NULL value, so a NULL column yields a null list without involving the
        // converter.
        ModularDataBean entity = new ModularDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dietText
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isUpCf
            cursor.isNull(offset + 6) ? null : taskDataConverter.convertToEntityProperty(cursor.getString(offset + 6)), // taskData
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // recipeUploadReq
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModularDataBean entity, int offset) {
        // Overwrites every field of the given entity. taskData is set from a fresh conversion of
        // the column, or to null when the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDietText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpCf(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskData(cursor.isNull(offset + 6) ? null : taskDataConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setRecipeUploadReq(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModularDataBean entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes of this object target
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModularDataBean entity) {
        // Returns null for a null entity as well as for one that has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModularDataBean entity) {
        // Calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // AbstractDao checks this flag before calling updateKeyAfterInsert, so inserted entities
        // get their id.
        return true;
    }
    
}
