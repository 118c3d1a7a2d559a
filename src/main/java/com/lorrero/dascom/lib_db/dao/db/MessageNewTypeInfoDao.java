/*
 * Maps MessageNewTypeInfo objects to rows of the MESSAGE_NEW_TYPE_INFO SQLite table through
 * greenDAO's AbstractDao, which runs the queries and calls these methods as hooks. On a write,
 * bindValues copies entity fields into 1-based statement parameters in column order. On a read,
 * readEntity takes the columns in that same order, starting at a given cursor offset. readKey,
 * getKey and hasKey deal only with the Long id, and updateKeyAfterInsert stores the new row id
 * back into the entity after an insert. Each method addresses columns by position, not by name, so
 * Properties, createTable, both bindValues overloads and both readEntity methods must keep one
 * column order.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.MessageNewTypeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_NEW_TYPE_INFO".
*/
public class MessageNewTypeInfoDao extends AbstractDao<MessageNewTypeInfo, Long> {

    /**
     * Same name that createTable and dropTable use as the quoted table name in their SQL.
     */
    public static final String TABLENAME = "MESSAGE_NEW_TYPE_INFO";

    /**
     * Properties of entity MessageNewTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position, from Id at 0 to QuestionNaireState at 12,
         * and bindValues uses the ordinal plus one as the parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PmType = new Property(1, String.class, "pmType", false, "PM_TYPE");
        public final static Property PmTypeShow = new Property(2, String.class, "pmTypeShow", false, "PM_TYPE_SHOW");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property OperatorParameters = new Property(7, String.class, "operatorParameters", false, "OPERATOR_PARAMETERS");
        /**
         * UserId and Status are primitive int. Their columns are declared NOT NULL, and they are
         * bound and read without any null check.
         */
        public final static Property UserId = new Property(8, int.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Oper2 = new Property(10, String.class, "oper2", false, "OPER2");
        public final static Property QuestionNaireId = new Property(11, String.class, "questionNaireId", false, "QUESTION_NAIRE_ID");
        public final static Property QuestionNaireState = new Property(12, String.class, "questionNaireState", false, "QUESTION_NAIRE_STATE");
    }


    public MessageNewTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a DaoSession, unlike the config-only constructor above.
     */
    public MessageNewTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS makes the call do nothing on an existing table;
        // when it is false, it raises an SQL error. _id is INTEGER PRIMARY KEY, so SQLite uses it
        // as the row id and assigns one when an insert leaves it NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_NEW_TYPE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PM_TYPE\" TEXT," + // 1: pmType
                "\"PM_TYPE_SHOW\" TEXT," + // 2: pmTypeShow
                "\"IMAGE_URL\" TEXT," + // 3: imageUrl
                "\"SUBJECT\" TEXT," + // 4: subject
                "\"MESSAGE\" TEXT," + // 5: message
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"OPERATOR_PARAMETERS\" TEXT," + // 7: operatorParameters
                "\"USER_ID\" INTEGER NOT NULL ," + // 8: userId
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"OPER2\" TEXT," + // 10: oper2
                "\"QUESTION_NAIRE_ID\" TEXT," + // 11: questionNaireId
                "\"QUESTION_NAIRE_STATE\" TEXT);"); // 12: questionNaireState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL fail. When it
        // is true, the drop is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_NEW_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageNewTypeInfo entity) {
        // Bindings are cleared first because a field that is null is simply not bound. Clearing
        // makes it NULL instead of keeping the value that an earlier entity left on this
        // statement.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based and equal the Property ordinal plus one, so id goes to 1
        // and questionNaireState to 13. A null id leaves parameter 1 NULL, which lets SQLite pick
        // the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pmType = entity.getPmType();
        if (pmType != null) {
            stmt.bindString(2, pmType);
        }
 
        String pmTypeShow = entity.getPmTypeShow();
        if (pmTypeShow != null) {
            stmt.bindString(3, pmTypeShow);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String operatorParameters = entity.getOperatorParameters();
        if (operatorParameters != null) {
            stmt.bindString(8, operatorParameters);
        }
        // The two int fields are bound every time, with no null branch. Their columns are NOT
        // NULL, so an unbound parameter here would make the statement fail.
        stmt.bindLong(9, entity.getUserId());
        stmt.bindLong(10, entity.getStatus());
 
        String oper2 = entity.getOper2();
        if (oper2 != null) {
            stmt.bindString(11, oper2);
        }
 
        String questionNaireId = entity.getQuestionNaireId();
        if (questionNaireId != null) {
            stmt.bindString(12, questionNaireId);
        }
 
        String questionNaireState = entity.getQuestionNaireState();
        if (questionNaireState != null) {
            stmt.bindString(13, questionNaireState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageNewTypeInfo entity) {
        // Binds the same values as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. The two overloads must use identical indexes, or rows written through
        // one would read back shifted.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pmType = entity.getPmType();
        if (pmType != null) {
            stmt.bindString(2, pmType);
        }
 
        String pmTypeShow = entity.getPmTypeShow();
        if (pmTypeShow != null) {
            stmt.bindString(3, pmTypeShow);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String operatorParameters = entity.getOperatorParameters();
        if (operatorParameters != null) {
            stmt.bindString(8, operatorParameters);
        }
        stmt.bindLong(9, entity.getUserId());
        stmt.bindLong(10, entity.getStatus());
 
        String oper2 = entity.getOper2();
        if (oper2 != null) {
            stmt.bindString(11, oper2);
        }
 
        String questionNaireId = entity.getQuestionNaireId();
        if (questionNaireId != null) {
            stmt.bindString(12, questionNaireId);
        }
 
        String questionNaireState = entity.getQuestionNaireState();
        if (questionNaireState != null) {
            stmt.bindString(13, questionNaireState);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is the column at
        // offset itself. isNull is checked first so that a NULL key comes back as null rather than
        // a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageNewTypeInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+12, in Property order. For example,
        // with offset 0, userId comes from column 8 and status from column 9, both read with
        // getInt and no null check because the table declares them NOT NULL. Text columns that
        // hold NULL become null fields.
        MessageNewTypeInfo entity = new MessageNewTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pmType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pmTypeShow
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subject
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // operatorParameters
            cursor.getInt(offset + 8), // userId
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // oper2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // questionNaireId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // questionNaireState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageNewTypeInfo entity, int offset) {
        // Fills an existing instance column by column in the same order as the other readEntity.
        // Every field is overwritten, so none of the entity's earlier values remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPmType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPmTypeShow(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperatorParameters(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.getInt(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setOper2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestionNaireId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestionNaireState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageNewTypeInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it lets a later update or delete of the
        // same object find its row. For example, an entity inserted with a null id that receives
        // row 7 returns 7 from getId afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageNewTypeInfo entity) {
        // Returns null both for a null entity and for an entity whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageNewTypeInfo entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null. A null id
        // means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // AbstractDao checks this flag before calling updateKeyAfterInsert. Returning true lets
        // inserted entities receive their row id.
        return true;
    }
    
}
