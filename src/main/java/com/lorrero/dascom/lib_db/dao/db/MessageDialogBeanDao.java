/*
 * Maps MessageDialogBean objects to rows of the MESSAGE_DIALOG_BEAN table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, queries and refreshes. bindValues
 * writes the five fields into statement parameters 1 to 5. readKey and readEntity read the same
 * fields back from cursor columns offset to offset+4. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity. Properties, createTable, both bindValues overloads and both
 * readEntity methods share one column order, so a change to one must be made in all of them.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.MessageDialogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_DIALOG_BEAN".
*/
public class MessageDialogBeanDao extends AbstractDao<MessageDialogBean, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable build into their SQL.
     */
    public static final String TABLENAME = "MESSAGE_DIALOG_BEAN";

    /**
     * Properties of entity MessageDialogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that every method here uses. It is the offset
         * added in readEntity and one less than the 1-based bind index, so Type at position 1 is
         * read from offset+1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property OperParams = new Property(3, String.class, "operParams", false, "OPER_PARAMS");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public MessageDialogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDialogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true leaves an existing table untouched instead of making CREATE TABLE fail. _id
        // is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite uses it as the rowid and may
        // hand out again the id of a deleted highest row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DIALOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"MESSAGE\" TEXT," + // 2: message
                "\"OPER_PARAMS\" TEXT," + // 3: operParams
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DIALOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDialogBean entity) {
        // Clearing matters when the statement is reused: null fields are skipped below and must
        // end up NULL, not keep the previous entity's value. A null id stays NULL, so SQLite picks
        // the row id itself.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String operParams = entity.getOperParams();
        if (operParams != null) {
            stmt.bindString(4, operParams);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDialogBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // must use identical indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String operParams = entity.getOperParams();
        if (operParams != null) {
            stmt.bindString(4, operParams);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: 0 for a plain query, further
        // right when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageDialogBean readEntity(Cursor cursor, int offset) {
        MessageDialogBean entity = new MessageDialogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // operParams
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageDialogBean entity, int offset) {
        // Overwrites all five fields of an existing instance in place, nulls included, instead of
        // building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperParams(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageDialogBean entity, long rowId) {
        // Because _id aliases the rowid, the rowid returned by the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageDialogBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDialogBean entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
