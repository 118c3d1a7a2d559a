/*
 * Holds typed references to the views of the activity_user_and_group_detail layout, so callers can
 * reach them without doing their own id lookups. The two inflate methods build the view tree from
 * that layout and pass its root to bind. bind finds each required child by id, stops at the first
 * one that is missing and throws, and otherwise hands every view to the private constructor. An
 * instance therefore only exists with all of its fields filled. The RelativeLayout root is kept
 * private and is handed out through getRoot.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * Every field is final and is set once from bind's lookups, so a held instance always points at
 * the same view objects.
 */
public final class ActivityUserAndGroupDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five LinearLayout fields, like the TextView fields below, come in sets named first through
   * fifth. Each one is found by its own id, and none is derived from another.
   */
  @NonNull
  public final LinearLayout llCompeteFifthLine;

  @NonNull
  public final LinearLayout llCompeteFirstLine;

  @NonNull
  public final LinearLayout llCompeteFourthLine;

  @NonNull
  public final LinearLayout llCompeteSecondLine;

  @NonNull
  public final LinearLayout llCompeteThirdLine;

  /**
   * Typed as the base library's CircleImageView. A view of another class under new_compete_head
   * makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView newCompeteHead;

  @NonNull
  public final TextView newCompeteSign;

  @NonNull
  public final RelativeLayout rlCompeteName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompeteFifthLine;

  @NonNull
  public final TextView tvCompeteFirstLine;

  @NonNull
  public final TextView tvCompeteFourthLine;

  @NonNull
  public final TextView tvCompeteGroup;

  @NonNull
  public final TextView tvCompeteName;

  @NonNull
  public final TextView tvCompeteSecondLine;

  @NonNull
  public final TextView tvCompeteThirdLine;

  @NonNull
  public final TextView tvFifthLineNum;

  @NonNull
  public final TextView tvFirstLineNum;

  @NonNull
  public final TextView tvFourthLineNum;

  @NonNull
  public final TextView tvSecondLineNum;

  @NonNull
  public final TextView tvThirdLineNum;

  @NonNull
  public final RelativeLayout userDetailTitle;

  /**
   * Private, so only bind can create an instance, and only after it has checked every reference
   * for null. The arguments arrive in the order the fields are declared.
   */
  private ActivityUserAndGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCompeteFifthLine, @NonNull LinearLayout llCompeteFirstLine,
      @NonNull LinearLayout llCompeteFourthLine, @NonNull LinearLayout llCompeteSecondLine,
      @NonNull LinearLayout llCompeteThirdLine, @NonNull CircleImageView newCompeteHead,
      @NonNull TextView newCompeteSign, @NonNull RelativeLayout rlCompeteName,
      @NonNull TextView tvClose, @NonNull TextView tvCompeteFifthLine,
      @NonNull TextView tvCompeteFirstLine, @NonNull TextView tvCompeteFourthLine,
      @NonNull TextView tvCompeteGroup, @NonNull TextView tvCompeteName,
      @NonNull TextView tvCompeteSecondLine, @NonNull TextView tvCompeteThirdLine,
      @NonNull TextView tvFifthLineNum, @NonNull TextView tvFirstLineNum,
      @NonNull TextView tvFourthLineNum, @NonNull TextView tvSecondLineNum,
      @NonNull TextView tvThirdLineNum, @NonNull RelativeLayout userDetailTitle) {
    this.rootView = rootView;
    this.llCompeteFifthLine = llCompeteFifthLine;
    this.llCompeteFirstLine = llCompeteFirstLine;
    this.llCompeteFourthLine = llCompeteFourthLine;
    this.llCompeteSecondLine = llCompeteSecondLine;
    this.llCompeteThirdLine = llCompeteThirdLine;
    this.newCompeteHead = newCompeteHead;
    this.newCompeteSign = newCompeteSign;
    this.rlCompeteName = rlCompeteName;
    this.tvClose = tvClose;
    this.tvCompeteFifthLine = tvCompeteFifthLine;
    this.tvCompeteFirstLine = tvCompeteFirstLine;
    this.tvCompeteFourthLine = tvCompeteFourthLine;
    this.tvCompeteGroup = tvCompeteGroup;
    this.tvCompeteName = tvCompeteName;
    this.tvCompeteSecondLine = tvCompeteSecondLine;
    this.tvCompeteThirdLine = tvCompeteThirdLine;
    this.tvFifthLineNum = tvFifthLineNum;
    this.tvFirstLineNum = tvFirstLineNum;
    this.tvFourthLineNum = tvFourthLineNum;
    this.tvSecondLineNum = tvSecondLineNum;
    this.tvThirdLineNum = tvThirdLineNum;
    this.userDetailTitle = userDetailTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to the constructor, so callers can attach or
   * show the whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActivityUserAndGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachment turned off, so the root still gets layout params made for
   * that parent, and inflate's return value is the layout's own root rather than the parent. The
   * root is then added by hand only when asked. When attachToParent is true the parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityUserAndGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_and_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether or not inflate made it. An absent view is
   * reported by an exception and never left as a null field.
   */
  @NonNull
  public static ActivityUserAndGroupDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each lookup, so after a break it still names
    // the first view that was not found.
    int id;
    // Labeled block. Every failed lookup breaks out of it to the error path below, and only a run
    // in which all twenty-two lookups succeed reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order. For example, if both ll_compete_fifth_line and tv_close
      // are absent, the error reports ll_compete_fifth_line because it is checked first.
      id = R.id.ll_compete_fifth_line;
      LinearLayout llCompeteFifthLine = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteFifthLine == null) {
        break missingId;
      }

      id = R.id.ll_compete_first_line;
      LinearLayout llCompeteFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteFirstLine == null) {
        break missingId;
      }

      id = R.id.ll_compete_fourth_line;
      LinearLayout llCompeteFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteFourthLine == null) {
        break missingId;
      }

      id = R.id.ll_compete_second_line;
      LinearLayout llCompeteSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteSecondLine == null) {
        break missingId;
      }

      id = R.id.ll_compete_third_line;
      LinearLayout llCompeteThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (llCompeteThirdLine == null) {
        break missingId;
      }

      id = R.id.new_compete_head;
      CircleImageView newCompeteHead = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteHead == null) {
        break missingId;
      }

      id = R.id.new_compete_sign;
      TextView newCompeteSign = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteSign == null) {
        break missingId;
      }

      id = R.id.rl_compete_name;
      RelativeLayout rlCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (rlCompeteName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_compete_fifth_line;
      TextView tvCompeteFifthLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteFifthLine == null) {
        break missingId;
      }

      id = R.id.tv_compete_first_line;
      TextView tvCompeteFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_compete_fourth_line;
      TextView tvCompeteFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteFourthLine == null) {
        break missingId;
      }

      id = R.id.tv_compete_group;
      TextView tvCompeteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteGroup == null) {
        break missingId;
      }

      id = R.id.tv_compete_name;
      TextView tvCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteName == null) {
        break missingId;
      }

      id = R.id.tv_compete_second_line;
      TextView tvCompeteSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteSecondLine == null) {
        break missingId;
      }

      id = R.id.tv_compete_third_line;
      TextView tvCompeteThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompeteThirdLine == null) {
        break missingId;
      }

      id = R.id.tv_fifth_line_num;
      TextView tvFifthLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthLineNum == null) {
        break missingId;
      }

      id = R.id.tv_first_line_num;
      TextView tvFirstLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLineNum == null) {
        break missingId;
      }

      id = R.id.tv_fourth_line_num;
      TextView tvFourthLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthLineNum == null) {
        break missingId;
      }

      id = R.id.tv_second_line_num;
      TextView tvSecondLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLineNum == null) {
        break missingId;
      }

      id = R.id.tv_third_line_num;
      TextView tvThirdLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLineNum == null) {
        break missingId;
      }

      id = R.id.user_detail_title;
      RelativeLayout userDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDetailTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityUserAndGroupDetailBinding((RelativeLayout) rootView, llCompeteFifthLine,
          llCompeteFirstLine, llCompeteFourthLine, llCompeteSecondLine, llCompeteThirdLine,
          newCompeteHead, newCompeteSign, rlCompeteName, tvClose, tvCompeteFifthLine,
          tvCompeteFirstLine, tvCompeteFourthLine, tvCompeteGroup, tvCompeteName,
          tvCompeteSecondLine, tvCompeteThirdLine, tvFifthLineNum, tvFirstLineNum, tvFourthLineNum,
          tvSecondLineNum, tvThirdLineNum, userDetailTitle);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its resource
    // name, so the message names the missing view, for example ending in tv_close when that was
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // On this path the method ends with the exception and never returns a binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
