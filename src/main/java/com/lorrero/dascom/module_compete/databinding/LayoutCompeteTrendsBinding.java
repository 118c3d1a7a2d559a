/*
 * Binds the trends layout: a LinearLayout root with an image, a plain View, a list, a title row
 * and title text. inflate creates the tree from the layout resource and passes its root to bind.
 * bind fetches each view by id in a fixed order and stops at the first absent one. The resulting
 * instance has every field non-null, and llTrends is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteTrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBillboardNext;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final LinearLayout llTrends;

  @NonNull
  public final NoScrollListview lvTrends;

  @NonNull
  public final RelativeLayout rlTrendsTitle;

  @NonNull
  public final TextView tvTrendsTitle;

  /**
   * Only bind calls this, after all six views are in hand.
   */
  private LayoutCompeteTrendsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBillboardNext, @NonNull View lineFirst, @NonNull LinearLayout llTrends,
      @NonNull NoScrollListview lvTrends, @NonNull RelativeLayout rlTrendsTitle,
      @NonNull TextView tvTrendsTitle) {
    this.rootView = rootView;
    this.ivBillboardNext = ivBillboardNext;
    this.lineFirst = lineFirst;
    this.llTrends = llTrends;
    this.lvTrends = lvTrends;
    this.rlTrendsTitle = rlTrendsTitle;
    this.tvTrendsTitle = tvTrendsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params on the resource's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent with false only builds params. The
    // addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_compete_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteTrendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_billboard_next;
      ImageView ivBillboardNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboardNext == null) {
        break missingId;
      }

      id = R.id.line_first;
      View lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      // The root cast comes after two lookups, so a missing image or View is reported before a
      // wrong root type throws ClassCastException.
      LinearLayout llTrends = (LinearLayout) rootView;

      id = R.id.lv_trends;
      NoScrollListview lvTrends = ViewBindings.findChildViewById(rootView, id);
      if (lvTrends == null) {
        break missingId;
      }

      id = R.id.rl_trends_title;
      RelativeLayout rlTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTrendsTitle == null) {
        break missingId;
      }

      id = R.id.tv_trends_title;
      TextView tvTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTitle == null) {
        break missingId;
      }

      return new LayoutCompeteTrendsBinding((LinearLayout) rootView, ivBillboardNext, lineFirst,
          llTrends, lvTrends, rlTrendsTitle, tvTrendsTitle);
    }
    // For example, if R.id.lv_trends is absent, id was set to it just before the failed lookup,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
