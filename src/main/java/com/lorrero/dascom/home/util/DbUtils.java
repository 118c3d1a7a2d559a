package com.lorrero.dascom.home.util;

import android.content.Context;

import com.lorrero.dascom.home.entity.WalkingData;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class DbUtils {
	static FinalDb db = null;
	
/**
 * 初始化db
 */
	public static void init( Context context){
		// All static helpers depend on this; calling them before init fails because db is still
		// null.
		db = FinalDb.create(context, "walkdata.db",false);
	}
	/**
	 * 删除表
	 * @param db 要清空的数据库
	 */
	public static void  deleteALL(FinalDb db){
		// Uses the db passed in, not the static field, so it clears whichever database the caller
		// gives.
		db.deleteAll(WalkingData.class);	
	}
	/**
	 * 将数据保存到db中
	 * @param pData 要保存的步行数据
	 */
	public static void saveToDB(Context context,WalkingData pData) {
		// Single quotes are doubled before the date is spliced into the where clause.
		String date = escape(pData.getWalkdate());
		// Matches on walkdate and user, so each user's row for a date is kept separately.
		String where = "walkdate = '" + date + "' and userID = " + pData.getUserID();
		List<WalkingData> list = db.findAllByWhere(WalkingData.class, where);
		if (list != null && !list.isEmpty()) {
			//更新
			 db.update(pData, where);
		} else {
			//保存
			db.save(pData);
		}
	}
/**
 * 查询记录
 * @param userid 用户ID
 * @param date1 开始日期
 * @param date2 结束日期
 * @return 按日期升序的记录
 */
	public static List<WalkingData> findDataSegment(Context context,int userid,String date1,String date2){
		List<WalkingData> list = db.findAllByWhere(WalkingData.class,
                "walkdate >= '"+escape(date1)+"' and walkdate <= '"+escape(date2)+"' and userID = "+userid, "walkdate asc");  
		if (list != null && !list.isEmpty()) {
			
		} 
		return list;
	}
	/**
	 * 获取从最新的28条记录
	 * @param userid 用户ID
	 * @return 按日期降序的记录
	 */
	public static List<WalkingData> findUpToDate(Context context,int userid){
		// The limit clause is appended to the order text, so at most 28 newest rows come back.
		List<WalkingData> list = db.findAllByWhere(WalkingData.class,
                " userID = "+userid, "walkdate desc limit 0,28");  
		if (list != null && !list.isEmpty()) {
			
		} 
		return list;
	}

	// 转义单引号，避免拼接到SQL条件中时破坏语句
	private static String escape(String value) {
		// Example: "a'b" becomes "a''b"; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
