/*
 * Shows one day's plan result in a RecipeStateFragment. initView reads the extras, installs the
 * fragment and sizes the status bar. initData then requests the day details from the server by
 * walkdate and tnumber. On success, mergeData either writes the server values into the local
 * record at position and shows them, or shows the local record whose task number matches cfNum. On
 * a request error, the local record at position is read directly.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_db.entity.TaskDataBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.DayCfDetail;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.RecipeStateFragment;
import com.lorrero.dascom.module_health.utils.TrainUtils;

import java.util.List;
import java.util.Map;

public class RecipeStateActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in onCreate before initView and initData, which both depend on it.
     */
    protected Context mContext;
    private FragmentManager supportFragmentManager;
    private String walkdate;
    public String tnumber;
    public String cfRule;
    public int cfTime;
    private int cfNum;
    private int position;
    private int appUploadFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_state);
        mContext = this;
        //初始化view
        initView();

        initData();
    }

    public void initView(){
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);//标题栏返回图标
        iv_back.setOnClickListener(this);
        Intent mIntent = getIntent();
        walkdate = mIntent.getStringExtra("walkdate");
        tnumber = mIntent.getStringExtra("tnumber");
        cfRule = getIntent().getStringExtra("cfRule");
        // Missing integer extras default to 0, so position 0 selects the first local record.
        cfTime = mIntent.getIntExtra("cfTime",0);
        cfNum = mIntent.getIntExtra("cfNum",0);
        position = mIntent.getIntExtra("pos",0);
        appUploadFlag = mIntent.getIntExtra("appUploadFlag",0);
        supportFragmentManager = getSupportFragmentManager();
        // Replaces the container's content with the fragment created when the field below was
        // initialised.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container,recipeStateFragment).commit();
        init();
    }
    /**
     * Field initialisers run at construction, so this fragment exists before onCreate reaches the
     * transaction above.
     */
    private RecipeStateFragment recipeStateFragment = new RecipeStateFragment();

    public void initData(){
        // The shared base request parameters are extended with the day and the task number.
        Map<String, Object> netParam = HttpReqParaCommon.getBasePhpRequest(mContext);
        netParam.put("walkdate",walkdate);
        netParam.put("tnumber",tnumber);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.dayCfDetail(new BaseCallBack<List<DayCfDetail>>(mContext) {
            @Override
            public void onSuccess(List<DayCfDetail> response) {
                // Only the first element of a non-empty response is used; an empty or null
                // response leaves the screen unchanged.
                if(response != null && !response.isEmpty() && response.get(0)!=null){
                    DayCfDetail.InfoBean infoBean = response.get(0).getInfo();
                    //数据合并
                    mergeData(infoBean);
                }
            }
            @Override
            public void onError(Throwable error) {
                // Falls back to the local list, read by position rather than by cfNum.
                super.onError(error);
                //从数据库获取日标数据
                //先完成数据更新UI
                List<TaskDataBean> dbRecipeList = TrainUtils.getDbRecipeList(RecipeStateActivity.this);
                // position must be below the list size; for example, position 2 needs at least 3
                // records.
                if(dbRecipeList!=null && dbRecipeList.size()>position){
                    TaskDataBean taskDataBean = dbRecipeList.get(position);
                    // The details are stored in the record as a JSON string and parsed into a
                    // Details object.
                    RecipeUploadReq.RecipeDatas.Details details = GsonUtil.GsonToBean(
                            taskDataBean.getRecipeSuccessDetails(), RecipeUploadReq.RecipeDatas.Details.class);
                    if(details!=null){
                        DayCfDetail.InfoBean infoBean = new DayCfDetail.InfoBean();
                        infoBean.setAvgSteps(details.getAvgSteps());
                        infoBean.setESteps(details.geteSteps());
                        infoBean.setTaskTime(details.getUseTime());
                        // A record whose isClock is 10001 is shown with flag true; any other value
                        // passes false.
                        if(taskDataBean.getIsClock().equals("10001")){
                            recipeStateFragment.updateUi(infoBean,true);
                        }else {
                            recipeStateFragment.updateUi(infoBean,false);
                        }
                    }
                }
            }
        },netParam);
    }
    private void mergeData(DayCfDetail.InfoBean infoBean) {
        //更新本地数据库状态
        if(appUploadFlag != 2 && infoBean!=null && (!TextUtils.isEmpty(infoBean.getESteps()) && !TextUtils.isEmpty(infoBean.getTaskTime()) && !TextUtils.isEmpty(infoBean.getAvgSteps()))){
            RecipeUploadReq.RecipeDatas.Details details = new RecipeUploadReq.RecipeDatas.Details();
            details.setAvgSteps(infoBean.getAvgSteps());
            details.seteSteps(infoBean.getESteps());
            details.setUseTime(infoBean.getTaskTime());
            // Writes the server values into the local record at position before showing them.
            TrainUtils.updateRecipeNumDetails(this,position,details);
            recipeStateFragment.updateUi(infoBean,true);
        }else{
            //访问本地数据库，取到TaskDataBean，根据TaskDataBean更新UI
            List<TaskDataBean> dbRecipeList = TrainUtils.getDbRecipeList(this);
            if(dbRecipeList!=null && dbRecipeList.size()>0){
                for(int i = 0 ; i < dbRecipeList.size() ; i++){
                    TaskDataBean taskDataBean = dbRecipeList.get(i);
                    // The first record whose task number equals cfNum and whose isClock is 10001
                    // is used.
                    if(taskDataBean.getTaskNum() == cfNum && taskDataBean.getIsClock().equals("10001")){
                        RecipeUploadReq.RecipeDatas.Details details = GsonUtil.GsonToBean(
                                taskDataBean.getRecipeSuccessDetails(), RecipeUploadReq.RecipeDatas.Details.class);
                        // If the stored JSON yields no Details, the method returns without
                        // updating the UI.
                        if(details==null){
                            return;
                        }
                        // infoBean can be null here when the server returned no info.
                        if(infoBean==null){
                            infoBean = new DayCfDetail.InfoBean();
                        }
                        // The stored details JSON was parsed above, so details is set here.
                        infoBean.setAvgSteps(details.getAvgSteps());
                        infoBean.setESteps(details.geteSteps());
                        // This reads getUseTime, as the offline path does.
                        infoBean.setTaskTime(details.getUseTime());
                        recipeStateFragment.updateUi(infoBean,true);
                        // Stops after the first matching record.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so any click closes the screen.
        finish();
    }

    private void init() {
        int stateBarHeight = StatusBarCompat.getStatusBarHeight(this);
        //设置状态栏
        StatusBarCompat.compat(this , 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        // The cast requires the spacer's parent to be a LinearLayout; its height is set to the
        // status-bar height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = stateBarHeight;
        tv_status_bar.setLayoutParams(lp);
    }
}
