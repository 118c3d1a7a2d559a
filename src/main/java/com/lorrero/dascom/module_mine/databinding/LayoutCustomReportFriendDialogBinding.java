/*
 * Binds the report-friend dialog layout: an edit text for the report, a count text view and cancel
 * and confirm text views under a LinearLayout root. The inflate overloads pass the inflated root
 * to bind, which looks up the four children in order and throws at the first missing one. Callers
 * read and write the dialog's views through the public fields of the returned holder.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class LayoutCustomReportFriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  private LayoutCustomReportFriendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReport, @NonNull TextView tvCancel, @NonNull TextView tvNum,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etReport = etReport;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomReportFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomReportFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind the dialog's own root rather than the parent;
    // attaching is done separately, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_report_friend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomReportFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on any break it names the child that was not found;
    // et_report is checked first and tv_ok last.
    missingId: {
      id = R.id.et_report;
      EditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // Three of the four children are TextViews, so the order of checks alone decides which one
      // is named when several are missing.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the three TextView arguments share a type, so their
      // order must match the constructor or fields would point at the wrong views.
      return new LayoutCustomReportFriendDialogBinding((LinearLayout) rootView, etReport, tvCancel,
          tvNum, tvOk);
    }
    // Turns the failing int id into its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
