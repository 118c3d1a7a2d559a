package com.lorrero.dascom.view.share.group;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.entity.LoginUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks friends for a share group: the user's friends from the friend table, each with a check
 * mark. The group screens open it for "select friends" and "create group".
 */
public class SelectGroupActivity extends RootActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView friendlist = new ListView(this);
		friendlist.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		setContentView(friendlist);
		List<String> names = new ArrayList<String>();
		List<Map<String, Object>> friends = new FriendDB(this).queryFriend(LoginUser.getInstance(this).getUserid());
		if (friends != null) { // the table answers null when it can't be read
			for (Map<String, Object> friend : friends) {
				names.add(String.valueOf(friend.get("friendname")));
			}
		}
		friendlist.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, names));
	}
}
