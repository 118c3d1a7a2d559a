/*
 * Inflates the popwindow_permissions_choose layout and exposes its LinearLayout root plus two
 * TextViews found by id, tv_friends and tv_open. Inflation goes through bind, which requires both
 * views before the private constructor runs, so the public fields are never null.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class PopwindowPermissionsChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvOpen;

  private PopwindowPermissionsChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFriends, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvFriends = tvFriends;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPermissionsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPermissionsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_permissions_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPermissionsChooseBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        // If tv_friends is absent, the break leaves id on R.id.tv_friends and tv_open is never
        // looked up.
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new PopwindowPermissionsChooseBinding((LinearLayout) rootView, tvFriends, tvOpen);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so when only tv_open
    // is absent the message ends in id/tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
