/*
 * Exposes an EditText, a LinearLayout and three TextViews found under the RelativeLayout root of
 * R.layout.layout_common_dialog. Instances come only from bind, reached directly or through either
 * inflate overload. Every field is therefore non-null for the binding's whole life and refers to a
 * view inside getRoot's tree.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.et_inputInfo. Because it is typed EditText, a view of another class under that
   * id makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText etInputInfo;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all five null checks, can create an instance.
   */
  private LayoutCommonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputInfo, @NonNull LinearLayout linearLayout1,
      @NonNull TextView tvCancle, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputInfo = etInputInfo;
    this.linearLayout1 = linearLayout1;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
    // When attachToParent is true the root is added as the parent's last child, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_inputInfo;
      // Each lookup searches from rootView again, so the order here affects only which missing id
      // is reported first, not whether a view is found.
      EditText etInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInputInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonDialogBinding((RelativeLayout) rootView, etInputInfo, linearLayout1,
          tvCancle, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
