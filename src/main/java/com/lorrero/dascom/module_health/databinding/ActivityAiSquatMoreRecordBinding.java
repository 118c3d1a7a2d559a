/*
 * Binds the squat record list layout and gives typed access to twelve named child views, including
 * a RecyclerView. Either inflate overload builds the tree from
 * R.layout.activity_ai_squat_more_record and passes the root to bind. bind looks up each id below
 * the root in alphabetical order of field name and builds the binding only if all twelve are
 * present. The first absent id ends the lookups and is reported by name in a NullPointerException,
 * so no partial binding is ever returned.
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

public final class ActivityAiSquatMoreRecordBinding implements ViewBinding {
  /**
   * The root that bind searched. Lookups never match the root itself, so it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrnament;

  @NonNull
  public final RelativeLayout layoutMonthHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMoreRecordList;

  @NonNull
  public final ImageView squatBackgroundImage;

  @NonNull
  public final View squatBackgroundView;

  @NonNull
  public final TextView tvMonthTime;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, so every field is non-null. The arguments are positional, and several
   * share a type (three ImageViews, two TextViews), so swapping same-typed arguments would compile
   * but misroute views.
   */
  private ActivityAiSquatMoreRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivOrnament,
      @NonNull RelativeLayout layoutMonthHeader, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llTitleBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMoreRecordList, @NonNull ImageView squatBackgroundImage,
      @NonNull View squatBackgroundView, @NonNull TextView tvMonthTime,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivOrnament = ivOrnament;
    this.layoutMonthHeader = layoutMonthHeader;
    this.layoutTitle = layoutTitle;
    this.llTitleBar = llTitleBar;
    this.recyclerView = recyclerView;
    this.rlMoreRecordList = rlMoreRecordList;
    this.squatBackgroundImage = squatBackgroundImage;
    this.squatBackgroundView = squatBackgroundView;
    this.tvMonthTime = tvMonthTime;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSquatMoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, and its XML layout_
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatMoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_squat_more_record, parent, false);
    // parent must be non-null when attachToParent is true. Attaching happens before bind, so if an
    // id is missing, the view is added to parent and then the call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSquatMoreRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id naming the view it wanted. The return is reached
    // only after all twelve lookups succeed.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ornament;
      ImageView ivOrnament = ViewBindings.findChildViewById(rootView, id);
      if (ivOrnament == null) {
        break missingId;
      }

      id = R.id.layout_month_header;
      RelativeLayout layoutMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthHeader == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is resolved like any other view. If its id maps to a different class, the
      // implicit cast from findChildViewById throws ClassCastException rather than reaching the
      // missing-view path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_more_record_list;
      RelativeLayout rlMoreRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreRecordList == null) {
        break missingId;
      }

      id = R.id.squat_background_image;
      ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.squat_background_view;
      View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_month_time;
      TextView tvMonthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTime == null) {
        break missingId;
      }

      // Example: if only tv_status_bar is absent, the eleven earlier lookups succeed, id stays
      // R.id.tv_status_bar, and the message ends with the name in package:id/tv_status_bar form.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is checked only here, after all children were
      // found.
      return new ActivityAiSquatMoreRecordBinding((RelativeLayout) rootView, emptyView, ivBack,
          ivOrnament, layoutMonthHeader, layoutTitle, llTitleBar, recyclerView, rlMoreRecordList,
          squatBackgroundImage, squatBackgroundView, tvMonthTime, tvStatusBar);
    }
    // getResourceName maps the int id to its package:type/entry name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
