/*
 * Saves server login results into several stores: "login" preferences, the login database, the
 * user record kept by UserUtils, static ConfigS values and the step database. The methods depend
 * on each other through preferences. saveDbUserInfo reads the "userid" that saveUserInfo writes.
 * saveUserInfo reads the "userPre.pre" pedometer values that savePedInfo writes. Calling
 * savePedInfo, then saveUserInfo, then saveDbUserInfo therefore makes each step see the data of
 * the one before. Otherwise defaults such as user id 0 are used.
 */
package com.lorrero.dascom.home.business.impl;

import android.content.Context;
import android.os.Build;

import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.home.business.api.SaveUserInfoApi;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.module.http.LoginResponse;
import com.lorrero.dascom.module.http.PedometerInfoResponse;
import com.lorrero.dascom.module.http.UserInfoResponse;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

/**
 * 登录信息的统一保存处理。
 */
public class SaveUserImpl implements SaveUserInfoApi {

    @Override
    public void saveLoginResponse(Context context, LoginResponse loginResponse) {
    }

    @Override
    public void saveDbUserInfo(Context context, String username, String password) {
        // Falls back to id 0 if saveUserInfo has not stored a user id yet.
        int userid = PreferenceHelper.get(context, "login", "userid", 0);
        // The password goes into the "login" preferences whether or not the database row exists.
        PreferenceHelper.put(context, "login", "password", password);
        boolean userExist = LoginDBUtil.isUserExist(userid);
        if (userExist) {
            //帐号已经存在
            LogHelper.e("saveDbUserInfo", "帐号已经存在");
            // The login time is stored as whole seconds cast to int, which holds values up to
            // 2147483647.
            LoginDBUtil.updateLogintime(userid, username, password, (int) (System.currentTimeMillis() / 1000));
        } else {

            //帐号不存在
            LogHelper.e("saveDbUserInfo", "帐号还未登录");
            LoginDBUtil.saveLoginUser(userid, username, password, (int) (System.currentTimeMillis() / 1000));
        }
    }

