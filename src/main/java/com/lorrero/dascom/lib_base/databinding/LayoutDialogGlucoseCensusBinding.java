/*
 * Gives typed access to the views of layout_dialog_glucose_census: a LinearLayout root with a
 * LinearLayout, three TextViews and one WheelView below it. The inflate overloads inflate the
 * layout and then delegate to bind. bind checks five child ids in a fixed order and either returns
 * a binding whose fields are all non-null or throws, naming the first id it did not find. The root
 * itself has no public field and is reached only through getRoot.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public final class LayoutDialogGlucoseCensusBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Only bind constructs instances, after all five lookups have succeeded.
   */
  private LayoutDialogGlucoseCensusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectLayout, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvTitle, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.llSelectLayout = llSelectLayout;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGlucoseCensusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGlucoseCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching is left to the step below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_dialog_glucose_census, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGlucoseCensusBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it identifies the failing view once control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.ll_select_layout;
      LinearLayout llSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelView_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all lookups; a root of another type
      // with every child present throws ClassCastException.
      return new LayoutDialogGlucoseCensusBinding((LinearLayout) rootView, llSelectLayout, tvCancel,
          tvCommit, tvTitle, wheelViewYear);
    }
    // The thrown message carries the resource name of the id, for example one ending in
    // id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
