/*
 * Binds the views of a form screen's layout to typed fields so callers reach them without their
 * own findViewById calls. Callers either inflate the layout through one of the two inflate
 * methods, or pass an existing root view to bind. Both paths end in bind, which looks up each
 * required child by id, stops at the first one that is absent, and only then builds an instance.
 * Every instance therefore holds non-null references to the whole view tree, and getRoot hands
 * back the top-level RelativeLayout for use as content or as a child of another container.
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

import com.lorrero.dascom.module_compete.R;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot on it; the class is
 * final and has only a private constructor, so bind is the single place instances are made.
 */
public final class ActivitySportInfoFormBinding implements ViewBinding {

    /**
     * Kept private and typed as RelativeLayout; the cast in bind means the layout's top-level
     * element must be a RelativeLayout for binding to succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once by the constructor; the NonNull marks hold because
     * bind returns early with an exception before construction if any lookup comes back null.
     */
    @NonNull
    public final TextView billboardTitle;

    @NonNull
    public final TextView btnSport;

    @NonNull
    public final CheckBox checkboxShare;

    @NonNull
    public final TextView consumptionCoinNum;

    /**
     * The four EditText fields are the only editable text inputs in the binding; their types here
     * must match the element types in the layout or the assignment in bind fails.
     */
    @NonNull
    public final EditText etAreaDetail;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView healthCoinBalance;

    /**
     * Declared as a RelativeLayout, so the layout element carrying this id must be a
     * RelativeLayout or one of its subclasses.
     */
    @NonNull
    public final RelativeLayout healthCoinRl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llAddressDesc;

    @NonNull
    public final LinearLayout llBirthday;

    /**
     * Despite the prefix it shares with the LinearLayout fields, this one is typed as a
     * RelativeLayout, and bind looks it up as such.
     */
    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llIdCard;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayout llInfoPurpose;

    @NonNull
    public final LinearLayout llMobile;

    @NonNull
    public final LinearLayout llMyTeam;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final LinearLayout llSouvenir;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llTarget;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The single RecyclerView in the binding; the binding only holds the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSouvenir;

    @NonNull
    public final TextView tvAddressDesc;

    @NonNull
    public final TextView tvAddressName;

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
    public final TextView tvMyTeam;

    @NonNull
    public final TextView tvPurpose;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvShifukuan;

    @NonNull
    public final TextView tvSouvenir;

    @NonNull
    public final TextView tvSouvenirBefore;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTarget;

