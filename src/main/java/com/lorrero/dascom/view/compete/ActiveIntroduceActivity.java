/*
 * Shows a competition's introduction in a WebView and offers an invite button that leads to the
 * team picker. onCreate reads the competition id and source screen from the Intent, then
 * loadingContent either loads a server page by URL or queues an intro request through MainService.
 * Results come back through refresh, keyed by its first argument: the intro result fills the
 * WebView and queues an invite validation, the validation result shows or hides the bottom bar,
 * and a validation started by the button also queues the team-list request, whose result opens
 * InviteCompeteActivity. The inviteRequested flag carries the button press across these
 * asynchronous steps.
 */
package com.lorrero.dascom.view.compete;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.ActiveIntroReq;
import com.lorrero.dascom.entity.req.CompetInviteVali;
import com.lorrero.dascom.entity.req.MyTeamReq;
import com.lorrero.dascom.entity.resp.ActiveIntroRespNew;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * @功能 活动介绍
 *
 */
public class ActiveIntroduceActivity extends RootActivity implements ILorreroActivity, OnClickListener {
	/**
	 * Keys read from param[0] in refresh; each case reads its payload from param[1] and an error
	 * message string from param[2].
	 */
	public static final int REFRESH_TEAM_LIST = 1; // 获取我的组队成功
	public static final int REFRESH_COMPET_INTRO = 2; // 刷新活动详细的信息
	
	public static final int REFRESH_VALI = 3;     // 刷新邀请详细的信息
	private WebView wv_content;
	private  Button bInviteActive;
	public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试"; // 网络不可用
	public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试"; // 加载超时

	private Context context;
	
	/**
	 * Paging window sent with the team-list request, giving startnum 0 and endnum 20.
	 */
	private int pageNo = 0;
	private int totalNo = 20;
	/**
	 * Intent extra; only the exact value "y" lets a successful validation show the bottom bar.
	 */
	private String isInviteable;
	private String isvility;
	private int activeid;
	String rcode;
	/**
	 * True from an invite button press until the next validation result, so that only a press, and
	 * not the validation queued after the intro loads, goes on to fetch the team list.
	 */
	private boolean inviteRequested;
	private int userid;
	private String url;
	private String from;
	

	private TextView title;
	private TextView tv_compete_timeout;
	private RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_activeintroduce);
		context = this;
        
        // The HUD is later dismissed by refresh, by the WebViewClient callbacks, or by the
        // no-network branch below.
        SimpleHUD.showLoadingMessage(ActiveIntroduceActivity.this, "加载中...", true); //刷新时使用菊花
		
		Intent intent = getIntent();
		// A missing extra gives activeid 0, which is still sent in requests and URLs.
		activeid = intent.getIntExtra("activeid", 0);
		userid = LoginUser.getInstance(this).getUserid();

		isInviteable = intent.getStringExtra("isInviteable");
		isvility = intent.getStringExtra("isvility");
		from = intent.getStringExtra("from");
		
		rl = (RelativeLayout)findViewById(R.id.bottombtn);
		wv_content = (WebView) findViewById(R.id.content);
		
		View topbar = (View) findViewById(R.id.topbar2);	
		title = (TextView) topbar.findViewById(R.id.title2);
		title.setText(R.string.active_intorduce); //来自其他页面直接进来是活动介绍
				
		tv_compete_timeout = (TextView)findViewById(R.id.tv_compete_timeout);
		tv_compete_timeout.setOnClickListener(this);
		
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bInviteActive = (Button) findViewById(R.id.inviteactive);				
		bInviteActive.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The screen is registered with MainService before the task is queued, and refresh
				// removes it again when a result arrives.
				MainService.addActivity(ActiveIntroduceActivity.this);
				inviteRequested = true;
				addTask(activeid,LoginUser.getInstance(ActiveIntroduceActivity.this).getUserid());
				// The team list is requested in refresh once the validation queued just above
				// returns 0000 as REFRESH_VALI.
				
			}
		});
		// Without network nothing is requested, and the tap-to-retry text replaces the WebView.
		if (HttpApi.isNetworkAvailable(context)) {

			loadingContent(from);

		} else {
			SimpleHUD.dismiss();
			wv_content.setVisibility(View.GONE);
			tv_compete_timeout.setVisibility(View.VISIBLE);
			tv_compete_timeout.setText(NETWORK_NOT_USER);
		}
		
		// 界面数据加载
		WebSettings ws = wv_content.getSettings();
		// 设置支持javascript脚本
		ws.setJavaScriptEnabled(true);
		wv_content.setWebViewClient(new xWebViewClientent());
	}
	
	private void loadingContent(String from) {
		// Only these two source screens get the server-rendered rules page by URL. Any other
		// value, null included, falls back to the intro request, whose HTML arrives in refresh. On
		// the URL path no validation is queued, so the bottom bar changes only after a button
		// press.
		if ("CompetCardAavtivty".equals(from) || "NewCompeteDetailActivity".equals(from)) {
			// Example: activeid 12 and userid 345 give
			// <lorrero_php>/Competition/see/activeid/12/userid/345.
			url = context.getResources().getString(R.string.lorrero_php)+"/Competition/see/activeid/"+activeid+"/userid/"+userid;
			wv_content.loadUrl(url);
			title.setText("竞赛规则");
		} else {
			addTask(activeid);
		}

			
	}
	
