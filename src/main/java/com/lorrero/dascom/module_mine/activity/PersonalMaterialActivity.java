/*
 * Shows another user's profile and lets the current user act on the relation with them. A server
 * web page renders the profile, while the native title and buttons let the user add a friend,
 * accept a friend or chum request, request a chum, open a chat or open friend settings. onCreate
 * reads the viewed user id, starts a friend-status query and an account-cancellation query, binds
 * the views, applies the intent extras through initData according to the launching screen, then
 * loads the web page. HttpApi tasks report back to the shared Handler by task id, and Api calls
 * report through CallBack methods; both update the shared fields isFriend, chum and isCancellation
 * and the button states. The add button's current text chooses which action a tap runs, so every
 * place that sets that text also decides the next action.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AddOrDeleteFriends;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendStatueResponse;
import com.lorrero.dascom.lib_http.response.IsCancellationResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriend;
import com.lorrero.dascom.lib_http.temp4http.entity.AddFriendReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfoResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：个人资料页面
 */
public class PersonalMaterialActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private String url;
    private Context mContext;
    private TextView tv_center;
    /**
     * avatarid is passed to updateFriendMsg once a friend request is accepted. fuid is the viewed
     * user's id from the userid extra, or -1 when that extra is absent. pmid is the request
     * message id sent when accepting, or -100 when absent.
     */
    private int avatarid, fuid, pmid;
    private DBManager dbManager;
    /**
     * isFriend holds one of yes, no, myself or other, as compared below. fromWhere names the
     * launching screen and selects the branch in initData and in several click paths. remark is
     * the remark name, which is shown as the title in preference to nickname and fname.
     */
    private String isFriend, fromWhere, remark, nickname, fname;
    private TextView tv_addFriend, tv_right;
    /**
     * 1 when the viewed user is already a chum. It is set from the intent (default -1) and from
     * the friend-status responses, and is forwarded to FriendSettingActivity.
     */
    private int chum;
    private TextView tv_networkState;
    private TextView tvSendMsg;
    private LinearLayout ll_isChums;
    private ImageView iv_back;
    /**
     * Minimum gap in milliseconds between two accepted taps on the accept-chum button.
     */
    public static final long TIME_INTERVAL = 5000L;
    /**
     * Time of the last accepted accept-chum tap. Starting at 0 lets the first tap pass, because
     * the current time is far past 5000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * 0 for a plain friend request and 1 for a chum request; the handler reads it to pick the
     * confirmation text.
     */
    private int type;
    /**
     * 1 when the viewed account has been cancelled, as reported by getIsCancellation. It blocks
     * the add button and is forwarded to the settings screen.
     */
    private int isCancellation;

    /**
     * Handles results of the HttpApi tasks started here; each case matches the id passed to new
     * Task: LORRERO_GET_FRIEND_LIST, LORRERO_ADD_FRIEND_REQUEST (friend or chum request),
     * LORRERO_ACCEPT_FRIEND, LORRERO_ACCEPT_CHUM and LORRERO_GET_USER_INFO.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_GET_FRIEND_LIST:
                    // arg1 carries the result code: -100 for network failure, 1 for success with
                    // the list in obj, -1 for a server error. Any other value is ignored.
                    int retCode = msg.arg1;
                    if (retCode == -100) {
                        ToastUtils.showToastBlackBg(getResources().getString(R.string.lorrero_network_error));
                    } else if (retCode == 1) {
                        // obj must be a List<MyFriendListResp>; a null list ends handling without
                        // touching the database.
                        List<MyFriendListResp> list = (List<MyFriendListResp>) msg.obj;
                        if (list == null || list.equals("")) {
                            return;
                        }
                        // The logged-in user's id scopes both the local query and each per-friend
                        // lookup.
                        int login_userid = LoginInfoSp.getInstance(PersonalMaterialActivity.this).getUserId();
                        MyFriendsInfo myFriendsInfo;
                        // When the local table already holds friends for this user, each returned
                        // friend is merged one by one; otherwise all are inserted directly.
                        List<MyFriendsInfo> infolist = dbManager.queryMyFriendList(login_userid);
                        if (infolist.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Example: with three returned friends of which one already has a
                                // local row, that row only gets its chum flag updated and saved.
                                // The other two are inserted as new friends stamped with the
                                // current time.
                                myFriendsInfo = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(PersonalMaterialActivity.this).getUserId(), list.get(i).getFriendid());
                                MyFriendsInfo info = new MyFriendsInfo();
                                info.setFriendid(list.get(i).getFriendid());
                                info.setHeadpic(list.get(i).getHeadpic());
                                info.setRate(list.get(i).getRate());
                                info.setUserid(list.get(i).getUserid());
                                info.setFgid(list.get(i).getFgid());
                                info.setFriendname(list.get(i).getFriendname());
                                info.setRemark(list.get(i).getRemarkname());
                                info.setHeadChar(list.get(i).getHeadChar());
                                info.setSex(list.get(i).getSex());
                                info.setCity(list.get(i).getCity());
                                info.setIsnewfriend(list.get(i).getIsnewfriend());
                                info.setAddtime(list.get(i).getAddtime());
                                info.setFriend_hx_id(list.get(i).getFriend_hx_id());
                                info.setChum(list.get(i).isChum() ? 1 : 0);
                                // These two overwrite the isnewfriend and addtime copied above, so
                                // rows inserted in this branch are always marked new and stamped
                                // with the current time in milliseconds.
                                info.setIsnewfriend(1);
                                info.setAddtime(String.valueOf(new Date().getTime()));
                                if (null == myFriendsInfo) {
                                    dbManager.insertMyFriendInfo(info);
                                } else {
                                    // Existing rows keep every stored field except the chum flag,
                                    // so a changed name or avatar from the server is not applied
                                    // here.
                                    myFriendsInfo.setChum(list.get(i).isChum() ? 1 : 0);
                                    dbManager.updateMyFriendInfo(myFriendsInfo);
                                }
                            }
                        } else {
                            // When the local table is empty, rows are inserted with the server's
                            // isnewfriend and addtime unchanged.
                            for (MyFriendListResp friendListResp : list) {
                                MyFriendsInfo info = new MyFriendsInfo();
                                info.setFriendid(friendListResp.getFriendid());
                                info.setHeadpic(friendListResp.getHeadpic());
                                info.setRate(friendListResp.getRate());
                                info.setUserid(friendListResp.getUserid());
                                info.setFgid(friendListResp.getFgid());
                                info.setFriendname(friendListResp.getFriendname());
                                info.setRemark(friendListResp.getRemarkname());
                                info.setHeadChar(friendListResp.getHeadChar());
                                info.setSex(friendListResp.getSex());
                                info.setCity(friendListResp.getCity());
                                info.setIsnewfriend(friendListResp.getIsnewfriend());
                                info.setAddtime(friendListResp.getAddtime());
                                info.setFriend_hx_id(friendListResp.getFriend_hx_id());
                                info.setChum(friendListResp.isChum() ? 1 : 0);
                                dbManager.insertMyFriendInfo(info);
                            }
                        }
                    } else if (retCode == -1) {
                        ToastUtils.showToastBlackBg(getResources().getString(R.string.lorrero_server_error));
                    }
                    break;
                case Task.LORRERO_ADD_FRIEND_REQUEST:
                    // obj is cast to boolean, so this task must deliver a Boolean; true means the
                    // request was sent.
                    if ((boolean) msg.obj) {
                        final CommonDialog dialog = new CommonDialog(mContext, "addFriendSuccess");
                        // type was set in onClick before the request started: 0 for the plain
                        // friend request, 1 for the chum request.
                        if (type == 0) {
                            dialog.setBigButtonText("好友请求已发送");
                        } else {
                            dialog.setBigButtonText("密友请求已发送");
                        }
                        dialog.setListener(new CommonDialog.CallBackListener() {

                            @Override
                            public void confirmListener(String remark) {
                                dialog.dismiss();
                            }

                            @Override
                            public void cancleListener() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // On failure the same dialog style shows a network error text, and both
                        // buttons only close it.
                        final CommonDialog dialog = new CommonDialog(mContext, "addFriendSuccess");
                        dialog.setBigButtonText("网络错误，请稍后重试！");
                        dialog.setListener(new CommonDialog.CallBackListener() {

                            @Override
                            public void cancleListener() {
                                dialog.dismiss();
                            }

                            @Override
                            public void confirmListener(String remark) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    break;
                case Task.LORRERO_ACCEPT_FRIEND:
                    if ((boolean) msg.obj) {
                        final CommonDialog dialog = new CommonDialog(mContext, "addFriendSuccess");
                        dialog.setBigButtonText("添加好友成功");
                        dialog.setListener(new CommonDialog.CallBackListener() {

                            // Either dialog button closes the message activity tracked by
                            // ViewManager and broadcasts refresh_all_message, then dismisses the
                            // dialog.
                            @Override
                            public void cancleListener() {
                                ViewManager.getInstance().finishMessageActivity();
                                sendBroadcast(new Intent("refresh_all_message"));
                                dialog.dismiss();
                            }

                            @Override
                            public void confirmListener(String text) {
                                ViewManager.getInstance().finishMessageActivity();
                                sendBroadcast(new Intent("refresh_all_message"));
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnClickOutside(true);
                        dialog.show();
                        // The user is now a friend but not yet a chum, so the label switches to
                        // the chum action. The next tap on it falls through to the chum-request
                        // dialog in onClick.
                        tv_addFriend.setText("加密友");
                        tvSendMsg.setVisibility(View.VISIBLE);
                        // This listener replaces any earlier one and opens the chat directly,
                        // without the relation re-check that the getFriendStatue path performs.
                        tvSendMsg.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if ("FriendTalkingActivity".equals(fromWhere)) {
                                    finish();
                                } else {
                                    // Rapid repeated taps are dropped by the shared double-click
                                    // check, so only one chat screen opens.
                                    if (DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                                        return;
                                    }
                                    Intent intent = new Intent(PersonalMaterialActivity.this, FriendTalkingActivity.class);
                                    intent.putExtra("uid", 0);
                                    intent.putExtra("fuid", fuid);
                                    intent.putExtra("fname", fname);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Reloads the friend list so the local database picks up the new friend,
                        // then marks the request message for this avatarid as validated.
                        getFriendList();
                        dbManager.updateFriendMsg(avatarid, LoginInfoSp.getInstance(mContext).getUserId(), "validate");
                    } else {
                        ToastUtils.showToastBlackBg("添加好友失败!");
                    }
                    break;
                case Task.LORRERO_ACCEPT_CHUM:
                    if ((boolean) msg.obj) {
                        // A chum has no further add action, so the add button is hidden.
                        tv_addFriend.setVisibility(View.GONE);
                        ToastUtils.showToastBlackBg(getResources().getString(R.string.lorrero_myself_friends_add_chum_success));
                        getFriendList();
                        // Marks the current user's chum request messages as validated after the
                        // friend list refresh has been started.
                        dbManager.updateChumsMsg(LoginInfoSp.getInstance(mContext).getUserId(), "validate_chum");
                    } else {
                        ToastUtils.showToastBlackBg(getResources().getString(R.string.lorrero_myself_friends_add_chum_failure));
                    }
                    break;
                case Task.LORRERO_GET_USER_INFO:
                    // A null user-info result is ignored, which leaves the title set by initData.
                    UserInfoResp userinfo = (UserInfoResp) msg.obj;
                    if (userinfo != null) {
                        // The server nickname becomes the title only when no remark name was
                        // given, so a remark title from initData is kept. The local nickname hides
                        // the field of the same name.
                        if (null == remark || "".equals(remark)) {
                            String nickname = userinfo.getNickname();
                            tv_center.setText(nickname);
                            tv_center.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Queries the relation between the logged-in user and fuid and stores the answer in chum and
     * isFriend. onComplete then sets the add button text and the send-message button to match. Its
     * send-message listener routes through getFriendStatue, so the relation is checked again
     * before a chat opens.
     */
    private void getFriendStatues() {

        Api api = new ApiImpl();
        // Starts from the base request parameters of HttpReqParaCommon and adds the two user ids
        // that identify the relation.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("fuserid", fuid);
        api.getFriendStatue(new CallBack<FriendStatueResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(FriendStatueResponse friendStatueResponse) {
                super.onNext(friendStatueResponse);
                Log.e("friend_status", "friendStatueResponse = " + friendStatueResponse.toString());
                // Only result code 0000 counts as success. Any other code leaves chum and isFriend
                // unchanged and shows a failure toast.
                if ("0000".equals(friendStatueResponse.getResultCode())) {
                    // The boolean isChum is mapped to the int flag used everywhere else: 1 or 0.
                    if (friendStatueResponse.getData().isChum()) {
                        chum = 1;
                    } else {
                        chum = 0;
                    }
                    // getIsFriend is an int where 1 means friends; every other value maps to no.
                    if (1 == friendStatueResponse.getData().getIsFriend()) {
                        isFriend = "yes";
                    } else {
                        isFriend = "no";
                    }
                } else {
                    ToastUtils.showToastBlackBg("服务请求失败");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Uses the last values of isFriend and chum, which can still be the intent's
                // values if onNext did not replace them. Values such as myself or other match
                // neither branch and leave the buttons as they are.
                if ("no".equals(isFriend)) {
                    // When opened from the friend-request list the label offers acceptance;
                    // elsewhere it offers a fresh request. In each case the label decides the
                    // action in onClick.
                    if ("RequestFriendsActivity".equals(fromWhere)) {
                        tv_addFriend.setText("同意并加为好友");
                    } else {
                        tv_addFriend.setText("加好友");
                    }
                    tvSendMsg.setVisibility(View.GONE);
                } else if ("yes".equals(isFriend)) {
                    // Chums keep only the send-message button. Friends who are not chums get the
                    // chum action, worded as acceptance when the screen was opened from the
                    // chum-request list.
                    if (chum == 1) {
                        tv_addFriend.setVisibility(View.GONE);
                    } else {
                        tv_addFriend.setVisibility(View.VISIBLE);
                        if ("RequestChumsActivity".equals(fromWhere)) {
                            tv_addFriend.setText("同意并加为密友");
                        } else {
                            tv_addFriend.setText("加密友");
                        }
                    }
                    tvSendMsg.setVisibility(View.VISIBLE);
                    tvSendMsg.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // When opened from the chat itself, sending a message just returns
                            // there instead of stacking a second chat screen.
                            if ("FriendTalkingActivity".equals(fromWhere)) {
                                finish();
                            } else {
                                getFriendStatue();
                            }
                        }
                    });
                }
            }
        }, params);
    }

    /**
     * Re-checks the relation. If the users are still friends or chums it opens
     * FriendTalkingActivity with fuid and fname; otherwise it only reports that the relation
     * changed. onComplete redraws the buttons the same way as getFriendStatues, except that the no
     * case also makes the add button visible again.
     */
    private void getFriendStatue() {
        Api api = new ApiImpl();
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("fuserid", fuid);
        api.getFriendStatue(new CallBack<FriendStatueResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(FriendStatueResponse friendStatueResponse) {
                super.onNext(friendStatueResponse);
                Log.e("friend_status", "friendStatueResponse = " + friendStatueResponse.toString());
                if ("0000".equals(friendStatueResponse.getResultCode())) {
                    if (friendStatueResponse.getData().isChum()) {
                        chum = 1;
                    } else {
                        chum = 0;
                    }
                    if (1 == friendStatueResponse.getData().getIsFriend()) {
                        isFriend = "yes";
                    } else {
                        isFriend = "no";
                    }

                    // When both flags are false, no chat is opened; when either flag is true, the
                    // chat opens after the double-click check.
                    if (!friendStatueResponse.getData().isChum() && 1 != friendStatueResponse.getData().getIsFriend()) {
                        ToastUtils.showToastBlackBg("好友关系已变更");
                    } else {
                        if (DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                            return;
                        }
                        // uid is passed as 0, and the friend's id goes in fuid.
                        Intent intent = new Intent(PersonalMaterialActivity.this, FriendTalkingActivity.class);
                        intent.putExtra("uid", 0);
                        intent.putExtra("fuid", fuid);
                        intent.putExtra("fname", fname);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToastBlackBg("服务请求失败");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if ("no".equals(isFriend)) {
                    tv_addFriend.setVisibility(View.VISIBLE);
                    if ("RequestFriendsActivity".equals(fromWhere)) {
                        tv_addFriend.setText("同意并加为好友");
                    } else {
                        tv_addFriend.setText("加好友");
                    }
                    tvSendMsg.setVisibility(View.GONE);
                } else if ("yes".equals(isFriend)) {
                    if (chum == 1) {
                        tv_addFriend.setVisibility(View.GONE);
                    } else {
                        tv_addFriend.setVisibility(View.VISIBLE);
                        if ("RequestChumsActivity".equals(fromWhere)) {
                            tv_addFriend.setText("同意并加为密友");
                        } else {
                            tv_addFriend.setText("加密友");
                        }
                    }
                    tvSendMsg.setVisibility(View.VISIBLE);
                }
            }
        }, params);
    }

    /**
     * Order matters here. init reads fuid before the two status queries use it, and initView must
     * bind the views before initData and initWebView touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_material);

        dbManager = DBManager.getInstance(this);
        ViewManager.getInstance().addInterMessageActivity(this);
        mContext = this;
        init();
        getFriendStatues();
        getIsCancellation();
        initView();
        initData();
        initWebView();
    }

    /**
     * Sizes the status-bar placeholder view to the real status bar height so that content starts
     * below the transparent status bar, then reads the viewed user's id.
     */
    private void init() {

        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);

        // -1 is the value when the userid extra is missing, and the queries below use it as it is.
        fuid = getIntent().getIntExtra("userid", -1);
    }

    /**
     * Builds the profile page URL from the PHP base URL plus path segments for both users. For
     * example, user 7 viewing user 42 gives .../Friend/friendDetail/uid/7/fid/42 before
     * Utils.addVersion processes it.
     */
    private void initWebView() {
        int userId = LoginInfoSp.getInstance(this).getUserId();
        url = UrlContanier.lorrero_php + "Friend/friendDetail/uid/" + userId + "/fid/" + fuid;
        url = Utils.addVersion(url);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);//支持缩放，默认为true
        // JavaScript is enabled for the server-rendered profile page, and file access is allowed
        // as well.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        // Without a network the page is never requested: the loading box is closed and the web
        // view is replaced by the error text.
        if (HttpApi.isNetworkAvailable(this))
            webView.loadUrl(url);//加载URL
        else {
            SimpleHUD.dismiss();
            webView.setVisibility(View.GONE);
            tv_networkState.setVisibility(View.VISIBLE);
            tv_networkState.setText(getResources().getString(R.string.lorrero_network_error));
        }
        // MyWebViewClient drives the loading box and the error view. StatService.trackWebView
        // attaches Baidu statistics to page loading through the chrome client.
        webView.setWebViewClient(new MyWebViewClient());

        WebChromeClient webChromeClient = new WebChromeClient();
        webView.setWebChromeClient(webChromeClient);//通过百度统计获取webview页面加载情况
        StatService.trackWebView(mContext, webView, webChromeClient);
    }

    /**
     * Ties page loading to the loading box, which is shown with the web view disabled when a page
     * starts and removed with the view re-enabled when it finishes. A timeout replaces the page
     * with the server-error text, and links load in this same web view.
     */
    private class MyWebViewClient extends WebViewClient {
        //页面开始加载时显示加载框
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            SimpleHUD.showLoadingMessage(PersonalMaterialActivity.this, R.string.loading, true);
            webView.setEnabled(false);
            super.onPageStarted(view, url, favicon);
        }

        //页面加载完成时关闭加载框
        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            webView.setEnabled(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only a timeout switches to the error text; other load errors leave the web view in
            // place.
            if (errorCode == ERROR_TIMEOUT) {
                tv_networkState.setText(getResources().getString(R.string.lorrero_server_error));
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

        //在网页上所有的加载都将执行如下
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this web view.
            view.loadUrl(url);//以当前的WebView打开
            return true;
        }
    }

    /**
     * Binds the views and registers this activity as the click listener for back, settings and
     * add. The send-message button only gets a listener later, from initData or the status
     * callbacks, depending on the relation.
     */
    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_addFriend = (TextView) findViewById(R.id.tv_addFriend);
        tv_addFriend.setOnClickListener(this);
        tvSendMsg = (TextView) findViewById(R.id.tv_sendMsg);
        webView = (WebView) findViewById(R.id.webView);
        ll_isChums = (LinearLayout) findViewById(R.id.ll_isChums);
        tv_networkState = (TextView) findViewById(R.id.tv_networkState);
    }

    /**
     * Copies the intent extras into fields, starts the user-info request, then sets the title and
     * buttons according to the launching screen named in fromActivity. Missing int extras default
     * to pmid -100, chum -1 and avatarid 0; chum -1 acts as not a chum in every check below.
     */
    private void initData() {
        remark = getIntent().getStringExtra("remark");
        nickname = getIntent().getStringExtra("nickname");
        fname = getIntent().getStringExtra("fname");
        pmid = getIntent().getIntExtra("pmid", -100);
        chum = getIntent().getIntExtra("chum", -1);
        isFriend = getIntent().getStringExtra("isFriend");
        fromWhere = getIntent().getStringExtra("fromActivity");
        avatarid = getIntent().getIntExtra("avatarid", 0);
        // Started after remark is read, so the handler can tell whether a remark name already
        // holds the title.
        addUserInfoTask(fuid);

        // A null fromWhere is mapped to an empty string, because switching on a null String throws
        // NullPointerException; the empty string then lands in default.
        switch (fromWhere == null ? "" : fromWhere) {
            case "ClubCheckActivity":
            case "FarmFirstFloorActivity":
            case "FilletNearbyPeopleActivity":
            case "ChartInfoActivity":
                tv_center.setText(nickname);
                // myself hides the whole action bar ll_isChums, and no offers a friend request.
                // yes shows the chat button and hides the add button only for chums.
                if ("myself".equals(isFriend)) {
                    ll_isChums.setVisibility(View.GONE);
                } else if ("no".equals(isFriend)) {
                    tv_addFriend.setText("加好友");
                } else if ("yes".equals(isFriend)) {
                    if (chum == 1) {//已经是密友
                        tv_addFriend.setVisibility(View.GONE);
                    } else {
                        tv_addFriend.setVisibility(View.VISIBLE);
                    }
                    tvSendMsg.setVisibility(View.VISIBLE);
                    tvSendMsg.setOnClickListener(this);
                }
                break;
            case "MyFriend":
                // Title precedence: the remark name first, then fname if the nickname is empty,
                // otherwise the nickname.
                if (null != remark && !"".equals(remark)) {
                    tv_center.setText(remark);
                } else if (null == nickname || "".equals(nickname)) {
                    tv_center.setText(fname);
                } else {
                    tv_center.setText(nickname);
                }
                //好友显示设置
                if (chum == 1) {
                    tv_addFriend.setVisibility(View.GONE);
                } else {
                    tv_addFriend.setVisibility(View.VISIBLE);
                }
                tvSendMsg.setVisibility(View.VISIBLE);
                tvSendMsg.setOnClickListener(this);
                //右侧设置
                tv_right.setText("设置");
                // The settings entry appears only for the MyFriend and FriendTalkingActivity
                // launches; tapping it starts FriendSettingActivity with request code 123.
                tv_right.setVisibility(View.VISIBLE);
                break;
            case "CaptureActivity":
            case "SearchNameActivity":
            case "CompeteMemberActivity":
                // Same relation handling as the first group, but the title is not set here; it
                // comes from the user-info response.
                if ("myself".equals(isFriend)) {
                    ll_isChums.setVisibility(View.GONE);
                } else if ("no".equals(isFriend)) {
                    tv_addFriend.setText("加好友");
                } else if ("yes".equals(isFriend)) {
                    //好友显示设置
                    if (chum == 1) {
                        tv_addFriend.setVisibility(View.GONE);
                    } else {
                        tv_addFriend.setVisibility(View.VISIBLE);
                    }
                    tvSendMsg.setVisibility(View.VISIBLE);
                    tvSendMsg.setOnClickListener(this);
                }
                break;
            case "FriendTalkingActivity":
                if (null == nickname || "".equals(nickname)) {
                    tv_center.setText(fname);
                } else {
                    tv_center.setText(nickname);
                }
                //好友显示设置
                if (chum == 1) {
                    tv_addFriend.setVisibility(View.GONE);
                } else {
                    tv_addFriend.setVisibility(View.VISIBLE);
                }
                tvSendMsg.setVisibility(View.VISIBLE);
                tvSendMsg.setOnClickListener(this);
                //右侧设置
                tv_right.setText("设置");
                tv_right.setVisibility(View.VISIBLE);
                break;
            case "RequestFriendsActivity":
                // From the friend-request list, a non-friend gets the accept label. other sets the
                // label 邀请 but hides the button, so it cannot be tapped.
                if ("no".equals(isFriend)) {
                    tv_addFriend.setText("同意并加为好友");
                } else if ("yes".equals(isFriend)) {
                    //好友显示设置
                    if (chum == 1) {
                        tv_addFriend.setVisibility(View.GONE);
                    } else {
                        tv_addFriend.setVisibility(View.VISIBLE);
                    }
                    tvSendMsg.setVisibility(View.VISIBLE);
                    tvSendMsg.setOnClickListener(this);
                } else if ("myself".equals(isFriend)) {
                    tv_addFriend.setVisibility(View.GONE);
                    findViewById(R.id.ll_isChums).setVisibility(View.GONE);
                } else if ("other".equals(isFriend)) {
                    tv_addFriend.setText("邀请");
                    tv_addFriend.setVisibility(View.GONE);
                }
                break;
            case "RequestChumsActivity":
                // From the chum-request list the chat button is always shown and the label is the
                // accept-chum action, hidden when the users are already chums.
                tvSendMsg.setVisibility(View.VISIBLE);
                tvSendMsg.setOnClickListener(this);
                tv_addFriend.setText("同意并加为密友");
                if (chum == 1) {
                    tv_addFriend.setVisibility(View.GONE);
                } else {
                    tv_addFriend.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Any other launcher, including none, re-reads the extras from the Bundle.
                // bundle.getInt returns 0 for a missing key, unlike getIntExtra above, so chum and
                // fuid become 0 when absent.
                Bundle bundle = getIntent().getExtras();
                chum = bundle.getInt("chum");
                fuid = bundle.getInt("userid");
                isFriend = bundle.getString("isFriend");
                nickname = bundle.getString("nickname");
                fromWhere = bundle.getString("fromActivity");
                break;
        }
    }

    /**
     * Fetches the viewed user's info; the result arrives in the handler as message
     * Task.LORRERO_GET_USER_INFO and sets the title.
     */
    private void addUserInfoTask(int fuid) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userid", fuid);
        // The key fromActivity carries this screen's name alongside the viewed user id.
        params.put("fromActivity", "PersonalMaterialActivity");
        Task task = new Task(Task.LORRERO_GET_USER_INFO, params);
        HttpApi toolget = new HttpApi(this, mHander, task);
        toolget.start();
    }

    //请求好友列表
    private void getFriendList() {
        MyFriendListReq request = new MyFriendListReq();
        // Requests friends 0 to 100 from all groups, marked by fgid -1; the result is handled as
        // message Task.LORRERO_GET_FRIEND_LIST.
        request.setFgid(-1);
        request.setUserid(LoginInfoSp.getInstance(this).getUserId());
        request.setStartnum(0);
        request.setEndnum(100);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("friendListReq", request);
        Task task = new Task(Task.LORRERO_GET_FRIEND_LIST, params);
        HttpApi toolget = new HttpApi(this, mHander, task);
        toolget.start();
    }

    /**
     * Dispatches by view id. For the add button, the action is chosen from the button's current
     * text, which initData, the status callbacks and the handler set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back goes through onBackPressed, so the remark result is set exactly as with the
            // system back key.
            onBackPressed();
        } else if (id == R.id.tv_right) {
            Intent intent = new Intent(this, FriendSettingActivity.class);
            intent.putExtra("friendid", fuid);
            intent.putExtra("remark_name", remark);
            intent.putExtra("friendname", fname);
            intent.putExtra("chum", chum);
            intent.putExtra("isCancellation", isCancellation);
            // Request code 123 is matched in onActivityResult to pick up a changed remark name.
            startActivityForResult(intent, 123);
        } else if (id == R.id.tv_addFriend) {
            // A cancelled account blocks every add action before the label is examined.
            if (isCancellation == 1) {
                ToastUtils.showShortToast("此用户已注销");
                return;
            }
            // With the 5000 ms interval, a tap at time T sends the request, a tap at T+3000 only
            // shows the duplicate-request toast, and a tap at T+6000 sends again.
            if (tv_addFriend.getText().equals("同意并加为密友")) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    AddChumTask();
                } else {
                    ToastUtils.showToastBlackBg("请求已发送，请勿重复点击");
                }

            } else if (tv_addFriend.getText().equals("同意并加为好友")) {
                // Accepting a friend request has no time throttle; the connection check inside
                // AddFriendTask is its only guard.
                AddFriendTask();
            } else if (tv_addFriend.getText().equals("加好友")) {
                // type 0 is set before the request, so the handler shows the friend-request text.
                type = 0;
                AddOrDeleteFriends.addFriend(this, mHander, fuid);
            } else {
                // Any other label, such as the chum action 加密友, opens a dialog whose entered text
                // is sent as the chum request message.
                final CommonDialog chumDialog = new CommonDialog(this, "personal");
                chumDialog.setTiltle("添加为密友", 0);
                chumDialog.setHintInfo("让我们成为密友吧!");
                chumDialog.setCancleText("取消");
                chumDialog.setConfirmText("发送");
                chumDialog.setListener(new CommonDialog.CallBackListener() {
                    @Override
                    public void confirmListener(String reqMsg) {//添加密友
                        chumDialog.dismiss();
                        // The connection is checked only after the dialog closes, so when offline
                        // the typed message is discarded.
                        if (!NetworkUtils.isConnected()) {
                            SimpleHUD.showInfoMessage(PersonalMaterialActivity.this, R.string.network_not_good);
                            return;
                        }
                        AddFriendReq request = new AddFriendReq();
                        request.setUserid(LoginInfoSp.getInstance(PersonalMaterialActivity.this).getUserId());
                        request.setFriendid(fuid);
                        // Request type 3 is used for a chum request; the result is handled as
                        // message Task.LORRERO_ADD_FRIEND_REQUEST.
                        request.setReqtype(3);
                        request.setReqmsg(reqMsg);
                        addTask(PersonalMaterialActivity.this, request);
                        // type is set after the task starts, but the handler runs on the main
                        // thread, so that message is handled only after this listener returns and
                        // sees type 1.
                        type = 1;
                    }

                    @Override
                    public void cancleListener() {
                        chumDialog.dismiss();
                    }
                });
                chumDialog.show();
            }
        } else if (id == R.id.tv_sendMsg) {
            // When opened from the chat screen, the button returns to that chat; elsewhere the
            // relation is re-checked before a chat opens.
            if ("FriendTalkingActivity".equals(fromWhere)) {
                finish();
            } else {
                getFriendStatue();
            }
        }
    }

    /**
     * Wraps the add request under the key addFriend and starts it as task
     * LORRERO_ADD_FRIEND_REQUEST, whose result returns to mHander.
     */
    private void addTask(Context context, AddFriendReq request) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("addFriend", request);

        Task task = new Task(Task.LORRERO_ADD_FRIEND_REQUEST, params);

        HttpApi toolget = new HttpApi(this, mHander, task);
        toolget.start();
    }

    //判断用户是否注销
    private void getIsCancellation() {
        // Parameters are built from mActivity, a field inherited from BaseActivity, while the
        // callback uses mContext; the viewed user id is passed separately as fuid.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        new ApiImpl().getIsCancellation(new CallBack<IsCancellationResponse>(mContext) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(IsCancellationResponse isCancellationResponse) {
                // A null response is ignored and isCancellation keeps 0, meaning not cancelled. A
                // non-0000 code shows the server's message and also leaves it unchanged.
                if (isCancellationResponse != null) {
                    if (isCancellationResponse.getResultCode().equals("0000")) {
                        isCancellation = isCancellationResponse.getData();
                    } else {
                        ToastUtils.showShortToastSafe(isCancellationResponse.getRespMsg());
                    }
                }
            }
        }, fuid, params);
    }

    /**
     * Accepts a pending friend request (friendtype 0) identified by pmid; the result is handled as
     * message Task.LORRERO_ACCEPT_FRIEND.
     */
    private void AddFriendTask() {
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(PersonalMaterialActivity.this, R.string.network_not_good);
            return;
        }
        // reply is 1 and friendtype is 0. AddChumTask builds the same request with friendtype 1,
        // so friendtype is what separates the two acceptances. pmid is -100 when the extra was
        // missing.
        AddFriend request = new AddFriend();
        request.setFriendid(fuid);
        request.setUserid(LoginInfoSp.getInstance(PersonalMaterialActivity.this).getUserId());
        request.setMsgid(pmid);
        request.setReply(1);
        request.setFriendtype(0);
        request.setFriendName(nickname);
        request.setVersion(Config.CLIENTVERSION);

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The parameter key differs from AddChumTask: acceptfriend here, acceptChum there.
        params.put("acceptfriend", request);

        Task task = new Task(Task.LORRERO_ACCEPT_FRIEND, params);

        HttpApi toolget = new HttpApi(this, mHander, task);
        toolget.start();
    }

    /**
     * Accepts a pending chum request (friendtype 1); the result is handled as message
     * Task.LORRERO_ACCEPT_CHUM.
     */
    private void AddChumTask() {
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(PersonalMaterialActivity.this, R.string.network_not_good);
            return;
        }
        AddFriend request = new AddFriend();
        request.setUserid(LoginInfoSp.getInstance(PersonalMaterialActivity.this).getUserId());
        request.setFriendid(fuid);
        request.setMsgid(pmid);
        request.setReply(1);
        request.setFriendtype(1);
        request.setFriendName(nickname);
        request.setVersion(Config.CLIENTVERSION);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("acceptChum", request);

        Task task = new Task(Task.LORRERO_ACCEPT_CHUM, params);

        HttpApi toolget = new HttpApi(this, mHander, task);
        toolget.start();
    }

    /**
     * Handles only request code 123 from the settings screen. A null data intent, as when settings
     * finished without setting a result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && data != null) {
            remark = data.getStringExtra("remark_name");
            // An empty or null remark falls back to fname as the title, and validateResult passes
            // on that same fallback.
            if (!"".equals(remark) && remark != null) {
                tv_center.setText(remark);
                validateResult(remark);
            } else {
                tv_center.setText(fname);
                validateResult(fname);
            }
        }
    }

    /**
     * Sets RESULT_OK with the new name only when launched from MyFriend; other launchers get no
     * result from this step.
     */
    private void validateResult(String remark) {
        String fromActivity = getIntent().getStringExtra("fromActivity");
        if (fromActivity != null && !"".equals(fromActivity)) {
            if ("MyFriend".equals(fromActivity)) {
                Intent intent = new Intent();
                intent.putExtra("remark_name", remark);
                setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("remark_name", remark);
        // setResult replaces any earlier result, so leaving through back always reports code 6
        // with the current remark, even after validateResult set RESULT_OK. It has to run before
        // super.onBackPressed finishes the activity.
        setResult(6, intent);
        super.onBackPressed();
    }
}
