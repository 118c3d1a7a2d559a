/*
 * Binds the activity_new_glucose layout to typed fields covering twenty-two required child views
 * plus the LinearLayout root. The views range from plain TextView, ImageView and layout containers
 * to a FlingLayout from the shared base library and a NewGlucoseView. Callers either inflate
 * through one of the two inflate overloads, both of which funnel into bind, or bind a root they
 * already have. bind looks up the views in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The binding is built only when all lookups succeed, so each field
 * of a returned instance is non-null.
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

import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.NewGlucoseView;

public final class ActivityNewGlucoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.container, a child view distinct from the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGlucoseType;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout layoutNewGlucoseTitle;

  @NonNull
  public final LinearLayout llGlucoseNum;

  @NonNull
  public final LinearLayout llGlucoseType;

  /**
   * Declared as a LinearLayout, so the view with id rl_glucose_type must be a LinearLayout or its
   * lookup in bind fails.
   */
  @NonNull
  public final LinearLayout rlGlucoseType;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSportTag;

  @NonNull
  public final RelativeLayout rlTimeTab;

  /**
   * Typed as FlingLayout from the base library's widget package, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final FlingLayout svGlucoseDetails;

  /**
   * Typed as NewGlucoseView from this module's view package; the layout must use that class for
   * sv_glucose_graph.
   */
  @NonNull
  public final NewGlucoseView svGlucoseGraph;

  @NonNull
  public final TextView tvAbnormalGlucose;

  @NonNull
  public final TextView tvGlucoseEvaluate;

  @NonNull
  public final TextView tvGlucoseNum;

  @NonNull
  public final TextView tvGlucoseType;

  @NonNull
  public final TextView tvNormalGlucose;

  @NonNull
  public final TextView tvSportTab;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTimeTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, once all twenty-two lookups have returned non-null views.
   */
  private ActivityNewGlucoseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivBack, @NonNull ImageView ivGlucoseType,
      @NonNull ImageView ivLocation, @NonNull RelativeLayout layoutNewGlucoseTitle,
      @NonNull LinearLayout llGlucoseNum, @NonNull LinearLayout llGlucoseType,
      @NonNull LinearLayout rlGlucoseType, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlSportTag, @NonNull RelativeLayout rlTimeTab,
      @NonNull FlingLayout svGlucoseDetails, @NonNull NewGlucoseView svGlucoseGraph,
      @NonNull TextView tvAbnormalGlucose, @NonNull TextView tvGlucoseEvaluate,
      @NonNull TextView tvGlucoseNum, @NonNull TextView tvGlucoseType,
      @NonNull TextView tvNormalGlucose, @NonNull TextView tvSportTab,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTimeTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivGlucoseType = ivGlucoseType;
    this.ivLocation = ivLocation;
    this.layoutNewGlucoseTitle = layoutNewGlucoseTitle;
    this.llGlucoseNum = llGlucoseNum;
    this.llGlucoseType = llGlucoseType;
    this.rlGlucoseType = rlGlucoseType;
    this.rlNoData = rlNoData;
    this.rlSportTag = rlSportTag;
    this.rlTimeTab = rlTimeTab;
    this.svGlucoseDetails = svGlucoseDetails;
    this.svGlucoseGraph = svGlucoseGraph;
    this.tvAbnormalGlucose = tvAbnormalGlucose;
    this.tvGlucoseEvaluate = tvGlucoseEvaluate;
    this.tvGlucoseNum = tvGlucoseNum;
    this.tvGlucoseType = tvGlucoseType;
    this.tvNormalGlucose = tvNormalGlucose;
    this.tvSportTab = tvSportTab;
    this.tvStatusBar = tvStatusBar;
    this.tvTimeTab = tvTimeTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root and not the parent; the
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_new_glucose, parent, false);
    if (attachToParent) {
      // Manual attach; this needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGlucoseBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block on a null result, leaving id set to the view
    // that was missing for the message built after the block.
    missingId: {
      // Checks go in this order, so with several views missing the earliest is reported. For
      // example, if both container and tv_title are absent, the message names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_glucose_type;
      ImageView ivGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (ivGlucoseType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_new_glucose_title;
      RelativeLayout layoutNewGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewGlucoseTitle == null) {
        break missingId;
      }

      id = R.id.ll_glucose_num;
      LinearLayout llGlucoseNum = ViewBindings.findChildViewById(rootView, id);
      if (llGlucoseNum == null) {
        break missingId;
      }

      id = R.id.ll_glucose_type;
      LinearLayout llGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (llGlucoseType == null) {
        break missingId;
      }

      id = R.id.rl_glucose_type;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // of another class with this id throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout rlGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (rlGlucoseType == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_sport_tag;
      RelativeLayout rlSportTag = ViewBindings.findChildViewById(rootView, id);
      if (rlSportTag == null) {
        break missingId;
      }

      id = R.id.rl_time_tab;
      RelativeLayout rlTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeTab == null) {
        break missingId;
      }

      id = R.id.sv_glucose_details;
      // A view with this id that is not a FlingLayout throws ClassCastException on assignment
      // rather than counting as missing.
      FlingLayout svGlucoseDetails = ViewBindings.findChildViewById(rootView, id);
      if (svGlucoseDetails == null) {
        break missingId;
      }

      id = R.id.sv_glucose_graph;
      // As with the FlingLayout lookup, a view of the wrong class under this id gives
      // ClassCastException rather than the missing-view exception.
      NewGlucoseView svGlucoseGraph = ViewBindings.findChildViewById(rootView, id);
      if (svGlucoseGraph == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_glucose;
      TextView tvAbnormalGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalGlucose == null) {
        break missingId;
      }

      id = R.id.tv_glucose_evaluate;
      TextView tvGlucoseEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_glucose_num;
      TextView tvGlucoseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseNum == null) {
        break missingId;
      }

      id = R.id.tv_glucose_type;
      TextView tvGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseType == null) {
        break missingId;
      }

      id = R.id.tv_normal_glucose;
      TextView tvNormalGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalGlucose == null) {
        break missingId;
      }

      id = R.id.tv_sport_tab;
      TextView tvSportTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTab == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_time_tab;
      TextView tvTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two views are present; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityNewGlucoseBinding((LinearLayout) rootView, container, ivBack, ivGlucoseType,
          ivLocation, layoutNewGlucoseTitle, llGlucoseNum, llGlucoseType, rlGlucoseType, rlNoData,
          rlSportTag, rlTimeTab, svGlucoseDetails, svGlucoseGraph, tvAbnormalGlucose,
          tvGlucoseEvaluate, tvGlucoseNum, tvGlucoseType, tvNormalGlucose, tvSportTab, tvStatusBar,
          tvTimeTab, tvTitle);
    }
    // Converts the failing numeric id to its resource name for the message; an id with no resource
    // name would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
