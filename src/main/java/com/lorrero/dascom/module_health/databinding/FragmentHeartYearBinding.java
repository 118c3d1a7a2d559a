/*
 * Binds the fragment_heart_year layout, a RelativeLayout root holding one RecyclerView named
 * rv_month, to typed references. inflate builds the tree and hands it to bind, which constructs
 * the object only after finding the list, so rvMonth is never null on an instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentHeartYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMonth;

  private FragmentHeartYearBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMonth) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs; attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The single required view; if it is missing, the break leaves this id for the message.
      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      // The cast needs the layout's top element to stay a RelativeLayout.
      return new FragmentHeartYearBinding((RelativeLayout) rootView, rvMonth);
    }
    // The message carries the resource name of rv_month in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
