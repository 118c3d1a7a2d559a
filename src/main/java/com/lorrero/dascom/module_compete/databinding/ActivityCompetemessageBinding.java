/*
 * Holds typed references to the compete-message layout: a RelativeLayout root with a status bar
 * text, a top bar, a content text and a bottom area that contains a text view. inflate inflates
 * the layout and passes its root to bind. bind resolves the five ids in a fixed order and builds
 * the object only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityCompetemessageBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applybtn;

  @NonNull
  public final RelativeLayout bottombtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout topbar2;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityCompetemessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applybtn, @NonNull RelativeLayout bottombtn, @NonNull TextView content,
      @NonNull LinearLayout topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.applybtn = applybtn;
    this.bottombtn = bottombtn;
    this.content = content;
    this.topbar2 = topbar2;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching is done below,
    // and only then must parent be non-null.
    View root = inflater.inflate(R.layout.activity_competemessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetemessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break leaves this block with id holding the view just tried, skipping construction and
    // reaching the throw.
    missingId: {
      // The lookup order decides which id gets reported when several are missing: applybtn is
      // checked first and tv_status_bar last.
      id = R.id.applybtn;
      TextView applybtn = ViewBindings.findChildViewById(rootView, id);
      if (applybtn == null) {
        break missingId;
      }

      id = R.id.bottombtn;
      RelativeLayout bottombtn = ViewBindings.findChildViewById(rootView, id);
      if (bottombtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.topbar2;
      LinearLayout topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all five
      // views were found.
      return new ActivityCompetemessageBinding((RelativeLayout) rootView, applybtn, bottombtn,
          content, topbar2, tvStatusBar);
    }
    // The numeric id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
