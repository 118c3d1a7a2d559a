/*
 * Binds the item_goods_type layout, a RelativeLayout root with two text views. bind checks the two
 * children by id and throws naming the first one missing. The root itself is stored twice, as the
 * private root and as rlType.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as getRoot(); it is not looked up by id but taken from the root view that bind
   * receives.
   */
  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePlaceHolder;

  private ItemGoodsTypeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlType,
      @NonNull TextView tvName, @NonNull TextView tvNamePlaceHolder) {
    this.rootView = rootView;
    this.rlType = rlType;
    this.tvName = tvName;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // No lookup here and so no break; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlType = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id name mixes case, placeHolder, and must match the layout's id exactly, or this
      // lookup comes back null and bind throws.
      id = R.id.tv_name_placeHolder;
      TextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      return new ItemGoodsTypeBinding((RelativeLayout) rootView, rlType, tvName, tvNamePlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
