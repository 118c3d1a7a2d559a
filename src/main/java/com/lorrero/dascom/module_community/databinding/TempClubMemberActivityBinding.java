/*
 * Binds the temp_club_member_activity layout: three plain views, plus an included header that is
 * wrapped in its own TempActivityHeadBinding. Inflating routes through bind. bind checks four IDs
 * in order, stops at the first missing one and reports it by name. When none are missing, it
 * builds the object.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

public final class TempClubMemberActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * Not a view but a binding for the included header, made by passing the header's root view to
   * TempActivityHeadBinding.bind.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubMemberActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TextView tvStatusBar) {
    // Only bind reaches this constructor, after all four lookups succeeded.
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; attaching happens below. A
    // null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.temp_club_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMemberActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because only the header's presence is checked here; its children
      // are resolved by the nested bind on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TempClubMemberActivityBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          binding_layoutTitle, pull2refresh, tvStatusBar);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
