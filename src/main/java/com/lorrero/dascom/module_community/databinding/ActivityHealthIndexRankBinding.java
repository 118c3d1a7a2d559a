/*
 * Binds the activity_health_index_rank layout, rooted in a LinearLayout, to seven typed fields.
 * These include a pull-to-refresh list and an empty-state container. inflate builds the tree and
 * hands its root to bind, which checks each child id in turn and builds the object only when all
 * are present. Every field is therefore non-null and fixed for the life of the binding.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

public final class ActivityHealthIndexRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * An always-present view, not an optional one; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Despite the field name, the type here is PullToRefreshListView. The same id elsewhere in the
   * module can be bound to a different class.
   */
  @NonNull
  public final PullToRefreshListView srlRefresh;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityHealthIndexRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llEmpty,
      @NonNull PullToRefreshListView srlRefresh, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.llEmpty = llEmpty;
    this.srlRefresh = srlRefresh;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthIndexRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthIndexRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. parent, if given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_health_index_rank, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthIndexRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups stop at the first missing id, so when several views are absent only the earliest in
    // this order is named.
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The lookup casts to PullToRefreshListView; a view with this id of another class throws
      // ClassCastException instead of the missing-id error.
      PullToRefreshListView srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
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

      // The root must be a LinearLayout for this cast; all seven children have already been found.
      return new ActivityHealthIndexRankBinding((LinearLayout) rootView, ivBack, ivRight,
          layoutTitle, llEmpty, srlRefresh, tvStatusBar, tvTitle);
    }
    // Only reachable through a break, which leaves id set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
