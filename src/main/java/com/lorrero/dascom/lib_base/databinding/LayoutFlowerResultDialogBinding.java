/*
 * Binds the flower-result dialog layout, holding its RelativeLayout root plus four required
 * children: an ImageView, a plain View and two TextViews. Both inflate overloads create the view
 * and pass it to bind, which looks up the children in a fixed order and returns a binding only
 * when all four exist. The first missing child ends the search with a NullPointerException naming
 * it, so a returned binding has no null field.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * This class holds the layout information for the root view.
 */
public final class LayoutFlowerResultDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it stays the layout's own root even after being added to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  /**
   * Private and reached only from bind, once all four views are found.
   */
  private LayoutFlowerResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSignal, @NonNull View line, @NonNull TextView tvEnd,
      @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.ivSignal = ivSignal;
    this.line = line;
    this.tvEnd = tvEnd;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing attached.
   */
  @NonNull
  public static LayoutFlowerResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlowerResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs; a given parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_flower_result_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_signal, line, tv_end, tv_result_hint. If iv_signal is missing, nothing else is
   * looked up and the message names iv_signal.
   */
  @NonNull
  public static LayoutFlowerResultDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutFlowerResultDialogBinding((RelativeLayout) rootView, ivSignal, line, tvEnd,
          tvResultHint);
    }
    // The id becomes a package:id/entry name, for example "Missing required view with ID:
    // <package>:id/iv_signal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
