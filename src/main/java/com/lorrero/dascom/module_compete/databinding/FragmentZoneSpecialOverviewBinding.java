/*
 * Holds references to the twenty-five child views of the fragment_zone_special_overview layout in
 * public final fields, so callers can read and write them without repeated id lookups. Callers
 * either use one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root to bind directly. bind resolves the ids in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first id that was absent. After
 * construction no field is null, and getRoot returns the same RelativeLayout that bind received.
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

public final class FragmentZoneSpecialOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type comes from the cast in
   * bind, so a root of any other class fails there and never reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaFinishNumber;

  @NonNull
  public final TextView areaNumber;

  @NonNull
  public final TextView cityNumber;

  @NonNull
  public final TextView cityRate;

  @NonNull
  public final TextView cityRateUnit;

  @NonNull
  public final TextView cityUnit;

  /**
   * Declared as a plain View, so only View members can be used on it without a cast; provinceView
   * below is held the same way.
   */
  @NonNull
  public final View cityView;

  @NonNull
  public final TextView countyNumber;

  @NonNull
  public final TextView countyRate;

  @NonNull
  public final TextView countyRateUnit;

  @NonNull
  public final TextView countyUnit;

  @NonNull
  public final LinearLayout llOverview2;

  @NonNull
  public final LinearLayout llOverview3;

  @NonNull
  public final TextView provinceNumber;

  @NonNull
  public final TextView provinceRate;

  @NonNull
  public final TextView provinceRateUnit;

  @NonNull
  public final TextView provinceUnit;

  @NonNull
  public final View provinceView;

  @NonNull
  public final RelativeLayout rlAreaFinishPeople;

  @NonNull
  public final RelativeLayout rlAreaPeople;

  /**
   * Typed LinearLayout, the same class as llOverview2 and llOverview3, so all three can be handled
   * through the same LinearLayout calls.
   */
  @NonNull
  public final LinearLayout rlOverview1;

  @NonNull
  public final TextView totalFinishNumberTitle;

  @NonNull
  public final TextView totalJoinNumberTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCounty;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and does no
   * lookup or checking of its own, relying on bind to pass only non-null views.
   */
  private FragmentZoneSpecialOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaFinishNumber, @NonNull TextView areaNumber, @NonNull TextView cityNumber,
      @NonNull TextView cityRate, @NonNull TextView cityRateUnit, @NonNull TextView cityUnit,
      @NonNull View cityView, @NonNull TextView countyNumber, @NonNull TextView countyRate,
      @NonNull TextView countyRateUnit, @NonNull TextView countyUnit,
      @NonNull LinearLayout llOverview2, @NonNull LinearLayout llOverview3,
      @NonNull TextView provinceNumber, @NonNull TextView provinceRate,
      @NonNull TextView provinceRateUnit, @NonNull TextView provinceUnit,
      @NonNull View provinceView, @NonNull RelativeLayout rlAreaFinishPeople,
      @NonNull RelativeLayout rlAreaPeople, @NonNull LinearLayout rlOverview1,
      @NonNull TextView totalFinishNumberTitle, @NonNull TextView totalJoinNumberTitle,
      @NonNull TextView tvCity, @NonNull TextView tvCounty) {
    this.rootView = rootView;
    this.areaFinishNumber = areaFinishNumber;
    this.areaNumber = areaNumber;
    this.cityNumber = cityNumber;
    this.cityRate = cityRate;
    this.cityRateUnit = cityRateUnit;
    this.cityUnit = cityUnit;
    this.cityView = cityView;
    this.countyNumber = countyNumber;
    this.countyRate = countyRate;
    this.countyRateUnit = countyRateUnit;
    this.countyUnit = countyUnit;
    this.llOverview2 = llOverview2;
    this.llOverview3 = llOverview3;
    this.provinceNumber = provinceNumber;
    this.provinceRate = provinceRate;
    this.provinceRateUnit = provinceRateUnit;
    this.provinceUnit = provinceUnit;
    this.provinceView = provinceView;
    this.rlAreaFinishPeople = rlAreaFinishPeople;
    this.rlAreaPeople = rlAreaPeople;
    this.rlOverview1 = rlOverview1;
    this.totalFinishNumberTitle = totalFinishNumberTitle;
    this.totalJoinNumberTitle = totalJoinNumberTitle;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
  }

  /**
   * Returns the view bind was given, which is the inflated layout root when inflate was used. It
   * is therefore the view to place on screen when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching to the three-argument inflate. Without a parent,
   * LayoutInflater does not turn the root's layout attributes into parent-specific LayoutParams.
   */
  @NonNull
  public static FragmentZoneSpecialOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneSpecialOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies LayoutParams for
    // the new root. LayoutInflater would otherwise return the parent instead of the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_zone_special_overview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneSpecialOverviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path after it.
    // Only a pass in which all lookups succeed reaches the return inside the block.
    missingId: {
      // Lookups run in the order below and stop at the first miss. For example, if
      // area_finish_number is found but area_number is not, no later id is tried and the exception
      // names area_number.
      id = R.id.area_finish_number;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and returns null when the id is absent. The generic result takes the
      // local variable's type, so a matching view of another class raises ClassCastException here.
      TextView areaFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (areaFinishNumber == null) {
        break missingId;
      }

      id = R.id.area_number;
      TextView areaNumber = ViewBindings.findChildViewById(rootView, id);
      if (areaNumber == null) {
        break missingId;
      }

      id = R.id.city_number;
      TextView cityNumber = ViewBindings.findChildViewById(rootView, id);
      if (cityNumber == null) {
        break missingId;
      }

      id = R.id.city_rate;
      TextView cityRate = ViewBindings.findChildViewById(rootView, id);
      if (cityRate == null) {
        break missingId;
      }

      id = R.id.city_rate_unit;
      TextView cityRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (cityRateUnit == null) {
        break missingId;
      }

      id = R.id.city_unit;
      TextView cityUnit = ViewBindings.findChildViewById(rootView, id);
      if (cityUnit == null) {
        break missingId;
      }

      id = R.id.city_view;
      // Assigned to a plain View, so a view of any class with this id is accepted.
      View cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.county_number;
      TextView countyNumber = ViewBindings.findChildViewById(rootView, id);
      if (countyNumber == null) {
        break missingId;
      }

      id = R.id.county_rate;
      TextView countyRate = ViewBindings.findChildViewById(rootView, id);
      if (countyRate == null) {
        break missingId;
      }

      id = R.id.county_rate_unit;
      TextView countyRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (countyRateUnit == null) {
        break missingId;
      }

      id = R.id.county_unit;
      TextView countyUnit = ViewBindings.findChildViewById(rootView, id);
      if (countyUnit == null) {
        break missingId;
      }

      id = R.id.ll_overview_2;
      LinearLayout llOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (llOverview2 == null) {
        break missingId;
      }

      id = R.id.ll_overview_3;
      LinearLayout llOverview3 = ViewBindings.findChildViewById(rootView, id);
      if (llOverview3 == null) {
        break missingId;
      }

      id = R.id.province_number;
      TextView provinceNumber = ViewBindings.findChildViewById(rootView, id);
      if (provinceNumber == null) {
        break missingId;
      }

      id = R.id.province_rate;
      TextView provinceRate = ViewBindings.findChildViewById(rootView, id);
      if (provinceRate == null) {
        break missingId;
      }

      id = R.id.province_rate_unit;
      TextView provinceRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (provinceRateUnit == null) {
        break missingId;
      }

      id = R.id.province_unit;
      TextView provinceUnit = ViewBindings.findChildViewById(rootView, id);
      if (provinceUnit == null) {
        break missingId;
      }

      id = R.id.province_view;
      View provinceView = ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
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

      id = R.id.total_finish_number_title;
      TextView totalFinishNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalFinishNumberTitle == null) {
        break missingId;
      }

      id = R.id.total_join_number_title;
      TextView totalJoinNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_county;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded. The cast throws
      // ClassCastException if rootView is not a RelativeLayout, even though every lookup has
      // already run.
      return new FragmentZoneSpecialOverviewBinding((RelativeLayout) rootView, areaFinishNumber,
          areaNumber, cityNumber, cityRate, cityRateUnit, cityUnit, cityView, countyNumber,
          countyRate, countyRateUnit, countyUnit, llOverview2, llOverview3, provinceNumber,
          provinceRate, provinceRateUnit, provinceUnit, provinceView, rlAreaFinishPeople,
          rlAreaPeople, rlOverview1, totalFinishNumberTitle, totalJoinNumberTitle, tvCity,
          tvCounty);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable entry such as id/area_number rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view surfaces to callers as this NullPointerException; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
