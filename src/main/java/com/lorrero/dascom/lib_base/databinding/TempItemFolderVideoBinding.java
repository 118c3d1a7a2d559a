/*
 * Gives typed access to the temp_item_folder_video layout, whose RelativeLayout root holds two
 * ImageViews, a LinearLayout and two TextViews. It looks them up under the same ids and types as
 * TempItemFolderListBinding. Both inflate overloads end in bind, which checks the five children in
 * order. bind returns a binding only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

public final class TempItemFolderVideoBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDdrChecked;

  @NonNull
  public final ImageView imageDdrIcon;

  @NonNull
  public final LinearLayout layoutImageIcon;

  @NonNull
  public final TextView textDdrFileConut;

  @NonNull
  public final TextView textDdrName;

  private TempItemFolderVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDdrChecked, @NonNull ImageView imageDdrIcon,
      @NonNull LinearLayout layoutImageIcon, @NonNull TextView textDdrFileConut,
      @NonNull TextView textDdrName) {
    this.rootView = rootView;
    this.imageDdrChecked = imageDdrChecked;
    this.imageDdrIcon = imageDdrIcon;
    this.layoutImageIcon = layoutImageIcon;
    this.textDdrFileConut = textDdrFileConut;
    this.textDdrName = textDdrName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; with attachToParent true, addView runs on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.temp_item_folder_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemFolderVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that the exception names the first child not found; with
    // text_ddr_name alone missing, the message names R.id.text_ddr_name after the four earlier
    // checks pass.
    missingId: {
      id = R.id.image_ddr_checked;
      ImageView imageDdrChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageDdrChecked == null) {
        break missingId;
      }

      id = R.id.image_ddr_icon;
      ImageView imageDdrIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDdrIcon == null) {
        break missingId;
      }

      id = R.id.layout_image_icon;
      LinearLayout layoutImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageIcon == null) {
        break missingId;
      }

      id = R.id.text_ddr_file_conut;
      TextView textDdrFileConut = ViewBindings.findChildViewById(rootView, id);
      if (textDdrFileConut == null) {
        break missingId;
      }

      id = R.id.text_ddr_name;
      TextView textDdrName = ViewBindings.findChildViewById(rootView, id);
      if (textDdrName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root has
      // another type.
      return new TempItemFolderVideoBinding((RelativeLayout) rootView, imageDdrChecked, imageDdrIcon,
          layoutImageIcon, textDdrFileConut, textDdrName);
    }
    // Only reachable through a break, where id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
