/*
 * Binds the sixteen required child views of the activity_health layout to final fields under a
 * CustomRelativeLayout root. These include five TabRadioButton fields and their RadioGroup.
 * inflate inflates the layout and passes its root to bind. bind resolves each id in a fixed order
 * and returns a binding only when all of them are present; otherwise it throws, naming the first
 * missing id. No included layouts are wrapped, so every field is a view taken straight from the
 * tree.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_health.R;

public final class ActivityHealthBinding implements ViewBinding {
  /**
   * Typed as CustomRelativeLayout, and bind casts to it, so the layout's root element must be that
   * class or a subclass, not a plain RelativeLayout.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flHealth;

  @NonNull
  public final ImageView healthActivityBackgroundImage;

  /**
   * Stored as a plain View, so only the View API is available without casting.
   */
  @NonNull
  public final View healthActivityBackgroundView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHealth;

  @NonNull
  public final ImageView ivShopBg;

  @NonNull
  public final LinearLayout llRadioGroup;

  /**
   * The five TabRadioButton fields and radioGroup are each looked up from rootView by id. bind
   * checks only that they exist, not that the buttons sit inside radioGroup.
   */
  @NonNull
  public final TabRadioButton radioBtnCommunity;

  @NonNull
  public final TabRadioButton radioBtnCompete;

  @NonNull
  public final TabRadioButton radioBtnDevice;

  @NonNull
  public final TabRadioButton radioBtnHealth;

  @NonNull
  public final TabRadioButton radioBtnMyself;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlShopBtn;

  @NonNull
  public final TextView tvHealth;

  /**
   * Private; bind is the only caller, and only once all sixteen child views have been found.
   */
  private ActivityHealthBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout flHealth,
      @NonNull ImageView healthActivityBackgroundImage, @NonNull View healthActivityBackgroundView,
      @NonNull ImageView ivFlag, @NonNull ImageView ivHealth, @NonNull ImageView ivShopBg,
      @NonNull LinearLayout llRadioGroup, @NonNull TabRadioButton radioBtnCommunity,
      @NonNull TabRadioButton radioBtnCompete, @NonNull TabRadioButton radioBtnDevice,
      @NonNull TabRadioButton radioBtnHealth, @NonNull TabRadioButton radioBtnMyself,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlShopBtn,
      @NonNull TextView tvHealth) {
    this.rootView = rootView;
    this.content = content;
    this.flHealth = flHealth;
    this.healthActivityBackgroundImage = healthActivityBackgroundImage;
    this.healthActivityBackgroundView = healthActivityBackgroundView;
    this.ivFlag = ivFlag;
    this.ivHealth = ivHealth;
    this.ivShopBg = ivShopBg;
    this.llRadioGroup = llRadioGroup;
    this.radioBtnCommunity = radioBtnCommunity;
    this.radioBtnCompete = radioBtnCompete;
    this.radioBtnDevice = radioBtnDevice;
    this.radioBtnHealth = radioBtnHealth;
    this.radioBtnMyself = radioBtnMyself;
    this.radioGroup = radioGroup;
    this.rlShopBtn = rlShopBtn;
    this.tvHealth = tvHealth;
  }

  /**
   * Returns the root as CustomRelativeLayout rather than View, so callers can use that class's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not built from any
   * container.
   */
  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params, and addView below does the
    // attaching. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id is written to the shared variable, so a break leaves the missing
    // view's id in it. Lookups after the first miss are skipped. findChildViewById returns null
    // when no view below rootView has that id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_health;
      FrameLayout flHealth = ViewBindings.findChildViewById(rootView, id);
      if (flHealth == null) {
        break missingId;
      }

      id = R.id.health_activity_background_image;
      ImageView healthActivityBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthActivityBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_activity_background_view;
      View healthActivityBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthActivityBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_health;
      ImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.iv_shop_bg;
      ImageView ivShopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShopBg == null) {
        break missingId;
      }

      id = R.id.ll_radioGroup;
      LinearLayout llRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (llRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioBtn_community;
      TabRadioButton radioBtnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnCommunity == null) {
        break missingId;
      }

      id = R.id.radioBtn_compete;
      TabRadioButton radioBtnCompete = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnCompete == null) {
        break missingId;
      }

      id = R.id.radioBtn_device;
      TabRadioButton radioBtnDevice = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDevice == null) {
        break missingId;
      }

      id = R.id.radioBtn_health;
      TabRadioButton radioBtnHealth = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnHealth == null) {
        break missingId;
      }

      id = R.id.radioBtn_myself;
      TabRadioButton radioBtnMyself = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMyself == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_shop_btn;
      RelativeLayout rlShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlShopBtn == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a CustomRelativeLayout, even when
      // every child id was found.
      return new ActivityHealthBinding((CustomRelativeLayout) rootView, content, flHealth,
          healthActivityBackgroundImage, healthActivityBackgroundView, ivFlag, ivHealth, ivShopBg,
          llRadioGroup, radioBtnCommunity, radioBtnCompete, radioBtnDevice, radioBtnHealth,
          radioBtnMyself, radioGroup, rlShopBtn, tvHealth);
    }
    // Turns the leftover id into its resource name. For example, if only R.id.rl_shop_btn is
    // absent, the message ends with a name of the form package:id/rl_shop_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
