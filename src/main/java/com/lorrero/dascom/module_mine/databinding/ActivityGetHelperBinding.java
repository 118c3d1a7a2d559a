/*
 * Gives typed access to the views of the activity_get_helper layout, whose root is a FrameLayout.
 * inflate builds the tree without letting the inflater attach it, then bind resolves nine children
 * by id in a fixed order: a WebView, two ImageViews, a plain View, a LinearLayout, a
 * RelativeLayout and three TextViews. The first absent child ends binding with a
 * NullPointerException naming its resource, so a binding exists only when every field is set.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityGetHelperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Here fragment_head is a plain LinearLayout found by id, not an included layout with its own
     * binding, so its children are not exposed as fields.
     */
    @NonNull
    public final LinearLayout fragmentHead;

    @NonNull
    public final ImageView helpBackgroundImage;

    /**
     * Typed only as View, so a view of any class under help_background_view passes the lookup.
     */
    @NonNull
    public final View helpBackgroundView;

    /**
     * The binding only stores this WebView reference and does no setup of it.
     */
    @NonNull
    public final WebView helpWebView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlHelpTitle;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvNetworkState;

    @NonNull
    public final TextView tvStatusBar;

    private ActivityGetHelperBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout fragmentHead, @NonNull ImageView helpBackgroundImage,
            @NonNull View helpBackgroundView, @NonNull WebView helpWebView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlHelpTitle,
            @NonNull TextView tvCenter, @NonNull TextView tvNetworkState,
            @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.fragmentHead = fragmentHead;
        this.helpBackgroundImage = helpBackgroundImage;
        this.helpBackgroundView = helpBackgroundView;
        this.helpWebView = helpWebView;
        this.ivBack = ivBack;
        this.rlHelpTitle = rlHelpTitle;
        this.tvCenter = tvCenter;
        this.tvNetworkState = tvNetworkState;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the FrameLayout root that bind casts;
        // with attachToParent true the root is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_get_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry these nine ids with compatible types; the root
     * itself must be a FrameLayout for the final cast.
     */
    @NonNull
    public static ActivityGetHelperBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the missing view.
        int id;
        missingId: {
            id = R.id.fragment_head;
            LinearLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHead == null) {
                break missingId;
            }

            id = R.id.help_background_image;
            ImageView helpBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (helpBackgroundImage == null) {
                break missingId;
            }

            id = R.id.help_background_view;
            View helpBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (helpBackgroundView == null) {
                break missingId;
            }

            id = R.id.help_WebView;
            WebView helpWebView = ViewBindings.findChildViewById(rootView, id);
            if (helpWebView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_help_title;
            RelativeLayout rlHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpTitle == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_networkState;
            TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkState == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // All nine lookups succeeded; only here is the root cast to FrameLayout, so a root of
            // another class fails after the lookups with ClassCastException.
            return new ActivityGetHelperBinding((FrameLayout) rootView, fragmentHead,
                    helpBackgroundImage, helpBackgroundView, helpWebView, ivBack, rlHelpTitle,
                    tvCenter, tvNetworkState, tvStatusBar);
        }
        // getResourceName turns the failing id into its package:id/name form, for example ending
        // in id/tv_networkState when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
