/*
 * Shows one post's detail screen. The header comes from the launching Intent, the post body loads
 * in a WebView, and the comment list is fetched through HttpApi. Praise and comment actions send
 * Task requests whose results return to mHandler keyed by task number (3335, 3337, 3338), which
 * updates labels and the list and broadcasts a refresh to the screen named by the "from" extra.
 * Tapping someone else's comment rewrites the shared fields blogid, fathercommentid, userid and
 * toUserName, which the send button then reads. Full-screen WebView video is swapped into
 * fullVideoview in landscape by xWebChromeClient.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.util.Utility;
import com.lorrero.dascom.view.customview.TalkScrollView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 万步圈详情页
 */
public class TalkDetailsActivity extends RootActivity implements View.OnClickListener,TalkScrollView.OnScrollLintener {
    /**
     * Compared in mHandler against "LorreroTalkActivity" and "LorreroUserTalkActivity" to choose
     * the broadcast action; any other value, or null, sends no broadcast.
     */
    private String IntentFrom;//跳转到TalkDetailsActivity的页面
    private String IntentisZan;//是否赞过：0未赞过；1赞过
    /**
     * Starts true only when the "iszan" extra is exactly "1"; the first praise tap sets it, so
     * later taps only show the already-praised toast.
     */
    private boolean iszan;//是否赞过
    private TextView title;
    private ImageView back;

    private TextView comment_title;
    private TextView comment_praise;
    private TextView comment_info;
    private ImageView head;
    private TextView talkUserName;
    private TextView talkTime;
    private RelativeLayout input_field;
    private LayoutInflater inflater;
    private TalkScrollView onscroll_view;
    private WebView webViewDetails;
    private FrameLayout fullVideoview;
    private LinearLayout commentLiner,praiseLiner;

    private ListView commentList;
    private CommentAdapter adapter;

    private xWebChromeClient xwebchromeclient;
    /**
     * Non-null exactly while a full-screen custom view is attached to fullVideoview; inCustomView
     * and the back key depend on it.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Praise count from the "zancount" extra, defaulting to 0, and bumped locally on each accepted
     * praise tap.
     */
    private Integer IntentCount;
    private String IntentTile;
    private String IntentName;
    private String IntentTime;
    private String IntentHead;
    /**
     * blogid and userid start from the Intent and build both the WebView URL and the comment-list
     * request, but tapping another user's comment overwrites them with that comment's values.
     */
    private String blogid;
    private String userid;
    private Context context;
    /**
     * "-100" marks a top-level comment; any other value makes the input show a reply hint and
     * makes sending prefix the text with the target's name.
     */
    private String fathercommentid = "-100";//默认为最外层的回复
    
    private LinearLayout send_control;
    private EditText text_input;

