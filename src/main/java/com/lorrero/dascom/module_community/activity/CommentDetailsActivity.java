/*
 * Shows the paged comment list of one post and lets the user post a comment or a reply under it.
 * Pull-to-refresh, also fired once on start, resets to page 1 and calls getReblogs, whose callback
 * replaces or extends mCommentList and hands it to the adapter. A reply tap in the adapter stores
 * the target in fathercommentid, touserid and replyUserNickname, opens the keyboard and scrolls
 * the tapped row above the input. Sending passes that target to commentTalk. On success a local
 * entry is appended, the target returns to "0", and the new count is posted on EventBus.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.response.ReblogsResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.CommentDetailsListAdapter;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情
 */

public class CommentDetailsActivity extends BaseActivity implements View.OnClickListener, ContainsEmojiEditText.InputTextListener {
    /**
     * Row index of the comment tapped for reply. It is used once by the delayed scroll in
     * hideORShowInput and then reset to 0.
     */
    private int item_index;
    /**
     * Parent comment id sent with the next post. "0" marks a top-level comment and is restored
     * after each successful post.
     */
    private String fathercommentid = "0";
    /**
     * User id the next post replies to, "0" for none. It is set together with fathercommentid from
     * the adapter callback.
     */
    private String touserid = "0";
    /**
     * Backing list shown by the adapter. On page 1 it is rebound to the server's list, and posted
     * comments are appended to whichever list it holds at that time.
     */
    private List<ReblogsResponse.ListBean> mCommentList;

