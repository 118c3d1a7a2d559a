/*
 * Binds the simplehudup_alert layout, which uses the same first three child ids as the simplehud
 * layouts but has no second message text. Only a LinearLayout, an ImageView and one TextView are
 * looked up under the RelativeLayout root. Both inflate overloads lead to bind, which either
 * builds an instance with all three fields non-null or throws, naming the first missing id.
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

public final class SimplehudupAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ImageView simplehudImage;

  @NonNull
  public final TextView simplehudMessage;

  private SimplehudupAlertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull ImageView simplehudImage, @NonNull TextView simplehudMessage) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.simplehudImage = simplehudImage;
    this.simplehudMessage = simplehudMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplehudupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when a parent is given, the inflater is told not to attach, so the inflated root, not the
   * parent, reaches bind. Setting attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static SimplehudupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simplehudup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplehudupAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // The same R.id constants serve several layouts here, and there is no conflict because
      // findChildViewById searches only among this root's children.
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

      return new SimplehudupAlertBinding((RelativeLayout) rootView, llDialog, simplehudImage,
          simplehudMessage);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message;
    // id always holds the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
