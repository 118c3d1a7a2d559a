/*
 * Holds typed references to the views of the oxygen saturation layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the tree from
 * R.layout.activity_oxygen_saturation and passes its root to bind, or from bind on a tree that
 * already exists. bind looks up each required child by id in a fixed order and wraps the included
 * layout in its own LayoutOxygenCustomBinding. Only after every lookup succeeds does it call the
 * private constructor, whose final fields then never change. A layout lacking any required id
 * makes bind throw instead of returning a partial binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityOxygenSaturationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutOxygenCustomBinding includeCustom;

  @NonNull
  public final ImageView ivOxygenBack;

  @NonNull
  public final LinearLayout llShowSelect;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking it up
   * among its children.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView oxygenAverageNum;

  @NonNull
  public final ImageView oxygenBackgroundImage;

  @NonNull
  public final View oxygenBackgroundView;

  @NonNull
  public final TextView oxygenHighNum;

  @NonNull
  public final TextView oxygenLowNum;

  @NonNull
  public final RelativeLayout rlAnalyse;

  @NonNull
  public final LinearLayout rlHaveData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final LinearLayout rlOxygenContainer;

  @NonNull
  public final RelativeLayout rlOxygenTitle;

  @NonNull
  public final TextView selectDay;

  @NonNull
  public final TextView selectMonth;

  @NonNull
  public final TextView selectWeek;

  @NonNull
  public final TextView tvStatisticsTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so within this class instances come only from bind, which has already checked that
   * each argument was found in the tree.
   */
  private ActivityOxygenSaturationBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOxygenCustomBinding includeCustom, @NonNull ImageView ivOxygenBack,
      @NonNull LinearLayout llShowSelect, @NonNull RelativeLayout main,
      @NonNull TextView oxygenAverageNum, @NonNull ImageView oxygenBackgroundImage,
      @NonNull View oxygenBackgroundView, @NonNull TextView oxygenHighNum,
      @NonNull TextView oxygenLowNum, @NonNull RelativeLayout rlAnalyse,
      @NonNull LinearLayout rlHaveData, @NonNull RelativeLayout rlNoData,
      @NonNull LinearLayout rlOxygenContainer, @NonNull RelativeLayout rlOxygenTitle,
      @NonNull TextView selectDay, @NonNull TextView selectMonth, @NonNull TextView selectWeek,
      @NonNull TextView tvStatisticsTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.includeCustom = includeCustom;
    this.ivOxygenBack = ivOxygenBack;
    this.llShowSelect = llShowSelect;
    this.main = main;
    this.oxygenAverageNum = oxygenAverageNum;
    this.oxygenBackgroundImage = oxygenBackgroundImage;
    this.oxygenBackgroundView = oxygenBackgroundView;
    this.oxygenHighNum = oxygenHighNum;
    this.oxygenLowNum = oxygenLowNum;
    this.rlAnalyse = rlAnalyse;
    this.rlHaveData = rlHaveData;
    this.rlNoData = rlNoData;
    this.rlOxygenContainer = rlOxygenContainer;
    this.rlOxygenTitle = rlOxygenTitle;
    this.selectDay = selectDay;
    this.selectMonth = selectMonth;
    this.selectWeek = selectWeek;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a RelativeLayout without casting; it
   * is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for the root, so the
   * root's own layout attributes do not take effect here; the caller must add the returned root to
   * a container itself.
   */
  @NonNull
  public static ActivityOxygenSaturationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityOxygenSaturationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater build layout params suited to
    // parent. It also makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; attachment is then done by addView.
    View root = inflater.inflate(R.layout.activity_oxygen_saturation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOxygenSaturationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.include_custom;
      // findChildViewById searches only the descendants of rootView, never rootView itself, which
      // is why main below is taken by a cast instead.
      View includeCustom = ViewBindings.findChildViewById(rootView, id);
      if (includeCustom == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found; if that nested bind fails, this bind
      // never reaches the later lookups.
      LayoutOxygenCustomBinding binding_includeCustom = LayoutOxygenCustomBinding.bind(includeCustom);

      id = R.id.iv_oxygen_back;
      ImageView ivOxygenBack = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenBack == null) {
        break missingId;
      }

      id = R.id.ll_show_select;
      LinearLayout llShowSelect = ViewBindings.findChildViewById(rootView, id);
      if (llShowSelect == null) {
        break missingId;
      }

      // No lookup is needed here, so this step cannot break to the throw, but a root of any other
      // type fails with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.oxygen_average_num;
      TextView oxygenAverageNum = ViewBindings.findChildViewById(rootView, id);
      if (oxygenAverageNum == null) {
        break missingId;
      }

      id = R.id.oxygen_background_image;
      ImageView oxygenBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (oxygenBackgroundImage == null) {
        break missingId;
      }

      id = R.id.oxygen_background_view;
      View oxygenBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (oxygenBackgroundView == null) {
        break missingId;
      }

      id = R.id.oxygen_high_num;
      TextView oxygenHighNum = ViewBindings.findChildViewById(rootView, id);
      if (oxygenHighNum == null) {
        break missingId;
      }

      id = R.id.oxygen_low_num;
      TextView oxygenLowNum = ViewBindings.findChildViewById(rootView, id);
      if (oxygenLowNum == null) {
        break missingId;
      }

      id = R.id.rl_analyse;
      RelativeLayout rlAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rlAnalyse == null) {
        break missingId;
      }

      id = R.id.rl_have_data;
      LinearLayout rlHaveData = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveData == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_oxygen_container;
      LinearLayout rlOxygenContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOxygenContainer == null) {
        break missingId;
      }

      id = R.id.rl_oxygen_title;
      RelativeLayout rlOxygenTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOxygenTitle == null) {
        break missingId;
      }

      id = R.id.select_day;
      TextView selectDay = ViewBindings.findChildViewById(rootView, id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.select_month;
      TextView selectMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectMonth == null) {
        break missingId;
      }

      id = R.id.select_week;
      TextView selectWeek = ViewBindings.findChildViewById(rootView, id);
      if (selectWeek == null) {
        break missingId;
      }

      id = R.id.tv_statistics_title;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. rootView is cast again for the private field,
      // so getRoot() and main return one object.
      return new ActivityOxygenSaturationBinding((RelativeLayout) rootView, binding_includeCustom,
          ivOxygenBack, llShowSelect, main, oxygenAverageNum, oxygenBackgroundImage,
          oxygenBackgroundView, oxygenHighNum, oxygenLowNum, rlAnalyse, rlHaveData, rlNoData,
          rlOxygenContainer, rlOxygenTitle, selectDay, selectMonth, selectWeek, tvStatisticsTitle,
          tvStatusBar);
    }
    // Example: if the layout lacked oxygen_low_num, every lookup up to oxygen_high_num succeeds
    // and id is R.id.oxygen_low_num at the break. getResourceName turns that into a full name of
    // the form package:id/oxygen_low_num, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
