/*
 * Binds the activity_shop_coupon layout, whose root is a LinearLayout, to typed fields, including
 * a nested LayoutAddressTitleBinding for the view at rl_address_title. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required view by id in order
 * and throws with the name of the first missing id. The root is exposed twice, through getRoot and
 * as thShopCoupon, both the same object.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.module_health.R;

public final class ActivityShopCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView navIndicator;

    /**
     * A binding object, not a view: bind wraps the view found at rl_address_title with
     * LayoutAddressTitleBinding.bind, so its children are reached through this field.
     */
    @NonNull
    public final LayoutAddressTitleBinding rlAddressTitle;

    /**
     * Same LinearLayout as rootView; bind takes it from the root rather than by id.
     */
    @NonNull
    public final LinearLayout thShopCoupon;

    @NonNull
    public final TextView tvNotUsed;

    @NonNull
    public final TextView tvOverTime;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvUseRecord;

    @NonNull
    public final ViewPager vpCoupon;

    private ActivityShopCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView navIndicator,
            @NonNull LayoutAddressTitleBinding rlAddressTitle, @NonNull LinearLayout thShopCoupon,
            @NonNull TextView tvNotUsed, @NonNull TextView tvOverTime, @NonNull TextView tvStatusBar,
            @NonNull TextView tvUseRecord, @NonNull ViewPager vpCoupon) {
        this.rootView = rootView;
        this.navIndicator = navIndicator;
        this.rlAddressTitle = rlAddressTitle;
        this.thShopCoupon = thShopCoupon;
        this.tvNotUsed = tvNotUsed;
        this.tvOverTime = tvOverTime;
        this.tvStatusBar = tvStatusBar;
        this.tvUseRecord = tvUseRecord;
        this.vpCoupon = vpCoupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.nav_indicator;
            ImageView navIndicator = ViewBindings.findChildViewById(rootView, id);
            if (navIndicator == null) {
                break missingId;
            }

            id = R.id.rl_address_title;
            // Looked up as a plain View because only the nested binding's bind needs it; the null
            // check still reports rl_address_title as missing when that view is absent.
            View rlAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlAddressTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything LayoutAddressTitleBinding.bind throws
            // surfaces before this method checks tv_not_used and the other views.
            LayoutAddressTitleBinding binding_rlAddressTitle = LayoutAddressTitleBinding.bind(rlAddressTitle);

            // Casts the root with no null check; a root that is not a LinearLayout fails here with
            // ClassCastException before the later lookups.
            LinearLayout thShopCoupon = (LinearLayout) rootView;

            id = R.id.tv_not_used;
            TextView tvNotUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvNotUsed == null) {
                break missingId;
            }

            id = R.id.tv_over_time;
            TextView tvOverTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOverTime == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_use_record;
            TextView tvUseRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvUseRecord == null) {
                break missingId;
            }

            id = R.id.vp_coupon;
            ViewPager vpCoupon = ViewBindings.findChildViewById(rootView, id);
            if (vpCoupon == null) {
                break missingId;
            }

            return new ActivityShopCouponBinding((LinearLayout) rootView, navIndicator, binding_rlAddressTitle,
                    thShopCoupon, tvNotUsed, tvOverTime, tvStatusBar, tvUseRecord, vpCoupon);
        }
        // Example: if only vp_coupon is missing, every earlier check passes, id still holds
        // R.id.vp_coupon, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