    private ListView lv_comment_list;
    private Context mContext;
    private TextView mTitleText;
    // 评论(发表)输入框
    private ContainsEmojiEditText mTalkInput;
    // 输入框下面的实体按键
    private LinearLayout mInputField;
    // 发送评论文本
    private TextView mSendTalk;
    /**
     * Raw input text kept from the last send tap; the request itself carries the trimmed copy.
     */
    private String content;
    /**
     * Post id used when sending a comment and in the count update event; fetching the list uses
     * blogCircleId instead.
     */
    private String blogId;
    private String mAppType;
    private CommentDetailsListAdapter mAdapter;
    private ImageView ivBack;
    /**
     * Shown in the input hint and stored as the reply target on the locally added comment; cleared
     * after a successful post.
     */
    private String replyUserNickname;
    private SmartRefreshLayout srl_refresh;
    private int loadPage = 1;// 默认是第一页开始
    /**
     * Sent as the "blogid" parameter when fetching the comment list.
     */
    private String blogCircleId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_details);
        mContext = this;
        //沉浸
        StatusBarCompat.compat(this, 0);
        // The placeholder view is sized to the status bar height so the title area below it starts
        // beneath the bar.
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(layoutParams);
        mCommentList = new ArrayList<>();
        blogId = getIntent().getStringExtra("blogId");

        mAppType = getIntent().getStringExtra("appType");
        blogCircleId = getIntent().getStringExtra("blogCircleId");
        initView();
    }

    private void initView() {
        srl_refresh = findViewById(R.id.srl_refresh);
        mInputField = (LinearLayout) findViewById(R.id.input_field);

        mTitleText = (TextView) findViewById(R.id.tv_title);

        mTalkInput = (ContainsEmojiEditText) findViewById(R.id.et_talk_input);
        mTalkInput.setInputListener(this);

        mSendTalk = (TextView) this.findViewById(R.id.send_control);
        mSendTalk.setOnClickListener(this);
        // Starts unclickable. InputTextCallBack enables it once the input reports text, so an
        // empty comment can't be sent by tapping.
        mSendTalk.setClickable(false);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        lv_comment_list = (ListView) findViewById(R.id.lv_comment_list);

        //刷新
        srl_refresh.setOnRefreshListener(refreshlayout -> {
            if (NetworkUtils.isConnected()) {
                // A refresh always restarts from page 1, which makes getReblogs replace the list
                // rather than append to it.
                loadPage = 1;
                mCommentList.clear();
                //请求后台接口拿数据
                getReblogs();
            } else {
                // Without a connection the spinner is stopped right away, so the layout doesn't
                // stay in the refreshing state.
                srl_refresh.finishRefresh();
                SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
            }
        });
        // Fires the listener above, so the first page loads through the same path as a manual
        // pull.
        srl_refresh.autoRefresh();

        mAdapter = new CommentDetailsListAdapter(mCommentList, mContext);
        lv_comment_list.setAdapter(mAdapter);
        // Tapping reply on a row stores that row's reply target here and opens the input scrolled
        // to the row.
        mAdapter.setOnCommentListener(new CommentDetailsListAdapter.OnCommentListener() {

            @Override
            public void commentListener(int index, String fathercommentid, String replyUserNickname, String touserid, boolean flagReply) {
                item_index = index;
                CommentDetailsActivity.this.fathercommentid = fathercommentid;
                CommentDetailsActivity.this.touserid = touserid;
                CommentDetailsActivity.this.replyUserNickname = replyUserNickname;
                hideORShowInput(true);
            }
        });

        // Keeps the keyboard closed when the screen opens.
        hideKey();
    }

    @Override
    public void InputTextCallBack(boolean data) {
        // 当输入框输入内容长度大于0时发表按钮可以点击
        if (mSendTalk != null) {
            if (data) {
                // 发表按钮可点击
                mSendTalk.setClickable(true);
                mSendTalk.setBackgroundResource(R.drawable.shape_yellow_round_corner);
                mSendTalk.setTextColor(Color.WHITE);
            } else {
                // Greys the button and blocks taps again once the input is emptied.
                mSendTalk.setClickable(false);
                mSendTalk.setBackgroundResource(R.drawable.bg_send_comment_btn);
                mSendTalk.setTextColor(Color.parseColor("#A1A1A1"));
            }
        }
    }


    /**
     * A flag of true opens the input as a reply to the stored target. A flag of false drops focus
     * and hides the keyboard, which is done after each send.
     */
    public void hideORShowInput(boolean flag) {
        if (flag) {
            //改变hint
            mTalkInput.setHint("回复:" + replyUserNickname);
            showInput();
            //键盘弹出之后，将点击的item滚动到输入框上面
            mTalkInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] inputLocaltion = new int[2];
                    int[] listLocation = new int[2];
                    mTalkInput.getLocationOnScreen(inputLocaltion);
                    lv_comment_list.getLocationOnScreen(listLocation);
                    //如果是最后一条评论
                    if (item_index == (lv_comment_list.getCount() - 1)) {
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(getWindowManager().getDefaultDisplay().getWidth(), View.MeasureSpec.AT_MOST);
                        View itemLatestView = mAdapter.getView(item_index, null, lv_comment_list);
                        // A height spec of 0 is MeasureSpec.UNSPECIFIED, so the row is measured at
                        // its full content height.
                        itemLatestView.measure(widthSpec, 0);
                        int itemHeight = itemLatestView.getMeasuredHeight();
                        lv_comment_list.setSelectionFromTop(item_index, inputLocaltion[1] - listLocation[1] - itemHeight - 20);
                    } else {
                        // Otherwise the next row's top is placed 20 px above the input, which puts
                        // the tapped row's bottom just above the input. With the numbers above,
                        // the offset is 1500 - 200 - 20 = 1280.
                        lv_comment_list.setSelectionFromTop(item_index + 1, inputLocaltion[1] - listLocation[1] - 20);
                    }
                    // Reset so that a later call without a new tap scrolls relative to the first
                    // row.
                    item_index = 0;
                }
            }, 400);
        } else {
            // 当关闭view时，让mtalkInput失去焦点以便下次点击时可以重新弹出输入法
            mTalkInput.clearFocus();
            hideKey();
        }
    }

    // 让输入框获取焦点并延时弹出软键盘
    public void showInput() {
        // Focusability is set explicitly before requestFocus, which does nothing on a view that
        // isn't focusable.
        mTalkInput.setFocusable(true);
        mTalkInput.setFocusableInTouchMode(true);
        mTalkInput.requestFocus();
        // The 100 ms delay gives focus time to settle before the keyboard is requested.
        mTalkInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mTalkInput, 0);
            }
        }, 100);
    }

    // 隐藏软键盘
    public void hideKey() {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View mylayout = findViewById(R.id.ll_talk_parent);
        // The talk parent layout's window token identifies this activity's window to the input
        // method manager.
        inputManager.hideSoftInputFromWindow(mylayout.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // 关闭该页面
            this.finish();

        } else if (i == R.id.send_control) {
            //发评论
            content = mTalkInput.getText().toString();
            // Sends the trimmed text with the current reply target; a target that was never set
            // posts a top-level comment.
            commentTalk(blogId, content.trim(), fathercommentid, touserid, mAppType);
            // The keyboard closes right away, before the server answers.
            hideORShowInput(false);
        }
    }

    //获取评论列表
    public void getReblogs() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("blogid", blogCircleId);
        map.put("page", loadPage);
        // Each page holds 15 comments; the page number comes from loadPage.
        map.put("num", 15);
        new ApiImpl().getReblogs(new CallBack<List<ReblogsResponse>>(mContext) {

            @Override
            public void onNext(List<ReblogsResponse> list) {
                // Only the first element of the response list carries the comments.
                if (list != null && list.size() > 0) {
                    ReblogsResponse reblogsResponse = list.get(0);
                    List<ReblogsResponse.ListBean> beans = reblogsResponse.getList();
                    if (beans != null && beans.size() > 0) {
                        // Page 1 replaces the list outright; later pages append to it.
                        if (loadPage == 1) {
                            mCommentList = (beans);
                            srl_refresh.finishRefresh();
                        } else {
                            mCommentList.addAll(beans);
                            srl_refresh.finishLoadMore();
                        }
                        mAdapter.refreshData(mCommentList);
                    } else {
                        // An empty page ends both refresh and load-more and turns load-more off,
                        // so the footer no longer asks for more.
                        srl_refresh.finishRefresh();
                        srl_refresh.finishLoadMore();
                        srl_refresh.setEnableLoadMore(false);
                    }
                } else {
                    // A null or empty response only stops the refresh spinner.
                    srl_refresh.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors stop only the refresh spinner; a pending load-more is not finished here.
                srl_refresh.finishRefresh();
            }
        }, map);
    }

    // 发送评论
    public void commentTalk(String blogId, String content, String fathercommentid, String touserid, String apptype) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("blogid", blogId);
        map.put("content", content);
        map.put("fathercommentid", fathercommentid);
        // Anonymity is always sent as "1"; fathercommentid and touserid decide whether the post is
        // a reply.
        map.put("anonymity", "1");
        map.put("touserid", touserid);
        map.put("apptype", apptype);
        new ApiImpl().getComment(new CallBack<String>(mContext) {

            @Override
            public void onNext(String bean) {
                if (bean != null) {
                    // Only the reply "1" counts as success. Any other non-null reply leaves the
                    // list and the input unchanged.
                    if ("1".equals(bean)) {
                        ArrayList<String> imgStringList = new ArrayList<>();
                        String userId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
                        // Builds a local entry instead of reloading the list. Its content is the
                        // trimmed parameter, its time shows "刚刚", and its reply nickname is the
                        // current target.
                        ReblogsResponse.ListBean listBean = new ReblogsResponse.ListBean("", content, "刚刚", imgStringList,
                                LoginInfoSp.getInstance(mContext).getNickName(), replyUserNickname, "", "", userId);
                        mCommentList.add(listBean);

                        mAdapter.refreshData(mCommentList);

                        mTalkInput.setText("");
                        mTalkInput.setHint("写评论");
                        // Resets the target to top level.
                        CommentDetailsActivity.this.fathercommentid = "0";
                        CommentDetailsActivity.this.touserid = "0";
                        replyUserNickname = "";

                        // Other screens receive the local list size as the new count. For example,
                        // 15 loaded comments plus this one send "16"; the count covers only the
                        // pages loaded here.
                        EventBusMsg msg = new EventBusMsg("updateNumber", CommentDetailsActivity.this.blogId, String.valueOf(mCommentList.size()));
                        EventBus.getDefault().post(msg);
                    }

                } else {
                    // A null reply is treated as a server error.
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }
}
