/*
 * Maps TemperatureInfo objects to rows of the TEMPERATURE_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Schema setup goes through createTable and dropTable. When a row
 * is written, the base class hands the entity to bindValues; when rows are loaded, readKey and
 * readEntity rebuild the key or the entity from a cursor. After an insert, updateKeyAfterInsert
 * copies the rowid SQLite assigned back into the entity. USER_ID, RECORD_TIME, TEMPERATURE and
 * UPLOAD_FLAG are all stored as nullable text, and a null field round-trips as SQL NULL.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.TemperatureInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPERATURE_INFO".
*/
public class TemperatureInfoDao extends AbstractDao<TemperatureInfo, Long> {

    /**
     * The name quoted in createTable and dropTable has to stay equal to this constant.
     */
    public static final String TABLENAME = "TEMPERATURE_INFO";

    /**
     * Properties of entity TemperatureInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property RecordTime = new Property(2, String.class, "recordTime", false, "RECORD_TIME");
        /**
         * Temperature is declared as String, so the column holds text and queries on it compare
         * text rather than numbers.
         */
        public final static Property Temperature = new Property(3, String.class, "temperature", false, "TEMPERATURE");
        public final static Property UploadFlag = new Property(4, String.class, "uploadFlag", false, "UPLOAD_FLAG");
    }


    public TemperatureInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TemperatureInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional prefix lets the same call run against a database that already has the table
        // without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the ordinals in Properties, the cursor offsets in readEntity and,
        // plus one, the bind indexes in bindValues; reordering one without the others misplaces
        // values.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"RECORD_TIME\" TEXT," + // 2: recordTime
                "\"TEMPERATURE\" TEXT," + // 3: temperature
                "\"UPLOAD_FLAG\" TEXT);"); // 4: uploadFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureInfo entity) {
        // Clearing first matters because the statement is reused: an unbound parameter then means
        // NULL, which is how each null field below is stored.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound lets SQLite assign the INTEGER PRIMARY KEY on insert.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(3, recordTime);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(4, temperature);
        }
 
        String uploadFlag = entity.getUploadFlag();
        if (uploadFlag != null) {
            stmt.bindString(5, uploadFlag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureInfo entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same index for each field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(3, recordTime);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(4, temperature);
        }
 
        String uploadFlag = entity.getUploadFlag();
        if (uploadFlag != null) {
            stmt.bindString(5, uploadFlag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, giving null for a NULL key, without building an
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TemperatureInfo readEntity(Cursor cursor, int offset) {
        // Fields are read at offset + ordinal, so with offset 0 UPLOAD_FLAG comes from column 4; a
        // NULL column gives a null field, not an empty string.
        TemperatureInfo entity = new TemperatureInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recordTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // temperature
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // uploadFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemperatureInfo entity, int offset) {
        // Refreshes an existing instance in place, resetting a field to null whenever its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemperature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUploadFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TemperatureInfo entity, long rowId) {
        // rowId from the insert equals the new _id, since that column aliases the SQLite rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TemperatureInfo entity) {
        // Returns null both for a null entity and for an entity not yet given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemperatureInfo entity) {
        // No null check on the entity here, so callers must pass a non-null instance.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
