/*
 * Wraps the view tree of the fragment_weight_manager layout in one object whose public final
 * fields point straight at its views, so callers reach each view without doing their own id
 * lookups. Control runs from either inflate overload, which inflates the layout and may attach it
 * to a parent, into bind, which looks up every required view by id in a fixed order and hands the
 * results to the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so an instance it returns has no null field. The
 * three switch card fields hold nested HealthSwitchCardBinding objects built from included
 * subtrees rather than raw views. Instances share no state; each bind call builds a new object
 * over the views it was given.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.view.ArcView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class. Every field is final and assigned once in the constructor, so the references never change
 * after bind returns, even if the view tree is later modified.
 */
public final class FragmentWeightManagerBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as SmartRefreshLayout because bind casts the view it receives to
   * that class; the same object is also stored in srfRefresh, so the two always refer to one
   * instance.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Typed as ArcView rather than View, so callers can use that class's own methods without a cast.
   * bind assigns the lookup result to this type through a generic cast, so the layout must declare
   * this class under the id or binding fails.
   */
  @NonNull
  public final ArcView arcSportView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final ImageView ivBmi;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivFoodChange;

  @NonNull
  public final ImageView ivLastCompare;

  @NonNull
  public final ImageView ivLeftMm;

  @NonNull
  public final ImageView ivLeftYd;

  @NonNull
  public final ImageView ivLeftZz;

  @NonNull
  public final ImageView ivMbtz;

  @NonNull
  public final ImageView ivRightYs;

  @NonNull
  public final ImageView ivSportChange;

  @NonNull
  public final ImageView ivSportMm;

  @NonNull
  public final ImageView ivSportYd;

  @NonNull
  public final ImageView ivSportZz;

  @NonNull
  public final ImageView ivTzl;

  /**
   * The only image field typed as RoundAngleImageView instead of ImageView; like the ArcView
   * fields, it relies on the layout declaring that class under R.id.iv_xljh, since bind only tests
   * the result for null.
   */
  @NonNull
  public final RoundAngleImageView ivXljh;

  @NonNull
  public final ImageView ivXlzt;

  @NonNull
  public final ImageView ivYs;

  @NonNull
  public final LinearLayout llAddCf;

  @NonNull
  public final LinearLayout llBfb;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llHasWeight;

  @NonNull
  public final LinearLayout llJxxljh;

  @NonNull
  public final LinearLayout llMix;

  @NonNull
  public final LinearLayout llNoWeight;

  @NonNull
  public final LinearLayout llRmtl;

  @NonNull
  public final LinearLayout llRzjxs;

  @NonNull
  public final LinearLayout llRzjxsXljh;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final LinearLayout llSportXq;

  @NonNull
  public final LinearLayout llXlzt;

  @NonNull
  public final LinearLayout llZzs;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar progressbarFood;

  @NonNull
  public final ProgressBar progressbarStep;

  @NonNull
  public final RelativeLayout rlFoodCard;

  @NonNull
  public final RelativeLayout rlJxxlyjh;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlRzjxs;

  @NonNull
  public final RelativeLayout rlSportCard;

  @NonNull
  public final RelativeLayout rlXljh;

  @NonNull
  public final RelativeLayout rlZzs;

  /**
   * RecyclerViews are only found by bind; no adapter or layout manager is set here, so callers
   * must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvClassLib;

  @NonNull
  public final RecyclerView rvRmtl;

  @NonNull
  public final RecyclerView rvZzs;

  /**
   * Not found through an id lookup: bind fills this field with the root view itself cast to
   * SmartRefreshLayout, so it and getRoot return the same object.
   */
  @NonNull
  public final SmartRefreshLayout srfRefresh;

  /**
   * Holds a nested binding, not a view. bind finds the included layout's top view by
   * R.id.switch_food_card and passes it to HealthSwitchCardBinding.bind, so the views inside the
   * card are reached through this object's own fields.
   */
  @NonNull
  public final HealthSwitchCardBinding switchFoodCard;

  /**
   * Same kind of nested binding as switchFoodCard, built from the subtree under
   * R.id.switch_mix_card; it is a separate instance, so changes made through it touch only that
   * card.
   */
  @NonNull
  public final HealthSwitchCardBinding switchMixCard;

  /**
   * Nested binding over the subtree under R.id.switch_sport_card; the three card fields share one
   * binding class but each wraps a different included view.
   */
  @NonNull
  public final HealthSwitchCardBinding switchSportCard;

  /**
   * TextView fields are declared in the same order in which bind looks them up and passes them to
   * the constructor, which makes it easier to check that the three lists still match after an
   * edit.
   */
  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvDbz;

  @NonNull
  public final TextView tvFoodYssrTjsr;

  @NonNull
  public final TextView tvJxxljh;

  @NonNull
  public final TextView tvJxxlyjhDesc;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastCompare;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvLeftStep;

  @NonNull
  public final TextView tvLeftZzmm;

  @NonNull
  public final TextView tvMbtz;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightHksr;

  @NonNull
  public final TextView tvRightTjsr;

  @NonNull
  public final TextView tvRmtlDesc;

  @NonNull
  public final TextView tvRmtlMore;

  @NonNull
  public final TextView tvRmtlTitle;

  @NonNull
  public final TextView tvRzjxs;

  @NonNull
  public final TextView tvRzjxsDesc;

  @NonNull
  public final TextView tvSportCf;

  @NonNull
  public final TextView tvSportDesc;

  @NonNull
  public final TextView tvSportMm;

  @NonNull
  public final TextView tvSportZz;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvTzl;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightHint;

  @NonNull
  public final TextView tvXljhDesc;

  @NonNull
  public final TextView tvXljhFlag;

  @NonNull
  public final TextView tvXljhTitle;

  @NonNull
  public final TextView tvXlzt;

  @NonNull
  public final TextView tvZf;

  @NonNull
  public final TextView tvZzsDesc;

  @NonNull
  public final TextView tvZzsTitle;

  /**
   * Found only by bind; no adapter is attached here, so the pager shows nothing until a caller
   * sets one.
   */
  @NonNull
  public final ViewPager2 vpAd;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Many parameters share a type, so the argument list in bind must follow this parameter order
   * exactly; swapping two TextViews would still compile but would attach each field to the wrong
   * view.
   */
  private FragmentWeightManagerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ArcView arcSportView, @NonNull ArcView arcView, @NonNull ImageView ivBmi,
      @NonNull ImageView ivChange, @NonNull ImageView ivFoodChange,
      @NonNull ImageView ivLastCompare, @NonNull ImageView ivLeftMm, @NonNull ImageView ivLeftYd,
      @NonNull ImageView ivLeftZz, @NonNull ImageView ivMbtz, @NonNull ImageView ivRightYs,
      @NonNull ImageView ivSportChange, @NonNull ImageView ivSportMm, @NonNull ImageView ivSportYd,
      @NonNull ImageView ivSportZz, @NonNull ImageView ivTzl,
      @NonNull RoundAngleImageView ivXljh, @NonNull ImageView ivXlzt, @NonNull ImageView ivYs,
      @NonNull LinearLayout llAddCf, @NonNull LinearLayout llBfb, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llHasWeight, @NonNull LinearLayout llJxxljh,
      @NonNull LinearLayout llMix, @NonNull LinearLayout llNoWeight,
      @NonNull LinearLayout llRmtl, @NonNull LinearLayout llRzjxs,
      @NonNull LinearLayout llRzjxsXljh, @NonNull LinearLayout llSport,
      @NonNull LinearLayout llSportXq, @NonNull LinearLayout llXlzt, @NonNull LinearLayout llZzs,
      @NonNull NestedScrollView nsvContent, @NonNull ProgressBar progressbarFood,
      @NonNull ProgressBar progressbarStep, @NonNull RelativeLayout rlFoodCard,
      @NonNull RelativeLayout rlJxxlyjh, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlRzjxs, @NonNull RelativeLayout rlSportCard,
      @NonNull RelativeLayout rlXljh, @NonNull RelativeLayout rlZzs,
      @NonNull RecyclerView rvClassLib, @NonNull RecyclerView rvRmtl,
      @NonNull RecyclerView rvZzs, @NonNull SmartRefreshLayout srfRefresh,
      @NonNull HealthSwitchCardBinding switchFoodCard,
      @NonNull HealthSwitchCardBinding switchMixCard,
      @NonNull HealthSwitchCardBinding switchSportCard, @NonNull TextView tvBmi,
      @NonNull TextView tvDbz, @NonNull TextView tvFoodYssrTjsr, @NonNull TextView tvJxxljh,
      @NonNull TextView tvJxxlyjhDesc, @NonNull TextView tvLast, @NonNull TextView tvLastCompare,
      @NonNull TextView tvLeftDesc, @NonNull TextView tvLeftStep, @NonNull TextView tvLeftZzmm,
      @NonNull TextView tvMbtz, @NonNull TextView tvProgress, @NonNull TextView tvRightDesc,
      @NonNull TextView tvRightHksr, @NonNull TextView tvRightTjsr, @NonNull TextView tvRmtlDesc,
      @NonNull TextView tvRmtlMore, @NonNull TextView tvRmtlTitle, @NonNull TextView tvRzjxs,
      @NonNull TextView tvRzjxsDesc, @NonNull TextView tvSportCf, @NonNull TextView tvSportDesc,
      @NonNull TextView tvSportMm, @NonNull TextView tvSportZz, @NonNull TextView tvTs,
      @NonNull TextView tvTzl, @NonNull TextView tvUpdateTime, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightHint, @NonNull TextView tvXljhDesc, @NonNull TextView tvXljhFlag,
      @NonNull TextView tvXljhTitle, @NonNull TextView tvXlzt, @NonNull TextView tvZf,
      @NonNull TextView tvZzsDesc, @NonNull TextView tvZzsTitle, @NonNull ViewPager2 vpAd) {
    // Plain stores with no checks of their own; the @NonNull annotations on the fields rest
    // entirely on the null tests that bind performs before calling this constructor.
    this.rootView = rootView;
    this.arcSportView = arcSportView;
    this.arcView = arcView;
    this.ivBmi = ivBmi;
    this.ivChange = ivChange;
    this.ivFoodChange = ivFoodChange;
    this.ivLastCompare = ivLastCompare;
    this.ivLeftMm = ivLeftMm;
    this.ivLeftYd = ivLeftYd;
    this.ivLeftZz = ivLeftZz;
    this.ivMbtz = ivMbtz;
    this.ivRightYs = ivRightYs;
    this.ivSportChange = ivSportChange;
    this.ivSportMm = ivSportMm;
    this.ivSportYd = ivSportYd;
    this.ivSportZz = ivSportZz;
    this.ivTzl = ivTzl;
    this.ivXljh = ivXljh;
    this.ivXlzt = ivXlzt;
    this.ivYs = ivYs;
    this.llAddCf = llAddCf;
    this.llBfb = llBfb;
    this.llFood = llFood;
    this.llHasWeight = llHasWeight;
    this.llJxxljh = llJxxljh;
    this.llMix = llMix;
    this.llNoWeight = llNoWeight;
    this.llRmtl = llRmtl;
    this.llRzjxs = llRzjxs;
    this.llRzjxsXljh = llRzjxsXljh;
    this.llSport = llSport;
    this.llSportXq = llSportXq;
    this.llXlzt = llXlzt;
    this.llZzs = llZzs;
    this.nsvContent = nsvContent;
    this.progressbarFood = progressbarFood;
    this.progressbarStep = progressbarStep;
    this.rlFoodCard = rlFoodCard;
    this.rlJxxlyjh = rlJxxlyjh;
    this.rlProgress = rlProgress;
    this.rlRzjxs = rlRzjxs;
    this.rlSportCard = rlSportCard;
    this.rlXljh = rlXljh;
    this.rlZzs = rlZzs;
    this.rvClassLib = rvClassLib;
    this.rvRmtl = rvRmtl;
    this.rvZzs = rvZzs;
    this.srfRefresh = srfRefresh;
    this.switchFoodCard = switchFoodCard;
    this.switchMixCard = switchMixCard;
    this.switchSportCard = switchSportCard;
    this.tvBmi = tvBmi;
    this.tvDbz = tvDbz;
    this.tvFoodYssrTjsr = tvFoodYssrTjsr;
    this.tvJxxljh = tvJxxljh;
    this.tvJxxlyjhDesc = tvJxxlyjhDesc;
    this.tvLast = tvLast;
    this.tvLastCompare = tvLastCompare;
    this.tvLeftDesc = tvLeftDesc;
    this.tvLeftStep = tvLeftStep;
    this.tvLeftZzmm = tvLeftZzmm;
    this.tvMbtz = tvMbtz;
    this.tvProgress = tvProgress;
    this.tvRightDesc = tvRightDesc;
    this.tvRightHksr = tvRightHksr;
    this.tvRightTjsr = tvRightTjsr;
    this.tvRmtlDesc = tvRmtlDesc;
    this.tvRmtlMore = tvRmtlMore;
    this.tvRmtlTitle = tvRmtlTitle;
    this.tvRzjxs = tvRzjxs;
    this.tvRzjxsDesc = tvRzjxsDesc;
    this.tvSportCf = tvSportCf;
    this.tvSportDesc = tvSportDesc;
    this.tvSportMm = tvSportMm;
    this.tvSportZz = tvSportZz;
    this.tvTs = tvTs;
    this.tvTzl = tvTzl;
    this.tvUpdateTime = tvUpdateTime;
    this.tvWeight = tvWeight;
    this.tvWeightHint = tvWeightHint;
    this.tvXljhDesc = tvXljhDesc;
    this.tvXljhFlag = tvXljhFlag;
    this.tvXljhTitle = tvXljhTitle;
    this.tvXlzt = tvXlzt;
    this.tvZf = tvZf;
    this.tvZzsDesc = tvZzsDesc;
    this.tvZzsTitle = tvZzsTitle;
    this.vpAd = vpAd;
  }

  /**
   * Returns the stored root without any lookup. The returned object is the same instance that bind
   * received and that srfRefresh holds.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. Without a parent, LayoutInflater ignores
   * the layout_ attributes of the XML root, and the returned root has no parent, so the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentWeightManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_weight_manager and binds the result. The parent, when given, is
   * passed to LayoutInflater only so that the root receives layout params suited to that parent.
   * Attaching is done as a separate step below, so when attachToParent is true the parent must not
   * be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentWeightManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the layout root so it can cast it to SmartRefreshLayout
    // and search the views beneath it.
    View root = inflater.inflate(R.layout.fragment_weight_manager, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated tree is already a
      // child of the parent.
      parent.addView(root);
    }
    // bind runs every id check on the freshly inflated tree. A missing id shows up here as a
    // NullPointerException rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any View, so it can also bind a tree that was inflated elsewhere. The view must be a
   * SmartRefreshLayout, because it is cast near the end, and it must contain every required id
   * among the views below it.
   */
  @NonNull
  public static FragmentWeightManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labeled block. A failed check breaks out of the block, which
    // skips the return and falls through to the exception code after it. The label and the String
    // declared after the block are both named missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if R.id.arc_view is absent, id equals R.id.arc_view and the message names that
      // resource. Checks run in this order, so only the first missing id is reported even when
      // several are missing.
      id = R.id.arc_sport_view;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is assigned to ArcView through a generic cast, so a view of another class
      // under this id fails with ClassCastException instead of the missing-id error.
      ArcView arcSportView = ViewBindings.findChildViewById(rootView, id);
      if (arcSportView == null) {
        break missingId;
      }

      id = R.id.arc_view;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.iv_bmi;
      ImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
      if (ivBmi == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_food_change;
      ImageView ivFoodChange = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodChange == null) {
        break missingId;
      }

      id = R.id.iv_last_compare;
      ImageView ivLastCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCompare == null) {
        break missingId;
      }

      id = R.id.iv_left_mm;
      ImageView ivLeftMm = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMm == null) {
        break missingId;
      }

      id = R.id.iv_left_yd;
      ImageView ivLeftYd = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftYd == null) {
        break missingId;
      }

      id = R.id.iv_left_zz;
      ImageView ivLeftZz = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftZz == null) {
        break missingId;
      }

      id = R.id.iv_mbtz;
      ImageView ivMbtz = ViewBindings.findChildViewById(rootView, id);
      if (ivMbtz == null) {
        break missingId;
      }

      id = R.id.iv_right_ys;
      ImageView ivRightYs = ViewBindings.findChildViewById(rootView, id);
      if (ivRightYs == null) {
        break missingId;
      }

      id = R.id.iv_sport_change;
      ImageView ivSportChange = ViewBindings.findChildViewById(rootView, id);
      if (ivSportChange == null) {
        break missingId;
      }

      id = R.id.iv_sport_mm;
      ImageView ivSportMm = ViewBindings.findChildViewById(rootView, id);
      if (ivSportMm == null) {
        break missingId;
      }

      id = R.id.iv_sport_yd;
      ImageView ivSportYd = ViewBindings.findChildViewById(rootView, id);
      if (ivSportYd == null) {
        break missingId;
      }

      id = R.id.iv_sport_zz;
      ImageView ivSportZz = ViewBindings.findChildViewById(rootView, id);
      if (ivSportZz == null) {
        break missingId;
      }

      id = R.id.iv_tzl;
      ImageView ivTzl = ViewBindings.findChildViewById(rootView, id);
      if (ivTzl == null) {
        break missingId;
      }

      id = R.id.iv_xljh;
      // The result is cast to RoundAngleImageView here, so a plain ImageView under R.id.iv_xljh
      // passes the null test but fails at this assignment.
      RoundAngleImageView ivXljh = ViewBindings.findChildViewById(rootView, id);
      if (ivXljh == null) {
        break missingId;
      }

      id = R.id.iv_xlzt;
      ImageView ivXlzt = ViewBindings.findChildViewById(rootView, id);
      if (ivXlzt == null) {
        break missingId;
      }

      id = R.id.iv_ys;
      ImageView ivYs = ViewBindings.findChildViewById(rootView, id);
      if (ivYs == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same find-then-check pattern. Adding a required view
      // means adding a block like this one, a field, a constructor parameter and an argument at
      // the same position in the return statement.
      id = R.id.ll_add_cf;
      LinearLayout llAddCf = ViewBindings.findChildViewById(rootView, id);
      if (llAddCf == null) {
        break missingId;
      }

      id = R.id.ll_bfb;
      LinearLayout llBfb = ViewBindings.findChildViewById(rootView, id);
      if (llBfb == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.ll_has_weight;
      LinearLayout llHasWeight = ViewBindings.findChildViewById(rootView, id);
      if (llHasWeight == null) {
        break missingId;
      }

      id = R.id.ll_jxxljh;
      LinearLayout llJxxljh = ViewBindings.findChildViewById(rootView, id);
      if (llJxxljh == null) {
        break missingId;
      }

      id = R.id.ll_mix;
      LinearLayout llMix = ViewBindings.findChildViewById(rootView, id);
      if (llMix == null) {
        break missingId;
      }

      id = R.id.ll_no_weight;
      LinearLayout llNoWeight = ViewBindings.findChildViewById(rootView, id);
      if (llNoWeight == null) {
        break missingId;
      }

      id = R.id.ll_rmtl;
      LinearLayout llRmtl = ViewBindings.findChildViewById(rootView, id);
      if (llRmtl == null) {
        break missingId;
      }

      id = R.id.ll_rzjxs;
      LinearLayout llRzjxs = ViewBindings.findChildViewById(rootView, id);
      if (llRzjxs == null) {
        break missingId;
      }

      id = R.id.ll_rzjxs_xljh;
      LinearLayout llRzjxsXljh = ViewBindings.findChildViewById(rootView, id);
      if (llRzjxsXljh == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.ll_sport_xq;
      LinearLayout llSportXq = ViewBindings.findChildViewById(rootView, id);
      if (llSportXq == null) {
        break missingId;
      }

      id = R.id.ll_xlzt;
      LinearLayout llXlzt = ViewBindings.findChildViewById(rootView, id);
      if (llXlzt == null) {
        break missingId;
      }

      id = R.id.ll_zzs;
      LinearLayout llZzs = ViewBindings.findChildViewById(rootView, id);
      if (llZzs == null) {
        break missingId;
      }

      // The scroll view is found like any other child; it is not the root. The root is the
      // SmartRefreshLayout cast further down.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.progressbar_food;
      ProgressBar progressbarFood = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFood == null) {
        break missingId;
      }

      id = R.id.progressbar_step;
      ProgressBar progressbarStep = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep == null) {
        break missingId;
      }

      id = R.id.rl_food_card;
      RelativeLayout rlFoodCard = ViewBindings.findChildViewById(rootView, id);
      if (rlFoodCard == null) {
        break missingId;
      }

      id = R.id.rl_jxxlyjh;
      RelativeLayout rlJxxlyjh = ViewBindings.findChildViewById(rootView, id);
      if (rlJxxlyjh == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_rzjxs;
      RelativeLayout rlRzjxs = ViewBindings.findChildViewById(rootView, id);
      if (rlRzjxs == null) {
        break missingId;
      }

      id = R.id.rl_sport_card;
      RelativeLayout rlSportCard = ViewBindings.findChildViewById(rootView, id);
      if (rlSportCard == null) {
        break missingId;
      }

      id = R.id.rl_xljh;
      RelativeLayout rlXljh = ViewBindings.findChildViewById(rootView, id);
      if (rlXljh == null) {
        break missingId;
      }

      id = R.id.rl_zzs;
      RelativeLayout rlZzs = ViewBindings.findChildViewById(rootView, id);
      if (rlZzs == null) {
        break missingId;
      }

      id = R.id.rv_class_lib;
      RecyclerView rvClassLib = ViewBindings.findChildViewById(rootView, id);
      if (rvClassLib == null) {
        break missingId;
      }

      id = R.id.rv_rmtl;
      RecyclerView rvRmtl = ViewBindings.findChildViewById(rootView, id);
      if (rvRmtl == null) {
        break missingId;
      }

      id = R.id.rv_zzs;
      RecyclerView rvZzs = ViewBindings.findChildViewById(rootView, id);
      if (rvZzs == null) {
        break missingId;
      }

      // This cast comes after every lookup before it. A root that is not a SmartRefreshLayout
      // therefore throws ClassCastException only when all of those ids were found; otherwise the
      // missing-id error comes first. The value becomes srfRefresh, while the return statement
      // casts rootView again for the root field.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // An included layout is looked up as a plain View, because only its top view carries this
      // id. The nested binding is built from that view only after the null check.
      id = R.id.switch_food_card;
      View switchFoodCard = ViewBindings.findChildViewById(rootView, id);
      if (switchFoodCard == null) {
        break missingId;
      }
      // HealthSwitchCardBinding.bind runs that class's own lookups on the card subtree. Because it
      // is called only after the null check above, a card missing entirely is reported by this
      // method under R.id.switch_food_card, not inside the nested binding.
      HealthSwitchCardBinding binding_switchFoodCard = HealthSwitchCardBinding.bind(switchFoodCard);

      id = R.id.switch_mix_card;
      View switchMixCard = ViewBindings.findChildViewById(rootView, id);
      if (switchMixCard == null) {
        break missingId;
      }
      // Same steps as the food card: find the included view, test it for null, then wrap it in its
      // own HealthSwitchCardBinding instance.
      HealthSwitchCardBinding binding_switchMixCard = HealthSwitchCardBinding.bind(switchMixCard);

      id = R.id.switch_sport_card;
      View switchSportCard = ViewBindings.findChildViewById(rootView, id);
      if (switchSportCard == null) {
        break missingId;
      }
      // Third and last included card; after it, only direct TextView and ViewPager2 lookups
      // remain.
      HealthSwitchCardBinding binding_switchSportCard = HealthSwitchCardBinding.bind(switchSportCard);

      // The TextView lookups repeat the pattern used above. Each block sets id first, so any of
      // them can be the one named in the exception.
      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_dbz;
      TextView tvDbz = ViewBindings.findChildViewById(rootView, id);
      if (tvDbz == null) {
        break missingId;
      }

      id = R.id.tv_food_yssr_tjsr;
      TextView tvFoodYssrTjsr = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodYssrTjsr == null) {
        break missingId;
      }

      id = R.id.tv_jxxljh;
      TextView tvJxxljh = ViewBindings.findChildViewById(rootView, id);
      if (tvJxxljh == null) {
        break missingId;
      }

      id = R.id.tv_jxxlyjh_desc;
      TextView tvJxxlyjhDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJxxlyjhDesc == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_compare;
      TextView tvLastCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCompare == null) {
        break missingId;
      }

      id = R.id.tv_left_desc;
      TextView tvLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_step;
      TextView tvLeftStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStep == null) {
        break missingId;
      }

      id = R.id.tv_left_zzmm;
      TextView tvLeftZzmm = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftZzmm == null) {
        break missingId;
      }

      id = R.id.tv_mbtz;
      TextView tvMbtz = ViewBindings.findChildViewById(rootView, id);
      if (tvMbtz == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_hksr;
      TextView tvRightHksr = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHksr == null) {
        break missingId;
      }

      id = R.id.tv_right_tjsr;
      TextView tvRightTjsr = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTjsr == null) {
        break missingId;
      }

      id = R.id.tv_rmtl_desc;
      TextView tvRmtlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRmtlDesc == null) {
        break missingId;
      }

      id = R.id.tv_rmtl_more;
      TextView tvRmtlMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRmtlMore == null) {
        break missingId;
      }

      id = R.id.tv_rmtl_title;
      TextView tvRmtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRmtlTitle == null) {
        break missingId;
      }

      id = R.id.tv_rzjxs;
      TextView tvRzjxs = ViewBindings.findChildViewById(rootView, id);
      if (tvRzjxs == null) {
        break missingId;
      }

      id = R.id.tv_rzjxs_desc;
      TextView tvRzjxsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRzjxsDesc == null) {
        break missingId;
      }

      id = R.id.tv_sport_cf;
      TextView tvSportCf = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCf == null) {
        break missingId;
      }

      id = R.id.tv_sport_desc;
      TextView tvSportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDesc == null) {
        break missingId;
      }

      id = R.id.tv_sport_mm;
      TextView tvSportMm = ViewBindings.findChildViewById(rootView, id);
      if (tvSportMm == null) {
        break missingId;
      }

      id = R.id.tv_sport_zz;
      TextView tvSportZz = ViewBindings.findChildViewById(rootView, id);
      if (tvSportZz == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_tzl;
      TextView tvTzl = ViewBindings.findChildViewById(rootView, id);
      if (tvTzl == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_hint;
      TextView tvWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_xljh_desc;
      TextView tvXljhDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvXljhDesc == null) {
        break missingId;
      }

      id = R.id.tv_xljh_flag;
      TextView tvXljhFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvXljhFlag == null) {
        break missingId;
      }

      id = R.id.tv_xljh_title;
      TextView tvXljhTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXljhTitle == null) {
        break missingId;
      }

      id = R.id.tv_xlzt;
      TextView tvXlzt = ViewBindings.findChildViewById(rootView, id);
      if (tvXlzt == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = ViewBindings.findChildViewById(rootView, id);
      if (tvZf == null) {
        break missingId;
      }

      id = R.id.tv_zzs_desc;
      TextView tvZzsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZzsDesc == null) {
        break missingId;
      }

      id = R.id.tv_zzs_title;
      TextView tvZzsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZzsTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id resolved and every typed
      // assignment succeeded.
      id = R.id.vp_ad;
      ViewPager2 vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order. refreshLayout fills
      // srfRefresh, and rootView is cast again for the root field, so both refer to the same
      // object.
      return new FragmentWeightManagerBinding((SmartRefreshLayout) rootView, arcSportView, arcView,
          ivBmi, ivChange, ivFoodChange, ivLastCompare, ivLeftMm, ivLeftYd, ivLeftZz, ivMbtz,
          ivRightYs, ivSportChange, ivSportMm, ivSportYd, ivSportZz, ivTzl, ivXljh, ivXlzt, ivYs,
          llAddCf, llBfb, llFood, llHasWeight, llJxxljh, llMix, llNoWeight, llRmtl, llRzjxs,
          llRzjxsXljh, llSport, llSportXq, llXlzt, llZzs, nsvContent, progressbarFood,
          progressbarStep, rlFoodCard, rlJxxlyjh, rlProgress, rlRzjxs, rlSportCard, rlXljh, rlZzs,
          rvClassLib, rvRmtl, rvZzs, refreshLayout, binding_switchFoodCard, binding_switchMixCard,
          binding_switchSportCard, tvBmi, tvDbz, tvFoodYssrTjsr, tvJxxljh, tvJxxlyjhDesc, tvLast,
          tvLastCompare, tvLeftDesc, tvLeftStep, tvLeftZzmm, tvMbtz, tvProgress, tvRightDesc,
          tvRightHksr, tvRightTjsr, tvRmtlDesc, tvRmtlMore, tvRmtlTitle, tvRzjxs, tvRzjxsDesc,
          tvSportCf, tvSportDesc, tvSportMm, tvSportZz, tvTs, tvTzl, tvUpdateTime, tvWeight,
          tvWeightHint, tvXljhDesc, tvXljhFlag, tvXljhTitle, tvXlzt, tvZf, tvZzsDesc, tvZzsTitle,
          vpAd);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into its
    // resource name for the message; getResourceName itself throws Resources.NotFoundException if
    // the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so callers never
    // receive a partly bound object; the failure appears at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
