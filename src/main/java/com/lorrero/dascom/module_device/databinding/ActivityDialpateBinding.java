/*
 * Gives typed access to the two required children of the activity_dialpate layout: a FrameLayout
 * under fl_content, and the topTitle child wrapped by Title8Binding.bind. The inflate overloads
 * inflate the layout and delegate to bind. bind returns an instance only when both lookups
 * succeed, and otherwise throws NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityDialpateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds a nested binding rather than a view. bind builds it from the view found under
   * R.id.topTitle.
   */
  @NonNull
  public final Title8Binding topTitle;

  private ActivityDialpateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull Title8Binding topTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialpateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialpateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the new root is returned. It is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialpate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialpateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // fl_content is checked before topTitle. If both are absent, the message names fl_content.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.topTitle;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      Title8Binding binding_topTitle = Title8Binding.bind(topTitle);

      return new ActivityDialpateBinding((LinearLayout) rootView, flContent, binding_topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
