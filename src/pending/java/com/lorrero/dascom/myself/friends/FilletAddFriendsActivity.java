/*
 * Screen that offers the ways to add a friend: search by name, phone contacts, nearby people, QR
 * scanning, or browsing groups passed in through the intent. onCreate wires the four fixed entries
 * to onClick, which dispatches on the view id. An optional "grouplist" extra fills a table with
 * one row per group, and each row opens SearchMyTeamActivity with that group's name and id. The
 * scanner is started for a result with request code 1, and onActivityResult shows a toast when it
 * comes back with result code 10.
 */
package com.lorrero.dascom.myself.friends;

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
import com.lorrero.dascom.discovery.scan.activity.CaptureActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.login.PhoneBookMacthActivity;

import java.util.List;

public class FilletAddFriendsActivity extends RootActivity implements View.OnClickListener,ILorreroActivity
{
	private RelativeLayout from_contact_list;
	private RelativeLayout add_from_nearby;
	// 二维码添加
	private RelativeLayout ewm_sweep;
	private RelativeLayout from_friend_list;
	private TableLayout from_group;
	ListView mListView;
	private List<MyTeamResp> list = null;

	public static final int REFESH_GETNEARBY_FRIEND = 1;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contact_add_friend_listview);
		MainService.addActivity(this);
		// Null when the extra is absent, which keeps the group table hidden.
		list = (List<MyTeamResp>) getIntent().getSerializableExtra("grouplist");
		View topbar = (View)findViewById(R.id.topbar2);
		//标题
        TextView tv_title = (TextView)topbar.findViewById(R.id.title2);
        tv_title.setText(R.string.addfriends);
        //返回按钮
        ImageView btn_return = (ImageView)topbar.findViewById(R.id.back);
        btn_return.setOnClickListener(new View.OnClickListener()
        {
			
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		from_friend_list = (RelativeLayout)findViewById(R.id.add_from_friend_list);
		from_friend_list.setOnClickListener(this);
		from_contact_list = (RelativeLayout)findViewById(R.id.add_from_contact_list);
		from_contact_list.setOnClickListener(this);
		add_from_nearby = (RelativeLayout)findViewById(R.id.add_from_nearby);
		add_from_nearby.setOnClickListener(this);

		ewm_sweep = (RelativeLayout) findViewById(R.id.ewm_sweep);
		ewm_sweep.setOnClickListener(this);
		
		from_group = (TableLayout)findViewById(R.id.add_from_group);
		// Hidden by default and shown only when a group list arrived, so an empty table never
		// appears.
		from_group.setVisibility(View.GONE);
		if(list == null){
			from_group.setVisibility(View.GONE);
		}else{
			from_group.setVisibility(View.VISIBLE);
			addRow();
		}
	}
	/**
	 * Adds a one-pixel divider after each row except the last; 3 groups give row, line, row, line,
	 * row. position is final so each listener reads its own group.
	 */
	private void addRow() {
		for (int i = 0; i < list.size(); i++) {
			final int position  = i;
			final TableRow view = (TableRow)LayoutInflater.from(this).inflate(R.layout.table_row_item, null);
			View lineview = LayoutInflater.from(this).inflate(R.layout.table_line, null);
			//组名
			TextView group_name = (TextView)view.findViewById(R.id.group_name);
			group_name.setText(list.get(i).getGroupname());
			from_group.addView(view);
			if(i < list.size()-1){
			from_group.addView(lineview, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			}
			view.setOnClickListener(new View.OnClickListener()   {
				@Override
				public void onClick(View v)  {
					Intent it = new Intent(FilletAddFriendsActivity.this,SearchMyTeamActivity.class);
					it.putExtra("teamname", list.get(position).getGroupname());
					it.putExtra("groupid", list.get(position).getGroupid());
					startActivity(it);
				}
			});
		}
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.add_from_friend_list:
				{
					Intent addByNickname = new Intent(FilletAddFriendsActivity.this, SearchNameActivity.class);
					startActivity(addByNickname);
				}
				break;
			case R.id.add_from_contact_list:
				// Match status is stored per user id, passed as a string. 1 opens the contacts
				// search; any other value sends the user to contact matching first, tagged with
				// this screen as the caller.
				int status = SaveLogin.getContactMatch(this,LoginUser.getInstance(this).getUserid()+"");
				// 通讯录匹配状态，1 表示已匹配成功
				if(1 == status){
					Intent addFromcontact  = new Intent(FilletAddFriendsActivity.this,SearchContactsActivity.class);
					startActivity(addFromcontact);
				}else{
					Intent addFromcontact  = new Intent(FilletAddFriendsActivity.this,PhoneBookMacthActivity.class);
					addFromcontact.putExtra("fromActivity", "FilletAddFriendsActivity");
					startActivity(addFromcontact);
				}
				break;
			case R.id.add_from_nearby:
				Intent addFromcontact  = new Intent(FilletAddFriendsActivity.this,FilletNearbyPeopleActivity.class);
				startActivity(addFromcontact);
				break;
			// 二维码扫描
			case R.id.ewm_sweep:
				Intent sweepInt = new Intent(FilletAddFriendsActivity.this,CaptureActivity.class);
				sweepInt.putExtra("fromActivity",
						"FilletAddFriendsActivity");
				// Request code 1 is the one onActivityResult checks.
				startActivityForResult(sweepInt, 1);
				break;
			default:
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 10 from the scanner is the only one treated as a failure; other results are
		// ignored.
		if (requestCode == 1 && resultCode == 10) {
			ToastUtil.showToastCentre(FilletAddFriendsActivity.this,
					R.string.scan_error);
		}
	}
	@Override
	public void refresh(Object... params)
	{
		// The first argument must be an Integer or the cast throws; REFESH_GETNEARBY_FRIEND and
		// any other value currently leave the screen unchanged.
		int what = (Integer)params[0];
		switch (what)
		{
			case REFESH_GETNEARBY_FRIEND:
			break;
		}
	
	}
	@Override
	public void init()
	{
		
	}
	
}
