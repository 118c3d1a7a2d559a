/*
 * Binds the fragment_weight_type layout, whose only exposed view is its RelativeLayout root. The
 * layout has no child views with IDs to look up, so bind just checks and casts the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class FragmentWeightTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentWeightTypeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeightTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_weight_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeightTypeBinding bind(@NonNull View rootView) {
        // Explicit check despite the @NonNull annotation, so a null passed from code that ignores
        // annotations fails here with a clear message rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a RelativeLayout.
        return new FragmentWeightTypeBinding((RelativeLayout) rootView);
    }
}
