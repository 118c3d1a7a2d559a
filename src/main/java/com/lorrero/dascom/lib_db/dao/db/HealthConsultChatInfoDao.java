/*
 * Converts HealthConsultChatInfo objects to and from rows of HEALTH_CONSULT_CHAT_INFO for
 * greenDAO's AbstractDao, which calls the binding, reading and key overrides during inserts, loads
 * and updates. Sixteen columns keep one order, set by the Properties ordinals, across createTable,
 * both bindValues overloads and both readEntity methods. Eight fields are primitives (seven ints
 * and one long timestamp) stored in INTEGER NOT NULL columns and bound unconditionally. The id and
 * the text fields are nullable and bound only when set. On insert, updateKeyAfterInsert fills a
 * null id from SQLite's row id.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEALTH_CONSULT_CHAT_INFO".
*/
public class HealthConsultChatInfoDao extends AbstractDao<HealthConsultChatInfo, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so both must follow any
     * rename.
     */
    public static final String TABLENAME = "HEALTH_CONSULT_CHAT_INFO";

    /**
     * Properties of entity HealthConsultChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read from column offset+n and bound to parameter n+1. Id maps to the key
         * column "_id"; the other properties use upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        /**
         * Properties typed int.class or long.class have no null state, which is why their columns
         * are declared INTEGER NOT NULL.
         */
        public final static Property MessageStatus = new Property(2, int.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Userid = new Property(5, int.class, "userid", false, "USERID");
        public final static Property ToUserid = new Property(6, int.class, "toUserid", false, "TO_USERID");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Role = new Property(9, int.class, "role", false, "ROLE");
        /**
         * Timestamp is the only long-typed field and is read back with getLong; the int fields are
         * written with bindLong and read back with getInt.
         */
        public final static Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property Original = new Property(12, String.class, "original", false, "ORIGINAL");
        public final static Property Thumbnail = new Property(13, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property AdvisoryId = new Property(14, int.class, "advisoryId", false, "ADVISORY_ID");
        public final static Property ExpertUid = new Property(15, int.class, "expertUid", false, "EXPERT_UID");
    }


    public HealthConsultChatInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao as well; the one-argument constructor passes only the
     * config.
     */
    public HealthConsultChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, the CREATE fails inside execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid, so a NULL id
        // on insert becomes an assigned key.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_CONSULT_CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"MESSAGE_STATUS\" INTEGER NOT NULL ," + // 2: messageStatus
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"MSG\" TEXT," + // 4: msg
                "\"USERID\" INTEGER NOT NULL ," + // 5: userid
                "\"TO_USERID\" INTEGER NOT NULL ," + // 6: toUserid
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"ICON\" TEXT," + // 8: icon
                "\"ROLE\" INTEGER NOT NULL ," + // 9: role
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 10: timestamp
                "\"URL\" TEXT," + // 11: url
                "\"ORIGINAL\" TEXT," + // 12: original
                "\"THUMBNAIL\" TEXT," + // 13: thumbnail
                "\"ADVISORY_ID\" INTEGER NOT NULL ," + // 14: advisoryId
                "\"EXPERT_UID\" INTEGER NOT NULL );"); // 15: expertUid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_CONSULT_CHAT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Each field goes to parameter ordinal+1: messageStatus (ordinal 2) goes to 3 and expertUid
     * (15) to 16. Primitive getters are bound without checks, and null strings are left unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthConsultChatInfo entity) {
        // Clearing first makes every unbound parameter NULL, so a reused statement never carries a
        // string over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
        // Both getters return int, so there is no null check; bindLong widens each value to 64
        // bits.
        stmt.bindLong(3, entity.getMessageStatus());
        stmt.bindLong(4, entity.getType());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getUserid());
        stmt.bindLong(7, entity.getToUserid());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
        stmt.bindLong(10, entity.getRole());
        stmt.bindLong(11, entity.getTimestamp());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(13, original);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(14, thumbnail);
        }
        stmt.bindLong(15, entity.getAdvisoryId());
        stmt.bindLong(16, entity.getExpertUid());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to one must
     * be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthConsultChatInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
        stmt.bindLong(3, entity.getMessageStatus());
        stmt.bindLong(4, entity.getType());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getUserid());
        stmt.bindLong(7, entity.getToUserid());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
        stmt.bindLong(10, entity.getRole());
        stmt.bindLong(11, entity.getTimestamp());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(12, url);
        }
 
        String original = entity.getOriginal();
        if (original != null) {
            stmt.bindString(13, original);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(14, thumbnail);
        }
        stmt.bindLong(15, entity.getAdvisoryId());
        stmt.bindLong(16, entity.getExpertUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id returns null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset+0 to offset+15 in constructor order; with offset 2
     * in a joined row, expertUid comes from column 17. NOT NULL columns are read directly with
     * getInt or getLong, with no isNull check.
     */
    @Override
    public HealthConsultChatInfo readEntity(Cursor cursor, int offset) {
        HealthConsultChatInfo entity = new HealthConsultChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.getInt(offset + 2), // messageStatus
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.getInt(offset + 5), // userid
            cursor.getInt(offset + 6), // toUserid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
            cursor.getInt(offset + 9), // role
            cursor.getLong(offset + 10), // timestamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // original
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumbnail
            cursor.getInt(offset + 14), // advisoryId
            cursor.getInt(offset + 15) // expertUid
        );
        return entity;
    }
     
    /**
     * Overwrites all sixteen fields of an existing entity from the row, using the same mapping as
     * the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, HealthConsultChatInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessageStatus(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserid(cursor.getInt(offset + 5));
        entity.setToUserid(cursor.getInt(offset + 6));
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRole(cursor.getInt(offset + 9));
        entity.setTimestamp(cursor.getLong(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOriginal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumbnail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAdvisoryId(cursor.getInt(offset + 14));
        entity.setExpertUid(cursor.getInt(offset + 15));
     }
    
    /**
     * Stores the row id from the insert in the entity, so an entity inserted with a null id now
     * carries its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HealthConsultChatInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthConsultChatInfo entity) {
        // Returns null for a null entity, and also for an entity whose id has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthConsultChatInfo entity) {
        // Dereferences entity without a check, so it requires a non-null argument.
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao update and refresh this entity type in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
