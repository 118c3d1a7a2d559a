package com.lorrero.dascom.home.business.api;

import android.content.Context;

import com.lorrero.dascom.module.http.LoginResponse;
import com.lorrero.dascom.module.http.PedometerInfoResponse;
import com.lorrero.dascom.module.http.UserInfoResponse;

/**
 * 访问接口,将接口中的数据保存
 *
 */
public interface SaveUserInfoApi {
    /**
     * 保存登录成功信息
     */
    void saveLoginResponse(Context context, LoginResponse loginEntity);

    /**
     * 保存整个应用的本地存储信息
     */
    void saveDbUserInfo(Context context, String username, String password);

    /**
     * 保存用户信息
     */
    void saveUserInfo(Context context, UserInfoResponse userInfoKeepEntity);

    /**
     * 保存用户计步器信息
     */
    void savePedInfo(Context context, PedometerInfoResponse resPedInfo);
}
