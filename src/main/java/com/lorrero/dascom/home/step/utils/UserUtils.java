/*
 * Persists the signed-in user's profile, pedometer settings and a few flags in the private
 * preference file "userPre.pre", one key per value, through static save/get pairs. All access goes
 * through getUserShareInstance, which lazily opens the file from the application context unless
 * the constructor has already set it from a given Context. Both paths open the same file, so they
 * are interchangeable. Each setter builds its own editor and calls commit, which writes
 * synchronously and whose success flag is ignored. Each getter supplies its own default for a key
 * that was never written, and saveUserInfo copies a login response into these keys field by field.
 */
package com.lorrero.dascom.home.step.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.home.step.common.ConfigS;

public class UserUtils {
    /**
     * Shared by every static method; set either by the constructor or lazily by
     * getUserShareInstance.
     */
    private static SharedPreferences mUserShare;

    public UserUtils(Context context) {
        // Overwrites the shared field on each construction, even when it is already set. The file
        // name must match the one used in getUserShareInstance.
        mUserShare = context.getSharedPreferences("userPre.pre", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lazy init: the outer null check skips locking once the field is set, and the
     * inner check under the class lock stops two threads from both opening the file.
     */
    public static SharedPreferences getUserShareInstance() {
        if (mUserShare == null) {
            synchronized (UserUtils.class) {
                if (mUserShare == null) {
                    mUserShare = LorreroApplication.getAppContext().getSharedPreferences("userPre.pre",
                            Context.MODE_PRIVATE);
                }
            }
        }
        return mUserShare;
    }

    //get and set user state
    public static int getUserState() {
        // Defaults to 1 when no state has been saved.
        return getUserShareInstance().getInt("mUserState", 1);
    }

    public static void setUserState(int userState) {
        getUserShareInstance().edit().putInt("mUserState", userState).commit();
    }

    /**
     * Writes twelve fields, each with its own commit, so the copy is not atomic. If converting
     * height or weight throws, the id, name, nick and sex written before it stay saved while the
     * remaining keys keep their old values. The password is not part of this copy; it is stored
     * only through saveUserPassWord.
     */
    public static void saveUserInfo(RespUserLogin userInfoList) {
        saveUserId(userInfoList.getUserid());
        saveUserName(userInfoList.getUsername());
        saveUserNick(userInfoList.getNickname());
        saveSex(userInfoList.getGender());
        saveHeight(Integer.valueOf(userInfoList.getHeight()));
        saveWeight(Integer.valueOf(userInfoList.getWeight()));
        saveStepWidth(userInfoList.getStepwidth());
        saveStepgoal(userInfoList.getStepgoal());
        saveUserMobile(userInfoList.getMobile());
        saveUserPedflag(userInfoList.getPedflag());
        saveUserStatus(userInfoList.getPedstatus());
        saveUserSensitivity(userInfoList.getSensitivity());
    }

    public static void saveUserId(int userId) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_ID, userId).commit();
    }

    public static void saveUserName(String userName) {
        getUserShareInstance().edit().putString(ConfigS.STRING_USER_NAME, userName).commit();
    }

    public static void saveUserPassWord(String userPw) {
        getUserShareInstance().edit().putString(ConfigS.STRING_USER_PASSWORD, userPw).commit();
    }

    public static void saveUserNick(String userNick) {
        getUserShareInstance().edit().putString(ConfigS.STRING_USER_NICK, userNick).commit();
    }

