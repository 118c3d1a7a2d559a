/*
 * Gives typed access to the three text views of the connection help screen. inflate builds the
 * layout and hands its root to bind, which looks up tv_check_item, tv_know and tv_open_way in that
 * order. It creates the holder only when all three exist, otherwise throwing a
 * NullPointerException that names the first absent id.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityDConnectHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvOpenWay;

  private ActivityDConnectHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckItem, @NonNull TextView tvKnow, @NonNull TextView tvOpenWay) {
    this.rootView = rootView;
    this.tvCheckItem = tvCheckItem;
    this.tvKnow = tvKnow;
    this.tvOpenWay = tvOpenWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDConnectHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDConnectHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root comes back; adding it to parent
    // happens next only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_d_connect_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDConnectHelpBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id names the missing view.
    int id;
    missingId: {
      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_way;
      TextView tvOpenWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWay == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeeded and requires the root to be a
      // LinearLayout.
      return new ActivityDConnectHelpBinding((LinearLayout) rootView, tvCheckItem, tvKnow,
          tvOpenWay);
    }
    // With only tv_know missing, the first lookup passes, id is left at R.id.tv_know, and the
    // message ends with id/tv_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
