/*
 * Wraps an inflated city info dialog tree whose root is a RelativeLayout, and holds typed
 * references to its image and message children. The inflate methods build the tree from
 * layout_city_info_dialog and hand it to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up each required child by id and creates the instance only when both are
 * found; otherwise it throws with the resource name of the missing child.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCityInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView simplehudImage;

  @NonNull
  public final TextView simplehudMessage;

  private LayoutCityInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView simplehudImage, @NonNull TextView simplehudMessage) {
    this.rootView = rootView;
    this.simplehudImage = simplehudImage;
    this.simplehudMessage = simplehudMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while the call
    // still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_city_info_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityInfoDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the child that was not found.
    int id;
    missingId: {
      id = R.id.simplehud_image;
      ImageView simplehudImage = ViewBindings.findChildViewById(rootView, id);
      if (simplehudImage == null) {
        break missingId;
      }

      id = R.id.simplehud_message;
      TextView simplehudMessage = ViewBindings.findChildViewById(rootView, id);
      if (simplehudMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new LayoutCityInfoDialogBinding((RelativeLayout) rootView, simplehudImage,
          simplehudMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
