/*
 * Wraps the item-others layout, whose only referenced view is its LinearLayout root. There are no
 * child lookups, so bind only checks the root and casts it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class ItemOthersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemOthersBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOthersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOthersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; when attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_others, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOthersBinding bind(@NonNull View rootView) {
        // With no children to look up, this is the only check: a null root throws with the message
        // "rootView" before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOthersBinding((LinearLayout) rootView);
    }
}
