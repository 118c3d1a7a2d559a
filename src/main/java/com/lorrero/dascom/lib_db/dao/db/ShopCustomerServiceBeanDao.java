/*
 * Maps ShopCustomerServiceBean objects to rows of the SHOP_CUSTOMER_SERVICE_BEAN SQLite table as a
 * greenDAO AbstractDao with a Long key. createTable and dropTable manage the schema. The
 * bindValues overloads write an entity's 27 fields into an insert or update statement. The
 * readEntity overloads turn a cursor row back into an object, either a new one or one passed in.
 * Each field keeps one ordinal that ties together its Properties entry, its column position in
 * createTable, its statement position (ordinal plus one) and its cursor slot (offset plus
 * ordinal), so a column change must be made in all of these places at once.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBeanConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CUSTOMER_SERVICE_BEAN".
*/
public class ShopCustomerServiceBeanDao extends AbstractDao<ShopCustomerServiceBean, Long> {

    /**
     * Kept equal to the quoted table name written out in createTable and dropTable, which spell it
     * out themselves instead of reading this constant.
     */
    public static final String TABLENAME = "SHOP_CUSTOMER_SERVICE_BEAN";

    /**
     * Properties of entity ShopCustomerServiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true). It maps to _id, which
         * createTable declares INTEGER PRIMARY KEY, so SQLite fills it with the row id when it is
         * left unbound on insert. The first argument of each Property is its ordinal: it is the
         * cursor slot and, plus one, the bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property MessageStatus = new Property(2, int.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Userid = new Property(5, int.class, "userid", false, "USERID");
        public final static Property ToUserid = new Property(6, int.class, "toUserid", false, "TO_USERID");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Role = new Property(9, int.class, "role", false, "ROLE");
        public final static Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Url = new Property(11, String.class, "url", false, "URL");
        public final static Property Original = new Property(12, String.class, "original", false, "ORIGINAL");
        public final static Property Thumbnail = new Property(13, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property GoodImgUrl = new Property(14, String.class, "goodImgUrl", false, "GOOD_IMG_URL");
        /**
         * Typed String because the column holds the converter's text form of the entity's
         * List<String>, so queries on this property compare that whole text, not single list
         * items.
         */
        public final static Property DataList = new Property(15, String.class, "dataList", false, "DATA_LIST");
        public final static Property Title = new Property(16, String.class, "title", false, "TITLE");
        public final static Property Price = new Property(17, String.class, "price", false, "PRICE");
        public final static Property DataId = new Property(18, String.class, "dataId", false, "DATA_ID");
        public final static Property Count = new Property(19, int.class, "count", false, "COUNT");
        public final static Property ThinkMessage = new Property(20, String.class, "thinkMessage", false, "THINK_MESSAGE");
        public final static Property ThinkTime = new Property(21, String.class, "thinkTime", false, "THINK_TIME");
        public final static Property ThinkState = new Property(22, String.class, "thinkState", false, "THINK_STATE");
        /**
         * LIKE is an SQL keyword. createTable quotes every column name, which is what lets it work
         * as a column here, and hand-written SQL must quote it as well.
         */
        public final static Property Like = new Property(23, String.class, "like", false, "LIKE");
        public final static Property Cai = new Property(24, String.class, "cai", false, "CAI");
        public final static Property MessageAiId = new Property(25, String.class, "messageAiId", false, "MESSAGE_AI_ID");
        public final static Property IsComplete = new Property(26, String.class, "isComplete", false, "IS_COMPLETE");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity overloads
     * for the dataList column. dataList is the only field that goes through it.
     */
    private final ShopCustomerServiceBeanConverter dataListConverter = new ShopCustomerServiceBeanConverter();

