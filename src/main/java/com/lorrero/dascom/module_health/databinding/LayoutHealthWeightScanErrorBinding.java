/*
 * Binds the scan error layout: a LinearLayout root with a scan image, a no-device text and a retry
 * text. inflate creates the view tree and sends its root to bind. bind fills the three child
 * fields by id and uses the root itself as llScanErrorPage. A missing child stops bind with a
 * NullPointerException that names the missing resource.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

@SuppressWarnings("all")
public final class LayoutHealthWeightScanErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleScan;

  /**
   * Holds the root view, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout llScanErrorPage;

  @NonNull
  public final TextView tvNoFindDevice;

  @NonNull
  public final TextView tvRetry;

  private LayoutHealthWeightScanErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBleScan, @NonNull LinearLayout llScanErrorPage,
      @NonNull TextView tvNoFindDevice, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivBleScan = ivBleScan;
    this.llScanErrorPage = llScanErrorPage;
    this.tvNoFindDevice = tvNoFindDevice;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthWeightScanErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters during inflation. Attachment happens only through the
   * explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutHealthWeightScanErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_weight_scan_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthWeightScanErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_ble_scan;
      ImageView ivBleScan = ViewBindings.findChildViewById(rootView, id);
      if (ivBleScan == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other type throws ClassCastException before the
      // remaining lookups run.
      LinearLayout llScanErrorPage = (LinearLayout) rootView;

      id = R.id.tv_no_find_device;
      TextView tvNoFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFindDevice == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new LayoutHealthWeightScanErrorBinding((LinearLayout) rootView, ivBleScan,
          llScanErrorPage, tvNoFindDevice, tvRetry);
    }
    // If tv_retry were absent while the other views were present, the message would end with the
    // resource name of R.id.tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
