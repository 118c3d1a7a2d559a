/*
 * Binds the item_feedback_detail layout to final fields: a status image, status, time, content and
 * retry text views, two plain views, two LinearLayouts, a nested RelativeLayout and a
 * RecyclerView. Each inflate variant builds the view tree and passes its root to bind. bind
 * resolves the eleven children once, in a fixed order, and either returns a complete binding or
 * throws for the first one absent. The private constructor alone sets the fields and they are
 * final, so a binding holds the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTimeLine;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so vOne and vTo offer no widget-specific methods without a cast.
   */
  @NonNull
  public final View vOne;

  @NonNull
  public final View vTo;

  private ItemFeedbackDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTimeLine,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvContent, @NonNull TextView tvRetry, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View vOne, @NonNull View vTo) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.llTimeLine = llTimeLine;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vOne = vOne;
    this.vTo = vTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root is built without container layout params.
   */
  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding afterwards keeps the returned root equal to the row's
   * own view rather than the parent. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order from iv_status to v_to, and each writes id before
    // searching. For example, when the first eight succeed and tv_time is missing, break leaves
    // with id equal to tv_time, and v_one and v_to are never searched.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_time_line;
      LinearLayout llTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_one;
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_to;
      View vTo = ViewBindings.findChildViewById(rootView, id);
      if (vTo == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type throws ClassCastException even
      // after every child was found.
      return new ItemFeedbackDetailBinding((RelativeLayout) rootView, ivStatus, llContent, llTimeLine,
          recyclerView, rlContent, tvContent, tvRetry, tvStatus, tvTime, vOne, vTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
