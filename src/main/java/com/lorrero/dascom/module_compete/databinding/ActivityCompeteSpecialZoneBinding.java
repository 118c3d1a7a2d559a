/*
 * Binds the activity_compete_special_zone layout to typed references: a RelativeLayout root plus
 * one public final field for each view the screen uses, including text, images, lists, a banner, a
 * refresh layout and a tab layout with a view pager. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each view by id and only then calls the private constructor. The instance holds
 * nothing beyond these references, so once it is built every field points at a view inside the
 * same root and none is null. If any id is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.AutoScrollRecyclerView;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so that code written against that interface can reach the hierarchy
 * through getRoot. All other access goes through the public fields directly.
 */
public final class ActivityCompeteSpecialZoneBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind and is
   * final, so reading one repeatedly always yields the same view object.
   */
  @NonNull
  public final TextView activityProgressText;

  @NonNull
  public final TextView activitySignUpMore;

  @NonNull
  public final TextView activitySignUpText;

  @NonNull
  public final ImageView activityStyleBlueSymbol;

  @NonNull
  public final TextView activityStyleCenter;

  @NonNull
  public final NoScrollListview activityStyleList;

  @NonNull
  public final TextView activityStyleMore;

  /**
   * Banner comes from the com.youth.banner library. This class only holds the reference and does
   * not configure it, and the same is true of every list, pager and refresh view here.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final TextView bloodFid;

  @NonNull
  public final TextView bloodGoKnow;

  @NonNull
  public final TextView fatFid;

  /**
   * This field, signUpList and the project's AutoScrollRecyclerView are all held without a layout
   * manager or adapter being set here, so each needs both before it can show items.
   */
  @NonNull
  public final RecyclerView healthAssessmentList;

  @NonNull
  public final TextView healthAssessmentMore;

  @NonNull
  public final ImageView healthAssessmentSymbol;

  @NonNull
  public final TextView healthAssessmentText;

  @NonNull
  public final TextView healthBloodContent;

  @NonNull
  public final TextView healthBloodMore;

  @NonNull
  public final TextView healthBloodName;

  @NonNull
  public final TextView healthFatContent;

  @NonNull
  public final TextView healthFatMore;

  @NonNull
  public final TextView healthFatName;

  @NonNull
  public final ImageView healthKnowledgeBlueSymbol;

  @NonNull
  public final TextView healthKnowledgeCenter;

  @NonNull
  public final TextView healthReleaseContent;

  @NonNull
  public final ImageView healthReleaseImage;

  @NonNull
  public final TextView healthReleaseTitle;

  @NonNull
  public final TextView healthWeightContent;

  @NonNull
  public final TextView healthWeightMore;

  @NonNull
  public final TextView healthWeightTitle;

  @NonNull
  public final TextView immediatelyLottery;

  /**
   * ivToTask and ivToTrain are typed as the project's CustomRoundImageView, so the layout must
   * declare that class or a subclass at those ids; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomRoundImageView ivToTask;

  @NonNull
  public final CustomRoundImageView ivToTrain;

  @NonNull
  public final ImageView ivZoneBack;

  /**
   * ll_blood_sugar and ll_health_knowledge must be LinearLayout in the XML. If the container type
   * changes there, the field type must change with it, or the local assignment in bind throws.
   */
  @NonNull
  public final LinearLayout llBloodSugar;

  @NonNull
  public final LinearLayout llHealthKnowledge;

  @NonNull
  public final ImageView lotteryAwardImage;

  @NonNull
  public final TextView lotteryContent;

  @NonNull
  public final ImageView lotteryImage;

  @NonNull
  public final TextView lotteryTitle;

  /**
   * main is the same object as rootView. bind fills it by casting the root itself instead of
   * looking up an id, so getRoot() and main can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView moreActivityProgress;

  @NonNull
  public final ImageView progressBlueSymbol;

  /**
   * refreshScroll uses SmartRefreshLayout from the scwang library. Like the other views, it is
   * only located here, and no listeners are attached.
   */
  @NonNull
  public final SmartRefreshLayout refreshScroll;

  @NonNull
  public final RelativeLayout rlActivityProgress;

  @NonNull
  public final RelativeLayout rlActivityProgressText;

  @NonNull
  public final RelativeLayout rlActivitySignUpText;

  @NonNull
  public final RelativeLayout rlActivityStyle;

  @NonNull
  public final RelativeLayout rlHealthAssessment;

  @NonNull
  public final RelativeLayout rlHealthBlood;

  @NonNull
  public final RelativeLayout rlHealthFat;

  @NonNull
  public final RelativeLayout rlHealthKnowledge;

  @NonNull
  public final RelativeLayout rlHealthKnowledgeCenter;

  @NonNull
  public final RelativeLayout rlHealthRelease;

  @NonNull
  public final RelativeLayout rlHealthWeight;

  @NonNull
  public final RelativeLayout rlLotteryBottom;

  @NonNull
  public final RelativeLayout rlZoneCompete;

  @NonNull
  public final RelativeLayout rlZoneList;

  @NonNull
  public final RelativeLayout rlZoneLottery;

  @NonNull
  public final RelativeLayout rlZoneTitle;

  @NonNull
  public final AutoScrollRecyclerView rvLotteryAward;

  @NonNull
  public final ImageView signUpBlueSymbol;

  @NonNull
  public final RecyclerView signUpList;

  @NonNull
  public final TextView weightFid;

  @NonNull
  public final TextView weightGoKnow;

  @NonNull
  public final ImageView zoneBackgroundImage;

  @NonNull
  public final ImageView zoneCompeteImage;

  @NonNull
  public final RelativeLayout zoneCompeteLottery;

  @NonNull
  public final TextView zoneCompeteName;

  @NonNull
  public final NoScrollGridView zoneGridView;

  @NonNull
  public final ImageView zoneShare;

  @NonNull
  public final Button zoneShareBtn;

  @NonNull
  public final RelativeLayout zoneSignUpShare;

  @NonNull
  public final TextView zoneStatusBar;

  /**
   * zoneTabLayout and zoneViewPager are found independently. Nothing here connects the tabs to the
   * pager, so any linking must happen after bind returns.
   */
  @NonNull
  public final TabLayout zoneTabLayout;

  @NonNull
  public final TextView zoneTitle;

  @NonNull
  public final ViewPager zoneViewPager;

  private ActivityCompeteSpecialZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityProgressText, @NonNull TextView activitySignUpMore,
      @NonNull TextView activitySignUpText, @NonNull ImageView activityStyleBlueSymbol,
      @NonNull TextView activityStyleCenter, @NonNull NoScrollListview activityStyleList,
      @NonNull TextView activityStyleMore, @NonNull Banner bannerAd, @NonNull TextView bloodFid,
      @NonNull TextView bloodGoKnow, @NonNull TextView fatFid,
      @NonNull RecyclerView healthAssessmentList, @NonNull TextView healthAssessmentMore,
      @NonNull ImageView healthAssessmentSymbol, @NonNull TextView healthAssessmentText,
      @NonNull TextView healthBloodContent, @NonNull TextView healthBloodMore,
      @NonNull TextView healthBloodName, @NonNull TextView healthFatContent,
      @NonNull TextView healthFatMore, @NonNull TextView healthFatName,
      @NonNull ImageView healthKnowledgeBlueSymbol, @NonNull TextView healthKnowledgeCenter,
      @NonNull TextView healthReleaseContent, @NonNull ImageView healthReleaseImage,
      @NonNull TextView healthReleaseTitle, @NonNull TextView healthWeightContent,
      @NonNull TextView healthWeightMore, @NonNull TextView healthWeightTitle,
      @NonNull TextView immediatelyLottery, @NonNull CustomRoundImageView ivToTask,
      @NonNull CustomRoundImageView ivToTrain, @NonNull ImageView ivZoneBack,
      @NonNull LinearLayout llBloodSugar, @NonNull LinearLayout llHealthKnowledge,
      @NonNull ImageView lotteryAwardImage, @NonNull TextView lotteryContent,
      @NonNull ImageView lotteryImage, @NonNull TextView lotteryTitle,
      @NonNull RelativeLayout main, @NonNull TextView moreActivityProgress,
      @NonNull ImageView progressBlueSymbol, @NonNull SmartRefreshLayout refreshScroll,
      @NonNull RelativeLayout rlActivityProgress, @NonNull RelativeLayout rlActivityProgressText,
      @NonNull RelativeLayout rlActivitySignUpText, @NonNull RelativeLayout rlActivityStyle,
      @NonNull RelativeLayout rlHealthAssessment, @NonNull RelativeLayout rlHealthBlood,
      @NonNull RelativeLayout rlHealthFat, @NonNull RelativeLayout rlHealthKnowledge,
      @NonNull RelativeLayout rlHealthKnowledgeCenter, @NonNull RelativeLayout rlHealthRelease,
      @NonNull RelativeLayout rlHealthWeight, @NonNull RelativeLayout rlLotteryBottom,
      @NonNull RelativeLayout rlZoneCompete, @NonNull RelativeLayout rlZoneList,
      @NonNull RelativeLayout rlZoneLottery, @NonNull RelativeLayout rlZoneTitle,
      @NonNull AutoScrollRecyclerView rvLotteryAward, @NonNull ImageView signUpBlueSymbol,
      @NonNull RecyclerView signUpList, @NonNull TextView weightFid, @NonNull TextView weightGoKnow,
      @NonNull ImageView zoneBackgroundImage, @NonNull ImageView zoneCompeteImage,
      @NonNull RelativeLayout zoneCompeteLottery, @NonNull TextView zoneCompeteName,
      @NonNull NoScrollGridView zoneGridView, @NonNull ImageView zoneShare,
      @NonNull Button zoneShareBtn, @NonNull RelativeLayout zoneSignUpShare,
      @NonNull TextView zoneStatusBar, @NonNull TabLayout zoneTabLayout,
      @NonNull TextView zoneTitle, @NonNull ViewPager zoneViewPager) {
    // Plain assignments in parameter order, with no checks here, because every argument arrives
    // already checked by bind.
    this.rootView = rootView;
    this.activityProgressText = activityProgressText;
    this.activitySignUpMore = activitySignUpMore;
    this.activitySignUpText = activitySignUpText;
    this.activityStyleBlueSymbol = activityStyleBlueSymbol;
    this.activityStyleCenter = activityStyleCenter;
    this.activityStyleList = activityStyleList;
    this.activityStyleMore = activityStyleMore;
    this.bannerAd = bannerAd;
    this.bloodFid = bloodFid;
    this.bloodGoKnow = bloodGoKnow;
    this.fatFid = fatFid;
    this.healthAssessmentList = healthAssessmentList;
    this.healthAssessmentMore = healthAssessmentMore;
    this.healthAssessmentSymbol = healthAssessmentSymbol;
    this.healthAssessmentText = healthAssessmentText;
    this.healthBloodContent = healthBloodContent;
    this.healthBloodMore = healthBloodMore;
    this.healthBloodName = healthBloodName;
    this.healthFatContent = healthFatContent;
    this.healthFatMore = healthFatMore;
    this.healthFatName = healthFatName;
    this.healthKnowledgeBlueSymbol = healthKnowledgeBlueSymbol;
    this.healthKnowledgeCenter = healthKnowledgeCenter;
    this.healthReleaseContent = healthReleaseContent;
    this.healthReleaseImage = healthReleaseImage;
    this.healthReleaseTitle = healthReleaseTitle;
    this.healthWeightContent = healthWeightContent;
    this.healthWeightMore = healthWeightMore;
    this.healthWeightTitle = healthWeightTitle;
    this.immediatelyLottery = immediatelyLottery;
    this.ivToTask = ivToTask;
    this.ivToTrain = ivToTrain;
    this.ivZoneBack = ivZoneBack;
    this.llBloodSugar = llBloodSugar;
    this.llHealthKnowledge = llHealthKnowledge;
    this.lotteryAwardImage = lotteryAwardImage;
    this.lotteryContent = lotteryContent;
    this.lotteryImage = lotteryImage;
    this.lotteryTitle = lotteryTitle;
    this.main = main;
    this.moreActivityProgress = moreActivityProgress;
    this.progressBlueSymbol = progressBlueSymbol;
    this.refreshScroll = refreshScroll;
    this.rlActivityProgress = rlActivityProgress;
    this.rlActivityProgressText = rlActivityProgressText;
    this.rlActivitySignUpText = rlActivitySignUpText;
    this.rlActivityStyle = rlActivityStyle;
    this.rlHealthAssessment = rlHealthAssessment;
    this.rlHealthBlood = rlHealthBlood;
    this.rlHealthFat = rlHealthFat;
    this.rlHealthKnowledge = rlHealthKnowledge;
    this.rlHealthKnowledgeCenter = rlHealthKnowledgeCenter;
    this.rlHealthRelease = rlHealthRelease;
    this.rlHealthWeight = rlHealthWeight;
    this.rlLotteryBottom = rlLotteryBottom;
    this.rlZoneCompete = rlZoneCompete;
    this.rlZoneList = rlZoneList;
    this.rlZoneLottery = rlZoneLottery;
    this.rlZoneTitle = rlZoneTitle;
    this.rvLotteryAward = rvLotteryAward;
    this.signUpBlueSymbol = signUpBlueSymbol;
    this.signUpList = signUpList;
    this.weightFid = weightFid;
    this.weightGoKnow = weightGoKnow;
    this.zoneBackgroundImage = zoneBackgroundImage;
    this.zoneCompeteImage = zoneCompeteImage;
    this.zoneCompeteLottery = zoneCompeteLottery;
    this.zoneCompeteName = zoneCompeteName;
    this.zoneGridView = zoneGridView;
    this.zoneShare = zoneShare;
    this.zoneShareBtn = zoneShareBtn;
    this.zoneSignUpShare = zoneSignUpShare;
    this.zoneStatusBar = zoneStatusBar;
    this.zoneTabLayout = zoneTabLayout;
    this.zoneTitle = zoneTitle;
    this.zoneViewPager = zoneViewPager;
  }

  /**
   * Returns the RelativeLayout that was passed to bind. The return type is narrower than the View
   * the interface declares, so callers get a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. With a null parent the inflater has no ViewGroup to build LayoutParams from,
   * so the root's layout_width and layout_height from the XML have nothing to apply to until
   * something adds the root to a parent.
   */
  @NonNull
  public static ActivityCompeteSpecialZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here. With a null parent there is nothing to attach to, and passing true
    // would make the three-argument form call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to the inflater only so that LayoutParams are created from it;
   * attachment is done separately below. Precondition: attachToParent may be true only with a
   * non-null parent, because the add step dereferences parent.
   */
  @NonNull
  public static ActivityCompeteSpecialZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. With true, the inflater would return the
    // parent rather than the layout's root, and bind needs the layout's root RelativeLayout to
    // cast and search.
    View root = inflater.inflate(R.layout.activity_compete_special_zone, parent, false);
    if (attachToParent) {
      // The single-argument addView places the root after the parent's existing children and
      // leaves those children in place.
      parent.addView(root);
    }
    // Binding runs after any attach. When attachToParent is true, a missing view therefore raises
    // its exception only after the root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy came from this layout, whether it was inflated here or
   * elsewhere. Each required id is looked up in turn, and the first that yields null stops the
   * search and makes the method throw, so a binding is never returned with a null field. Example:
   * if the layout lacked blood_go_know but had every view before it, lookups would succeed through
   * blood_fid, id would hold R.id.blood_go_know, and the exception message would name that
   * resource.
   */
  @NonNull
  public static ActivityCompeteSpecialZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block holding every lookup. A break skips past the constructor call to the error
    // path after the block, while a complete run leaves through the return and never reaches that
    // path.
    missingId: {
      // id is overwritten before each lookup and read only after a break. At that point it always
      // holds the id of the view that was just found missing.
      id = R.id.activity_progress_text;
      // findChildViewById searches the views under rootView for the id. Its generic return type is
      // inferred from this local, so a view with the right id but an incompatible class fails here
      // with ClassCastException, not with the missing-view exception.
      TextView activityProgressText = ViewBindings.findChildViewById(rootView, id);
      if (activityProgressText == null) {
        break missingId;
      }

      id = R.id.activity_sign_up_more;
      TextView activitySignUpMore = ViewBindings.findChildViewById(rootView, id);
      if (activitySignUpMore == null) {
        break missingId;
      }

      id = R.id.activity_sign_up_text;
      TextView activitySignUpText = ViewBindings.findChildViewById(rootView, id);
      if (activitySignUpText == null) {
        break missingId;
      }

      id = R.id.activity_style_blue_symbol;
      ImageView activityStyleBlueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (activityStyleBlueSymbol == null) {
        break missingId;
      }

      id = R.id.activity_style_center;
      TextView activityStyleCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityStyleCenter == null) {
        break missingId;
      }

      id = R.id.activity_style_list;
      NoScrollListview activityStyleList = ViewBindings.findChildViewById(rootView, id);
      if (activityStyleList == null) {
        break missingId;
      }

      id = R.id.activity_style_more;
      TextView activityStyleMore = ViewBindings.findChildViewById(rootView, id);
      if (activityStyleMore == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: when several views are absent, only the
      // first one reached in this sequence appears in the message.
      id = R.id.banner_ad;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.blood_fid;
      TextView bloodFid = ViewBindings.findChildViewById(rootView, id);
      if (bloodFid == null) {
        break missingId;
      }

      id = R.id.blood_go_know;
      TextView bloodGoKnow = ViewBindings.findChildViewById(rootView, id);
      if (bloodGoKnow == null) {
        break missingId;
      }

      id = R.id.fat_fid;
      TextView fatFid = ViewBindings.findChildViewById(rootView, id);
      if (fatFid == null) {
        break missingId;
      }

      id = R.id.health_assessment_list;
      RecyclerView healthAssessmentList = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentList == null) {
        break missingId;
      }

      id = R.id.health_assessment_more;
      TextView healthAssessmentMore = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentMore == null) {
        break missingId;
      }

      id = R.id.health_assessment_symbol;
      ImageView healthAssessmentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentSymbol == null) {
        break missingId;
      }

      id = R.id.health_assessment_text;
      TextView healthAssessmentText = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentText == null) {
        break missingId;
      }

      id = R.id.health_blood_content;
      TextView healthBloodContent = ViewBindings.findChildViewById(rootView, id);
      if (healthBloodContent == null) {
        break missingId;
      }

      id = R.id.health_blood_more;
      TextView healthBloodMore = ViewBindings.findChildViewById(rootView, id);
      if (healthBloodMore == null) {
        break missingId;
      }

      id = R.id.health_blood_name;
      TextView healthBloodName = ViewBindings.findChildViewById(rootView, id);
      if (healthBloodName == null) {
        break missingId;
      }

      id = R.id.health_fat_content;
      TextView healthFatContent = ViewBindings.findChildViewById(rootView, id);
      if (healthFatContent == null) {
        break missingId;
      }

      id = R.id.health_fat_more;
      TextView healthFatMore = ViewBindings.findChildViewById(rootView, id);
      if (healthFatMore == null) {
        break missingId;
      }

      id = R.id.health_fat_name;
      TextView healthFatName = ViewBindings.findChildViewById(rootView, id);
      if (healthFatName == null) {
        break missingId;
      }

      id = R.id.health_knowledge_blue_symbol;
      ImageView healthKnowledgeBlueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (healthKnowledgeBlueSymbol == null) {
        break missingId;
      }

      id = R.id.health_knowledge_center;
      TextView healthKnowledgeCenter = ViewBindings.findChildViewById(rootView, id);
      if (healthKnowledgeCenter == null) {
        break missingId;
      }

      id = R.id.health_release_content;
      TextView healthReleaseContent = ViewBindings.findChildViewById(rootView, id);
      if (healthReleaseContent == null) {
        break missingId;
      }

      id = R.id.health_release_image;
      ImageView healthReleaseImage = ViewBindings.findChildViewById(rootView, id);
      if (healthReleaseImage == null) {
        break missingId;
      }

      id = R.id.health_release_title;
      TextView healthReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthReleaseTitle == null) {
        break missingId;
      }

      id = R.id.health_weight_content;
      TextView healthWeightContent = ViewBindings.findChildViewById(rootView, id);
      if (healthWeightContent == null) {
        break missingId;
      }

      id = R.id.health_weight_more;
      TextView healthWeightMore = ViewBindings.findChildViewById(rootView, id);
      if (healthWeightMore == null) {
        break missingId;
      }

      id = R.id.health_weight_title;
      TextView healthWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthWeightTitle == null) {
        break missingId;
      }

      id = R.id.immediately_lottery;
      TextView immediatelyLottery = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyLottery == null) {
        break missingId;
      }

      // These two lookups are the ones that depend on the project's image view class; a layout
      // that declares a plain ImageView at these ids fails at the assignment, not at the null
      // check.
      id = R.id.iv_to_task;
      CustomRoundImageView ivToTask = ViewBindings.findChildViewById(rootView, id);
      if (ivToTask == null) {
        break missingId;
      }

      id = R.id.iv_to_train;
      CustomRoundImageView ivToTrain = ViewBindings.findChildViewById(rootView, id);
      if (ivToTrain == null) {
        break missingId;
      }

      id = R.id.iv_zone_back;
      ImageView ivZoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneBack == null) {
        break missingId;
      }

      id = R.id.ll_blood_sugar;
      LinearLayout llBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llBloodSugar == null) {
        break missingId;
      }

      id = R.id.ll_health_knowledge;
      LinearLayout llHealthKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llHealthKnowledge == null) {
        break missingId;
      }

      id = R.id.lottery_award_image;
      ImageView lotteryAwardImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryAwardImage == null) {
        break missingId;
      }

      id = R.id.lottery_content;
      TextView lotteryContent = ViewBindings.findChildViewById(rootView, id);
      if (lotteryContent == null) {
        break missingId;
      }

      id = R.id.lottery_image;
      ImageView lotteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lotteryImage == null) {
        break missingId;
      }

      id = R.id.lottery_title;
      TextView lotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitle == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast is checked only at run time,
      // so a root that is not a RelativeLayout throws ClassCastException here, after every lookup
      // up to lottery_title has already run, rather than the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.more_activity_progress;
      TextView moreActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreActivityProgress == null) {
        break missingId;
      }

      id = R.id.progress_blue_symbol;
      ImageView progressBlueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (progressBlueSymbol == null) {
        break missingId;
      }

      // Each lookup starts from rootView and never from a previously found container. How views
      // are nested in the layout therefore does not affect whether they are found; only whether
      // their ids exist under the root does.
      id = R.id.refresh_scroll;
      SmartRefreshLayout refreshScroll = ViewBindings.findChildViewById(rootView, id);
      if (refreshScroll == null) {
        break missingId;
      }

      id = R.id.rl_activity_progress;
      RelativeLayout rlActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityProgress == null) {
        break missingId;
      }

      id = R.id.rl_activity_progress_text;
      RelativeLayout rlActivityProgressText = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityProgressText == null) {
        break missingId;
      }

      id = R.id.rl_activity_sign_up_text;
      RelativeLayout rlActivitySignUpText = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySignUpText == null) {
        break missingId;
      }

      id = R.id.rl_activity_style;
      RelativeLayout rlActivityStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityStyle == null) {
        break missingId;
      }

      id = R.id.rl_health_assessment;
      RelativeLayout rlHealthAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthAssessment == null) {
        break missingId;
      }

      id = R.id.rl_health_blood;
      RelativeLayout rlHealthBlood = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthBlood == null) {
        break missingId;
      }

      id = R.id.rl_health_fat;
      RelativeLayout rlHealthFat = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthFat == null) {
        break missingId;
      }

      id = R.id.rl_health_knowledge;
      RelativeLayout rlHealthKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthKnowledge == null) {
        break missingId;
      }

      id = R.id.rl_health_knowledge_center;
      RelativeLayout rlHealthKnowledgeCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthKnowledgeCenter == null) {
        break missingId;
      }

      id = R.id.rl_health_release;
      RelativeLayout rlHealthRelease = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthRelease == null) {
        break missingId;
      }

      id = R.id.rl_health_weight;
      RelativeLayout rlHealthWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthWeight == null) {
        break missingId;
      }

      id = R.id.rl_lottery_bottom;
      RelativeLayout rlLotteryBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlLotteryBottom == null) {
        break missingId;
      }

      id = R.id.rl_zone_compete;
      RelativeLayout rlZoneCompete = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneCompete == null) {
        break missingId;
      }

      id = R.id.rl_zone_list;
      RelativeLayout rlZoneList = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneList == null) {
        break missingId;
      }

      // Lookups are independent of one another: finding rl_zone_lottery says nothing about
      // zone_compete_lottery further down, and each is checked for null on its own.
      id = R.id.rl_zone_lottery;
      RelativeLayout rlZoneLottery = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneLottery == null) {
        break missingId;
      }

      id = R.id.rl_zone_title;
      RelativeLayout rlZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlZoneTitle == null) {
        break missingId;
      }

      id = R.id.rv_lottery_award;
      AutoScrollRecyclerView rvLotteryAward = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryAward == null) {
        break missingId;
      }

      id = R.id.sign_up_blue_symbol;
      ImageView signUpBlueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (signUpBlueSymbol == null) {
        break missingId;
      }

      id = R.id.sign_up_list;
      RecyclerView signUpList = ViewBindings.findChildViewById(rootView, id);
      if (signUpList == null) {
        break missingId;
      }

      id = R.id.weight_fid;
      TextView weightFid = ViewBindings.findChildViewById(rootView, id);
      if (weightFid == null) {
        break missingId;
      }

      id = R.id.weight_go_know;
      TextView weightGoKnow = ViewBindings.findChildViewById(rootView, id);
      if (weightGoKnow == null) {
        break missingId;
      }

      id = R.id.zone_background_image;
      ImageView zoneBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneBackgroundImage == null) {
        break missingId;
      }

      id = R.id.zone_compete_image;
      ImageView zoneCompeteImage = ViewBindings.findChildViewById(rootView, id);
      if (zoneCompeteImage == null) {
        break missingId;
      }

      id = R.id.zone_compete_lottery;
      RelativeLayout zoneCompeteLottery = ViewBindings.findChildViewById(rootView, id);
      if (zoneCompeteLottery == null) {
        break missingId;
      }

      id = R.id.zone_compete_name;
      TextView zoneCompeteName = ViewBindings.findChildViewById(rootView, id);
      if (zoneCompeteName == null) {
        break missingId;
      }

      id = R.id.zone_grid_view;
      NoScrollGridView zoneGridView = ViewBindings.findChildViewById(rootView, id);
      if (zoneGridView == null) {
        break missingId;
      }

      id = R.id.zone_share;
      ImageView zoneShare = ViewBindings.findChildViewById(rootView, id);
      if (zoneShare == null) {
        break missingId;
      }

      id = R.id.zone_share_btn;
      Button zoneShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoneShareBtn == null) {
        break missingId;
      }

      id = R.id.zone_sign_up_share;
      RelativeLayout zoneSignUpShare = ViewBindings.findChildViewById(rootView, id);
      if (zoneSignUpShare == null) {
        break missingId;
      }

      id = R.id.zone_status_bar;
      TextView zoneStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (zoneStatusBar == null) {
        break missingId;
      }

      // These two resource names mix camel case into the id, unlike the snake_case ids above. The
      // R.id constants must match the layout spelling exactly, or this class does not compile.
      id = R.id.zone_tabLayout;
      TabLayout zoneTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneTabLayout == null) {
        break missingId;
      }

      id = R.id.zone_title;
      TextView zoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitle == null) {
        break missingId;
      }

      // Last lookup. Only when it also succeeds does control fall through to the constructor, so a
      // layout that drops just this view still fails the whole bind.
      id = R.id.zone_viewPager;
      ViewPager zoneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zoneViewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the type
      // TextView, ImageView or RelativeLayout, so swapping two of the same type would still
      // compile but store each view under the other's field. The root is cast again here, which
      // cannot fail because the same cast already succeeded for main.
      return new ActivityCompeteSpecialZoneBinding((RelativeLayout) rootView, activityProgressText,
          activitySignUpMore, activitySignUpText, activityStyleBlueSymbol, activityStyleCenter,
          activityStyleList, activityStyleMore, bannerAd, bloodFid, bloodGoKnow, fatFid,
          healthAssessmentList, healthAssessmentMore, healthAssessmentSymbol, healthAssessmentText,
          healthBloodContent, healthBloodMore, healthBloodName, healthFatContent, healthFatMore,
          healthFatName, healthKnowledgeBlueSymbol, healthKnowledgeCenter, healthReleaseContent,
          healthReleaseImage, healthReleaseTitle, healthWeightContent, healthWeightMore,
          healthWeightTitle, immediatelyLottery, ivToTask, ivToTrain, ivZoneBack, llBloodSugar,
          llHealthKnowledge, lotteryAwardImage, lotteryContent, lotteryImage, lotteryTitle, main,
          moreActivityProgress, progressBlueSymbol, refreshScroll, rlActivityProgress,
          rlActivityProgressText, rlActivitySignUpText, rlActivityStyle, rlHealthAssessment,
          rlHealthBlood, rlHealthFat, rlHealthKnowledge, rlHealthKnowledgeCenter, rlHealthRelease,
          rlHealthWeight, rlLotteryBottom, rlZoneCompete, rlZoneList, rlZoneLottery, rlZoneTitle,
          rvLotteryAward, signUpBlueSymbol, signUpList, weightFid, weightGoKnow, zoneBackgroundImage,
          zoneCompeteImage, zoneCompeteLottery, zoneCompeteName, zoneGridView, zoneShare,
          zoneShareBtn, zoneSignUpShare, zoneStatusBar, zoneTabLayout, zoneTitle, zoneViewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the missing view's resource rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate methods declare it. A caller
    // whose layout matches only in part gets this exception rather than a binding holding nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
