/*
 * Sends the training module's network requests and hands results to a TrainCallBack. Each call
 * goes out on the IO scheduler, passes through HttpLoginResultFunc and is delivered on the Android
 * main thread to a BaseCallBack bound to the calling Activity.
 */
package com.lorrero.dascom.module_train.utils;

import android.app.Activity;

import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.engine.HttpEngine;
import com.lorrero.dascom.lib_http.response.train.AddCampCourse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.HttpLoginResultFunc;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 训练模块的请求
 */
public class TrainRequest {

    /**
     * 加入训练营（type 2）或课程（type 1）
     */
    public void addCampCourse(Activity activity, Map<String, Object> params, final TrainCallBack<AddCampCourse> callBack) {
        // The request runs on an IO thread and its result is observed on the main thread, so
        // callBack.success can update views directly.
        HttpEngine.getHttpService().addCampCourse(UrlContanier.ADD_CAMPCOURSE, params)
                .flatMap(new HttpLoginResultFunc<AddCampCourse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallBack<AddCampCourse>(activity) {
                    // Only success is forwarded; failures go to BaseCallBack's own handling, and
                    // this method never calls callBack.fail.
                    @Override
                    public void onSuccess(AddCampCourse response) {
                        callBack.success(response);
                    }
                });
    }
}
