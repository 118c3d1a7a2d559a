/*
 * Binds the item_vpclasslib layout, a LinearLayout root holding a single ImageView, ivVpItem,
 * which bind finds by id; both inflate overloads end there.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ItemVpclasslibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVpItem;

  private ItemVpclasslibBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVpItem) {
    this.rootView = rootView;
    this.ivVpItem = ivVpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpclasslibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpclasslibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand afterwards returns the item view,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vpclasslib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpclasslibBinding bind(@NonNull View rootView) {
    // With one required child, absence is handled inline rather than through a labeled block.
    int id = R.id.iv_vp_item;
    ImageView ivVpItem = ViewBindings.findChildViewById(rootView, id);
    if (ivVpItem == null) {
      // The id is turned into its resource name so the exception says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a LinearLayout root; any other root type throws ClassCastException.
    return new ItemVpclasslibBinding((LinearLayout) rootView, ivVpItem);
  }
}
