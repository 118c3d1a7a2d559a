/*
 * Holds typed references to the views of the activity_camp layout: a date header, a horizontal
 * date list, a pull-to-refresh list and a text view. inflate builds the layout and passes its root
 * to bind. bind looks up each required child by id and fails on the first one it cannot find. The
 * root must be a LinearLayout.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_train.R;

public final class ActivityCampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final PullToRefreshListView ptrListView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final TextView tvGray;

  private ActivityCampBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout llDate,
      @NonNull PullToRefreshListView ptrListView, @NonNull RecyclerView rvDate,
      @NonNull TextView tvGray) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.ptrListView = ptrListView;
    this.rvDate = rvDate;
    this.tvGray = tvGray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent is used only to supply
    // layout params. The view is then added by hand when requested.
    View root = inflater.inflate(R.layout.activity_camp, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in a fixed order: ll_date, ptr_listView, rv_date, tv_gray. A null result
    // breaks out of the labelled block, and the id of that missing view is left in id for the
    // error message.
    missingId: {
      id = R.id.ll_date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ptr_listView;
      PullToRefreshListView ptrListView = ViewBindings.findChildViewById(rootView, id);
      if (ptrListView == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      TextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCampBinding((LinearLayout) rootView, llDate, ptrListView, rvDate, tvGray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
