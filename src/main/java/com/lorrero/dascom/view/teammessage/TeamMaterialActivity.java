/*
 * Shows one team's profile and lets the user apply to join it. onCreate reads the activity id,
 * group id, "type" and "isapply" from the intent, then init queues task 21 through DayDataService.
 * Results come back through refresh as a method code plus data: REFRESH_GROUP_INFO fills the
 * views, and REFRESH_JOIN_GROUP confirms the application, returns result 200 and finishes. Before
 * each task the activity registers itself with DayDataService, and it removes itself from
 * appActivities when the matching result arrives.
 */
package com.lorrero.dascom.view.teammessage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.GroupInfoReq;
import com.lorrero.dascom.entity.req.JoinGroupReq;
import com.lorrero.dascom.entity.resp.GroupInfoResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 类 名 称:TeamMaterialActivity
 * 类 描 述:团队简介页面，根据点击的团队信息从服务端获取补充信息
 * 功 能：团队补充资料,决定显示那个按钮
 */
public class TeamMaterialActivity extends RootActivity implements ILorreroActivity,
		OnClickListener {
	//变量
	private Button bApplybtn;
	private ImageView lBack;
	/**
	 * activeid and groupid start from the intent, and the first group-info record overwrites them.
	 */
	private int activeid;
	private int groupid;
	private int usernum;
	/**
	 * Filled only from the server reply and sent as the join level; if the user applies before the
	 * reply arrives, the level sent is 0.
	 */
	private int jointype;
	/**
	 * onCreate replaces this with the intent value. It is compared as "sign".equals(type), so a
	 * null value matches nothing.
	 */
	private String type = " ";
	/**
	 * Holds the "isapply" extra; only the value 1 makes the apply button visible once the info
	 * arrives.
	 */
	private int isVisible;
	
	private String desc;
	private String activename;
	private String groupname;
	private ImageView groupLogo;
	private TextView teamname;
	private TextView num;
	private TextView actionname;
	private TextView teammaterial;
	/**
	 * A string resource id that refresh resolves through getResources.
	 */
	private static final int JOIN = R.string.join;
	
	/**
	 * Values refresh expects in params[0].
	 */
	public static final int REFRESH_GROUP_INFO=1;
	public static final int REFRESH_JOIN_GROUP=2;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_teammessage_teammaterial);
		MainService.addActivity(this);
		
		groupLogo=(ImageView)findViewById(R.id.imgteampho);//团队logo
		teamname=(TextView)findViewById(R.id.teamname);//团队名称
		num=(TextView)findViewById(R.id.num);//团队人数
		actionname=(TextView)findViewById(R.id.actionname);//活动名称
		teammaterial=(TextView)findViewById(R.id.teamdesc);//团队简介
		bApplybtn = (Button) findViewById(R.id.applybtn);//申请按钮
		bApplybtn.setOnClickListener(this);
		// The title and back views are looked up inside the top bar view rather than in the whole
		// layout.
		View view=findViewById(R.id.topbar2);
		TextView title=(TextView)view.findViewById(R.id.title2);
		title.setText(R.string.teammaterial);//标题
		lBack=(ImageView)view.findViewById(R.id.back);
		lBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		Intent it=getIntent();
		activeid=it.getIntExtra("activeid", 0);//活动id
		groupid=it.getIntExtra("groupid", 0);//团队id
		type=it.getStringExtra("type");
		isVisible=it.getIntExtra("isapply", 0);
		
		// Must run after the ids are read, because the request sends them.
		init();
	}

	/**
	 * Replaces the listener set in onCreate with one that always shows the sign-up prompt,
	 * whatever the type is.
	 */
	public void control() {
		bApplybtn = (Button) findViewById(R.id.applybtn);

		bApplybtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			 
				Dialog dialog = new AlertDialog.Builder(TeamMaterialActivity.this)
 				.setMessage("没有报名可是不能加入团队的哦!")
				.setNegativeButton("去报名",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {	
								//提示去报名
								Toast toast1 = Toast.makeText(TeamMaterialActivity.this, "跳转去报名页面", Toast.LENGTH_SHORT);
								toast1.setGravity(Gravity.CENTER, 0, 0);
								toast1.show();
								dialog.cancel();
							}
				}).create();
				dialog.show();
			}
		});
	}
	
	/**
	 * Ids are sent as strings, and the request travels in the params map under "teamInfo" as task
	 * 21. The activity registers itself with DayDataService before the task is queued.
	 */
	private void addTask1(Integer groupid,Integer activeid,int userid){
		DayDataService.addActivity(this);
		GroupInfoReq teamInfo=new GroupInfoReq();
		teamInfo.setActiveid(String.valueOf(activeid));
		teamInfo.setGroupid(String.valueOf(groupid));
		teamInfo.setUserid(userid);
		HashMap params = new HashMap();
		params.put("teamInfo", teamInfo);
		params.put("fromActivity", "TeamMaterialActivity");//区分种类
		Task task = new Task(21, params);
		DayDataService.addTask(task);
	}
	
	//申请加入团队
	private void addTask(int groupid,int activeid,int level){
		HashMap params = new HashMap();
		JoinGroupReq joinGroup=new JoinGroupReq();
		joinGroup.setActiveid(String.valueOf(activeid));
		joinGroup.setGroupid(String.valueOf(groupid));
		joinGroup.setLevel(level);
		joinGroup.setUserid(LoginUser.getInstance(this).getUserid());
		params.put("joinGroup", joinGroup);
		Task task = new Task(18, params);
		DayDataService.addTask(task);
		
	}
	
	

	public void init() {
		addTask1(groupid, activeid, LoginUser.getInstance(this).getUserid());
	}

	@Override
	public void refresh(Object... params) {
		// params[0] must be an Integer code, and for group info params[1] must be a
		// List<GroupInfoResp>; the cast is unchecked.
		int method=(Integer)params[0];
		switch (method) {
		case REFRESH_GROUP_INFO:
			List<GroupInfoResp> groupInfo=(List<GroupInfoResp>)params[1];
			// A null or empty list leaves the views unchanged, but the activity still unregisters
			// below.
			if(groupInfo!=null&&!groupInfo.isEmpty()){
				
				// Only the first record is used.
				activeid=groupInfo.get(0).getActiveid();
				groupid=groupInfo.get(0).getGroupid();
				usernum=groupInfo.get(0).getUsernum();
				desc=groupInfo.get(0).getDescription();
				activename=groupInfo.get(0).getActivename();
				jointype=groupInfo.get(0).getJointype();
				groupname=groupInfo.get(0).getGroupname();
				
				actionname.setText(activename);
				teamname.setText(groupname);
				
				// The description view is made visible only for a non-empty description.
				if(!"".equals(desc)){
					teammaterial.setVisibility(View.VISIBLE);
					teammaterial.setText(desc);
				}
				// For example, a usernum of 7 shows as "7人".
				num.setText(String.valueOf(usernum)+"人");
				
				if(isVisible==1){
					bApplybtn.setVisibility(View.VISIBLE);
				}
				
				// A userid of -100 shows the button with the JOIN label, whatever isapply was.
				if(groupInfo.get(0).getUserid()==-100){
					bApplybtn.setVisibility(View.VISIBLE);
					bApplybtn.setText(this.getResources().getString(JOIN));
				}
				
			}
			
			// Ends the registration made in addTask1.
			DayDataService.appActivities.remove(this);
			break;
		case REFRESH_JOIN_GROUP:
			ToastUtil.showToastCentre(this, "您的申请已提交,请耐心等待审核!");
			DayDataService.appActivities.remove(this);
			Intent data=new Intent();
			data.putExtra("isplay", true);
			// The caller receives result code 200 with "isplay" set to true.
			setResult(200, data);
			finish();
			break;
		default:
			break;
		}
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//给活动报名或者申请加入团队
		case R.id.applybtn:
			// For "sign", nothing is queued: the dialog's only button shows a toast and cancels
			// the dialog.
			if("sign".equals(type)){//未报名，提示先报名
				Dialog dialog = new AlertDialog.Builder(this)
 				.setMessage("没有报名可是不能加入团队的哦!")
				.setNegativeButton("去报名",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {	
								//提示去报名
								Toast toast3 = Toast.makeText(TeamMaterialActivity.this, "跳转去报名页面", Toast.LENGTH_SHORT);
								toast3.setGravity(Gravity.CENTER, 0, 0);
								toast3.show();
								dialog.cancel();
							}
				}).create();
				dialog.show();
				
			}else if("join".equals(type)){//申请加入团队
				// Registers again before queuing the join, so the REFRESH_JOIN_GROUP result can
				// reach this activity; any type other than these two does nothing.
				DayDataService.addActivity(this);
				addTask(groupid, activeid, jointype);
			}
			
			
			break;
		default:
			break;
		}
		
		
	}

}
