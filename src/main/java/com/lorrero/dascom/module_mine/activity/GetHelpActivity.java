/*
 * Builds the help screen around one WebView. onCreate wires the back arrow, fixes the help URL and
 * installs a client that swaps the page for the offline note when a load fails. It then loads the
 * page only when NetworkUtils reports a connection. showNetworkState toggles the note and the
 * WebView as a pair, and both back paths pass the same WebView and url to webViewCanGoBack.
 */
package com.lorrero.dascom.module_mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.ActivityGetHelperBinding;

/**
 * 帮助: the help centre's web pages. Without a network the page is not loaded and a note says
 * so; back goes to the previous help page before it closes the screen.
 */
public class GetHelpActivity extends BaseActivity {

    private ActivityGetHelperBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, binding.helpBackgroundView, binding.helpBackgroundImage);
        binding.tvCenter.setText("帮助");
        // The lambda reads url when it is tapped, not now, so assigning url on the next line is
        // still in time.
        binding.ivBack.setOnClickListener(v -> webViewCanGoBack(binding.helpWebView, url));
        url = UrlContanier.lorrero_help_php + "Help/usehelp";
        WebView webView = binding.helpWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load that fails after it started, for example because the connection drops,
                // falls back to the same offline view as opening the screen without a network.
                showNetworkState(false);
            }
        });
        boolean connected = NetworkUtils.isConnected();
        showNetworkState(connected);
        if (connected) {
            webView.loadUrl(url);
        }
    }

    /**
     * Exactly one of the note and the WebView is visible after each call; the note text is set
     * every time but is seen only when disconnected.
     */
    private void showNetworkState(boolean connected) {
        binding.tvNetworkState.setText("网络不可用，请检查网络后重试");
        binding.tvNetworkState.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.helpWebView.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        webViewCanGoBack(binding.helpWebView, url);
    }
}
