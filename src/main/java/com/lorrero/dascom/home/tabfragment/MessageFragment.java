/*
 * Shows the home "message" tab: it loads each kind of stored message (notices, friend requests,
 * invitations, weibo items and an unfinished-questionnaire entry) into one list of WBMessage
 * items, sorts it and binds it to a LorreroAdapter. A reload happens through refresh(), which is
 * reached from pull-down, from three broadcast receivers and from the adapter's notification
 * listener. Each reload first queues network tasks that update the unfinished-questionnaire count
 * in preferences and the friend list, then rebuilds superMessages from the local databases. The
 * total unread count is posted on EventBus as a string. onCreateView must run
 * initPulltoRefreshView first, because it sets mContext and viewChild, which the later init steps
 * use.
 */
package com.lorrero.dascom.home.tabfragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.db.RecommendFriendDB;
import com.lorrero.dascom.db.WeiboListdb;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.home.entity.SuperMessage;
import com.lorrero.dascom.home.entity.WBMessage;
import com.lorrero.dascom.module_health.getui.receiver.PushDemoReceiver;
import com.lorrero.dascom.home.listener.OnNotificationListener;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.logic.GetNewMessageThread;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.BLEUploadActivity;
import com.lorrero.dascom.module_uploads.activity.OtgPedometerUploadActivity;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.NoScrollListview;
import com.lorrero.dascom.view.lorrero.LorreroAdapter;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【类名】 MessageFragment.java
 * 【功能说明】 消息页面fragment
 * 【使用说明】 主要显示消息列表中的信息
 */
public class MessageFragment extends RootFragment implements ILorreroActivity {
    /**
     * Kept as a public static; no code in this class assigns it.
     */
    public static MessageFragment messageFragment;
    public static final String YAO = "yaoo";
    private Activity mContext;
    private LorreroAdapter mAdapter;
    private NoScrollListview mListView;
    private ArrayList<SuperMessage> superMessages = new ArrayList<SuperMessage>();
    private InfoShowDB infoshowdb;

