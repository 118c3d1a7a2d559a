/*
 * Shows one stored item as a web page and, for the "jzzs" type, adds a comment and share panel
 * over it. onCreate must run initData before initView. initData reads the intent extras and the
 * current user's InfoShowDB row, and derives oper1, oper2 and the share text. initView and
 * webviewSet then use these to fill the title, pick the URL and post the notification. The comment
 * and share buttons toggle two mutually exclusive panels inside share_comment_layout, with
 * cover_view dimming the page behind them, and the ongoing notification posted during setup is
 * cancelled in onDestroy under the same id.
 */
package com.lorrero.dascom.view.walking;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.util.Map;

public class WalkingActivity extends RootActivity implements View.OnClickListener {

	private ImageView ic_topbar_return;
	private WebView webview;
	private String id;
	private InfoShowDB infoshowdb;
	private String oper1;
	private String oper2;
	private String oper3;
	private Map<String, Object> map;
	private TextView title;
	private String titletext;
	private String pmtype;
	private EditText edittext;
	/**
	 * Caps the comment at MAX_COUNT weighted units by deleting the character before the cursor
	 * until calculateLength fits. The watcher removes itself while deleting so its own edits don't
	 * re-enter afterTextChanged, and it registers itself again afterwards.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {
		private int editStart;
		private int editEnd;

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void afterTextChanged(Editable s) {

			editStart = edittext.getSelectionStart();

			editEnd = edittext.getSelectionEnd();
			edittext.removeTextChangedListener(mTextWatcher);

			// Example: pasting 281 ASCII characters weighs 140.5, which rounds to 141, so one
			// character is deleted, leaving 280 characters worth 140. editStart and editEnd step
			// back together so each pass deletes the character just before the cursor.
			while (calculateLength(s.toString()) > MAX_COUNT) {
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			edittext.addTextChangedListener(mTextWatcher);
		}
	};

	/**
	 * Counts characters with codes 1 to 126 as half a unit and every other character as one, then
	 * rounds half up. So 3 ASCII letters count 2, and 2 CJK characters count 2.
	 */
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i);
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len += 1;
			}
		}
		return Math.round(len);
	}

	/**
	 * Limit in weighted units: 140 non-ASCII characters or 280 ASCII characters.
	 */
	private static final int MAX_COUNT = 140;
	private RelativeLayout buttonlayout;
	private LinearLayout cancel;
	private LinearLayout confirm;
	private LinearLayout comment;
	private LinearLayout share;
	private View cover_view;
	private RelativeLayout comment_layout;
	private RelativeLayout share_comment_layout;
	private RelativeLayout share_layout;
	/**
	 * Set when a non-empty comment is confirmed; both handler outcomes clear it again.
	 */
	private boolean isclick;
	private String shareContent;
	private RelativeLayout image_renren, iamge_tencent, image_sina, image_qzone,
			image_weixin_friend, iamge_weinxin;
	private static final String SINA = "sina", WEIXIN = "weixin",
			TENCENT = "tencent", QZONE = "qzone", RENREN = "renren",
			WEIXINFRIEND = "weixin_friend", KAIXIN = "kaixin";
	private NotificationManager nm;
	private NotificationCompat.Builder builder;
	private boolean isvisibale;
	private Animation buttonIn;
	private Animation buttonOut;
	private NotificationManager manager;
	private Notification notification;
	private MyCustomDialog mydialog;
	private Context thiscontext;
	/**
	 * Runs on the thread that created the activity, where the view fields may be touched. On
	 * success it closes the panel and keyboard, empties the input and reloads the page. On failure
	 * it only clears isclick and shows a toast, keeping the typed text.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int i = msg.what;
			switch (i) {
			case STATE_SUSSED:
				isclick = false;
				cover_view.setVisibility(View.GONE);
				share_comment_layout.setVisibility(View.GONE);
				closeKeyboard();
				edittext.setText("");
				webview.reload();
				ToastUtil.showToastCentre(thiscontext, R.string.send_success);
				webview.reload();
				break;
			case STATE_ERROR:
				isclick = false;
				ToastUtil.showToastCentre(thiscontext, R.string.send_failure);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Message codes compared against msg.what in the handler.
	 */
	private static final int STATE_SUSSED = 1;
	private static final int STATE_ERROR = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_walk);
		initData();
		initView();
	}

	private void initData() {
		Intent intent = getIntent();
		thiscontext = this;
		// 获取id
		id = String.valueOf(intent.getIntExtra("_id", 0));
		// 获取标题
		titletext = intent.getStringExtra("title");
		// 获取pmtype
		pmtype = intent.getStringExtra("pmtype");

		// The row is looked up by the id string (a missing "_id" extra gives "0") together with
		// the logged-in user's id.
		infoshowdb = new InfoShowDB(this);
		// 根据id查询map
		map = infoshowdb.selectFromID(id,
				LoginUser.getInstance(this).getUserid());
		// operatorParameters is comma-separated: the first entry, trimmed, is the page URL. For
		// "jzzs" the second and third entries fill oper2 and oper3, so that type needs at least
		// three entries. A null or empty value leaves oper1 null.
		String oper = (String) map.get("operatorParameters");
		if (!"".equals(oper) && oper != null) {
			String[] operarr = oper.split(",");
			oper1 = operarr[0].trim();

			System.out.println("oper1------" + oper1);
			if ("jzzs".equals(pmtype)) {
				oper2 = operarr[1];
				oper3 = operarr[2];
			}
		}
		// oper2 stays null for types other than "jzzs", and then nothing follows the bracketed
		// title.
		shareContent = "分享自万步网健康知识【" + titletext + "】" + (oper2 == null ? "" : oper2);
	}

	/**
	 * Depends on titletext, pmtype, oper1 and shareContent already being set by initData.
	 */
	private void initView() {
		shareContent();
		ic_topbar_return = (ImageView) findViewById(R.id.back);
		ic_topbar_return.setOnClickListener(this);
		// 键盘弹出显示的按钮布局
		buttonlayout = (RelativeLayout) findViewById(R.id.buttonlayout);
		buttonlayout.setVisibility(View.GONE);
		confirm = (LinearLayout) findViewById(R.id.confirm);
		cancel = (LinearLayout) findViewById(R.id.cancel);
		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
		// 透明背景
		cover_view = findViewById(R.id.cover_webview);
		cover_view.setOnClickListener(this);
		// Alpha 150 out of 255 makes the cover partly transparent, so the page stays visible
		// behind the panels.
		cover_view.getBackground().setAlpha(150);
		// 标题文字
		title = (TextView) findViewById(R.id.title2);
		title.setText(titletext);
		// 显示的网页内容
		webview = (WebView) findViewById(R.id.webview);
		webviewSet();
		// 两个按钮的根view
		share_comment_layout = (RelativeLayout) findViewById(R.id.share_comment_layout);
		share_comment_layout.setOnClickListener(this);
		// 评论按钮
		comment = (LinearLayout) findViewById(R.id.comment);
		// 分享按钮
		share = (LinearLayout) findViewById(R.id.share);
		comment.setOnClickListener(this);
		share.setOnClickListener(this);
		// 互斥的两个布局中的评论的布局
		comment_layout = (RelativeLayout) findViewById(R.id.comment_layout);
		// 互斥的两个布局中的分享的布局
		share_layout = (RelativeLayout) findViewById(R.id.share_layout);
		// 输入框
		edittext = (EditText) findViewById(R.id.comment_edit);
		edittext.addTextChangedListener(mTextWatcher);
		// The notification text is shareContent, so this call must come after initData.
		updateNotification("分享操作正在后台运行......", shareContent);
		// Types other than "jzzs" get no comment or share controls, only the page.
		if (!"jzzs".equals(pmtype)) {
			/* 隐藏分享与按钮 */
			share_comment_layout.setVisibility(View.GONE);
			/* 弹出键盘提交按钮隐藏 */
			buttonlayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts an ongoing, minimum-priority notification whose tap reopens this activity with the
	 * intent that started it. Because it always uses the id R.string.app_name, a second call
	 * replaces the first notification instead of adding one, and onDestroy cancels it by that id.
	 */
	private void updateNotification(String content, String shareContent) {
		builder = new NotificationCompat.Builder(this);
		builder.setPriority(NotificationCompat.PRIORITY_MIN);
		Intent notificationInten = getIntent();
		// Request code 0 makes repeated calls resolve to the same PendingIntent. A mutability flag
		// must be given on newer Android releases.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationInten, PendingIntent.FLAG_IMMUTABLE);

		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.ic_health);
		builder.setTicker(content);
		builder.setContentTitle("健走知识");
		builder.setOngoing(true);
		builder.setContentText(shareContent);
		Notification notification = builder.build();
		nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(R.string.app_name, notification);

	}

	/**
	 * Finds the six share-target views and routes their clicks to onClick.
	 */
	private void shareContent() {
		image_sina = (RelativeLayout) findViewById(R.id.layout_sina);
		iamge_tencent = (RelativeLayout) findViewById(R.id.layout_tencent);
		image_renren = (RelativeLayout) findViewById(R.id.layout_renren);
		iamge_weinxin = (RelativeLayout) findViewById(R.id.layout_weixin);
		image_qzone = (RelativeLayout) findViewById(R.id.layout_qzone);
		image_weixin_friend = (RelativeLayout) findViewById(R.id.layout_wexin_friend);

		image_sina.setOnClickListener(this);
		iamge_tencent.setOnClickListener(this);
		image_renren.setOnClickListener(this);
		iamge_weinxin.setOnClickListener(this);
		image_qzone.setOnClickListener(this);
		image_weixin_friend.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int i = view.getId();
		switch (i) {
		case R.id.back:
			finish();
			break;
		// 点击透明背景使所有布局不可见
		case R.id.cover_webview:
			cover_view.setVisibility(View.GONE);
			share_comment_layout.setVisibility(View.GONE);
			break;
		// 点击取消按钮
		case R.id.cancel:
			cover_view.setVisibility(View.GONE);
			share_comment_layout.setVisibility(View.GONE);
			closeKeyboard();
			break;
		// 点击确认按钮
		case R.id.confirm:
			String commentInfo = edittext.getText().toString();
			if ("".equals(commentInfo)) {
				ToastUtil.showToastCentre(thiscontext,
						R.string.input_comment_content);
			} else {
				// A non-empty comment only sets isclick here; the handler's STATE_SUSSED and
				// STATE_ERROR cases clear it.
				if (!isclick)
					isclick = true;
			}
			break;
		// 点击评论按钮
		case R.id.comment:
			/*
			 * 设置分享布局不显示
			 */
			share_layout.setVisibility(View.GONE);

			/*
			 * 如果两个button布局是显示的
			 */
			if (share_comment_layout.getVisibility() == View.VISIBLE) {
				// A second tap on comment while its panel is open closes the container and cover.
				// Otherwise the comment panel opens inside the already visible container, since
				// the share panel was hidden above.
				if (comment_layout.getVisibility() == View.VISIBLE) {
					comment_layout.setVisibility(View.GONE);
					share_comment_layout.setVisibility(View.GONE);
					cover_view.setVisibility(View.GONE);
				} else {
					comment_layout.setVisibility(View.VISIBLE);
					cover_view.setVisibility(View.VISIBLE);
				}
			} else {
				share_comment_layout.setVisibility(View.VISIBLE);
				comment_layout.setVisibility(View.VISIBLE);
				cover_view.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.share:
			comment_layout.setVisibility(View.GONE);
			// Mirrors the comment case: share_layout and comment_layout never show together, and
			// tapping the open panel's own button closes the container and cover.
			if (share_comment_layout.getVisibility() == View.VISIBLE) {
				comment_layout.setVisibility(View.GONE);
				if (share_layout.getVisibility() == View.VISIBLE) {
					share_layout.setVisibility(View.GONE);
					share_comment_layout.setVisibility(View.GONE);
					cover_view.setVisibility(View.GONE);
				} else {
					share_layout.setVisibility(View.VISIBLE);
					cover_view.setVisibility(View.VISIBLE);
				}
			} else {
				share_comment_layout.setVisibility(View.VISIBLE);
				share_layout.setVisibility(View.VISIBLE);
				cover_view.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Configures the WebView and loads the item's page. shouldOverrideUrlLoading loads each link
	 * itself and returns true, so links open in this same WebView.
	 */
	private void webviewSet() {
		webview.setWebChromeClient(new MyWebChromeClient());

		WebSettings webSettings = webview.getSettings();

		/* 保持自适应 */
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		/* WebView不保存密码 */
		webSettings.setSavePassword(false);
		// JavaScript must be on for the page scripts, including confirm() calls, which
		// MyWebChromeClient handles.
		webSettings.setJavaScriptEnabled(true);

		/* 设置浏览器标识 */
		webSettings
				.setUserAgentString("Mozilla/5.0 (iPad; U; CPU OS 3_2 like Mac OS X; en-us) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B334b Safari/531.21.10");
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});
		// For "jzzs", oper1 is loaded as is. Other types append "/uid/<user id>/ptggci/<MD5 of the
		// password>". If MD5.md5s throws, the exception is printed and no page is loaded.
		if("jzzs".equals(pmtype)){
			webview.loadUrl(oper1);
		}else{
			String password;
			try {
				password = MD5.md5s(LoginUser.getInstance(this).getPassword());
				webview.loadUrl(oper1 + "/uid/" + LoginUser.getInstance(this).getUserid()+"/ptggci/"+password);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Replaces the WebView's JavaScript confirm() with the app's custom two-button dialog.
	 * Returning true tells the WebView the app will answer, so the script waits until the positive
	 * or negative button calls result.confirm() or result.cancel().
	 */
	final class MyWebChromeClient extends WebChromeClient {

		// 处理 confirm 对话框
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				final JsResult result) {
			mydialog = new MyCustomDialog(WalkingActivity.this,
					R.style.loginDialog, 2);
			mydialog.setTitle(R.string.app_titler);
			mydialog.setMessage(message);
			mydialog.setPositiveText(R.string.shi);
			mydialog.setNegativeText(R.string.fou);
			mydialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					result.confirm();

				}
			});
			mydialog.setOnNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					result.cancel();

				}
			});
			mydialog.show();

			return true;
		}
	}

	@Override
	protected void onDestroy() {
		// nm is only set by updateNotification; cancelling with the same id removes the ongoing
		// notification when the screen is destroyed.
		if (nm != null) {
			nm.cancel(R.string.app_name);
		}
		super.onDestroy();
	}

	/**
	 * Uses the input field's window token, so it hides the keyboard opened for the comment box.
	 */
	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
	}
}
