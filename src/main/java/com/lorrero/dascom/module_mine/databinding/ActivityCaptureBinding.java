/*
 * Binds the views of R.layout.activity_capture to typed fields, so callers reach them without
 * repeated id lookups. A caller uses an inflate overload, which inflates the layout and passes the
 * root on, or calls bind directly on a root already inflated from that layout. bind finds the
 * seven child views by id and calls the private constructor only after every lookup has returned a
 * view. If a view is missing, bind throws an exception that names the first missing id. An
 * instance holds only these view references.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.module_mine.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * The layout's root. bind casts it to RelativeLayout, getRoot returns it, and inflate adds this
   * view to the parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flParen;

  @NonNull
  public final EditTextWithDel inputBarCodeEdit;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final RelativeLayout rlChanle;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final LinearLayout scanTop;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only caller. bind reaches this point only after all seven lookups have
   * found a view.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flParen,
      @NonNull EditTextWithDel inputBarCodeEdit, @NonNull ImageView ivSelectPhoto,
      @NonNull RelativeLayout rlChanle, @NonNull ImageView scanArea, @NonNull LinearLayout scanTop,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.flParen = flParen;
    this.inputBarCodeEdit = inputBarCodeEdit;
    this.ivSelectPhoto = ivSelectPhoto;
    this.rlChanle = rlChanle;
    this.scanArea = scanArea;
    this.scanTop = scanTop;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a parent and
    // stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. Attaching is left
    // to the addView below. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. A null result breaks out of this block, and id still
    // holds the id that was not found. The lookups run in the order shown, so only the first
    // absent view is reported. For example, if fl_paren is found but input_bar_code_edit is not,
    // id equals R.id.input_bar_code_edit at the throw.
    missingId: {
      id = R.id.fl_paren;
      FrameLayout flParen = ViewBindings.findChildViewById(rootView, id);
      if (flParen == null) {
        break missingId;
      }

      id = R.id.input_bar_code_edit;
      EditTextWithDel inputBarCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputBarCodeEdit == null) {
        break missingId;
      }

      id = R.id.iv_select_photo;
      ImageView ivSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      id = R.id.rl_chanle;
      RelativeLayout rlChanle = ViewBindings.findChildViewById(rootView, id);
      if (rlChanle == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scanTop;
      LinearLayout scanTop = ViewBindings.findChildViewById(rootView, id);
      if (scanTop == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of any other type throws
      // ClassCastException here.
      return new ActivityCaptureBinding((RelativeLayout) rootView, flParen, inputBarCodeEdit,
          ivSelectPhoto, rlChanle, scanArea, scanTop, tvStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
