/*
 * Binds the item_pk_object layout: a RelativeLayout root holding a CheckBox, a CircleImageView and
 * a TextView. inflate creates the tree and delegates to bind. bind finds the three children by id
 * and constructs the binding, or throws naming the first absent id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPkObjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The checked state lives on this CheckBox itself; the binding keeps no separate selection
     * flag.
     */
    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final CircleImageView cvHeader;

    @NonNull
    public final TextView tvNickName;

    private ItemPkObjectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
            @NonNull CircleImageView cvHeader, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.cvHeader = cvHeader;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPkObjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPkObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the item root that bind expects; attaching
        // to a non-null parent happens next.
        View root = inflater.inflate(R.layout.item_pk_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPkObjectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go cb_select, then cv_header, then tv_nick_name; the first one missing ends the
        // block with id set to it.
        missingId: {
            id = R.id.cb_select;
            // The cast inside findChildViewById enforces the CheckBox type; a different widget
            // under cb_select throws ClassCastException.
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.cv_header;
            CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
            if (cvHeader == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast is the only check of the root's type.
            return new ItemPkObjectBinding((RelativeLayout) rootView, cbSelect, cvHeader, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
