/*
 * Binds the activity_new_compete layout, exposing eighteen of its children as typed final fields,
 * one of them a WithCoverView. Callers either inflate the layout through this class or hand an
 * existing tree to bind. bind fetches each id under the given root in a fixed order and constructs
 * the object only after every fetch returned a view, so all fields are set together. If any view
 * is absent, bind throws a NullPointerException carrying that id's resource name rather than
 * returning a partly filled binding.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.newcompete.weight.WithCoverView;

public final class ActivityNewCompeteBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout. getRoot returns it with that narrower type in
   * place of ViewBinding's plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as WithCoverView rather than a platform widget. The generic lookup result is cast at the
   * assignment in bind, so a view with this id but another class fails there with
   * ClassCastException.
   */
  @NonNull
  public final WithCoverView imageView;

  @NonNull
  public final ImageView ivBillboard;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFullscoreCard;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView newCompeteTaskmark;

  @NonNull
  public final RelativeLayout newCompeteTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlNewCompeteTask;

  @NonNull
  public final TextView tvCompeteTimeout;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Reachable only from bind, which passes views it has already null-checked. The argument order
   * must match the field order used at the call in bind.
   */
  private ActivityNewCompeteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull WithCoverView imageView, @NonNull ImageView ivBillboard,
      @NonNull ImageView ivComment, @NonNull ImageView ivFullscoreCard,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPrize, @NonNull ImageView ivRule,
      @NonNull ImageView ivShare, @NonNull ImageView ivTask, @NonNull TextView newCompeteTaskmark,
      @NonNull RelativeLayout newCompeteTitle, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlGuide, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlNewCompeteTask, @NonNull TextView tvCompeteTimeout,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.imageView = imageView;
    this.ivBillboard = ivBillboard;
    this.ivComment = ivComment;
    this.ivFullscoreCard = ivFullscoreCard;
    this.ivLocation = ivLocation;
    this.ivPrize = ivPrize;
    this.ivRule = ivRule;
    this.ivShare = ivShare;
    this.ivTask = ivTask;
    this.newCompeteTaskmark = newCompeteTaskmark;
    this.newCompeteTitle = newCompeteTitle;
    this.rlBack = rlBack;
    this.rlGuide = rlGuide;
    this.rlLocation = rlLocation;
    this.rlNewCompeteTask = rlNewCompeteTask;
    this.tvCompeteTimeout = tvCompeteTimeout;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root keeps no LayoutParams from a container
   * until the caller adds it to one.
   */
  @NonNull
  public static ActivityNewCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attach set to false, then calls addView itself when asked. This
   * means attachToParent=true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityNewCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_compete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompeteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null, so the error names only the earliest
    // missing id in this order. For example, if rl_back and tv_status_bar are both absent, rl_back
    // is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView;
      WithCoverView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_billboard;
      ImageView ivBillboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBillboard == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_fullscore_card;
      ImageView ivFullscoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscoreCard == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.new_compete_taskmark;
      TextView newCompeteTaskmark = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteTaskmark == null) {
        break missingId;
      }

      id = R.id.new_compete_title;
      RelativeLayout newCompeteTitle = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_new_compete_task;
      RelativeLayout rlNewCompeteTask = ViewBindings.findChildViewById(rootView, id);
      if (rlNewCompeteTask == null) {
        break missingId;
      }

      id = R.id.tv_compete_timeout;
      TextView tvCompeteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteTimeout == null) {
        break missingId;
      }

      // R.id values are per name across the module, so tv_status_bar has the same int here as in
      // other layouts. Scoping the lookup to rootView keeps it to this layout's view.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Runs only after all eighteen fetches succeeded. Casting rootView to RelativeLayout throws
      // if the layout's root is some other type.
      return new ActivityNewCompeteBinding((RelativeLayout) rootView, back, imageView, ivBillboard,
          ivComment, ivFullscoreCard, ivLocation, ivPrize, ivRule, ivShare, ivTask,
          newCompeteTaskmark, newCompeteTitle, rlBack, rlGuide, rlLocation, rlNewCompeteTask,
          tvCompeteTimeout, tvStatusBar);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
