/*
 * Shows a user's challenge tasks in a pull-to-refresh list and runs the quiz and questionnaire
 * flow for a chosen task. The list comes from the launching Intent or from paged Task 110
 * requests, and every network reply is handled in mHandler, which merges list pages, stores
 * fetched questions and answer results, and opens the matching TaskDialog. Tapping a row opens the
 * bottom detail dialog, whose setValues call stores the task in mTaskListResp; the centre
 * answering dialog and the requests it sends read that field, so the bottom dialog must come
 * first. Choices collect per question in mSetRecord and per exam id in mMapRecord until submit or
 * the countdown posts them, after which the result dialog opens and all loaded pages are fetched
 * again. mTaskList, mPage and mTaskDialog are static, and backPressed returns the list to the
 * caller.
 */
package com.lorrero.dascom.view.compete;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.MyCompeteTaskDB;
import com.lorrero.dascom.entity.resp.CompeteTaskListBaikeResp;
import com.lorrero.dascom.entity.resp.CompeteTaskListResp;
import com.lorrero.dascom.entity.resp.QuestionnaireTaskResp;
import com.lorrero.dascom.home.util.DateStyleUtil;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.utils.CountDownTimer;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements both the list's item-click listener and the pull-to-refresh listener, so row taps and
 * pull gestures arrive directly in onItemClick, onPullDownToRefresh and onPullUpToRefresh of this
 * activity.
 */
