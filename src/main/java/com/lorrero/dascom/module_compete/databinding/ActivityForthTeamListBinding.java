/*
 * Wraps the inflated activity_forth_team_list layout and exposes its eight required children as
 * typed, non-null fields. Both inflate overloads end in bind, which looks up every child, turns
 * the title bar view into a LayoutTitleBarBinding and throws if any id is absent. The constructor
 * is private, so a built object always has every field set. The layout's top element must be a
 * LinearLayout, because bind casts the root to it.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.module_compete.R;

public final class ActivityForthTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivMoreSigned;

  /**
   * Nested binding made in bind from the view with id layout_title, not that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlSearchTeam;

  @NonNull
  public final TextView tvSearchTeam;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityForthTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull ImageView ivMoreSigned, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlSearchTeam,
      @NonNull TextView tvSearchTeam, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.ivMoreSigned = ivMoreSigned;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.rlSearchTeam = rlSearchTeam;
    this.tvSearchTeam = tvSearchTeam;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForthTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForthTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true. In that
    // case parent must be non-null. Either way, the binding wraps the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_forth_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose subtree holds all eight ids and that is itself a LinearLayout; anything
   * else throws, either NullPointerException for an absent id or ClassCastException at the cast.
   */
  @NonNull
  public static ActivityForthTeamListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step stores its id before the lookup, so when a null result breaks out, id names the
    // failing view. For example, if pull_2refresh is absent, the last three ids are never
    // searched.
    missingId: {
      id = R.id.default_background_gray_text;
      RelativeLayout defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.iv_more_signed;
      ImageView ivMoreSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSigned == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Made only once layout_title is known to exist.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_search_team;
      RelativeLayout rlSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTeam == null) {
        break missingId;
      }

      id = R.id.tv_search_team;
      TextView tvSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeam == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ActivityForthTeamListBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          etTeamName, ivMoreSigned, binding_layoutTitle, pull2refresh, rlSearchTeam, tvSearchTeam,
          tvStatusBar);
    }
    // Reached only through a break; the thrown NullPointerException carries the failing view's
    // full resource name, such as one ending in ":id/tv_status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
