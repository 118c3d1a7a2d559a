/*
 * Binds the views of the common_hint_layout_dialog layout. inflate builds the layout, bind finds
 * linearLayout1 and four TextViews by id, and the private constructor receives them only once all
 * of them are found. A missing id stops bind at that point with a NullPointerException naming the
 * view. The RelativeLayout root is exposed only through getRoot.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class CommonHintLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its only caller, so every field it sets has already been checked for
   * null.
   */
  private CommonHintLayoutDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView tvCancle, @NonNull TextView tvOk,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHintLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching is a separate addView
   * step, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CommonHintLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_hint_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHintLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go linearLayout1, tv_cancle, tv_ok, tv_second, tv_title. If tv_ok and tv_title are
    // both absent, the message names tv_ok, since the block breaks on the first failure.
    missingId: {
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

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. It must be a RelativeLayout, or this line throws
      // ClassCastException.
      return new CommonHintLayoutDialogBinding((RelativeLayout) rootView, linearLayout1, tvCancle,
          tvOk, tvSecond, tvTitle);
    }
    // Reached only when a lookup failed. The id saved just before that lookup is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
