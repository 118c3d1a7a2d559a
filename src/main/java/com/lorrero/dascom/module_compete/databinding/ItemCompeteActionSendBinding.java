/*
 * Wraps the item_compete_action_send layout, whose RelativeLayout root contains two
 * CustomRoundImageView children, two TextViews and a nested RelativeLayout. inflate creates the
 * view tree and hands its root to bind. bind resolves the five children by id in a fixed order and
 * either builds the binding or throws, so getRoot and the public fields always refer to views of
 * one tree.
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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemCompeteActionSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView defaultImage;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final TextView recommendTime;

  /**
   * A descendant RelativeLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlActionShow;

  @NonNull
  public final CustomRoundImageView voteBackgroundPic;

  private ItemCompeteActionSendBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView defaultImage, @NonNull TextView recommendName,
      @NonNull TextView recommendTime, @NonNull RelativeLayout rlActionShow,
      @NonNull CustomRoundImageView voteBackgroundPic) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.recommendName = recommendName;
    this.recommendTime = recommendTime;
    this.rlActionShow = rlActionShow;
    this.voteBackgroundPic = voteBackgroundPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompeteActionSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompeteActionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compete_action_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteActionSendBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.default_image;
      // findChildViewById is generic, so the returned view is cast to the declared type here. A
      // view of another class with this id causes ClassCastException rather than a null result.
      CustomRoundImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_time;
      TextView recommendTime = ViewBindings.findChildViewById(rootView, id);
      if (recommendTime == null) {
        break missingId;
      }

      id = R.id.rl_action_show;
      RelativeLayout rlActionShow = ViewBindings.findChildViewById(rootView, id);
      if (rlActionShow == null) {
        break missingId;
      }

      id = R.id.vote_background_pic;
      CustomRoundImageView voteBackgroundPic = ViewBindings.findChildViewById(rootView, id);
      if (voteBackgroundPic == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a layout whose root is not a RelativeLayout
      // fails here with ClassCastException.
      return new ItemCompeteActionSendBinding((RelativeLayout) rootView, defaultImage,
          recommendName, recommendTime, rlActionShow, voteBackgroundPic);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line is reached only through a break, so id is always one of the five ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
