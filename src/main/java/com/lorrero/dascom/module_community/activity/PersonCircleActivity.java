/*
 * Shows one user's feed of posts with pull-to-refresh and paging, a header with avatar, name, a
 * badge and follow/friend buttons, and an inline comment box. onCreate reads the target user from
 * the intent, and initView wires the views and starts an automatic refresh; refreshData then asks
 * for the relationship state and page 1 in parallel. Each page response saves a circle id in
 * preferences, which load-more sends back. The server's relationship codes drive showRelation, and
 * follow or unfriend results feed back into it before "Refresh4" is posted on EventBus. A tapped
 * reply stores its target in fields, opens the input box, and onClick sends it through
 * commentTalk.
 */
package com.lorrero.dascom.module_community.activity;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AddOrDeleteFriends;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.OfficialResponse;
import com.lorrero.dascom.lib_http.response.UserBgImgResponse;
import com.lorrero.dascom.lib_http.response.UserStateResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.ServerDataFriendTalkAdapter;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonCircleActivity extends BaseActivity implements View.OnClickListener, ContainsEmojiEditText.InputTextListener{
    private Context mContext;
    private SmartRefreshLayout srl_refresh;
    private NestedScrollView nestedScroll;
    private RecyclerView recyclerView;
    private RelativeLayout rl_base_line;
    private TextView mTitleText,tv_no_data,tv_username;
    private ImageView ivBack,img_v;
    private CircleImageView rv_member_head;
    private ServerDataFriendTalkAdapter mAdapter;
    /**
     * Page counter for the feed. refreshData resets it to 1, loadMoreData pre-increments it, and a
     * failed load-more steps it back.
     */
    private int loadPage = 1;
    /**
     * Holds only the most recent page. Each response clears it before filling it, and onComplete
     * hands it to the adapter.
     */
    private List<Object> mResponseList = new ArrayList<>();
    /**
     * Collects every page since the last refresh. commentTalk indexes it by pos to attach a new
     * reply, then rebinds the adapter with the whole list.
     */
    private List<Object> mAllList = new ArrayList<>();
    private LinearLayout mInputField;
    private TextView mSendTalk,tv_follow,tv_friend;
    private ContainsEmojiEditText mTalkInput;
    /**
     * Set from the adapter's reply callback and sent with the comment. When fathercommentid is "0"
     * the hint reads "评论:", otherwise "回复:".
     */
    private String blogid;
    private String fathercommentid;
    private String content;
    private View close_input;
    /**
     * mToUserName follows the hint prefix and is stored as the target name of the locally added
     * reply. mAppType is sent as the "apptype" parameter.
     */
    private String mToUserName,mAppType;
    /**
     * usertype starts as "0" and is replaced by getOfficial's getIsblack value. When it is "1",
     * the badge shows and a follow button is added beside the friend button in state "1".
     */
    private String touserid,userId,headerUrl,niceName,usertype = "0";
    /**
     * Position of the replied-to post in mAllList, as reported by the adapter.
     */
    private int pos;
    /**
     * True when the viewed user is the logged-in user. In that case relationship responses are
     * ignored and "Refresh4" events reload the feed.
     */
    private boolean isMine;
    /**
     * Unix seconds sent as "inittime" with every page request. It is only reassigned when page 0
     * is requested, so otherwise its last value, initially 0, is sent.
     */
    private long inittime = 0;
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_cirlce);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        // Paired with the unregister in onDestroy; String events arrive in onEventMsg.
        EventBus.getDefault().register(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        // The status bar is made transparent, so this placeholder view is sized to exactly the
        // status bar height and keeps content from sitting under it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(PersonCircleActivity.this);
        tvStatusBar.setLayoutParams(layoutParams);
        // userId selects whose feed is shown and is parsed as an int for friend actions. niceName
        // fills the title, and headerUrl may be empty, in which case the avatar is fetched.
        userId = getIntent().getStringExtra("userId");
        headerUrl  = getIntent().getStringExtra("headerUrl");
        niceName = getIntent().getStringExtra("niceName");
        // initView ends by calling autoRefresh and the badge request, so network work begins here.
        initView();
        IntentFilter filter = new IntentFilter("Friend.Block.Action");
        // Unregistered in onDestroy. The receiver closes this screen when a block action arrives.
        mContext.registerReceiver(broadcastReceiver,filter);
        hideKey();
    }

    private void initView() {
        srl_refresh = findViewById(R.id.srl_refresh);
        nestedScroll = findViewById(R.id.nestedScroll);
        recyclerView = findViewById(R.id.recyclerView);
        rl_base_line = findViewById(R.id.rl_base_line);
        mInputField = findViewById(R.id.input_field);
        mTitleText = findViewById(R.id.tv_title);
        rv_member_head = findViewById(R.id.rv_member_head);
        img_v = findViewById(R.id.img_v);
        tv_username = findViewById(R.id.tv_username);
        tv_friend = findViewById(R.id.tv_friend);
        tv_follow = findViewById(R.id.tv_follow);
        tv_no_data = findViewById(R.id.tv_no_data);
        mTalkInput = findViewById(R.id.text_input);
        mTalkInput.setInputListener(this);
        mSendTalk = findViewById(R.id.send_control);
        mSendTalk.setOnClickListener(this);
        // The send button stays inert until InputTextCallBack reports that the text has changed.
        mSendTalk.setClickable(false);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // The comment box and the end-of-list line both start hidden. The line only appears once a
        // later page comes back empty.
        mInputField.setVisibility(View.GONE);
        rl_base_line.setVisibility(View.GONE);
        close_input = findViewById(R.id.close_input);
        /* 点击非输入区域收起软键盘 */
        close_input.setOnTouchListener((view, motionEvent) -> {
            /* 如果输入框显示了，点击非输入抠区域隐藏 */
            if (close_input.getVisibility() == View.VISIBLE) {
                // Returning true consumes the tap that closes the box, so it does not also reach
                // the list below. While the overlay is hidden, false lets touches pass through.
                hideORShowInput(false);
                return true;
            }
            return false;
        });

        //下拉刷新
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            // Also reached through autoRefresh, so the first load and every pull-down go through
            // refreshData.
            refreshData();
        });
        //加载更多
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData();
        });
        //开始刷新
        srl_refresh.autoRefresh();

        //适配器初始化
        mAdapter = new ServerDataFriendTalkAdapter(mContext, "PersonCircle", "");

        //初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is tagged "PersonCircle". Its reply taps report back through the listener
        // below.
        recyclerView.setAdapter(mAdapter);
        // Each reply tap records the post, parent comment, target user, position and app type,
        // then opens or closes the box according to visibility.
        mAdapter.setSendCommentListener(new ServerDataFriendTalkAdapter.SendCommentListener() {
            @Override
            public void sendComment(String blogid, String fathercommentid, String content, String userName, String touserid, int pos, boolean visibility, String apptype) {
                PersonCircleActivity.this.blogid = blogid;
                PersonCircleActivity.this.fathercommentid = fathercommentid;
                // The content argument is kept as the target name shown after "评论:"/"回复:" and
                // stored in the locally added reply.
                PersonCircleActivity.this.mToUserName = content;
                PersonCircleActivity.this.mAppType = apptype;
                PersonCircleActivity.this.touserid = touserid;
                PersonCircleActivity.this.pos = pos;
                hideORShowInput(visibility);
            }
            @Override
            public void sendAddFriend(String touserid) {

            }
        });

        // Any scroll state change, including the start of a drag (state 1), closes the comment box
        // and the keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /*newState  1表示拖动滚动  2表示惯性滑动 0表示停止滚动 */
                Log.e("sss","onScrollStateChanged: "+newState);
                // Closing the box here also clears focus and hides the keyboard through
                // hideORShowInput.
                hideORShowInput(false);
            }
        });

        String myUserId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        // Compares the logged-in id, as text, with the userId extra. If the extra is absent,
        // equals returns false and the page is treated as someone else's.
        isMine = myUserId.equals(userId);
        mTitleText.setText(isMine?"我的动态":niceName+"的动态");
        tv_username.setText(niceName);
        // 获取头像，先从传入的字段拿，没有再去调接口获取
        if (TextUtils.isEmpty(headerUrl)){
            // With no avatar URL passed in, the avatar comes from the first entry of the user
            // background image response.
            userBackgroundImage();
        }else {
            GlideUtils.displayCustomIcon(mContext, rv_member_head,headerUrl, R.drawable.icon_defult_header);
        }
        // Runs once per screen, not per refresh. showRelation's branch for state "1" reads
        // usertype, so it depends on whether this response has already arrived; until then
        // usertype is "0".
        getOfficial();
    }

    public void refreshData(){
        // When offline, only the spinner is stopped and a message shown, and the current list
        // stays on screen.
        if (NetworkUtils.isConnected()){
            rl_base_line.setVisibility(View.GONE);
            srl_refresh.setEnableRefresh(true);
            srl_refresh.setEnableLoadMore(true);
            // The accumulated list is emptied before page 1 is requested, so the first response
            // rebuilds it. Load-more is re-enabled in case an earlier empty page had switched it
            // off.
            mAllList.clear();
            loadPage = 1;
            getUserState();
            getServerData(1,"");
        } else {
            srl_refresh.finishRefresh();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }

    public void loadMoreData(){
        if (NetworkUtils.isConnected()){
            // Uses the circle id saved by the last page response. For example, after page 1
            // loadPage becomes 2 and page 2 is requested with that id.
            String circleId = PreferenceHelper.get(mContext,"FRIEND_CIRCLE","TALK_ID","");
            getServerData(++loadPage, circleId);
        } else {
            srl_refresh.finishLoadMore();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }


    /**
     * 获取用户头像
     */
    private void userBackgroundImage() {
        // Only the first element's avatar is used. A null or empty list leaves the current image
        // untouched.
        Map<String, Object> stringObjectMap = HttpReqParaCommon.getBasePhpRequest(this);
        stringObjectMap.put("touserid", userId);
        ApiImpl api = new ApiImpl();
        api.userBackgroundImage(new BaseCallBack<List<UserBgImgResponse>>(this) {
            @Override
            public void onSuccess(List<UserBgImgResponse> bgImgResponses) {
                if (bgImgResponses != null && bgImgResponses.size() > 0) {
                    UserBgImgResponse userBgImgResponse = bgImgResponses.get(0);
                    String imgUrl = userBgImgResponse.getUcavatar();
                    GlideUtils.displayCustomIcon(mContext, rv_member_head, imgUrl, R.drawable.icon_defult_header);
                }
            }

        }, stringObjectMap);
    }

    /**
     * 获取用户加V用户的情况
     */
    private void getOfficial() {
        Map<String, Object> stringObjectMap = HttpReqParaCommon.getPhpRequest(this);
        stringObjectMap.put("userid", userId);
        ApiImpl api = new ApiImpl();
        api.getOfficial(new BaseCallBack<OfficialResponse>(this) {
            @Override
            public void onSuccess(OfficialResponse officialResponse) {
                // A getIsblack value of "1" shows the badge and any other value hides it. The
                // value is also kept in usertype for showRelation.
                if (officialResponse != null) {
                    usertype = officialResponse.getIsblack();
                    img_v.setVisibility(usertype.equals("1")?View.VISIBLE:View.GONE);
                }
            }

        }, stringObjectMap);
    }

    /**
     * 获取当前用户与该用户的关系状态
     */
    private void getUserState() {
        Map<String, Object> stringObjectMap = HttpReqParaCommon.getPhpRequest(this);
        stringObjectMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        stringObjectMap.put("friendid", userId);
        ApiImpl api = new ApiImpl();
        api.getUserState(new BaseCallBack<UserStateResponse>(this) {
            @Override
            public void onSuccess(UserStateResponse userState) {
                // For one's own profile showRelation is never called, so neither button is changed
                // by this response.
                if (userState != null && !isMine){
                    String userstate = userState.getUserstate();
                    showRelation(userstate);
                }
            }

        }, stringObjectMap);
    }

    /**
     * 获取圈子数据
     * @param page
     * @param cirlceID
     */
    private void getServerData(int page,String cirlceID) {
        // The request carries the logged-in user, the viewed user (friendid), the page number, a
        // page size of 15 and the circle id. The id is empty for page 1.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("circleid", cirlceID);
        params.put("page", page);
        // Only page 0 refreshes inittime to the current time in seconds. refreshData and
        // loadMoreData start at 1, so they send the stored value.
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            inittime = calendar.getTimeInMillis() / 1000;
        }
        params.put("inittime", inittime);
        params.put("friendid", userId);
        params.put("num", 15);
        ApiImpl api = new ApiImpl();
        api.getFriendCircleData(new CallBack<FriendCircleResponse>(mContext) {
            @Override
            public void onNext(FriendCircleResponse friendCircle) {
                super.onNext(friendCircle);
                // The new page replaces mResponseList and is appended to mAllList. If nothing has
                // been collected at all, the no-data text shows and load-more is disabled.
                List<FriendCircleResponse.ListBean> mList = friendCircle.getList();
                mResponseList.clear();
                mResponseList.addAll(mList);
                mAllList.addAll(mResponseList);
                if (mAllList.size() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                    srl_refresh.setEnableLoadMore(false);
                } else {
                    tv_no_data.setVisibility(View.GONE);
                    srl_refresh.setEnableLoadMore(true);
                }
                // Saved so the next loadMoreData can send it back as circleid.
                String circleId = friendCircle.getCircleid();
                PreferenceHelper.put(mContext, "FRIEND_CIRCLE", "TALK_ID", circleId);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 1 replaces the adapter's content with this page, and later pages are
                // appended. For example, if page 3 returns no items, load-more is disabled and the
                // bottom line appears.
                if (page == 1) {
                    srl_refresh.finishRefresh();
                    mAdapter.refreshData(mResponseList);
                } else {
                    if (mAdapter != null) {
                        mAdapter.addData(mResponseList);
                    }
                    srl_refresh.finishLoadMore();
                    if (mResponseList.size() == 0) {
                        srl_refresh.setEnableLoadMore(false);
                        rl_base_line.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more ends its footer and steps the page back so it is requested again.
                srl_refresh.finishRefresh();
                // For example, if page 3 fails, the footer is finished with failure and loadPage
                // returns to 2, so the next pull asks for 3 again. A failed page 1 only stops the
                // refresh spinner.
                if (page != 1) {
                    srl_refresh.finishLoadMore(false);
                    loadPage--;
                }
            }
        }, params);
    }

    /**
     * Called after sending, so the previous "评论:"/"回复:" hint and the typed text do not linger.
     */
    public void setInputHit() {
        mTalkInput.setText("");
        mTalkInput.setHint("");
    }

    /**
     * Maps a relationship code to the two buttons: "0" hides both; "1" shows friend; "2" shows
     * followed plus add-friend; "3" add-friend only; "4" follow only; "5" followed plus friend. An
     * outlined orange button marks the current state, and a filled one offers an action. Codes
     * outside "0" to "5" leave the buttons as they are.
     */
    private void showRelation(String type) {
        switch (type){
            case "0":
                tv_follow.setVisibility(View.GONE);
                tv_friend.setVisibility(View.GONE);
                break;
            case "1":
                // In state "1" the follow button only appears when usertype is "1". With any other
                // usertype, state "1" changes nothing.
                if (usertype.equals("0")){
                    tv_follow.setVisibility(View.GONE);
                    tv_friend.setVisibility(View.VISIBLE);
                    tv_friend.setText("好友");
                    tv_friend.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                    tv_friend.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                    // Every call replaces the click listeners, so only the latest state decides
                    // whether a tap adds, removes, follows or unfollows.
                    tv_friend.setOnClickListener(v -> {
                        AddOrDeleteFriends.deleteFriend(mContext,mHandler,Integer.parseInt(userId),0);
                    });
                } else if (usertype.equals("1")){
                    tv_follow.setVisibility(View.VISIBLE);
                    tv_friend.setVisibility(View.VISIBLE);
                    tv_follow.setText("关注");
                    tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_follow.setBackgroundResource(R.drawable.bg_r50_f58c28);
                    tv_follow.setOnClickListener(v -> {
                        // Type 0 asks to follow. The outlined "已关注" buttons pass 1 to unfollow.
                        followUsers(userId,0);
                    });
                    tv_friend.setText("好友");
                    tv_friend.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                    tv_friend.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                    tv_friend.setOnClickListener(v -> {
                        AddOrDeleteFriends.deleteFriend(mContext,mHandler,Integer.parseInt(userId),0);
                    });
                }
                break;
            case "2":
                tv_follow.setVisibility(View.VISIBLE);
                tv_friend.setVisibility(View.VISIBLE);
                tv_follow.setText("已关注");
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                tv_follow.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                tv_follow.setOnClickListener(v -> {
                    followUsers(userId,1);
                });
                tv_friend.setText("加好友");
                tv_friend.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_friend.setBackgroundResource(R.drawable.bg_r50_f58c28);
                tv_friend.setOnClickListener(v -> {
                    // The result comes back to mHandler as message 13 with a Boolean.
                    AddOrDeleteFriends.addFriend(mContext,mHandler,Integer.parseInt(userId));
                });
                break;
            case "3":
                tv_follow.setVisibility(View.GONE);
                tv_friend.setVisibility(View.VISIBLE);
                tv_friend.setText("加好友");
                tv_friend.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_friend.setBackgroundResource(R.drawable.bg_r50_f58c28);
                tv_friend.setOnClickListener(v -> {
                    AddOrDeleteFriends.addFriend(mContext,mHandler,Integer.parseInt(userId));
                });
                break;
            case "4":
                tv_follow.setVisibility(View.VISIBLE);
                tv_friend.setVisibility(View.GONE);
                tv_follow.setText("关注");
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_follow.setBackgroundResource(R.drawable.bg_r50_f58c28);
                tv_follow.setOnClickListener(v -> {
                    followUsers(userId,0);
                });
                break;
            case "5":
                tv_follow.setVisibility(View.VISIBLE);
                tv_friend.setVisibility(View.VISIBLE);
                tv_follow.setText("已关注");
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                tv_follow.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                tv_follow.setOnClickListener(v -> {
                    followUsers(userId,1);
                });
                tv_friend.setText("好友");
                tv_friend.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                tv_friend.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                tv_friend.setOnClickListener(v -> {
                    AddOrDeleteFriends.deleteFriend(mContext,mHandler,Integer.parseInt(userId),0);
                });
                break;
        }
    }

    /**
     * 关注/取消关注用户
     */
    private void followUsers(String officialId, int type) {
        // The follow request sends the user id as "officialid" with the follow/unfollow type.
        Map<String, Object> stringObjectMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        //0关注,1取消关注
        stringObjectMap.put("type", type);
        stringObjectMap.put("officialid", officialId);
        ApiImpl api = new ApiImpl();
        api.followUsers(new BaseCallBack<OfficialResponse>(mContext) {
            @Override
            public void onSuccess(OfficialResponse response) {
                if (response != null){
                    String isBlock = response.getIsblack();
                    // Success is signalled by getIsblack returning "1". Any other value, or a null
                    // response, changes nothing.
                    if (isBlock.equals("1")){
                        //操作成功
                        if (type == 0){
                            ToastUtils.showToastBgShort("已关注");
                            // After following, a visible friend button means the friend relation
                            // remains, giving state "5". Otherwise the state is "2".
                            showRelation(tv_friend.getVisibility()==View.VISIBLE?"5":"2");
                        } else {
                            ToastUtils.showToastBgShort("取消关注");
                            // After unfollowing, the friend button's label picks the next state:
                            // "好友" gives "1" and "加好友" gives "4". Any other label leaves the
                            // buttons unchanged.
                            String text = tv_friend.getText().toString();
                            if ("好友".equals(text)) {
                                showRelation("1");
                            } else if ("加好友".equals(text)) {
                                showRelation("4");
                            }
                        }
                        // Tells other screens to reload. This activity's own subscriber reacts
                        // only when isMine is true.
                        EventBus.getDefault().post("Refresh4");
                    }
                }

            }
        }, stringObjectMap);
    }


    @Override
    public void InputTextCallBack(boolean isChange) {
        if (mSendTalk != null) {
            // 判断有没有变化
            if (isChange) {
                mSendTalk.setClickable(true);
                mSendTalk.setBackgroundResource(R.drawable.shape_yellow_round_corner);
                mSendTalk.setTextColor(Color.WHITE);
            } else {
                mSendTalk.setClickable(false);
                mSendTalk.setBackgroundResource(R.drawable.bg_send_comment_btn);
                mSendTalk.setTextColor(Color.parseColor("#A1A1A1"));
            }
        }
    }


    /**
     * Receives the results of AddOrDeleteFriends with a Boolean in msg.obj. Message 13 reports an
     * add-friend request and message 41 a removal; other codes are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 添加好友请求结果
                case 13:
                    // A successful request opens a confirmation dialog that only its button can
                    // dismiss. Failure shows a network error toast.
                    boolean isSendSuccess = (boolean) msg.obj;
                    if (isSendSuccess) {
                        final Dialog dialog = new Dialog(mContext, R.style.commonDialog_style);
                        View addSuccessView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_friend_success, null);
                        TextView addSuccessText = addSuccessView.findViewById(R.id.add_success);
                        TextView yesButton = addSuccessView.findViewById(R.id.btn_yes);
                        addSuccessText.setText("好友请求已发送");
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(addSuccessView);
                        dialog.show();
                    } else {
                        ToastUtils.showToastBgShort("网络错误，请稍后重试！");
                    }
                    break;
                // 删除好友结果
                case 41:
                    // A failed removal shows nothing. On success, local records are cleared before
                    // the buttons are redrawn.
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        int deUserId = Integer.parseInt(userId);
                        // Removes this user's block-list entry, friend record and stored messages
                        // with the logged-in user from the local database.
                        dbManager.deleteBlackFriend(deUserId);
                        MyFriendsInfo myFriendsInfo = dbManager
                                .queryMyFriendInfo(deUserId);
                        if (null != myFriendsInfo) {
                            dbManager.deleteMyFriendInfo(myFriendsInfo);
                        }
                        dbManager.deleteMsgInfo(LoginInfoSp.getInstance(mContext).getUserId(),deUserId);
                        ToastUtils.showToastBgShort("已解除好友关系");
                        // With usertype "1", a follow label of "关注" gives state "4" and any other
                        // label gives "2". Otherwise the state is "3", add-friend only.
                        if (usertype.equals("1")){
                            showRelation(tv_follow.getText().toString().equals("关注") ? "4" : "2");
                        } else {
                            showRelation("3");
                        }
                        EventBus.getDefault().post("Refresh4");
                    }
                    break;
            }
        }
    };

    //显示或隐藏评论输入框
    public void hideORShowInput(boolean canShow) {
        // Records the input's screen position, raises the keyboard, and 400 ms later scrolls by
        // how far the input moved. For example, y 1500 before and 900 after gives scrollBy(0,
        // 600).
        if (canShow) {
            //显示输入框
            close_input.setVisibility(View.VISIBLE);
            mInputField.setVisibility(View.VISIBLE);
            if ("0".equals(fathercommentid)){
                mTalkInput.setHint("评论:" + mToUserName);
            }else {
                mTalkInput.setHint("回复:" + mToUserName);
            }
            final int[] talkLocation = new int[2];
            mTalkInput.getLocationOnScreen(talkLocation);
            showInput();
            //延迟400ms，等待输入法弹出后再滚动
            mTalkInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //输入法弹出后编辑框的位置
                    final int[] location = new int[2];
                    mTalkInput.getLocationOnScreen(location);
                    //滚动值等于原始位置值减去输入法弹出后的位置值
                    nestedScroll.scrollBy(0, talkLocation[1] - location[1]);
                }
            }, 400);
        } else {
            //隐藏输入框
            close_input.setVisibility(View.GONE);
            // Hiding clears focus and closes the keyboard, so a later show starts from a clean
            // state.
            mInputField.setVisibility(View.GONE);
            //清空焦点
            mTalkInput.clearFocus();
            hideKey();
        }
    }

    /**
     * The input is made focusable before requesting focus, so requestFocus can succeed and the
     * keyboard attaches to it.
     */
    public void showInput() {
        mTalkInput.setFocusable(true);
        mTalkInput.setFocusableInTouchMode(true);
        mTalkInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //唤起输入法键盘
        inputManager.showSoftInput(mTalkInput, 0);
    }

    //隐藏键盘
    public void hideKey() {
        // Uses the window token of the rl_talk_parent view. onCreate also calls this to keep the
        // keyboard closed on entry.
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(PersonCircleActivity.this.findViewById(R.id.rl_talk_parent).getWindowToken(), 0);
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen. Send posts the trimmed text, then clears and hides the box at
        // once, without waiting for the server's reply.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.send_control) {
            //发送评论
            content = mTalkInput.getText().toString();
            // The fields stored by the last reply tap supply the post, parent comment, target user
            // and app type.
            commentTalk(blogid, content.trim(), fathercommentid,touserid,mAppType);
            setInputHit();
            hideORShowInput(false);
        }
    }

    /* 添加评论*/
    public void commentTalk(String blogid, final String content, String fathercommentid,String touserid,String appType) {
        // anonymity is always sent as "1".
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("blogid", blogid);
        params.put("content", content);
        params.put("fathercommentid", fathercommentid);
        params.put("anonymity", "1");

        params.put("touserid", touserid);
        params.put("apptype", appType);
        ApiImpl api = new ApiImpl();
        api.getComment(new CallBack<String>(mContext) {
            @Override
            public void onNext(String commentResult) {
                // The result "1" means success, and any other non-null value is ignored. A null
                // result shows the server error toast.
                if (commentResult != null) {
                    //如果返回的 commentResult 不为空，更新用户输入评论内容的更新
                    // 判断code是否正确
                    if ("1".equals(commentResult)) {
                        // 更新评论
                        int fathercommentindex = pos;
                        ArrayList<String> imageUrls = new ArrayList<>();
                        String name = LoginInfoSp.getInstance(mContext).getNickName();
                        String userid = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
                        List<FriendCircleResponse.ListBean.CommentsBean.Reblog> reblog = ((FriendCircleResponse.ListBean) mAllList.get(fathercommentindex)).getComments().get(0).getReblog();
                        List<FriendCircleResponse.ListBean.CommentsBean> mComments = ((FriendCircleResponse.ListBean) mAllList.get(fathercommentindex)).getComments();
                        reblog.add(new FriendCircleResponse.ListBean.CommentsBean.Reblog("", content, "", imageUrls, name, mToUserName, touserid, "", userid));
                        mComments.get(0).setReblog(reblog);
                        ((FriendCircleResponse.ListBean) mAllList.get(fathercommentindex)).setComments(mComments);
                        // The adapter is rebound with every loaded post so the new reply appears
                        // without reloading from the server.
                        mAdapter.refreshData(mAllList);
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    @Subscribe
    public void onEventMsg(String eventMsg){
        // "Refresh4" reloads only one's own feed, while "RefreshPersonalCircle" always reloads.
        if(eventMsg.equals("Refresh4") && isMine){
            refreshData();
        }
        if (eventMsg.equals("RefreshPersonalCircle")){
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are released before the base class is torn down.
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver!=null){
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On a block action, a "Block.Action" broadcast is sent and this screen closes.
            if (intent.getAction().equals("Friend.Block.Action")){
                Intent blockIntent = new Intent();
                blockIntent.setAction("Block.Action");
                sendBroadcast(blockIntent);
                finish();
            }
        }
    };
}
