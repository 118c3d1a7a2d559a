/*
 * Shows the diet analysis page for the logged-in user in a WebView. It loads first for
 * FoodRecordActivity.currentDate and again whenever dateChanged is called on onChangedListener
 * with another date.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.standin.BackendRedirect;

/**
 * 饮食分析与建议：服务器按所选日期的饮食生成的H5页面，换日期后重新加载。
 */
public class AnalyseAndSuggestFragment extends BaseFragment {

    public interface OnChangedListener {
        void dateChanged(String date);
    }

    /**
     * Null until onCreateView runs; after that, a date passed to it reloads the page.
     */
    public OnChangedListener onChangedListener;

    private WebView foodWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyse_suggest, container, false);
        foodWebView = view.findViewById(R.id.food_webView);
        foodWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to a
        // browser.
        foodWebView.setWebViewClient(new WebViewClient());
        onChangedListener = this::loadAnalyse;
        loadAnalyse(FoodRecordActivity.currentDate);
        return view;
    }

    private void loadAnalyse(String date) {
        // The URL carries the user id and the date as the userid and foodDate query parameters and
        // is passed through BackendRedirect.rewrite before loading.
        String url = UrlContanier.analysisSuggest + "?userid=" + LoginInfoSp.getInstance(mActivity).getUserId() + "&foodDate=" + date;
        foodWebView.loadUrl(BackendRedirect.rewrite(url));
    }

    @Override
    public void onDestroyView() {
        foodWebView.destroy();
        super.onDestroyView();
    }
}
