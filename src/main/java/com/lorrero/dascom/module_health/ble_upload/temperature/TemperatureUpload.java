/*
 * Sends one temperature record to the server and reports the result to a single registered
 * listener. The HwDevice is turned into JSON and passed to ApiImpl.saveTempera under the request
 * name "TwjUploadData". The anonymous CallBack hides the loading HUD when the request finishes or
 * fails, then calls the listener. The listener field is read only inside those callbacks, so it
 * must be set with setTemperature before the request ends.
 */
package com.lorrero.dascom.module_health.ble_upload.temperature;

import android.content.Context;

import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.TempSave;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.device.HwDevice;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * Description:体温数据上传
 */

public class TemperatureUpload {

    /**
     * Only one listener is kept, and a later setTemperature call replaces it; while it is null,
     * results are not reported to anyone.
     */
    private UpLoadCallBack upLoadCallBack;

    public interface UpLoadCallBack{
        void success();

        void fail();
    }

    public void setTemperature(UpLoadCallBack upLoadCallBack){
        this.upLoadCallBack = upLoadCallBack;
    }

    public void uploadHwData(HwDevice hwDevice, Context mActivity, final boolean isShowLoading) {
        String requestJson = JsonUtil.GsonString(hwDevice);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.saveTempera(new CallBack<List<TempSave>>(mActivity) {

            @Override
            public void onStart() {
                super.onStart();
                // isShowLoading is final so the anonymous callback can read it, and the same flag
                // guards both dismiss calls, so the HUD is hidden only if it was shown here.
                if (isShowLoading)
                    SimpleHUD.showLoadingMessage(mActivity, R.string.loading, true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (isShowLoading)
                    SimpleHUD.dismiss();
                // Success is signalled from onComplete, after the parent's handling and the HUD
                // dismissal have run.
                if (upLoadCallBack != null){
                    upLoadCallBack.success();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isShowLoading)
                    SimpleHUD.dismiss();
                if (upLoadCallBack != null){
                    upLoadCallBack.fail();
                }
            }
        }, requestJson,"TwjUploadData");
    }

}
