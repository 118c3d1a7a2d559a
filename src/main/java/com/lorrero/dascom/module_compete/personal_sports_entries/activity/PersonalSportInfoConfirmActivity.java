/*
 * Runs the confirmation step of a personal event sign-up. It loads the event named by the "aid"
 * intent extra and lets the user pick one target, one prize package and at most one souvenir with
 * their specs. It also collects the personal fields the server asks for and a delivery address,
 * and then either registers at once or creates a paid order. Selections are kept as "0"/"1" status
 * strings on the response beans, together with the index fields, the static spec maps and the
 * price strings that countTotalPrice sums into totalPrice. A zero total goes to registerNow;
 * otherwise commitOrder creates a signed, AES-encrypted order, showPayDialog offers the payment
 * ways, saveSignInfoTemp stores the sign-up and dayActivePayment starts the Alipay or WeChat SDK.
 * Payment results return through mHandler or PayBroadcast and end in gotoSuccess or deleteOrder,
 * while address changes arrive as an EventBus Bundle or as broadcasts that reload the address
 * list.
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.pay.PayResult;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ProvincesParseUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.DeleteOrderResponse;
import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse;
import com.lorrero.dascom.lib_http.response.PersonalInfoConfirmResponse;
import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment;
import com.lorrero.dascom.lib_http.response.daycompete.SaveSignInfoTemp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.daycompete.SignUpSureActivity;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.PackageDetailAdapter;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.PersonalSelectItemAdapter;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.PrizePackageAdapter;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.SouvenirAroundAdapter;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.SouvenirDetailAdapter;
import com.lorrero.dascom.module_compete.sport_entries.bean.SportInfoBean;
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant;
import com.lorrero.dascom.module_compete.sport_entries.utils.SportBottomDialog;
import com.lorrero.dascom.module_compete.utils.EncryptUtils;
import com.lorrero.dascom.module_compete.utils.PeterTimeCount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSportInfoConfirmActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Spec choices for prize goods, filled by the detail adapter's size callback and emptied key by
   * key by its colour callback. The part of each key before "&" is read as a package index, so
   * editOrderParam and commitOrder only count entries whose index equals prizePosition. Each value
   * is a spec id sent as orderGoodsIds. Being static it outlives the activity, which is why
   * initView clears it.
   */
  public static HashMap<String,String> prizeMap = new HashMap<>();
  /**
   * Same key and value scheme as prizeMap, for souvenir goods, matched against souvenirPosition
   * instead.
   */
  public static HashMap<String,String> souvenirMap = new HashMap<>();
  private ImageView iv_back;
  private TextView tv_title;
  private TextView sport_duration;
  private NoScrollListview project_list_view;
  private RecyclerView prize_recyclerview;
  private RelativeLayout prize_details_rl;
  private LinearLayout select_prize_ll;
  private RecyclerView souvenir_recyclerview;
  private NoScrollRecyclerView souvenir_details_recyclerview;

  private LinearLayout personal_info_ll;
  private LinearLayout ll_name;
  private LinearLayout ll_sex;
  private LinearLayout ll_id_card;
  private LinearLayout ll_birthday;
  private LinearLayout ll_mobile;
  private LinearLayout ll_region;
  private TextView tv_purpose;
  private EditText et_name;
  private TextView tv_sex;
  private TextView tv_birthday;
  private EditText et_id_card;
  private EditText et_mobile;
  private TextView tv_area;
  private RelativeLayout detail_address_rl;
  private TextView detail_address;
  private LinearLayout all_address_ll;
  private LinearLayout ll_personal_info;
  private TextView user_name;
  private TextView user_phone;

  private CheckBox checkbox_share;
  private RelativeLayout health_coin_rl;
  private TextView health_coin_balance;
  private TextView consumption_coin_num;
  private TextView btn_sport;
  private LinearLayout ll_price;
  private TextView tv_money_num;
  private NoScrollRecyclerView specs_details_recyclerview;
  private SouvenirDetailAdapter adapter;
  private RelativeLayout souvenir_details_rl;
  private LinearLayout select_souvenir_ll;

  private PackageDetailAdapter detailAdapter;
  private PrizePackageAdapter packageAdapter;
  private SouvenirAroundAdapter souvenirAdapter;
  private PersonalSelectItemAdapter itemAdapter;

  /**
   * Countdown shown on the pay dialog; timeCount cancels any earlier timer before starting a new
   * one and onDestroy cancels the last.
   */
  private PeterTimeCount payTimer;
  /**
   * The whole load response; onResult and getServerAddressData write a newly chosen address id
   * into its address object.
   */
  private PersonalInfoConfirmResponse infoConfirmTemp;
  private PersonalSportInfoConfirmActivity mContext;
  /**
   * Address from the load response; commitOrder sends its addressId, and adds it to the signed
   * string, only when this is non-null.
   */
  private PersonalInfoConfirmResponse.AddressBean address;

  /**
   * Passed to the address selection page and replaced by the "position" value of each EventBus
   * result, so the next open passes back the last returned value.
   */
  private int position = -1;
  /**
   * Index into packageX of the prize checked on submit; set by the package click listener and 0 by
   * default.
   */
  private int prizePosition = 0;
  /**
   * Index of the chosen souvenir, -1 when none, in which case souvenir spec checks are skipped and
   * no souvenir spec ids are sent.
   */
  private int souvenirPosition = -1;
  /**
   * Province, city and district picker indices, kept between openings so the picker starts at the
   * last choice.
   */
  private int opt1 = 0;
  private int opt2 = 0;
  private int opt3 = 0;

  /**
   * These lists start empty for the adapters built in initView and are replaced by the response's
   * lists on load; the adapters receive the new lists through their set methods.
   */
  private List<PersonalInfoConfirmResponse.TargetBean.DatasBean> targetBeanDatas = new ArrayList<>();
  private List<PersonalInfoConfirmResponse.PackageBean> packageX = new ArrayList<>();
  private List<PersonalInfoConfirmResponse.SouvenirBean> souvenirList = new ArrayList<>();

  private List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> pgoodsxBeans = new ArrayList<>();
  private List<PersonalInfoConfirmResponse.SouvenirBean.PgoodsBean> souvenirPgoodsList = new ArrayList<>();
  /**
   * Health-coin balance from the response, compared with a package's coin price both when it is
   * selected and on submit.
   */
  private Integer coinNum;
  /**
   * Required personal-field codes sent by the server; it stays empty when the server asks for
   * none, which skips every field check in editOrderParam.
   */
  private List<String> infoSplit = new ArrayList<>();
  private int userId;
  /**
   * Countdown length in milliseconds, computed by timeCount from the remaining-time text.
   */
  private long time=0;
  /**
   * Tells the pay dialog's dismiss listener whether to delete the order; the pay button sets it
   * false just before dismissing and the listener sets it back to true afterwards.
   */
  private boolean isDeleteOrder = true;
  /**
   * JSON list of label/value pairs built by editOrderParam and sent as "info" by registerNow and
   * saveSignInfoTemp.
   */
  private String info = "";
  /**
   * Message code that marks Alipay results posted to mHandler.
   */
  public int SDK_PAY_FLAG = 101;
  private String aid = "";
  private String targetId = "";
  private String rewardId = "";
  /**
   * Taken from the commit-order response and used by deleteOrder when the payment is cancelled.
   */
  private String orderId;
  /**
   * Formatted sum of prizePrice and souvenirPrice; a zero sum is stored as "0", which commitOrder
   * treats as free.
   */
  private String totalPrice = "0";
  /**
   * Price strings of the current prize and souvenir; a coin-deductible prize and a deselected
   * souvenir are stored as "0".
   */
  private String prizePrice;
  private String souvenirPrice;
  /**
   * "1" when a selection needs no delivery address; both start at "1" so the address block stays
   * hidden until some selection reports "0".
   */
  private String prizeIsAllVirtual = "1";
  private String souvenirIsAllVirtual = "1";
  private PayBroadcast payBroadcast;

  /**
   * Order matters here: views and adapters must exist before getPersonalInfo's callback fills
   * them, and the EventBus registration made below is undone in onDestroy.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_sport_info_comfirm);
    mContext = this;
    userId = LoginInfoSp.getInstance(this).getUserId();
    EventBus.getDefault().register(this);
    StatusBarCompat.compat(this, Color.TRANSPARENT);
    // The status-bar spacer view is sized to the real status-bar height because the bar is made
    // transparent over the layout.
    TextView tv_status_bar = findViewById(R.id.tv_status_bar);
    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
    para.width = WindowManager.LayoutParams.MATCH_PARENT;
    para.height = StatusBarCompat.getStatusBarHeight(this);
    tv_status_bar.setLayoutParams(para);
    initView();
    getPersonalInfo();
    initData();
    initListener();
  }

  /**
   * Binds views and creates each adapter over the list fields while they are still empty; tap
   * targets are routed to onClick.
   */
  private void initView() {
    iv_back = findViewById(R.id.iv_back);
    tv_title = findViewById(R.id.tv_title);
    tv_title.setText(getResources().getString(R.string.personal_info_confirm));
    iv_back.setOnClickListener(this);

    // Clearing the static maps drops spec choices left by an earlier instance, which would
    // otherwise be counted on submit.
    prizeMap.clear();
    souvenirMap.clear();

    sport_duration = findViewById(R.id.sport_duration);
    project_list_view = findViewById(R.id.project_list_view);
    itemAdapter=new PersonalSelectItemAdapter(mContext,targetBeanDatas);
    project_list_view.setAdapter(itemAdapter);

    prize_recyclerview = findViewById(R.id.prize_recyclerview);
    prize_details_rl = findViewById(R.id.prize_details_rl);
    select_prize_ll = findViewById(R.id.select_prize_ll);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    prize_recyclerview.setLayoutManager(manager);
    packageAdapter=new PrizePackageAdapter(mContext,packageX);
    prize_recyclerview.setAdapter(packageAdapter);

    specs_details_recyclerview = findViewById(R.id.specs_details_recyclerview);
    specs_details_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    detailAdapter = new PackageDetailAdapter(mContext, pgoodsxBeans,0);
    specs_details_recyclerview.setAdapter(detailAdapter);

    select_souvenir_ll = findViewById(R.id.select_souvenir_ll);
    souvenir_details_rl=findViewById(R.id.souvenir_details_rl);
    souvenir_recyclerview = findViewById(R.id.souvenir_recyclerview);
    LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
    manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
    souvenir_recyclerview.setLayoutManager(manager1);
    souvenirAdapter=new SouvenirAroundAdapter(mContext,souvenirList);
    souvenir_recyclerview.setAdapter(souvenirAdapter);

    souvenir_details_recyclerview = findViewById(R.id.souvenir_details_recyclerview);
    souvenir_details_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new SouvenirDetailAdapter(mContext, souvenirPgoodsList,0);
    souvenir_details_recyclerview.setAdapter(adapter);

    personal_info_ll = findViewById(R.id.personal_info_ll);
    ll_name = findViewById(R.id.ll_name);
    ll_sex = findViewById(R.id.ll_sex);
    ll_birthday = findViewById(R.id.ll_birthday);
    ll_id_card = findViewById(R.id.ll_id_card);
    ll_mobile = findViewById(R.id.ll_mobile);
    ll_region = findViewById(R.id.ll_region);

    tv_purpose = findViewById(R.id.tv_purpose);
    et_name = findViewById(R.id.et_name);
    tv_sex = findViewById(R.id.tv_sex);
    tv_birthday = findViewById(R.id.tv_birthday);
    et_id_card = findViewById(R.id.et_id_card);
    et_mobile = findViewById(R.id.et_mobile);
    tv_area = findViewById(R.id.tv_area);

    tv_sex.setOnClickListener(this);
    tv_birthday.setOnClickListener(this);
    tv_area.setOnClickListener(this);

    all_address_ll = findViewById(R.id.all_address_ll);
    ll_personal_info = findViewById(R.id.ll_personal_info);
    user_name = findViewById(R.id.user_name);
    user_phone = findViewById(R.id.user_phone);
    detail_address_rl = findViewById(R.id.detail_address_rl);
    detail_address = findViewById(R.id.detail_address);
    all_address_ll.setOnClickListener(this);

    checkbox_share = findViewById(R.id.checkbox_share);
    health_coin_rl = findViewById(R.id.health_coin_rl);
    consumption_coin_num = findViewById(R.id.consumption_coin_num);
    health_coin_balance = findViewById(R.id.health_coin_balance);
    // The coin row starts visible; prizeData hides it when there are no packages, and
    // setFirstSelected decides for a selected package.
    health_coin_rl.setVisibility(View.VISIBLE);
    ll_price = findViewById(R.id.ll_price);
    tv_money_num = findViewById(R.id.tv_money_num);
    btn_sport = findViewById(R.id.btn_sport);
    btn_sport.setOnClickListener(this);
  }

  /**
   * Registers the WeChat result receiver and wires the list, adapter and field listeners, which
   * read and write the selection state shared with editOrderParam and commitOrder.
   */
  private void initData() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity");
    payBroadcast = new PayBroadcast();
    // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts with
    // this action from other apps are not delivered to it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(payBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(payBroadcast, filter);
    }

    // Shows a first total from whatever prices are set at this point.
    countTotalPrice();

    // Single choice: every target is reset to "0" and then the tapped one becomes "1", so tapping
    // the selected target keeps it selected and exactly one target stays chosen.
    project_list_view.setOnItemClickListener((parent, view, position, id) -> {
      for (PersonalInfoConfirmResponse.TargetBean.DatasBean data : targetBeanDatas) {
        data.setStatus("0");
      }
      if ("0".equals(targetBeanDatas.get(position).getStatus())){
        targetBeanDatas.get(position).setStatus("1");
      }
        itemAdapter.setDataList(targetBeanDatas);
    });

    // Only a tap on an unselected package changes the choice, so a prize cannot be deselected; the
    // list still scrolls to the tapped item. Example: with package 0 selected, tapping 2 marks 2
    // as "1", marks 0 and 1 as "0" and leaves 2 in prizePosition.
    packageAdapter.setOnItemSingleClickListener(position -> {
      prizePosition = position;
      String status = packageX.get(position).getStatus();
      prizeIsAllVirtual = packageX.get(position).getIsAllVirtual();
      if ("0".equals(status)) {
          packageX.get(position).setStatus("1");
        for (int i = 0; i < packageX.size(); i++) {
          if (i != position) {
            //假如不是点击的position，就置为0
              packageX.get(i).setStatus("0");
          }
        }
        packageAdapter.setPackageData(packageX);

        prizePrice = packageX.get(position).getPrice();

        // A coin-deductible package counts as price "0" and shows its coin cost and the balance. A
        // short balance only raises a toast here: the selection stays, and editOrderParam blocks
        // the submit.
        if ("1".equals(packageX.get(position).getIscoins())) {
          health_coin_rl.setVisibility(View.VISIBLE);
          consumption_coin_num.setText(packageX.get(position).getCoinprice());
          String string = String.format(getResources().getString(R.string.health_coin_balance), String.valueOf(coinNum));
          health_coin_balance.setText(string);
          prizePrice = "0";
          if ("1".equals(packageX.get(position).getIscoins())
                  && coinNum < DataParseUtil.StringToInt(packageX.get(position).getCoinprice())) {
            ToastUtils.showToastBlackBg("健康币不足");
          }
        } else {
          health_coin_rl.setVisibility(View.GONE);
        }

        countTotalPrice();
        showAddressInfo(prizeIsAllVirtual, souvenirIsAllVirtual);

        // Spec choices for the previous package are dropped; the spec list is shown only for a
        // paid package that has goods.
        prizeMap.clear();
        if (packageX.get(position).getPgoods().size() != 0) {
          if ("0".equals(packageX.get(position).getIsfree())) {
            prize_details_rl.setVisibility(View.VISIBLE);
              detailAdapter.setDetailData(packageX.get(position).getPgoods(),position);
          } else {
            prize_details_rl.setVisibility(View.GONE);
          }
        } else {
          prize_details_rl.setVisibility(View.GONE);
        }
      }
      //滑动到指定位置
      prize_recyclerview.smoothScrollToPosition(position);
    });

    // Toggle: an unselected souvenir becomes the selected one with its price and goods, while a
    // selected one is cleared back to price "0", index -1 and flag "1". Every other souvenir is
    // reset to "0" either way, so at most one is selected.
    souvenirAdapter.setOnItemSingleClickListener(position -> {
      String status = souvenirList.get(position).getStatus();
      souvenirIsAllVirtual = souvenirList.get(position).getIsAllVirtual();
      if ("0".equals(status)) {
        souvenirIsAllVirtual = souvenirList.get(position).getIsAllVirtual();
          souvenirList.get(position).setStatus("1");
         // The field now points at the tapped souvenir's goods list, which is also handed to the
         // detail adapter.
         souvenirPgoodsList = souvenirList.get(position).getPgoods();
        if (souvenirPgoodsList.size() != 0) {
          if ("0".equals(souvenirList.get(position).getIsfree())) {
            souvenir_details_rl.setVisibility(View.VISIBLE);
            adapter.setDetailData(souvenirPgoodsList,position);
          } else {
            souvenir_details_rl.setVisibility(View.GONE);
          }
        } else {
          souvenir_details_rl.setVisibility(View.GONE);
        }

        souvenirPrice = souvenirList.get(position).getPrice();
        souvenirPosition = position;
      }else if("1".equals(status)){
          souvenirList.get(position).setStatus("0");
          souvenir_details_rl.setVisibility(View.GONE);
          souvenirPrice = "0";
          souvenirPosition = -1;
          souvenirIsAllVirtual = "1";
      }

      for (int i = 0; i < souvenirList.size(); i++) {
        if (i != position) {
          //假如不是点击的position，就置为0
            souvenirList.get(i).setStatus("0");
        }
      }

      // Every tap discards souvenir spec choices, so specs must be picked again after reselecting.
      souvenirMap.clear();
      countTotalPrice();
      showAddressInfo(prizeIsAllVirtual, souvenirIsAllVirtual);
      souvenir_recyclerview.smoothScrollToPosition(position);
      souvenirAdapter.setSouvenirData(souvenirList);
    });

    // Checks the number when the field loses focus; editOrderParam repeats the check on submit
    // when the mobile field is required.
    et_mobile.setOnFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus && !CommonUtils.validateMumPhone(et_mobile.getText().toString())) {
        ToastUtils.showToastBlackBg("请输入正确的手机号码");
      }
    });

    // A colour callback removes the reported key and a size callback stores the chosen spec id
    // under it; editOrderParam counts these keys against the number of goods in the package.
    detailAdapter.setColorSelectClickClick(s -> prizeMap.remove(s));

    detailAdapter.setSizeSelectClick((position, selectSpid) -> {
      // select  prizeMap  坑位   规格id
      prizeMap.put(position, selectSpid);
    });

    // Same key bookkeeping for souvenir goods in souvenirMap.
    adapter.setColorSelectClickClick(s -> souvenirMap.remove(s));

    adapter.setSizeSelectClick((position, selectSpid) -> {
      souvenirMap.put(position, selectSpid);
    });
  }

  /**
   * A broadcast with either address page action makes mReceiver reload the member address list.
   */
  private void initListener() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity");
    filter.addAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(mReceiver, filter);
    }
  }

  /**
   * Sends the user id, the "aid" extra and the access token; the response then replaces the three
   * list fields and fills every section.
   */
  private void getPersonalInfo() {
    aid = getIntent().getStringExtra("aid");
    HashMap<String, Object> infoParams = new HashMap<>();
    infoParams.put("userid", String.valueOf(userId));
    infoParams.put("aid", aid);
    infoParams.put("accessToken", Config.ACCESSTOKEN);
    new ApiImpl().PersonSignInfoConfirm(new BaseCallBack<PersonalInfoConfirmResponse>(mContext) {
      @Override
      public void onSuccess(PersonalInfoConfirmResponse personalInfoConfirmTemp) {
        infoConfirmTemp = personalInfoConfirmTemp;

        // coinNum and packageX must be set before prizeData runs, because setFirstSelected formats
        // coinNum and indexes the packageX field rather than the list passed in.
        coinNum = infoConfirmTemp.getCoinnum();
        PersonalInfoConfirmResponse.TargetBean target = infoConfirmTemp.getTarget();
        projectSelection(target);

        packageX = infoConfirmTemp.getPackageX();
        prizeData(packageX);

        souvenirList = infoConfirmTemp.getSouvenir();
        souvenirData(souvenirList);

        PersonalInfoConfirmResponse.InfoBean info = infoConfirmTemp.getInfo();
        setPersonalInfo(info);

        address = infoConfirmTemp.getAddress();
        setAddress(address);

        // The price bar is hidden only when the event offers neither prizes nor souvenirs.
        if (packageX.size() == 0 && souvenirList.size() == 0) {
          ll_price.setVisibility(View.GONE);
        } else {
          ll_price.setVisibility(View.VISIBLE);
        }
      }
    }, infoParams);
  }

  /**
   * 项目选择
   *
   * @param targetTemp
   */
  private void projectSelection(PersonalInfoConfirmResponse.TargetBean targetTemp) {
    // Colours the note from index 7 up to, but not including, the first full-width comma. Example:
    // with the comma at index 12, characters 7 to 11 turn orange; with no comma (index -1), or one
    // at index 7 or earlier, nothing is coloured.
    int index = targetTemp.getNote().indexOf("，");
    SpannableString ss = new SpannableString(targetTemp.getNote());
    if (index > 7) {
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f58c28)), 7,
              index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    sport_duration.setText(ss);
    // The first target is selected by default, so registerNow and saveSignInfoTemp have a targetid
    // to send when targets exist.
    targetBeanDatas = targetTemp.getDatas();
    if (targetBeanDatas.size() != 0) {
      targetBeanDatas.get(0).setStatus("1");
        itemAdapter.setDataList(targetBeanDatas);
    }
  }

  /**
   * 赛事奖品
   *
   * @param packeList
   */
  private void prizeData(List<PersonalInfoConfirmResponse.PackageBean> packeList) {
    // Preselects the first package that can be taken without further input: one whose goods all
    // have a gnum other than 0, a free one, or a goods-less one that is free or coin-deductible.
    // Scanning stops there and failing packages are skipped. Example: package 0 is paid and has a
    // gnum-0 good, package 1 is free with no goods, so package 1 is chosen. If none fits, nothing
    // is preselected.
    if (packeList.size() != 0) {
      select_prize_ll.setVisibility(View.VISIBLE);
      //奖品默认选中 iscoins 能抵扣健康币 isfree 免费
      for (int i = 0; i < packeList.size(); i++) {
        List<PersonalInfoConfirmResponse.PackageBean.PgoodsBean> pgoods = packeList.get(i).getPgoods();
        String isfree = packeList.get(i).getIsfree();
        String iscoins = packeList.get(i).getIscoins();
        if (pgoods.size() != 0) {
          // The spec block's visibility is set for each visited package, so the package where the
          // scan stops, or the last one, decides it.
          prize_details_rl.setVisibility(View.VISIBLE);
          // 遍历规格  gnum 等于0  规格处不选中
          boolean isGnum = false;
          for (int j = 0; j < pgoods.size(); j++) {
            if (pgoods.get(j).getGnum() == 0) {
              isGnum = true;
              break;
            }
          }

          if (!isGnum) {
              setFirstSelected(i);
            break;
          } else {
            if ("1".equals(isfree)) {
                setFirstSelected(i);
              prize_details_rl.setVisibility(View.GONE);
              break;
            }
          }
        } else {
          prize_details_rl.setVisibility(View.GONE);
          if ("1".equals(isfree)) {
              setFirstSelected(i);
            break;
          } else {
            if ("1".equals(iscoins)) {
                setFirstSelected(i);
              break;
            }
          }
        }
      }

        // The adapter gets the list after any status set by setFirstSelected, so the preselection
        // is drawn.
        packageAdapter.setPackageData(packeList);
    } else {
      // Without packages the coin row is hidden as well.
      select_prize_ll.setVisibility(View.GONE);
      health_coin_rl.setVisibility(View.GONE);
    }
  }

  /**
   * Marks the package selected, loads its goods into the spec list, sets the prize price and coin
   * row, and refreshes the total and the address block; the other packages keep the status they
   * came with.
   */
  private void setFirstSelected(int position) {
      packageX.get(position).setStatus("1");
    prize_recyclerview.smoothScrollToPosition(position);
     pgoodsxBeans = packageX.get(position).getPgoods();
      detailAdapter.setDetailData(pgoodsxBeans,position);
    // 可用健康币抵扣时奖品价格按0计算
    prizePrice = packageX.get(position).getPrice();
    if ("1".equals(packageX.get(position).getIscoins())) {
      health_coin_rl.setVisibility(View.VISIBLE);
      consumption_coin_num.setText(packageX.get(position).getCoinprice());
      String string = String.format(getResources().getString(R.string.health_coin_balance), String.valueOf(coinNum));
      health_coin_balance.setText(string);
      prizePrice = "0";
    } else {
      health_coin_rl.setVisibility(View.GONE);
    }
    countTotalPrice();
    prizeIsAllVirtual = packageX.get(position).getIsAllVirtual();
    showAddressInfo(prizeIsAllVirtual, souvenirIsAllVirtual);
  }

  /**
   * 纪念币
   *
   * @param souvenirList
   */
  private void souvenirData(List<PersonalInfoConfirmResponse.SouvenirBean> souvenirList) {
    // Souvenirs get no default selection, so souvenirPosition stays -1 and souvenirPrice unset
    // until a tap.
    if (souvenirList.size() != 0) {
      select_souvenir_ll.setVisibility(View.VISIBLE);
      souvenirAdapter.setSouvenirData(souvenirList);
    } else {
      select_souvenir_ll.setVisibility(View.GONE);
    }
  }

  /**
   * 身份信息（个人）
   *
   * @param infoBean
   */
  private void setPersonalInfo(PersonalInfoConfirmResponse.InfoBean infoBean) {
    // The content is a comma-separated list of field codes; each known code makes one row visible
    // and unknown codes are ignored. Example: "1,5" shows the name and mobile rows and makes both
    // required on submit. An empty or missing content hides the whole section and leaves infoSplit
    // empty.
    if (infoBean != null) {
      if (infoBean.getContent() == null || TextUtils.isEmpty(infoBean.getContent())) {
        // content 为 null 不显示
        personal_info_ll.setVisibility(View.GONE);
      } else {
        personal_info_ll.setVisibility(View.VISIBLE);
        tv_purpose.setText(infoBean.getTip());
        infoSplit = Arrays.asList(infoBean.getContent().split(","));
        for (String s : infoSplit) {
          switch (s) {
            case "1":
              ll_name.setVisibility(View.VISIBLE);
              break;
            case "2":
              ll_sex.setVisibility(View.VISIBLE);
              break;
            case "3":
              ll_birthday.setVisibility(View.VISIBLE);
              break;
            case "4":
              ll_id_card.setVisibility(View.VISIBLE);
              break;
            case "5":
              ll_mobile.setVisibility(View.VISIBLE);
              break;
            case "6":
              ll_region.setVisibility(View.VISIBLE);
              break;
            default:
              break;
          }
        }
      }
    } else {
      personal_info_ll.setVisibility(View.GONE);
    }
  }

  /**
   * 收货地址信息
   * 回显
   * @param addressBean
   */
  private void setAddress(PersonalInfoConfirmResponse.AddressBean addressBean) {
    // Shows the saved address only when it has a recipient name. The phone goes through hidePhone,
    // and a missing detail shows the input prompt text, which editOrderParam treats as no address.
    if (addressBean != null) {
      if (addressBean.getAddruname() != null) {
        ll_personal_info.setVisibility(View.VISIBLE);
        user_name.setText(addressBean.getAddruname());
        user_phone.setText("+" + addressBean.getAddrprefix() + " " + hidePhone(addressBean.getAddrphone()));
        if (!TextUtils.isEmpty(addressBean.getAddrdetail())) {
          detail_address.setText(addressBean.getAddrdetail());
        } else {
          detail_address.setText(getResources().getString(R.string.input_address_detail));
        }
      } else {
        ll_personal_info.setVisibility(View.GONE);
      }
    } else {
      ll_personal_info.setVisibility(View.GONE);
    }
  }

  /**
   * 是否要进行地址填写
   *
   * @param state
   * @param souvenirState
   */
  private void showAddressInfo(String state, String souvenirState) {
    // The address block is hidden only when both flags are "1"; for example prize "0" with
    // souvenir "1" shows it.
    LogUtils.d("奖品:" + state + ",  纪念币：" + souvenirState);
    if ("1".equals(state) && "1".equals(souvenirState)) {
      all_address_ll.setVisibility(View.GONE);
    } else {
      all_address_ll.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 集合方法
   *
   * @param v
   */
  @Override
  public void onClick(View v) {
    // Dispatches taps from the views registered in initView.
    int id = v.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.tv_sex) { //选择性别
      // The keyboard is hidden first so it does not stay over the bottom picker.
      hideSoftKeyboard(mContext);
      List<String> options1Items = new ArrayList<>();
      options1Items.add("男");
      options1Items.add("女");
      // The callback's first index picks from the two-item list, and the chosen text replaces the
      // prompt that editOrderParam checks for.
      SportBottomDialog.INSTANCE.showSexDialog(mContext, options1Items, tv_sex.getText().toString(), (options1, option2, options3, v1) -> {
        //返回的分别是三个级别的选中位置
        String tx = options1Items.get(options1);
        tv_sex.setText(tx);
        tv_sex.setTextColor(getResources().getColor(R.color.color_333333));
      });
    } else if (id == R.id.tv_birthday) { //选择生日
      hideSoftKeyboard(mContext);
      SportBottomDialog.INSTANCE.showBirthdayDialog(mContext, (date, v1) -> {
        // Stored as yyyy-MM-dd text, and that text is what editOrderParam sends.
        String birthdayStr = DateUtil.getDateStr("yyyy-MM-dd", date);
        tv_birthday.setText(birthdayStr);
        tv_birthday.setTextColor(getResources().getColor(R.color.color_333333));
      });
    } else if (id == R.id.tv_area) {
      hideSoftKeyboard(mContext);
      ProvincesParseUtils provincesParseUtils = new ProvincesParseUtils();
      // Opens the three-level picker at the remembered indices and stores the new ones; the region
      // text is joined with two spaces, which editOrderParam turns into commas.
      provincesParseUtils.showProvincesPickerView(mContext,3, opt1, opt2, opt3, new ProvincesParseUtils.OnProvincesInterface() {
        @Override
        public void onProvincesResult(String province, String city, String district, int option1, int option2, int option3) {
          opt1 = option1;
          opt2 = option2;
          opt3 = option3;
          tv_area.setText(province + "  " + city + "  " + district);
          tv_area.setTextColor(getResources().getColor(R.color.color_333333));
        }

        @Override
        public void onProvincesResult(String facility) {

        }
      });
    } else if (id == R.id.all_address_ll) { //跳转管理选择收货地址页面
      // The chosen address comes back through onResult via EventBus, together with a position.
      ARouter.getInstance()
              .build("/module_health/shop/activity/SelectAddressActivity")
              .withInt("position", position)
              .navigation();
    } else if (id == R.id.btn_sport) {

      // Ignores a second tap in quick succession so that one click produces one order.
      if (DoubleClickUtils.isFastDoubleClick()) {
        return;
      }
      editOrderParam();
    }
  }

  /**
   * 处理订单提交参数
   */
  private void editOrderParam() {
    //奖品
    if (packageX.size() > 0) {
      // Validates in a fixed order and stops at the first failure with a toast: prize specs, coin
      // balance, souvenir specs, personal fields, then delivery address. Only after that are info
      // and commitOrder run. For a paid package every good needs a spec: package 1 with 2 goods
      // passes with two keys starting "1&" and fails with one.
      int count = 0;
      for (String key : prizeMap.keySet()) {
        int currentPosition = DataParseUtil.StringToInt(key.split("&")[0]);
        if (currentPosition == prizePosition) {
          count += 1;
        }
      }
        if ("0".equals(packageX.get(prizePosition).getIsfree())) {
        if (count < packageX.get(prizePosition).getPgoods().size()) {
          ToastUtils.showToastBlackBg("请选择奖品规格");
          return;
        }
      }

      //判断健康币是否充足
      if ("1".equals(packageX.get(prizePosition).getIscoins())) {
        Integer coinPrice = DataParseUtil.StringToInt(packageX.get(prizePosition).getCoinprice());
        if (coinNum < coinPrice) {
          ToastUtils.showToastBlackBg("健康币不足");
          return;
        }
      }
    }

    // Souvenir specs are checked only when a souvenir is selected.
    if (souvenirList.size() > 0 && souvenirPosition != -1) {
      int count = 0;
      for (String key : souvenirMap.keySet()) {
        int currentPosition = DataParseUtil.StringToInt(key.split("&")[0]);
        if (currentPosition == souvenirPosition) {
          count += 1;
        }
      }

      if ("0".equals(souvenirList.get(souvenirPosition).getIsfree())
              && count < souvenirList.get(souvenirPosition).getPgoods().size()) {
        ToastUtils.showToastBlackBg("请选择纪念品规格");
        return;
      }
    }

    List<SportInfoBean> infoBeans = new ArrayList<>();
    // Sex, birthday and region count as unset while their text still equals the literal prompt
    // strings compared below.
    if (infoSplit.size() > 0) {

      String name = et_name.getText().toString();
      String sex = tv_sex.getText().toString();
      String birthday = tv_birthday.getText().toString();
      String card = et_id_card.getText().toString();
      String mobile = et_mobile.getText().toString();
      String site = tv_area.getText().toString();

      // 后台的数据处理：  1姓名 2性别 3出生日期 4身份证 5手机号 6所在地
      if (infoSplit.contains("1")) {
        if (TextUtils.isEmpty(name)) {
          ToastUtils.showToastBlackBg("请输入姓名");
          return;
        }
        infoBeans.add(new SportInfoBean("姓名", name));
      }
      if (infoSplit.contains("2")) {
        if (TextUtils.equals(sex, "请选择性别")) {
          ToastUtils.showToastBlackBg("请选择性别");
          return;
        }
        infoBeans.add(new SportInfoBean("性别", sex));
      }

      if (infoSplit.contains("3")) {
        if (TextUtils.equals(birthday, "请选择出生日期")) {
          ToastUtils.showToastBlackBg("请选择出生日期");
          return;
        }
        infoBeans.add(new SportInfoBean("出生日期", birthday));
      }

      if (infoSplit.contains("4")) {
        // Empty numbers and numbers that fail the isSFZHChina format check are rejected.
        if (TextUtils.isEmpty(card) || !isSFZHChina(card)) {
          ToastUtils.showToastBlackBg("请输入正确的身份证号码");
          return;
        }
        infoBeans.add(new SportInfoBean("身份证号码", card));
      }
      if (infoSplit.contains("5")) {
        if (!CommonUtils.validateMumPhone(mobile)) {
          ToastUtils.showToastBlackBg("请输入正确的手机号码");
          return;
        }
        infoBeans.add(new SportInfoBean("手机号码", mobile));
      }

      if (infoSplit.contains("6")) {
        if (TextUtils.equals(site, "请选择所在地区")) {
          ToastUtils.showToastBlackBg("请选择所在地区");
          return;
        }
        if (!TextUtils.isEmpty(site)) {
          // Whitespace runs become commas, so "A  B  C" is sent as "A,B,C".
          infoBeans.add(new SportInfoBean("所在地区", site.replaceAll("\\s+", ",")));
        }
      }
    }

    // A delivery address is required when the selected prize or souvenir is not all virtual; an
    // empty detail or the prompt text counts as missing.
    if (packageX.size() != 0 || souvenirList.size() != 0) {
      String addressDetail = detail_address.getText().toString();  // 详细地址
      if ("0".equals(prizeIsAllVirtual) || "0".equals(souvenirIsAllVirtual)) {
        if (TextUtils.isEmpty(addressDetail) || TextUtils.equals(addressDetail, getResources().getString(R.string.input_address_detail))) {
          ToastUtils.showToastBlackBg(getResources().getString(R.string.input_address_detail));
          return;
        }
      }
    }

     // Serialized list of SportInfoBean label/value pairs; the list is empty when no fields are
     // required.
     info = GsonUtil.GsonString(infoBeans);
    commitOrder();
  }

  /**
   * 提交个人赛事订单
   */
  private void commitOrder() {
    // Free sign-ups skip the order: with no items, or a total of "0", registration goes straight
    // to registerNow.
    if ((packageX.size() == 0 && souvenirList.size() == 0) || "0".equals(totalPrice)) {
      //无订单时，直接提交
      registerNow();
    } else {
      StringBuilder goodsBuilder = new StringBuilder();
      StringBuilder builder = new StringBuilder();

      // Collects spec ids only for the selected prize and souvenir indices, joined with commas.
      if (packageX.size() > 0 && prizeMap.size() > 0) {
        for (String key : prizeMap.keySet()) {
          int currentPosition = DataParseUtil.StringToInt(key.split("&")[0]);
          if (currentPosition == prizePosition) {
            goodsBuilder.append(prizeMap.get(key)).append(",");
          }
        }
      }

      if (souvenirList.size() > 0 && souvenirMap.size() > 0) {
        for (String key : souvenirMap.keySet()) {
          int currentPosition = DataParseUtil.StringToInt(key.split("&")[0]);
          if (currentPosition == souvenirPosition) {
            goodsBuilder.append(souvenirMap.get(key)).append(",");
          }
        }
      }

        String codeStr="";
      if (!TextUtils.isEmpty(goodsBuilder)) {
          // Drops the trailing comma, so "12,34," becomes "12,34"; with no specs codeStr stays
          // empty.
          codeStr = goodsBuilder.substring(0, goodsBuilder.length() - 1);
        Log.e("商品集合id  ", "" + codeStr);
      }
      // Builds a "{key=value;...}" string of user id, goods ids, the optional address id and the
      // price. It is signed and encrypted into "data", while aid, goodsPrice and goods ids also
      // travel as plain params.
      builder.append("{")
              .append("userid")
              .append("=")
              .append(LoginInfoSp.getInstance(mContext).getUserId())
              .append(";")
              .append("orderGoodsIds")
              .append("=")
              .append(codeStr)
              .append(";");

      Map<String, Object> orderParam = HttpReqParaCommon.getBasePhpRequest(mContext);
      orderParam.put("aid", aid);

      if (address != null) {
        orderParam.put("addressId", address.getAddressId());
        builder.append("addressId")
                .append("=")
                .append(address.getAddressId())
                .append(";");
      }

      builder.append("goodsPrice")
              .append("=")
              .append(totalPrice)
              .append(";")
              .append("}");

      // The SHA-1 sign covers EncryptUtils.getSortString of the string before the sign is added.
      // The ";sign=" part is then inserted at the offset EncryptUtils.getRandom returns, and the
      // result is converted to JSON and AES-encrypted.
      String sign = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(builder.toString()));
      builder.insert(EncryptUtils.getRandom(builder.toString()), ";sign=" + sign);
      String data = EncryptUtils.getStringToJson(builder.toString());

      String dataAES = EncryptUtils.encryptAES(data,"YOUR_AES_KEY_16B");
      orderParam.put("goodsPrice",totalPrice);
      if(!TextUtils.isEmpty(codeStr)) {
        orderParam.put("orderGoodsIds", codeStr);
      }
      orderParam.put("data", dataAES);

      SimpleHUD.showLoadingMessage(mContext, getString(R.string.loading), false);
      // The first item's info decrypts to JSON holding orderId, remainTime and payWays, which open
      // the pay dialog; the loading indicator is closed in the finally block.
      new ApiImpl().sportCommitOrder(new BaseCallBack<List<PayCommitOrderResponse>>(mContext) {
        @Override
        public void onSuccess(List<PayCommitOrderResponse> payCommitBeans) {
          if(payCommitBeans != null && payCommitBeans.size() > 0){
            String info = EncryptUtils.decryptAES(payCommitBeans.get(0).getInfo(),"YOUR_AES_KEY_16B");
            Log.e("报名系统个人报名 ", info);
            try {
              JSONObject object = new JSONObject(info);
              orderId = object.optString("orderId");
              object.optString("payAmount");
              String remainTime = object.optString("remainTime");
              object.optString("sign");
              JSONArray payWays = object.optJSONArray("payWays");
              showPayDialog(orderId, remainTime,totalPrice, payWays);
            } catch (JSONException e) {
              e.printStackTrace();
            }finally {
              SimpleHUD.dismiss();
            }
          }

        }
      }, orderParam);
    }
  }

  /**
   * 0元活动
   */
  private void registerNow() {
    // Free path: sends aid, info, gid "0", the selected target id and a comma-joined rewardid of
    // the pids of selected packages and souvenirs. For example prize pid 7 and souvenir pid 9 give
    // "7,9"; rewardid is left out when nothing is selected.
    Map<String, Object> stringObjectMap = HttpReqParaCommon.getBasePhpRequest(mContext);
    stringObjectMap.put("aid", aid);
    stringObjectMap.put("info", info);
    stringObjectMap.put("gid", "0");

    // If several targets were marked, the last one wins; the click handler keeps the mark to one.
    for (PersonalInfoConfirmResponse.TargetBean.DatasBean data : targetBeanDatas) {
      if ("1".equals(data.getStatus())) {
        targetId = data.getTid();
      }
    }
    stringObjectMap.put("targetid", targetId);

    StringBuilder stringBuilder = new StringBuilder();
    if (packageX.size() != 0) {
      for (PersonalInfoConfirmResponse.PackageBean prize : packageX) {
        if ("1".equals(prize.getStatus())) {
          stringBuilder.append(prize.getPid()).append(",");
        }
      }
    }

    if (souvenirList.size() != 0) {
      for (PersonalInfoConfirmResponse.SouvenirBean souvenir : souvenirList) {
        if ("1".equals(souvenir.getStatus())) {
          stringBuilder.append(souvenir.getPid()).append(",");
        }
      }
    }

    if (!TextUtils.isEmpty(stringBuilder)) {
      rewardId = stringBuilder.substring(0, stringBuilder.length() - 1);//截取拼接的,
      stringObjectMap.put("rewardid", rewardId);
    }

    // An inviter id stored in the sport preferences is sent only when present.
    String userid = mContext.getSharedPreferences(SportConstant.INSTANCE.getSPORT_CONSTANT(), Context.MODE_PRIVATE).getString(SportConstant.INSTANCE.getSPORT_INVITUSER(), "");
    if (!TextUtils.isEmpty(userid)) {
      stringObjectMap.put("invituser", userid);
    }

    if (checkbox_share.isChecked()) {
      stringObjectMap.put("isblog", "1");
    } else {
      stringObjectMap.put("isblog", "0");
    }
    stringObjectMap.put("sourcetype", (String) PreferenceHelper.getSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, ""));

    // A successful sign-up shows a toast and closes the page.
    new ApiImpl().activitiesSignup(new BaseCallBack<CommonResponse>(mContext) {
      @Override
      public void onSuccess(CommonResponse commonResponse) {
        ToastUtils.showToastBlackBg("报名成功");
        gotoSuccess();
      }
    }, stringObjectMap);
  }

  /**
   * 收集完成后回调 填写收货地址后返回
   *
   * @param bundle
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
  public void onResult(Bundle bundle) {
    // Handles only bundles with submit_order_flag 1. They refresh the shown name, masked phone and
    // address, and write the new address id into the response's address object when both exist.
    if (bundle != null) {
      boolean isResult = bundle.getInt("submit_order_flag") == 1;
      if (isResult) {
        position = bundle.getInt("position");
        String addressId = bundle.getString("addressId");
        String nameStr = bundle.getString("name");
        String phoneStr = bundle.getString("phone");
        String provinceStr = bundle.getString("province");
        String cityStr = bundle.getString("city");
        String addressStr = bundle.getString("address");
        int prefix = bundle.getInt("prefix");

        user_name.setText(nameStr);
        user_phone.setText("+" + prefix + " " + hidePhone(phoneStr));
        detail_address.setText(provinceStr + "  " + cityStr + "  " + addressStr);
        if (addressId != null && infoConfirmTemp.getAddress() != null) {
          infoConfirmTemp.getAddress().setAddressId(addressId);
        }

      }
    }
  }

  /**
   * 收起软键盘
   */
  private void hideSoftKeyboard(Activity activity) {
    // Does nothing when no view has focus, since the window token comes from the focused view.
    View view = activity.getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * 计算最终支付价格 支付价格 = 奖品价格+纪念品价格
   */
  private void countTotalPrice() {

    // The sum is formatted with two decimals, and a zero result collapses to "0". Example: "10"
    // plus "5.5" gives "15.50"; "0" plus "0" gives "0.00", stored as "0" so commitOrder takes the
    // free path.
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    totalPrice = decimalFormat.format(DataParseUtil.StringToFloat(prizePrice) + DataParseUtil.StringToFloat(souvenirPrice));
    if ("0.00".equals(totalPrice) || "0".equals(totalPrice)) {
      totalPrice = "0";
    }
    tv_money_num.setText(totalPrice);
  }

  /**
   * 支付
   *
   * @param OrderId
   * @param time
   * @param totalprice
   * @param jsonArray
   */
  private void showPayDialog(String OrderId, String time, String totalprice, JSONArray jsonArray) {
    // payWays entries enable the Alipay row by its name or "1" and the WeChat row by its name or
    // "2". Tapping a row checks its box and unchecks the other, and the pay button needs one of
    // them checked.
    try {
      BottomMenuDialog bottomMenuDialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 6);
      if (bottomMenuDialog.isShowing()) {
        return;
      }
      boolean zhifubao = false;
      boolean weixin = false;
      for (int i = 0; i < jsonArray.length(); i++) {
        String type = jsonArray.optString(i);

        if ("支付宝".equals(type) || "1".equals(type)) {
          zhifubao = true;
        } else if ("微信".equals(type) || "2".equals(type)) {
          weixin = true;
        }
      }
      bottomMenuDialog.tv_title.setText("\u4e07\u6b65\u5546\u57ce");
      bottomMenuDialog.iv_close.setVisibility(View.VISIBLE);

      if (zhifubao) {
        bottomMenuDialog.rl_ali.setVisibility(View.VISIBLE);
      } else {
        bottomMenuDialog.rl_ali.setVisibility(View.GONE);
      }

      if (weixin) {
        bottomMenuDialog.rl_weixin.setVisibility(View.VISIBLE);
      } else {
        bottomMenuDialog.rl_weixin.setVisibility(View.GONE);
      }

      // The price is styled by SignUpSureActivity.handlePrice from the index of the decimal point,
      // which is -1 when totalprice has none.
      int pointIndex = totalprice.indexOf('.');
      CharSequence handlePrice = SignUpSureActivity.handlePrice(totalprice, pointIndex, 20, 14);
      bottomMenuDialog.tv_money.setText(handlePrice);

      String pay_text = getResources().getString(R.string.pay_text);
      bottomMenuDialog.tv_pay.setText(String.format(pay_text, totalprice));
      // Starts the countdown from the remainTime text of the order response.
      timeCount(getResources().getString(R.string.remain_pay_time), time, bottomMenuDialog.tv_time);
      bottomMenuDialog.rl_ali.setOnClickListener(v -> {
        bottomMenuDialog.cb_ali.setChecked(true);
        bottomMenuDialog.cb_wx.setChecked(false);
      });

      bottomMenuDialog.rl_weixin.setOnClickListener(v -> {
        bottomMenuDialog.cb_ali.setChecked(false);
        bottomMenuDialog.cb_wx.setChecked(true);
      });
      // Pay stores the sign-up with payStyle "1" or "2" and clears isDeleteOrder before
      // dismissing, so the dismiss listener keeps the order.
      bottomMenuDialog.tv_pay.setOnClickListener(v -> {
        if (bottomMenuDialog.cb_ali.isChecked()) {
          saveSignInfoTemp(OrderId, "1");
          //点击支付
          isDeleteOrder = false;
          bottomMenuDialog.dismiss();
        } else if (bottomMenuDialog.cb_wx.isChecked()) {
          saveSignInfoTemp(OrderId, "2");
          isDeleteOrder = false;
          bottomMenuDialog.dismiss();
        } else if (!bottomMenuDialog.cb_ali.isChecked() && !bottomMenuDialog.cb_wx.isChecked()) {
          ToastUtils.showToastBlackBg("请选择支付方式");
        }
      });

      // Closing leaves isDeleteOrder true, so the dismissal deletes the order; the listener resets
      // the flag either way, and setCancelable(false) keeps back-press from closing the dialog.
      bottomMenuDialog.iv_close.setOnClickListener(v -> {
        isDeleteOrder = true;
        bottomMenuDialog.dismiss();
      });
      bottomMenuDialog.setOnDismissDialog(() -> {
        if (isDeleteOrder) {
          deleteOrder();
        }
        isDeleteOrder = true;
      });
      bottomMenuDialog.setCancelable(false);
      bottomMenuDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Checks format only: either 15 digits, or 18 characters made of a first digit 1-9, five digits,
   * a year starting 18, 19 or 20, a month 01-12, a day pattern, three digits and a final digit or
   * X/x.
   */
  private boolean isSFZHChina(String idCard) {
    // 15位或18位身份证号码的格式校验
    Pattern p1 = Pattern.compile("(^\\d{15}$)|(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)");// 验证身份证
    Matcher m1 = p1.matcher(idCard);
    return m1.matches();
  }

  /**
   * Returns "" for empty input and for any length other than 11, and returns already masked
   * numbers unchanged. Otherwise it masks the middle four digits, since only digits with three
   * digits before and four after match: "13812345678" becomes "138****5678".
   */
  private String hidePhone(String phoneNum){
    if(TextUtils.isEmpty(phoneNum)){
      return "";
    }else{
      if(phoneNum.contains("*")){
        return phoneNum;
      }else{
        if(phoneNum.length() == 11){
          return phoneNum.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
        }else{
          return "";
        }
      }
    }
  }

  /**
   * 会员地址
   */
  private void getServerAddressData() {
    // Shows the entry whose addressStyle is 1, the last such one if there are several, and writes
    // its id into the response's address; an empty list shows the prompt text.
    Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
    new ApiImpl().getAddressList(new BaseCallBack<MemberAddressListResponse>(mContext) {
      @Override
      public void onSuccess(MemberAddressListResponse memberAddressInfo) {
        if(memberAddressInfo.getAddressInfo()!=null&& memberAddressInfo.getAddressInfo().size()>0){
          for(MemberAddressListResponse.AddressInfoBean addressInfoBean:memberAddressInfo.getAddressInfo()){
            if(addressInfoBean.getAddressStyle() == 1){
              user_name.setText(addressInfoBean.getAddressName());
              user_phone.setText("+" + addressInfoBean.getPrefix() + " " + hidePhone(addressInfoBean.getAddressTel()));
              detail_address.setText(addressInfoBean.getProvince() + "  " + addressInfoBean.getCity() + "  " + addressInfoBean.getAddressContent());
              if (infoConfirmTemp.getAddress() != null) {
                infoConfirmTemp.getAddress().setAddressId(String.valueOf(addressInfoBean.getAddressId()));
              }
            }
          }
        }else{
          detail_address.setText(getResources().getString(R.string.input_address_detail));
        }
      }
    }, request);
  }

  /**
   * 计时
   *
   * @param orderTime
   * @param endTime   剩余时间，格式 时:分
   * @param timeslot
   */
  private void timeCount(String orderTime, String endTime, TextView timeslot) {
    //执行时间
    String[] times = endTime.split(":");
    // Converts the hours:minutes remainder to milliseconds: "00:15" gives 15*60*1000 = 900000, and
    // "01:30" gives 3600000 + 1800000 = 5400000. stand is a factor of 1.
    int stand = 1;
    if ("00".equals(times[0])) {
      //不足一小时，按分钟换算成毫秒
      time = DataParseUtil.StringToInt(times[1]) * 60 * stand * 1000;
    } else {
      //时间为*小时*分时,计算*小时*分*1000时间
      time = DataParseUtil.StringToInt(times[0]) * 60 * 60 * stand * 1000 + DataParseUtil.StringToInt(times[1]) * 60 * stand * 1000;
    }
      // A running timer is cancelled before the new one starts, so only one timer updates the
      // view.
      if (payTimer != null) {
        payTimer.cancel();
      }
      payTimer = new PeterTimeCount(time, 1000, timeslot, orderTime);
      payTimer.start();
  }

  /**
   * 最后注册  临时保存
   *
   * @param OrderId  // 支付的时候，需要传递orderId
   * @param payStyle //支付方式(1支付宝,2微信)
   */
  private void saveSignInfoTemp(String OrderId, String payStyle) {
    // Sends the same fields as registerNow plus orderId; only a res of "1" goes on to
    // dayActivePayment, and anything else shows a toast.
    Map<String, Object> stringObjectMap = HttpReqParaCommon.getBasePhpRequest(mContext);
    stringObjectMap.put("aid", aid);
    stringObjectMap.put("info", info);
    stringObjectMap.put("gid", "0");

    for (PersonalInfoConfirmResponse.TargetBean.DatasBean data : targetBeanDatas) {
      if ("1".equals(data.getStatus())) {
        targetId = data.getTid();
      }
    }
    stringObjectMap.put("targetid", targetId);

    StringBuilder stringBuilder = new StringBuilder();
    if (packageX.size() != 0) {
      for (PersonalInfoConfirmResponse.PackageBean prize : packageX) {
        if ("1".equals(prize.getStatus())) {
          stringBuilder.append(prize.getPid()).append(",");
        }
      }
    }

    if (souvenirList.size() != 0) {
      for (PersonalInfoConfirmResponse.SouvenirBean souvenir : souvenirList) {
        if ("1".equals(souvenir.getStatus())) {
          stringBuilder.append(souvenir.getPid()).append(",");
        }
      }
    }

    if (!TextUtils.isEmpty(stringBuilder)) {
      rewardId = stringBuilder.substring(0, stringBuilder.length() - 1);//截取拼接的,
      stringObjectMap.put("rewardid", rewardId);
    }

    String userid = mContext.getSharedPreferences(SportConstant.INSTANCE.getSPORT_CONSTANT(), Context.MODE_PRIVATE).getString(SportConstant.INSTANCE.getSPORT_INVITUSER(), "");
    if (!TextUtils.isEmpty(userid)) {
      stringObjectMap.put("invituser", userid);
    }

    if (checkbox_share.isChecked()) {
      stringObjectMap.put("isblog", "1");
    } else {
      stringObjectMap.put("isblog", "0");
    }
    stringObjectMap.put("orderId", OrderId);
    stringObjectMap.put("sourcetype", (String) PreferenceHelper.getSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, ""));
    new ApiImpl().saveSignInfoTemp(new BaseCallBack<SaveSignInfoTemp>(mContext) {
      @Override
      public void onSuccess(SaveSignInfoTemp saveSignInfoTemp) {
        if ("1".equals(saveSignInfoTemp.res)) {
          dayActivePayment(OrderId, payStyle);
        } else {
          ToastUtils.showToastBlackBg("服务异常，稍后再试");
        }

      }
    }, stringObjectMap);
  }

  /**
   * 支付接口
   *
   * @param orderId
   * @param payStyle 1支付宝 2微信
   */
  private void dayActivePayment(String orderId, String payStyle) {
    // wbTime is the current Unix time in seconds; the string goes through the same sign, insert,
    // JSON and AES steps as in commitOrder.
    long wbTime = new Date().getTime() / 1000;
    StringBuilder builder = new StringBuilder();
    builder.append("{")
            .append("userid")
            .append("=")
            .append(LoginInfoSp.getInstance(mContext).getUserId())
            .append(";")
            .append("orderId")
            .append("=")
            .append(orderId)
            .append(";")
            .append("payStyle")
            .append("=")
            .append(payStyle)
            .append(";")
            .append("wbTime")
            .append("=")
            .append(wbTime)
            .append(";")
            .append("}");
    String sign = EncryptUtils.encryptSHA1ToString(EncryptUtils.getSortString(builder.toString()));
    builder.insert(EncryptUtils.getRandom(builder.toString()), ";sign=" + sign);
    String data = EncryptUtils.getStringToJson(builder.toString());

    String dataAES = EncryptUtils.encryptAES(data,"YOUR_AES_KEY_16B");

    Map<String, Object> stringObjectMap = HttpReqParaCommon.getBasePhpRequest(mContext);
    stringObjectMap.put("data", dataAES);

    new ApiImpl().sportInfoFormPay(new BaseCallBack<List<DayActivePayment>>(mContext) {
      @Override
      public void onSuccess(List<DayActivePayment> dayActivePayment) {
        // The first item, when present and non-null, carries the sdk field that is passed to the
        // SDK chosen by payStyle.
        if(dayActivePayment != null && !dayActivePayment.isEmpty() && dayActivePayment.get(0) != null){
          if ("1".equals(payStyle)) {
            openZhiFuBao(dayActivePayment.get(0));
          } else if ("2".equals(payStyle)) {
            openWeiXin(dayActivePayment.get(0));
          }
        }
      }
    }, stringObjectMap);

  }

  /**
   * 调起支付宝
   *
   * @param dayActivePayment
   */
  private void openZhiFuBao(DayActivePayment dayActivePayment) {
    // The decrypted sdk JSON holds an "Alipay" object whose "alipayString" is the order string.
    // payV2 blocks until the payment ends, so it runs on a ThreadFactorys thread and its result
    // map is posted to mHandler with SDK_PAY_FLAG.
    try {
      String JsonData = dayActivePayment.getSdk();
      String result = EncryptUtils.decryptAES(JsonData,"YOUR_AES_KEY_16B");
      JSONObject jsonData = new JSONObject(result);
      JSONObject alipayObj = jsonData.optJSONObject("Alipay");
      final String orderInfo = alipayObj.optString("alipayString");

      Runnable payRunnable = () -> {
        PayTask alipay = new PayTask(mContext);
        Map<String, String> result_ = alipay.payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result_;
        mHandler.sendMessage(msg);

      };

      ThreadFactorys.start(payRunnable);
    } catch (Exception e) {
      LogUtils.pInfo(PersonalSportInfoConfirmActivity.class," PAY_GET 异常：" + e.getMessage());
    }
  }

  /**
   * 调起微信支付
   *
   * @param dayActivePayment
   */
  private void openWeiXin(DayActivePayment dayActivePayment) {
    // Checks that the installed WeChat supports payment before registering the app id; the
    // decrypted "wxPay" object fills the PayReq fields. The outcome arrives later through
    // PayBroadcast, and a missing wxPay object only logs "retmsg".
    try {
      IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
      // 检查微信是否安装且支持支付
      if (api.getWXAppSupportAPI() < 570425345) {
        ToastUtils.showToastBlackBg("未安装微信或者该版本不支持支付");
        return;
      }
      api.registerApp("YOUR_WX_APP_ID");
      String result = EncryptUtils.decryptAES(dayActivePayment.getSdk(),"YOUR_AES_KEY_16B");
      JSONObject jsonData = new JSONObject(result);
      JSONObject wxPayObj = jsonData.optJSONObject("wxPay");
      if (wxPayObj != null) {
        PayReq req = new PayReq();
        req.appId = wxPayObj.optString("appid");
        req.partnerId = wxPayObj.optString("partnerid");
        req.prepayId = wxPayObj.optString("prepayid");
        req.nonceStr = wxPayObj.optString("noncestr");
        req.timeStamp = wxPayObj.optString("timestamp");
        req.packageValue = wxPayObj.optString("package");
        req.sign = wxPayObj.optString("sign");
        api.sendReq(req);
        LogUtils.pInfo(PersonalSportInfoConfirmActivity.class," 正常调起支付");
      } else {
        LogUtils.pInfo(PersonalSportInfoConfirmActivity.class," PAY_GET 返回错误 " + jsonData.getString("retmsg"));
      }
    } catch (Exception e) {
      LogUtils.pInfo(PersonalSportInfoConfirmActivity.class," PAY_GET 异常：" + e.getMessage());
    }
  }

  /**
   * Runs on the main looper, so toasts and finish happen on the UI thread. A resultStatus of 9000
   * closes the page, 6001 deletes the order, and 4000, 6002 and any other value only show toasts.
   */
  private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what == SDK_PAY_FLAG) {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
          ToastUtils.showToastBlackBg("支付成功");
          gotoSuccess();
          LogUtils.pInfo(PersonalSportInfoConfirmActivity.class,"pay_success $payResult");
        } else if (TextUtils.equals(resultStatus, "4000")) {
          ToastUtils.showToastBlackBg("支付失败");
        } else if (TextUtils.equals(resultStatus, "6001")) {
          // 取消支付时 删除订单
          deleteOrder();
          ToastUtils.showToastBlackBg("取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
          ToastUtils.showToastBlackBg("网络连接出错");
        } else {
          ToastUtils.showToastBlackBg("支付错误,请联系客服");
          LogUtils.pInfo(PersonalSportInfoConfirmActivity.class," pay_failed: $payResult");
        }
      }
    }
  };

  /**
   * 用于微信支付广播发送的接收
   */
  class PayBroadcast extends BroadcastReceiver {
    /**
     * Handles the WeChat result action: code 0 closes the page, -2 deletes the order and -1 only
     * reports; a missing code defaults to -5 and matches no branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (!TextUtils.isEmpty(action) && "com.lorrero.dascom.wxapi.WXPayEntryActivity".equals(action)) {
        int code = intent.getIntExtra("code", -5);
        if (code == 0) {
          ToastUtils.showToastBlackBg("支付成功");
          gotoSuccess();
        } else if (code == -1) {
          ToastUtils.showToastBlackBg("支付异常");
          LogUtils.pInfo(PersonalSportInfoConfirmActivity.class,"-- 签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
        } else if (code == -2) {
          deleteOrder();
          ToastUtils.showToastBlackBg("取消支付");
          LogUtils.pInfo(PersonalSportInfoConfirmActivity.class,"-- 用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:");
        }
      }
    }
  }

  /**
   * 付款成功后关闭页面
   */
  private void gotoSuccess() {
    // The slide transition set after finish animates the close.
    finish();
    //切换动画
    overridePendingTransition(R.anim.right_in, R.anim.left_out);
  }

  /**
   * 取消支付删除订单
   */
  private void deleteOrder() {
    // Deletes by the orderId from the last commit-order response; success is only logged.
    Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(mContext);
    param.put("ordernumber", orderId);
    new ApiImpl().getDeleteOrder(new BaseCallBack<DeleteOrderResponse>(mContext) {
      @Override
      public void onSuccess(DeleteOrderResponse deleteOrderResponse) {
        Log.e("取消支付", "onSuccess: 删除订单成功");
      }
    }, param);
  }

  /**
   * 地址收货地址回显
   */
  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    // Any broadcast matching the filter from initListener reloads the address list from the
    // server.
    @Override
    public void onReceive(Context context, Intent intent) {
      getServerAddressData();
    }
  };

  @Override
  protected void onDestroy() {
    // Undoes the EventBus registration and both receiver registrations, and stops the pay
    // countdown.
    EventBus.getDefault().unregister(this);
    unregisterReceiver(payBroadcast);
    unregisterReceiver(mReceiver);
    if (payTimer != null) {
      payTimer.cancel();
    }
    super.onDestroy();
  }
}
