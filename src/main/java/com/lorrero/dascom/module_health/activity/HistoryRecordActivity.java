/*
 * Shows the signed-in user's weight and body-fat history in a pull-to-refresh list, taking records
 * from the server when online and from the local database otherwise. Server records are first
 * written into the database, and each page is then read back from it, so the list always reflects
 * local rows. Paging uses lastUploadTime, a seconds timestamp that serves both as the request's
 * "timestamp" and as the cursor for query30TypeInfo. A state string switches between "manage" and
 * "delete". In delete mode the adapter reports selections through dateChanged, and a confirm
 * dialog sends them for server deletion before the rows are removed locally. Leaving the screen
 * returns result code 1234 with an isDelete flag.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteRecordDataResponse;
import com.lorrero.dascom.lib_http.response.GetWeightFatDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.HistoryRecordAdapter;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the adapter's OnClickChangedListener, so row selections in delete mode come
 * back through dateChanged.
 */
public class HistoryRecordActivity extends BaseActivity implements View.OnClickListener, HistoryRecordAdapter.OnClickChangedListener {
    private ImageView iv_back;
    private ListView mLvContent;
    private PullToRefreshListView mPullListView;
    /**
     * Backs the adapter and is handed to it on every refresh. A pull-down clears it, and every
     * later fetch or query appends to it.
     */
    private ArrayList<WeightFatInfo> allRecordDataList = new ArrayList<>();
    /**
     * Records from the response's "list1" key, stored with device type "0" and name "QHTF".
     */
    private ArrayList<Map<String, Object>> qingHuaDataList;
    /**
     * Records from the response's "list" key, which keep their own type and device name.
     */
    private ArrayList<Map<String, Object>> newRecordDataList;
    private TextView tv_center, noMessage;
    private TextView tv_manage_record;
    private TextView tv_selected;
    private TextView tv_right;

