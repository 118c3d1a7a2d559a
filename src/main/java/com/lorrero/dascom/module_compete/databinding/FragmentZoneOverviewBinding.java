/*
 * Gives typed access to the views of the fragment_zone_overview layout: count TextViews with their
 * title TextViews, and the containers that group them. The inflate overloads create the tree and
 * pass it to bind, which finds all eleven children by ID and returns a binding only if none is
 * missing. The root must be a RelativeLayout, because bind casts it before building the instance.
 * The fields are final and public, so callers read them straight from the binding and never
 * re-query the tree.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class FragmentZoneOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaFinishNumber;

  @NonNull
  public final TextView areaNumber;

  @NonNull
  public final TextView localAreaFinishNumber;

  @NonNull
  public final TextView localAreaNumber;

  /**
   * Typed RelativeLayout, like rlAreaPeople below.
   */
  @NonNull
  public final RelativeLayout rlAreaFinishPeople;

  @NonNull
  public final RelativeLayout rlAreaPeople;

  /**
   * Typed LinearLayout despite its rl prefix, so casts or layout params used on it must be for a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlOverview1;

  @NonNull
  public final TextView totalFinishNumber;

  @NonNull
  public final TextView totalFinishNumberTitle;

  @NonNull
  public final TextView totalJoinNumber;

  @NonNull
  public final TextView totalJoinNumberTitle;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private FragmentZoneOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaFinishNumber, @NonNull TextView areaNumber,
      @NonNull TextView localAreaFinishNumber, @NonNull TextView localAreaNumber,
      @NonNull RelativeLayout rlAreaFinishPeople, @NonNull RelativeLayout rlAreaPeople,
      @NonNull LinearLayout rlOverview1, @NonNull TextView totalFinishNumber,
      @NonNull TextView totalFinishNumberTitle, @NonNull TextView totalJoinNumber,
      @NonNull TextView totalJoinNumberTitle) {
    this.rootView = rootView;
    this.areaFinishNumber = areaFinishNumber;
    this.areaNumber = areaNumber;
    this.localAreaFinishNumber = localAreaFinishNumber;
    this.localAreaNumber = localAreaNumber;
    this.rlAreaFinishPeople = rlAreaFinishPeople;
    this.rlAreaPeople = rlAreaPeople;
    this.rlOverview1 = rlOverview1;
    this.totalFinishNumber = totalFinishNumber;
    this.totalFinishNumberTitle = totalFinishNumberTitle;
    this.totalJoinNumber = totalJoinNumber;
    this.totalJoinNumberTitle = totalJoinNumberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the returned root is free to be added
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the root; the optional add happens below and the tree then goes to bind.
    View root = inflater.inflate(R.layout.fragment_zone_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return at the end of this block, and id keeps the ID that was
    // not found so it can be reported.
    missingId: {
      id = R.id.area_finish_number;
      TextView areaFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (areaFinishNumber == null) {
        break missingId;
      }

      id = R.id.area_number;
      TextView areaNumber = ViewBindings.findChildViewById(rootView, id);
      if (areaNumber == null) {
        break missingId;
      }

      id = R.id.local_area_finish_number;
      TextView localAreaFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (localAreaFinishNumber == null) {
        break missingId;
      }

      id = R.id.local_area_number;
      TextView localAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (localAreaNumber == null) {
        break missingId;
      }

      id = R.id.rl_area_finish_people;
      RelativeLayout rlAreaFinishPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaFinishPeople == null) {
        break missingId;
      }

      id = R.id.rl_area_people;
      RelativeLayout rlAreaPeople = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaPeople == null) {
        break missingId;
      }

      id = R.id.rl_overview_1;
      LinearLayout rlOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (rlOverview1 == null) {
        break missingId;
      }

      id = R.id.total_finish_number;
      TextView totalFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalFinishNumber == null) {
        break missingId;
      }

      id = R.id.total_finish_number_title;
      TextView totalFinishNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalFinishNumberTitle == null) {
        break missingId;
      }

      id = R.id.total_join_number;
      TextView totalJoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinNumber == null) {
        break missingId;
      }

      id = R.id.total_join_number_title;
      TextView totalJoinNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinNumberTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups found a view; the constructor stores them as given.
      return new FragmentZoneOverviewBinding((RelativeLayout) rootView, areaFinishNumber, areaNumber,
          localAreaFinishNumber, localAreaNumber, rlAreaFinishPeople, rlAreaPeople, rlOverview1,
          totalFinishNumber, totalFinishNumberTitle, totalJoinNumber, totalJoinNumberTitle);
    }
    // Example: if rl_area_people is absent, the first five lookups succeed and id is
    // R.id.rl_area_people, so the message ends with its package:type/entry name; getResourceName
    // itself throws if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
