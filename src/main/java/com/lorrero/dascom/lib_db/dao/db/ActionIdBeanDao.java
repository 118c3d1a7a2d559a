/*
 * greenDAO data access for ActionIdBean rows in table ACTION_ID_BEAN. Properties map the five
 * entity fields to column positions and names, and createTable and dropTable issue the DDL.
 * bindValues writes an entity into a statement by column position, and readEntity builds or
 * refills an entity from a cursor at a given offset. The key is the nullable Long id in column
 * _id; inserting with a null id lets SQLite assign the row id, which updateKeyAfterInsert writes
 * back into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ActionIdBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ACTION_ID_BEAN".
*/
public class ActionIdBeanDao extends AbstractDao<ActionIdBean, Long> {

    public static final String TABLENAME = "ACTION_ID_BEAN";

    /**
     * Properties of entity ActionIdBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0–4 must match the bind positions (ordinal + 1) and the cursor columns (offset
         * + ordinal) used below. Only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AId = new Property(1, String.class, "aId", false, "A_ID");
        public final static Property ActionId = new Property(2, Long.class, "actionId", false, "ACTION_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }


    public ActionIdBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ActionIdBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_ID_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"A_ID\" TEXT," + // 1: aId
                "\"ACTION_ID\" INTEGER," + // 2: actionId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"TYPE\" TEXT);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_ID_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionIdBean entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL. Without
        // it, a reused statement would keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based: column ordinal 0 is parameter 1.
            stmt.bindLong(1, id);
        }
 
        String aId = entity.getAId();
        if (aId != null) {
            stmt.bindString(2, aId);
        }
 
        Long actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindLong(3, actionId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionIdBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aId = entity.getAId();
        if (aId != null) {
            stmt.bindString(2, aId);
        }
 
        Long actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindLong(3, actionId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ActionIdBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's five columns begin. For example, offset
        // 3 reads id from column 3 and type from column 7; each NULL column becomes a null field.
        ActionIdBean entity = new ActionIdBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // actionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActionIdBean entity, int offset) {
        // Refills an existing entity in place, with the same column order and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActionIdBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now carries its key for later updates
        // or deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActionIdBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActionIdBean entity) {
        // An entity with a null id is reported as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities have setters and can be refilled in place, as the
        // readEntity overload with an entity argument does.
        return true;
    }
    
}
