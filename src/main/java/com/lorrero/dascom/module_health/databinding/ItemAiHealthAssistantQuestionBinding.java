/*
 * Gives typed access to the question item layout's icon and content text. It looks up the same
 * child id names as the second question binding, but inflates its own layout. inflate builds the
 * tree and passes it to bind, which checks both children exist before wrapping the root
 * RelativeLayout. A missing child ends bind with a NullPointerException that names it.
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
 * A view binding class for the layout {@code R.layout.item_ai_health_assistant_question}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthAssistantQuestionBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivQuestionIcon;

    public final TextView tvQuestionContent;

    private ItemAiHealthAssistantQuestionBinding(RelativeLayout rootView, ImageView ivQuestionIcon,
                                                 TextView tvQuestionContent) {
        this.rootView = rootView;
        this.ivQuestionIcon = ivQuestionIcon;
        this.tvQuestionContent = tvQuestionContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthAssistantQuestionBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must place getRoot into a container.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthAssistantQuestionBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate hands back this layout's root, which bind needs, rather
        // than the parent. Attaching afterwards, only when asked, needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ai_health_assistant_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthAssistantQuestionBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            // The lookup order is icon then content, so if the icon is absent the content is never
            // searched.
            id = R.id.iv_question_icon;
            ImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionIcon == null) {
                break missingId;
            }

            id = R.id.tv_question_content;
            TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionContent == null) {
                break missingId;
            }

            // Both views are non-null here. A root that is not a RelativeLayout throws
            // ClassCastException at the cast.
            return new ItemAiHealthAssistantQuestionBinding((RelativeLayout) rootView,
                    ivQuestionIcon, tvQuestionContent);
        }
        // Converts the id of the missing child into its resource name so the exception shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
