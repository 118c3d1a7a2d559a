/*
 * Holds typed references to six views of the activity_sport_sel_team_level layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which finds each view by id and passes them all
 * to the private constructor. If any view is absent, bind instead throws a NullPointerException
 * naming the first one it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivitySportSelTeamLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final RelativeLayout createUnitTeamTitle;

  /**
   * The team-selection binding uses this field name for a TextView, but in this layout the same id
   * resolves to a RelativeLayout. Each binding types an id by the view it finds in its own layout.
   */
  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySportSelTeamLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull RelativeLayout createUnitTeamTitle,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvList, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.createUnitTeamTitle = createUnitTeamTitle;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSelTeamLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSelTeamLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachToRoot stays
    // false. Any requested add happens here, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_sel_team_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSelTeamLevelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Six lookups run in a fixed order, and id is updated before each one. After a break, id holds
    // the failing id. For example, it is R.id.rv_list when billboard_title through iv_back were
    // found but rv_list was not.
    missingId: {
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.create_unit_team_title;
      RelativeLayout createUnitTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (createUnitTeamTitle == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      RelativeLayout defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six views are found, so a wrong root type
      // fails here rather than earlier.
      return new ActivitySportSelTeamLevelBinding((LinearLayout) rootView, billboardTitle,
          createUnitTeamTitle, defaultBackgroundGrayText, ivBack, rvList, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
