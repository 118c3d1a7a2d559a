/*
 * Maps RecipeDataInfo objects to rows of the RECIPE_DATA_INFO table through greenDAO's
 * AbstractDao, keyed by a nullable Long id in "_id". Fourteen columns are described three ways, by
 * the Properties ordinals, by the createTable order and by the bind and read indexes, and these
 * must stay aligned. Primitive int fields map to NOT NULL INTEGER columns and are always bound and
 * read directly. The id, deviceSerial, recipenumber and walkdate fields are nullable and go
 * through null checks. After an insert the library hands the new row id to updateKeyAfterInsert,
 * which stores it on the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RECIPE_DATA_INFO".
*/
public class RecipeDataInfoDao extends AbstractDao<RecipeDataInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RECIPE_DATA_INFO";

    /**
     * Properties of entity RecipeDataInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position and its cursor offset, and the bind index is the
         * ordinal plus one. For example, Task3state is ordinal 8, bound at index 9 and read at
         * offset+8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a primitive field, which pairs with a NOT NULL column; Recipenumber uses
         * Integer.class instead, and its column allows NULL.
         */
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property DeviceSerial = new Property(3, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        public final static Property Recipenumber = new Property(4, Integer.class, "recipenumber", false, "RECIPENUMBER");
        public final static Property Walkdate = new Property(5, String.class, "walkdate", false, "WALKDATE");
        public final static Property Task1state = new Property(6, int.class, "task1state", false, "TASK1STATE");
        public final static Property Task2state = new Property(7, int.class, "task2state", false, "TASK2STATE");
        public final static Property Task3state = new Property(8, int.class, "task3state", false, "TASK3STATE");
        public final static Property Task4state = new Property(9, int.class, "task4state", false, "TASK4STATE");
        public final static Property Task5state = new Property(10, int.class, "task5state", false, "TASK5STATE");
        public final static Property Task6state = new Property(11, int.class, "task6state", false, "TASK6STATE");
        public final static Property Task7state = new Property(12, int.class, "task7state", false, "TASK7STATE");
        public final static Property Task8state = new Property(13, int.class, "task8state", false, "TASK8STATE");
    }


    public RecipeDataInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RecipeDataInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so a repeat call does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE_DATA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"DEVICE_SERIAL\" TEXT," + // 3: deviceSerial
                "\"RECIPENUMBER\" INTEGER," + // 4: recipenumber
                "\"WALKDATE\" TEXT," + // 5: walkdate
                "\"TASK1STATE\" INTEGER NOT NULL ," + // 6: task1state
                "\"TASK2STATE\" INTEGER NOT NULL ," + // 7: task2state
                "\"TASK3STATE\" INTEGER NOT NULL ," + // 8: task3state
                "\"TASK4STATE\" INTEGER NOT NULL ," + // 9: task4state
                "\"TASK5STATE\" INTEGER NOT NULL ," + // 10: task5state
                "\"TASK6STATE\" INTEGER NOT NULL ," + // 11: task6state
                "\"TASK7STATE\" INTEGER NOT NULL ," + // 12: task7state
                "\"TASK8STATE\" INTEGER NOT NULL );"); // 13: task8state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECIPE_DATA_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecipeDataInfo entity) {
        // Clearing matters for the nullable slots 1, 4, 5 and 6, which are skipped when null;
        // without it they would keep the previous entity's values on a reused statement. The
        // primitive slots are rebound on every call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these slots are bound unconditionally; each int
        // widens to the long that bindLong takes.
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getUserId());
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(4, deviceSerial);
        }
 
        Integer recipenumber = entity.getRecipenumber();
        // The Integer is unboxed only after the null check; a null recipenumber leaves slot 5
        // NULL.
        if (recipenumber != null) {
            stmt.bindLong(5, recipenumber);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(6, walkdate);
        }
        stmt.bindLong(7, entity.getTask1state());
        stmt.bindLong(8, entity.getTask2state());
        stmt.bindLong(9, entity.getTask3state());
        stmt.bindLong(10, entity.getTask4state());
        stmt.bindLong(11, entity.getTask5state());
        stmt.bindLong(12, entity.getTask6state());
        stmt.bindLong(13, entity.getTask7state());
        stmt.bindLong(14, entity.getTask8state());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecipeDataInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must stay in step.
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
 
        Integer recipenumber = entity.getRecipenumber();
        if (recipenumber != null) {
            stmt.bindLong(5, recipenumber);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(6, walkdate);
        }
        stmt.bindLong(7, entity.getTask1state());
        stmt.bindLong(8, entity.getTask2state());
        stmt.bindLong(9, entity.getTask3state());
        stmt.bindLong(10, entity.getTask4state());
        stmt.bindLong(11, entity.getTask5state());
        stmt.bindLong(12, entity.getTask6state());
        stmt.bindLong(13, entity.getTask7state());
        stmt.bindLong(14, entity.getTask8state());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when "_id" is NULL in this row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecipeDataInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. The NOT NULL columns
        // are read directly with getInt, while the nullable ones map NULL to null, so recipenumber
        // stays null rather than becoming 0.
        RecipeDataInfo entity = new RecipeDataInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // state
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceSerial
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // recipenumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // walkdate
            cursor.getInt(offset + 6), // task1state
            cursor.getInt(offset + 7), // task2state
            cursor.getInt(offset + 8), // task3state
            cursor.getInt(offset + 9), // task4state
            cursor.getInt(offset + 10), // task5state
            cursor.getInt(offset + 11), // task6state
            cursor.getInt(offset + 12), // task7state
            cursor.getInt(offset + 13) // task8state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecipeDataInfo entity, int offset) {
        // Refreshes an existing instance in place with the same mapping as the constructor form;
        // every field is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setDeviceSerial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecipenumber(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setWalkdate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTask1state(cursor.getInt(offset + 6));
        entity.setTask2state(cursor.getInt(offset + 7));
        entity.setTask3state(cursor.getInt(offset + 8));
        entity.setTask4state(cursor.getInt(offset + 9));
        entity.setTask5state(cursor.getInt(offset + 10));
        entity.setTask6state(cursor.getInt(offset + 11));
        entity.setTask7state(cursor.getInt(offset + 12));
        entity.setTask8state(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecipeDataInfo entity, long rowId) {
        // Copies the row id SQLite assigned, for example the new rowid when id was null, so later
        // updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecipeDataInfo entity) {
        // Accepts null, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecipeDataInfo entity) {
        // False until the entity has been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the library to update rows from this entity and to refresh it through the
        // setters.
        return true;
    }
    
}