// 邀请参加子要逻辑只要发送一种请求，如下所示

	private void addTask(int activeid,int userid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		CompetInviteVali req = new CompetInviteVali();
		req.setAid(activeid);
		req.setUid(userid);
		param.put("req", req);
		param.put("fromActivity", "ActiveIntroduceActivity");
		
		Task task = new Task(40, param);
		MainService.addTask(task);
	
	}

	@Override
	public void init() {
		// 我的组队
		MyTeamReq req = new MyTeamReq();
		req.setUserid(LoginUser.getInstance(this).getUserid());
		req.setEndnum(totalNo);
		req.setStartnum(pageNo);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("myteam", req);
		param.put("fromActivity", "ActiveIntroduceActivity");
		Task task = new Task(19, param);
		MainService.addTask(task);
	}

	/**
	 * Queues the intro request and registers the screen itself, since loadingContent does not.
	 */
	private void addTask(int activeid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		ActiveIntroReq req = new ActiveIntroReq();
		req.setActiveid(activeid);	
		
		param.put("req", req);
		param.put("fromActivity", "ActiveIntroduceActivity");
		
		MainService.addActivity(this);
		Task task = new Task(39, param);
		MainService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		SimpleHUD.dismiss();
		// param[0] is cast to Integer, so callers must pass one of the three keys boxed. Any other
		// value matches no case, and only the HUD dismissal happens.
		switch ((Integer) param[0]) {
		case REFRESH_TEAM_LIST:
			List<MyTeamResp> list = (List<MyTeamResp>) param[1];
			String error_msg = (String) param[2];
			if (!error_msg.equals("")) {
			}
			// Unregistered before leaving for InviteCompeteActivity, which receives the list as a
			// Serializable extra.
			MainService.appActivities.remove(this);
			Intent intent = new Intent(this, InviteCompeteActivity.class);
			
			intent.putExtra("grouplist", (Serializable)list);
			startActivity(intent);
			break;	
		
		case REFRESH_COMPET_INTRO:			
			String error_msg1 = (String) param[2];
			ActiveIntroRespNew activeInfo = (ActiveIntroRespNew) param[1];
			String nocontent = "<br/>&nbsp;&nbsp;&nbsp;&nbsp;比赛不是目的，健康才是硬道理，参加健走线上竞赛，即保持了健康的身体，又增强了团队凝聚力，还会结识更多志同道合的人，快一起来吧！" + "<br/>"
					+ "<br/>&nbsp;&nbsp;&nbsp;&nbsp;日行万步，健康长驻！" + "<br/>";
			if (!error_msg1.equals("")) {
			}
			// A null response and null or empty content both show the fixed fallback HTML.
			if(activeInfo!=null){
				String content = activeInfo.getContent();
				if(!"".equals(content)&&content!=null)
					wv_content.loadDataWithBaseURL(null, activeInfo.getContent(), "text/html", "utf-8", null);
				else
					wv_content.loadDataWithBaseURL(null, nocontent, "text/html", "utf-8", null);
			}else{

				wv_content.loadDataWithBaseURL(null, nocontent, "text/html", "utf-8", null);
			}
			// Re-registered so that the validation queued next can report back.
			MainService.appActivities.remove(this);
			MainService.addActivity(this);
			addTask(activeid,LoginUser.getInstance(this).getUserid());
			break;
			
		case REFRESH_VALI:
			MainService.appActivities.remove(this);
			rcode = (String) param[1];	
			String error_msg2 = (String) param[2];
			if (!error_msg2.equals("")) {
			}
			// Example: rcode 0000 with isInviteable "y" shows the bar, while 0000 with any other
			// flag, 8807, or any other code hides it.
			if("0000".equals(rcode)&&"y".equals(isInviteable)){
				rl.setVisibility(View.VISIBLE);
			}else if("8807".equals(rcode)){
				rl.setVisibility(View.GONE);					
			}else{
				rl.setVisibility(View.GONE);
			}
			// The flag is cleared whatever the result code is, so after a failed validation the
			// user must press again.
			if (inviteRequested) {
				inviteRequested = false;
				if ("0000".equals(rcode)) {
					MainService.addActivity(this);
					init();
				}
			}
					
			
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The retry text is tapped: the WebView is restored and the load is attempted again, with
		// the same network check as in onCreate.
		case R.id.tv_compete_timeout:
			tv_compete_timeout.setVisibility(View.GONE);
			wv_content.setVisibility(View.VISIBLE);

			// Retry goes through loadingContent again, so each source reloads its own content.
			if (HttpApi.isNetworkAvailable(context)) {

				loadingContent(from);

			} else {
				SimpleHUD.dismiss();
				wv_content.setVisibility(View.GONE);
				tv_compete_timeout.setVisibility(View.VISIBLE);
				tv_compete_timeout.setText(NETWORK_NOT_USER);
			}

			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The onPageStart here and the onPageEnd in onPause use the same page name, so together
		// they bracket the time the screen is visible.
		StatService.onPageStart(this, "竞赛规则");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "竞赛规则");
	}

	private class xWebViewClientent extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.v("lorrero", "onPageStarted");
			SimpleHUD.showLoadingMessage(ActiveIntroduceActivity.this, R.string.loading, true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			SimpleHUD.dismiss();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// -8 is WebViewClient.ERROR_TIMEOUT. Only a timeout swaps in the retry text; other
			// errors are not handled here.
			if (errorCode == -8) {
				tv_compete_timeout.setText(LOAD_NETWORK_TIMEOUT);
				tv_compete_timeout.setVisibility(View.VISIBLE);
				wv_content.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}
	}
	
}
