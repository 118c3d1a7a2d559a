/*
 * Shows one topic's header (image, name, join and watch counts) above a paged list of posts for
 * that topic, and lets the user reply to a post from an input bar at the bottom. onCreate reads
 * the topic id from the intent and builds the views. The refresh layout then calls refreshData and
 * loadMoreData, which call getOneBlogTopic and getBlogMessage and hand each batch to the adapter
 * in onComplete. The adapter's listener stores the reply target in fields; onClick later passes
 * them to commentTalk, which on success adds the new reply to mAllList at the stored position and
 * redraws. EventBus messages can re-run refreshData, and mHandler reports the result of a friend
 * request.
 */
package com.lorrero.dascom.module_community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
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
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.OneTopicResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.ServerDataFriendTalkAdapter;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题广场
 */
public class TopicSquareActivity extends BaseActivity implements View.OnClickListener, ContainsEmojiEditText.InputTextListener {

    /**
     * Set to this in onCreate; used for requests, dialogs, preferences and system services.
     */
    private Context mContext;
    SmartRefreshLayout srl_refresh;
    NestedScrollView nestedScroll;
    RecyclerView recyclerView;
    private TextView mSendTalk;
    LinearLayout mInputField;
    ContainsEmojiEditText mTalkInput;
    ServerDataFriendTalkAdapter mAdapter;
    TextView tv_topic, tv_join, tv_watch, tv_join_topic;
    ImageView img_pic;
    RelativeLayout rl_base_line;
    /**
     * Reset to 1 on refresh and raised by one on each load-more. The request itself pages by
     * circleid; this counter only tells onComplete whether to replace or append.
     */
    private int loadPage = 1;
    /**
     * Holds only the latest batch: cleared and refilled in each onNext, then read in onComplete.
     */
    private List<Object> mResponseList = new ArrayList<>();
    /**
     * Collects every batch since the last refresh; commentTalk indexes it with pos.
     */
    private List<Object> mAllList = new ArrayList<>();

    /**
     * The fields from here to mAppType, plus touserid and pos, hold the current reply target. The
     * adapter's sendComment sets them and the send button reads them.
     */
    private String blogid;  // 博客id
    private String fathercommentid; // 父评论id
    private String mToUserName;
    private String content;
    private String mAppType;
    /**
     * Read from the intent and sent with both requests; mTopicId is the id returned by the topic
     * request and is forwarded to SendTalkActivity.
     */
    private String topicId;
    private TextView tv_title;
    private String mTopicId;

