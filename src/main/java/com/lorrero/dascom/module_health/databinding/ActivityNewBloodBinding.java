/*
 * Binds the views of the activity_new_blood layout so callers reach them through typed, non-null
 * fields instead of repeated findViewById calls. Callers start with one of the two inflate
 * methods, or with bind on a view they already inflated. Both inflate paths inflate the layout and
 * end in bind. bind looks up every required id under the root in a fixed order, and hands the
 * found views to the private constructor, which only stores them. If any id is absent, bind fails
 * with the name of the first missing id. No binding is ever returned with some views missing.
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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.NewBloodPercentView;
import com.lorrero.dascom.module_health.view.NewBloodView;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root through
 * getRoot. The constructor is private, so each instance comes from bind, either called directly or
 * through inflate.
 */
public final class ActivityNewBloodBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its RelativeLayout type comes from the cast in bind, so
   * the layout's top-level element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once, from the lookup of the matching id in bind. It
   * holds the first view with that id found under the root. If the layout repeats an id in several
   * places, only that first match is bound.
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
  public final LinearLayout container;

  /**
   * Typed as the library's FlingLayout. The view declared with id flingLayout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlingLayout flingLayout;

  /**
   * The view with id hpv_sugar must be a NewBloodPercentView from this module. The typed
   * assignment in bind enforces this when the binding is created.
   */
  @NonNull
  public final NewBloodPercentView hpvSugar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftArticle;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this field. Callers get only
   * View methods without casting it themselves.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llAboutPressure;

  @NonNull
  public final LinearLayout llAddMethodSelection;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final LinearLayout llBloodValue;

  @NonNull
  public final LinearLayout llLineData;

  @NonNull
  public final LinearLayout llMb;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Bound as the library's MyListView rather than a framework ListView. The layout must declare
   * that exact class or a subclass of it.
   */
  @NonNull
  public final MyListView lvArticle;

  @NonNull
  public final ImageView newBloodBackgroundImage;

  @NonNull
  public final View newBloodBackgroundView;

  @NonNull
  public final NewBloodView newBloodView;

  @NonNull
  public final CustomRoundImageView noDataImage;

  @NonNull
  public final RelativeLayout rlAddAuto;

  /**
   * The name starts with rl, but the field is a LinearLayout. The lookup in bind assigns to a
   * LinearLayout variable, so if the XML tag for rl_blood_pressure is changed to a RelativeLayout,
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBloodPressure;

  @NonNull
  public final RelativeLayout rlBloodStatus;

  @NonNull
  public final RelativeLayout rlBottomBtn;

  @NonNull
  public final RelativeLayout rlControl;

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

  /**
   * This is also a LinearLayout despite its rl prefix. Changing its tag in the layout requires
   * changing this type, the constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * As with rlTitle, the type here is LinearLayout. It must stay in step with the element declared
   * for rl_upload_saccharify.
   */
  @NonNull
  public final LinearLayout rlUploadSaccharify;

  @NonNull
  public final TextView tvAddManual;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvBloodSportLabel;

  @NonNull
  public final TextView tvBloodTitle;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvBloodValue;

  @NonNull
  public final TextView tvCheckData;

  @NonNull
  public final TextView tvControlSet;

  @NonNull
  public final TextView tvDataUpload;

  /**
   * Bound from the id tv_data_upload_2. The field name drops the underscore before the digit, so
   * search for that id form when tracing it in the layout.
   */
  @NonNull
  public final TextView tvDataUpload2;

  @NonNull
  public final TextView tvHighPressureRange;

  @NonNull
  public final TextView tvMbValue;

  @NonNull
  public final TextView tvMoreArticle;

  @NonNull
  public final TextView tvSjly;

  @NonNull
  public final TextView tvSsy;

  @NonNull
  public final TextView tvStatusBar;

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
  public final TextView tvSugarTime;

  @NonNull
  public final TextView tvSugarTip;

  @NonNull
  public final TextView tvSugarUnit;

  @NonNull
  public final TextView tvSugarValue;

  @NonNull
  public final TextView tvSzy;

  @NonNull
  public final TextView tvYcxy;

  /**
   * This is the last field, matching the last lookup in bind. Its type is plain View, so any
   * element with id v_space works.
   */
  @NonNull
  public final View vSpace;

  /**
   * The constructor receives views that bind has already found and checked for null. It performs
   * no checks of its own. The parameters are positional and share types, such as the many
   * TextViews. Reordering them here without changing the call in bind would silently bind the
   * wrong views to fields, with no compile error.
   */
  private ActivityNewBloodBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView advertImage, @NonNull LinearLayout advertLl,
      @NonNull TextView advertText, @NonNull TextView advertTitle, @NonNull LinearLayout container,
      @NonNull FlingLayout flingLayout, @NonNull NewBloodPercentView hpvSugar,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeftArticle, @NonNull View lineView,
      @NonNull LinearLayout llAboutPressure, @NonNull LinearLayout llAddMethodSelection,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llBloodType,
      @NonNull LinearLayout llBloodValue, @NonNull LinearLayout llLineData,
      @NonNull LinearLayout llMb, @NonNull LinearLayout llNoData, @NonNull MyListView lvArticle,
      @NonNull ImageView newBloodBackgroundImage, @NonNull View newBloodBackgroundView,
      @NonNull NewBloodView newBloodView, @NonNull CustomRoundImageView noDataImage,
      @NonNull RelativeLayout rlAddAuto, @NonNull LinearLayout rlBloodPressure,
      @NonNull RelativeLayout rlBloodStatus, @NonNull RelativeLayout rlBottomBtn,
      @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlSugarAnalyse, @NonNull RelativeLayout rlSugarDetail,
      @NonNull RelativeLayout rlSugarValue, @NonNull RelativeLayout rlTime,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout rlUploadSaccharify,
      @NonNull TextView tvAddManual, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvBloodSportLabel, @NonNull TextView tvBloodTitle,
      @NonNull TextView tvBloodType, @NonNull TextView tvBloodValue,
      @NonNull TextView tvCheckData, @NonNull TextView tvControlSet, @NonNull TextView tvDataUpload,
      @NonNull TextView tvDataUpload2, @NonNull TextView tvHighPressureRange,
      @NonNull TextView tvMbValue, @NonNull TextView tvMoreArticle, @NonNull TextView tvSjly,
      @NonNull TextView tvSsy, @NonNull TextView tvStatusBar, @NonNull TextView tvSugarControl,
      @NonNull TextView tvSugarDetail, @NonNull TextView tvSugarLevel,
      @NonNull TextView tvSugarManage, @NonNull TextView tvSugarMeat, @NonNull TextView tvSugarTime,
      @NonNull TextView tvSugarTip, @NonNull TextView tvSugarUnit, @NonNull TextView tvSugarValue,
      @NonNull TextView tvSzy, @NonNull TextView tvYcxy, @NonNull View vSpace) {
    // The root is stored separately from the child views. getRoot returns it, and bind never looks
    // it up by id.
    this.rootView = rootView;
    this.advertImage = advertImage;
    this.advertLl = advertLl;
    this.advertText = advertText;
    this.advertTitle = advertTitle;
    this.container = container;
    this.flingLayout = flingLayout;
    this.hpvSugar = hpvSugar;
    this.ivBack = ivBack;
    this.ivLeftArticle = ivLeftArticle;
    this.lineView = lineView;
    this.llAboutPressure = llAboutPressure;
    this.llAddMethodSelection = llAddMethodSelection;
    this.llArticle = llArticle;
    this.llBloodType = llBloodType;
    this.llBloodValue = llBloodValue;
    this.llLineData = llLineData;
    this.llMb = llMb;
    this.llNoData = llNoData;
    this.lvArticle = lvArticle;
    this.newBloodBackgroundImage = newBloodBackgroundImage;
    this.newBloodBackgroundView = newBloodBackgroundView;
    this.newBloodView = newBloodView;
    this.noDataImage = noDataImage;
    this.rlAddAuto = rlAddAuto;
    this.rlBloodPressure = rlBloodPressure;
    this.rlBloodStatus = rlBloodStatus;
    this.rlBottomBtn = rlBottomBtn;
    this.rlControl = rlControl;
    this.rlNoData = rlNoData;
    this.rlSugarAnalyse = rlSugarAnalyse;
    this.rlSugarDetail = rlSugarDetail;
    this.rlSugarValue = rlSugarValue;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.rlUploadSaccharify = rlUploadSaccharify;
    this.tvAddManual = tvAddManual;
    this.tvArticleTitle = tvArticleTitle;
    this.tvBloodSportLabel = tvBloodSportLabel;
    this.tvBloodTitle = tvBloodTitle;
    this.tvBloodType = tvBloodType;
    this.tvBloodValue = tvBloodValue;
    this.tvCheckData = tvCheckData;
    this.tvControlSet = tvControlSet;
    this.tvDataUpload = tvDataUpload;
    this.tvDataUpload2 = tvDataUpload2;
    this.tvHighPressureRange = tvHighPressureRange;
    this.tvMbValue = tvMbValue;
    this.tvMoreArticle = tvMoreArticle;
    this.tvSjly = tvSjly;
    this.tvSsy = tvSsy;
    this.tvStatusBar = tvStatusBar;
    this.tvSugarControl = tvSugarControl;
    this.tvSugarDetail = tvSugarDetail;
    this.tvSugarLevel = tvSugarLevel;
    this.tvSugarManage = tvSugarManage;
    this.tvSugarMeat = tvSugarMeat;
    this.tvSugarTime = tvSugarTime;
    this.tvSugarTip = tvSugarTip;
    this.tvSugarUnit = tvSugarUnit;
    this.tvSugarValue = tvSugarValue;
    this.tvSzy = tvSzy;
    this.tvYcxy = tvYcxy;
    this.vSpace = vSpace;
  }

  /**
   * Returns the view passed to bind. For the inflate paths, that is the inflated layout root,
   * never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, LayoutInflater does
   * not generate layout params for the root from its layout_ attributes. Those attributes take
   * effect only once the view is added to a container.
   */
  @NonNull
  public static ActivityNewBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a non-null parent, the root's
   * layout_ attributes are resolved against that parent type, even if the root is not attached.
   */
  @NonNull
  public static ActivityNewBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false. LayoutInflater returns the parent, not the inflated
    // view, when it attaches. Passing the flag through would therefore make bind search the parent
    // and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_new_blood, parent, false);
    // Attaching is done by hand after inflation, so root is still the layout's own top view. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates from here. When attachToParent was true, the root has already
    // been added to the parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Requires every listed id to be present under rootView, and rootView itself to be a
   * RelativeLayout. A missing id ends in the throw after the labeled block. A root of the wrong
   * class throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityNewBloodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was not
    // found, which the error message then reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. One exit point serves all lookups, and only one exception is ever raised, for the
    // first missing view.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and skips the root
      // itself. So an id placed on the top-level element would never be found here.
      id = R.id.advert_image;
      // The generic lookup returns whatever type the local variable declares. A view of the wrong
      // class fails right here with ClassCastException, rather than returning null.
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flingLayout;
      FlingLayout flingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingLayout == null) {
        break missingId;
      }

      // Custom module views are checked the same way as framework widgets. Only presence is tested
      // by the null check, and the class is checked by the assignment.
      id = R.id.hpv_sugar;
      NewBloodPercentView hpvSugar = ViewBindings.findChildViewById(rootView, id);
      if (hpvSugar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_article;
      ImageView ivLeftArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArticle == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_about_pressure;
      LinearLayout llAboutPressure = ViewBindings.findChildViewById(rootView, id);
      if (llAboutPressure == null) {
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

      id = R.id.ll_blood_type;
      LinearLayout llBloodType = ViewBindings.findChildViewById(rootView, id);
      if (llBloodType == null) {
        break missingId;
      }

      id = R.id.ll_blood_value;
      LinearLayout llBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (llBloodValue == null) {
        break missingId;
      }

      id = R.id.ll_line_data;
      LinearLayout llLineData = ViewBindings.findChildViewById(rootView, id);
      if (llLineData == null) {
        break missingId;
      }

      id = R.id.ll_mb;
      LinearLayout llMb = ViewBindings.findChildViewById(rootView, id);
      if (llMb == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // Assigning to MyListView means a plain ListView with this id would pass the null check and
      // then fail the implicit cast.
      id = R.id.lv_article;
      MyListView lvArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvArticle == null) {
        break missingId;
      }

      id = R.id.new_blood_background_image;
      ImageView newBloodBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (newBloodBackgroundImage == null) {
        break missingId;
      }

      id = R.id.new_blood_background_view;
      View newBloodBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (newBloodBackgroundView == null) {
        break missingId;
      }

      id = R.id.new_blood_view;
      NewBloodView newBloodView = ViewBindings.findChildViewById(rootView, id);
      if (newBloodView == null) {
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

      // The local variable is a LinearLayout to match the field type. Its rl prefix does not
      // reflect the class that is checked here.
      id = R.id.rl_blood_pressure;
      LinearLayout rlBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressure == null) {
        break missingId;
      }

      id = R.id.rl_blood_status;
      RelativeLayout rlBloodStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodStatus == null) {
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
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_upload_saccharify;
      LinearLayout rlUploadSaccharify = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadSaccharify == null) {
        break missingId;
      }

      id = R.id.tv_add_manual;
      TextView tvAddManual = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManual == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_blood_sport_label;
      TextView tvBloodSportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSportLabel == null) {
        break missingId;
      }

      id = R.id.tv_blood_title;
      TextView tvBloodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodTitle == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodValue == null) {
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

      // The resource id keeps the underscore before the 2, while the Java names drop it.
      id = R.id.tv_data_upload_2;
      TextView tvDataUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_high_pressure_range;
      TextView tvHighPressureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPressureRange == null) {
        break missingId;
      }

      id = R.id.tv_mb_value;
      TextView tvMbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMbValue == null) {
        break missingId;
      }

      id = R.id.tv_more_article;
      TextView tvMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArticle == null) {
        break missingId;
      }

      id = R.id.tv_sjly;
      TextView tvSjly = ViewBindings.findChildViewById(rootView, id);
      if (tvSjly == null) {
        break missingId;
      }

      id = R.id.tv_ssy;
      TextView tvSsy = ViewBindings.findChildViewById(rootView, id);
      if (tvSsy == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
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

      id = R.id.tv_szy;
      TextView tvSzy = ViewBindings.findChildViewById(rootView, id);
      if (tvSzy == null) {
        break missingId;
      }

      id = R.id.tv_ycxy;
      TextView tvYcxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYcxy == null) {
        break missingId;
      }

      // This is the final check. The order of the lookups decides only which id gets reported. For
      // example, if both tv_ssy and v_space were missing, the message would name tv_ssy, because
      // its lookup comes first.
      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The cast to
      // RelativeLayout is the only check on the root's own class. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityNewBloodBinding((RelativeLayout) rootView, advertImage, advertLl,
          advertText, advertTitle, container, flingLayout, hpvSugar, ivBack, ivLeftArticle, lineView,
          llAboutPressure, llAddMethodSelection, llArticle, llBloodType, llBloodValue, llLineData,
          llMb, llNoData, lvArticle, newBloodBackgroundImage, newBloodBackgroundView, newBloodView,
          noDataImage, rlAddAuto, rlBloodPressure, rlBloodStatus, rlBottomBtn, rlControl, rlNoData,
          rlSugarAnalyse, rlSugarDetail, rlSugarValue, rlTime, rlTitle, rlUploadSaccharify,
          tvAddManual, tvArticleTitle, tvBloodSportLabel, tvBloodTitle, tvBloodType, tvBloodValue,
          tvCheckData, tvControlSet, tvDataUpload, tvDataUpload2, tvHighPressureRange, tvMbValue,
          tvMoreArticle, tvSjly, tvSsy, tvStatusBar, tvSugarControl, tvSugarDetail, tvSugarLevel,
          tvSugarManage, tvSugarMeat, tvSugarTime, tvSugarTip, tvSugarUnit, tvSugarValue, tvSzy,
          tvYcxy, vSpace);
    }
    // Converts the numeric id saved before the break into its full resource name, in
    // package:type/entry form. For example, a missing tv_ssy reads as
    // com.lorrero.dascom.module_health:id/tv_ssy.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout that
    // lacks a required view. The message includes the name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
