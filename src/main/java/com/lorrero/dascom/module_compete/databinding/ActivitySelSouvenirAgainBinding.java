/*
 * Holds typed references to the views of the activity_sel_souvenir_again layout: a LinearLayout
 * root with a back ImageView, a RelativeLayout title, a RecyclerView inside a SmartRefreshLayout's
 * reach and three TextViews. inflate builds the tree from the layout and hands its root to bind.
 * bind finds each of the seven views by id in a fixed order, returning a complete instance or
 * throwing with the name of the first id that is missing. Fields are final and set once, so the
 * instance always reflects the tree it was bound to.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySelSouvenirAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Kept as the raw RelativeLayout; here layout_title is not wrapped in a nested binding as it is
   * in the second-team list layout.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after all seven lookups have returned non-null.
   */
  private ActivitySelSouvenirAgainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvData,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAffirm,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rvData = rvData;
    this.srlRefresh = srlRefresh;
    this.tvAffirm = tvAffirm;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelSouvenirAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and has no parent layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelSouvenirAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, so bind always gets the
    // LinearLayout; parent still shapes the layout params, and attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.activity_sel_souvenir_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelSouvenirAgainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null, with break jumping past the return; id then still holds the
    // id whose view was absent.
    missingId: {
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

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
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

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivitySelSouvenirAgainBinding((LinearLayout) rootView, ivBack, layoutTitle,
          rvData, srlRefresh, tvAffirm, tvStatusBar, tvTitle);
    }
    // For a missing rv_data the message ends in ":id/rv_data", since getResourceName yields
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
