/*
 * Shows a shared task's detail page in a WebView, loading the URL passed as the "shareurl" extra.
 * A progress dialog is shown before loading begins, and the nested WebViewClient dismisses it once
 * a page finishes. That client also keeps link navigation inside the same WebView.
 */
package com.lorrero.dascom.view.compete;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.logic.MainService;

public class CompeteTaskShareActivity extends RootActivity {
	private WebView webView;
	private TextView title;
	private ImageView btn_return;
	private String shareurl="";
	private ProgressDialog waitdialog =null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_task_share_introduce);
		MainService.addActivity(this);
		
		initView();
	}
	
	@SuppressLint("NewApi")
	private void initView() {
		waitdialog = new ProgressDialog(CompeteTaskShareActivity.this);
		waitdialog.setMessage("加载中...");
		waitdialog.setIndeterminate(true);
		// Being cancelable lets the user close the dialog with back before the page has finished
		// loading.
		waitdialog.setCancelable(true);
		waitdialog.show();
		
		View topbar = findViewById(R.id.topbar_task_share);		
		title = (TextView)topbar.findViewById(R.id.title2);
		btn_return = (ImageView)topbar.findViewById(R.id.back);	
		title.setText("分享任务详情");
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		webView = (WebView)findViewById(R.id.webView_shareIntro);
		shareurl = getIntent().getStringExtra("shareurl");
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);	
		// JavaScript and DOM storage are turned on before loadUrl, so the page runs with them from
		// its first load.
		ws.setDomStorageEnabled(true);	// 设置可以使用localStorage   
		webView.setWebViewClient(new myWebViewClient());

		webView.loadUrl(shareurl);
	}

	
	public class myWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in this view and returning true keeps followed links inside the
			// WebView.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This runs for every finished page, including pages reached through links, not only
			// the first load.
			waitdialog.dismiss();
		}
	}
	
}
