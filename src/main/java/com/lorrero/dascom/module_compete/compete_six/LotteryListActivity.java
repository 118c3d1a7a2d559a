/*
 * Shows the lottery entries for one activity. onCreate binds the views, reads the logged-in user
 * id and the "aid" intent extra, and attaches an adapter over mDataList. It then requests the
 * lottery data, and the callback fills in the title and shows either the list or the empty-state
 * layout. Leaving by the back icon or the back key returns RESULT_OK to the caller.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SixLotteryResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteActivityListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动抽奖列表
 */
public class LotteryListActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private int userId;
    private String aid;//活动ID

    private TextView lottery_title;//活动名字
    private ImageView iv_lottery_back;
    private RecyclerView lottery_list;
    private CompeteActivityListAdapter mAdapter;
    /**
     * Final and handed to the adapter by reference, so responses are copied into it in place and
     * the adapter is then notified, rather than giving the adapter a new list.
     */
    private final List<Object> mDataList = new ArrayList<>();
    private RelativeLayout not_lottery_data_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_list);
        mContext = this;
        // The order matters: initData attaches the listener and adapter to views found in
        // initView, and activeLottery needs userId, aid and mAdapter set before its callback fills
        // the list.
        initView();
        initData();
        activeLottery();
    }

    /**
     * 控件定义和赋值
     */
    private void initView() {
        setStatusBarColor(R.id.lottery_status_bar,Color.TRANSPARENT);
        iv_lottery_back = findViewById(R.id.iv_lottery_back);
        lottery_title = findViewById(R.id.lottery_title);
        lottery_list = findViewById(R.id.lottery_list);
        not_lottery_data_rl = findViewById(R.id.not_lottery_data_rl);
    }

    /**
     * 数据
     */
    private void initData(){
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        // The activity id comes only from the launching intent, under the key "aid".
        aid = getIntent().getStringExtra("aid");

        iv_lottery_back.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lottery_list.setLayoutManager(layoutManager);
        mAdapter = new CompeteActivityListAdapter(mDataList,"1");
        lottery_list.setAdapter(mAdapter);
    }

    /**
     * 活动抽奖接口
     */
    private void activeLottery(){
        // The request is the common base parameter map plus the user id and activity id.
        Map<String, Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        paramsMap.put("userid", userId);
        paramsMap.put("aid", aid);
        new ApiImpl().sixActiveLottery(new BaseCallBack<SixLotteryResponse>(mContext) {
            @Override
            public void onSuccess(SixLotteryResponse response) {
                String title = response.getTitle();
                // The title text is replaced only when the response carries a non-empty title;
                // otherwise the layout's existing text stays.
                if (title != null && !TextUtils.isEmpty(title)){
                    lottery_title.setText(title);
                }
                // The list is cleared on every response; when info is null or empty, the
                // RecyclerView is hidden and the empty-state layout is shown instead.
                mDataList.clear();
                List<SixLotteryResponse.InfoBean> infoList = response.getInfo();
                if (infoList != null && infoList.size() > 0){
                    lottery_list.setVisibility(View.VISIBLE);
                    not_lottery_data_rl.setVisibility(View.GONE);
                    mDataList.addAll(response.getInfo());
                    mAdapter.notifyDataSetChanged();
                } else {
                    lottery_list.setVisibility(View.GONE);
                    not_lottery_data_rl.setVisibility(View.VISIBLE);
                }
            }
        }, paramsMap);
    }

    /**
     * 控件点击监听
     */
    @Override
    public void onClick(View view) {
        // The back icon and the back key both finish with RESULT_OK, so the caller sees the same
        // result either way.
        if (view.getId() == R.id.iv_lottery_back){//返回
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 返回事件
     */
    @Override
    public void onBackPressed() {
        // Finishes here with RESULT_OK instead of calling the superclass handler.
        setResult(RESULT_OK);
        finish();
    }
}
