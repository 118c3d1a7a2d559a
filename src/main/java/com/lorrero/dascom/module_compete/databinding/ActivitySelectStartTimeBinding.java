/*
 * Holds typed references to the views of the activity_select_start_time layout: a LinearLayout
 * root with a FrameLayout content area, a title wrapped in a Title2Binding, and a status-bar
 * TextView. inflate builds the tree and passes its root to bind, which looks up the three views in
 * order and either returns a full instance or throws naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.module_compete.R;

public final class ActivitySelectStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the nested binding built over the view found under top_title, so the title's own views
   * are reached through this field.
   */
  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private ActivitySelectStartTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull Title2Binding topTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.topTitle = topTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_select_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStartTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out, leaving id set to the failing id for the error message.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Reached only after the null check, so Title2Binding.bind always gets a real view; a
      // failure inside it surfaces from this call, not through missingId.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivitySelectStartTimeBinding((LinearLayout) rootView, flContent,
          binding_topTitle, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
