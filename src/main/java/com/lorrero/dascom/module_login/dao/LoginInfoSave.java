/*
 * Copies server responses into the LoginInfoSp store, one setter call per response field. There
 * are three entry points for three response types. The login response supplies the redirect flag
 * and access token. The user info response supplies profile, advert, share, hot start and watch
 * values. The pedometer response supplies its four values. None of the methods reads what another
 * wrote, so each can be called on its own once its response is at hand. Every write fetches the
 * store again through getInstance with the held context.
 */
package com.lorrero.dascom.module_login.dao;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;

public class LoginInfoSave {
    /**
     * Context passed to LoginInfoSp.getInstance on every write and held for this object's
     * lifetime.
     */
    private Context mContext;

    public LoginInfoSave(Context context) {
        this.mContext = context;
    }

    /**
     * Writes only the redirect flag and access token; profile fields are written separately by
     * saveUserInfo.
     */
    public void saveLoginInfo(LoginResponse loginResponse) {
        LoginInfoSp.getInstance(mContext).saveRedirectFlag(loginResponse.getRedirectflag());
        LoginInfoSp.getInstance(mContext).saveAccessToken(loginResponse.getAccessToken());
    }

    /**
     * Writes the fields one call at a time in the order below. If a call throws part way through,
     * the keys already written keep their new values and the later ones keep their old values.
     */
    public void saveUserInfo(UserInfoResponse response) {
        LoginInfoSp.getInstance(mContext).saveUserId(response.getUserid());
        LoginInfoSp.getInstance(mContext).saveUserName(response.getUsername());
        LoginInfoSp.getInstance(mContext).saveRealName(response.getRealname());
        LoginInfoSp.getInstance(mContext).saveNickName(response.getNickname());
        LoginInfoSp.getInstance(mContext).saveHeadPicUrl(response.getHeadpicurl());
        LoginInfoSp.getInstance(mContext).saveMobile(response.getMobile());
        LoginInfoSp.getInstance(mContext).saveUserType(response.getUsertype());
        LoginInfoSp.getInstance(mContext).saveRegType(response.getRegtype());
        LoginInfoSp.getInstance(mContext).saveHeight(response.getHeight());
        LoginInfoSp.getInstance(mContext).saveWeight(response.getWeight());
        LoginInfoSp.getInstance(mContext).saveStepWidth(response.getStepwidth());
        LoginInfoSp.getInstance(mContext).saveStepGoal(response.getStepgoal());
        LoginInfoSp.getInstance(mContext).saveBirthday(response.getBirthday());
        LoginInfoSp.getInstance(mContext).saveEmail(response.getEmail());
        LoginInfoSp.getInstance(mContext).saveGender(response.getGender());
        LoginInfoSp.getInstance(mContext).saveCity(response.getCity());
        LoginInfoSp.getInstance(mContext).savePedStatus(response.getPedstatus());
        LoginInfoSp.getInstance(mContext).saveSpaceCoverUrl(response.getSpacecoverUrl());
        LoginInfoSp.getInstance(mContext).saveCoin(response.getCoin());
        LoginInfoSp.getInstance(mContext).saveSign(response.getSign());
        LoginInfoSp.getInstance(mContext).savePwStatus(response.getPwstatus());
        LoginInfoSp.getInstance(mContext).saveDietstatus(response.getDietstatus());
        LoginInfoSp.getInstance(mContext).saveUserUploadState(response.getUserUploadState());
        //广告
        LoginInfoSp.getInstance(mContext).saveAdTime(response.getAdTime());
        LoginInfoSp.getInstance(mContext).saveAdPic(response.getAdPic());
        LoginInfoSp.getInstance(mContext).saveAdUrl(response.getAdUrl());
        //分享
        LoginInfoSp.getInstance(mContext).saveShareInfo(response.getShareInfo());
        LoginInfoSp.getInstance(mContext).saveShareImg(response.getShareImg());
        LoginInfoSp.getInstance(mContext).saveIsShare(response.getIsShare()+"");
        //广告跳转信息
        LoginInfoSp.getInstance(mContext).saveAdGid(response.getAdGid());
        LoginInfoSp.getInstance(mContext).saveJumpType(response.getJumpType());
        LoginInfoSp.getInstance(mContext).saveActiveId(response.getActiveId());
        LoginInfoSp.getInstance(mContext).saveAdDesc(response.getAdDesc());
        //第三方广告显示顺序
        LoginInfoSp.getInstance(mContext).saveThirdAdvertSequence(response.getPriorityAd());
        //热启动间隔时长
        LoginInfoSp.getInstance(mContext).saveHotStartIntervalTime(response.getHotStartTime());
        //手表信息
        LoginInfoSp.getInstance(mContext).saveWatchKm(response.getKm());
        LoginInfoSp.getInstance(mContext).saveWatchCal(response.getCal());
    }

    /**
     * Saves the four pedometer-related values from their own response, separate from the profile
     * that saveUserInfo writes.
     */
    public void savePedometerInfo(PedometerInfoResponse response) {
        LoginInfoSp.getInstance(mContext).savePedFlag(response.getPedflag());
        LoginInfoSp.getInstance(mContext).saveSensitivity(response.getSensitivity());
        LoginInfoSp.getInstance(mContext).saveAppSerialAuth(response.getAppserialauth());
        LoginInfoSp.getInstance(mContext).saveSystemPermit(response.getSysytempermit());
    }
}
