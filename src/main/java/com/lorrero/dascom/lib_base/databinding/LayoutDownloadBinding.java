/*
 * Gives typed access to the views of layout_download: a RelativeLayout root holding a ProgressBar
 * and two TextViews. inflate inflates the layout and delegates to bind. bind checks three child
 * ids in order and returns a binding with all fields set, or throws naming the first id not found.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutDownloadBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downPb;

  @NonNull
  public final TextView progreNum;

  @NonNull
  public final TextView titleDialog;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private LayoutDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar downPb,
      @NonNull TextView progreNum, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.downPb = downPb;
    this.progreNum = progreNum;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; with attachToRoot false, inflate returns the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can report which view was missing.
    int id;
    missingId: {
      id = R.id.down_pb;
      ProgressBar downPb = ViewBindings.findChildViewById(rootView, id);
      if (downPb == null) {
        break missingId;
      }

      id = R.id.progre_num;
      TextView progreNum = ViewBindings.findChildViewById(rootView, id);
      if (progreNum == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children
      // were found.
      return new LayoutDownloadBinding((RelativeLayout) rootView, downPb, progreNum, titleDialog);
    }
    // Uses the full resource name in the message, for example one ending in id/down_pb when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
