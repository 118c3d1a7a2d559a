/*
 * Holds the views of the item_pk_mine_two layout, whose root is a LinearLayout: two
 * CircleImageViews, one nested LinearLayout and five TextViews. Control runs from inflate to bind
 * to the private constructor. bind resolves all eight ids before constructing, so an instance
 * always has every field set. A missing id makes bind throw a NullPointerException naming it; with
 * all ids present, a root of another type makes it throw a ClassCastException.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPkMineTwoBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, matching the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView cvLeftHeader;

    @NonNull
    public final CircleImageView cvRightHeader;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView tvFqpk;

    @NonNull
    public final TextView tvLeftName;

    @NonNull
    public final TextView tvRightName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWqpk;

    /**
     * Takes the views in the same order bind finds them and performs no checks of its own.
     */
    private ItemPkMineTwoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView cvLeftHeader,
            @NonNull CircleImageView cvRightHeader, @NonNull LinearLayout llInfo, @NonNull TextView tvFqpk,
            @NonNull TextView tvLeftName, @NonNull TextView tvRightName, @NonNull TextView tvTime,
            @NonNull TextView tvWqpk) {
        this.rootView = rootView;
        this.cvLeftHeader = cvLeftHeader;
        this.cvRightHeader = cvRightHeader;
        this.llInfo = llInfo;
        this.tvFqpk = tvFqpk;
        this.tvLeftName = tvLeftName;
        this.tvRightName = tvRightName;
        this.tvTime = tvTime;
        this.tvWqpk = tvWqpk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPkMineTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPkMineTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot true the inflater would return parent instead of the item root, so the
        // flag is always false and attachment is done by hand.
        View root = inflater.inflate(R.layout.item_pk_mine_two, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPkMineTwoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds the only success path; any failed lookup breaks to the lines
        // after it with id naming that view. For example, if cv_left_header and cv_right_header
        // are found but ll_info is not, the message names ll_info.
        missingId: {
            id = R.id.cv_left_header;
            // The target type comes from this variable, so a view under cv_left_header that is not
            // a CircleImageView throws ClassCastException.
            CircleImageView cvLeftHeader = ViewBindings.findChildViewById(rootView, id);
            if (cvLeftHeader == null) {
                break missingId;
            }

            id = R.id.cv_right_header;
            CircleImageView cvRightHeader = ViewBindings.findChildViewById(rootView, id);
            if (cvRightHeader == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_fqpk;
            TextView tvFqpk = ViewBindings.findChildViewById(rootView, id);
            if (tvFqpk == null) {
                break missingId;
            }

            id = R.id.tv_left_name;
            TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftName == null) {
                break missingId;
            }

            id = R.id.tv_right_name;
            TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_wqpk;
            TextView tvWqpk = ViewBindings.findChildViewById(rootView, id);
            if (tvWqpk == null) {
                break missingId;
            }

            // The five TextView arguments share a type, so the compiler does not check their order
            // against the constructor.
            return new ItemPkMineTwoBinding((LinearLayout) rootView, cvLeftHeader, cvRightHeader, llInfo, tvFqpk,
                    tvLeftName, tvRightName, tvTime, tvWqpk);
        }
        // getResourceName expands the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
