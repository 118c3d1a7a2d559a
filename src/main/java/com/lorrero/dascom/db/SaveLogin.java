/*
 * Stores login and user settings in SharedPreferences. Most values go to the "login" file through
 * PreferenceHelper. Contact-match flags, the issave switch, group, voice and activity ids go
 * directly into the "phonebook", "group.pre" and "active.pre" files. The first-login flag goes to
 * a file named after each userid. Direct SharedPreferences writes use commit, which writes
 * synchronously. Getters fall back to null, 0 or "0" when nothing was saved. saveParam and
 * saveLoginUser share the "userid" key in "login". saveLoginUser reads it to decide whether cached
 * profile fields get replaced.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrero.dascom.utils.PreferenceHelper;

/**
 * 记录是否第一次登陆
 * 
 */
public class SaveLogin {

	/**
	 * Writes userid to the same "login" key that saveLoginUser later compares against to detect a
	 * different user.
	 */
	public static void saveParam(Context con, String username, String password,int userid) {
		PreferenceHelper.put(con, "login", "username", username);
		PreferenceHelper.put(con, "login", "password", password);
		PreferenceHelper.put(con, "login", "userid", userid);
	}

	/**
	 * Returns {username, password}; either entry is null if never saved, and userid is not
	 * included.
	 */
	public static String[] getParam(Context con) {
		String username = (String) PreferenceHelper.get(con, "login",
				"username", null);
		String password = (String) PreferenceHelper.get(con, "login",
				"password", null);
		String[] param = new String[] { username, password };
		return param;
	}

	/**
	 * 第一次登陆的标识
	 * 
	 * @param con
	 * @param firstLogin
	 */
	public static void saveFirstTimeLogin(Context con, int firstLogin) {
		PreferenceHelper.put(con, "login", "firsttime", firstLogin);
	}

	/**
	 * Returns 0 when no value was ever saved.
	 */
	public static int getFirstTimeLogin(Context con) {
		int firstLogin = PreferenceHelper.get(con, "login",
				"firsttime", 0);
		return firstLogin;
	}

	/**
	 * 保存 删除/等待保存
	 * 
	 * @param con
	 * @param match
	 */
	public static void saveContaceMatch(Context con, String match) {
		PreferenceHelper.put(con, "login", "isMatch", match);
	}

	public static String getIsMatch(Context con) {
		String ismatch = (String) PreferenceHelper.get(con, "login", "isMatch",
				null);
		return ismatch;
	}

	/**
	 * 通讯录匹配
	 * 
	 * @param con
	 * @param userid
	 * @param match
	 */
	public static void saveContactMatch(Context con, String userid, int match) {
		// Stores one int per userid string in "phonebook", the same file that holds the issave
		// switch below.
		SharedPreferences sp = con.getSharedPreferences("phonebook", Context.MODE_PRIVATE);
		sp.edit().putInt(userid, match).commit();
	}

	public static int getContactMatch(Context con, String userid) {
		SharedPreferences sp = con.getSharedPreferences("phonebook", Context.MODE_PRIVATE);
		int isMatch = sp.getInt(userid, 0);
		return isMatch;
	}

	/**
	 * 设置 通讯设置开关
	 * 
	 * @param con
	 * @param issave
	 */
	public void saveSettingStaus(Context con, int issave) {
		// Unlike the other members these two are instance methods, so a SaveLogin object is needed
		// to call them.
		SharedPreferences sp = con.getSharedPreferences("phonebook", Context.MODE_PRIVATE);
		sp.edit().putInt("issave", issave).commit();
	}

	public int getSettingStaus(Context con) {
		SharedPreferences sp = con.getSharedPreferences("phonebook", Context.MODE_PRIVATE);
		int issave = sp.getInt("issave", 0);
		return issave;
	}

