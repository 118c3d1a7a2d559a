/*
 * Gives typed access to the views of the temp_dialog_competition_task_center layout, whose root
 * must be a LinearLayout. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up eleven child views by id in a fixed order and hands them to the private constructor, so
 * an instance holds all eleven views or is not built at all. A missing id stops construction with
 * a NullPointerException that names that id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class TempDialogCompetitionTaskCenterBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
     * view it is given to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSelected;

    @NonNull
    public final FrameLayout flCancel;

    @NonNull
    public final LinearLayout llContent;

    /**
     * NoScrollListview comes from lib_base's widget package; the view at lv_options must be of
     * that type, because the typed local in bind casts the result of the generic lookup to it.
     */
    @NonNull
    public final NoScrollListview lvOptions;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTihao;

    @NonNull
    public final TextView tvTimer;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private TempDialogCompetitionTaskCenterBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSelected, @NonNull FrameLayout flCancel,
            @NonNull LinearLayout llContent, @NonNull NoScrollListview lvOptions,
            @NonNull RelativeLayout rlTitle, @NonNull TextView title, @NonNull TextView tvLast,
            @NonNull TextView tvNext, @NonNull TextView tvSubmit, @NonNull TextView tvTihao,
            @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnSelected = btnSelected;
        this.flCancel = flCancel;
        this.llContent = llContent;
        this.lvOptions = lvOptions;
        this.rlTitle = rlTitle;
        this.title = title;
        this.tvLast = tvLast;
        this.tvNext = tvNext;
        this.tvSubmit = tvSubmit;
        this.tvTihao = tvTihao;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempDialogCompetitionTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout_ attributes of the root are not turned
        // into layout params and the view stays detached; the caller must add getRoot() to a
        // window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempDialogCompetitionTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, together with false, lets the inflater build layout params that fit
        // parent while leaving the attach decision to the lines below.
        View root = inflater.inflate(R.layout.temp_dialog_competition_task_center, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempDialogCompetitionTaskCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves the block, id
        // names the first view that was not found and the later views are never checked.
        missingId: {
            id = R.id.btn_selected;
            Button btnSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnSelected == null) {
                break missingId;
            }

            id = R.id.fl_cancel;
            FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
            if (flCancel == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.lv_options;
            NoScrollListview lvOptions = ViewBindings.findChildViewById(rootView, id);
            if (lvOptions == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tihao;
            TextView tvTihao = ViewBindings.findChildViewById(rootView, id);
            if (tvTihao == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new TempDialogCompetitionTaskCenterBinding((LinearLayout) rootView, btnSelected,
                    flCancel, llContent, lvOptions, rlTitle, title, tvLast, tvNext, tvSubmit,
                    tvTihao, tvTimer);
        }
        // Example: if tv_next is absent, the seven lookups from btn_selected through tv_last
        // succeed, id is left at R.id.tv_next, and the message ends with the full resource name of
        // that id as getResourceName formats it, ending in id/tv_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
