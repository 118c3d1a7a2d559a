/*
 * Gives typed access to the six views of the temp_club_billboard_list layout, and unlike the other
 * bindings here, its root is a LinearLayout. inflate creates the layout and calls bind, which
 * finds the head image, the line view, the header layout and the three text views in field order.
 * bind throws with the name of the first missing id, so every field of a built binding is
 * non-null.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class TempClubBillboardListBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the layout root to that class; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView clubOtherHead;

  /**
   * Plain View, so any view class at item_billboard_line passes; the narrower fields make bind
   * throw ClassCastException if the layout holds a different class at their ids.
   */
  @NonNull
  public final View itemBillboardLine;

  @NonNull
  public final RelativeLayout rlBillboardHead;

  @NonNull
  public final TextView tvBillboard;

  @NonNull
  public final TextView tvBillboardName;

  @NonNull
  public final TextView tvBillboardScore;

  private TempClubBillboardListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView clubOtherHead, @NonNull View itemBillboardLine,
      @NonNull RelativeLayout rlBillboardHead, @NonNull TextView tvBillboard,
      @NonNull TextView tvBillboardName, @NonNull TextView tvBillboardScore) {
    this.rootView = rootView;
    this.clubOtherHead = clubOtherHead;
    this.itemBillboardLine = itemBillboardLine;
    this.rlBillboardHead = rlBillboardHead;
    this.tvBillboard = tvBillboard;
    this.tvBillboardName = tvBillboardName;
    this.tvBillboardScore = tvBillboardScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubBillboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubBillboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the new root, not the parent that LayoutInflater would
    // return; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_club_billboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubBillboardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: with tv_billboard and tv_billboard_score both absent, tv_billboard is searched
    // first, so the break leaves id at its value and the message names tv_billboard.
    missingId: {
      id = R.id.club_other_head;
      CircleImageView clubOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (clubOtherHead == null) {
        break missingId;
      }

      id = R.id.item_billboard_line;
      View itemBillboardLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBillboardLine == null) {
        break missingId;
      }

      id = R.id.rl_billboard_head;
      RelativeLayout rlBillboardHead = ViewBindings.findChildViewById(rootView, id);
      if (rlBillboardHead == null) {
        break missingId;
      }

      id = R.id.tv_billboard;
      TextView tvBillboard = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboard == null) {
        break missingId;
      }

      id = R.id.tv_billboard_name;
      TextView tvBillboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardName == null) {
        break missingId;
      }

      id = R.id.tv_billboard_score;
      TextView tvBillboardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardScore == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException here, after all six
      // lookups have passed.
      return new TempClubBillboardListBinding((LinearLayout) rootView, clubOtherHead,
          itemBillboardLine, rlBillboardHead, tvBillboard, tvBillboardName, tvBillboardScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
