/*
 * Binds the item_grid_date layout, whose root is a RelativeLayout, into fields for six child views
 * and for the root itself. inflate builds the tree and passes it to bind. bind casts the root
 * first, then looks up each child in turn and throws, naming the first id it cannot find.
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

import com.lorrero.dascom.module_community.R;

public final class ItemGridDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root cast to RelativeLayout, so itemView and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final LinearLayout llAlready;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldNum2;

  private ItemGridDateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemView,
      @NonNull LinearLayout llAlready, @NonNull LinearLayout llReward, @NonNull LinearLayout llWait,
      @NonNull TextView tvDate, @NonNull TextView tvGoldNum, @NonNull TextView tvGoldNum2) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.llAlready = llAlready;
    this.llReward = llReward;
    this.llWait = llWait;
    this.tvDate = tvDate;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldNum2 = tvGoldNum2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_grid_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, ahead of any missing-view check; the cast in the constructor
      // call below repeats it on the same object.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // Each id is assigned before its search so that the failure path reports this exact view;
      // the first null ends the block and skips the remaining lookups.
      id = R.id.ll_already;
      LinearLayout llAlready = ViewBindings.findChildViewById(rootView, id);
      if (llAlready == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num2;
      TextView tvGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum2 == null) {
        break missingId;
      }

      return new ItemGridDateBinding((RelativeLayout) rootView, itemView, llAlready, llReward,
          llWait, tvDate, tvGoldNum, tvGoldNum2);
    }
    // Example: if tv_gold_num2 were absent, the five earlier lookups would pass, id would still
    // hold R.id.tv_gold_num2, and the message would end with package:id/tv_gold_num2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
