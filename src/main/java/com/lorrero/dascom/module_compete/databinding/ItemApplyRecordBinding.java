/*
 * Holds typed references to the views of the item_apply_record layout: a LinearLayout root with
 * four TextView children. Both inflate overloads lead into bind, and only bind calls the private
 * constructor. As a result, an instance exists only after every lookup has succeeded; otherwise
 * bind throws, naming the first view it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemApplyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, because the
   * child lookup does not match the root view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView reviewStatus;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a TextView, so the view with id view_divider must be a TextView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView viewDivider;

  private ItemApplyRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView reviewStatus, @NonNull TextView tvCompanyName, @NonNull TextView tvTime,
      @NonNull TextView viewDivider) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.reviewStatus = reviewStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build
    // LayoutParams from the root's layout_ attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_apply_record, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyRecordBinding bind(@NonNull View rootView) {
    LinearLayout itemView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.review_status;
      TextView reviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      TextView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemApplyRecordBinding((LinearLayout) rootView, itemView, reviewStatus,
          tvCompanyName, tvTime, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
