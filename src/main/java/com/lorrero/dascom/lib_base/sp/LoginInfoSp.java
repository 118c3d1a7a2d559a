/*
 * Stores the logged-in user's profile, pedometer settings and advert data as named values in the
 * single preferences file FILE_NAME through PreferenceHelper. Each value has a save and a get
 * method that use the same LoginInfoConst key, and each getter passes its own default. getInstance
 * builds a new lightweight object per call, but every object names the same file, so a value saved
 * through one object is read back through any other. The type used in a save method is the type
 * its getter reads back.
 */
package com.lorrero.dascom.lib_base.sp;

import android.content.Context;

import com.lorrero.dascom.lib_base.constant.LoginInfoConst;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;

/**
 * The logged-in user's profile, pedometer settings and start-up advert, kept in one preferences
 * file under the keys of LoginInfoConst. Numbers read 0 and texts "" until they are saved.
 */
public class LoginInfoSp implements LoginInfoConst {

    /** The preferences file that holds the login info. */
    public static final String FILE_NAME = "login_info";

    /**
     * Always the application context, set in the constructor, so a kept instance does not hold on
     * to an Activity.
     */
    private final Context context;

    private LoginInfoSp(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A view of the stored login info through the application context of the given one.
     */
    public static LoginInfoSp getInstance(Context context) {
        // Not cached: every call allocates a fresh object, which is cheap because the only state
        // it holds is the context.
        return new LoginInfoSp(context);
    }

    public void saveUserId(int value) {
        // The user id reads back 0 when unset, which cannot be told apart from a saved id of 0.
        PreferenceHelper.put(context, FILE_NAME, USER_ID, value);
    }

    public int getUserId() {
        return PreferenceHelper.get(context, FILE_NAME, USER_ID, 0);
    }

    public void saveUserName(String value) {
        // Read back with getUserName, which returns the empty string when nothing has been saved.
        PreferenceHelper.put(context, FILE_NAME, USER_NAME, value);
    }

    public String getUserName() {
        return PreferenceHelper.get(context, FILE_NAME, USER_NAME, "");
    }

    public void saveRealName(String value) {
        PreferenceHelper.put(context, FILE_NAME, REAL_NAME, value);
    }

    public String getRealName() {
        return PreferenceHelper.get(context, FILE_NAME, REAL_NAME, "");
    }

    public void saveNickName(String value) {
        PreferenceHelper.put(context, FILE_NAME, NICK_NAME, value);
    }

    public String getNickName() {
        return PreferenceHelper.get(context, FILE_NAME, NICK_NAME, "");
    }

    public void saveHeadPicUrl(String value) {
        // The head picture is kept as a URL string, not as image data.
        PreferenceHelper.put(context, FILE_NAME, HEAD_PIC_URL, value);
    }

    public String getHeadPicUrl() {
        return PreferenceHelper.get(context, FILE_NAME, HEAD_PIC_URL, "");
    }

    public void saveMobile(String value) {
        PreferenceHelper.put(context, FILE_NAME, MOBILE, value);
    }

    public String getMobile() {
        return PreferenceHelper.get(context, FILE_NAME, MOBILE, "");
    }

    public void saveUserType(int value) {
        // A user type saved as 0 and one never saved read back the same.
        PreferenceHelper.put(context, FILE_NAME, USER_TYPE, value);
    }

    public int getUserType() {
        return PreferenceHelper.get(context, FILE_NAME, USER_TYPE, 0);
    }

    public void saveRegType(int value) {
        PreferenceHelper.put(context, FILE_NAME, REG_TYPE, value);
    }

    public int getRegType() {
        return PreferenceHelper.get(context, FILE_NAME, REG_TYPE, 0);
    }

    public void saveHeight(int value) {
        // Height is an int, while weight below is a string; each getter must match the type its
        // save method wrote.
        PreferenceHelper.put(context, FILE_NAME, HEIGHT, value);
    }

    public int getHeight() {
        return PreferenceHelper.get(context, FILE_NAME, HEIGHT, 0);
    }

    public void saveWeight(String value) {
        // Saved under WEIGHT_NEW, not a key named WEIGHT, so only code reading WEIGHT_NEW sees
        // this value.
        PreferenceHelper.put(context, FILE_NAME, WEIGHT_NEW, value);
    }

    public String getWeight() {
        return PreferenceHelper.get(context, FILE_NAME, WEIGHT_NEW, "");
    }

    public void saveStepWidth(int value) {
        // Step width and step goal are plain ints with a default of 0 when unset.
        PreferenceHelper.put(context, FILE_NAME, STEP_WIDTH, value);
    }

    public int getStepWidth() {
        return PreferenceHelper.get(context, FILE_NAME, STEP_WIDTH, 0);
    }

    public void saveStepGoal(int value) {
        PreferenceHelper.put(context, FILE_NAME, STEP_GOAL, value);
    }

    public int getStepGoal() {
        return PreferenceHelper.get(context, FILE_NAME, STEP_GOAL, 0);
    }

    public void saveBirthday(int value) {
        // The birthday is a single int; its encoding is set by whoever calls saveBirthday.
        PreferenceHelper.put(context, FILE_NAME, BIRTHDAY, value);
    }

    public int getBirthday() {
        return PreferenceHelper.get(context, FILE_NAME, BIRTHDAY, 0);
    }

    public void saveEmail(String value) {
        PreferenceHelper.put(context, FILE_NAME, EMAIL, value);
    }

    public String getEmail() {
        return PreferenceHelper.get(context, FILE_NAME, EMAIL, "");
    }

    public void saveGender(int value) {
        // Gender is an int code with 0 as the default when unset.
        PreferenceHelper.put(context, FILE_NAME, GENDER, value);
    }

    public int getGender() {
        return PreferenceHelper.get(context, FILE_NAME, GENDER, 0);
    }

    public void saveCity(String value) {
        PreferenceHelper.put(context, FILE_NAME, CITY, value);
    }

    public String getCity() {
        return PreferenceHelper.get(context, FILE_NAME, CITY, "");
    }

    public void savePedStatus(int value) {
        // An int flag with 0 as its unset default, separate from the PED_FLAG value saved by
        // savePedFlag.
        PreferenceHelper.put(context, FILE_NAME, PED_STATUS, value);
    }

    public int getPedStatus() {
        return PreferenceHelper.get(context, FILE_NAME, PED_STATUS, 0);
    }

    public void saveSpaceCoverUrl(String value) {
        PreferenceHelper.put(context, FILE_NAME, SPACE_COVER_URL, value);
    }

    public String getSpaceCoverUrl() {
        return PreferenceHelper.get(context, FILE_NAME, SPACE_COVER_URL, "");
    }

    public void saveCoin(int value) {
        // The coin count is a plain int; 0 is also what a new user reads.
        PreferenceHelper.put(context, FILE_NAME, COIN, value);
    }

    public int getCoin() {
        return PreferenceHelper.get(context, FILE_NAME, COIN, 0);
    }

    public void saveSign(String value) {
        PreferenceHelper.put(context, FILE_NAME, SIGN, value);
    }

    public String getSign() {
        return PreferenceHelper.get(context, FILE_NAME, SIGN, "");
    }

    public void savePwStatus(int value) {
        // Stored as an int under PW_STATUS; callers decide what each value means.
        PreferenceHelper.put(context, FILE_NAME, PW_STATUS, value);
    }

    public int getPwStatus() {
        return PreferenceHelper.get(context, FILE_NAME, PW_STATUS, 0);
    }

    public void saveDietstatus(int value) {
        PreferenceHelper.put(context, FILE_NAME, DIETSTATUS, value);
    }

    public int getDietstatus() {
        return PreferenceHelper.get(context, FILE_NAME, DIETSTATUS, 0);
    }

    public void saveUserUploadState(int value) {
        PreferenceHelper.put(context, FILE_NAME, USER_UPLOAD_STATE, value);
    }

    public int getUserUploadState() {
        return PreferenceHelper.get(context, FILE_NAME, USER_UPLOAD_STATE, 0);
    }

    public void saveAdTime(String value) {
        // The advert time is kept as text, not as a number, and reads "" when unset.
        PreferenceHelper.put(context, FILE_NAME, AD_TIME, value);
    }

    public String getAdTime() {
        return PreferenceHelper.get(context, FILE_NAME, AD_TIME, "");
    }

    public void saveAdPic(String value) {
        PreferenceHelper.put(context, FILE_NAME, AD_PIC, value);
    }

    public String getAdPic() {
        return PreferenceHelper.get(context, FILE_NAME, AD_PIC, "");
    }

    public void saveAdUrl(String value) {
        // The advert URL sits beside the advert picture and its description, all in the same file
        // as the profile.
        PreferenceHelper.put(context, FILE_NAME, AD_URL, value);
    }

    public String getAdUrl() {
        return PreferenceHelper.get(context, FILE_NAME, AD_URL, "");
    }

    public void saveShareInfo(String value) {
        PreferenceHelper.put(context, FILE_NAME, SHARE_INFO, value);
    }

    public String getShareInfo() {
        return PreferenceHelper.get(context, FILE_NAME, SHARE_INFO, "");
    }

    public void saveShareImg(String value) {
        PreferenceHelper.put(context, FILE_NAME, SHARE_IMG, value);
    }

    public String getShareImg() {
        return PreferenceHelper.get(context, FILE_NAME, SHARE_IMG, "");
    }

    public void saveIsShare(String value) {
        PreferenceHelper.put(context, FILE_NAME, IS_SHARE, value);
    }

    public String getIsShare() {
        return PreferenceHelper.get(context, FILE_NAME, IS_SHARE, "");
    }

    public void saveAdGid(String value) {
        // Saved under the LOGIN_ADGID key; getAdGid reads the same key.
        PreferenceHelper.put(context, FILE_NAME, LOGIN_ADGID, value);
    }

    public String getAdGid() {
        return PreferenceHelper.get(context, FILE_NAME, LOGIN_ADGID, "");
    }

    public void saveJumpType(int value) {
        // Saved under LOGIN_JUMPTYPE as an int, default 0.
        PreferenceHelper.put(context, FILE_NAME, LOGIN_JUMPTYPE, value);
    }

    public int getJumpType() {
        return PreferenceHelper.get(context, FILE_NAME, LOGIN_JUMPTYPE, 0);
    }

    public void saveActiveId(int value) {
        // Saved under LOGIN_ACTIVEID as an int, default 0.
        PreferenceHelper.put(context, FILE_NAME, LOGIN_ACTIVEID, value);
    }

    public int getActiveId() {
        return PreferenceHelper.get(context, FILE_NAME, LOGIN_ACTIVEID, 0);
    }

    public void saveAdDesc(String value) {
        PreferenceHelper.put(context, FILE_NAME, ADDESC, value);
    }

    public String getAdDesc() {
        return PreferenceHelper.get(context, FILE_NAME, ADDESC, "");
    }

    public void saveThirdAdvertSequence(String value) {
        // Saved as one string under THIRD_PARTY_THIRD_AD; any splitting of the sequence is left to
        // callers.
        PreferenceHelper.put(context, FILE_NAME, THIRD_PARTY_THIRD_AD, value);
    }

    public String getThirdAdvertSequence() {
        return PreferenceHelper.get(context, FILE_NAME, THIRD_PARTY_THIRD_AD, "");
    }

    public void saveHotStartIntervalTime(int value) {
        // An int under HOT_START_ADVERT_INTERVAL_TIME; its unit is set by the code that saves it.
        PreferenceHelper.put(context, FILE_NAME, HOT_START_ADVERT_INTERVAL_TIME, value);
    }

    public int getHotStartIntervalTime() {
        return PreferenceHelper.get(context, FILE_NAME, HOT_START_ADVERT_INTERVAL_TIME, 0);
    }

    public void saveWatchKm(int value) {
        // The watch's distance and calorie values are two separate int entries.
        PreferenceHelper.put(context, FILE_NAME, WATCH_KM, value);
    }

    public int getWatchKm() {
        return PreferenceHelper.get(context, FILE_NAME, WATCH_KM, 0);
    }

    public void saveWatchCal(int value) {
        PreferenceHelper.put(context, FILE_NAME, WATCH_CAL, value);
    }

    public int getWatchCal() {
        return PreferenceHelper.get(context, FILE_NAME, WATCH_CAL, 0);
    }

    public void saveRedirectFlag(int value) {
        PreferenceHelper.put(context, FILE_NAME, REDIRECT_FLAG, value);
    }

    public int getRedirectFlag() {
        return PreferenceHelper.get(context, FILE_NAME, REDIRECT_FLAG, 0);
    }

    public void saveAccessToken(String value) {
        // The access token sits in the same preferences file as the profile and reads "" when
        // unset.
        PreferenceHelper.put(context, FILE_NAME, ACCESS_TOKEN, value);
    }

    public String getAccessToken() {
        return PreferenceHelper.get(context, FILE_NAME, ACCESS_TOKEN, "");
    }

    public void saveAge(int value) {
        PreferenceHelper.put(context, FILE_NAME, AGE, value);
    }

    public int getAge() {
        return PreferenceHelper.get(context, FILE_NAME, AGE, 0);
    }

    public void savePedFlag(int value) {
        // Separate from the PED_STATUS value handled by savePedStatus and getPedStatus.
        PreferenceHelper.put(context, FILE_NAME, PED_FLAG, value);
    }

    public int getPedFlag() {
        return PreferenceHelper.get(context, FILE_NAME, PED_FLAG, 0);
    }

    public void saveSensitivity(float value) {
        // The only float entry in the file; its getter defaults to 0f.
        PreferenceHelper.put(context, FILE_NAME, SENSITIVITY, value);
    }

    public float getSensitivity() {
        return PreferenceHelper.get(context, FILE_NAME, SENSITIVITY, 0f);
    }

    public void saveAppSerialAuth(int value) {
        PreferenceHelper.put(context, FILE_NAME, APP_SERIAL_AUTH, value);
    }

    public int getAppSerialAuth() {
        return PreferenceHelper.get(context, FILE_NAME, APP_SERIAL_AUTH, 0);
    }

    public void saveSystemPermit(int value) {
        // An int under SYSTEM_PERMIT, default 0 like the other numeric entries.
        PreferenceHelper.put(context, FILE_NAME, SYSTEM_PERMIT, value);
    }

    public int getSystemPermit() {
        return PreferenceHelper.get(context, FILE_NAME, SYSTEM_PERMIT, 0);
    }
}
