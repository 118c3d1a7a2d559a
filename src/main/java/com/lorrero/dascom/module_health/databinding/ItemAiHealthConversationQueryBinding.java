/*
 * Binds the query item layout, a FrameLayout with one text view, to typed fields. inflate builds
 * the tree and passes it to bind. bind needs only one lookup, so it checks that child directly and
 * either throws naming it or wraps the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_ai_health_conversation_query}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthConversationQueryBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvQueryContent;

    private ItemAiHealthConversationQueryBinding(FrameLayout rootView, TextView tvQueryContent) {
        this.rootView = rootView;
        this.tvQueryContent = tvQueryContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthConversationQueryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthConversationQueryBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view this layout's own root for bind. When
        // attachToParent is true, the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_ai_health_conversation_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthConversationQueryBinding bind(View rootView) {
        // Only one child is required, so a plain null check replaces the labeled block; the thrown
        // message has the same form as in the other bindings.
        int id = R.id.tv_query_content;
        TextView tvQueryContent = ViewBindings.findChildViewById(rootView, id);
        if (tvQueryContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException unless the inflated root is a FrameLayout.
        return new ItemAiHealthConversationQueryBinding((FrameLayout) rootView, tvQueryContent);
    }
}
