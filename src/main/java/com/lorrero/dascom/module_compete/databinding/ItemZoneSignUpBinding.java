/*
 * Gives typed access to the item_zone_sign_up layout: a status label, a CustomRadiusImageView, and
 * name, number and time labels under a RelativeLayout. inflate turns the layout into a view tree
 * and relies on bind for the lookups. bind resolves the five children in a fixed order and throws
 * at the first one absent. A returned instance therefore always has all fields set.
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

import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * sign up 资源文件
 */
public final class ItemZoneSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionStatus;

  @NonNull
  public final CustomRadiusImageView signUpImage;

  @NonNull
  public final TextView signUpName;

  @NonNull
  public final TextView signUpNumber;

  @NonNull
  public final TextView signUpTime;

  private ItemZoneSignUpBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionStatus,
      @NonNull CustomRadiusImageView signUpImage, @NonNull TextView signUpName,
      @NonNull TextView signUpNumber, @NonNull TextView signUpTime) {
    this.rootView = rootView;
    this.actionStatus = actionStatus;
    this.signUpImage = signUpImage;
    this.signUpName = signUpName;
    this.signUpNumber = signUpNumber;
    this.signUpTime = signUpTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned and can be bound directly.
    View root = inflater.inflate(R.layout.item_zone_sign_up, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneSignUpBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the break paths rely on it to report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.action_status;
      TextView actionStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionStatus == null) {
        break missingId;
      }

      id = R.id.sign_up_image;
      CustomRadiusImageView signUpImage = ViewBindings.findChildViewById(rootView, id);
      if (signUpImage == null) {
        break missingId;
      }

      id = R.id.sign_up_name;
      TextView signUpName = ViewBindings.findChildViewById(rootView, id);
      if (signUpName == null) {
        break missingId;
      }

      id = R.id.sign_up_number;
      TextView signUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (signUpNumber == null) {
        break missingId;
      }

      id = R.id.sign_up_time;
      TextView signUpTime = ViewBindings.findChildViewById(rootView, id);
      if (signUpTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemZoneSignUpBinding((RelativeLayout) rootView, actionStatus, signUpImage,
          signUpName, signUpNumber, signUpTime);
    }
    // The message takes the form "Missing required view with ID: " plus the resource name. For a
    // missing sign_up_number, for example, that name ends in id/sign_up_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
