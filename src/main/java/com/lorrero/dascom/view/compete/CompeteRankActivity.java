/*
 * Shows a competition's ranking screen as a tab host with two embedded activities, team ranking
 * and personal ranking, both started with the same extras taken from the launching intent.
 * onCreate reads those extras, wires the top bar, fetches the tab host and then calls setupIntent
 * to add the two tabs. The two header labels switch tabs by tag and swap a left or right pointer
 * image, recording the choice in clickbtnstatus. That choice is saved and restored with instance
 * state and reapplied in onResume. refresh answers REFRESH_ACTIVE_INTRO by opening the
 * introduction screen.
 */
package com.lorrero.dascom.view.compete;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.resp.ActiveIntroResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：排名界面
 */
public class CompeteRankActivity extends TabActivity implements ILorreroActivity,View.OnClickListener{
	public TabHost tabHost  = null;  
	private Button bInviteActive;
	private TextView btnGroupRank;
	private TextView btnMemberRank;
	public static final int REFRESH_ACTIVE_INTRO =1;
	public static final int REFRESH_VALI =3;
	private ImageView leftpointer;
	private ImageView rightpointer;
	private Intent iGroupRank;
	private Intent iMemberRank;
	public static final String MEMBERRANK="个人排名";
	public static final String GROUPRANK="团队排名";	
	public static Integer ismygroup=0;
	public static Map  MyTeamMap;
	private String activityname,logo,servertime,isInviteable;
	private int groupid;
	public boolean isfirstClick;
	MyCompetGroupXML xml;

	private String[] moreOptions1 = new String[] { "竞赛交流", "竞赛介绍"};
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	
	/**
	 * 1 means the team tab is selected and 2 the personal tab; it starts at 1 because the first
	 * tab added is the one shown initially.
	 */
	private int clickbtnstatus=1;//记录当前点中的 是竞赛还是团队
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		MainService.addActivity(this);
		xml=new MyCompetGroupXML(this);
		// createData fills list with one map per entry of moreOptions1, under the key "item"; with
		// the two entries here, list ends up holding two maps.
		setContentView(R.layout.lorrero_compete_rank);
		//初始化菜单数据
		createData();
		//获得上个界面传递过来的参数
		Intent intent = this.getIntent();
		activityname=intent.getStringExtra("name");
		logo=intent.getStringExtra("logo");
		servertime=intent.getStringExtra("servertime");
		isInviteable = intent.getStringExtra("isInviteable");
		// When the caller sends no "groupid", 0 is used; the string extras are null when absent,
		// and all of them are copied into both tab intents by setupIntent.
		groupid=intent.getIntExtra("groupid", 0);
		bInviteActive=(Button)findViewById(R.id.inviteactive);
		View topbar = findViewById(R.id.topbar);		
		TextView  title = (TextView)topbar.findViewById(R.id.title_marquee);
		ImageView btn_return = (ImageView)topbar.findViewById(R.id.back);	
		title.setText(activityname);
		
