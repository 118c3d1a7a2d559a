/*
 * Binds the views of the activity_customer_web layout, whose root must be a LinearLayout, to typed
 * final fields. The inflate methods inflate that layout and pass its root to bind. bind looks up
 * eight required ids below the root in order and builds the instance only when all of them are
 * found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityCustomerWebBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another class
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final ImageView customImage;

    @NonNull
    public final WebView customerWeb;

    @NonNull
    public final ImageView ivCustomerWebBack;

    @NonNull
    public final RelativeLayout rlCustomerWebTitle;

    @NonNull
    public final TextView tvStatusWebBar;

    @NonNull
    public final RelativeLayout webStateRl;

    @NonNull
    public final TextView webStateTv;

    private ActivityCustomerWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contentRl,
            @NonNull ImageView customImage, @NonNull WebView customerWeb, @NonNull ImageView ivCustomerWebBack,
            @NonNull RelativeLayout rlCustomerWebTitle, @NonNull TextView tvStatusWebBar,
            @NonNull RelativeLayout webStateRl, @NonNull TextView webStateTv) {
        this.rootView = rootView;
        this.contentRl = contentRl;
        this.customImage = customImage;
        this.customerWeb = customerWeb;
        this.ivCustomerWebBack = ivCustomerWebBack;
        this.rlCustomerWebTitle = rlCustomerWebTitle;
        this.tvStatusWebBar = tvStatusWebBar;
        this.webStateRl = webStateRl;
        this.webStateTv = webStateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attachToRoot stays false so the
        // returned view is the layout root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.activity_customer_web, parent, false);
        // This branch requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerWebBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break out of the labelled block it still holds the id
        // that was missing.
        int id;
        missingId: {
            id = R.id.content_rl;
            RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.custom_image;
            ImageView customImage = ViewBindings.findChildViewById(rootView, id);
            if (customImage == null) {
                break missingId;
            }

            id = R.id.customer_web;
            // Found like any other child; a view of another class under customer_web throws
            // ClassCastException at this assignment instead of reaching the missing-id error.
            WebView customerWeb = ViewBindings.findChildViewById(rootView, id);
            if (customerWeb == null) {
                break missingId;
            }

            id = R.id.iv_customer_web_back;
            ImageView ivCustomerWebBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerWebBack == null) {
                break missingId;
            }

            id = R.id.rl_customer_web_title;
            RelativeLayout rlCustomerWebTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomerWebTitle == null) {
                break missingId;
            }

            id = R.id.tv_status_web_bar;
            TextView tvStatusWebBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusWebBar == null) {
                break missingId;
            }

            id = R.id.webState_rl;
            RelativeLayout webStateRl = ViewBindings.findChildViewById(rootView, id);
            if (webStateRl == null) {
                break missingId;
            }

            id = R.id.webState_tv;
            TextView webStateTv = ViewBindings.findChildViewById(rootView, id);
            if (webStateTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups passed; the cast root becomes the value later
            // returned by getRoot.
            return new ActivityCustomerWebBinding((LinearLayout) rootView, contentRl, customImage, customerWeb,
                    ivCustomerWebBack, rlCustomerWebTitle, tvStatusWebBar, webStateRl, webStateTv);
        }
        // For example, with webState_tv absent and all earlier ids present, id is R.id.webState_tv
        // and the message ends in id/webState_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
