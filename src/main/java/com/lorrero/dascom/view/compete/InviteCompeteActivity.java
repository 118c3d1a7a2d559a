/*
 * Offers the ways to invite others to a competition: from the friend list or from phone contacts.
 * The team section of the layout is hidden when the screen is created. The contacts entry checks a
 * stored contact-match status for the logged-in user. With status 1 it opens the contact invite
 * screen directly; otherwise it opens the phone book matching screen and tags the request as
 * coming from here. addRow can fill the team table, one row per entry in list.
 */
package com.lorrero.dascom.view.compete;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：对竞赛的操作（邀请好友，或者其他的操作，例如 显示 对团队的操作）
 */
public class InviteCompeteActivity extends RootActivity implements
		View.OnClickListener {
	private RelativeLayout from_friend_list;
	private RelativeLayout from_contact_list;
	private TableLayout from_group;
	ListView mListView;
	/**
	 * Starts empty and is never filled in this class, so addRow would add no rows.
	 */
	private List<MyTeamResp> list = new ArrayList<MyTeamResp>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fillet_listview);
		MainService.addActivity(this);
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		title.setText(R.string.inviteactive);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InviteCompeteActivity.this.finish();
			}
		});

		from_friend_list = (RelativeLayout) findViewById(R.id.add_from_friend_list);
		from_friend_list.setOnClickListener(this);
		// 联系人导入
		from_contact_list = (RelativeLayout) findViewById(R.id.add_from_contact_list);
		from_contact_list.setOnClickListener(this);
		// 团队导入
		from_group = (TableLayout) findViewById(R.id.add_from_group);
		// The team table starts hidden, so only the friend and contact entries are visible.
		from_group.setVisibility(View.GONE);

	}

	/**
	 * 为每个团队添加一行，行与行之间加分隔线
	 */
	private void addRow() {
		// For three teams this adds row 0, a divider, row 1, a divider and row 2: the check i <
		// size - 1 keeps a divider off the last row. A divider view is still inflated on that last
		// pass but is not added.
		for (int i = 0; i < list.size(); i++) {
			TableRow view = (TableRow) LayoutInflater.from(this).inflate(
					R.layout.table_row_item, null);
			View lineview = LayoutInflater.from(this).inflate(
					R.layout.table_line, null);
			TextView group_name = (TextView) view
					.findViewById(R.id.group_name);
			group_name.setText(list.get(i).getGroupname());
			from_group.addView(view);
			if (i < list.size() - 1) {
				// The divider is given full width and a height of 1 pixel.
				from_group.addView(lineview, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_from_friend_list:
			Intent intent = new Intent(this, InviteFriendsActivity.class);
			this.startActivity(intent);
			break;
		case R.id.add_from_contact_list:
			// The user id is turned into a String by appending "" because it is the key for the
			// stored match status.
			int status = SaveLogin.getContactMatch(this, LoginUser
					.getInstance(InviteCompeteActivity.this).getUserid()
					+ "");
			// Only status 1 opens InviteContactsActivity directly; any other value, including one
			// never stored, goes to the phone book matching screen.
			if (1 == status) {
				Intent intent1 = new Intent(this, InviteContactsActivity.class);
				this.startActivity(intent1);
			}else{
				Intent addFromContacts = new Intent(this,PhoneBookMacthActivity.class);
				// The "InviteCompeteActivity" marker lets the matching screen know which screen
				// opened it.
				addFromContacts.putExtra("fromActivity", "InviteCompeteActivity");
				startActivity(addFromContacts);
			}
			break;
		default:
			break;
		}

	}
}
