/*
 * Maps ReblogInfo objects to rows of the REBLOG_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long id stored in the "_id" column. Eleven columns are described three ways:
 * by the Properties ordinals, by the column order in createTable, and by the bind and read indexes
 * in bindValues and readEntity. These must change together. On a write, an entity goes through
 * bindValues into a statement. On a read, a cursor row goes through readEntity into an entity, and
 * after an insert the library passes the new row id to updateKeyAfterInsert. One StringConverter
 * carries imageList both ways, and a lazily built query lists rows by REBLOG_ID for a to-many
 * relation.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ReblogInfo;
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
 * DAO for table "REBLOG_INFO".
*/
public class ReblogInfoDao extends AbstractDao<ReblogInfo, Long> {

    /**
     * Table name exposed to the library and to callers; it must equal the quoted name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "REBLOG_INFO";

    /**
     * Properties of entity ReblogInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and its cursor offset
         * in readEntity, and the bind index is the ordinal plus one. For example, Content is
         * ordinal 3, bound at index 4 and read at offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReblogId = new Property(1, Long.class, "reblogId", false, "REBLOG_ID");
        public final static Property Commentid = new Property(2, String.class, "commentid", false, "COMMENTID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Edittime = new Property(4, String.class, "edittime", false, "EDITTIME");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field is a List<String>.
         */
        public final static Property ImageList = new Property(5, String.class, "imageList", false, "IMAGE_LIST");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property Tonickname = new Property(7, String.class, "tonickname", false, "TONICKNAME");
        public final static Property Touserid = new Property(8, String.class, "touserid", false, "TOUSERID");
        public final static Property Ucavatar = new Property(9, String.class, "ucavatar", false, "UCAVATAR");
        public final static Property Userid = new Property(10, String.class, "userid", false, "USERID");
    }

    /**
     * One converter instance serves every bind and every read of imageList, so the text it writes
     * is the text it must parse back.
     */
    private final StringConverter imageListConverter = new StringConverter();
    /**
     * Built on first use by _queryConmmentsInfo_ReblogList and reused afterwards; the null check
     * that builds it is guarded by synchronizing on this DAO.
     */
    private Query<ReblogInfo> conmmentsInfo_ReblogListQuery;

    public ReblogInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ReblogInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "REBLOG_INFO"
        // (...), so calling it on an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id bound gets a
        // fresh row id, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"REBLOG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REBLOG_ID\" INTEGER," + // 1: reblogId
                "\"COMMENTID\" TEXT," + // 2: commentid
                "\"CONTENT\" TEXT," + // 3: content
                "\"EDITTIME\" TEXT," + // 4: edittime
                "\"IMAGE_LIST\" TEXT," + // 5: imageList
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"TONICKNAME\" TEXT," + // 7: tonickname
                "\"TOUSERID\" TEXT," + // 8: touserid
                "\"UCAVATAR\" TEXT," + // 9: ucavatar
                "\"USERID\" TEXT);"); // 10: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REBLOG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReblogInfo entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first resets every slot to NULL; without it, a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reblogId = entity.getReblogId();
        if (reblogId != null) {
            stmt.bindLong(2, reblogId);
        }
 
        String commentid = entity.getCommentid();
        if (commentid != null) {
            stmt.bindString(3, commentid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(5, edittime);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            // The list is stored as a single TEXT value produced by the converter; a null list
            // leaves the column NULL and the converter is not called.
            stmt.bindString(6, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String tonickname = entity.getTonickname();
        if (tonickname != null) {
            stmt.bindString(8, tonickname);
        }
 
        String touserid = entity.getTouserid();
        if (touserid != null) {
            stmt.bindString(9, touserid);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(10, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(11, userid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReblogInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must stay identical or rows would differ depending on which statement type the
        // library uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reblogId = entity.getReblogId();
        if (reblogId != null) {
            stmt.bindLong(2, reblogId);
        }
 
        String commentid = entity.getCommentid();
        if (commentid != null) {
            stmt.bindString(3, commentid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String edittime = entity.getEdittime();
        if (edittime != null) {
            stmt.bindString(5, edittime);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(6, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String tonickname = entity.getTonickname();
        if (tonickname != null) {
            stmt.bindString(8, tonickname);
        }
 
        String touserid = entity.getTouserid();
        if (touserid != null) {
            stmt.bindString(9, touserid);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(10, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(11, userid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset; a NULL "_id" yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReblogInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eleven columns starting at offset, which is nonzero when the
        // cursor carries another entity's columns first. Each NULL column becomes null, and
        // imageList text is parsed only when it is not NULL.
        ReblogInfo entity = new ReblogInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reblogId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // commentid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // edittime
            cursor.isNull(offset + 5) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 5)), // imageList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tonickname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // touserid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ucavatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReblogInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form and overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReblogId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCommentid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEdittime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageList(cursor.isNull(offset + 5) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTonickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTouserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUcavatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReblogInfo entity, long rowId) {
        // rowId is the id SQLite assigned, or the id that was bound; writing it back makes the
        // object satisfy hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReblogInfo entity) {
        // Accepts null, unlike hasKey, which dereferences entity and so needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReblogInfo entity) {
        // False for an entity that has not been inserted and whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library update rows from this entity and refresh it through the
        // setter-based readEntity.
        return true;
    }
    
    /** Internal query to resolve the "reblogList" to-many relationship of ConmmentsInfo. */
    public List<ReblogInfo> _queryConmmentsInfo_ReblogList(Long reblogId) {
        // Only the lazy build is synchronized; once built, the shared query object is not modified
        // directly.
        synchronized (this) {
            if (conmmentsInfo_ReblogListQuery == null) {
                QueryBuilder<ReblogInfo> queryBuilder = queryBuilder();
                // The condition on REBLOG_ID takes parameter 0, which each call sets below to the
                // caller's value.
                queryBuilder.where(Properties.ReblogId.eq(null));
                conmmentsInfo_ReblogListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setParameter does not
        // race with other threads sharing the built query. For example, reblogId 7 lists every row
        // whose REBLOG_ID is 7.
        Query<ReblogInfo> query = conmmentsInfo_ReblogListQuery.forCurrentThread();
        query.setParameter(0, reblogId);
        return query.list();
    }

}
