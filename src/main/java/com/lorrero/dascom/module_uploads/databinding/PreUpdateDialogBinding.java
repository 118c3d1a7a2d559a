/*
 * Binds the pre_update_dialog layout: cancel and update texts plus a ListView, with the root
 * itself also exposed as preRoot. bind looks up the three children by id and throws with the name
 * of the first one missing. It then builds the object. preRoot needs no lookup because it is the
 * root view.
 */
package com.lorrero.dascom.module_uploads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_uploads.R;

public final class PreUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvUpdate;

  @NonNull
  public final ListView preListview;

  /**
   * Refers to the same object as rootView, so both fields name one LinearLayout.
   */
  @NonNull
  public final LinearLayout preRoot;

  private PreUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvCancel,
      @NonNull TextView idTvUpdate, @NonNull ListView preListview, @NonNull LinearLayout preRoot) {
    this.rootView = rootView;
    this.idTvCancel = idTvCancel;
    this.idTvUpdate = idTvUpdate;
    this.preListview = preListview;
    this.preRoot = preRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.id_tv_cancel;
      TextView idTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_update;
      TextView idTvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (idTvUpdate == null) {
        break missingId;
      }

      id = R.id.pre_listview;
      ListView preListview = ViewBindings.findChildViewById(rootView, id);
      if (preListview == null) {
        break missingId;
      }

      // No lookup or null check: preRoot is the root itself, so a root of another type fails this
      // cast rather than an id check.
      LinearLayout preRoot = (LinearLayout) rootView;

      // rootView and preRoot are passed as the same object.
      return new PreUpdateDialogBinding((LinearLayout) rootView, idTvCancel, idTvUpdate,
          preListview, preRoot);
    }
    // Only the three child lookups can break here, so the name is always that of id_tv_cancel,
    // id_tv_update or pre_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
