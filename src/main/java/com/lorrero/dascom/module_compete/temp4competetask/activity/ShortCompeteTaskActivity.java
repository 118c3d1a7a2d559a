/*
 * Shows a paged, pull-to-refresh list of short tasks for the id passed in the launching intent,
 * and lets the user open a task to answer its questions or see its answers. Each list request
 * carries a page index and a generation number. Pull-down, onRestart and the task_list_refresh
 * broadcast each start a new generation and reload pages one after another from page 0; replies
 * from older generations are dropped. Tapping a row fetches the task's details and shows a bottom
 * TaskDialog, whose setValues stores the chosen task in mTaskListResp. The dialog's start button
 * then fetches questions or answers, and convertData repacks them into the beans handed to
 * CompeteAnswerActivity.
 */
package com.lorrero.dascom.module_compete.temp4competetask.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.temp4compete.utils.DateStyleUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.Infos;
import com.lorrero.dascom.lib_http.response.ShortCompeteTaskResponse;
import com.lorrero.dascom.lib_http.response.ShortQuestionNewResponse;
import com.lorrero.dascom.lib_http.response.ShortSeeQuestionShowResponse;
import com.lorrero.dascom.lib_http.response.ShortTaskInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListBaikeResp;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.ShortCompeteTaskListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShortCompeteTaskActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    private ShortCompeteTaskActivity mContext;
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    private ImageView mImgBack;//返回键
    private TextView mTitle;
    /**
     * Page size sent as num with every list request; pages are indexed from 0.
     */
    private final int NUM = 10;//刷新加载的个数
    /**
     * Index of the next page a pull-up asks for, equal to the number of non-empty pages received
     * since the last page-0 reply. Example: pages 0, 1 and 2 came back with rows, so mPage is 3
     * and a pull-up requests page 3.
     */
    private int mPage = 0;//刷新加载第几页
    /**
     * Highest page index a chained reload should reach. A value of 0 means no chain, so a page-0
     * load stops after itself; it is reset to 0 whenever a chain ends.
     */
    private int mReloadLast = 0;//依次重新加载到的最后一页
    /**
     * Each list request remembers this value when sent, and onSuccess ignores the reply if it has
     * changed. A pull-down, restart or broadcast reload therefore voids every list reply still in
     * flight, including a pending pull-up.
     */
    private int mLoadGen = 0;//a newer reload drops the answers of older requests
    /**
     * Starts at -2 until a task is tapped; it then holds that task's permitnum parsed to an int
     * and is only logged here.
     */
    private int mAnswerNum = -2;//剩余答题次数
    private ShortCompeteTaskListAdapter taskListAdapter;
    private final ArrayList<Infos> mTaskList = new ArrayList<>();//任务列表
    private TextView mTvNoNetwork;
    private TextView mTvNoAnyTask;
    private TaskDialog mTaskDialog;
    /**
     * Task whose dialog was filled last, set in setValues. loadData, seeAnswer and convertData all
     * read gettime, taskid and other fields from it, so they depend on a dialog having been filled
     * first.
     */
    private Infos mTaskListResp;//任务列表返回实体
    /**
     * Changed only when setValues takes the type 2 or 5 path; otherwise it keeps the value from an
     * earlier dialog. convertData passes it on as start_button_state.
     */
    private int startBtnStatus = -1;//按钮状态   1 开始答题  2 查看答案
    /**
     * Null after a question fetch and holding the answer list after an answer fetch; which one is
     * non-null decides which source convertData repacks.
     */
    private List<ShortSeeQuestionShowResponse.QuestionBean> mTaskListAnswerBaike;//查看答案返回的全部题目
    /**
     * Read once from the launching intent. It is sent as belongid on list and question requests,
     * as activeid on task-info requests, and is passed on to the answer screen.
     */
    private String mBelongid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_compete_task);
        mContext = this;
        // init and initView must run before the refresh, because initView sets the refresh
        // listener and reads mBelongid, which every list request sends.
        init();
        initView();
        loadRefreshData();
    }

    private void init() {
        //设置状态栏颜色和透明
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // Makes the status bar transparent and sizes the tv_status_bar spacer to the bar's height,
        // so the title row starts below it.
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = statusBarHeight;
        tv_status_bar.setLayoutParams(lp);
    }

    private void initView() {
        View headView = findViewById(R.id.title_task);
        mTitle = (TextView) headView.findViewById(R.id.title2);
        mImgBack = (ImageView) headView.findViewById(R.id.back);
        mTvNoNetwork = (TextView) findViewById(R.id.tv_no_network);
        mTvNoAnyTask = (TextView) findViewById(R.id.tv_no_any_task);
        mPullListView = (PullToRefreshListView) findViewById(R.id.short_refresh_listview);

        // The receiver stays registered until onDestroy; a task_list_refresh broadcast triggers
        // the same chained reload as onRestart.
        IntentFilter filter = new IntentFilter();
        filter.addAction("task_list_refresh");
        registerReceiver(mReceiver, filter);

        mTitle.setText(getResources().getString(R.string.task_list));
        mImgBack.setOnClickListener(this);

        mListView = mPullListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setVerticalScrollBarEnabled(false);//隐藏滚动条

        // Pull-up loading calls onPullUpToRefresh, which appends the page at mPage.
        mPullListView.setPullLoadEnabled(true);
        mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        mPullListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        Intent intent = getIntent();
        mBelongid = intent.getStringExtra("belongid");
    }


    /**
     * 自动刷新
     */
    private void loadRefreshData() {
        // Starts the list's pull-down refresh with no delay, so the first page loads without a
        // user gesture.
        if (mPullListView != null) {
            mPullListView.doPullRefreshing(true, 0);
        }
    }

    /**
     * 获取答题题目
     */
    private void loadData() {
        // Requests the questions of the task in mTaskListResp. Without a network it only swaps the
        // list for the no-network text and sends nothing.
        if (NetworkUtils.isConnected()) {
            mPullListView.setVisibility(View.VISIBLE);
            mTvNoNetwork.setVisibility(View.GONE);

            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            params.put("belongid", mBelongid);
            params.put("gettime", mTaskListResp.getGettime());
            params.put("taskid", mTaskListResp.getTaskid());
            new ApiImpl().shortQuestionNew(new BaseCallBack<List<ShortQuestionNewResponse>>(mContext) {
                @Override
                public void onSuccess(List<ShortQuestionNewResponse> shortQuestionNewResponses) {
                    // Only the first element of the reply is used. Clearing mTaskListAnswerBaike
                    // makes convertData build the question list from this reply alone, taking each
                    // question's own status.
                    ShortQuestionNewResponse shortQuestionNewResponse = shortQuestionNewResponses.get(0);
                    mTaskListAnswerBaike = null;
                    convertData(shortQuestionNewResponse, mTaskListResp, mTaskListAnswerBaike);
                }
            }, params);

        } else {
            ToastUtils.showShortToast(getResources().getString(R.string.no_net_work2));
            mPullListView.setVisibility(View.GONE);
            mTvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看答案
     */
    private void seeAnswer() {
        if (NetworkUtils.isConnected()) {
            mPullListView.setVisibility(View.VISIBLE);
            mTvNoNetwork.setVisibility(View.GONE);

            // Unlike loadData, this request sends only gettime and taskid besides the base
            // parameters, with no belongid.
            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            params.put("gettime", mTaskListResp.getGettime());
            params.put("taskid", mTaskListResp.getTaskid());
            new ApiImpl().shortSeeQuestionShow(new BaseCallBack<List<ShortSeeQuestionShowResponse>>(mContext) {
                @Override
                public void onSuccess(List<ShortSeeQuestionShowResponse> shortSeeQuestionShowResponses) {
                    // Keeps the answer list of the first element and passes null as question data,
                    // so convertData builds the list with every status forced to 1.
                    ShortSeeQuestionShowResponse shortSeeQuestionShowResponse = shortSeeQuestionShowResponses.get(0);
                    mTaskListAnswerBaike = shortSeeQuestionShowResponse.getQuestion();
                    convertData(null, mTaskListResp, mTaskListAnswerBaike);
                }
            }, params);
        } else {
            ToastUtils.showShortToast(getResources().getString(R.string.no_net_work2));
            mPullListView.setVisibility(View.GONE);
            mTvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses this activity as its click listener, and it closes the screen.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sets status 0 on the tapped item before its details are requested; answerQuestions later
        // calls notifyDataSetChanged so the row redraws.
        Infos resp = (Infos) parent.getAdapter().getItem(position);
        resp.setStatus("0");//将点击的item改为暂无状态
        //点击的时候判断是弹哪个框
        shortTaskInfo(resp);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A manual pull-down reloads only page 0. mReloadLast of 0 stops the chain after that
        // page, and the new generation discards any reply still pending.
        mReloadLast = 0;
        mLoadGen++;
        refreshData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the page after the last non-empty one under the current generation, so a reload
        // started before the reply arrives discards it.
        refreshData(mPage);
    }

    /**
     *  @param pager page
     */
    private void refreshData(int pager) {
        if (NetworkUtils.isConnected()) {
            mPullListView.setVisibility(View.VISIBLE);
            mTvNoNetwork.setVisibility(View.GONE);

            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            params.put("belongid", mBelongid);
            params.put("page", pager);
            params.put("num", NUM);
            // Captures the generation at send time. A chained call made inside onSuccess reads
            // mLoadGen again, which still equals gen there, so the whole chain keeps one
            // generation.
            final int gen = mLoadGen;
            new ApiImpl().shortTaskListNew(new BaseCallBack<ShortCompeteTaskResponse>(mContext) {
                @Override
                public void onSuccess(ShortCompeteTaskResponse competeTaskResp) {
                    // A stale reply returns before touching the list, and even before ending the
                    // refresh animation; the newer request's reply ends it instead.
                    if (gen != mLoadGen) return;
                    //下拉刷新取消动画
                    if (mPullListView != null) {
                        mPullListView.onPullDownRefreshComplete();
                        mPullListView.onPullUpRefreshComplete();
                    }
                    List<Infos> info = competeTaskResp.getInfo();
                    //下拉刷新首页
                    if (pager == 0) {
                        // The list is cleared only when page 0 arrives, so old rows stay on screen
                        // until then. An empty page 0 shows the no-task text and returns before
                        // the page-count and chain steps, leaving mPage at 0.
                        mTaskList.clear();
                        mPage = 0;
                        if (info.size() == 0) {
                            mTvNoAnyTask.setVisibility(View.VISIBLE);
                            mPullListView.setVisibility(View.GONE);
                            return;
                        }
                        mTvNoAnyTask.setVisibility(View.GONE);
                    }
                    //上拉加载不判断size
                    if (info.size() > 0) {
                        mTaskList.addAll(info);
                        // The adapter is created on the first non-empty page; after that it is
                        // handed the whole mTaskList to refresh.
                        if (taskListAdapter != null) {
                            mPullListView.onPullUpRefreshComplete();
                            taskListAdapter.refresh(mTaskList);
                        } else {
                            taskListAdapter = new ShortCompeteTaskListAdapter(mContext, mTaskList);
                            mListView.setAdapter(taskListAdapter);
                        }
                    }
                    // Counts the pages loaded so far; an empty page adds none.
                    if (info.size() > 0) {
                        // Example: a reply with rows for page 2 sets mPage to 3. An empty reply
                        // for page 3 leaves it at 3, so the next pull-up asks for page 3 again.
                        mPage = pager + 1;
                    }
                    // Reloads the following page only after this one has arrived.
                    if (pager < mReloadLast && info.size() > 0) {
                        refreshData(pager + 1);
                    } else {
                        mReloadLast = 0;
                    }
                }
            }, params);

        } else {
            ToastUtils.showShortToast(getResources().getString(R.string.no_net_work2));
            mPullListView.setVisibility(View.GONE);
            mTvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断开始时间是否晚于当前时间
     */
    private boolean notStart(String time) {
        // Parses the date with the yyyy.MM.dd pattern and compares it with the current time in
        // whole seconds, so the parsed value is treated as seconds. The method returns true only
        // while the current seconds are below that value; equal values count as started.
        long currentTime = System.currentTimeMillis();
        long unixTime = DateUtil.commonChangeUnixDate("yyyy.MM.dd", time);
        return currentTime / 1000 < unixTime;
    }

    //未开始弹框gravity=4
    private void showTaskDialog(int gravity, ShortTaskInfoResponse resp, Infos taskListResp) {
        // Any dialog still showing is dismissed first, so only one TaskDialog is on screen at a
        // time. When the activity is finishing, no new dialog is made and mTaskDialog keeps its
        // previous object.
        dismissTaskDialog();//消除其他弹框

        if (!isFinishing()) {
            mTaskDialog = new TaskDialog(this, R.style.BottomMenu, gravity, resp, taskListResp);
            mTaskDialog.show();
        }
    }

    private void dismissTaskDialog() {
        // A dialog that is already closed is left alone; only a showing one gets timuId reset to
        // -1 before it is dismissed.
        if (mTaskDialog != null && mTaskDialog.isShowing()) {
            mTaskDialog.timuId = -1;//异常退出时 timuId还原成-1
            mTaskDialog.dismiss();
        }
    }

    private void shortTaskInfo(final Infos infos) {
        if (NetworkUtils.isConnected()) {
            mPullListView.setVisibility(View.VISIBLE);
            mTvNoNetwork.setVisibility(View.GONE);

            // Fetches the tapped task's details with activeid set to mBelongid. The tapped Infos
            // is carried along with the reply into answerQuestions.
            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
            params.put("activeid", mBelongid);
            params.put("taskid", infos.getTaskid());
            new ApiImpl().shortTaskInfo(new BaseCallBack<ShortTaskInfoResponse>(mContext) {
                @Override
                public void onSuccess(ShortTaskInfoResponse shortTaskInfoResponse) {
                    answerQuestions(shortTaskInfoResponse,infos);
                }
            }, params);

        } else {
            ToastUtils.showShortToast(getResources().getString(R.string.no_net_work2));
            mPullListView.setVisibility(View.GONE);
            mTvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void answerQuestions(ShortTaskInfoResponse shortTaskInfoResponse,Infos infos) {
        mAnswerNum = DataParseUtil.StringToInt(infos.getPermitnum());//剩余答题次数
        Log.e("剩余次数mAnswerNum  ", mAnswerNum + "");

        // setValues writes to views that only the bottom layout creates, so it must follow a
        // GRAVITY_BOTTOM dialog. It also stores infos in mTaskListResp for the start button.
        showTaskDialog(TaskDialog.GRAVITY_BOTTOM, shortTaskInfoResponse,infos);
        mTaskDialog.setValues(shortTaskInfoResponse, infos);

        //刷新完成后当前页面显示没报名按钮
        if (taskListAdapter != null) {
            // Redraws the rows so the status 0 set in onItemClick shows.
            taskListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        //为了返回立马显示下一条任务情况
        super.onRestart();
        // Reloads every page from 0 up to mPage one after another, so the list shows the newest
        // task state when the user returns.
        mReloadLast = mPage;
        mLoadGen++;
        refreshData(0);
    }

    /**
     * Two layouts share this dialog. GRAVITY_BOTTOM builds the task detail sheet, anchored to the
     * bottom with its own animation, and GRAVITY_NOT_BEGIN builds a notice with a tv_known button.
     * The fields of one layout stay null in the other.
     */
    private class TaskDialog extends Dialog implements View.OnClickListener {
        private final Context context;
        public static final int GRAVITY_BOTTOM = 1;
        public static final int GRAVITY_NOT_BEGIN = 4;
        /**
         * Reset to -1 whenever a showing dialog is dismissed through dismissTaskDialog.
         */
        public int timuId = -1;

        private View view;
        private TextView taskName;
        private FrameLayout flCancel;
        private TextView taskTime;
        private LinearLayout ll_progress;
        private LinearLayout llDeadline;
        private TextView deadline;
        private TextView rewardNum;
        private TextView description;
        private Button startAnswer;
        private TextView tvKnown;


        /**
         * resp is read only on the bottom path, so the not-begin dialog can be built with null
         * arguments; taskListResp is not read in the constructor.
         */
        public TaskDialog(Context context, int theme, int gravity, ShortTaskInfoResponse resp, Infos taskListResp) {
            super(context, theme);
            this.context = context;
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

                taskName = (TextView) view.findViewById(R.id.tv_task_name);
                flCancel = (FrameLayout) view.findViewById(R.id.fl_cancel);
                taskTime = (TextView) view.findViewById(R.id.tv_task_time);
                ll_progress = (LinearLayout) view.findViewById(R.id.ll_progress);
                llDeadline = (LinearLayout) view.findViewById(R.id.ll_deadline);
                deadline = (TextView) view.findViewById(R.id.tv_deadline);
                rewardNum = (TextView) view.findViewById(R.id.tv_reward_num);
                description = (TextView) view.findViewById(R.id.tv_description);
                startAnswer = (Button) view.findViewById(R.id.btn_start_answer);

                flCancel.setOnClickListener(this);

                ll_progress.setVisibility(View.GONE);

                // Type 6 hides the deadline row; setValues hides it again for types 2 and 5.
                if ("6".equals(resp.getTypeid())) {
                    llDeadline.setVisibility(View.GONE);
                } else {
                    llDeadline.setVisibility(View.VISIBLE);
                }

                // The start button is hidden while the start date is still ahead; setValues also
                // hides it for types 1 and 4.
                if (notStart(resp.getStarttime())) { //开始时间高于现在
                    startAnswer.setVisibility(View.GONE);
                } else {
                    startAnswer.setVisibility(View.VISIBLE);
                }

            } else if (gravity == GRAVITY_NOT_BEGIN) {
                view = View.inflate(context, R.layout.temp_dialog_not_begin, null);
                setContentView(view);

                tvKnown = (TextView) view.findViewById(R.id.tv_known);
                tvKnown.setOnClickListener(this);
            }

            //点击外部区域不消失，只能点击取消或者X消失
            this.setCanceledOnTouchOutside(false);
        }

        /**
         * Must be called on a GRAVITY_BOTTOM dialog, because it writes to views that only that
         * layout inflates.
         */
        public void setValues(ShortTaskInfoResponse resp, Infos taskListResp) {
            String desc = resp.getDescription();//"报名可参与，\n报名参加此项任务，每人奖励一朵限时小红花"
            String starttime = resp.getStarttime();//开始时间
            String endtime = resp.getEndtime();//结束时间
            // Type 1 shows an end taken from closetime formatted as yyyy.MM.dd; every other type
            // shows starttime to endtime as sent.
            if ("1".equals(resp.getTypeid())) {
                String timedate = DateStyleUtil.timedate(resp.getClosetime(),"yyyy.MM.dd");
                if (taskTime != null) {
                    taskTime.setText(starttime + "-" + timedate);
                }
            } else {
                if (taskTime != null) {
                    taskTime.setText(starttime + "-" + endtime);
                }
            }
            taskName.setText(resp.getTaskname());
            // Reward types 0, 1 and 2 get fixed labels; any other value leaves the layout's text
            // unchanged.
            if ("0".equals(resp.getRewardtype())) {
                rewardNum.setText("无奖励");
            }else if ("1".equals(resp.getRewardtype())) {
                rewardNum.setText("1朵限时小红花");
            }else if ("2".equals(resp.getRewardtype())) {
                rewardNum.setText("奖励抽奖资格");
            }

            // The server text may carry a literal backslash-n pair, which is turned into a real
            // line break.
            description.setText(desc.replace("\\n", "\n"));

            String typeid = resp.getTypeid();
            // For types 2 and 5, the button's text decides the action later in onClick. State 1
            // gives the start label and status 1; otherwise only type 2 gets the view-answer label
            // and status 2, and type 5 keeps its layout text and the earlier startBtnStatus.
            if ("2".equals(typeid) || "5".equals(typeid)) {
                llDeadline.setVisibility(View.GONE);
                startAnswer.setOnClickListener(this);
                if ("1".equals(taskListResp.getState())) {
                    startAnswer.setText("开始答题");
                    startBtnStatus = 1;
                } else if ("2".equals(typeid)) {
                    startAnswer.setText("查看答案");
                    startBtnStatus = 2;
                }

            } else {
                // Types 1 and 4 show the upload deadline and hide the button; every other type
                // gets a click listener and a generic label.
                if( "1".equals(typeid) || "4".equals(typeid)){
                    deadline.setText("上传截止时间为" + endtime);
                    startAnswer.setVisibility(View.GONE);
                }else{
                    startAnswer.setOnClickListener(this);
                    startAnswer.setText("去完成任务");
                }
            }

            //这个值要传入答题页面
            mTaskListResp = taskListResp;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.fl_cancel) {
                dismiss();

            } else if (id == R.id.btn_start_answer) {
                // The dialog closes before any request is made, and a missing mTaskListResp ends
                // the click there.
                dismiss();
                //答题逻辑
                if (mTaskListResp == null) {
                    return;
                }
                // The action is chosen by comparing the button text with the start_task and
                // check_answers strings, so the labels set in setValues must match those resources
                // for either request to run.
                if (getResources().getString(R.string.start_task).equals(startAnswer.getText().toString())) {
                    // A starttasktime of 0 and an ison of 0 lead to the same check: state 1 opens
                    // the not-begin notice instead of fetching questions. A nonzero ison with a
                    // start time always fetches questions.
                    if("0".equals(mTaskListResp.getStarttasktime())){//无开始答题时间   之前的百科任务
                        if("1".equals(mTaskListResp.getState())){//暂未开始   审核中也包含在内
                            showTaskDialog(TaskDialog.GRAVITY_NOT_BEGIN, null, null);
                        }else{
                            loadData();
                        }
                    }else{
                        if ("0".equals(mTaskListResp.getIson())) {//1未开始  0开始答题
                            if("1".equals(mTaskListResp.getState())){//暂未开始   审核中也包含在内
                                showTaskDialog(TaskDialog.GRAVITY_NOT_BEGIN, null, null);
                            }else{
                                loadData();
                            }
                        } else {
                            loadData();
                        }
                    }
                }
                // The view-answer label fetches the answer list through seeAnswer instead of the
                // questions.
                if (getResources().getString(R.string.check_answers).equals(startAnswer.getText().toString())) {//查看答案
                    seeAnswer();
                }
            }
        }
    }

    /**
     * 把查询到的数据封装成另一个bean类
     */
    private void convertData(ShortQuestionNewResponse data, Infos taskResp, List<ShortSeeQuestionShowResponse.QuestionBean> question) {
        CompeteTaskListBaikeResp.DataBean dataBean = new CompeteTaskListBaikeResp.DataBean();
        ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean> questionListBaike = new ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean>();//题目列表

        // Only question data sets the timer, and each question keeps its own status here.
        if (data != null) {
            List<ShortQuestionNewResponse.QuestionBean> list = data.getQuestion();
            dataBean.setTimer(data.getTimer());
            for (int i = 0; i < list.size(); i++) {
                CompeteTaskListBaikeResp.DataBean.QuestionBean questionBean = new CompeteTaskListBaikeResp.DataBean.QuestionBean();
                ShortQuestionNewResponse.QuestionBean infoBean = list.get(i);
                questionBean.setStatus(infoBean.getStatus());
                questionBean.setExamid(infoBean.getExamid());
                questionBean.setTitle(infoBean.getTitle());
                questionBean.setType(infoBean.getType());
                questionBean.setAnswer(infoBean.getAnswer());
                questionBean.setSelect(infoBean.getSelect());
                // Each question expects option entries at indexes 0 to 3. A null entry leaves that
                // option unset; otherwise the element at index 1 of the entry becomes the option
                // text.
                if (infoBean.getOptions().get(0) != null) {//分别传递有值的选项
                    questionBean.setOptiona(infoBean.getOptions().get(0).get(1));//要获取第二个值
                }
                if (infoBean.getOptions().get(1) != null) {
                    questionBean.setOptionb(infoBean.getOptions().get(1).get(1));
                }
                if (infoBean.getOptions().get(2) != null) {
                    questionBean.setOptionc(infoBean.getOptions().get(2).get(1));
                }
                if (infoBean.getOptions().get(3) != null) {
                    questionBean.setOptiond(infoBean.getOptions().get(3).get(1));
                }
                questionListBaike.add(questionBean);
            }
            dataBean.setQuestion(questionListBaike);
        }

        // Answers are repacked the same way, except that the option text comes from get_$1() and
        // every status is set to 1.
        if (question != null) {

            for (int j = 0; j < question.size(); j++) {
                CompeteTaskListBaikeResp.DataBean.QuestionBean questionBeanHC = new CompeteTaskListBaikeResp.DataBean.QuestionBean();
                ShortSeeQuestionShowResponse.QuestionBean questionBean1 = question.get(j);
                questionBeanHC.setStatus("1");//看答案的全部是状态为1的
                questionBeanHC.setExamid(questionBean1.getExamid());
                questionBeanHC.setTitle(questionBean1.getTitle());
                questionBeanHC.setType(questionBean1.getType());
                questionBeanHC.setAnswer(questionBean1.getAnswer());
                questionBeanHC.setSelect(questionBean1.getSelect());
                if (questionBean1.getOptions().get(0) != null) {//分别传递有值的选项
                    questionBeanHC.setOptiona(questionBean1.getOptions().get(0).get_$1());//要获取第二个值
                }
                if (questionBean1.getOptions().get(1) != null) {
                    questionBeanHC.setOptionb(questionBean1.getOptions().get(1).get_$1());
                }
                if (questionBean1.getOptions().get(2) != null) {
                    questionBeanHC.setOptionc(questionBean1.getOptions().get(2).get_$1());
                }
                if (questionBean1.getOptions().get(3) != null) {
                    questionBeanHC.setOptiond(questionBean1.getOptions().get(3).get_$1());
                }
                questionListBaike.add(questionBeanHC);
            }

            dataBean.setQuestion(questionListBaike);

        }

        // Fields are copied one by one: permitnum becomes answernum, jiangli becomes rewardnum,
        // and ison is converted to a String with String.valueOf.
        CompeteTaskListResp.DataBean.InfoBean info = new CompeteTaskListResp.DataBean.InfoBean();
        info.setAnswernum(taskResp.getPermitnum());//剩余答题次数
        info.setClosetime(taskResp.getClosetime());//结束时间
        info.setCompletion(taskResp.getCompletion());//完成率
        info.setDescription(taskResp.getDescription());//任务描述
        info.setDonedate(taskResp.getDonedate());//完成时间
        info.setDonenum(taskResp.getDonenum());//任务完成个数
        info.setGettime(taskResp.getGettime());//任务获得时间
        info.setIson(String.valueOf(taskResp.getIson()));//是否开始
        info.setRewardnum(taskResp.getJiangli());//奖励个数
        info.setRewardtype(taskResp.getRewardtype());//奖励类型
        info.setStarttasktime(taskResp.getStarttasktime());//开始时间
        info.setStarttime(taskResp.getStarttime());//开始时间
        info.setState(taskResp.getState());//暂未开始
        info.setStatus(taskResp.getStatus());//任务状态
        info.setTaskid(taskResp.getTaskid());//任务id
        info.setTaskname(taskResp.getTaskname());//任务名称
        info.setTypeid(taskResp.getTypeid());//任务类型id
        info.setQuestionnum(taskResp.getQuestionnum());//回答问题数量
        //传值可以公用
        Intent intent = new Intent(mContext, CompeteAnswerActivity.class);
        // Both beans and the flags travel in one bundle under answer_bundle; fromWhere is fixed to
        // shortBaiKeTask for every launch from this screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer_list", info);
        bundle.putSerializable("answer_baiKe", dataBean);
        bundle.putInt("start_button_state", startBtnStatus);
        bundle.putString("belongid", mBelongid);
        bundle.putString("fromWhere", "shortBaiKeTask");
        intent.putExtra("answer_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Runs the same chained reload as onRestart, from page 0 up to mPage, so the list shows the
     * change reported by the broadcast.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("task_list_refresh".equals(intent.getAction())) {
                //根据页数刷新数据
                mReloadLast = mPage;
                mLoadGen++;
                refreshData(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in initView; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