    /**
     * Used when no session is needed; the config supplies table and column metadata to
     * AbstractDao.
     */
    public ShopCustomerServiceBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant that passes the owning DaoSession up to AbstractDao.
     */
    public ShopCustomerServiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, a second call fails because the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals. Columns for Java primitives (int, long)
        // are NOT NULL because bindValues always binds them. String and list fields are nullable
        // TEXT because bindValues leaves them unbound when they are null.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CUSTOMER_SERVICE_BEAN\" (" +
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
                "\"GOOD_IMG_URL\" TEXT," + // 14: goodImgUrl
                "\"DATA_LIST\" TEXT," + // 15: dataList
                "\"TITLE\" TEXT," + // 16: title
                "\"PRICE\" TEXT," + // 17: price
                "\"DATA_ID\" TEXT," + // 18: dataId
                "\"COUNT\" INTEGER NOT NULL ," + // 19: count
                "\"THINK_MESSAGE\" TEXT," + // 20: thinkMessage
                "\"THINK_TIME\" TEXT," + // 21: thinkTime
                "\"THINK_STATE\" TEXT," + // 22: thinkState
                "\"LIKE\" TEXT," + // 23: like
                "\"CAI\" TEXT," + // 24: cai
                "\"MESSAGE_AI_ID\" TEXT," + // 25: messageAiId
                "\"IS_COMPLETE\" TEXT);"); // 26: isComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the database raise an error; with
        // true, the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CUSTOMER_SERVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCustomerServiceBean entity) {
        // The statement is reused and null fields below are skipped rather than bound. Clearing
        // first stops a null field from keeping the previous entity's value.
        stmt.clearBindings();
 
        // Position 1 is the _id column. When the id is null it stays unbound, so an insert lets
        // SQLite choose the row id, which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
        // Primitive getters cannot return null, so these values are bound unconditionally,
        // matching the NOT NULL columns.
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
 
        String goodImgUrl = entity.getGoodImgUrl();
        if (goodImgUrl != null) {
            stmt.bindString(15, goodImgUrl);
        }
 
        // The list is stored as one string produced by the converter. A null list leaves the
        // column NULL, which readEntity turns back into null rather than an empty list.
        List<String> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(16, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(18, price);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(19, dataId);
        }
        // Bind positions are the ordinal plus one: count has ordinal 19 and goes to position 20.
        stmt.bindLong(20, entity.getCount());
 
        String thinkMessage = entity.getThinkMessage();
        if (thinkMessage != null) {
            stmt.bindString(21, thinkMessage);
        }
 
        String thinkTime = entity.getThinkTime();
        if (thinkTime != null) {
            stmt.bindString(22, thinkTime);
        }
 
        String thinkState = entity.getThinkState();
        if (thinkState != null) {
            stmt.bindString(23, thinkState);
        }
 
        String like = entity.getLike();
        if (like != null) {
            stmt.bindString(24, like);
        }
 
        String cai = entity.getCai();
        if (cai != null) {
            stmt.bindString(25, cai);
        }
 
        String messageAiId = entity.getMessageAiId();
        if (messageAiId != null) {
            stmt.bindString(26, messageAiId);
        }
 
        // The last position, 27, is isComplete with ordinal 26, so the statement must have 27
        // parameters in the column order of Properties.
        String isComplete = entity.getIsComplete();
        if (isComplete != null) {
            stmt.bindString(27, isComplete);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCustomerServiceBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement. The two
        // must stay identical, or rows written through one path would differ from those written
        // through the other.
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
 
        String goodImgUrl = entity.getGoodImgUrl();
        if (goodImgUrl != null) {
            stmt.bindString(15, goodImgUrl);
        }
 
        List<String> dataList = entity.getDataList();
        if (dataList != null) {
            stmt.bindString(16, dataListConverter.convertToDatabaseValue(dataList));
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(17, title);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(18, price);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(19, dataId);
        }
        stmt.bindLong(20, entity.getCount());
 
        String thinkMessage = entity.getThinkMessage();
        if (thinkMessage != null) {
            stmt.bindString(21, thinkMessage);
        }
 
        String thinkTime = entity.getThinkTime();
        if (thinkTime != null) {
            stmt.bindString(22, thinkTime);
        }
 
        String thinkState = entity.getThinkState();
        if (thinkState != null) {
            stmt.bindString(23, thinkState);
        }
 
        String like = entity.getLike();
        if (like != null) {
            stmt.bindString(24, like);
        }
 
        String cai = entity.getCai();
        if (cai != null) {
            stmt.bindString(25, cai);
        }
 
        String messageAiId = entity.getMessageAiId();
        if (messageAiId != null) {
            stmt.bindString(26, messageAiId);
        }
 
        String isComplete = entity.getIsComplete();
        if (isComplete != null) {
            stmt.bindString(27, isComplete);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. It returns null for NULL so that a
        // key-less row is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopCustomerServiceBean readEntity(Cursor cursor, int offset) {
        // Cursor slots are the offset plus the ordinal, so with offset 0 the cai column (ordinal
        // 24) is read from slot 24; a nonzero offset lets this row start after other columns in a
        // wider cursor. Nullable columns are checked with isNull so they come back as null, while
        // NOT NULL columns are read straight into primitives. Arguments are positional, so their
        // order must match the entity constructor's parameter order.
        ShopCustomerServiceBean entity = new ShopCustomerServiceBean(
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodImgUrl
            cursor.isNull(offset + 15) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 15)), // dataList
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // title
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // price
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dataId
            cursor.getInt(offset + 19), // count
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // thinkMessage
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // thinkTime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // thinkState
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // like
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cai
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // messageAiId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // isComplete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopCustomerServiceBean entity, int offset) {
        // Fills an existing object instead of creating one, using the same slots as the other
        // readEntity. Every field is overwritten, including those whose column is NULL in the row.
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
        // Apart from the id, timestamp is the only field read with getLong, matching its long
        // type; the other primitives use getInt.
        entity.setTimestamp(cursor.getLong(offset + 10));
        entity.setUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOriginal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumbnail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodImgUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The converter runs only on non-NULL text, so a NULL column gives a null list.
        entity.setDataList(cursor.isNull(offset + 15) ? null : dataListConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDataId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCount(cursor.getInt(offset + 19));
        entity.setThinkMessage(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setThinkTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setThinkState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLike(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCai(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMessageAiId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsComplete(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopCustomerServiceBean entity, long rowId) {
        // Copies the row id SQLite returned for the insert into the entity, so a later save of the
        // same object updates that row. Example: inserting with a null id gets row id 12, and the
        // entity's id becomes 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopCustomerServiceBean entity) {
        // Returns null for a null entity instead of failing. It also returns null for an entity
        // that has not yet been given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ShopCustomerServiceBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        // AbstractDao's save uses this to choose update over insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Answers true to AbstractDao's check of whether entities of this type can be modified, so
        // its update paths apply to them.
        return true;
    }
    
}
