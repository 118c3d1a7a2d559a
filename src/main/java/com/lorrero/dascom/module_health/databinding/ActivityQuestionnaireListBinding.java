/*
 * Holds typed references to the views of the questionnaire list layout: a title bar, an empty-page
 * container llNoPage and the list lvRecipeHistory. inflate builds the tree from
 * R.layout.activity_questionnaire_list and passes it to bind. bind finds the seven required
 * children by id in a fixed order, casts the root to LinearLayout and hands everything to the
 * private constructor. A missing id ends binding with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.TalkListView;

public final class ActivityQuestionnaireListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llNoPage;

  /**
   * Typed as TalkListView; a view with this id of another class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TalkListView lvRecipeHistory;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionnaireListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llNoPage, @NonNull TalkListView lvRecipeHistory,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.llNoPage = llNoPage;
    this.lvRecipeHistory = lvRecipeHistory;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root passed in by bind, the same object on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static ActivityQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout's root instead of parent;
    // attachment happens afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_questionnaire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block gives one exit for all failures: a break skips the return and reaches the
    // throw with id set to the failed lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_no_page;
      LinearLayout llNoPage = ViewBindings.findChildViewById(rootView, id);
      if (llNoPage == null) {
        break missingId;
      }

      id = R.id.lv_recipe_history;
      // The lookup's generic result is cast to TalkListView on assignment, so a wrong view class
      // fails here rather than later.
      TalkListView lvRecipeHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvRecipeHistory == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityQuestionnaireListBinding((LinearLayout) rootView, ivBack, ivRight,
          layoutTitle, llNoPage, lvRecipeHistory, tvStatusBar, tvTitle);
    }
    // Example: without ll_no_page the first three lookups succeed, id is R.id.ll_no_page, and the
    // message ends with a name of the form package:id/ll_no_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
