/*
 * Wraps the fragment_growth_process layout, whose LinearLayout root holds one RecyclerView. The
 * inflate overloads build the tree and pass it to bind, which checks for that single child. It
 * returns a holder whose getRoot and rvGrowthProcess give direct access to both views.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class FragmentGrowthProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGrowthProcess;

  private FragmentGrowthProcessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGrowthProcess) {
    this.rootView = rootView;
    this.rvGrowthProcess = rvGrowthProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrowthProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed on, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_growth_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrowthProcessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_growth_process;
      RecyclerView rvGrowthProcess = ViewBindings.findChildViewById(rootView, id);
      // With only one required child, this is the sole failure path, and the error always names
      // rv_growth_process.
      if (rvGrowthProcess == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when the list is
      // found.
      return new FragmentGrowthProcessBinding((LinearLayout) rootView, rvGrowthProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
