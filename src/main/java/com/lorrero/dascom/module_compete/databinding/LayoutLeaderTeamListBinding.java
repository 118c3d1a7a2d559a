/*
 * Binds the layout_leader_team_list layout to typed fields: one CircleImageView, three
 * LinearLayouts, two RecyclerViews, one RelativeLayout and six TextViews. Callers get a binding
 * either from inflate, which builds the tree and delegates to bind, or from bind on a tree they
 * already have. bind looks up the thirteen children by id in a fixed order and either returns the
 * binding with all fields set or throws an exception naming the first missing id. The root must be
 * a LinearLayout, and it is also exposed as llLeaderTeamList.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutLeaderTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvCaptainHeader;

  /**
   * Refers to the root view itself, not a child: bind casts rootView instead of searching for it,
   * so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llLeaderTeamList;

  @NonNull
  public final LinearLayout llNewMember;

  @NonNull
  public final RecyclerView lvMember;

  @NonNull
  public final RecyclerView lvNewMember;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAskJoin;

  @NonNull
  public final TextView tvCaptain;

  @NonNull
  public final TextView tvCaptainName;

  @NonNull
  public final TextView tvJoinNum;

  /**
   * Typed as LinearLayout, not TextView. The view found under tv_load_more is cast to LinearLayout
   * when assigned in bind, so a different view type in the layout makes bind throw a
   * ClassCastException. The same holds for tvNewLoadMore.
   */
  @NonNull
  public final LinearLayout tvLoadMore;

  @NonNull
  public final LinearLayout tvNewLoadMore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamSize;

  private LayoutLeaderTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvCaptainHeader, @NonNull LinearLayout llLeaderTeamList,
      @NonNull LinearLayout llNewMember, @NonNull RecyclerView lvMember,
      @NonNull RecyclerView lvNewMember, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAskJoin, @NonNull TextView tvCaptain, @NonNull TextView tvCaptainName,
      @NonNull TextView tvJoinNum, @NonNull LinearLayout tvLoadMore,
      @NonNull LinearLayout tvNewLoadMore, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamSize) {
    this.rootView = rootView;
    this.cvCaptainHeader = cvCaptainHeader;
    this.llLeaderTeamList = llLeaderTeamList;
    this.llNewMember = llNewMember;
    this.lvMember = lvMember;
    this.lvNewMember = lvNewMember;
    this.rlHeader = rlHeader;
    this.tvAskJoin = tvAskJoin;
    this.tvCaptain = tvCaptain;
    this.tvCaptainName = tvCaptainName;
    this.tvJoinNum = tvJoinNum;
    this.tvLoadMore = tvLoadMore;
    this.tvNewLoadMore = tvNewLoadMore;
    this.tvTeamName = tvTeamName;
    this.tvTeamSize = tvTeamSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaderTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params. Attaching happens on the next
    // lines, and when attachToParent is true parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_leader_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderTeamListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id first. For example, if rl_header is
    // missing, the lookups for cv_captain_header, ll_new_member, lv_member and lv_new_member
    // succeed, then the block exits with id equal to R.id.rl_header, and the remaining seven ids
    // are never checked.
    missingId: {
      id = R.id.cv_captain_header;
      CircleImageView cvCaptainHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvCaptainHeader == null) {
        break missingId;
      }

      // This step has no id lookup and leaves id unchanged. A root that is not a LinearLayout
      // throws a ClassCastException here, after cv_captain_header has already been found.
      LinearLayout llLeaderTeamList = (LinearLayout) rootView;

      id = R.id.ll_new_member;
      LinearLayout llNewMember = ViewBindings.findChildViewById(rootView, id);
      if (llNewMember == null) {
        break missingId;
      }

      id = R.id.lv_member;
      RecyclerView lvMember = ViewBindings.findChildViewById(rootView, id);
      if (lvMember == null) {
        break missingId;
      }

      id = R.id.lv_new_member;
      RecyclerView lvNewMember = ViewBindings.findChildViewById(rootView, id);
      if (lvNewMember == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_ask_join;
      TextView tvAskJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAskJoin == null) {
        break missingId;
      }

      id = R.id.tv_captain;
      TextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_captain_name;
      TextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      LinearLayout tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_new_load_more;
      LinearLayout tvNewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_size;
      TextView tvTeamSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSize == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root field and llLeaderTeamList
      // hold the same object.
      return new LayoutLeaderTeamListBinding((LinearLayout) rootView, cvCaptainHeader,
          llLeaderTeamList, llNewMember, lvMember, lvNewMember, rlHeader, tvAskJoin, tvCaptain,
          tvCaptainName, tvJoinNum, tvLoadMore, tvNewLoadMore, tvTeamName, tvTeamSize);
    }
    // Converts the failing id to its package:type/entry resource name for the message, for example
    // "Missing required view with ID: <package>:id/rl_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
