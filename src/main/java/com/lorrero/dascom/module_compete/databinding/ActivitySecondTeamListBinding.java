/*
 * Holds typed references to the views of the activity_second_team_list layout: a LinearLayout root
 * with RelativeLayouts, an EditText, an ImageView, several TextViews and a PullToRefreshListView
 * beneath it. The layout_title view is wrapped in its own LayoutTitleBarBinding, so callers reach
 * the title bar's views through that nested binding. inflate builds the view tree and passes its
 * root to bind. bind looks up twelve views in a fixed order and either returns an instance with
 * every field set or throws, naming the first id that is missing. Once built, the instance only
 * hands out the references it was given; it does not look them up again.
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

public final class ActivitySecondTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultBackgroundGrayText;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivMoreSigned;

  /**
   * Holds the binding built over the view found under layout_title, not that view itself; its own
   * fields give access to the title bar's children.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSearchTeam;

  @NonNull
  public final RelativeLayout rlSecondTeam;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSearchTeam;

  @NonNull
  public final TextView tvSecondTeamName;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so every instance comes from bind, which reaches this call only after all twelve
   * lookups have succeeded and the nested title binding has been built.
   */
  private ActivitySecondTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultBackgroundGrayText, @NonNull EditText etTeamName,
      @NonNull ImageView ivMoreSigned, @NonNull LayoutTitleBarBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlSearchTeam, @NonNull RelativeLayout rlSecondTeam,
      @NonNull TextView tvChoose, @NonNull TextView tvSearchTeam,
      @NonNull TextView tvSecondTeamName, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.etTeamName = etTeamName;
    this.ivMoreSigned = ivMoreSigned;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.rlNoData = rlNoData;
    this.rlSearchTeam = rlSearchTeam;
    this.rlSecondTeam = rlSecondTeam;
    this.tvChoose = tvChoose;
    this.tvSearchTeam = tvSearchTeam;
    this.tvSecondTeamName = tvSecondTeamName;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent and carries no parent layout params; the caller must
    // place getRoot() in a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own LinearLayout
    // root rather than parent, which bind needs; the addView below does the attaching when it is
    // asked for.
    View root = inflater.inflate(R.layout.activity_second_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondTeamListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each findChildViewById call searches the views beneath rootView and returns null when none
    // has the id; the first null breaks out, leaving id set to the failing lookup for the error
    // below.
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
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; a
      // failure inside it surfaces from this call rather than through the missingId path.
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      // The field is named pull2refresh while its id is pull_2refresh; renaming one without the
      // other breaks this lookup.
      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_search_team;
      RelativeLayout rlSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTeam == null) {
        break missingId;
      }

      id = R.id.rl_second_team;
      RelativeLayout rlSecondTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondTeam == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_search_team;
      TextView tvSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeam == null) {
        break missingId;
      }

      id = R.id.tv_second_team_name;
      TextView tvSecondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTeamName == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or it throws ClassCastException; the
      // nested title binding is stored in place of the raw title view.
      return new ActivitySecondTeamListBinding((LinearLayout) rootView, defaultBackgroundGrayText,
          etTeamName, ivMoreSigned, binding_layoutTitle, pull2refresh, rlNoData, rlSearchTeam,
          rlSecondTeam, tvChoose, tvSearchTeam, tvSecondTeamName, tvStatusBar);
    }
    // getResourceName returns package:id/entry, so a missing et_team_name produces a message
    // ending in ":id/et_team_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
