/*
 * Binds the activity_account_cancel layout: a RelativeLayout root plus fifteen child views, among
 * them a CheckedTextView, an EditText, several RelativeLayout rows and TextViews. Callers get an
 * instance from either inflate overload, or from bind on a tree inflated elsewhere, and all three
 * paths end in bind. bind resolves the ids in a fixed order and throws on the first one that is
 * absent. The private constructor only copies the resolved views into final fields.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

/**
 * Holds no state beyond the views, so one instance is tied to one inflated tree; binding a second
 * tree gives a separate object.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ct_check view in the layout must be a CheckedTextView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckedTextView ctCheck;

  /**
   * The binding exposes the widget itself and keeps no copy of its text, which is read through
   * this field.
   */
  @NonNull
  public final EditText etPassworld;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlSureOne;

  @NonNull
  public final RelativeLayout rlSurePreview;

  @NonNull
  public final RelativeLayout rlSureTwo;

  @NonNull
  public final TextView tvCancelOne;

  @NonNull
  public final TextView tvCancelPreview;

  @NonNull
  public final TextView tvCancelTwo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSureOne;

  @NonNull
  public final TextView tvSurePreview;

  @NonNull
  public final TextView tvSureTwo;

  @NonNull
  public final TextView tvTip;

  private ActivityAccountCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctCheck, @NonNull EditText etPassworld,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout rlSureOne,
      @NonNull RelativeLayout rlSurePreview, @NonNull RelativeLayout rlSureTwo,
      @NonNull TextView tvCancelOne, @NonNull TextView tvCancelPreview,
      @NonNull TextView tvCancelTwo, @NonNull TextView tvNickname, @NonNull TextView tvStatusBar,
      @NonNull TextView tvSureOne, @NonNull TextView tvSurePreview, @NonNull TextView tvSureTwo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ctCheck = ctCheck;
    this.etPassworld = etPassworld;
    this.llTitleBar = llTitleBar;
    this.rlSureOne = rlSureOne;
    this.rlSurePreview = rlSurePreview;
    this.rlSureTwo = rlSureTwo;
    this.tvCancelOne = tvCancelOne;
    this.tvCancelPreview = tvCancelPreview;
    this.tvCancelTwo = tvCancelTwo;
    this.tvNickname = tvNickname;
    this.tvStatusBar = tvStatusBar;
    this.tvSureOne = tvSureOne;
    this.tvSurePreview = tvSurePreview;
    this.tvSureTwo = tvSureTwo;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so showing getRoot() shows the views
   * these fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here. Attaching is deferred to addView, so the
    // order is inflate, then attach, then bind.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view from any source, as long as its top element is a RelativeLayout holding all
   * fifteen ids.
   */
  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    // Lookups run in field declaration order, so when several ids are missing, only the first in
    // that order appears in the error; ct_check is checked before et_passworld, and so on.
    missingId: {
      id = R.id.ct_check;
      CheckedTextView ctCheck = ViewBindings.findChildViewById(rootView, id);
      if (ctCheck == null) {
        break missingId;
      }

      id = R.id.et_passworld;
      EditText etPassworld = ViewBindings.findChildViewById(rootView, id);
      if (etPassworld == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_sure_one;
      RelativeLayout rlSureOne = ViewBindings.findChildViewById(rootView, id);
      if (rlSureOne == null) {
        break missingId;
      }

      id = R.id.rl_sure_preview;
      RelativeLayout rlSurePreview = ViewBindings.findChildViewById(rootView, id);
      if (rlSurePreview == null) {
        break missingId;
      }

      id = R.id.rl_sure_two;
      RelativeLayout rlSureTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlSureTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_one;
      TextView tvCancelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel_preview;
      TextView tvCancelPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPreview == null) {
        break missingId;
      }

      id = R.id.tv_cancel_two;
      TextView tvCancelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTwo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // tv_status_bar is required like the others. A layout without it makes bind throw even if
      // every other view is present.
      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sure_one;
      TextView tvSureOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOne == null) {
        break missingId;
      }

      id = R.id.tv_sure_preview;
      TextView tvSurePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePreview == null) {
        break missingId;
      }

      id = R.id.tv_sure_two;
      TextView tvSureTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTwo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all fifteen views were found. A wrong
      // root type is therefore reported as ClassCastException, not as a missing id.
      return new ActivityAccountCancelBinding((RelativeLayout) rootView, ctCheck, etPassworld,
          llTitleBar, rlSureOne, rlSurePreview, rlSureTwo, tvCancelOne, tvCancelPreview, tvCancelTwo,
          tvNickname, tvStatusBar, tvSureOne, tvSurePreview, tvSureTwo, tvTip);
    }
    // id still holds the value that caused the break, since nothing assigns it after the labelled
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
