/*
 * Wraps the item_popupwindows view tree: a RelativeLayout root holding three Buttons (camera,
 * cancel and photo ids) and a LinearLayout, ll_popup. inflate creates the tree and passes it to
 * bind. bind resolves the four children in order, throws with the first absent id's name, and
 * otherwise builds the holder. Only bind reaches the private constructor, so all four fields are
 * non-null on any instance.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemPopupwindowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPopupwindowsCamera;

  @NonNull
  public final Button itemPopupwindowsCancel;

  @NonNull
  public final Button itemPopupwindowsPhoto;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * The three Button parameters share a type, so their order must match the call in bind or the
   * fields would point at the wrong buttons.
   */
  private ItemPopupwindowsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemPopupwindowsCamera, @NonNull Button itemPopupwindowsCancel,
      @NonNull Button itemPopupwindowsPhoto, @NonNull LinearLayout llPopup) {
    this.rootView = rootView;
    this.itemPopupwindowsCamera = itemPopupwindowsCamera;
    this.itemPopupwindowsCancel = itemPopupwindowsCancel;
    this.itemPopupwindowsPhoto = itemPopupwindowsPhoto;
    this.llPopup = llPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params; attaching is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popupwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowsBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported in the exception below.
    int id;
    missingId: {
      id = R.id.item_popupwindows_camera;
      Button itemPopupwindowsCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupwindowsCamera == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_cancel;
      Button itemPopupwindowsCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupwindowsCancel == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup finds only a view whose id is spelled
      // item_popupwindows_Photo, with the capital P.
      id = R.id.item_popupwindows_Photo;
      Button itemPopupwindowsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupwindowsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the check happens only after
      // all four children are found.
      return new ItemPopupwindowsBinding((RelativeLayout) rootView, itemPopupwindowsCamera,
          itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup);
    }
    // If camera and cancel are both missing, id still holds the camera id, so the message names
    // only item_popupwindows_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
