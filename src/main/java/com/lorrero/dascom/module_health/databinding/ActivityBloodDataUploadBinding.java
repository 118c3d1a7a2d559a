/*
 * Binds the blood-pressure data upload layout: a shared title bar as a nested binding, a result
 * table, and several text views for the reading's values, status, hint and time. inflate builds
 * the tree from the layout resource and passes the detached root to bind. bind resolves the title
 * first, wraps it, then checks each remaining view in turn. It throws with the resource name of
 * the first id that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_health.R;

/**
 * 血压数据 上传布局页面
 */
public final class ActivityBloodDataUploadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the shared title bar, built by bind from the layout_title view; the bar's
     * own views are reached through it.
     */
    @NonNull
    public final Title2Binding layoutTitle;

    @NonNull
    public final TableLayout tlResult;

    @NonNull
    public final TextView tvMb;

    @NonNull
    public final TextView tvSsy;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvSzy;

    @NonNull
    public final TextView tvTextHint;

    @NonNull
    public final TextView tvTime;

    /**
     * Private and called only from bind once all eight children are resolved, so every public
     * field is non-null.
     */
    private ActivityBloodDataUploadBinding(@NonNull RelativeLayout rootView,
            @NonNull Title2Binding layoutTitle, @NonNull TableLayout tlResult, @NonNull TextView tvMb,
            @NonNull TextView tvSsy, @NonNull TextView tvState, @NonNull TextView tvSzy,
            @NonNull TextView tvTextHint, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tlResult = tlResult;
        this.tvMb = tvMb;
        this.tvSsy = tvSsy;
        this.tvState = tvState;
        this.tvSzy = tvSzy;
        this.tvTextHint = tvTextHint;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodDataUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false makes inflate return the root itself, which bind requires; addView runs
     * only when requested and then needs a non-null parent.
     */
    @NonNull
    public static ActivityBloodDataUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood_data_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodDataUploadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before every lookup so that, after a break, it holds the id that failed
        // for the message below.
        missingId: {
            id = R.id.layout_title;
            // The title is fetched as a plain View because it is only used to build the nested
            // binding.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested title binding is built before the other lookups; if any later one fails,
            // this binding is dropped along with the rest.
            Title2Binding binding_layoutTitle = Title2Binding.bind(layoutTitle);

            id = R.id.tl_result;
            // findChildViewById searches rootView's descendants and returns null if the id is
            // absent; the result is cast to TableLayout.
            TableLayout tlResult = ViewBindings.findChildViewById(rootView, id);
            if (tlResult == null) {
                // Ends the labeled block early and falls through to the error path.
                break missingId;
            }

            id = R.id.tv_mb;
            TextView tvMb = ViewBindings.findChildViewById(rootView, id);
            if (tvMb == null) {
                break missingId;
            }

            id = R.id.tv_ssy;
            TextView tvSsy = ViewBindings.findChildViewById(rootView, id);
            if (tvSsy == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_szy;
            TextView tvSzy = ViewBindings.findChildViewById(rootView, id);
            if (tvSzy == null) {
                break missingId;
            }

            id = R.id.tv_text_hint;
            TextView tvTextHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTextHint == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when the title and all seven other lookups succeeded; the root must be
            // a RelativeLayout for this cast.
            return new ActivityBloodDataUploadBinding((RelativeLayout) rootView, binding_layoutTitle, tlResult,
                    tvMb, tvSsy, tvState, tvSzy, tvTextHint, tvTime);
        }
        // Turns the failed id into its resource name, e.g. a missing tv_time yields a name ending
        // in "id/tv_time", which is then put in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
