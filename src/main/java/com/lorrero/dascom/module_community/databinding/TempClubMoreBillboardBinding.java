/*
 * Binds the temp_club_more_billboard layout, whose root is a TopMenuLayout, to typed fields.
 * Inflating always goes through bind. bind looks up four children by ID and wraps the included
 * header in a TempActivityHeadBinding. It takes slideMenu from the root itself rather than looking
 * it up. The first ID without a view stops bind with an exception naming it.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.temp4club.TopMenuLayout;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_community.R;

public final class TempClubMoreBillboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as slideMenu.
   */
  @NonNull
  private final TopMenuLayout rootView;

  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final ListView lvBillboardStyle;

  @NonNull
  public final PullToRefreshScrollView pull2refresh;

  @NonNull
  public final View shade;

  /**
   * Not found by ID: bind sets it to the root view itself, so slideMenu and getRoot return one
   * object.
   */
  @NonNull
  public final TopMenuLayout slideMenu;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubMoreBillboardBinding(@NonNull TopMenuLayout rootView,
      @NonNull TempActivityHeadBinding layoutTitle, @NonNull ListView lvBillboardStyle,
      @NonNull PullToRefreshScrollView pull2refresh, @NonNull View shade,
      @NonNull TopMenuLayout slideMenu, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvBillboardStyle = lvBillboardStyle;
    this.pull2refresh = pull2refresh;
    this.shade = shade;
    this.slideMenu = slideMenu;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public TopMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubMoreBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMoreBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below with addView, which
    // throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.temp_club_more_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMoreBillboardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first ID that was not found.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The header view was found just above; its own children are resolved by the nested bind.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.lv_billboard_style;
      ListView lvBillboardStyle = ViewBindings.findChildViewById(rootView, id);
      if (lvBillboardStyle == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshScrollView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.shade;
      View shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail the ID check, but the cast throws ClassCastException if
      // the root is not a TopMenuLayout.
      TopMenuLayout slideMenu = (TopMenuLayout) rootView;

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // rootView and slideMenu are passed as the same object.
      return new TempClubMoreBillboardBinding((TopMenuLayout) rootView, binding_layoutTitle,
          lvBillboardStyle, pull2refresh, shade, slideMenu, tvStatusBar);
    }
    // Reports the missing view by resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
