/*
 * Binds the fragment_health_body layout to typed references for its LinearLayout root and eight
 * child views. A caller either calls inflate, which builds the view tree and hands it to bind, or
 * calls bind on a tree it already has. bind looks up each id in a fixed order and calls the
 * private constructor only after every view is found. The object keeps no state beyond these
 * references, and getRoot hands back the root for the caller to place or return.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.CustomRadiusRelativeLayout;
import com.lorrero.dascom.module_health.R;

public final class FragmentHealthBodyBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; bind casts it to LinearLayout, so a
   * layout whose top element is another class fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadiusRelativeLayout adContainerRl;

  @NonNull
  public final TextView advertClose;

  @NonNull
  public final TextView advertCloseBottom;

  @NonNull
  public final RelativeLayout advertRl;

  @NonNull
  public final RelativeLayout advertRlBottom;

  @NonNull
  public final CustomRadiusRelativeLayout rlAdBottom;

  @NonNull
  public final TextView tvEditCard;

  @NonNull
  public final TextView tvTest;

  private FragmentHealthBodyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRadiusRelativeLayout adContainerRl, @NonNull TextView advertClose,
      @NonNull TextView advertCloseBottom, @NonNull RelativeLayout advertRl,
      @NonNull RelativeLayout advertRlBottom, @NonNull CustomRadiusRelativeLayout rlAdBottom,
      @NonNull TextView tvEditCard, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.adContainerRl = adContainerRl;
    this.advertClose = advertClose;
    this.advertCloseBottom = advertCloseBottom;
    this.advertRl = advertRl;
    this.advertRlBottom = advertRlBottom;
    this.rlAdBottom = rlAdBottom;
    this.tvEditCard = tvEditCard;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, because with true LayoutInflater
    // returns the parent instead of the layout root and bind would then search the wrong view;
    // passing parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.fragment_health_body, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so callers that attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBodyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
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

      id = R.id.advert_close_bottom;
      TextView advertCloseBottom = ViewBindings.findChildViewById(rootView, id);
      if (advertCloseBottom == null) {
        break missingId;
      }

      id = R.id.advert_rl;
      RelativeLayout advertRl = ViewBindings.findChildViewById(rootView, id);
      if (advertRl == null) {
        break missingId;
      }

      id = R.id.advert_rl_bottom;
      RelativeLayout advertRlBottom = ViewBindings.findChildViewById(rootView, id);
      if (advertRlBottom == null) {
        break missingId;
      }

      id = R.id.rl_ad_bottom;
      CustomRadiusRelativeLayout rlAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBottom == null) {
        break missingId;
      }

      id = R.id.tv_edit_card;
      TextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCard == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new FragmentHealthBodyBinding((LinearLayout) rootView, adContainerRl, advertClose,
          advertCloseBottom, advertRl, advertRlBottom, rlAdBottom, tvEditCard, tvTest);
    }
    // Example: if tv_edit_card is absent, the first six lookups succeed, the seventh breaks out,
    // and the message ends with that id's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
