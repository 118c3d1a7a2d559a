/*
 * Binds the layout_action_third_advert layout: an ad container, a close label and an inner advert
 * layout, all under a RelativeLayout root. inflate creates the tree and passes its root to bind.
 * bind looks up three children by id. The fourth field is taken from the root rather than found by
 * id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.module_compete.R;

public final class LayoutActionThirdAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRadiusRelativeLayout adContainerRl;

  @NonNull
  public final TextView advertClose;

  @NonNull
  public final RelativeLayout advertRl;

  @NonNull
  public final RelativeLayout thirdAdvertRl;

  private LayoutActionThirdAdvertBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRadiusRelativeLayout adContainerRl, @NonNull TextView advertClose,
      @NonNull RelativeLayout advertRl, @NonNull RelativeLayout thirdAdvertRl) {
    this.rootView = rootView;
    this.adContainerRl = adContainerRl;
    this.advertClose = advertClose;
    this.advertRl = advertRl;
    this.thirdAdvertRl = thirdAdvertRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionThirdAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionThirdAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. The root is attached to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_third_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionThirdAdvertBinding bind(@NonNull View rootView) {
    // Only the three looked-up ids can end up here; the root itself has no lookup that could fail.
    int id;
    missingId: {
      id = R.id.ad_container_rl;
      CustomRadiusRelativeLayout adContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (adContainerRl == null) {
        break missingId;
      }

      id = R.id.advert_close;
      TextView advertClose = ViewBindings.findChildViewById(rootView, id);
      if (advertClose == null) {
        break missingId;
      }

      id = R.id.advert_rl;
      RelativeLayout advertRl = ViewBindings.findChildViewById(rootView, id);
      if (advertRl == null) {
        break missingId;
      }

      // The root layout itself is the third-party advert container.
      RelativeLayout thirdAdvertRl = (RelativeLayout) rootView;

      // rootView fills both the root and thirdAdvertRl, so getRoot() and thirdAdvertRl are the
      // same object. findChildViewById searches below the given view, which is why the root is
      // assigned rather than looked up.
      return new LayoutActionThirdAdvertBinding((RelativeLayout) rootView, adContainerRl,
          advertClose, advertRl, thirdAdvertRl);
    }
    // For example, if advert_close is missing, the message ends in id/advert_close and advert_rl
    // is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
