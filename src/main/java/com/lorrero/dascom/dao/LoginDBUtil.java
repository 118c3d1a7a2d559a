/*
 * Stores and reads back login records through LiteOrmDBUtil as LoginUserModel objects. Saving and
 * updating build a model from the given user id, name, password and login time and pass it on.
 * Reading queries on the "time" column with a start and count, or by user id, and turns a null or
 * empty result into a fallback value.
 */
package com.lorrero.dascom.dao;

import com.lorrero.dascom.module.db.LoginUserModel;

import java.util.List;

public class LoginDBUtil {

	/**
	 * 新增登录用户
	 */
	public static void saveLoginUser(int userid, String username, String password, int updateLoginTime) {
		LoginUserModel loginUserModel = new LoginUserModel();
		loginUserModel.setUserid(userid);
		loginUserModel.setUsername(username);
		loginUserModel.setPassword(password);
		loginUserModel.setTime(updateLoginTime);
		LiteOrmDBUtil.insert(loginUserModel);
	}

	/**
	 * 修改其中登录时间
	 */
	public static void updateLogintime(int userid, String username, String password, int updateLoginTime) {
		// A new model is built instead of loading the stored one, so the caller must supply all
		// four values.
		LoginUserModel loginUserModel = new LoginUserModel();
		loginUserModel.setUsername(username);
		loginUserModel.setUserid(userid);
		loginUserModel.setPassword(password);
		loginUserModel.setTime(updateLoginTime);
		LiteOrmDBUtil.update(loginUserModel);
	}

	// 获取最后一个登录用户
	public static LoginUserModel getLastLoginUser() {
		LoginUserModel loginUserModel = null;
		List<LoginUserModel> loginUserModels = LiteOrmDBUtil.getQueryByDescOrder(LoginUserModel.class, "time", 0, 1);
		if (loginUserModels != null && loginUserModels.size() > 0) {
			loginUserModel = loginUserModels.get(0);
		} else {
			// When no row comes back, a model with empty username and password is returned instead
			// of null, so callers can read those fields without a null check.
			loginUserModel = new LoginUserModel();
			loginUserModel.setUsername("");
			loginUserModel.setPassword("");
		}
		return loginUserModel;
	}
	
	/**
	 * 按登录时间倒序获取最近登录的用户
	 */
	public static List<LoginUserModel> getAllLoginUser(){
		List<LoginUserModel> loginUserModels = LiteOrmDBUtil.getQueryByDescOrder(LoginUserModel.class, "time", 0, 3);
		if(loginUserModels != null && loginUserModels.size() > 0){
			
		}
		return loginUserModels;
	}

	// 判断用户是否存在
	public static boolean isUserExist(int userid) {
		List<LoginUserModel> loginUserModels = LiteOrmDBUtil.getQueryByWhere(LoginUserModel.class, "userid",
				new Object[] { userid });
		// A null result from the query is treated the same as no match.
		if (loginUserModels != null && loginUserModels.size() > 0) {
			return true;
		}
		return false;
	}

}