    private String flagId;
    private String touserid;
    /**
     * Index of the post being replied to, as the adapter reports it; commentTalk uses it to pick
     * the post in mAllList.
     */
    private int pos;
    private String mTopicName;
    /**
     * When "1", initView swaps the title and hides the link to all topics.
     */
    private String from;
    private View close_input;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_square);
        mContext = this;
        // Unregistered in onDestroy, so onEventMsg receives messages only while this activity
        // exists.
        EventBus.getDefault().register(this);

        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setStatusTextColor(true, this);
        TextView statusBarView = findViewById(R.id.tv_status_bar);

        // Sizes the placeholder view to the status bar height, so the header starts below the
        // status bar area.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(this);
        statusBarView.setLayoutParams(lp);

        // Must be set before initView, because initView starts the first refresh and every request
        // sends topicId.
        topicId = getIntent().getStringExtra("topicId");
        from = getIntent().getStringExtra("from");
        flagId = topicId;
        initView();
        hideKey();
    }

    private void initView() {
        srl_refresh = findViewById(R.id.srl_refresh);
        nestedScroll = findViewById(R.id.nestedScroll);
        recyclerView = findViewById(R.id.recyclerView);
        img_pic = findViewById(R.id.img_pic);
        tv_topic = findViewById(R.id.tv_topic);
        tv_join = findViewById(R.id.tv_join);
        tv_watch = findViewById(R.id.tv_watch);
        rl_base_line = findViewById(R.id.rl_base_line);

        mInputField = findViewById(R.id.input_field);
        mTalkInput = findViewById(R.id.text_input);
        mTalkInput.setInputListener(this);
        mSendTalk = findViewById(R.id.send_control);
        mSendTalk.setOnClickListener(this);
        // The send button stays inactive until InputTextCallBack reports text in the field.
        mSendTalk.setClickable(false);

        tv_title = findViewById(R.id.tv_title);

        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        TextView tv_topic_more = findViewById(R.id.tv_topic_more);
        tv_topic_more.setOnClickListener(this);
        if ("1".equals(from)) {
            tv_title.setText("交流广场");
            tv_topic_more.setVisibility(View.GONE);
        } else {
            tv_title.setText("话题广场");
        }
        tv_join_topic = findViewById(R.id.tv_join_topic);
        tv_join_topic.setOnClickListener(this);

        // The input bar and the end-of-list line both start hidden.
        mInputField.setVisibility(View.GONE);
        rl_base_line.setVisibility(View.GONE);

        close_input = findViewById(R.id.close_input);
        // The overlay is shown together with the input bar. A touch on it closes the bar and is
        // consumed, so the tap does not reach the list beneath.
        close_input.setOnTouchListener((v, event) -> {
            if (close_input.getVisibility() == View.VISIBLE) {
                hideORShowInput(false);
                return true;
            }
            return false;
        });

        srl_refresh.setOnRefreshListener(refreshlayout -> refreshData());
        srl_refresh.setOnLoadMoreListener(refreshlayout -> loadMoreData());

        // Starts the first load through the refresh listener, so refreshData runs without a user
        // pull.
        srl_refresh.autoRefresh();
        mAdapter = new ServerDataFriendTalkAdapter(mContext, "TopicSquare", "");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSendCommentListener(new ServerDataFriendTalkAdapter.SendCommentListener() {
            @Override
            public void sendAddFriend(String userId) {
                // userId must be numeric text, because parseInt throws on anything else. The
                // result comes back through mHandler, whose case 13 shows the outcome.
                AddOrDeleteFriends.addFriend(mContext, mHandler, Integer.parseInt(userId));
            }

            @Override
            public void sendComment(String blogid, String fathercommentid, String toUserName, String userId, String toUserId, int pos, boolean isShow, String appType) {
                TopicSquareActivity.this.blogid = blogid;
                TopicSquareActivity.this.fathercommentid = fathercommentid;
                TopicSquareActivity.this.mToUserName = toUserName;
                TopicSquareActivity.this.mAppType = appType;
                TopicSquareActivity.this.touserid = toUserId;
                TopicSquareActivity.this.pos = pos;
                hideORShowInput(isShow);
            }
        });

        // Any change of scroll state, including the start of a drag, closes the input bar and the
        // keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("sss", "onScrollStateChanged: " + newState);
                hideORShowInput(false);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        topicId = getIntent().getStringExtra("topicId");
        LogUtils.d("topicId__:" + topicId);
        refreshData();
    }

    /**
     * Clears mAllList and resets the page before sending, so onNext appends to an empty list. The
     * topic header request and the first post page are sent independently. When offline, it only
     * stops the spinner and shows a notice.
     */
    public void refreshData() {
        if (NetworkUtils.isConnected()) {
            rl_base_line.setVisibility(View.GONE);
            srl_refresh.setEnableRefresh(true);
            srl_refresh.setEnableLoadMore(true);
            mAllList.clear();
            loadPage = 1;
            getOneBlogTopic();
            getBlogMessage(loadPage, "");
        } else {
            srl_refresh.finishRefresh();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }

    /**
     * The next page is found by the circleid the last response saved under FRIEND_CIRCLE/TALK_ID,
     * while a refresh sends "". Example: after a refresh loadPage is 1; a pull-up sends the saved
     * id with loadPage 2, so onComplete appends.
     */
    public void loadMoreData() {
        if (NetworkUtils.isConnected()) {
            loadPage++;
            String friendTalkId = PreferenceHelper.get(mContext, "FRIEND_CIRCLE", "TALK_ID", "");
            getBlogMessage(loadPage, friendTalkId);
        } else {
            srl_refresh.finishLoadMore();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }

    private void getOneBlogTopic() {
        Map<String, Object> reqParas = HttpReqParaCommon.getBasePhpRequest(this);
        reqParas.put("id", topicId);
        BaseCallBack<OneTopicResponse> callBack = new BaseCallBack<OneTopicResponse>(this, false) {
            @Override
            public void onSuccess(OneTopicResponse oneTopicResponse) {
                // The isDestroyed check keeps a late reply from touching views after the activity
                // has ended. The image path is relative and is joined to php_base.
                if (null != oneTopicResponse && !isDestroyed()) {
                    GlideUtils.displayNormal(img_pic.getContext(), img_pic, UrlContanier.php_base + oneTopicResponse.getImg());
                    tv_topic.setText(oneTopicResponse.getTopicname());
                    tv_join.setText("参与：" + oneTopicResponse.getJoinnum());
                    tv_watch.setText("围观：" + oneTopicResponse.getWatchnum());
                    mTopicId = oneTopicResponse.getId();
                    mTopicName = oneTopicResponse.getTopicname();
                }
            }
        };
        ApiImpl api = new ApiImpl();
        api.getOneBlogTopic(callBack, reqParas);
    }

    private void getBlogMessage(int page, String circleid) {
        Map<String, Object> reqParas = HttpReqParaCommon.getBasePhpRequest(mContext);
        reqParas.put("circleid", circleid);
        reqParas.put("topicid", topicId);
        // Batch size per request.
        reqParas.put("num", 15);// 一次加载条数
        CallBack<FriendCircleResponse> callBack = new CallBack<FriendCircleResponse>(mContext) {
            @Override
            public void onNext(FriendCircleResponse response) {
                super.onNext(response);
                List<FriendCircleResponse.ListBean> listBeans = response.getList();

                // The batch replaces mResponseList and is appended to mAllList, so mAllList keeps
                // the order of all pages loaded.
                mResponseList.clear();
                mResponseList.addAll(listBeans);
                mAllList.addAll(mResponseList);


                // Load-more is turned off only when nothing at all has been loaded since the
                // refresh.
                if (mAllList.size() == 0) {
                    srl_refresh.setEnableLoadMore(false);
                } else {
                    srl_refresh.setEnableLoadMore(true);
                }

                // Saves the server's cursor, which loadMoreData reads for the next page.
                String FriendTalkId = response.getCircleid();
                PreferenceHelper.put(mContext, "FRIEND_CIRCLE", "TALK_ID", FriendTalkId);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 1 replaces the adapter's data, and later pages append to it. An empty later
                // batch marks the end: load-more is turned off and the end line shown, until
                // refreshData hides it again. Example: a third call returning 0 items appends
                // nothing and shows the line.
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
            public void onError(Throwable t) {
                // Both the refresh and the load-more spinners are stopped on error.
                super.onError(t);
                srl_refresh.finishRefresh();
                srl_refresh.finishLoadMore();
            }
        };
        ApiImpl api = new ApiImpl();
        api.getBlogMessage(callBack, reqParas);
    }

    /**
     * Clears both text and hint after a send, so the next reply starts blank.
     */
    public void setInputHit() {
        mTalkInput.setText("");
        mTalkInput.setHint("");
    }

    @Override
    public void InputTextCallBack(boolean isShow) {
        if (mSendTalk != null) {
            if (isShow) {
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

    public void hideORShowInput(boolean isShow) {
        if (isShow) {
            close_input.setVisibility(View.VISIBLE);
            mInputField.setVisibility(View.VISIBLE);
            // A fathercommentid of "0" means a comment on the post itself, otherwise a reply to a
            // comment; both hints end with the target name.
            mTalkInput.setHint("0".equals(fathercommentid) ? "评论:" + mToUserName : "回复:" + mToUserName);
            // Records the field's screen position before the keyboard opens, for comparison after
            // the delay.
            int[] local_talk1 = new int[2];
            mTalkInput.getLocationOnScreen(local_talk1);
            showInput();
            // keep the input field in place once the soft keyboard has moved it
            mTalkInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] local_talk = new int[2];
                    mTalkInput.getLocationOnScreen(local_talk);
                    // Scrolls by the vertical shift. Example: y 1800 before and 1100 after gives
                    // scrollBy(0, 700).
                    nestedScroll.scrollBy(0, local_talk1[1] - local_talk[1]);
                }
            }, 400);
        } else {
            close_input.setVisibility(View.GONE);
            mInputField.setVisibility(View.GONE);
            // Drops focus before hiding the keyboard, so the field does not keep the cursor while
            // hidden.
            mTalkInput.clearFocus();
            hideKey();
        }
    }

    public void showInput() {
        // Makes the field focusable first, so requestFocus can succeed before the keyboard is
        // requested.
        mTalkInput.setFocusable(true);
        mTalkInput.setFocusableInTouchMode(true);
        mTalkInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mTalkInput, 0);
    }

    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of rl_talk_parent. onCreate calls this to keep the keyboard closed
        // at start.
        imm.hideSoftInputFromWindow(findViewById(R.id.rl_talk_parent).getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            toBackPage();
        } else if (id == R.id.tv_topic_more) {
            Intent intent = new Intent(TopicSquareActivity.this, TopicAllActivity.class);
            intent.putExtra("fromPage", "TopicSquareActivity");
            startActivity(intent);
        } else if (id == R.id.tv_join_topic) {
            Intent intent = new Intent(TopicSquareActivity.this, SendTalkActivity.class);
            intent.putExtra("mTopicId", mTopicId);
            intent.putExtra("mTopicName", mTopicName);
            startActivity(intent);
        } else if (id == R.id.send_control) {
            // Sends the trimmed text with the stored target, then clears and closes the input at
            // once without waiting for the server.
            content = mTalkInput.getText().toString();
            commentTalk(blogid, content.trim(), fathercommentid, touserid, mAppType);
            setInputHit();
            hideORShowInput(false);
        }
    }

    /**
     * Posts a reply with anonymity fixed to "1". A reply of "1" counts as success and updates the
     * list locally instead of reloading. Any other non-null reply changes nothing, and null shows
     * a server-error toast.
     */
    public void commentTalk(String blogid, String content, String fatherCommentId, String toUserId, String appType) {
        Map<String, Object> reqParas = HttpReqParaCommon.getBasePhpRequest(mContext);
        reqParas.put("blogid", blogid);
        reqParas.put("content", content);
        reqParas.put("fathercommentid", fatherCommentId);
        reqParas.put("anonymity", "1");
        reqParas.put("touserid", toUserId);
        reqParas.put("apptype", appType);
        CallBack<String> callBack = new CallBack<String>(mContext) {
            @Override
            public void onNext(String s) {
                if (s != null) {
                    if ("1".equals(s)) {
                        int position = pos;
                        ArrayList<String> listAllImg = new ArrayList<>();
                        String mineNickName = LoginInfoSp.getInstance(mContext).getNickName();
                        String mineUserId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());

                        // Adds to the reblog list of the first comment of the post at pos.
                        // Example: pos 3 means the fourth post in mAllList, which must have at
                        // least one comment.
                        List<FriendCircleResponse.ListBean.CommentsBean.Reblog> reblog =
                                ((FriendCircleResponse.ListBean) mAllList.get(position)).getComments().get(0).getReblog();
                        List<FriendCircleResponse.ListBean.CommentsBean> comments =
                                ((FriendCircleResponse.ListBean) mAllList.get(position)).getComments();
                        // Built from the typed content, the stored target name and id, and the
                        // current user's nickname and id from LoginInfoSp.
                        FriendCircleResponse.ListBean.CommentsBean.Reblog mineReblog = new FriendCircleResponse.ListBean.CommentsBean.Reblog
                                ("", content, "", listAllImg, mineNickName, mToUserName, toUserId, "", mineUserId);
                        reblog.add(mineReblog);
                        comments.get(0).setReblog(reblog);
                        ((FriendCircleResponse.ListBean) mAllList.get(position)).setComments(comments);
                        // Redraws the adapter from mAllList, the full list since the last refresh,
                        // not just the latest batch.
                        mAdapter.refreshData(mAllList);
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        ApiImpl api = new ApiImpl();
        api.getComment(callBack, reqParas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBackPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventMsg(String msg) {
        if (msg.equals("RefreshTopicSquare") || "Refresh4".equals(msg)) {
            refreshData();
        }
    }

    private void toBackPage() {
        this.finish();
    }

    /**
     * Case 13 expects a Boolean in obj. true opens a dialog whose button dismisses it and which
     * outside taps cannot cancel; false shows a network-error toast. Other codes are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    boolean isAdd = (boolean) msg.obj;
                    if (isAdd) {
                        final Dialog mDialog = new Dialog(mContext, R.style.commonDialog_style);
                        View mBtView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_friend_success, null);
                        TextView add_success = mBtView.findViewById(R.id.add_success);
                        TextView btn_yes = mBtView.findViewById(R.id.btn_yes);
                        add_success.setText("好友请求已发送");
                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setContentView(mBtView);
                        mDialog.show();
                    } else {
                        ToastUtils.showToastBgShort("网络错误，请稍后重试！");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
