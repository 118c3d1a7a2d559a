/*
 * Holds typed references to the five required child views of the activity_shop layout plus its
 * RelativeLayout root. The inflate overloads inflate that layout and delegate to bind, which finds
 * each child by id in order and either builds the binding or throws with the resource name of the
 * first missing id. No field aliases the root; each comes from its own lookup.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lorrero.dascom.module_health.R;

public final class ActivityShopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationBar bvNavigationBar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ImageView shopActivityBackgroundImage;

    /**
     * Typed only as View, so the lookup accepts any view class with this id and no cast can fail
     * for it.
     */
    @NonNull
    public final View shopActivityBackgroundView;

    @NonNull
    public final TextView tvStatusBar;

    private ActivityShopBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationBar bvNavigationBar, @NonNull LinearLayout llContent,
            @NonNull ImageView shopActivityBackgroundImage, @NonNull View shopActivityBackgroundView,
            @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.bvNavigationBar = bvNavigationBar;
        this.llContent = llContent;
        this.shopActivityBackgroundImage = shopActivityBackgroundImage;
        this.shopActivityBackgroundView = shopActivityBackgroundView;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for resolving layout attributes; attaching is done by addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is updated before every lookup so that, after a break, it identifies the view that
        // was not found; with bv_navigation_bar absent, for example, the exception names
        // bv_navigation_bar and no later lookup runs.
        missingId: {
            id = R.id.bv_navigation_bar;
            BottomNavigationBar bvNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (bvNavigationBar == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.shop_activity_background_image;
            ImageView shopActivityBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (shopActivityBackgroundImage == null) {
                break missingId;
            }

            id = R.id.shop_activity_background_view;
            View shopActivityBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (shopActivityBackgroundView == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child was found, so a root
            // of another class fails with ClassCastException only when all five children exist.
            return new ActivityShopBinding((RelativeLayout) rootView, bvNavigationBar, llContent,
                    shopActivityBackgroundImage, shopActivityBackgroundView, tvStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
