/*
 * Holds typed references to the views of the activity_sel_souvenir layout: a RelativeLayout root
 * with a bottom FrameLayout, a back ImageView, a RelativeLayout title, a RecyclerView, a
 * SmartRefreshLayout and four TextViews. inflate builds the tree from the layout and passes its
 * root to bind. bind looks up all nine views in a fixed order, beginning with fl_bottom, and
 * either returns an instance with every field set or throws naming the first id it could not find.
 * Each field is final and set once through the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySelSouvenirBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, unlike the LinearLayout roots of the neighbouring
   * souvenir and specification layouts; getRoot returns this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls only when all nine lookups have succeeded.
   */
  private ActivitySelSouvenirBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView rvData, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvHint, @NonNull TextView tvNext, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelSouvenirBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelSouvenirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root, not parent;
    // parent, if given, still supplies layout params, and the root is added below only when
    // requested.
    View root = inflater.inflate(R.layout.activity_sel_souvenir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelSouvenirBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order and end at the first null; break skips the return, so id names the
    // view that was missing.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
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

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // The cast requires rootView to be a RelativeLayout; a view of another type throws
      // ClassCastException.
      return new ActivitySelSouvenirBinding((RelativeLayout) rootView, flBottom, ivBack,
          layoutTitle, rvData, srlRefresh, tvHint, tvNext, tvStatusBar, tvTitle);
    }
    // getResourceName yields package:id/entry, so a missing tv_next gives a message ending in
    // ":id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
