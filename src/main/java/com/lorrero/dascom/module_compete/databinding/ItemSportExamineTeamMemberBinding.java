/*
 * Gives typed access to the eight views of the item_sport_examine_team_member layout: a
 * CircleImageView from the base library, a nested RelativeLayout, an image view, three text views,
 * a plain View and sllMain. Both inflate overloads end in bind, which finds the children in a
 * fixed order. sllMain is the RelativeLayout root itself, so it and getRoot() refer to the same
 * view.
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

public final class ItemSportExamineTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvHeader;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final TextView removePersonTeam;

  @NonNull
  public final RelativeLayout rlCv;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final RelativeLayout sllMain;

  @NonNull
  public final TextView tvCaptain;

  @NonNull
  public final TextView tvName;

  private ItemSportExamineTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvHeader, @NonNull View lineBroadcast,
      @NonNull TextView removePersonTeam, @NonNull RelativeLayout rlCv,
      @NonNull ImageView settingImage, @NonNull RelativeLayout sllMain,
      @NonNull TextView tvCaptain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.lineBroadcast = lineBroadcast;
    this.removePersonTeam = removePersonTeam;
    this.rlCv = rlCv;
    this.settingImage = settingImage;
    this.sllMain = sllMain;
    this.tvCaptain = tvCaptain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportExamineTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportExamineTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which bind needs. Attaching happens
    // below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_examine_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportExamineTeamMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first. If cv_header resolves but line_broadcast does not, the break
      // leaves id equal to R.id.line_broadcast and the five later lookups are skipped.
      id = R.id.cv_header;
      // Assigning to CircleImageView casts the found view, so a view with this ID of another class
      // throws ClassCastException instead of counting as missing.
      CircleImageView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.remove_person_team;
      TextView removePersonTeam = ViewBindings.findChildViewById(rootView, id);
      if (removePersonTeam == null) {
        break missingId;
      }

      id = R.id.rl_cv;
      RelativeLayout rlCv = ViewBindings.findChildViewById(rootView, id);
      if (rlCv == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      // sllMain is the root, cast rather than looked up, so no check follows. A root that is not a
      // RelativeLayout throws ClassCastException here, before tv_captain is searched.
      RelativeLayout sllMain = (RelativeLayout) rootView;

      id = R.id.tv_captain;
      TextView tvCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSportExamineTeamMemberBinding((RelativeLayout) rootView, cvHeader, lineBroadcast,
          removePersonTeam, rlCv, settingImage, sllMain, tvCaptain, tvName);
    }
    // Only a break reaches here; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
