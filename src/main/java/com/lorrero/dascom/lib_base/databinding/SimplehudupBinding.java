/*
 * Binds the simplehudup layout, whose bound children match those of simplehud: a LinearLayout, an
 * image and two message text views under a RelativeLayout root. Callers can inflate the layout
 * through either overload or bind a tree they already have. bind checks each of the four ids in
 * turn and builds the instance only when all of them are present.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class SimplehudupBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ImageView simplehudImage;

  @NonNull
  public final TextView simplehudMessage;

  @NonNull
  public final TextView simplehudMessage1;

  private SimplehudupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull ImageView simplehudImage, @NonNull TextView simplehudMessage,
      @NonNull TextView simplehudMessage1) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.simplehudImage = simplehudImage;
    this.simplehudMessage = simplehudMessage;
    this.simplehudMessage1 = simplehudMessage1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplehudupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplehudupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params to the inflated root. Attaching is
    // left to addView below, so the view passed to bind stays the root.
    View root = inflater.inflate(R.layout.simplehudup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. If simplehud_image is missing, id is R.id.simplehud_image at
   * the break, and simplehud_message and simplehud_message1 are never searched.
   */
  @NonNull
  public static SimplehudupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.simplehud_image;
      ImageView simplehudImage = ViewBindings.findChildViewById(rootView, id);
      if (simplehudImage == null) {
        break missingId;
      }

      id = R.id.simplehud_message;
      TextView simplehudMessage = ViewBindings.findChildViewById(rootView, id);
      if (simplehudMessage == null) {
        break missingId;
      }

      id = R.id.simplehud_message1;
      TextView simplehudMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (simplehudMessage1 == null) {
        break missingId;
      }

      return new SimplehudupBinding((RelativeLayout) rootView, llDialog, simplehudImage,
          simplehudMessage, simplehudMessage1);
    }
    // Every break leads here, so the thrown NullPointerException names exactly one view: the first
    // one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
