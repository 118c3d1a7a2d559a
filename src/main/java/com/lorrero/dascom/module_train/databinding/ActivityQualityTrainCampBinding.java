/*
 * Binds the activity_quality_train_camp layout, exposing its LinearLayout root and one
 * PullToRefreshListView child. The inflate overloads inflate without attaching, add the root to a
 * parent only when asked, and pass it to bind, which finds ptr_listview or throws a
 * NullPointerException naming it.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_train.R;

public final class ActivityQualityTrainCampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView ptrListview;

  private ActivityQualityTrainCampBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView ptrListview) {
    this.rootView = rootView;
    this.ptrListview = ptrListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityTrainCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityTrainCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quality_train_camp, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityTrainCampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the id reported on failure can only be ptr_listview.
    missingId: {
      id = R.id.ptr_listview;
      PullToRefreshListView ptrListview = ViewBindings.findChildViewById(rootView, id);
      if (ptrListview == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be of that class.
      return new ActivityQualityTrainCampBinding((LinearLayout) rootView, ptrListview);
    }
    // Reached only when the lookup returned null; the resource name makes the exception message
    // say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
