/*
 * Maps FriendCircleInfo objects to the 28-column FRIEND_CIRCLE_INFO table. It has a Long key,
 * three primitive NOT NULL columns, and two string lists stored as text through separate
 * StringConverter instances. Writes go through the bindValues pair and reads through readKey and
 * the readEntity pair, all using the column order fixed by Properties. The DaoSession from the
 * two-argument constructor is kept and passed to each entity in attachEntity. This gives every
 * attached entity the same session the DAO belongs to.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.FriendCircleInfo;
import com.lorrero.dascom.lib_db.entity.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FRIEND_CIRCLE_INFO".
*/
public class FriendCircleInfoDao extends AbstractDao<FriendCircleInfo, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_CIRCLE_INFO";

    /**
     * Properties of entity FriendCircleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 27 define the column order shared by the bind and read methods. The bind
         * index is always ordinal + 1, so the last column, Rlink at 27, binds at 28. Reordering
         * here means reordering CREATE TABLE, both bindValues overloads and both readEntity
         * methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PersonUserId, Type and Acttime are the only primitive-typed properties. They match the
         * three NOT NULL columns and are bound and read with no null branch.
         */
        public final static Property PersonUserId = new Property(1, int.class, "personUserId", false, "PERSON_USER_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property TalkId = new Property(3, String.class, "talkId", false, "TALK_ID");
        public final static Property Apptype = new Property(4, String.class, "apptype", false, "APPTYPE");
        /**
         * Acttime is a long held in INTEGER NOT NULL column 5; it is bound with bindLong at index
         * 6 and read with getLong.
         */
        public final static Property Acttime = new Property(5, long.class, "acttime", false, "ACTTIME");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property Ucavatar = new Property(7, String.class, "ucavatar", false, "UCAVATAR");
        public final static Property Userid = new Property(8, String.class, "userid", false, "USERID");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property Contenturl = new Property(11, String.class, "contenturl", false, "CONTENTURL");
        /**
         * ImageList and BigimgList are declared as String because each list is stored as one
         * converted text value in columns 12 and 13.
         */
        public final static Property ImageList = new Property(12, String.class, "imageList", false, "IMAGE_LIST");
        public final static Property BigimgList = new Property(13, String.class, "bigimgList", false, "BIGIMG_LIST");
        public final static Property Feedtype = new Property(14, String.class, "feedtype", false, "FEEDTYPE");
        public final static Property Oneself = new Property(15, String.class, "oneself", false, "ONESELF");
        public final static Property Blogcircleid = new Property(16, String.class, "blogcircleid", false, "BLOGCIRCLEID");
        public final static Property Usertype = new Property(17, String.class, "usertype", false, "USERTYPE");
        public final static Property Userstate = new Property(18, String.class, "userstate", false, "USERSTATE");
        public final static Property Iscollect = new Property(19, String.class, "iscollect", false, "ISCOLLECT");
        public final static Property Level = new Property(20, String.class, "level", false, "LEVEL");
        public final static Property Prestige = new Property(21, String.class, "prestige", false, "PRESTIGE");
        public final static Property Leader = new Property(22, String.class, "leader", false, "LEADER");
        public final static Property Rtype = new Property(23, String.class, "rtype", false, "RTYPE");
        public final static Property Rtitle = new Property(24, String.class, "rtitle", false, "RTITLE");
        public final static Property Rid = new Property(25, String.class, "rid", false, "RID");
        public final static Property Rimg = new Property(26, String.class, "rimg", false, "RIMG");
        public final static Property Rlink = new Property(27, String.class, "rlink", false, "RLINK");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then hands null to every entity.
     */
    private DaoSession daoSession;

    /**
     * Each list column has its own converter, used both when binding and when reading: this one
     * for column 12 and the next for column 13.
     */
    private final StringConverter imageListConverter = new StringConverter();
    private final StringConverter bigimgListConverter = new StringConverter();

    public FriendCircleInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FriendCircleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can pass the session on to entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the call a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on PERSON_USER_ID, TYPE and ACTTIME matches the primitive entity fields. The
        // bindValues methods bind these three on every call, so DAO inserts never leave them
        // empty. "_id" is the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_CIRCLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PERSON_USER_ID\" INTEGER NOT NULL ," + // 1: personUserId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TALK_ID\" TEXT," + // 3: talkId
                "\"APPTYPE\" TEXT," + // 4: apptype
                "\"ACTTIME\" INTEGER NOT NULL ," + // 5: acttime
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"UCAVATAR\" TEXT," + // 7: ucavatar
                "\"USERID\" TEXT," + // 8: userid
                "\"TITLE\" TEXT," + // 9: title
                "\"CONTENT\" TEXT," + // 10: content
                "\"CONTENTURL\" TEXT," + // 11: contenturl
                "\"IMAGE_LIST\" TEXT," + // 12: imageList
                "\"BIGIMG_LIST\" TEXT," + // 13: bigimgList
                "\"FEEDTYPE\" TEXT," + // 14: feedtype
                "\"ONESELF\" TEXT," + // 15: oneself
                "\"BLOGCIRCLEID\" TEXT," + // 16: blogcircleid
                "\"USERTYPE\" TEXT," + // 17: usertype
                "\"USERSTATE\" TEXT," + // 18: userstate
                "\"ISCOLLECT\" TEXT," + // 19: iscollect
                "\"LEVEL\" TEXT," + // 20: level
                "\"PRESTIGE\" TEXT," + // 21: prestige
                "\"LEADER\" TEXT," + // 22: leader
                "\"RTYPE\" TEXT," + // 23: rtype
                "\"RTITLE\" TEXT," + // 24: rtitle
                "\"RID\" TEXT," + // 25: rid
                "\"RIMG\" TEXT," + // 26: rimg
                "\"RLINK\" TEXT);"); // 27: rlink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping with ifExists true succeeds even if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_CIRCLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendCircleInfo entity) {
        // Removes bindings left from the last entity on a reused statement. Otherwise a null field
        // skipped below would be stored with the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so SQLite assigns the rowid on insert and
            // updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }
        // Bound with no null check because these getters return primitives. The int values widen
        // to the long that bindLong takes, for example personUserId 5 is stored as 5.
        stmt.bindLong(2, entity.getPersonUserId());
        stmt.bindLong(3, entity.getType());
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(4, talkId);
        }
 
        String apptype = entity.getApptype();
        if (apptype != null) {
            stmt.bindString(5, apptype);
        }
        // acttime sits at ordinal 5, so it binds at index 6 between apptype and nickname.
        stmt.bindLong(6, entity.getActtime());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(8, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(9, userid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String contenturl = entity.getContenturl();
        if (contenturl != null) {
            stmt.bindString(12, contenturl);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            // Only a non-null list is converted to text. A null list leaves column 12 NULL, which
            // readEntity turns back into null without calling the converter.
            stmt.bindString(13, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        List<String> bigimgList = entity.getBigimgList();
        if (bigimgList != null) {
            // Uses its own converter for ordinal 13 at bind index 14, kept apart from the image
            // list converter.
            stmt.bindString(14, bigimgListConverter.convertToDatabaseValue(bigimgList));
        }
 
        String feedtype = entity.getFeedtype();
        if (feedtype != null) {
            // From here to rlink, each string field binds at ordinal + 1 only when non-null,
            // ending at index 28 for column 27.
            stmt.bindString(15, feedtype);
        }
 
        String oneself = entity.getOneself();
        if (oneself != null) {
            stmt.bindString(16, oneself);
        }
 
        String blogcircleid = entity.getBlogcircleid();
        if (blogcircleid != null) {
            stmt.bindString(17, blogcircleid);
        }
 
        String usertype = entity.getUsertype();
        if (usertype != null) {
            stmt.bindString(18, usertype);
        }
 
        String userstate = entity.getUserstate();
        if (userstate != null) {
            stmt.bindString(19, userstate);
        }
 
        String iscollect = entity.getIscollect();
        if (iscollect != null) {
            stmt.bindString(20, iscollect);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(21, level);
        }
 
        String prestige = entity.getPrestige();
        if (prestige != null) {
            stmt.bindString(22, prestige);
        }
 
        String leader = entity.getLeader();
        if (leader != null) {
            stmt.bindString(23, leader);
        }
 
        String rtype = entity.getRtype();
        if (rtype != null) {
            stmt.bindString(24, rtype);
        }
 
        String rtitle = entity.getRtitle();
        if (rtitle != null) {
            stmt.bindString(25, rtitle);
        }
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(26, rid);
        }
 
        String rimg = entity.getRimg();
        if (rimg != null) {
            stmt.bindString(27, rimg);
        }
 
        String rlink = entity.getRlink();
        if (rlink != null) {
            stmt.bindString(28, rlink);
        }
    }

    /**
     * Same bindings at the same indices as the DatabaseStatement overload, for the plain Android
     * statement type; any change to one overload must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendCircleInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields again bound unconditionally at indices 2 and 3, matching the NOT NULL
        // columns.
        stmt.bindLong(2, entity.getPersonUserId());
        stmt.bindLong(3, entity.getType());
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(4, talkId);
        }
 
        String apptype = entity.getApptype();
        if (apptype != null) {
            stmt.bindString(5, apptype);
        }
        stmt.bindLong(6, entity.getActtime());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String ucavatar = entity.getUcavatar();
        if (ucavatar != null) {
            stmt.bindString(8, ucavatar);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(9, userid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String contenturl = entity.getContenturl();
        if (contenturl != null) {
            stmt.bindString(12, contenturl);
        }
 
        List<String> imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(13, imageListConverter.convertToDatabaseValue(imageList));
        }
 
        List<String> bigimgList = entity.getBigimgList();
        if (bigimgList != null) {
            stmt.bindString(14, bigimgListConverter.convertToDatabaseValue(bigimgList));
        }
 
        String feedtype = entity.getFeedtype();
        if (feedtype != null) {
            stmt.bindString(15, feedtype);
        }
 
        String oneself = entity.getOneself();
        if (oneself != null) {
            stmt.bindString(16, oneself);
        }
 
        String blogcircleid = entity.getBlogcircleid();
        if (blogcircleid != null) {
            stmt.bindString(17, blogcircleid);
        }
 
        String usertype = entity.getUsertype();
        if (usertype != null) {
            stmt.bindString(18, usertype);
        }
 
        String userstate = entity.getUserstate();
        if (userstate != null) {
            stmt.bindString(19, userstate);
        }
 
        String iscollect = entity.getIscollect();
        if (iscollect != null) {
            stmt.bindString(20, iscollect);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(21, level);
        }
 
        String prestige = entity.getPrestige();
        if (prestige != null) {
            stmt.bindString(22, prestige);
        }
 
        String leader = entity.getLeader();
        if (leader != null) {
            stmt.bindString(23, leader);
        }
 
        String rtype = entity.getRtype();
        if (rtype != null) {
            stmt.bindString(24, rtype);
        }
 
        String rtitle = entity.getRtitle();
        if (rtitle != null) {
            stmt.bindString(25, rtitle);
        }
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(26, rid);
        }
 
        String rimg = entity.getRimg();
        if (rimg != null) {
            stmt.bindString(27, rimg);
        }
 
        String rlink = entity.getRlink();
        if (rlink != null) {
            stmt.bindString(28, rlink);
        }
    }

    @Override
    protected final void attachEntity(FriendCircleInfo entity) {
        // Runs the base hook first, then gives the entity this DAO's session, which is null when
        // the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset, the first of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendCircleInfo readEntity(Cursor cursor, int offset) {
        // Positions offset + 1, + 2 and + 5 are read directly with getInt and getLong and no
        // isNull test, relying on the NOT NULL constraint. Every other column maps NULL to null.
        // The two list columns go through their own converter only when not NULL.
        FriendCircleInfo entity = new FriendCircleInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // personUserId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // talkId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // apptype
            cursor.getLong(offset + 5), // acttime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ucavatar
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contenturl
            cursor.isNull(offset + 12) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // imageList
            cursor.isNull(offset + 13) ? null : bigimgListConverter.convertToEntityProperty(cursor.getString(offset + 13)), // bigimgList
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // feedtype
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // oneself
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // blogcircleid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // usertype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userstate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // iscollect
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // level
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // prestige
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // leader
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // rtype
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // rtitle
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // rid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // rimg
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // rlink
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendCircleInfo entity, int offset) {
        // Refreshes an existing instance in place. It uses the same positions and null rules as
        // the constructor path, so the two read methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here either; the primitive setters always receive whatever getInt or
        // getLong returns for these NOT NULL columns.
        entity.setPersonUserId(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTalkId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApptype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActtime(cursor.getLong(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUcavatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContenturl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL list column stays null. Otherwise the stored text is converted back by the same
        // converter instance that bindValues used to write it.
        entity.setImageList(cursor.isNull(offset + 12) ? null : imageListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setBigimgList(cursor.isNull(offset + 13) ? null : bigimgListConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setFeedtype(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOneself(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBlogcircleid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUsertype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserstate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIscollect(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLevel(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPrestige(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLeader(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRtype(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRtitle(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRimg(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRlink(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendCircleInfo entity, long rowId) {
        // Example: inserting with no id, SQLite returns rowId 3; the entity's id becomes 3 and 3
        // is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendCircleInfo entity) {
        // Returns null for a null entity. hasKey below does not check its argument and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendCircleInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh these entities in place.
        return true;
    }
    
}
