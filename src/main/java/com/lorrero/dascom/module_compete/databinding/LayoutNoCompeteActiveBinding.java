/*
 * Binds the views of layout_no_compete_active, whose root is a RelativeLayout. inflate builds the
 * tree and passes the root to bind. bind finds seven required children by id in a fixed order,
 * stops at the first one absent and throws, and otherwise builds an immutable holder.
 * rlNoCompeteActive is the root itself, so it and getRoot return the same object.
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

public final class LayoutNoCompeteActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoCompeteActive;

  @NonNull
  public final RelativeLayout rlNoCompeteActive;

  @NonNull
  public final TextView teamIntroduce;

  @NonNull
  public final ImageView teamIntroduceImg1;

  @NonNull
  public final ImageView teamIntroduceImg2;

  @NonNull
  public final ImageView teamIntroduceImg3;

  @NonNull
  public final TextView teamIntroduceTitle;

  @NonNull
  public final TextView tvNoCompeteActive;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null;
   * the three team ImageView parameters sit side by side, so their order must match bind's call or
   * images land in the wrong fields.
   */
  private LayoutNoCompeteActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoCompeteActive, @NonNull RelativeLayout rlNoCompeteActive,
      @NonNull TextView teamIntroduce, @NonNull ImageView teamIntroduceImg1,
      @NonNull ImageView teamIntroduceImg2, @NonNull ImageView teamIntroduceImg3,
      @NonNull TextView teamIntroduceTitle, @NonNull TextView tvNoCompeteActive) {
    this.rootView = rootView;
    this.ivNoCompeteActive = ivNoCompeteActive;
    this.rlNoCompeteActive = rlNoCompeteActive;
    this.teamIntroduce = teamIntroduce;
    this.teamIntroduceImg1 = teamIntroduceImg1;
    this.teamIntroduceImg2 = teamIntroduceImg2;
    this.teamIntroduceImg3 = teamIntroduceImg3;
    this.teamIntroduceTitle = teamIntroduceTitle;
    this.tvNoCompeteActive = tvNoCompeteActive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCompeteActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCompeteActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_compete_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCompeteActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call straight to the throw below, with id
    // still set to the failing view's id.
    missingId: {
      id = R.id.iv_no_compete_active;
      ImageView ivNoCompeteActive = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCompeteActive == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, because findChildViewById searches only below the
      // root; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNoCompeteActive = (RelativeLayout) rootView;

      id = R.id.team_introduce;
      TextView teamIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduce == null) {
        break missingId;
      }

      id = R.id.team_introduce_img1;
      ImageView teamIntroduceImg1 = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduceImg1 == null) {
        break missingId;
      }

      id = R.id.team_introduce_img2;
      ImageView teamIntroduceImg2 = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduceImg2 == null) {
        break missingId;
      }

      id = R.id.team_introduce_img3;
      ImageView teamIntroduceImg3 = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduceImg3 == null) {
        break missingId;
      }

      id = R.id.team_introduce_title;
      TextView teamIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_compete_active;
      TextView tvNoCompeteActive = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCompeteActive == null) {
        break missingId;
      }

      return new LayoutNoCompeteActiveBinding((RelativeLayout) rootView, ivNoCompeteActive,
          rlNoCompeteActive, teamIntroduce, teamIntroduceImg1, teamIntroduceImg2, teamIntroduceImg3,
          teamIntroduceTitle, tvNoCompeteActive);
    }
    // For example, if team_introduce_img2 is missing but the views checked before it exist, id is
    // R.id.team_introduce_img2 and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
