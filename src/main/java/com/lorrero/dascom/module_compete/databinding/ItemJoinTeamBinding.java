/*
 * Binds the item_join_team layout: a RelativeLayout root with one ImageView and three TextViews,
 * each held in a public final field. The inflate overloads create the tree and delegate to bind.
 * bind resolves the children by id in a fixed order and throws, naming the id, at the first one
 * absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemJoinTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeamHeader;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Only bind calls this constructor. The three TextView parameters share a type, so the argument
   * order in bind must match this list, or views would be swapped without a compile error.
   */
  private ItemJoinTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTeamHeader,
      @NonNull TextView tvJoin, @NonNull TextView tvLeaderName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamHeader = ivTeamHeader;
    this.tvJoin = tvJoin;
    this.tvLeaderName = tvLeaderName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater to obtain matching layout params even when not attaching. A
   * true attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static ItemJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinTeamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is set before each search, so after a break it holds the first missing view's id. For
    // example, without tv_leader_name, iv_team_header and tv_join succeed first.
    missingId: {
      id = R.id.iv_team_header;
      ImageView ivTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamHeader == null) {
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

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ItemJoinTeamBinding((RelativeLayout) rootView, ivTeamHeader, tvJoin, tvLeaderName,
          tvTeamName);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the error names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
