/*
 * Maps ConmmentsInfo objects to rows of the CONMMENTS_INFO table for greenDAO, which calls
 * bindValues to write an entity and readKey or readEntity to build one from a cursor row. The
 * three columns keep one fixed order across the Properties ordinals, the CREATE TABLE text, the
 * 1-based bind indices and the 0-based cursor offsets, so a column added or moved must change in
 * all four together. Entities get the DaoSession in attachEntity. _queryFriendCircleInfo_Comments
 * lists the rows whose COMMENTS_ID equals a given value, for the comments relation of
 * FriendCircleInfo.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ConmmentsInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CONMMENTS_INFO".
*/
public class ConmmentsInfoDao extends AbstractDao<ConmmentsInfo, Long> {

    public static final String TABLENAME = "CONMMENTS_INFO";

    /**
     * Properties of entity ConmmentsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key in the "_id" column; as a nullable Long it lets a new entity have
         * no key until an insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CommentsId = new Property(1, Long.class, "commentsId", false, "COMMENTS_ID");
        public final static Property Ispraise = new Property(2, String.class, "ispraise", false, "ISPRAISE");
    }

    /**
     * Kept so attachEntity can hand it to each entity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built lazily once under this DAO's lock and then reused; each call takes its own per-thread
     * copy of it.
     */
    private Query<ConmmentsInfo> friendCircleInfo_CommentsQuery;

    public ConmmentsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ConmmentsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONMMENTS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMMENTS_ID\" INTEGER," + // 1: commentsId
                "\"ISPRAISE\" TEXT);"); // 2: ispraise
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONMMENTS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConmmentsInfo entity) {
        // Clears the previous entity's values, so a null field leaves its parameter unbound, and
        // SQLite writes an unbound parameter as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based and one above each Properties ordinal: id goes to 1,
            // commentsId to 2 and ispraise to 3.
            stmt.bindLong(1, id);
        }
 
        Long commentsId = entity.getCommentsId();
        if (commentsId != null) {
            stmt.bindLong(2, commentsId);
        }
 
        String ispraise = entity.getIspraise();
        if (ispraise != null) {
            stmt.bindString(3, ispraise);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConmmentsInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long commentsId = entity.getCommentsId();
        if (commentsId != null) {
            stmt.bindLong(2, commentsId);
        }
 
        String ispraise = entity.getIspraise();
        if (ispraise != null) {
            stmt.bindString(3, ispraise);
        }
    }

    @Override
    protected final void attachEntity(ConmmentsInfo entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs to resolve its relations on its own once it is
        // loaded or inserted.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3, for
        // example, id is read from column 3 and ispraise from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConmmentsInfo readEntity(Cursor cursor, int offset) {
        ConmmentsInfo entity = new ConmmentsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // commentsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ispraise
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConmmentsInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommentsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIspraise(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConmmentsInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id of the new row is the key, and it is
        // copied back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConmmentsInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConmmentsInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "comments" to-many relationship of FriendCircleInfo. */
    public List<ConmmentsInfo> _queryFriendCircleInfo_Comments(Long commentsId) {
        synchronized (this) {
            if (friendCircleInfo_CommentsQuery == null) {
                QueryBuilder<ConmmentsInfo> queryBuilder = queryBuilder();
                // eq(null) only sets up a placeholder parameter; the real value is set on every
                // call by setParameter(0, ...).
                queryBuilder.where(Properties.CommentsId.eq(null));
                friendCircleInfo_CommentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query whose parameters this thread can set without disturbing
        // other threads that use the shared query.
        Query<ConmmentsInfo> query = friendCircleInfo_CommentsQuery.forCurrentThread();
        query.setParameter(0, commentsId);
        return query.list();
    }

}
