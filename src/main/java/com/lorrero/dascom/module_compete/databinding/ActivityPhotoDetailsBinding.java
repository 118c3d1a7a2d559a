/*
 * Gives an activity typed access to the views of the activity_photo_details layout. inflate builds
 * the view tree from that layout and passes it to bind. bind looks up every required child by id
 * and hands them all to the private constructor, so an instance exists only when each field holds
 * a real view. bind can also be used alone on a tree inflated elsewhere, provided its top view is
 * a LinearLayout, because bind casts the root to that type.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityPhotoDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as LinearLayout so that getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNophoto;

  @NonNull
  public final ImageView ivPhotograph;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNoPhoto;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityPhotoDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNophoto, @NonNull ImageView ivPhotograph,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlNoPhoto,
      @NonNull TextView tvMessage, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNophoto = ivNophoto;
    this.ivPhotograph = ivPhotograph;
    this.layoutTitle = layoutTitle;
    this.rlNoPhoto = rlNoPhoto;
    this.tvMessage = tvMessage;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. Attaching stays
    // false, so inflate returns the inflated view itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_photo_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id still set to the lookup that failed. Reaching the return
    // inside the block is the only way out when nothing is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nophoto;
      ImageView ivNophoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNophoto == null) {
        break missingId;
      }

      id = R.id.iv_photograph;
      ImageView ivPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotograph == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_photo;
      RelativeLayout rlNoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPhoto == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPhotoDetailsBinding((LinearLayout) rootView, ivBack, ivNophoto,
          ivPhotograph, layoutTitle, rlNoPhoto, tvMessage, tvStatusBar, tvTitle, webView);
    }
    // Example: if iv_back and iv_nophoto are found but iv_photograph is not, id is
    // R.id.iv_photograph, and getResourceName yields its full name in package:id/iv_photograph
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
