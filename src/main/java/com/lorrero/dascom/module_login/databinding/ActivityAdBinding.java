/*
 * Binds the ad screen layout to typed fields. inflate builds the view tree and passes it to bind,
 * which looks up eleven required children by id in a fixed order and throws at the first one that
 * is absent. The root is a RelativeLayout. The public fields give direct access to the advert
 * containers, the resizable ad image, the logo, the time-down views, the jump text and the
 * status-bar text.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.widget.ResizableImageView;

/**
 * Holds one final reference per required view, so callers never repeat the id lookups.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ainRl;

  @NonNull
  public final RelativeLayout beiZiAdvertRl;

  @NonNull
  public final RelativeLayout fillingRl;

  @NonNull
  public final ResizableImageView ivAd;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlTimeDown;

  @NonNull
  public final FrameLayout tencentPartyRl;

  @NonNull
  public final FrameLayout thirdPartyRl;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view exists.
   */
  private ActivityAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ainRl,
      @NonNull RelativeLayout beiZiAdvertRl, @NonNull RelativeLayout fillingRl,
      @NonNull ResizableImageView ivAd, @NonNull ImageView logo, @NonNull RelativeLayout rlTimeDown,
      @NonNull FrameLayout tencentPartyRl, @NonNull FrameLayout thirdPartyRl,
      @NonNull TextView tvJump, @NonNull TextView tvStatusBar, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.ainRl = ainRl;
    this.beiZiAdvertRl = beiZiAdvertRl;
    this.fillingRl = fillingRl;
    this.ivAd = ivAd;
    this.logo = logo;
    this.rlTimeDown = rlTimeDown;
    this.tencentPartyRl = tencentPartyRl;
    this.thirdPartyRl = thirdPartyRl;
    this.tvJump = tvJump;
    this.tvStatusBar = tvStatusBar;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can generate the root's layout params;
    // attaching then happens on the next line, only when requested.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id before searching, so a break leaves id holding the
    // id that was not found for the code after the block.
    missingId: {
      id = R.id.ain_rl;
      RelativeLayout ainRl = ViewBindings.findChildViewById(rootView, id);
      if (ainRl == null) {
        break missingId;
      }

      id = R.id.beiZi_advert_rl;
      RelativeLayout beiZiAdvertRl = ViewBindings.findChildViewById(rootView, id);
      if (beiZiAdvertRl == null) {
        break missingId;
      }

      id = R.id.filling_rl;
      RelativeLayout fillingRl = ViewBindings.findChildViewById(rootView, id);
      if (fillingRl == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ResizableImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_time_down;
      RelativeLayout rlTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeDown == null) {
        break missingId;
      }

      id = R.id.tencent_party_rl;
      FrameLayout tencentPartyRl = ViewBindings.findChildViewById(rootView, id);
      if (tencentPartyRl == null) {
        break missingId;
      }

      id = R.id.third_party_rl;
      FrameLayout thirdPartyRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyRl == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast relies on the layout's root being
      // a RelativeLayout.
      return new ActivityAdBinding((RelativeLayout) rootView, ainRl, beiZiAdvertRl, fillingRl,
          ivAd, logo, rlTimeDown, tencentPartyRl, thirdPartyRl, tvJump, tvStatusBar, tvTimeDown);
    }
    // Turns the failing id into its resource name for the message; if iv_ad is absent, the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
