/*
 * Collects the two TextViews of the item_my_sign_up_info layout under its RelativeLayout root into
 * final fields. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each child by id and returns the binding only when both are found; otherwise it throws
 * a NullPointerException that names the missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemMySignUpInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView signUpContent;

    @NonNull
    public final TextView signUpLabelName;

    private ItemMySignUpInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView signUpContent,
            @NonNull TextView signUpLabelName) {
        this.rootView = rootView;
        this.signUpContent = signUpContent;
        this.signUpLabelName = signUpLabelName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMySignUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMySignUpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, because attaching makes it return the parent
        // instead of the item root that bind needs. The parent still supplies layout params. With
        // attachToParent true the parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.item_my_sign_up_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMySignUpInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the view that was absent. For
        // example, with sign_up_content present but sign_up_label_name absent, the message names
        // sign_up_label_name.
        missingId: {
            id = R.id.sign_up_content;
            TextView signUpContent = ViewBindings.findChildViewById(rootView, id);
            if (signUpContent == null) {
                break missingId;
            }

            id = R.id.sign_up_label_name;
            TextView signUpLabelName = ViewBindings.findChildViewById(rootView, id);
            if (signUpLabelName == null) {
                break missingId;
            }

            return new ItemMySignUpInfoBinding((RelativeLayout) rootView, signUpContent, signUpLabelName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
