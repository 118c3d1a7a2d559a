/*
 * Binds the location-permission dialog layout, a RelativeLayout root with eight required children:
 * a CheckBox, two plain Views, a LinearLayout and four TextViews. Both inflate overloads produce
 * the view and delegate to bind, which can also wrap a view inflated elsewhere. bind resolves the
 * children one at a time in a fixed order and builds the binding only when all eight are present.
 * The first missing child aborts it with a NullPointerException naming that id, so callers never
 * see a binding with a null field.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

/**
 * This class holds the layout information for the root view.
 */
public final class LayoutLocationPermissionDialogBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the layout's root, not the parent it may have been attached
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbNoMore;

  @NonNull
  public final View insiderLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvStart;

  /**
   * Private; only bind calls it, after all eight lookups have returned views.
   */
  private LayoutLocationPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbNoMore, @NonNull View insiderLine, @NonNull View line,
      @NonNull LinearLayout llBtn, @NonNull TextView tvDisclaimer, @NonNull TextView tvEnd,
      @NonNull TextView tvResultHint, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cbNoMore = cbNoMore;
    this.insiderLine = insiderLine;
    this.line = line;
    this.llBtn = llBtn;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEnd = tvEnd;
    this.tvResultHint = tvResultHint;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), leaving the root detached and without container layout
   * parameters.
   */
  @NonNull
  public static LayoutLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; a non-null parent
    // still sets its layout parameters.
    View root = inflater.inflate(R.layout.layout_location_permission_dialog, parent, false);
    // With attachToParent true, a null parent makes addView throw, so pass a parent whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cb_no_more, insider_line, line, ll_btn, tv_disclaimer, tv_end, tv_result_hint, tv_start
   * in that order. If cb_no_more is missing, the other seven are never looked up. If only
   * tv_disclaimer and tv_start are missing, the message names tv_disclaimer.
   */
  @NonNull
  public static LayoutLocationPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_no_more;
      CheckBox cbNoMore = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMore == null) {
        break missingId;
      }

      id = R.id.insider_line;
      View insiderLine = ViewBindings.findChildViewById(rootView, id);
      if (insiderLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout, even when every child
      // was found.
      return new LayoutLocationPermissionDialogBinding((RelativeLayout) rootView, cbNoMore,
          insiderLine, line, llBtn, tvDisclaimer, tvEnd, tvResultHint, tvStart);
    }
    // getResourceName returns package:id/entry, giving for example "Missing required view with ID:
    // <package>:id/cb_no_more", and itself throws for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
