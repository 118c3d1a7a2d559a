/*
 * Wraps the pop_loading layout, whose root is itself a GifImageView, so there are no child
 * lookups. bind only checks for null and casts the given view, and inflate builds the layout
 * before handing it to bind.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_compete.R;

public final class PopLoadingBinding implements ViewBinding {
    @NonNull
    private final GifImageView rootView;

    @NonNull
    public final GifImageView ivTurnAround;

    private PopLoadingBinding(@NonNull GifImageView rootView, @NonNull GifImageView ivTurnAround) {
        this.rootView = rootView;
        this.ivTurnAround = ivTurnAround;
    }

    @Override
    @NonNull
    public GifImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoadingBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null argument at runtime, so this fails fast and
        // names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivTurnAround and the root are the same object. A root view that is not a GifImageView
        // throws ClassCastException here.
        GifImageView ivTurnAround = (GifImageView) rootView;

        return new PopLoadingBinding((GifImageView) rootView, ivTurnAround);
    }
}
