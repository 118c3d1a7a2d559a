/*
 * Binds the temp_mycustom_dialog layout: a LinearLayout root with one nested LinearLayout and four
 * TextViews. inflate builds the tree and passes it to bind, which looks up each view by id in
 * declaration order. bind builds the instance only if all five views are present and otherwise
 * throws a NullPointerException that names the first missing id.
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

import com.lorrero.dascom.module_compete.R;

public final class TempMycustomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * dialog_item1 is bound as a LinearLayout; bind fails with ClassCastException if that id sits
     * on a different view type.
     */
    @NonNull
    public final LinearLayout dialogItem1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private TempMycustomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogItem1, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogItem1 = dialogItem1;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempMycustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent and no attach, leaving the caller to place getRoot() in a dialog
        // or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempMycustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temp_mycustom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempMycustomDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookup order is dialog_item1, tv_cancel, tv_confirm, tv_desc, tv_title; with tv_confirm
        // absent, id stays at R.id.tv_confirm and tv_desc and tv_title are never searched.
        missingId: {
            id = R.id.dialog_item1;
            LinearLayout dialogItem1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogItem1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TempMycustomDialogBinding((LinearLayout) rootView, dialogItem1, tvCancel,
                    tvConfirm, tvDesc, tvTitle);
        }
        // Runs only on the failure path, after a break has left the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
