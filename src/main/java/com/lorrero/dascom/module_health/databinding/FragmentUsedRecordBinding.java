/*
 * Binds the fragment_used_record layout, whose root is a RelativeLayout, to typed references for a
 * pull-to-refresh list and a text view. The inflate overloads delegate to bind. bind checks both
 * views in order and either returns the binding or throws, naming the first view it could not
 * find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;

public final class FragmentUsedRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView lvUsedRecord;

  @NonNull
  public final TextView tvNothing;

  private FragmentUsedRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView lvUsedRecord, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.lvUsedRecord = lvUsedRecord;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself; attaching afterwards through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_used_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedRecordBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the text view, so if both are absent only lv_used_record
    // appears in the exception below.
    missingId: {
      id = R.id.lv_used_record;
      PullToRefreshListView lvUsedRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvUsedRecord == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      // The cast must succeed for getRoot's RelativeLayout return type to hold.
      return new FragmentUsedRecordBinding((RelativeLayout) rootView, lvUsedRecord, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
