/*
 * Binds the dialog_pre_update layout: a LinearLayout root holding two TextViews and a ListView.
 * inflate creates the tree and hands its root to bind. bind checks the three child ids in order
 * and throws a NullPointerException naming the first one it does not find.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class DialogPreUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvUpdate;

  @NonNull
  public final ListView preListview;

  /**
   * This is the same object as the root view, held under a second name. It is never looked up, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout preRoot;

  private DialogPreUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvCancel,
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
  public static DialogPreUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root rather than parent. The
    // root is added below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tested in the order cancel, update, list, and the first null one ends the block
    // with id still set to it.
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

      // findChildViewById searches only beneath rootView, so the root is taken by a cast instead
      // of a lookup. A root that is not a LinearLayout fails here with a ClassCastException rather
      // than the missing-id message.
      LinearLayout preRoot = (LinearLayout) rootView;

      return new DialogPreUpdateBinding((LinearLayout) rootView, idTvCancel, idTvUpdate,
          preListview, preRoot);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
