package com.lorrero.dascom.module_health.shop.customer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.customer.adapter.CustomerServiceAdapter;
import com.lorrero.dascom.module_health.shop.customer.bean.ShopChatModelBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 商城客服: the chat with the shop's service assistant over the chat socket. The user's messages
 * are kept in the local database and shown at once; one that can't be sent (socket down) is marked
 * failed (messageStatus 1) and can be sent again from its mark. The service's answers arrive as
 * "pullEvent". type "0" is the AI assistant's chat, "1" the service's.
 */
public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {
    /** The chat partner of every message: the shop's service. */
    private static final int SERVICE_ID = 0;
    /** A time header is shown above a message sent more than 5 minutes after the last header. */
    private static final long TIME_HEADER_GAP = 5 * 60 * 1000L;

    public String type = "1";
    public boolean isNewSession = true;

    private RecyclerView rv_chat;
    private EditText et_message;
    private TextView tv_send;
    private CustomerServiceAdapter adapter;
    private final List<ShopChatModelBean> chatList = new ArrayList<>();
    private long headerTime;
    private int userId;
    private Socket mSocket;
    private boolean isSocketConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        setStatusBarColor(R.id.tv_status_bar, 0);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        userId = LoginInfoSp.getInstance(this).getUserId();
        findViewById(R.id.iv_back).setOnClickListener(this);
        rv_chat = findViewById(R.id.rv_chat);
        et_message = findViewById(R.id.et_message);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        adapter = new CustomerServiceAdapter(this, chatList);
        adapter.setAgainSendMessageListener(this::resend);
        adapter.setAutoReplyListener((msg, pos) -> sendText(msg.get(pos)));
        rv_chat.setLayoutManager(new LinearLayoutManager(this));
        rv_chat.setAdapter(adapter);
        for (ShopCustomerServiceBean bean : DBManager.getInstance(this).queryShopCustomerInfo(userId, userId)) {
            addRow(bean);
        }
        adapter.notifyDataSetChanged();
        scrollBottom();
        initSocket();
    }

    private void initSocket() {
        SocketUtil.getInstance().init(userId);
        mSocket = SocketUtil.getInstance().getSocket();
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onDisconnect);
        mSocket.on("pullEvent", pullEvent);
    }

    private final Emitter.Listener onConnect = args -> isSocketConnect = true;
    private final Emitter.Listener onDisconnect = args -> isSocketConnect = false;

    /** A message of the service: kept and shown. */
    private final Emitter.Listener pullEvent = args -> {
        if (args.length == 0 || !(args[0] instanceof JSONObject)) {
            return;
        }
        JSONObject o = (JSONObject) args[0];
        ShopCustomerServiceBean bean = new ShopCustomerServiceBean();
        bean.setMessageId(o.optString("messageId", String.valueOf(System.currentTimeMillis())));
        bean.setType(o.optInt("type", 0));
        bean.setMsg(o.optString("msg"));
        bean.setUrl(o.optString("url"));
        bean.setDataId(o.optString("dataId"));
        bean.setUserid(SERVICE_ID);
        bean.setToUserid(userId);
        bean.setNickname(o.optString("nickname"));
        bean.setRole(2);
        bean.setTimestamp(o.optLong("timestamp", System.currentTimeMillis()));
        runOnUiThread(() -> {
            DBManager.getInstance(this).insertShopCustomerData(bean);
            addRow(bean);
            adapter.notifyItemInserted(chatList.size() - 1);
            scrollBottom();
        });
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send) {
            String text = et_message.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            et_message.setText("");
            sendText(text);
        }
    }

    private void sendText(String text) {
        ShopCustomerServiceBean bean = new ShopCustomerServiceBean();
        bean.setMessageId(String.valueOf(System.currentTimeMillis()));
        bean.setType(0);
        bean.setMsg(text);
        bean.setUserid(userId);
        bean.setToUserid(SERVICE_ID);
        bean.setNickname(LoginInfoSp.getInstance(this).getNickName());
        bean.setIcon(LoginInfoSp.getInstance(this).getHeadPicUrl());
        bean.setRole(1);
        bean.setTimestamp(System.currentTimeMillis());
        bean.setMessageStatus(emit(bean) ? 0 : 1);
        DBManager.getInstance(this).insertShopCustomerData(bean);
        addRow(bean);
        adapter.notifyItemInserted(chatList.size() - 1);
        scrollBottom();
    }

    /** Sends the message on the socket; false when the socket is not connected. */
    private boolean emit(ShopCustomerServiceBean bean) {
        if (mSocket == null || !isSocketConnect) {
            return false;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("messageId", bean.getMessageId());
            o.put("type", bean.getType());
            o.put("msg", bean.getMsg());
            o.put("userid", bean.getUserid());
            o.put("toUserid", bean.getToUserid());
            o.put("nickname", bean.getNickname());
            o.put("icon", bean.getIcon());
            o.put("role", bean.getRole());
            o.put("timestamp", bean.getTimestamp());
            mSocket.emit("pushEvent", o);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Sends a failed message of the user again. */
    private void resend(String messageId) {
        for (int i = 0; i < chatList.size(); i++) {
            ShopCustomerServiceBean bean = chatList.get(i).getServiceBean();
            if (messageId != null && messageId.equals(bean.getMessageId()) && bean.getMessageStatus() == 1) {
                bean.setMessageStatus(emit(bean) ? 0 : 1);
                DBManager.getInstance(this).insertShopCustomerData(bean);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void addRow(ShopCustomerServiceBean bean) {
        int showTime = 1;
        if (bean.getTimestamp() - headerTime > TIME_HEADER_GAP) {
            showTime = 0;
            headerTime = bean.getTimestamp();
        }
        chatList.add(new ShopChatModelBean(showTime, bean));
    }

    /** The assistant's chat: the user's text, sent as a message. */
    public void sendAiMessage(String msg) {
        sendText(msg);
    }

    /** A question picked from an automatic reply, sent as the user's message. */
    public void sendAiQuestion(String question) {
        sendText(question);
    }

    /** Asks again: the user's last message is sent once more. */
    public void regenerate() {
        for (int i = chatList.size() - 1; i >= 0; i--) {
            ShopCustomerServiceBean bean = chatList.get(i).getServiceBean();
            if (bean.getRole() == 1) {
                sendText(bean.getMsg());
                return;
            }
        }
    }

    /**
     * The like ("0") or dislike ("1") of an answer: value "1" likes, "-1" dislikes, "0" takes the
     * choice back. The choice is kept with the message.
     */
    public void feedbackDialog(String kind, String value, String messageAiId) {
        for (ShopChatModelBean row : chatList) {
            ShopCustomerServiceBean bean = row.getServiceBean();
            if (messageAiId != null && messageAiId.equals(bean.getMessageAiId())) {
                if ("0".equals(kind)) {
                    bean.setLike("1".equals(value) ? "1" : "0");
                } else {
                    bean.setCai("-1".equals(value) ? "1" : "0");
                }
            }
        }
        updateMsg();
    }

    /** Keeps the messages as shown (e.g. an answer that was stopped part way). */
    public void updateMsg() {
        for (ShopChatModelBean row : chatList) {
            DBManager.getInstance(this).insertShopCustomerData(row.getServiceBean());
        }
        adapter.notifyDataSetChanged();
    }

    /** An answer has been written out: the user may send again. */
    public void canSendAiMessage() {
        tv_send.setEnabled(true);
    }

    public void scrollBottom() {
        if (!chatList.isEmpty()) {
            rv_chat.scrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        if (mSocket != null) {
            mSocket.off("pullEvent", pullEvent);
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onDisconnect);
        }
        super.onDestroy();
    }
}