    private SharedPreferences sharep;
    private boolean issound;
    private SoundPool sp;
    private int music;
    private DisplayMetrics dm;
    private int friendid;
    private int mScreenWidth;
    private int mScreenHeight;
    private TextView partNoMessage;
    private boolean isregister;
    private boolean loading = false;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private boolean isClickable = true;
    private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> mTempData = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> jkwjData = new ArrayList<Map<String, Object>>();
    private SharedPreferences sharedPreferencesUser;
    private OnNotificationListener listener;
    private Messagedb mdb;
    private int userid;
    private View view;
    private View viewChild;
    private WeiboListdb weibodb;
    //未完成调查问卷
    private String unfinishedNum;
    /**
     * Receives the reply of the HTTP task started by getUnfinishedNum, which uses the same code
     * 72. Only arg1 120 is acted on: the string reply is stored as login/unfinishedNum, which
     * LoadData and countUnread read later. The reply arrives asynchronously on the main thread, so
     * the LoadData run by the same refresh still sees the value stored by an earlier reply.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 72:
                    if (msg.arg1 != -1) {
                        switch (msg.arg1) {
                            case 120:
                                String unfinishedNum = (String) msg.obj;
                                PreferenceHelper.put(mContext, "login", "unfinishedNum", unfinishedNum);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Used only as a main-thread timer by refreshWBMessage; it handles no messages itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d(YAO, "MessageFragment---onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(YAO, "MessageFragment---onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(YAO, "MessageFragment---onCreateView");
        view = inflater.inflate(R.layout.fragment_message, container, false);
        initPulltoRefreshView();
        initView();
        initData();
        // The questionnaire receiver is registered here, once per created view, and unregistered
        // in onDestroy.
        IntentFilter ifsuccess = new IntentFilter("successQuestion.Update");
        mContext.registerReceiver(questionBR, ifsuccess);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(YAO, "MessageFragment---onActivityCreated");
        userid = PreferenceHelper.get(mContext, "login",
                "userid", 0);
        // 获取调查问卷未完成条目数
        getUnfinishedNum();
        // When the saved state carries isConflict=true, the user id and questionnaire request are
        // still set up, but the list is not loaded or bound.
        if (savedInstanceState != null
                && savedInstanceState.getBoolean("isConflict", false))
            return;
        // 排序 消息数据
        LoadData();
        // The adapter is created only when at least one message exists; otherwise the "no message"
        // text stays visible and refresh() creates the adapter later.
        if (superMessages != null) {
            partNoMessage.setVisibility(View.GONE);
            bubbleSortAllMessage();
            if (superMessages.size() > 0) {
                mAdapter = new LorreroAdapter(mContext, listener, superMessages, userid);
                mListView.setAdapter(mAdapter);
            } else {
                partNoMessage.setVisibility(View.VISIBLE);
            }
        } else {
            partNoMessage.setVisibility(View.VISIBLE);
        }
        registerForContextMenu(mListView);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(YAO, "MessageFragment---onStart");
        // A push arrival sets this static flag; the fragment starts one pull refresh and clears
        // the flag, so the refresh happens once per push.
        if (PushDemoReceiver.fromGeTuiPush) {
            mPullScrollView.doPullRefreshing(true, 0);
            PushDemoReceiver.fromGeTuiPush = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "消息界面");
        Log.d(YAO, "MessageFragment---onResume");
        // These Config flags are one-shot requests: all three OTG flags are cleared before any
        // upload screen opens, and the OTG screen takes priority over the BLE one, so at most one
        // screen starts per resume.
        if (Config.isNeedBindJBQ || Config.isNeedBindPW || Config.isNeedBindSW) {
            Config.isNeedBindJBQ = false;
            Config.isNeedBindPW = false;
            Config.isNeedBindSW = false;
            Intent intent;
            intent = new Intent(mContext, OtgPedometerUploadActivity.class);
            startActivity(intent);
        } else if (Config.isNeedBindBleJBQ) {
            Config.isNeedBindBleJBQ = false;
            Intent intent;
            intent = new Intent(mContext, BLEUploadActivity.class);
            startActivity(intent);
        }
        // Re-read on each resume so a change to the voice setting made elsewhere takes effect.
        issound = sharep.getBoolean("voice", true);
        isClickable = true;
        // isregister keeps broad from being registered twice across repeated resumes; onDestroy
        // checks it before unregistering.
        if (!isregister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.lorrero.updatemessage");
            mContext.registerReceiver(broad, filter);
            isregister = true;
        }
    }

    private void initPulltoRefreshView() {
        mContext = getActivity();
        partNoMessage = (TextView) view.findViewById(R.id.id_tv_nomessage);
        mPullScrollView = (PullToRefreshScrollView) view
                .findViewById(R.id.pullRefreshView);
        mPullScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // 下拉加载
                        if (!loading) {
                            // loading blocks overlapping pull refreshes until mNewMessageReceiver
                            // clears it when a new-message broadcast arrives. That receiver also
                            // ends the pull animation.
                            loading = true;
                            refreshWBMessage();
                            MessageFragment.this.refresh();

                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                    }
                });
        // The scrollable body is inflated separately and added to the pull-to-refresh ScrollView,
        // so the list is looked up from viewChild, not from view.
        mScrollView = mPullScrollView.getRefreshableView();
        // 设置垂直滚动条是否可用
        mScrollView.setVerticalScrollBarEnabled(false);
        // 设置垂直边的阴影
        mScrollView.setVerticalFadingEdgeEnabled(false);// 设置垂直边的阴影
        // 设置水平边的阴影
        mScrollView.setHorizontalFadingEdgeEnabled(false);// 设置水平边的阴影
        viewChild = LayoutInflater.from(mContext).inflate(
                R.layout.message_body_layout, null);
        mScrollView.addView(viewChild);
        // A pull-down refresh is requested as soon as the body is attached, so the tab starts in
        // its refreshing state.
        mPullScrollView.doPullRefreshing(true, 0);
    }

    private void initView() {
        sharep = mContext.getSharedPreferences("voice.pre", Context.MODE_PRIVATE);
        sharedPreferencesUser = mContext.getSharedPreferences("userstate.pre",
                mContext.MODE_PRIVATE);
        // commit() writes synchronously, so userState is "1" before this method returns.
        sharedPreferencesUser.edit().putString("userState", "1").commit();
        // Registers mNewMessageReceiver once, guarded by isRegReceiver.
        regReceiver();
    }

    private void initData() {
        mdb = new Messagedb(mContext);
        infoshowdb = new InfoShowDB(mContext);
        weibodb = new WeiboListdb(mContext);

        issound = sharep.getBoolean("voice", true);
        // The SoundPool allows up to 10 streams on the system stream; music keeps the id of the
        // loaded sound, and onDestroyView releases the pool.
        sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        music = sp.load(mContext, R.raw.yuan, 1);
        mListView = (NoScrollListview) viewChild.findViewById(R.id.id_messageLv);
        // Passed to each new LorreroAdapter and to the list view. It notifies the adapter, fully
        // reloads through refresh(), then shows the empty text only when the bound adapter reports
        // zero rows.
        listener = new OnNotificationListener() {
            @Override
            public void notification() {
                MessageFragment.this.mAdapter.notifyDataSetChanged();
                MessageFragment.this.refresh();
                if (mListView.getAdapter() != null
                        && mListView.getAdapter().getCount() == 0) {
                    partNoMessage.setVisibility(View.VISIBLE);
                } else {
                    partNoMessage.setVisibility(View.GONE);
                }
            }
        };
        mListView.setOnNotificationListener(listener);
        // At this point superMessages is still empty on a first creation, so the empty text starts
        // visible.
        if (null != superMessages && superMessages.size() > 0) {
            partNoMessage.setVisibility(View.GONE);
        } else {
            partNoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queues task 12 on MainService to fetch the user's friends, rows 0 to 100, with friend group
     * -1. The reply is handled outside this class.
     */
    private void getFriendList() {

        MyFriendListReq friendReq = new MyFriendListReq();
        friendReq.setFgid(-1);
        friendReq.setUserid(PreferenceHelper.get(mContext,
                "login", "userid", 0));
        friendReq.setStartnum(0);
        friendReq.setEndnum(100);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("friendListReq", friendReq);
        param.put("fromActivity", "HomeActivity");
        Task task = new Task(12, param);
        MainService.addTask(task);
    }

