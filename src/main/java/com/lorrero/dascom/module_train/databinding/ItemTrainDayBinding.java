/*
 * Binds the item_train_day layout: a LinearLayout root holding an image, a plain View named line,
 * a NoScrollListview and five TextViews. bind looks up each of the eight children by id in a fixed
 * order and stops at the first absent one. Both inflate overloads end in bind.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_train.R;

public final class ItemTrainDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgLeft;

  @NonNull
  public final View line;

  @NonNull
  public final NoScrollListview lvItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvState;

  private ItemTrainDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgLeft,
      @NonNull View line, @NonNull NoScrollListview lvItem, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvItemCount, @NonNull TextView tvStage,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivImgLeft = ivImgLeft;
    this.line = line;
    this.lvItem = lvItem;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvItemCount = tvItemCount;
    this.tvStage = tvStage;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand returns the item view itself to bind, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_train_day, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id unchanged, so the throw below reports the first missing
    // child in this order: with lv_item and tv_day both absent, lv_item is named.
    missingId: {
      id = R.id.iv_img_left;
      ImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLeft == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so any view type with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lv_item;
      // If the view with id lv_item is of another type, this assignment fails with
      // ClassCastException.
      NoScrollListview lvItem = ViewBindings.findChildViewById(rootView, id);
      if (lvItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All eight children are non-null at this point; the root cast expects the layout root to be
      // a LinearLayout.
      return new ItemTrainDayBinding((LinearLayout) rootView, ivImgLeft, line, lvItem, tvDate,
          tvDay, tvItemCount, tvStage, tvState);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
