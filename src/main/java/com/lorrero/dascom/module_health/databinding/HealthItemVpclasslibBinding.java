/*
 * Binds the health_item_vpclasslib layout, a RelativeLayout root holding a RoundAngleImageView and
 * two TextViews, and keeps each one in a final field. inflate builds the view tree and hands it to
 * bind, while bind alone works on a tree built elsewhere. bind resolves the three children in a
 * fixed order and creates the object only when every one is found. Otherwise it throws with the
 * name of the child that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class HealthItemVpclasslibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivVpItem;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  private HealthItemVpclasslibBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivVpItem, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2) {
    this.rootView = rootView;
    this.ivVpItem = ivVpItem;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemVpclasslibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemVpclasslibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view twice. When the caller asks to attach, addView does it here, so a null parent with true
    // fails at that call.
    View root = inflater.inflate(R.layout.health_item_vpclasslib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemVpclasslibBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups go image first, then tv_desc_1, then tv_desc_2. If several are absent, only
      // the first one in this order is named in the exception.
      id = R.id.iv_vp_item;
      RoundAngleImageView ivVpItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVpItem == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      return new HealthItemVpclasslibBinding((RelativeLayout) rootView, ivVpItem, tvDesc1,
          tvDesc2);
    }
    // getResourceName turns the int id into its full resource name. If only the last lookup
    // failed, for example, the message names a resource ending in id/tv_desc_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
