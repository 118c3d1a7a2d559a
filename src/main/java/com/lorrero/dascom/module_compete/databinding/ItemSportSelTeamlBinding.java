/*
 * Binds the item_sport_sel_teaml layout, exposing its top RelativeLayout through getRoot and six
 * children as final fields. inflate creates the tree and hands it to bind. bind resolves the
 * children one id at a time in a fixed order, breaks out at the first null and reports that id,
 * and builds the instance only when all six are present. Instances hold no other state.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemSportSelTeamlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RadioButton rbCheckbox;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRegisterTeam;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSportSelTeamlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivRightArrow, @NonNull RadioButton rbCheckbox,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlRegisterTeam,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRightArrow = ivRightArrow;
    this.rbCheckbox = rbCheckbox;
    this.rlContent = rlContent;
    this.rlRegisterTeam = rlRegisterTeam;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportSelTeamlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to create layout params from, so the root's layout_
    // attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportSelTeamlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_sel_teaml, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportSelTeamlBinding bind(@NonNull View rootView) {
    // 'id' holds the last looked-up view id so a failed lookup can report it.
    int id;
    missingId: {
      // Order decides the error: if both rl_content and tv_title were missing, the message would
      // name rl_content because its check comes first.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rb_checkbox;
      // The generic lookup casts to the variable's type, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      RadioButton rbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckbox == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_register_team;
      RelativeLayout rlRegisterTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterTeam == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a non-RelativeLayout root that
      // contains them fails here with ClassCastException.
      return new ItemSportSelTeamlBinding((RelativeLayout) rootView, ivImg, ivRightArrow,
          rbCheckbox, rlContent, rlRegisterTeam, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
