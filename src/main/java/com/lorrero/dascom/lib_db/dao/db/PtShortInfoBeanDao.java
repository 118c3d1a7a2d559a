/*
 * Maps PtShortInfoBean objects to the PT_SHORT_INFO_BEAN table for greenDAO's AbstractDao. The
 * table has a nullable id key and four nullable TEXT columns. The Properties ordinals set the
 * column order in createTable, the statement parameter (ordinal+1) in bindValues and the cursor
 * column (offset+ordinal) in readEntity. The row id from an insert is copied back into id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.PtShortInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PT_SHORT_INFO_BEAN".
*/
public class PtShortInfoBeanDao extends AbstractDao<PtShortInfoBean, Long> {

    public static final String TABLENAME = "PT_SHORT_INFO_BEAN";

    /**
     * Properties of entity PtShortInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The field is id but the column is _id; queries built from Properties.Id use the column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * startTime and endTime are stored as TEXT, so ordering or range conditions on them
         * compare strings, not numbers or dates.
         */
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, String.class, "endTime", false, "END_TIME");
        /**
         * avgheart and avgbreath are also strings, kept exactly as given; any numeric use has to
         * parse them.
         */
        public final static Property Avgheart = new Property(3, String.class, "avgheart", false, "AVGHEART");
        public final static Property Avgbreath = new Property(4, String.class, "avgbreath", false, "AVGBREATH");
    }


    public PtShortInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PtShortInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left alone; false makes a
        // repeated create fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because inserts bind by position.
        db.execSQL("CREATE TABLE " + constraint + "\"PT_SHORT_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"END_TIME\" TEXT," + // 2: endTime
                "\"AVGHEART\" TEXT," + // 3: avgheart
                "\"AVGBREATH\" TEXT);"); // 4: avgbreath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PT_SHORT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PtShortInfoBean entity) {
        // Clearing first keeps a null field from carrying over the previous entity's binding; it
        // becomes NULL instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite allocates the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every non-key field is a String and is bound only when non-null. For example, avgbreath
        // (ordinal 4) goes to parameter 5.
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
 
        String avgheart = entity.getAvgheart();
        if (avgheart != null) {
            stmt.bindString(4, avgheart);
        }
 
        String avgbreath = entity.getAvgbreath();
        if (avgbreath != null) {
            stmt.bindString(5, avgbreath);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PtShortInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(3, endTime);
        }
 
        String avgheart = entity.getAvgheart();
        if (avgheart != null) {
            stmt.bindString(4, avgheart);
        }
 
        String avgbreath = entity.getAvgbreath();
        if (avgbreath != null) {
            stmt.bindString(5, avgbreath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads property N from column offset+N. With offset 0, endTime is column 2. Every column
     * passes through isNull because all of them are nullable.
     */
    @Override
    public PtShortInfoBean readEntity(Cursor cursor, int offset) {
        PtShortInfoBean entity = new PtShortInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // endTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avgheart
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // avgbreath
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity from the row in place, using the same positions.
     */
    @Override
    public void readEntity(Cursor cursor, PtShortInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvgheart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvgbreath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Stores the row id that SQLite assigned into id so later updates and deletes can find the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PtShortInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PtShortInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here. Returns true only once id has been set.
     */
    @Override
    public boolean hasKey(PtShortInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
