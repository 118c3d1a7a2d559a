/*
 * Binds an activity_body_weight hierarchy to five typed child references, including one custom
 * TabLayoutView. The inflate overloads inflate the layout and then pass the root to bind. bind
 * resolves the ids in declaration order and throws on the first one it cannot find, so a returned
 * binding has every field non-null. The root element has to be a LinearLayout for the final cast
 * to succeed.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.module_health.R;

public final class ActivityBodyWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TabLayoutView tlLayoutView;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityBodyWeightBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull ImageView ivVoice,
      @NonNull TabLayoutView tlLayoutView, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivVoice = ivVoice;
    this.tlLayoutView = tlLayoutView;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps only the layout params its own XML defines.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent.
    // The parent still supplies layout params, and when attachToParent is true the root is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_body_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup is generic over the target type, so a view with this id but a different class
      // would fail with ClassCastException at this assignment rather than returning null.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tl_layout_view;
      // The custom widget type is checked the same way as the framework views, so the XML must
      // declare this id on that exact class or a subclass.
      TabLayoutView tlLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tlLayoutView == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root itself is never searched for an id,
      // only cast.
      return new ActivityBodyWeightBinding((LinearLayout) rootView, flContent, ivBack, ivVoice,
          tlLayoutView, tvStatusBar);
    }
    // id still holds the last value assigned before the break, which is the one that failed, and
    // this turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
