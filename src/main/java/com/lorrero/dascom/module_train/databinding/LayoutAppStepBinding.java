/*
 * Inflates or binds the app step layout, holding its sport action list, its title, two inner
 * LinearLayouts and the outer LinearLayout in final fields. Both inflate overloads pass through
 * bind. bind casts the root, then searches four children in a fixed order and throws on the first
 * absent one.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class LayoutAppStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, filled by cast in bind; it refers to the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llAppPlan;

  @NonNull
  public final LinearLayout llAppSportAction;

  @NonNull
  public final LinearLayout llAppSportReset;

  @NonNull
  public final NoScrollListview lvAppSportAction;

  @NonNull
  public final TextView tvAppSportActionTitle;

  private LayoutAppStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAppPlan,
      @NonNull LinearLayout llAppSportAction, @NonNull LinearLayout llAppSportReset,
      @NonNull NoScrollListview lvAppSportAction, @NonNull TextView tvAppSportActionTitle) {
    this.rootView = rootView;
    this.llAppPlan = llAppPlan;
    this.llAppSportAction = llAppSportAction;
    this.llAppSportReset = llAppSportReset;
    this.lvAppSportAction = lvAppSportAction;
    this.tvAppSportActionTitle = tvAppSportActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_step, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStepBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, since the child search does not find the
      // root. A root of another type fails here with ClassCastException before any child is
      // checked.
      LinearLayout llAppPlan = (LinearLayout) rootView;

      id = R.id.ll_app_sport_action;
      LinearLayout llAppSportAction = ViewBindings.findChildViewById(rootView, id);
      if (llAppSportAction == null) {
        break missingId;
      }

      id = R.id.ll_app_sport_reset;
      LinearLayout llAppSportReset = ViewBindings.findChildViewById(rootView, id);
      if (llAppSportReset == null) {
        break missingId;
      }

      id = R.id.lv_app_sport_action;
      // The result type is inferred from the assignment, so a view with this ID that is not a
      // NoScrollListview throws ClassCastException here rather than the missing-view error.
      NoScrollListview lvAppSportAction = ViewBindings.findChildViewById(rootView, id);
      if (lvAppSportAction == null) {
        break missingId;
      }

      id = R.id.tv_app_sport_action_title;
      TextView tvAppSportActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSportActionTitle == null) {
        break missingId;
      }

      return new LayoutAppStepBinding((LinearLayout) rootView, llAppPlan, llAppSportAction,
          llAppSportReset, lvAppSportAction, tvAppSportActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
