/*
 * Binds the activity_day_sign_share layout. Its LinearLayout root doubles as the main container
 * and holds a content FrameLayout, an included title and a status-bar text. Inflating leads to
 * bind. bind resolves the children by id, takes main directly from the root, and wraps the title
 * include in its own binding. Any missing child makes bind throw with that child's name instead of
 * returning.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_community.R;

public final class ActivityDaySignShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Refers to the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityDaySignShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout main, @NonNull Title2Binding topTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.main = main;
    this.topTitle = topTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaySignShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaySignShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching later requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_day_sign_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaySignShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Stops at the first missing id among fl_content, top_title and tv_status_bar, in that order.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root itself is main, so this step involves no lookup and cannot break. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The nested bind receives only a view that has already been found.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityDaySignShareBinding((LinearLayout) rootView, flContent, main,
          binding_topTitle, tvStatusBar);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
