/*
 * Shows a paged, pull-to-refresh list of competition tasks for one user and belong id, and opens a
 * tapped task in a dialog that can start a question flow, play a video or route elsewhere. Every
 * network request is handed to HttpApi together with mHandler, and each response comes back as a
 * Message whose what picks the case and whose arg1 carries -100, -1 or 1. Pages are merged into
 * mTaskList by task id and get time, sorted, and bound through CompTaskAdapter, which also keeps a
 * per-task read flag in DBManager. The inner TaskDialog builds one of four layouts from a gravity
 * constant and shares mTaskListResp, mMapRecord, mSetRecord and the fetched question lists with
 * the activity, so a task must be tapped before any question or submit path runs. A
 * "task_list_refresh" broadcast, like a successful submit, re-requests every page loaded so far.
 */
package com.lorrero.dascom.module_compete.temp4competetask.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.temp4compete.utils.DateStyleUtil;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.CustomBotomImageSpan;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.temp4http.entity.QuestionnaireTaskResp;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.MovieTaskPlayActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CompeteTaskActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Stays null until showUI builds it; the list-response case uses that null to choose between
     * building the adapter and only swapping its data.
     */
    private CompTaskAdapter mAdatper;
    private TextView mTvNoNetwork;
    private TextView mTvNoAnyTask;
    /**
     * Merged task list shown by the adapter. Null means no page has arrived and the caller passed
     * none, and the list-response case uses that to decide whether failures show a toast or the
     * full-screen no-network / no-task text.
     */
    private ArrayList<CompeteTaskListResp.DataBean.InfoBean> mTaskList;
    private PullToRefreshListView mPullListView;
    private int mUserid;
    private int mBelong;
    /**
     * Overwritten in initView from the "belongid" extra. It is sent with each list request, is
     * part of the key for the read-state records in DBManager, and is compared with "9959" to pick
     * how answered options are revealed.
     */
    private String mBelongid = "-1";
    /**
     * Last submit result read by the GRAVITY_CENTER_SIMPLE dialog, which maps "0", "1", "2", "3",
     * "4", "yes" and "no" to its messages and dismisses for anything else.
     */
    private String mAnswerResult = "-1";
    /**
     * Letters chosen on the current question. setBaike replaces it with a new TreeSet for each
     * question, so letters iterate alphabetically: choosing C and then A is later joined as "AC".
     * For type "5" questions it is the question bean's own answer set instead.
     */
    private TreeSet<String> mSetRecord;
    /**
     * Maps a question's exam id to its chosen letter set; a later entry for the same exam id
     * replaces the earlier one. It is cleared each time a GRAVITY_CENTER dialog is built and
     * turned into the submit payload by processRecord.
     */
    private final Map<String, Set<String>> mMapRecord = new HashMap<>();
    private ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean> mTaskListBaike; //百科考试题
    private ArrayList<QuestionnaireTaskResp.DataBean.QuestionBean> mTaskListWenjuan; //问卷题
    /**
     * Task currently opened. TaskDialog.setValues assigns it, and the question requests, result
     * dialogs, option rendering and submit all read it, so those paths need a task to have been
     * tapped first.
     */
    private CompeteTaskListResp.DataBean.InfoBean mTaskListResp;
    /**
     * Next page for a pull-up request. It only grows, through the Math.max in the list-response
     * case, and it also bounds the reload loops that run after a submit or a refresh broadcast.
     */
    private int mPage = 0;
    /**
     * Message code used to pass the measured video size from the background thread back to the
     * handler.
     */
    private static final int ASK_RESULT = 10021;
    /**
     * Page size sent as "num"; the list-response case compares against the literal 10, so both
     * must change together.
     */
    private final int NUM = 10;
    private CompeteTaskActivity mContext;

    private TextView mTitle;
    private ImageView mImgBack;

    /**
     * Countdown length in seconds for a type "2" question set, taken from the question response.
     * "999" hides the timer, and startTimeCount turns null or empty into "120".
     */
    private String mTimer;
    private ListView mListView;
    /**
     * Remaining attempts parsed from the tapped task's answernum. The "2" result message shows
     * this minus one and then decrements it; -1 selects the plain failure text with no count.
     */
    private int mAnswerNum = -2;

    private CommonDialog mDialog;
    /**
     * Set by setValues for type "7" tasks and passed to the player or to computeFileSize.
     */
    private String videoUrl = "";
    private final int COMPETE_ID = 9959;
    /**
     * When fromType is 1 (from the "fromType" extra), refresh adds this string as "taskids" to
     * every list request.
     */
    private String taskIdStr = "";
    private int fromType = 0;
    // 定义Handler
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success the result string is stored and shown in the result dialog, then
                // pages 0 through mPage are requested again so the list reflects the new task
                // state; with mPage at 2 that sends three requests, for pages 0, 1 and 2.
                case Task.LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT://答题返回结果
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                    } else if (msg.arg1 == 1) {
                        mAnswerResult = (String) msg.obj;
                        if (mAnswerResult != null && !mAnswerResult.isEmpty()) {
                            showTaskDialog(TaskDialog.GRAVITY_CENTER_SIMPLE, null);

                            int lastPage = mPage;
                            for (int i = 0; i <= lastPage; i++)
                                refresh(i);
                        }

                    } else if (msg.arg1 == -1) {
                        ToastUtils.showToastCentre(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                    }
                    break;

                // Only the first data entry is used. Its questions are kept, and the selected
                // task, that entry and startBtnStatus (1 when in progress, 2 otherwise, set by
                // setValues) are bundled under "answer_bundle" for CompeteWenJuanActivity.
                case Task.LORRERO_COMPETE_TASKLIST_WENJUAN://获取问卷题目返回结果,5
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                    } else if (msg.arg1 == -1) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                    } else if (msg.arg1 == 1) {
                        QuestionnaireTaskResp questionTaskResp = (QuestionnaireTaskResp) msg.obj;
                        if ("0000".equals(questionTaskResp.getResultCode())) {
                            QuestionnaireTaskResp.DataBean questionnaireTaskBean = questionTaskResp.getData().get(0);
                            mTaskListWenjuan = questionnaireTaskBean.getQuestion();
                            Intent intent = new Intent(mContext, CompeteWenJuanActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("answer_list", mTaskListResp);
                            bundle.putSerializable("answer_wenJuan", questionnaireTaskBean);
                            bundle.putInt("start_button_state", startBtnStatus);
                            bundle.putString("fromWhere", "wenJuanTask"); //从任务列表跳转到问卷
                            intent.putExtra("answer_bundle", bundle);
                            startActivity(intent);
                        } else {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                        }
                    }
                    break;

                // Same handling as the questionnaire submit case: show the result dialog and
                // reload pages 0 through mPage.
                case Task.LORRERO_COMPETE_TASKLIST_BAIKE_SUBMIT://提交答案返回结果，2
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                    } else if (msg.arg1 == 1) {
                        mAnswerResult = (String) msg.obj;
                        if (mAnswerResult != null && !mAnswerResult.isEmpty()) {
                            showTaskDialog(TaskDialog.GRAVITY_CENTER_SIMPLE, null);
                            //请求任务列表
                            int lastPage = mPage;
                            for (int i = 0; i <= lastPage; i++)
                                refresh(i);
                        }
                    } else if (msg.arg1 == -1) {
                        ToastUtils.showToastCentre(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                    }
                    break;

                // Both pull indicators are completed before the result is checked, so the spinner
                // stops on failure as well as success.
                case Task.LORRERO_COMPETE_TASKLIST: //获取任务列表返回结果
                    if (mPullListView != null) {
                        mPullListView.onPullDownRefreshComplete();
                        mPullListView.onPullUpRefreshComplete();
                    }
                    if (msg.arg1 == -100) {
                        // With a list already showing, a lost network only gives a toast; with
                        // nothing loaded the full no-network text is shown instead.
                        if (mTaskList != null) {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                        } else {
                            mTvNoNetwork.setVisibility(View.VISIBLE);
                        }
                    } else if (msg.arg1 == -1) {
                        if (mTaskList == null) {
                            mTvNoAnyTask.setVisibility(View.VISIBLE);
                        }
                    } else if (msg.arg1 == 1) {
                        // A success code with a null obj, or a result code other than "0000" when
                        // a list already exists, leaves the screen unchanged.
                        if (msg.obj != null) {
                            CompeteTaskListResp competeTaskListResp = (CompeteTaskListResp) msg.obj;
                            if ("0000".equals(competeTaskListResp.getResultCode())) {
                                mTvNoAnyTask.setVisibility(View.GONE);
                                CompeteTaskListResp.DataBean competeTaskListBean = competeTaskListResp.getData().get(0);
                                ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskList = competeTaskListBean.getInfo();
                                // A full page of 10 items means more may follow, so loading more
                                // is enabled and the page after the highest full one the server
                                // reported is kept for it. A shorter page ends paging.
                                if (taskList.size() == 10) {
                                    mPullListView.setPullLoadEnabled(true);
                                    mPage = Math.max(mPage, competeTaskListBean.getPage() + 1);
                                } else {
                                    mPullListView.setPullLoadEnabled(false);
                                }
                                // The first response adopts the server's list object directly;
                                // later responses go through addToTaskList so a reloaded page
                                // replaces its earlier entries instead of adding duplicates.
                                if (mTaskList != null) {
                                    addToTaskList(taskList);
                                } else {
                                    mTaskList = taskList;
                                }
                                // Sorts with InfoBean's own ordering after every merge, so
                                // appended items do not stay at the end.
                                Collections.sort(mTaskList);
                                if (mAdatper != null) {
                                    mAdatper.setData(mTaskList);
                                    mAdatper.notifyDataSetChanged();
                                } else {
                                    showUI();
                                }
                            } else {
                                if (mTaskList == null) {
                                    mTvNoAnyTask.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;
                // Stores the countdown length and the questions, then opens CompeteAnswerActivity
                // with the selected task, the first data entry and startBtnStatus under
                // "answer_bundle".
                case Task.LORRERO_COMPETE_TASKLIST_BAIKE: //获取百科考试题目返回结果,2
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                    } else if (msg.arg1 == -1) {
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                    } else if (msg.arg1 == 1) {
                        CompeteTaskListBaikeResp competeTaskListBaikeResp = (CompeteTaskListBaikeResp) msg.obj;
                        if ("0000".equals(competeTaskListBaikeResp.getResultCode())) {
                            CompeteTaskListBaikeResp.DataBean competeTaskListBaikeBean = competeTaskListBaikeResp.getData().get(0);
                            mTimer = competeTaskListBaikeBean.getTimer();
                            mTaskListBaike = competeTaskListBaikeBean.getQuestion();
                            Intent intent = new Intent(mContext, CompeteAnswerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("answer_list", mTaskListResp); //传递数据
                            bundle.putSerializable("answer_baiKe", competeTaskListBaikeBean); //传递数据
                            bundle.putInt("start_button_state", startBtnStatus);
                            bundle.putString("fromWhere", "baiKeTask"); //从任务列表跳转到百科考试
                            intent.putExtra("answer_bundle", bundle);
                            startActivity(intent);
                        } else {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                        }
                    }
                    break;
                case ASK_RESULT:
                    // The size arrives as a boxed Float in megabytes and is rounded half up to one
                    // decimal, so 12.35 becomes "12.4", before the confirm dialog shows it with an
                    // "M" suffix.
                    String result = "" + BigDecimalUtil.round((Float) msg.obj, 1, BigDecimal.ROUND_HALF_UP);
                    showDialog(result);
                    break;
                default:
                    break;
            }
        }
    };
    private int startBtnStatus = -1;
    private DBManager dbManager;

    /**
     * Merges one page into mTaskList keyed by task id plus get time: any existing entry with the
     * same pair is removed and the incoming one is appended. Incoming items with a null or empty
     * task id are skipped. Existing entries must have non-null task id and get time because equals
     * is called on them. Example: list (A,t1),(B,t1) plus page (A,t1),(C,t1) gives
     * (B,t1),(A,t1),(C,t1), which the caller then sorts.
     */
    private void addToTaskList(ArrayList<CompeteTaskListResp.DataBean.InfoBean> info) {
        for (int i = 0; i < info.size(); i++) {
            CompeteTaskListResp.DataBean.InfoBean infoBean = info.get(i);
            String taskid = infoBean.getTaskid();
            String gettime = infoBean.getGettime();
            if (taskid == null || taskid.isEmpty()) {
                continue;
            }
            if (mTaskList != null) {
                for (Iterator<CompeteTaskListResp.DataBean.InfoBean> iterator = mTaskList.iterator(); iterator.hasNext(); ) {
                    CompeteTaskListResp.DataBean.InfoBean next = iterator.next();
                    String tid = next.getTaskid();
                    String gtime = next.getGettime();
                    if (tid.equals(taskid) && gtime.equals(gettime)) {
                        iterator.remove();
                    }
                }
                mTaskList.add(infoBean);
            }
        }
    }

    /**
     * dbManager must exist before the adapter's first getView reads it, and initView must read the
     * extras before loadData decides whether a request is needed.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.temp_lorrero_compete_task);
        dbManager = DBManager.getInstance(this);
        mContext = this;
        init();
        initView();
        loadData();
    }

    /**
     * Sizes the placeholder view at the top of the layout to the status bar height, so content
     * starts below the transparent status bar.
     */
    private void init() {
//      实现状态栏的沉浸式操作。
//      获取手机状态栏高度
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);

//      设置状态栏颜色
        StatusBarCompat.compat(this, Color.TRANSPARENT);

//      设置状态栏高度
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        // The cast requires the placeholder's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(linearParams);
    }

    /**
     * Binds the views, registers the refresh receiver that onDestroy unregisters, and reads the
     * request parameters from the launching intent.
     */
    private void initView() {
        View view = findViewById(R.id.title_task);
        mTitle = view.findViewById(R.id.title2);
        mImgBack = view.findViewById(R.id.back);
        mTvNoNetwork = findViewById(R.id.tv_no_network);
        mTvNoAnyTask = findViewById(R.id.tv_no_any_task);
        mPullListView = findViewById(R.id.pull_to_refresh_listview);
        IntentFilter filter = new IntentFilter();
        filter.addAction("task_list_refresh");
        registerReceiver(mReceiver, filter);

        mTitle.setText("任务列表");
        mImgBack.setOnClickListener(v -> backPressed());
        mListView = mPullListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setVerticalScrollBarEnabled(false);
        // Loading more starts enabled; the first response disables it when its page holds fewer
        // than 10 items.
        mPullListView.setPullLoadEnabled(true);
        mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);

        mPullListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        Intent intent = getIntent();
        mUserid = intent.getIntExtra("userid", 0);
        mBelong = intent.getIntExtra("belong", 0);
        mBelongid = intent.getStringExtra("belongid");
        fromType = intent.getIntExtra("fromType", 0);
        taskIdStr = intent.getStringExtra("taskIdString");

        // A list handed over as the "tasklist" extra is shown directly, so loadData skips the
        // first request; backPressed returns the list under the same key.
        if (mTaskList == null) {
            mTaskList = (ArrayList<CompeteTaskListResp.DataBean.InfoBean>) intent.getSerializableExtra("tasklist");
        }
    }

    /**
     * Without a list it asks the pull list view to start a pull-down refresh; with one it binds it
     * immediately.
     */
    private void loadData() {
        if (mTaskList == null) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            showUI();
        }
    }

    /**
     * An empty or missing list hides the list view and shows the no-task text without creating an
     * adapter, so a later successful response reaches showUI again.
     */
    private void showUI() {
        if (mTaskList == null || mTaskList.isEmpty()) {
            mTvNoAnyTask.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.GONE);
            return;
        }
        Collections.sort(mTaskList);
        mAdatper = new CompTaskAdapter(this, mTaskList);
        mListView.setAdapter(mAdatper);
    }

    /**
     * Parameters common to every request: client version, client name, access token and protocol
     * version.
     */
    private Map<String, Object> initMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientVersion", Config.CLIENTVERSION);
        map.put("clientName", "iLorreroAndroid_");
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("version", "1.0");
        return map;
    }

    /**
     * Requests one page of NUM tasks; the response comes back to mHandler as
     * LORRERO_COMPETE_TASKLIST. Each call starts its own HttpApi, so the reload loops send their
     * page requests in parallel.
     */
    private void refresh(int page) {
        Map<String, Object> map = initMap();
        map.put("userid", mUserid);
        map.put("belong", mBelong);
        map.put("belongid", mBelongid);
        map.put("page", page);
        map.put("num", NUM);
        if (fromType == 1) {
            map.put("taskids", taskIdStr);
        }
        // 启动 线程
        Task task = new Task(Task.LORRERO_COMPETE_TASKLIST, map); //获取任务列表
        new HttpApi(this, mHandler, task).start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down reloads page 0. Pull-up continues from the page set after the last full
        // page.
        refresh(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for mPage, the page after the last full page received.
        refresh(mPage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row from the list view's own adapter, so the position is resolved by that
        // adapter rather than by indexing mTaskList directly.
        CompeteTaskListResp.DataBean.InfoBean searchBean = (CompeteTaskListResp.DataBean.InfoBean) parent.getAdapter().getItem(position);
        answerQuestions(searchBean);
    }

    /**
     * Opens the bottom sheet for the task, fills it through setValues (which also makes the task
     * current), then stores isreadtask 0 for it and redraws so its unread dot disappears. The
     * query expects a record to exist; CompTaskAdapter.getView inserts one the first time the row
     * is drawn.
     */
    private void answerQuestions(CompeteTaskListResp.DataBean.InfoBean bean) {
        mAnswerNum = DataParseUtil.StringToInt(bean.getAnswernum());
        showTaskDialog(TaskDialog.GRAVITY_BOTTOM, bean);
        mTaskDialog.setValues(bean);
        CompeteTaskInfo competeTaskInfo = dbManager.queryCompeteTask(mBelongid, bean.getTaskid(), mUserid + "");
        competeTaskInfo.setIsreadtask(0);
        dbManager.updateCompeteTaskInfo(competeTaskInfo);
        if (mAdatper != null) {
            mAdatper.notifyDataSetChanged();
        }
    }

    /**
     * Keeps a single dialog: any shown one is dismissed first, and none is created while the
     * activity is finishing.
     */
    private void showTaskDialog(int gravity, CompeteTaskListResp.DataBean.InfoBean bean) {
        dismissTaskDialog();
        if (!isFinishing()) {
            mTaskDialog = new TaskDialog(this, R.style.BottomMenu, gravity, bean);
            mTaskDialog.show();
        }
    }

    private void dismissTaskDialog() {
        if (mTaskDialog != null && mTaskDialog.isShowing()) {
            mTaskDialog.dismiss();
        }
    }

    /**
     * Static reference to the dialog currently shown; onDestroy cancels its pending callback and
     * timer and clears it.
     */
    private static TaskDialog mTaskDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the video player launch; on return the list is refreshed so a watched
        // video's task state updates.
        if (requestCode == 1001) {
            mPullListView.doPullRefreshing(true, 200);
        }
    }

    /**
     * One dialog class with four layouts chosen by the gravity argument: GRAVITY_BOTTOM is the
     * task detail sheet, GRAVITY_CENTER the question-by-question answering view,
     * GRAVITY_CENTER_SIMPLE the result message, and GRAVITY_NOT_BEGIN a notice. Only the chosen
     * layout's view fields are bound, so each method may touch only the views of the layout it
     * belongs to.
     */
    private class TaskDialog extends Dialog implements View.OnClickListener {
        public static final int GRAVITY_BOTTOM = 1;
        public static final int GRAVITY_CENTER = 2;
        public static final int GRAVITY_CENTER_SIMPLE = 3;
        public static final int GRAVITY_NOT_BEGIN = 4;
        private final Context context;
        private View view; //通用
        private TextView taskName; //通用
        private FrameLayout flCancel; //通用
        private TextView taskTime;
        private TextView taskProgress;
        private TextView progressNum;
        private LinearLayout llDeadline;
        private TextView deadline;
        private TextView rewardNum; //通用
        private TextView description;
        private Button startAnswer;
        private Button goLottery;

        private TextView tihao; //通用
        private TextView title; //通用
        private Button selected;
        private ListView listView;
        private TextView tvTimer;
        private TextView last;
        private TextView next;
        private TextView submit;
        private OptionsAdapter adapter;
        /**
         * Option texts of the current question, backing OptionsAdapter; rebuilt by setBaike and
         * setWenjuan.
         */
        private final ArrayList<String> list = new ArrayList<>();
        private CompeteTaskListBaikeResp.DataBean.QuestionBean baike;
        private QuestionnaireTaskResp.DataBean.QuestionBean wenjuan;
        /**
         * Index of the current question; -1 before the first, and the constructor pre-increments
         * it to 0.
         */
        private int timuId = -1;
        /**
         * All chosen letters appended by processRecord; uploadRecord uses an empty value to refuse
         * a type "5" submit with nothing answered.
         */
        private String allAnswer = "";
        /**
         * Exam id of the current question, used as the key in mMapRecord.
         */
        private String examid = "";
        /**
         * Correct letters of the current type "2" question, checked by isRightAnswer and
         * isMutiDoRight.
         */
        private ArrayList<String> answer;
        /**
         * Letters the user has chosen on the current question, taken from the question bean and
         * written back to it when an answer is recorded.
         */
        private ArrayList<String> select;
        /**
         * Number of options highlighted on a type "2" multi-choice question; the confirm button is
         * enabled only while it is above 0.
         */
        private int count = 0;
        private TimerCount timerCount;
        /**
         * When true, getView first paints every option gray. Multi-choice taps set it false so a
         * rebind keeps the colors those taps applied directly; navigation and confirm set it back
         * to true.
         */
        private boolean isNeedReset = true;

        private TextView answerResult;
        private LinearLayout llButton;
        private TextView cancel;
        private TextView tryAgain;
        private TextView know;
        /**
         * Moves to the next question. It is posted 600 ms after a single choice or a multi-choice
         * confirm, so the revealed answer stays visible briefly, and it is removed when the user
         * navigates by hand or the activity is destroyed.
         */
        private final Runnable runnable = this::onNext;

        private TextView tvKnown;

        /**
         * The bean is used only by the GRAVITY_BOTTOM branch and must be non-null there; the other
         * layouts read the current task from mTaskListResp.
         */
        public TaskDialog(Context context, int themeResId, int gravity, CompeteTaskListResp.DataBean.InfoBean bean) {
            super(context, themeResId);
            this.context = context;
            // Full-width, content-height window pinned to the bottom with the slide animation
            // style.
            if (gravity == GRAVITY_BOTTOM) {
                view = View.inflate(context, R.layout.temp_dialog_competition_task_bottom, null);
                setContentView(view);
                Window window = getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(wl);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomMenuAnim);
                taskName = view.findViewById(R.id.tv_task_name);
                flCancel = view.findViewById(R.id.fl_cancel);
                taskTime = view.findViewById(R.id.tv_task_time);
                taskProgress = view.findViewById(R.id.tv_task_progress);
                progressNum = view.findViewById(R.id.tv_progress_num);
                llDeadline = view.findViewById(R.id.ll_deadline);
                deadline = view.findViewById(R.id.tv_deadline);
                rewardNum = view.findViewById(R.id.tv_reward_num);
                description = view.findViewById(R.id.tv_description);
                goLottery = view.findViewById(R.id.btn_go_lottery);
                startAnswer = view.findViewById(R.id.btn_start_answer);
                flCancel = view.findViewById(R.id.fl_cancel);
                flCancel.setOnClickListener(this);

                // Type "6" tasks hide the deadline row; setValues may change its visibility again
                // for other types.
                if ("6".equals(bean.getTypeid())) {
                    llDeadline.setVisibility(View.GONE);
                } else {
                    llDeadline.setVisibility(View.VISIBLE);
                }
            } else if (gravity == GRAVITY_CENTER) {
                view = View.inflate(context, R.layout.temp_dialog_competition_task_center, null);
                setContentView(view);
                tihao = view.findViewById(R.id.tv_tihao);
                title = view.findViewById(R.id.title);
                selected = view.findViewById(R.id.btn_selected);
                listView = view.findViewById(R.id.lv_options);
                flCancel = view.findViewById(R.id.fl_cancel);
                adapter = new OptionsAdapter();
                listView.setAdapter(adapter);
                listView.setFocusable(false);
                flCancel.setOnClickListener(this);
                tvTimer = view.findViewById(R.id.tv_timer);
                last = view.findViewById(R.id.tv_last);
                next = view.findViewById(R.id.tv_next);
                submit = view.findViewById(R.id.tv_submit);
                last.setOnClickListener(this);
                next.setOnClickListener(this);
                submit.setOnClickListener(this);
                selected.setOnClickListener(this);
                if (answer != null) {
                    answer.clear();
                }
                if (select != null) {
                    select.clear();
                }
                if (mMapRecord != null) {
                    mMapRecord.clear();
                }
                // For an in-progress type "2" task, choices left on the question beans from an
                // earlier attempt are cleared before reuse.
                if ("1".equals(mTaskListResp.getState()) && "2".equals(mTaskListResp.getTypeid())
                        && mTaskListBaike != null) {
                    for (CompeteTaskListBaikeResp.DataBean.QuestionBean itemSelect : mTaskListBaike) {
                        if (itemSelect.getSelect() != null) {
                            itemSelect.getSelect().clear();
                        }
                    }
                }
                // With a single question there is nothing to step to: next is hidden and submit
                // appears only while the task is in progress.
                if ("2".equals(mTaskListResp.getTypeid())) { //百科
                    if (mTaskListBaike != null) {
                        setBaike(++timuId);
                        last.setVisibility(View.GONE);
                        for (int i = 0; i < mTaskListBaike.size(); i++) {
                            CompeteTaskListBaikeResp.DataBean.QuestionBean questionBean = mTaskListBaike.get(i);
                            questionBean.setStatus("0");
                            mTaskListBaike.set(i, questionBean);
                        }
                        int size = mTaskListBaike.size();
                        if (1 == size) {
                            if ("1".equals(mTaskListResp.getState())) {
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                submit.setVisibility(View.GONE);
                            }
                            next.setVisibility(View.GONE);
                        }
                        // The countdown runs only for an in-progress task whose timer value is not
                        // "999".
                        if ("1".equals(mTaskListResp.getState())) {
                            if ("999".equals(mTimer)) {
                                tvTimer.setVisibility(View.GONE);
                            } else {
                                startTimeCount();
                            }
                        } else {
                            tvTimer.setVisibility(View.GONE);
                        }
                    }
                } else if ("5".equals(mTaskListResp.getTypeid())) { //问卷
                    setWenjuan(++timuId);
                    last.setVisibility(View.GONE);
                    tvTimer.setVisibility(View.GONE);
                    for (int i = 0; i < mTaskListWenjuan.size(); i++) {
                        QuestionnaireTaskResp.DataBean.QuestionBean questionBean = mTaskListWenjuan.get(i);
                        questionBean.setStatus("0");
                        mTaskListWenjuan.set(i, questionBean);
                    }
                    int size = mTaskListWenjuan.size();
                    if (1 == size) {
                        if ("1".equals(mTaskListResp.getState())) {
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            submit.setVisibility(View.GONE);
                        }
                        next.setVisibility(View.GONE);
                    }
                }
            } else if (gravity == GRAVITY_CENTER_SIMPLE) {
                view = View.inflate(context, R.layout.temp_dialog_competition_task, null);
                setContentView(view);
                answerResult = view.findViewById(R.id.tv_answer_result);
                rewardNum = view.findViewById(R.id.tv_reward);
                llButton = view.findViewById(R.id.ll_button);
                cancel = view.findViewById(R.id.tv_cancel);
                tryAgain = view.findViewById(R.id.tv_try_again);
                know = view.findViewById(R.id.tv_known);
                cancel.setOnClickListener(this);
                tryAgain.setOnClickListener(this);
                know.setOnClickListener(this);
                // Reward type maps to the shown text: "1" points, "2" km, "3" contribution, "4" a
                // fixed flower text, "0" no reward, "5" full-score cards, "6" a lottery chance,
                // "7" and "8" formatted mixed-reward strings. An empty reward number keeps the
                // layout's default text.
                if ("0".equals(mAnswerResult)) {
                    answerResult.setText("很遗憾，答题失败，任务未完成");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("1".equals(mAnswerResult)) {
                    answerResult.setText("恭喜，答题成功，完成任务");
                    rewardNum.setVisibility(View.VISIBLE);
                    if (mTaskListResp.getRewardnum() == null || "".equals(mTaskListResp.getRewardnum())) {
                    } else {
                        if ("1".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "积分");
                        } else if ("2".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "km");
                        } else if ("3".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "贡献值");
                        } else if ("4".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("获得1朵限时小红花");
                        } else if ("0".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("无奖励");
                        } else if ("5".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format("获得%s张满分卡", mTaskListResp.getRewardnum()));
                        } else if ("6".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("抽奖机会");
                        } else if ("7".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format(getResources().getString(R.string.mixed_rewards_5), mTaskListResp.getRewardnum()));
                        } else if ("8".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format(getResources().getString(R.string.mixed_rewards_6), mTaskListResp.getRewardnum()));
                        }
                    }
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);
                } else if ("2".equals(mAnswerResult)) {
                    // Attempts left are shown as mAnswerNum minus one, never below 0. With
                    // mAnswerNum 3 the text is "答题失败，还有2次作答机会" and mAnswerNum becomes 2, so the
                    // next failure shows 1. The color span runs from index 7 to length minus 4,
                    // which covers "2次"; a count of 10 covers "10次".
                    if (-1 == mAnswerNum) {
                        answerResult.setText("很遗憾，答题失败，任务未完成");
                    } else {
                        int i = mAnswerNum - 1;
                        if (i < 0) {
                            i = 0;
                        }
                        answerResult.setText(createColorsTextView("答题失败，还有" + i + "次作答机会", 7, 4));
                        mAnswerNum -= 1;
                    }
                    rewardNum.setVisibility(View.GONE);
                    know.setVisibility(View.GONE);
                    // Failure with attempts shows the cancel and try-again buttons instead of the
                    // single acknowledge button.
                    llButton.setVisibility(View.VISIBLE);
                } else if ("3".equals(mAnswerResult)) {
                    answerResult.setText("该任务已经被完成了~");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("4".equals(mAnswerResult)) {
                    answerResult.setText("该任务已经失败了~");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("yes".equals(mAnswerResult)) {
                    answerResult.setText("恭喜，提交成功，完成任务");
                    rewardNum.setVisibility(View.VISIBLE);
                    if (mTaskListResp.getRewardnum() == null || "".equals(mTaskListResp.getRewardnum())) {
                    } else {
                        if ("1".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "积分");
                        } else if ("2".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "km");
                        } else if ("3".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(mTaskListResp.getRewardnum() + "贡献值");
                        } else if ("4".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("获得1朵限时小红花");
                        } else if ("0".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("无奖励");
                        } else if ("5".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format("获得%s张满分卡", mTaskListResp.getRewardnum()));
                        } else if ("6".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText("抽奖机会");
                        } else if ("7".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format(getResources().getString(R.string.mixed_rewards_5), mTaskListResp.getRewardnum()));
                        } else if ("8".equals(mTaskListResp.getRewardtype())) {
                            rewardNum.setText(String.format(getResources().getString(R.string.mixed_rewards_6), mTaskListResp.getRewardnum()));
                        }
                    }
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);
                } else if ("no".equals(mAnswerResult)) {
                    answerResult.setText("很遗憾，提交失败，任务未完成");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else {
                    dismiss();
                }
            } else if (gravity == GRAVITY_NOT_BEGIN) {
                view = View.inflate(context, R.layout.temp_dialog_not_begin, null);
                setContentView(view);
                tvKnown = view.findViewById(R.id.tv_known);
                tvKnown.setOnClickListener(this);
            }
            // Taps outside do not close any layout; only its own buttons do.
            setCanceledOnTouchOutside(false);
        }

        /**
         * Defaults to 120 seconds when no value arrived, then counts down in 1-second steps; "90"
         * gives a 90 000 ms timer.
         */
        private void startTimeCount() {
            if (mTimer == null || "".equals(mTimer)) {
                mTimer = "120";
            }
            timerCount = new TimerCount(DataParseUtil.StringToLong(mTimer) * 1000, 1000);
            timerCount.start();
        }

        /**
         * Cancelling here keeps a running countdown from calling uploadRecord after the dialog has
         * stopped.
         */
        @Override
        protected void onStop() {
            super.onStop();
            if (timerCount != null) {
                timerCount.cancel();
            }
        }

        // 给文本从 start 到倒数第 endOffset 个字符之间着色
        private SpannableStringBuilder createColorsTextView(String text, int start, int endOffset) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Example for the timer label "30秒后自动提交" with start 0 and endOffset 5: its length is
            // 8, so characters 0 to 3, "30秒", are colored.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f58c28")), start, builder.length() - endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        /**
         * Shows the remaining seconds, decreasing the counter once per tick, and on finish
         * decreases it once more and submits whatever has been recorded.
         */
        private class TimerCount extends CountDownTimer {
            /**
             * Starts from the same seconds string as the timer length, so the label and the real
             * countdown begin at the same value.
             */
            int i = DataParseUtil.StringToInt(mTimer);
            public TimerCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(createColorsTextView(i + "秒后自动提交", 0, 5));
                i--;
            }

            @Override
            public void onFinish() {
                i--;
                tvTimer.setText(createColorsTextView(i + "秒后自动提交", 0, 5));
                uploadRecord();
            }
        }

        /**
         * Lists the current question's options, lettered from A, and colors them according to the
         * task type, its state and the answers.
         */
        private class OptionsAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                Holder holder;

                if (view == null) {
                    holder = new Holder();
                    view = View.inflate(context, R.layout.temp_competition_task_center, null);
                    holder.llItem = view.findViewById(R.id.ll_item);
                    holder.option = view.findViewById(R.id.tv_option);
                    holder.content = view.findViewById(R.id.tv_content);
                    view.setTag(holder);
                } else {
                    holder = (Holder) view.getTag();
                }

                // Position plus 65 is the character code of the option letter: 0 gives "A", 1
                // gives "B", 3 gives "D".
                String options = i + 65 + "";
                char letter = (char) Integer.parseInt(options); //字符
                String optionLetter = letter + "";
                final String option = getItem(i).toString();
                holder.option.setText(optionLetter + ". ");
                holder.content.setText(option);

                if (isNeedReset) {
                    int grayColor = Color.parseColor("#999999");
                    holder.option.setTextColor(grayColor);
                    holder.content.setTextColor(grayColor);
                }

                // Each bind enables the row again; the reveal branches below disable it so
                // revealed options cannot be changed.
                view.setEnabled(true);
                if ("2".equals(mTaskListResp.getTypeid())) { //百科考试
                    // While the task is in progress and this question is not yet answered (status
                    // not "1") options stay neutral. Otherwise, including for any task that is not
                    // in progress, the answer is revealed.
                    if ("1".equals(mTaskListResp.getState()) && !"1".equals(baike.getStatus())) {
                    } else {
                        if ("1".equals(baike.getType())) { //单选
//						[ 百科--单选
//						       ]开启考试时，用户历史回答信息不展示，只展示本次；
//						       ]考试结束后，展示本次及历史回答信息；
                            if ("9959".equals(mBelongid)) {
                                if (isMutiDoRight()) {
                                    if (isRightAnswer(optionLetter)) {
                                        setValues(holder, option, true);
                                    }
                                } else {
                                    if (isWrongAnswer(optionLetter)) {
                                        setValues(holder, option, false);
                                    }
                                }
                            } else {
                                if (isWrongAnswer(optionLetter)) {
                                    setValues(holder, option, false);
                                }

                                if (isRightAnswer(optionLetter)) {
                                    setValues(holder, option, true);
                                }
                            }
                        } else if ("2".equals(baike.getType())) { //多选
						/*[ E--百科--多选
						] 用户确定提交后，不展示当前提交，只展示历史已提交答案；
						] 考试结束后，展示本次及历史回答信息。*/
                            if ("9959".equals(mBelongid)) {
                                if (isMutiDoRight()) { //全对
                                    if (isRightAnswer(optionLetter)) {
                                        setValues(holder, option, true);
                                    }
                                } else {
                                    if (isWrongAnswer(optionLetter)) {
                                        setValues(holder, option, false);
                                    }
                                }
                            } else {
                                if (isRightAnswer(optionLetter)) { //是对的
                                    setValues(holder, option, true);
                                } else {
                                    setValues(holder, option, false);
                                }
                            }
                        }
                        view.setEnabled(false);
                    }
                } else if ("5".equals(mTaskListResp.getTypeid())) { //问卷
                    // An in-progress questionnaire keeps options enabled; otherwise chosen letters
                    // are highlighted and rows are disabled. Answered questions (status "1")
                    // highlight their chosen letters in both cases.
                    if ("1".equals(mTaskListResp.getState())) {
                    } else {
                        if (isWrongAnswer(optionLetter)) {
                            holder.option.setTextColor(Color.parseColor("#f58c28"));
                            holder.content.setTextColor(Color.parseColor("#f58c28"));
                        }
                        view.setEnabled(false);
                    }
                    if ("1".equals(wenjuan.getStatus())) {
                        if (isWrongAnswer(optionLetter)) {
                            holder.option.setTextColor(Color.parseColor("#f58c28"));
                            holder.content.setTextColor(Color.parseColor("#f58c28"));
                        }
                    }
                }

                // The listener is set again on every bind because recycled rows carry the position
                // of an earlier option.
                setClickListener(holder, i);

                return view;
            }

            class Holder {
                LinearLayout llItem;
                TextView option;
                TextView content;
            }

            /**
             * Right answers are shown in orange with the right icon, wrong ones in red with the
             * wrong icon; the text is set again so the trailing icon lands on the current option.
             */
            private void setValues(Holder holder, String option, boolean isRight) {
                if (isRight) {
                    holder.option.setTextColor(Color.parseColor("#f58c28"));
                    holder.content.setText(option);
                    createAnswerTextWithDrawable(holder.content, R.drawable.temp_icon_right);
                    holder.content.setTextColor(Color.parseColor("#f58c28"));
                } else {
                    holder.option.setTextColor(Color.parseColor("#FD705E"));
                    holder.content.setText(option);
                    createAnswerTextWithDrawable(holder.content, R.drawable.temp_icon_wrong);
                    holder.content.setTextColor(Color.parseColor("#FD705E"));
                }
            }

            /**
             * Type "2" single choice replaces the selection with the tapped letter, marks the
             * question answered, redraws (which reveals the answer because status is now "1"),
             * records it and schedules the advance. Multi choice toggles instead: a gray option
             * counts as unselected, so a tap highlights it and adds its letter, and a tap on a
             * highlighted one reverses that.
             */
            private void setClickListener(Holder holder, int i) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int letterCode = i + 65;
                        char letter = (char) letterCode;
                        String optionLetter = letter + "";
                        if ("2".equals(mTaskListResp.getTypeid())) { //百科考试
                            if ("1".equals(baike.getType())) {
                                select.clear();
                                select.add(optionLetter);
                                mSetRecord.clear();
                                mSetRecord.add(optionLetter);
                                baike.setSelect(select);
                                baike.setStatus("1");
                                mTaskListBaike.set(timuId, baike);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                mMapRecord.put(examid, mSetRecord);
                                mHandler.postDelayed(runnable, 600);
                            } else if ("2".equals(baike.getType())) {
                                isNeedReset = false;
                                int grayColor = Color.parseColor("#999999");
                                if (grayColor == holder.content.getCurrentTextColor()) {
                                    count++;
                                    holder.option.setTextColor(Color.parseColor("#f58c28"));
                                    holder.content.setTextColor(Color.parseColor("#f58c28"));
                                    mSetRecord.add(optionLetter);
                                    select.add(optionLetter);
                                } else {
                                    count--;
                                    holder.option.setTextColor(grayColor);
                                    holder.content.setTextColor(grayColor);
                                    mSetRecord.remove(optionLetter);
                                    select.remove(optionLetter);
                                }

                                // The confirm button follows the number of highlighted options,
                                // enabled only when at least one is selected.
                                if (count > 0) {
                                    selected.setBackgroundColor(Color.parseColor("#f58c28"));
                                    selected.setBackgroundResource(R.drawable.temp_corner_blue_bg);
                                    selected.setEnabled(true);
                                } else {
                                    selected.setBackgroundResource(R.drawable.temp_corner_gray_bg);
                                    selected.setEnabled(false);
                                }
                            }
                        } else if ("5".equals(mTaskListResp.getTypeid())) { //问卷
                            if ("1".equals(wenjuan.getType())) {
                                select.clear();
                                select.add(optionLetter);
                                mSetRecord.clear();
                                mSetRecord.add(optionLetter);
                                wenjuan.setAnswer(mSetRecord);
                                wenjuan.setSelect(select);
                                wenjuan.setStatus("1");
                                mTaskListWenjuan.set(timuId, wenjuan);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                mMapRecord.put(examid, mSetRecord);
                                mHandler.postDelayed(runnable, 600);
                            } else if ("2".equals(wenjuan.getType())) {
                                isNeedReset = false;
                                int grayColor = Color.parseColor("#999999");
                                if (grayColor == holder.content.getCurrentTextColor()) {
                                    holder.option.setTextColor(Color.parseColor("#f58c28"));
                                    holder.content.setTextColor(Color.parseColor("#f58c28"));
                                    mSetRecord.add(optionLetter);
                                    select.add(optionLetter);
                                } else {
                                    holder.option.setTextColor(grayColor);
                                    holder.content.setTextColor(grayColor);
                                    mSetRecord.remove(optionLetter);
                                    select.remove(optionLetter);
                                }
                            }
                        }
                    }
                });
            }

            /**
             * True when the letter is in the correct-answer list; a null or empty list gives
             * false.
             */
            private boolean isRightAnswer(String s) {
                if (answer != null && answer.size() > 0) {
                    for (int j = 0; j < answer.size(); j++) {
                        if (answer.get(j).equals(s)) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * True when the letter is among the user's chosen letters, whether or not it is
             * correct; a null or empty list or letter gives false.
             */
            private boolean isWrongAnswer(String s) {
                if (select != null && select.size() > 0) {
                    if (s != null && !s.isEmpty()) {
                        for (int j = 0; j < select.size(); j++) {
                            if (select.get(j).equals(s)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }

            /**
             * True only when both lists are non-empty, have equal size and hold the same letters
             * after sorting. Both lists are sorted in place. Example: chosen [C, A] and answer [A,
             * C] give true; chosen [A] against [A, C] fails on size.
             */
            private boolean isMutiDoRight() {
                ArrayList<String> selectList = select;
                ArrayList<String> answerList = answer;
                if (selectList != null && selectList.size() > 0) {
                    if (answerList != null && answerList.size() > 0) {
                        int size1 = selectList.size();
                        int size2 = answerList.size();
                        if (size1 != size2) {
                            return false;
                        } else {
                            Collections.sort(selectList);
                            Collections.sort(answerList);
                            for (int i = 0; i < size1; i++) {
                                if (!selectList.get(i).equals(answerList.get(i))) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        /**
         * Requests the questions of the current task; type "2" and type "5" map to their own
         * request codes, and the response case in mHandler opens the matching answering activity.
         */
        private void loadData() {
            Map<String, Object> map = initMap();
            map.put("userid", mUserid);
            map.put("taskid", mTaskListResp.getTaskid());
            map.put("gettime", mTaskListResp.getGettime());
            // 启动 线程
            Task task = null;
            if ("2".equals(mTaskListResp.getTypeid())) {
                task = new Task(Task.LORRERO_COMPETE_TASKLIST_BAIKE, map); //获取百科考试
            } else if ("5".equals(mTaskListResp.getTypeid())) {
                task = new Task(Task.LORRERO_COMPETE_TASKLIST_WENJUAN, map); //获取问卷题目
            }
            new HttpApi(CompeteTaskActivity.this, mHandler, task).start();
        }

        /**
         * Fills the bottom sheet from the tapped task and sets up the start button for its type,
         * then makes the task current. It uses views bound only by the GRAVITY_BOTTOM layout.
         */
        public void setValues(CompeteTaskListResp.DataBean.InfoBean bean) {
            String description1 = bean.getDescription();
            String starttime = bean.getStarttime();
            String closetime = bean.getClosetime();
            String typeid = bean.getTypeid();
            // Type "1" shows its finish time, formatted as yyyy.MM.dd, as the end of the range;
            // every other type uses the close time.
            if ("1".equals(typeid)) { //类型：1－运动目标
                String finishtime = DateStyleUtil.timedate(bean.getFinishtime(), "yyyy.MM.dd");
                if (taskTime != null) {
                    taskTime.setText(starttime + "-" + finishtime);
                }
            } else {
                if (taskTime != null) {
                    taskTime.setText(starttime + "-" + closetime);
                }
            }
            String state = bean.getState();
            // The start button is visible by default and hidden for state "0"; the type checks
            // below may hide it again.
            startAnswer.setVisibility(View.VISIBLE);
            if ("0".equals(state)) {
                taskProgress.setText(getResources().getString(R.string.not_started));
                startAnswer.setVisibility(View.GONE);
            } else if ("1".equals(state)) {
                String completion = bean.getCompletion();
                if (completion == null || TextUtils.isEmpty(completion)) {
                    taskProgress.setText(getResources().getString(R.string.in_progress));
                } else {
                    taskProgress.setText(getResources().getString(R.string.in_progress));
                    progressNum.setText(completion);
                }
            } else if ("2".equals(state)) {
                taskProgress.setText(getResources().getString(R.string.completed));
            } else if ("3".equals(state)) {
                taskProgress.setText(getResources().getString(R.string.failed));
            }
            taskName.setText(bean.getTaskname());
            if ("1".equals(bean.getRewardtype())) {
                rewardNum.setText(bean.getRewardnum() + "积分");
            } else if ("2".equals(bean.getRewardtype())) {
                rewardNum.setText(bean.getRewardnum() + "km");
            } else if ("3".equals(bean.getRewardtype())) {
                rewardNum.setText(bean.getRewardnum() + "贡献值");
            } else if ("4".equals(bean.getRewardtype())) {
                rewardNum.setText("1朵限时小红花");
            } else if ("0".equals(bean.getRewardtype())) {
                rewardNum.setText("无奖励");
            } else if ("5".equals(bean.getRewardtype())) {
                rewardNum.setText(String.format("%s张满分卡", bean.getRewardnum()));
            } else if ("6".equals(bean.getRewardtype())) {
                rewardNum.setText("抽奖机会");
            } else if ("7".equals(bean.getRewardtype())) {
                String mixed_rewards = getResources().getString(R.string.mixed_rewards);
                rewardNum.setText(String.format(mixed_rewards,bean.getRewardnum()));
            } else if ("8".equals(bean.getRewardtype())) {
                String mixed_rewards = getResources().getString(R.string.mixed_rewards_1);
                rewardNum.setText(String.format(mixed_rewards,bean.getRewardnum()));
            }
            // Turns literal backslash-n sequences in the server text into real line breaks.
            description.setText(description1.replace("\\n", "\n"));

            // For type "2" and "5" tasks startBtnStatus becomes 1 when in progress and 2
            // otherwise; it is passed on with the questions when the answering activity opens.
            if ("2".equals(typeid) || "5".equals(typeid)) { //百科考试或则问卷
                llDeadline.setVisibility(View.GONE);
                startAnswer.setOnClickListener(this);
                if ("1".equals(bean.getState())) { //进行中
                    if ("2".equals(typeid)) {
                        startAnswer.setText("开始答题");
                    } else {
                        startAnswer.setText("去答问卷");
                    }
                    startBtnStatus = 1;
                } else { //已完成、未开始、失败
                    if ("2".equals(typeid)) { //百科考试
                        // The lottery button opens the task's lottery page with the status bar
                        // height appended to its URL.
                        if ("1".equals(bean.getLottshow())) {
                            goLottery.setVisibility(View.VISIBLE);
                            goLottery.setOnClickListener(v -> {
                                mTaskDialog.dismiss();
                                ARouter.getInstance()
                                        .build("/module_compete/newcompete/NewCompeteLotteryActivity")
                                        .withString("nextPageUrl", bean.getLotturl() + "&statusBarHeight=" + Utils.getStatusBarHeight())
                                        .navigation();
                            });
                        } else {
                            goLottery.setVisibility(View.GONE);
                        }
                        startAnswer.setText("查看答案");
                        startBtnStatus = 2;
                    } else {
                        startAnswer.setText("查看问卷");
                        startBtnStatus = 2;
                    }
                }
            } else if ("1".equals(typeid) || "4".equals(typeid)||"8".equals(typeid)) { //1是运动目标，4是健康管理
                deadline.setText("上传截止时间为" + closetime);
                startAnswer.setVisibility(View.GONE);
            } else if ("7".equals(typeid)){
                llDeadline.setVisibility(View.GONE);
                startAnswer.setOnClickListener(this);
                startAnswer.setText("点击播放");
                videoUrl = bean.getVideoUrl();
            } else {
                startAnswer.setOnClickListener(this);
                startAnswer.setText("去完成任务");
                if ("3".equals(state)) {
                    startAnswer.setVisibility(View.GONE);
                } else {
                    startAnswer.setVisibility(View.VISIBLE);
                }
            }
            mTaskListResp = bean;
        }

        /**
         * Handles clicks for every layout, distinguished by view id.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.fl_cancel) {
                if (timerCount != null) {
                    timerCount.cancel();
                }
                dismiss();
            } else if (id == R.id.btn_start_answer) {
                dismiss();
                if (mTaskListResp != null) {
                    // The action is chosen by the button's current text compared with string
                    // resources, so setValues' label texts and those resources must match. Labels
                    // other than the four answer and check texts lead either to the video flow or
                    // to the training screen.
                    if (!getResources().getString(R.string.start_task).equals(startAnswer.getText().toString()) && !getResources().getString(R.string.start_wenJuan_task).equals(startAnswer.getText().toString()) && !getResources().getString(R.string.check_answers).equals(startAnswer.getText().toString()) && !getResources().getString(R.string.check_wenJuan).equals(startAnswer.getText().toString())) {
                        if (getResources().getString(R.string.click_play).equals(startAnswer.getText().toString())){
                            // On a mobile network the video size is measured on a background
                            // thread and the user confirms through showDialog; with no or unknown
                            // network only a toast is shown; any other network opens the player
                            // directly for result 1001.
                            if ((NetworkUtils.NetworkType.NETWORK_2G == NetworkUtils.getNetworkType())
                                    || (NetworkUtils.NetworkType.NETWORK_3G == NetworkUtils.getNetworkType())
                                    || (NetworkUtils.NetworkType.NETWORK_4G == NetworkUtils.getNetworkType())) {
                                new Thread(() -> {
                                    try {
                                        computeFileSize(videoUrl);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                            } else if ((NetworkUtils.NetworkType.NETWORK_NO == NetworkUtils.getNetworkType())
                                    || (NetworkUtils.NetworkType.NETWORK_UNKNOWN == NetworkUtils.getNetworkType())) {
                                ToastUtils.showShortToast("网络不可用");
                            } else {
                                Intent intent = new Intent(CompeteTaskActivity.this, MovieTaskPlayActivity.class);
                                intent.putExtra("videoUrl", videoUrl);
                                intent.putExtra("taskid", mTaskListResp.getTaskid());
                                intent.putExtra("gettime", mTaskListResp.getGettime());
                                intent.putExtra("state",mTaskListResp.getState());
                                startActivityForResult(intent, 1001);
                            }
                        }else {
                            ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
                        }
                    } else {
                        // An in-progress task shows the not-begun notice when starttasktime or
                        // ison is "0"; every other case fetches the questions.
                        if ("0".equals(mTaskListResp.getStarttasktime())) {
                            if ("1".equals(mTaskListResp.getState())) {
                                showTaskDialog(GRAVITY_NOT_BEGIN, null);
                            } else {
                                loadData();
                            }
                        } else {
                            if ("0".equals(mTaskListResp.getIson())) {
                                if ("1".equals(mTaskListResp.getState())) {
                                    showTaskDialog(GRAVITY_NOT_BEGIN, null);
                                } else {
                                    loadData();
                                }
                            } else {
                                loadData();
                            }
                        }
                    }
                }
            } else if (id == R.id.tv_last) {
                // Going back cancels a pending auto-advance. A questionnaire multi-choice
                // selection is saved first; for exam questions an unconfirmed multi-choice
                // selection is dropped and the confirm button reset.
                mHandler.removeCallbacks(runnable);
                isNeedReset = true;
                if ("5".equals(mTaskListResp.getTypeid()) && "2".equals(wenjuan.getType())) {
                    mMapRecord.put(examid, mSetRecord);
                    wenjuan.setAnswer(mSetRecord);
                    wenjuan.setSelect(select);
                    wenjuan.setStatus("1");
                    mTaskListWenjuan.set(timuId, wenjuan);
                    isNeedReset = true;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (count > 0) {
                        select.clear();
                        selected.setBackgroundResource(R.drawable.temp_corner_gray_bg);
                        selected.setEnabled(false);
                        count = 0;
                    }
                }
                onLast();
            } else if (id == R.id.tv_next) {
                // Same saving and discarding as the back button, then moves forward.
                mHandler.removeCallbacks(runnable);
                isNeedReset = true;
                if ("5".equals(mTaskListResp.getTypeid()) && "2".equals(wenjuan.getType())) {
                    mMapRecord.put(examid, mSetRecord);
                    wenjuan.setAnswer(mSetRecord);
                    wenjuan.setSelect(select);
                    wenjuan.setStatus("1");
                    mTaskListWenjuan.set(timuId, wenjuan);
                    isNeedReset = true;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else { //百科考试
                    if (count > 0) {
                        select.clear();
                        selected.setBackgroundResource(R.drawable.temp_corner_gray_bg);
                        selected.setEnabled(false);
                        count = 0;
                    }
                }
                onNext();
            } else if (id == R.id.btn_selected) {
                // Confirms a type "2" multi choice: the question is marked answered and redrawn so
                // the result shows, the button and count reset, the letters are recorded and the
                // advance is scheduled.
                if ("2".equals(mTaskListResp.getTypeid()) && "2".equals(baike.getType())) {
                    baike.setSelect(select);
                    baike.setStatus("1");
                    mTaskListBaike.set(timuId, baike);
                    isNeedReset = true;
                    selected.setBackgroundResource(R.drawable.temp_corner_gray_bg);
                    selected.setEnabled(false);
                    count = 0;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    mMapRecord.put(examid, mSetRecord);
                    mHandler.postDelayed(runnable, 600);
                }
            } else if (id == R.id.tv_submit) {
                // The countdown is cancelled first so it cannot submit a second time.
                // Questionnaire selections not yet recorded, from a single in-progress question or
                // a multi choice, are added before uploading.
                if (timerCount != null) {
                    timerCount.cancel();
                }
                if (mTaskListWenjuan != null && 1 == mTaskListWenjuan.size() && "1".equals(mTaskListResp.getState())) {
                    mMapRecord.put(examid, mSetRecord);
                }
                if ("5".equals(mTaskListResp.getTypeid()) && "2".equals(wenjuan.getType())) {
                    mMapRecord.put(examid, mSetRecord);
                }
                uploadRecord();
            } else if (id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.tv_try_again) {
                // Opens a fresh answering dialog, which resets the records and reuses the
                // questions from the last fetch.
                showTaskDialog(GRAVITY_CENTER, null);
            } else if (id == R.id.tv_known) {
                dismiss();
            }
        }

        /**
         * Steps back one question; below index 0 it restores 0 and does nothing. Submit is hidden
         * unless the new index is the last, and the back button is hidden at index 0; stepping
         * from 1 to 0 hides it.
         */
        private void onLast() {
            if (--timuId <= -1) {
                timuId = 0;
                return;
            }
            if ("2".equals(mTaskListResp.getTypeid())) { //百科考试
                setBaike(timuId);
                next.setVisibility(View.VISIBLE);
                if (timuId < mTaskListBaike.size() - 1) {
                    submit.setVisibility(View.GONE);
                }
                if (timuId == 0) {
                    last.setVisibility(View.GONE);
                }
            } else if ("5".equals(mTaskListResp.getTypeid())) {
                setWenjuan(timuId);
                next.setVisibility(View.VISIBLE);
                if (timuId < mTaskListWenjuan.size() - 1) {
                    submit.setVisibility(View.GONE);
                }
                if (timuId == 0) {
                    last.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Steps forward unless already on the last question. Landing on the last hides next and
         * shows submit only while the task is in progress; with three questions, moving from index
         * 1 to 2 does this.
         */
        private void onNext() {
            if ("2".equals(mTaskListResp.getTypeid())) {
                if (mTaskListBaike != null) {
                    int size = mTaskListBaike.size();
                    if (timuId >= size - 1) {
                        return;
                    }
                    setBaike(++timuId);
                    last.setVisibility(View.VISIBLE);
                    if (timuId >= size - 1) {
                        if ("1".equals(mTaskListResp.getState())) {
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            submit.setVisibility(View.GONE);
                        }
                        next.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(mTaskListResp.getTypeid())) {
                int size = mTaskListWenjuan.size();
                if (timuId >= size - 1) {
                    return;
                }
                setWenjuan(++timuId);
                last.setVisibility(View.VISIBLE);
                if (timuId >= size - 1) {
                    if ("1".equals(mTaskListResp.getState())) {
                        submit.setVisibility(View.VISIBLE);
                    } else {
                        submit.setVisibility(View.GONE);
                    }
                    next.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows exam question i and resets the per-question letter set. Null options are skipped,
         * so letters follow list position: with option C null and D present, D's text appears as
         * "C".
         */
        private void setBaike(int i) {
            baike = mTaskListBaike.get(i);
            tihao.setText("第" + (i + 1) + "题");
            examid = baike.getExamid();
            mSetRecord = new TreeSet<>();
            if ("1".equals(baike.getType())) {
                selected.setVisibility(View.GONE);
                title.setText(baike.getTitle());
                title.setCompoundDrawables(null, null, null, null);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            } else if ("2".equals(baike.getType())) {
                // The multi-choice confirm button is shown, disabled until something is selected,
                // only while the task is in progress.
                if ("1".equals(mTaskListResp.getState())) {
                    selected.setVisibility(View.VISIBLE);
                    selected.setEnabled(false);
                } else {
                    selected.setVisibility(View.GONE);
                }
                title.setText(createTextWithDrawable(baike.getTitle(), R.drawable.icon_multi_choice_task));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
            answer = baike.getAnswer();
            select = baike.getSelect();

            list.clear();
            if (baike.getOptiona() != null) {
                list.add(baike.getOptiona());
            }
            if (baike.getOptionb() != null) {
                list.add(baike.getOptionb());
            }
            if (baike.getOptionc() != null) {
                list.add(baike.getOptionc());
            }
            if (baike.getOptiond() != null) {
                list.add(baike.getOptiond());
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Shows questionnaire question i. The number comes from the question's own tihao rather
         * than its index, and mSetRecord becomes the question's stored answer set, so returning to
         * a question resumes its earlier selection.
         */
        private void setWenjuan(int i) {
            wenjuan = mTaskListWenjuan.get(i);
            tihao.setText("第" + wenjuan.getTihao() + "题");
            examid = wenjuan.getExamid();
            if ("1".equals(wenjuan.getType())) {
                selected.setVisibility(View.GONE);
                title.setText(wenjuan.getTitle());
                title.setCompoundDrawables(null, null, null, null);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            } else if ("2".equals(wenjuan.getType())) {
                selected.setVisibility(View.GONE);
                title.setText(createTextWithDrawable(wenjuan.getTitle(), R.drawable.icon_multi_choice_task));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
            select = wenjuan.getSelect();
            mSetRecord = wenjuan.getAnswer();

            list.clear();
            list.addAll(wenjuan.getOptions());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        //问题答案
        private void createAnswerTextWithDrawable(TextView textView, int resId) {
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), resId, null);
            if (drawable != null) {
                // 调整 Drawable 大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 为 TextView 设置 Drawable
                textView.setCompoundDrawables(null, null, drawable, null);
                // 设置 Drawable 与文本之间的间距
                textView.setCompoundDrawablePadding(Utils.dp2Px(6));
                // 设置文本垂直居中
                textView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        // 在题目末尾追加图标
        private CharSequence createTextWithDrawable(String title, int resId) {
            // Three spaces are appended and the image span covers only the last one, so the icon
            // follows the title after a two-space gap; "Q" becomes "Q   " with the icon at index
            // 3.
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            CustomBotomImageSpan customBotomImageSpan = new CustomBotomImageSpan(drawable);
            SpannableString spannableString = new SpannableString(title + "   ");
            spannableString.setSpan(customBotomImageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return spannableString.subSequence(0, spannableString.length());
        }

        /**
         * processRecord runs first because it fills allAnswer. A questionnaire with no chosen
         * letter keeps the dialog open with a toast; an exam is submitted even when empty, as
         * happens when its timer expires.
         */
        private void uploadRecord() {
            Map<String, String> map = processRecord();
            if ("5".equals(mTaskListResp.getTypeid())) {
                if ("".equals(allAnswer)) {
                    ToastUtils.showToastCentre(CompeteTaskActivity.this, "请至少回答一道题");
                    return;
                }
            }
            dismissTaskDialog();
            uploadRecord(map);
        }

        /**
         * Each exam id maps to its letters joined in the set's iteration order, e.g. {"e1": {A,
         * C}} becomes {"e1": "AC"}; every letter is also appended to allAnswer.
         */
        private Map<String, String> processRecord() {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, Set<String>> entry : mMapRecord.entrySet()) {
                String key = entry.getKey();
                Set<String> values = entry.getValue();
                StringBuilder sb = new StringBuilder();
                for (String value : values) {
                    sb.append(value);
                    allAnswer += value;
                }
                map.put(key, sb.toString());
            }
            return map;
        }

        /**
         * Sends the user, task and get time with the answers as a one-element "choice" list. The
         * response returns to mHandler as the matching submit code, which shows the result dialog
         * and reloads the list.
         */
        private void uploadRecord(Map<String, String> map) {
            List<Map<String, String>> list1 = new ArrayList<>();
            list1.add(map);
            Map<String, Object> request = new HashMap<>();
            request.put("userid", mUserid);
            request.put("taskid", mTaskListResp.getTaskid());
            request.put("gettime", mTaskListResp.getGettime());
            request.put("choice", list1);
            Task task = null;
            if ("2".equals(mTaskListResp.getTypeid())) { //百科考试
                task = new Task(Task.LORRERO_COMPETE_TASKLIST_BAIKE_SUBMIT, request); //提交考试答案
            } else if ("5".equals(mTaskListResp.getTypeid())) { //问卷
                task = new Task(Task.LORRERO_COMPETE_TASKLIST_WENJUAN_SUBMIT, request); //提交问卷答案
            }
            new HttpApi(context, mHandler, task).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // backPressed already sets the result and finishes before the default back handling runs.
        backPressed();
        super.onBackPressed();
    }

    /**
     * Returns the current list under "tasklist", the key initView reads, together with type "2",
     * so the caller can reopen this screen without a request.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("tasklist",mTaskList);
        intent.putExtra("type","2");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        //关闭提示窗口
        if (mTaskDialog != null) {
            // The dialog is static and outlives its views, so its pending auto-advance and
            // countdown are stopped here before the reference is cleared.
            mHandler.removeCallbacks(mTaskDialog.runnable);
            if (mTaskDialog.timerCount != null) {
                mTaskDialog.timerCount.cancel();
            }
        }
        mTaskDialog = null;
        // Matches the registration made in initView.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Binds task rows: name with a type icon, time range, description, state icon, unread dot and
     * reward text.
     */
    private class CompTaskAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskData;
        private final Context context;

        public CompTaskAdapter(Context context, ArrayList<CompeteTaskListResp.DataBean.InfoBean> infoBeans) {
            this.context = context;
            taskData = infoBeans;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only swaps the list reference; the caller must call notifyDataSetChanged.
         */
        private void setData(ArrayList<CompeteTaskListResp.DataBean.InfoBean> infoList) {
            taskData = infoList;
        }

        @Override
        public int getCount() {
            return taskData.size();
        }

        @Override
        public Object getItem(int position) {
            return taskData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.temp_compete_task_list_item, null);
                holder.taskName = convertView.findViewById(R.id.tv_task_name);
                holder.circlePoint = convertView.findViewById(R.id.tv_circle_point);
                holder.imgState = convertView.findViewById(R.id.iv_competition_state);
                holder.taskTime = convertView.findViewById(R.id.tv_task_time);
                holder.description = convertView.findViewById(R.id.tv_competiton_description);
                holder.rewardType = convertView.findViewById(R.id.tv_reward_type);
                holder.rewardType2 = convertView.findViewById(R.id.tv_reward_type2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CompeteTaskListResp.DataBean.InfoBean infoBean = (CompeteTaskListResp.DataBean.InfoBean) getItem(position);
            String typeid = infoBean.getTypeid();
            String taskname = infoBean.getTaskname();
            String status = infoBean.getStatus();
            String state = infoBean.getState();
            String starttime = infoBean.getStarttime(); //yyyy.MM.dd
            String closetime = infoBean.getClosetime();
            String rewardtype = infoBean.getRewardtype(); //1积分，2公里，3贡献值，4限时小红花，5满分卡，6抽奖，7积分加抽奖机会，8公里加抽奖机会
            String rewardnum = infoBean.getRewardnum();
            String questionnum = infoBean.getQuestionnum();
            holder.taskName.setText(taskname);

            if ("1".equals(typeid)) { //类型：1－运动目标
                String finishtime = DateStyleUtil.timedate(infoBean.getFinishtime(), "yyyy.MM.dd");
                holder.taskTime.setText(starttime + "-" + finishtime);
            } else {
                holder.taskTime.setText(starttime + "-" + closetime);
            }

            // Types "1" to "9" each pick a description and icon; type "4" chooses by item id "401"
            // to "404", and any other type or item id leaves the recycled row's values.
            if ("1".equals(typeid)) {
                holder.description.setText("请在一段时间内按照要求进行连续健走");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_jianzou), null, null, null);
            } else if ("2".equals(typeid)) {
                holder.description.setText("回答问题赢取任务奖励，共" + questionnum + "道题");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_baike), null, null, null);
            } else if ("3".equals(typeid)) {
                holder.description.setText(infoBean.getDescription());
                holder.taskName.setCompoundDrawables(null, null, null, null);
            } else if ("4".equals(typeid)) {
                String itemid = infoBean.getItemid();
                if ("401".equals(itemid)) {
                    holder.description.setText("请在一段时间内按照要求进行血糖监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_xuetang), null, null, null);
                } else if ("402".equals(itemid)) {
                    holder.description.setText("请在一段时间内按照要求进行血压监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_xueya), null, null, null);
                } else if ("403".equals(itemid)) {
                    holder.description.setText("请在一段时间内按照要求进行体重监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_weight), null, null, null);
                } else if ("404".equals(itemid)) {
                    holder.description.setText("请在一段时间内按照要求进行膳食监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_diet), null, null, null);
                }
            } else if ("5".equals(typeid)) {
                holder.description.setText("完成问卷赢取任务奖励，共" + questionnum + "道题");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.temp_icon_wenjuan), null, null, null);
            } else if ("6".equals(typeid)){
                holder.description.setText("请在一段时间内按照要求进行训练");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_action_task),null,null,null);
            } else if ("7".equals(typeid)){
                holder.description.setText("观看视频以获得任务奖励");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_action_movie),null,null,null);
            } else if ("8".equals(typeid)){
                holder.description.setText("请在一段时间内按照要求更新运动处方");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_prescrip_update_task),null,null,null);
            } else if ("9".equals(typeid)){
                holder.description.setText("请按要求完成AI运动");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_ai_sport_task),null,null,null);
            }

            if ("0".equals(state)) {//未开始
                holder.imgState.setImageResource(R.drawable.icon_task_not_started);
            } else if ("1".equals(state)) {//进行中
                holder.imgState.setImageResource(R.drawable.icon_task_in_progress);
            } else if ("2".equals(state)) {//已完成
                holder.imgState.setImageResource(R.drawable.icon_task_completed);
            } else if ("3".equals(state)) {//已失败
                holder.imgState.setImageResource(R.drawable.icon_task_failed);
            }

            // Read state comes from the DB record keyed by belong id, task id and user id. When
            // none exists a record with isreadtask 1 is inserted and the server's status is used
            // for this draw; "1" shows the unread dot and "0" hides it.
            CompeteTaskInfo competeTaskInfo = dbManager.queryCompeteTask(mBelongid, infoBean.getTaskid(), mUserid + "");
            String readState;
            if (competeTaskInfo != null)
                readState = "" + competeTaskInfo.getIsreadtask();
            else readState = "-1";
            if ("-1".equals(readState)) { //不存在，-1
                competeTaskInfo = new CompeteTaskInfo();
                competeTaskInfo.setIsreadtask(1);
                competeTaskInfo.setTaskid(infoBean.getTaskid());
                competeTaskInfo.setBelongid(mBelongid);
                competeTaskInfo.setUserid(mUserid + "");
                competeTaskInfo.setGettime(infoBean.getGettime());
                dbManager.insertCompeteTaskInfo(competeTaskInfo);
                readState = status;
            }
            if ("1".equals(readState)) {//未读
                holder.circlePoint.setVisibility(View.VISIBLE);
            } else if ("0".equals(readState)) {//已读
                holder.circlePoint.setVisibility(View.GONE);
            }
            // The second reward label is hidden by default so a recycled row from a type "7" or
            // "8" reward does not keep it.
            holder.rewardType2.setVisibility(View.GONE);
            if ("1".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText(rewardnum + "积分");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_jifen), null, null, null);
            } else if ("2".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText(rewardnum + "km");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_licheng), null, null, null);
            } else if ("3".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText(rewardnum + "贡献值");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_gongxian), null, null, null);
            } else if ("4".equals(rewardtype)) {
                holder.rewardType.setTextColor(Color.RED);
                holder.rewardType.setText("1朵限时小红花");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.icon_limit_flower), null, null, null);
            } else if ("0".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText("无奖励");
                holder.rewardType.setCompoundDrawables(null, null, null, null);
            } else if ("5".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_full_score,null));
                holder.rewardType.setText(rewardnum + "张满分卡");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_fullscore), null, null, null);
            } else if ("6".equals(rewardtype)) {
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText("抽奖机会");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.lottery_reward), null, null, null);
            } else if ("7".equals(rewardtype)) {
                holder.rewardType2.setVisibility(View.VISIBLE);
                String points = getResources().getString(R.string.mixed_rewards_2);
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText(String.format(points,rewardnum));
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_jifen), null, null, null);
                holder.rewardType2.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType2.setText(getResources().getString(R.string.mixed_rewards_4));
                holder.rewardType2.setCompoundDrawables(getDrawable(R.drawable.lottery_reward), null, null, null);
            } else if ("8".equals(rewardtype)) {
                holder.rewardType2.setVisibility(View.VISIBLE);
                String km = getResources().getString(R.string.mixed_rewards_3);
                holder.rewardType.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType.setText(String.format(km,rewardnum));
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.temp_icon_licheng), null, null, null);
                holder.rewardType2.setTextColor(getResources().getColor(R.color.compete_task_rise,null));
                holder.rewardType2.setText(getResources().getString(R.string.mixed_rewards_4));
                holder.rewardType2.setCompoundDrawables(getDrawable(R.drawable.lottery_reward), null, null, null);
            }

            return convertView;
        }

        class ViewHolder {
            TextView taskName;
            TextView circlePoint;
            ImageView imgState;
            TextView taskTime;
            TextView description;
            TextView rewardType;
            TextView rewardType2;
        }

        /**
         * setCompoundDrawables draws a drawable within its own bounds, so they are set here to its
         * minimum size before use.
         */
        private Drawable getDrawable(int resId) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            if (drawable != null) {
                // 调整 Drawable 大小
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            return drawable;
        }
    }

    /*
        ⒉判断逻辑：
        比赛时间是否距离当前时间不足1日，判断依据：超过24小时不可参与，

        比赛是否结束，判断依据：超过截止时间不可参与
     */
    private boolean notStart(String startTime) {
        long nowTime = System.currentTimeMillis();
        long startTimeLong = DateUtil.commonChangeUnixDate("yyyy.MM.dd", startTime);
        return nowTime / 1000 < startTimeLong;
    }

    private boolean isClosed(String closetime) {
        long nowTime2 = System.currentTimeMillis() - 24 * 3600 * 1000L;
        long closetimeLong = DateUtil.commonChangeUnixDate("yyyy.MM.dd", closetime);
        return nowTime2 / 1000 > closetimeLong;
    }

    /**
     * Asks to confirm playback over a mobile network showing the size in MB; confirming opens the
     * player for result 1001 with the same extras as the direct path.
     */
    private void showDialog(String result) {
        mDialog = new CommonDialog(this , "netChange");
        mDialog.setContent(result + "M");
        mDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                mDialog.dismiss();
            }

            @Override
            public void confirmListener(String editText) {
                mDialog.dismiss();
                Intent intent = new Intent(CompeteTaskActivity.this, MovieTaskPlayActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("taskid", mTaskListResp.getTaskid());
                intent.putExtra("gettime", mTaskListResp.getGettime());
                intent.putExtra("state",mTaskListResp.getState());
                startActivityForResult(intent, 1001);
            }
        });
        mDialog.show();
    }

    /**
     * 获取指定文件大小
     */
    private float computeFileSize(String videoUrl) throws IOException {
        long size = 0;
        if (!TextUtils.isEmpty(videoUrl)) {
            try {
                URL url = new URL(videoUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Accept-Encoding", "identity");
                long totalSize = getContentSize(conn);
                size = totalSize;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        float mb = size / 1024f / 1024f;
        Message msg = new Message();
        msg.what = ASK_RESULT;
        msg.obj = mb;
        mHandler.sendMessage(msg);
        Log.d("zhangsan", "所有需要文件大小为：" + mb + "M");
        return mb;
    }

    /**
     * Walks the response headers from index 1 until a null key and returns the first one named
     * exactly "Content-Length", or 0 when none is found.
     */
    private long getContentSize(HttpURLConnection conn) {
        for (int i = 1; ; i++) {
            if (conn.getHeaderFieldKey(i) == null) {
                break;
            }
            if (conn.getHeaderFieldKey(i).equals("Content-Length")) {
                String temp = conn.getHeaderField(i);
                long length = Long.parseLong(temp);
                return length;
            }
        }
        return 0;
    }

    /**
     * Refreshes pages 0 through mPage when the "task_list_refresh" broadcast arrives; with mPage 0
     * only page 0 is requested.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("task_list_refresh".equals(action)) {
                int lastPage = mPage;
                for (int i = 0; i <= lastPage; i++)
                    refresh(i);
            }
        }
    };
}
