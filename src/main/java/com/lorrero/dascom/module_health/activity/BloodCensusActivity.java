/*
 * Drives a multi-step health census by swapping fragments in fl_content. It starts with
 * DeviceSelectFragment. Then switchSelectDevice stores deviceType and shows BloodNumberFragment,
 * switchDevice shows the scan fragment for that type, and switchConnect shows its connect
 * fragment. currentFragment tracks the step on screen, and activity and permission results are
 * forwarded to it. Back handling and error dialogs also depend on its type. downloadData asks for
 * a token and posts it with census_num to the endpoint for the current type. DownLoadData then
 * turns the server reply into a dialog.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.BloodDataDownload;
import com.lorrero.dascom.lib_http.response.blood.BloodDownLoad;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.result.ApiException;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.dascom.module_health.fragment.bloodcensus.BloodConnectFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.BloodDeviceFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.BloodNumberFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.BuaConnectFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.BuaFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.DeviceSelectFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.GlucoseConnectFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.GlucoseFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.HbA1cConnectFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.HbA1cFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.OtherHealthScanAndShowNameFragment;
import com.lorrero.dascom.module_health.fragment.bloodcensus.OtherHealthWriteInfoFragment;

/**
 * 健康普查
 */
public class BloodCensusActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Selects the branch in backPressed, switchDevice, switchConnect and downloadData. A value
     * outside 1 to 5 matches no branch: backPressed falls back to the generic message and
     * downloadData sends nothing.
     */
    public int deviceType;//选择的设备 1血压仪 2血糖仪 3糖化血红蛋白 4血脂/尿酸 5其他
    private FragmentManager fragmentManager;
    public String activityName = "";
    public String census_num;//当前普查号
    public String checkUserId;//当前选中的用户
    public boolean isSearch;//是否直接扫描
    /**
     * Must be reassigned on every swap, because result forwarding, back handling and errorDataMsg
     * all test its type.
     */
    private Fragment currentFragment;
    public String tips = "";
    private RelativeLayout layout_title;
    private TextView tv_title;
    private ImageView iv_back;
    public BloodUserInfo.UinfoBean uinfo;//用户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        setContentView(R.layout.activity_blood_census);
        layout_title = (RelativeLayout)findViewById(R.id.layout_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("健康普查");
        layout_title.setBackgroundColor(Color.parseColor("#A4AEF9"));

        iv_back.setOnClickListener(this);
        currentFragment = new DeviceSelectFragment();
        fragmentManager = getSupportFragmentManager();
        switchFragment(currentFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            // Only the fragment currently shown receives the result. Earlier steps in the back
            // stack do not.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }

    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never pops the entries switchFragment adds. Back either
        // finishes the activity or asks before quitting.
        backPressed();
    }
    private InfoDialog infoDialog;

    private void backPressed() {
        // On the first step nothing is in progress, so the activity closes without a prompt.
        if(currentFragment instanceof  DeviceSelectFragment){
            this.finish();
        }else{
            String msg = "确定要退出普查吗?";
            if(deviceType == 1){
                msg = "确定要退出血压普查吗?";
            }else if(deviceType == 2){
                msg = "确定要退出血糖普查吗?";
            }else if(deviceType == 3){
                msg = "确定要退出糖化血红蛋白普查吗?";
            }else if(deviceType == 4){
                msg = "确定要退出血脂/尿酸普查吗?";
            }else if(deviceType == 5){
                msg = "确定要退出其他健康指标普查吗?";
            }
            infoDialog = new InfoDialog(mActivity, msg, InfoDialog.InfoStyle.Info_TwoBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(final Dialog dialog) {
                    //如果是血糖，则需要退出对应的血糖测试模式
                    if(currentFragment instanceof GlucoseConnectFragment){
                        // The glucose meter is set back to normal mode first. Dismiss and finish
                        // are delayed 500 ms after that call, instead of running at once as in the
                        // other branch.
                        GlucoseConnectFragment f = (GlucoseConnectFragment) currentFragment;
                        f.setNormalMode();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                finish();
                            }
                        }, 500);
                    }else {
                        dialog.dismiss();
                        finish();
                    }
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            infoDialog.show();
            infoDialog.setMsgHorizontal();


        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a progress HUD started from this screen does not
        // stay up after it.
        SimpleHUD.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            backPressed();
        }
    }
    //选择设备类型,输入口令
    public void switchSelectDevice(int deviceType) {
        // The type must be stored here, before the later steps, because switchDevice and
        // switchConnect pick their fragment from it. For example, 3 leads to HbA1cFragment and
        // then HbA1cConnectFragment.
        this.deviceType = deviceType;
        currentFragment = new BloodNumberFragment();
        switchFragment(currentFragment);

    }
    //切换设备搜索画面
    public void switchDevice() {
        if (deviceType == 1) {
            currentFragment = new BloodDeviceFragment();
        }else if(deviceType == 2){
            currentFragment = new GlucoseFragment();
        }else if(deviceType == 3){
            currentFragment = new HbA1cFragment();
        }else if(deviceType == 4){
            currentFragment = new BuaFragment();
        }else if(deviceType == 5){
            currentFragment = new OtherHealthScanAndShowNameFragment();
        }


        switchFragment(currentFragment);
    }

    //跳转到连接设备界面
    public void switchConnect(String macAddress,String deviceName) {
        // Types 1 to 4 pass the scanned device into their connect fragment. Type 5 ignores
        // macAddress and deviceName and opens a plain OtherHealthWriteInfoFragment.
        if (deviceType == 1) {
            currentFragment = BloodConnectFragment.newInstance(macAddress,deviceName);
        }else if(deviceType == 2){
            currentFragment = GlucoseConnectFragment.newInstance(macAddress,deviceName);
        }else if(deviceType == 3){
            currentFragment = HbA1cConnectFragment.newInstance(macAddress,deviceName);
        }else if(deviceType == 4){
            currentFragment = BuaConnectFragment.newInstance(macAddress,deviceName);
        }else if(deviceType == 5){
            currentFragment = new OtherHealthWriteInfoFragment();
        }


        switchFragment(currentFragment);
    }


    /**
     * 负责切换fragment
     * @param fragment
     */
    public void switchFragment(Fragment fragment){
        //先检查活动是否被销毁了
        if (isFinishing() || isDestroyed()) {
            //活动已经被销毁了 显示Fragment会导致崩溃
            return;
        }

        //再检查FragmentManager是否已被销毁，已销毁则丢弃此次操作
        if(fragmentManager == null || fragmentManager.isDestroyed()){
            return;
        }

        // commit() is asynchronous, so the new fragment attaches after this returns. Callers set
        // currentFragment before calling, so forwarding targets the new step at once.
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).addToBackStack(null).commit();
    }

    /**
     * 显示弹框信息
     * @param msg
     */
    public void downloadMsg(String msg){
        // A one-button notice. Both buttons only dismiss it, and nothing else follows.
        InfoDialog infoDialog = new InfoDialog(mActivity, msg, InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        infoDialog.show();
        infoDialog.setConfirmText("我知道了");
        infoDialog.setMsgHorizontal();
    }

    /**
     * 显示弹框错误信息
     * @param msg
     */
    public void errorDataMsg(String msg){
        // The message is shown only while the HbA1c connect step is on screen and that step allows
        // it. In every other case msg is silently dropped.
        if (currentFragment instanceof HbA1cConnectFragment) {
            if(((HbA1cConnectFragment)currentFragment).isCanShowDataError()){
                InfoDialog infoDialog = new InfoDialog(mActivity, msg, InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                infoDialog.show();
                infoDialog.setConfirmText("确定");
                infoDialog.setMsgHorizontal();
            }
        }
    }

    public void downloadData() {
        // This method does not count downloads. Only the 1009 reply handled in DownLoadData
        // reports that the limit was exceeded.
        InfoDialog infoDialog = new InfoDialog(mActivity, "每天可最多下载3次", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                // The token is read before dismiss. An empty token gives a toast and sends no
                // request.
                String token =  ((InfoDialog)dialog).getEtInput();
                dialog.dismiss();
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShortToast("请输入口令");
                } else {
                    if (deviceType == 1) {
                        downloadBloodData(token);
                    } else if (deviceType == 2) {
                        downloadGlucoseData(token);
                    } else if (deviceType == 3) {
                        downloadHba1cData(token);
                    } else if (deviceType == 4) {
                        downloadBloodBuaData(token);
                    }else if (deviceType == 5) {
                        downloadOtherScreenData(token);
                    }
                }
            }

            @Override
            public void onCancelClick(Dialog dialog) {

            }
        });
        infoDialog.show();
        // These setters run after show() and turn the dialog into a numeric token prompt.
        infoDialog.setMsgHorizontal()
                .setTvMsgMargin()
                .showEtInput()
                .setEtInputType(InputType.TYPE_CLASS_NUMBER)
                .setEtInputFilter(6)
                .setHintVisible(true, "请输入下载口令");
    }

    /**
     * 下载血脂/尿酸数据
     * @param code
     */
    private void downloadBloodBuaData(String code) {
        // All five download methods build the same body, the token as code and census_num as
        // surveyid, and differ only in the ApiImpl endpoint. census_num is sent as it stands, so
        // it should be set before this point.
        BloodDataDownload bean = new BloodDataDownload();
        bean.code = code;
        bean.surveyid = census_num;
        String jsonString = GsonUtil.GsonString(bean);
        new ApiImpl().bloodBuaDownLoad(new DownLoadData(mActivity), jsonString);
    }
    /**
     * 下载其他数据
     * @param code
     */
    private void downloadOtherScreenData(String code) {
        BloodDataDownload bean = new BloodDataDownload();
        bean.code = code;
        bean.surveyid = census_num;
        String jsonString = GsonUtil.GsonString(bean);
        new ApiImpl().otherScreenDownLoad(new DownLoadData(mActivity), jsonString);
    }

    /**
     * 下载血压数据
     * @param code
     */
    private void downloadBloodData(String code) {
        BloodDataDownload bean = new BloodDataDownload();
        bean.code = code;
        bean.surveyid = census_num;
        String jsonString = GsonUtil.GsonString(bean);
        new ApiImpl().bloodDownLoad(new DownLoadData(mActivity), jsonString);
    }
    /**
     * 下载血糖数据
     * @param code
     */
    private void downloadGlucoseData(String code) {
        BloodDataDownload bean = new BloodDataDownload();
        bean.code = code;
        bean.surveyid = census_num;
        String jsonString = GsonUtil.GsonString(bean);
        new ApiImpl().glucoseDownLoad(new DownLoadData(mActivity), jsonString);
    }

    /**
     * 下载糖化数据
     * @param code
     */
    private void downloadHba1cData(String code) {
        BloodDataDownload bean = new BloodDataDownload();
        bean.code = code;
        bean.surveyid = census_num;
        String jsonString = GsonUtil.GsonString(bean);
        new ApiImpl().hba1cDownLoad(new DownLoadData(mActivity), jsonString);
    }

    /**
     * Shared callback for the five download endpoints. It reacts only to success or failure and
     * never reads the response body.
     */
    private class DownLoadData extends BaseCallBack<BloodDownLoad> {

        public DownLoadData(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BloodDownLoad t) {

            // Success only shows a notice to check the preset mailbox later. t is not used.
            downloadMsg("请稍后到预定邮箱查看");
        }

        @Override
        public void onError(Throwable t) {
            // Clears any progress HUD before a dialog or the default error handling runs.
            SimpleHUD.dismiss();
            if (t instanceof ApiException) {
                String msg = t.getMessage();
                // ApiException messages carry the server code after a '#', for example
                // "text#1009". A message without '#', or with a code not listed here, falls back
                // to the base callback's default handling. Codes 1001 and 1005 give the same
                // retry message.
                String[] split = msg.split("#");
                if (split != null && split.length > 1){
                    // For example, "failed#1004" splits into ["failed", "1004"] and shows the
                    // wrong-token message.
                    if ("1001".equals(split[1])) {
                        downloadMsg("数据发送失败，请重试");
                    } else if ("1009".equals(split[1])) {
                        downloadMsg("超过下载次数，请明天重试");
                    } else if ("1004".equals(split[1])) {
                        downloadMsg("下载口令错误，请重试");
                    } else if ("1005".equals(split[1])) {
                        downloadMsg("数据发送失败，请重试");
                    } else {
                        super.onError(t);
                    }
                } else {
                    super.onError(t);
                }
            }else{
                super.onError(t);
            }

        }
    }
}
