/*
 * Binds the dialog_device_upgrade_h layout, a RelativeLayout root holding an ImageView, a title
 * RelativeLayout and five TextViews, one of them held as btnUpdateNow. Either inflate overload
 * produces the root and passes it to bind. bind resolves the seven children by id in field order
 * and stops at the first missing one. No state is kept besides the final view references.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class DialogDeviceUpgradeHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvTitle;

  private DialogDeviceUpgradeHBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpdateNow, @NonNull ImageView ivCancel,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvContent,
      @NonNull TextView tvContentHint, @NonNull TextView tvDeviceVersion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.ivCancel = ivCancel;
    this.rlTitleLayout = rlTitleLayout;
    this.tvContent = tvContent;
    this.tvContentHint = tvContentHint;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceUpgradeHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root element's layout_ attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceUpgradeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root as the layout's own root view for bind.
    // When attachToParent is true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_device_upgrade_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceUpgradeHBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If, say, iv_cancel is missing, the break leaves id as R.id.iv_cancel and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.btn_update_now;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_hint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new DialogDeviceUpgradeHBinding((RelativeLayout) rootView, btnUpdateNow, ivCancel,
          rlTitleLayout, tvContent, tvContentHint, tvDeviceVersion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example one ending in
    // id/tv_title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
