/*
 * Shows one day's recipe step-count task in a RecipeStateFragment, using the date, training
 * number, task number, list position and upload flag passed in the Intent. initData asks the
 * server for the day's detail. A usable result goes through mergeData, and a failed request falls
 * back to a JSON task list cached in preferences. mergeData sends incomplete server data, or any
 * data when appUploadFlag is 2, to a background thread that searches the locally cached task list
 * for the entry matching cfNum. Every path ends in recipeStateFragment.updateUi, and the UI-thread
 * hops make sure the fragment is updated from the main thread.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.DayCfDetail;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.fragment.RecipeStateFragment;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述:推荐计划状态显示界面
 */
public class RecipeStateActivity extends BaseTrainActivity implements View.OnClickListener {



    private FragmentManager supportFragmentManager;
    /**
     * Created with the activity and added in initView; every data path updates this same instance.
     */
    private RecipeStateFragment recipeStateFragment = new RecipeStateFragment();
    public String cfRule;//推荐计步的规则
    public int cfTime;//推荐计步任务分配总时间
    /**
     * Matched against each cached entry's task number in mergeData.
     */
    private int cfNum;//推荐计步的任务编号

    public String tnumber;//训练编号
    private int appUploadFlag;
    private String walkdate;
    /**
     * Index into the cached "recipe_arrays" list, used only when the server request fails.
     */
    private int position;

    @Override
    public int getContentViewById() {
        return R.layout.activity_recipe_state;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        Intent intent = getIntent();
        walkdate = intent.getStringExtra("walkdate");
        tnumber = intent.getStringExtra("tnumber");
        cfRule = getIntent().getStringExtra("cfRule");
        cfTime = intent.getIntExtra("cfTime",0);
        cfNum = intent.getIntExtra("cfNum", 0);
        position = intent.getIntExtra("pos", 0);
        appUploadFlag = intent.getIntExtra("appUploadFlag", 0);
        supportFragmentManager = getSupportFragmentManager();
        // The fragment is attached before any data arrives; updateUi is called later from the
        // request callbacks.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, recipeStateFragment).commit();
        init();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("walkdate", walkdate);
        basePhpRequest.put("tnumber", tnumber);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.dayCfDetail(new BaseCallBack<List<DayCfDetail>>(mContext) {
            @Override
            public void onSuccess(List<DayCfDetail> dayCfDetails) {
                // An empty result leaves the fragment without data.
                if (dayCfDetails.isEmpty()) {
                    return;
                }
                DayCfDetail dayCfDetail = dayCfDetails.get(0);
                if (dayCfDetail!=null){

                    DayCfDetail.InfoBean infoBean = dayCfDetail.getInfo();
                    mergeData(infoBean);
                }

            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // On failure the UI is built from the cached JSON task list, taking the entry at
                // position; an empty cache or an out-of-range position shows nothing.
                String recipe_arrays = PreferenceHelper.get(mActivity, "health_train", "recipe_arrays", "");
                if (!TextUtils.isEmpty(recipe_arrays)){
                    Gson gson=new Gson();
                    List<TrainIndex.ModularDataBean.TaskDataBean> list = gson.fromJson(recipe_arrays, new TypeToken<List<TrainIndex.ModularDataBean.TaskDataBean>>() {
                    }.getType());
                    if (position<list.size()) {
                        TrainIndex.ModularDataBean.TaskDataBean taskDataBean = list.get(position);
                        DayCfDetail.InfoBean infoBean = new DayCfDetail.InfoBean();
                        infoBean.setAvgSteps(taskDataBean.getAvgSteps());
                        infoBean.setESteps(taskDataBean.geteSteps());
                        infoBean.setTaskTime(taskDataBean.getTaskTime());
                        // Cache fallback passes false and 0, unlike the false and 1 used for
                        // server data in mergeData.
                        recipeStateFragment.updateUi(infoBean,false,0);
                    }
                }

            }


        }, basePhpRequest);
    }

    private void mergeData( final DayCfDetail.InfoBean infoBean) {


        // The local cache is used when the upload flag is 2, even if the server returned all three
        // fields, or when info is null or any of eSteps, taskTime or avgSteps is empty.
        if (appUploadFlag ==2||infoBean == null || TextUtils.isEmpty(infoBean.getESteps())
                || TextUtils.isEmpty(infoBean.getTaskTime())|| TextUtils.isEmpty(infoBean.getAvgSteps())) {

            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The cache is read on a pool thread, so every fragment update below is posted
                    // back with runOnUiThread.
                    List<RecipeUploadReq.RecipeDatas> recipeDatas = TrainUtils.getCacheTaskList(mContext);
                    if (recipeDatas == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no cache, the server info is still shown as is, and it may
                                // be null here.
                                recipeStateFragment.updateUi(infoBean,false,1);

                            }
                        });

                        return;
                    }

                    for (RecipeUploadReq.RecipeDatas recipeData : recipeDatas) {
                        if (recipeData.getTaskNum() == cfNum) {
                            // The server bean is reused and overwritten when present; for example,
                            // with appUploadFlag 2 and full server data, the cached avgSteps,
                            // eSteps and use time replace the server values.
                            final DayCfDetail.InfoBean bean = infoBean != null ? infoBean : new DayCfDetail.InfoBean();
                            bean.setAvgSteps(recipeData.getDetails().getAvgSteps());
                            bean.setESteps(recipeData.getDetails().geteSteps());
                            bean.setTaskTime(recipeData.getDetails().getUseTime());
                            //更新推荐计步的数据

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    recipeStateFragment.updateUi(bean,true,1);

                                }
                            });
                            // Only the first entry with a matching task number is used; if none
                            // matches, the fragment is never updated.
                            break;
                        }
                    }

                }
            });
        } else {
            // Complete server data with an upload flag other than 2 is shown directly, with no
            // cache lookup.
            recipeStateFragment.updateUi(infoBean,false,1);
        }


    }


    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so any click closes the screen.
        finish();
    }
    private void init() {
        // Sizes the status-bar spacer to the system status bar height under a transparent status
        // bar; the cast requires its parent to be a LinearLayout.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(layoutParams);
    }
}
