/*
 * Maps MessageInfo objects to rows of the MESSAGE_INFO table for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, queries and refreshes. bindValues writes the seventeen
 * fields into statement parameters 1 to 17. readKey and readEntity read them back from cursor
 * columns offset to offset+16. The five int fields are spread among the String fields, and each
 * has a NOT NULL column that is always bound and read without a null check. The id is nullable
 * until an insert, when updateKeyAfterInsert copies the row id into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.MessageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_INFO".
*/
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    /**
     * Must equal the quoted name that createTable and dropTable build into their SQL.
     */
    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by both readEntity methods and, plus one,
         * by bindValues. For example, ParentId at 13 is read from offset+13 and bound at index 14.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PmType = new Property(1, String.class, "pmType", false, "PM_TYPE");
        public final static Property Subject = new Property(2, String.class, "subject", false, "SUBJECT");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        /**
         * FromUserId is int-typed, so its column is NOT NULL and its value is always bound.
         * ToUserId, ParentId, Status and Validate follow the same rule.
         */
        public final static Property FromUserId = new Property(4, int.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property FromUserName = new Property(5, String.class, "fromUserName", false, "FROM_USER_NAME");
        public final static Property FromUserHeadpicUrl = new Property(6, String.class, "fromUserHeadpicUrl", false, "FROM_USER_HEADPIC_URL");
        public final static Property ToUserId = new Property(7, int.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserName = new Property(8, String.class, "toUserName", false, "TO_USER_NAME");
        public final static Property ToUserHeadpicUrl = new Property(9, String.class, "toUserHeadpicUrl", false, "TO_USER_HEADPIC_URL");
        public final static Property DateLine = new Property(10, String.class, "dateLine", false, "DATE_LINE");
        public final static Property LocalDate = new Property(11, String.class, "localDate", false, "LOCAL_DATE");
        public final static Property SendType = new Property(12, String.class, "sendType", false, "SEND_TYPE");
        /**
         * ParentId is an int that sits between String columns, so the nullable and non-nullable
         * bindings alternate at this point.
         */
        public final static Property ParentId = new Property(13, int.class, "parentId", false, "PARENT_ID");
        /**
         * Oper1 is a nullable String column like the text fields above it.
         */
        public final static Property Oper1 = new Property(14, String.class, "oper1", false, "OPER1");
        /**
         * Status and Validate are the two final ints, so the table's last two columns are NOT
         * NULL.
         */
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
        public final static Property Validate = new Property(16, int.class, "validate", false, "VALIDATE");
    }


    public MessageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true turns CREATE TABLE into a no-op for an existing table. _id is INTEGER
        // PRIMARY KEY without AUTOINCREMENT, so it is the rowid, and SQLite may reuse the id of a
        // deleted highest row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PM_TYPE\" TEXT," + // 1: pmType
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"MESSAGE\" TEXT," + // 3: message
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 4: fromUserId
                "\"FROM_USER_NAME\" TEXT," + // 5: fromUserName
                "\"FROM_USER_HEADPIC_URL\" TEXT," + // 6: fromUserHeadpicUrl
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 7: toUserId
                "\"TO_USER_NAME\" TEXT," + // 8: toUserName
                "\"TO_USER_HEADPIC_URL\" TEXT," + // 9: toUserHeadpicUrl
                "\"DATE_LINE\" TEXT," + // 10: dateLine
                "\"LOCAL_DATE\" TEXT," + // 11: localDate
                "\"SEND_TYPE\" TEXT," + // 12: sendType
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 13: parentId
                "\"OPER1\" TEXT," + // 14: oper1
                "\"STATUS\" INTEGER NOT NULL ," + // 15: status
                "\"VALIDATE\" INTEGER NOT NULL );"); // 16: validate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Clearing matters when the statement is reused: null Strings are skipped below and must
        // become NULL rather than keep the last entity's values. A null id stays NULL, so SQLite
        // assigns the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pmType = entity.getPmType();
        if (pmType != null) {
            stmt.bindString(2, pmType);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        // Primitive ints are bound without a null check. fromUserId goes to index 5 because it is
        // at position 4, after the three Strings.
        stmt.bindLong(5, entity.getFromUserId());
 
        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(6, fromUserName);
        }
 
        String fromUserHeadpicUrl = entity.getFromUserHeadpicUrl();
        if (fromUserHeadpicUrl != null) {
            stmt.bindString(7, fromUserHeadpicUrl);
        }
        // toUserId at position 7 goes to index 8, between the two text columns for each side of
        // the message.
        stmt.bindLong(8, entity.getToUserId());
 
        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(9, toUserName);
        }
 
        String toUserHeadpicUrl = entity.getToUserHeadpicUrl();
        if (toUserHeadpicUrl != null) {
            stmt.bindString(10, toUserHeadpicUrl);
        }
 
        String dateLine = entity.getDateLine();
        if (dateLine != null) {
            stmt.bindString(11, dateLine);
        }
 
        String localDate = entity.getLocalDate();
        if (localDate != null) {
            stmt.bindString(12, localDate);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(13, sendType);
        }
        // parentId at position 13 goes to index 14. Moving this call past the oper1 block would
        // not change the result, because each bind names its own index.
        stmt.bindLong(14, entity.getParentId());
 
        String oper1 = entity.getOper1();
        if (oper1 != null) {
            stmt.bindString(15, oper1);
        }
        // The final two ints fill indices 16 and 17, the last parameters of the seventeen-column
        // insert.
        stmt.bindLong(16, entity.getStatus());
        stmt.bindLong(17, entity.getValidate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; both must bind
        // every field at the same index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pmType = entity.getPmType();
        if (pmType != null) {
            stmt.bindString(2, pmType);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        stmt.bindLong(5, entity.getFromUserId());
 
        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(6, fromUserName);
        }
 
        String fromUserHeadpicUrl = entity.getFromUserHeadpicUrl();
        if (fromUserHeadpicUrl != null) {
            stmt.bindString(7, fromUserHeadpicUrl);
        }
        stmt.bindLong(8, entity.getToUserId());
 
        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(9, toUserName);
        }
 
        String toUserHeadpicUrl = entity.getToUserHeadpicUrl();
        if (toUserHeadpicUrl != null) {
            stmt.bindString(10, toUserHeadpicUrl);
        }
 
        String dateLine = entity.getDateLine();
        if (dateLine != null) {
            stmt.bindString(11, dateLine);
        }
 
        String localDate = entity.getLocalDate();
        if (localDate != null) {
            stmt.bindString(12, localDate);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(13, sendType);
        }
        stmt.bindLong(14, entity.getParentId());
 
        String oper1 = entity.getOper1();
        if (oper1 != null) {
            stmt.bindString(15, oper1);
        }
        stmt.bindLong(16, entity.getStatus());
        stmt.bindLong(17, entity.getValidate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column: 0 for a plain query, larger when the
        // row starts with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments reach the constructor by position, so their order must match its parameter
        // list. The int columns use getInt without isNull because createTable declares them NOT
        // NULL; the nullable columns become null when the cursor holds NULL.
        MessageInfo entity = new MessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pmType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.getInt(offset + 4), // fromUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fromUserName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromUserHeadpicUrl
            cursor.getInt(offset + 7), // toUserId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toUserName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // toUserHeadpicUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dateLine
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // localDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sendType
            cursor.getInt(offset + 13), // parentId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // oper1
            cursor.getInt(offset + 15), // status
            cursor.getInt(offset + 16) // validate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // Overwrites every field of an existing instance in place, reading the same offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPmType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromUserId(cursor.getInt(offset + 4));
        entity.setFromUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromUserHeadpicUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToUserId(cursor.getInt(offset + 7));
        entity.setToUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToUserHeadpicUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDateLine(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocalDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSendType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParentId(cursor.getInt(offset + 13));
        entity.setOper1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
        entity.setValidate(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // Since _id aliases the rowid, the rowid returned by the insert becomes the entity's key,
        // and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageInfo entity) {
        // Yields null for a null entity as well as for one without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageInfo entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null;
        // greenDAO's save uses it to choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity type.
        return true;
    }
    
}
