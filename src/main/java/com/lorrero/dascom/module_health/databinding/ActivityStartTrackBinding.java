/*
 * Binds the activity_start_track layout. Its RelativeLayout root holds a button, back, compass,
 * location and right-side images, a title bar with its title text, and a status-bar text. inflate
 * creates the views from the layout resource and delegates to bind. bind resolves eight children
 * by id in order and constructs the binding only if all exist. A missing child ends the search and
 * is named in the thrown NullPointerException, so every public field is non-null once built.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityStartTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all eight lookups succeeded; rootView is the same view that bind
   * searched.
   */
  private ActivityStartTrackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBegin,
      @NonNull ImageView ivBack, @NonNull ImageView ivCompass, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.ivBack = ivBack;
    this.ivCompass = ivCompass;
    this.ivLocation = ivLocation;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This binding has no separate main field, so getRoot() is the only handle on the root
    // RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityStartTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when requested, the addView below does it, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_start_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartTrackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every step sets id before searching and breaks out on null, so the code after this block
    // always reports the first view that was not found.
    missingId: {
      id = R.id.btn_begin;
      // The generic lookup is checked at this assignment, so the view under btn_begin must be a
      // Button or a subclass of it.
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      // The root is cast to RelativeLayout for the constructor. A different root class fails with
      // ClassCastException after all lookups have passed.
      return new ActivityStartTrackBinding((RelativeLayout) rootView, btnBegin, ivBack, ivCompass,
          ivLocation, ivRight, layoutTitle, tvStatusBar, tvTitle);
    }
    // Example: if iv_location is absent, the button, back and compass lookups succeeded, id holds
    // R.id.iv_location, and the message ends with a name of the form package:id/iv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
