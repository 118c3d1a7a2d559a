/*
 * Inflates the item_compete_team_data layout, or wraps a view already inflated from it, and
 * exposes its RelativeLayout root and four descendants as final fields. The two inflate overloads
 * differ only in parent handling, and both hand the root to bind. bind finds each descendant by id
 * before it builds the instance. It throws NullPointerException naming the first id it cannot
 * find, so callers never see a partly bound object.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteTeamDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, this RelativeLayout is looked up by id below, so it is a separate view inside
   * the hierarchy.
   */
  @NonNull
  public final RelativeLayout firstTeam;

  @NonNull
  public final ImageView ivMyTeam;

  @NonNull
  public final CircleImageView teamHead;

  @NonNull
  public final TextView teamName;

  private ItemCompeteTeamDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstTeam, @NonNull ImageView ivMyTeam,
      @NonNull CircleImageView teamHead, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.firstTeam = firstTeam;
    this.ivMyTeam = ivMyTeam;
    this.teamHead = teamHead;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteTeamDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteTeamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The optional addView attaches the root afterward,
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_compete_team_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteTeamDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it holds the failing id. Example: with
    // first_team present and iv_my_team absent, the message ends in id/iv_my_team and team_head is
    // never searched.
    missingId: {
      id = R.id.first_team;
      // The lookup's result is cast to RelativeLayout, so a view of another class with this id
      // raises ClassCastException.
      RelativeLayout firstTeam = ViewBindings.findChildViewById(rootView, id);
      if (firstTeam == null) {
        break missingId;
      }

      id = R.id.iv_my_team;
      ImageView ivMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTeam == null) {
        break missingId;
      }

      id = R.id.team_head;
      CircleImageView teamHead = ViewBindings.findChildViewById(rootView, id);
      if (teamHead == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new ItemCompeteTeamDataBinding((RelativeLayout) rootView, firstTeam, ivMyTeam,
          teamHead, teamName);
    }
    // getResourceName gives the readable package:type/name form of the integer id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