    private int userid;
    private DBManager dbManager;
    /**
     * Paging cursor in seconds. It is null until the first refresh or offline query sets it.
     */
    private Long lastUploadTime;
    private HistoryRecordAdapter historyRecordAdapter;
    /**
     * The last server response turned back into JSON. onNext writes it and dealWeightFatData reads
     * it after onComplete.
     */
    private String json;
    /**
     * The selection last reported by dateChanged. It stays null until the adapter reports one.
     */
    private List<WeightFatInfo> delete;
    private String deleteJson;
    /**
     * Becomes true once any delete request completes, and is sent back to the caller as
     * "isDelete".
     */
    private boolean deleteSuccess;
    private CommonDialog deleteDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        dbManager = DBManager.getInstance(this);
        // initPull2RefreshView has to run before initData, because it assigns mLvContent, which
        // initData hands the adapter to.
        init();
        initView();
        initPull2RefreshView();
        initData();
        // userid is read only after the views exist, but before either branch below queries the
        // database with it.
        userid = LoginInfoSp.getInstance(this).getUserId();
        if (NetworkUtils.isConnected()) {//如果网络可用，联网get服务器数据
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            // The HUD shown here is dismissed by the server callbacks in getWeightFatData.
            refreshPage();
        } else {//否则，查询本地数据库
            List<WeightFatInfo> weightFatInfoList = dbManager.queryAllTypeInfo(userid);
            if (weightFatInfoList == null || weightFatInfoList.size() == 0) {
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }else {
                // Offline, the first page is read from the database, starting at the current time.
                lastUploadTime = System.currentTimeMillis() / 1000;
                queryWeightFatData();
            }
        }
    }




    /**
     * Does nothing when offline or before the pull view exists. Otherwise the programmatic
     * pull-down lands in onPullDownToRefresh.
     */
    private void refreshPage() {
        if (NetworkUtils.isConnected() && mPullListView != null) {
            mPullListView.doPullRefreshing(true, 0);
        }
    }

    /**
     * Passed to the adapter on every refresh so rows are drawn either for browsing or for
     * selection.
     */
    private String state = "manage";

    /**
     * Sizes the tv_status_bar placeholder to the status bar height, so content starts below the
     * transparent status bar.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // 沉浸式状态栏
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView status_bar_view = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) status_bar_view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        status_bar_view.setLayoutParams(params);
    }

    private void initData() {
        // The adapter gets the same list object that later refreshes pass in again.
        historyRecordAdapter = new HistoryRecordAdapter(this, allRecordDataList);
        historyRecordAdapter.setOnClickChangedListener(this);
        mLvContent.setAdapter(historyRecordAdapter);
    }

    private void initPull2RefreshView() {
        // 查找各种控件
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        // 设置监听器，用于待刷新的监听回调
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes a pull-down replace the list instead of appending. With the
                // list empty, dealWeightFatData then pages from the current time.
                allRecordDataList.clear();
                if (NetworkUtils.isConnected()) {
                    // Only the first refresh sets the cursor to now. Later pull-downs keep the
                    // previous value.
                    if (null == lastUploadTime || "".equals(lastUploadTime)) {//第一次刷新的时候
                        lastUploadTime = System.currentTimeMillis() / 1000;
                    }
                    getWeightFatData();
                } else {
                    List<WeightFatInfo> weightFatInfoList = dbManager.queryAllTypeInfo(userid);
                    if (weightFatInfoList == null || weightFatInfoList.size() == 0) {
                        SimpleHUD.showInfoMessage(HistoryRecordActivity.this, "网络不可用");
                        // Offline with an empty database: the header animation is stopped and the
                        // empty list is shown.
                        mPullListView.onPullDownRefreshComplete();
                        historyRecordAdapter.refresh(allRecordDataList, state);
                    }else {
                        lastUploadTime = System.currentTimeMillis() / 1000;
                        queryWeightFatData();
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up while online takes the cursor from the last row of queryAllTypeInfo, or
                // from now when the database is empty. For example, a last row with recordtime t
                // sends timestamp=t.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(HistoryRecordActivity.this, "加载中...", true);
                    List<WeightFatInfo> weightFatInfoList = dbManager.queryAllTypeInfo(userid);
                    if (weightFatInfoList != null && weightFatInfoList.size() != 0) {
                        lastUploadTime = weightFatInfoList.get(weightFatInfoList.size() - 1).getRecordtime();
                    } else {
                        lastUploadTime = System.currentTimeMillis() / 1000;
                    }
                    getWeightFatData();
                } else {
                    // Offline, the next page starts at the recordtime of the last row already
                    // shown.
                    lastUploadTime = allRecordDataList.get(allRecordDataList.size() - 1).getRecordtime();
                    queryWeightFatData();
                }

            }
        });
        //不允许上拉加载
        mPullListView.setPullLoadEnabled(false);
        // Pull-up loading and its footer start off. They are turned back on only once the list
        // holds rows.
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        //滚动到底部时自动加载
        mPullListView.setScrollLoadEnabled(true);
    }

    /**
     * 体重体脂
     */
    public void getWeightFatData() {
        // Base request parameters, plus num 30 and the timestamp cursor.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("num", 30);
        params.put("timestamp", lastUploadTime);
        new ApiImpl().getWeightFatData(new CallBack<GetWeightFatDataResponse>(this) {
            @Override
            public void onNext(GetWeightFatDataResponse getFoodDataResponse) {
                // onNext only stores the response. Parsing waits for onComplete, so it runs once,
                // after the stream ends.
                json = JsonUtil.GsonString(getFoodDataResponse);
                Log.e("tester","getFoodData:"+json);
            }
            @Override
            public void onError(Throwable e) {
                // The failure path still hands the adapter the current list, so a cleared list
                // shows up as empty.
                super.onError(e);
                // On failure both refresh states end so the header and footer do not keep
                // spinning; the adapter is refreshed with the current list.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                historyRecordAdapter.refresh(allRecordDataList, state);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // The refresh indicators are stopped before the data is merged and shown.
                dealWeightFatData();
            }
        }, params);
    }

    private void dealWeightFatData() {
        // Both server lists are inserted into the database before the page is read, so the rows
        // shown come from local storage.
        if (!"".equals(json)) {
            Map<String, Object> map = JsonUtil.GsonToMap(json);
            newRecordDataList = (ArrayList<Map<String, Object>>) map.get("list");
            qingHuaDataList = (ArrayList<Map<String, Object>>) map.get("list1");
            insertWeightFatData(qingHuaDataList, "qinghua");
            insertWeightFatData(newRecordDataList, "other");
        }
        Long recordTime;
        // The cursor is the recordtime of the last row shown, or now when nothing is shown. After
        // a pull-down cleared the list, this is now.
        if (allRecordDataList.size() > 0) {
            recordTime = allRecordDataList.get(allRecordDataList.size() - 1).getRecordtime();
        } else {
            recordTime = System.currentTimeMillis() / 1000;
        }
        // Whatever page the database returns for this user and cursor is appended to the shown
        // list.
        List<WeightFatInfo> data = dbManager.query30TypeInfo(LoginInfoSp.getInstance(this).getUserId(), recordTime);
        allRecordDataList.addAll(data);
        // With rows present, the list, the manage button and pull-up loading are shown. The
        // selection counter and cancel button appear only in delete mode.
        if (allRecordDataList.size() > 0) {
            historyRecordAdapter.refresh(allRecordDataList, state);
            noMessage.setVisibility(View.GONE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            if ("delete".equals(state)) {
                tv_selected.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            }else {
                tv_selected.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.GONE);
            }
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        } else {
            historyRecordAdapter.refresh(allRecordDataList, state);
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        }

    }

    /**
     * Offline counterpart of dealWeightFatData. It stops both refresh states, reads the page at
     * lastUploadTime and toasts "没有更多数据了" when that page is empty. The visibility rules then match
     * those used online.
     */
    private void queryWeightFatData() {
        mPullListView.onPullDownRefreshComplete();
        mPullListView.onPullUpRefreshComplete();
        List<WeightFatInfo> data = dbManager.query30TypeInfo(userid, lastUploadTime);
        if (data.size() == 0) {
            ToastUtils.showToastWhiteBg("没有更多数据了");
        }
        allRecordDataList.addAll(data);
        if (allRecordDataList.size() > 0) {
            historyRecordAdapter.refresh(allRecordDataList, state);
            noMessage.setVisibility(View.GONE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            if ("delete".equals(state)) {
                tv_selected.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            }else {
                tv_selected.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.GONE);
            }
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        } else {
            historyRecordAdapter.refresh(allRecordDataList, state);
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 添加体重体脂数据，判断数据库是否有保存，没有保存的进行添加
     *
     * @param list 服务器返回的记录
     * @param type "qinghua" 表示清华体脂仪数据
     */
    private void insertWeightFatData(ArrayList<Map<String, Object>> list, String type) {
        // Each record's recordtime is a string of seconds. It is multiplied by 1000 for formatting
        // as "yyyy/MM/dd HH:mm", and the result is split into "yyyy/MM" (dateYM), "MM/dd" (dateMD)
        // and "HH:mm" (dataTime).
        for (int i = 0; i < list.size(); i++) {
            String weight;
            String clothing_weight;
            String fatPercent;
            String type1;
            String devicename = null;
            String dateYM;
            String dateMD;
            String dataTime;
            //recordtime 为字符串，保存成long
            String recordtime1 = (String) list.get(i).get("recordtime");
            String dateStr = DateUtil.getDateStr("yyyy/MM/dd HH:mm", Long.parseLong(recordtime1) * 1000);
            String[] dateStr1 = dateStr.split(" ");
            String[] dateStr2 = dateStr1[0].split("/");
            dateYM = dateStr2[0] + "/" + dateStr2[1];
            dateMD = dateStr2[1] + "/" + dateStr2[2];
            dataTime = dateStr.split(" ")[1];
            weight = (String) list.get(i).get("weight");
            clothing_weight = (String) list.get(i).get("clothing_weight");
            fatPercent = (String) list.get(i).get("fatPercent");
            String dataId = (String) list.get(i).get("id");

            // Non-qinghua records carry their own type and devicename. Qinghua records are given
            // type "0" and device "QHTF".
            if (!"qinghua".equals(type)) {
                type1 = (String) list.get(i).get("type");
                devicename = (String) list.get(i).get("devicename");
            } else {
                type1 = "0";
                devicename = "QHTF";
            }
            //保存数据
            WeightFatInfo weightFatName = new WeightFatInfo();
            weightFatName.setDateYM(dateYM);
            weightFatName.setDateMD(dateMD);
            weightFatName.setDateTime(dataTime);
            weightFatName.setRecordtime(Long.parseLong(recordtime1));
            weightFatName.setUserid(LoginInfoSp.getInstance(this).getUserId());
            //fatPercent 可能为空，不能进行强转float操作
            if (fatPercent != null && !"".equals(fatPercent)) {
                weightFatName.setFatPercent(Float.parseFloat(fatPercent));
            } else {
                // A fat percent of -1 marks a record that came without one.
                weightFatName.setFatPercent(-1f);
            }
            weightFatName.setType(type1);
            weightFatName.setDevicename(devicename);
            // Weight and clothing weight go through DataParseUtil.StringToFloat rather than
            // Float.parseFloat.
            weightFatName.setWeight(DataParseUtil.StringToFloat(weight));
            weightFatName.setClothingWeight(DataParseUtil.StringToFloat(clothing_weight));
            weightFatName.setDataId(dataId);
            //数据库不存在此条数据
            if (!dbManager.queryIsExistInfo(LoginInfoSp.getInstance(this).getUserId(), recordtime1, dataId)) {
                WeightFatInfo weightFatInfo = dbManager.queryExistInfo(LoginInfoSp.getInstance(this).getUserId(), recordtime1);
                if (weightFatInfo == null) {
                    dbManager.insertWeightFatInfo(weightFatName);
                } else {
                    weightFatInfo.setDataId(dataId);
                    dbManager.updateWeightFatInfo(weightFatInfo);
                }
            }
        }
    }

    /**
     * Binds the title-bar views and sets click listeners on back, cancel and the manage button.
     */
    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_manage_record = (TextView) findViewById(R.id.tv_manage_record);
        tv_manage_record.setOnClickListener(this);
        tv_selected = (TextView) findViewById(R.id.tv_selected);
    }

    /**
     * 删除体重体脂数据
     *
     * @param wids 要删除记录的json
     */
    public void deleteRecordData(String wids) {
        // wids carries the JSON array built in dateChanged.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("wids", wids);
        new ApiImpl().deleteRecordData(new CallBack<DeleteRecordDataResponse>(this) {
            // The response body is ignored. Only completion or failure matters.
            @Override
            public void onNext(DeleteRecordDataResponse deleteRecordDataResponse) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                // Local removal happens only after the server call completes.
                SimpleHUD.dismiss();
                dealDataAfterDelete();
                deleteSuccess = true;
            }
        }, params);
    }

    /**
     * 删除数据成功后，界面处理
     */
    private void dealDataAfterDelete() {
        // Each selected record is deleted from the database and removed from the shown list.
        for (int i = 0; i < delete.size(); i++) {
            dbManager.deleteWeightFatInfo(delete.get(i));
            allRecordDataList.remove(delete.get(i));
        }
        // delete is the adapter's selection; emptied with deleteJson, a second delete needs a new pick.
        delete.clear();
        deleteJson = null;
        // The screen stays in delete mode with the counter reset to 0, or falls back to the empty
        // message when nothing is left.
        if (allRecordDataList.size() > 0) {
            historyRecordAdapter.refresh(allRecordDataList, state);
            tv_selected.setText("已选:" + 0 + "/" + 20);
            tv_selected.setVisibility(View.VISIBLE);
            tv_manage_record.setText("删除数据");
            noMessage.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
        } else {
            historyRecordAdapter.refresh(allRecordDataList, state);
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a request with code 1 reloads from the server.
        if (requestCode == 1) {
            refreshPage();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves with result 1234 and whether any delete succeeded. The method returns false
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(HistoryRecordActivity.this, WeightFatActivity.class);
            intent.putExtra("isDelete",deleteSuccess);
            setResult(1234,intent);
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Same exit as the back key.
            Intent intent = new Intent(HistoryRecordActivity.this, WeightFatActivity.class);
            intent.putExtra("isDelete",deleteSuccess);
            setResult(1234,intent);
            finish();
        }
        // Cancel leaves delete mode and redraws the rows for browsing.
        if (i == R.id.tv_right) {
            state = "manage";
            tv_manage_record.setText("管理历史数据");
            tv_selected.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.GONE);
            historyRecordAdapter.refresh(allRecordDataList, state);

        } else if (i == R.id.tv_manage_record) {
            // The first click enters delete mode with no selection. The next click asks for
            // confirmation if something is selected, and otherwise prompts the user to pick rows.
            if ("manage".equals(state)) {
                state = "delete";
                deleteJson = null;
                tv_manage_record.setText("删除数据");
                tv_selected.setText("已选:" + 0 + "/" + 20);
                tv_selected.setVisibility(View.VISIBLE);
                historyRecordAdapter.refresh(allRecordDataList, state);
                tv_right.setVisibility(View.VISIBLE);
            } else if ("delete".equals(state)) {
                Log.e("tester","删除数据");
                // A null or empty deleteJson means nothing has been picked since entering delete
                // mode or since the last deletion.
                if(!"".equals(deleteJson) && null!= deleteJson) {
                    dueBack(this);
                }else {
                    ToastUtils.showToastWhiteBg("请选择要删除的数据");
                }
            }
        }

    }

    @Override
    public void dateChanged(ArrayList<WeightFatInfo> itemSelected) {
        delete = itemSelected;
        tv_selected.setText("已选:" + itemSelected.size() + "/" + 20);
        ArrayList<DeleteData> list = new ArrayList<>();
        for (int i = 0; i < itemSelected.size(); i++) {
            DeleteData deleteData = new DeleteData();
            deleteData.setType(itemSelected.get(i).getType());
            deleteData.setTimestamp(itemSelected.get(i).getRecordtime());
            list.add(deleteData);
        }
        deleteJson = GsonUtil.GsonString(list);
    }
    /**
     * The dialog can't be closed by an outside touch. Confirm sends the current deleteJson and
     * then closes the dialog.
     */
    public void dueBack(Context context) {
        deleteDialog = new CommonDialog(context, "deleteWeight");
        deleteDialog.tv_result_hint.setText("确定要删除该记录吗？");
        deleteDialog.setOnClickOutside(false);
        deleteDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                deleteDialog.dismiss();
            }

            @Override
            public void confirmListener(String data) {
                deleteRecordData(deleteJson);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * One entry of the delete payload. It has setters only, because its fields are read when it is
     * serialised into deleteJson.
     */
    public class DeleteData {
        private long timestamp;
        private String  type;

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }


        public void setType(String type) {
            this.type = type;
        }
    }

}
