/*
 * Binds the blood-pressure statistics layout: a LinearLayout root holding a FrameLayout content
 * area and a shared title bar. The title bar is exposed as its own nested binding rather than as a
 * view. bind finds both children, wraps the title view with that nested binding, and throws with
 * the resource name if either id is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_health.R;

/**
 * ActivityBloodCensusBinding 血压 统计布局页面
 */
public final class ActivityBloodCensusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container found by fl_content; the layout gives it no child views, so its content is placed
     * there at runtime.
     */
    @NonNull
    public final FrameLayout flContent;

    /**
     * A nested binding rather than a view: bind builds it from the layout_title view, so the title
     * bar's children are reached through this object.
     */
    @NonNull
    public final Title2Binding layoutTitle;

    private ActivityBloodCensusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull Title2Binding layoutTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodCensusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodCensusBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blood_census, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodCensusBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the failed view
            // for the message below.
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Looked up as a plain View because it is only passed on to Title2Binding.bind, not
            // stored directly.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built only after the null check above, so Title2Binding.bind is never given a
            // missing title view.
            Title2Binding binding_layoutTitle = Title2Binding.bind(layoutTitle);

            // Root must be a LinearLayout for this cast; both children were found by this point.
            return new ActivityBloodCensusBinding((LinearLayout) rootView, flContent, binding_layoutTitle);
        }
        // Gives the resource name of fl_content or layout_title, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
