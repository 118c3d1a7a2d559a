package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.resp.CompeteInviteMsgResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO for the lorrero_competeinvmessage table; every method locks on the shared dbhelper so reads
 * and writes from different threads run one at a time.
 */
public class CompeteInviteMessageDB extends Rootdb {
	private static final String tag = "CompeteInviteMessageDB";
	
	public CompeteInviteMessageDB(Context context) {
		super(context);
	}
	
	//投递消息
	public void saveinviteMsg(CompeteInviteMsgResp invite) {
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = null;
			try {
				mDatabase = dbhelper.getWritableDatabase();
				// Order must match the column list in the insert statement one to one; adding a
				// column means adding it in both places.
				Object[] values = { invite.getPmid(), invite.getFromuserid(),
						invite.getFromusername(),invite.getFromuserheadpicurl(),invite.getTouserid(),
						invite.getTousername(),invite.getTouserheadpicurl(),
						invite.getPmtype(),invite.getStatus(),invite.getSubject(),invite.getMessage(),
						invite.getDateline(),invite.getActiveid(),invite.getDisclaimer(),invite.getInittime()};

				String sql = "insert into lorrero_competeinvmessage(_id,fromuserid,fromusername,fromuserheadpicurl,touserid,tousername,touserheadpicurl,pmtype,status,subject,message,dateline,activeid,disclaimer,inittime) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				mDatabase.execSQL(sql, values);
				Log.d(tag, invite.getPmid() + " insert success");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mDatabase != null)
					mDatabase.close();
			}
		}
	}

	//来自系统的最新消息
	public List<Map<String, Object>> queryNewestInviteMsgFromSystem(int touserid, String pmtype){
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = dbhelper.getReadableDatabase();
			List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

			String[] params = { String.valueOf(touserid), pmtype };

			// Grouping by touserid with touserid fixed in WHERE yields at most one row: the
			// columns from the row holding MAX(dateline), plus the total row count for that user
			// and type.
			String sql = "Select * , MAX(dateline), COUNT(_id)AS count FROM lorrero_competeinvmessage WHERE touserid=? AND pmtype=? Group By touserid Order by MAX(dateline) desc";

			Cursor mCursor = mDatabase.rawQuery(sql, params);

			while (mCursor.moveToNext()) {
				Map<String, Object> mMap = new HashMap<String, Object>();
				
				String message    = mCursor.getString(mCursor.getColumnIndex("message"));
				// A null message stops reading and returns the rows collected so far, so one bad
				// row hides every later row.
				if (message==null) {
					mCursor.close();
					mDatabase.close();
					// Closes the helper as well as the database, so the next call reopens it.
					dbhelper.close();
					return mData;
				}
				
				mMap.put("touserid",   mCursor.getInt(mCursor.getColumnIndex("touserid")));
				mMap.put("fromuserid",   mCursor.getInt(mCursor.getColumnIndex("fromuserid")));
				mMap.put("fromusername",   mCursor.getString(mCursor.getColumnIndex("fromusername")));
				mMap.put("fromuserhead",   mCursor.getString(mCursor.getColumnIndex("fromuserheadpicurl")));
				// Always labelled "system", whatever pmtype was queried.
				mMap.put("pmtype",       "system");
				mMap.put("subject",      mCursor.getString(mCursor.getColumnIndex("subject")));
				mMap.put("_id",  mCursor.getInt(mCursor.getColumnIndex("_id")));
				mMap.put("status", mCursor.getInt(mCursor.getColumnIndex("status")));
				mMap.put("msg",       message);
				// Number of messages in the group, not the unread count.
				mMap.put("count",       mCursor.getInt(mCursor.getColumnIndex("count")));
				mMap.put("disclaimer",       mCursor.getInt(mCursor.getColumnIndex("disclaimer")));

				String datestr    = mCursor.getString(mCursor.getColumnIndex("dateline")); 
				mMap.put("time",   datestr);
				mData.add(mMap);
			}

			mCursor.close();
			mDatabase.close();
			dbhelper.close();

			return mData;
		}
	}
	
	//来自系统消息
	public List<Map<String, Object>> queryInviteMsgFromSystem(int touserid, String pmtype){
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = dbhelper.getReadableDatabase();
			List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

			String[] params = { String.valueOf(touserid), pmtype };

			String sql = "Select * FROM lorrero_competeinvmessage WHERE touserid=? AND pmtype=? Order by dateline desc";

			Cursor mCursor = mDatabase.rawQuery(sql, params);

			while (mCursor.moveToNext()) {
				Map<String, Object> mMap = new HashMap<String, Object>();
				
				String message    = mCursor.getString(mCursor.getColumnIndex("message"));
				if (message==null) {
					mCursor.close();
					mDatabase.close();
					dbhelper.close();
					return mData;
				}
				
				mMap.put("touserid",   mCursor.getInt(mCursor.getColumnIndex("touserid")));
				mMap.put("fromuserid",   mCursor.getInt(mCursor.getColumnIndex("fromuserid")));
				mMap.put("fromusername",   mCursor.getString(mCursor.getColumnIndex("fromusername")));
				mMap.put("fromuserhead",   mCursor.getString(mCursor.getColumnIndex("fromuserheadpicurl")));
				mMap.put("pmtype",       "system");
				mMap.put("subject",      mCursor.getString(mCursor.getColumnIndex("subject")));
				mMap.put("_id",  mCursor.getInt(mCursor.getColumnIndex("_id")));
				mMap.put("status", mCursor.getInt(mCursor.getColumnIndex("status")));
				mMap.put("msg",       message);
				mMap.put("activeid",       mCursor.getInt(mCursor.getColumnIndex("activeid")));
				mMap.put("disclaimer",       mCursor.getInt(mCursor.getColumnIndex("disclaimer")));
				String datestr    = mCursor.getString(mCursor.getColumnIndex("dateline")); 
				mMap.put("time",   datestr);
				mData.add(mMap);
			}

			mCursor.close();
			mDatabase.close();
			dbhelper.close();

			return mData;
		}
	}
	
	//查询每个活动系统未读的消息条数
	public int queryUnreadMsgNum(int touserid, String pmtype, int activeid) {
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = null;
			Cursor mCursor	= null;
			int	   count	= 0;

			String[] params = { String.valueOf(touserid), pmtype, String.valueOf(activeid)};
			
			// With activeid fixed in WHERE, GROUP BY gives at most one row, and zero rows when
			// nothing matches, which leaves count at 0.
			String sql = "SELECT COUNT(_id) AS count from lorrero_competeinvmessage WHERE touserid=? AND pmtype=? AND activeid=? AND status=1 GROUP BY activeid";

			try {
				mDatabase = dbhelper.getReadableDatabase();
				mCursor = mDatabase.rawQuery(sql, params);
				
				if (mCursor.moveToNext()) {
					count	=	mCursor.getInt(0);
				}
			}catch (Exception e){
				e.printStackTrace();
			}finally {
				if(mCursor != null) {
					mCursor.close();
				}

				if (mDatabase != null) {
					mDatabase.close();
				}
			}
			return count;
		}
	}

	//来自PK的最新消息
	public List<Map<String, Object>> queryNewestInviteMsgFromUser(int touserid, String pmtype){
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = dbhelper.getReadableDatabase();
			List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

			String[] params = { String.valueOf(touserid), pmtype};

			// Unlike the system query, grouping by activeid returns one summary row per activity,
			// ordered by each activity's newest dateline.
			String sql = "Select * , MAX(dateline), COUNT(_id)AS count FROM lorrero_competeinvmessage WHERE touserid=? AND pmtype=? Group By activeid Order by MAX(dateline) desc";

			Cursor mCursor = mDatabase.rawQuery(sql, params);

			while (mCursor.moveToNext()) {
				Map<String, Object> mMap = new HashMap<String, Object>();
				String message    = mCursor.getString(mCursor.getColumnIndex("message"));
				if (message==null) {
					mCursor.close();
					mDatabase.close();
					dbhelper.close();
					return mData;
				}
				
				mMap.put("touserid",   mCursor.getInt(mCursor.getColumnIndex("touserid")));
				mMap.put("fromuserid",   mCursor.getInt(mCursor.getColumnIndex("fromuserid")));
				mMap.put("fromusername",   mCursor.getString(mCursor.getColumnIndex("fromusername")));
				mMap.put("fromuserhead",   mCursor.getString(mCursor.getColumnIndex("fromuserheadpicurl")));
				mMap.put("pmtype",       mCursor.getString(mCursor.getColumnIndex("pmtype")));
				mMap.put("subject",      mCursor.getString(mCursor.getColumnIndex("subject")));
				mMap.put("_id",  mCursor.getInt(mCursor.getColumnIndex("_id")));
				mMap.put("status", mCursor.getInt(mCursor.getColumnIndex("status")));
				mMap.put("msg",       message);
				mMap.put("activeid",       mCursor.getInt(mCursor.getColumnIndex("activeid")));
				// Fixed name applied to every activity; not read from the table.
				mMap.put("activename",       "健走·健康·传递爱");
				mMap.put("count",       mCursor.getInt(mCursor.getColumnIndex("count")));
				mMap.put("disclaimer",       mCursor.getInt(mCursor.getColumnIndex("disclaimer")));
				String datestr    = mCursor.getString(mCursor.getColumnIndex("dateline")); 
				mMap.put("time",   datestr);
				mData.add(mMap);
			}

			mCursor.close();
			mDatabase.close();
			dbhelper.close();

			return mData;
		}
	}
	
	//来自PK消息
	public List<Map<String, Object>> queryInviteMsgFromUser(int touserid, String pmtype){
		synchronized (dbhelper) {
			SQLiteDatabase mDatabase = dbhelper.getReadableDatabase();
			List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

			String[] params = { String.valueOf(touserid), pmtype};

			String sql = "Select * FROM lorrero_competeinvmessage WHERE touserid=? AND pmtype=? Order by dateline desc";

			Cursor mCursor = mDatabase.rawQuery(sql, params);

			while (mCursor.moveToNext()) {
				Map<String, Object> mMap = new HashMap<String, Object>();
				
				String message    = mCursor.getString(mCursor.getColumnIndex("message"));
				if (message==null) {
					mCursor.close();
					mDatabase.close();
					dbhelper.close();
					return mData;
				}
				
				mMap.put("touserid",   mCursor.getInt(mCursor.getColumnIndex("touserid")));
				mMap.put("fromuserid",   mCursor.getInt(mCursor.getColumnIndex("fromuserid")));
				mMap.put("fromusername",   mCursor.getString(mCursor.getColumnIndex("fromusername")));
				mMap.put("fromuserhead",   mCursor.getString(mCursor.getColumnIndex("fromuserheadpicurl")));
				// Labelled "system" here even though this reads user messages; the newest-message
				// query keeps the stored pmtype instead.
				mMap.put("pmtype",       "system");
				mMap.put("subject",      mCursor.getString(mCursor.getColumnIndex("subject")));
				mMap.put("_id",  mCursor.getInt(mCursor.getColumnIndex("_id")));
				mMap.put("status", mCursor.getInt(mCursor.getColumnIndex("status")));
				mMap.put("msg",       message);
				mMap.put("disclaimer",       mCursor.getInt(mCursor.getColumnIndex("disclaimer")));
				String datestr    = mCursor.getString(mCursor.getColumnIndex("dateline")); 
				mMap.put("time",   datestr);
				mData.add(mMap);
			}

			mCursor.close();
			mDatabase.close();
			dbhelper.close();

			return mData;
		}
	}
	
	//修改数据库中该条记录的邀请状态
    public void updateStatusFromUser(Integer [] pmids) {
    	synchronized (dbhelper) {
        	// execSQL writes through the readable handle, which SQLiteOpenHelper normally opens
        	// writable.
        	SQLiteDatabase mDatabase = dbhelper.getReadableDatabase();
        	String sql = "UPDATE lorrero_competeinvmessage SET status = 0 WHERE _id=?";
        	for(Integer pmid: pmids){
            	mDatabase.execSQL(sql, new Integer[] { pmid });
        	}
        	mDatabase.close();
        	dbhelper.close();
		}
	}
}
