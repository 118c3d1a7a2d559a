/*
 * Fragment screen that collects a new address and sends it to the server. Tapping the city row
 * fetches city data through HttpApi task 4433, and mHandler opens a CityDialog with the reply,
 * whose selectCity callback stores province and city and sets the dialling prefix to match. The
 * prefix can also be picked by hand, which sets mPrefix and mAreaCode. Saving checks the fields in
 * a fixed order, throttles repeats, calls editAddress, and on success broadcasts to the screen
 * named by fromWhere and finishes the host activity.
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
 * 添加新地址
 */
public class AddAddressFragment extends BaseFragment implements View.OnClickListener, CityDialog.SelectInfo {
    
    /**
     * Host activity, taken in onCreate and used for resources, toasts, requests and broadcasts.
     */
    private Context mContext;
    private EditText etUserName; // 用户名
    private EditText etPhoneNum; // 手机号
    private TextView tvCity; // 省市
    private EditText etAddress; // 地址
    private Button btSave;
    
    /**
     * Screen size in pixels, measured in initView and passed to CityDialog.
     */
    private int height;
    private int width;
    /**
     * Province and city stay empty until selectCity runs, and saving refuses to send while either
     * is empty.
     */
    private String province = "";
    private String city = "";
    /**
     * Chooses the broadcast sent after a successful save; only "ManageAddressActivity" takes the
     * first branch.
     */
    private String fromWhere = "";
    private static final int FAST_CLICK_DELAY_TIME = 2000; // 防快速点击的间隔时间
    /**
     * Time of the last request that passed every check; 0 lets the first save through.
     */
    private long lastClickTime = 0;
    /**
     * Full text of the option last chosen in the prefix picker, e.g. "中国香港 +852"; selectCity does
     * not change it.
     */
    private String mAreaCode;
    /**
     * Dialling code sent with the address; set by the picker or by selectCity, whichever ran last.
     */
    private int mPrefix = 86;
    private TextView tv_mobile_prefix;
    private RelativeLayout rlSelectCity;
    private String tag;