	/**
	 * 判断是否和之前登陆用户为同一个，是的话仅在缓存为空时保存该用户的个人信息，否则重新保存
	 * */
	public static void saveLoginUser(Context con, int userid, String nickName,
			String realname, String phonenum, int height, int weight,
			int gender, String city) {
		// Reads the cached profile and the previously stored userid, each with its default when
		// unset.
		String nickname = (String) PreferenceHelper.get(con, "login",
				"nickname", null);
		int heights = PreferenceHelper.get(con, "login", "height", 0);
		int weights = PreferenceHelper.get(con, "login", "weight", 0);
		int genders = PreferenceHelper.get(con, "login", "gender", 0);
		String citys = (String) PreferenceHelper.get(con, "login", "city", null);
		int useridHistory = PreferenceHelper.get(con,"login","userid",0);
		// Packs cached values by index: 0 nickname, 1 height, 2 weight, 3 gender, 4 city, 5
		// previous userid.
		Object[] param = new Object[] { nickname, heights, weights, genders, citys, useridHistory };
		// A different user overwrites every profile field. Example: cached userid 12, new login
		// 15, so all fields are replaced and userid becomes 15. On a first login the cached userid
		// defaults to 0, so any nonzero userid also takes this branch.
		if (userid != (Integer) param[5]) {
			PreferenceHelper.put(con, "login", "nickname", nickName);
			PreferenceHelper.put(con, "login", "realname", realname);
			PreferenceHelper.put(con, "login", "mobile", phonenum);
			PreferenceHelper.put(con, "login", "height", height);
			PreferenceHelper.put(con, "login", "weight", weight);

			PreferenceHelper.put(con, "login", "city", city);
			PreferenceHelper.put(con, "login", "gender", gender);
			PreferenceHelper.put(con, "login", "userid", userid);
		}else{//同一个用户只保存一次
			// For the same user, write only when the cache is empty: nickname and city null and
			// height, weight and gender all 0. Realname and mobile are not checked. Example: same
			// userid with cached height 170 leaves everything as it is.
			if((param[0] == null && param[4] == null && (Integer)param[1] == 0 && (Integer)param[2] == 0 && (Integer) param[3] == 0)){
				PreferenceHelper.put(con, "login", "nickname", nickName);
				PreferenceHelper.put(con, "login", "realname", realname);
				PreferenceHelper.put(con, "login", "mobile", phonenum);
				PreferenceHelper.put(con, "login", "height", height);
				PreferenceHelper.put(con, "login", "weight", weight);

				PreferenceHelper.put(con, "login", "city", city);
				PreferenceHelper.put(con, "login", "gender", gender);
				PreferenceHelper.put(con, "login", "userid", userid);
			}
		}
	}

	/**
	 * 个人设置里，修改完个人信息，更改缓存中的用户信息
	 * */
	public static void savePersonalInfo(Context con, String nickName,
			int height, int weight, int gender, String city) {
		// Changes only these five fields; realname, mobile and userid keep their values. The next
		// saveLoginUser for the same user then sees a filled cache and keeps these edits.
		PreferenceHelper.put(con, "login", "nickname", nickName);
		PreferenceHelper.put(con, "login", "height", height);
		PreferenceHelper.put(con, "login", "weight", weight);
		PreferenceHelper.put(con, "login", "gender", gender);
		PreferenceHelper.put(con, "login", "city", city);
	}

	public static void saveGroup(Context con, int groupid) {
		SharedPreferences sp = con.getSharedPreferences("group.pre", Context.MODE_PRIVATE);
		sp.edit().putInt("groupid", groupid).commit();
	}

	/**
	 * 保存语音开关状态
	 * 
	 * @param con
	 * @param groupid
	 */
	public static void saveVoice(Context con, boolean groupid) {
		// The boolean goes under key "voice" in the same group.pre file that holds groupid.
		SharedPreferences sp = con.getSharedPreferences("group.pre", Context.MODE_PRIVATE);
		sp.edit().putBoolean("voice", groupid).commit();
	}

	public static int getGroupid(Context con) {
		SharedPreferences sp = con.getSharedPreferences("group.pre", Context.MODE_PRIVATE);
		return sp.getInt("groupid", 0);
	}

	public static void saveActive(Context con, int activeid) {
		SharedPreferences sp = con.getSharedPreferences("active.pre", Context.MODE_PRIVATE);
		sp.edit().putInt("activeid", activeid).commit();
	}

	public static int getActiveid(Context con) {
		SharedPreferences sp = con.getSharedPreferences("active.pre", Context.MODE_PRIVATE);
		return sp.getInt("activeid", 0);
	}

	/**
	 * The file name is the decimal userid, for example userid 42 uses file "42", so each user
	 * keeps a separate isFirst value.
	 */
	public static void saveFirstLogin(Context con,int userid,String isFirst) {
		SharedPreferences sp = con.getSharedPreferences(userid+"", Context.MODE_PRIVATE);
		sp.edit().putString("isFirst", isFirst).commit();
	}
	
	public static String getFirstLogin(Context con,int userid){
		SharedPreferences sp = con.getSharedPreferences(userid+"",Context.MODE_PRIVATE);
		// Returns the string "0" when this user has no saved value.
		return sp.getString("isFirst","0");
	}

}
