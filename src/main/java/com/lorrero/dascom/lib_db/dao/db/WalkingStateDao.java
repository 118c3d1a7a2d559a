/*
 * Maps WalkingState objects to rows of the WALKING_STATE SQLite table through greenDAO's
 * AbstractDao. Properties gives each field an ordinal and a column name, and createTable lays the
 * columns out in that order. bindValues writes each field to statement parameter ordinal plus one,
 * and both readEntity methods read cursor column offset plus ordinal. Every field except the key
 * and dayStepNum is stored as nullable TEXT. Adding or moving a field means changing Properties,
 * createTable, both bindValues overloads and both readEntity methods together.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.WalkingState;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WALKING_STATE".
*/
public class WalkingStateDao extends AbstractDao<WalkingState, Long> {

    public static final String TABLENAME = "WALKING_STATE";

    /**
     * Properties of entity WalkingState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the _id column name must match createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Walkdata = new Property(2, String.class, "walkdata", false, "WALKDATA");
        /**
         * The property name keeps the field's leading capital while the column is upper-case
         * JIANZOU; the entity's accessors are getJianzou and setJianzou.
         */
        public final static Property Jianzou = new Property(3, String.class, "Jianzou", false, "JIANZOU");
        public final static Property Zmstatus = new Property(4, String.class, "zmstatus", false, "ZMSTATUS");
        public final static Property Tasks = new Property(5, String.class, "tasks", false, "TASKS");
        /**
         * A primitive int, so the column is NOT NULL and the value is always bound and read
         * without a null check.
         */
        public final static Property DayStepNum = new Property(6, int.class, "dayStepNum", false, "DAY_STEP_NUM");
    }


    public WalkingStateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the config.
     */
    public WalkingStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if WALKING_STATE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's row id, so a row inserted without an id gets
        // one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"WALKING_STATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"WALKDATA\" TEXT," + // 2: walkdata
                "\"JIANZOU\" TEXT," + // 3: Jianzou
                "\"ZMSTATUS\" TEXT," + // 4: zmstatus
                "\"TASKS\" TEXT," + // 5: tasks
                "\"DAY_STEP_NUM\" INTEGER NOT NULL );"); // 6: dayStepNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALKING_STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalkingState entity) {
        // Resets every parameter to NULL, so a field skipped for being null does not keep a value
        // bound for an earlier entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String walkdata = entity.getWalkdata();
        if (walkdata != null) {
            stmt.bindString(3, walkdata);
        }
 
        String Jianzou = entity.getJianzou();
        if (Jianzou != null) {
            stmt.bindString(4, Jianzou);
        }
 
        String zmstatus = entity.getZmstatus();
        if (zmstatus != null) {
            stmt.bindString(5, zmstatus);
        }
 
        String tasks = entity.getTasks();
        if (tasks != null) {
            stmt.bindString(6, tasks);
        }
        // The int widens to the long that bindLong takes; for example, 8000 steps is stored as the
        // integer 8000.
        stmt.bindLong(7, entity.getDayStepNum());
    }

    /**
     * Mirrors the DatabaseStatement overload for SQLiteStatement, and the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalkingState entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String walkdata = entity.getWalkdata();
        if (walkdata != null) {
            stmt.bindString(3, walkdata);
        }
 
        String Jianzou = entity.getJianzou();
        if (Jianzou != null) {
            stmt.bindString(4, Jianzou);
        }
 
        String zmstatus = entity.getZmstatus();
        if (zmstatus != null) {
            stmt.bindString(5, zmstatus);
        }
 
        String tasks = entity.getTasks();
        if (tasks != null) {
            stmt.bindString(6, tasks);
        }
        stmt.bindLong(7, entity.getDayStepNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalkingState readEntity(Cursor cursor, int offset) {
        // dayStepNum uses getInt with no isNull check, matching its NOT NULL column.
        WalkingState entity = new WalkingState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // walkdata
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Jianzou
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zmstatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tasks
            cursor.getInt(offset + 6) // dayStepNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WalkingState entity, int offset) {
        // Fills an existing instance in the same column order as the constructor call above, so
        // both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWalkdata(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJianzou(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZmstatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTasks(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDayStepNum(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WalkingState entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity, so a later update or delete
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalkingState entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalkingState entity) {
        // Calls getId directly, so the entity must not be null, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao run updates for this entity type.
        return true;
    }
    
}