    /**
     * Starts the HTTP task 72 on its own thread with the stored user id. The result comes back
     * through mHandler and updates login/unfinishedNum.
     */
    public void getUnfinishedNum() {
        int userid = PreferenceHelper.get(mContext, "login",
                "userid", 0);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("userid", userid);
        param.put("fromActivity", "HomeActivity");
        Task task = new Task(72, param);
        com.lorrero.dascom.wanbuapi.HttpApi httpApi = new com.lorrero.dascom.wanbuapi.HttpApi(mContext, mHandler,
                task);
        httpApi.start();
    }

    /**
     * Full reload: first the two network requests are sent, then superMessages is cleared and
     * rebuilt from the databases and sorted. The same list object is kept, so an existing adapter
     * only needs notifyDataSetChanged. Any exception during the reload is caught and printed, and
     * the list keeps whatever state it reached.
     */
    public void refresh() {
        getUnfinishedNum();
        getFriendList();
        try {
            // LoadData only appends, so the list must be emptied first or every message would
            // appear twice.
            superMessages.clear();
            LoadData();
            // Once an adapter exists it is never replaced, so even an empty result just notifies
            // it and shows the empty text.
            if (mAdapter != null) {
                if (null != superMessages) {
                    bubbleSortAllMessage();
                    partNoMessage.setVisibility(superMessages.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    partNoMessage.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // With no adapter yet, one is created only for a non-empty list, the same rule as
                // in onActivityCreated.
                if (null != superMessages) {
                    partNoMessage.setVisibility(View.GONE);
                    bubbleSortAllMessage();
                    if (superMessages.size() > 0) {
                        mAdapter = new LorreroAdapter(mContext, listener,
                                superMessages, userid);
                        mListView.setAdapter(mAdapter);
                    } else {
                        partNoMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    partNoMessage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(YAO, "MessageFragment--onSaveInstanceState()");
    }

    /**
     * Builds mData from every message source, counts unread items, then wraps each map as a
     * WBMessage appended to superMessages. The questionnaire entry (types jkwj2 and webinfo) is
     * added only when the stored count is neither "-1" nor empty and a questionnaireTime is
     * stored. Its count is the parsed count and its time is that stored time.
     */
    private void LoadData() {
        RecommendFriendDB fdb = new RecommendFriendDB(
                mContext);
        List<Map<String, Object>> jkwj = new ArrayList<Map<String, Object>>();
        String unfinishedNum = PreferenceHelper.get(mContext,
                "login", "unfinishedNum", "-1");
        String createTime = PreferenceHelper.get(mContext,
                "login", "questionnaireTime",
                "");
        // "-1" is the default when no reply has been stored yet, so no questionnaire row appears
        // until the task 72 reply has arrived at least once.
        if (!"-1".equals(unfinishedNum) && !"".equals(unfinishedNum) && !"".equals(createTime)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("smallpmtype", "jkwj2");
            map.put("pmtypeChild", "jkwj2");
            map.put("pmtype", "webinfo");
            map.put("count", Integer.parseInt(unfinishedNum));
            map.put("time", createTime);
            jkwj.add(map);
        }
        // 上面是调查问卷未完成条目数
        String nickName = LoginUser
                .getInstance(mContext).getNickname();
        // 邀请我助威消息
        List<Map<String, Object>> result = mdb.getDzhMsgGroupByFromUser(userid,
                "zhaohu_agree", nickName);
        // 其他类型邀请消息
        List<Map<String, Object>> inviteUserResult = mdb.getCompetInviteFromUser(
                userid, "otherinvite", "IN");
        // 查询所有的好友邀请
        List<Map<String, Object>> friendRequest = fdb
                .getDzhMsgGroupByFromUser(userid);
        // 查询消息中所有好友消息
        List<Map<String, Object>> friendResult = mdb.getDzhMsgGroupByFromUser(
                userid, "friend", nickName);
        // 查询消息中所有加好友请求通过消息
        List<Map<String, Object>> passfriendrequet = mdb.getDzhMsgGroupByFromUser(
                userid, "passfriendrequet", nickName);
        // 查询所有系统消息和验证消息
        List<Map<String, Object>> validateResult = mdb.getSystemAndValidate(userid,
                "validate", "IN");
        List<Map<String, Object>> chumResult = mdb.getSystemAndValidate(userid,
                "validate_chum", "IN");
        List<Map<String, Object>> systemResult = mdb.getSystemAndValidate(userid,
                "system", "IN");
        List<Map<String, Object>> lorreroConcerList = mdb.getSystemAndValidate(userid, "concert", "IN");
        List<Map<String, Object>> infoshowlist = infoshowdb.queryInfoList(userid);
        List<Map<String, Object>> weiboList = weibodb.getWeiboMesssage(userid);

        // 清空 属性
        if (!mData.isEmpty())
            mData.clear();
        if (!mTempData.isEmpty())
            mTempData.clear();
        // 添加 类型
        mData.addAll(infoshowlist);
        // The order in which the sources are appended is kept only for messages with equal times:
        // the later sort swaps only on a strictly greater time, so ties stay in this order.
        mData.addAll(systemResult);
        mData.addAll(lorreroConcerList);
        mData.addAll(friendRequest);
        mData.addAll(validateResult);
        mData.addAll(chumResult);
        mData.addAll(friendResult);
        mData.addAll(passfriendrequet);
        mData.addAll(inviteUserResult);
        mData.addAll(result);
        mData.addAll(weiboList);
        // countUnread runs before the questionnaire entry is added, so that entry is not summed
        // from mData; its number is added separately from unfinishedNum.
        countUnread();
        mData.addAll(jkwj);
        // 默认消息数据
        for (int i = 0; i < mData.size(); i++) {
            // Every map, including the questionnaire one, becomes a WBMessage;
            // bubbleSortAllMessage later tells them apart by pmtypeChild.
            WBMessage wbMessage = new WBMessage();
            wbMessage.setmData(mData.get(i));
            superMessages.add(wbMessage);
        }
    }

    /**
     * Guards mNewMessageReceiver registration so regReceiver and unregReceiver stay paired.
     */
    private boolean isRegReceiver = false;
    /**
     * Every "cn.com.lorrero.updatemessage" broadcast leads to refresh(); both branches of the
     * activity check call it.
     */
    public BroadcastReceiver broad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String activity;
            intent.getBooleanExtra("addFriend", false);
            activity = intent.getStringExtra("activity");
            if ("cn.com.lorrero.updatemessage".equals(action)) {
                if ("WalkingListActivity".equals(activity)) {

                    refresh();
                } else {
                    refresh();
                }
            }
        }
    };

    /**
     * Registers for "dascom.lorrero.message.new" only if not already registered, and sets the flag
     * that unregReceiver checks.
     */
    private void regReceiver() {
        if (!isRegReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("dascom.lorrero.message.new");
            mContext.registerReceiver(mNewMessageReceiver, filter);
            isRegReceiver = true;
        }
    }

    private void unregReceiver() {
        if (isRegReceiver && null != mNewMessageReceiver) {
            mContext.unregisterReceiver(mNewMessageReceiver);
            isRegReceiver = false;
        }
    }

    /**
     * Ends any pull-down refresh in progress on every broadcast, even one with no new messages.
     * Only a positive totalUnread triggers a reload. A zero count, the default when the extra is
     * absent, shows the no-network message only when the network is down.
     */
    private final BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newMessageAction = intent.getAction();
            int unreadNum = intent.getIntExtra("totalUnread", 0);
            if (mPullScrollView != null) {
                loading = false;
                mPullScrollView.onPullDownRefreshComplete();
            }
            if (newMessageAction.equals("dascom.lorrero.message.new")) {
                if (unreadNum > 0) {
                    refresh();
                    if (issound) {
                    }
                } else {
                    if (!HttpApi.isNetworkAvailable(context))
                        SimpleHUD.showInfoMessage(context, R.string.net_cannot_share);
                }
            }
        }
    };
    /**
     * Recomputed from zero by each countUnread call; it holds only the message part of the unread
     * total, without the questionnaire count.
     */
    private int totalUnreadNum;
    /**
     * 调查问卷的广播意图
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the extra datasuc equal to "1" triggers a reload; any other value or a missing
            // extra is ignored.
            if (intent.getAction().equals("successQuestion.Update")) {
                sucQuestion = intent.getStringExtra("datasuc");
                if ("1".equals(sucQuestion)) {
                    refresh();
                }
            }
        }
    };
    private String sucQuestion;

    /**
     * Starts GetNewMessageThread 500 ms after a pull-down, on a new thread. When it broadcasts new
     * messages, mNewMessageReceiver ends the pull state.
     */
    private void refreshWBMessage() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                GetNewMessageThread getNewMessageThread = new GetNewMessageThread(mContext, true);
                getNewMessageThread.start();
            }

        }, 500);
    }

    /**
     * 冒泡排序时间
     */
    protected void bubbleSortAllMessage() {
        // Empties superMessages into three lists by pmtypeChild: jkwj2 into questionnaireList,
        // ttpm into rankingList, and everything else into tempList. Items of type jkwj go into
        // none of them and so drop out of the list. tempList is then sorted newest first, and the
        // final order is ranking items, then questionnaires, then the rest.
        boolean change = true;
        ArrayList<SuperMessage> tempList = new ArrayList<SuperMessage>();
        ArrayList<SuperMessage> questionnaireList = new ArrayList<SuperMessage>();
        ArrayList<SuperMessage> rankingList = new ArrayList<SuperMessage>();
        // 对superMessages里面的消息进行分类 把问卷放在同一列表，排行榜放在同一列表
        if (!superMessages.isEmpty()) {
            int i = 0;
            // Each pass reads index i, removes that item and steps i back and forward again, so i
            // stays 0 and the loop drains the list from the front until it is empty.
            while (change) {
                if (superMessages.size() > 0) {
                    SuperMessage superMessage = superMessages.get(i);
                    if (superMessage instanceof WBMessage) {
                        WBMessage wbMessage = (WBMessage) superMessage;

                        Map<String, Object> wbMap = wbMessage.getmData();
                        String type = wbMap.get("pmtypeChild") + "";
                        if ("jkwj2".equals(type)) {
                            questionnaireList.add(superMessages.get(i));
                        } else if ("jkwj".equals(type)) {

                        } else if ("ttpm".equals(type)) {
                            rankingList.add(superMessages.get(i));
                        } else {
                            tempList.add(superMessages.get(i));
                        }
                        // Removing here means superMessages is empty after the loop and is
                        // refilled only by the final addAll.
                        superMessages.remove(i);
                        i--;
                    } else {
                        tempList.add(superMessages.get(i));
                        superMessages.remove(i);
                        i--;
                    }
                    i++;
                    if (change && i >= superMessages.size()) {
                        break;
                    }
                } else {
                    break;
                }

            }
            // 对其他东西的时间进行排序
            for (i = 0; change && i < tempList.size(); i++) {
                // Bubble sort with early exit: if a whole pass makes no swap, change stays false
                // and the outer loop stops.
                change = false;
                for (int j = tempList.size() - 1; j > i; j--) {
                    SuperMessage superMessage1 = tempList.get(j);
                    SuperMessage superMessage2 = tempList.get(j - 1);
                    long time1 = 0;
                    long time2 = 0;
                    time1 = getMessageTime(superMessage1);
                    time2 = getMessageTime(superMessage2);
                    // Swapping when the later item is newer moves recent messages forward. For
                    // example, times 10:00, 12:00, 11:00 become 12:00, 11:00, 10:00; items whose
                    // time cannot be parsed count as 0 and sink to the end.
                    if (time1 > time2) {
                        SuperMessage tempMessage = tempList.get(j);
                        tempList.set(j, tempList.get(j - 1));
                        tempList.set(j - 1, tempMessage);
                        change = true;
                    }
                }
            }
        }
        // Concatenation order: rankingList gets questionnaireList, which already holds tempList,
        // so ranking items come first.
        questionnaireList.addAll(tempList);
        rankingList.addAll(questionnaireList);
        superMessages.addAll(rankingList);

    }

    /**
     * 根据不同的消息，或取到不同的时间
     *
     * @param superMessage
     * @return
     */
    private long getMessageTime(SuperMessage superMessage) {
        // Reads the map's "time" value as text in yyyy-MM-dd HH:mm:ss. A ParseException, which a
        // missing time (the text "null") also causes, leaves the result at 0. A message that is
        // not a WBMessage also returns 0.
        long messageTime1 = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (superMessage instanceof WBMessage) {
            try {
                WBMessage wbMessage = (WBMessage) superMessage;
                Map<String, Object> wbMap = wbMessage.getmData();
                Date d = sdf.parse("" + wbMap.get("time"));
                messageTime1 = d.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return messageTime1;
    }

    /**
     * 统计未读消息
     */

    private void countUnread() {
        // Adds the count of every entry whose status is 1. Each map must carry Integer status and
        // count values for these casts.
        totalUnreadNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            int unread = (Integer) mData.get(i).get("status");
            int count = (Integer) mData.get(i).get("count");
            if (unread == 1) {
                totalUnreadNum += count;
            }
        }

        PreferenceHelper.get(mContext,
                "login", "userid", 0);
        unfinishedNum = PreferenceHelper.get(
                mContext, "login",
                "unfinishedNum", "-1");
        // A missing ("-1") or empty questionnaire count is treated as 0 before parsing.
        if ("-1".equals(unfinishedNum) || "".equals(unfinishedNum)) {
            unfinishedNum = "0";
        }
        // Example: two unread entries with counts 3 and 2, and a stored unfinishedNum of "4", post
        // the string "9" on EventBus.
        int unreadMsgCount = totalUnreadNum + Integer.parseInt(unfinishedNum);
        EventBus.getDefault().post(unreadMsgCount + "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(YAO, "MessageFragment---onPause");
        StatService.onPageEnd(mContext, "消息界面");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(YAO, "MessageFragment---onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(YAO, "MessageFragment---onDestroyView");
        // The SoundPool lives as long as the view and is released and cleared here, so later code
        // must not expect sp to be set.
        if (sp != null) {
            sp.release();
            sp = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(YAO, "MessageFragment---onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(YAO, "MessageFragment---onDestroy");
        // Receivers were registered on the activity context, so they are unregistered here with
        // the same context; broad only if onResume registered it.
        unregReceiver();
        if (isregister && broad != null) {
            mContext.unregisterReceiver(broad);
        }
        if (questionBR != null) {
            mContext.unregisterReceiver(questionBR);
        }
    }

    @Override
    public void init() {
    }

    /**
     * ILorreroActivity callback; unlike refresh(), this overload only logs and reloads nothing.
     */
    @Override
    public void refresh(Object... param) {
        LogHelper.e("lixz", "从这里走的");
    }
}
