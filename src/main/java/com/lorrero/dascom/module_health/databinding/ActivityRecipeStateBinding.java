/*
 * Binds the recipe state screen. inflate builds the tree from R.layout.activity_recipe_state, and
 * bind resolves four required children, including a FrameLayout container, then builds the holder
 * around the root cast to LinearLayout. A missing child stops bind with a NullPointerException
 * naming its id. A successful bind gives final, non-null fields for the life of the instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityRecipeStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required FrameLayout container; bind fails if the layout lacks fl_container, so callers can
     * add child views or fragments to it without a null check.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvStatusBar;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private ActivityRecipeStateBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.rlTop = rlTop;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecipeStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent gives a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecipeStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params before
        // addView. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_recipe_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecipeStateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Order matters for reporting: with fl_container and rl_top both absent, fl_container is
        // checked first and is the id named.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Only reached once all four views are found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ActivityRecipeStateBinding((LinearLayout) rootView, flContainer, ivBack,
                    rlTop, tvStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
