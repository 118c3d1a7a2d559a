/*
 * Binds the activity_notice layout, exposing two TextViews under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind finds both ids under that root before constructing
 * the binding. If either is missing, it throws a NullPointerException naming the first one absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotice,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only supplies LayoutParams, and attaching is
    // done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_notice is checked first, so it is the id reported when both views are missing.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings, this one requires a LinearLayout root, or the
      // cast throws.
      return new ActivityNoticeBinding((LinearLayout) rootView, tvNotice, tvStatusBar);
    }
    // id still holds the failed lookup, and getResourceName converts it to readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
