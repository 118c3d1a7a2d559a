/*
 * Edits an existing delivery address. newInstance packs the current values into arguments,
 * onCreate unpacks them into fields, and initView fills the form. Choosing a region starts HttpApi
 * task 4433, whose result comes back through mHandler and opens a CityDialog that reports through
 * selectCity. The phone prefix can also be set from a picker. Saving checks the form, sends
 * editAddress, and on success broadcasts to the address-selection action and finishes the host
 * activity. province, city and mPrefix are written by the arguments, selectCity and the picker,
 * and read at save.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddAddressResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.PickerHmtDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 编辑收货地址Fragment.
 */

public class EditAddressFragment extends BaseFragment implements CityDialog.SelectInfo,View.OnClickListener {
    //高度和宽度
    private int height;
    /**
     * Screen width and height, measured once in initView and passed to CityDialog to size it.
     */
    private int width;
    private EditText etUserName;
    private EditText etPhoneNum;
    private TextView tvCity;
    private EditText etAddress;
    private Button btSave;
    private Context mContext;
    private String tag;
    private RelativeLayout rlSelectCity;
    private String mUserName;
    private String mPhoneNum;
    private String province;
    private String city;
    private TextView tv_mobile_prefix;
    /**
     * The 86 default is replaced in onCreate by the "prefix" argument.
     */
    private int mPrefix = 86;
    /**
     * Set only by the prefix picker, so it stays null when the picker is never used. At save it
     * decides the isHkDesc extra.
     */
    private String mAreaCode;
    private String mAddress;
    /**
     * Defaults to 0 when the arguments carry no "addressId".
     */
    private int addressId;


    /**
     * All arguments go into the bundle under fixed keys, which onCreate reads back under the same
     * keys.
     */
    public static final EditAddressFragment newInstance(String tag, String userName
            , String phoneNum, String province, String city, int prefix, String address, int addressId) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("userName", userName);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putInt("prefix", prefix);
        bundle.putString("address", address);
        bundle.putInt("addressId", addressId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        // getArguments returns null for a fragment built without arguments, so this fragment must
        // be created through newInstance.
        tag = getArguments().getString("tag");
        mUserName = getArguments().getString("userName");
        mPhoneNum = getArguments().getString("phoneNum");
        province = getArguments().getString("province");
        city = getArguments().getString("city");
        // Bundle.getInt gives 0 when the key is missing, which would show "+0".
        mPrefix = getArguments().getInt("prefix");
        mAddress = getArguments().getString("address");
        addressId = getArguments().getInt("addressId",0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_address, null);
        // The form is filled while the view is created, so the arguments from onCreate are already
        // in the fields.
        initView(view);
        return view;
    }

