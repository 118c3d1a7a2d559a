/*
 * Wraps the views of layout R.layout.temp_card_popwindow, whose root is a RelativeLayout, in one
 * object with a typed public field for each of seven child views: three ImageViews, a LinearLayout
 * and three TextViews. Callers either use an inflate overload, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already have. bind looks up each child id
 * in a fixed order and only then builds the binding through the private constructor, so every
 * field of a returned instance is non-null.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.module_compete.R;

public final class TempCardPopwindowBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEwmCompete;

  @NonNull
  public final ImageView imgKhdShare;

  @NonNull
  public final ImageView ivQrImage;

  @NonNull
  public final LinearLayout llEwmCompete;

  @NonNull
  public final TextView tvEwmCompete;

  @NonNull
  public final TextView tvEwmCompeteNotify;

  @NonNull
  public final TextView tvWinx;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private TempCardPopwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEwmCompete, @NonNull ImageView imgKhdShare,
      @NonNull ImageView ivQrImage, @NonNull LinearLayout llEwmCompete,
      @NonNull TextView tvEwmCompete, @NonNull TextView tvEwmCompeteNotify,
      @NonNull TextView tvWinx) {
    this.rootView = rootView;
    this.imgEwmCompete = imgEwmCompete;
    this.imgKhdShare = imgKhdShare;
    this.ivQrImage = ivQrImage;
    this.llEwmCompete = llEwmCompete;
    this.tvEwmCompete = tvEwmCompete;
    this.tvEwmCompeteNotify = tvEwmCompeteNotify;
    this.tvWinx = tvWinx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempCardPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCardPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from the parent's
    // type, while false keeps the root detached until the check below.
    View root = inflater.inflate(R.layout.temp_card_popwindow, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCardPopwindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_ewm_compete;
      ImageView imgEwmCompete = ViewBindings.findChildViewById(rootView, id);
      if (imgEwmCompete == null) {
        break missingId;
      }

      id = R.id.img_khd_share;
      ImageView imgKhdShare = ViewBindings.findChildViewById(rootView, id);
      if (imgKhdShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_image;
      ImageView ivQrImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQrImage == null) {
        break missingId;
      }

      id = R.id.ll_ewm_compete;
      LinearLayout llEwmCompete = ViewBindings.findChildViewById(rootView, id);
      if (llEwmCompete == null) {
        break missingId;
      }

      id = R.id.tv_ewm_compete;
      TextView tvEwmCompete = ViewBindings.findChildViewById(rootView, id);
      if (tvEwmCompete == null) {
        break missingId;
      }

      id = R.id.tv_ewm_compete_notify;
      TextView tvEwmCompeteNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvEwmCompeteNotify == null) {
        break missingId;
      }

      id = R.id.tv_winx;
      TextView tvWinx = ViewBindings.findChildViewById(rootView, id);
      if (tvWinx == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new TempCardPopwindowBinding((RelativeLayout) rootView, imgEwmCompete, imgKhdShare,
          ivQrImage, llEwmCompete, tvEwmCompete, tvEwmCompeteNotify, tvWinx);
    }
    // Reached only through a break, because the block above ends in a return; if tv_winx alone is
    // absent, id holds R.id.tv_winx and the message ends in a resource name of the form
    // package:id/tv_winx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
