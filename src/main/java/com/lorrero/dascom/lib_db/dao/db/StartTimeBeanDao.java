/*
 * Maps StartTimeBean objects to rows of the START_TIME_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The base class
 * calls bindValues to fill an insert or update statement, readKey and readEntity to turn a cursor
 * row back into a key or an entity, and updateKeyAfterInsert to store the assigned rowid. All of
 * them share one column order: _id, VAL, TIMESTAMP, STATE, TAG.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.StartTimeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "START_TIME_BEAN".
*/
public class StartTimeBeanDao extends AbstractDao<StartTimeBean, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out by hand.
     */
    public static final String TABLENAME = "START_TIME_BEAN";

    /**
     * Properties of entity StartTimeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used throughout this class: Id is read at
         * cursor offset + 0 and bound at index 1, and Tag at offset + 4 and index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Val = new Property(1, String.class, "val", false, "VAL");
        public final static Property Timestamp = new Property(2, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
    }


    public StartTimeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StartTimeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns one when an
        // insert stores NULL there; the other four columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"START_TIME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VAL\" TEXT," + // 1: val
                "\"TIMESTAMP\" TEXT," + // 2: timestamp
                "\"STATE\" TEXT," + // 3: state
                "\"TAG\" TEXT);"); // 4: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_TIME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartTimeBean entity) {
        // Statements are reused across entities, so earlier bindings are cleared first; a field
        // skipped below because it is null is then written as SQL NULL, not the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite picks a new rowid, which updateKeyAfterInsert
            // then writes into the entity.
            stmt.bindLong(1, id);
        }
 
        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(2, val);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(3, timestamp);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StartTimeBean entity) {
        // Same binding for a raw Android SQLiteStatement; keep it in step with the
        // DatabaseStatement overload so both write paths store identical rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(2, val);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(3, timestamp);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StartTimeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's five columns start in the cursor; with offset 3, VAL comes
        // from column 4 and TAG from column 7, and each NULL column becomes a null field.
        StartTimeBean entity = new StartTimeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // val
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StartTimeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StartTimeBean entity, long rowId) {
        // Because _id aliases the rowid, the rowId returned by the insert is also the stored
        // primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StartTimeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StartTimeBean entity) {
        // Unlike getKey, this has no null check, so the entity must not be null; a null id means
        // greenDAO treats the entity as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
