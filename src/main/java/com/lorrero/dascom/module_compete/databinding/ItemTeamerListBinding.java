/*
 * Binds the item_teamer_list layout: a RelativeLayout root with four children, a CircleImageView,
 * a nested RelativeLayout and two TextViews. inflate builds the tree and defers to bind. bind
 * resolves the four ids in order and either returns an instance holding them or throws
 * NullPointerException naming the first id not found.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemTeamerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvMyTeamHeader;

  /**
   * A child found by id under the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlMyTeamHeader;

  @NonNull
  public final TextView tvMyTeamCaptain;

  @NonNull
  public final TextView tvMyTeamName;

  private ItemTeamerListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvMyTeamHeader, @NonNull RelativeLayout rlMyTeamHeader,
      @NonNull TextView tvMyTeamCaptain, @NonNull TextView tvMyTeamName) {
    this.rootView = rootView;
    this.cvMyTeamHeader = cvMyTeamHeader;
    this.rlMyTeamHeader = rlMyTeamHeader;
    this.tvMyTeamCaptain = tvMyTeamCaptain;
    this.tvMyTeamName = tvMyTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as this layout's root while
    // still giving it layout params for the parent.
    View root = inflater.inflate(R.layout.item_teamer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamerListBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.cv_my_team_header;
      // findChildViewById returns null when rootView has no children or is not a ViewGroup, so
      // such a root fails here and reports cv_my_team_header.
      CircleImageView cvMyTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvMyTeamHeader == null) {
        break missingId;
      }

      id = R.id.rl_my_team_header;
      RelativeLayout rlMyTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMyTeamHeader == null) {
        break missingId;
      }

      id = R.id.tv_my_team_captain;
      TextView tvMyTeamCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamCaptain == null) {
        break missingId;
      }

      id = R.id.tv_my_team_name;
      TextView tvMyTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeamName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the top view is not a RelativeLayout.
      return new ItemTeamerListBinding((RelativeLayout) rootView, cvMyTeamHeader, rlMyTeamHeader,
          tvMyTeamCaptain, tvMyTeamName);
    }
    // getResourceName gives the full resource name for the id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
