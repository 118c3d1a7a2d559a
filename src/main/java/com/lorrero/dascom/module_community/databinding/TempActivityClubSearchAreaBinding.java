/*
 * Wraps the inflated temp_activity_club_search_area layout, a LinearLayout, exposing an edit text,
 * an image view, a RelativeLayout container, a pull-to-refresh list, a plain view, two text views
 * and a nested header binding. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be handed a root that was inflated elsewhere. Every field is resolved before
 * construction, so a built instance holds no nulls. The first absent child aborts the call with a
 * NullPointerException naming its id.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

public final class TempActivityClubSearchAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final EditText etSearchArea;

  @NonNull
  public final ImageView ivSearchArea;

  /**
   * Holds the binding wrapped around the layout_title child, not the view itself.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final RelativeLayout llInput;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking it up
   * among the children.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, after every argument has passed its null check; several parameters share
   * a type, so a swapped argument would still compile, and the order must match the call at the
   * end of bind.
   */
  private TempActivityClubSearchAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull EditText etSearchArea,
      @NonNull ImageView ivSearchArea, @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull View lineBroadcast, @NonNull RelativeLayout llInput,
      @NonNull PullToRefreshListView pull2refresh, @NonNull LinearLayout rlSearch,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etSearchArea = etSearchArea;
    this.ivSearchArea = ivSearchArea;
    this.layoutTitle = layoutTitle;
    this.lineBroadcast = lineBroadcast;
    this.llInput = llInput;
    this.pull2refresh = pull2refresh;
    this.rlSearch = rlSearch;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityClubSearchAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubSearchAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the root's layout parameters
    // and addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_activity_club_search_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubSearchAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.et_search_area;
      EditText etSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (etSearchArea == null) {
        break missingId;
      }

      id = R.id.iv_search_area;
      ImageView ivSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchArea == null) {
        break missingId;
      }

      // The header is an included layout: the view found here is wrapped by
      // TempActivityHeadBinding.bind before the next lookup runs.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RelativeLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      // No lookup and no null check here, so rlSearch can never be the reported missing id; the
      // cast needs the root to be a LinearLayout, as does the one in the return below.
      LinearLayout rlSearch = (LinearLayout) rootView;

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new TempActivityClubSearchAreaBinding((LinearLayout) rootView,
          defaultBackgroundGrayText, etSearchArea, ivSearchArea, binding_layoutTitle, lineBroadcast,
          llInput, pull2refresh, rlSearch, tvStatusBar);
    }
    // For example, if only ll_input is absent, every lookup through line_broadcast succeeds, the
    // break leaves id at ll_input, and the message names it; pull_2refresh and tv_status_bar are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
