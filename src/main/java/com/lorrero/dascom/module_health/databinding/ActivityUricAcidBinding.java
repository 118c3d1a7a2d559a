/*
 * Binds the activity_uric_acid layout, under a RelativeLayout root, to twenty-two required
 * children, several typed with the module's own CusTextView and FatAndAcidView classes. inflate
 * creates the tree and passes the root to bind, which searches each id in the order written and
 * breaks out at the first null. The private constructor is reached only from bind, so every field
 * of an instance refers to a view that existed when bind ran. Nothing is re-resolved if views are
 * later removed or replaced.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.FatAndAcidView;

public final class ActivityUricAcidBinding implements ViewBinding {
  /**
   * The object bind was given, narrowed to RelativeLayout so callers of getRoot need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acidBottom;

  /**
   * Declared as CusTextView, so a plain TextView under acid_meaning makes bind throw
   * ClassCastException instead of the missing-id error; the same holds for healthSuggest and
   * resultSuggest.
   */
  @NonNull
  public final CusTextView acidMeaning;

  @NonNull
  public final LinearLayout acidNoData;

  @NonNull
  public final TextView acidNum;

  @NonNull
  public final TextView acidStatus;

  @NonNull
  public final TextView acidTop;

  /**
   * Must be a FatAndAcidView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FatAndAcidView fatAcidView;

  @NonNull
  public final TextView foodPurine;

  @NonNull
  public final TextView foodPurineTwo;

  @NonNull
  public final CusTextView healthSuggest;

  @NonNull
  public final TextView historyData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHaveData;

  @NonNull
  public final TextView newestTime;

  @NonNull
  public final CusTextView resultSuggest;

  @NonNull
  public final RelativeLayout rlAcidStatus;

  @NonNull
  public final RelativeLayout rlUricAcidTitle;

  @NonNull
  public final ImageView selectGender;

  @NonNull
  public final RelativeLayout timeHistory;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final ImageView uricAcidBackgroundImage;

  /**
   * Kept as plain View, so any view class with this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View uricAcidBackgroundView;

  /**
   * Parameters arrive in the same order as the lookups in bind. With nine TextView parameters
   * among them, a swapped argument would still compile, so this order must be kept in step with
   * bind's call.
   */
  private ActivityUricAcidBinding(@NonNull RelativeLayout rootView, @NonNull TextView acidBottom,
      @NonNull CusTextView acidMeaning, @NonNull LinearLayout acidNoData,
      @NonNull TextView acidNum, @NonNull TextView acidStatus, @NonNull TextView acidTop,
      @NonNull FatAndAcidView fatAcidView, @NonNull TextView foodPurine,
      @NonNull TextView foodPurineTwo, @NonNull CusTextView healthSuggest,
      @NonNull TextView historyData, @NonNull ImageView ivBack, @NonNull LinearLayout llHaveData,
      @NonNull TextView newestTime, @NonNull CusTextView resultSuggest,
      @NonNull RelativeLayout rlAcidStatus, @NonNull RelativeLayout rlUricAcidTitle,
      @NonNull ImageView selectGender, @NonNull RelativeLayout timeHistory,
      @NonNull TextView tvStatusBar, @NonNull ImageView uricAcidBackgroundImage,
      @NonNull View uricAcidBackgroundView) {
    this.rootView = rootView;
    this.acidBottom = acidBottom;
    this.acidMeaning = acidMeaning;
    this.acidNoData = acidNoData;
    this.acidNum = acidNum;
    this.acidStatus = acidStatus;
    this.acidTop = acidTop;
    this.fatAcidView = fatAcidView;
    this.foodPurine = foodPurine;
    this.foodPurineTwo = foodPurineTwo;
    this.healthSuggest = healthSuggest;
    this.historyData = historyData;
    this.ivBack = ivBack;
    this.llHaveData = llHaveData;
    this.newestTime = newestTime;
    this.resultSuggest = resultSuggest;
    this.rlAcidStatus = rlAcidStatus;
    this.rlUricAcidTitle = rlUricAcidTitle;
    this.selectGender = selectGender;
    this.timeHistory = timeHistory;
    this.tvStatusBar = tvStatusBar;
    this.uricAcidBackgroundImage = uricAcidBackgroundImage;
    this.uricAcidBackgroundView = uricAcidBackgroundView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUricAcidBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUricAcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added here, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_uric_acid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-two lookups searches rootView's descendants via
   * ViewBindings.findChildViewById; a root that is not a ViewGroup makes the very first one null.
   */
  @NonNull
  public static ActivityUricAcidBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report its resource name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If, say, acid_bottom and
      // acid_meaning exist but acid_no_data does not, id is left as R.id.acid_no_data and the
      // remaining nineteen lookups are skipped.
      id = R.id.acid_bottom;
      TextView acidBottom = ViewBindings.findChildViewById(rootView, id);
      if (acidBottom == null) {
        break missingId;
      }

      id = R.id.acid_meaning;
      CusTextView acidMeaning = ViewBindings.findChildViewById(rootView, id);
      if (acidMeaning == null) {
        break missingId;
      }

      id = R.id.acid_no_data;
      LinearLayout acidNoData = ViewBindings.findChildViewById(rootView, id);
      if (acidNoData == null) {
        break missingId;
      }

      id = R.id.acid_num;
      TextView acidNum = ViewBindings.findChildViewById(rootView, id);
      if (acidNum == null) {
        break missingId;
      }

      id = R.id.acid_status;
      TextView acidStatus = ViewBindings.findChildViewById(rootView, id);
      if (acidStatus == null) {
        break missingId;
      }

      id = R.id.acid_top;
      TextView acidTop = ViewBindings.findChildViewById(rootView, id);
      if (acidTop == null) {
        break missingId;
      }

      id = R.id.fat_acid_view;
      // A type mismatch is not caught by the null check: if fat_acid_view names some other view
      // class, the implicit cast on this assignment throws ClassCastException.
      FatAndAcidView fatAcidView = ViewBindings.findChildViewById(rootView, id);
      if (fatAcidView == null) {
        break missingId;
      }

      id = R.id.food_purine;
      TextView foodPurine = ViewBindings.findChildViewById(rootView, id);
      if (foodPurine == null) {
        break missingId;
      }

      id = R.id.food_purine_two;
      TextView foodPurineTwo = ViewBindings.findChildViewById(rootView, id);
      if (foodPurineTwo == null) {
        break missingId;
      }

      id = R.id.health_suggest;
      CusTextView healthSuggest = ViewBindings.findChildViewById(rootView, id);
      if (healthSuggest == null) {
        break missingId;
      }

      id = R.id.history_data;
      TextView historyData = ViewBindings.findChildViewById(rootView, id);
      if (historyData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_have_data;
      LinearLayout llHaveData = ViewBindings.findChildViewById(rootView, id);
      if (llHaveData == null) {
        break missingId;
      }

      id = R.id.newest_time;
      TextView newestTime = ViewBindings.findChildViewById(rootView, id);
      if (newestTime == null) {
        break missingId;
      }

      id = R.id.result_suggest;
      CusTextView resultSuggest = ViewBindings.findChildViewById(rootView, id);
      if (resultSuggest == null) {
        break missingId;
      }

      id = R.id.rl_acid_status;
      RelativeLayout rlAcidStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlAcidStatus == null) {
        break missingId;
      }

      id = R.id.rl_uric_acid_title;
      RelativeLayout rlUricAcidTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlUricAcidTitle == null) {
        break missingId;
      }

      id = R.id.select_gender;
      ImageView selectGender = ViewBindings.findChildViewById(rootView, id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.time_history;
      RelativeLayout timeHistory = ViewBindings.findChildViewById(rootView, id);
      if (timeHistory == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      // tv_status_bar is the twentieth lookup; a failure here means the first nineteen were found.
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.uric_acid_background_image;
      ImageView uricAcidBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (uricAcidBackgroundImage == null) {
        break missingId;
      }

      id = R.id.uric_acid_background_view;
      // Last check; passing it means every one of the twenty-two children was found.
      View uricAcidBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (uricAcidBackgroundView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the arguments follow the constructor's
      // parameter order exactly.
      return new ActivityUricAcidBinding((RelativeLayout) rootView, acidBottom, acidMeaning,
          acidNoData, acidNum, acidStatus, acidTop, fatAcidView, foodPurine, foodPurineTwo,
          healthSuggest, historyData, ivBack, llHaveData, newestTime, resultSuggest, rlAcidStatus,
          rlUricAcidTitle, selectGender, timeHistory, tvStatusBar, uricAcidBackgroundImage,
          uricAcidBackgroundView);
    }
    // Reached only through a break, with id naming the first absent child; getResourceName gives
    // its package:type/entry name, which is appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
