/*
 * Maps TurnArrBean objects to rows of the TURN_ARR_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The four data fields RATE, AVGTURN, TAG and STATE are all
 * nullable text, so every field is guarded against null when bound and when read. The base class
 * uses bindValues for writes, readKey and readEntity for loads, and updateKeyAfterInsert to copy
 * the new rowid into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.TurnArrBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TURN_ARR_BEAN".
*/
public class TurnArrBeanDao extends AbstractDao<TurnArrBean, Long> {

    public static final String TABLENAME = "TURN_ARR_BEAN";

    /**
     * Properties of entity TurnArrBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals set the cursor offset and, plus one, the bind index: Rate is read at
         * offset + 1 and bound at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rate = new Property(1, String.class, "rate", false, "RATE");
        /**
         * Rate and Avgturn are declared as String, so the columns hold text and any ordering or
         * comparison on them in queries is textual.
         */
        public final static Property Avgturn = new Property(2, String.class, "avgturn", false, "AVGTURN");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
    }


    public TurnArrBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TurnArrBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid; every other column accepts NULL,
        // matching the skipped bindings for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"TURN_ARR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RATE\" TEXT," + // 1: rate
                "\"AVGTURN\" TEXT," + // 2: avgturn
                "\"TAG\" TEXT," + // 3: tag
                "\"STATE\" TEXT);"); // 4: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURN_ARR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TurnArrBean entity) {
        // The statement is shared between calls, so clearing ensures null fields end up as NULL
        // instead of keeping values from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With no id the parameter stays unbound, and SQLite generates the key during insert.
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String avgturn = entity.getAvgturn();
        if (avgturn != null) {
            stmt.bindString(3, avgturn);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
 
        String state = entity.getState();
        if (state != null) {
            // STATE is bound last, at index 5, because it is the fifth column in createTable.
            stmt.bindString(5, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TurnArrBean entity) {
        // Identical logic for a raw SQLiteStatement; any column change has to be applied to both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String avgturn = entity.getAvgturn();
        if (avgturn != null) {
            stmt.bindString(3, avgturn);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TurnArrBean readEntity(Cursor cursor, int offset) {
        // Reading starts at offset so the entity can sit after other columns in a cursor: with
        // offset 5, TAG is column 8 and STATE column 9.
        TurnArrBean entity = new TurnArrBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avgturn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TurnArrBean entity, int offset) {
        // Updates an existing instance from the row; NULL columns set the matching field back to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvgturn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TurnArrBean entity, long rowId) {
        // Copies the inserted row's rowid, which equals its _id, into the entity and returns it as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TurnArrBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TurnArrBean entity) {
        // The entity must not be null, since this calls getId without checking.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
