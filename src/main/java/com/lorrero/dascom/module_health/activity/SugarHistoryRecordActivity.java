/*
 * Shows a user's blood sugar history in a pull-to-refresh list. It pages records from the server
 * into the local database and fills the list from that database, and it lets the user select
 * records and delete them both on the server and locally. Online, pull-down and pull-up go through
 * getBloodSugarData, whose completion stores the response with insertBloodSugarData and then
 * appends a database page in dealBloodSugarData; offline, queryBloodSugarData reads the database
 * directly. allRecordDataList is the one list shared with the adapter, and state switches the
 * screen between browsing ("manage") and selecting ("delete"). Leaving the screen returns result
 * code 1234 with whether a delete completed.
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
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteRecordDataResponse;
import com.lorrero.dascom.lib_http.response.GetBloodSugarDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodHistoryRecordAdapter;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickChangedListener so the adapter can push every change of the selected records
 * into dateChanged.
 */
public class SugarHistoryRecordActivity extends BaseActivity implements View.OnClickListener ,BloodHistoryRecordAdapter.OnClickChangedListener{
    private BloodHistoryRecordAdapter historyRecordAdapter;
    /**
     * Records currently selected in the adapter, as last passed to dateChanged;
     * dealDataAfterDelete removes exactly these from the database and the list after the server
     * delete completes.
     */
    private List<BloodSugarInfo> delete;
    private TextView tv_center;
    private TextView tv_right;
    private TextView noMessage;
    private ImageView iv_back;
    private TextView tv_manage_record;
    private TextView tv_selected;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private DBManager dbManager;
    /**
     * Paging cursor in seconds since the epoch, sent as the server timestamp and passed to
     * query30BloodSugarInfo for offline pages; each load path sets it before querying.
     */
    private Long lastUploadTime;
    private CommonDialog deleteDialog;
    /**
     * Rows shown by the adapter; the same list is handed to the adapter at construction and on
     * every refresh, so changes appear only after the next refresh call.
     */
    private ArrayList<BloodSugarInfo> allRecordDataList = new ArrayList<>();
    /**
     * The "list" array of the last server response, as maps whose values are read as strings.
     */
    private ArrayList<Map<String, Object>> newRecordDataList;
    /**
     * "manage" while browsing, "delete" while selecting; passed to every adapter refresh and
     * checked on each redraw so the selection counter and cancel text stay visible in delete mode.
     */
    private String state = "manage";
    /**
     * JSON of type and id pairs for the current selection, built by dateChanged and sent as bgids.
     */
    private String deleteJson;
    /**
     * Last server response turned back into JSON by onNext and parsed into a map in
     * dealBloodSugarData; it keeps its previous value when a request ends without onNext.
     */
    private String json;
    private int userid;
    /**
     * Set once any delete request completes and returned as isDelete when the screen closes.
     */
    private boolean deleteSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        dbManager = DBManager.getInstance(SugarHistoryRecordActivity.this); //db管理器初始化
        // init, initView and initPull2RefreshView must run before initData, because initData sets
        // the adapter on mLvContent, which initPull2RefreshView assigns.
        init();
        initView();
        initPull2RefreshView();
        initData();
        // userid must be set before any load below, since the offline query and the pull-down
        // callback both read it.
        userid = LoginInfoSp.getInstance(this).getUserId();
        // Offline with stored records, the first page comes straight from the database starting at
        // the current time; offline with none, only a notice is shown. Online, refreshPage
        // triggers the pull-down callback, which loads from the server.
        if (!NetworkUtils.isConnected()){
            List<BloodSugarInfo> bloodSugarInfos = dbManager.queryAllTypeSugarInfo(userid);
            if(bloodSugarInfos != null && bloodSugarInfos.size() != 0){
                lastUploadTime = System.currentTimeMillis() / 1000;
                queryBloodSugarData();
            }else{
                SimpleHUD.showInfoMessage(this,"网络不可用");
            }
        } else {
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            refreshPage();
        }
    }

    /**
     * Starts a pull-down refresh from code, so the list reloads through onPullDownToRefresh;
     * nothing happens while offline.
     */
    private void refreshPage() {

        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    /**
     * Sizes the tv_status_bar spacer to the status bar height so the content starts below the
     * transparent status bar.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    /**
     * Binds the adapter to the shared allRecordDataList and registers this activity for selection
     * changes.
     */
    private void initData() {
        historyRecordAdapter = new BloodHistoryRecordAdapter(this, allRecordDataList);
        historyRecordAdapter.setOnClickChangedListener(this);
        mLvContent.setAdapter(historyRecordAdapter);
    }

    /**
     * 初始化pull2轻松刷新控件
     */
    private void initPull2RefreshView() {

        // Both pull directions are handled in one listener; pull-up loading starts disabled and is
        // enabled only once a non-empty page has been shown.
        mPullListView = (PullToRefreshListView)findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes the following load start again from the current time
                // instead of appending after the old rows.
                allRecordDataList.clear();
                historyRecordAdapter.refresh(allRecordDataList,state,"false");
                if (NetworkUtils.isConnected()) {
                    // A pull-down always starts the server query from the current time.
                    lastUploadTime = System.currentTimeMillis() / 1000;
                    getBloodSugarData();
                } else {
                    // Offline, the database is checked for any records; without them the indicator
                    // is stopped here, because no query will run to stop it.
                    List<BloodSugarInfo> query30BloodPressureInfo = dbManager.queryAllTypeSugarInfo(userid);
                    if(query30BloodPressureInfo != null && query30BloodPressureInfo.size() != 0){
                        lastUploadTime = System.currentTimeMillis() / 1000;
                        queryBloodSugarData();
                    }else{
                        mPullListView.onPullDownRefreshComplete();
                        SimpleHUD.showInfoMessage(SugarHistoryRecordActivity.this,"网络不可用");
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Online, the server request continues from the record time of the last record
                // that queryAllTypeSugarInfo returns, or from now if none are stored; the request
                // callbacks dismiss the HUD shown here.
                if (NetworkUtils.isConnected()) {

                    SimpleHUD.showLoadingMessage(SugarHistoryRecordActivity.this, "加载中...", true);
                    List<BloodSugarInfo> query30BloodSugarInfo = dbManager.queryAllTypeSugarInfo(userid);
                    if(query30BloodSugarInfo != null && query30BloodSugarInfo.size() != 0){
                        lastUploadTime = query30BloodSugarInfo.get(query30BloodSugarInfo.size()-1).getRecordtime();
                    } else {
                        lastUploadTime = System.currentTimeMillis() / 1000;
                    }
                    getBloodSugarData();
                } else {
                    // Offline, paging continues from the last displayed record; since pull-up is
                    // enabled only after a non-empty list has been shown, the list is expected to
                    // hold at least one record here.
                    lastUploadTime = allRecordDataList.get(allRecordDataList.size() - 1).getRecordtime();
                    queryBloodSugarData();
                }
            }
        });
        mPullListView.setPullLoadEnabled(false); //进入页面时，上拉不能刷新
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE); //布局不显示上拉信息
        mLvContent = mPullListView.getRefreshableView();//获取列表控件
        mLvContent.setDivider(null);        //设置无分割线
        mLvContent.setSelector(android.R.color.transparent);//设置无点击背景
        mLvContent.setFadingEdgeLength(0);//设置上下无渐变边
        mLvContent.setVerticalScrollBarEnabled(false);//设置右边无滚动条
        mPullListView.setScrollLoadEnabled(true);
    }

    /**
     * Requests up to 30 records before lastUploadTime with tag "0"; onComplete ends both
     * indicators and the HUD before dealBloodSugarData builds the page, while onError only ends
     * the indicators and the HUD.
     */
    public void getBloodSugarData(){
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("num", 30);
        map.put("timestamp", lastUploadTime);
        map.put("tag", "0");
        new ApiImpl().getBloodSugarData(new CallBack<GetBloodSugarDataResponse>(this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                dealBloodSugarData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(GetBloodSugarDataResponse getBloodSugarDataResponse) {
                 json = JsonUtil.GsonString(getBloodSugarDataResponse);
                Log.e("yushan","getFoodData:"+json);
            }
        },map);
    }
    /**
     * Stores the server list in the database, then shows the next page from the database rather
     * than from the response itself.
     */
    private void dealBloodSugarData() {
        Long localdueTime;
        if(!"".equals(json)){
            Map<String, Object> map = JsonUtil.GsonToMap(json);
            newRecordDataList =  (ArrayList<Map<String, Object>>) map.get("list");
            insertBloodSugarData(newRecordDataList);
        }
        // The local page starts after the last shown row: after a pull-down the list is empty, so
        // the current time is used; after a pull-up the last row's record time is used, so the new
        // page continues where the list ends.
        if(allRecordDataList.size()>0){
            BloodSugarInfo bloodSugarInfo = allRecordDataList.get(allRecordDataList.size() - 1);
            localdueTime = bloodSugarInfo.getRecordtime();
        }else{
            localdueTime  = System.currentTimeMillis()/1000; //本次开始查询的时间,直接选择当前系统时间
        }
        // Rows are appended, so server records reach the screen only when the database returns
        // them here.
        List<BloodSugarInfo> query30BloodSugarInfo = dbManager.query30BloodSugarInfo(LoginInfoSp.getInstance(this).getUserId(), localdueTime);

        allRecordDataList.addAll(query30BloodSugarInfo);
        // With rows, the list and manage button are shown and pull-up loading is enabled, while
        // the counter and cancel text follow state; with none, the empty notice replaces the list
        // and pull-up is disabled.
        if (allRecordDataList.size() > 0) {
            historyRecordAdapter.refresh(allRecordDataList,state,"false");
            noMessage.setVisibility(View.GONE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            if("delete".equals(state)){
                tv_selected.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            }else{
                tv_selected.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.GONE);
            }
            mPullListView.setPullLoadEnabled(true); //有数据时，上拉可以加载
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE); //布局显示上拉信息
        } else {
            historyRecordAdapter.refresh(allRecordDataList,state,"false");
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            mPullListView.setPullLoadEnabled(false); //无数据时，上拉不能刷新
            mPullListView.getFooterLoadingLayout().setVisibility(View.GONE); //布局不显示上拉信息
        }
    }
    /**
     * 查询本地血糖数据
     */
    private void queryBloodSugarData() {
        // Loads a page from the database at lastUploadTime; both indicators are stopped first
        // because no request will stop them, and the view updates below match dealBloodSugarData.
        mPullListView.onPullDownRefreshComplete();
        mPullListView.onPullUpRefreshComplete();
        List<BloodSugarInfo> query30BloodSugarInfo = dbManager.query30BloodSugarInfo(userid, lastUploadTime);
        // An empty page only adds a toast; the rows already shown are kept.
        if(query30BloodSugarInfo.size() == 0){
            ToastUtils.showToastWhiteBg("没有更多数据了");
        }
        allRecordDataList.addAll(query30BloodSugarInfo);

        if (allRecordDataList.size() > 0) {

            historyRecordAdapter.refresh(allRecordDataList,state,"false");
            noMessage.setVisibility(View.GONE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            if("delete".equals(state)){
                tv_selected.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            }else{
                tv_selected.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.GONE);
            }
            mPullListView.setPullLoadEnabled(true); //有数据时，上拉可以加载
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE); //布局显示上拉信息
        } else {

            historyRecordAdapter.refresh(allRecordDataList,state,"false");
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            mPullListView.setPullLoadEnabled(false); //无数据时，上拉不能刷新
            mPullListView.getFooterLoadingLayout().setVisibility(View.GONE); //布局不显示上拉信息
        }
    }
    /**
     * Upserts each server record for the logged-in user, matched by user, type and record time;
     * each value must be a string, and a non-numeric recordtime or data throws and stops the loop.
     */
    private void insertBloodSugarData(ArrayList<Map<String, Object>> newRecordDataList) {
        for(int i=0;i<newRecordDataList.size();i++){
            String timeStamp = (String) newRecordDataList.get(i).get("recordtime");
            // recordtime is in seconds, so it is multiplied by 1000 before formatting as
            // yyyy/MM/dd HH:mm; the date part splits into year, month and day, giving dateYM as
            // yyyy/MM, dateMD as MM/dd and dateTime as HH:mm.
            String time = DateUtil.getDateStr("yyyy/MM/dd HH:mm", Long.parseLong(timeStamp) * 1000);
            String[] sday = time.split(" ")[0].split("/");
            String data = (String) newRecordDataList.get(i).get("data");
            String tag = (String) newRecordDataList.get(i).get("tag");
            String id = (String) newRecordDataList.get(i).get("id");
            String type = (String) newRecordDataList.get(i).get("type");
            BloodSugarInfo bloodSugarInfo = new BloodSugarInfo();
            bloodSugarInfo.setDateYM(sday[0] + "/" + sday[1]);
            bloodSugarInfo.setDateMD(sday[1] + "/" + sday[2]);
            bloodSugarInfo.setDateTime(time.split(" ")[1]);
            bloodSugarInfo.setRecordtime(Long.parseLong(timeStamp));
            bloodSugarInfo.setUserid(LoginInfoSp.getInstance(this).getUserId());
            bloodSugarInfo.setTag(tag);
            bloodSugarInfo.setType(type);
            bloodSugarInfo.setData(Float.parseFloat(data));
            bloodSugarInfo.setDataId(id);
            // When a row with the same user, type and record time already exists, only its server
            // id is updated; its stored value, tag and dates are left as they are.
            BloodSugarInfo bloodSugarInfo1 = dbManager.querySugarExistInfo(LoginInfoSp.getInstance(this).getUserId(), type, timeStamp);
            if  (bloodSugarInfo1  == null) {
                dbManager.insertBloodSugarInfo(bloodSugarInfo);
            }else {
                bloodSugarInfo1.setDataId(id);
                dbManager.updateBloodSugarInfo(bloodSugarInfo1);
            }
        }
    }


    /**
     * 初始化UI
     */
    private void initView() {
        tv_center = findViewById(R.id.tv_center);
        // The back icon, the cancel text and the manage button route to onClick; tv_selected only
        // displays the selection count.
        tv_right = findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        noMessage = findViewById(R.id.default_background_gray_text);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_manage_record = findViewById(R.id.tv_manage_record);
        tv_manage_record.setOnClickListener(this);
        tv_selected = findViewById(R.id.tv_selected);
    }

    /**
     * Sends the selection as bgids; onComplete removes the same records locally and sets
     * deleteSuccess, while onError leaves the list and the database unchanged.
     */
    public void deleteRecordData(String json){
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("bgids", json);
        new ApiImpl().deleteSugarRecordData(new CallBack<DeleteRecordDataResponse>(this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                dealDataAfterDelete();
                deleteSuccess = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(DeleteRecordDataResponse deleteRecordDataResponse) {

            }
        },map);
    }

    private void dealDataAfterDelete() {

        // List.remove matches by equals, so it removes the rows the adapter reported as selected.
        for(int i= 0; i<delete.size() ; i++){
            dbManager.deleteBloodSugarInfo(delete.get(i));
            allRecordDataList.remove(delete.get(i));
        }
            // The screen stays in delete mode with the counter reset to 0/20; refresh gets "true"
            // here, while every other call passes "false".
            if (allRecordDataList.size() > 0) {
                historyRecordAdapter.refresh(allRecordDataList,state,"true");
                tv_selected.setText("已选:"+0+"/20");
                tv_selected.setVisibility(View.VISIBLE);
                tv_manage_record.setText("删除数据");
                noMessage.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_manage_record.setVisibility(View.VISIBLE);
                mPullListView.setVisibility(View.VISIBLE);
            } else {
                historyRecordAdapter.refresh(allRecordDataList,state,"true");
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
        // Request code 1 reloads the list from the server through a pull-down.
        if (requestCode == 1) {
            refreshPage();
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back closes the screen, returning result code 1234 with isDelete; every key, back
        // included, returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点返回按钮时，把删除结果带回血糖界面并关闭
            Intent intent = new Intent(this,BloodSugarActivity.class);
            intent.putExtra("isDelete",deleteSuccess);
            setResult(1234,intent);
            finish();

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            //回退到血糖界面并回退数据
            Intent in = new Intent(this,BloodSugarActivity.class);
            in.putExtra("isDelete",deleteSuccess);
            setResult(1234,in);
            finish();
        } else if (id == R.id.tv_right) {
            state = "manage";
            tv_manage_record.setText("管理历史数据");
            tv_selected.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.GONE);
            historyRecordAdapter.refresh(allRecordDataList,state,"false");
        } else if (id == R.id.tv_manage_record) {
            // The manage button toggles: from manage it enters delete mode with the counter at
            // 0/20, and in delete mode it asks for confirmation once something is selected.
            if("manage".equals(state)){
                state = "delete";
                tv_manage_record.setText("删除数据");
                tv_selected.setText("已选:"+0+"/20");
                tv_selected.setVisibility(View.VISIBLE);
                historyRecordAdapter.refresh(allRecordDataList,state,"false");
                tv_right.setVisibility(View.VISIBLE);
            }else if("delete".equals(state)){
                Log.e("yushan","删除数据");
                // deleteJson holds the selection that dateChanged last serialized, so it is null
                // until the adapter reports a selection. An empty selection is also rejected here.
                if("".equals(deleteJson)|| deleteJson==null || delete == null || delete.isEmpty()){
                    ToastUtils.showToastWhiteBg("请选择要删除的数据");
                } else {
                    dueBack(SugarHistoryRecordActivity.this);
                }
            }
        }
    }

    @Override
    public void dateChanged(ArrayList<BloodSugarInfo> mDelete) {
        delete = mDelete;
        tv_selected.setText("已选:"+delete.size()+"/20");
        ArrayList<DeleteData> deleteDatas = new ArrayList<>();
        for(int i=0;i<delete.size();i++){
            DeleteData deleteData = new DeleteData();
            deleteData.setType(delete.get(i).getType());
            deleteData.setId(delete.get(i).getDataId());
            deleteDatas.add(deleteData);
        }
       deleteJson = GsonUtil.GsonString(deleteDatas);
    }
    /**
     * One entry of deleteJson, holding a record's type and server id.
     */
    public class DeleteData{
        private String type;
        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Shows a confirmation dialog that a touch outside does not close; confirm sends the delete
     * request built from deleteJson, and cancel only closes the dialog.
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
            public void confirmListener(String id) {
                //删除数据网络请求
                deleteRecordData(deleteJson);
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }
}
