/*
 * Binds the fragment_select_start_time layout, rooted in a LinearLayout, to a RecyclerView and two
 * TextViews. Both inflate overloads finish in bind, which checks rv_list, tv_comfirm and
 * tv_sigup_time in order and throws NullPointerException naming the first missing id. Otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class FragmentSelectStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvSigupTime;

  /**
   * Only assigns the fields; non-null values are guaranteed by the checks in bind.
   */
  private FragmentSelectStartTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvComfirm, @NonNull TextView tvSigupTime) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvComfirm = tvComfirm;
    this.tvSigupTime = tvSigupTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_select_start_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStartTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups cover descendants of rootView only; the first failure breaks to the error path
      // with id still set to the id that was not found.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_sigup_time;
      TextView tvSigupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSigupTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new FragmentSelectStartTimeBinding((LinearLayout) rootView, rvList, tvComfirm,
          tvSigupTime);
    }
    // Converts the failing id into its resource name, so the exception names exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