		ImageView add_new_weibo = (ImageView) findViewById(R.id.iv_right);
		add_new_weibo.setImageResource(R.drawable.lorrero_active_contact_selector);
		add_new_weibo.setVisibility(View.VISIBLE);
		add_new_weibo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//创建新消息界面
				// A value of -100 from getWeigroupid shows a toast instead of opening the message
				// screen.
				if(xml.getWeigroupid() == -100){
					ToastUtil.showToastCentre(CompeteRankActivity.this, R.string.compents_toast_message);
				}else{
					Intent intent = new Intent(CompeteRankActivity.this,
							CompeteWeiboActivity.class);
					intent.putExtra("isInviteable", isInviteable);
					intent.putExtra("activename", xml.getActivename());
					intent.putExtra("fromActivity", "CompeteRankActivity");
					intent.putExtra("qunid", xml.getWeigroupid());
					startActivity(intent);
					// This screen closes after launching the message screen, passing
					// "CompeteRankActivity" as fromActivity so the next screen can tell where it
					// was opened from.
					finish();
				} 
			}
		});


		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
	    
		btnGroupRank=(TextView)findViewById(R.id.group_rank);
		btnGroupRank.setOnClickListener(this);		
		btnMemberRank=(TextView)findViewById(R.id.member_rank);
		btnMemberRank.setOnClickListener(this);	
		
		leftpointer=(ImageView)findViewById(R.id.left_sanjiao);
		rightpointer=(ImageView)findViewById(R.id.right_sanjiao);
		// Hiding the right pointer leaves the left one showing, which matches the team tab that is
		// current by default.
		rightpointer.setVisibility(View.GONE);
	    // The tab host must be fetched before setupIntent, because buildTabSpec reads the tabHost
	    // field, and the extras must already be read so they can be copied into the tab intents.
	    tabHost = this.getTabHost();  
		setupIntent();
	}

  
	/**
	 * Builds one intent per tab, each carrying the same five extras, and adds them under the tags
	 * "grouprank" and "memberrank"; onClick later selects the tabs by these tags.
	 */
	private void setupIntent() { 	
		iGroupRank = new Intent(this, CompeteTeamRankLeftActivity.class);
		iGroupRank.putExtra("activityname", activityname);
		iGroupRank.putExtra("isInviteable", isInviteable);	
		iGroupRank.putExtra("servertime", servertime);
		iGroupRank.putExtra("logo", logo);
		iGroupRank.putExtra("groupid", groupid);	
		
		iMemberRank = new Intent(this, CompetePersonalRankRightActivity.class);
		iMemberRank.putExtra("activityname", activityname);
		iMemberRank.putExtra("isInviteable", isInviteable);
		iMemberRank.putExtra("servertime", servertime);
		iMemberRank.putExtra("logo", logo);	
		iMemberRank.putExtra("groupid", groupid);	
		   
		tabHost.addTab(buildTabSpec("grouprank",0,R.drawable.tab_left_selector,iGroupRank));   
		tabHost.addTab(buildTabSpec("memberrank",0,R.drawable.tab_right_selector,iMemberRank)); 		
	}   
    
	/**
	 * The indicator text is the label number turned into a string, so both calls here get "0" plus
	 * their selector drawable as the icon.
	 */
	private TabHost.TabSpec buildTabSpec(String tag,int resLabel,int resIcon,final Intent content){   
	    return tabHost.newTabSpec(tag)  
	            .setIndicator("" + resLabel,   
	                    getResources().getDrawable(resIcon))  
	                    .setContent(content);  
	}  	
	
	private List<Map<String, Object>> createData()
	{
		for(int i = 0; i < moreOptions1.length; i++)
		{
			Map<String, Object> map = new HashMap<String,Object>();
			map.put("item", moreOptions1[i]);
			list.add(map);
		}		
		return list;		
	}
	
	
	@Override
	public void init() {
	}
	@Override
	public void refresh(Object... param) {
		// param[0] must be an Integer code. Any code other than REFRESH_ACTIVE_INTRO, REFRESH_VALI
		// included, falls through to default and does nothing.
		switch ((Integer) param[0]) {
		case REFRESH_ACTIVE_INTRO:
			// param[1] is expected to be an ActiveIntroResp; when it is null, the introduction
			// screen still opens, showing a fixed text saying the competition has no introduction.
			ActiveIntroResp introResp = (ActiveIntroResp)param[1];
			if(introResp!=null){
				Intent intent =new Intent(CompeteRankActivity.this,ActiveIntroduceActivity.class);
				intent.putExtra("content", introResp.getContent());
				startActivity(intent);
			}else{
				Intent intent =new Intent(CompeteRankActivity.this,ActiveIntroduceActivity.class);
				intent.putExtra("content", "竞赛没有介绍");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret=false;
		// Back closes this screen and the event is consumed by returning true; every other key
		// goes to the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
    		ret=true;
    	}else {
    		ret=super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.group_rank:		
			leftpointer.setVisibility(View.VISIBLE);
			rightpointer.setVisibility(View.GONE);
			tabHost.setCurrentTabByTag("grouprank"); 
			clickbtnstatus = 1;
			break;
		case R.id.member_rank:
			leftpointer.setVisibility(View.GONE);
			rightpointer.setVisibility(View.VISIBLE);
			tabHost.setCurrentTabByTag("memberrank"); 
			clickbtnstatus = 2;
			break;	
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onRestoreInstanceState runs before onResume, so a restored value of 2 is shown here; 1
		// needs no change because onCreate already set up the left pointer.
		if(this.clickbtnstatus == 2){
			leftpointer.setVisibility(View.GONE);
			rightpointer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("clickbtnstatus", clickbtnstatus);		
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		clickbtnstatus = savedInstanceState.getInt("clickbtnstatus");
	}


	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
