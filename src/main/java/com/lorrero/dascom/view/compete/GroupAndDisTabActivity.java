/*
 * Shows one team's details in two tabs: a member ranking (TeamMumberRankActivity) and a
 * travelled-mileage list (TeamMileageListActivity). onCreate calls initIntent, then initView, then
 * setupIntent, and this order matters. initIntent fetches the tab host, reads the extras and
 * builds both tab intents. initView sets the title from groupname, which must already be read.
 * setupIntent adds the tabs from the intents built earlier. The two header labels switch between
 * the tabs and move the pointer image, and the back icon closes the screen through the same click
 * handler.
 */
package com.lorrero.dascom.view.compete;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.logic.MainService;

public class GroupAndDisTabActivity extends TabActivity implements
		View.OnClickListener {

	private TabHost tabhost;
	private TextView btnGroupRank;
	private TextView btnMemberRank;
	private ImageView leftpointer;
	private ImageView rightpointer;
	private String tab1 = "group";
	private String tab2 = "distance";
	private Intent groupIntent;
	private Intent disIntent;
	private int groupid;
	private int activeid;
	private String groupname;
	private String ismygroup;
	private int grouprank;
	private String groupdstepdistance;
	private String fromActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rank_mode_tab);
		MainService.addActivity(this);
		this.initIntent();
		this.initView();
		this.setupIntent();
	}

	private void initIntent() {
		tabhost = this.getTabHost();
		Intent thisIntent = this.getIntent();
		// Integer extras fall back to 0 when absent, and string extras are null.
		groupid = thisIntent.getIntExtra("groupid", 0);
		activeid = thisIntent.getIntExtra("activeid", 0);
		groupname = thisIntent.getStringExtra("groupname");
		fromActivity = thisIntent.getStringExtra("fromActivity");
		ismygroup = thisIntent.getStringExtra("ismygroup");
		grouprank = thisIntent.getIntExtra("grouprank", 0);
		// The value is read from the "groupstepdistance" key but forwarded under
		// "groupdstepdistance", so the ranking activity has to read the latter spelling.
		groupdstepdistance = thisIntent.getStringExtra("groupstepdistance");

		groupIntent = new Intent(this, TeamMumberRankActivity.class);
		groupIntent.putExtra("groupid", groupid);
		groupIntent.putExtra("activeid", activeid);
		groupIntent.putExtra("groupname", groupname);
		groupIntent.putExtra("ismygroup", ismygroup);
		groupIntent.putExtra("grouprank", grouprank);
		groupIntent.putExtra("groupdstepdistance", groupdstepdistance);

		// The mileage tab receives only the identifiers, the team name and fromActivity; the
		// ismygroup, rank and distance values go to the ranking tab only.
		disIntent = new Intent(this, TeamMileageListActivity.class);
		disIntent.putExtra("groupid", groupid);
		disIntent.putExtra("activeid", activeid);
		disIntent.putExtra("groupname", groupname);
		disIntent.putExtra("fromActivity", fromActivity);

	}

	private void setupIntent() {
		// The indicator texts "0" and "1" are plain labels; tabs are switched by the tags tab1 and
		// tab2 from onClick.
		tabhost.addTab(tabhost.newTabSpec(tab1).setContent(groupIntent)
				.setIndicator("0"));
		tabhost.addTab(tabhost.newTabSpec(tab2).setContent(disIntent)
				.setIndicator("1"));
	}

	private void initView() {

		View topbar = findViewById(R.id.topbar3);
		TextView title = (TextView) topbar.findViewById(R.id.title4);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		title.setText(groupname);

		btnGroupRank = (TextView) findViewById(R.id.group_rank);
		// The shared layout's two header labels are relabelled here as team member ranking and
		// travelled-mileage list.
		btnGroupRank.setText("团队成员排名");
		btnGroupRank.setOnClickListener(this);
		btnMemberRank = (TextView) findViewById(R.id.member_rank);
		btnMemberRank.setOnClickListener(this);
		btnMemberRank.setText("行进里程详单");
		btn_return.setOnClickListener(this);

		leftpointer = (ImageView) findViewById(R.id.left_sanjiao);
		rightpointer = (ImageView) findViewById(R.id.right_sanjiao);
		// Hiding the right pointer leaves the left one marking the first tab, which is shown by
		// default.
		rightpointer.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:
			this.finish();
			break;
		case R.id.group_rank:
			leftpointer.setVisibility(View.VISIBLE);
			rightpointer.setVisibility(View.GONE);
			tabhost.setCurrentTabByTag(tab1);
			break;
		case R.id.member_rank:
			leftpointer.setVisibility(View.GONE);
			rightpointer.setVisibility(View.VISIBLE);
			tabhost.setCurrentTabByTag(tab2);
			break;
		}
	}
}
