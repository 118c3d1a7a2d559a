/*
 * Holds typed references to the views of the layout R.layout.activity_compete_zone, so callers use
 * final fields instead of looking each view up. Either inflate overload inflates that layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up
 * each required id below the root in a fixed order and stops at the first id it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which stores each view once. The binding keeps no state beyond these view
 * references.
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
import com.lorrero.dascom.lib_base.widget.OutlineTextView;
import com.lorrero.dascom.module_compete.R;
import com.youth.banner.Banner;

/**
 * Every field is final and set once in the constructor, and an instance can only be obtained
 * through inflate or bind. A binding therefore always holds a non-null view for every id it
 * declares.
 */
public final class ActivityCompeteZoneBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree and the value getRoot returns. bind casts the root
     * straight to RelativeLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind fills this from R.id.activity_progress_text. As with every TextView field here, the
     * view found under that id must be a TextView or a subclass, or the assignment in bind throws
     * ClassCastException.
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

    /**
     * The NoScrollListview type comes from lib_base. bind requires the view under
     * activity_style_list to be that class, so replacing it in the layout with a stock list widget
     * breaks binding.
     */
    @NonNull
    public final NoScrollListview activityStyleList;

    @NonNull
    public final TextView activityStyleMore;

    /**
     * Banner is a third-party widget. This class only finds it and stores it, and does no banner
     * setup, so the caller must configure it after binding.
     */
    @NonNull
    public final Banner bannerAd;

    @NonNull
    public final TextView bloodFid;

    @NonNull
    public final TextView fatFid;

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

    /**
     * This is the one field declared as plain View. Any widget under health_release_line therefore
     * passes, and its lookup can fail only on absence, never on type.
     */
    @NonNull
    public final View healthReleaseLine;

    @NonNull
    public final TextView healthReleaseTitle;

    @NonNull
    public final TextView healthSugarContent;

    @NonNull
    public final TextView healthSugarMore;

    @NonNull
    public final TextView healthSugarName;

    @NonNull
    public final TextView healthWeightContent;

    @NonNull
    public final TextView healthWeightMore;

    @NonNull
    public final TextView healthWeightTitle;

    @NonNull
    public final TextView immediatelyLottery;

    /**
     * ivToTask and ivToTrain are the only fields of the lib_base CustomRoundImageView type. bind
     * requires both ids to hold that class.
     */
    @NonNull
    public final CustomRoundImageView ivToTask;

    @NonNull
    public final CustomRoundImageView ivToTrain;

    @NonNull
    public final ImageView ivZoneBack;

    /**
     * This is one of two LinearLayout fields, the other being llHealthKnowledge. Changing either
     * container in the layout to another ViewGroup type makes the cast in bind fail.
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
     * This is the same object as rootView. bind sets it by casting the root, not by looking up an
     * id, because findChildViewById searches only below the root and never matches the root's own
     * id.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView moreActivityProgress;

    @NonNull
    public final ImageView progressBlueSymbol;

    /**
     * SmartRefreshLayout comes from a third-party library. It is found like every other view, and
     * no refresh listeners are attached here.
     */
    @NonNull
    public final SmartRefreshLayout refreshScroll;

    /**
     * Each RelativeLayout field from rlActivityProgress to rlZoneTitle, plus zoneCompeteLottery
     * and zoneSignUpShare, is looked up by its own id. main is the one RelativeLayout taken from
     * the root instead.
     */
    @NonNull
    public final RelativeLayout rlActivityProgress;

    @NonNull
    public final RelativeLayout rlActivityProgressText;

    @NonNull
    public final RelativeLayout rlActivitySignUpText;

    @NonNull
    public final RelativeLayout rlActivityStyle;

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
    public final RelativeLayout rlHealthSugar;

    @NonNull
    public final RelativeLayout rlHealthWeight;

    @NonNull
    public final RelativeLayout rlZoneCompete;

    @NonNull
    public final RelativeLayout rlZoneList;

    @NonNull
    public final RelativeLayout rlZoneLottery;

    @NonNull
    public final RelativeLayout rlZoneTitle;

    /**
     * AutoScrollRecyclerView is a lib_base type. The view under rv_lottery_award must be that
     * class, while signUpList accepts any RecyclerView.
     */
    @NonNull
    public final AutoScrollRecyclerView rvLotteryAward;

    @NonNull
    public final ImageView signUpBlueSymbol;

    @NonNull
    public final RecyclerView signUpList;

    @NonNull
    public final TextView sugarFid;

    @NonNull
    public final ImageView sugarImage;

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

    /**
     * OutlineTextView is a lib_base type, distinct from the TextView fields. The view under
     * zone_compete_name must be an OutlineTextView or a subclass.
     */
    @NonNull
    public final OutlineTextView zoneCompeteName;

    /**
     * The view under zone_grid_view must be a NoScrollGridView from lib_base. No adapter is set on
     * it here.
     */
    @NonNull
    public final NoScrollGridView zoneGridView;

    @NonNull
    public final ImageView zoneShare;

    /**
     * This is the only field typed as Button. A plain TextView under zone_share_btn would fail the
     * cast, while any Button subclass is accepted.
     */
    @NonNull
    public final Button zoneShareBtn;

    @NonNull
    public final RelativeLayout zoneSignUpShare;

    @NonNull
    public final TextView zoneStatusBar;

    /**
     * zoneTabLayout and zoneViewPager are stored independently. Linking the tabs to the pager, if
     * it is wanted, is left to the caller.
     */
    @NonNull
    public final TabLayout zoneTabLayout;

    @NonNull
    public final TextView zoneTitle;

    @NonNull
    public final ViewPager zoneViewPager;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so each argument is
     * non-null as annotated. Parameters follow the field order and bind passes them by position.
     * Adding a view therefore means changing the fields, this list, the assignments and the call
     * in bind in the same order.
     */
    private ActivityCompeteZoneBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activityProgressText, @NonNull TextView activitySignUpMore,
            @NonNull TextView activitySignUpText, @NonNull ImageView activityStyleBlueSymbol,
            @NonNull TextView activityStyleCenter, @NonNull NoScrollListview activityStyleList,
            @NonNull TextView activityStyleMore, @NonNull Banner bannerAd,
            @NonNull TextView bloodFid, @NonNull TextView fatFid,
            @NonNull TextView healthBloodContent, @NonNull TextView healthBloodMore,
            @NonNull TextView healthBloodName, @NonNull TextView healthFatContent,
            @NonNull TextView healthFatMore, @NonNull TextView healthFatName,
            @NonNull ImageView healthKnowledgeBlueSymbol, @NonNull TextView healthKnowledgeCenter,
            @NonNull TextView healthReleaseContent, @NonNull ImageView healthReleaseImage,
            @NonNull View healthReleaseLine, @NonNull TextView healthReleaseTitle,
            @NonNull TextView healthSugarContent, @NonNull TextView healthSugarMore,
            @NonNull TextView healthSugarName, @NonNull TextView healthWeightContent,
            @NonNull TextView healthWeightMore, @NonNull TextView healthWeightTitle,
            @NonNull TextView immediatelyLottery, @NonNull CustomRoundImageView ivToTask,
            @NonNull CustomRoundImageView ivToTrain, @NonNull ImageView ivZoneBack,
            @NonNull LinearLayout llBloodSugar, @NonNull LinearLayout llHealthKnowledge,
            @NonNull ImageView lotteryAwardImage, @NonNull TextView lotteryContent,
            @NonNull ImageView lotteryImage, @NonNull TextView lotteryTitle,
            @NonNull RelativeLayout main, @NonNull TextView moreActivityProgress,
            @NonNull ImageView progressBlueSymbol, @NonNull SmartRefreshLayout refreshScroll,
            @NonNull RelativeLayout rlActivityProgress,
            @NonNull RelativeLayout rlActivityProgressText,
            @NonNull RelativeLayout rlActivitySignUpText, @NonNull RelativeLayout rlActivityStyle,
            @NonNull RelativeLayout rlHealthBlood, @NonNull RelativeLayout rlHealthFat,
            @NonNull RelativeLayout rlHealthKnowledge,
            @NonNull RelativeLayout rlHealthKnowledgeCenter,
            @NonNull RelativeLayout rlHealthRelease, @NonNull RelativeLayout rlHealthSugar,
            @NonNull RelativeLayout rlHealthWeight, @NonNull RelativeLayout rlZoneCompete,
            @NonNull RelativeLayout rlZoneList, @NonNull RelativeLayout rlZoneLottery,
            @NonNull RelativeLayout rlZoneTitle, @NonNull AutoScrollRecyclerView rvLotteryAward,
            @NonNull ImageView signUpBlueSymbol, @NonNull RecyclerView signUpList,
            @NonNull TextView sugarFid, @NonNull ImageView sugarImage,
            @NonNull TextView weightFid, @NonNull TextView weightGoKnow,
            @NonNull ImageView zoneBackgroundImage, @NonNull ImageView zoneCompeteImage,
            @NonNull RelativeLayout zoneCompeteLottery, @NonNull OutlineTextView zoneCompeteName,
            @NonNull NoScrollGridView zoneGridView, @NonNull ImageView zoneShare,
            @NonNull Button zoneShareBtn, @NonNull RelativeLayout zoneSignUpShare,
            @NonNull TextView zoneStatusBar, @NonNull TabLayout zoneTabLayout,
            @NonNull TextView zoneTitle, @NonNull ViewPager zoneViewPager) {
        // The constructor only assigns. It neither checks nor configures the views, so adapters,
        // listeners and content are set by the caller after binding.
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
        this.fatFid = fatFid;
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
        this.healthReleaseLine = healthReleaseLine;
        this.healthReleaseTitle = healthReleaseTitle;
        this.healthSugarContent = healthSugarContent;
        this.healthSugarMore = healthSugarMore;
        this.healthSugarName = healthSugarName;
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
        this.rlHealthBlood = rlHealthBlood;
        this.rlHealthFat = rlHealthFat;
        this.rlHealthKnowledge = rlHealthKnowledge;
        this.rlHealthKnowledgeCenter = rlHealthKnowledgeCenter;
        this.rlHealthRelease = rlHealthRelease;
        this.rlHealthSugar = rlHealthSugar;
        this.rlHealthWeight = rlHealthWeight;
        this.rlZoneCompete = rlZoneCompete;
        this.rlZoneList = rlZoneList;
        this.rlZoneLottery = rlZoneLottery;
        this.rlZoneTitle = rlZoneTitle;
        this.rvLotteryAward = rvLotteryAward;
        this.signUpBlueSymbol = signUpBlueSymbol;
        this.signUpList = signUpList;
        this.sugarFid = sugarFid;
        this.sugarImage = sugarImage;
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
     * Returns the root that bind received, narrowed to RelativeLayout. It is the view to display
     * or attach for this screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing no parent and false. With no parent, LayoutInflater cannot build layout
     * params for the root element, so the root's own layout_width and layout_height are not
     * applied until it is added to a container.
     */
    @NonNull
    public static ActivityCompeteZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it. When a parent is given and attaching is asked for, the root is added before bind
     * runs, so a missing view makes bind throw while the root is already in the parent.
     */
    @NonNull
    public static ActivityCompeteZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the returned value the inflated root itself. With true,
        // LayoutInflater would attach it and return the parent instead, which bind could not use
        // as the root. The parent, when present, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_compete_zone, parent, false);
        if (attachToParent) {
            // addView keeps the layout params that inflate derived from the parent, so the root is
            // sized as the layout declares within that container.
            parent.addView(root);
        }
        // bind runs the same way whether or not the root was attached, since every lookup depends
        // only on the tree below root.
        return bind(root);
    }

    /**
     * Resolves every required id under rootView and builds the binding, or throws
     * NullPointerException naming the first id it could not find. It works on any view tree
     * inflated from this layout, including one not created by inflate. rootView must be a
     * RelativeLayout, or the casts to RelativeLayout throw ClassCastException.
     */
    @NonNull
    public static ActivityCompeteZoneBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup just failed, which the error message after the block needs.
        int id;
        // The labelled block is a single failure exit: each null check breaks out past it instead
        // of repeating the throw. For example, if activity_progress_text and activity_sign_up_more
        // are found but activity_sign_up_text is not, id holds R.id.activity_sign_up_text at the
        // break, and that name is reported. Lookups after a failure are never run, so only the
        // first missing id shows.
        missingId: {
            id = R.id.activity_progress_text;
            // findChildViewById walks the root's children and searches each of their subtrees, so
            // views at any depth below the root are found. Its generic return makes this
            // assignment a cast: a view of another class under this id throws ClassCastException
            // here rather than giving null.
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

            // This follows the same pattern with a lib_base type. A null result means the id is
            // absent, while a view of the wrong class fails the cast and never reaches the null
            // check.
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

            // The Banner must be a descendant of the root under banner_ad. A null result sends
            // control to the shared throw with id set to R.id.banner_ad.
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

            id = R.id.fat_fid;
            TextView fatFid = ViewBindings.findChildViewById(rootView, id);
            if (fatFid == null) {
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

            // The target type is View, so this lookup cannot throw ClassCastException. It can only
            // fail through the null check.
            id = R.id.health_release_line;
            View healthReleaseLine = ViewBindings.findChildViewById(rootView, id);
            if (healthReleaseLine == null) {
                break missingId;
            }

            id = R.id.health_release_title;
            TextView healthReleaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthReleaseTitle == null) {
                break missingId;
            }

            id = R.id.health_sugar_content;
            TextView healthSugarContent = ViewBindings.findChildViewById(rootView, id);
            if (healthSugarContent == null) {
                break missingId;
            }

            id = R.id.health_sugar_more;
            TextView healthSugarMore = ViewBindings.findChildViewById(rootView, id);
            if (healthSugarMore == null) {
                break missingId;
            }

            id = R.id.health_sugar_name;
            TextView healthSugarName = ViewBindings.findChildViewById(rootView, id);
            if (healthSugarName == null) {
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

            // ivToTask and ivToTrain are checked one after the other. If both ids were missing,
            // only iv_to_task would be reported, because the first break ends all further lookups.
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

            // The root is taken directly rather than searched for, because its own id would never
            // match below itself. This cast runs in the middle of the sequence, so a root that is
            // not a RelativeLayout throws ClassCastException here before the later ids are
            // checked. At that point id still holds R.id.lottery_title, but it is not used,
            // because no break occurs.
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

            // The search covers every level below the root. Views are found whether they sit
            // inside this refresh layout or beside it, and their nesting inside one another does
            // not affect the lookups.
            id = R.id.refresh_scroll;
            SmartRefreshLayout refreshScroll = ViewBindings.findChildViewById(rootView, id);
            if (refreshScroll == null) {
                break missingId;
            }

            // If the layout used the same id twice, the lookup would return the first match in
            // child order, and the other view would get no field.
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

            id = R.id.rl_health_sugar;
            RelativeLayout rlHealthSugar = ViewBindings.findChildViewById(rootView, id);
            if (rlHealthSugar == null) {
                break missingId;
            }

            id = R.id.rl_health_weight;
            RelativeLayout rlHealthWeight = ViewBindings.findChildViewById(rootView, id);
            if (rlHealthWeight == null) {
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

            // The view found must be an AutoScrollRecyclerView or a subclass. A stock RecyclerView
            // under rv_lottery_award fails the cast here.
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

            // This lookup is typed as the androidx RecyclerView, so any RecyclerView subclass
            // placed under sign_up_list is accepted.
            id = R.id.sign_up_list;
            RecyclerView signUpList = ViewBindings.findChildViewById(rootView, id);
            if (signUpList == null) {
                break missingId;
            }

            id = R.id.sugar_fid;
            TextView sugarFid = ViewBindings.findChildViewById(rootView, id);
            if (sugarFid == null) {
                break missingId;
            }

            id = R.id.sugar_image;
            ImageView sugarImage = ViewBindings.findChildViewById(rootView, id);
            if (sugarImage == null) {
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

            // The target is OutlineTextView rather than TextView, so a plain TextView under
            // zone_compete_name throws ClassCastException here.
            id = R.id.zone_compete_name;
            OutlineTextView zoneCompeteName = ViewBindings.findChildViewById(rootView, id);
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

            // The cast requires a Button or a subclass. A TextView styled to look like a button
            // would fail this lookup.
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

            // This is the last lookup. Control reaches the constructor only after it succeeds, so
            // a binding is never built with any view missing.
            id = R.id.zone_viewPager;
            ViewPager zoneViewPager = ViewBindings.findChildViewById(rootView, id);
            if (zoneViewPager == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. Swapping two of the same type,
            // such as two TextViews, would still compile but would store the wrong view in each
            // field. The root is cast again here for the rootView parameter, so it and main are
            // the same object.
            return new ActivityCompeteZoneBinding((RelativeLayout) rootView, activityProgressText,
                    activitySignUpMore, activitySignUpText, activityStyleBlueSymbol,
                    activityStyleCenter, activityStyleList, activityStyleMore, bannerAd, bloodFid,
                    fatFid, healthBloodContent, healthBloodMore, healthBloodName,
                    healthFatContent, healthFatMore, healthFatName, healthKnowledgeBlueSymbol,
                    healthKnowledgeCenter, healthReleaseContent, healthReleaseImage,
                    healthReleaseLine, healthReleaseTitle, healthSugarContent, healthSugarMore,
                    healthSugarName, healthWeightContent, healthWeightMore, healthWeightTitle,
                    immediatelyLottery, ivToTask, ivToTrain, ivZoneBack, llBloodSugar,
                    llHealthKnowledge, lotteryAwardImage, lotteryContent, lotteryImage, lotteryTitle,
                    main, moreActivityProgress, progressBlueSymbol, refreshScroll,
                    rlActivityProgress, rlActivityProgressText, rlActivitySignUpText, rlActivityStyle,
                    rlHealthBlood, rlHealthFat, rlHealthKnowledge, rlHealthKnowledgeCenter,
                    rlHealthRelease, rlHealthSugar, rlHealthWeight, rlZoneCompete, rlZoneList,
                    rlZoneLottery, rlZoneTitle, rvLotteryAward, signUpBlueSymbol, signUpList,
                    sugarFid, sugarImage, weightFid, weightGoKnow, zoneBackgroundImage,
                    zoneCompeteImage, zoneCompeteLottery, zoneCompeteName, zoneGridView, zoneShare,
                    zoneShareBtn, zoneSignUpShare, zoneStatusBar, zoneTabLayout, zoneTitle,
                    zoneViewPager);
        }
        // This line is reached only through a break, so id is the last id tried. getResourceName
        // gives the package:type/entry form, so a failed zone_title lookup reports a name ending
        // in :id/zone_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never get a partially filled binding.
        // A root from a layout lacking any of these ids fails here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
