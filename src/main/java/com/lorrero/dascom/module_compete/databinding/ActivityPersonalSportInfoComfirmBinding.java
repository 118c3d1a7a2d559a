/*
 * Binds the views of the activity_personal_sport_info_comfirm layout to typed fields so callers
 * can reach them without looking up ids themselves. Either inflate overload inflates the layout,
 * adds it to a parent if asked, and hands the root to bind. bind looks up each required child by
 * resource id in a fixed sequence and passes them all to the private constructor only when every
 * lookup succeeds. Every field is final and set once, so the references never change after
 * construction. If any child is missing, bind throws a NullPointerException naming the first
 * absent id, and no partly filled binding is returned.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_compete.R;

/**
 * The class is final and its constructor private, so instances come only from bind, either
 * directly or through inflate; callers then read the public fields and getRoot.
 */
public final class ActivityPersonalSportInfoComfirmBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot. bind fills it by casting the view it
   * was given to RelativeLayout, so the layout's top-level element must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allAddressLl;

  @NonNull
  public final TextView btnSport;

  @NonNull
  public final CheckBox checkboxShare;

  @NonNull
  public final TextView consumptionCoinNum;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final RelativeLayout detailAddressRl;

  /**
   * This is one of three EditText fields, with etMobile and etName. bind assigns whatever view
   * carries et_id_card to this type. If the layout puts a view of another class there, the result
   * is a ClassCastException inside bind, not the missing-view error.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView healthCoinBalance;

  @NonNull
  public final RelativeLayout healthCoinRl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llBirthday;

  /**
   * This field is declared as RelativeLayout, unlike the LinearLayout fields around it. The
   * ll_bottom view in the layout must therefore be a RelativeLayout or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llInfoPurpose;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout personalInfoLl;

  @NonNull
  public final RelativeLayout prizeDetailsRl;

  @NonNull
  public final TextView prizePackageText;

  /**
   * This field is a plain RecyclerView, while souvenirDetailsRecyclerview and
   * specsDetailsRecyclerview use NoScrollRecyclerView. Each id in the layout must carry the class
   * declared for it here.
   */
  @NonNull
  public final RecyclerView prizeRecyclerview;

  /**
   * This field is typed as NoScrollListview from lib_base, so the layout must declare that class,
   * or a subclass, for project_list_view.
   */
  @NonNull
  public final NoScrollListview projectListView;

  @NonNull
  public final LinearLayout selectItemLl;

  @NonNull
  public final LinearLayout selectPrizeLl;

  @NonNull
  public final LinearLayout selectSouvenirLl;

  @NonNull
  public final NoScrollRecyclerView souvenirDetailsRecyclerview;

  @NonNull
  public final RelativeLayout souvenirDetailsRl;

  @NonNull
  public final TextView souvenirPackageText;

  @NonNull
  public final RecyclerView souvenirRecyclerview;

  @NonNull
  public final NoScrollRecyclerView specsDetailsRecyclerview;

  @NonNull
  public final TextView sportDuration;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvFuhao;

  @NonNull
  public final TextView tvGoodsHint;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShifukuan;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private ActivityPersonalSportInfoComfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allAddressLl, @NonNull TextView btnSport,
      @NonNull CheckBox checkboxShare, @NonNull TextView consumptionCoinNum,
      @NonNull TextView detailAddress, @NonNull RelativeLayout detailAddressRl,
      @NonNull EditText etIdCard, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull TextView healthCoinBalance, @NonNull RelativeLayout healthCoinRl,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llBirthday, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llIdCard, @NonNull LinearLayout llInfoPurpose,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPersonalInfo, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRegion, @NonNull LinearLayout llSex,
      @NonNull LinearLayout personalInfoLl, @NonNull RelativeLayout prizeDetailsRl,
      @NonNull TextView prizePackageText, @NonNull RecyclerView prizeRecyclerview,
      @NonNull NoScrollListview projectListView, @NonNull LinearLayout selectItemLl,
      @NonNull LinearLayout selectPrizeLl, @NonNull LinearLayout selectSouvenirLl,
      @NonNull NoScrollRecyclerView souvenirDetailsRecyclerview,
      @NonNull RelativeLayout souvenirDetailsRl, @NonNull TextView souvenirPackageText,
      @NonNull RecyclerView souvenirRecyclerview,
      @NonNull NoScrollRecyclerView specsDetailsRecyclerview, @NonNull TextView sportDuration,
      @NonNull TextView tvArea, @NonNull TextView tvBirthday, @NonNull TextView tvConsumption,
      @NonNull TextView tvFuhao, @NonNull TextView tvGoodsHint, @NonNull TextView tvMoneyNum,
      @NonNull TextView tvPurpose, @NonNull TextView tvSex, @NonNull TextView tvShifukuan,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull TextView userName,
      @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.allAddressLl = allAddressLl;
    this.btnSport = btnSport;
    this.checkboxShare = checkboxShare;
    this.consumptionCoinNum = consumptionCoinNum;
    this.detailAddress = detailAddress;
    this.detailAddressRl = detailAddressRl;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.healthCoinBalance = healthCoinBalance;
    this.healthCoinRl = healthCoinRl;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llBirthday = llBirthday;
    this.llBottom = llBottom;
    this.llIdCard = llIdCard;
    this.llInfoPurpose = llInfoPurpose;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llPersonalInfo = llPersonalInfo;
    this.llPrice = llPrice;
    this.llRegion = llRegion;
    this.llSex = llSex;
    this.personalInfoLl = personalInfoLl;
    this.prizeDetailsRl = prizeDetailsRl;
    this.prizePackageText = prizePackageText;
    this.prizeRecyclerview = prizeRecyclerview;
    this.projectListView = projectListView;
    this.selectItemLl = selectItemLl;
    this.selectPrizeLl = selectPrizeLl;
    this.selectSouvenirLl = selectSouvenirLl;
    this.souvenirDetailsRecyclerview = souvenirDetailsRecyclerview;
    this.souvenirDetailsRl = souvenirDetailsRl;
    this.souvenirPackageText = souvenirPackageText;
    this.souvenirRecyclerview = souvenirRecyclerview;
    this.specsDetailsRecyclerview = specsDetailsRecyclerview;
    this.sportDuration = sportDuration;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvConsumption = tvConsumption;
    this.tvFuhao = tvFuhao;
    this.tvGoodsHint = tvGoodsHint;
    this.tvMoneyNum = tvMoneyNum;
    this.tvPurpose = tvPurpose;
    this.tvSex = tvSex;
    this.tvShifukuan = tvShifukuan;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSportInfoComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent generates LayoutParams from the root's layout attributes, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSportInfoComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies
    // LayoutParams for the root. Any attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_personal_sport_info_comfirm, parent, false);
    // When attachToParent is true, parent must not be null, because parent.addView would then
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the exception is thrown after the root has
    // already been added to the parent, and it stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSportInfoComfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // The successful path returns from inside this labeled block. The code after the block is
    // reached only through a break, which makes it the failure path.
    missingId: {
      // Lookups run in alphabetical order of resource name, and that order decides which view is
      // reported when several are missing. For example, if tv_area and tv_title are both absent,
      // tv_area fails first and its name appears in the exception.
      id = R.id.all_address_ll;
      // Because id is assigned before each lookup, it always holds the id of the check currently
      // running. When a break happens, it holds the id that just failed.
      LinearLayout allAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (allAddressLl == null) {
        break missingId;
      }

      id = R.id.btn_sport;
      TextView btnSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSport == null) {
        break missingId;
      }

      id = R.id.checkbox_share;
      CheckBox checkboxShare = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShare == null) {
        break missingId;
      }

      id = R.id.consumption_coin_num;
      TextView consumptionCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCoinNum == null) {
        break missingId;
      }

      id = R.id.detail_address;
      TextView detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_rl;
      RelativeLayout detailAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressRl == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      // If the layout is edited so that et_id_card is no longer an EditText, this assignment fails
      // with ClassCastException. The same applies to every other typed lookup in this method.
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.health_coin_balance;
      TextView healthCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinBalance == null) {
        break missingId;
      }

      id = R.id.health_coin_rl;
      RelativeLayout healthCoinRl = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinRl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // ll_bottom is looked up as a RelativeLayout, which matches the declared type of the
      // llBottom field.
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_info_purpose;
      LinearLayout llInfoPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llInfoPurpose == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_personal_info;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.personal_info_ll;
      LinearLayout personalInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLl == null) {
        break missingId;
      }

      id = R.id.prize_details_rl;
      RelativeLayout prizeDetailsRl = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailsRl == null) {
        break missingId;
      }

      id = R.id.prize_package_text;
      TextView prizePackageText = ViewBindings.findChildViewById(rootView, id);
      if (prizePackageText == null) {
        break missingId;
      }

      id = R.id.prize_recyclerview;
      RecyclerView prizeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (prizeRecyclerview == null) {
        break missingId;
      }

      id = R.id.project_list_view;
      // The cast to NoScrollListview happens here. A view with this id that is not a
      // NoScrollListview fails at this line with ClassCastException.
      NoScrollListview projectListView = ViewBindings.findChildViewById(rootView, id);
      if (projectListView == null) {
        break missingId;
      }

      id = R.id.select_item_ll;
      LinearLayout selectItemLl = ViewBindings.findChildViewById(rootView, id);
      if (selectItemLl == null) {
        break missingId;
      }

      id = R.id.select_prize_ll;
      LinearLayout selectPrizeLl = ViewBindings.findChildViewById(rootView, id);
      if (selectPrizeLl == null) {
        break missingId;
      }

      id = R.id.select_souvenir_ll;
      LinearLayout selectSouvenirLl = ViewBindings.findChildViewById(rootView, id);
      if (selectSouvenirLl == null) {
        break missingId;
      }

      id = R.id.souvenir_details_recyclerview;
      // This lookup and the one for specs_details_recyclerview cast to NoScrollRecyclerView, while
      // prize_recyclerview and souvenir_recyclerview cast to plain RecyclerView.
      NoScrollRecyclerView souvenirDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (souvenirDetailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.souvenir_details_rl;
      RelativeLayout souvenirDetailsRl = ViewBindings.findChildViewById(rootView, id);
      if (souvenirDetailsRl == null) {
        break missingId;
      }

      id = R.id.souvenir_package_text;
      TextView souvenirPackageText = ViewBindings.findChildViewById(rootView, id);
      if (souvenirPackageText == null) {
        break missingId;
      }

      id = R.id.souvenir_recyclerview;
      RecyclerView souvenirRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (souvenirRecyclerview == null) {
        break missingId;
      }

      id = R.id.specs_details_recyclerview;
      NoScrollRecyclerView specsDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (specsDetailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.sport_duration;
      TextView sportDuration = ViewBindings.findChildViewById(rootView, id);
      if (sportDuration == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_fuhao;
      TextView tvFuhao = ViewBindings.findChildViewById(rootView, id);
      if (tvFuhao == null) {
        break missingId;
      }

      id = R.id.tv_goods_hint;
      TextView tvGoodsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsHint == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_shifukuan;
      TextView tvShifukuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShifukuan == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // user_phone is the last of the 50 checks. Reaching the constructor call below means every
      // lookup returned a non-null view.
      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point, after every child has been found.
      // If the root is of another class, this line throws ClassCastException instead of the
      // missing-view NullPointerException. The arguments line up by position with the
      // constructor's parameters.
      return new ActivityPersonalSportInfoComfirmBinding((RelativeLayout) rootView, allAddressLl,
          btnSport, checkboxShare, consumptionCoinNum, detailAddress, detailAddressRl, etIdCard,
          etMobile, etName, healthCoinBalance, healthCoinRl, ivBack, layoutTitle, llBirthday,
          llBottom, llIdCard, llInfoPurpose, llMobile, llName, llPersonalInfo, llPrice, llRegion,
          llSex, personalInfoLl, prizeDetailsRl, prizePackageText, prizeRecyclerview,
          projectListView, selectItemLl, selectPrizeLl, selectSouvenirLl, souvenirDetailsRecyclerview,
          souvenirDetailsRl, souvenirPackageText, souvenirRecyclerview, specsDetailsRecyclerview,
          sportDuration, tvArea, tvBirthday, tvConsumption, tvFuhao, tvGoodsHint, tvMoneyNum,
          tvPurpose, tvSex, tvShifukuan, tvStatusBar, tvTitle, userName, userPhone);
    }
    // Resolves the numeric id to its resource name, for example
    // "com.lorrero.dascom.module_compete:id/tv_title", so the message names the missing view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, if
    // all_address_ll is the first view missing, the message reads "Missing required view with ID:
    // com.lorrero.dascom.module_compete:id/all_address_ll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
