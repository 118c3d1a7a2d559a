/*
 * Maps FeedInfo objects to the FEED_INFO table, storing a list of image strings as one text column
 * through a StringConverter, plus a FEED_ID column that groups rows under a parent id. Schema
 * methods create and drop the table. The bindValues pair writes an entity into a statement at bind
 * index = column ordinal + 1, and the readEntity pair rebuilds entities from a cursor starting at
 * a given offset. _queryFriendCircleInfo_FeedInfos builds one cached query on first use, reruns it
 * on each call with a new FEED_ID, and gives each calling thread its own copy of that query.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.FeedInfo;
import com.lorrero.dascom.lib_db.entity.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "FEED_INFO".
*/
public class FeedInfoDao extends AbstractDao<FeedInfo, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell it out rather than
     * using this constant.
     */
    public static final String TABLENAME = "FEED_INFO";

    /**
     * Properties of entity FeedInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix the column order used by the bind and read methods; only Id is
         * marked as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, Long.class, "feedId", false, "FEED_ID");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property ModelReturn = new Property(3, String.class, "modelReturn", false, "MODEL_RETURN");
        public final static Property Picurl = new Property(4, String.class, "picurl", false, "PICURL");
        /**
         * Typed as String because the list is stored as a single converted text value. A query on
         * this property therefore compares against that stored string, not against individual list
         * elements.
         */
        public final static Property ImageList = new Property(5, String.class, "imageList", false, "IMAGE_LIST");
        public final static Property Articaltitle = new Property(6, String.class, "articaltitle", false, "ARTICALTITLE");
    }

    /**
     * Used in both directions: convertToDatabaseValue when binding parameter 6 and
     * convertToEntityProperty when reading cursor position offset + 5. A saved list only reads
     * back the same if the two conversions undo each other.
     */
    private final StringConverter imageListConverter = new StringConverter();
    /**
     * Null until _queryFriendCircleInfo_FeedInfos first runs, then reused by every later call; the
     * null check and build happen under a lock on this DAO.
     */
    private Query<FeedInfo> friendCircleInfo_FeedInfosQuery;

    public FeedInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FeedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated call into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID is a plain INTEGER column with no constraint tying it to another table. "_id" as
        // INTEGER PRIMARY KEY is the rowid that SQLite assigns when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FEED_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" INTEGER," + // 1: feedId
                "\"DESC\" TEXT," + // 2: desc
                "\"MODEL_RETURN\" TEXT," + // 3: modelReturn
                "\"PICURL\" TEXT," + // 4: picurl
                "\"IMAGE_LIST\" TEXT," + // 5: imageList
                "\"ARTICALTITLE\" TEXT);"); // 6: articaltitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEED_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedInfo entity) {
        // Clears values left from the previous use of a reused statement, so that fields skipped
        // below as null are stored as NULL rather than as stale data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedId = entity.getFeedId();
        if (feedId != null) {
            // A null feedId leaves parameter 2 unbound and FEED_ID stored as NULL. An equality
            // match on FEED_ID in SQL never selects such a row.
            stmt.bindLong(2, feedId);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String modelReturn = entity.getModelReturn();
        if (modelReturn != null) {
            stmt.bindString(4, modelReturn);
        }
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(5, picurl);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            // Only a non-null list reaches the converter. A null list leaves column 6 NULL, which
            // readEntity maps back to null without calling the converter.
            stmt.bindString(6, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        String articaltitle = entity.getArticaltitle();
        if (articaltitle != null) {
            stmt.bindString(7, articaltitle);
        }
    }

    /**
     * Same bindings at the same indices as the DatabaseStatement overload, for the plain Android
     * statement type; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(2, feedId);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String modelReturn = entity.getModelReturn();
        if (modelReturn != null) {
            stmt.bindString(4, modelReturn);
        }
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(5, picurl);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(6, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        String articaltitle = entity.getArticaltitle();
        if (articaltitle != null) {
            stmt.bindString(7, articaltitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at the start of this entity's columns, which begin at offset in a
        // possibly wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FeedInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. Position 5 passes through the converter only when
        // it is not NULL, so the converter never receives a null string from here.
        FeedInfo entity = new FeedInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelReturn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picurl
            cursor.isNull(offset + 5) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 5)), // imageList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // articaltitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FeedInfo entity, int offset) {
        // Refreshes an existing instance in place using the same positions and the same
        // NULL-to-null rule as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelReturn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicurl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageList(cursor.isNull(offset + 5) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setArticaltitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FeedInfo entity, long rowId) {
        // Example: inserting with no id, SQLite returns rowId 40; the entity's id is set to 40 and
        // 40 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FeedInfo entity) {
        // Null-safe for a null entity, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FeedInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows these entities to be updated and refreshed in place.
        return true;
    }
    
    /** Internal query to resolve the "feedInfos" to-many relationship of FriendCircleInfo. */
    public List<FeedInfo> _queryFriendCircleInfo_FeedInfos(Long feedId) {
        // Only the lazy build is locked, so two threads arriving together on the first call still
        // build the query once; later calls pass the null check and go on to forCurrentThread.
        synchronized (this) {
            if (friendCircleInfo_FeedInfosQuery == null) {
                QueryBuilder<FeedInfo> queryBuilder = queryBuilder();
                // eq(null) only places parameter 0 in the WHERE clause on FEED_ID; the real value
                // is supplied on every call through setParameter.
                queryBuilder.where(Properties.FeedId.eq(null));
                friendCircleInfo_FeedInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setParameter below
        // does not change a parameter another thread is using on the shared query.
        Query<FeedInfo> query = friendCircleInfo_FeedInfosQuery.forCurrentThread();
        query.setParameter(0, feedId);
        // Runs the query and loads each matching row as a FeedInfo, giving an empty list when no
        // row has that FEED_ID.
        return query.list();
    }

}
