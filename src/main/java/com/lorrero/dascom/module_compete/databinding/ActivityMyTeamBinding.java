/*
 * Binds the activity_my_team layout, whose root is a LinearLayout, to final view references, one
 * of which is a nested Title2Binding for an included title view. The inflate overloads create the
 * tree and hand its root to bind. bind resolves eighteen plain views plus the title container and
 * builds the nested binding from that container. It constructs the instance only after every step
 * passes, and getRoot returns the LinearLayout bind was given.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamHeader;

  @NonNull
  public final LinearLayout llNoTeam;

  @NonNull
  public final LinearLayout llTeamerList;

  @NonNull
  public final ListView lvTeamerList;

  @NonNull
  public final RelativeLayout rlExamine;

  /**
   * Held as a binding rather than a View, so the title's inner views are reached through this
   * object; it is built in bind from the view found under R.id.title.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvCancelRequest;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvMyLoadMore;

  @NonNull
  public final TextView tvMyTeamName;

  @NonNull
  public final TextView tvMyTeamSize;

  @NonNull
  public final TextView tvNoTeam;

  @NonNull
  public final TextView tvOutTeam;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTeamName1;

  /**
   * Only bind calls this, after every lookup returned non-null; the arguments are stored as given.
   */
  private ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamHeader,
      @NonNull LinearLayout llNoTeam, @NonNull LinearLayout llTeamerList,
      @NonNull ListView lvTeamerList, @NonNull RelativeLayout rlExamine, @NonNull Title2Binding title,
      @NonNull TextView tvCancelRequest, @NonNull TextView tvCreate, @NonNull TextView tvExamine,
      @NonNull TextView tvInvite, @NonNull TextView tvJoin, @NonNull TextView tvLeaderName,
      @NonNull TextView tvMyLoadMore, @NonNull TextView tvMyTeamName,
      @NonNull TextView tvMyTeamSize, @NonNull TextView tvNoTeam, @NonNull TextView tvOutTeam,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTeamName1) {
    this.rootView = rootView;
    this.ivTeamHeader = ivTeamHeader;
    this.llNoTeam = llNoTeam;
    this.llTeamerList = llTeamerList;
    this.lvTeamerList = lvTeamerList;
    this.rlExamine = rlExamine;
    this.title = title;
    this.tvCancelRequest = tvCancelRequest;
    this.tvCreate = tvCreate;
    this.tvExamine = tvExamine;
    this.tvInvite = tvInvite;
    this.tvJoin = tvJoin;
    this.tvLeaderName = tvLeaderName;
    this.tvMyLoadMore = tvMyLoadMore;
    this.tvMyTeamName = tvMyTeamName;
    this.tvMyTeamSize = tvMyTeamSize;
    this.tvNoTeam = tvNoTeam;
    this.tvOutTeam = tvOutTeam;
    this.tvStatusBar = tvStatusBar;
    this.tvTeamName1 = tvTeamName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it; attaching is
    // done separately below, because inflating with attach true would return the parent instead of
    // the layout's root.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    // attachToParent true with a null parent cannot work: addView would be called on null and
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block to the throw after it; the success path leaves
    // only through the return at its end, and id always holds the ID of the last lookup attempted.
    missingId: {
      id = R.id.iv_team_header;
      ImageView ivTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamHeader == null) {
        break missingId;
      }

      id = R.id.ll_no_team;
      LinearLayout llNoTeam = ViewBindings.findChildViewById(rootView, id);
      if (llNoTeam == null) {
        break missingId;
      }

      id = R.id.ll_teamer_list;
      LinearLayout llTeamerList = ViewBindings.findChildViewById(rootView, id);
      if (llTeamerList == null) {
        break missingId;
      }

      id = R.id.lv_teamer_list;
      ListView lvTeamerList = ViewBindings.findChildViewById(rootView, id);
      if (lvTeamerList == null) {
        break missingId;
      }

      id = R.id.rl_examine;
      RelativeLayout rlExamine = ViewBindings.findChildViewById(rootView, id);
      if (rlExamine == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the presence of the title container is tested here, so it is fetched as a plain View,
      // and a missing one is reported as R.id.title.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method directly and the views from tv_cancel_request onward are never checked.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_cancel_request;
      TextView tvCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRequest == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_my_load_more;
      TextView tvMyLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_my_team_name;
      TextView tvMyTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamName == null) {
        break missingId;
      }

      id = R.id.tv_my_team_size;
      TextView tvMyTeamSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamSize == null) {
        break missingId;
      }

      id = R.id.tv_no_team;
      TextView tvNoTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTeam == null) {
        break missingId;
      }

      id = R.id.tv_out_team;
      TextView tvOutTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTeam == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_team_name1;
      TextView tvTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type ends in
      // a ClassCastException instead of a binding.
      return new ActivityMyTeamBinding((LinearLayout) rootView, ivTeamHeader, llNoTeam,
          llTeamerList, lvTeamerList, rlExamine, binding_title, tvCancelRequest, tvCreate,
          tvExamine, tvInvite, tvJoin, tvLeaderName, tvMyLoadMore, tvMyTeamName, tvMyTeamSize,
          tvNoTeam, tvOutTeam, tvStatusBar, tvTeamName1);
    }
    // For example, if every view through tv_join exists but tv_leader_name is absent, id holds
    // R.id.tv_leader_name and the message ends with id/tv_leader_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
