/*
 * Shows one user's feed of posts in a pull-to-refresh list, loads it page by page, and lets the
 * viewer comment on a post with an inline input box. onCreate reads the target user from the
 * intent, builds the views, registers two broadcast receivers, and sends request 3341 through
 * HttpApi. Every network result and every layout-size change comes back to the UI thread as a
 * Message on mHandler, which updates the shared mdata list and the adapter. The paging fields
 * page, isrefresh, isLoadingMore and noMore are shared between the scroll listener, the refresh
 * listener and the handler. The public fields blogid, fathercommentid, number, replyUserNickname
 * and touserid are not assigned in this class, so they must be set before the input is shown or a
 * comment is sent.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.adapter.TalkUserAdapter;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.pushReceiver.UserHeadPicRefreshReceiver;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.SystemUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.RelativeStateChangeLayout;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 用户动态
 */
public class LorreroUserTalkActivity extends RootActivity implements
        AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Footer widgets: loading is visible while a page request is pending, and tv_msg replaces it
     * once any 3341 reply arrives.
     */
    private LinearLayout loading;
    private TextView tv_msg;
    /**
     * Post that a new comment targets; it is sent by onClick and stamped on the local copy in
     * refreshData.
     */
    public String blogid;
    /**
     * The value "-100" marks a top-level comment; any other value, null included, makes the input
     * a reply to replyUserNickname.
     */
    public String fathercommentid;
    private String intent_username;
    private String intent_userid;
    private LayoutInflater inflater;
    private ImageView back;
    private ImageView headImage;
    /**
     * Index into mdata of the post that refreshData and refreshPrise change; it must be a valid
     * index when they run.
     */
    public int number;
    private TextView title;
    private TalkListView listView;
    private RelativeLayout input_field;
    /**
     * Set by pull-to-refresh so that the next successful 3341 reply replaces mdata instead of
     * appending to it.
     */
    private boolean isrefresh;
    private LinearLayout list_footer;
    private LinearLayout send_control;
    private EditText text_input;
    private String intent_userhead;
    /**
     * The same list instance is given to the adapter, so changing it and notifying the adapter
     * updates the screen.
     */
    private ArrayList<TalkVo> mdata = new ArrayList<TalkVo>();
    private TalkUserAdapter TalkUserAdapter;
    /**
     * Zero-based page number sent with each 3341 request.
     */
    private int page = 0;
    private boolean isLoadingMore;
    private boolean noMore;
    /**
     * initView appends the logged-in user's id and "_big.jpg" to this field once, so initView must
     * run only once.
     */
    private String path = Environment.getDataDirectory().getPath()
            + File.separator + "data" + File.separator + "com.lorrero.dascom"
            + File.separator + "headpic" + File.separator;
    String coverPath = Environment.getDataDirectory().getPath()
            + File.separator + "data" + File.separator + "com.lorrero.dascom"
            + File.separator + "cover" + File.separator;
    private TextView userName;
    private RelativeStateChangeLayout mChangeParent;
    /**
     * Forwards root layout size changes to mHandler as what -100 messages.
     */
    private HeightChange mHChangeListener = new HeightChange();
    private UserHeadPicRefreshReceiver picRefreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_talk_user);
        // initIntent must run before initView, because initView sets the title and name from
        // intent_username.
        MainService.addActivity(LorreroUserTalkActivity.this);
        initIntent();
        initView();
        // Runs after initView, because the head-picture receiver needs headImage.
        registerMyReceiver();
        initData();
    }

    void initView() {
        path += LoginUser.getInstance(this).getUserid() + "_big.jpg";
        inflater = getLayoutInflater();
        mChangeParent = (RelativeStateChangeLayout) this
                .findViewById(R.id.talk_parent);
        mChangeParent.setOnSizeChangerListener(mHChangeListener);
        title = (TextView) this.findViewById(R.id.title4);
        title.setText(intent_username);
        back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(this);
        input_field = (RelativeLayout) findViewById(R.id.input_field);
        text_input = (EditText) findViewById(R.id.text_input);
        send_control = (LinearLayout) findViewById(R.id.send_control);
        send_control.setOnClickListener(this);
        input_field.setVisibility(View.GONE);
        listView = (TalkListView) findViewById(R.id.talklist);
        // The header widgets live inside the list view, so they are looked up on listView rather
        // than on the activity.
        headImage = (ImageView) listView.findViewById(R.id.talk_head_iamge);
        userName = (TextView) listView.findViewById(R.id.username);
        String coverPic = coverPath + LoginUser.getInstance(this).getUserid()
                + "_big.jpg";
        listView.setCoverBackGround(this, coverPic);
        userName.setText(intent_username);
        // Falls back to the bundled head drawable when no image can be decoded from the stored
        // file.
        if (Drawable.createFromPath(path) != null) {
            headImage.setBackgroundDrawable(new BitmapDrawable(PictureUtil
                    .toRoundBitmap(Drawable.createFromPath(path))));
        } else {
            headImage.setBackgroundDrawable(new BitmapDrawable(PictureUtil
                    .toRoundBitmap(BitmapFactory.decodeResource(
                            getResources(), R.drawable.head))));
        }
        // Inflated with a null parent and added as a footer; it starts in the loading state
        // because initData runs right after this method.
        list_footer = (LinearLayout) inflater.inflate(R.layout.list_footer,
                null);
        list_footer.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
        loading = (LinearLayout) list_footer.findViewById(R.id.loading);
        tv_msg.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        listView.addFooterView(list_footer);
        TalkUserAdapter = new TalkUserAdapter(this, mdata);
        listView.setOnScrollListener(this);
        listView.setAdapter(TalkUserAdapter);
        listView.setonRefreshListener(new TalkListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and flags the refresh so the handler clears the old items only
                // after new data arrives.
                isrefresh = true;
                page = 0;
                initData();
            }

            @Override
            public void hide() {
                // Closes the comment box when the list asks to hide it.
                hideORShowInput(false);

            }
        });

    }

    private void registerMyReceiver() {
        IntentFilter filter = new IntentFilter();
        // The same action string is checked again inside broad.onReceive.
        filter.addAction("cn.com.lorrero.refreshtak.my");
        registerReceiver(broad, filter);
        regRefreshPicReceiver(headImage);
    }

    void initIntent() {
        Intent intent = getIntent();
        intent_userid = intent.getStringExtra("userid");
        intent_username = intent.getStringExtra("username");
        intent_userhead = intent.getStringExtra("userhead");
    }

    /**
     * Asks for page `page` of intent_userid's posts; the reply comes back in mHandler case 3341,
     * with arg1 carrying the status.
     */
    void initData() {

        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("userid", intent_userid);
        hashmap.put("page", page);
        final Task task = new Task(3341, hashmap);
        new HttpApi(this, mHandler, task).start();

    }

    /**
     * Passing true shows the box, adds a reply hint when needed, and opens the keyboard; passing
     * false hides the box and the keyboard.
     */
    public void hideORShowInput(boolean flag) {
        if (flag) {
            input_field.setVisibility(View.VISIBLE);
            if (!"-100".equals(fathercommentid)) {
                text_input.setHint("回复:" + replyUserNickname);
            }
            showInput();
        } else {
            input_field.setVisibility(View.GONE);
            text_input.clearFocus();
            hideKey();
        }
    }

    public void showInput() {
        // The field is made focusable before requestFocus so that the focus request can succeed.
        text_input.setFocusable(true);
        text_input.setFocusableInTouchMode(true);
        text_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(text_input, 0);
    }

    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard through the input's window token.
        imm.hideSoftInputFromWindow(text_input.getWindowToken(), 0);
    }

    /**
     * 网络是否可用
     */
    public boolean ischeckNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A type the device lacks has no NetworkInfo and counts as not connected.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Returns true when either link is CONNECTED; for example, Wi-Fi disconnected with mobile
        // connected still gives true.
        boolean isWifiConnected = wifiInfo != null
                && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
        boolean mobileConnected = mobileInfo != null
                && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
        return (isWifiConnected || mobileConnected);
    }

    public void praise(int blogid) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("blogid", blogid);
        // mHandler has no case for 3335, so the result of this request changes nothing in the UI.
        final Task task = new Task(3335, hashmap);
        new HttpApi(this, mHandler, task).start();
    }

    /**
     * Sends request 3337 with the logged-in user as author. On success the handler shows nothing,
     * because the comment is already shown locally.
     */
    public void CommentTalk(String blogid, String content,
                            String fathercommentid, String touserid) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("blogid", blogid);
        hashmap.put("content", content);
        hashmap.put("fathercommentid", fathercommentid);
        hashmap.put("touserid", touserid);
        hashmap.put("userid", LoginUser.getInstance(this).getUserid());
        final Task task = new Task(3337, hashmap);
        new HttpApi(this, mHandler, task).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                LorreroUserTalkActivity.this.finish();
                break;
            case R.id.send_control:
                String content = text_input.getText().toString();
                // Input made only of whitespace is rejected with a toast.
                if (content == null || "".equals(content.trim())) {
                    ToastUtil.showToastCentre(this, R.string.input_comment_content);
                } else {
                    if (!"-100".equals(fathercommentid)) {
                        content = "回复" + replyUserNickname + " : " + content;
                    }

                    // The server gets the trimmed text, while refreshData below shows the
                    // untrimmed text.
                    CommentTalk(blogid, content.trim(), fathercommentid,
                            touserid);
                    // The input and hint are cleared before the box is hidden, so the next opening
                    // starts empty.
                    setInputHit();
                    hideORShowInput(false);
                    // Inserts the comment into the list right away, before the server answers.
                    refreshData(content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts messages by what: 3341 is a page of posts, 3337 is a comment result, and -100 is a
     * layout height change.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3341:
                    // Every 3341 reply, whatever its status, ends the pull-to-refresh and the
                    // loading-more state.
                    listView.onRefreshComplete();
                    isLoadingMore = false;
                    tv_msg.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // On a network (-100) or server (-1) failure the page number is moved back.
                    // For example, a failed page 2 returns to 1, so the next bottom scroll asks
                    // for page 2 again; page 0 stays 0.
                    if (msg.arg1 == -100) {
                        if (page > 0) {
                            page--;
                        }
                        ToastUtil.showToastCentre(LorreroUserTalkActivity.this, R.string.lorrero_network_error);
                    } else if (msg.arg1 == 1) {

                        // msg.obj is expected to be the parsed list of posts when arg1 is 1.
                        ArrayList<TalkVo> tempmdata = (ArrayList<TalkVo>) msg.obj;

                        if (isrefresh) {
                            isrefresh = false;
                            noMore = false;
                            mdata.clear();
                            // A refresh also gives the adapter a new 500-slot array, along with
                            // clearing the list and noMore.
                            TalkUserAdapter.array = new String[500];
                        }
                        if (tempmdata != null && tempmdata.size() > 0) {
                            mdata.addAll(tempmdata);
                            TalkUserAdapter.setData(mdata);
                            TalkUserAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null page sets noMore and removes the footer, so later
                            // scrolls stop asking for more.
                            noMore = true;
                            TalkUserAdapter.notifyDataSetChanged();
                            listView.removeFooterView(list_footer);

                        }
                    } else if (msg.arg1 == -1) {
                        if (page > 0) {
                            page--;
                        }
                        ToastUtil.showToastCentre(LorreroUserTalkActivity.this, R.string.lorrero_server_error);
                    }
                    break;
                case 3337:
                    // Only failures are reported; a successful comment was already added by
                    // refreshData.
                    if (msg.arg1 == -100) {
                        ToastUtil.showToastCentre(LorreroUserTalkActivity.this, R.string.lorrero_network_error);
                    } else if (msg.arg1 == -1) {
                        ToastUtil.showToastCentre(LorreroUserTalkActivity.this, R.string.lorrero_server_error);
                    }
                    break;
                // Sent by HeightChange, with arg1 holding the height change.
                case -100:
                    upAndDown(msg);
                    break;
            }

        }
    };

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered inside one try block, so an exception from the first
        // skips the second and is only printed.
        try {
            if (broad != null) {
                unregisterReceiver(broad);
                unregisterReceiver(picRefreshReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change in scroll state, including the start of a scroll, closes the comment box.
        hideORShowInput(false);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 滚动到底部时加载下一页
            if (!isLoadingMore && !noMore && view.getLastVisiblePosition() + 1 == view.getCount()) {
                // page is increased before the request and is rolled back if the request
                // fails.
                isLoadingMore = true;
                page++;
                initData();
                Log.i("LOADMORE", "loading...");
                // Switches the footer back to the spinner until the handler's reply.
                tv_msg.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Nickname used in the reply hint and reply prefix, and the recipient id passed to
     * CommentTalk.
     */
    public String replyUserNickname;
    public String touserid;

    /**
     * 动态点赞后将点赞数加1并放回相对应的位置
     *
     * @param position 动态所在位置
     */
    public void changeDate(int position) {
        // Does nothing for an out-of-range position. An empty or null count counts as 0, so "7"
        // becomes "8". The same object is removed and re-added at its index, so the order is
        // unchanged and the adapter is not notified here.
        if (mdata != null && mdata.size() > position) {
            TalkVo talkvo = mdata.get(position);
            String count = talkvo.getPraisecount();
            if (count == null || "".equals(count)) {
                count = "0";
            }
            int praisenumber = Integer.parseInt(count) + 1;
            String praisetemp = String.valueOf(praisenumber);
            talkvo.setPraisecount(praisetemp);
            mdata.remove(position);
            mdata.add(position, talkvo);
        }
    }

    public BroadcastReceiver broad = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String actionString = intent.getAction();
            // A single intent can carry both a praise flag and a message, and each is handled in
            // turn.
            if ("cn.com.lorrero.refreshtak.my".equals(actionString)) {
                String message = intent.getStringExtra("message");
                boolean isprise = intent.getBooleanExtra("prise", false);
                if (isprise) {
                    refreshPrise();
                }
                if (message != null && !"".equals(message)) {
                    refreshData(message);
                }
            }
        }
    };

    /**
     * Clears both the typed text and the "回复:" hint.
     */
    public void setInputHit() {
        text_input.setText("");
        text_input.setHint("");
    }

    public void refreshData(String message) {
        // Builds a local comment from the logged-in user and the current time for post `number`
        // and blogid.
        TalkCommentVo talkComment = new TalkCommentVo();
        talkComment.setBlogid(blogid);
        talkComment.setContent(message);
        talkComment.setUrl(LoginUser.getInstance(this).getHeadpicurl());
        talkComment.setUserid(LoginUser.getInstance(this).getUserid() + "");
        talkComment.setUsername(LoginUser.getInstance(this).getUsername());
        talkComment.setNickname(LoginUser.getInstance(this).getNickname());
        String mouduleTime = DateUtil.getDate1(new Date());
        talkComment.setPosttime(mouduleTime);
        ArrayList<TalkCommentVo> reblog_con = mdata.get(number).getReblog_con();
        // The newest comment goes first, and the list is trimmed back to 4. For example, 4
        // comments plus the new one make 5, so index 4, the oldest, is removed. Only one entry is
        // removed per call.
        reblog_con.add(0, talkComment);
        if (reblog_con.size() > 4) {
            reblog_con.remove(4);
        }
        TalkUserAdapter.setData(mdata);
        TalkUserAdapter.notifyDataSetChanged();
    }

    /**
     * 当前动态的点赞数加1
     */
    public void refreshPrise() {
        // Works like changeDate, but for post `number` with no bounds check, and it notifies the
        // adapter.
        String priseCount = mdata.get(number).getPraisecount();
        if (priseCount == null || "".equals(priseCount)) {
            priseCount = "0";

        }
        int prise = Integer.parseInt(priseCount) + 1;
        priseCount = "" + prise;
        mdata.get(number).setPraisecount(priseCount);
        TalkUserAdapter.setData(mdata);
        TalkUserAdapter.notifyDataSetChanged();
    }

    /**
     * 动态评论框升降调节
     */
    private class HeightChange implements RelativeStateChangeLayout.SizeChange {

        @Override
        public void onSizeChange(int w, int h, int oldw, int oldh) {

            // The height change is posted as a message instead of changing the padding inside the
            // size callback. For example, the keyboard shrinking the layout from 1200 to 700 sends
            // arg1 = -500.
            Message msg = Message.obtain();
            msg.arg1 = h - oldh;
            msg.what = -100;
            mHandler.sendMessage(msg);

        }
    }


    /**
     * 动态评论框升降变化
     */
    private void upAndDown(Message msg) {
        if (mChangeParent != null) {
            int proTop = mChangeParent.getPaddingTop();
            // top is the space below the active item: the screen height minus the adapter's stored
            // item bottom.
            int top = (SystemUtil.getScrrenHeigt(this) - TalkUserAdapter
                    .getItemBottom());
            // A negative top padding means the layout is already shifted, so the next change (such
            // as the keyboard closing) resets it to 0.
            if (proTop < 0) {
                mChangeParent.setPadding(0, 0, 0, 0);
            } else if (top < Math.abs(msg.arg1)) {
                // When the space below the item is smaller than the size change, the content is
                // shifted up by the shortfall plus 34. For example, a 1920 screen with item bottom
                // 1700 gives top 220; a change of 500 gives 220 - 534 = -314 as the padding.
                top -= Math.abs(msg.arg1) + 34;
                mChangeParent.setPadding(0, top, 0, 0);
            }
        }
    }


    /**
     * 注册用户头像更新回调
     *
     * @param view 需要更新用户头像的视图
     */
    private void regRefreshPicReceiver(final View view) {
        // The receiver is kept in a field so that onDestroy can unregister it.
        picRefreshReceiver = new UserHeadPicRefreshReceiver(view);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorrero.descom.USER_HEAD_PIC_REFRESH");
        registerReceiver(picRefreshReceiver, filter);
    }
}
