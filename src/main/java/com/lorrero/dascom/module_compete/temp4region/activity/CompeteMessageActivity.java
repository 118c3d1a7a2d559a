/*
 * Shows the introduction text of a competition and takes the user through sign-up in two taps,
 * using the apply button's own label as the step marker. initData reads the name and id from the
 * Intent and requests the introduction. Every request goes through an HttpApi built with the
 * shared handler, which gets each result back as a Message keyed by the task constant. While the
 * button reads 报名, a tap sends the binding check; on success the label becomes 同意 and the content
 * area shows the disclaimer. A tap on 同意 then sends the sign-up request. isClickable blocks repeat
 * taps until a reply arrives, and one ProgressDialog is reused for each wait.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.ActiveIntroReq;
import com.lorrero.dascom.lib_http.temp4http.entity.ActiveIntroRespNew;
import com.lorrero.dascom.lib_http.temp4http.entity.AddApplyReq;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.MyCustomDialog;

import java.util.HashMap;
import java.util.Map;

public class CompeteMessageActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout bottombtn;
	private MyCustomDialog mydialog;
	private TextView title;
	private ImageView msg;// 消息
	private TextView content;// 内容
	private TextView btn_apply;// 报名按钮
	private int activeid;
	private String activename;
	private String fromActicity;
	private ActiveIntroRespNew resp;// 返回数据对象
	/**
	 * Cleared on each apply tap and set back in the handler when a reply to the binding check or
	 * the sign-up arrives. While it is false, taps on the button are ignored.
	 */
	private boolean isClickable = true;// 标志
	public static final int REFRESH_ACTIVE_INTRO = 0x0001; // 活动任务的refresh消息
	public static final int REFRESH_APPLY_REQUEST = 0x0002;// 申请接口的刷新消息
	public static final int REFRESH_APPLY_AGREE = 0x0003;// 申请接口的刷新消息
	public static final int REFRESH_TEAM_LIST = 0x0004;// 申请接口的刷新消息
	private int unread = 0; // 未读消息数
	private int pageNo = 0; // 页数
	private int totalNo = 20; // 每页数
	private ProgressDialog waittingDialog = null;

	/**
	 * Receives HttpApi results, where msg.what is the Task constant of the request. For the
	 * binding check, arg1 is 1 on a reply, -1 on a server error and -100 when the network is
	 * unavailable.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Task.LORRERO_APPLY_COMPET: // 验证绑定关系
				if (msg.arg1 == 1) {
					waittingDialog.dismiss();
					isClickable = true;
					// obj holds the binding result; true moves the button to the 同意 step.
					boolean result = (boolean) msg.obj;
					if (result) {
						btn_apply.setText("同意");
						if(resp==null || resp.getDisclaimer()==null){
							// With no intro response object or disclaimer held, the built-in
							// disclaimer text is shown instead.
							CompeteMessageActivity.this.content.setText(Html.fromHtml(openURL4Dis()));
						}else{
							// The disclaimer from the intro response kept in resp replaces the
							// intro text, rendered as HTML.
							CompeteMessageActivity.this.content.setText(Html.fromHtml(resp.getDisclaimer()));
						}
						
						
					} else {
						AlertDialog.Builder dialog1 = new AlertDialog.Builder(CompeteMessageActivity.this);
						dialog1.setMessage("需要先绑定计步器才能报名哦！");
						dialog1.setNegativeButton("取消", null);
						dialog1.show();
					}
				} else if (msg.arg1 == -1) {// 服务器异常
					waittingDialog.dismiss();
					isClickable = true;
					SimpleHUD.showInfoMessage(CompeteMessageActivity.this, R.string.lorrero_server_error);
				}else if (msg.arg1 == -100) {// 网络不可用
					waittingDialog.dismiss();
					isClickable = true;
					SimpleHUD.showInfoMessage(CompeteMessageActivity.this, R.string.network_not_good);
				}
				break;
			case Task.LORRERO_APPLY_COMPET_ADD: //报名任务
				waittingDialog.dismiss();
				isClickable = true;
				// obj is the sign-up result. When it is false, arg1 carries the server code, and
				// only 8808, 8806 and -1 get a toast.
				boolean result = (boolean) msg.obj;
				if (result) {
					// After sign-up the label matches neither step label, so onClick sends no
					// further request. The bottom bar is hidden.
					btn_apply.setText("竞赛邀请");
					bottombtn.setVisibility(View.GONE);
					mydialog = new MyCustomDialog(CompeteMessageActivity.this, R.style.loginDialog, 1);
					mydialog.setTitle(R.string.success);
					mydialog.setMessage("恭喜您成功报名" + activename + "竞赛！\n "
							+ "------------------------------------------\n"
							+ "独乐不如众乐，去邀请些朋友一起参加吧！");
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mydialog.cancel();
						}
					});
					mydialog.show();

				} else {
					int code = Integer.valueOf(msg.arg1);
					if (code == 8808) {
						ToastUtils.showToastCentre(CompeteMessageActivity.this, "此竞赛已无法报名");
					} else if (code == 8806) {
						ToastUtils.showToastCentre(CompeteMessageActivity.this, "您已经报名了该竞赛");
					} else if (code == -1) {
						ToastUtils.showToastCentre(CompeteMessageActivity.this, R.string.lorrero_server_error);
					}
				}
				break;
			case Task.LORRERO_GET_ACTIVE_INTRO_NEW: //请求活动介绍
				waittingDialog.dismiss();
				// The response is kept in resp so that the binding-check reply can show its
				// disclaimer later. A null response or null content falls back to built-in text.
				ActiveIntroRespNew introResp = (ActiveIntroRespNew) msg.obj;
				resp = introResp;
				if (introResp != null && (introResp.getContent())!=null) {
					content.setText(Html.fromHtml(introResp.getContent()));
				} else {
					content.setText(Html
							.fromHtml("\n"+"\t\t"+"比赛不是目的，健康才是硬道理，参加健走线上竞赛，即保持了健康的身体，又增强了团队凝聚力，还会结识更多志同道合的人，快一起来吧！"+"\t\t\n"				
								+"日行万步，健康长住！"));
				}
				break;
			default:

			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_competemessage);
		init();
		initView();
		initData();

	}

	public void initData() {
		Intent intent = getIntent();
		activename = intent.getStringExtra("activename"); // 活动名字
		// A missing id arrives as -1 and is sent unchanged in the intro request and later in the
		// sign-up request.
		activeid = intent.getIntExtra("activeid", -1); // 活动id
		unread = intent.getIntExtra("count", 0); // 未读消息数
		fromActicity = intent.getStringExtra("fromActivity");
		title.setText(activename);// 设置标题

		// 请求活动介绍
		if (waittingDialog == null) {
			waittingDialog = new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置对话框的风格
		waittingDialog.setMessage("加载中...");
		waittingDialog.show();
		ActiveIntroReq req = new ActiveIntroReq();
		req.setActiveid(activeid);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("req", req);
		map.put("fromActivity", "CompeteMessageActivity");
		Task task = new Task(Task.LORRERO_GET_ACTIVE_INTRO_NEW, map);// 发起获取活动介绍的请求
		HttpApi api = new HttpApi(CompeteMessageActivity.this, handler, task);
		api.start();
	}
	/**
	 * Built-in HTML disclaimer, used when no intro response or no disclaimer is held. The &nbsp;
	 * runs indent each paragraph.
	 */
	private String openURL4Dis(){
		String txt = "<br/>&nbsp;&nbsp;&nbsp;&nbsp;免责声明：<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;1.悦行平台提醒您：在参加本次活动前，请您务必仔细阅读本声明。如果您报名参加活动，您的行为将被视为对本声明全部内容的认可。本次活动为非盈利性质健走健身交友活动，凡参加者视为具有完全民事行为能力人，参加者完全明白参加健走活动存在的风险，在活动中量力而行。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;2.参加健走活动前，已经事先与自己的家属沟通，取得家属的理解和支持，参加人报名参活动后视作其家属也已知情并同意。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;3.健走活动的危险性，参加者必须对自己的安全负责，当发生意外事故或因突发气候变化和急性疾病等不可预测因素造成身体损害时，活动主办方及团队其他成员均不承担任何经济和法律责任。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;4.参加活动前，参加者应自备活动当日所需衣物、食品等可能需要的物品或工具。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;5.凡报名参加活动者未满18周岁的，由其活动时的监护人负责其全部行为安全，组织者和参与者不承担赔偿责任。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;6.我了解本次活动是一次户外健走活动，理解和认同本活动。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我了解本次活动具有一定的危险性，在整个活动期间，我将对自己的安全负责。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我保证在本次活动中遵守团队纪律，遵守交通规则及其有关环境保护方面的约定，保护生态环境。<br/><br/>&nbsp;&nbsp;&nbsp;&nbsp;我自愿参加本次活动并同意以上承诺！<br/>";
		return txt;
	}

	/**
	 * Same spacer setup as ArticleDetailActivity.init: transparent status bar, with the spacer
	 * height set to the status bar height.
	 */
	private void init() {
		int result = StatusBarCompat.getStatusBarHeight(this);

		StatusBarCompat.compat(this, 0); // 透明状态栏

		TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = result;
		tv_status_bar.setLayoutParams(layoutParams);
	}

	/**
	 * 初始化view
	 */
	public void initView() {

		title = (TextView) findViewById(R.id.tv_center);// 标题
		ImageView back = (ImageView) findViewById(R.id.iv_back);// 返回
		back.setVisibility(View.VISIBLE);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ImageView iv_right = (ImageView) findViewById(R.id.iv_more_list);// 更多
		iv_right.setVisibility(View.GONE);

		content = (TextView) findViewById(R.id.content);// 内容
		// ScrollingMovementMethod lets the TextView scroll long intro or disclaimer text within
		// itself.
		content.setMovementMethod(new ScrollingMovementMethod());// 支持滚动
		btn_apply = (TextView) findViewById(R.id.applybtn);// 报名按钮
		btn_apply.setOnClickListener(this);
		bottombtn = (RelativeLayout) findViewById(R.id.bottombtn);// 底部按钮
		
	}

	/**
	 * 判断是否已绑定计步器
	 */
	private void addTask(int userid) {
		if (waittingDialog == null) {
			waittingDialog = new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置对话框的风格
		waittingDialog.setMessage("正在验证绑定关系");
		waittingDialog.show();
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only the user id is sent for the binding check, and the reply returns to handler under
		// LORRERO_APPLY_COMPET.
		map.put("userid", userid);
		map.put("fromActivity", "CompeteMessageActivity");
		Task task = new Task(Task.LORRERO_APPLY_COMPET, map);// 发起请求
		HttpApi api = new HttpApi(CompeteMessageActivity.this, handler, task);
		api.start();
	}
	
	private void addTask1(int userid,int aactiveid) {
		if (waittingDialog == null) {
			waittingDialog = new ProgressDialog(this);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置对话框的风格
		waittingDialog.setMessage("正在发送报名请求...");
		waittingDialog.show();
		AddApplyReq add = new AddApplyReq();
		// The sign-up request carries both the id from the Intent and the logged-in user id.
		add.setActiveid(aactiveid);
		add.setUserid(userid);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("add", add);
		map.put("fromActivity", "CompeteMessageActivity");
		Task task = new Task(Task.LORRERO_APPLY_COMPET_ADD, map);// 发起申请请求
		HttpApi api = new HttpApi(CompeteMessageActivity.this, handler, task);
		api.start();
	}

	/**
	 * 响应报名按钮
	 */
	@Override
	public void onClick(View v) {

		// The button's current text decides the step: 报名 sends the binding check and 同意 sends the
		// sign-up.
		if (v.getId() == R.id.applybtn && isClickable) {
			isClickable = false;
			if ("报名".equals(btn_apply.getText())) {
				addTask(LoginInfoSp.getInstance(this).getUserId());
			} else if ("同意".equals(btn_apply.getText())) {// 同意之后再点击
				addTask1(LoginInfoSp.getInstance(this).getUserId(), activeid);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	

}
