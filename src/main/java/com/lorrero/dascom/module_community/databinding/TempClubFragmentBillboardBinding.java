/*
 * Inflates or binds temp_club_fragment_billboard, a LinearLayout root with three slots that share
 * one shape, each a RelativeLayout with a CircleImageView and name, rank and score TextViews. The
 * root also holds a LinearLayout, a NoScrollListview, a RelativeLayout, two plain Views, an
 * ImageView and two more TextViews. bind resolves twenty-three children by id in field order and
 * also stores the root as itemClubBillboard, giving twenty-four public view fields. The first
 * missing id aborts the whole bind with a NullPointerException, and no partial binding is
 * returned.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_community.R;

public final class TempClubFragmentBillboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View billboardLine;

  /**
   * First of three slots with the same shape: this RelativeLayout plus head, name, rank and score
   * views. The clubSecond and clubThird fields repeat it, so code that fills one slot from its
   * five views works for the others.
   */
  @NonNull
  public final RelativeLayout clubFirst;

  @NonNull
  public final CircleImageView clubFirstHead;

  @NonNull
  public final TextView clubFirstName;

  @NonNull
  public final TextView clubFirstRank;

  @NonNull
  public final TextView clubFirstScore;

  @NonNull
  public final RelativeLayout clubSecond;

  @NonNull
  public final CircleImageView clubSecondHead;

  @NonNull
  public final TextView clubSecondName;

  @NonNull
  public final TextView clubSecondRank;

  @NonNull
  public final TextView clubSecondScore;

  @NonNull
  public final RelativeLayout clubThird;

  @NonNull
  public final CircleImageView clubThirdHead;

  @NonNull
  public final TextView clubThirdName;

  @NonNull
  public final TextView clubThirdRank;

  @NonNull
  public final TextView clubThirdScore;

  /**
   * Same object as rootView. It is filled by casting the root, not by lookup, so it is never
   * missing.
   */
  @NonNull
  public final LinearLayout itemClubBillboard;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View lineMore;

  /**
   * Found by its own id. bind searches every view from rootView and does not check that the three
   * slot views sit inside this one.
   */
  @NonNull
  public final LinearLayout llTopThree;

  @NonNull
  public final NoScrollListview lvBillboard;

  @NonNull
  public final RelativeLayout rlMoreBillboard;

  @NonNull
  public final TextView tvAllChartInfo;

  @NonNull
  public final TextView tvBillboardTitle;

  /**
   * Only bind calls this constructor, after every argument has been found, so no field is null.
   * The argument order must match the call in bind exactly; many arguments share a type, so a swap
   * would still compile.
   */
  private TempClubFragmentBillboardBinding(@NonNull LinearLayout rootView,
      @NonNull View billboardLine, @NonNull RelativeLayout clubFirst,
      @NonNull CircleImageView clubFirstHead, @NonNull TextView clubFirstName,
      @NonNull TextView clubFirstRank, @NonNull TextView clubFirstScore,
      @NonNull RelativeLayout clubSecond, @NonNull CircleImageView clubSecondHead,
      @NonNull TextView clubSecondName, @NonNull TextView clubSecondRank,
      @NonNull TextView clubSecondScore, @NonNull RelativeLayout clubThird,
      @NonNull CircleImageView clubThirdHead, @NonNull TextView clubThirdName,
      @NonNull TextView clubThirdRank, @NonNull TextView clubThirdScore,
      @NonNull LinearLayout itemClubBillboard, @NonNull ImageView ivLeft, @NonNull View lineMore,
      @NonNull LinearLayout llTopThree, @NonNull NoScrollListview lvBillboard,
      @NonNull RelativeLayout rlMoreBillboard, @NonNull TextView tvAllChartInfo,
      @NonNull TextView tvBillboardTitle) {
    this.rootView = rootView;
    this.billboardLine = billboardLine;
    this.clubFirst = clubFirst;
    this.clubFirstHead = clubFirstHead;
    this.clubFirstName = clubFirstName;
    this.clubFirstRank = clubFirstRank;
    this.clubFirstScore = clubFirstScore;
    this.clubSecond = clubSecond;
    this.clubSecondHead = clubSecondHead;
    this.clubSecondName = clubSecondName;
    this.clubSecondRank = clubSecondRank;
    this.clubSecondScore = clubSecondScore;
    this.clubThird = clubThird;
    this.clubThirdHead = clubThirdHead;
    this.clubThirdName = clubThirdName;
    this.clubThirdRank = clubThirdRank;
    this.clubThirdScore = clubThirdScore;
    this.itemClubBillboard = itemClubBillboard;
    this.ivLeft = ivLeft;
    this.lineMore = lineMore;
    this.llTopThree = llTopThree;
    this.lvBillboard = lvBillboard;
    this.rlMoreBillboard = rlMoreBillboard;
    this.tvAllChartInfo = tvAllChartInfo;
    this.tvBillboardTitle = tvBillboardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubFragmentBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubFragmentBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout root that bind casts. addView
    // then attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_club_fragment_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubFragmentBillboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first and then searches rootView's children, which is what lets the
      // error name the failing view. A layout missing both club_second_head and line_more reports
      // only club_second_head, since the block exits on the first miss.
      id = R.id.billboard_line;
      View billboardLine = ViewBindings.findChildViewById(rootView, id);
      if (billboardLine == null) {
        break missingId;
      }

      id = R.id.club_first;
      RelativeLayout clubFirst = ViewBindings.findChildViewById(rootView, id);
      if (clubFirst == null) {
        break missingId;
      }

      // The result is assigned as a CircleImageView. A view of another type under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.club_first_head;
      CircleImageView clubFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (clubFirstHead == null) {
        break missingId;
      }

      id = R.id.club_first_name;
      TextView clubFirstName = ViewBindings.findChildViewById(rootView, id);
      if (clubFirstName == null) {
        break missingId;
      }

      id = R.id.club_first_rank;
      TextView clubFirstRank = ViewBindings.findChildViewById(rootView, id);
      if (clubFirstRank == null) {
        break missingId;
      }

      id = R.id.club_first_score;
      TextView clubFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (clubFirstScore == null) {
        break missingId;
      }

      id = R.id.club_second;
      RelativeLayout clubSecond = ViewBindings.findChildViewById(rootView, id);
      if (clubSecond == null) {
        break missingId;
      }

      id = R.id.club_second_head;
      CircleImageView clubSecondHead = ViewBindings.findChildViewById(rootView, id);
      if (clubSecondHead == null) {
        break missingId;
      }

      id = R.id.club_second_name;
      TextView clubSecondName = ViewBindings.findChildViewById(rootView, id);
      if (clubSecondName == null) {
        break missingId;
      }

      id = R.id.club_second_rank;
      TextView clubSecondRank = ViewBindings.findChildViewById(rootView, id);
      if (clubSecondRank == null) {
        break missingId;
      }

      id = R.id.club_second_score;
      TextView clubSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (clubSecondScore == null) {
        break missingId;
      }

      id = R.id.club_third;
      RelativeLayout clubThird = ViewBindings.findChildViewById(rootView, id);
      if (clubThird == null) {
        break missingId;
      }

      id = R.id.club_third_head;
      CircleImageView clubThirdHead = ViewBindings.findChildViewById(rootView, id);
      if (clubThirdHead == null) {
        break missingId;
      }

      id = R.id.club_third_name;
      TextView clubThirdName = ViewBindings.findChildViewById(rootView, id);
      if (clubThirdName == null) {
        break missingId;
      }

      id = R.id.club_third_rank;
      TextView clubThirdRank = ViewBindings.findChildViewById(rootView, id);
      if (clubThirdRank == null) {
        break missingId;
      }

      id = R.id.club_third_score;
      TextView clubThirdScore = ViewBindings.findChildViewById(rootView, id);
      if (clubThirdScore == null) {
        break missingId;
      }

      // Taken from the root between the slot lookups and iv_left. A cast of the root cannot miss,
      // but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout itemClubBillboard = (LinearLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line_more;
      View lineMore = ViewBindings.findChildViewById(rootView, id);
      if (lineMore == null) {
        break missingId;
      }

      id = R.id.ll_top_three;
      LinearLayout llTopThree = ViewBindings.findChildViewById(rootView, id);
      if (llTopThree == null) {
        break missingId;
      }

      id = R.id.lv_billboard;
      NoScrollListview lvBillboard = ViewBindings.findChildViewById(rootView, id);
      if (lvBillboard == null) {
        break missingId;
      }

      id = R.id.rl_more_billboard;
      RelativeLayout rlMoreBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreBillboard == null) {
        break missingId;
      }

      id = R.id.tv_all_chart_info;
      TextView tvAllChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChartInfo == null) {
        break missingId;
      }

      id = R.id.tv_billboard_title;
      TextView tvBillboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardTitle == null) {
        break missingId;
      }

      // Argument order mirrors the field declarations above. rootView and itemClubBillboard are
      // the same object passed twice.
      return new TempClubFragmentBillboardBinding((LinearLayout) rootView, billboardLine, clubFirst,
          clubFirstHead, clubFirstName, clubFirstRank, clubFirstScore, clubSecond, clubSecondHead,
          clubSecondName, clubSecondRank, clubSecondScore, clubThird, clubThirdHead, clubThirdName,
          clubThirdRank, clubThirdScore, itemClubBillboard, ivLeft, lineMore, llTopThree,
          lvBillboard, rlMoreBillboard, tvAllChartInfo, tvBillboardTitle);
    }
    // Reached only by break, with id on the first missing view; getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
