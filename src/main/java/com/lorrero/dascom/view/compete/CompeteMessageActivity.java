/*
 * Shows a competition's introduction and walks the user through signing up for it. Each step
 * registers this activity with MainService.addActivity, shows the shared spinner and queues a
 * numbered Task on MainService. The result comes back through refresh, which dismisses the spinner
 * and removes the activity from MainService.appActivities. The apply button's label holds the
 * sign-up state: "报名" starts a binding check, "同意" sends the application once the disclaimer is
 * shown, and "竞赛邀请" opens the invite screen. isClickable blocks a second tap until the pending
 * reply arrives.
 */
package com.lorrero.dascom.view.compete;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.ActiveIntroReq;
import com.lorrero.dascom.entity.req.AddApplyReq;
import com.lorrero.dascom.entity.req.MyTeamReq;
import com.lorrero.dascom.entity.resp.ActiveIntroRespNew;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CompeteMessageActivity extends RootActivity implements ILorreroActivity,View.OnClickListener{
	/**
	 * These codes arrive as the first refresh argument; refresh handles codes 2 to 5 but has no
	 * case for REFRESH_ACTIVE_INTRO.
	 */
	public final static int REFRESH_ACTIVE_INTRO=1;
	public final static int REFRESH_APPLY_REQUEST=2;
	public final static int REFRESH_APPLY_AGREE=3;
	public final static int REFRESH_TEAM_LIST=4;
	public final static int REFRESH_COMPET_INTRO=5;
	
	private TextView content;
	private ImageView msg;
	private ActiveIntroRespNew resp;
	private MyCustomDialog mydialog;
	private String activename;//竞赛名字
	private int activeid;//竞赛id
	/**
	 * Cleared on each apply-button tap and set again only when REFRESH_APPLY_REQUEST or
	 * REFRESH_APPLY_AGREE is handled.
	 */
	private boolean isClickable=true;
	private MyCompetGroupXML xml; //竞赛信息
	private String fromActicity;
	private int unread=0;
	private Button btn_apply;
	/**
	 * pageNo and totalNo go out as startnum 0 and endnum 20 in the team-list request.
	 */
	private int pageNo=0;//当前页
	private int totalNo=20;//总页头大小
	/**
	 * A single spinner is shared by every request: it is created on first use, and each request
	 * only changes its message and shows it again.
	 */
	private ProgressDialog waittingDialog=null;
	/**
	 * Queues task 19 for the logged-in user's teams over the fixed pageNo..totalNo range; the
	 * request is tagged as coming from ActiveIntroduceActivity, not from this class.
	 */
	private void addTask() {
		MainService.addActivity(this);
		MyTeamReq req=new MyTeamReq();
		req.setUserid(LoginUser.getInstance(this).getUserid());
		req.setEndnum(totalNo);
		req.setStartnum(pageNo);
		HashMap<String, Object> param=new HashMap<String, Object>();
		param.put("myteam", req);
		param.put("fromActivity", "ActiveIntroduceActivity");
		Task task=new Task(19, param);
		MainService.addTask(task);
	}
	
	/**
	 * Requests the introduction for activeid: task 39 carries an ActiveIntroReq, and the reply is
	 * handled under REFRESH_COMPET_INTRO.
	 */
	public void init(){
		if(waittingDialog!=null){

		}else{
			waittingDialog=new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingDialog.setMessage("加载中...");
		waittingDialog.show();
			ActiveIntroReq req=new ActiveIntroReq();
			req.setActiveid(activeid);
			HashMap<String, Object> param=new HashMap<String, Object>();
			param.put("req", req);
			param.put("fromActivity","CompeteMessageActivity");
			Task task=new Task(39,param);
			MainService.addActivity(this);
			MainService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		int what=(Integer) param[0];
		switch(what){
		case REFRESH_COMPET_INTRO:
			waittingDialog.dismiss();
			ActiveIntroRespNew activeInfo = (ActiveIntroRespNew) param[1];
			// A null reply or null content falls back to the built-in promotional text.
			if (activeInfo != null && activeInfo.getContent() != null) {
				content.setText(Html.fromHtml(activeInfo.getContent()));
			}else{
				content.setText(Html.fromHtml("\n\t\t比赛不是目的，健康才是硬道理，参加健走线上竞赛，即保持了健康的身体，又增强了团队凝聚力，还会结识更多志同道合的人，快一起来吧！\t\t\n日行万步，健康长住！"));
			}
			MainService.appActivities.remove(this);
			break;
		
		case REFRESH_APPLY_AGREE:
			waittingDialog.dismiss();
			isClickable=true;
			// Here param[1] is the success flag, param[2] the Integer result code and param[3] a
			// message string; a null message throws at equals.
			boolean isApplyagree=(Boolean) param[1];
			String msg=(String)param[3];
			if(!msg.equals("")){
			}
			if(isApplyagree){
				// Sets the global Config.isJoinNewCompete flag; the new label makes the next tap
				// open the invite screen.
				Config.isJoinNewCompete=true;
				btn_apply.setText("竞赛邀请");
				mydialog=new MyCustomDialog(CompeteMessageActivity.this, R.style.loginDialog, 1);
				mydialog.setTitle(R.string.success);
				mydialog.setMessage("恭喜您成功报名"+activename+"竞赛！\n ------------------------------------------\n独乐不如众乐，去邀请些朋友一起参加吧！");
				mydialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mydialog.cancel();
					}
				});
				
				mydialog.show();
			}else{
				// Only 8808 (no longer open for sign-up), 8806 (already signed up) and -1 (server
				// error) show a toast; any other code shows nothing.
				int rcode=(Integer) param[2];
				if(rcode==8808){
					ToastUtil.showToastCentre(this, "此竞赛已无法报名");
				}else if(rcode==8806){
					ToastUtil.showToastCentre(this, "您已经报名了该竞赛");
				}else if(rcode==-1){
					ToastUtil.showToastCentre(this,R.string.lorrero_server_error);
				}
			}
			MainService.appActivities.remove(this);
			break;
			
		case REFRESH_APPLY_REQUEST:
			waittingDialog.dismiss();
			MainService.appActivities.remove(this);
			isClickable=true;
			// param[1] is the binding-check result and param[2] a message string.
			boolean isSuccess=(Boolean) param[1];
			String msg1=(String)param[2];
			if(!msg1.equals("")){
			}

			// A failed check asks the user to bind a pedometer first and leaves the label
			// unchanged, so the next tap repeats the check.
			if(!isSuccess){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("需要先绑定计步器才能报名哦！");
				builder.setNegativeButton("取消", null);
				builder.show();
			} else {
				// On success the button becomes "同意" and the introduction is replaced by the
				// disclaimer the user accepts by tapping it. The hard-coded text is used while
				// resp is null; otherwise resp's disclaimer HTML is shown.
				btn_apply.setText("同意");
				if (resp == null) {
					content.setText(Html
							.fromHtml("<br/>&nbsp;&nbsp;&nbsp;&nbsp;免责声明：<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;1.健行平台提醒您：在参加本次活动前，请您务必仔细阅读本声明。如果您报名参加活动，您的行为将被视为对本声明全部内容的认可。本次活动为非盈利性质健走健身交友活动，凡参加者视为具有完全民事行为能力人，参加者完全明白参加健走活动存在的风险，在活动中量力而行。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;2.参加健走活动前，已经事先与自己的家属沟通，取得家属的理解和支持，参加人报名参活动后视作其家属也已知情并同意。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;3.健走活动的危险性，参加者必须对自己的安全负责，当发生意外事故或因突发气候变化和急性疾病等不可预测因素造成身体损害时，活动主办方及团队其他成员均不承担任何经济和法律责任。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;4.参加活动前，参加者应自备活动当日所需衣物、食品等可能需要的物品或工具。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;5.凡报名参加活动者未满18周岁的，由其活动时的监护人负责其全部行为安全，组织者和参与者不承担赔偿责任。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;6.我了解本次活动是一次户外健走活动，理解和认同本活动。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我了解本次活动具有一定的危险性，在整个活动期间，我将对自己的安全负责。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我保证在本次活动中遵守团队纪律，遵守交通规则及其有关环境保护方面的约定，保护生态环境。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我自愿参加本次活动并同意以上承诺！<br/>"));
				} else {
					content.setText(Html.fromHtml(resp.getDisclaimer()));
				}
			}
			break;
		case REFRESH_TEAM_LIST:
			// The list is passed on as the "grouplist" extra, so the object must be Serializable
			// at run time; this case leaves the spinner as it is.
			List<MyTeamResp> list=(List<MyTeamResp>) param[1];
				MainService.appActivities.remove(this);
				Intent intent=new Intent(this, InviteCompeteActivity.class);
				intent.putExtra("grouplist", (Serializable)list);
				startActivity(intent);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_competemessage);
		Intent intent=getIntent();//中得到竞赛id
		xml=new MyCompetGroupXML(this);
		activename=intent.getStringExtra("activename");
		// activeid defaults to -1 when the extra is missing, and unread defaults to 0, which hides
		// the badge.
		activeid=intent.getIntExtra("activeid",-1);//竞赛id
		unread=intent.getIntExtra("count", 0);
		fromActicity=intent.getStringExtra("fromActivity");
		
		// init runs before initpage, so content and btn_apply are only assigned after the intro
		// request has been queued.
		init();
		initpage();
	}
	
	public void initpage(){
		msg=(ImageView) findViewById(R.id.msg);
		// The msg icon is hidden only when fromActivity is "CaptureActivity"; a null extra leaves
		// it visible.
		if (fromActicity != null&& fromActicity.equals("CaptureActivity")) {
			msg.setVisibility(View.GONE);
		}else{
			msg.setVisibility(View.VISIBLE);
		}
		View topbar=findViewById(R.id.topbar6);
		TextView title=(TextView) topbar.findViewById(R.id.title6);
		title.setText(activename);//竞赛名
		final TextView tv_unread=(TextView) topbar.findViewById(R.id.tv_unreadmsg_icon);//竞赛赛信息
		// The badge shows the "count" extra and is hidden when it is zero; for example, 3 shows
		// "3".
		if(unread!=0){
			tv_unread.setText(unread+"");
			tv_unread.setVisibility(View.VISIBLE);
		}else{
			tv_unread.setVisibility(View.GONE);
		}
		
		ImageView btn_return=(ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		LinearLayout btn_message=(LinearLayout) topbar.findViewById(R.id.ic_topbar_message);
		btn_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the invite list hides the badge on screen, but the unread field keeps
				// its value.
				tv_unread.setVisibility(View.GONE);
				Intent intent=new Intent();
			    intent.putExtra("activeid", activeid);
                intent.setClass(CompeteMessageActivity.this, CompeteMessageInviteActivity.class);
                startActivity(intent);
			}
		});
		
		content=(TextView) findViewById(R.id.content);
		
		// ScrollingMovementMethod lets the long disclaimer text scroll inside the TextView.
		content.setMovementMethod(new ScrollingMovementMethod());//设置内容可滚动
	    	btn_apply=(Button) findViewById(R.id.applybtn);
	    	btn_apply.setOnClickListener(this);
	}
	/**
	 * First sign-up step: task 33 carries only the user id, and its reply is handled under
	 * REFRESH_APPLY_REQUEST.
	 */
	private void addTask(int userid){
		if(waittingDialog!=null){
			
		}else{
			waittingDialog=new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingDialog.setMessage("正在验证绑定关系");
		waittingDialog.show();
		MainService.addActivity(this);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid",userid);
		param.put("fromActivity", "CompeteMessageActivity");
		Task task = new Task(33, param);
		MainService.addTask(task);
	}
	/**
	 * Second sign-up step: task 34 sends an AddApplyReq with the user and competition ids, and its
	 * reply is handled under REFRESH_APPLY_AGREE.
	 */
	private void addTask1(int userid,int activeid){
		if(waittingDialog!=null){
			
		}else{
			waittingDialog=new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingDialog.setMessage("正在发送报名请求...");
		waittingDialog.show();
		MainService.addActivity(this);
		AddApplyReq add=new AddApplyReq();
		add.setActiveid(activeid);
		add.setUserid(userid);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("add",add);
		param.put("fromActivity", "CompeteMessageActivity");
		Task task = new Task(34, param);
		MainService.addTask(task);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.applybtn:
			if (isClickable) {
				isClickable=false;
				// The label text picks the action, and it must equal one of the three literals
				// exactly.
				if("报名".equals(btn_apply.getText())){
					addTask(LoginUser.getInstance(this).getUserid());
				}else if("同意".equals(btn_apply.getText())){
					addTask1(LoginUser.getInstance(this).getUserid(), activeid);
				}else if("竞赛邀请".equals(btn_apply.getText())){
					// Stores activeid in MyCompetGroupXML, then opens InviteCompeteActivity
					// without extras and closes this screen.
					xml.setActiveid(activeid);
					Intent intent=new Intent(this,InviteCompeteActivity.class);
					startActivity(intent);
					finish();
				}
			}
			break;
		}	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		// Back closes the activity and returns true so the key counts as handled; other keys go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
