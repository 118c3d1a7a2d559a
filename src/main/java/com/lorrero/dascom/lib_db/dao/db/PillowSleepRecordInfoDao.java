/*
 * Maps PillowSleepRecordInfo objects to the PILLOW_SLEEP_RECORD_INFO table for greenDAO's
 * AbstractDao. The table has three columns: a nullable id key and NOT NULL userid and recordtime.
 * The Properties ordinals, the column order in createTable, the bind index (ordinal+1) and the
 * cursor column (offset+ordinal) all follow one order. After an insert, the row id is copied back
 * into id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.PillowSleepRecordInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PILLOW_SLEEP_RECORD_INFO".
*/
public class PillowSleepRecordInfoDao extends AbstractDao<PillowSleepRecordInfo, Long> {

    public static final String TABLENAME = "PILLOW_SLEEP_RECORD_INFO";

    /**
     * Properties of entity PillowSleepRecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The entity field is named id but the column is _id; queries built from Properties.Id use
         * the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        /**
         * recordtime is a long, bound with bindLong and read with getLong, so the full 64-bit
         * value is kept.
         */
        public final static Property Recordtime = new Property(2, long.class, "recordtime", false, "RECORDTIME");
    }


    public PillowSleepRecordInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PillowSleepRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is harmless
        // on an existing table; with false it fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY lets SQLite allocate the key when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"PILLOW_SLEEP_RECORD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"RECORDTIME\" INTEGER NOT NULL );"); // 2: recordtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PILLOW_SLEEP_RECORD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PillowSleepRecordInfo entity) {
        // Clearing first means an entity with a null id leaves parameter 1 NULL, even if the
        // statement last held another entity's id, so SQLite assigns a fresh key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
        // recordtime has ordinal 2, so it binds to parameter 3.
        stmt.bindLong(3, entity.getRecordtime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PillowSleepRecordInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getRecordtime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * With offset 0, id, userid and recordtime come from columns 0, 1 and 2. Only id is checked
     * for NULL, because the other two columns are NOT NULL.
     */
    @Override
    public PillowSleepRecordInfo readEntity(Cursor cursor, int offset) {
        PillowSleepRecordInfo entity = new PillowSleepRecordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userid
            cursor.getLong(offset + 2) // recordtime
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the row in place, using the same column positions.
     */
    @Override
    public void readEntity(Cursor cursor, PillowSleepRecordInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setRecordtime(cursor.getLong(offset + 2));
     }
    
    /**
     * Copies the row id of the new row into id so later updates and deletes can find it.
     */
    @Override
    protected final Long updateKeyAfterInsert(PillowSleepRecordInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PillowSleepRecordInfo entity) {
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
    public boolean hasKey(PillowSleepRecordInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
