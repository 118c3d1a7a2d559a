/*
 * Binds the activity_select_day2 layout: a LinearLayout root with iv_back, rl_title, rv_selectday,
 * tv_confirm and tv_status_bar. inflate creates the tree and hands it to bind, which resolves the
 * children one at a time. bind throws on the first child it cannot find, otherwise it passes all
 * five to the private constructor. Callers reach the root through getRoot and the children through
 * the public final fields.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_train.R;

public final class ActivitySelectDay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as the lib_base NoScrollRecyclerView. The generic lookup in bind casts to this type, so
   * a view with this id but another class throws ClassCastException.
   */
  @NonNull
  public final NoScrollRecyclerView rvSelectday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * view lookup succeeded.
   */
  private ActivitySelectDay2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull NoScrollRecyclerView rvSelectday,
      @NonNull TextView tvConfirm, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvSelectday = rvSelectday;
    this.tvConfirm = tvConfirm;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. parent still provides layout
    // params, and attachment is done by hand just below.
    View root = inflater.inflate(R.layout.activity_select_day2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDay2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so the labeled break leaves id pointing at the view
      // that returned null.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The search covers the descendants of rootView. A view with this id outside that tree is
      // not found, and bind fails.
      id = R.id.rv_selectday;
      NoScrollRecyclerView rvSelectday = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectday == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException at this point.
      return new ActivitySelectDay2Binding((LinearLayout) rootView, ivBack, rlTitle, rvSelectday,
          tvConfirm, tvStatusBar);
    }
    // For example, if tv_confirm were missing, the first three lookups succeed and the message
    // ends with "id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
