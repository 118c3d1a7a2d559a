/*
 * Keeps a per-user local copy of team records in lorrero_team and reads back a team's qunid.
 * insertInfo writes a batch through the db field, delete removes one user's rows, and queryQunid
 * returns the qunid for a user and group. Each method holds the dbhelper lock while it uses the
 * database and closes the handle before it returns.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.util.DateUtil;

import java.util.List;

/**
 * Local copy of the team list rows in lorrero_team, tagged with the owning userid.
 */
public class MyTeamdb extends Rootdb {
	/**
	 * Only insertInfo uses this field. It is assigned inside the dbhelper lock. delete and
	 * queryQunid declare their own local handle, which hides this field.
	 */
	private SQLiteDatabase db = null;

	public MyTeamdb(Context context) {
		super(context);
	}

	/**
	 * Inserts all teams in one transaction. If any row fails, none are kept and the exception is
	 * logged. The inserts add to existing rows rather than replacing them, so call
	 * delete(userid) first to avoid duplicates.
	 */
	public void insertInfo(List<MyTeamResp> teamList, int userid) {
		synchronized (dbhelper) {
			db = dbhelper.getWritableDatabase();
			db.beginTransaction();
			try {
				for (int i = 0; i < teamList.size(); i++) {
					// The 18 values follow the column order of the INSERT below, with userid last.
					// initdate is stored as whatever DateUtil.getDate returns for the team's
					// initdate.
					Object[] obj = { teamList.get(i).getGroupid(),
							teamList.get(i).getLogo(),
							teamList.get(i).getActivename(),
							teamList.get(i).getInituserid(),
							teamList.get(i).getVisibility(),
							teamList.get(i).getRecommendlevel(),
							teamList.get(i).getActiveid(),
							teamList.get(i).getGroupname(),
							DateUtil.getDate(teamList.get(i).getInitdate()),
							teamList.get(i).getQunid(),
							teamList.get(i).getFamilyid(),
							teamList.get(i).getGroupsort(),
							teamList.get(i).getForefathergroupid(),
							teamList.get(i).getDescription(),
							teamList.get(i).getParentgroupid(),
							teamList.get(i).getGrouptype(),
							teamList.get(i).getLevel(), userid };

					String insertSql = "insert into lorrero_team(groupid,logo, activename,inituserid,visibility,recommendlevel,activeid,groupname,initdate,qunid,familyid,groupsort,forefathergroupid,description,parentgroupid,grouptype,level,userid) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
					db.execSQL(insertSql, obj);
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				if (db != null)
					db.close();
			}
		}
	}

	public void delete(int userId) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String del = "DELETE FROM lorrero_team where userid=?";
				// Removes every row stored for this userid, whatever its groupid, which clears the
				// way for a fresh insertInfo batch.
				db.execSQL(del, new Integer[] { userId });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
			}
		}
	}

	/**
	 * Returns 0 when no row matches or the query throws. If several rows share the userid and
	 * groupid, the loop keeps the qunid of the last row it reads.
	 */
	public int queryQunid(int userid,int groupid) {
		int qunid=0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		synchronized (dbhelper) {
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "select qunid from lorrero_team where userid=? and groupid=?";
				
				cursor = db.rawQuery(sql, new String[] { String.valueOf(userid),String.valueOf(groupid)});
				while (cursor.moveToNext()) {
					qunid = cursor.getInt(cursor
							.getColumnIndex("qunid"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
		}
		return qunid;
	}
}
