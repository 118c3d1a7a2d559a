/*
 * Gives typed access to the views of layout app_navigation: an ImageView, a RadioGroup and five
 * TabRadioButtons under a RelativeLayout root. The layout can be inflated through either inflate
 * overload, which then calls bind, or an existing root can be passed to bind directly. bind
 * requires all seven children to exist before it builds the binding, so no public field is ever
 * null. The constructor only stores the views that bind has found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_health.R;

public final class AppNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHealth;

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

  private AppNavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHealth,
      @NonNull TabRadioButton radioBtnCommunity, @NonNull TabRadioButton radioBtnCompete,
      @NonNull TabRadioButton radioBtnDevice, @NonNull TabRadioButton radioBtnHealth,
      @NonNull TabRadioButton radioBtnMyself, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.ivHealth = ivHealth;
    this.radioBtnCommunity = radioBtnCommunity;
    this.radioBtnCompete = radioBtnCompete;
    this.radioBtnDevice = radioBtnDevice;
    this.radioBtnHealth = radioBtnHealth;
    this.radioBtnMyself = radioBtnMyself;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the result is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than parent.
    // Attaching is done explicitly below, and with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.app_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookups run in lexical order of the field names, from iv_health through the five buttons
    // to radioGroup, and stop at the first id that is not found.
    missingId: {
      id = R.id.iv_health;
      ImageView ivHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivHealth == null) {
        break missingId;
      }

      id = R.id.radioBtn_community;
      // Each button is looked up from rootView, not from radioGroup, so bind does not check
      // whether the buttons sit inside the group.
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
      // Checked last, so a missing button is reported before a missing radioGroup, even when both
      // are absent.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new AppNavigationBinding((RelativeLayout) rootView, ivHealth, radioBtnCommunity,
          radioBtnCompete, radioBtnDevice, radioBtnHealth, radioBtnMyself, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
