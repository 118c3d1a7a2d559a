/*
 * Shows a daily ranking web page for the userId passed in the Intent, built by adding that id to a
 * URL string resource. A loading HUD is shown before the load and dismissed when the page finishes
 * or fails. When offline, it shows a text message instead. Links whose decoded text contains
 * clickdate open RankingInfoActivity instead of loading in place.
 */
package com.lorrero.dascom.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 
 * @ClassName: EveryDayRankingActivity
 * @Description: 日排名，加载中...为loading图.
 * 
 */
public class EveryDayRankingActivity extends RootActivity implements View.OnClickListener {
	private static final String TAG = EveryDayRankingActivity.class.getSimpleName();
	/**
	 * Extra key under which the decoded link is passed to RankingInfoActivity.
	 */
	public static final String URL = "DECODE_URL";
	private ImageView leftImageView;
	private TextView noMessage;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ranking);
		initWebView();
	}

	private void initWebView() {
		leftImageView = (ImageView) findViewById(R.id.left_img);
		leftImageView.setOnClickListener(this);
		mWebView = (WebView) findViewById(R.id.ranking);
		noMessage = (TextView) findViewById(R.id.default_background_gray_text);
		mWebView.setDrawingCacheEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings ws = mWebView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setSupportZoom(false);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes each visit fetch the ranking from the network instead of the cache.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		ws.setJavaScriptEnabled(true);
		// （地理位置）设置
		ws.setGeolocationEnabled(true);
		// Geolocation data is kept in the app-private "database" directory.
		ws.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		ws.setDomStorageEnabled(true);
		if (mWebView != null) {
			mWebView.setWebChromeClient(new WebChromeClient());
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Decodes percent escapes before the clickdate check. The match is made on the
					// decoded text, and RankingInfoActivity gets the decoded form. Empty URLs and
					// links without clickdate return false and load in this WebView.
					boolean result = false;
					try {
						if (!url.isEmpty()) {
							String decodeURL = URLDecoder.decode(url, "UTF-8");
							if (decodeURL.contains("clickdate")) {
								Intent intent = new Intent(EveryDayRankingActivity.this, RankingInfoActivity.class);
								intent.putExtra(URL, decodeURL);
								startActivity(intent);
								result = true;
							}
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					return result;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Dismisses the HUD that updateWebContent showed; onReceivedError does the
					// same when the load fails.
					SimpleHUD.dismiss();
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					SimpleHUD.dismiss();

				}

			});
		}

		updateWebContent();

	}

	private void updateWebContent() {
		// When offline, nothing is loaded: the WebView is hidden, the gray text explains why, and
		// a short HUD message is shown.
		if (!NetUtils.checkNetWorkStatu(this)) {
			mWebView.setVisibility(View.GONE);
			noMessage.setVisibility(View.VISIBLE);
			noMessage.setText("网络不可用,请稍候重试");
			SimpleHUD.showInfoMessage(this, "网络不可用");
		} else {
			SimpleHUD.showLoadingMessage(this, "加载中...", true);
			noMessage.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			// userId defaults to 0 when the extra is missing. For example, userId 42 gives the
			// resource string followed by "42", and a missing id gives the string followed by "0".
			int userId = getIntent().getIntExtra("userId", 0);
			Log.e("rankdev", getResources().getString(R.string.everyday_ranking_url) +userId );
			String url = getResources().getString(R.string.everyday_ranking_url) + userId;
			mWebView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.left_img:
			finish();
			break;
		default:
			break;
		}
	}
}
