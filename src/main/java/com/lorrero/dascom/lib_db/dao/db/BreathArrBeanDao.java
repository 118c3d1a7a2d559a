/*
 * Maps BreathArrBean objects to the five-column BREATH_ARR_BEAN table through greenDAO's
 * AbstractDao. The key is a nullable Long in _id, and the four other fields are nullable Strings
 * in TEXT columns. Each field is bound only when set and read back as null when its column is
 * NULL. createTable, Properties, both bindValues overloads and both readEntity methods must keep
 * the same order, and updateKeyAfterInsert copies the row id SQLite assigns into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.BreathArrBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BREATH_ARR_BEAN".
*/
public class BreathArrBeanDao extends AbstractDao<BreathArrBean, Long> {

    /**
     * createTable and dropTable repeat this name literally rather than using the constant.
     */
    public static final String TABLENAME = "BREATH_ARR_BEAN";

    /**
     * Properties of entity BreathArrBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Ordinals 1 to 4 map to bind parameters 2 to 5 and to
         * cursor columns offset + 1 to offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rate = new Property(1, String.class, "rate", false, "RATE");
        public final static Property Avgbreath = new Property(2, String.class, "avgbreath", false, "AVGBREATH");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
    }


    public BreathArrBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BreathArrBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call be repeated without error once the table exists. Without it,
        // a second call throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BREATH_ARR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RATE\" TEXT," + // 1: rate
                "\"AVGBREATH\" TEXT," + // 2: avgbreath
                "\"TAG\" TEXT," + // 3: tag
                "\"STATE\" TEXT);"); // 4: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BREATH_ARR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BreathArrBean entity) {
        // Clearing leaves every unbound parameter NULL; this is how null fields and a null id
        // reach the row.
        stmt.clearBindings();
 
        // With id null, _id receives NULL and SQLite chooses the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String avgbreath = entity.getAvgbreath();
        if (avgbreath != null) {
            stmt.bindString(3, avgbreath);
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

    /**
     * Same positions as the DatabaseStatement overload, for Android's SQLiteStatement. Change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BreathArrBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String avgbreath = entity.getAvgbreath();
        if (avgbreath != null) {
            stmt.bindString(3, avgbreath);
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

    /**
     * A NULL key column yields null, not a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads five columns starting at offset into a new entity, turning SQL NULL into null.
     */
    @Override
    public BreathArrBean readEntity(Cursor cursor, int offset) {
        BreathArrBean entity = new BreathArrBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avgbreath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // state
        );
        return entity;
    }
     
    /**
     * Overwrites all five fields of an existing entity, including setting fields to null where the
     * row has NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BreathArrBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvgbreath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Writes the insert's row id into the entity as its key and returns it.
     */
    @Override
    protected final Long updateKeyAfterInsert(BreathArrBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BreathArrBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, whereas getKey accepts null.
     */
    @Override
    public boolean hasKey(BreathArrBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
