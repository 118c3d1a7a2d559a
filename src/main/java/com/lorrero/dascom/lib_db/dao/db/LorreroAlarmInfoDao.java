/*
 * Maps LorreroAlarmInfo objects to LORRERO_ALARM_INFO, a table with an integer key and six
 * nullable TEXT columns. All six non-key fields are stored and read back as strings with no
 * conversion. Writing goes through the bindValues pair, and reading goes through readEntity, which
 * fills a fresh instance through setters rather than a constructor.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.LorreroAlarmInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LORRERO_ALARM_INFO".
*/
public class LorreroAlarmInfoDao extends AbstractDao<LorreroAlarmInfo, Long> {

    public static final String TABLENAME = "LORRERO_ALARM_INFO";

    /**
     * Properties of entity LorreroAlarmInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order is the column order in CREATE TABLE, the cursor offset in readEntity and,
         * plus one, the parameter index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Alarmid = new Property(2, String.class, "alarmid", false, "ALARMID");
        public final static Property Repeat = new Property(3, String.class, "repeat", false, "REPEAT");
        public final static Property Alarmtime = new Property(4, String.class, "alarmtime", false, "ALARMTIME");
        public final static Property Isopen = new Property(5, String.class, "isopen", false, "ISOPEN");
        public final static Property Alarmname = new Property(6, String.class, "alarmname", false, "ALARMNAME");
    }


    public LorreroAlarmInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LorreroAlarmInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL, so a row may hold NULL in every field but the key; without
        // AUTOINCREMENT a deleted highest id can be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"LORRERO_ALARM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"ALARMID\" TEXT," + // 2: alarmid
                "\"REPEAT\" TEXT," + // 3: repeat
                "\"ALARMTIME\" TEXT," + // 4: alarmtime
                "\"ISOPEN\" TEXT," + // 5: isopen
                "\"ALARMNAME\" TEXT);"); // 6: alarmname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LORRERO_ALARM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LorreroAlarmInfo entity) {
        // Clearing first means any null field below stays NULL instead of keeping the previous
        // entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Null strings are skipped rather than bound, so the column receives NULL.
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String alarmid = entity.getAlarmid();
        if (alarmid != null) {
            // Parameter indexes follow the ordinals plus one: alarmid, ordinal 2, goes to
            // parameter 3.
            stmt.bindString(3, alarmid);
        }
 
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(4, repeat);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(5, alarmtime);
        }
 
        String isopen = entity.getIsopen();
        if (isopen != null) {
            stmt.bindString(6, isopen);
        }
 
        String alarmname = entity.getAlarmname();
        if (alarmname != null) {
            stmt.bindString(7, alarmname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LorreroAlarmInfo entity) {
        // Mirrors the DatabaseStatement overload; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String alarmid = entity.getAlarmid();
        if (alarmid != null) {
            stmt.bindString(3, alarmid);
        }
 
        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(4, repeat);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(5, alarmtime);
        }
 
        String isopen = entity.getIsopen();
        if (isopen != null) {
            stmt.bindString(6, isopen);
        }
 
        String alarmname = entity.getAlarmname();
        if (alarmname != null) {
            stmt.bindString(7, alarmname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LorreroAlarmInfo readEntity(Cursor cursor, int offset) {
        // Creates the instance with the no-argument constructor and delegates to the in-place
        // readEntity, so the column reading lives in one method.
        LorreroAlarmInfo entity = new LorreroAlarmInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LorreroAlarmInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each string column is checked with isNull so a NULL stays null on the entity.
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarmid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRepeat(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlarmtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsopen(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlarmname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LorreroAlarmInfo entity, long rowId) {
        // Stores the generated key on the entity after insert and returns it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LorreroAlarmInfo entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LorreroAlarmInfo entity) {
        // Requires a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which the base class takes as permission to write into these entities, such
        // as setting the key after insert.
        return true;
    }
    
}
