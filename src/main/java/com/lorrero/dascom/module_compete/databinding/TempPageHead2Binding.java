/*
 * Binds the temp_page_head2 layout, a RelativeLayout root holding five ImageViews, one Button and
 * two TextViews. Each inflate overload inflates the tree and passes its root to bind, which finds
 * the eight views by id in declaration order and passes them to the private constructor. A missing
 * id stops the lookups at that point and raises a NullPointerException carrying the id's resource
 * name, so an instance always carries all eight views.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempPageHead2Binding implements ViewBinding {
    /**
     * The layout root, returned by getRoot as a RelativeLayout rather than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivChangleRight;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ImageView refresh;

    /**
     * save_setting is looked up as a Button, the only Button in this binding; a different view
     * type at that id makes bind throw ClassCastException.
     */
    @NonNull
    public final Button saveSetting;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final ImageView wenjuanByMyself;

    private TempPageHead2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView ivChangleRight, @NonNull ImageView phoneIcon,
            @NonNull ImageView refresh, @NonNull Button saveSetting, @NonNull TextView title2,
            @NonNull TextView tvSend, @NonNull ImageView wenjuanByMyself) {
        this.rootView = rootView;
        this.back = back;
        this.ivChangleRight = ivChangleRight;
        this.phoneIcon = phoneIcon;
        this.refresh = refresh;
        this.saveSetting = saveSetting;
        this.title2 = title2;
        this.tvSend = tvSend;
        this.wenjuanByMyself = wenjuanByMyself;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempPageHead2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempPageHead2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given and attach false, the root gets layout params built for parent but is
        // not yet added to it.
        View root = inflater.inflate(R.layout.temp_page_head2, parent, false);
        // Needs a non-null parent; with parent null and attachToParent true, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempPageHead2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Example: if phone_icon is missing, back and iv_changle_right are found, the third lookup
        // returns null, and control jumps past the return with id set to R.id.phone_icon.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_changle_right;
            ImageView ivChangleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChangleRight == null) {
                break missingId;
            }

            id = R.id.phone_icon;
            ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.save_setting;
            Button saveSetting = ViewBindings.findChildViewById(rootView, id);
            if (saveSetting == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.wenjuan_by_myself;
            ImageView wenjuanByMyself = ViewBindings.findChildViewById(rootView, id);
            if (wenjuanByMyself == null) {
                break missingId;
            }

            // Casts the root after all eight views are found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new TempPageHead2Binding((RelativeLayout) rootView, back, ivChangleRight,
                    phoneIcon, refresh, saveSetting, title2, tvSend, wenjuanByMyself);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
