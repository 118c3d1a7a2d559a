/*
 * Gives typed access to the analyzing item, a RelativeLayout holding a wait image and a text view.
 * inflate builds the layout detached, attaches it only on request, and hands it to bind. bind
 * finds both children by id and returns the binding. If either child is absent, it throws a
 * NullPointerException with that child's resource name.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_ai_health_conversation_analyzing}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthConversationAnalyzingBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivWaitGif;

    public final TextView tvAnalyzingContent;

    private ItemAiHealthConversationAnalyzingBinding(RelativeLayout rootView, ImageView ivWaitGif,
                                                     TextView tvAnalyzingContent) {
        this.rootView = rootView;
        this.ivWaitGif = ivWaitGif;
        this.tvAnalyzingContent = tvAnalyzingContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthConversationAnalyzingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement of getRoot to the caller.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthConversationAnalyzingBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes inflate return this layout's root for bind instead
        // of parent. A true attachToParent then adds it, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.item_ai_health_conversation_analyzing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthConversationAnalyzingBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            // The wait image is searched first. If it is absent, the text view is never looked up
            // and the error names iv_wait_gif.
            id = R.id.iv_wait_gif;
            ImageView ivWaitGif = ViewBindings.findChildViewById(rootView, id);
            if (ivWaitGif == null) {
                break missingId;
            }

            id = R.id.tv_analyzing_content;
            TextView tvAnalyzingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnalyzingContent == null) {
                break missingId;
            }

            // Runs only once both lookups succeed. The root must be a RelativeLayout or the cast
            // throws.
            return new ItemAiHealthConversationAnalyzingBinding((RelativeLayout) rootView, ivWaitGif,
                    tvAnalyzingContent);
        }
        // Maps the failing numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
