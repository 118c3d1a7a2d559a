/*
 * Binds the fragment_dial_plate_detail layout: a RelativeLayout root with a dial_plate child, a
 * DownLoadView, the rl_has_down container and three text views (tv_apply, tv_has_download,
 * tv_use). inflate creates the tree and passes its root to bind. bind finds the six children in a
 * fixed order, wraps dial_plate in HDialPlateBinding, and only then builds the instance through
 * the private constructor. The first child it cannot find ends bind with a NullPointerException
 * naming that id, so no partly filled binding is ever returned.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.DownLoadView;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_health.databinding.HDialPlateBinding;

public final class FragmentDialPlateDetailBinding implements ViewBinding {
  /**
   * Root of the layout, obtained by casting the view passed to bind; a root that is not a
   * RelativeLayout throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the dial_plate child; its inner views are reached through it.
   */
  @NonNull
  public final HDialPlateBinding dialPlate;

  /**
   * Typed as the lib_base DownLoadView; if the view with id download is of another class, bind
   * fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DownLoadView download;

  @NonNull
  public final RelativeLayout rlHasDown;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvHasDownload;

  @NonNull
  public final TextView tvUse;

  private FragmentDialPlateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HDialPlateBinding dialPlate, @NonNull DownLoadView download,
      @NonNull RelativeLayout rlHasDown, @NonNull TextView tvApply,
      @NonNull TextView tvHasDownload, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.dialPlate = dialPlate;
    this.download = download;
    this.rlHasDown = rlHasDown;
    this.tvApply = tvApply;
    this.tvHasDownload = tvHasDownload;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root rather than the parent is returned
    // and handed to bind; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dial_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialPlateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.dial_plate;
      View dialPlate = ViewBindings.findChildViewById(rootView, id);
      if (dialPlate == null) {
        break missingId;
      }
      HDialPlateBinding binding_dialPlate = HDialPlateBinding.bind(dialPlate);

      id = R.id.download;
      DownLoadView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.rl_has_down;
      RelativeLayout rlHasDown = ViewBindings.findChildViewById(rootView, id);
      if (rlHasDown == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_has_download;
      TextView tvHasDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDownload == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new FragmentDialPlateDetailBinding((RelativeLayout) rootView, binding_dialPlate,
          download, rlHasDown, tvApply, tvHasDownload, tvUse);
    }
    // id holds the first missing view; e.g. if only tv_use is absent, the five earlier lookups
    // pass and the message names tv_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
