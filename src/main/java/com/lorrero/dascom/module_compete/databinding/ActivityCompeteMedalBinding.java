/*
 * Holds typed references to the medal layout: a LinearLayout root with a Banner, an included
 * title, a no-data text and a status bar text. inflate inflates the layout and passes its root to
 * bind. bind looks up the ids in a fixed order, wraps the included title in a Title2Binding, and
 * throws a NullPointerException that names the first id it cannot find.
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

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;
import com.youth.banner.Banner;

public final class ActivityCompeteMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The included title's binding, not a raw View; the title's own views are reached through it.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCompeteMedalBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Title2Binding title, @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.title = title;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompeteMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompeteMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the root is added by
    // hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_compete_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompeteMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each break jumps past construction to the throw, leaving id set to the missing view.
    // Example: if both banner and tv_no_data are absent, banner is reported, because it is looked
    // up first.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is an included layout; Title2Binding then gives typed
      // access to its contents.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCompeteMedalBinding((LinearLayout) rootView, banner, binding_title,
          tvNoData, tvStatusBar);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout
    // entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
