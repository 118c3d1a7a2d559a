/*
 * Maps GlucoseInfo objects to and from rows of the GLUCOSE_INFO SQLite table through greenDAO's
 * AbstractDao. AbstractDao runs inserts, loads and updates and calls the overrides here. One
 * column order, fixed by the Properties ordinals, is repeated in createTable, in both bindValues
 * overloads (1-based parameters) and in both readEntity methods (offset-based columns), so any
 * column change must touch all of them. On insert a null id leaves _id unbound and SQLite assigns
 * the row id. updateKeyAfterInsert then writes that id back to the entity, where getKey and hasKey
 * read it.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.GlucoseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GLUCOSE_INFO".
*/
public class GlucoseInfoDao extends AbstractDao<GlucoseInfo, Long> {

    /**
     * createTable and dropTable spell the table name as literals instead of using this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "GLUCOSE_INFO";

    /**
     * Properties of entity GlucoseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: the column read at offset plus ordinal, and the
         * statement parameter ordinal plus one. The last argument is the SQL column name, which is
         * "_id" for the primary key flagged true here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GlucoseId = new Property(1, String.class, "glucoseId", false, "GLUCOSE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property GlucoseData = new Property(3, String.class, "glucoseData", false, "GLUCOSE_DATA");
        public final static Property RecordeTime = new Property(4, String.class, "recordeTime", false, "RECORDE_TIME");
        public final static Property GlucoseTag = new Property(5, String.class, "glucoseTag", false, "GLUCOSE_TAG");
        public final static Property GlucoseResultContent = new Property(6, String.class, "glucoseResultContent", false, "GLUCOSE_RESULT_CONTENT");
        public final static Property GlucoseType = new Property(7, String.class, "glucoseType", false, "GLUCOSE_TYPE");
        public final static Property Isdel = new Property(8, String.class, "isdel", false, "ISDEL");
        public final static Property SportTag = new Property(9, String.class, "sportTag", false, "SPORT_TAG");
        /**
         * This is the only primitive property in the entity, so it has no null state. That is why
         * its column is REAL NOT NULL and why it is bound and read without a null check.
         */
        public final static Property GlucoseNgsp = new Property(10, float.class, "glucoseNgsp", false, "GLUCOSE_NGSP");
        public final static Property Uploadflag = new Property(11, String.class, "uploadflag", false, "UPLOADFLAG");
    }


    public GlucoseInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GlucoseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, the CREATE statement fails inside
        // execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column stands in for SQLite's rowid, so inserting NULL into _id
        // makes SQLite choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"GLUCOSE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GLUCOSE_ID\" TEXT," + // 1: glucoseId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"GLUCOSE_DATA\" TEXT," + // 3: glucoseData
                "\"RECORDE_TIME\" TEXT," + // 4: recordeTime
                "\"GLUCOSE_TAG\" TEXT," + // 5: glucoseTag
                "\"GLUCOSE_RESULT_CONTENT\" TEXT," + // 6: glucoseResultContent
                "\"GLUCOSE_TYPE\" TEXT," + // 7: glucoseType
                "\"ISDEL\" TEXT," + // 8: isdel
                "\"SPORT_TAG\" TEXT," + // 9: sportTag
                "\"GLUCOSE_NGSP\" REAL NOT NULL ," + // 10: glucoseNgsp
                "\"UPLOADFLAG\" TEXT);"); // 11: uploadflag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GLUCOSE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Each field goes to parameter ordinal+1; for example, glucoseNgsp (ordinal 10) goes to
     * parameter 11 and uploadflag (11) to 12. Null references are skipped rather than bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GlucoseInfo entity) {
        // Resets every parameter to NULL first, so on a reused statement a null field stores NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 NULL on insert lets SQLite assign the row id that is later passed to
        // updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String glucoseId = entity.getGlucoseId();
        if (glucoseId != null) {
            stmt.bindString(2, glucoseId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String glucoseData = entity.getGlucoseData();
        if (glucoseData != null) {
            stmt.bindString(4, glucoseData);
        }
 
        String recordeTime = entity.getRecordeTime();
        if (recordeTime != null) {
            stmt.bindString(5, recordeTime);
        }
 
        String glucoseTag = entity.getGlucoseTag();
        if (glucoseTag != null) {
            stmt.bindString(6, glucoseTag);
        }
 
        String glucoseResultContent = entity.getGlucoseResultContent();
        if (glucoseResultContent != null) {
            stmt.bindString(7, glucoseResultContent);
        }
 
        String glucoseType = entity.getGlucoseType();
        if (glucoseType != null) {
            stmt.bindString(8, glucoseType);
        }
 
        String isdel = entity.getIsdel();
        if (isdel != null) {
            stmt.bindString(9, isdel);
        }
 
        String sportTag = entity.getSportTag();
        if (sportTag != null) {
            stmt.bindString(10, sportTag);
        }
        stmt.bindDouble(11, entity.getGlucoseNgsp());
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(12, uploadflag);
        }
    }

    /**
     * Applies the same mapping to Android's SQLiteStatement; keep both overloads identical so rows
     * come out the same whichever statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GlucoseInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String glucoseId = entity.getGlucoseId();
        if (glucoseId != null) {
            stmt.bindString(2, glucoseId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String glucoseData = entity.getGlucoseData();
        if (glucoseData != null) {
            stmt.bindString(4, glucoseData);
        }
 
        String recordeTime = entity.getRecordeTime();
        if (recordeTime != null) {
            stmt.bindString(5, recordeTime);
        }
 
        String glucoseTag = entity.getGlucoseTag();
        if (glucoseTag != null) {
            stmt.bindString(6, glucoseTag);
        }
 
        String glucoseResultContent = entity.getGlucoseResultContent();
        if (glucoseResultContent != null) {
            stmt.bindString(7, glucoseResultContent);
        }
 
        String glucoseType = entity.getGlucoseType();
        if (glucoseType != null) {
            stmt.bindString(8, glucoseType);
        }
 
        String isdel = entity.getIsdel();
        if (isdel != null) {
            stmt.bindString(9, isdel);
        }
 
        String sportTag = entity.getSportTag();
        if (sportTag != null) {
            stmt.bindString(10, sportTag);
        }
        stmt.bindDouble(11, entity.getGlucoseNgsp());
 
        String uploadflag = entity.getUploadflag();
        if (uploadflag != null) {
            stmt.bindString(12, uploadflag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null instead of turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The offset lets these twelve columns start anywhere in the row, as in a join; with offset 3,
     * id is read from column 3 and uploadflag from column 14. glucoseNgsp skips the isNull check
     * because its column is NOT NULL.
     */
    @Override
    public GlucoseInfo readEntity(Cursor cursor, int offset) {
        GlucoseInfo entity = new GlucoseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // glucoseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // glucoseData
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recordeTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // glucoseTag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // glucoseResultContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // glucoseType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isdel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sportTag
            cursor.getFloat(offset + 10), // glucoseNgsp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // uploadflag
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same column mapping as the constructor-based
     * readEntity; the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, GlucoseInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGlucoseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGlucoseData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordeTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGlucoseTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGlucoseResultContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGlucoseType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsdel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSportTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGlucoseNgsp(cursor.getFloat(offset + 10));
        entity.setUploadflag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * Called after an insert with the row id SQLite produced; a new entity with a null id stored
     * as row 42 leaves here with id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(GlucoseInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GlucoseInfo entity) {
        // A null entity yields null, and a non-null entity may still yield null if it has no id
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GlucoseInfo entity) {
        // Unlike getKey, this has no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * Returning true allows AbstractDao to update and refresh entities of this type in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
