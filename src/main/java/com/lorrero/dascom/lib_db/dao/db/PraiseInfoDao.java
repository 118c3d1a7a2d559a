/*
 * Maps PraiseInfo objects to the PRAISE_INFO table for greenDAO's AbstractDao, with all five
 * fields nullable. It also serves the praiseList relation of ConmmentsInfo by selecting rows whose
 * PRAISE_ID equals a given value. Binding and reading follow the Properties ordinals: statement
 * parameter ordinal+1 and cursor column offset+ordinal. The relation query is built once, shared
 * by every caller of this DAO instance, and taken per thread before its parameter is set.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.PraiseInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PRAISE_INFO".
*/
public class PraiseInfoDao extends AbstractDao<PraiseInfo, Long> {

    public static final String TABLENAME = "PRAISE_INFO";

    /**
     * Properties of entity PraiseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PRAISE_ID holds the value that _queryConmmentsInfo_PraiseList filters on. In createTable
         * it is a plain nullable INTEGER with no NOT NULL or foreign-key constraint.
         */
        public final static Property PraiseId = new Property(1, Long.class, "praiseId", false, "PRAISE_ID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Ucavatar = new Property(3, String.class, "ucavatar", false, "UCAVATAR");
        public final static Property Userid = new Property(4, String.class, "userid", false, "USERID");
    }

    /**
     * Cached relation query, null until the first call of _queryConmmentsInfo_PraiseList and
     * assigned only inside that method's synchronized block.
     */
    private Query<PraiseInfo> conmmentsInfo_PraiseListQuery;

    public PraiseInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PraiseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true an existing table is left untouched; when false a second create
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint; every other column accepts NULL, which matches the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRAISE_ID\" INTEGER," + // 1: praiseId
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"UCAVATAR\" TEXT," + // 3: ucavatar
                "\"USERID\" TEXT);"); // 4: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseInfo entity) {
        // Statements are reused, so clearing stops a null field from inheriting the previous
        // entity's value; it becomes NULL instead.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // praiseId is a boxed Long, so unlike a primitive it is bound only when non-null.
        Long praiseId = entity.getPraiseId();
        if (praiseId != null) {
            stmt.bindLong(2, praiseId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(4, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long praiseId = entity.getPraiseId();
        if (praiseId != null) {
            stmt.bindLong(2, praiseId);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(4, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads property N from column offset+N. With offset 0, userid is column 4. Each column passes
     * through isNull because any of them may be NULL.
     */
    @Override
    public PraiseInfo readEntity(Cursor cursor, int offset) {
        PraiseInfo entity = new PraiseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // praiseId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ucavatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userid
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity from the row using the same positions as the constructing
     * overload.
     */
    @Override
    public void readEntity(Cursor cursor, PraiseInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPraiseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUcavatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Writes SQLite's row id into id after an insert so the entity can be updated or deleted by
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PraiseInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PraiseInfo entity) {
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
    public boolean hasKey(PraiseInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "praiseList" to-many relationship of ConmmentsInfo. */
    public List<PraiseInfo> _queryConmmentsInfo_PraiseList(Long praiseId) {
        // Locking on the DAO means only one thread builds the query, and all later callers reuse
        // the same cached instance.
        synchronized (this) {
            if (conmmentsInfo_PraiseListQuery == null) {
                QueryBuilder<PraiseInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves the placeholder at parameter index 0. The real value is
                // supplied on each call by setParameter, so one built query serves any praiseId.
                queryBuilder.where(Properties.PraiseId.eq(null));
                conmmentsInfo_PraiseListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy, so setting the parameter here
        // cannot change the value another thread is about to run with.
        Query<PraiseInfo> query = conmmentsInfo_PraiseListQuery.forCurrentThread();
        query.setParameter(0, praiseId);
        // Returns all rows whose PRAISE_ID equals praiseId, or an empty list when none match.
        return query.list();
    }

}
