/*
 * Gives typed access to the activity_train layout: a RelativeLayout root with nine children.
 * inflate builds the tree and passes it to bind. bind looks up divider_line, iv_back, iv_share,
 * ll_title_bar, rl_title, train_background_image, train_background_view, tv_status_bar and
 * tv_title, in alphabetical order of id name. The first lookup that returns null ends the search
 * and raises an exception naming that id. Otherwise all nine views go to the private constructor.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class ActivityTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView trainBackgroundImage;

  /**
   * Also a plain View, unlike trainBackgroundImage, which is typed as an ImageView.
   */
  @NonNull
  public final View trainBackgroundView;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup succeeded, so none of the nine fields is
   * ever null.
   */
  private ActivityTrainBinding(@NonNull RelativeLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView trainBackgroundImage,
      @NonNull View trainBackgroundView, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTitleBar = llTitleBar;
    this.rlTitle = rlTitle;
    this.trainBackgroundImage = trainBackgroundImage;
    this.trainBackgroundView = trainBackgroundView;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root, narrowed from the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens on the next
    // line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Updating id before every lookup keeps it equal to the view being searched, which the code
      // after the labeled block relies on.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Each lookup casts to the declared type, so a child with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      id = R.id.train_background_image;
      ImageView trainBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (trainBackgroundImage == null) {
        break missingId;
      }

      id = R.id.train_background_view;
      View trainBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (trainBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // For example, if only tv_title is absent, the eight earlier lookups succeed and the break
      // leaves id as R.id.tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here.
      return new ActivityTrainBinding((RelativeLayout) rootView, dividerLine, ivBack, ivShare,
          llTitleBar, rlTitle, trainBackgroundImage, trainBackgroundView, tvStatusBar, tvTitle);
    }
    // getResourceName gives the "<package>:id/<name>" form, so the message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
