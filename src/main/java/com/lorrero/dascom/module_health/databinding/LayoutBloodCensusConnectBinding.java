/*
 * Gives typed, ready-made references to the views of the layout_blood_census_connect layout, so
 * callers never look them up by ID themselves. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child, fails at the first one that is absent, and only then
 * calls the private constructor. Every field is final and set once, and llConnected is the same
 * object as the root LinearLayout.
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

public final class LayoutBloodCensusConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleState;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llConnected;

  @NonNull
  public final TextView tvAgainScan;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownloadData1;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHistoryCard;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvTextHint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBloodCensusConnectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBleState, @NonNull ImageView ivIcon, @NonNull LinearLayout llConnected,
      @NonNull TextView tvAgainScan, @NonNull TextView tvConfirm, @NonNull TextView tvDownloadData1,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvHistoryCard, @NonNull TextView tvScanCode,
      @NonNull TextView tvTextHint) {
    this.rootView = rootView;
    this.ivBleState = ivBleState;
    this.ivIcon = ivIcon;
    this.llConnected = llConnected;
    this.tvAgainScan = tvAgainScan;
    this.tvConfirm = tvConfirm;
    this.tvDownloadData1 = tvDownloadData1;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHistoryCard = tvHistoryCard;
    this.tvScanCode = tvScanCode;
    this.tvTextHint = tvTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static LayoutBloodCensusConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodCensusConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always left to the addView call below.
    View root = inflater.inflate(R.layout.layout_blood_census_connect, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order; the first one not found ends the search and
   * decides which ID the error names.
   */
  @NonNull
  public static LayoutBloodCensusConnectBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Any break leaves this labeled block past the return and lands on the error path, with no
    // flag variable needed.
    missingId: {
      id = R.id.iv_ble_state;
      ImageView ivBleState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, because findChildViewById searches
      // only below the view it is given. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout llConnected = (LinearLayout) rootView;

      id = R.id.tv_again_scan;
      TextView tvAgainScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_download_data_1;
      TextView tvDownloadData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_history_card;
      TextView tvHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCard == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tv_text_hint;
      TextView tvTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHint == null) {
        break missingId;
      }

      return new LayoutBloodCensusConnectBinding((LinearLayout) rootView, ivBleState, ivIcon,
          llConnected, tvAgainScan, tvConfirm, tvDownloadData1, tvHint1, tvHint2, tvHint3,
          tvHistoryCard, tvScanCode, tvTextHint);
    }
    // Turns the numeric ID into a name of the form package:id/entry. For example, if iv_ble_state
    // is found but iv_icon is not, id still holds R.id.iv_icon and the message ends in
    // :id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
