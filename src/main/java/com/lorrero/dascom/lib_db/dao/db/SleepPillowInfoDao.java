/*
 * Maps SleepPillowInfo objects to the SLEEP_PILLOW_INFO table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues methods write an entity's twelve
 * fields into a statement. readEntity and readKey rebuild entities and keys from cursor rows. Most
 * fields are nullable text; one is a nullable Float stored as REAL, and two are primitive longs
 * kept in NOT NULL INTEGER columns. Property ordinals, table columns, cursor offsets and bind
 * indexes (ordinal plus one) all follow a single order that every method here repeats.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_PILLOW_INFO".
*/
public class SleepPillowInfoDao extends AbstractDao<SleepPillowInfo, Long> {

    public static final String TABLENAME = "SLEEP_PILLOW_INFO";

    /**
     * Properties of entity SleepPillowInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index; for example,
         * Nap has ordinal 11, is read from offset+11 and is bound at index 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateYM = new Property(1, String.class, "dateYM", false, "DATE_YM");
        public final static Property DateMD = new Property(2, String.class, "dateMD", false, "DATE_MD");
        public final static Property DateTime = new Property(3, String.class, "dateTime", false, "DATE_TIME");
        public final static Property SleepTime = new Property(4, String.class, "sleepTime", false, "SLEEP_TIME");
        /**
         * Boxed Float stored in a REAL column, so a missing value can be written as NULL and read
         * back as null.
         */
        public final static Property Data = new Property(5, Float.class, "data", false, "DATA");
        /**
         * Primitive long properties map to NOT NULL columns and are never null-checked when bound
         * or read.
         */
        public final static Property Recordtime = new Property(6, long.class, "recordtime", false, "RECORDTIME");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property UserId = new Property(8, long.class, "userId", false, "USER_ID");
        public final static Property Total_sleep_duration = new Property(9, String.class, "total_sleep_duration", false, "TOTAL_SLEEP_DURATION");
        public final static Property Long_sleep = new Property(10, String.class, "long_sleep", false, "LONG_SLEEP");
        public final static Property Nap = new Property(11, String.class, "nap", false, "NAP");
    }


    public SleepPillowInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SleepPillowInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an already existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_PILLOW_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE_YM\" TEXT," + // 1: dateYM
                "\"DATE_MD\" TEXT," + // 2: dateMD
                "\"DATE_TIME\" TEXT," + // 3: dateTime
                "\"SLEEP_TIME\" TEXT," + // 4: sleepTime
                "\"DATA\" REAL," + // 5: data
                "\"RECORDTIME\" INTEGER NOT NULL ," + // 6: recordtime
                "\"TYPE\" TEXT," + // 7: type
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"TOTAL_SLEEP_DURATION\" TEXT," + // 9: total_sleep_duration
                "\"LONG_SLEEP\" TEXT," + // 10: long_sleep
                "\"NAP\" TEXT);"); // 11: nap
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_PILLOW_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepPillowInfo entity) {
        // The reused statement keeps old bindings, so clearing first turns every field skipped
        // below into NULL instead of a value left from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid that
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(2, dateYM);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(3, dateMD);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(4, dateTime);
        }
 
        String sleepTime = entity.getSleepTime();
        if (sleepTime != null) {
            stmt.bindString(5, sleepTime);
        }
 
        Float data = entity.getData();
        // bindDouble widens the Float to double, and getFloat in readEntity narrows it again, so a
        // stored float reads back unchanged.
        if (data != null) {
            stmt.bindDouble(6, data);
        }
        // Bound unconditionally because recordtime is a primitive long and its column is NOT NULL;
        // userId at index 9 follows the same rule.
        stmt.bindLong(7, entity.getRecordtime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        stmt.bindLong(9, entity.getUserId());
 
        String total_sleep_duration = entity.getTotal_sleep_duration();
        if (total_sleep_duration != null) {
            stmt.bindString(10, total_sleep_duration);
        }
 
        String long_sleep = entity.getLong_sleep();
        if (long_sleep != null) {
            stmt.bindString(11, long_sleep);
        }
 
        String nap = entity.getNap();
        if (nap != null) {
            stmt.bindString(12, nap);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepPillowInfo entity) {
        // Same binding as the DatabaseStatement version above, on the platform SQLiteStatement;
        // both must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(2, dateYM);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(3, dateMD);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(4, dateTime);
        }
 
        String sleepTime = entity.getSleepTime();
        if (sleepTime != null) {
            stmt.bindString(5, sleepTime);
        }
 
        Float data = entity.getData();
        if (data != null) {
            stmt.bindDouble(6, data);
        }
        stmt.bindLong(7, entity.getRecordtime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
        stmt.bindLong(9, entity.getUserId());
 
        String total_sleep_duration = entity.getTotal_sleep_duration();
        if (total_sleep_duration != null) {
            stmt.bindString(10, total_sleep_duration);
        }
 
        String long_sleep = entity.getLong_sleep();
        if (long_sleep != null) {
            stmt.bindString(11, long_sleep);
        }
 
        String nap = entity.getNap();
        if (nap != null) {
            stmt.bindString(12, nap);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset+0 is the _id column; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepPillowInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns check isNull before reading, while the two NOT NULL long columns at
        // offsets 6 and 8 are read directly.
        SleepPillowInfo entity = new SleepPillowInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateYM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateMD
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sleepTime
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // data
            cursor.getLong(offset + 6), // recordtime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.getLong(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // total_sleep_duration
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // long_sleep
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // nap
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepPillowInfo entity, int offset) {
        // Refreshes an existing entity in place, with the same null handling as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateYM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateMD(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSleepTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setRecordtime(cursor.getLong(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.getLong(offset + 8));
        entity.setTotal_sleep_duration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLong_sleep(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepPillowInfo entity, long rowId) {
        // Writes the generated rowid into the entity; the first insert with a null id into an
        // empty table, for example, sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepPillowInfo entity) {
        // Null entity gives null; otherwise the id, which stays null until the row exists.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepPillowInfo entity) {
        // True only when an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed answer telling AbstractDao this entity type can be updated.
        return true;
    }
    
}
