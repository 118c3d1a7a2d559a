/*
 * Binds the fragment_heart_rate_no_data layout, a NestedScrollView root, to typed references for a
 * Banner, a RelativeLayout and three text views. inflate builds the tree and passes it to bind,
 * which checks the five ids in turn and constructs the object only when every one is found.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

public final class FragmentHeartRateNoDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Banner is the com.youth.banner class; a view of another class under this id fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final TextView tvDeviceDesc1;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so instances come only from bind and every field has passed its null check.
   */
  private FragmentHeartRateNoDataBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull RelativeLayout rlMeasure, @NonNull TextView tvDeviceDesc1,
      @NonNull TextView tvMeasure, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlMeasure = rlMeasure;
    this.tvDeviceDesc1 = tvDeviceDesc1;
    this.tvMeasure = tvMeasure;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the view handed to bind; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_rate_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateNoDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      // banner, rl_measure, tv_device_desc_1 and tv_measure are the same R.id constants the heart
      // rate binding uses; each binding searches only the tree it was given.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rl_measure;
      RelativeLayout rlMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasure == null) {
        break missingId;
      }

      id = R.id.tv_device_desc_1;
      TextView tvDeviceDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      // tv_recommend is the one id here that the heart rate binding does not look up.
      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root, or ClassCastException is thrown after all
      // lookups have passed.
      return new FragmentHeartRateNoDataBinding((NestedScrollView) rootView, banner, rlMeasure,
          tvDeviceDesc1, tvMeasure, tvRecommend);
    }
    // Example: if only tv_recommend is missing, the first four lookups pass and the message names
    // tv_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
