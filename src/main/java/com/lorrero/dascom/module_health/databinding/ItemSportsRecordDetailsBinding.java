/*
 * Inflates or wraps the item_sports_record_details layout and keeps its RelativeLayout root, one
 * ImageView and three TextViews. bind resolves iv_details_data, record_title, tv_record_num and
 * tv_record_unit in order and stops at the first absent view. A returned binding therefore never
 * carries a null field.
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

public final class ItemSportsRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailsData;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvRecordUnit;

  private ItemSportsRecordDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailsData, @NonNull TextView recordTitle,
      @NonNull TextView tvRecordNum, @NonNull TextView tvRecordUnit) {
    this.rootView = rootView;
    this.ivDetailsData = ivDetailsData;
    this.recordTitle = recordTitle;
    this.tvRecordNum = tvRecordNum;
    this.tvRecordUnit = tvRecordUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards. A true attachToParent with a null
    // parent therefore fails with NullPointerException, while a false one with any parent only
    // borrows its layout params.
    View root = inflater.inflate(R.layout.item_sports_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsRecordDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id first, so the throw after the block can name the exact child that was
    // missing.
    missingId: {
      id = R.id.iv_details_data;
      ImageView ivDetailsData = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsData == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_record_unit;
      TextView tvRecordUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemSportsRecordDetailsBinding((RelativeLayout) rootView, ivDetailsData,
          recordTitle, tvRecordNum, tvRecordUnit);
    }
    // Example: if iv_details_data and record_title resolve but tv_record_num does not, the message
    // ends in "id/tv_record_num" and tv_record_unit is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
