/*
 * Shows a blood-pressure reading passed in as JSON from a scanned code and uploads it to the
 * server. onCreate binds the views and calls init, which parses the extra into a BloodData, fills
 * the screen and starts two requests: one that may replace the header with the census title, and
 * the upload. A successful upload only changes the status text. A failed one opens a dialog whose
 * confirm button calls BloodDataUpload again with the same parsed data, and whose cancel button
 * closes the screen.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodGeneral;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.BloodCensus;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 血压普查扫码上传数据
 */
public class BloodDataUploadActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout layout_title;//标题布局id
    private ImageView iv_back;
    private TextView tv_text_hint;//血压标题
    private TextView tv_ssy;//收缩压
    private TextView tv_szy;//舒张压
    private TextView tv_mb;//脉搏
    private TextView tv_time;//时间
    private TextView tv_state;
    /**
     * Holds the parsed payload; it stays null until init parses it, and both requests read their
     * values from it.
     */
    private BloodData bloodData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_data_upload);

        layout_title = findViewById(R.id.layout_title);
        iv_back = findViewById(R.id.iv_back);
        layout_title.setBackgroundColor(Color.TRANSPARENT);
        tv_text_hint = findViewById(R.id.tv_text_hint);
        tv_ssy = findViewById(R.id.tv_ssy);
        tv_szy = findViewById(R.id.tv_szy);
        tv_mb = findViewById(R.id.tv_mb);
        tv_time = findViewById(R.id.tv_time);
        tv_state = findViewById(R.id.tv_state);

        iv_back.setOnClickListener(this);

        // Runs after every view is bound, because init writes into those views right away.
        init();
    }

    /**
     * Each failed upload builds a new two-button dialog: confirm retries with the same bloodData
     * and cancel finishes the activity.
     */
    private void uploadError(){
        InfoDialog mInfoDialog = new InfoDialog(mActivity, "数据上传失败，请重试或保留二维码图片稍后再试", InfoDialog.InfoStyle.Info_TwoBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                //重新上传
                dialog.dismiss();
                // There is no retry limit; if this attempt fails too, onError opens another
                // dialog.
                BloodDataUpload();

            }

            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        mInfoDialog.setConfirmText("重试上传");
        mInfoDialog.show();
        mInfoDialog.setCancelText("退出");
        // Touching outside the dialog does not close it, so the user has to choose between
        // retrying and exiting.
        mInfoDialog.setCanceledOnTouchOutside(false);
        mInfoDialog.setMsgHorizontal();
    }

    /**
     * Parses the scanned payload passed in the "bloodData" extra, fills the screen, then starts
     * both the title lookup and the upload. A parse failure or missing field is caught here, so
     * the user is told the data is wrong and the screen closes without an upload.
     */
    private void init() {
        try {
            String jsonStr = getIntent().getStringExtra("bloodData");
            bloodData = GsonUtil.GsonToBean(jsonStr, BloodData.class);
            // The payload time is in Unix seconds and is multiplied by 1000 for DateUtil, so
            // "1700000000" becomes 1700000000000 ms; Long.parseLong throws NumberFormatException
            // for a null or non-numeric value.
            String time = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", Long.parseLong(bloodData.getT()) * 1000L);

            // The payload title is shown first; getBloodTitle may replace it later when its
            // response arrives.
            tv_text_hint.setText(getTitle(bloodData.getTl()));
            tv_ssy.setText(bloodData.getH());
            tv_szy.setText(bloodData.getL());
            tv_mb.setText(bloodData.getP());
            tv_time.setText(time);
            // Both requests start together and may finish in either order, since the title request
            // only touches the header.
            getBloodTitle();
            BloodDataUpload();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showShortToastSafe("数据错误，请重新扫描");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToastSafe("数据错误，请重新扫描");
            finish();
        }

    }

    /**
     * Breaks a long title into two lines. Up to 15 characters are returned as is. For 16 to 30
     * characters the result is the first 15, a newline, then the rest. Over 30, the second line is
     * characters 15 to 26 followed by "...", so a 40-character title becomes 15 + newline + 12 +
     * "...". Null or empty input is returned unchanged.
     */
    private String getTitle(String tl){
        String title = tl;
        if (!TextUtils.isEmpty(tl) && tl.length() > 15) {
            String first2 = tl.substring(0, 15) + "\n";
            if (tl.length() > 30) {
                title = first2 + tl.substring(15, 27) + "...";
            } else {
                title = first2 + tl.substring(15);
            }

        }
        return title;
    }

    /**
     * 获取血压普查信息，展示标题
     */
    private void getBloodTitle() {
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // The census number from the payload, with type "1", picks the census whose details are
        // requested.
        para.put("bnumber", bloodData.getCn());
        para.put("type", "1");
        new ApiImpl().getBloodGeneral(new BaseCallBack<List<BloodGeneral>>(mActivity) {
            @Override
            public void onSuccess(List<BloodGeneral> bloodDatas) {
                if (tv_text_hint == null) {
                    return;
                }
                // Only the first returned entry is used, and only when its flag equals "1";
                // otherwise the payload title stays.
                if (bloodDatas != null && bloodDatas.size() > 0) {
                    // This local variable shadows the bloodData field inside the callback.
                    BloodGeneral bloodData = bloodDatas.get(0);
                    if (TextUtils.equals(bloodData.flag, "1")) {
                        tv_text_hint.setText(getTitle(bloodData.aname));
                    }
                }

            }
        }, para);

    }

    /**
     * 上传数据
     */
    private void BloodDataUpload() {
        // This check also covers the retry path from the failure dialog.
        if (bloodData == null) {
            ToastUtils.showShortToastSafe("数据错误，请重新扫描");
            finish();
            return;
        }
        BloodCensus.PcBloodData pc = new BloodCensus.PcBloodData();
        pc.setCensusnum(bloodData.getCn());
        pc.setHighblood(bloodData.getH());
        pc.setLowblood(bloodData.getL());
        pc.setPulserate(bloodData.getP());
        // The record time is sent as the raw seconds string from the payload, not as the formatted
        // text shown on screen.
        pc.setRecordtime(bloodData.getT());
        // The payload's id is sent as scuserid, while userid below comes from the logged-in
        // account.
        pc.setScuserid(bloodData.getId());
        // Appending "" turns the int user id from login storage into the String the request field
        // needs.
        pc.setUserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        BloodCensus bc = new BloodCensus();
        bc.setBloodData(pc);
        bc.setDeviceType(bloodData.getDt());
        bc.setDeviceserial("");
        // The whole BloodCensus object is serialized with Gson and sent as the request body,
        // together with the "PCBloodUploadData" argument.
        String json = GsonUtil.GsonString(bc);
        // This logs the scanned BloodData through its toString, not the JSON that is actually
        // sent.
        LogUtils.pInfo(getClass(), "血压普查上传(PC)数据：" + bloodData);
        new ApiImpl().bloodDataUpload(new BaseCallBack<List<UploadResponse>>(mActivity) {
            @Override
            public void onSuccess(List<UploadResponse> uploadResponses) {
                tv_state.setText(getString(R.string.base_uplaod_success));
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first, then the retry-or-exit dialog
                // opens.
                super.onError(e);
                uploadError();
            }
        }, json, "PCBloodUploadData");
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }



    /**
     * 上传血压数据的实体类
     */
    public class BloodData {

        private String id;//id和scuserid  二维码某个字段，最后转化传到接口中
        private String cn;//censusnum
        private String p;//pulserate
        private String dt;//deviceType
        private String h;//highblood
        private String l;//lowblood
        private String t;//recordtime
        /**
         * Used only as the first header title, through getTitle.
         */
        private String tl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public String getDt() {
            return dt;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getTl() {
            return tl;
        }

        public void setTl(String tl) {
            this.tl = tl;
        }

        @Override
        public String toString() {
            return "BloodData{" +
                    "id='" + id + '\'' +
                    ", cn='" + cn + '\'' +
                    ", p='" + p + '\'' +
                    ", dt='" + dt + '\'' +
                    ", h='" + h + '\'' +
                    ", l='" + l + '\'' +
                    ", t='" + t + '\'' +
                    ", tl='" + tl + '\'' +
                    '}';
        }
    }
}
