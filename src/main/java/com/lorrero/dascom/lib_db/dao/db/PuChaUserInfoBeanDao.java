/*
 * Maps PuChaUserInfoBean objects to the PU_CHA_USER_INFO_BEAN table for greenDAO's AbstractDao.
 * The table has a nullable id key, three NOT NULL int columns (userId, toUserId, type) and five
 * nullable TEXT columns. The Properties ordinals set the column order in createTable, the
 * statement parameter (ordinal+1) and the cursor column (offset+ordinal). After an insert, the row
 * id is copied into id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PU_CHA_USER_INFO_BEAN".
*/
public class PuChaUserInfoBeanDao extends AbstractDao<PuChaUserInfoBean, Long> {

    public static final String TABLENAME = "PU_CHA_USER_INFO_BEAN";

    /**
     * Properties of entity PuChaUserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The field is id but the column is _id; queries built from Properties use the column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId, toUserId and type are int properties, so they map to NOT NULL INTEGER columns
         * and are never null.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ToUserId = new Property(2, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * censusNum through scanTime are nullable strings. scanTime is TEXT, so any ordering on it
         * compares strings.
         */
        public final static Property CensusNum = new Property(4, String.class, "censusNum", false, "CENSUS_NUM");
        public final static Property HeadUrl = new Property(5, String.class, "headUrl", false, "HEAD_URL");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property NickName = new Property(7, String.class, "nickName", false, "NICK_NAME");
        public final static Property ScanTime = new Property(8, String.class, "scanTime", false, "SCAN_TIME");
    }


    public PuChaUserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PuChaUserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated create do nothing; false makes it fail with an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY lets SQLite assign the key when NULL is inserted. The column
        // order must match the ordinals, because binding is positional.
        db.execSQL("CREATE TABLE " + constraint + "\"PU_CHA_USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 2: toUserId
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CENSUS_NUM\" TEXT," + // 4: censusNum
                "\"HEAD_URL\" TEXT," + // 5: headUrl
                "\"USER_NAME\" TEXT," + // 6: userName
                "\"NICK_NAME\" TEXT," + // 7: nickName
                "\"SCAN_TIME\" TEXT);"); // 8: scanTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PU_CHA_USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PuChaUserInfoBean entity) {
        // Clearing first means fields that are not bound below become NULL rather than keeping the
        // previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so an insert lets SQLite pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int fields are bound unconditionally, to parameters 2, 3 and 4, matching their
        // NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getToUserId());
        stmt.bindLong(4, entity.getType());
 
        // Strings are bound only when non-null: censusNum (ordinal 4) goes to parameter 5, and
        // scanTime (ordinal 8) goes to parameter 9.
        String censusNum = entity.getCensusNum();
        if (censusNum != null) {
            stmt.bindString(5, censusNum);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(9, scanTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PuChaUserInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getToUserId());
        stmt.bindLong(4, entity.getType());
 
        String censusNum = entity.getCensusNum();
        if (censusNum != null) {
            stmt.bindString(5, censusNum);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(8, nickName);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(9, scanTime);
        }
    }

    /**
     * Reads only the key at column offset and returns null for a NULL _id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads property N from column offset+N. With offset 0, type is column 3 and headUrl is column
     * 5. Only id and the string columns pass through isNull, because the int columns are NOT NULL.
     */
    @Override
    public PuChaUserInfoBean readEntity(Cursor cursor, int offset) {
        PuChaUserInfoBean entity = new PuChaUserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // toUserId
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // censusNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // scanTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity from the row in place, in the same column order.
     */
    @Override
    public void readEntity(Cursor cursor, PuChaUserInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setToUserId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setCensusNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNickName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScanTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Writes the row id that SQLite assigned into id so the entity can later be updated or deleted
     * by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PuChaUserInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(PuChaUserInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null here. Returns true only once id is set.
     */
    @Override
    public boolean hasKey(PuChaUserInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows by their key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