public class CompeteTaskActivity extends RootActivity implements
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Static and shared. initView takes the "tasklist" extra each time the screen is created, and
     * backPressed hands the same list back to the caller.
     */
    public static ArrayList<CompeteTaskListResp.DataBean.InfoBean> mTaskList;
    /**
     * Static, so the highest page reached survives into the next instance of this screen; case 110
     * keeps it up to date, onPullUpToRefresh asks for the page after it, and a submit reply
     * re-requests pages 0 through it.
     */
    private static int mPage = 0;// 回去页码
    /**
     * Static and replaced on each showTaskDialog call, so one dialog built here is referenced at a
     * time; onDestroy clears it after stopping its pending runnable and countdown.
     */
    private static TaskDialog mTaskDialog;
    private TextView mTitle;
    private ImageView mImgBack;
    private TextView mTvNoNetwork;
    private TextView mTvNoAnyTask;
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    private CompTaskAdapter mAdatper;
    private MyCompeteTaskDB mTaskDB;
    /**
     * Overwritten in initView by the belongid extra; it is sent with list requests, used as part
     * of the read-mark key and compared with "9959" in the options adapter to pick how answers are
     * revealed.
     */
    private String mBelongid = "-1";
    private int mUserid;
    private int mBelong;
    /**
     * Set only at the end of TaskDialog.setValues, so it holds the last task tapped; the centre
     * and result dialogs and both request builders in TaskDialog read it.
     */
    private CompeteTaskListResp.DataBean.InfoBean mTaskListResp; // 挑战里面填充
    /**
     * Countdown length text from the quiz reply; "999" hides the timer, and startTimeCount falls
     * back to "120" when it is null or empty.
     */
    private String mTimer;
    private ArrayList<CompeteTaskListBaikeResp.DataBean.QuestionBean> mTaskListBaike; // 百科题列表
    private ArrayList<QuestionnaireTaskResp.DataBean.QuestionBean> mTaskListWenjuan; // 问卷题列表
    /**
     * Maps each question's exam id to the option letters chosen for it; processRecord turns it
     * into the submitted answer map, and each new centre dialog clears it.
     */
    private Map<String, Set<String>> mMapRecord = new HashMap<>();
    /**
     * Selection set of the question on screen. setBaike gives each quiz question a fresh TreeSet,
     * while setWenjuan reuses the set stored on the questionnaire question so earlier choices come
     * back.
     */
    private TreeSet<String> mSetRecord;
    /**
     * Result text from the last submit reply; the simple result dialog branches on "0" to "4",
     * "yes" and "no" and dismisses itself for any other value.
     */
    private String mAnswerResult = "-1";
    // 每页加载条数
    private final int NUM = 10;
    /**
     * Remaining attempt count taken from the tapped row; it stays -2 until a row is tapped, and
     * the result dialog lowers it by one on each wrong answer.
     */
    private int mAnswerNum = -2;

    private final int COMPETE_ID = 9959;//知识竞赛id

    /**
     * Built with the no-argument constructor, so it runs on the thread that created the activity.
     * Each case number matches a Task id built in this file: 110 for list pages, 112 and 117 for
     * quiz and questionnaire questions, 113 and 119 for submits; arg1 carries -100, -1 or 1 and
     * obj the parsed reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    if (mPullListView!= null) {
                        // Both the header and footer indicators are closed whatever the outcome of
                        // the reply, so a failed request does not leave the pull spinner running.
                        mPullListView.onPullDownRefreshComplete();
                        mPullListView.onPullUpRefreshComplete();
                    }
                    if (msg.arg1 == -100) {// 网络异常
                        // A list already on screen keeps showing and only a brief message appears;
                        // the no-network text is used only when there is nothing to show.
                        if (mTaskList!= null) {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this,
                                    "网络不可用");
                        } else {
                            mTvNoNetwork.setVisibility(View.VISIBLE); // 无网络时如果本地库为空显示提示文字
                        }
                    } else if (msg.arg1 == -1) { // 出现数据请求失败时显示
                        if (mTaskList == null) {
                            mTvNoAnyTask.setVisibility(View.VISIBLE);
                        }
                    } else if (msg.arg1 == 1 && msg.obj != null) {
                        CompeteTaskListResp taskResp = (CompeteTaskListResp) msg.obj;
                        if ("0000".equals(taskResp.getResultCode())) { // 返回码0000表示有任务
                            mTvNoAnyTask.setVisibility(View.GONE);

                            // Only the first DataBean in the reply's data list is read; it carries
                            // the page number and the rows of that page.
                            CompeteTaskListResp.DataBean dataBean = taskResp.getData().get(0);
                            // The highest page the server has reported is kept for the next
                            // pull-up, which requests this value + 1; a first load starts from
                            // its own page.
                            mPage = mTaskList == null ? dataBean.getPage() : Math.max(mPage, dataBean.getPage());
                            ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskListResp = dataBean.getInfo();
                            if (mTaskList != null) { // 表示是刷新，第一次进入为空
                                // 加入刷新内容前先删除原有相同
                                addToTaskList(taskListResp);
                            } else { // 初始化数据，第一次
                                // On a first load the reply list itself becomes mTaskList, so the
                                // adapter that showUI creates shares this same list object.
                                mTaskList = taskListResp;
                            }
                            // Sorting uses InfoBean's own ordering and runs after the merge, so
                            // rows appended by addToTaskList move into place before the adapter is
                            // notified.
                            Collections.sort(mTaskList); // 加载数据后排序

                            // The adapter holds the same list object, so notifying it is enough;
                            // while no adapter exists, showUI creates one or shows the empty-state
                            // text.
                            if (mAdatper != null) {
                                mAdatper.notifyDataSetChanged();
                            } else {
                                showUI();
                            }
                        } else { // 如果任务列表为空，无任务则显示
                            // An unsuccessful result code on a later page leaves the list already
                            // shown as it is.
                            if (mTaskList == null) {
                                mTvNoAnyTask.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                // Reply to the quiz question request sent from the bottom dialog's start button.
                case 112:
                    if (msg.arg1 == -100) {// 网络异常
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                        break;
                    } else if (msg.arg1 == -1) { // 出现数据请求失败时显示
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                        break;
                    } else if (msg.arg1 == 1) {// 数据请求成功
                        CompeteTaskListBaikeResp baikeResp = (CompeteTaskListBaikeResp) msg.obj;

                        if ("0000".equals(baikeResp.getResultCode())) { // 表示获取成功
                            CompeteTaskListBaikeResp.DataBean dataBeanList = baikeResp.getData().get(0);
                            // The timer and questions must be stored before showTaskDialog,
                            // because the centre dialog's constructor reads mTimer and
                            // mTaskListBaike while it is built.
                            mTimer = dataBeanList.getTimer();
                            mTaskListBaike = dataBeanList.getQuestion();

                            showTaskDialog(TaskDialog.GRAVITY_CENTER);
                        } else {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                            break;
                        }
                    }
                    break;
                // Reply to the questionnaire question request; it carries no timer, and the
                // constructor hides the countdown for this type.
                case 117:
                    if (msg.arg1 == -100) {// 网络异常
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                        break;
                    } else if (msg.arg1 == -1) { // 出现数据请求失败时显示
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                        break;
                    } else if (msg.arg1 == 1) {// 数据请求成功
                        QuestionnaireTaskResp wenjuanResp = (QuestionnaireTaskResp) msg.obj;

                        if ("0000".equals(wenjuanResp.getResultCode())) { // 表示获取成功
                            QuestionnaireTaskResp.DataBean dataBeanList = wenjuanResp.getData().get(0);
                            mTaskListWenjuan = dataBeanList.getQuestion();

                            showTaskDialog(TaskDialog.GRAVITY_CENTER);
                        } else {
                            SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                            break;
                        }
                    }
                    break;
                // Both submit replies share this handling; obj is the result string, kept in
                // mAnswerResult for the simple dialog to read.
                case 113:
                case 119:
                    if (msg.arg1 == -100) {// 网络异常
                        SimpleHUD.showInfoMessage(CompeteTaskActivity.this, "网络不可用");
                        break;
                    } else if (msg.arg1 == 1) {// 数据请求成功
                        // A null or empty result shows no dialog and skips the refresh below.
                        mAnswerResult = (String) msg.obj;
                        if (mAnswerResult == null || "".equals(mAnswerResult)) {
                            // 试题返回结果为空不处理任何信息
                        } else {
                            showTaskDialog(TaskDialog.GRAVITY_CENTER_SIMPLE); // 提交完成后弹出结果
                            // 答题后弹窗提示，刷新数据
                            int num = mPage;
                            for (int i = 0; i <= num; i++) {
                                refresh(i);
                            }
                        }
                    } else if (msg.arg1 == -1) {
                        ToastUtil.showToastCentre(CompeteTaskActivity.this, "获取数据失败，请稍候再试");
                    }
                    break;
            }
        }
    };

    /**
     * 刷新前，先删除本地原有的与刷新到的具有相同id的内容
     *
     */
    private void addToTaskList(
            ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskListResp) {
        // Merges one reply page into mTaskList: rows with a null or empty task id are skipped,
        // each existing row with the same task id and gettime is removed, and the reply row is
        // appended, so a repeated row replaces the old one instead of doubling. Example: an
        // incoming task with the same id and gettime as a stored one leaves a single copy, at the
        // end until case 110 sorts the list.
        for (int i = 0; i < taskListResp.size(); i++) {
            CompeteTaskListResp.DataBean.InfoBean taskResp = taskListResp.get(i);
            String taskIdResp = taskResp.getTaskid();
            String gettimeResp = taskResp.getGettime();

            if (taskIdResp == null || "".equals(taskIdResp)) {// 跳出本次循环，继续下一次
                continue;
            }

            // With mTaskList null nothing is added here; case 110 calls this only once the list
            // exists.
            if (mTaskList != null) { // 第一次刷新数据，此时为空，先不做比较
                Iterator<CompeteTaskListResp.DataBean.InfoBean> it = mTaskList.iterator();
                while (it.hasNext()) {
                    CompeteTaskListResp.DataBean.InfoBean infoBean = it.next();
                    String taskId = infoBean.getTaskid();
                    String gettime = infoBean.getGettime();

                    if (taskId.equals(taskIdResp) && gettime.equals(gettimeResp)) {// 删除前一条数据，显示要刷新的数据
                        it.remove();
                    }
                }
                mTaskList.add(taskResp);// 将刷新的数据加入列表
            }
        }
    }

    /**
     * initView must run before loadData, because loadData reads the list taken from the Intent and
     * the pull view found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_compete_task);
        MainService.addActivity(this);
        initView();
        loadData();
    }

    /**
     * Finds the views, wires the listeners and reads the caller's extras; userid and belong
     * default to 0 when missing, and a tasklist extra, when present, skips the first network load.
     */
    private void initView() {
        View titleTask = findViewById(R.id.title_task);
        mTitle = (TextView) titleTask.findViewById(R.id.title2);
        mImgBack = (ImageView) titleTask.findViewById(R.id.back);
        mTvNoNetwork = (TextView) findViewById(R.id.tv_no_network);
        mTvNoAnyTask = (TextView) findViewById(R.id.tv_no_any_task);
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
        mTaskDB = new MyCompeteTaskDB(this);
        mTitle.setText("任务列表");
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressed();
            }
        });

        mListView = mPullListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setVerticalScrollBarEnabled(false);
        mPullListView.setPullLoadEnabled(true); // 表示可以上拉加载更多
        mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        mPullListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        Intent intent = getIntent();
        mUserid = intent.getIntExtra("userid", 0);
        mBelong = intent.getIntExtra("belong", 0);
        mBelongid = intent.getStringExtra("belongid");

        // 页面刷新，避免重复加载数据
        mTaskList = (ArrayList<CompeteTaskListResp.DataBean.InfoBean>) intent
                .getSerializableExtra("tasklist");
    }

    /**
     * With no list yet it starts a pull-down refresh, which reaches onPullDownToRefresh and
     * requests page 0; with a list from the caller it draws it at once.
     */
    private void loadData() {
        if (mTaskList == null) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);// 进入刷新
            }
        } else {
            showUI();
        }
    }

    /**
     * Creates the adapter only for a non-empty list; an empty or null list hides the list view and
     * shows the no-task text instead, and case 110 calls this again while no adapter exists.
     */
    private void showUI() {
        if (mTaskList != null && mTaskList.size() > 0) {
            Collections.sort(mTaskList); // 加载数据后排序
            mAdatper = new CompTaskAdapter(this, mTaskList);
            mListView.setAdapter(mAdatper);
        } else {
            mTvNoAnyTask.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.GONE);
        }
    }

    /**
     * Common request fields shared by the list request and the question request; each call returns
     * a new map, so callers can add their own fields without affecting one another.
     */
    private Map<String, Object> initMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("clientVersion", "4.3.1");
        map.put("clientName", "iLorreroAndroid_");
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("version", "1.0");
        return map;
    }

    /**
     * 从网络加载任务列表
     *
     */
    private void refresh(int page) {
        // Requests one page of NUM (10) tasks for this user and group; the reply is handled by
        // case 110 of mHandler, which shares the Task id 110.
        Map<String, Object> map = initMap();
        map.put("userid", mUserid);
        map.put("belong", mBelong);
        map.put("belongid", mBelongid);
        map.put("page", page);
        map.put("num", NUM);

        Task task = new Task(110, map);
        new HttpApi(this, mHandler, task).start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "竞赛任务列表页");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down always asks for page 0; addToTaskList then replaces the matching rows rather
        // than rebuilding the list.
        refresh(0);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the page after the highest one reached so far; with mPage 3 this requests page
        // 4.
        refresh(mPage + 1);
    }

    /**
     * Opens the bottom detail dialog for the tapped row and marks the row read. showTaskDialog
     * must run before setValues, since setValues fills the views of the newly built dialog held in
     * mTaskDialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CompeteTaskListResp.DataBean.InfoBean taskListResp = (CompeteTaskListResp.DataBean.InfoBean) parent.getAdapter().getItem(position);
        // Integer.valueOf throws NumberFormatException when answernum is null or not a number.
        mAnswerNum = Integer.valueOf(taskListResp.getAnswernum());

        showTaskDialog(TaskDialog.GRAVITY_BOTTOM);

        mTaskDialog.setValues(taskListResp);

        if (mTaskDB!= null) {
            // Stores "0" (read) for this task, group, user and gettime so getView hides the red
            // dot; the notify below redraws the row.
            mTaskDB.updateReadMark("0", taskListResp.getTaskid(), mBelongid,
                    mUserid+"", taskListResp.getGettime());
        }

        if (mAdatper != null) {
            mAdatper.notifyDataSetChanged();
        }
    }

    /**
     * 适配器
     */
    private class CompTaskAdapter extends BaseAdapter {
        /**
         * The same list object as mTaskList, so merges done in the handler show up after
         * notifyDataSetChanged.
         */
        private ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskData;
        private LayoutInflater inflater;
        private Context context;

        public CompTaskAdapter(Context context, ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskList) {
            this.context = context;
            this.taskData = taskList;
            inflater = LayoutInflater.from(context);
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

        /**
         * Fills one row from its InfoBean: the date range, an icon and text chosen by typeid, a
         * state icon, the unread dot and the reward text with its unit.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.lorrero_compete_task_list_item, null);
                holder.taskName = (TextView) convertView.findViewById(R.id.tv_task_name);
                holder.circlePoint = (TextView) convertView.findViewById(R.id.tv_circle_point);
                holder.imgState = (ImageView) convertView.findViewById(R.id.iv_competition_state);
                holder.taskTime = (TextView) convertView.findViewById(R.id.tv_task_time);
                holder.description = (TextView) convertView.findViewById(R.id.tv_competiton_description);
                holder.rewardType = (TextView) convertView.findViewById(R.id.tv_reward_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CompeteTaskListResp.DataBean.InfoBean taskListResp = (CompeteTaskListResp.DataBean.InfoBean) getItem(position);

            // typeId chooses the icon and text. Type "3" shows the server description with no
            // icon.
            String typeId = taskListResp.getTypeid();// 1:健走 2：百科 4：监测项 5：问卷
            String taskName = taskListResp.getTaskname();
            String status = taskListResp.getStatus();// 显示红点的属性值
            String state = taskListResp.getState(); // 1：进行中 2：已完成 3：已失败
            String startTime = taskListResp.getStarttime();
            String closeTime = taskListResp.getClosetime();
            String description = taskListResp.getDescription();
            String rewardType = taskListResp.getRewardtype();
            String rewardNum = taskListResp.getRewardnum();
            String questionNum = taskListResp.getQuestionnum();

            holder.taskName.setText(taskName);

            // Walking tasks show the formatted finish time as the end date; other types show
            // closetime as it comes from the server.
            if ("1".equals(typeId)) {
                String endTime = DateStyleUtil.timedate(taskListResp.getFinishtime(), "yyyy.MM.dd");
                holder.taskTime.setText(startTime + "-" + endTime);
            } else {
                holder.taskTime.setText(startTime + "-" + closeTime);
            }

            // 根据任务类型显示图标并修改显示文字
            if ("1".equals(typeId)) {
                holder.description.setText("请在一段时间内按照要求进行连续健走");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_jianzou), null, null, null);
            } else if ("2".equals(typeId)) {
                holder.description.setText("回答问题赢取任务奖励，共" + questionNum + "道题");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_baike), null, null, null);
            } else if ("3".equals(typeId)) {
                holder.description.setText(description);
                holder.taskName.setCompoundDrawables(null, null, null, null);
            } else if ("4".equals(typeId)) { // 监测项
                String itemId = taskListResp.getItemid(); // 401:血糖 402:血压

                if ("401".equals(itemId)) {
                    holder.description.setText("请在一段时间内按照要求进行血糖监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_xuetang), null, null, null);
                } else if ("402".equals(itemId)) {
                    holder.description.setText("请在一段时间内按照要求进行血压监测");
                    holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_xueya), null, null, null);
                }
            } else if ("5".equals(typeId)) { // 问卷
                holder.description.setText("完成问卷赢取任务奖励，共" + questionNum + "道题");
                holder.taskName.setCompoundDrawables(getDrawable(R.drawable.icon_wenjuan), null, null, null);
            }

            // 根据任务类型和状态显示不同的完成图标
            if ("1".equals(typeId) || "2".equals(typeId)|| "5".equals(typeId)) {
                if ("1".equals(state)) {
                    holder.imgState.setImageResource(R.drawable.icon_compete_task_wait_complete);
                } else if ("2".equals(state)) {
                    holder.imgState.setImageResource(R.drawable.icon_compete_task_complete);
                } else if ("3".equals(state)) {
                    holder.imgState.setImageResource(R.drawable.icon_compete_task_fail);
                }
            } else if ("4".equals(typeId)) {
                if (isClosed(closeTime)) {
                    holder.imgState.setImageResource(R.drawable.icon_compete_task_finish);
                } else {
                    holder.imgState.setImageResource(R.drawable.icon_compete_task_wait_complete);
                }
            }
            // 根据status显示未读红点
            String readMard = "-1";
            if (mTaskDB != null) {
                readMard = mTaskDB.queryReadMark(taskListResp.getTaskid(),
                        mBelongid, "" + mUserid, taskListResp.getGettime());
            }
            if ("-1".equals(readMard)) { // -1是在数据库中不存在状态是否已读
                mTaskDB.saveReadMark("1", taskListResp.getTaskid(),
                        mBelongid, "" + mUserid, taskListResp.getGettime());
                readMard = status;
            }
            if ("1".equals(readMard)) { // 本条数据未读
                holder.circlePoint.setVisibility(View.VISIBLE);
            } else if ("0".equals(readMard)) { // 已读
                holder.circlePoint.setVisibility(View.GONE);
            }

            // 根据奖励类型显示奖励数值和对应单位
            if ("1".equals(rewardType)) {
                holder.rewardType.setText(rewardNum + "积分");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.icon_jifen), null, null, null);
            } else if ("2".equals(rewardType)) {
                holder.rewardType.setText(rewardNum + "km");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.icon_licheng), null, null, null);
            } else if ("3".equals(rewardType)) {
                holder.rewardType.setText(rewardNum + "贡献值");
                holder.rewardType.setCompoundDrawables(getDrawable(R.drawable.icon_gongxian), null, null, null);
            }

            return convertView;
        }

        /**
         * Sets the bounds to the drawable's minimum size, since setCompoundDrawables draws nothing
         * for a drawable without bounds.
         */
        private Drawable getDrawable(int drawableId) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        }

        /**
         * 根据当前时间判断是否已结束
         */
        private boolean isClosed(String closeTime) {
            // Parses closetime with the yyyy.MM.dd pattern and compares it with the current time
            // in seconds (milliseconds divided by 1000), so the task counts as closed once the
            // current second passes the parsed time.
            long currTime = System.currentTimeMillis();
            long endTime = DateUtils.commonChangeUnixDate("yyyy.MM.dd", closeTime);

            if (currTime / 1000 > endTime) {

                return true;
            }
            return false;
        }

        class ViewHolder {
            TextView taskName;          //挑战名称
            TextView circlePoint;       //lisgtview标题前的红点
            ImageView imgState;         //挑战状态标志
            TextView taskTime;          //挑战时间的描述
            TextView description;       //挑战的内容
            TextView rewardType;        //挑战奖励描述
        }
    }

    /**
     * Closes any dialog already held, then builds and shows a new one with the given layout; when
     * the activity is finishing nothing is built and mTaskDialog keeps the old, dismissed dialog.
     * The handler, row taps and the retry button all come through here, so each new dialog
     * replaces the last.
     */
    private void showTaskDialog(int gravity) {
        dismissTaskDialog();

        if (!isFinishing()) {
            mTaskDialog = new TaskDialog(this, R.style.BottomMenu, gravity);
            mTaskDialog.show();
        }
    }

    /**
     * Only dismisses; the field keeps the reference, which onDestroy later uses to stop the
     * pending runnable and countdown.
     */
    private void dismissTaskDialog() {
        if (mTaskDialog!= null && mTaskDialog.isShowing()) {
            mTaskDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "竞赛任务列表页");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        backPressed();
        // 处理 Activity 返回事件的一些操作，调用该 Activity 结束的方法 finish()
        super.onBackPressed();
    }

    /**
     * Hands mTaskList, with any merged pages, back through the tasklist extra with RESULT_OK and
     * finishes; both the title back arrow and the system back key go through here.
     */
    private void backPressed() {
        // 通过Intent对象返回数据给调用者
        Intent intent = new Intent();
        intent.putExtra("tasklist", mTaskList);
        // 调用Activity中的setResult()方法，并将Intent对象作为该方法的参数，进行数据的返回
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Removes a pending question-advance runnable and cancels the countdown before dropping the
     * static reference, so neither fires against this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTaskDialog!= null) {
            mHandler.removeCallbacks(mTaskDialog.runnable);
            if (mTaskDialog.timerCount != null) {
                mTaskDialog.timerCount.cancel();
            }
        }

        mTaskDialog = null;
    }

    /**
     * 任务详情与答题对话框
     */
    private class TaskDialog extends Dialog implements View.OnClickListener {
        /**
         * The gravity value picks the layout the constructor builds: bottom task details, centre
         * question screen, or the short result screen. Only the view fields of the chosen layout
         * are assigned; the others stay null.
         */
        public static final int GRAVITY_BOTTOM = 1;
        public static final int GRAVITY_CENTER = 2;
        public static final int GRAVITY_CENTER_SIMPLE = 3; // 答题完成弹窗
        // ********Dialog全局变量********//
        private View view;
        private Context context;

        // ********底部弹窗控件********//
        private TextView taskName;
        private TextView taskTime;
        private TextView deadline;
        private LinearLayout llDeadline;
        private TextView rewardNum;
        private TextView description;
        private Button startAnswer;
        private FrameLayout flCancel;

        // ********中央弹窗控件********//
        private TextView tihao; // 答题界面题号
        private TextView title; // 答题界面标题
        private ListView listView; // 答题界面选项
        private Button selected; // 答题界面多选按钮
        private TextView tvTimer;
        private TextView last; // 答题界面上一条按钮
        private TextView next; // 答题界面下一条按钮
        private TextView submit; // 答题界面提交按钮
        /**
         * Created only by startTimeCount, for a quiz in progress whose timer is not "999"; null
         * otherwise, hence the null checks before each cancel.
         */
        private TimerCount timerCount;
        /**
         * Posted 600 ms after a single choice or a multi-choice confirm; it files the current
         * selection set under the current exam id and moves to the next question. tv_next,
         * onDestroy and the questionnaire multi-choice branch of tv_last remove it so a pending
         * advance does not fire after the user has moved.
         */
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mMapRecord.put(examid, mSetRecord);
                onNext();
            }
        };

        // ********简单弹窗控件********//
        private TextView answerResult;
        private TextView cancel; // 简单弹窗"取消"按钮
        private TextView tryAgain; // 简单弹窗"再试一次"按钮
        private TextView know; // 简单弹窗"知道了"按钮
        private LinearLayout llButton;

        // ********数据********//
        private ArrayList<String> list = new ArrayList<>();
        /**
         * Answer-key letters of the current quiz question; set only by setBaike, so questionnaires
         * leave it null.
         */
        private ArrayList<String> answer;
        /**
         * The picked-letters list held by the current question bean; clicks change it in place, so
         * the bean sees the same picks.
         */
        private ArrayList<String> select;
        private CompeteTaskListBaikeResp.DataBean.QuestionBean baike;
        private QuestionnaireTaskResp.DataBean.QuestionBean wenjuan;
        private OptionsAdapter adapter;
        /**
         * Index of the question on screen; starts at -1, and the constructor's first increment
         * shows question 0.
         */
        private int timuId = -1;
        /**
         * Concatenation of all submitted letters built by processRecord; uploadRecord refuses a
         * questionnaire while it is empty.
         */
        private String allAnswer = "";
        private String examid = "";
        private int count = 0; // 能用于做相反操作，多选取消
        private boolean isNeedReset = true; // 用于设置选项文字颜色的提供依据

        /**
         * Builds one of three layouts by gravity. The centre and simple layouts read
         * mTaskListResp, so TaskDialog.setValues must have run on an earlier bottom dialog; the
         * centre layout also needs the question list stored by the handler.
         */
        public TaskDialog(Context context, int theme, int gravity) {
            super(context, theme);
            this.context = context;

            // ********底部弹窗********//
            if (gravity == GRAVITY_BOTTOM) { // 底部弹窗
                view = View.inflate(context, R.layout.dialog_competition_task_bottom, null);
                setContentView(view);

                // 设置Dialog位置
                Window window = getWindow();
                // Full-width, content-height window pinned to the bottom with the slide-in
                // animation.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.BOTTOM);// 弹出位置
                window.setWindowAnimations(R.style.BottomMenuAnim);

                // 初始化各控件和点击事件
                taskName = (TextView) view.findViewById(R.id.tv_task_name);
                flCancel = (FrameLayout) view.findViewById(R.id.fl_cancel);
                taskTime = (TextView) view.findViewById(R.id.tv_task_time);
                llDeadline = (LinearLayout) view.findViewById(R.id.ll_deadline);
                deadline = (TextView) view.findViewById(R.id.tv_deadline);
                rewardNum = (TextView) view.findViewById(R.id.tv_reward_num);
                description = (TextView) view.findViewById(R.id.tv_description);
                startAnswer = (Button) view.findViewById(R.id.btn_start_answer);
                flCancel = (FrameLayout) view.findViewById(R.id.fl_cancel);
                flCancel.setOnClickListener(this);

                // ********中央弹窗********//
            } else if (gravity == GRAVITY_CENTER) { // 中间弹窗
                view = View.inflate(context, R.layout.dialog_competition_task_center, null);
                setContentView(view);

                // 初始化控件和点击事件
                tihao = (TextView) view.findViewById(R.id.tv_tihao);
                title = (TextView) view.findViewById(R.id.title);
                selected = (Button) view.findViewById(R.id.btn_selected);
                listView = (ListView) view.findViewById(R.id.lv_options);
                flCancel = (FrameLayout) view.findViewById(R.id.fl_cancel);
                adapter = new OptionsAdapter();
                listView.setAdapter(adapter);
                listView.setFocusable(false);
                flCancel.setOnClickListener(this);

                // 初始化上一条、下一条、提交按钮
                tvTimer = (TextView) view.findViewById(R.id.tv_timer);
                last = (TextView) view.findViewById(R.id.tv_last);
                next = (TextView) view.findViewById(R.id.tv_next);
                submit = (TextView) view.findViewById(R.id.tv_submit);
                last.setOnClickListener(this);
                next.setOnClickListener(this);
                submit.setOnClickListener(this);

                selected.setOnClickListener(this);

                // 首次答题前，重置：答案集合，选择结果集合，回答结果集合
                if (answer!= null) {
                    answer.clear();
                }
                if (select!= null) {
                    select.clear();
                }
                // Clearing mMapRecord means a retry through tv_try_again starts with no recorded
                // choices from the earlier attempt.
                if (mMapRecord!= null) {
                    mMapRecord.clear();
                }
                // For a quiz still in progress each question's stored picks are emptied, so
                // options drawn on a retry show no earlier selection.
                if ("1".equals(mTaskListResp.getState()) && "2".equals(mTaskListResp.getTypeid())
                        && mTaskListBaike != null) {
                    for (CompeteTaskListBaikeResp.DataBean.QuestionBean itemSelect : mTaskListBaike) {
                        if (itemSelect.getSelect() != null) {
                            itemSelect.getSelect().clear();
                        }
                    }
                }

                /**
                 * 初始化各类型试题控件的显示
                 */
                if ("2".equals(mTaskListResp.getTypeid())) { // 百科题
                    if (mTaskListBaike != null) {
                        // timuId goes from -1 to 0, so the first question is drawn.
                        timuId++;
                        setBaike(timuId);

                        last.setVisibility(View.GONE);

                        // Every question is marked unanswered, which makes the options adapter
                        // draw plain options for a task in progress until each one is picked.
                        for (int i = 0; i < mTaskListBaike.size(); i++) {
                            CompeteTaskListBaikeResp.DataBean.QuestionBean itemBaike = mTaskListBaike.get(i);
                            itemBaike.setStatus("0"); // "0"表示未回答状态 "1"表示已回答状态
                            mTaskListBaike.set(i, itemBaike);
                        }

                        // 第一次进入答题界面的页面处理
                        if (1 == mTaskListBaike.size()) { // 初始只有一道题
                            if ("1".equals(mTaskListResp.getState())) { // "1"表示进行中
                                submit.setVisibility(View.VISIBLE);
                            } else {
                                submit.setVisibility(View.GONE);
                            }
                            next.setVisibility(View.GONE);
                        }
                        // Timer控制显示方式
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
                } else if ("5".equals(mTaskListResp.getTypeid())) { // 问卷题
                    timuId++;
                    setWenjuan(timuId);

                    last.setVisibility(View.GONE);
                    tvTimer.setVisibility(View.GONE);

                    for (int i = 0; i < mTaskListWenjuan.size(); i++) {
                        QuestionnaireTaskResp.DataBean.QuestionBean itemWenjuan = mTaskListWenjuan
                                .get(i);
                        itemWenjuan.setStatus("0"); // "0"表示未回答 "1"表示已回答
                        mTaskListWenjuan.set(i, itemWenjuan);
                    }

                    // 第一次进入答题界面的页面处理
                    if (1 == mTaskListWenjuan.size()) {
                        if ("1".equals(mTaskListResp.getState())) { // "1"表示进行中状态
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            submit.setVisibility(View.GONE);
                        }
                        next.setVisibility(View.GONE);
                    }
                }

                // ********简单弹窗********//
            } else if (gravity == GRAVITY_CENTER_SIMPLE) { // 中间弹窗简单模式
                view = View.inflate(context, R.layout.dialog_competition_task, null);
                setContentView(view);

                // 初始化回答结果显示TextView
                answerResult = (TextView) view.findViewById(R.id.tv_answer_result);
                rewardNum = (TextView) view.findViewById(R.id.tv_reward);
                llButton = (LinearLayout) view.findViewById(R.id.ll_button);
                cancel = (TextView) view.findViewById(R.id.tv_cancel);
                tryAgain = (TextView) view.findViewById(R.id.tv_try_again);
                know = (TextView) view.findViewById(R.id.tv_known);
                cancel.setOnClickListener(this);
                tryAgain.setOnClickListener(this);
                know.setOnClickListener(this);

                // 判断返回结果 返回结果因分类任务而有所不同
                if ("0".equals(mAnswerResult)) { // 失败
                    answerResult.setText("很遗憾，答题失败，任务未完成");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("1".equals(mAnswerResult)) { // 成功
                    answerResult.setText("恭喜，答题成功，完成任务");
                    rewardNum.setVisibility(View.VISIBLE);
                    if (mTaskListResp.getRewardnum() != null
                            && !"".equals(mTaskListResp.getRewardnum())) {
                        if ("1".equals(mTaskListResp.getRewardtype())) { // 奖励类型：1--积分
                            rewardNum.setText(mTaskListResp.getRewardnum() + "积分");
                        } else if ("2".equals(mTaskListResp.getRewardtype())) { // 奖励类型：2--公里数
                            rewardNum.setText(mTaskListResp.getRewardnum() + "km");
                        } else if ("3".equals(mTaskListResp.getRewardtype())) { // 奖励类型：3--贡献值
                            rewardNum.setText(mTaskListResp.getRewardnum() + "贡献值");
                        }
                    }
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);

                } else if ("2".equals(mAnswerResult)) { // 填错
                    // -1 attempts (no limit) shows no count; the retry buttons are shown below as
                    // for any other failure.
                    if (-1 == mAnswerNum){//答题机会不够
                        answerResult.setText("很遗憾，答题失败，任务未完成");
                    }else{
                        // Example: with 3 attempts the text says 2 chances remain and mAnswerNum
                        // becomes 2; the clamp keeps the shown count from going below 0.
                        int num = mAnswerNum - 1;
                        if (num < 0) num = 0;//保护机制，避免次数有负数的异常

                        final String tips = "答题失败，还有" + num + "次作答机会";
                        // Colours from index 7 to length minus 4; for a one-digit count the
                        // 13-character text gets indexes 7 and 8, the number and the character
                        // after it.
                        answerResult.setText(createColorsTextView(tips,7, 4));

                        mAnswerNum --;
                    }

                    rewardNum.setVisibility(View.GONE);
                    know.setVisibility(View.GONE);
                    llButton.setVisibility(View.VISIBLE);

                } else if ("3".equals(mAnswerResult)) { // 已完成
                    answerResult.setText("该任务已经被完成了~");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("4".equals(mAnswerResult)) { // 已失败
                    answerResult.setText("该任务已经失败了~");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else if ("yes".equals(mAnswerResult)) { // 问卷完成
                    answerResult.setText("恭喜，提交成功，完成任务");
                    rewardNum.setVisibility(View.VISIBLE);

                    if (mTaskListResp.getRewardnum() != null
                            && !"".equals(mTaskListResp.getRewardnum())) {
                        if ("1".equals(mTaskListResp.getRewardtype())) { // 奖励类型：1--积分
                            rewardNum.setText(mTaskListResp.getRewardnum() + "积分");
                        } else if ("2".equals(mTaskListResp.getRewardtype())) { // 奖励类型：2--公里数
                            rewardNum.setText(mTaskListResp.getRewardnum() + "km");
                        } else if ("3".equals(mTaskListResp.getRewardtype())) { // 奖励类型：3--贡献值
                            rewardNum.setText(mTaskListResp.getRewardnum() + "贡献值");
                        }
                    }
                    llButton.setVisibility(View.GONE);
                    know.setVisibility(View.VISIBLE);

                } else if ("no".equals(mAnswerResult)) { // 问卷提交失败
                    answerResult.setText("很遗憾，提交失败，任务未完成");
                    know.setVisibility(View.VISIBLE);
                    rewardNum.setVisibility(View.GONE);
                    llButton.setVisibility(View.GONE);
                } else {
                    // Any other result, including the "-1" default, closes the dialog.
                    dismiss(); // 其余情况直接关闭弹窗
                }
            }
            // Applies to all three layouts, so a stray tap never closes the question screen
            // mid-answer.
            setCanceledOnTouchOutside(false); // 设置点击弹窗外不关闭弹窗
        }

        /**
         * An empty or missing timer becomes "120", giving a 120000 ms countdown ticking every 1000
         * ms; a non-numeric value makes Long.valueOf throw NumberFormatException.
         */
        private void startTimeCount() {
            if (mTimer == null || "".equals(mTimer)) {
                mTimer = "120";
            }
            timerCount = new TimerCount(Long.valueOf(mTimer) * 1000, 1000);
            timerCount.start();
        }

        /**
         * Cancels the countdown when the dialog stops, so auto-submit does not fire after the
         * dialog has been closed.
         */
        @Override
        protected void onStop() {
            super.onStop();
            if (timerCount != null) {
                timerCount.cancel();
            }
        }

        /**
         * Counts the shown seconds in its own field, starting at mTimer and dropping one per tick,
         * and submits through uploadRecord when time runs out. With mTimer "120" the first tick
         * shows 120 and each later tick one less.
         */
        private class TimerCount extends CountDownTimer {
            int i = Integer.valueOf(mTimer);

            public TimerCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The coloured span runs from 0 to length minus 5, so for a three-digit count it
                // covers the digits and the character after them.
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
         * Colours the range from index from up to length minus last in the blue used elsewhere for
         * selections; callers pick offsets that fit their fixed text.
         */
        private SpannableStringBuilder createColorsTextView(String text, int from, int last) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#12B8F6")),
                    from, ssb.length() - last,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }

        /**
         * 设置各种值并刷新适配器
         */
        public void setValues(CompeteTaskListResp.DataBean.InfoBean taskListResp) {
            // Fills the bottom dialog from a list row and stores the row in mTaskListResp, which
            // later dialogs and requests read; it must run on a dialog built with GRAVITY_BOTTOM,
            // whose views it uses.
            String descrip = taskListResp.getDescription();
            String startTime = taskListResp.getStarttime();
            String closeTime = taskListResp.getClosetime();
            // 日期格式转换
            startTime = startTime.substring(2, startTime.length());
            closeTime = closeTime.substring(2, closeTime.length());
            String typeid = taskListResp.getTypeid();

            if ("1".equals(typeid)) { // 健走任务时间格式
                String endTime = DateStyleUtil.timedate(
                        taskListResp.getFinishtime(), "yy.MM.dd");
                taskTime.setText(startTime + "-" + endTime);
            } else {
                taskTime.setText(startTime + "-" + closeTime);
            }

            taskName.setText(taskListResp.getTaskname());

            // 根据奖励类型显示不同的奖励单位
            if ("1".equals(taskListResp.getRewardtype())) {       //积分
                rewardNum.setText(taskListResp.getRewardnum() + "积分");
            } else if ("2".equals(taskListResp.getRewardtype())) {//公里
                rewardNum.setText(taskListResp.getRewardnum() + "km");
            } else if ("3".equals(taskListResp.getRewardtype())) {//贡献值
                rewardNum.setText(taskListResp.getRewardnum() + "贡献值");
            }

            // 服务端文字中的换行符为“\\n”，替换为真正的换行
            description.setText(descrip.replace("\\n", "\n"));

            String typeId = taskListResp.getTypeid();
            // Quiz and questionnaire tasks show an answer button instead of a deadline, labelled
            // by whether the task is still in progress; walking and monitoring tasks show the
            // upload deadline and hide the button.
            if ("2".equals(typeId) || "5".equals(typeId)) {
                llDeadline.setVisibility(View.GONE);
                startAnswer.setOnClickListener(this);

                if ("1".equals(taskListResp.getState())) { // 进行中1 2完成3失败
                    startAnswer.setText("开始答题");
                } else if ("2".equals(typeId)) {
                    startAnswer.setText("查看答案"); // 百科题
                } else {
                    startAnswer.setText("查看问卷"); // 问卷题
                }
            } else if ("1".equals(typeId)) {
                deadline.setText("上传截止时间为" + closeTime);
                startAnswer.setVisibility(View.GONE); // 单独隐藏start_answer
            } else if ("4".equals(typeId)) {
                deadline.setText("上传截止时间为" + closeTime);
                startAnswer.setVisibility(View.GONE); // 单独隐藏start_answer
            }
            mTaskListResp = taskListResp;
        }

        /**
         * One listener serves all three layouts; a case fires only for views that exist in the
         * layout this dialog built.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:// 任务答题失败弹窗控件
                    dismiss();
                    break;
                // Replaces this result dialog with a fresh centre dialog that reuses the questions
                // already stored; they are not fetched again.
                case R.id.tv_try_again:
                    showTaskDialog(GRAVITY_CENTER);
                    break;
                case R.id.tv_known:
                    dismiss();
                    break;
                // The close button exists in the bottom and centre layouts; stopping the countdown
                // first keeps a closed quiz from being auto-submitted.
                case R.id.fl_cancel:
                    if (timerCount != null) {
                        timerCount.cancel();
                    }
                    dismiss();
                    break;
                // This loadData is TaskDialog's own, which fetches the questions; the centre
                // dialog then comes from the handler reply, so the bottom dialog can be dismissed
                // at once.
                case R.id.btn_start_answer:
                    loadData();
                    dismiss();
                    break;
                // Confirms a quiz multi-choice: stores the picks on the question, marks it
                // answered, greys and disables the button, and redraws with reset colours so the
                // adapter shows the reveal; the runnable then files the set and advances after 600
                // ms.
                case R.id.btn_selected: // 百科多选确认后前往下一题
                    if ("2".equals(mTaskListResp.getTypeid())
                            && "2".equals(baike.getType())) {
                        baike.setSelect(select);
                        baike.setStatus("1");
                        mTaskListBaike.set(timuId, baike);

                        isNeedReset = true;
                        selected.setBackgroundResource(R.drawable.tv_corner_gray_bg);
                        selected.setEnabled(false);
                        count = 0;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        mHandler.postDelayed(runnable, 600);
                    }
                    break;
                // For a questionnaire multi-choice the current picks are saved on the question and
                // in the record map before leaving it; otherwise pending quiz multi-choice picks
                // are dropped and the confirm button reset.
                case R.id.tv_last:
                    isNeedReset = true;

                    if ("5".equals(mTaskListResp.getTypeid())
                            && "2".equals(wenjuan.getType())) {// 多选
                        mHandler.removeCallbacks(runnable);// 取消待执行的跳题
                        mMapRecord.put(examid, mSetRecord);// 保存本题选择结果
                        wenjuan.setAnswer(mSetRecord); // 保存本次结果
                        wenjuan.setSelect(select);
                        wenjuan.setStatus("1");
                        mTaskListWenjuan.set(timuId, wenjuan);

                        isNeedReset = true;
                        if (adapter!= null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else { // 单选跳转不做结果存储
                        if (count > 0) {// 多选提交按钮
                            select.clear();
                            selected.setBackgroundResource(R.drawable.tv_corner_gray_bg);
                            selected.setEnabled(false);
                            count = 0;
                        }
                    }

                    onLast();
                    break;
                // Same saving rule as tv_last, except that a single-choice pick already made
                // (count 0 and a non-empty set) is filed too, since cancelling the runnable would
                // otherwise skip the step that files it.
                case R.id.tv_next:
                    isNeedReset = true;

                    if ("5".equals(mTaskListResp.getTypeid())
                            && "2".equals(wenjuan.getType())) {// 多选
                        mHandler.removeCallbacks(runnable);// 取消待执行的跳题
                        mMapRecord.put(examid, mSetRecord);// 保存本题选择结果
                        wenjuan.setAnswer(mSetRecord); // 保存本次结果
                        wenjuan.setSelect(select);
                        wenjuan.setStatus("1");
                        mTaskListWenjuan.set(timuId, wenjuan);

                        isNeedReset = true;
                        if (adapter!= null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else { // 单选跳转时保存已确定的选择结果
                        mHandler.removeCallbacks(runnable);// 取消待执行的跳题
                        if (count == 0 && mSetRecord != null && !mSetRecord.isEmpty()) {
                            mMapRecord.put(examid, mSetRecord);// 保存本题选择结果
                        }
                        if (count > 0) {// 多选提交按钮
                            select.clear();
                            selected.setBackgroundResource(R.drawable.tv_corner_gray_bg);
                            selected.setEnabled(false);
                            count = 0;
                        }
                    }

                    onNext();
                    break;
                // The timer is stopped so it cannot submit a second time; a questionnaire
                // multi-choice on screen is filed first because otherwise only next, last or the
                // runnable file it.
                case R.id.tv_submit: // 提交前停止倒计时
                    if (timerCount != null) {
                        timerCount.cancel();
                    }
                    if ("5".equals(mTaskListResp.getTypeid())
                            && "2".equals(wenjuan.getType())) {// 多选
                        mMapRecord.put(examid, mSetRecord);// 保存本题选择结果
                    }
                    uploadRecord();
                    break;
            }
        }

        /**
         * 前一条答案内容
         */
        private void onLast() {
            // Steps back one question. From index 0 the index drops to -1 and is clamped back to 0
            // without redrawing, so nothing changes; otherwise the earlier question is drawn, next
            // is shown, submit is hidden before the last question and last is hidden at the first.
            timuId--;
            if (timuId <= -1) {
                timuId = 0;
            } else if ("2".equals(mTaskListResp.getTypeid())) {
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
         * 后一条答案内容
         */
        private void onNext() {
            // Advances only while a later question exists, so on the last question it does
            // nothing; reaching the last question hides next and shows submit only for a task in
            // progress. Example with 3 questions: from index 1 it moves to 2, which is size minus
            // 1, so next disappears.
            if ("2".equals(mTaskListResp.getTypeid())) {
                if ((mTaskListBaike != null)
                        && (timuId < mTaskListBaike.size() - 1)) {
                    timuId++;
                    setBaike(timuId);
                    last.setVisibility(View.VISIBLE);

                    if (timuId >= mTaskListBaike.size() - 1) {
                        if ("1".equals(mTaskListResp.getState())) {
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            submit.setVisibility(View.GONE);
                        }
                        next.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(mTaskListResp.getTypeid())) {
                if (timuId < mTaskListWenjuan.size() - 1) {
                    timuId++;
                    setWenjuan(timuId);
                    last.setVisibility(View.VISIBLE);

                    if (timuId >= mTaskListWenjuan.size() - 1) {
                        if ("1".equals(mTaskListResp.getState())) {
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            submit.setVisibility(View.GONE);
                        }
                        next.setVisibility(View.GONE);
                    }
                }
            }
        }



        /**
         * 从网络获取百科题或问卷题
         */
        private void loadData() {
            // Requests the questions of mTaskListResp; typeid "2" sends Task 112 and "5" Task 117,
            // each handled by the matching handler case. The start button that calls this is wired
            // in setValues only for those two types.
            Map<String, Object> map = initMap();
            map.put("userid", mUserid);
            map.put("taskid", mTaskListResp.getTaskid());
            map.put("gettime",
                    mTaskListResp.getGettime());

            Task task = null;

            if ("2".equals(mTaskListResp.getTypeid())) { // 百科
                task = new Task(112, map);
            } else if ("5".equals(mTaskListResp.getTypeid())) { // 问卷
                task = new Task(117, map);
            }

            new HttpApi(CompeteTaskActivity.this, mHandler, task).start();
        }

        /**
         * 获取百科题数据中title、答案、所有选项值
         */
        private void setBaike(int index) {
            // Draws the quiz question at index and resets per-question state: a new TreeSet for
            // the selection record, the question's answer and select lists, and the option texts.
            // Single choice hides the confirm button; multi-choice shows it disabled only while
            // the task is in progress and marks the title with the multi-select icon.
            baike = mTaskListBaike.get(index);
            tihao.setText("第" + (index + 1) + "题");

            examid = baike.getExamid();
            mSetRecord = new TreeSet<>(); // 每次创建并保存选择结果

            // 判断试题类型和答题状态（单选或多选）
            if ("1".equals(baike.getType())) { // 百科单选，type=1

                selected.setVisibility(View.GONE);
                title.setText(baike.getTitle());
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            } else if ("2".equals(baike.getType())) { // 百科多选，type=2

                if ("1".equals(mTaskListResp.getState())) { // 判断任务状态
                    selected.setVisibility(View.VISIBLE);
                    selected.setEnabled(false);
                } else {
                    selected.setVisibility(View.GONE);
                }
                title.setText(createTextWithDrawable(baike.getTitle(),
                        R.drawable.icon_mutil_select));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }

            answer = baike.getAnswer(); // 答案列表
            select = baike.getSelect(); // 多选选择结果列表
            list.clear(); // 不要使用new替换，这样ListAdapter不会刷新

            // Options are added in order a to d and skipped when null, so a three-option question
            // shows A to C.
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
                adapter.notifyDataSetChanged();// 刷新
            }
        }

        /**
         * 获取问卷题数据中title 没有答案、所有选项值
         */
        private void setWenjuan(int index) {
            // Draws the questionnaire question at index using the question's own number, options
            // and stored picks; unlike setBaike it reuses the question's saved answer set, so
            // picks made before coming back are still in mSetRecord. The confirm button stays
            // hidden for both single and multi choice.
            wenjuan = mTaskListWenjuan.get(index);

            // 题号取自问卷题自身数据
            tihao.setText("第" + wenjuan.getTihao() + "题");
            examid = wenjuan.getExamid();

            // 设置问卷题目标题、类型
            if ("1".equals(wenjuan.getType())) { // 问卷单选，type=1

                selected.setVisibility(View.GONE);
                title.setText(wenjuan.getTitle());
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            } else if ("2".equals(wenjuan.getType())) { // 问卷多选，type=2

                this.selected.setVisibility(View.GONE);
                title.setText(createTextWithDrawable(wenjuan.getTitle(),
                        R.drawable.icon_mutil_select));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }

            select = wenjuan.getSelect(); // 多选回选结果列表
            mSetRecord = wenjuan.getAnswer(); // 多选回选结果地集合

            list.clear(); // 不要使用new替换，这样ListAdapter不会刷新
            // getOptions supplies all option texts at once, in display order.
            list.addAll(wenjuan.getOptions());

            if (adapter!= null) {
                adapter.notifyDataSetChanged();// 刷新
            }
        }

        /**
         * 创建带图片的问题标题
         */
        private CharSequence createTextWithDrawable(String text, int resId) {
            // Appends three spaces and places the image over the last one, leaving two spaces as
            // the gap; a title "Q" becomes 4 characters with the image covering index 3.
            Drawable d = getResources().getDrawable(resId);// 获取资源
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());// //这里设置图片的大小

            ImageSpan imgSpan = new ImageSpan(d);
            SpannableString ss = new SpannableString(text + "   ");// 在文本后面添加空格,为了与图片之间显示间距

            ss.setSpan(imgSpan, ss.length() - 1, ss.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 在文本末尾显示图片
            return ss.subSequence(0, ss.length());
        }

        /**
         * 用户选择结果提交前对data进行预处理，再交给接口处理
         */
        private void uploadRecord() {
            // Builds the answer map first because processRecord also fills allAnswer, which the
            // check reads. A questionnaire with no letters stays open with a toast; otherwise the
            // dialog closes and the answers are sent.
            Map<String, String> record = processRecord();

            // 用户提交问卷前校验,必须要有一道题回答
            if ("5".equals(mTaskListResp.getTypeid()) && "".equals(allAnswer)) {
                ToastUtil.showToastCentre(CompeteTaskActivity.this, "请至少回答一道题");
            } else {
                dismissTaskDialog();
                uploadRecord(record);
            }
        }

        /**
         * 将各题的选择结果拼接为字符串，以题目id为key
         */
        private Map<String, String> processRecord() {
            // Joins each exam id's letters into one string in the set's iteration order;
            // mSetRecord is a TreeSet, so picks C then A become "AC". allAnswer receives the same
            // letters appended across all questions.
            Map<String, String> map = new HashMap<>();

            for (Map.Entry<String, Set<String>> entry : mMapRecord.entrySet()) {
                String key = entry.getKey();
                Set<String> value = entry.getValue();
                StringBuilder sb = new StringBuilder();

                for (String s : value) {
                    sb.append(s);
                    allAnswer += s;
                }
                map.put(key, sb.toString());
            }
            return map;
        }

        /**
         * 提交百科题回答或问卷题回答
         */
        private void uploadRecord(Map<String, String> record) {
            // 将map集合添加到record的集合中
            ArrayList<Map<String, String>> list = new ArrayList<>();
            // The answer map is wrapped in a one-element list under "choice"; typeid "2" sends
            // Task 113 and "5" Task 119, both handled by the shared submit case of mHandler.
            list.add(record);

            Map<String, Object> map = new HashMap<>();
            map.put("userid", mUserid);
            map.put("taskid", mTaskListResp.getTaskid());
            map.put("gettime", mTaskListResp.getGettime());
            map.put("choice", list);

            // 获取Task接口
            Task task = null;

            if ("2".equals(mTaskListResp.getTypeid())) { // 百科
                task = new Task(113, map);
            } else if ("5".equals(mTaskListResp.getTypeid())) { // 问卷
                task = new Task(119, map);
            }

            new HttpApi(context, mHandler, task).start();
        }

        /**
         * 适配器
         */
        private class OptionsAdapter extends BaseAdapter {
            /**
             * Reads the dialog's list field directly, which is why setBaike and setWenjuan clear
             * and refill that same list.
             */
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
            public View getView(int position, View convertView, ViewGroup parent) {
                Holder holder;

                if (convertView == null) {
                    holder = new Holder();
                    convertView = View.inflate(context, R.layout.item_competition_task_center, null);

                    holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
                    holder.option = (TextView) convertView.findViewById(R.id.tv_option);
                    holder.content = (TextView) convertView.findViewById(R.id.tv_content);

                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                // Letter from position: char code 65 is A, so position 0 gives A and 3 gives D;
                // the click listener derives the same letter, matching the letters held in answer
                // and select.
                final String option = "" + (char) (position + 65);
                final String content = getItem(position).toString();

                holder.option.setText(option + ". ");
                holder.content.setText(content);

                // 重置选项文字颜色
                if (isNeedReset) {
                    holder.option.setTextColor(Color.parseColor("#999999"));
                    holder.content.setTextColor(Color.parseColor("#999999"));
                }
                convertView.setEnabled(true);

                // A quiz option is revealed once the task is no longer in progress or this
                // question is answered, and the row is then disabled.
                if ("2".equals(mTaskListResp.getTypeid())) { // 百科题处理方式
                    if (!"1".equals(mTaskListResp.getState())
                            || "1".equals(baike.getStatus())) { // 非进行中或本题已回答
                        if ("1".equals(baike.getType())) { // 单选
                            // For group 9959 only the outcome of the pick is shown: if the whole
                            // selection equals the answer key the correct options turn green,
                            // otherwise only the picked options turn red. Elsewhere single choice
                            // marks the pick red and then the answer green, so a correct pick ends
                            // green.
                            if ("9959".equals(mBelongid)) { //知识竞赛展示机制，只展示选择的结果以及判断，不显示正确答案
                                if (isMutiDoRight()) {
                                    if (isRightAnswer(option)) {
                                        setValues(holder, content, true);
                                    }
                                } else { //答错了，只把选中的答案显示为错
                                    if (isWrongAnswer(option)) {
                                        setValues(holder, content, false);
                                    }
                                }

                            } else {//非知识竞赛的挑战，显示正确答案与选中的错误答案
                                if (isWrongAnswer(option)) {
                                    setValues(holder, content, false);
                                }
                                if (isRightAnswer(option)) {
                                    setValues(holder, content, true);
                                }

                            }

                        } else if ("2".equals(baike.getType())) { // 多选
                            if ("9959".equals(mBelongid)) { //知识竞赛展示机制，只展示选择的结果以及判断，不显示正确答案
                                if (isMutiDoRight()) {
                                    if (isRightAnswer(option)) {
                                        setValues(holder, content, true);
                                    }
                                } else { //答错了，只把选中的答案显示为错
                                    if (isWrongAnswer(option)) {
                                        setValues(holder, content, false);
                                    }
                                }

                            } else {//非竞赛的挑战，正确答案显示为对
                                // Outside group 9959 a multi-choice reveal marks every option:
                                // answer-key options green, all others red, whether picked or not.
                                if (isRightAnswer(option)) {
                                    setValues(holder, content, true);
                                } else { //其余选项显示为错
                                    setValues(holder, content, false);
                                }
                            }
                        }
                        convertView.setEnabled(false); // 弱化灰色背景
                    }
                } else if ("5".equals(mTaskListResp.getTypeid())) { // 问卷题处理方式

                        // Questionnaires have no key, so picked options turn blue when the task is
                        // closed or the question answered; a closed task also disables the row.
                        if (!"1".equals(mTaskListResp.getState())) { // 任务非进行中时
                            if (isWrongAnswer(option)) {
                                holder.option.setTextColor(Color
                                        .parseColor("#12B8F6"));
                                holder.content.setTextColor(Color
                                        .parseColor("#12B8F6"));
                            }
                            convertView.setEnabled(false); // 弱化灰色背景
                        }

                    if("1".equals(wenjuan.getStatus())){//已回答
                        if (isWrongAnswer(option)) {
                            holder.option.setTextColor(Color
                                    .parseColor("#12B8F6"));
                            holder.content.setTextColor(Color
                                    .parseColor("#12B8F6"));
                        }
                    }
                }

                setClickListener(holder, position);

                return convertView;
            }

            /**
             * 根据正确答案与选择结果展示字体颜色,是判断
             */
            private void setValues(Holder holder, String content, boolean foodAns) {
                // Green with a tick image for a correct option, red with a cross image otherwise;
                // the content text is replaced by the image-suffixed version.
                if (foodAns){
                    holder.option.setTextColor(Color.parseColor("#29BB00")); //TODO 还未抽离出静态常量
                    holder.content.setText(createTextWithDrawable(content, R.drawable.icon_right));
                    holder.content.setTextColor(Color.parseColor("#29BB00"));

                }else{
                    holder.option.setTextColor(Color.parseColor("#FD705E"));
                    holder.content.setText(createTextWithDrawable(content, R.drawable.icon_wrong));
                    holder.content.setTextColor(Color.parseColor("#FD705E"));
                }
            }

            /**
             * Each redraw sets a new listener bound to this row's position, so a recycled row
             * reports its current option letter.
             */
            private void setClickListener(Holder holder, final int position) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String selectOption = "" + (char) (position + 65);

                        if ("2".equals(mTaskListResp.getTypeid())) { // 百科
                            // Single choice: the pick replaces select and mSetRecord, the question
                            // is marked answered and redrawn to show its reveal, then the runnable
                            // advances after 600 ms.
                            if ("1".equals(baike.getType())) { // 百科单选，保存后进入下一题

                                select.clear();// 清空select 否则后面只会添加
                                select.add(selectOption);

                                mSetRecord.clear();
                                mSetRecord.add(selectOption);
                                baike.setSelect(select);

                                // 修改本题的状态
                                baike.setStatus("1");
                                mTaskListBaike.set(timuId, baike);

                                if (adapter!= null) {
                                    adapter.notifyDataSetChanged();
                                }

                                // 选择后下一条
                                mHandler.postDelayed(runnable, 600); // 选择后延迟进入下一题

                            } else if ("2".equals(baike.getType())) { // 多选时，“确定”button可见
                                // Multi choice keeps its state in the row colours: grey means
                                // unpicked. Each tap flips the colour and adds or removes the
                                // letter in both mSetRecord and select, and count tracks picks so
                                // the confirm button is enabled only while at least one option is
                                // picked.
                                isNeedReset = false;
                                int defaultColor = Color.parseColor("#999999");
                                int currColor = holder.content.getCurrentTextColor();

                                if (defaultColor == currColor) { // 未选中
                                    count++;
                                    holder.option.setTextColor(Color.parseColor("#12B8F6"));
                                    holder.content.setTextColor(Color.parseColor("#12B8F6"));

                                    mSetRecord.add(selectOption);
                                    select.add(selectOption);
                                } else {// 选中的
                                    count--;
                                    holder.option.setTextColor(defaultColor);
                                    holder.content.setTextColor(defaultColor);

                                    mSetRecord.remove(selectOption);
                                    select.remove(selectOption);
                                }

                                if (count > 0) {// 多选提交按钮
                                    selected.setBackgroundColor(Color.parseColor("#12B8F6"));
                                    selected.setBackgroundResource(R.drawable.tv_corner_blue_bg);
                                    selected.setEnabled(true);
                                } else {
                                    selected.setBackgroundResource(R.drawable.tv_corner_gray_bg);
                                    selected.setEnabled(false);
                                }
                            }
                        } else if ("5".equals(mTaskListResp.getTypeid())) { // 问卷
                            // Questionnaire single choice also stores the set on the question as
                            // its answer, so setWenjuan restores it on return, then advances like
                            // the quiz.
                            if ("1".equals(wenjuan.getType())) { // 问卷单选
                                select.clear();
                                select.add(selectOption);

                                mSetRecord.clear();
                                mSetRecord.add(selectOption);
                                wenjuan.setAnswer(mSetRecord);

                                // 保存用户的所有选择
                                wenjuan.setSelect(select);
                                // 修改本题答题状态为"1"
                                wenjuan.setStatus("1");
                                mTaskListWenjuan.set(timuId, wenjuan);

                                if (adapter!= null) {
                                    adapter.notifyDataSetChanged();
                                }

                                // 选择后下一条
                                mHandler.postDelayed(runnable, 600);
                            } else if ("2".equals(wenjuan.getType())) { // 问卷多选
                                // Questionnaire multi choice has no confirm button and does not
                                // touch count; picks are filed when the user taps next, last or
                                // submit.
                                isNeedReset = false;
                                int defaultColor = Color.parseColor("#999999");
                                int currColor = holder.content.getCurrentTextColor();

                                if (defaultColor == currColor) {// 未选中
                                    holder.option.setTextColor(Color.parseColor("#12B8F6"));
                                    holder.content.setTextColor(Color.parseColor("#12B8F6"));

                                    mSetRecord.add(selectOption);
                                    select.add(selectOption);
                                } else {
                                    // 选中的
                                    holder.option.setTextColor(defaultColor);
                                    holder.content.setTextColor(defaultColor);

                                    mSetRecord.remove(selectOption);
                                    select.remove(selectOption);
                                }
                            }
                        }
                    }
                });
            }

            /**
             * 判断answer中是否有选项的值
             */
            private boolean isRightAnswer(String option) {
                // True when option is one of the current question's answer-key letters; false for
                // a null or empty key.
                if ((answer!= null) && (answer.size() > 0)) {
                    for (int i = 0; i < answer.size(); i++) {
                        String item = answer.get(i);
                        if (item.equals(option)) { // 本选项是正确答案
                            return true;
                        }
                    }
                }
                return false;
            }
            /**
             * 判断选项是否被选中
             */
            private boolean isWrongAnswer(String option) {
                // True when option is among the picked letters, right or wrong; the quiz reveal
                // and the questionnaire blue marking both use it this way.
                if ((select!= null) && (select.size() > 0)
                        && (option != null) && !"".equals(option)) { // select结果返回0、""需要加以判断
                    for (int i = 0; i < select.size(); i++) {
                        String item = select.get(i);
                        if (item.equals(option)) { // 本选项选中
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * 判断多选答的是否正确
             */
            private boolean isMutiDoRight() {
                // True only when the picks and the answer key have the same size and the same
                // letters; the locals are the same list objects, so select and answer are left
                // sorted. Picks [C, A] against key [A, C] both sort to [A, C] and return true; an
                // empty pick returns false.
                final ArrayList<String> tmpSelect = select;
                final ArrayList<String> tmpAnswer = answer;

                if (tmpSelect != null && tmpSelect.size() > 0) { // select结果返回0、""需要加以判断
                    if (tmpAnswer != null && tmpAnswer.size() > 0) {
                        if (tmpSelect.size() == tmpAnswer.size()) {
                                Collections.sort(tmpSelect);
                                Collections.sort(tmpAnswer);
                                int i = 0;
                                while(i < tmpSelect.size()){
                                    if (!tmpSelect.get(i).equals(tmpAnswer.get(i))){
                                        return false;
                                    }
                                    i++;
                                }
                                return true;
                        }else return false;
                    }
                }
                return false;
            }


            /**
             * 选项视图缓存
             */
            class Holder {
                /**
                 * Row views kept in the view tag so recycled rows skip findViewById.
                 */
                LinearLayout llItem;
                TextView option;
                TextView content;
            }
        }
    }

}
