/*
 * Binds the layout_message_board_content layout to typed fields: a ListView, a SmartRefreshLayout,
 * two RelativeLayouts, an ImageView, a CustomRoundImageView and six TextViews under a
 * RelativeLayout root. inflate builds the tree from the resource and delegates to bind, which can
 * also be called on a tree that already exists. bind looks up the twelve children by id in a fixed
 * order and either returns a binding with every field set or throws an exception naming the first
 * id it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutMessageBoardContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ListView, so data is supplied through a ListAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final ListView messageBoardListView;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final RelativeLayout notMessageDataRl;

  @NonNull
  public final TextView passingPointName;

  /**
   * The view under reach_point_image is cast to CustomRoundImageView when assigned in bind, so any
   * other view class there makes bind throw a ClassCastException.
   */
  @NonNull
  public final CustomRoundImageView reachPointImage;

  @NonNull
  public final RelativeLayout rlAllTeam;

  @NonNull
  public final TextView seeOtherMessage;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang refresh library; as with
   * reachPointImage, the layout must declare that class or a subclass under srf_refresh.
   */
  @NonNull
  public final SmartRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvAllBoard;

  @NonNull
  public final TextView tvTeamBoard;

  @NonNull
  public final TextView tvThought;

  @NonNull
  public final TextView wantLeaveMessage;

  private LayoutMessageBoardContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView messageBoardListView, @NonNull ImageView noImg,
      @NonNull RelativeLayout notMessageDataRl, @NonNull TextView passingPointName,
      @NonNull CustomRoundImageView reachPointImage, @NonNull RelativeLayout rlAllTeam,
      @NonNull TextView seeOtherMessage, @NonNull SmartRefreshLayout srfRefresh,
      @NonNull TextView tvAllBoard, @NonNull TextView tvTeamBoard, @NonNull TextView tvThought,
      @NonNull TextView wantLeaveMessage) {
    this.rootView = rootView;
    this.messageBoardListView = messageBoardListView;
    this.noImg = noImg;
    this.notMessageDataRl = notMessageDataRl;
    this.passingPointName = passingPointName;
    this.reachPointImage = reachPointImage;
    this.rlAllTeam = rlAllTeam;
    this.seeOtherMessage = seeOtherMessage;
    this.srfRefresh = srfRefresh;
    this.tvAllBoard = tvAllBoard;
    this.tvTeamBoard = tvTeamBoard;
    this.tvThought = tvThought;
    this.wantLeaveMessage = wantLeaveMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageBoardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageBoardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params and never attaches the root itself.
    // The attach below runs only when attachToParent is true, and it then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_message_board_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageBoardContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the child that failed. For
    // example, if see_other_message is missing, the first six lookups succeed, id becomes
    // R.id.see_other_message, and the last five ids are never checked.
    missingId: {
      id = R.id.message_board_list_view;
      ListView messageBoardListView = ViewBindings.findChildViewById(rootView, id);
      if (messageBoardListView == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.not_message_data_rl;
      RelativeLayout notMessageDataRl = ViewBindings.findChildViewById(rootView, id);
      if (notMessageDataRl == null) {
        break missingId;
      }

      id = R.id.passing_point_name;
      TextView passingPointName = ViewBindings.findChildViewById(rootView, id);
      if (passingPointName == null) {
        break missingId;
      }

      id = R.id.reach_point_image;
      CustomRoundImageView reachPointImage = ViewBindings.findChildViewById(rootView, id);
      if (reachPointImage == null) {
        break missingId;
      }

      id = R.id.rl_all_team;
      RelativeLayout rlAllTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTeam == null) {
        break missingId;
      }

      id = R.id.see_other_message;
      TextView seeOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherMessage == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SmartRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_board;
      TextView tvAllBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBoard == null) {
        break missingId;
      }

      id = R.id.tv_team_board;
      TextView tvTeamBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBoard == null) {
        break missingId;
      }

      id = R.id.tv_thought;
      TextView tvThought = ViewBindings.findChildViewById(rootView, id);
      if (tvThought == null) {
        break missingId;
      }

      id = R.id.want_leave_message;
      TextView wantLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (wantLeaveMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve children are found, so a root of
      // the wrong type fails here with a ClassCastException.
      return new LayoutMessageBoardContentBinding((RelativeLayout) rootView, messageBoardListView,
          noImg, notMessageDataRl, passingPointName, reachPointImage, rlAllTeam, seeOtherMessage,
          srfRefresh, tvAllBoard, tvTeamBoard, tvThought, wantLeaveMessage);
    }
    // Turns the failing id into its resource name, giving a message such as "Missing required view
    // with ID: <package>:id/see_other_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
