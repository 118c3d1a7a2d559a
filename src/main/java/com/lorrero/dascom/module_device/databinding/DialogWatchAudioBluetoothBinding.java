/*
 * Wraps the dialog_watch_audio_bluetooth layout, whose root is a RelativeLayout, as a holder for
 * that root, one LinearLayout and four text views. The inflate overloads produce the view tree and
 * pass it to bind, which resolves the children by id in order and constructs the holder only when
 * all five exist. A missing child stops the lookups and throws with that id's resource name.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.module_device.R;

public final class DialogWatchAudioBluetoothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvCancelAudio;

  @NonNull
  public final TextView tvConnectedAudio;

  @NonNull
  public final TextView tvDescriptionBlueContent;

  @NonNull
  public final TextView tvDialogBlueTitle;

  private DialogWatchAudioBluetoothBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvCancelAudio,
      @NonNull TextView tvConnectedAudio, @NonNull TextView tvDescriptionBlueContent,
      @NonNull TextView tvDialogBlueTitle) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvCancelAudio = tvCancelAudio;
    this.tvConnectedAudio = tvConnectedAudio;
    this.tvDescriptionBlueContent = tvDescriptionBlueContent;
    this.tvDialogBlueTitle = tvDialogBlueTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAudioBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAudioBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects,
    // while parent still shapes its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_audio_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAudioBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.ll_button;
      // Lookups search the tree under rootView, so a child nested inside ll_button is found as
      // readily as a direct child.
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel_audio;
      TextView tvCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAudio == null) {
        break missingId;
      }

      id = R.id.tv_connected_audio;
      TextView tvConnectedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedAudio == null) {
        break missingId;
      }

      id = R.id.tv_description_blue_content;
      TextView tvDescriptionBlueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBlueContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_blue_title;
      TextView tvDialogBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBlueTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException here.
      return new DialogWatchAudioBluetoothBinding((RelativeLayout) rootView, llButton, tvCancelAudio,
          tvConnectedAudio, tvDescriptionBlueContent, tvDialogBlueTitle);
    }
    // For example, a tree lacking only tv_dialog_blue_title passes four checks and reaches here
    // with id equal to R.id.tv_dialog_blue_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
