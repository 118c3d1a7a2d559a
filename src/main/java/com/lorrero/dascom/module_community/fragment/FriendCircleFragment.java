/*
 * Shows a paged social feed for one feed type, fetched from the server, cached in the local
 * database and shown offline from that cache, with native ads mixed into the first page. The
 * public getServerData overloads and refreshData start a page-0 request, and loadMoreData asks for
 * the next page. The private getServerData sends the request, and updateUiOnNext fills the
 * adapter, picks ads through showThirdAdvert and loadingAdvert, and hands the page to saveDb on a
 * pool thread. Pool threads report back to mHandler, which runs on the main thread. refreshList
 * holds every page since the last reset and is patched in place after a comment or praise.
 * Registration happens in onCreateView and is undone in onDestroyView.
 */
package com.lorrero.dascom.module_community.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AddOrDeleteFriends;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ConmmentsInfo;
import com.lorrero.dascom.lib_db.entity.FeedInfo;
import com.lorrero.dascom.lib_db.entity.FriendCircleInfo;
import com.lorrero.dascom.lib_db.entity.PraiseInfo;
import com.lorrero.dascom.lib_db.entity.ReblogInfo;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.HealthRankResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.CommunityFragment;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.ServerDataFriendTalkAdapter;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own send and empty-state clicks, and is told by the emoji edit text when the input
 * becomes sendable.
 */
public class FriendCircleFragment extends BaseFragment implements View.OnClickListener, ContainsEmojiEditText.InputTextListener {

