/*
 * Binds the activity_history_record layout. inflate creates the view tree from that layout and
 * hands its root to bind. bind resolves nine required child views by id and keeps them, with the
 * RelativeLayout root, in final fields. If any id is absent, bind throws a NullPointerException
 * naming the first missing id in its checking order, so a returned object never holds a null view.
 * The list is a PullToRefreshListView and is bound like any other child.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class ActivityHistoryRecordBinding implements ViewBinding {
  /**
   * The root handed to bind. It must be a RelativeLayout, or the cast in bind throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Its layout id is pull_2refresh, spelled differently from this field name.
   */
  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvManageRecord;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances exist only through bind, after each argument has been checked for null.
   */
  private ActivityHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCenter, @NonNull TextView tvManageRecord, @NonNull TextView tvRight,
      @NonNull TextView tvSelected, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.pull2refresh = pull2refresh;
    this.rlTitle = rlTitle;
    this.tvCenter = tvCenter;
    this.tvManageRecord = tvManageRecord;
    this.tvRight = tvRight;
    this.tvSelected = tvSelected;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until something adds it to a
   * container.
   */
  @NonNull
  public static ActivityHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id still names that
    // lookup.
    missingId: {
      id = R.id.default_background_gray_text;
      // findChildViewById looks only below the root, so each of these ids must sit on a child
      // view, not on the root.
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_manage_record;
      TextView tvManageRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvManageRecord == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityHistoryRecordBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          ivBack, pull2refresh, rlTitle, tvCenter, tvManageRecord, tvRight, tvSelected, tvStatusBar);
    }
    // For example, without tv_selected every earlier lookup passes. The break then leaves id at
    // R.id.tv_selected, and the message ends with the resource name id/tv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
