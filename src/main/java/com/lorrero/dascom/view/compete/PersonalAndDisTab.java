/*
 * Hosts two tabs for one user, a profile page and a mileage list, which two header labels switch
 * between. onCreate calls initIntent, initView and setupIntent in that order. initIntent reads the
 * extras and builds one Intent per tab, initView needs the nickname it read, and setupIntent needs
 * both intents and tabhost. The click handler keeps the visible pointer, the strip colour and the
 * current tab in step.
 */
package com.lorrero.dascom.view.compete;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

/**
 * <p><b>PersonalAndDisTab.java</b></p>
 * <p>功能描述：</p>
 * <ul>
 * <li> 个人资料 里程排名</li>
 * </ul>
 */
public class PersonalAndDisTab extends TabActivity implements View.OnClickListener {

	private TabHost tabhost;
	private Intent proIntent;
	private Intent disIntent;
	/**
	 * Tags that setupIntent registers and onClick selects by; the two must match.
	 */
	private String tab1 = "pro";
	private String tab2 = "distance";
	private TextView btnGroupRank;
	private TextView btnMemberRank;
	private ImageView leftpointer;
	private ImageView rightpointer;
	private RelativeLayout tab_point;
	private int userid;
	private int activeid;
	private String nickname;
    private String headpic;
    private String fromActivity;
    private String isFriend="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rank_mode_tab);
		MainService.addActivity(this);

		initIntent();
		initView();
		setupIntent();
	}

	private void initIntent() {
		tabhost = this.getTabHost();
		// 接收传递过来的数据
		Intent thisIntent = getIntent();
		// Missing int extras default to 0.
		userid = thisIntent.getIntExtra("userid", 0);
		activeid = thisIntent.getIntExtra("activeid", 0);
		nickname = thisIntent.getStringExtra("nickname");
		headpic = thisIntent.getStringExtra("headpic");
		fromActivity = thisIntent.getStringExtra("fromActivity");
		isFriend = thisIntent.getStringExtra("isFriend");
		// The profile tab gets headpic and isFriend but no activeid; the mileage tab gets activeid
		// but neither of those.
		proIntent = new Intent(this, PersonalMaterialActivity.class);
		proIntent.putExtra("userid", userid);
		proIntent.putExtra("nickname", nickname);
		proIntent.putExtra("headpic", headpic);
		proIntent.putExtra("isFriend", isFriend);
		proIntent.putExtra("fromActivity", fromActivity);
		disIntent = new Intent(this, TeamMileageListActivity.class);
		disIntent.putExtra("userid", userid);
		disIntent.putExtra("nickname", nickname);
		disIntent.putExtra("activeid", activeid);
		disIntent.putExtra("fromActivity", fromActivity);
	}

	private void setupIntent() {
		// TabHost shows the first tab added at start, which matches initView hiding the right
		// pointer.
		tabhost.addTab(this.tabhost.newTabSpec(this.tab1).setContent(proIntent)
				.setIndicator("0"));
		tabhost.addTab(this.tabhost.newTabSpec(this.tab2).setContent(disIntent)
				.setIndicator("1"));
	}

	private void initView() {
		tab_point = (RelativeLayout) findViewById(R.id.tab_point);
		tab_point.setBackgroundColor(Color.parseColor("#ffffff"));
		// 设置内容
		View topbar = this.findViewById(R.id.topbar3);
		TextView toptitle = (TextView) topbar.findViewById(R.id.title4);
		toptitle.setText(nickname);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btnGroupRank = (TextView) findViewById(R.id.group_rank);
		btnGroupRank.setText("个人资料");
		btnGroupRank.setOnClickListener(this);
		btnMemberRank = (TextView) findViewById(R.id.member_rank);
		btnMemberRank.setOnClickListener(this);
		btnMemberRank.setText("行进里程详单");
		btn_return.setOnClickListener(this);
		leftpointer = (ImageView) findViewById(R.id.left_sanjiao);
		rightpointer = (ImageView) findViewById(R.id.right_sanjiao);
		// Only the left pointer shows at first, marking the profile tab.
		rightpointer.setVisibility(ImageView.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.back:
			finish();
			break;
		case R.id.group_rank:
			// Profile tab: white strip and left pointer. The mileage case below uses a light grey
			// strip and the right pointer.
			tab_point.setBackgroundColor(Color.parseColor("#ffffff"));
			leftpointer.setVisibility(ImageView.VISIBLE);
			rightpointer.setVisibility(ImageView.GONE);
			tabhost.setCurrentTabByTag(tab1);
			break;
		case R.id.member_rank:
			tab_point.setBackgroundColor(Color.parseColor("#f1f1f1"));
			leftpointer.setVisibility(ImageView.GONE);
			rightpointer.setVisibility(ImageView.VISIBLE);
			tabhost.setCurrentTabByTag(tab2);
			break;
		}
	}
}
