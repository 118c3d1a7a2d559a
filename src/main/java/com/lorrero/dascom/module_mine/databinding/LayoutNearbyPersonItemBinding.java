/*
 * Holds the views of one layout_nearby_person_item row: a distance text, a circular logo, a name
 * text and the rl_item layout, all resolved from the root by bind. Both inflate overloads create
 * the tree and delegate to bind, so the same four lookups run whether the caller inflates or
 * supplies an already inflated root. A binding object exists only when all four views are found.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

@SuppressWarnings("ALL")
public final class LayoutNearbyPersonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nearbyDistanceItem;

  @NonNull
  public final CircleImageView nearbyFriendItemLogo;

  @NonNull
  public final TextView nearbyVipFriendItemName;

  @NonNull
  public final RelativeLayout rlItem;

  private LayoutNearbyPersonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nearbyDistanceItem, @NonNull CircleImageView nearbyFriendItemLogo,
      @NonNull TextView nearbyVipFriendItemName, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.nearbyDistanceItem = nearbyDistanceItem;
    this.nearbyFriendItemLogo = nearbyFriendItemLogo;
    this.nearbyVipFriendItemName = nearbyVipFriendItemName;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearbyPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearbyPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nearby_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearbyPersonItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in declaration order and stop at the first null, and id then still
    // holds that view's ID for the exception below.
    missingId: {
      id = R.id.nearby_distance_item;
      TextView nearbyDistanceItem = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDistanceItem == null) {
        break missingId;
      }

      id = R.id.nearby_friend_item_logo;
      CircleImageView nearbyFriendItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (nearbyFriendItemLogo == null) {
        break missingId;
      }

      id = R.id.nearby_vip_friend_item_name;
      TextView nearbyVipFriendItemName = ViewBindings.findChildViewById(rootView, id);
      if (nearbyVipFriendItemName == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // rl_item is found as a descendant, so it is a separate RelativeLayout from the root even
      // though both have the same class.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutNearbyPersonItemBinding((RelativeLayout) rootView, nearbyDistanceItem,
          nearbyFriendItemLogo, nearbyVipFriendItemName, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
