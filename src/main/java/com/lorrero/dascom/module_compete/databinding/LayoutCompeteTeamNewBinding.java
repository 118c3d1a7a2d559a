/*
 * Binds the newer team layout, which has the same views, ids and field types as the older team
 * binding but inflates its own resource. inflate builds the tree and defers to bind. bind finds
 * the grid, title row and title text by id, takes the RelativeLayout root as rlBillboard, and
 * returns a fully set instance or throws.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteTeamNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyGridView gvTeam;

  @NonNull
  public final RelativeLayout rlBillboard;

  @NonNull
  public final RelativeLayout rlBillboardTitle;

  @NonNull
  public final TextView tvBillboardTitle;

  private LayoutCompeteTeamNewBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvTeam,
      @NonNull RelativeLayout rlBillboard, @NonNull RelativeLayout rlBillboardTitle,
      @NonNull TextView tvBillboardTitle) {
    this.rootView = rootView;
    this.gvTeam = gvTeam;
    this.rlBillboard = rlBillboard;
    this.rlBillboardTitle = rlBillboardTitle;
    this.tvBillboardTitle = tvBillboardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteTeamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteTeamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the root's layout params; the attach
    // happens afterwards, and only when asked for.
    View root = inflater.inflate(R.layout.layout_compete_team_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteTeamNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gv_team;
      // The lookup casts to MyGridView at this assignment, so an id bound to another view class
      // throws ClassCastException, not the missing-view error.
      MyGridView gvTeam = ViewBindings.findChildViewById(rootView, id);
      if (gvTeam == null) {
        break missingId;
      }

      // rlBillboard aliases the root, so it needs no lookup and has no id to report.
      RelativeLayout rlBillboard = (RelativeLayout) rootView;

      id = R.id.rl_billboard_title;
      RelativeLayout rlBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBillboardTitle == null) {
        break missingId;
      }

      id = R.id.tv_billboard_title;
      TextView tvBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardTitle == null) {
        break missingId;
      }

      return new LayoutCompeteTeamNewBinding((RelativeLayout) rootView, gvTeam, rlBillboard,
          rlBillboardTitle, tvBillboardTitle);
    }
    // Each lookup sets id before searching. At this point id names the first missing view in the
    // order grid, title row, title text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
