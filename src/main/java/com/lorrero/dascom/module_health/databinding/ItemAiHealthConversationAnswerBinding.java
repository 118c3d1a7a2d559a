/*
 * Gives typed access to the answer item: a content container, a RecyclerView and two text views
 * under a root LinearLayout. inflate creates the tree and passes it to bind. bind finds the four
 * children in order and stops with a NullPointerException at the first one missing. When all four
 * are found, it returns a binding exposing them and the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_ai_health_conversation_answer}.
 */
@SuppressWarnings("unused")
public final class ItemAiHealthConversationAnswerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout llAnswerContentContainer;

    public final RecyclerView rvAnswerFinal;

    public final TextView tvAnswerDisclaimer;

    public final TextView tvAnswerStream;

    private ItemAiHealthConversationAnswerBinding(LinearLayout rootView,
                                                  LinearLayout llAnswerContentContainer, RecyclerView rvAnswerFinal,
                                                  TextView tvAnswerDisclaimer, TextView tvAnswerStream) {
        this.rootView = rootView;
        this.llAnswerContentContainer = llAnswerContentContainer;
        this.rvAnswerFinal = rvAnswerFinal;
        this.tvAnswerDisclaimer = tvAnswerDisclaimer;
        this.tvAnswerStream = tvAnswerStream;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAiHealthConversationAnswerBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so getRoot is returned standalone.
        return inflate(inflater, null, false);
    }

    public static ItemAiHealthConversationAnswerBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value this layout's root, which bind needs. Passing
        // parent still gives the root matching layout params. The manual addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ai_health_conversation_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHealthConversationAnswerBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            // The container is searched first, then the RecyclerView, disclaimer and stream text.
            // If the RecyclerView and stream text are both missing, id holds rv_answer_final when
            // the block ends.
            id = R.id.ll_answer_content_container;
            LinearLayout llAnswerContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAnswerContentContainer == null) {
                break missingId;
            }

            id = R.id.rv_answer_final;
            RecyclerView rvAnswerFinal = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswerFinal == null) {
                break missingId;
            }

            id = R.id.tv_answer_disclaimer;
            TextView tvAnswerDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerDisclaimer == null) {
                break missingId;
            }

            id = R.id.tv_answer_stream;
            TextView tvAnswerStream = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerStream == null) {
                break missingId;
            }

            // All four views are non-null at this point. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ItemAiHealthConversationAnswerBinding((LinearLayout) rootView,
                    llAnswerContentContainer, rvAnswerFinal, tvAnswerDisclaimer, tvAnswerStream);
        }
        // The resource name of the first missing child goes into the exception message so the
        // absent view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
