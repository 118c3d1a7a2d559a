/*
 * Lets the user pick training days for each row of a customized camp and submits the picks as a
 * plan. initView reads cid and accessId from the intent, sets up the list and loads the training
 * list for cid into SelectDayAdapter2. On confirm, onClick reads the adapter's per-row state
 * arrays, checks that each row has its required number of picks, serializes them to JSON and calls
 * makePlans. When makePlans gets a reply, it opens the camp screen and closes this flow's earlier
 * screens.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MakePlansResponse;
import com.lorrero.dascom.lib_http.response.TrainingListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.SelectDayAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定制加入训练营
 */
public class SelectDayActivity2 extends BaseTrainActivity implements View.OnClickListener {

    private TextView tv_confirm;
    private ImageView ivBack;
    private SelectDayAdapter2 selectDayAdapter2;
    /**
     * Camp id from the launching intent; it is sent with both the training-list request and the
     * plan request.
     */
    private String cid;
    /**
     * Access id from the intent, sent only with the plan request.
     */
    private String accessId;

    @Override
    public int getContentViewById() {
        return R.layout.activity_select_day2;
    }

    @Override
    public int getBodyContentViewById() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarCompat.compat(mActivity, 0);
        StatusBarCompat.setStatusTextColor(true, mActivity);
        // Sizes the tv_status_bar placeholder to the system status bar height, so the content
        // below it starts under the bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
        cid = getIntent().getStringExtra("cid");
        accessId = getIntent().getStringExtra("accessId");
        ivBack = findViewById(R.id.iv_back);
        tv_confirm = findViewById(R.id.tv_confirm);
        RecyclerView rv_selectday = findViewById(R.id.rv_selectday);
        rv_selectday.setLayoutManager(new LinearLayoutManager(this));
        selectDayAdapter2 = new SelectDayAdapter2(this);
        rv_selectday.setAdapter(selectDayAdapter2);
        // Runs after cid has been read from the intent, because the request sends it.
        getTrainingList();
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Builds one list per adapter row by dropping the -1 entries from that row's state
            // array; e.g. {2, -1, 5, -1} becomes [2, 5].
            ArrayList<ArrayList<Integer>> allSelectList = new ArrayList<>();
            for (int i = 0; i < selectDayAdapter2.stateList.size(); i++) {
                ArrayList<Integer> integers = new ArrayList<>();
                for (int i1 = 0;i1 < selectDayAdapter2.stateList.get(i).length;i1++){
                    int state = selectDayAdapter2.stateList.get(i)[i1];
                     if (state != -1){
                         integers.add(state);
                     }
                    }
                allSelectList.add(integers);
            }
            // Each row must have exactly count picks, matched by index against allSelectList, so
            // stateList and list have to line up row for row. With count "3" and picks [2, 5], the
            // HUD shows the row's cust_name with the prompt and the method returns before any
            // request. A non-numeric count makes parseInt throw.
            for (int i = 0;i<selectDayAdapter2.list.size();i++){
                String count = selectDayAdapter2.list.get(i).getCount();
                  if (allSelectList.get(i).size()!=Integer.parseInt(count)){
                      SimpleHUD.showInfoMessageNoImage(mActivity,selectDayAdapter2.list.get(i).getCust_name()+"请选择"+count+"个训练日");
                      return;
                  }
            }
            // The nested lists serialize to JSON such as [[2,5],[1,3,4]], which is sent as
            // dayList.
            String json = GsonUtil.GsonString(allSelectList);
            Log.e("selectJson", "onClick: "+json);
            makePlans(json);
        }
    }

    /**
     * Fetches the rows for cid and hands them to the adapter, which supplies the list and
     * stateList that onClick reads.
     */
    private void getTrainingList() {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        basePhpRequest.put("cid", cid);
        new ApiImpl().trainingList(new CallBack<List<TrainingListResponse>>(mActivity) {
            @Override
            public void onNext(List<TrainingListResponse> trainingListResponses) {
                selectDayAdapter2.setData(trainingListResponses);
            }
        }, basePhpRequest);
    }

    private void makePlans(String json) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        basePhpRequest.put("cid", cid);
        basePhpRequest.put("accessId", accessId);
        basePhpRequest.put("dayList", json);
        new ApiImpl().makePlans(new CallBack<MakePlansResponse>(mActivity) {
            @Override
            public void onNext(MakePlansResponse makePlansResponse) {
                // Only a non-null response opens CampActivity with the returned customized id and
                // type 1. It then closes this screen and, through ViewManager, the questionnaire
                // and information screens.
                if (makePlansResponse != null) {
                    ARouter.getInstance().build("/module_train/activity/CampActivity").withString("id", makePlansResponse.getCustomizedId()).withInt("type", 1).navigation();
                    finish();
                    ViewManager.getInstance().finishActivity(QuestionnaireActivity.class);
                    ViewManager.getInstance().finishActivity(InformationActivity.class);
                    ViewManager.getInstance().finishActivity(QuestionnaireActivity.class);

                }
            }
        }, basePhpRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean GetIsRefresh() {
        return false;
    }
}
