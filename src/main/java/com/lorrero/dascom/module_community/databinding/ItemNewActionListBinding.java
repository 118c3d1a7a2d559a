/*
 * Holds typed references to the views of one item_new_action_list layout: a rounded image and five
 * text views. inflate creates the view tree and passes its root to bind. bind looks up the six
 * children in field order and constructs the binding only when all of them are present. A missing
 * child stops the lookups at that point and surfaces as a NullPointerException carrying that
 * child's resource name.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

public final class ItemNewActionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView rvActionPic;

  @NonNull
  public final TextView tvActionAdress;

  @NonNull
  public final TextView tvActionCation;

  @NonNull
  public final TextView tvActionTime;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActionType;

  private ItemNewActionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView rvActionPic, @NonNull TextView tvActionAdress,
      @NonNull TextView tvActionCation, @NonNull TextView tvActionTime,
      @NonNull TextView tvActionTitle, @NonNull TextView tvActionType) {
    this.rootView = rootView;
    this.rvActionPic = rvActionPic;
    this.tvActionAdress = tvActionAdress;
    this.tvActionCation = tvActionCation;
    this.tvActionTime = tvActionTime;
    this.tvActionTitle = tvActionTitle;
    this.tvActionType = tvActionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters written on the item's root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root its layout parameters while
    // still returning the item root for bind.
    View root = inflater.inflate(R.layout.item_new_action_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewActionListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, so this order decides which id is reported
    // when several views are missing.
    missingId: {
      id = R.id.rv_action_pic;
      RoundAngleImageView rvActionPic = ViewBindings.findChildViewById(rootView, id);
      if (rvActionPic == null) {
        break missingId;
      }

      id = R.id.tv_action_adress;
      TextView tvActionAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvActionAdress == null) {
        break missingId;
      }

      id = R.id.tv_action_cation;
      TextView tvActionCation = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCation == null) {
        break missingId;
      }

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvActionType == null) {
        break missingId;
      }

      // The root is cast without a check. Binding a view tree whose root is not a RelativeLayout
      // throws ClassCastException here, after all six lookups have passed.
      return new ItemNewActionListBinding((RelativeLayout) rootView, rvActionPic, tvActionAdress,
          tvActionCation, tvActionTime, tvActionTitle, tvActionType);
    }
    // Example: a root holding every view except tv_action_time leaves id at R.id.tv_action_time,
    // since the four earlier lookups succeeded, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