    private View view;
    private LinearLayout mInputField;
    private ContainsEmojiEditText mTalkInput;
    private TextView mSendTalk;
    public RecyclerView recyclerView;
    public ServerDataFriendTalkAdapter mAdapter;
    private SmartRefreshLayout srl_loadMore, srl_refresh;
    private LinearLayout ll_no_data;
    private TextView tv_no_data, tv_no_data2;
    /**
     * Target of the comment being written. sendComment fills these fields, and onClick and
     * commentTalk read them when the user presses send.
     */
    private String blogId, content, fatherCommentId, mToUserName, toUserId;
    /**
     * Position reported by the adapter for the post being commented. hideORShowInput scrolls to
     * pos + 1, and commentTalk uses pos as an index into refreshList.
     */
    private int pos;
    /**
     * Feed category. It is sent as the "type" request field and used as the database filter and
     * the preference key suffix. Values 2 to 5 pick the empty-state text, and 4 turns off ads.
     */
    private int type;
    /**
     * Message code for the offline refresh. It carries the cached rows read by getDb to the
     * handler.
     */
    private static final int NO_NETWORK_REFRESH = 101;
    private List<Object> mResponseList = new ArrayList<>();
    private ImageView ivNewMessage;
    private DBManager dbManager;
    private String from, zqid;
    private String mAppType;
    /**
     * Copy of the page an ad is inserted into. The ad callback arrives later and edits this list
     * rather than mResponseList.
     */
    private List<Object> singleList = new ArrayList<>();
    /**
     * Index of the last page asked for, where 0 is the first page. loadingAdvert also reads it to
     * decide between replacing and appending the adapter data.
     */
    private int loadPage = 0;
    private int number;
    /**
     * Every post loaded since the last reset, in order. It decides the empty state, and
     * commentTalk and onEventMsg index into it by position.
     */
    private List<Object> refreshList = new ArrayList<>();
    public final static int AD_COUNT = 1;                // 加载广告的条数
    /**
     * An index of 3 makes the ad the fourth row of the page.
     */
    public static int FIRST_AD_POSITION = 3;             // 第一条广告的位置
    public static int INTERVAL_NUM = 10;
    private NativeExpressAD mADManager;                  // 广告管理者
    private NativeExpressADView expressADView;          // 当前展示的广告视图
    /**
     * Full-screen overlay shown while the comment input is open. Touching it closes the input.
     */
    private View close_input;
    /**
     * Host activity. It is used for the database, preferences, dialogs and system services.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_friendcircle, container,false);
        // Assigned first because DBManager, initView and the receiver registration all need it.
        mContext = getLifecycleActivity();
        // Registered here and unregistered in onDestroyView, so the two calls stay paired per
        // view.
        EventBus.getDefault().register(this);
        dbManager = DBManager.getInstance(mContext);
        // The fragment must be created with arguments. Bundle.getInt returns 0 when the "type" key
        // is missing.
        type = getArguments().getInt("type");
        // Runs after type is set, because the adapter is built with the type.
        initView();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Block.Action");
        // Registered on the activity context and unregistered in onDestroyView.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        return view;
    }

    /*收到屏蔽广播后清空本地缓存并重新加载*/
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Block.Action")){
                // Clears the cached posts for types 1 through 4, passed as strings, so an offline
                // read cannot bring back blocked content.
                for (int i = 1; i <= 4; i++) {
                    dbManager.deleteFriendTalk(i + "");
                }
                // Same reset as an online refreshData: drop the loaded pages and request page 0
                // with no circle id.
                refreshList.clear();
                loadPage = 0;
                getServerData(0, "");
            }
        }
    };

    private void initView() {
        // The parent's pull-to-refresh layout, read from a static field of CommunityFragment. This
        // fragment only stops its spinner.
        srl_refresh = CommunityFragment.srl_refresh;
        srl_loadMore = view.findViewById(R.id.srl_loadMore);
        recyclerView = view.findViewById(R.id.recyclerView);
        mInputField = view.findViewById(R.id.input_field);
        mTalkInput = view.findViewById(R.id.et_talk_input);
        mTalkInput.setInputListener(this);
        mSendTalk = view.findViewById(R.id.send_control);
        mSendTalk.setOnClickListener(this);
        // Stays disabled until InputTextCallBack reports text to send.
        mSendTalk.setClickable(false);
        mInputField.setVisibility(View.GONE);

        ll_no_data = view.findViewById(R.id.ll_no_data);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_no_data2 = view.findViewById(R.id.tv_no_data2);
        ll_no_data.setOnClickListener(this);
        close_input = view.findViewById(R.id.close_input);
        // Returning true while the overlay is visible uses up the touch, so the tap that closes
        // the input does not reach the list beneath it.
        close_input.setOnTouchListener((v, event) -> {
            if (close_input.getVisibility() == View.VISIBLE) {
                hideORShowInput(false);
                return true;
            }
            return false;
        });
        //数据填充
        mAdapter = new ServerDataFriendTalkAdapter(mContext, "FriendCircle", type + "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // The adapter calls back when a comment or reply is started. The target is stored in
        // fields before the input opens, because the send button reads it later.
        mAdapter.setSendCommentListener(new ServerDataFriendTalkAdapter.SendCommentListener() {
            @Override
            public void sendComment(String blogId, String fsId, String sName, String extra, String value, int position, boolean needRefresh, String appType) {
                // Qualified because the parameter has the same name as the field.
                FriendCircleFragment.this.blogId = blogId;
                fatherCommentId = fsId;
                mToUserName = sName;
                toUserId = value;
                pos = position;
                mAppType = appType;
                hideORShowInput(needRefresh);
            }

            @Override
            public void sendAddFriend(String userId) {
                // Integer.parseInt throws NumberFormatException if userId is not numeric. mHandler
                // is passed so a result can come back on this fragment's main-thread handler.
                AddOrDeleteFriends.addFriend(mContext, mHandler, Integer.parseInt(userId));
            }
        });
        //滑动时收起输入框，并根据是否到顶切换发布按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including settling to idle, closes the comment
                // input.
                hideORShowInput(false);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list cannot move further up, that
                // is, when it sits at the top.
                if (!recyclerView.canScrollVertically(-1)) {//已到顶部
                    EventBus.getDefault().post("hideReleaseButton");
                } else {//未到顶部
                    EventBus.getDefault().post("showReleaseButton");
                }
            }
        });
        srl_loadMore.setOnLoadMoreListener(refreshLayout -> {
            //加载更多
            loadMoreData();
        });
        // Needs the inflated view, because hideKey looks up rl_talk_parent in it.
        hideKey();
    }

    /*获取服务器数据*/
    public void getServerData(int type) {
        this.type = type;
        refreshData();
        if (type == 1){
            if (NetworkUtils.isConnected()) {
                ThreadPoolUtil.getInstance().execute(() -> {
                    List<Object> db = getDb();
                    Message message = new Message();
                    message.what = 100;
                    message.obj = db;
                    mHandler.sendMessage(message);
                });
            }
        }
    }

    /*获取服务器数据*/
    public void getServerData(int type, String from, String zqid) {
        this.type = type;
        this.from = from;
        this.zqid = zqid;
        // Null-checked because this can be called before onCreateView has built the adapter.
        if (mAdapter != null)
            mAdapter.setFrom(type + "", from);
        if (srl_loadMore != null) {
            srl_loadMore.setEnableRefresh(true);
            // Each call replaces the listener, so pull-to-refresh on this layout always reloads
            // page 0 for the current type, from and zqid.
            srl_loadMore.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshData();
                }
            });
        }
        refreshData();
    }

    /*下拉刷新*/
    public void refreshData() {
        if (NetworkUtils.isConnected()) {
            // Clearing refreshList and resetting loadPage before the page-0 request makes the
            // response replace the list rather than extend it.
            refreshList.clear();
            loadPage = 0;
            getServerData(0, "");
        } else {
            // Offline: getDb reads cached rows on a pool thread. The handler then puts them into
            // mResponseList and shows it on the main thread.
            ThreadPoolUtil.getInstance().execute(() -> {
                List<Object> db = getDb();
                Message message = Message.obtain();
                message.what = NO_NETWORK_REFRESH;
                message.obj = db;
                mHandler.sendMessage(message);
            });
        }
    }

    /*上拉加载更多*/
    public void loadMoreData() {
        if (NetworkUtils.isConnected()) {
            // Circle id saved from the last response for this type. It is sent so the server can
            // continue after it.
            String circleId = PreferenceHelper.get(mContext, "FRIEND_CIRCLE", "TALK_ID_TYPE_" + type, "");
            // loadPage is incremented before the request and is rolled back if the request fails.
            loadPage++;
            // Example: pages 0 and 1 are loaded, so loadPage is 1. A swipe raises it to 2 and
            // requests page 2. If that request fails, onError sets it back to 1.
            getServerData(loadPage, circleId);
        } else {
            // No request is sent, so the load-more spinner has to be stopped here.
            srl_loadMore.finishLoadMore();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }

    /*获取消息已读状态*/
    private void getMessageRead() {
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        api.getMessageRead(new BaseCallBack<HealthRankResponse>(mActivity) {
            @Override
            public void onSuccess(HealthRankResponse res) {
                if (res != null) {
                    res.getIsread();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);

    }

    /*输入内容的监听：编辑框输入内容后，“发表”按钮可点击*/
    @Override
    public void InputTextCallBack(boolean isCanClick) {
        // Guards against a callback arriving before the send button is bound in initView.
        if (mSendTalk == null) {
            return;
        }
        if (isCanClick) {
            mSendTalk.setClickable(true);
            mSendTalk.setBackgroundResource(R.drawable.shape_yellow_round_corner);
            mSendTalk.setTextColor(Color.WHITE);
        } else {
            mSendTalk.setClickable(false);
            mSendTalk.setBackgroundResource(R.drawable.bg_send_comment_btn);
            mSendTalk.setTextColor(Color.parseColor("#A1A1A1"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*请求第一页时记录的时间戳（秒）*/
    private long inittime = 0;

    /*请求服务加载数据*/
    private void getServerData(final int page, String circleId) {
        final Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(getLifecycleActivity());
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("circleid", circleId);
        map.put("page", page);
        // Only the first page takes a new timestamp. Later pages reuse the one from the last page
        // 0.
        if (page == 0) {
            inittime = Calendar.getInstance().getTimeInMillis() / 1000;
        }
        map.put("inittime", inittime);
        map.put("num", 10);
        map.put("type", type);
        // With from equal to "1", zqid is added and getFriendCircleData1 is called instead of
        // getFriendCircleData.
        if ("1".equals(from)) {
            map.put("zqid", zqid);
        }
        Log.e("###", "page: " + page + " circleId: " + circleId);
        Log.e("@@@", "type: " + type);
        Api api = new ApiImpl();
        if ("1".equals(from)) {
            api.getFriendCircleData1(new CallBack<FriendCircleResponse>(mContext) {
                @Override
                public void onNext(FriendCircleResponse response) {
                    super.onNext(response);
                    updateUiOnNext(page, response);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure, both refresh spinners and the load-more spinner are stopped, and
                    // the page counter goes back to the last loaded page.
                    if (srl_refresh != null) {
                        srl_refresh.finishRefresh();
                    }
                    if (srl_loadMore != null) {
                        srl_loadMore.finishRefresh();
                        srl_loadMore.finishLoadMore();
                    }
                    // Rolls back only if no newer load or refresh has changed the counter.
                    // Example: page 2 fails while loadPage is 2, so it becomes 1. If a refresh has
                    // already reset loadPage to 0, it is left at 0.
                    if (page > 0 && loadPage == page) {
                        loadPage--;
                    }
                }
            }, map);
        } else {
            api.getFriendCircleData(new CallBack<FriendCircleResponse>(mContext) {
                @Override
                public void onNext(FriendCircleResponse friendCircleResponse) {
                    super.onNext(friendCircleResponse);
                    updateUiOnNext(page, friendCircleResponse);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (srl_refresh != null) {
                        srl_refresh.finishRefresh();
                    }
                    if (srl_loadMore != null) {
                        srl_loadMore.finishRefresh();
                        srl_loadMore.finishLoadMore();
                    }
                    // Same rollback rule as the other endpoint.
                    if (page > 0 && loadPage == page) {
                        loadPage--;
                    }
                }
            }, map);
        }
    }

    /*刷新UI*/
    private void updateUiOnNext(int page, FriendCircleResponse response) {
        FriendCircleResponse friendCircleResponse = response;
        List<FriendCircleResponse.ListBean> responseList = friendCircleResponse.getList();
        // mResponseList holds only the latest page. It is the batch handed to the adapter and to
        // the ad loader; the offline refresh also fills it from the cache.
        mResponseList.clear();
        mResponseList.addAll(responseList);
        // Added to every page, so the empty state below appears only when nothing at all has
        // loaded since the last reset.
        refreshList.addAll(friendCircleResponse.getList());
        if (refreshList.size() == 0) {
            if (type == 2) {
                tv_no_data.setText("暂无关注内容");
                tv_no_data2.setText("去发现优质内容");
            } else if (type == 3) {
                tv_no_data.setText("暂无好友动态");
                tv_no_data2.setText("去发现优质内容");
            } else if(type == 4){
                tv_no_data.setText("暂无个人动态");
                tv_no_data2.setText("去发现优质内容");
                if ("2".equals(from)) {
                    tv_no_data.setText("暂无内容，快去发布吧");
                    tv_no_data2.setVisibility(View.GONE);
                }
            }else if(type == 5){
                tv_no_data.setText("暂无内容，快去发布吧");
                tv_no_data2.setVisibility(View.GONE);
            }
            ll_no_data.setVisibility(View.VISIBLE);
            // Load-more is turned off on an empty feed and turned back on as soon as any post is
            // loaded.
            srl_loadMore.setEnableLoadMore(false);
        } else {
            if (ll_no_data != null) {
                ll_no_data.setVisibility(View.GONE);
            }
            if (srl_loadMore != null) {
                srl_loadMore.setEnableLoadMore(true);
            }
        }
        // Comma-separated list of ad sources in priority order, sent by the server. It is read
        // only for page 0.
        String orderAd = friendCircleResponse.getOrderAd();
        if (page == 0) {
            //下拉成功或失败
            if (srl_refresh != null) {
                srl_refresh.finishRefresh();
            }
            if (srl_loadMore != null) {
                srl_loadMore.finishRefresh();
            }
            if (!TextUtils.isEmpty(orderAd)) {
                String[] split = orderAd.split(",");
                List<String> list = new ArrayList<>(Arrays.asList(split));//优先级的广告列表
                // Copied into an ArrayList because showThirdAdvert removes from the head, and the
                // fixed-size list from Arrays.asList would throw on remove.
                ArrayList<String> adList = new ArrayList<>(list);
                String firstAdType = adList.get(0);
                // Starts with the first source in the list. The final 1 means the data replaces
                // the adapter contents.
                showThirdAdvert(firstAdType, adList, mResponseList, 1);
            } else {
                if (mAdapter != null) {
                    mAdapter.refreshData(mResponseList);
                }
            }
            if (mAdapter != null) {
                mAdapter.refreshData(mResponseList);
            }
        } else {
            if (mAdapter != null) {
                mAdapter.addData(mResponseList);
            }
            srl_loadMore.finishLoadMore();
            // An empty later page marks the end. Load-more is turned off, and one bean whose
            // apptype is the marker string is appended to the adapter.
            if (mResponseList.size() == 0) {
                srl_loadMore.setEnableLoadMore(false);
                FriendCircleResponse.ListBean lastListBean = new FriendCircleResponse.ListBean();
                lastListBean.setApptype("这是我的底线");
                mResponseList.add(lastListBean);
                mAdapter.addData(mResponseList);
            }
        }
        // Stored per type under the key that loadMoreData reads for the next page.
        String latest_circleId = friendCircleResponse.getCircleid();
        PreferenceHelper.put(mContext, "FRIEND_CIRCLE", "TALK_ID_TYPE_" + type, latest_circleId);
        // The database writes run on the pool, so the main thread returns right away.
        ThreadPoolUtil.getInstance().submit(() -> saveDb(friendCircleResponse));
    }

    /*优先级顺序加载广告*/
    private void showThirdAdvert(String type, ArrayList<String> adPriority, List<Object> list, int number) {
        switch (type) {
            case "2": {//信息流广告
                if (number == 1) {//第一次下拉刷新
                    // Type 4 gets no ads, so the page goes straight to the adapter.
                    if (this.type == 4) {//个人动态不加载广告
                        if (mAdapter != null) {
                            mAdapter.refreshData(list);
                        }
                    } else {
                        loadingAdvert();
                    }
                } else if (number == 2) {//加载更多
                    if (this.type == 4) {//个人动态不加载广告
                        if (mAdapter != null) {
                            mAdapter.addData(list);
                        }
                    } else {
                        // An empty page gets no ad request, and nothing is appended either.
                        if (list != null && !list.isEmpty()) {
                            loadingAdvert();
                        }
                    }
                }
                break;
            }
            case "0": {//关闭
                if (number == 1) {//第一次下拉刷新
                    if (mAdapter != null) {
                        mAdapter.refreshData(list);
                    }
                } else if (number == 2) {//加载更多
                    if (mAdapter != null) {
                        mAdapter.addData(list);
                    }
                }
                break;
            }
            default: {//其他情况，尝试下一种广告
                if (number == 1) {//第一次下拉刷新
                    if (adPriority == null || adPriority.isEmpty()) {
                        if (mAdapter != null) {
                            mAdapter.refreshData(list);
                        }
                    } else {
                        // Drops the source that was not recognized, then retries with the next
                        // one. When the list runs out, the page is shown without an ad.
                        adPriority.remove(0);
                        if (!adPriority.isEmpty()) {
                            showThirdAdvert(adPriority.get(0), adPriority, list, 1);
                        } else {
                            if (mAdapter != null) {
                                mAdapter.refreshData(list);
                            }
                        }
                    }
                } else if (number == 2) {//加载更多
                    if (adPriority == null || adPriority.isEmpty()) {
                        if (mAdapter != null) {
                            mAdapter.addData(list);
                        }
                    } else {
                        adPriority.remove(0);
                        if (!adPriority.isEmpty()) {
                            showThirdAdvert(adPriority.get(0), adPriority, list, 2);
                        } else {
                            if (mAdapter != null) {
                                mAdapter.addData(list);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /*添加广告*/
    private void loadingAdvert() {
        ADSize adSize = new ADSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mADManager = null;
        // Snapshot of the current page, taken when the request is made. onADLoaded inserts into
        // this copy.
        singleList.clear();
        singleList.addAll(mResponseList);
        mADManager = new NativeExpressAD(mActivity, adSize, Constants.TENCENT_COMMUNITY_INFORMATION_FLOW_APP_ID,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        // No ad was returned, so the page is shown as it is. loadPage decides
                        // between replacing and appending.
                        if (loadPage == 0) {
                            mAdapter.refreshData(mResponseList);
                        } else {
                            mAdapter.addData(mResponseList);
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Only one ad view is kept as current. The previous one is destroyed
                        // before it is replaced.
                        if (expressADView != null) {//销毁之前的广告
                            expressADView.destroy();
                        }
                        expressADView = list.get(0);
                        // Example: with 10 posts, the ad goes in at index 3 and the list grows to
                        // 11. With exactly 3 posts, it is added at the end. With fewer than 3, no
                        // ad is shown.
                        if (singleList.size() >= 3) {//列表足够长时才插入广告
                            singleList.add(FIRST_AD_POSITION, expressADView);
                        }
                        if (loadPage == 0) {
                            if (mAdapter != null) {
                                mAdapter.refreshData(singleList);
                            }
                        } else {
                            mAdapter.addData(singleList);
                        }
                        // Kept so that onDestroyView can destroy every loaded ad view.
                        mAdViewList.addAll(list);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        // When the user closes an ad, its view is removed from the adapter.
                        if (mAdapter != null) {
                            mAdapter.removeADView(nativeExpressADView);
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }
                });
        mADManager.loadAD(AD_COUNT);
    }

    /*将服务器返回的数据存入本地数据库*/
    private void saveDb(FriendCircleResponse friendCircleResponse) {
        List<FriendCircleResponse.ListBean> list = friendCircleResponse.getList();
        for (int i = 0; i < list.size(); i++) {
            FriendCircleResponse.ListBean dataBean = list.get(i);
            String apptype = dataBean.getApptype();
            // Items without an apptype are not cached.
            if (apptype == null) {
                continue;
            }
            FriendCircleInfo friendCircleInfo = new FriendCircleInfo();
            friendCircleInfo.setPersonUserId(LoginInfoSp.getInstance(mContext).getUserId());
            friendCircleInfo.setNickname(dataBean.getNickname());
            String acttime = dataBean.getActtime();
            // A literal "null" or an empty acttime is stored as 0, so Long.parseLong gets a
            // number.
            if ("null".equals(acttime) || TextUtils.isEmpty(acttime)) {
                acttime = "0";
            }
            friendCircleInfo.setActtime(Long.parseLong(acttime));
            friendCircleInfo.setApptype(dataBean.getApptype());
            friendCircleInfo.setBigimgList(dataBean.getBigimage());
            friendCircleInfo.setContent(dataBean.getContent());
            friendCircleInfo.setContenturl(dataBean.getContenturl());
            friendCircleInfo.setTalkId(dataBean.getId());
            friendCircleInfo.setImageList(dataBean.getImage());
            friendCircleInfo.setFeedtype(dataBean.getFeedtype());
            friendCircleInfo.setUserid(dataBean.getUserid());
            friendCircleInfo.setTitle(dataBean.getTitle());
            friendCircleInfo.setUcavatar(dataBean.getUcavatar());
            // The server's post id, parsed as a Long, becomes the row id. It is also stored as
            // talkId.
            friendCircleInfo.setId(Long.valueOf(dataBean.getId()));
            friendCircleInfo.setOneself(dataBean.getOneself());
            friendCircleInfo.setBlogcircleid(dataBean.getBlogcircleid());
            // Stored under the fragment's current feed type, which getDb later filters by.
            friendCircleInfo.setType(type);
            friendCircleInfo.setUsertype(dataBean.getUsertype());
            friendCircleInfo.setUserstate(dataBean.getUserstate());

            friendCircleInfo.setIscollect(dataBean.getIscollect());
            friendCircleInfo.setLevel(dataBean.getLabel().getLevel());
            friendCircleInfo.setPrestige(dataBean.getLabel().getPrestige());
            friendCircleInfo.setLeader(dataBean.getLabel().getLeader());
            friendCircleInfo.setRtype(dataBean.getRelation().getRtype());
            friendCircleInfo.setRtitle(dataBean.getRelation().getRtitle());
            friendCircleInfo.setRid(dataBean.getRelation().getRid());
            friendCircleInfo.setRimg(dataBean.getRelation().getRimg());
            friendCircleInfo.setRlink(dataBean.getRelation().getRlink());
            dbManager.insertFriendTalk(friendCircleInfo);
            //保存评论信息
            ConmmentsInfo conmmentsInfo = new ConmmentsInfo();
            // Only the first comments entry is cached. It is linked to the post through the post's
            // id.
            FriendCircleResponse.ListBean.CommentsBean commentsBean = dataBean.getComments().get(0);
            conmmentsInfo.setCommentsId(friendCircleInfo.getId());
            conmmentsInfo.setIspraise(commentsBean.getIspraise());
            dbManager.insertConmmentsInfo(conmmentsInfo);
            if (dataBean.getFeedlist() != null && dataBean.getFeedlist().size() > 0) {
                FeedInfo feedInfo = new FeedInfo();
                // Only the first feed entry is cached, under the post's id.
                FriendCircleResponse.ListBean.FeedlistBean feedlistBean = dataBean.getFeedlist().get(0);
                feedInfo.setFeedId(friendCircleInfo.getId());
                feedInfo.setArticaltitle(feedlistBean.getArticaltitle());
                feedInfo.setImageList(feedlistBean.getImage());
                feedInfo.setDesc(feedlistBean.getDesc());
                feedInfo.setModelReturn(feedlistBean.getModelReturn());
                feedInfo.setPicurl(feedlistBean.getContenturl());
                dbManager.insertFeedInfo(feedInfo);
            }
            if (commentsBean.getPraise().size() > 0) {
                for (FriendCircleResponse.ListBean.CommentsBean.Praise praise : commentsBean.getPraise()) {
                    PraiseInfo praiseInfo = new PraiseInfo();
                    praiseInfo.setUcavatar(praise.getUcavatar());
                    praiseInfo.setNickname(praise.getNickname());
                    // Each praise is linked to the comments row through that row's id.
                    praiseInfo.setPraiseId(conmmentsInfo.getId());
                    praiseInfo.setUserid(praise.getUserid());
                    praiseInfo.setId(Long.valueOf(dataBean.getId()));
                    dbManager.insertPraiseInfo(praiseInfo);
                }
            }
            if (commentsBean.getReblog().size() > 0) {
                for (FriendCircleResponse.ListBean.CommentsBean.Reblog reblog : commentsBean.getReblog()) {
                    ReblogInfo reblogInfo = new ReblogInfo();
                    reblogInfo.setCommentid(reblog.getCommentid());
                    reblogInfo.setContent(reblog.getContent());
                    reblogInfo.setEdittime(reblog.getEdittime());
                    reblogInfo.setImageList(reblog.getImage());
                    reblogInfo.setNickname(reblog.getNickname());
                    // Each reply is linked the same way.
                    reblogInfo.setReblogId(conmmentsInfo.getId());
                    reblogInfo.setTouserid(reblog.getTouserid());
                    reblogInfo.setUcavatar(reblog.getUcavatar());
                    reblogInfo.setUserid(reblog.getUserid());
                    reblogInfo.setId(Long.valueOf(dataBean.getId()));
                    dbManager.insertReblogInfo(reblogInfo);
                }
            }
        }
    }

    /*从本地数据库读取缓存的动态*/
    private List<Object> getDb() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        // Rows are filtered by the current user and type. Results are collected into a new list,
        // which is returned.
        List<FriendCircleInfo> infoList = DBManager.getInstance(mContext).queryFriendCircleInfoList(userId, type);
        List<Object> dbList = new ArrayList<>();
        for (FriendCircleInfo info : infoList) {
            FriendCircleResponse.ListBean dataBean = new FriendCircleResponse.ListBean();
            dataBean.setActtime(String.valueOf(info.getActtime()));
            dataBean.setApptype(info.getApptype());
            dataBean.setUsertype(info.getUsertype());
            dataBean.setUserstate(info.getUserstate());
            dataBean.setIscollect(info.getIscollect());
            dataBean.setFeedtype(info.getFeedtype());
            dataBean.setId(String.valueOf(info.getId()));
            dataBean.setNickname(info.getNickname());
            dataBean.setUcavatar(info.getUcavatar());
            dataBean.setUserid(info.getUserid());
            dataBean.setContenturl(info.getContenturl());
            dataBean.setContent(info.getContent());
            dataBean.setBigimage(info.getBigimgList());
            dataBean.setImage(info.getImageList());
            dataBean.setTitle(info.getTitle());
            dataBean.setOneself(info.getOneself());
            dataBean.setBlogcircleid(info.getBlogcircleid());
            FriendCircleResponse.ListBean.Label label = new FriendCircleResponse.ListBean.Label();
            label.setLevel(info.getLevel());
            label.setPrestige(info.getPrestige());
            label.setLeader(info.getLeader());
            dataBean.setLabel(label);
            FriendCircleResponse.ListBean.Relation relation = new FriendCircleResponse.ListBean.Relation();
            relation.setRtype(info.getRtype());
            relation.setRtitle(info.getRtitle());
            relation.setRid(info.getRid());
            relation.setRimg(info.getRimg());
            relation.setRlink(info.getRlink());
            dataBean.setRelation(relation);
            //转发的内容
            List<FeedInfo> feedInfos = info.getFeedInfos();
            List<FriendCircleResponse.ListBean.FeedlistBean> feedlistBeens = new ArrayList<>();
            for (FeedInfo feedInfo : feedInfos) {
                FriendCircleResponse.ListBean.FeedlistBean feedlistBean = new FriendCircleResponse.ListBean.FeedlistBean();
                // Fields that saveDb does not store are filled with empty strings.
                feedlistBean.setContenturl("");
                feedlistBean.setArticaltitle(feedInfo.getArticaltitle());
                feedlistBean.setBlogid("");
                feedlistBean.setDesc(feedInfo.getDesc());
                feedlistBean.setForwardtype("");
                feedlistBean.setModelReturn(feedInfo.getModelReturn());
                feedlistBean.setPicurl(feedInfo.getPicurl());
                feedlistBean.setImage(feedInfo.getImageList());
                feedlistBeens.add(feedlistBean);
            }
            dataBean.setFeedlist(feedlistBeens);
            //评论列表
            List<ConmmentsInfo> conmmentsInfos = info.getComments();
            List<FriendCircleResponse.ListBean.CommentsBean> commentsBeens = new ArrayList<>();
            for (ConmmentsInfo conmmentsInfo : conmmentsInfos) {
                FriendCircleResponse.ListBean.CommentsBean commentsBean = new FriendCircleResponse.ListBean.CommentsBean();
                commentsBean.setIspraise(conmmentsInfo.getIspraise());
                // The praise count is not cached, so it comes back as an empty string.
                commentsBean.setPraisecount("");

                //赞
                List<PraiseInfo> praiseInfos = conmmentsInfo.getPraiseList();
                List<FriendCircleResponse.ListBean.CommentsBean.Praise> praises = new ArrayList<>();
                for (PraiseInfo praiseInfo : praiseInfos) {
                    FriendCircleResponse.ListBean.CommentsBean.Praise praise = new FriendCircleResponse.ListBean.CommentsBean.Praise(praiseInfo.getNickname(), praiseInfo.getUcavatar(), praiseInfo.getUserid());
                    praises.add(praise);
                }
                commentsBean.setPraise(praises);
                //回复内容
                List<ReblogInfo> reblogInfos = conmmentsInfo.getReblogList();
                List<FriendCircleResponse.ListBean.CommentsBean.Reblog> reblogs = new ArrayList<>();
                for (ReblogInfo reblogInfo : reblogInfos) {
                    FriendCircleResponse.ListBean.CommentsBean.Reblog reblog = new FriendCircleResponse.ListBean.CommentsBean.Reblog(reblogInfo.getCommentid(), reblogInfo.getContent(), reblogInfo.getEdittime(), reblogInfo.getImageList(), reblogInfo.getNickname(), reblogInfo.getTonickname(), reblogInfo.getTouserid(), reblogInfo.getUcavatar(), reblogInfo.getUserid());
                    reblogs.add(reblog);
                }
                commentsBean.setReblog(reblogs);
                commentsBeens.add(commentsBean);
            }
            dataBean.setComments(commentsBeens);
            dbList.add(dataBean);
        }
        return dbList;
    }

    /*判断何时显示软键盘或者收起软键盘*/
    public void hideORShowInput(boolean needRefresh) {
        if (needRefresh) {
            close_input.setVisibility(View.VISIBLE);
            mInputField.setVisibility(View.VISIBLE);
            // A fatherCommentId of "0" gets the comment prefix, and any other value gets the reply
            // prefix. The target's name follows either prefix.
            mTalkInput.setHint("0".equals(fatherCommentId) ? "评论:" + mToUserName : "回复:" + mToUserName);
            showInput();
            //延时将对应条目滚动到输入框上方
            mTalkInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    int[] location1 = new int[2];
                    mTalkInput.getLocationOnScreen(location);
                    recyclerView.getLocationOnScreen(location1);
                    LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The offset is the distance from the list's top to the input's top, minus 20
                    // px. Example: with the list at y 200 and the input at y 900, the row is
                    // placed 680 px below the list top, just above the input.
                    llManager.scrollToPositionWithOffset(pos + 1, location[1] - location1[1] - 20);
                }
            }, 400);
        } else {
            // Closing path: hide the overlay and the input, drop focus and hide the keyboard.
            close_input.setVisibility(View.GONE);
            mInputField.setVisibility(View.GONE);
            mTalkInput.clearFocus();
            hideKey();
        }
    }

    /*弹出软键盘*/
    public void showInput() {
        //获取焦点
        mTalkInput.setFocusable(true);
        // Focus in touch mode is needed for requestFocus to succeed while the device is in touch
        // mode.
        mTalkInput.setFocusableInTouchMode(true);
        mTalkInput.requestFocus();
        //开启输入法
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 asks for the keyboard with no extra options.
        imm.showSoftInput(mTalkInput, 0);
    }
    /*使软键盘隐藏*/
    public void hideKey() {
        InputMethodManager imm;
        // The keyboard is hidden through the window token of rl_talk_parent, so the inflated view
        // must contain that id.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘的方法
        imm.hideSoftInputFromWindow(view.findViewById(R.id.rl_talk_parent)
                        .getWindowToken(),
                0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_control) {//发表评论
            // The text is trimmed before sending, and the target comes from the fields set by
            // sendComment.
            content = mTalkInput.getText().toString().trim();
            commentTalk(blogId, content, fatherCommentId, toUserId, mAppType);
            mTalkInput.setText("");
            hideORShowInput(false);
        } else if (id == R.id.ll_no_data) {//空数据的显示
            // Tapping the empty state posts an event for another EventBus subscriber to handle.
            EventBus.getDefault().post("ReleaseFinish_0");
        }
    }

    /*发送评论->调用服务器接口*/
    public void commentTalk(String bId, String content, String fsId, String send_touserid, String apptype) {
        final Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("blogid", bId);
        map.put("content", content);
        map.put("fathercommentid", fsId);
        map.put("anonymity", "1");
        map.put("touserid", send_touserid);
        map.put("apptype", apptype);
        Api api = new ApiImpl();
        api.getComment(new CallBack<String>(mContext) {
            @Override
            public void onNext(String s) {
                if (s != null) {
                    // Only the reply "1" changes the list. Any other non-null reply leaves it as
                    // it is.
                    if("1".equals(s)){
                        int i = pos;
                        ArrayList<String> list = new ArrayList<>();
                        String nickName = LoginInfoSp.getInstance(mContext).getNickName();
                        String userIdStr = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
                        // Appends to the first comments entry of the post at pos in refreshList.
                        // That is the same entry saveDb caches.
                        List<FriendCircleResponse.ListBean.CommentsBean.Reblog> reblog = ((FriendCircleResponse.ListBean) refreshList.get(i)).getComments().get(0).getReblog();
                        List<FriendCircleResponse.ListBean.CommentsBean> comments = ((FriendCircleResponse.ListBean) refreshList.get(i)).getComments();
                        // The local reply uses the current user's nickname and id. The target's
                        // name and id come from the fields set when the input was opened.
                        reblog.add(new FriendCircleResponse.ListBean.CommentsBean.Reblog("", content, "", list, nickName, mToUserName, toUserId, "", userIdStr));
                        comments.get(0).setReblog(reblog);
                        ((FriendCircleResponse.ListBean) refreshList.get(i)).setComments(comments);
                        if (mAdapter != null) {
                            // The whole refreshList is handed back, so every loaded page stays
                            // shown.
                            mAdapter.refreshData(refreshList);
                        }
                    }
                } else {
                    // A null reply shows a server-error toast.
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null&&mContext!=null) mContext.unregisterReceiver(broadcastReceiver);

        if (mAdViewList != null) {//销毁
            for (NativeExpressADView ev : mAdViewList) {
                ev.destroy();
            }
        }
    }

    /*判断是否点赞了*/
    @Subscribe
    public void onEventMsg(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int flag = bundle.getInt("praise_flag");
        if (flag == 1) {
            int position = bundle.getInt("praise_position");
            //点赞后刷新列表数据
            List<FriendCircleResponse.ListBean.CommentsBean> comments;
            // The local praise uses the current user's nickname and id, with an empty avatar.
            FriendCircleResponse.ListBean.CommentsBean.Praise praise = new FriendCircleResponse.ListBean.CommentsBean.Praise(LoginInfoSp.getInstance(mContext).getNickName(), "", String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()));
            comments = ((FriendCircleResponse.ListBean) refreshList.get(position)).getComments();
            comments.get(0).getPraise().add(praise);
            comments.get(0).setIspraise("1");
            // Parses the count, adds one and stores it back as a string. Example: "4" becomes "5".
            comments.get(0).setPraisecount((Integer.parseInt(((FriendCircleResponse.ListBean) refreshList.get(position)).getComments().get(0).getPraisecount()) + 1) + "");
            if (mAdapter != null) {
                mAdapter.refreshData(refreshList);
            }
        }
    }

    private List<NativeExpressADView> mAdViewList = new ArrayList<>(); //已加载的广告视图
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        //接收message,并且处理
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 100://从数据库中恢复数据
                    List<Object> responseList = (List<Object>) message.obj;
                    // Cached rows are shown only while no server page has arrived, so a late cache
                    // read cannot replace live data.
                    if (mAdapter != null && responseList != null && refreshList.isEmpty()) {
                        mAdapter.refreshData(responseList);
                    }
                    break;
                case NO_NETWORK_REFRESH://没有网络新数据无法刷新
                    List<Object> cachedList = (List<Object>) message.obj;
                    // The cached rows become the current page, then the adapter and spinners are
                    // updated as after a normal refresh.
                    if (cachedList != null) {
                        mResponseList.clear();
                        mResponseList.addAll(cachedList);
                    }
                    if (mAdapter != null && mResponseList != null) {
                        mAdapter.refreshData(mResponseList);
                    }
                    if (srl_refresh != null) {
                        srl_refresh.finishRefresh();
                    }
                    if (srl_loadMore != null) {
                        srl_loadMore.finishRefresh();
                    }
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    break;
                case 13:
                    // obj must be a Boolean. It is unboxed here, true for a sent request.
                    boolean isSend = (boolean) message.obj;
                    if (isSend) {
                        final Dialog dia = new Dialog(mContext, R.style.commonDialog_style);
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View dialog_view = inflater.inflate(R.layout.layout_add_friend_success, null);
                        TextView add_success = dialog_view.findViewById(R.id.add_success);
                        TextView btn_yes = dialog_view.findViewById(R.id.btn_yes);
                        add_success.setText("好友请求已发送");
                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                        // The success dialog can be closed only with its button.
                        dia.setCanceledOnTouchOutside(false);
                        dia.setContentView(dialog_view);
                        dia.show();
                    } else {
                        ToastUtils.showToastBgShort("网络错误，请稍后重试！");
                    }
                    break;
                default:
                    break;
            }
        }

    };
}
