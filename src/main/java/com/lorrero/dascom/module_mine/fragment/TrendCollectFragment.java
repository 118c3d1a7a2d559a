/*
 * Shows the user's collected trend posts in a RecyclerView with pull-to-refresh and load-more,
 * plus an inline comment box for replying to a post. Pages are zero-based with 15 items each: page
 * 0 replaces the adapter data, and later pages are appended. refreshList mirrors everything
 * fetched for the current refresh. It is indexed by adapter position to patch comments and praises
 * locally after a successful comment post or a praise event from EventBus. The adapter's comment
 * listener stores the target post and comment in fields that the send button reads later. Data is
 * reloaded on every onResume, and the EventBus registration is made in onCreateView and removed in
 * onDestroyView.
 */
package com.lorrero.dascom.module_mine.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TrendCollectResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.TrendCollectAdapter;
import com.lorrero.dascom.module_mine.utils.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendCollectFragment extends BaseFragment implements View.OnClickListener, ContainsEmojiEditText.InputTextListener {

    private View view;
    private Context mContext;
    public TrendCollectAdapter mAdapter;
    public RecyclerView recyclerView;
    private SmartRefreshLayout srl_loadMore;
    private TextView ll_no_data;
    private ContainsEmojiEditText mTalkInput;
    private LinearLayout mInputField;
    private TextView mSendTalk;
    private View close_input;
    /**
     * The list handed to the adapter when it is constructed; later updates go through the
     * adapter's refreshData and addData.
     */
    private List<TrendCollectResponse> mResponseList = new ArrayList<>();
    /**
     * Zero-based page number, reset to 0 by refreshData and pre-incremented by loadMoreData.
     */
    private int loadPage = 0;
    /**
     * Every item fetched since the last page-0 response, in the same order as the adapter;
     * commentTalk and onEventMsg index into it with adapter positions.
     */
    private List<TrendCollectResponse> refreshList = new ArrayList<>();
    /**
     * Incremented by each refresh; every request captures the value current when it is sent, so a
     * response can tell whether a newer refresh has started.
     */
    private int requestGeneration;
    /**
     * blogId through toUserId (except content) describe the current comment target and are filled
     * in by the adapter's SendCommentListener before the input box opens.
     */
    private String blogId;
    private String fatherCommentId;
    private String mToUserName;
    /**
     * Adapter position of the post being commented on; it is used both to scroll the list and to
     * index refreshList.
     */
    private int pos;
    private String mAppType;
    private String content;
    private String toUserId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trend_collect, container, false);
        mContext = getLifecycleActivity();

        EventBus.getDefault().register(this);

        initView();

        return view;
    }

    private void initView() {
        srl_loadMore = (SmartRefreshLayout) view.findViewById(R.id.srl_loadMore);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mInputField = (LinearLayout) view.findViewById(R.id.input_field);
        mTalkInput = view.findViewById(R.id.et_talk_input);
        mTalkInput.setInputListener(this);
        mSendTalk = view.findViewById(R.id.send_control);
        mSendTalk.setOnClickListener(this);
        mSendTalk.setClickable(false);
        mInputField.setVisibility(View.GONE);
        ll_no_data = (TextView) view.findViewById(R.id.ll_no_data);
        close_input = view.findViewById(R.id.close_input);
        // While the overlay is visible, a touch on it closes the input box and consumes the event;
        // otherwise the touch passes through.
        close_input.setOnTouchListener((v, event) -> {
            if (close_input.getVisibility() == View.VISIBLE) {
                hideORShowInput(false);
                return true;
            }
            return false;
        });
        mAdapter = new TrendCollectAdapter(mContext, mResponseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSendCommentListener(new TrendCollectAdapter.SendCommentListener() {
            @Override
            public void sendComment(String blogId, String fatherCommentId, String toUserName, String commentUserId, String toUserId, int position, boolean visiblility, String apptype) {
                TrendCollectFragment.this.blogId = blogId;
                TrendCollectFragment.this.fatherCommentId = fatherCommentId;
                TrendCollectFragment.this.mToUserName = toUserName;
                TrendCollectFragment.this.toUserId = toUserId;
                TrendCollectFragment.this.pos = position;
                TrendCollectFragment.this.mAppType = apptype;
                hideORShowInput(visiblility);
            }
        });
        // Collecting or uncollecting a post triggers a full reload from page 0.
        mAdapter.setClickCollectListener(this::refreshData);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state closes the input box and hides the keyboard.
                hideORShowInput(false);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        srl_loadMore.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        srl_loadMore.setOnRefreshListener(refreshLayout -> refreshData());
        hideKey();
    }

    /**
     * Resets to page 0 before fetching; page 0 replaces refreshList and the adapter data instead
     * of appending.
     */
    public void refreshData() {
        if (NetworkUtils.isConnected()) {
            srl_loadMore.setEnableRefresh(true);
            // Makes older in-flight responses stale: if a page-2 request sent under generation 3
            // is pending when a refresh moves the value to 4, its success is dropped because 3 !=
            // 4.
            requestGeneration++;
            loadPage = 0;
            getServerData(loadPage);
        } else {
            srl_loadMore.finishRefresh();
        }
    }

    public void loadMoreData() {
        if (NetworkUtils.isConnected()) {
            srl_loadMore.setEnableLoadMore(true);
            // Pre-increment, so after page 0 has loaded this requests page 1.
            getServerData(++loadPage);
        } else {
            srl_loadMore.finishLoadMore();
            SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
        }
    }

    @Override
    public void InputTextCallBack(boolean clickable) {
        if (mSendTalk != null) {
            if (clickable) {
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

    private void getServerData(final int page) {
        Map<String, Object> parameters = HttpReqParaCommon.getBasePhpRequest(this.getLifecycleActivity());
        parameters.put("page", page);
        parameters.put("num", 15);
        // Captured for the stale check in onSuccess; onError does not check it.
        final int generation = requestGeneration;
        Log.e("###", "page: " + page);
        new ApiImpl().collectTrendList(new BaseCallBack<List<TrendCollectResponse>>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srl_loadMore.finishLoadMore();
                srl_loadMore.finishRefresh();
                if (mAdapter.getItemCount() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    srl_loadMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(List<TrendCollectResponse> trendCollectResponse) {
                if (generation != requestGeneration) {
                    return;
                }
                // A page-0 response starts refreshList over, so positions in refreshList match the
                // freshly replaced adapter data.
                if (page == 0) {
                    refreshList.clear();
                }
                refreshList.addAll(trendCollectResponse);
                srl_loadMore.finishLoadMore();
                srl_loadMore.finishRefresh();
                if (page == 0) {
                    mAdapter.refreshData(trendCollectResponse);
                    // An empty first page hides the list, shows the no-data text and turns off
                    // load-more; a non-empty one restores the list.
                    if (trendCollectResponse.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        srl_loadMore.setVisibility(View.GONE);
                        srl_loadMore.setEnableLoadMore(false);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        srl_loadMore.setVisibility(View.VISIBLE);
                        srl_loadMore.setEnableLoadMore(true);
                    }

                } else {
                    if (mAdapter != null) {
                        mAdapter.addData(trendCollectResponse);
                    }
                    // An empty later page ends paging: load-more is turned off, and the same list,
                    // now holding one marker item whose apptype is a fixed footer text, is passed
                    // to the adapter again.
                    if (trendCollectResponse.size() == 0) {
                        srl_loadMore.setEnableLoadMore(false);
                        TrendCollectResponse trendCollectResponse1 = new TrendCollectResponse();
                        trendCollectResponse1.setApptype("这是我的底线");
                        trendCollectResponse.add(trendCollectResponse1);
                        mAdapter.addData(trendCollectResponse);

                    }

                }
            }
        }, parameters);
    }

    /**
     * 显示或隐藏打字框
     *
     * @param visibility
     */
    public void hideORShowInput(boolean visibility) {
        if (visibility) {
            close_input.setVisibility(View.VISIBLE);
            mInputField.setVisibility(View.VISIBLE);
            // The hint starts with a comment prefix when fatherCommentId is "0" and with a reply
            // prefix otherwise, followed by the target user name.
            mTalkInput.setHint(("0".equals(fatherCommentId) ? "评论:" : "回复:") + mToUserName);
            showInput();
            // After 400 ms it scrolls item pos + 1 so that it sits at the gap between the list top
            // and the input, minus 20 px; with the input at y=1200 and the list at y=200, the
            // offset is 980.
            mTalkInput.postDelayed(() -> {
                int[] editPoint = new int[2];
                int[] pragramntPoint = new int[2];
                mTalkInput.getLocationOnScreen(editPoint);
                recyclerView.getLocationOnScreen(pragramntPoint);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(pos + 1, editPoint[1] - pragramntPoint[1] - 20);
            }, 400);
        } else {
            close_input.setVisibility(View.GONE);
            mInputField.setVisibility(View.GONE);
            mTalkInput.clearFocus();
            hideKey();
        }
    }

    public void showInput() {
        // The view is made focusable and focused before showSoftInput, which targets that view.
        mTalkInput.setFocusable(true);
        mTalkInput.setFocusableInTouchMode(true);
        mTalkInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mTalkInput, 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A window token is needed to hide the keyboard, so nothing is done while the talk layout
        // is missing or detached.
        if (view != null && view.findViewById(R.id.rl_talk_parent) != null && view.findViewById(R.id.rl_talk_parent).getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.findViewById(R.id.rl_talk_parent).getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_control) {
            // The trimmed text is kept in a field because commentTalk's success path reads content
            // when the response arrives.
            content = mTalkInput.getText().toString().trim();
            commentTalk(blogId, content, fatherCommentId, toUserId, mAppType);
            mTalkInput.setText("");
            hideORShowInput(false);
        }
    }

    /**
     * 评论某条说说
     *
     * @param content         评论内容
     * @param talkId          说说id
     * @param fathercommentid 父评论的id
     */
    public void commentTalk(String talkId, String content, String fathercommentid, String toUserId, String appType) {
        Map<String, Object> parameters = HttpReqParaCommon.getBasePhpRequest(mContext);
        parameters.put("blogid", talkId);
        parameters.put("content", content);
        parameters.put("fathercommentid", fathercommentid);
        parameters.put("anonymity", "1");
        parameters.put("touserid", toUserId);
        parameters.put("apptype", appType);
        // pos and mToUserName are captured now, while content and toUserId are read from the
        // fields when the response arrives.
        final int sentPosition = pos;
        final String sentToUserName = mToUserName;

        new ApiImpl().getComment(new CallBack<String>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String s) {
                if (null != s) {
                    // Only the reply "1" updates the list; other non-null replies do nothing, and
                    // a null reply shows a server-error toast.
                    if ("1".equals(s)) {
                        int toUserPosition = sentPosition;
                        ArrayList<String> mImgList = new ArrayList<>();
                        String userName = LoginInfoSp.getInstance(mContext).getNickName();
                        String fromUserId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
                        // The new reply is appended to the reblog list of the first comments entry
                        // of the item at sentPosition, and the adapter is refreshed from
                        // refreshList without refetching.
                        List<TrendCollectResponse.CommentsBean.ReblogBean> reblog = refreshList.get(toUserPosition).getComments().get(0).getReblog();
                        List<TrendCollectResponse.CommentsBean> comments = refreshList.get(toUserPosition).getComments();
                        reblog.add(new TrendCollectResponse.CommentsBean.ReblogBean("", content, "", mImgList, userName, sentToUserName, toUserId, "", fromUserId, ""));
                        comments.get(0).setReblog(reblog);
                        refreshList.get(toUserPosition).setComments(comments);
                        mAdapter.refreshData(refreshList);


                    }
                } else {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }

            }
        }, parameters);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a full reload on every resume, including the first one after the view is created.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For praise_flag 1, adds the current user to the praise list of the item at praise_position,
     * sets ispraise to "1" and increments praisecount, so "4" becomes "5"; other flags are
     * ignored.
     */
    @Subscribe
    public void onEventMsg(Bundle bundle) {
        if (bundle != null) {
            int oprateFlag = bundle.getInt("praise_flag");
            if (oprateFlag == 1) {
                int index = bundle.getInt("praise_position");
                TrendCollectResponse.CommentsBean.PraiseBean mPraiseBean = new TrendCollectResponse.CommentsBean.PraiseBean(LoginInfoSp.getInstance(mContext).getNickName(), "", String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()));
                List<TrendCollectResponse.CommentsBean> comments = refreshList.get(index).getComments();
                comments.get(0).getPraise().add(mPraiseBean);
                comments.get(0).setIspraise("1");
                comments.get(0).setPraisecount(String.valueOf(Integer.parseInt(refreshList.get(index).getComments().get(0).getPraisecount()) + 1));
                mAdapter.refreshData(refreshList);

            }
        }
    }

    /**
     * Has an effect only after initView has bound ll_no_data; before that the hint is dropped.
     */
    public void setNoDataHint(String hint) {
        if (ll_no_data != null) {
            ll_no_data.setText(hint);
        }
    }
}
