/*
 * Wraps the item_personal_select layout, a LinearLayout root holding one TextView, so callers
 * reach that text view through itemText after inflate or bind.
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

public final class ItemPersonalSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemText;

    private ItemPersonalSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent, and does not attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached so bind gets the LinearLayout root itself. Attaching, which
        // then needs a non-null parent, is done on the next lines.
        View root = inflater.inflate(R.layout.item_personal_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required view the block has one failure exit: if item_text is absent,
            // id still holds R.id.item_text and the message names it.
            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other root type throws ClassCastException at
            // this cast.
            return new ItemPersonalSelectBinding((LinearLayout) rootView, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
