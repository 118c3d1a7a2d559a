/*
 * Lists body-measurement records of one type, given by the intent extras type, defaultValue and
 * typeName, with pull-to-refresh paging of 10 records per page. The header shows the newest value.
 * On creation it sets up the status bar spacer, views, pull view and adapter, then starts a
 * pull-down refresh if online. getBodyRecordData stores the response JSON in onNext, and
 * onComplete hands it to RefreshBodyData, which appends the "flag" list and toggles loading more.
 * Picking a value in SetWeightDialog posts it through setTargetSize and reloads from page 0. A
 * "Weight:removeBodyRecord" broadcast recomputes the header. isChanged is returned to the caller
 * when the user leaves through the back icon.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetBodyRecordDataResponse;
import com.lorrero.dascom.lib_http.response.SetTargetSizeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BodyRecordAdapter;
import com.lorrero.dascom.module_health.view.SetWeightDialog;

import java.util.ArrayList;
import java.util.Map;

public class AddBodyRecordActivity extends BaseActivity implements View.OnClickListener, SetWeightDialog.WeightChangeListener{
    private ImageView iv_back;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private RecyclerView lv_member;
    private LinearLayout tv_load_more;
    private View viewChild;
    /**
     * Zero-based page index sent as "page"; reset to 0 by pull down and after saving a value.
     */
    private int page;
    private BodyRecordAdapter riverAdapter;
    /**
     * Raw JSON of the most recent list response, set in onNext and parsed in RefreshBodyData.
     */
    private String bodyJson;
    /**
     * Shared with the adapter; emptied on pull down and after saving, then appended page by page.
     * Item 0 is read as the current value.
     */
    private ArrayList<Map<String, Object>> recordDataList=new ArrayList<>();
    private ArrayList<Map<String, Object>> newRecordDataList;
    private ImageView iv_change_record;
    private TextView tv_value,tv_unit,tv_type;
    /**
     * targetSize is both the header value and the starting value for the dialog; defaultValue is
     * the fallback when no records remain.
     */
    private String type,targetSize,typeName,defaultValue;
    /**
     * Set by a save or a broadcast, then sent back to the caller in onClick.
     */
    private boolean isChanged;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_body_record);
        init();
        initView();
        initPull2RefreshView();
        initData();
        // Offline, no initial request is made and the list stays empty until the user pulls.
        if (NetworkUtils.isConnected()){
            if (null != mPullScrollView) {
                mPullScrollView.doPullRefreshing(true, 0);
            }
        }
        // Registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("Weight:removeBodyRecord");
        registerReceiver(questionBR, filter);
    }
    /**
     * Only recomputes the header from the list already loaded, with no new request. For example,
     * with an empty list the header shows "--", the unit is hidden, and targetSize reverts to
     * defaultValue, which the dialog then opens with.
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("yushan", "isClear" + intent.getStringExtra("refreshPage"));
            isChanged=true;
            if (recordDataList.size()>0){
                // The cast assumes the "data" values in the parsed maps are strings.
                targetSize= (String) recordDataList.get(0).get("data");
                tv_value.setText(targetSize);
                tv_unit.setVisibility(View.VISIBLE);
            }else {
                targetSize=defaultValue;
                tv_value.setText("--");
                tv_unit.setVisibility(View.GONE);
            }
        }
    };
    private void initPull2RefreshView() {
        mPullScrollView = findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting page and clearing the list before the request makes the result replace
                // the list instead of extending it.
                if(NetworkUtils.isConnected()){
                    page=0;
                    recordDataList.clear();
                    getBodyRecordData();
                }else {
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(AddBodyRecordActivity.this,"暂时无网络链接");
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(NetworkUtils.isConnected()){
                    // Page increments before the request; on failure it is rolled back, so the
                    // next pull up requests that page again.
                    page++;
                    getBodyRecordData();
                }else {
                    mPullScrollView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(AddBodyRecordActivity.this,"暂时无网络链接");
                }
            }
        });
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // Inflated without a parent and added as the scroll view's single child, which holds the
        // record list.
        viewChild = LayoutInflater.from(this).inflate(R.layout.layout_body_record, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }
    private void initRefreshView() {
        lv_member = (RecyclerView) viewChild.findViewById(R.id.lv_member);
        tv_load_more = viewChild.findViewById(R.id.tv_load_more);
        // Hidden at start and again whenever a page comes back short.
        tv_load_more.setVisibility(View.GONE);
    }
    /**
     * Sizes the tv_status_bar spacer to the status bar height; the cast requires its parent to be
     * a LinearLayout.
     */
    private void init() {
        int statusBarHeight=StatusBarCompat.getStatusBarHeight(this);//获取状态栏高度
        StatusBarCompat.compat(this,0);
        TextView viewById = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height=statusBarHeight;
        viewById.setLayoutParams(linearParams);
    }
    private void initView() {
        iv_back=(ImageView)this.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_change_record= (ImageView)this.findViewById(R.id.iv_change_record);
        iv_change_record.setOnClickListener(this);
        tv_value= (TextView) this.findViewById(R.id.tv_value);
        tv_unit= (TextView) this.findViewById(R.id.tv_unit);
        tv_type= (TextView) this.findViewById(R.id.tv_type);
    }
    private void initData(){
        type=getIntent().getStringExtra("type");
        // Both fields start from the same extra; only targetSize changes later.
        targetSize=defaultValue=getIntent().getStringExtra("defaultValue");
        typeName=getIntent().getStringExtra("typeName");
        tv_type.setText(typeName);
        riverAdapter = new BodyRecordAdapter(this, recordDataList);
        lv_member.setAdapter(riverAdapter);
        lv_member.setNestedScrollingEnabled(false);
        lv_member.setHasFixedSize(true);
        lv_member.setLayoutManager(new LinearLayoutManager(this));
        // A spacing of 0 gives every item zero offsets.
        lv_member.addItemDecoration(new SpaceItemDecoration(0));
    }
    /**
     * Requests one page of 10 records of this type. onComplete closes both refresh indicators,
     * since either may be active, then updates the list through RefreshBodyData.
     */
    public void getBodyRecordData() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(this);
        //请求参数
        para.put("type",type);
        para.put("num",10);
        para.put("page",page);
        ApiImpl api = new ApiImpl();
        api.getBodyRecordData(new CallBack<GetBodyRecordDataResponse>(this){
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                mPullScrollView.onPullUpRefreshComplete();
                mPullScrollView.onPullDownRefreshComplete();
                RefreshBodyData();
            }
            @Override
            public void onNext(GetBodyRecordDataResponse response) {
                bodyJson = JsonUtil.GsonString(response);
                Log.e("yushan", "getFoodData:" + bodyJson);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment from onPullUpToRefresh but never goes below 0. For example,
                // a failed request for page 2 leaves page at 1.
                if (page > 0) {
                    page--;
                }
                mPullScrollView.onPullUpRefreshComplete();
                mPullScrollView.onPullDownRefreshComplete();
                SimpleHUD.dismiss();
            }
        }, para);
    }
    /**
     * Returns early when bodyJson equals "". Otherwise it appends the "flag" array and treats
     * fewer than 10 items as the last page. For example, page 0 returning 7 records disables pull
     * up; exactly 10 keeps it enabled, so the next pull up may return 0.
     */
    private void RefreshBodyData() {
        if ("".equals(bodyJson)) {
            return;
        }
        Map<String,Object> map = JsonUtil.GsonToMap(bodyJson);
        // The cast assumes "flag" is present and parsed as a list of maps.
        newRecordDataList = (ArrayList<Map<String, Object>>) map.get("flag");
        recordDataList.addAll(newRecordDataList);
        if (newRecordDataList.size() < 10) {
            mPullScrollView.setPullLoadEnabled(false);
            mPullScrollView.getFooterLoadingLayout().setVisibility(View.GONE);
            tv_load_more.setVisibility(View.GONE);
        } else {
            mPullScrollView.setPullLoadEnabled(true);
            mPullScrollView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The adapter gets the full accumulated list, not just the new page.
        riverAdapter.setData(recordDataList,type,typeName);
        if (recordDataList.size()>0){
            targetSize= (String) recordDataList.get(0).get("data");
            tv_value.setText(targetSize);
            tv_unit.setVisibility(View.VISIBLE);
        }else {
            tv_value.setText("--");
            tv_unit.setVisibility(View.GONE);
        }
    }
    /**
     * Posts the chosen value as "bdata" for this type. In onComplete it clears the list, marks the
     * data as changed and reloads from page 0. onError only hides the loading indicator.
     */
    public void setTargetSize(Float size) {
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(this);
        //请求参数
        para.put("type", type);
        para.put("bdata", size);
        ApiImpl api = new ApiImpl();
        api.setTargetSize(new CallBack<SetTargetSizeResponse>(this) {
            String goalJson;
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                recordDataList.clear();
                isChanged=true;
                page=0;
                getBodyRecordData();
            }
            @Override
            public void onNext(SetTargetSizeResponse response) {
                goalJson = JsonUtil.GsonString(response);
                Log.e("yushan", "getFoodData:" + goalJson);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, para);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Result code 1234, with isChanged as an extra, tells the caller whether the records
        // changed while this screen was open.
        if (id == R.id.iv_back) {
            Intent intent=new Intent(AddBodyRecordActivity.this,BodyRecordActivity.class);
            intent.putExtra("isChanged",isChanged);
            setResult(1234,intent);
            finish();
        } else if (id == R.id.iv_change_record) {
            // The dialog opens with the current targetSize and the unit "cm".
            SetWeightDialog popDailog = new SetWeightDialog(this,targetSize, R.style.BottomMenu,"cm");
            popDailog.setWeightChangeListener(this);
            popDailog.show();
        }
    }
    @Override
    public void weight(String weight) {
        targetSize=weight;
        setTargetSize(Float.parseFloat(weight));
    }
    @Override
    public void keyBack() {

    }
    /**
     * Applies the same spacing to all four sides of every item, the first one included.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;
        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            if (parent.getChildAdapterPosition(view) == 0){
                outRect.top = mSpace;
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        if (questionBR!=null){
            unregisterReceiver(questionBR);
        }
        super.onDestroy();
    }
}
