/*
 * Binds the activity_shop_details layout: a RelativeLayout root with required tv_status_bar and
 * wv_webView children. inflate inflates the layout and calls bind, which finds both children by id
 * and throws naming the first one missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityShopDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final WebView wvWebView;

    private ActivityShopDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatusBar,
            @NonNull WebView wvWebView) {
        this.rootView = rootView;
        this.tvStatusBar = tvStatusBar;
        this.wvWebView = wvWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView, so the binding is built the same way whether or not it is
        // attached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is set before each lookup; if tv_status_bar is absent, the method stops there and
        // reports it even when wv_webView is also missing, since the second lookup never runs.
        missingId: {
            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.wv_webView;
            WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
            if (wvWebView == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // RelativeLayout fails here with ClassCastException only when both children are
            // present.
            return new ActivityShopDetailsBinding((RelativeLayout) rootView, tvStatusBar, wvWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
