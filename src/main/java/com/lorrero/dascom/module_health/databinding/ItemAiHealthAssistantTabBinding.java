/*
 * Binds a layout whose only view is a single TextView, so the root and the one public field refer
 * to the same object. inflate inflates the layout and passes it to bind, which checks for null and
 * casts.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_ai_health_assistant_tab}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthAssistantTabBinding implements ViewBinding {

    private final TextView rootView;

    public final TextView aiQuestionTab;

    private ItemAiHealthAssistantTabBinding(TextView rootView, TextView aiQuestionTab) {
        this.rootView = rootView;
        this.aiQuestionTab = aiQuestionTab;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAiHealthAssistantTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthAssistantTabBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_health_assistant_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthAssistantTabBinding bind(View rootView) {
        // The root has no children to search, so null is the only case caught here; it is reported
        // as a NullPointerException naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The tab text view is the root itself, so no child lookup happens. A root that is not a
        // TextView throws ClassCastException here.
        TextView aiQuestionTab = (TextView) rootView;

        return new ItemAiHealthAssistantTabBinding((TextView) rootView, aiQuestionTab);
    }
}
