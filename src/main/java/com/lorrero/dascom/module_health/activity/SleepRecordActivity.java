/*
 * Shows a user's sleep history in a pull-to-refresh list. Pages of records are fetched from the
 * server, each page is also saved to a local database, and that saved copy is shown when there is
 * no network. Pull-down clears the shared list and requests records with the current time as the
 * timestamp. Pull-up requests more, using the last row's recordtime as the timestamp. Every load
 * ends in HandlePillowSleepData, which switches between the list and an empty message. A
 * "manage"/"delete" state controls row selection: the adapter reports picks through dateChanged,
 * which builds the JSON that deleteRecordData sends after a confirmation dialog.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteSleepRecordResponse;
import com.lorrero.dascom.lib_http.response.SleepDataInfoBean;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.HistorySleepAdapter;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own header views and as the adapter's callback for selection
 * changes.
 */
public class SleepRecordActivity extends BaseActivity implements View.OnClickListener, HistorySleepAdapter.OnClickChangedListener {

    private TextView tv_center;
    private TextView tv_right;
    private TextView noMessage;
    /**
     * The single row list shared with the adapter; server pages and cached rows are both appended
     * here, and only pull-down clears it.
     */
    private List<SleepDataInfoBean.ListBean> allRecordDataList = new ArrayList<>();
    private HistorySleepAdapter historySleepAdapter;
    /**
     * Only "manage" or "delete" is ever assigned; it is passed to the adapter on every refresh so
     * rows draw with or without selection.
     */
    private String state = "manage";//记录当前状态，管理/删除
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Cursor sent as "timestamp", in seconds: the current time on pull-down, or the last row's
     * recordtime on pull-up.
     */
    private Long lastUploadTime;
    private ImageView iv_back;
    private TextView tv_manage_record;
    private TextView tv_selected;
    private int userid;
    /**
     * Becomes true only after the server reports a successful delete; it is returned to the caller
     * when the screen closes.
     */
    private boolean deleteSuccess;
    private DBManager dbManager;
    /**
     * The adapter's own selection list, kept by reference from dateChanged and cleared after a
     * successful delete.
     */
    private ArrayList<SleepDataInfoBean.ListBean> delete;
    /**
     * Null until the first selection callback; rebuilt on every selection change.
     */
    private String deleteJson;
    private CommonDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        dbManager = DBManager.getInstance(this);
        // Order matters: initView must run before any handler touches the header views, and
        // initData needs mLvContent, which initPull2RefreshView sets.
        init();
        initView();
        initPull2RefreshView();
        //填充视图
        initData();
        //获取网络数据
        userid = LoginInfoSp.getInstance(this).getUserId();
        // Runs last, so the refresh listener and adapter already exist when the first load starts.
        this.refreshPage();
    }


    private void refreshPage() {
        //得到睡眠记录数据
        if (null != mPullListView) {
            // Starts the load through the pull-to-refresh widget instead of calling
            // getPillowSleepData directly, so the first load takes the same pull-down path as a
            // user pull.
            mPullListView.doPullRefreshing(true, 0);
        }
    }

    private void init() {
        // The status bar is made transparent, so this spacer view is sized to its height to keep
        // the header clear of it.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) this.findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    private void initView() {
        tv_center = (TextView) this.findViewById(R.id.tv_center);
        tv_center.setText("睡眠记录");
        tv_right = (TextView) this.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        //无数据
        noMessage = (TextView) this.findViewById(R.id.default_background_gray_text);
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        //管理历史数据
        tv_manage_record = (TextView) this.findViewById(R.id.tv_manage_record);
        tv_manage_record.setOnClickListener(this);
        //已选数量
        tv_selected = (TextView) this.findViewById(R.id.tv_selected);
    }

    /**
     * 填充适配器
     */
    private void initData() {
        // The adapter receives the same list instance that loads and deletes later change.
        historySleepAdapter = new HistorySleepAdapter(this, allRecordDataList);
        historySleepAdapter.setOnClickChangedListener(this);
        mLvContent.setAdapter(historySleepAdapter);
    }


    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 重新获取数据
                allRecordDataList.clear();
                historySleepAdapter.refresh(allRecordDataList, state);
                if (NetworkUtils.isConnected()) {
                    //1、获取当前时间
                    lastUploadTime = System.currentTimeMillis() / 1000;
                    //2、请求
                    getPillowSleepData();
                } else {
                    // Offline path: stop both refresh indicators, then rebuild rows from the local
                    // cache, turning the numeric id and recordtime into the string sid and
                    // recordtime.
                    SimpleHUD.dismiss();
                    mPullListView.onPullDownRefreshComplete();
                    mPullListView.onPullUpRefreshComplete();
                    List<SleepPillowInfo> sleepPillowInfos = dbManager.queryAllSleepData();
                    // With no cached rows, only the message is shown and the list stays empty.
                    if ((sleepPillowInfos == null) || (sleepPillowInfos.size() <= 0)) {
                        SimpleHUD.showInfoMessage(SleepRecordActivity.this,"网络不可用");
                    } else {
                        for (int i = 0; i < sleepPillowInfos.size(); i++) {
                            SleepDataInfoBean.ListBean listBean = new SleepDataInfoBean.ListBean();
                            listBean.setSid(String.valueOf(sleepPillowInfos.get(i).getId()));
                            listBean.setRecordtime(String.valueOf(sleepPillowInfos.get(i).getRecordtime()));
                            listBean.setSleepTime(sleepPillowInfos.get(i).getSleepTime());
                            listBean.setType(sleepPillowInfos.get(i).getType());
                            allRecordDataList.add(listBean);
                        }
                        HandlePillowSleepData();
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    if (allRecordDataList != null && allRecordDataList.size() > 0) {
                        // Paging cursor: if the last row's recordtime is "1699990000", the next
                        // request is sent with timestamp 1699990000. An empty list sends no
                        // request.
                        String string = allRecordDataList.get(allRecordDataList.size() - 1).getRecordtime();
                        lastUploadTime = Long.parseLong(string);
                        getPillowSleepData();
                    }
                } else {
                    SimpleHUD.showInfoMessage(SleepRecordActivity.this,"网络不可用");
                }
            }
        });
        // 关闭上拉加载
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);


        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back icon closes the screen with result code 1234 and the isDelete flag.
            Intent intent1 = new Intent(this, WeightFatActivity.class);
            intent1.putExtra("isDelete",deleteSuccess);
            setResult(1234, intent1);
            this.finish();
        } else if (id == R.id.tv_right) {
            // Cancels delete mode: returns to manage, hides the counter and redraws the rows
            // without selection.
            state = "manage";//当前状态是管理
            tv_manage_record.setText("管理历史数据");
            tv_selected.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.GONE);
            historySleepAdapter.refresh(allRecordDataList, state);
        } else if (id == R.id.tv_manage_record) {
            // The first tap enters delete mode; a later tap opens the confirm dialog, but only if
            // something is selected.
            if ("manage".equals(state)) {
                state = "delete";//当前点击之前状态是管理
                tv_manage_record.setText("删除数据");
                tv_selected.setText("已选:0/08");
                tv_selected.setVisibility(View.VISIBLE);
                historySleepAdapter.refresh(allRecordDataList, state);
                tv_right.setVisibility(View.VISIBLE);
            } else if ("delete".equals(state)) {
                // Both the JSON and the selection are checked, so a selection that was emptied
                // again also shows the hint.
                if ("".equals(deleteJson) || deleteJson == null || delete == null || delete.isEmpty()) {
                    ToastUtils.showToastWhiteBg("请选择要删除的数据");
                } else {
                    dueBack(this);
                }
            }
        }
    }

    /**
     * 获取睡眠数据
     */
    public void getPillowSleepData() {
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(this);
        // Asks for 30 records per request, using lastUploadTime as the timestamp.
        baseRequest.put("num", "30");
        baseRequest.put("timestamp", lastUploadTime);
        ApiImpl api = new ApiImpl();
        api.getPillowSleepData(new CallBack<SleepDataInfoBean>(this) {
            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // After an error the views are redrawn from whatever rows the list already holds.
                HandlePillowSleepData();
                // Even when empty the list stays, so the user can pull down again to retry.
                mPullListView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(SleepDataInfoBean sleepDataInfoBean) {
                super.onNext(sleepDataInfoBean);
                Log.e("历史睡眠记录", "getFoodData:" + JsonUtil.GsonString(sleepDataInfoBean));
                List<SleepDataInfoBean.ListBean> list = sleepDataInfoBean.getList();
                // Appending lets pull-up pages build up after the earlier rows.
                allRecordDataList.addAll(list);
                HandlePillowSleepData();
                // Each received record is also saved to the local database for offline use. A sid
                // or recordtime that is not a number throws here.
                for (int i = 0; i < list.size(); i++) {
                    SleepPillowInfo info = new SleepPillowInfo();
                    info.setId(Long.valueOf(list.get(i).getSid()));
                    info.setSleepTime(list.get(i).getSleepTime());
                    info.setRecordtime(Long.parseLong(list.get(i).getRecordtime()));
                    info.setType(list.get(i).getType());
                    dbManager.insertSleepData(info);
                }
            }
        }, baseRequest);
    }

    /**
     * 删除数据
     */
    public void deleteRecordData(String sids) {
        Map<String, Object> subMap = HttpReqParaCommon.getBasePhpRequest(this);
        // The "sids" value is the JSON array built in dateChanged, not a plain id list.
        subMap.put("sids", sids);
        ApiImpl apiDelete = new ApiImpl();
        apiDelete.deleteSleepData(new CallBack<DeleteSleepRecordResponse>(this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(DeleteSleepRecordResponse deleteSleepRecordResponse) {
                super.onNext(deleteSleepRecordResponse);
                if (deleteSleepRecordResponse != null) {
                    // Only a flag of "1" counts as success; any other flag, or a null response,
                    // shows the failure toast.
                    if (deleteSleepRecordResponse.getFlag().equals("1")) {
                        // Rows are matched by comparing the cached id with the parsed sid. A
                        // selected row leaves the on-screen list only if it also has a match in
                        // the local cache.
                        List<SleepPillowInfo> sleepPillowInfos = dbManager.queryAllSleepData();
                        if (delete != null && delete.size() > 0) {
                            for (int i = 0; i < delete.size(); i++) {
                                SleepDataInfoBean.ListBean listBean = delete.get(i);
                                for (int j = 0; j < sleepPillowInfos.size(); j++) {
                                    SleepPillowInfo sleepPillowInfo = sleepPillowInfos.get(j);
                                    if (sleepPillowInfo.getId() == Long.parseLong(listBean.getSid())) {
                                        dbManager.deleteByIdSleepData(sleepPillowInfo);
                                        allRecordDataList.remove(delete.get(i));
                                    }
                                }
                            }
                            // delete is the adapter's selection; emptied, a second delete needs a new pick.
                            delete.clear();
                        }
                        // The views are chosen from the list size after the deleted rows are
                        // removed above.
                        if (allRecordDataList.size() > 0) {
                            // Some rows remain, so delete mode stays on with the counter reset to
                            // zero selected.
                            historySleepAdapter.refresh(allRecordDataList, state);
                            tv_selected.setText("已选:0/08");
                            tv_selected.setVisibility(View.VISIBLE);
                            tv_manage_record.setText("删除数据");
                            noMessage.setVisibility(View.GONE);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_manage_record.setVisibility(View.VISIBLE);
                            mPullListView.setVisibility(View.VISIBLE);
                        } else {
                            historySleepAdapter.refresh(allRecordDataList, state);
                            tv_selected.setVisibility(View.INVISIBLE);
                            noMessage.setVisibility(View.VISIBLE);
                            tv_manage_record.setVisibility(View.GONE);
                            tv_right.setVisibility(View.GONE);
                            mPullListView.setVisibility(View.GONE);
                        }
                        // Set on any confirmed delete, even when the list is now empty.
                        deleteSuccess = true;
                    } else {
                        ToastUtils.showShortToast("删除失败");
                    }
                } else {
                    ToastUtils.showShortToast("删除失败");
                }
            }
        }, subMap);
    }


    /**
     * 对睡眠数据进行处理
     */
    private void HandlePillowSleepData() {
        // Central view switch after every load. A non-empty list shows the rows and the manage
        // control, shows the delete controls only in delete state, and turns pull-up on. An empty
        // list hides all of these and shows the no-data text.
        if (allRecordDataList.size() > 0) {
            historySleepAdapter.refresh(allRecordDataList, state);
            noMessage.setVisibility(View.GONE);
            tv_manage_record.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            if ("delete".equals(state)) {
                tv_selected.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_selected.setVisibility(View.INVISIBLE);
                tv_right.setVisibility(View.GONE);
            }
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        } else {
            historySleepAdapter.refresh(allRecordDataList, state);
            tv_selected.setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            tv_manage_record.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        }
    }
    @Override
    public void dateChanged(ArrayList<SleepDataInfoBean.ListBean> date) {
        // Keeps the adapter's list by reference, so later adapter changes to it are seen here.
        delete = date;
        tv_selected.setText("已选:" + date.size() + "/08");
        ArrayList<DeleteData> deleteDate = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            DeleteData delete = new DeleteData();
            String type = date.get(i).getType();
            // A type of "3" is sent as "2" and other types go unchanged; a row with sid "12" and
            // type "3" is sent with sid "12" and type "2".
            if (type.equals("3")) {
                type = "2";
            }
            delete.setType(type);
            delete.setSid(date.get(i).getSid());
            deleteDate.add(delete);
        }
        // The whole selection is turned into JSON at once, so the string always matches the latest
        // callback.
        deleteJson = GsonUtil.GsonString(deleteDate);
    }

    public void dueBack(Context context) {
        // A new dialog is built on each call, and tapping outside it does not close it.
        deleteDialog = new CommonDialog(context, "deleteWeight");
        deleteDialog.tv_result_hint.setText("确定要删除该记录吗？");
        deleteDialog.setOnClickOutside(false);
        deleteDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                deleteDialog.dismiss();
            }
            @Override
            public void confirmListener(String inputPwd) {
                // Sends deleteJson as it stands when the user confirms.
                deleteRecordData(deleteJson);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result code and isDelete flag as the back icon; the method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent1 = new Intent(this, SleepPillowActivity.class);
            intent1.putExtra("isDelete",deleteSuccess);
            setResult(1234, intent1);
            this.finish();
        }
        return false;
    }
    /**
     * One entry of the delete request, turned into JSON by GsonUtil in dateChanged; it is a
     * non-static inner class, so each instance belongs to an activity instance.
     */
    public class DeleteData {
        private String sid;
        private String type;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