    private String content;
    /**
     * Send gate: cleared when a comment request starts and set again when its 3337 result arrives,
     * so only one comment request is in flight at a time.
     */
    private boolean isCanComment;
    private boolean isrefreshTalk;
    /**
     * Display name of the comment being replied to, used in the input hint and in the reply
     * prefix.
     */
    private String toUserName ;
    /**
     * Count shown in the comment label; set to mdata's size when the list loads and incremented
     * for each comment sent.
     */
    private int commentNunber;
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talk_details);
        MainService.addActivity(this);
        isCanComment = true;
        // initView must run before initCommentData, because the 3338 result uses adapter,
        // commentList and comment_info, which initView creates.
        initIntent();
        initView();
        initCommentData();
    }
    
    /**
     * Backing list for CommentAdapter: server comments are appended first, then each locally sent
     * comment is appended by addListItem.
     */
    private ArrayList<TalkCommentVo> mdata = new ArrayList<TalkCommentVo>();

    /**
     * 接收其他页面跳转过来的intent
     */
    private void initIntent() {
        Intent intent = getIntent();
        IntentHead = intent.getStringExtra("headurl");
        IntentName = intent.getStringExtra("nickname");
        IntentTime = intent.getStringExtra("talktime");
        IntentTile = intent.getStringExtra("title");
        IntentCount = intent.getIntExtra("zancount", 0);
        blogid = intent.getStringExtra("blogid");
        userid = intent.getStringExtra("userid");
        IntentisZan = intent.getStringExtra("iszan");
        // Any other value, including a missing extra, leaves iszan false.
        if ("1".equals(IntentisZan)) {
            iszan = true;
        }
        IntentFrom = intent.getStringExtra("from");
    }

    /**
     * 页面初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
	private void initView() {
        //详情加载的等待框
        SimpleHUD.showLoadingMessage(TalkDetailsActivity.this, "加载中...", true);
        // Kept for CommentAdapter, which needs a Context to read the default avatar bitmap.
        context = this;
        fullVideoview = (FrameLayout) findViewById(R.id.video_view);
        inflater = getLayoutInflater();
        //滚动
        onscroll_view = (TalkScrollView) findViewById(R.id.onscroll_view);
        onscroll_view.setOnScrollLintenner(this);
        //顶部
        title = (TextView) findViewById(R.id.title2);
        title.setText("详情");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        //万步圈头部用户头像用户名，发布时间
        head = (ImageView) findViewById(R.id.talk_head);
        talkUserName = (TextView) findViewById(R.id.user_name);
        talkUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        talkTime = (TextView) findViewById(R.id.release_time);
        //万步圈标题，赞，评论
        comment_title = (TextView) findViewById(R.id.comment_title);
        comment_praise = (TextView) findViewById(R.id.praise);
        comment_info = (TextView) findViewById(R.id.comment);

        //初始化万步圈头部用户头像用户名，发布时间
        LorreroApplication.getFinalBitmap().display(head, IntentHead,null,PictureUtil.readBitMap(this, R.drawable.head));
        talkUserName.setText(IntentName);
        talkTime.setText(IntentTime);
        //万步圈标题
        if (IntentTile != null && !"".equals(IntentTile)) {
            comment_title.setText(IntentTile);
            comment_title.setVisibility(View.VISIBLE);
        } else {
            comment_title.setVisibility(View.GONE);
        }
        // Zero shows just "赞"; for example a count of 3 shows "赞  (3)".
        comment_praise.setText(IntentCount == 0 ? "赞" : "赞  (" + IntentCount + ")");
        //赞,评论布局
        praiseLiner = (LinearLayout) findViewById(R.id.talk_zan);
        commentLiner = (LinearLayout) findViewById(R.id.talk_comment);
        praiseLiner.setOnClickListener(this);
        commentLiner.setOnClickListener(this);
        
        //webview
        webViewDetails = (WebView) findViewById(R.id.webview);
        String url = getResources().getString(R.string.lorrero_php);
        // Appends path segments to the base URL resource, e.g. blogid "12" and userid "5" give
        // base + "Blog/BlogContent/blogid/12/userid/5".
        url += "Blog/BlogContent/blogid/"+blogid+"/userid/"+userid;
        WebSettings ws = webViewDetails.getSettings();
        ws.setBuiltInZoomControls(false);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        // Geolocation data is kept under the app-private "database" directory.
        ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        xwebchromeclient = new xWebChromeClient();
        webViewDetails.setWebChromeClient(xwebchromeclient);
        // This client keeps every link inside this WebView and dismisses the loading HUD when a
        // page finishes.
        webViewDetails.setWebViewClient(new xWebViewClientent());
        webViewDetails.loadUrl(url);
        
        //评论列表
        //评论listView
        commentList = (ListView) findViewById(R.id.conment_list);
        adapter = new CommentAdapter();
        commentList.setAdapter(adapter);
        // Called again after every change to mdata, in mHandler and in addListItem.
        Utility.setListViewHeightBasedOnChildren(commentList);

        //底下的回复
        input_field = (RelativeLayout) findViewById(R.id.input_field);
        text_input = (EditText) findViewById(R.id.text_input);
        send_control = (LinearLayout) findViewById(R.id.send_control);
        send_control.setOnClickListener(this);
    }   

    /**
     * 初始化评论信息
     */
    private void initCommentData() {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("blogid", blogid);
        hashmap.put("userid", userid);
        // Task number 3338 picks the comment-list request; the same number comes back as msg.what
        // in mHandler.
        Task task = new Task(3338, hashmap);
        new HttpApi(this, mHandler, task).start();
    }

    /**
     * Receives HttpApi results: msg.what is the task number and msg.arg1 the outcome, where -100
     * is ignored, -1 shows a server-error toast, and 1 is success.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //赞
                case 3335:
                    if (msg.arg1 != -100) {
                        if (msg.arg1 == -1) {
                            ToastUtil.showToastCentre(TalkDetailsActivity.this, R.string.lorrero_server_error);
                        } else if (msg.arg1 == 1) {
                            // The broadcast carries "prise" = true so the list screen that opened
                            // this page can refresh.
                            if ("LorreroTalkActivity".equals(IntentFrom)) {//转到全部
                                sendBroadcast(new Intent("cn.com.lorrero.refreshtak").putExtra("prise", true));
                            } else if ("LorreroUserTalkActivity".equals(IntentFrom)) {//转到我的
                                sendBroadcast(new Intent("cn.com.lorrero.refreshtak.my").putExtra("prise", true));
                            }
                        }
                    }
                    break;
                case 3337://评论
                    // Reopened before checking the result, so any outcome, including an error,
                    // lets the user send again.
                    isCanComment = true;
                    if (msg.arg1 != -100) {
                        if (msg.arg1 == -1) {
                            ToastUtil.showToastCentre(TalkDetailsActivity.this, R.string.lorrero_server_error);
                        } else if (msg.arg1 == 1) {
                        	isrefreshTalk = true;
                            if ("LorreroTalkActivity".equals(IntentFrom)) {//转到全部
                                // content already includes any reply prefix added in onClick.
                                sendBroadcast(new Intent("cn.com.lorrero.refreshtak").putExtra("message", content));
                            } else if ("LorreroUserTalkActivity".equals(IntentFrom)) {//转到我的
                                sendBroadcast(new Intent("cn.com.lorrero.refreshtak.my").putExtra("message", content));
                            }
                        }
                    }
                    break;
                case 3338://评论列表
                    if (msg.arg1 != -100) {
                        if (msg.arg1 == -1) {
                            ToastUtil.showToastCentre(TalkDetailsActivity.this, R.string.lorrero_server_error);
                        } else if (msg.arg1 == 1) {
                                // New comments are appended to mdata rather than replacing it, and
                                // commentNunber becomes the list size.
                                ArrayList<TalkCommentVo> tempmdata = (ArrayList<TalkCommentVo>) msg.obj;
                                // A null or empty list leaves mdata and commentNunber unchanged.
                                if (tempmdata != null && tempmdata.size() > 0) {
                                    mdata.addAll(tempmdata);
                                    commentNunber = mdata.size();
                                    adapter.notifyDataSetChanged();
                                    Utility.setListViewHeightBasedOnChildren(commentList);
                                }
                        }
                    }
                    //更新评论数量
                    comment_info.setText(commentNunber == 0 ? "评论" : "评论 (" + commentNunber + ")");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 赞
     */
    public void praise(int blogid) {
        // blogid is sent as an int here, unlike the String used by the other requests.
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("blogid", blogid);
        Task task = new Task(3335, hashmap);
        new HttpApi(this, mHandler, task).start();
    }
    
    
    /** 
     * 评论请求
     * @param blogid
     * @param content
     */
    public void CommentTalk(String blogid, String content,String fathercommentid,String touserid) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("blogid", blogid);
        hashmap.put("content", content);
        hashmap.put("fathercommentid", fathercommentid);
        hashmap.put("touserid", touserid);
        // The sender's id comes from LoginUser, while touserid is the caller's value, which after
        // a comment tap is that commenter's id.
        hashmap.put("userid", LoginUser.getInstance(this).getUserid());
        Task task = new Task(3337, hashmap);
        new HttpApi(this, mHandler, task).start();
    }
    
    /**
     * 显示以及隐藏输入框
     * @param isShow
     */
    public void hideORShowInput(boolean isShow){
        if(isShow){
            input_field.setVisibility(View.VISIBLE);
            // The reply hint appears only when a parent comment is set; top-level comments keep
            // the hint that onClick cleared.
            if(!"-100".equals(fathercommentid)){
                text_input.setHint("回复:"+toUserName);
            }
            showInput();
        }else{
            input_field.setVisibility(View.GONE);
            // Focus is cleared before the keyboard is hidden so the field does not keep the
            // cursor.
            text_input.clearFocus();
            hideKey();
        }
    }
    
    /**
     * 显示输入框
     */
    public void showInput() {
        // The field is made focusable first so that requestFocus and showSoftInput take effect.
        text_input.setFocusable(true);
        text_input.setFocusableInTouchMode(true);
        text_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(text_input, 0);
    }

    /**
     * 隐藏输入框
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text_input.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://顶部返回
                finish();
                break;
            case R.id.talk_zan://点赞
                // Optimistic update: the label changes before the request, e.g. a count of 4
                // becomes "赞  (5)". An empty blogid is sent as 0.
                if (!iszan) {
                    iszan = true;
                    IntentCount = IntentCount + 1;
                    comment_praise.setText(IntentCount == 0 ? "赞" : "赞  (" + IntentCount + ")");
                    praise(Integer.parseInt("".equals(blogid) ? "0" : blogid));
                }else{
                    ToastUtil.showToastCentre(this, R.string.has_praised);
                }
                break;
            case R.id.talk_comment://评论按钮
                // Resets to a top-level comment before showing the input, so no reply hint is set,
                // and then clears any previous text and hint.
                fathercommentid = "-100";
                hideORShowInput(true);
                text_input.setText("");
                text_input.setHint("");
                break;
            case R.id.send_control://回复按钮
                
                // Text that is empty or only whitespace triggers a toast and leaves the input
                // open.
                content = text_input.getText().toString();
                if (content == null || "".equals(content.trim())) {
                	ToastUtil.showToastCentre(TalkDetailsActivity.this, R.string.input_comment_content);
                } else {
                    //请求网络连接
                    if (isCanComment) {
                        isCanComment = false;
                        // The count and label update before the server replies.
                        commentNunber++;
                        //评论
                        if(!"-100".equals(fathercommentid)){//在评论的基础上进行回复
                            // For example, toUserName "x" and content "hi" give "回复x : hi".
                            content = "回复"+toUserName +" : "+ content;
                        }
                        // The list gets the untrimmed text, while the server gets the trimmed
                        // text.
                        addListItem(content);
                        comment_info.setText(commentNunber == 0 ? "评论" : "评论 (" + commentNunber + ")");
                        CommentTalk(blogid, content.trim(),fathercommentid,userid);
                    }
                    //清空输入框的信息
                    text_input.setText("");
                    text_input.setHint("");
                    hideORShowInput(false);
                }
                break;
            default:
                break;
        }
    }
    
    
  //先插入listview中
    private void addListItem(String message){
        // Builds a local comment from the logged-in user's details, with no comment id, so it
        // shows before the list is reloaded.
        TalkCommentVo talkComment = new TalkCommentVo();
        talkComment.setBlogid(blogid);
        talkComment.setContent(message);
        talkComment.setUrl(LoginUser.getInstance(this).getHeadpicurl());
        talkComment.setUserid(String.valueOf(LoginUser.getInstance(this).getUserid()));
        talkComment.setUsername(LoginUser.getInstance(this).getUsername());
        talkComment.setNickname(LoginUser.getInstance(this).getNickname());
        // posttime holds epoch milliseconds as a string, which DateUtil.TalkCompareTo formats in
        // the adapter.
        long timel = new Date().getTime();
        String time = String.valueOf(timel);
        talkComment.setPosttime(time);
        mdata.add(talkComment);
        adapter.notifyDataSetChanged();
        Utility.setListViewHeightBasedOnChildren(commentList);
        // Scrolls to the bottom so the newly appended comment is visible.
        onscroll_view.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void OnScrollChanged() {
        // Any scroll closes the input field and the soft keyboard.
        hideORShowInput(false);
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // Calls the chrome client's own hide path, which also does nothing when no custom view is
        // shown.
        xwebchromeclient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewDetails.onResume();
        // Keeps landscape when a full-screen video set it; otherwise forces portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewDetails.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown loads a blank page, stops loading, detaches both clients, destroys the WebView
        // and drops the reference.
        webViewDetails.setVisibility(View.GONE);
        fullVideoview.removeAllViews();
        webViewDetails.loadUrl("about:blank");
        webViewDetails.stopLoading();
        webViewDetails.setWebChromeClient(null);
        webViewDetails.setWebViewClient(null);
        webViewDetails.destroy();
        webViewDetails = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first leaves full-screen video; otherwise it blanks the page and finishes.
            if (inCustomView()) {
                hideCustomView();
                return true;
            } else {
                webViewDetails.loadUrl("about:blank");
                finish();
                return false;
            }
        }
        return false;
    }

    public class xWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation and WebView visibility change before the duplicate check, so even a
            // rejected second request switches to landscape and hides the page.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webViewDetails.setVisibility(View.INVISIBLE);
            // A custom view is already shown, so the new one is refused at once through its
            // callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            fullVideoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            fullVideoview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (xCustomView == null)
                return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            fullVideoview.removeView(xCustomView);
            xCustomView = null;
            fullVideoview.setVisibility(View.GONE);
            // The WebView is told the view is gone only after it has been removed from
            // fullVideoview.
            xCustomViewCallback.onCustomViewHidden();
            webViewDetails.setVisibility(View.VISIBLE);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once on first request and reused afterwards.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(TalkDetailsActivity.this);
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }
    }
    
    //评论适配器
    class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mdata.size();
        }

        @Override
        public Object getItem(int arg0) {
            return mdata.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The position is used as the item id.
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup groupView){
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag instead of looking up
            // the child views again.
            if(convertView==null){
                convertView=inflater.inflate(R.layout.talk_details_comment_item, groupView, false);
                holder = new ViewHolder();
                holder.comment = (TextView) convertView.findViewById(R.id.comment_content);
                holder.commentHead = (ImageView) convertView.findViewById(R.id.vip_friend_item_logo);
                holder.commentUserName = (TextView) convertView.findViewById(R.id.vip_friend_item_name);
                holder.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            final TalkCommentVo commentVo=mdata.get(position);
            // A null avatar URL is passed as an empty string, with the default head bitmap as the
            // extra argument.
            LorreroApplication.getFinalBitmap().display(holder.commentHead,commentVo.getUrl() == null ? "":commentVo.getUrl(),null,PictureUtil.readBitMap(context, R.drawable.head));
            //评论者用户名
            String userNickName = commentVo.getNickname();
            // Shows the nickname when present and falls back to the username.
            if(userNickName != null && !"".equals(userNickName)){
                holder.commentUserName.setText(userNickName);
            }else{
                holder.commentUserName.setText(commentVo.getUsername());
            }
            //评论时间
            String talktime = DateUtil.TalkCompareTo(commentVo.getPosttime());
            holder.commentTime.setText(talktime);
            
            //评论内容
            holder.comment.setText(commentVo.getContent() == null ? "" : Html.fromHtml(commentVo.getContent()));
            //评论内容的单击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // A null commenter id is treated as "0"; replying is refused when the id
                    // matches the logged-in user's.
                    String commentUserId = commentVo.getUserid() == null ? "0" : commentVo.getUserid();
                    String userId = String.valueOf(LoginUser.getInstance(TalkDetailsActivity.this).getUserid());
                    if (!commentUserId.equals(userId)) {
                        //当前用户名
                        String nickname = commentVo.getNickname();
                        if (nickname != null && !"".equals(nickname)) {
                            toUserName = nickname;
                        } else {
                            toUserName = (commentVo.getUsername() == null ? "" : commentVo.getUsername());
                        }
                        // Overwrites the shared reply state that the send button reads: the target
                        // post, parent comment and recipient.
                        blogid = commentVo.getBlogid();
                        fathercommentid = commentVo.getCommentid();
                        userid = commentVo.getUserid();
                        hideORShowInput(true);
                    } else {
                        ToastUtil.showToastCentre(TalkDetailsActivity.this, R.string.no_reply_yourself);
                    }
                }
            });
            return convertView;
            
        }
        
    }
    
    /**
     * Caches a row's child views so getView can refill recycled rows.
     */
    public class ViewHolder {
        ImageView commentHead;
        TextView commentUserName;
        TextView commentTime;
        TextView comment;
    }
    
    //WebView客户端
    private class xWebViewClientent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true tells the
            // WebView it is handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the loading HUD opened at the start of initView.
            SimpleHUD.dismiss();
        }
    }
}