    /**
     * Create the fragment this way, because onCreate reads both keys from getArguments().
     */
    public static final AddAddressFragment newInstance(String tag, String fromWhere) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("fromWhere", fromWhere);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        fromWhere = getArguments().getString("fromWhere");
        tag = getArguments().getString("tag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.height = dm.heightPixels;
        this.width = dm.widthPixels;
        etUserName = (EditText) view.findViewById(R.id.et_username);
        etAddress = (EditText) view.findViewById(R.id.et_address);
        etPhoneNum = (EditText) view.findViewById(R.id.et_phonenum);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        tv_mobile_prefix = (TextView) view.findViewById(R.id.tv_mobile_prefix);
        // Matches the default mPrefix of 86.
        tv_mobile_prefix.setText("+86");
        tv_mobile_prefix.setOnClickListener(this);
        rlSelectCity = (RelativeLayout) view.findViewById(R.id.rl_select_city);
        rlSelectCity.setOnClickListener(this);
        btSave = (Button) view.findViewById(R.id.bt_save); // 保存
        btSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_select_city) {
            // Repeated taps inside the DoubleClickUtils window start no second request.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // 加载城市数据
            HashMap<String, Object> commond = new HashMap<>();
            commond.put("commond", "shopAddress");
            // 4433 is the what value mHandler checks for the reply.
            Task task = new Task(4433, commond);
            new HttpApi(mContext, mHandler, task).start();
        } else if (id == R.id.tv_mobile_prefix) {
            final List<String> options1Items = new ArrayList<String>();
            options1Items.add("中国大陆 +86");
            options1Items.add("中国香港 +852");
            options1Items.add("中国澳门 +853");
            options1Items.add("中国台湾 +886");
            PickerHmtDialog.showMobilePrefix(mContext, tv_mobile_prefix, options1Items, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Positions follow options1Items: 1, 2 and 3 map to 852, 853 and 886 and any
                    // other position to 86, so reordering the list means changing this chain too.
                    if (options1 == 1) {
                        mPrefix = 852;
                    } else if (options1 == 2) {
                        mPrefix = 853;
                    } else if (options1 == 3) {
                        mPrefix = 886;
                    } else {
                        mPrefix = 86;
                    }
                    // 返回的分别是三个级别的选中位置
                    mAreaCode = options1Items.get(options1);
                    // Keeps the text from the plus sign on, e.g. "中国澳门 +853" shows "+853".
                    tv_mobile_prefix.setText(mAreaCode.substring(mAreaCode.indexOf("+")));
                }
            });
        } else if (id == R.id.bt_save) {
            String name = etUserName.getText().toString(); // 姓名
            String phoneNum = etPhoneNum.getText().toString(); // 手机号
            String detailAddress = etAddress.getText().toString();
            // Checks stop at the first failure with a toast: name, phone, length 7 to 17 when
            // province contains Constant.STR_CH_TW, STR_HK or STR_MO, mobile format when the
            // prefix is 86, province and city, then address. The length and format checks are
            // independent, so an STR_HK province with the prefix picked back to 86 must pass both.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.username_not_empty));
                return;
            } else if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.phone_num_note_empty));
                return;
            } else if (((province.contains(Constant.STR_CH_TW)
                    || province.contains(Constant.STR_HK)
                    || province.contains(Constant.STR_MO)) && (phoneNum.length() < 7 || phoneNum.length() > 17))) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.reg_wrong_mobile));
                return;
            } else if (mPrefix == 86 && !CommonUtils.validateMobliePhone(phoneNum)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.reg_wrong_mobile));
                return;
            } else if ("".equals(province) || "".equals(city) || "不限".equals(city)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.city_not_empty));
                return;
            } else if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.address_not_empty));
                return;
            } else if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            sendServerData(name, phoneNum, detailAddress);
        }
    }

    /***************访问网络*******************************/
    private void sendServerData(String name, String phoneNum, String detailAddress) {
        Map<String,Object> codeMap = new HashMap<>();
        // The user id is sent as text, while prefix goes in as an int.
        codeMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId() + "");
        codeMap.put("name", name);
        codeMap.put("phoneNumber", phoneNum);
        codeMap.put("province", province);
        codeMap.put("city", city);
        codeMap.put("prefix", mPrefix);
        codeMap.put("addressDetail", detailAddress);
        // Fixed values sent with every address from this screen.
        codeMap.put("addressStyle", "1");
        codeMap.put("addressId","");
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.editAddress(new CallBack<AddAddressResponse>(mContext) {
            @Override
            public void onNext(AddAddressResponse addAddressResponse) {
                super.onNext(addAddressResponse);
                ToastUtils.showToastCentre(mContext,addAddressResponse.getMessage());
                // Either branch sends a broadcast whose action names the calling screen and then
                // finishes the host activity.
                if ("ManageAddressActivity".equals(fromWhere)) {
                    Intent intent = new Intent();
                    intent.setAction("com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity");
                    mContext.sendBroadcast(intent);
                    getLifecycleActivity().finish();
                } else {
                    Intent intent = new Intent();
                    // isHkDesc follows the prefix picker only, because selectCity leaves mAreaCode
                    // unchanged; choosing a matching city without the picker does not set it.
                    if (!TextUtils.isEmpty(mAreaCode) && mAreaCode.contains("香港")) {
                        intent.putExtra("isHkDesc", true);
                    }
                    intent.setAction("com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity");
                    mContext.sendBroadcast(intent);
                    getLifecycleActivity().finish();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },codeMap);
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. It reacts
     * only to what 4433: arg1 -100 shows the no-network toast, arg1 1 carries the city data string
     * in obj, and other arg1 values are ignored.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 4433){
                if (msg.arg1 == -100) {
                    ToastUtils.showToastCentre(mContext, R.string.net_not_available);
                } else if (msg.arg1 == 1) {
                    String cityData = (String) msg.obj;
                    CityDialog cityDialog = new CityDialog(getLifecycleActivity(), width, height, 0, 0, cityData,"AddAddressActivity");
                    // Registers this fragment so the dialog's choice comes back through
                    // selectCity.
                    cityDialog.selectInfo(AddAddressFragment.this);
                    Window win = cityDialog.getWindow();
                    win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    win.setWindowAnimations(R.style.AnimBottom);
                    cityDialog.show(0, 0);
                    return;
                }
            }
        }
    };
    /**
     * 回调获取结果选择后的地址
     * @param Province
     * @param City
     */
    @Override
    public void selectCity(String Province, String City) {
        // A city choice overrides any prefix picked by hand: provinces containing Constant.STR_HK,
        // STR_MO and STR_CH_TW, checked in that order, set 852, 853 and 886, anything else 86, and
        // the label is rewritten to match.
        this.province = Province;
        this.city = City;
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
        this.tvCity.setText(Province + " " + City);
    }
}
