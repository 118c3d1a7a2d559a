/*
 * Wraps the fragment_sport layout, including a SportView, in an object with typed fields for its
 * RelativeLayout root and its children. The inflate overloads build the tree and pass its root to
 * bind. bind resolves five children by id and treats the root itself as sportRl. It either returns
 * a complete binding or throws an exception naming the first id it could not find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.SportView;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceShow;

  @NonNull
  public final ImageView ivSyncUpload;

  @NonNull
  public final RelativeLayout rlDeviceShow;

  @NonNull
  public final RelativeLayout rlSyncData;

  @NonNull
  public final RelativeLayout sportRl;

  @NonNull
  public final SportView sportView;

  private FragmentSportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceShow, @NonNull ImageView ivSyncUpload,
      @NonNull RelativeLayout rlDeviceShow, @NonNull RelativeLayout rlSyncData,
      @NonNull RelativeLayout sportRl, @NonNull SportView sportView) {
    this.rootView = rootView;
    this.ivDeviceShow = ivDeviceShow;
    this.ivSyncUpload = ivSyncUpload;
    this.rlDeviceShow = rlDeviceShow;
    this.rlSyncData = rlSyncData;
    this.sportRl = sportRl;
    this.sportView = sportView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, then adds the root manually only when asked; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // After any break this holds the id whose lookup returned null, which is the id reported
    // below.
    int id;
    // Lookups stop at the first missing view, so in the order iv_device_show, iv_sync_upload,
    // rl_device_show, rl_sync_data, sport_view only the earliest absent one is reported.
    missingId: {
      id = R.id.iv_device_show;
      ImageView ivDeviceShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceShow == null) {
        break missingId;
      }

      id = R.id.iv_sync_upload;
      ImageView ivSyncUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncUpload == null) {
        break missingId;
      }

      id = R.id.rl_device_show;
      RelativeLayout rlDeviceShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceShow == null) {
        break missingId;
      }

      id = R.id.rl_sync_data;
      RelativeLayout rlSyncData = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncData == null) {
        break missingId;
      }

      // sportRl is the root itself rather than a looked-up child, so it never fails, and the id
      // variable is left unchanged for it.
      RelativeLayout sportRl = (RelativeLayout) rootView;

      id = R.id.sport_view;
      SportView sportView = ViewBindings.findChildViewById(rootView, id);
      if (sportView == null) {
        break missingId;
      }

      // sportRl and the cast root are the same object, so both fields point to one RelativeLayout.
      return new FragmentSportBinding((RelativeLayout) rootView, ivDeviceShow, ivSyncUpload,
          rlDeviceShow, rlSyncData, sportRl, sportView);
    }
    // Resolves the failing id to its resource name so the exception identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
