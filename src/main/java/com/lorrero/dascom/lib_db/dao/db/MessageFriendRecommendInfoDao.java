/*
 * Maps MessageFriendRecommendInfo objects to rows of the MESSAGE_FRIEND_RECOMMEND_INFO table for
 * greenDAO's AbstractDao, which calls these overrides when it inserts, queries and refreshes.
 * bindValues copies the seventeen fields into statement parameters 1 to 17. readKey and readEntity
 * read the same fields back from cursor columns offset to offset+16. The int fields are always
 * bound and sit in NOT NULL columns, while the id and the String fields may be null. After an
 * insert, updateKeyAfterInsert writes the generated row id into the entity, so the base class can
 * address that row on later updates and deletes.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.MessageFriendRecommendInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_FRIEND_RECOMMEND_INFO".
*/
public class MessageFriendRecommendInfoDao extends AbstractDao<MessageFriendRecommendInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_FRIEND_RECOMMEND_INFO";

    /**
     * Properties of entity MessageFriendRecommendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position shared by every method in this class. For
         * example, IsMapping at 6 is read from offset+6 and bound at index 7. Any new property
         * must take the next position and be added at that position everywhere.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class means the field has no null state. That matches the NOT NULL INTEGER column in
         * createTable and lets bindValues skip the null check.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property MuserName = new Property(2, String.class, "muserName", false, "MUSER_NAME");
        public final static Property MnickName = new Property(3, String.class, "mnickName", false, "MNICK_NAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property MobileName = new Property(5, String.class, "mobileName", false, "MOBILE_NAME");
        /**
         * IsMapping, IsClient and IsVip are int-typed like UserId. Each has a NOT NULL INTEGER
         * column and is always bound.
         */
        public final static Property IsMapping = new Property(6, int.class, "isMapping", false, "IS_MAPPING");
        public final static Property IsClient = new Property(7, int.class, "isClient", false, "IS_CLIENT");
        public final static Property IsVip = new Property(8, int.class, "isVip", false, "IS_VIP");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property MyUserId = new Property(10, String.class, "myUserId", false, "MY_USER_ID");
        public final static Property UserType = new Property(11, String.class, "userType", false, "USER_TYPE");
        public final static Property UserTypeDes = new Property(12, String.class, "userTypeDes", false, "USER_TYPE_DES");
        public final static Property DateLine = new Property(13, String.class, "dateLine", false, "DATE_LINE");
        /**
         * The last three properties are ints as well, so the final three columns of the table are
         * NOT NULL.
         */
        public final static Property IsRead = new Property(14, int.class, "isRead", false, "IS_READ");
        public final static Property IsFriend = new Property(15, int.class, "isFriend", false, "IS_FRIEND");
        public final static Property SyncStatus = new Property(16, int.class, "syncStatus", false, "SYNC_STATUS");
    }


    public MessageFriendRecommendInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MessageFriendRecommendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes table creation a no-op when the table already exists; passing false
        // lets SQLite reject a duplicate. Unlike a plain INTEGER PRIMARY KEY, AUTOINCREMENT stops
        // SQLite from reusing an id that a deleted row once held, because it keeps the highest id
        // ever used in its sqlite_sequence table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_FRIEND_RECOMMEND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"MUSER_NAME\" TEXT," + // 2: muserName
                "\"MNICK_NAME\" TEXT," + // 3: mnickName
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"MOBILE_NAME\" TEXT," + // 5: mobileName
                "\"IS_MAPPING\" INTEGER NOT NULL ," + // 6: isMapping
                "\"IS_CLIENT\" INTEGER NOT NULL ," + // 7: isClient
                "\"IS_VIP\" INTEGER NOT NULL ," + // 8: isVip
                "\"LOGO\" TEXT," + // 9: logo
                "\"MY_USER_ID\" TEXT," + // 10: myUserId
                "\"USER_TYPE\" TEXT," + // 11: userType
                "\"USER_TYPE_DES\" TEXT," + // 12: userTypeDes
                "\"DATE_LINE\" TEXT," + // 13: dateLine
                "\"IS_READ\" INTEGER NOT NULL ," + // 14: isRead
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 15: isFriend
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 16: syncStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_FRIEND_RECOMMEND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageFriendRecommendInfo entity) {
        // Clearing matters when the statement is reused: each null String below is skipped and
        // must fall back to NULL, not the previous entity's value. A null id likewise stays NULL,
        // so AUTOINCREMENT chooses the next key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints cannot be null, so they are bound unconditionally; the int widens to the
        // long that bindLong takes.
        stmt.bindLong(2, entity.getUserId());
 
        String muserName = entity.getMuserName();
        if (muserName != null) {
            stmt.bindString(3, muserName);
        }
 
        String mnickName = entity.getMnickName();
        if (mnickName != null) {
            stmt.bindString(4, mnickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String mobileName = entity.getMobileName();
        if (mobileName != null) {
            stmt.bindString(6, mobileName);
        }
        // Indices 7 to 9 carry Properties positions 6 to 8. Dropping or reordering one of these
        // calls would shift a value into another column.
        stmt.bindLong(7, entity.getIsMapping());
        stmt.bindLong(8, entity.getIsClient());
        stmt.bindLong(9, entity.getIsVip());
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        // myUserId is a String here, although userId above is an int; each is bound with the
        // method that matches its type.
        String myUserId = entity.getMyUserId();
        if (myUserId != null) {
            stmt.bindString(11, myUserId);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(12, userType);
        }
 
        String userTypeDes = entity.getUserTypeDes();
        if (userTypeDes != null) {
            stmt.bindString(13, userTypeDes);
        }
 
        String dateLine = entity.getDateLine();
        if (dateLine != null) {
            stmt.bindString(14, dateLine);
        }
        // The trailing ints take indices 15 to 17, matching positions 14 to 16 in Properties and
        // createTable.
        stmt.bindLong(15, entity.getIsRead());
        stmt.bindLong(16, entity.getIsFriend());
        stmt.bindLong(17, entity.getSyncStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageFriendRecommendInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type, with the same
        // index for each field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String muserName = entity.getMuserName();
        if (muserName != null) {
            stmt.bindString(3, muserName);
        }
 
        String mnickName = entity.getMnickName();
        if (mnickName != null) {
            stmt.bindString(4, mnickName);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String mobileName = entity.getMobileName();
        if (mobileName != null) {
            stmt.bindString(6, mobileName);
        }
        stmt.bindLong(7, entity.getIsMapping());
        stmt.bindLong(8, entity.getIsClient());
        stmt.bindLong(9, entity.getIsVip());
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String myUserId = entity.getMyUserId();
        if (myUserId != null) {
            stmt.bindString(11, myUserId);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(12, userType);
        }
 
        String userTypeDes = entity.getUserTypeDes();
        if (userTypeDes != null) {
            stmt.bindString(13, userTypeDes);
        }
 
        String dateLine = entity.getDateLine();
        if (dateLine != null) {
            stmt.bindString(14, dateLine);
        }
        stmt.bindLong(15, entity.getIsRead());
        stmt.bindLong(16, entity.getIsFriend());
        stmt.bindLong(17, entity.getSyncStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row: 0 for a plain query,
        // larger when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageFriendRecommendInfo readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor by position, so their order must follow its parameter
        // list. The int columns are read with getInt and no isNull check because createTable
        // declares them NOT NULL.
        MessageFriendRecommendInfo entity = new MessageFriendRecommendInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // muserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mnickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobileName
            cursor.getInt(offset + 6), // isMapping
            cursor.getInt(offset + 7), // isClient
            cursor.getInt(offset + 8), // isVip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // myUserId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userTypeDes
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dateLine
            cursor.getInt(offset + 14), // isRead
            cursor.getInt(offset + 15), // isFriend
            cursor.getInt(offset + 16) // syncStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageFriendRecommendInfo entity, int offset) {
        // Refreshes all seventeen fields of an existing instance in place, using the same offsets
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMuserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMnickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsMapping(cursor.getInt(offset + 6));
        entity.setIsClient(cursor.getInt(offset + 7));
        entity.setIsVip(cursor.getInt(offset + 8));
        entity.setLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMyUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserTypeDes(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDateLine(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsRead(cursor.getInt(offset + 14));
        entity.setIsFriend(cursor.getInt(offset + 15));
        entity.setSyncStatus(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageFriendRecommendInfo entity, long rowId) {
        // _id aliases the rowid, so the rowid returned by the insert is the key; storing it makes
        // hasKey report true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageFriendRecommendInfo entity) {
        // Returns null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageFriendRecommendInfo entity) {
        // The entity is dereferenced, so it must not be null. greenDAO's save uses this result to
        // choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
