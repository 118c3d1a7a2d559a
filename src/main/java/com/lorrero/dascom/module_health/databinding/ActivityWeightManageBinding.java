/*
 * Binds the activity_weight_manage layout resource to typed references: the root RelativeLayout,
 * reached through getRoot, plus 26 public final fields, one for each child view with an ID. Either
 * inflate overload turns the layout into a view tree and hands it to bind. bind looks up every
 * child by resource ID in a fixed order and calls the private constructor only after all 26 were
 * found, so every instance is complete. If a lookup fails, bind stops at that child and throws a
 * NullPointerException naming its resource.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Holds the views of one inflated copy of the layout; instances come only from bind, so each field
 * refers to a view inside the tree returned by getRoot.
 */
public final class ActivityWeightManageBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot so the ViewBinding contract
     * hands it back typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEatSuggest;

    @NonNull
    public final ImageView ivExerciseSuggest;

    @NonNull
    public final ImageView ivIconSuggest;

    @NonNull
    public final ImageView ivIssueEmpty;

    @NonNull
    public final ImageView ivSuggestEmpty;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout llAnalyze;

    @NonNull
    public final LinearLayout llIssueAnalyze;

    @NonNull
    public final LinearLayout llIssueEmpty;

    @NonNull
    public final LinearLayout llNoIssue;

    @NonNull
    public final LinearLayout llSuggest;

    @NonNull
    public final LinearLayout llSuggestContent;

    @NonNull
    public final LinearLayout llSuggestEmpty;

    /**
     * The binding sets neither an adapter nor a layout manager on this list, so the screen that
     * owns it has to set them before any items can appear.
     */
    @NonNull
    public final RecyclerView rvIssueAnalyze;

    @NonNull
    public final TextView tvEatSuggest;

    @NonNull
    public final TextView tvExerciseSuggest;

    @NonNull
    public final TextView tvIssueTextOne;

    @NonNull
    public final TextView tvIssueTextTo;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvSuggestContent;

    @NonNull
    public final TextView tvSuggestTextOne;

    @NonNull
    public final TextView tvSuggestTextTo;

    @NonNull
    public final TextView tvSuggestTitle;

    @NonNull
    public final TextView tvTextSuggest;

    @NonNull
    public final TextView tvTitle;

    private ActivityWeightManageBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivBack,
                                        @NonNull ImageView ivEatSuggest,
                                        @NonNull ImageView ivExerciseSuggest,
                                        @NonNull ImageView ivIconSuggest,
                                        @NonNull ImageView ivIssueEmpty,
                                        @NonNull ImageView ivSuggestEmpty,
                                        @NonNull RelativeLayout layoutTitle,
                                        @NonNull LinearLayout llAnalyze,
                                        @NonNull LinearLayout llIssueAnalyze,
                                        @NonNull LinearLayout llIssueEmpty,
                                        @NonNull LinearLayout llNoIssue,
                                        @NonNull LinearLayout llSuggest,
                                        @NonNull LinearLayout llSuggestContent,
                                        @NonNull LinearLayout llSuggestEmpty,
                                        @NonNull RecyclerView rvIssueAnalyze,
                                        @NonNull TextView tvEatSuggest,
                                        @NonNull TextView tvExerciseSuggest,
                                        @NonNull TextView tvIssueTextOne,
                                        @NonNull TextView tvIssueTextTo,
                                        @NonNull TextView tvStatusBar,
                                        @NonNull TextView tvSuggestContent,
                                        @NonNull TextView tvSuggestTextOne,
                                        @NonNull TextView tvSuggestTextTo,
                                        @NonNull TextView tvSuggestTitle,
                                        @NonNull TextView tvTextSuggest,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEatSuggest = ivEatSuggest;
        this.ivExerciseSuggest = ivExerciseSuggest;
        this.ivIconSuggest = ivIconSuggest;
        this.ivIssueEmpty = ivIssueEmpty;
        this.ivSuggestEmpty = ivSuggestEmpty;
        this.layoutTitle = layoutTitle;
        this.llAnalyze = llAnalyze;
        this.llIssueAnalyze = llIssueAnalyze;
        this.llIssueEmpty = llIssueEmpty;
        this.llNoIssue = llNoIssue;
        this.llSuggest = llSuggest;
        this.llSuggestContent = llSuggestContent;
        this.llSuggestEmpty = llSuggestEmpty;
        this.rvIssueAnalyze = rvIssueAnalyze;
        this.tvEatSuggest = tvEatSuggest;
        this.tvExerciseSuggest = tvExerciseSuggest;
        this.tvIssueTextOne = tvIssueTextOne;
        this.tvIssueTextTo = tvIssueTextTo;
        this.tvStatusBar = tvStatusBar;
        this.tvSuggestContent = tvSuggestContent;
        this.tvSuggestTextOne = tvSuggestTextOne;
        this.tvSuggestTextTo = tvSuggestTextTo;
        this.tvSuggestTitle = tvSuggestTitle;
        this.tvTextSuggest = tvTextSuggest;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no parent from which to build
     * layout params for the root; those are only set once the caller adds the root to a container.
     */
    @NonNull
    public static ActivityWeightManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
     * called on it directly.
     */
    @NonNull
    public static ActivityWeightManageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent only to create layout params; the
        // call then returns the layout's own root rather than parent, and that root is the view
        // bind must search and cast.
        View root = inflater.inflate(R.layout.activity_weight_manage, parent, false);
        // Attaching by hand afterwards has the same effect as letting the inflater attach, but
        // root still points at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Accepts any view tree holding these IDs, including one inflated elsewhere; rootView itself
     * must be a RelativeLayout, or the cast before the return throws ClassCastException.
     */
    @NonNull
    public static ActivityWeightManageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId:
        {
            // id is assigned right before each lookup, so when a break happens it still holds
            // exactly the ID whose view was not found; lookups stop at the first miss, so only one
            // absent view is reported even if several are missing.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_eat_suggest;
            ImageView ivEatSuggest = ViewBindings.findChildViewById(rootView, id);
            if (ivEatSuggest == null) {
                break missingId;
            }

            id = R.id.iv_exercise_suggest;
            ImageView ivExerciseSuggest = ViewBindings.findChildViewById(rootView, id);
            if (ivExerciseSuggest == null) {
                break missingId;
            }

            id = R.id.iv_icon_suggest;
            ImageView ivIconSuggest = ViewBindings.findChildViewById(rootView, id);
            if (ivIconSuggest == null) {
                break missingId;
            }

            id = R.id.iv_issue_empty;
            ImageView ivIssueEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivIssueEmpty == null) {
                break missingId;
            }

            id = R.id.iv_suggest_empty;
            ImageView ivSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivSuggestEmpty == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_analyze;
            LinearLayout llAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (llAnalyze == null) {
                break missingId;
            }

            id = R.id.ll_issue_analyze;
            LinearLayout llIssueAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (llIssueAnalyze == null) {
                break missingId;
            }

            id = R.id.ll_issue_empty;
            LinearLayout llIssueEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llIssueEmpty == null) {
                break missingId;
            }

            id = R.id.ll_no_issue;
            LinearLayout llNoIssue = ViewBindings.findChildViewById(rootView, id);
            if (llNoIssue == null) {
                break missingId;
            }

            id = R.id.ll_suggest;
            LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
            if (llSuggest == null) {
                break missingId;
            }

            id = R.id.ll_suggest_content;
            LinearLayout llSuggestContent = ViewBindings.findChildViewById(rootView, id);
            if (llSuggestContent == null) {
                break missingId;
            }

            id = R.id.ll_suggest_empty;
            LinearLayout llSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llSuggestEmpty == null) {
                break missingId;
            }

            id = R.id.rv_issue_analyze;
            RecyclerView rvIssueAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (rvIssueAnalyze == null) {
                break missingId;
            }

            id = R.id.tv_eat_suggest;
            TextView tvEatSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvEatSuggest == null) {
                break missingId;
            }

            id = R.id.tv_exercise_suggest;
            TextView tvExerciseSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseSuggest == null) {
                break missingId;
            }

            id = R.id.tv_issue_text_one;
            TextView tvIssueTextOne = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueTextOne == null) {
                break missingId;
            }

            id = R.id.tv_issue_text_to;
            TextView tvIssueTextTo = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueTextTo == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_suggest_content;
            TextView tvSuggestContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestContent == null) {
                break missingId;
            }

            id = R.id.tv_suggest_text_one;
            TextView tvSuggestTextOne = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestTextOne == null) {
                break missingId;
            }

            id = R.id.tv_suggest_text_to;
            TextView tvSuggestTextTo = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestTextTo == null) {
                break missingId;
            }

            id = R.id.tv_suggest_title;
            TextView tvSuggestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestTitle == null) {
                break missingId;
            }

            id = R.id.tv_text_suggest;
            TextView tvTextSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSuggest == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned a view; the cast requires the layout's
            // root element to be a RelativeLayout.
            return new ActivityWeightManageBinding((RelativeLayout) rootView, ivBack, ivEatSuggest,
                    ivExerciseSuggest, ivIconSuggest, ivIssueEmpty, ivSuggestEmpty, layoutTitle,
                    llAnalyze, llIssueAnalyze, llIssueEmpty, llNoIssue, llSuggest, llSuggestContent,
                    llSuggestEmpty, rvIssueAnalyze, tvEatSuggest, tvExerciseSuggest, tvIssueTextOne,
                    tvIssueTextTo, tvStatusBar, tvSuggestContent, tvSuggestTextOne, tvSuggestTextTo,
                    tvSuggestTitle, tvTextSuggest, tvTitle);
        }
        // Turns the failing integer ID into its full resource name; a missing tv_title view, for
        // instance, gives a string ending in id/tv_title, so the message names the view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The binding fails at bind time instead of leaving a null in a field marked @NonNull for
        // later code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
