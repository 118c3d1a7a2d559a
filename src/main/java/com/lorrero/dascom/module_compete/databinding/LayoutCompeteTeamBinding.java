/*
 * Binds the team layout, whose RelativeLayout root holds a grid, a title row and title text.
 * inflate turns the layout resource into views and hands the root to bind. bind looks each child
 * up by id and either returns an instance with every field set or throws. rlBillboard and the
 * private root are the same object.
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

public final class LayoutCompeteTeamBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutCompeteTeamBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvTeam,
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
  public static LayoutCompeteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the resource are dropped; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed through, and true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_compete_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gv_team;
      MyGridView gvTeam = ViewBindings.findChildViewById(rootView, id);
      if (gvTeam == null) {
        break missingId;
      }

      // Root cast: any root other than a RelativeLayout throws ClassCastException, which the
      // labelled block does not catch.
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

      return new LayoutCompeteTeamBinding((RelativeLayout) rootView, gvTeam, rlBillboard,
          rlBillboardTitle, tvBillboardTitle);
    }
    // id still holds the lookup that broke out, for example R.id.tv_billboard_title when only the
    // text is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
