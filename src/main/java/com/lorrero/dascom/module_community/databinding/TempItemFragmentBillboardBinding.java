/*
 * Binds the views of the temp_item_fragment_billboard layout to typed fields, so callers reach
 * them without their own findViewById calls. Callers either use an inflate overload, which
 * inflates the layout and passes the root to bind, or call bind on a view already inflated from
 * that layout. bind looks up each required child by resource id in a fixed order and calls the
 * private constructor only after every lookup succeeds. Each instance therefore holds its views as
 * non-null final fields. A missing child aborts binding with a NullPointerException naming that
 * id, before any instance exists.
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

public final class TempItemFragmentBillboardBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot, the ViewBinding
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View billboardLine;

  @NonNull
  public final RelativeLayout clubFirst;

  /**
   * bind assigns the lookup result straight to this type, so a view of another class under
   * club_first_head fails with a ClassCastException rather than the missing-view error.
   */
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
   * Same object as rootView: bind fills it by casting the root itself rather than by looking up a
   * child.
   */
  @NonNull
  public final LinearLayout itemClubBillboard;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View lineMore;

  @NonNull
  public final LinearLayout llTopThree;

  /**
   * Typed as the library NoScrollListview, so a lv_billboard view of another list class fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final NoScrollListview lvBillboard;

  @NonNull
  public final RelativeLayout rlMoreBillboard;

  @NonNull
  public final TextView tvAllChartInfo;

  @NonNull
  public final TextView tvBillboardTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor only stores references and checks nothing itself.
   */
  private TempItemFragmentBillboardBinding(@NonNull LinearLayout rootView,
      @NonNull View billboardLine, @NonNull RelativeLayout clubFirst,
      @NonNull CircleImageView clubFirstHead, @NonNull TextView clubFirstName,
      @NonNull TextView clubFirstRank, @NonNull TextView clubFirstScore,
      @NonNull RelativeLayout clubSecond, @NonNull CircleImageView clubSecondHead,
      @NonNull TextView clubSecondName, @NonNull TextView clubSecondRank,
      @NonNull TextView clubSecondScore, @NonNull RelativeLayout clubThird,
      @NonNull CircleImageView clubThirdHead, @NonNull TextView clubThirdName,
      @NonNull TextView clubThirdRank, @NonNull TextView clubThirdScore,
      @NonNull LinearLayout itemClubBillboard, @NonNull ImageView ivLeft,
      @NonNull View lineMore, @NonNull LinearLayout llTopThree,
      @NonNull NoScrollListview lvBillboard, @NonNull RelativeLayout rlMoreBillboard,
      @NonNull TextView tvAllChartInfo, @NonNull TextView tvBillboardTitle) {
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

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, and
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static TempItemFragmentBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemFragmentBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent;
    // the parent is still passed so the root's LayoutParams are built for that parent type.
    View root = inflater.inflate(R.layout.temp_item_fragment_billboard, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the value handed to bind; parent must be non-null
      // whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast partway through the lookups throws a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static TempItemFragmentBillboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still holds
    // the resource id that failed, and the lookups after it are never tried.
    missingId: {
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

      // If club_second_name is absent, the eight lookups above have already succeeded, id is left
      // as R.id.club_second_name, and the exception below names that id; club_second_rank and the
      // later ids are not checked.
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

      // The root is used here without a lookup because findChildViewById skips the view it is
      // called on, so the root's own id would never be found that way.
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

      // rootView is cast again for the private field, so this argument and itemClubBillboard are
      // the same object.
      return new TempItemFragmentBillboardBinding((LinearLayout) rootView, billboardLine,
          clubFirst, clubFirstHead, clubFirstName, clubFirstRank, clubFirstScore, clubSecond,
          clubSecondHead, clubSecondName, clubSecondRank, clubSecondScore, clubThird, clubThirdHead,
          clubThirdName, clubThirdRank, clubThirdScore, itemClubBillboard, ivLeft, lineMore,
          llTopThree, lvBillboard, rlMoreBillboard, tvAllChartInfo, tvBillboardTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // "package:type/entry" name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some views left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
