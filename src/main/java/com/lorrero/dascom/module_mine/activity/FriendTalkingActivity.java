/*
 * A one-to-one chat screen between the signed-in user and one partner, carried over a Socket.IO
 * socket. Identities come from login preferences, the launch intent and the local friend database,
 * and then the socket listens on "chatevent" for live messages and on "chathistory" for history
 * pages of ten. The shared counter index picks the offset of each history request and decides
 * whether a response rebuilds the adapter or extends it. Outgoing text is Base64-encoded, shown at
 * once and then emitted. The delete menu calls a server API and then reloads history from the
 * first page.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.RealTimeTalk;
import com.lorrero.dascom.lib_base.temp4club.entity.TalkContactsInfo;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.DeleteFriendMessage;
import com.lorrero.dascom.lib_http.response.IsFriendRelationResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.TalkListAdapter;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendTalkingActivity extends BaseActivity implements View.OnClickListener {


    private ImageView ivBack, ivContacts;
    private TextView tvNiceName;
    private ListView mListView;
    private Context mContext;
    private List<TalkContactsInfo> contacts;
    private PullToRefreshListView mScrollListView;
    private TalkListAdapter mAdapter;
    private EditText etSendTalk;
    private Button btSendTalk;
    /**
     * Chat partner's user id: live events from any other sender are dropped, and it is sent as
     * touserid and chatuserid.
     */
    private int fuid;
    /**
     * Optional "uid" intent extra; when it is non-zero it replaces the signed-in user id in
     * history requests.
     */
    private int uid;
    private String fname;
    /**
     * Partner avatar URL; it stays "" when the local database has no record for fuid.
     */
    private String headpic = "";
    /**
     * Number of history responses handled so far; 0 means the next response replaces the adapter,
     * and each request fetches offset 10 * index.
     */
    private int index = 0;
    private int userId;
    /**
     * Friend-relation flag from the server; "1" makes sending show a dialog instead, and any other
     * value, including the default "0", allows sending.
     */
    private String isFriend = "0";
    private LinearLayout llBg;
    private String myHead;
    private Socket mSocket;
    /**
     * At most one delete menu exists at a time; it is reset to null on dismiss so the next request
     * builds a fresh one.
     */
    private PopupWindow mMyPopWindow;
    private int screenWidth;//屏幕宽
    private int screenHeight;//屏幕高
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendtalking);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar,Color.TRANSPARENT);
        // initData must run first so that fuid, fname and both avatars are set before initView
        // shows the title and starts the first history load.
        initData();
        initView();
        // Without a network the socket is not created here; ensureSocket creates it lazily on the
        // first send or history request.
        if (NetworkUtils.isConnected()) {
            SocketUtil.getInstance().init(LoginInfoSp.getInstance(mContext).getUserId());
            mSocket = SocketUtil.getInstance().getSocket();
            mSocket.on("chatevent", mEvent);
            mSocket.on("chathistory", mListener);
        } else {
            SimpleHUD.showInfoMessageNoImage(mContext, "网络不可用");
        }
        // Keeps the send button visible by scrolling the root layout when the soft keyboard covers
        // it.
        addLayoutListener(llBg, btSendTalk);
    }


    private RealTimeTalk realTimeTalks;
    //接收触发事件
    private Emitter.Listener mEvent = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String response = args[0].toString();
                    realTimeTalks = JsonUtil.GsonToBean(response, RealTimeTalk.class);
                    String message = realTimeTalks.getMessage();
                    int timstamp = realTimeTalks.getTimstamp();
                    int userid = realTimeTalks.getUserid();
                    // Only messages from the current chat partner belong on this screen; events
                    // from other users are ignored.
                    if (userid != fuid) {
                        return;
                    }
                    TalkContactsInfo talkContactsInfo = new TalkContactsInfo();
                    // The text is stored as it arrives, without decoding, while locally sent
                    // entries hold Base64 text.
                    talkContactsInfo.setMessage(message);
                    talkContactsInfo.setDateline(timstamp);
                    talkContactsInfo.setUserid(userid);
                    //判断有没有
                    if (mAdapter != null) {
                        mAdapter.addData(talkContactsInfo);
                    }
                    // Posted so that the scroll runs after the list has laid out the newly added
                    // row.
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Select the last row so it will scroll into view...
                            if (mListView.getCount() > 0) {
                                mListView.smoothScrollToPosition(mListView.getCount() - 1);
                            }
                        }
                    });
                    MessageCenterUtil.getInstance().setMessageRead(mContext, 3, "0", "0", fuid, "");

                }
            });
        }
    };

    /**
     * 好友聊天记录
     */
    private Emitter.Listener mListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String response = args[0].toString();
                    Log.e("yanwei", "response = " + response);
                    contacts = JsonUtil.GsonToContactsList(response);
                    if (contacts != null) {
                        // 反转数据 变成按服务器返回的时间从早期至晚
                        Collections.reverse(contacts);
                        // First page, or first page after a delete: a new adapter replaces the
                        // whole list. Later pages go through addDatas.
                        if (index == 0) {
                            mAdapter = new TalkListAdapter(mContext, contacts, userId, headpic, myHead);
                            mListView.setAdapter(mAdapter);
                        } else {
                            mAdapter.addDatas(contacts);
                        }
                        mListView.getAdapter().registerDataSetObserver(new DataSetObserver() {
                            @Override
                            public void onChanged() {
                            }
                        });
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Select the last row so it will scroll into view...
                                if (contacts != null && !contacts.isEmpty()) {
                                    // Scrolls to the last position of the page just received, e.g.
                                    // 9 for a full page of ten, not to the end of the whole list.
                                    mListView.smoothScrollToPosition(contacts.size() - 1);
                                }
                            }
                        });
                    } else {
                        // An empty or unparsable first page still installs an empty adapter, so
                        // later sent and received messages have a list to join.
                        if (index == 0) {
                            ArrayList<TalkContactsInfo> clear = new ArrayList<>();
                            mAdapter = new TalkListAdapter(mContext, clear, userId, headpic, myHead);
                            mListView.setAdapter(mAdapter);
                        }
                    }
                    // Incremented even when the page was null, so the next pull asks for the
                    // following offset.
                    index += 1;
                    screenWidth = CommonUtils.getScreenWidth();
                    screenHeight = CommonUtils.getScreenHeight();
                    // Listeners are set again after every response because the adapter may just
                    // have been recreated. Left items open the menu with type 1 and right items
                    // with type 0, and that type is passed on to the delete API.
                    mAdapter.setLeftMessage(new TalkListAdapter.LeftMessageListener() {
                        @Override
                        public void left(int itemX, int itemY, int itemWidth, int itemHeight, TextView itemView, TalkContactsInfo talkContactsInfo) {
                            showDeleteMenu(1, itemX, itemY, itemWidth, itemHeight, itemView, talkContactsInfo);
                        }
                    });
                    mAdapter.setRightMessage(new TalkListAdapter.RightMessageListener() {
                        @Override
                        public void right(int itemX, int itemY, int itemWidth, int itemHeight, TextView itemView, TalkContactsInfo talkContactsInfo) {
                            showDeleteMenu(0, itemX, itemY, itemWidth, itemHeight, itemView, talkContactsInfo);
                        }
                    });
                }
            });
        }
    };

    private void initData() {

        userId = LoginInfoSp.getInstance(mContext).getUserId();
        // A missing "uid" extra gives 0, which makes getChatRecord use the signed-in user id.
        uid = getIntent().getIntExtra("uid", 0);
        fuid = getIntent().getIntExtra("fuid", 0);
        fname = getIntent().getStringExtra("fname");
        myHead = LoginInfoSp.getInstance(mContext).getHeadPicUrl();
        dbManager = DBManager.getInstance(mContext);
        // Looks up the partner under the signed-in user in the local database only to get the
        // partner's avatar.
        MyFriendsInfo myFriendsInfo = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(mContext).getUserId(), fuid);
        if (myFriendsInfo != null) {
            headpic = myFriendsInfo.getHeadpic();
        }
    }

    private void initView() {
        llBg = findViewById(R.id.ll_bg);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivContacts = findViewById(R.id.iv_refresh);
        ivContacts.setVisibility(View.VISIBLE);
        ivContacts.setImageDrawable(getResources().getDrawable(R.drawable.icon_contacts));
        ivContacts.setOnClickListener(this);
        tvNiceName = findViewById(R.id.tv_center);
        tvNiceName.setText(fname);
        mScrollListView = findViewById(R.id.refresh_view);
        // Pull-up loading is disabled, so older pages load only through pull-down.
        mScrollListView.setPullLoadEnabled(false);
        mScrollListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = mScrollListView.getRefreshableView();
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mScrollListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getChatRecord();
                } else {
                    ToastUtils.showToastCentre(mContext, "网络不可用");
                }
                // Completes the refresh animation at once; the history itself arrives later
                // through the chathistory listener.
                mScrollListView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        etSendTalk = findViewById(R.id.et_send_talk);
        // The multi-line text flag makes long input wrap instead of scrolling sideways.
        etSendTalk.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);//输入文字为平铺
        etSendTalk.setSingleLine(false);
        etSendTalk.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Sends when the editor reports action id 4; returning false leaves the editor's
                // default handling in place.
                if (actionId == 4) {
                    String sendText = etSendTalk.getText().toString();
                    if (NetworkUtils.isConnected()) {
                        upDataTalkList(sendText);
                    } else {
                        ToastUtils.showToastCentre(mContext, "网络错误,请稍后重试");
                    }
                }
                return false;
            }
        });
        btSendTalk = findViewById(R.id.bt_send_talk);
        btSendTalk.setOnClickListener(this);
        //刷新聊天界面
        mScrollListView.doPullRefreshing(true, 400);

        // Asynchronous; until it answers, isFriend stays "0" and sending is allowed.
        isFriendRelation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_send_talk) {
            String sendText = etSendTalk.getText().toString();
            if (NetworkUtils.isConnected()) {
                upDataTalkList(sendText);
            } else {
                ToastUtils.showToastCentre(mContext, "网络错误,请稍后重试");
            }
        } else if (id == R.id.iv_back) {
            // Leaving by the back icon disconnects and removes both listeners before finishing;
            // onDestroy repeats these steps with the same null checks.
            if (mSocket != null) {
                mSocket.disconnect();
            }
            if (mSocket != null && mEvent != null) {
                mSocket.off("chatevent", mEvent);
            }
            if (mSocket != null && mListener != null) {
                mSocket.off("chathistory", mListener);
            }
            finish();
        } else if (id == R.id.iv_refresh) {
            // The icon with id iv_refresh shows the contacts drawable and opens the partner's
            // profile, passing id and nickname.
            Intent intent = new Intent(this, PersonalMaterialActivity.class);
            intent.putExtra("fromActivity", "FriendTalkingActivity");
            intent.putExtra("userid", fuid);
            intent.putExtra("nickname", fname);
            startActivity(intent);
        }
    }


    private void upDataTalkList(String sendText) {
        // When the relation flag is "1" the text is neither shown nor sent, and the input is not
        // cleared.
        if ("1".equals(isFriend)) {
            WatchBleDialog.getInstance().watchBle(mContext, 3);
        } else {

            //忽略空话
            if (!sendText.isEmpty()) {
                // getBytes uses the platform default charset; NO_WRAP keeps the Base64 on one line
                // with no line breaks.
                byte[] bytes = sendText.getBytes();
                String base64Message = new String(Base64.encodeToString(bytes, Base64.NO_WRAP));
                // Dateline is in whole seconds, e.g. 1,234,567 ms gives 1,234, which matches the
                // int seconds later sent for deletion.
                long dateline = System.currentTimeMillis() / 1000;
                TalkContactsInfo talkContactsInfo = new TalkContactsInfo();
                talkContactsInfo.setMessage(base64Message);
                talkContactsInfo.setDateline(dateline);
                talkContactsInfo.setUserid(userId);
                //判断有没有
                if (mAdapter != null) {
                    mAdapter.addData(talkContactsInfo);
                } else {
                    contacts = new ArrayList<>();
                    mAdapter = new TalkListAdapter(mContext, contacts, userId, headpic, myHead);
                    mListView.setAdapter(mAdapter);
                    mAdapter.addData(talkContactsInfo);
                }
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Select the last row so it will scroll into view...
                        if (mListView.getCount() > 0) {
                            mListView.smoothScrollToPosition(mListView.getCount() - 1);
                        }
                    }
                });
                // The message is shown locally before it is emitted; sendMsg encodes the original
                // text again for the payload.
                sendMsg(sendText);
            }
            // The input is cleared even when the text was empty and nothing was sent.
            etSendTalk.setText("");
        }
    }

    /**
     * 发送消息
     */
    private void sendMsg(String sendText) {
        // The payload carries the sender's id, avatar and nickname from login preferences, plus
        // the partner id and the Base64 text.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("icon", LoginInfoSp.getInstance(mContext).getHeadPicUrl());
        map.put("nickname", LoginInfoSp.getInstance(mContext).getNickName());
        map.put("touserid", fuid);
        byte[] bytes = sendText.getBytes();
        String base64Message = new String(Base64.encodeToString(bytes, Base64.NO_WRAP));
        map.put("message", base64Message);
        // The map is turned into a Gson string and then a JSONObject because the socket emits a
        // JSONObject; on a JSONException nothing is emitted, although the message is already in
        // the list.
        String s = JsonUtil.GsonString(map);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The socket is set up here if it was not available in onCreate; the callers check
            // connectivity.
            ensureSocket();
            mSocket.emit("chatevent", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取历史记录
     */
    private void getChatRecord() {
        // Builds the "offset,count" string, e.g. index 2 gives "20,10", so each pull asks for the
        // next ten older records.
        int page = index;
        int limit = 10;
        String pages = limit * page + "," + 10;

        Map<String, Object> map = new HashMap<>();
        // A history request uses the signed-in user unless the intent supplied a uid.
        if (uid == 0) {
            map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        } else {
            map.put("userid", uid);
        }
        map.put("chatuserid", fuid);
        map.put("limit", pages);
        String s = JsonUtil.GsonString(map);
        try {
            JSONObject jsonObject = new JSONObject(s);
            ensureSocket();
            mSocket.emit("chathistory", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the socket and registers both listeners only when none exists yet, so a socket set
     * up in onCreate never gets duplicate listeners.
     */
    private void ensureSocket() {
        if (mSocket == null) {
            SocketUtil.getInstance().init(LoginInfoSp.getInstance(mContext).getUserId());
            mSocket = SocketUtil.getInstance().getSocket();
            mSocket.on("chatevent", mEvent);
            mSocket.on("chathistory", mListener);
        }
    }

    /**
     * On a press outside the focused text box, hides the soft keyboard and then dispatches as
     * usual. Other actions go to the window first and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside its on-screen box.
     * For example, a box at left 0, top 1500, 800 wide and 100 high, touched at y 1400, gives
     * true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }

    /**
     * Treats the keyboard as open when more than a quarter of the root height is hidden. For
     * example, root 2000 and visible bottom 1200 hide 800, which is more than 500. If the scroll
     * view's bottom sits at 1900, main then scrolls up 700.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                int screenHeight = main.getRootView().getHeight();
                if (mainInvisibleHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    int scrollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                    main.scrollTo(0, scrollHeight);
                } else {
                    // Once the keyboard is gone the layout returns to its unscrolled position.
                    main.scrollTo(0, 0);
                }
            }
        });

    }

    /**
     * Builds and shows the delete menu only when no menu exists; a call while one is showing does
     * nothing.
     */
    private void showDeleteMenu(int type, int itemX, int itemY, int itemWidth, int itemHeight, TextView itemView, TalkContactsInfo talkContactsInfo) {

        if (mMyPopWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_message_delete_popmenu, null);
            mMyPopWindow = new PopupWindow(mContext);
            mMyPopWindow.setContentView(contentView);
            RelativeLayout deleteLayout = contentView.findViewById(R.id.rl_delete_message);
            LinearLayout ll_friend_operate = contentView.findViewById(R.id.ll_delete);

            // The click handler captures the type and message of the call that built this menu.
            deleteLayout.setOnClickListener(v -> {
                //隐藏窗口
                mMyPopWindow.dismiss();
                mMyPopWindow = null;
                deleteMessage(type, talkContactsInfo);
            });
            // 点击窗口外部，窗口消失
            mMyPopWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
            mMyPopWindow.setFocusable(true);
            mMyPopWindow.setOutsideTouchable(true);
            // 设置窗口消失监听
            mMyPopWindow.setOnDismissListener(() -> mMyPopWindow = null);

            //获取点击item里textView的宽和高，用于定位弹窗位置
            if (itemHeight < screenHeight) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_friend_operate.getLayoutParams();
                // With a screen 1800 high the threshold is 600. An item whose top or bottom lies
                // above it gets the menu below the text, and for example itemY 900 gets it above.
                // The x offset, half the item width minus half of 55dp, centres the menu on the
                // text.
                if (itemY + itemHeight < screenHeight / 3) {//文本在屏幕的上方，弹窗显示在文字的下方
                    layoutParams.topMargin = Utils.dp2Px(16);
                    deleteLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_friend_delete_below, null));
                    mMyPopWindow.showAsDropDown(itemView, itemWidth / 2 - Utils.dp2Px(35 + 10 + 10) / 2, 0);
                } else if (itemY < screenHeight / 3) {
                    layoutParams.topMargin = Utils.dp2Px(16);
                    deleteLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_friend_delete_below, null));
                    mMyPopWindow.showAsDropDown(itemView, itemWidth / 2 - Utils.dp2Px(35 + 10 + 10) / 2, 0);
                } else {
                    layoutParams.topMargin = Utils.dp2Px(11);
                    deleteLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_friend_delete_above, null));
                    // Above placement shifts up by the item height plus 65dp from the drop-down
                    // anchor under the item.
                    mMyPopWindow.showAsDropDown(itemView, itemWidth / 2 - Utils.dp2Px(35 + 10 + 10) / 2, -itemHeight - Utils.dp2Px(65));
                }
                ll_friend_operate.setLayoutParams(layoutParams);

            }

        }
    }

    private void deleteMessage(int type, TalkContactsInfo talkContactsInfo) {
        Api mApi = new ApiImpl();
        DeleteFriendMessage deleteFriendMessage = new DeleteFriendMessage();
        // The server identifies a message by sender, recipient, time in seconds and type.
        deleteFriendMessage.setSenderId(talkContactsInfo.getUserid());
        // For a message sent by the current user the recipient is the chat partner; otherwise the
        // recipient is the current user.
        if (talkContactsInfo.getUserid() == userId) {
            deleteFriendMessage.setRecipientId(fuid);
        } else {
            deleteFriendMessage.setRecipientId(userId);
        }
        deleteFriendMessage.setTime((int) talkContactsInfo.getDateline());
        deleteFriendMessage.setType(type);
        BaseCallBack deleteFirendMessageCallback = new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse deleteFriendMessageResponse) {
                //删除成功
                index = 0;
                getChatRecord();
                ToastUtils.showToastBlackBg("删除成功");
            }
        };
        mApi.deleteFriendMessage(deleteFirendMessageCallback, deleteFriendMessage);
    }


    /**
     * 判断是否为好友关系
     */
    private void isFriendRelation() {
        Api mApi = new ApiImpl();
        BaseCallBack<IsFriendRelationResponse> mFriendRelationResponseCallback = new BaseCallBack<IsFriendRelationResponse>(mContext) {
            @Override
            public void onSuccess(IsFriendRelationResponse isFriendRelationResponse) {
                // A null or empty flag falls back to "0", which allows sending.
                if (isFriendRelationResponse != null) {
                    isFriend = isFriendRelationResponse.getIsFriend();
                    if (isFriend == null || isFriend.isEmpty()) {
                        isFriend = "0";
                    }
                }
            }
        };
        mApi.isFriendRelation(mFriendRelationResponseCallback, userId, fuid);
    }

    @Override
    protected void onDestroy() {
        // Broadcasts "refresh_all_message" so registered receivers can refresh message state after
        // the chat closes.
        mContext.sendBroadcast(new Intent("refresh_all_message"));
        if (mSocket != null) {
            mSocket.disconnect();
        }
        if (mSocket != null && mEvent != null) {
            mSocket.off("chatevent", mEvent);
        }
        if (mSocket != null && mListener != null) {
            mSocket.off("chathistory", mListener);
        }
        // Dismisses a still-showing delete menu before the activity's window goes away.
        if (mMyPopWindow != null && mMyPopWindow.isShowing()) {
            mMyPopWindow.dismiss();
            mMyPopWindow = null;
        }
        super.onDestroy();
    }
}
