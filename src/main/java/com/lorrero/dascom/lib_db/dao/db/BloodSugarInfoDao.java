/*
 * Maps BloodSugarInfo objects to the BLOOD_SUGAR_INFO table through greenDAO's AbstractDao, keyed
 * by a nullable Long in _id. Alongside nullable String fields, three fields are primitives: userid
 * (int), data (float) and recordtime (long). These sit in NOT NULL columns and are always bound.
 * Properties, createTable, both bindValues overloads and both readEntity methods share one
 * ten-column order, and updateKeyAfterInsert stores the SQLite row id back on the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLOOD_SUGAR_INFO".
*/
public class BloodSugarInfoDao extends AbstractDao<BloodSugarInfo, Long> {

    public static final String TABLENAME = "BLOOD_SUGAR_INFO";

    /**
     * Properties of entity BloodSugarInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int property in an INTEGER NOT NULL column. It has no null state, so it is bound every
         * time and read without an isNull check.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property DataId = new Property(2, String.class, "dataId", false, "DATA_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        /**
         * float stored in a REAL column, which SQLite keeps as a double. Widening float to double
         * is exact, so getFloat returns the original value; for example, 5.6f is bound as
         * 5.599999904632568 and read back as 5.6f.
         */
        public final static Property Data = new Property(5, float.class, "data", false, "DATA");
        /**
         * long bound with bindLong at parameter 7 and read with getLong, so the full 64-bit range
         * round-trips unchanged.
         */
        public final static Property Recordtime = new Property(6, long.class, "recordtime", false, "RECORDTIME");
        public final static Property DateYM = new Property(7, String.class, "dateYM", false, "DATE_YM");
        public final static Property DateMD = new Property(8, String.class, "dateMD", false, "DATE_MD");
        public final static Property DateTime = new Property(9, String.class, "dateTime", false, "DATE_TIME");
    }


    public BloodSugarInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BloodSugarInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL constraints sit exactly on the three primitive columns, which bindValues
        // always binds, so inserts through this DAO always satisfy them.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_SUGAR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"DATA_ID\" TEXT," + // 2: dataId
                "\"TYPE\" TEXT," + // 3: type
                "\"TAG\" TEXT," + // 4: tag
                "\"DATA\" REAL NOT NULL ," + // 5: data
                "\"RECORDTIME\" INTEGER NOT NULL ," + // 6: recordtime
                "\"DATE_YM\" TEXT," + // 7: dateYM
                "\"DATE_MD\" TEXT," + // 8: dateMD
                "\"DATE_TIME\" TEXT);"); // 9: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_SUGAR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodSugarInfo entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL after clearBindings, letting SQLite assign the row id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a check because an int cannot be null. The int widens to long for
        // bindLong.
        stmt.bindLong(2, entity.getUserid());
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(3, dataId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        // bindDouble widens the float, and recordtime follows at parameter 7. Neither is checked,
        // since both are primitives.
        stmt.bindDouble(6, entity.getData());
        stmt.bindLong(7, entity.getRecordtime());
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(8, dateYM);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(9, dateMD);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(10, dateTime);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Parameters 2, 6 and
     * 7 must stay unconditional in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodSugarInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserid());
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(3, dataId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        stmt.bindDouble(6, entity.getData());
        stmt.bindLong(7, entity.getRecordtime());
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(8, dateYM);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(9, dateMD);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(10, dateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from ten columns starting at offset. The primitive columns skip isNull
     * because the schema forbids NULL in them; the String columns map NULL to null.
     */
    @Override
    public BloodSugarInfo readEntity(Cursor cursor, int offset) {
        BloodSugarInfo entity = new BloodSugarInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
            cursor.getFloat(offset + 5), // data
            cursor.getLong(offset + 6), // recordtime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dateYM
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dateMD
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // dateTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance field by field, with the same offsets and the same isNull
     * rule as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BloodSugarInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setDataId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData(cursor.getFloat(offset + 5));
        entity.setRecordtime(cursor.getLong(offset + 6));
        entity.setDateYM(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDateMD(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * Stores the row id that SQLite returns after an insert as the entity's key. _id aliases the
     * rowid, so the two are the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(BloodSugarInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodSugarInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey. True once an id is set.
     */
    @Override
    public boolean hasKey(BloodSugarInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
