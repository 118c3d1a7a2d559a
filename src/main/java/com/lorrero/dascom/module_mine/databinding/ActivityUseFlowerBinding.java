/*
 * Gives typed references to the views of R.layout.activity_use_flower: the inflate overloads
 * inflate the layout and pass its root to bind, which resolves nine required descendants by id in
 * order and constructs the object only when all are found, otherwise throwing with the first
 * missing id's name.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.lib_base.widget.RecipeViewFlipper;
import com.lorrero.dascom.module_mine.R;

public final class ActivityUseFlowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RecipeViewFlipper from lib_base, so the view under R.id.flipper must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RecipeViewFlipper flipper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * Named after R.id.root_calendar_layout_id but it is a child found under the root, not the root
   * itself, which stays in rootView.
   */
  @NonNull
  public final LinearLayout rootCalendarLayoutId;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectData;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityUseFlowerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecipeViewFlipper flipper, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlBody,
      @NonNull LinearLayout rootCalendarLayoutId, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectData, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rlBody = rlBody;
    this.rootCalendarLayoutId = rootCalendarLayoutId;
    this.tvSelect = tvSelect;
    this.tvSelectData = tvSelectData;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below so
    // that inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_use_flower, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseFlowerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First lookup; a missing flipper makes the exception name R.id.flipper even if later ids
      // are also absent.
      id = R.id.flipper;
      RecipeViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.root_calendar_layout_id;
      LinearLayout rootCalendarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (rootCalendarLayoutId == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_data;
      TextView tvSelectData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectData == null) {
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

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUseFlowerBinding((RelativeLayout) rootView, flipper, ivBack, layoutTitle,
          rlBody, rootCalendarLayoutId, tvSelect, tvSelectData, tvStatusBar, tvTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName expands it
    // to a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
