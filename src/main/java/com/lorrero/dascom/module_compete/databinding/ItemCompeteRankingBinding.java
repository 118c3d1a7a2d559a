/*
 * Inflates the item_compete_ranking layout, or wraps a view already inflated from it, and exposes
 * its RelativeLayout root and seven child views as public final fields. Both inflate overloads end
 * in bind. bind looks up every child by id in a fixed order and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names its id, so a
 * returned instance has no null field.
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

public final class ItemCompeteRankingBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout with any other root class fails with
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankingCrown;

  @NonNull
  public final TextView rankingName;

  @NonNull
  public final TextView rankingNum;

  @NonNull
  public final CircleImageView rankingPic;

  @NonNull
  public final TextView rankingTime;

  @NonNull
  public final TextView rankingTrip;

  @NonNull
  public final RelativeLayout rlPic;

  private ItemCompeteRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rankingCrown, @NonNull TextView rankingName, @NonNull TextView rankingNum,
      @NonNull CircleImageView rankingPic, @NonNull TextView rankingTime,
      @NonNull TextView rankingTrip, @NonNull RelativeLayout rlPic) {
    this.rootView = rootView;
    this.rankingCrown = rankingCrown;
    this.rankingName = rankingName;
    this.rankingNum = rankingNum;
    this.rankingPic = rankingPic;
    this.rankingTime = rankingTime;
    this.rankingTrip = rankingTrip;
    this.rlPic = rlPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and is not attached to one.
   */
  @NonNull
  public static ItemCompeteRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. The parent is still passed so it can supply
   * LayoutParams, and addView does the attaching when requested. Passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ItemCompeteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_compete_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompeteRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failed lookup breaks out with id still holding that
    // view's id. Example: if ranking_crown and ranking_name are found but ranking_num is not, the
    // block exits with id = R.id.ranking_num, the later lookups are skipped, and the message ends
    // in id/ranking_num.
    missingId: {
      id = R.id.ranking_crown;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException instead of yielding null.
      ImageView rankingCrown = ViewBindings.findChildViewById(rootView, id);
      if (rankingCrown == null) {
        break missingId;
      }

      id = R.id.ranking_name;
      TextView rankingName = ViewBindings.findChildViewById(rootView, id);
      if (rankingName == null) {
        break missingId;
      }

      id = R.id.ranking_num;
      TextView rankingNum = ViewBindings.findChildViewById(rootView, id);
      if (rankingNum == null) {
        break missingId;
      }

      id = R.id.ranking_pic;
      CircleImageView rankingPic = ViewBindings.findChildViewById(rootView, id);
      if (rankingPic == null) {
        break missingId;
      }

      id = R.id.ranking_time;
      TextView rankingTime = ViewBindings.findChildViewById(rootView, id);
      if (rankingTime == null) {
        break missingId;
      }

      id = R.id.ranking_trip;
      TextView rankingTrip = ViewBindings.findChildViewById(rootView, id);
      if (rankingTrip == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      return new ItemCompeteRankingBinding((RelativeLayout) rootView, rankingCrown, rankingName,
          rankingNum, rankingPic, rankingTime, rankingTrip, rlPic);
    }
    // Reached only through a break. getResourceName gives the id in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
