/*
 * Binds the fragment_optional_setting layout, a RelativeLayout with two LinearLayout sections
 * (ll_more_options, ll_used), two GridViews (more_gridView, used_gridView) and two text views
 * (no_all_data, no_use_data). inflate builds the tree and passes its root to bind. bind checks the
 * six children in the same order as the fields and builds the instance only when all exist. The
 * first missing one stops bind with a NullPointerException carrying that id's resource name, so
 * callers never get a partly filled binding.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class FragmentOptionalSettingBinding implements ViewBinding {
  /**
   * Root of the layout, taken by casting the view handed to bind; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMoreOptions;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final GridView moreGridView;

  @NonNull
  public final TextView noAllData;

  @NonNull
  public final TextView noUseData;

  @NonNull
  public final GridView usedGridView;

  private FragmentOptionalSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMoreOptions, @NonNull LinearLayout llUsed,
      @NonNull GridView moreGridView, @NonNull TextView noAllData, @NonNull TextView noUseData,
      @NonNull GridView usedGridView) {
    this.rootView = rootView;
    this.llMoreOptions = llMoreOptions;
    this.llUsed = llUsed;
    this.moreGridView = moreGridView;
    this.noAllData = noAllData;
    this.noUseData = noUseData;
    this.usedGridView = usedGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the result, so bind always receives the
    // view whose children it searches.
    View root = inflater.inflate(R.layout.fragment_optional_setting, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ll_more_options;
      LinearLayout llMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptions == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.more_gridView;
      GridView moreGridView = ViewBindings.findChildViewById(rootView, id);
      if (moreGridView == null) {
        break missingId;
      }

      id = R.id.no_all_data;
      TextView noAllData = ViewBindings.findChildViewById(rootView, id);
      if (noAllData == null) {
        break missingId;
      }

      id = R.id.no_use_data;
      TextView noUseData = ViewBindings.findChildViewById(rootView, id);
      if (noUseData == null) {
        break missingId;
      }

      id = R.id.used_gridView;
      GridView usedGridView = ViewBindings.findChildViewById(rootView, id);
      if (usedGridView == null) {
        break missingId;
      }

      return new FragmentOptionalSettingBinding((RelativeLayout) rootView, llMoreOptions, llUsed,
          moreGridView, noAllData, noUseData, usedGridView);
    }
    // Example: if ll_more_options and ll_used exist but more_gridView does not, id is still
    // R.id.more_gridView when the block exits, and the message names it in
    // package:id/more_gridView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