    @Override
    public void saveUserInfo(Context context, UserInfoResponse resUserInfo) {
        // The profile is mirrored field by field into "login" preferences; saveDbUserInfo later
        // reads "userid" from here.
        PreferenceHelper.put(context, "login", "userid", resUserInfo.getUserid());
        PreferenceHelper.put(context, "login", "username", resUserInfo.getUsername());
        PreferenceHelper.put(context, "login", "nickname", resUserInfo.getNickname());
        PreferenceHelper.put(context, "login", "headpicurl", resUserInfo.getHeadpicurl());
        PreferenceHelper.put(context, "login", "converpicurl", resUserInfo.getSpacecoverUrl());
        PreferenceHelper.put(context, "login", "birthday", resUserInfo.getBirthday());
        PreferenceHelper.put(context, "login", "city", resUserInfo.getCity());
        PreferenceHelper.put(context, "login", "email", resUserInfo.getEmail());
        PreferenceHelper.put(context, "login", "gender", resUserInfo.getGender());
        PreferenceHelper.put(context, "login", "height", resUserInfo.getHeight());
        PreferenceHelper.put(context, "login", "mobile", resUserInfo.getMobile());
        PreferenceHelper.put(context, "login", "realname", resUserInfo.getRealname());
        PreferenceHelper.put(context, "login", "regtype", resUserInfo.getRegtype());
        PreferenceHelper.put(context, "login", "usertype", resUserInfo.getUsertype());
        PreferenceHelper.put(context, "login", "weight", resUserInfo.getWeight());
        PreferenceHelper.put(context, "login", "stepgoal", resUserInfo.getStepgoal());
        PreferenceHelper.put(context, "login", "stepwidth", resUserInfo.getStepwidth());
        PreferenceHelper.put(context, "login", "pedstatus", resUserInfo.getPedstatus());
        PreferenceHelper.put(context, "login", "pwstatus", resUserInfo.getPwstatus());
        //保存到用户信息

        RespUserLogin respUserLoginSql = new RespUserLogin();
        // The database record copies most profile fields. Only the preferences keep the cover url,
        // regtype, usertype and pwstatus.
        respUserLoginSql.setUsername(resUserInfo.getUsername());
        respUserLoginSql.setBirthday(resUserInfo.getBirthday());
        respUserLoginSql.setCity(resUserInfo.getCity());
        respUserLoginSql.setEmail(resUserInfo.getEmail());
        respUserLoginSql.setGender(resUserInfo.getGender());
        respUserLoginSql.setHeadpicurl(resUserInfo.getHeadpicurl());
        respUserLoginSql.setHeight(resUserInfo.getHeight());
        respUserLoginSql.setNickname(resUserInfo.getNickname());
        respUserLoginSql.setRealname(resUserInfo.getRealname());
        respUserLoginSql.setWeight(resUserInfo.getWeight());
        respUserLoginSql.setMobile(resUserInfo.getMobile());
        respUserLoginSql.setPedstatus(resUserInfo.getPedstatus());
        respUserLoginSql.setStepwidth(resUserInfo.getStepwidth());
        respUserLoginSql.setStepgoal(resUserInfo.getStepgoal());
        respUserLoginSql.setUserid(resUserInfo.getUserid());

        // These keys are written by savePedInfo. Without it, the defaults are pedflag 5,
        // sensitivity 5f, and 0 for both serial auth and whitelist.
        int pedflag = PreferenceHelper.get(context, "userPre.pre",
                "mUserPedflag", 5);
        float sensitivity = PreferenceHelper.get(context, "userPre.pre",
                "mUserSensitivity", 5f);
        int appserialauth = PreferenceHelper.get(context, "userPre.pre",
                "mApserialauth", 0);
        int whitelist = PreferenceHelper.get(context, "userPre.pre",
                "whitelist", 0);
        //计步标志和灵敏度的保存
        respUserLoginSql.setPedflag(pedflag);
        respUserLoginSql.setSensitivity(sensitivity);
        //appserialauth和whitelist的保存
        respUserLoginSql.setAppserialauth(appserialauth);
        // The "whitelist" value goes into the sysytempermit field, matching savePedInfo, which
        // stores getSysytempermit under "whitelist".
        respUserLoginSql.setSysytempermit(whitelist);
        if (respUserLoginSql != null) {
            // Saves the record first. Sensitivity, step goal, weight and stride are then copied
            // into static ConfigS fields, which keep these values for the whole process until they
            // are written again.
            UserUtils.saveUserInfo(respUserLoginSql);
            //保存后完成计步器的初始化计算工作
            ConfigS.mLimit = respUserLoginSql.getSensitivity();
            ConfigS.GoalStepNum = respUserLoginSql.getStepgoal();
            ConfigS.Weight = respUserLoginSql.getWeight();
            ConfigS.StepWidth = respUserLoginSql.getStepwidth();
            UserUtils.setUserState(1);
            // The device id comes from StringUtils.getImeiFromPhone and the model from
            // Build.BRAND; together with pedstatus, sensitivity and version they form the
            // UserPedInfo below.
            String serier = StringUtils.getImeiFromPhone(context);
            String model = Build.BRAND;
            int pedstatus = respUserLoginSql.getPedstatus();
            float sensitivty = respUserLoginSql.getSensitivity();
            // The version is fixed at 1 for every saved device record.
            int version = 1;
            //取得用户的计步器信息，保存至数据库

            UserPedInfo userPedInfo = new UserPedInfo(serier, model, pedstatus,
                    sensitivty, version);
            // The device record goes to the StepDB instance obtained for this context.
            StepDB.getStepDBInstence(context).dealMime(userPedInfo);
        } else {
            //没有用户信息，不做处理。打印log
            LogHelper.v("saveDbUserInfo", "计步器初始化失败！");
        }
    }

    @Override
    public void savePedInfo(Context context, PedometerInfoResponse resPedInfo) {
        // The pedflag, serial auth and whitelist values are written twice: into "pedVariable"
        // through SharedPerferenceUtil and into "userPre.pre" through PreferenceHelper. Only
        // "userPre.pre" also gets the sensitivity, and saveUserInfo reads only "userPre.pre".
        SharedPerferenceUtil util = new SharedPerferenceUtil(
                context, "pedVariable");
        util.setParam("mUserPedflag", resPedInfo
                .getPedflag());
        util.setParam("mApserialauth", resPedInfo
                .getAppserialauth());
        util.setParam("whitelist", resPedInfo
                .getSysytempermit());
        PreferenceHelper.put(context, "userPre.pre", "mUserPedflag", resPedInfo.getPedflag());
        PreferenceHelper.put(context, "userPre.pre", "mUserSensitivity", resPedInfo.getSensitivity());
        PreferenceHelper.put(context, "userPre.pre", "mApserialauth", resPedInfo.getAppserialauth());
        PreferenceHelper.put(context, "userPre.pre", "whitelist", resPedInfo.getSysytempermit());
        // The pedflag is also handed to UserUtils directly, so it takes effect without waiting for
        // saveUserInfo.
        UserUtils.saveUserPedflag(resPedInfo.getPedflag());
    }
}
