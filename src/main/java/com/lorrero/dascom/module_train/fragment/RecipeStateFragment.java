/*
 * Shows the outcome of one prescription exercise task and uploads the cached exercise records for
 * it. updateUi fills the step and time fields from a day's detail, or hides them when the detail
 * is incomplete, and may start an upload. The upload reads the cache on a pool thread and returns
 * to the UI thread through mHandler. It may look up device info, then starts an HttpApi task whose
 * response also arrives at handleMessage. The flag field links these steps to the confirm button,
 * and appRecipeCacheData is shared by the worker, the handler and addRecipeData.
 */
package com.lorrero.dascom.module_train.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceInfoResponse;
import com.lorrero.dascom.lib_http.response.train.DayCfDetail;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadRecipeResp;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.activity.RecipeStateActivity;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RecipeStateFragment extends BaseTrainFragment implements View.OnClickListener, Handler.Callback {

    /**
     * The message code the cache-reading worker posts once appRecipeCacheData is set. It shares a
     * switch with Task.UPLOAD_RECIPE, so the two values must differ.
     */
    private static final int MERGE_DATA = 257;
    private TextView tv_recipe_name,tv_upload_success,tv_yxbs_value,tv_cfsc_value,tv_zys_value,tv_yqbs_value,tv_pjbs_value;
    private TextView tv_confirm,tv_upload_state,tv_recipe_state;
    /**
     * The confirm-button mode read by onClick. It stays 0 until updateUi or an upload sets it, and
     * clicks then do nothing; 1 and 3 finish the activity, and 2 retries the upload.
     */
    private int flag;
    private TextView tv_yxbs_name;
    private LinearLayout ll_cfsc,ll_pjbs,ll_one,ll_to;
    private Handler mHandler;
    /**
     * Set on a worker thread, then read and pruned on the UI thread after MERGE_DATA arrives; null
     * means no cached records exist.
     */
    private RecipeUploadReq appRecipeCacheData;

    @Override
    public int getContentViewById() {
        return R.layout.fragment_recipe_state;
    }

    @Override
    public void initView(View view) {
        tv_recipe_name = (TextView) view.findViewById(R.id.tv_recipe_name);
        tv_upload_success = (TextView) view.findViewById(R.id.tv_upload_success);
        tv_yxbs_value = (TextView) view.findViewById(R.id.tv_yxbs_value);
        tv_cfsc_value = (TextView) view.findViewById(R.id.tv_cfsc_value);
        tv_zys_value = (TextView) view.findViewById(R.id.tv_zys_value);
        tv_yqbs_value = (TextView) view.findViewById(R.id.tv_yqbs_value);
        tv_pjbs_value = (TextView) view.findViewById(R.id._tv_pjbs_value);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_upload_state = (TextView) view.findViewById(R.id.tv_upload_state);
        tv_recipe_state = (TextView) view.findViewById(R.id.tv_recipe_state);
        tv_yxbs_name = (TextView)view.findViewById(R.id.tv_yxbs_name);
        ll_cfsc = (LinearLayout)view.findViewById(R.id.ll_cfsc);
        ll_pjbs = (LinearLayout)view.findViewById(R.id.ll_pjbs);
        ll_one = (LinearLayout)view.findViewById(R.id.ll_one);
        ll_to = (LinearLayout)view.findViewById(R.id.ll_to);
        // Reads the task number, duration and rule from the host by casting mActivity, so the
        // fragment only works inside RecipeStateActivity. cfTime is multiplied by 60 before
        // getDate, which takes seconds, e.g. 90 becomes 5400 and shows 01:30:00.
        tv_recipe_name.setText(String.format("处方任务%s",((RecipeStateActivity)mActivity).tnumber));
        tv_cfsc_value.setText(getDate(((RecipeStateActivity)mActivity).cfTime*60));
        // Every dash becomes a tilde, e.g. 5000-8000 shows as 5000~8000; a null rule shows empty.
        tv_yqbs_value.setText(((RecipeStateActivity)mActivity).cfRule != null ?  ((RecipeStateActivity)mActivity).cfRule.replace("-","~"):"");
        // The Handler is bound to the main thread's looper, where the view is created, so
        // handleMessage can touch views.
        mHandler = new Handler(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        tv_confirm.setOnClickListener(this);

    }

    /**
     * Needs all three of effective steps, task time and average steps to be non-empty; otherwise
     * adjustPage hides the result rows. With full data, isFlag true or time 0 also triggers an
     * upload attempt.
     */
    public void updateUi(DayCfDetail.InfoBean info,boolean isFlag,int time) {
        // Returns before any view is touched when the fragment is not attached.
        if (!isAdded()){
            return;
        }
        if(info != null && !TextUtils.isEmpty(info.getESteps()) && !TextUtils.isEmpty(info.getTaskTime()) && !TextUtils.isEmpty(info.getAvgSteps())){
            flag = 1;
            tv_yxbs_name.setVisibility(View.VISIBLE);
            ll_cfsc.setVisibility(View.VISIBLE);
            ll_pjbs.setVisibility(View.VISIBLE);
            tv_upload_state.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            setSeptNumText(tv_yxbs_value,info.getESteps());
            setSeptNumText(tv_pjbs_value,info.getAvgSteps());
            setSeptTimeText(tv_zys_value,info.getTaskTime());
            if(isFlag|| time == 0){
                    tv_upload_success.setVisibility(View.VISIBLE);
                    tv_upload_success.setText("请点击重新上传数据");
                    // When offline, no request is tried and the retry state is shown at once, so
                    // the user retries from the confirm button.
                    if(!NetworkUtils.isConnected()){
                        reloadRecipe();
                    }else{
                        newUpLoadRecipe();
                    }
            }
        }else {
            adjustPage();
        }
    }

    /**
     * Shows the value as given, or -- when it is empty or parses to 0. A non-integer such as 12.5
     * throws NumberFormatException, which is only printed, so the view keeps its previous text.
     */
    private void setSeptNumText(TextView tv,String data){
        try{
            if(!TextUtils.isEmpty(data)){
                int i = Integer.parseInt(data);
                if(i==0){
                    tv.setText("--");
                }else{
                    tv.setText(data);
                }
            }else {
                tv.setText("--");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    /**
     * Same rule as setSeptNumText, but a non-zero value is formatted as seconds, e.g. 75 shows
     * 01:15.
     */
    private void setSeptTimeText(TextView tv,String data){
        try{
            if(!TextUtils.isEmpty(data)){
                int i = Integer.parseInt(data);
                if(i==0){
                    tv.setText("--");
                }else{
                    tv.setText(getDate(i));
                }
            }else {
                tv.setText("--");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }
    /**
     * Retry mode: flag 2 makes the next confirm click run newUpLoadRecipe when online, or show a
     * no-network toast when offline.
     */
    private void reloadRecipe() {
        flag = 2;
        tv_upload_success.setVisibility(View.VISIBLE);
        tv_upload_success.setText("数据上传失败，请重试");
        tv_confirm.setText("重试");
    }

    /**
     * Formats seconds as mm:ss below one hour and as hh:mm:ss from one hour on, e.g. 45 gives
     * 00:45 and 3725 gives 01:02:05. Hours are not capped, so 360000 gives 100:00:00.
     */
    private String getDate(int second){
        if (second < 60L) {
            return "00:" + getTimeValue(second);
        }

        if ((second >= 60L) && (second < 3600L)) {
            int minute = second / 60;
            second %= 60L;
            return getTimeValue(minute) + ":" + getTimeValue(second);
        }
        int hour = second / 3600;

        int minute = second % 3600/ 60;
        second = second % 3600 % 60;
        return getTimeValue(hour) + ":" + getTimeValue(minute) + ":" + getTimeValue(second);
    }

    /**
     * Pads values below 10 with a leading 0, e.g. 7 gives 07; larger values print unchanged.
     */
    public String getTimeValue(long data) {
        if (data < 10) {
            return 0 + "" + data;
        } else {
            return data + "";
        }
    }
    /**
     * Used for missing or incomplete detail: hides both result rows, clears the value fields and
     * sets flag 1 so that confirm closes the activity.
     */
    private void adjustPage() {
        flag = 1;
        ll_one.setVisibility(View.GONE);
        ll_to.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_yxbs_value.setText("");
        tv_zys_value.setText("");
        tv_pjbs_value.setText("");

    }

    @Override
    public void onClick(View v) {
        if(flag == 1){
            ((RecipeStateActivity)mActivity).finish();
        }else if(flag == 2){
            // Re-shows the failure text before the network check; when online, newUpLoadRecipe
            // hides it again right away.
            tv_upload_success.setVisibility(View.VISIBLE);
            tv_upload_success.setText("数据上传失败，请重试");
            tv_confirm.setText("重试");
            if(!NetworkUtils.isConnected()){
                ToastUtils.showShortToast("当前为无网状态，请检查网络连接后重试");
            }else{
                newUpLoadRecipe();
            }
        }else if(flag == 3){
            ((RecipeStateActivity)mActivity).finish();
        }
    }

    private void newUpLoadRecipe() {
        // The confirm button is hidden while the upload runs so it cannot start a second one; the
        // handler branches that end the upload make it visible again.
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_upload_state.setVisibility(View.GONE);
        tv_upload_success.setVisibility(View.GONE);
        tv_upload_success.setText("数据上传中…");
        // The cache is read off the UI thread. The worker only stores it in the field and posts
        // MERGE_DATA, leaving all view work to handleMessage.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                appRecipeCacheData = TrainUtils.getAppRecipeCacheData();
                mHandler.obtainMessage(MERGE_DATA).sendToTarget();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MERGE_DATA:
                // A null cache ends the upload with no message and shows the confirm button again,
                // which then closes the screen, as there is nothing to retry.
                if (appRecipeCacheData == null) {
                    flag = 1;
                    tv_confirm.setText("确定");
                    tv_confirm.setVisibility(View.VISIBLE);
                }
                if (appRecipeCacheData != null) {
                    int pedFlag = LoginInfoSp.getInstance(mActivity).getPedFlag();
                    // When pedFlag is 3, the device type and serial are added before the upload.
                    // If the device lookup fails, the upload still goes ahead without them. An
                    // empty or null-first response also uploads without them.
                    if(pedFlag==3){
                        // The device lookup takes an empty parameter map; onSuccess and onError
                        // differ only in whether device fields are copied in first.
                        new ApiImpl().getDeviceInfo(new BaseCallBack<List<DeviceInfoResponse>>(mActivity) {
                            @Override
                            public void onSuccess(List<DeviceInfoResponse> deviceInfoResponses) {
                                if(deviceInfoResponses!=null && deviceInfoResponses.size()>0){
                                    DeviceInfoResponse deviceInfoResponse = deviceInfoResponses.get(0);
                                    if(deviceInfoResponse!=null){
                                        appRecipeCacheData.setDeviceType(deviceInfoResponse.getDeviceName());
                                        appRecipeCacheData.setDeviceserial(deviceInfoResponse.getDeviceSerial());
                                    }
                                }
                                HashMap<String, Object> requestExerMap = addRecipeData();
                                Task task = new Task(Task.UPLOAD_RECIPE, requestExerMap);
                                HttpApi api = new HttpApi(mActivity, mHandler, task);
                                api.start();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                HashMap<String, Object> requestExerMap = addRecipeData();
                                Task task = new Task(Task.UPLOAD_RECIPE, requestExerMap);
                                HttpApi api = new HttpApi(mActivity, mHandler, task);
                                api.start();
                            }
                        }, new HashMap<String, Object>());
                    }else{
                        HashMap<String,Object> requestExerMap=addRecipeData();
                        Task task = new Task(Task.UPLOAD_RECIPE, requestExerMap);
                        HttpApi api = new HttpApi(mActivity, mHandler, task);
                        api.start();
                    }
                }
                break;

            // HttpApi posts its result to mHandler with what equal to the task id and the
            // response in obj.
            case Task.UPLOAD_RECIPE://上传用户运动数据
                // The cast expects an UploadRecipeResp in obj for this task; a null obj takes the
                // retry branch below.
                UploadRecipeResp resp = (UploadRecipeResp) msg.obj;
                if (null != resp) {
                    tv_upload_state.setVisibility(View.VISIBLE);
                    // Only result code 0000 counts as success; any other code, null included,
                    // leads to the retry state.
                    if ("0000".equals(resp.getResultCode())) {
                        flag = 3;
                        tv_upload_state.setVisibility(View.GONE);
                        tv_upload_success.setVisibility(View.VISIBLE);
                        tv_upload_success.setText("数据上传成功");
                        tv_confirm.setVisibility(View.VISIBLE);
                        tv_confirm.setText("确定");
                        //清除缓存数据
                        TrainUtils.deleteAppRecipeCacheData();
                        // Sets train_refresh_data and sends action_app_upload_recipe so other
                        // parts of the app can react; sendBroadcast returns without waiting for
                        // any receiver.
                        TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);

                        Intent appUploadRecipeIntent = new Intent();
                        appUploadRecipeIntent.setAction("action_app_upload_recipe");
                        mActivity.sendBroadcast(appUploadRecipeIntent);

                    } else {
                            // A rejected upload keeps the cache, so a retry from the confirm
                            // button reads the cache again and resends it.
                            flag = 2;
                            tv_upload_state.setVisibility(View.GONE);
                            tv_upload_success.setVisibility(View.VISIBLE);
                            tv_upload_success.setText("数据上传失败，请重试");
                            tv_confirm.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null response sets the retry state and shows the confirm button again so
                    // the user can retry from here.
                    reloadRecipe();
                    tv_confirm.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning false lets Handler also call its own handleMessage, which does nothing for a
        // plain Handler like this one.
        return false;
    }

    // Marks every record not clocked as "3" with "10001", then uploads only the "10001" records
    private HashMap<String, Object> addRecipeData() {
        HashMap<String, Object> requestExerMap = new HashMap<String, Object>();
        List<RecipeUploadReq.RecipeDatas> recipeDatas = appRecipeCacheData.getRecipeDatas();
        // An empty isClock counts as not clocked, e.g. records with isClock null, 1 and 3 end up
        // as 10001, 10001 and 3.
        for (int i = 0; i < recipeDatas.size(); i++) {
            RecipeUploadReq.RecipeDatas recipeDatas1 = recipeDatas.get(i);
            if(TextUtils.isEmpty(recipeDatas1.getIsClock())){
                recipeDatas.get(i).setIsClock("10001");
            }else if(!recipeDatas1.getIsClock().equals("3")){
                recipeDatas.get(i).setIsClock("10001");
            }
        }
        // Runs after marking, so it only drops records still set to 3. An Iterator is used because
        // removing by index inside the for loop would skip the next element. The list inside
        // appRecipeCacheData is changed in place.
        Iterator<RecipeUploadReq.RecipeDatas> iterator1 = recipeDatas.iterator();
        while (iterator1.hasNext()){
            if(!"10001".equals(iterator1.next().getIsClock())){
                iterator1.remove();
            }
        }
        // The whole request object, with its pruned list, goes under the key appRecDataUpload.
        requestExerMap.put("appRecDataUpload", appRecipeCacheData);
        return requestExerMap;
    }
}
