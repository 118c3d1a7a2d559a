/*
 * Binds the item_sport_transfer_team layout, holding its top RelativeLayout and six views: a
 * CircleImageView, a plain View, a CheckBox and three TextViews, plus rlItem, which is the root
 * again. bind checks children in declaration order, stopping with NullPointerException at the
 * first missing id. The root is cast to RelativeLayout partway through, so a wrong root type
 * surfaces only after the first three children are found.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemSportTransferTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final CheckBox rbCheckbox;

  /**
   * Set from the root view in bind, so it and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCaptain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransfer;

  private ItemSportTransferTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvHeader, @NonNull View lineBroadcast, @NonNull CheckBox rbCheckbox,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCaptain, @NonNull TextView tvName,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.lineBroadcast = lineBroadcast;
    this.rbCheckbox = rbCheckbox;
    this.rlItem = rlItem;
    this.tvCaptain = tvCaptain;
    this.tvName = tvName;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportTransferTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTransferTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own top view; when
    // attachToParent is true the view is added just below instead.
    View root = inflater.inflate(R.layout.item_sport_transfer_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTransferTeamBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.cv_header;
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rb_checkbox;
      // Typed as CheckBox, so the view under rb_checkbox must be a CheckBox or subclass, else the
      // lookup throws ClassCastException.
      CheckBox rbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckbox == null) {
        break missingId;
      }

      // Uses the root, since findChildViewById never matches the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, before tv_captain is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_captain;
      TextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      return new ItemSportTransferTeamBinding((RelativeLayout) rootView, cvHeader, lineBroadcast,
          rbCheckbox, rlItem, tvCaptain, tvName, tvTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
