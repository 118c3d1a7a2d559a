/*
 * Binds the bottom_select_date layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up thirteen child views by ID and stores them,
 * with the root, in one holder whose fields never change. Callers reach the images, layouts,
 * flipper and labels through the public final fields, and the LinearLayout root through getRoot.
 * All lookups happen in bind, so a caller that already holds an inflated view of this layout can
 * call bind directly and skip inflate.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.lib_base.widget.RecipeViewFlipper;
import com.lorrero.dascom.module_health.R;

public final class BottomSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopWindow;

  @NonNull
  public final ImageView ivTurn2Next;

  @NonNull
  public final ImageView ivTurn2Pre;

  @NonNull
  public final LinearLayout llUploadDate;

  @NonNull
  public final RelativeLayout rlEquipment;

  @NonNull
  public final RelativeLayout rlSelectDate;

  @NonNull
  public final RecipeViewFlipper rvfFlipper;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after each view has passed its null check; each
   * field is assigned once here and never changes.
   */
  private BottomSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopWindow,
      @NonNull ImageView ivTurn2Next, @NonNull ImageView ivTurn2Pre,
      @NonNull LinearLayout llUploadDate, @NonNull RelativeLayout rlEquipment,
      @NonNull RelativeLayout rlSelectDate, @NonNull RecipeViewFlipper rvfFlipper,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentMonth, @NonNull TextView tvDeviceName,
      @NonNull TextView tvOk, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPopWindow = ivPopWindow;
    this.ivTurn2Next = ivTurn2Next;
    this.ivTurn2Pre = ivTurn2Pre;
    this.llUploadDate = llUploadDate;
    this.rlEquipment = rlEquipment;
    this.rlSelectDate = rlSelectDate;
    this.rvfFlipper = rvfFlipper;
    this.tvCancel = tvCancel;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDeviceName = tvDeviceName;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent is still passed so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.bottom_select_date, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectDateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; the normal
    // exit is the return inside it.
    missingId: {
      id = R.id.iv_pop_window;
      // Looks for the ID below rootView. A null result means the layout has no such view, and the
      // remaining lookups are skipped.
      ImageView ivPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopWindow == null) {
        break missingId;
      }

      id = R.id.iv_turn_2_next;
      ImageView ivTurn2Next = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn2Next == null) {
        break missingId;
      }

      id = R.id.iv_turn_2_pre;
      ImageView ivTurn2Pre = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn2Pre == null) {
        break missingId;
      }

      id = R.id.ll_upload_date;
      LinearLayout llUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (llUploadDate == null) {
        break missingId;
      }

      id = R.id.rl_equipment;
      RelativeLayout rlEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rlEquipment == null) {
        break missingId;
      }

      id = R.id.rl_select_date;
      RelativeLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.rvf_flipper;
      RecipeViewFlipper rvfFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rvfFlipper == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The cast assumes the layout root is a
      // LinearLayout; any other root type fails here with ClassCastException.
      return new BottomSelectDateBinding((LinearLayout) rootView, ivPopWindow, ivTurn2Next,
          ivTurn2Pre, llUploadDate, rlEquipment, rlSelectDate, rvfFlipper, tvCancel, tvCurrentMonth,
          tvDeviceName, tvOk, tvTips, tvTitle);
    }
    // Turns the numeric ID into its resource name, of the form package:id/tv_ok for tv_ok, so the
    // message names the missing view. Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
