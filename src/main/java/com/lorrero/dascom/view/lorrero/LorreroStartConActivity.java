/*
 * Loads the login user's friends from FriendDB once in onCreate into the friends list, which both
 * the adapter and the item click read by position, so row positions and list indexes match.
 * Tapping a row passes that friend's name and id to DiscussGroupMainActivity and closes this
 * picker. Each row's head picture is loaded through ContactsImageLoader_face. init and refresh do
 * nothing here.
 */
package com.lorrero.dascom.view.lorrero;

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
import com.lorrero.dascom.view.discussgroup.DiscussGroupMainActivity;
import com.lorrero.dascom.myself.friends.ContactsImageLoader_face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a private chat: the user's friends, and a tap opens the chat with the one picked.
 */
public class LorreroStartConActivity extends RootActivity implements ILorreroActivity {

    /**
     * Filled only in onCreate and not changed afterwards, so the adapter never needs notifying. It
     * stays empty when the query answers null, which gives an empty list.
     */
    private final List<Map<String, Object>> friends = new ArrayList<>();
    private ContactsImageLoader_face imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_friend_pick);
        imageLoader = new ContactsImageLoader_face();
        ((TextView) findViewById(R.id.title2)).setText("发起聊天");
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
                Map<String, Object> friend = friends.get(position);
                Intent intent = new Intent(LorreroStartConActivity.this, DiscussGroupMainActivity.class);
                // String.valueOf turns a missing name into the text "null" rather than failing.
                intent.putExtra("nickname", String.valueOf(friend.get("friendname")));
                // The stored value must be an Integer or null; any other type makes the cast throw
                // ClassCastException.
                intent.putExtra("touserid", (Integer) friend.get("friendid"));
                startActivity(intent);
                // Finishing here keeps the picker off the back stack, so going back from the chat
                // skips it.
                finish();
            }
        });
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh(Object... param) {
    }

    /** The user's friends, one row each: head picture and name. */
    public class MyAdapter extends BaseAdapter {

        /** The views of one row. */
        public class Holder {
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
            // The position serves as the id, since rows carry no separate key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled: a row is inflated and its views cached in a Holder tag only when
            // no view is offered, and reused rows take their Holder back from the tag instead of
            // looking the views up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(LorreroStartConActivity.this).inflate(R.layout.old_friend_pick_item, parent, false);
                holder = new Holder();
                holder.vip_friend_logo = convertView.findViewById(R.id.vip_friend_logo);
                holder.name = convertView.findViewById(R.id.vip_friend_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            Map<String, Object> friend = friends.get(position);
            holder.name.setText(String.valueOf(friend.get("friendname")));
            // The loader is given the adapter and this row's Holder rather than the view itself; a
            // missing headpic is passed as the text "null".
            imageLoader.loadImage3(String.valueOf(friend.get("headpic")), this, holder);
            return convertView;
        }
    }
}
