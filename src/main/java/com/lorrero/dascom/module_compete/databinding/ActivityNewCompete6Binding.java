/*
 * Exposes the views of the activity_new_compete_6 layout as final fields: a LinearLayout root and
 * seventeen descendants, among them two RecyclerViews, a ProgressBar and a WithCoverView. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout and passes
 * the root to bind. bind checks the views in a fixed order and either builds the instance or
 * throws, naming the first ID it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.newcompete.weight.WithCoverView;

public final class ActivityNewCompete6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each lookup result to a concrete type, so the view under R.id.imageView must be a
   * WithCoverView or a subclass, or bind fails with a ClassCastException rather than the
   * missing-view message; the same holds for every typed field here.
   */
  @NonNull
  public final WithCoverView imageView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Declared as a RelativeLayout, so the element carrying ll_hint in the layout must be one.
   */
  @NonNull
  public final RelativeLayout llHint;

  @NonNull
  public final RelativeLayout newCompeteTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlCompeteTimeout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RecyclerView rvLeftFunction;

  @NonNull
  public final RecyclerView rvRightFunction;

  @NonNull
  public final TextView tvCompeteTimeout;

  @NonNull
  public final TextView tvHintLiteTitle;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind is the only caller and has already ruled out null for every argument.
   */
  private ActivityNewCompete6Binding(@NonNull LinearLayout rootView,
      @NonNull WithCoverView imageView, @NonNull ImageView ivComment, @NonNull ImageView ivLoad,
      @NonNull ImageView ivLocation, @NonNull RelativeLayout llHint,
      @NonNull RelativeLayout newCompeteTitle, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlCompeteTimeout, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlLoad, @NonNull RelativeLayout rlLocation,
      @NonNull RecyclerView rvLeftFunction, @NonNull RecyclerView rvRightFunction,
      @NonNull TextView tvCompeteTimeout, @NonNull TextView tvHintLiteTitle,
      @NonNull TextView tvHintTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivComment = ivComment;
    this.ivLoad = ivLoad;
    this.ivLocation = ivLocation;
    this.llHint = llHint;
    this.newCompeteTitle = newCompeteTitle;
    this.progressbar = progressbar;
    this.rlCompeteTimeout = rlCompeteTimeout;
    this.rlContent = rlContent;
    this.rlLoad = rlLoad;
    this.rlLocation = rlLocation;
    this.rvLeftFunction = rvLeftFunction;
    this.rvRightFunction = rvRightFunction;
    this.tvCompeteTimeout = tvCompeteTimeout;
    this.tvHintLiteTitle = tvHintLiteTitle;
    this.tvHintTitle = tvHintTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCompete6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompete6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent so that the inflater returns this layout's root, which
    // bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_compete_6, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompete6Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup jumps from anywhere inside this block straight to the throw below, skipping
    // the constructor; id is reassigned before each lookup so it names the one that failed.
    missingId: {
      id = R.id.imageView;
      // Lookups go through the root's descendants; if rootView is not a ViewGroup, this first one
      // returns null and R.id.imageView is reported.
      WithCoverView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      RelativeLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.new_compete_title;
      RelativeLayout newCompeteTitle = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_compete_timeout;
      RelativeLayout rlCompeteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (rlCompeteTimeout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_load;
      RelativeLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rv_left_function;
      RecyclerView rvLeftFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftFunction == null) {
        break missingId;
      }

      id = R.id.rv_right_function;
      RecyclerView rvRightFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvRightFunction == null) {
        break missingId;
      }

      id = R.id.tv_compete_timeout;
      TextView tvCompeteTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteTimeout == null) {
        break missingId;
      }

      id = R.id.tv_hint_lite_title;
      TextView tvHintLiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // All seventeen views were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityNewCompete6Binding((LinearLayout) rootView, imageView, ivComment, ivLoad,
          ivLocation, llHint, newCompeteTitle, progressbar, rlCompeteTimeout, rlContent, rlLoad,
          rlLocation, rvLeftFunction, rvRightFunction, tvCompeteTimeout, tvHintLiteTitle,
          tvHintTitle, tvStatusBar);
    }
    // For instance, with everything present up to rv_right_function but no tv_compete_timeout, id
    // is R.id.tv_compete_timeout and the message ends in id/tv_compete_timeout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the views already found are discarded when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
