/*
 * Maps CompeteTaskInfo objects to the COMPETE_TASK_INFO table through greenDAO's AbstractDao,
 * using a nullable Long key that the entity exposes as _id through get_id and set_id. The table
 * has 25 columns: the key, 23 nullable String fields stored as TEXT, and one int, isreadtask, in
 * an INTEGER NOT NULL column at the end. Properties fixes the order that createTable, both
 * bindValues overloads and both readEntity methods follow. The bind parameter is ordinal + 1 and
 * the cursor column is offset + ordinal. An insert with no key lets SQLite pick the row id, which
 * updateKeyAfterInsert then stores in the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPETE_TASK_INFO".
*/
public class CompeteTaskInfoDao extends AbstractDao<CompeteTaskInfo, Long> {

    /**
     * createTable and dropTable spell this name out again, so all three must agree.
     */
    public static final String TABLENAME = "COMPETE_TASK_INFO";

    /**
     * Properties of entity CompeteTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is named _id in both Java and SQL, so the entity's accessors are get_id and
         * set_id rather than getId and setId. It is the only property flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Taskid is a plain TEXT column with no UNIQUE constraint in createTable, so several rows
         * can share the same taskid. Only _id identifies a row.
         */
        public final static Property Taskid = new Property(1, String.class, "taskid", false, "TASKID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Starttime = new Property(3, String.class, "starttime", false, "STARTTIME");
        public final static Property Gettime = new Property(4, String.class, "gettime", false, "GETTIME");
        public final static Property Endtime = new Property(5, String.class, "endtime", false, "ENDTIME");
        public final static Property State = new Property(6, String.class, "state", false, "STATE");
        public final static Property Completion = new Property(7, String.class, "completion", false, "COMPLETION");
        public final static Property Donenum = new Property(8, String.class, "donenum", false, "DONENUM");
        public final static Property Donedate = new Property(9, String.class, "donedate", false, "DONEDATE");
        /**
         * Stored as TEXT, so SQL comparisons and ORDER BY on this column compare strings character
         * by character. For example, "9" sorts after "10".
         */
        public final static Property Timestamp = new Property(10, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Taskuserid = new Property(11, String.class, "taskuserid", false, "TASKUSERID");
        public final static Property Taskname = new Property(12, String.class, "taskname", false, "TASKNAME");
        public final static Property Rewardnum = new Property(13, String.class, "rewardnum", false, "REWARDNUM");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property Closetime = new Property(15, String.class, "closetime", false, "CLOSETIME");
        public final static Property Belongid = new Property(16, String.class, "belongid", false, "BELONGID");
        public final static Property Rewardtype = new Property(17, String.class, "rewardtype", false, "REWARDTYPE");
        public final static Property Typeid = new Property(18, String.class, "typeid", false, "TYPEID");
        /**
         * Rownum is an ordinary TEXT field of the entity, separate from the SQLite rowid that
         * backs _id.
         */
        public final static Property Rownum = new Property(19, String.class, "rownum", false, "ROWNUM");
        public final static Property Ustyle = new Property(20, String.class, "ustyle", false, "USTYLE");
        public final static Property Jilijuli = new Property(21, String.class, "jilijuli", false, "JILIJULI");
        public final static Property Shareurl = new Property(22, String.class, "shareurl", false, "SHAREURL");
        public final static Property Itemid = new Property(23, String.class, "itemid", false, "ITEMID");
        /**
         * The only primitive field: an int in an INTEGER NOT NULL column, bound on every write and
         * read without an isNull check. Ordinal 24 makes it bind parameter 25 and cursor column
         * offset + 24.
         */
        public final static Property Isreadtask = new Property(24, int.class, "isreadtask", false, "ISREADTASK");
    }


    /**
     * Builds the DAO from the table metadata in config, without a session.
     */
    public CompeteTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also passes the DaoSession to the base class.
     */
    public CompeteTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched. With false, creating it a
        // second time makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid. ISREADTASK is the only column with
        // NOT NULL, matching the one primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPETE_TASK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"TASKID\" TEXT," + // 1: taskid
                "\"USERID\" TEXT," + // 2: userid
                "\"STARTTIME\" TEXT," + // 3: starttime
                "\"GETTIME\" TEXT," + // 4: gettime
                "\"ENDTIME\" TEXT," + // 5: endtime
                "\"STATE\" TEXT," + // 6: state
                "\"COMPLETION\" TEXT," + // 7: completion
                "\"DONENUM\" TEXT," + // 8: donenum
                "\"DONEDATE\" TEXT," + // 9: donedate
                "\"TIMESTAMP\" TEXT," + // 10: timestamp
                "\"TASKUSERID\" TEXT," + // 11: taskuserid
                "\"TASKNAME\" TEXT," + // 12: taskname
                "\"REWARDNUM\" TEXT," + // 13: rewardnum
                "\"DESCRIPTION\" TEXT," + // 14: description
                "\"CLOSETIME\" TEXT," + // 15: closetime
                "\"BELONGID\" TEXT," + // 16: belongid
                "\"REWARDTYPE\" TEXT," + // 17: rewardtype
                "\"TYPEID\" TEXT," + // 18: typeid
                "\"ROWNUM\" TEXT," + // 19: rownum
                "\"USTYLE\" TEXT," + // 20: ustyle
                "\"JILIJULI\" TEXT," + // 21: jilijuli
                "\"SHAREURL\" TEXT," + // 22: shareurl
                "\"ITEMID\" TEXT," + // 23: itemid
                "\"ISREADTASK\" INTEGER NOT NULL );"); // 24: isreadtask
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op. Without it, the call fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPETE_TASK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompeteTaskInfo entity) {
        // After clearBindings, any parameter not bound below is NULL. This also keeps values from
        // a previously bound entity out of the next row.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL so that SQLite assigns the row id on insert. A
        // non-null key is written as given.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Each String field is bound at ordinal + 1 only when non-null, so null fields are stored
        // as NULL. For example, taskid at ordinal 1 goes to parameter 2 and userid at ordinal 2 to
        // parameter 3.
        String taskid = entity.getTaskid();
        if (taskid != null) {
            stmt.bindString(2, taskid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(4, starttime);
        }
 
        String gettime = entity.getGettime();
        if (gettime != null) {
            stmt.bindString(5, gettime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(8, completion);
        }
 
        String donenum = entity.getDonenum();
        if (donenum != null) {
            stmt.bindString(9, donenum);
        }
 
        String donedate = entity.getDonedate();
        if (donedate != null) {
            stmt.bindString(10, donedate);
        }
 
        // timestamp is bound as text like every other String field; no conversion to a number
        // happens here.
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(11, timestamp);
        }
 
        String taskuserid = entity.getTaskuserid();
        if (taskuserid != null) {
            stmt.bindString(12, taskuserid);
        }
 
        String taskname = entity.getTaskname();
        if (taskname != null) {
            stmt.bindString(13, taskname);
        }
 
        String rewardnum = entity.getRewardnum();
        if (rewardnum != null) {
            stmt.bindString(14, rewardnum);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String closetime = entity.getClosetime();
        if (closetime != null) {
            stmt.bindString(16, closetime);
        }
 
        String belongid = entity.getBelongid();
        if (belongid != null) {
            stmt.bindString(17, belongid);
        }
 
        String rewardtype = entity.getRewardtype();
        if (rewardtype != null) {
            stmt.bindString(18, rewardtype);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(19, typeid);
        }
 
        String rownum = entity.getRownum();
        if (rownum != null) {
            stmt.bindString(20, rownum);
        }
 
        String ustyle = entity.getUstyle();
        if (ustyle != null) {
            stmt.bindString(21, ustyle);
        }
 
        String jilijuli = entity.getJilijuli();
        if (jilijuli != null) {
            stmt.bindString(22, jilijuli);
        }
 
        String shareurl = entity.getShareurl();
        if (shareurl != null) {
            stmt.bindString(23, shareurl);
        }
 
        // itemid is the last nullable column, at parameter 24. Only isreadtask follows it.
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(24, itemid);
        }
        // isreadtask widens from int to long for bindLong and is bound without a condition, so the
        // NOT NULL constraint on ISREADTASK holds on every insert and update made here.
        stmt.bindLong(25, entity.getIsreadtask());
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement, which greenDAO uses
     * when it runs on standard Android SQLite. Both overloads must bind the same 25 positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompeteTaskInfo entity) {
        stmt.clearBindings();
 
        // Same null-key rule as the other overload: an unset key leaves parameter 1 NULL.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String taskid = entity.getTaskid();
        if (taskid != null) {
            stmt.bindString(2, taskid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(4, starttime);
        }
 
        String gettime = entity.getGettime();
        if (gettime != null) {
            stmt.bindString(5, gettime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(7, state);
        }
 
        String completion = entity.getCompletion();
        if (completion != null) {
            stmt.bindString(8, completion);
        }
 
        String donenum = entity.getDonenum();
        if (donenum != null) {
            stmt.bindString(9, donenum);
        }
 
        String donedate = entity.getDonedate();
        if (donedate != null) {
            stmt.bindString(10, donedate);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(11, timestamp);
        }
 
        String taskuserid = entity.getTaskuserid();
        if (taskuserid != null) {
            stmt.bindString(12, taskuserid);
        }
 
        String taskname = entity.getTaskname();
        if (taskname != null) {
            stmt.bindString(13, taskname);
        }
 
        String rewardnum = entity.getRewardnum();
        if (rewardnum != null) {
            stmt.bindString(14, rewardnum);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        String closetime = entity.getClosetime();
        if (closetime != null) {
            stmt.bindString(16, closetime);
        }
 
        String belongid = entity.getBelongid();
        if (belongid != null) {
            stmt.bindString(17, belongid);
        }
 
        String rewardtype = entity.getRewardtype();
        if (rewardtype != null) {
            stmt.bindString(18, rewardtype);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(19, typeid);
        }
 
        String rownum = entity.getRownum();
        if (rownum != null) {
            stmt.bindString(20, rownum);
        }
 
        String ustyle = entity.getUstyle();
        if (ustyle != null) {
            stmt.bindString(21, ustyle);
        }
 
        String jilijuli = entity.getJilijuli();
        if (jilijuli != null) {
            stmt.bindString(22, jilijuli);
        }
 
        String shareurl = entity.getShareurl();
        if (shareurl != null) {
            stmt.bindString(23, shareurl);
        }
 
        String itemid = entity.getItemid();
        if (itemid != null) {
            stmt.bindString(24, itemid);
        }
        // The unconditional bind at 25 must match the other overload. Making it conditional in
        // only one of them would let NULL reach a NOT NULL column on that path.
        stmt.bindLong(25, entity.getIsreadtask());
    }

    /**
     * Reads just the _id column at offset and maps NULL to null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 25 consecutive columns starting at offset, so the table's columns
     * can be read even when they follow another table's in a joined result. The 24 nullable
     * columns turn NULL into null, and the last is read directly as int.
     */
    @Override
    public CompeteTaskInfo readEntity(Cursor cursor, int offset) {
        CompeteTaskInfo entity = new CompeteTaskInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // taskid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // starttime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gettime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endtime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // state
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // completion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // donenum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // donedate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // timestamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // taskuserid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // taskname
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rewardnum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // closetime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // belongid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // rewardtype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // typeid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // rownum
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ustyle
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // jilijuli
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // shareurl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // itemid
            cursor.getInt(offset + 24) // isreadtask
        );
        // The constructor argument order must match Properties exactly; a swap would silently put
        // one column's text into another field.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, including the key through set_id, using the
     * same offsets as the constructor form. NULL columns reset their fields to null instead of
     * keeping the old values.
     */
    @Override
    public void readEntity(Cursor cursor, CompeteTaskInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStarttime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGettime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompletion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDonenum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDonedate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimestamp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTaskuserid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRewardnum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClosetime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBelongid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRewardtype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTypeid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRownum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUstyle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setJilijuli(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setShareurl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setItemid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Read with getInt and no isNull check, because the schema forbids NULL in ISREADTASK.
        entity.setIsreadtask(cursor.getInt(offset + 24));
     }
    
    /**
     * After an insert, greenDAO passes SQLite's row id, which equals _id because the column
     * aliases the rowid. It is stored through set_id and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompeteTaskInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null. Otherwise returns _id, which is null until the
     * entity has been inserted or given a key.
     */
    @Override
    public Long getKey(CompeteTaskInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null. True when _id is set.
     */
    @Override
    public boolean hasKey(CompeteTaskInfo entity) {
        return entity.get_id() != null;
    }

    /**
     * Returns true, telling the base class that existing CompeteTaskInfo instances may be written
     * into, as updateKeyAfterInsert and the three-argument readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
