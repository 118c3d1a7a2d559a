/*
 * Maps MyFriendsInfo objects to the MY_FRIENDS_INFO table through greenDAO's AbstractDao. The key
 * field is itself named _id, with get_id and set_id as its accessors. bindValues writes fields
 * into 1-based statement parameters, readEntity reads cursor columns from an offset in the same
 * order, and updateKeyAfterInsert stores the new row id. The table mixes nullable TEXT columns
 * with six int fields, and each of those sits in an INTEGER NOT NULL column. Because every method
 * works by position, Properties, createTable, both bindValues overloads and both readEntity
 * methods must keep one column order of sixteen columns.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_FRIENDS_INFO".
*/
public class MyFriendsInfoDao extends AbstractDao<MyFriendsInfo, Long> {

    public static final String TABLENAME = "MY_FRIENDS_INFO";

    /**
     * Properties of entity MyFriendsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property's Java field and column are both named _id, so it keeps that name here
         * instead of Id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Friendid, Userid, Fgid, Sex, Isnewfriend and Chum are int. Each is stored in a NOT NULL
         * column and is bound and read without a null check.
         */
        public final static Property Friendid = new Property(1, int.class, "friendid", false, "FRIENDID");
        public final static Property Headpic = new Property(2, String.class, "headpic", false, "HEADPIC");
        public final static Property Rate = new Property(3, String.class, "rate", false, "RATE");
        public final static Property Userid = new Property(4, int.class, "userid", false, "USERID");
        public final static Property Fgid = new Property(5, int.class, "fgid", false, "FGID");
        public final static Property Friendname = new Property(6, String.class, "friendname", false, "FRIENDNAME");
        public final static Property Filepath = new Property(7, String.class, "filepath", false, "FILEPATH");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property HeadChar = new Property(11, String.class, "headChar", false, "HEAD_CHAR");
        public final static Property Isnewfriend = new Property(12, int.class, "isnewfriend", false, "ISNEWFRIEND");
        public final static Property Addtime = new Property(13, String.class, "addtime", false, "ADDTIME");
        public final static Property Friend_hx_id = new Property(14, String.class, "friend_hx_id", false, "FRIEND_HX_ID");
        public final static Property Chum = new Property(15, int.class, "chum", false, "CHUM");
    }


    public MyFriendsInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a DaoSession, unlike the config-only constructor above.
     */
    public MyFriendsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. _id is INTEGER PRIMARY KEY, so
        // SQLite fills it with the row id when an insert leaves it NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_FRIENDS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"FRIENDID\" INTEGER NOT NULL ," + // 1: friendid
                "\"HEADPIC\" TEXT," + // 2: headpic
                "\"RATE\" TEXT," + // 3: rate
                "\"USERID\" INTEGER NOT NULL ," + // 4: userid
                "\"FGID\" INTEGER NOT NULL ," + // 5: fgid
                "\"FRIENDNAME\" TEXT," + // 6: friendname
                "\"FILEPATH\" TEXT," + // 7: filepath
                "\"REMARK\" TEXT," + // 8: remark
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"CITY\" TEXT," + // 10: city
                "\"HEAD_CHAR\" TEXT," + // 11: headChar
                "\"ISNEWFRIEND\" INTEGER NOT NULL ," + // 12: isnewfriend
                "\"ADDTIME\" TEXT," + // 13: addtime
                "\"FRIEND_HX_ID\" TEXT," + // 14: friend_hx_id
                "\"CHUM\" INTEGER NOT NULL );"); // 15: chum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_FRIENDS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyFriendsInfo entity) {
        // Clearing first matters because null text fields are skipped. Without it, they would keep
        // the value an earlier entity bound on this reused statement.
        stmt.clearBindings();
 
        // Parameter indexes are the Property ordinal plus one, from _id at 1 to chum at 16. A null
        // _id leaves parameter 1 NULL so that an insert gets a new row id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // int fields are bound every time, so a friendid of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getFriendid());
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(3, headpic);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(4, rate);
        }
        // Userid and fgid sit at parameters 5 and 6, between the text fields rate and friendname,
        // matching their column positions.
        stmt.bindLong(5, entity.getUserid());
        stmt.bindLong(6, entity.getFgid());
 
        String friendname = entity.getFriendname();
        if (friendname != null) {
            stmt.bindString(7, friendname);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(8, filepath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getSex());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String headChar = entity.getHeadChar();
        if (headChar != null) {
            stmt.bindString(12, headChar);
        }
        stmt.bindLong(13, entity.getIsnewfriend());
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(14, addtime);
        }
 
        String friend_hx_id = entity.getFriend_hx_id();
        if (friend_hx_id != null) {
            stmt.bindString(15, friend_hx_id);
        }
        // chum is the last column, at parameter 16 for ordinal 15. Skipping it would leave NULL in
        // a NOT NULL column and make the statement fail.
        stmt.bindLong(16, entity.getChum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyFriendsInfo entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
        // overloads must keep identical indexes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getFriendid());
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(3, headpic);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(4, rate);
        }
        stmt.bindLong(5, entity.getUserid());
        stmt.bindLong(6, entity.getFgid());
 
        String friendname = entity.getFriendname();
        if (friendname != null) {
            stmt.bindString(7, friendname);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(8, filepath);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
        stmt.bindLong(10, entity.getSex());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String headChar = entity.getHeadChar();
        if (headChar != null) {
            stmt.bindString(12, headChar);
        }
        stmt.bindLong(13, entity.getIsnewfriend());
 
        String addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindString(14, addtime);
        }
 
        String friend_hx_id = entity.getFriend_hx_id();
        if (friend_hx_id != null) {
            stmt.bindString(15, friend_hx_id);
        }
        stmt.bindLong(16, entity.getChum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself. A NULL there is returned as null, not as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyFriendsInfo readEntity(Cursor cursor, int offset) {
        // Reads sixteen columns starting at offset. For example, with offset 0, friendid is column
        // 1, userid column 4, fgid column 5, sex column 9, isnewfriend column 12 and chum column
        // 15, all read with getInt and no null check. NULL text columns become null fields.
        MyFriendsInfo entity = new MyFriendsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // friendid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headpic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rate
            cursor.getInt(offset + 4), // userid
            cursor.getInt(offset + 5), // fgid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // friendname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filepath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.getInt(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // headChar
            cursor.getInt(offset + 12), // isnewfriend
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // addtime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // friend_hx_id
            cursor.getInt(offset + 15) // chum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyFriendsInfo entity, int offset) {
        // Fills an existing instance in the same column order as the other readEntity. Every field
        // is replaced, including _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFriendid(cursor.getInt(offset + 1));
        entity.setHeadpic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserid(cursor.getInt(offset + 4));
        entity.setFgid(cursor.getInt(offset + 5));
        entity.setFriendname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilepath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeadChar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsnewfriend(cursor.getInt(offset + 12));
        entity.setAddtime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFriend_hx_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChum(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyFriendsInfo entity, long rowId) {
        // Writes the row id SQLite assigned into _id, so later updates and deletes of the object
        // find its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyFriendsInfo entity) {
        // Returns null for a null entity and for one whose _id is not set yet.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyFriendsInfo entity) {
        // Calls get_id directly, so the entity must not be null. A null _id means no row exists
        // for it yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // AbstractDao checks this flag before calling updateKeyAfterInsert. Returning true lets
        // inserted entities receive their row id.
        return true;
    }
    
}
