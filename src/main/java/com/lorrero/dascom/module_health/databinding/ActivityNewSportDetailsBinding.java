/*
 * Binds the activity_new_sport_details layout, whose root is a RelativeLayout, to typed view
 * fields. Both inflate overloads end in bind, which can also be called with a root inflated
 * elsewhere. bind searches for nine child views by id and throws a NullPointerException naming the
 * first absent one. The root itself is not searched for: it is cast and stored twice, as rootView
 * for getRoot and as the public field main. An instance exists only when every lookup succeeded,
 * so its fields are all non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityNewSportDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSportBack;

  @NonNull
  public final LinearLayout llSportSelect;

  /**
   * Not a separate child but the root view itself, assigned directly in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlSportTitle;

  @NonNull
  public final TextView selectDay;

  @NonNull
  public final TextView selectMonth;

  @NonNull
  public final ImageView sportDetailsBackgroundImage;

  /**
   * Typed only as View, so any view class under sport_details_background_view satisfies the
   * lookup.
   */
  @NonNull
  public final View sportDetailsBackgroundView;

  @NonNull
  public final FrameLayout sportFlContainer;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind calls it only after each child lookup has returned non-null.
   */
  private ActivityNewSportDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSportBack, @NonNull LinearLayout llSportSelect,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlSportTitle,
      @NonNull TextView selectDay, @NonNull TextView selectMonth,
      @NonNull ImageView sportDetailsBackgroundImage, @NonNull View sportDetailsBackgroundView,
      @NonNull FrameLayout sportFlContainer, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivSportBack = ivSportBack;
    this.llSportSelect = llSportSelect;
    this.main = main;
    this.rlSportTitle = rlSportTitle;
    this.selectDay = selectDay;
    this.selectMonth = selectMonth;
    this.sportDetailsBackgroundImage = sportDetailsBackgroundImage;
    this.sportDetailsBackgroundView = sportDetailsBackgroundView;
    this.sportFlContainer = sportFlContainer;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, not the parent; the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.activity_new_sport_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, which the code
    // after the block reports.
    missingId: {
      id = R.id.iv_sport_back;
      ImageView ivSportBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSportBack == null) {
        break missingId;
      }

      id = R.id.ll_sport_select;
      LinearLayout llSportSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSportSelect == null) {
        break missingId;
      }

      // main is the root itself, so it takes no lookup and no null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout. It runs only after the first two
      // lookups pass, so a layout missing iv_sport_back reports that view before any cast problem
      // shows.
      RelativeLayout main = (RelativeLayout) rootView;

      // From here the checks go in fixed order; with both select_day and tv_status_bar absent,
      // select_day is the one reported.
      id = R.id.rl_sport_title;
      RelativeLayout rlSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSportTitle == null) {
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

      id = R.id.sport_details_background_image;
      ImageView sportDetailsBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailsBackgroundImage == null) {
        break missingId;
      }

      id = R.id.sport_details_background_view;
      View sportDetailsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailsBackgroundView == null) {
        break missingId;
      }

      id = R.id.sport_fl_container;
      FrameLayout sportFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportFlContainer == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // All nine child views were found, so the root is cast once more and passed in both the
      // rootView and main positions.
      return new ActivityNewSportDetailsBinding((RelativeLayout) rootView, ivSportBack,
          llSportSelect, main, rlSportTitle, selectDay, selectMonth, sportDetailsBackgroundImage,
          sportDetailsBackgroundView, sportFlContainer, tvStatusBar);
    }
    // The numeric id becomes its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
