/*
 * Binds the item_limit_flower layout, a RelativeLayout root holding a button, an image view and a
 * time text view, to final fields, with the root doubling as rlCollectionItem. Both inflate
 * methods end in bind. bind finds btn_select, iv_flower and tv_limit_time in that order and throws
 * a NullPointerException naming the first absent one.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemLimitFlowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind sets no listener on this button; any click handling is attached by the caller.
   */
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView ivFlower;

  /**
   * Same object as the root, obtained by casting rather than searching.
   */
  @NonNull
  public final RelativeLayout rlCollectionItem;

  @NonNull
  public final TextView tvLimitTime;

  private ItemLimitFlowerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull ImageView ivFlower, @NonNull RelativeLayout rlCollectionItem,
      @NonNull TextView tvLimitTime) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivFlower = ivFlower;
    this.rlCollectionItem = rlCollectionItem;
    this.tvLimitTime = tvLimitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemLimitFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_limit_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitFlowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, when btn_select is found but iv_flower is not, id is iv_flower at the break and
    // tv_limit_time is never searched.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      RelativeLayout rlCollectionItem = (RelativeLayout) rootView;

      id = R.id.tv_limit_time;
      TextView tvLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTime == null) {
        break missingId;
      }

      return new ItemLimitFlowerBinding((RelativeLayout) rootView, btnSelect, ivFlower,
          rlCollectionItem, tvLimitTime);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
