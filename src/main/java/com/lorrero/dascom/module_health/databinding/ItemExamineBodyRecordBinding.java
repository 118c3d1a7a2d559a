/*
 * Binds the item_examine_body_record layout to public final fields; its RelativeLayout root has
 * seven required children, including a SwipeListLayout and a delete TextView. inflate creates the
 * tree and passes it to bind. bind checks the children one by one in a fixed order and builds the
 * instance only when none is missing. The first id whose lookup returns null stops the checks and
 * is named in a NullPointerException, so later children are not looked up at all.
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

import com.lorrero.dascom.lib_base.widget.SwipeListLayout;
import com.lorrero.dascom.module_health.R;

public final class ItemExamineBodyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddRecordTime;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SwipeListLayout sllMain;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRecordValue;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: bind is the only caller, and it passes only views already checked for null.
   */
  private ItemExamineBodyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddRecordTime, @NonNull RelativeLayout rlHeader,
      @NonNull SwipeListLayout sllMain, @NonNull TextView tvDelete,
      @NonNull TextView tvRecordType, @NonNull TextView tvRecordValue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAddRecordTime = ivAddRecordTime;
    this.rlHeader = rlHeader;
    this.sllMain = sllMain;
    this.tvDelete = tvDelete;
    this.tvRecordType = tvRecordType;
    this.tvRecordValue = tvRecordValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params here; with attachToRoot false the inflater returns
    // the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_examine_body_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineBodyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_add_record_time;
      // For example, a layout lacking both iv_add_record_time and tv_time reports only
      // iv_add_record_time, because this check comes first.
      ImageView ivAddRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecordTime == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sll_main;
      // The found view is assigned through the generic return type of findChildViewById. A view of
      // another class under sll_main would therefore fail with a ClassCastException, not the
      // missing-view error.
      SwipeListLayout sllMain = ViewBindings.findChildViewById(rootView, id);
      if (sllMain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_record_value;
      TextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast means the layout's outermost element must be a RelativeLayout.
      return new ItemExamineBodyRecordBinding((RelativeLayout) rootView, ivAddRecordTime, rlHeader,
          sllMain, tvDelete, tvRecordType, tvRecordValue, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
