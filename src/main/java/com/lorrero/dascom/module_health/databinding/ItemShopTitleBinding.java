/*
 * Inflates or wraps the item_shop_title layout and exposes its RelativeLayout root plus two
 * TextViews. bind looks up tv_1 and then tv_invalid, and fails on the first one that is absent. It
 * also exposes the root a second time as rlInvalid, so that field and getRoot() refer to the same
 * view.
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

public final class ItemShopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlInvalid;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInvalid;

  private ItemShopTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlInvalid,
      @NonNull TextView tv1, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.rlInvalid = rlInvalid;
    this.tv1 = tv1;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached even when attachToParent is true, and addView attaches afterwards.
    // In that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // rlInvalid is the root itself rather than a lookup result, so it cannot be missing and
      // needs no id. The cast fails with ClassCastException for any other root type.
      RelativeLayout rlInvalid = (RelativeLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      return new ItemShopTitleBinding((RelativeLayout) rootView, rlInvalid, tv1, tvInvalid);
    }
    // id holds the lookup that broke out of the block: if tv_1 is found but tv_invalid is not, the
    // message names tv_invalid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