    private void initView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        rlSelectCity = view.findViewById(R.id.rl_select_city);
        rlSelectCity.setOnClickListener(this);
        etUserName = view.findViewById(R.id.et_username);
        etPhoneNum = view.findViewById(R.id.et_phonenum);
        tvCity = view.findViewById(R.id.tv_city);
        etAddress = view.findViewById(R.id.et_address);
        btSave = view.findViewById(R.id.bt_save);
        tv_mobile_prefix = view.findViewById(R.id.tv_mobile_prefix);
        // Shows the prefix as "+" followed by the number, for example "+86".
        tv_mobile_prefix.setText("+" + mPrefix);
        tv_mobile_prefix.setOnClickListener(this);
        etUserName.setText(mUserName);
        etPhoneNum.setText(mPhoneNum);
        tvCity.setText(province + " " + city);
        etAddress.setText(mAddress);
        btSave.setOnClickListener(this);
    }


    /**
     * 获取城市信息
     */
    @Override
    public void selectCity(String province, String city) {
        this.province = province;
        this.city = city;
        if (province.contains(Constant.STR_HK)) {
            mPrefix = 852;
            tv_mobile_prefix.setText("+" + mPrefix);
        } else if (province.contains(Constant.STR_MO)) {
            mPrefix = 853;
            tv_mobile_prefix.setText("+" + mPrefix);
        } else if (province.contains(Constant.STR_CH_TW)) {
            mPrefix = 886;
            tv_mobile_prefix.setText("+" + mPrefix);
        } else {
            mPrefix = 86;
            tv_mobile_prefix.setText("+" + mPrefix);
        }
        tvCity.setText(province + " " + city);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_select_city) {
            // Asks for the region data with command "shopAddress". The reply arrives in mHandler
            // as message 4433.
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("commond", "shopAddress");
            Task task = new Task(4433, objectHashMap);
            HttpApi httpApi = new HttpApi(mContext, mHandler, task);
            httpApi.start();
        } else if (id == R.id.tv_mobile_prefix) {
            // The list order must match the index mapping below: 0 is 86, 1 is 852, 2 is 853, 3 is
            // 886.
            final List<String> options1Items = new ArrayList<>();
            options1Items.add("中国大陆 +86");
            options1Items.add("中国香港 +852");
            options1Items.add("中国澳门 +853");
            options1Items.add("中国台湾 +886");
            PickerHmtDialog.showMobilePrefix(mContext, tv_mobile_prefix, options1Items, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (options1 == 1) {
                        mPrefix = 852;
                    } else if (options1 == 2) {
                        mPrefix = 853;
                    } else if (options1 == 3) {
                        mPrefix = 886;
                    } else {
                        mPrefix = 86;
                    }
                    mAreaCode = options1Items.get(options1);
                    // Shows the option text from "+" onward, so "中国香港 +852" becomes "+852".
                    tv_mobile_prefix.setText(mAreaCode.substring(mAreaCode.indexOf("+")));
                }
            });
        } else if (id == R.id.bt_save) {
            // Repeated fast taps are ignored, so only one save request is sent.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            String userName = etUserName.getText().toString();
            String phoneNum = etPhoneNum.getText().toString();
            String addressDetail = etAddress.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showToastCentre(mContext, R.string.username_not_empty);
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showToastCentre(mContext, R.string.phone_num_note_empty);
                return;
            }
            // For a Hong Kong, Macau or Taiwan province, only the length is checked, from 7 to 17
            // digits inclusive. For example, 8 digits pass and 6 fail.
            if (province != null && (province.contains(Constant.STR_CH_TW) || province.contains(Constant.STR_HK) || province.contains(Constant.STR_MO))) {
                if (phoneNum.length() < 7 || phoneNum.length() > 17) {
                    ToastUtils.showToastCentre(mContext, R.string.reg_wrong_mobile);
                    return;
                }
            }
            // The mainland phone check applies only while the prefix is 86. A mainland province
            // with a non-86 prefix from the picker passes both phone checks.
            if (mPrefix == 86 && !CommonUtils.validateMobliePhone(phoneNum)) {
                ToastUtils.showToastCentre(mContext, R.string.reg_wrong_mobile);
                return;
            }
            // A city of "不限" counts the same as no city.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || "不限".equals(city)) {
                ToastUtils.showToastCentre(mContext, R.string.city_not_empty);
                return;
            }
            if (TextUtils.isEmpty(addressDetail)) {
                ToastUtils.showToastCentre(mContext, R.string.address_not_empty);
                return;
            }
            Map<String, Object> params = new HashMap<>();
            int userId = LoginInfoSp.getInstance(mContext).getUserId();
            // userid and addressId are sent as strings, and the prefix as an int.
            params.put("userid", "" + userId);
            params.put("name", userName);
            params.put("phoneNumber", phoneNum);
            params.put("province", province);
            params.put("city", city);
            params.put("prefix", mPrefix);
            params.put("addressDetail", addressDetail);
            params.put("addressStyle", "2");
            params.put("addressId",addressId+"");
            CallBack<AddAddressResponse> callBack = new CallBack<AddAddressResponse>(mContext) {
                @Override
                public void onNext(AddAddressResponse addAddressResponse) {
                    super.onNext(addAddressResponse);
                    ToastUtils.showToastCentre(mContext, addAddressResponse.getMessage());
                    Intent  intent = new Intent();
                    // isHkDesc is set only when the picker chose the Hong Kong option. Choosing
                    // Hong Kong through the city dialog alone does not set it.
                    if (!TextUtils.isEmpty(mAreaCode) && mAreaCode.contains("香港")) {
                        intent.putExtra("isHkDesc", true);
                    }
                    // Any receiver registered for this action string gets the update. The host
                    // activity is finished only after success, so on error the form stays open.
                    intent.setAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity");
                    mContext.sendBroadcast(intent);
                    getLifecycleActivity().finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            new ApiImpl().editAddress(callBack, params);
        }
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 of -100 shows a network toast, 1 opens the city dialog with the string in obj,
            // and other values are ignored.
            if (msg.what == 4433) {
                int arg = msg.arg1;//标识请求基础层的状态
                if (arg == -100) {
                    ToastUtils.showToastCentre(mContext, R.string.net_not_available);
                } else if (arg == 1) {//说明接下数据有效
                    String cityData = (String) msg.obj;
                    // The dialog reports its choice back through selectCity on this fragment.
                    CityDialog cityDialog = new CityDialog(getLifecycleActivity(), width, height, 0, 0, cityData,"EditAddressActivity");
                    cityDialog.selectInfo(EditAddressFragment.this);
                    Window window = cityDialog.getWindow();
                    // The dialog opens at the bottom centre of the screen with the bottom
                    // animation.
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    window.setWindowAnimations(R.style.AnimBottom);
                    cityDialog.show(0,0);
                }
            }
        }
    };
}