    public static void saveSex(int userSex) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_SEX, userSex).commit();
    }

    public static void saveHeight(int userHeight) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_HEIGHT, userHeight).commit();
    }

    public static void saveWeight(int userWeight) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_WEIGHT, userWeight).commit();
    }

    public static void saveStepWidth(int userStepWidth) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_STEPWIDTH, userStepWidth).commit();
    }

    public static void saveStepgoal(int userStepGoal) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_STEPGOAL, userStepGoal).commit();
    }

    /**
     * Uses a literal key instead of a ConfigS constant, so getLorreroUserStep must read the same
     * literal.
     */
    public static void saveLorreroUserStep(int userStep) {
        getUserShareInstance().edit().putInt("mLorreroUserStep", userStep).commit();
    }

    public static void saveUserMobile(String userMobile) {
        getUserShareInstance().edit().putString(ConfigS.STRING_USER_MOBILE, userMobile).commit();
    }

    public static void saveUserPedflag(int pedflag) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_PEDFLAG, pedflag).commit();
        Log.i("DD", "saveUserPedflag:" + pedflag);
    }

    public static void saveUserStatus(int status) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_PEDSTATUS, status).commit();
        Log.i("DD", "saveUserStatus:" + status);
    }

    /**
     * Narrowed to float before storing, so a value such as 0.1 comes back from getUserSensitivity
     * as the nearest float, about 0.10000000149 when widened again.
     */
    public static void saveUserSensitivity(double sensitivity) {
        getUserShareInstance().edit().putFloat(ConfigS.STRING_USER_SENSITIVITY, (float) sensitivity).commit();
        Log.i("DD", "saveUserSensitivity:" + sensitivity);
    }

    public static int getUserId() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_ID, 0);
    }

    public static String getUserName() {
        return getUserShareInstance().getString(ConfigS.STRING_USER_NAME, "");
    }

    public static String getUserPassWord() {
        return getUserShareInstance().getString(ConfigS.STRING_USER_PASSWORD, "");
    }

    public static String getUserNick() {
        return getUserShareInstance().getString(ConfigS.STRING_USER_NICK, "");
    }

    /**
     * Fallbacks for a profile that was never saved: sex 1 here, then height 175, weight 60 and
     * step width 70 in the getters below.
     */
    public static int getSex() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_SEX, 1);
    }

    public static int getHeight() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_HEIGHT, 175);
    }

    public static int getWeight() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_WEIGHT, 60);
    }

    public static int getStepWidth() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_STEPWIDTH, 70);
    }

    public static int getStepGoal() {
        // The goal defaults to 0, unlike the nonzero body-measurement defaults above.
        return getUserShareInstance().getInt(ConfigS.STRING_USER_STEPGOAL, 0);
    }

    public static int getLorreroUserStep() {
        return getUserShareInstance().getInt("mLorreroUserStep", 0);
    }

    public static String getUserMobile() {
        return getUserShareInstance().getString(ConfigS.STRING_USER_MOBILE, "");
    }

    public static int getUserPedflag() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_PEDFLAG, 0);
    }

    public static int getUserStatus() {
        return getUserShareInstance().getInt(ConfigS.STRING_USER_PEDSTATUS, 0);
    }

    public static float getUserSensitivity() {
        // Sensitivity defaults to 5 when nothing has been saved.
        return getUserShareInstance().getFloat(ConfigS.STRING_USER_SENSITIVITY, 5);
    }

    public static void saveGoogleFlag(boolean googleFlag) {
        getUserShareInstance().edit().putBoolean(ConfigS.STRING_USER_GOOGLE, googleFlag).commit();
    }

    public static boolean getGooglerFlag() {
        // Reads the boolean written by the preceding setter; false until that setter has run.
        return getUserShareInstance().getBoolean(ConfigS.STRING_USER_GOOGLE, false);
    }

    public static void saveDataFrom(int dataFrom) {
        getUserShareInstance().edit().putInt(ConfigS.STRING_USER_DATA_FROM, dataFrom).commit();
    }

    public static int getDataFrom() {
        // Defaults to 0 before saveDataFrom is called.
        return getUserShareInstance().getInt(ConfigS.STRING_USER_DATA_FROM, 0);
    }

    public static void saveCoprocessorType(boolean type) {
        // Stored under the literal key "ProcessorId", which getCoprocessorType reads.
        getUserShareInstance().edit().putBoolean("ProcessorId", type).commit();
    }

    public static Boolean getCoprocessorType() {
        // Defaults to true when never saved; the primitive result is boxed into Boolean on return.
        return getUserShareInstance().getBoolean("ProcessorId", true);
    }
}
