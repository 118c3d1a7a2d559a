/*
 * Lists the logged-in user's friends from the local FriendDB; tapping one forwards the "message"
 * extra to that friend. forward saves a copy in Messagedb as an outgoing row, shows a loading HUD
 * and queues task 30 with MainService. The outcome arrives in refresh, the ILorreroActivity
 * callback. A success closes the screen; a failure shows the returned text and leaves the list
 * open for another try. onCreate adds the activity to MainService and onDestroy removes it.
 */
package com.lorrero.dascom.view.discussgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.MessageResp;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.TimeRender;
import com.lorrero.dascom.myself.friends.ContactsImageLoader_face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards a chat message (extra "message") to a friend picked from the user's friend list: the
 * message is sent through MainService (task 30), kept as an outgoing message, and the screen
 * closes once the server has taken it.
 */
public class MessageForWardActivity extends RootActivity implements ILorreroActivity {

    /**
     * This is the adapter's only data. A list position is used directly as an index into it, which
     * works because the list has no header rows.
     */
    private final List<Map<String, Object>> friends = new ArrayList<>();
    private ContactsImageLoader_face imageLoader;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_friend_pick);
        MainService.addActivity(this);
        message = getIntent().getStringExtra("message");
        imageLoader = new ContactsImageLoader_face();
        ((TextView) findViewById(R.id.title2)).setText("转发");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Map<String, Object>> rows = new FriendDB(this).queryFriend(LoginUser.getInstance(this).getUserid());
        if (rows != null) { // the table answers null when it can't be read
            friends.addAll(rows);
        }
        ListView list = findViewById(R.id.friend_pick_list);
        list.setAdapter(new MyAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                forward(friends.get(position));
            }
        });
    }

    private void forward(Map<String, Object> friend) {
        int fromUserid = LoginUser.getInstance(this).getUserid();
        // Each friend row must hold an Integer under "friendid"; a missing value or another type
        // throws here.
        int toUserid = (Integer) friend.get("friendid");
        SendMsgReq sendMsg = new SendMsgReq();
        sendMsg.setFromuserid(fromUserid);
        sendMsg.setTouserid(toUserid);
        // The request and the stored copy carry the same users, type and text, so the saved row
        // matches what is sent.
        sendMsg.setParentid(0);
        sendMsg.setPmtype("zhaofu");
        sendMsg.setMessage(message);
        MessageResp msg = new MessageResp();
        msg.setFromuserid(fromUserid);
        msg.setFromusername(LoginUser.getInstance(this).getNickname());
        msg.setTouserid(toUserid);
        msg.setTousername(String.valueOf(friend.get("friendname")));
        msg.setPmtype("zhaofu");
        msg.setMessage(message);
        msg.setDateline(TimeRender.getDate1());
        // The copy is saved before the send is queued, so it stays in Messagedb even if the send
        // then fails.
        new Messagedb(this).save(msg, "OUT", 0);
        SimpleHUD.showLoadingMessage(this, "发送中...", true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("sendMsg", sendMsg);
        param.put("fromActivity", "MessageForWardActivity");
        MainService.addTask(new Task(30, param));
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh(Object... param) {
        // Only result code 4 is handled. param[1] is compared with Boolean.TRUE, so a null or
        // non-Boolean value counts as failure. In that case param[2] is shown as text, and a
        // missing value shows as "null".
        if ((Integer) param[0] != 4) {
            return;
        }
        // The loading HUD is closed before either outcome message is shown.
        SimpleHUD.dismiss();
        if (Boolean.TRUE.equals(param[1])) {
            SimpleHUD.showSuccessMessage(this, "已转发");
            finish();
        } else {
            SimpleHUD.showErrorMessage(this, String.valueOf(param[2]));
        }
    }

    @Override
    protected void onDestroy() {
        MainService.removeActivity(this);
        super.onDestroy();
    }

    /** The user's friends, one row each: head picture and name. */
    public class MyAdapter extends BaseAdapter {

        /** The views of one row. */
        public class ViewContainer {
            public ImageView vip_friend_logo;
            public TextView name;
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewContainer holder;
            // A row is inflated only when none is recycled. The holder kept in the tag spares the
            // findViewById lookups when a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageForWardActivity.this).inflate(R.layout.old_friend_pick_item, parent, false);
                holder = new ViewContainer();
                holder.vip_friend_logo = convertView.findViewById(R.id.vip_friend_logo);
                holder.name = convertView.findViewById(R.id.vip_friend_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewContainer) convertView.getTag();
            }
            Map<String, Object> friend = friends.get(position);
            // String.valueOf turns a missing "friendname" into the text "null" instead of
            // throwing.
            holder.name.setText(String.valueOf(friend.get("friendname")));
            // The head picture is handed to ContactsImageLoader_face along with this adapter and
            // the row's holder; a missing "headpic" is passed as "null".
            imageLoader.loadImage4(String.valueOf(friend.get("headpic")), this, holder);
            return convertView;
        }
    }
}
