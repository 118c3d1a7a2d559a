/*
 * Resolves the logged-in user's ID by reading userid from the login preferences and falling back
 * to LoginDBUtil's last login user.
 */
package com.lorrero.dascom.home.util;

import android.content.Context;

import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

public class HomeUtil {
	private static final String TAG ="HomeUtil";
	/**
	 * 获取当前登陆的用户的ID
	 * @return 用户ID
	 */
	public static int getUserid(Context context){
		int userid = 0;
		try{
			userid = PreferenceHelper.get(context, "login", "userid", 0).intValue();
			// A missing preference returns the default 0, which also triggers the fallback; a
			// failed read falls back the same way and is logged.
			if(userid == 0){
				userid = LoginDBUtil.getLastLoginUser().getUserid();
			}
		}catch(Exception e){
			userid = LoginDBUtil.getLastLoginUser().getUserid();
			LogHelper.e(TAG, "getUserid() userid = "+userid);
		}
		return userid;
	}
}