    /**
     * Private so that only bind can build instances, which guarantees every instance has passed
     * all of bind's null checks.
     */
    private ActivitySportInfoFormBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView billboardTitle, @NonNull TextView btnSport,
            @NonNull CheckBox checkboxShare, @NonNull TextView consumptionCoinNum,
            @NonNull EditText etAreaDetail, @NonNull EditText etIdCard, @NonNull EditText etMobile,
            @NonNull EditText etName, @NonNull TextView healthCoinBalance,
            @NonNull RelativeLayout healthCoinRl, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressDesc,
            @NonNull LinearLayout llBirthday, @NonNull RelativeLayout llBottom,
            @NonNull LinearLayout llIdCard, @NonNull LinearLayout llInfo,
            @NonNull LinearLayout llInfoPurpose, @NonNull LinearLayout llMobile,
            @NonNull LinearLayout llMyTeam, @NonNull LinearLayout llName,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llRegion,
            @NonNull LinearLayout llSex, @NonNull LinearLayout llSouvenir,
            @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTarget,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvSouvenir,
            @NonNull TextView tvAddressDesc, @NonNull TextView tvAddressName,
            @NonNull TextView tvArea, @NonNull TextView tvBirthday, @NonNull TextView tvConsumption,
            @NonNull TextView tvFuhao, @NonNull TextView tvGoodsHint,
            @NonNull TextView tvMoneyNum, @NonNull TextView tvMyTeam, @NonNull TextView tvPurpose,
            @NonNull TextView tvSex, @NonNull TextView tvShifukuan, @NonNull TextView tvSouvenir,
            @NonNull TextView tvSouvenirBefore, @NonNull TextView tvStartTime,
            @NonNull TextView tvStatusBar, @NonNull TextView tvTarget) {
        // Every parameter maps straight onto its field; most parameters share the type TextView or
        // LinearLayout, so a swapped argument at the call in bind would still compile but bind the
        // wrong view, which makes the argument order there matter.
        this.rootView = rootView;
        this.billboardTitle = billboardTitle;
        this.btnSport = btnSport;
        this.checkboxShare = checkboxShare;
        this.consumptionCoinNum = consumptionCoinNum;
        this.etAreaDetail = etAreaDetail;
        this.etIdCard = etIdCard;
        this.etMobile = etMobile;
        this.etName = etName;
        this.healthCoinBalance = healthCoinBalance;
        this.healthCoinRl = healthCoinRl;
        this.ivBack = ivBack;
        this.llAddress = llAddress;
        this.llAddressDesc = llAddressDesc;
        this.llBirthday = llBirthday;
        this.llBottom = llBottom;
        this.llIdCard = llIdCard;
        this.llInfo = llInfo;
        this.llInfoPurpose = llInfoPurpose;
        this.llMobile = llMobile;
        this.llMyTeam = llMyTeam;
        this.llName = llName;
        this.llPrice = llPrice;
        this.llRegion = llRegion;
        this.llSex = llSex;
        this.llSouvenir = llSouvenir;
        this.llStartTime = llStartTime;
        this.llTarget = llTarget;
        this.rlTitle = rlTitle;
        this.rvSouvenir = rvSouvenir;
        this.tvAddressDesc = tvAddressDesc;
        this.tvAddressName = tvAddressName;
        this.tvArea = tvArea;
        this.tvBirthday = tvBirthday;
        this.tvConsumption = tvConsumption;
        this.tvFuhao = tvFuhao;
        this.tvGoodsHint = tvGoodsHint;
        this.tvMoneyNum = tvMoneyNum;
        this.tvMyTeam = tvMyTeam;
        this.tvPurpose = tvPurpose;
        this.tvSex = tvSex;
        this.tvShifukuan = tvShifukuan;
        this.tvSouvenir = tvSouvenir;
        this.tvSouvenirBefore = tvSouvenirBefore;
        this.tvStartTime = tvStartTime;
        this.tvStatusBar = tvStatusBar;
        this.tvTarget = tvTarget;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root that bind received, so it is the view to pass to setContentView or
        // to add to a parent.
        return rootView;
    }

    @NonNull
    public static ActivitySportInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so any
        // layout_ attributes on the root element are dropped; use the three-argument form when a
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportInfoFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the inflater returns the layout's own root rather
        // than the parent, which bind needs; when a parent is given it still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.activity_sport_info_form, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child surfaces here as the exception thrown by bind, after the root may
        // already have been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree matches this layout, not only one produced by inflate;
     * ViewBindings.findChildViewById searches the descendants of rootView, so the ids must belong
     * to children rather than to rootView itself.
     */
    @NonNull
    public static ActivitySportInfoFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the first missing view.
        int id;
        // The labelled block lets any failed lookup jump straight past the return to the error
        // path below; reaching the end of the block normally is impossible because it ends in a
        // return.
        missingId: {
            id = R.id.billboard_title;
            // The lookup's generic result is cast to the declared type at this assignment, so a
            // view found under this id with a different class throws ClassCastException here
            // instead of reaching the null check.
            TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (billboardTitle == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first null, so the order decides which
            // id is reported; for example, if both et_mobile and tv_target are absent, only
            // et_mobile is named in the message.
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

            id = R.id.et_area_detail;
            EditText etAreaDetail = ViewBindings.findChildViewById(rootView, id);
            if (etAreaDetail == null) {
                break missingId;
            }

            id = R.id.et_id_card;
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
            // Looked up as a RelativeLayout, matching the field; a layout change to another
            // container type would fail at this assignment.
            RelativeLayout healthCoinRl = ViewBindings.findChildViewById(rootView, id);
            if (healthCoinRl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_address_desc;
            LinearLayout llAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (llAddressDesc == null) {
                break missingId;
            }

            id = R.id.ll_birthday;
            LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
            if (llBirthday == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            // Requested as a RelativeLayout, matching its field type rather than its prefix.
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_id_card;
            LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
            if (llIdCard == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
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

            id = R.id.ll_my_team;
            LinearLayout llMyTeam = ViewBindings.findChildViewById(rootView, id);
            if (llMyTeam == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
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

            id = R.id.ll_souvenir;
            LinearLayout llSouvenir = ViewBindings.findChildViewById(rootView, id);
            if (llSouvenir == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.ll_target;
            LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
            if (llTarget == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_souvenir;
            // Requesting RecyclerView means the layout element must be a RecyclerView or one of
            // its subclasses.
            RecyclerView rvSouvenir = ViewBindings.findChildViewById(rootView, id);
            if (rvSouvenir == null) {
                break missingId;
            }

            id = R.id.tv_address_desc;
            TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDesc == null) {
                break missingId;
            }

            id = R.id.tv_address_name;
            TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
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

            id = R.id.tv_my_team;
            TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvMyTeam == null) {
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

            id = R.id.tv_souvenir;
            TextView tvSouvenir = ViewBindings.findChildViewById(rootView, id);
            if (tvSouvenir == null) {
                break missingId;
            }

            // The id mixes case unlike the others, and R field names follow the layout's ids
            // exactly, so the layout must declare it with this same spelling.
            id = R.id.tv_souvenirBefore;
            TextView tvSouvenirBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvSouvenirBefore == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the cast of rootView happens last, so a root
            // of the wrong type raises ClassCastException after all child checks have passed, not
            // the missing-view message.
            return new ActivitySportInfoFormBinding((RelativeLayout) rootView, billboardTitle,
                    btnSport, checkboxShare, consumptionCoinNum, etAreaDetail, etIdCard, etMobile,
                    etName, healthCoinBalance, healthCoinRl, ivBack, llAddress, llAddressDesc,
                    llBirthday, llBottom, llIdCard, llInfo, llInfoPurpose, llMobile, llMyTeam,
                    llName, llPrice, llRegion, llSex, llSouvenir, llStartTime, llTarget, rlTitle,
                    rvSouvenir, tvAddressDesc, tvAddressName, tvArea, tvBirthday, tvConsumption,
                    tvFuhao, tvGoodsHint, tvMoneyNum, tvMyTeam, tvPurpose, tvSex, tvShifukuan,
                    tvSouvenir, tvSouvenirBefore, tvStartTime, tvStatusBar, tvTarget);
        }
        // Only reached through a break, so id holds the first id whose lookup returned null;
        // getResourceName turns it into a readable package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive a
        // partially filled binding and must let the exception surface or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
