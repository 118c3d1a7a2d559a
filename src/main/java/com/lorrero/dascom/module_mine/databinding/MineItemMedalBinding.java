/*
 * Inflates or wraps the mine_item_medal layout and keeps a typed reference to its icon image next
 * to the RelativeLayout root. bind is the single place where both inflate paths build the holder.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class MineItemMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  private MineItemMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to supply layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_medal, parent, false);
    // Reached only when attachToParent is true, where a null parent would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMedalBinding bind(@NonNull View rootView) {
    int id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    // A missing iv_icon is reported by its resource name, not by its raw number.
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a RelativeLayout; any other root type throws
    // ClassCastException.
    return new MineItemMedalBinding((RelativeLayout) rootView, ivIcon);
  }
}
