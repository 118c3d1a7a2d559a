/*
 * Connects the views of the activity_blood_sugar layout to typed fields so callers can reach them
 * without repeated lookups. Callers either hand one of the static inflate methods a
 * LayoutInflater, which builds the view tree and passes its root to bind, or call bind directly on
 * a root inflated elsewhere. bind looks up each required child by resource id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, and the resulting object just keeps the
 * references it was built with.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.BloodSugarView;
import com.lorrero.dascom.module_health.view.HPercentView;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the stored root; instances
 * come only from bind, since the constructor is private.
 */
public final class ActivityBloodSugarBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it is given to RelativeLayout, so a layout
   * whose root is some other class fails with a ClassCastException once the lookups reach that
   * cast, not with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view bind found under the
   * root; the declared class is the type the lookup is assigned to, so the layout must give
   * advert_image a RoundAngleImageView or a subclass of it.
   */
  @NonNull
  public final RoundAngleImageView advertImage;

  @NonNull
  public final LinearLayout advertLl;

  @NonNull
  public final TextView advertText;

  @NonNull
  public final TextView advertTitle;

  @NonNull
  public final ImageView bloodSugarBackgroundImage;

  /**
   * Declared as plain View, so blood_sugar_background_view may be any view class in the layout
   * without breaking bind.
   */
  @NonNull
  public final View bloodSugarBackgroundView;

  /**
   * Typed as BloodSugarView; bind throws a ClassCastException if the view with id bloodSugarView
   * has another class.
   */
  @NonNull
  public final BloodSugarView bloodSugarView;

  /**
   * Typed as HPercentView; as with every field, a view of another class under hpv_sugar makes bind
   * throw.
   */
  @NonNull
  public final HPercentView hpvSugar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGlucoseType;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivIconApp;

  @NonNull
  public final ImageView ivLeftArticle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAddMethodSelection;

  @NonNull
  public final LinearLayout llArticle;

  /**
   * Typed as MyListView; a view of another class under lv_article makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MyListView lvArticle;

  /**
   * Typed as CustomRoundImageView, a different class from advertImage's RoundAngleImageView; each
   * id in the layout must carry its own matching class.
   */
  @NonNull
  public final CustomRoundImageView noDataImage;

  @NonNull
  public final RelativeLayout rlAddAuto;

  @NonNull
  public final RelativeLayout rlAppCode;

  @NonNull
  public final RelativeLayout rlBloodSugar;

  /**
   * Not a separate child: bind assigns it the root view itself, so rlBloodSugarPage and getRoot()
   * return the same object, and changing the visibility or layout of one changes the other.
   */
  @NonNull
  public final RelativeLayout rlBloodSugarPage;

  @NonNull
  public final RelativeLayout rlBloodSugarStatus;

  @NonNull
  public final RelativeLayout rlBottomBtn;

  @NonNull
  public final RelativeLayout rlControl;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout fields around it; code using it must treat it
   * as a LinearLayout, and the layout must keep rl_glucose_type one.
   */
  @NonNull
  public final LinearLayout rlGlucoseType;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSugarAnalyse;

  @NonNull
  public final RelativeLayout rlSugarDetail;

  @NonNull
  public final RelativeLayout rlSugarValue;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUploadSaccharify;

  @NonNull
  public final RelativeLayout rlWatchSugar;

  /**
   * Found under id scrollView; a ScrollView cannot be a RelativeLayout, so this is always a
   * different object from the root returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sourceSugar;

  @NonNull
  public final TextView tvAddManual;

  @NonNull
  public final TextView tvAppTips;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvCheckData;

  @NonNull
  public final TextView tvControlSet;

  @NonNull
  public final TextView tvDataUpload;

  /**
   * Bound from tv_data_upload_2; since a view carries a single id, this is always a different view
   * from tvDataUpload.
   */
  @NonNull
  public final TextView tvDataUpload2;

  @NonNull
  public final TextView tvGlucoseType;

  @NonNull
  public final TextView tvMoreArticle;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSugarActive;

  @NonNull
  public final TextView tvSugarContent;

  @NonNull
  public final TextView tvSugarControl;

  @NonNull
  public final TextView tvSugarDetail;

  @NonNull
  public final TextView tvSugarLevel;

  @NonNull
  public final TextView tvSugarManage;

  @NonNull
  public final TextView tvSugarMeat;

  @NonNull
  public final TextView tvSugarMedicine;

  @NonNull
  public final TextView tvSugarSet;

  @NonNull
  public final TextView tvSugarTime;

  @NonNull
  public final TextView tvSugarTip;

  @NonNull
  public final TextView tvSugarUnit;

  @NonNull
  public final TextView tvSugarValue;

  @NonNull
  public final TextView tvTagNoData;

  @NonNull
  public final TextView tvUploadDate;

  @NonNull
  public final TextView tvUploadSaccharify;

  /**
   * Last of the public fields; adding a view to the binding needs a field here, a parameter and
   * assignment in the constructor, and a lookup plus constructor argument in bind, all kept in the
   * same positional order.
   */
  @NonNull
  public final TextView tvUploadSugar;

  /**
   * Takes every view already resolved by bind; the arguments are positional and many share a type,
   * so swapping two TextView or RelativeLayout arguments still compiles and binds fields to the
   * wrong views.
   */
  private ActivityBloodSugarBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView advertImage, @NonNull LinearLayout advertLl,
      @NonNull TextView advertText, @NonNull TextView advertTitle,
      @NonNull ImageView bloodSugarBackgroundImage, @NonNull View bloodSugarBackgroundView,
      @NonNull BloodSugarView bloodSugarView, @NonNull HPercentView hpvSugar,
      @NonNull ImageView ivBack, @NonNull ImageView ivGlucoseType, @NonNull ImageView ivHistory,
      @NonNull ImageView ivIconApp, @NonNull ImageView ivLeftArticle, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAddMethodSelection, @NonNull LinearLayout llArticle,
      @NonNull MyListView lvArticle, @NonNull CustomRoundImageView noDataImage,
      @NonNull RelativeLayout rlAddAuto, @NonNull RelativeLayout rlAppCode,
      @NonNull RelativeLayout rlBloodSugar, @NonNull RelativeLayout rlBloodSugarPage,
      @NonNull RelativeLayout rlBloodSugarStatus, @NonNull RelativeLayout rlBottomBtn,
      @NonNull RelativeLayout rlControl, @NonNull LinearLayout rlGlucoseType,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSugarAnalyse,
      @NonNull RelativeLayout rlSugarDetail, @NonNull RelativeLayout rlSugarValue,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlUploadSaccharify, @NonNull RelativeLayout rlWatchSugar,
      @NonNull ScrollView scrollView, @NonNull TextView sourceSugar, @NonNull TextView tvAddManual,
      @NonNull TextView tvAppTips, @NonNull TextView tvArticleTitle, @NonNull TextView tvCheckData,
      @NonNull TextView tvControlSet, @NonNull TextView tvDataUpload,
      @NonNull TextView tvDataUpload2, @NonNull TextView tvGlucoseType,
      @NonNull TextView tvMoreArticle, @NonNull TextView tvStatusBar,
      @NonNull TextView tvSugarActive, @NonNull TextView tvSugarContent,
      @NonNull TextView tvSugarControl, @NonNull TextView tvSugarDetail,
      @NonNull TextView tvSugarLevel, @NonNull TextView tvSugarManage,
      @NonNull TextView tvSugarMeat, @NonNull TextView tvSugarMedicine,
      @NonNull TextView tvSugarSet, @NonNull TextView tvSugarTime, @NonNull TextView tvSugarTip,
      @NonNull TextView tvSugarUnit, @NonNull TextView tvSugarValue, @NonNull TextView tvTagNoData,
      @NonNull TextView tvUploadDate, @NonNull TextView tvUploadSaccharify,
      @NonNull TextView tvUploadSugar) {
    // Stores each reference as given; no null checks happen here because bind only reaches this
    // constructor after every lookup returned a non-null view.
    this.rootView = rootView;
    this.advertImage = advertImage;
    this.advertLl = advertLl;
    this.advertText = advertText;
    this.advertTitle = advertTitle;
    this.bloodSugarBackgroundImage = bloodSugarBackgroundImage;
    this.bloodSugarBackgroundView = bloodSugarBackgroundView;
    this.bloodSugarView = bloodSugarView;
    this.hpvSugar = hpvSugar;
    this.ivBack = ivBack;
    this.ivGlucoseType = ivGlucoseType;
    this.ivHistory = ivHistory;
    this.ivIconApp = ivIconApp;
    this.ivLeftArticle = ivLeftArticle;
    this.ivShare = ivShare;
    this.llAddMethodSelection = llAddMethodSelection;
    this.llArticle = llArticle;
    this.lvArticle = lvArticle;
    this.noDataImage = noDataImage;
    this.rlAddAuto = rlAddAuto;
    this.rlAppCode = rlAppCode;
    this.rlBloodSugar = rlBloodSugar;
    this.rlBloodSugarPage = rlBloodSugarPage;
    this.rlBloodSugarStatus = rlBloodSugarStatus;
    this.rlBottomBtn = rlBottomBtn;
    this.rlControl = rlControl;
    this.rlGlucoseType = rlGlucoseType;
    this.rlNoData = rlNoData;
    this.rlSugarAnalyse = rlSugarAnalyse;
    this.rlSugarDetail = rlSugarDetail;
    this.rlSugarValue = rlSugarValue;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.rlUploadSaccharify = rlUploadSaccharify;
    this.rlWatchSugar = rlWatchSugar;
    this.scrollView = scrollView;
    this.sourceSugar = sourceSugar;
    this.tvAddManual = tvAddManual;
    this.tvAppTips = tvAppTips;
    this.tvArticleTitle = tvArticleTitle;
    this.tvCheckData = tvCheckData;
    this.tvControlSet = tvControlSet;
    this.tvDataUpload = tvDataUpload;
    this.tvDataUpload2 = tvDataUpload2;
    this.tvGlucoseType = tvGlucoseType;
    this.tvMoreArticle = tvMoreArticle;
    this.tvStatusBar = tvStatusBar;
    this.tvSugarActive = tvSugarActive;
    this.tvSugarContent = tvSugarContent;
    this.tvSugarControl = tvSugarControl;
    this.tvSugarDetail = tvSugarDetail;
    this.tvSugarLevel = tvSugarLevel;
    this.tvSugarManage = tvSugarManage;
    this.tvSugarMeat = tvSugarMeat;
    this.tvSugarMedicine = tvSugarMedicine;
    this.tvSugarSet = tvSugarSet;
    this.tvSugarTime = tvSugarTime;
    this.tvSugarTip = tvSugarTip;
    this.tvSugarUnit = tvSugarUnit;
    this.tvSugarValue = tvSugarValue;
    this.tvTagNoData = tvTagNoData;
    this.tvUploadDate = tvUploadDate;
    this.tvUploadSaccharify = tvUploadSaccharify;
    this.tvUploadSugar = tvUploadSugar;
  }

  /**
   * Returns the RelativeLayout passed in by bind, the same object as rlBloodSugarPage; it is what
   * a caller hands to Activity.setContentView or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-specific layout
   * params; the caller is responsible for placing it.
   */
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared inflation path: builds the tree, optionally adds it to parent, then binds it, so any
   * missing view surfaces as bind's NullPointerException right after inflation.
   */
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the actual adding to the branch below.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views are already inside parent's hierarchy when the
    // fields are filled.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView or throws; it accepts a root inflated by any
   * means, as long as it is a RelativeLayout containing all the ids below with matching view
   * classes.
   */
  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error message depends on, so each lookup must set it before searching.
    int id;
    // A labeled block replaces early returns: each failed lookup breaks out to the throw after the
    // block, while full success returns from inside it, so the throw is reached only through a
    // break.
    missingId: {
      id = R.id.advert_image;
      // findChildViewById is generic, so the cast to RoundAngleImageView happens on this
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of breaking to the missing-id error.
      RoundAngleImageView advertImage = ViewBindings.findChildViewById(rootView, id);
      if (advertImage == null) {
        break missingId;
      }

      id = R.id.advert_ll;
      LinearLayout advertLl = ViewBindings.findChildViewById(rootView, id);
      if (advertLl == null) {
        break missingId;
      }

      id = R.id.advert_text;
      TextView advertText = ViewBindings.findChildViewById(rootView, id);
      if (advertText == null) {
        break missingId;
      }

      id = R.id.advert_title;
      TextView advertTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertTitle == null) {
        break missingId;
      }

      id = R.id.blood_sugar_background_image;
      ImageView bloodSugarBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarBackgroundImage == null) {
        break missingId;
      }

      id = R.id.blood_sugar_background_view;
      View bloodSugarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarBackgroundView == null) {
        break missingId;
      }

      id = R.id.bloodSugarView;
      BloodSugarView bloodSugarView = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarView == null) {
        break missingId;
      }

      id = R.id.hpv_sugar;
      HPercentView hpvSugar = ViewBindings.findChildViewById(rootView, id);
      if (hpvSugar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_glucose_type;
      ImageView ivGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (ivGlucoseType == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_icon_app;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      id = R.id.iv_left_article;
      ImageView ivLeftArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArticle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_add_method_selection;
      LinearLayout llAddMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (llAddMethodSelection == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.lv_article;
      MyListView lvArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvArticle == null) {
        break missingId;
      }

      id = R.id.no_data_image;
      CustomRoundImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.rl_add_auto;
      RelativeLayout rlAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAuto == null) {
        break missingId;
      }

      id = R.id.rl_app_code;
      RelativeLayout rlAppCode = ViewBindings.findChildViewById(rootView, id);
      if (rlAppCode == null) {
        break missingId;
      }

      id = R.id.rl_blood_sugar;
      RelativeLayout rlBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodSugar == null) {
        break missingId;
      }

      // No lookup for the page container: the root itself is cast and reused, and because this
      // cast sits in the middle of the sequence, a non-RelativeLayout root is only reported once
      // all earlier ids were found.
      RelativeLayout rlBloodSugarPage = (RelativeLayout) rootView;

      id = R.id.rl_blood_sugar_status;
      RelativeLayout rlBloodSugarStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodSugarStatus == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btn;
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_glucose_type;
      // Assigned to a LinearLayout to match the field; if rl_glucose_type were a RelativeLayout in
      // the layout, this line would throw ClassCastException.
      LinearLayout rlGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (rlGlucoseType == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_sugar_analyse;
      RelativeLayout rlSugarAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarAnalyse == null) {
        break missingId;
      }

      id = R.id.rl_sugar_detail;
      RelativeLayout rlSugarDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarDetail == null) {
        break missingId;
      }

      id = R.id.rl_sugar_value;
      RelativeLayout rlSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarValue == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_upload_saccharify;
      RelativeLayout rlUploadSaccharify = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadSaccharify == null) {
        break missingId;
      }

      id = R.id.rl_watch_sugar;
      RelativeLayout rlWatchSugar = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchSugar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The R.id name here is scrollView, written in camel case like bloodSugarView above; it must
      // match the layout's id exactly or this lookup breaks out.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.source_sugar;
      TextView sourceSugar = ViewBindings.findChildViewById(rootView, id);
      if (sourceSugar == null) {
        break missingId;
      }

      id = R.id.tv_add_manual;
      TextView tvAddManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManual == null) {
        break missingId;
      }

      id = R.id.tv_app_tips;
      TextView tvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTips == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_data;
      TextView tvCheckData = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckData == null) {
        break missingId;
      }

      id = R.id.tv_control_set;
      TextView tvControlSet = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSet == null) {
        break missingId;
      }

      id = R.id.tv_data_upload;
      TextView tvDataUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload == null) {
        break missingId;
      }

      id = R.id.tv_data_upload_2;
      TextView tvDataUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_glucose_type;
      TextView tvGlucoseType = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseType == null) {
        break missingId;
      }

      id = R.id.tv_more_article;
      TextView tvMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArticle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sugar_active;
      TextView tvSugarActive = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarActive == null) {
        break missingId;
      }

      id = R.id.tv_sugar_content;
      TextView tvSugarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarContent == null) {
        break missingId;
      }

      id = R.id.tv_sugar_control;
      TextView tvSugarControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarControl == null) {
        break missingId;
      }

      id = R.id.tv_sugar_detail;
      TextView tvSugarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarDetail == null) {
        break missingId;
      }

      id = R.id.tv_sugar_level;
      TextView tvSugarLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLevel == null) {
        break missingId;
      }

      id = R.id.tv_sugar_manage;
      TextView tvSugarManage = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarManage == null) {
        break missingId;
      }

      id = R.id.tv_sugar_meat;
      TextView tvSugarMeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarMeat == null) {
        break missingId;
      }

      id = R.id.tv_sugar_medicine;
      TextView tvSugarMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarMedicine == null) {
        break missingId;
      }

      id = R.id.tv_sugar_set;
      TextView tvSugarSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSet == null) {
        break missingId;
      }

      id = R.id.tv_sugar_time;
      TextView tvSugarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTime == null) {
        break missingId;
      }

      id = R.id.tv_sugar_tip;
      TextView tvSugarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTip == null) {
        break missingId;
      }

      id = R.id.tv_sugar_unit;
      TextView tvSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarUnit == null) {
        break missingId;
      }

      id = R.id.tv_sugar_value;
      TextView tvSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarValue == null) {
        break missingId;
      }

      id = R.id.tv_tag_no_data;
      TextView tvTagNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNoData == null) {
        break missingId;
      }

      id = R.id.tv_upload_date;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      id = R.id.tv_upload_saccharify;
      TextView tvUploadSaccharify = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSaccharify == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required id was found with a non-null view.
      id = R.id.tv_upload_sugar;
      TextView tvUploadSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSugar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is cast again here, which
      // cannot fail since the same cast already succeeded for rlBloodSugarPage.
      return new ActivityBloodSugarBinding((RelativeLayout) rootView, advertImage, advertLl,
          advertText, advertTitle, bloodSugarBackgroundImage, bloodSugarBackgroundView,
          bloodSugarView, hpvSugar, ivBack, ivGlucoseType, ivHistory, ivIconApp, ivLeftArticle,
          ivShare, llAddMethodSelection, llArticle, lvArticle, noDataImage, rlAddAuto, rlAppCode,
          rlBloodSugar, rlBloodSugarPage, rlBloodSugarStatus, rlBottomBtn, rlControl, rlGlucoseType,
          rlNoData, rlSugarAnalyse, rlSugarDetail, rlSugarValue, rlTime, rlTitle, rlUploadSaccharify,
          rlWatchSugar, scrollView, sourceSugar, tvAddManual, tvAppTips, tvArticleTitle, tvCheckData,
          tvControlSet, tvDataUpload, tvDataUpload2, tvGlucoseType, tvMoreArticle, tvStatusBar,
          tvSugarActive, tvSugarContent, tvSugarControl, tvSugarDetail, tvSugarLevel, tvSugarManage,
          tvSugarMeat, tvSugarMedicine, tvSugarSet, tvSugarTime, tvSugarTip, tvSugarUnit,
          tvSugarValue, tvTagNoData, tvUploadDate, tvUploadSaccharify, tvUploadSugar);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form. For example, if every view up to tv_sugar_time exists
    // but tv_sugar_tip does not, id is R.id.tv_sugar_tip and the message ends with
    // ":id/tv_sugar_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind see it without a throws
    // clause; only the first missing id is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
