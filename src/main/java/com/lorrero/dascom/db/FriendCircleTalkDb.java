/*
 * Stores community posts (TalkVo) in the lorrero_friend_circle_talk table and reads them all back,
 * locking the shared dbhelper around each call. The image list is flattened to one string by
 * StringUtil.list2String on insert and split back by StringUtil.string2List on read.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FriendCircleTalkDb
 * @Description: 社区Db
 */

public class FriendCircleTalkDb extends Rootdb {
	
	public FriendCircleTalkDb(Context cxt) {
		super(cxt);
	}
	/**
	 * 保存朋友圈信息
	 * @param talkVos
	 */
	public void insertTalk(List<TalkVo> talkVos) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "insert into lorrero_friend_circle_talk(_id,blogid,userid,title,description,posttime,praisecount,username,logo,imglist,link,cover) values(?,?,?,?,?,?,?,?,?,?,?,?)";
			// Each post is a separate insert with _id bound to null. With no transaction and no
			// catch, an exception stops the loop, keeps the rows already inserted, and propagates
			// to the caller.
			for(TalkVo talkVo : talkVos){ 
				Object []param={null,talkVo.getBlogid(),talkVo.getUserid(),talkVo.getTitle(),talkVo.getDescription(),talkVo.getPosttime(),
						talkVo.getPraisecount(),talkVo.getUsername(),talkVo.getLogo(),StringUtil.list2String(talkVo.getImage()),talkVo.getLink(),talkVo.getCover()};
				db.execSQL(sql, param);
			}
			if (db != null) {
				db.close();
			}
		}
	}
	
	/**
	 * This method locks dbhelper, like the other methods. A failed query throws
	 * instead of returning null.
	 */
	public List<TalkVo> queryTalk() {
		synchronized (dbhelper) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from lorrero_friend_circle_talk",
				null);

		List<TalkVo> talks = null;
		if (talks == null) {
			talks = new ArrayList<TalkVo>();
		} else {
			talks.clear();
		}
		while (cursor.moveToNext()) {
			// Column 0, _id, is skipped, and indexes 1 to 11 follow the insert's column order from
			// blogid to cover.
			TalkVo t = new TalkVo(cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4),
					cursor.getString(5), cursor.getString(6),
					cursor.getString(7), cursor.getString(8),StringUtil.string2List(cursor.getString(9)) ,cursor.getString(10),  cursor.getString(11));
			talks.add(t);
		}
		cursor.close();
		db.close();
		return talks;
		}

	}
}
