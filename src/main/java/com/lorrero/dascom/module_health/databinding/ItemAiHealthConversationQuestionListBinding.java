/*
 * Gives typed access to the question list item, a root LinearLayout that holds one
 * NoScrollRecyclerView. inflate builds the tree and passes it to bind. bind finds that single
 * child by id and throws a NullPointerException with its resource name if it is absent. Otherwise
 * it wraps the root and the list view in a binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_ai_health_conversation_question_list}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthConversationQuestionListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final NoScrollRecyclerView rvConversationQuestions;

    private ItemAiHealthConversationQuestionListBinding(LinearLayout rootView,
                                                        NoScrollRecyclerView rvConversationQuestions) {
        this.rootView = rootView;
        this.rvConversationQuestions = rvConversationQuestions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthConversationQuestionListBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching are used, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthConversationQuestionListBinding inflate(LayoutInflater inflater,
                                                                      ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root rather than parent, which is
        // what bind expects. Attaching happens afterwards only on request and fails if parent is
        // null.
        View root = inflater.inflate(R.layout.item_ai_health_conversation_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthConversationQuestionListBinding bind(View rootView) {
        int id = R.id.rv_conversation_questions;
        // The child is returned already typed as NoScrollRecyclerView. A null result means the
        // layout lacks rv_conversation_questions, which triggers the exception below.
        NoScrollRecyclerView rvConversationQuestions = ViewBindings.findChildViewById(rootView, id);
        if (rvConversationQuestions == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the list view exists. The cast requires the root to be a LinearLayout.
        return new ItemAiHealthConversationQuestionListBinding((LinearLayout) rootView,
                rvConversationQuestions);
    }
}
