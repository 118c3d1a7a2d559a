/*
 * Maps SleepPtShortDataDetailBean objects to the SLEEP_PT_SHORT_DATA_DETAIL_BEAN table for
 * greenDAO's AbstractDao; the table has only the _id column. Binding writes just the id, and
 * reading builds the entity from column offset+0. An insert with no id receives SQLite's new rowid
 * through updateKeyAfterInsert.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_PT_SHORT_DATA_DETAIL_BEAN".
*/
public class SleepPtShortDataDetailBeanDao extends AbstractDao<SleepPtShortDataDetailBean, Long> {

    public static final String TABLENAME = "SLEEP_PT_SHORT_DATA_DETAIL_BEAN";

    /**
     * Properties of entity SleepPtShortDataDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property: ordinal 0, primary key, column _id, bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public SleepPtShortDataDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepPtShortDataDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A single INTEGER PRIMARY KEY column, so each row is just its rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_PT_SHORT_DATA_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_PT_SHORT_DATA_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepPtShortDataDetailBean entity) {
        // Clearing stops a reused statement from keeping the previous entity's id when this one
        // has none.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id nothing is bound, so an insert adds a row with a fresh rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepPtShortDataDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0; NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepPtShortDataDetailBean readEntity(Cursor cursor, int offset) {
        // The constructor takes only the id, read from offset+0 with NULL mapped to null.
        SleepPtShortDataDetailBean entity = new SleepPtShortDataDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepPtShortDataDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepPtShortDataDetailBean entity, long rowId) {
        // Copies the generated rowid into the entity; the first insert into an empty table, for
        // example, sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepPtShortDataDetailBean entity) {
        // Null entity gives null; otherwise the possibly null id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepPtShortDataDetailBean entity) {
        // True only when an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
