/*
 * Binds the temp_dialog_wenjuan_task layout, whose root is a LinearLayout holding one inner
 * LinearLayout and five TextViews. The one-argument inflate delegates to the three-argument
 * inflate, which hands the new tree to bind. bind fetches the six views by id in declaration order
 * and passes them to the private constructor. The first id not found ends the lookup and is
 * reported by name in a NullPointerException.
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

public final class TempDialogWenjuanTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ll_button is bound as a LinearLayout; the view with that id must be one, or the typed local
     * in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final TextView tvAnswerResult;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvKnown;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvTryAgain;

    private TempDialogWenjuanTaskBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llButton, @NonNull TextView tvAnswerResult,
            @NonNull TextView tvCancel, @NonNull TextView tvKnown, @NonNull TextView tvReward,
            @NonNull TextView tvTryAgain) {
        this.rootView = rootView;
        this.llButton = llButton;
        this.tvAnswerResult = tvAnswerResult;
        this.tvCancel = tvCancel;
        this.tvKnown = tvKnown;
        this.tvReward = tvReward;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempDialogWenjuanTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the layout_ attributes on the root are
        // ignored and the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempDialogWenjuanTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temp_dialog_wenjuan_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempDialogWenjuanTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup so that the code after the block can report which
        // lookup failed. Example: if tv_cancel is missing, ll_button and tv_answer_result are
        // found, then the break leaves id at R.id.tv_cancel, and tv_known, tv_reward and
        // tv_try_again are never searched.
        missingId: {
            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.tv_answer_result;
            TextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerResult == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_known;
            TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
            if (tvKnown == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_try_again;
            TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvTryAgain == null) {
                break missingId;
            }

            return new TempDialogWenjuanTaskBinding((LinearLayout) rootView, llButton,
                    tvAnswerResult, tvCancel, tvKnown, tvReward, tvTryAgain);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
