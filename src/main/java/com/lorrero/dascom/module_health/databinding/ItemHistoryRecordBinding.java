/*
 * Gives typed access to the views of the item_history_record layout. Both inflate overloads build
 * the view tree and pass its root to bind; callers that already hold an inflated root can call
 * bind directly. bind looks up each required child in a fixed order and returns a binding only
 * when all of them are found. On the first missing child it throws, naming that child's resource
 * id. Each field is set once in the private constructor and never changes, so a binding keeps
 * pointing at the views it was built from.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Instances come only from bind, because the constructor is private. That guarantees every public
 * field refers to a view found in the same tree as the root.
 */
public final class ItemHistoryRecordBinding implements ViewBinding {

  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectHistory;

  @NonNull
  public final ImageView ivAddRecordTime;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View recordLine;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlRecordData;

  /**
   * This is the same object that getRoot returns. bind gets it by casting the root rather than by
   * a child lookup, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout sllMain;

  @NonNull
  public final TextView tvRecordValue;

  @NonNull
  public final TextView tvRecordWeight;

  @NonNull
  public final TextView tvShowDialog;

  @NonNull
  public final TextView tvSources;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references as given, with no checks. Validation is done by bind, which is the only
   * caller.
   */
  private ItemHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectHistory, @NonNull ImageView ivAddRecordTime,
      @NonNull ImageView ivLeft, @NonNull View recordLine, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlRecordData, @NonNull RelativeLayout sllMain,
      @NonNull TextView tvRecordValue, @NonNull TextView tvRecordWeight,
      @NonNull TextView tvShowDialog, @NonNull TextView tvSources, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelectHistory = cbSelectHistory;
    this.ivAddRecordTime = ivAddRecordTime;
    this.ivLeft = ivLeft;
    this.recordLine = recordLine;
    this.rlHeader = rlHeader;
    this.rlRecordData = rlRecordData;
    this.sllMain = sllMain;
    this.tvRecordValue = tvRecordValue;
    this.tvRecordWeight = tvRecordWeight;
    this.tvShowDialog = tvShowDialog;
    this.tvSources = tvSources;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params generated from a parent. Use the
   * three-argument overload when the item will sit inside a specific container.
   */
  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater still builds the root's
    // layout params from it. Attaching is then a separate, optional step. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws while the root may already be
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break inside this block skips the return at the end of the block and falls through to
    // the exception below. id then still holds the lookup that failed.
    missingId: {
      id = R.id.cb_select_history;
      // ViewBindings.findChildViewById returns null when no descendant has the id. Each result is
      // null-checked before the next lookup, so only the first missing view is reported.
      CheckBox cbSelectHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectHistory == null) {
        break missingId;
      }

      id = R.id.iv_add_record_time;
      ImageView ivAddRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecordTime == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.record_line;
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_record_data;
      RelativeLayout rlRecordData = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordData == null) {
        break missingId;
      }

      // The root has no lookup of its own because it is the root. If it is not a RelativeLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout sllMain = (RelativeLayout) rootView;

      id = R.id.tv_record_value;
      TextView tvRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_record_weight;
      TextView tvRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeight == null) {
        break missingId;
      }

      id = R.id.tv_show_dialog;
      TextView tvShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDialog == null) {
        break missingId;
      }

      id = R.id.tv_sources;
      TextView tvSources = ViewBindings.findChildViewById(rootView, id);
      if (tvSources == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only if all eleven lookups succeeded. rootView is passed twice, once as
      // the root and once through sllMain.
      return new ItemHistoryRecordBinding((RelativeLayout) rootView, cbSelectHistory,
          ivAddRecordTime, ivLeft, recordLine, rlHeader, rlRecordData, sllMain, tvRecordValue,
          tvRecordWeight, tvShowDialog, tvSources, tvTime);
    }
    // getResourceName returns the full package:type/entry form. For example, a layout without
    // tv_time produces the message "Missing required view with ID: <package>:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
