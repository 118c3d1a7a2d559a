/*
 * Binds the h_dial_plate layout, a RelativeLayout root holding two image views and two text views.
 * The inflate overloads inflate the layout and forward its root to bind. bind looks up all four
 * children in order and aborts at the first missing one. On success it returns an instance whose
 * final fields point at those views; on failure it throws with the missing view's resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class HDialPlateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    /**
     * Typed as RoundAngleImageView, so the view with ID iv_pic in the layout must be that class or
     * a subclass; a plain ImageView there would not match the declared type.
     */
    @NonNull
    public final RoundAngleImageView ivPic;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHour;

    private HDialPlateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull RoundAngleImageView ivPic, @NonNull TextView tvDate, @NonNull TextView tvHour) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivPic = ivPic;
        this.tvDate = tvDate;
        this.tvHour = tvHour;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HDialPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HDialPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_dial_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_bg, iv_pic, tv_date and tv_hour in that order; if iv_pic is absent, id holds
     * R.id.iv_pic at the break and the two text-view lookups never run.
     */
    @NonNull
    public static HDialPlateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            RoundAngleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the root to be a
            // RelativeLayout.
            return new HDialPlateBinding((RelativeLayout) rootView, ivBg, ivPic, tvDate, tvHour);
        }
        // id still holds the first ID that could not be found, because each lookup assigns it just
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
