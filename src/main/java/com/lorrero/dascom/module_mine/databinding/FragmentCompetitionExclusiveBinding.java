/*
 * Wraps the fragment_competition_exclusive layout, holding its RelativeLayout root, a RecyclerView
 * and a TextView. The inflate overloads create the view tree and hand it to bind, which finds each
 * child once and builds the holder. getRoot returns that tree for a fragment to show.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class FragmentCompetitionExclusiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvNoData;

  private FragmentCompetitionExclusiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMedal, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_*
    // attributes have no effect at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionExclusiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      // The list is checked first. If it is missing, the text view is never looked up and the
      // error names the list's id.
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentCompetitionExclusiveBinding((RelativeLayout) rootView, rvMedal, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
