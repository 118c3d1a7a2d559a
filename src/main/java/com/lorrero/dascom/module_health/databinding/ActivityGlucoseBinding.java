/*
 * Gives typed access to the views of the activity_glucose layout, a LinearLayout root holding
 * title-bar views, a PullToRefreshScrollView and a divider view. inflate builds the tree and
 * passes it to bind. bind resolves eight children by id in order; it throws at the first missing
 * one, and only after all eight succeed does it cast the root and construct the holder. Callers
 * read the public fields and getRoot, and the class keeps no other state.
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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;

public final class ActivityGlucoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A second ImageView in the title area, looked up separately from ivBack.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed as RelativeLayout; the view with id ll_title must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitle;

  /**
   * A pull-to-refresh container from the base library. bind only finds it; refresh listeners are
   * left to the caller.
   */
  @NonNull
  public final PullToRefreshScrollView pullRefreshView;

  /**
   * Declared as plain View, so whatever widget carries title_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after null-checking all nine arguments.
   */
  private ActivityGlucoseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitle, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout llTitle, @NonNull PullToRefreshScrollView pullRefreshView,
      @NonNull View titleLine, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.layoutTitle = layoutTitle;
    this.llTitle = llTitle;
    this.pullRefreshView = pullRefreshView;
    this.titleLine = titleLine;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while staying unattached until the branch below.
    // That branch needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is stored before each lookup, so a break always leaves it pointing at the view that
      // could not be found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // A null result here means the layout has no descendant with this id. A view of another type
      // under the id instead fails with ClassCastException.
      id = R.id.pullRefreshView;
      PullToRefreshScrollView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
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

      // Casting the root last means a tree with missing children reports the missing id before any
      // ClassCastException for a non-LinearLayout root.
      return new ActivityGlucoseBinding((LinearLayout) rootView, ivBack, ivTitle, layoutTitle,
          llTitle, pullRefreshView, titleLine, tvStatusBar, tvTitle);
    }
    // With iv_title absent, for example, the checks stop after iv_back and this message names
    // iv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
