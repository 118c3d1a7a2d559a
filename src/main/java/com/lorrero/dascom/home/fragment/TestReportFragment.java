/*
 * Shows a per-user report page inside a WebView, with an image that acts as a retry button when
 * the device is offline or the load times out. onCreateView configures the WebView and builds the
 * address from the user id. It loads the page only if the network is available and otherwise shows
 * the image, which onClick uses to repeat the check and load. xWebViewClient shows a loading HUD
 * on each page start, hides it on finish, and swaps to the image on a timeout error. The resume
 * and pause hooks record page statistics under one page name.
 */
package com.lorrero.dascom.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

public class TestReportFragment extends Fragment implements View.OnClickListener {
	private int userid;
	private String url = "";
	private WebView webView;
	private View view;
	private ImageView iv_test_report_timeout;
	private xWebViewClient xWebViewClient;
	private xWebChromeClient xWebChromeClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page name so the statistics service can pair
		// them.
		StatService.onPageStart(getActivity(), "体成分");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), "体成分");
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_test_report, container, false);
		userid = LoginUser.getInstance(getActivity()).getUserid();
		webView = (WebView) view.findViewById(R.id.webView);
		iv_test_report_timeout = (ImageView) view.findViewById(R.id.iv_test_report_timeout);
		iv_test_report_timeout.setOnClickListener(this);
		webView.setDrawingCacheEnabled(true);
		// 获得浏览器的WebSettings对象
		WebSettings ws = webView.getSettings();
		// 设置浏览器是否可以运行javaScript脚本
		ws.setJavaScriptEnabled(true);
		// 设置浏览器是否提供放大缩小控制
		ws.setBuiltInZoomControls(true);
		// 设置浏览器是否支持viewport
		ws.setUseWideViewPort(true);
		// 设置浏览器网页縮放至屏幕寬度
		ws.setLoadWithOverviewMode(true);
		// 设置浏览器是否支援保存表单资料
		ws.setSaveFormData(true);
		// 设置浏览器是否可以运行JavaScript
		ws.setJavaScriptEnabled(true);
		// 设置浏览器缓存是否可用
		ws.setAppCacheEnabled(true);
		// 设置浏览器是否启用DOM存储
		ws.setDomStorageEnabled(true);
		// 设置浏览器是否可以支援变焦
		ws.setSupportZoom(false);

		// The user id is appended as a path segment to the base address from R.string.lorrero_php.
		url = getActivity().getResources().getString(R.string.lorrero_php) + "MemberInfo/BodyReport/userid/" + userid;

		// Both clients are set before loadUrl, so the first page already triggers the HUD and the
		// error handling.
		xWebChromeClient = new xWebChromeClient();
		xWebViewClient = new xWebViewClient();
		if (webView != null) {
			webView.setWebChromeClient(xWebChromeClient);
			webView.setWebViewClient(xWebViewClient);
		}
		// When offline, the WebView is hidden and the image made clickable so onClick can retry;
		// no load is attempted.
		if (HttpApi.isNetworkAvailable(getActivity())) {// 有网
			webView.loadUrl(url);
		} else {
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			iv_test_report_timeout.setVisibility(View.VISIBLE);
			iv_test_report_timeout.setClickable(true);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_test_report_timeout:
			// The WebView is made visible before the check and hidden again if the device is still
			// offline, so in that case the image remains the only visible view.
			webView.setVisibility(View.VISIBLE);
			if (HttpApi.isNetworkAvailable(getActivity())) {
				webView.loadUrl(url);
				iv_test_report_timeout.setVisibility(View.GONE);
			} else {
				SimpleHUD.dismiss();
				webView.setVisibility(View.GONE);
				iv_test_report_timeout.setVisibility(View.VISIBLE);
				iv_test_report_timeout.setClickable(true);
			}
			break;
		}
	}

	private class xWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Runs on every page start, including links followed inside the view; onPageFinished
			// or a timeout error dismisses the HUD.
			SimpleHUD.showLoadingMessage(getActivity(), R.string.loading, true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// 网络不好，连接超时
			if (errorCode == WebViewClient.ERROR_TIMEOUT) {
				iv_test_report_timeout.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				SimpleHUD.dismiss();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps every navigation inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

	}

	private class xWebChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
		}
	}
}
