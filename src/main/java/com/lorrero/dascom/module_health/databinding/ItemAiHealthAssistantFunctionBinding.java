/*
 * Binds the AI health assistant function item, a RelativeLayout holding two image views and three
 * text views, to typed fields. An inflate overload inflates the layout and passes the result to
 * bind. bind looks up the five children in a fixed order. It throws a NullPointerException naming
 * the first one absent, or else builds the binding around the root.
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
 * A view binding class for the layout {@code R.layout.item_ai_health_assistant_function}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthAssistantFunctionBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivFunctionArrow;

    public final ImageView ivFunctionIcon;

    public final TextView tvFunctionAction;

    public final TextView tvFunctionDesc;

    public final TextView tvFunctionTitle;

    private ItemAiHealthAssistantFunctionBinding(RelativeLayout rootView, ImageView ivFunctionArrow,
                                                 ImageView ivFunctionIcon, TextView tvFunctionAction, TextView tvFunctionDesc,
                                                 TextView tvFunctionTitle) {
        this.rootView = rootView;
        this.ivFunctionArrow = ivFunctionArrow;
        this.ivFunctionIcon = ivFunctionIcon;
        this.tvFunctionAction = tvFunctionAction;
        this.tvFunctionDesc = tvFunctionDesc;
        this.tvFunctionTitle = tvFunctionTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthAssistantFunctionBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is standalone and
        // has no container layout params.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthAssistantFunctionBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns this item's root, not parent.
        // Attaching, when requested, is done by hand afterwards, and it requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_ai_health_assistant_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthAssistantFunctionBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            // The arrow image is checked first. If it is missing, the block ends at once and the
            // later four views are never searched.
            id = R.id.iv_function_arrow;
            ImageView ivFunctionArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionArrow == null) {
                break missingId;
            }

            id = R.id.iv_function_icon;
            ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_action;
            TextView tvFunctionAction = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionAction == null) {
                break missingId;
            }

            id = R.id.tv_function_desc;
            TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionDesc == null) {
                break missingId;
            }

            id = R.id.tv_function_title;
            TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTitle == null) {
                break missingId;
            }

            // The five fields are all non-null at this point. The cast needs the inflated root to
            // be a RelativeLayout or it throws ClassCastException.
            return new ItemAiHealthAssistantFunctionBinding((RelativeLayout) rootView,
                    ivFunctionArrow, ivFunctionIcon, tvFunctionAction, tvFunctionDesc,
                    tvFunctionTitle);
        }
        // Resolves the id left by the first failed lookup into its resource name, such as one
        // ending in id/tv_function_desc when the fourth search came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
