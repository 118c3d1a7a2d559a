/*
 * Shows the health home list, one row per metric type in mDataTypes (weight, blood pressure,
 * sugar, diet, heart rate, sleep, temperature, lipids, uric acid, other indexes, height). Each row
 * shows the latest value, its unit and its time. onCreateView first builds placeholder beans, then
 * binds each row's views into parallel arrays indexed by the type's position, then draws.
 * updateDatas chooses the data source: a list it is given, the JSON cached in preferences, or,
 * when neither is there, local database and preference records. The public refresh methods all
 * redraw through updateDatas. Row taps open detail screens, and slide gestures, Bluetooth-enable
 * results and permission results start scans in the child upload fragments, steered by fields read
 * from the parent HealthFragment.
 */
package com.lorrero.dascom.module_health.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_db.entity.SleepMonitorBean;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ConfirmGenderResponse;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.HealthFragment;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodFatActivity;
import com.lorrero.dascom.module_health.activity.ConfirmGenderActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.activity.HeightHistoryActivity;
import com.lorrero.dascom.module_health.activity.OtherHealthIndexActivity;
import com.lorrero.dascom.module_health.activity.UricAcidActivity;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;
import com.lorrero.dascom.module_health.utils.HealthDataCache;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_health.view.LeftSlideView;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every row's main layout and as the slide listener for every
 * LeftSlideView. Both kinds of callback get the row's type string as a view tag and turn it back
 * into an array index or a switch case.
 */
public class DataListFragment extends BaseFragment implements View.OnClickListener, LeftSlideView.OnLeftSlideViewListener {

    /**
     * The host activity, captured in onCreate. It is used for resources, preferences, database
     * access and starting activities, so it is null until onCreate has run.
     */
    private Context mContext;
    /**
     * The parent health screen. This fragment reads its isCanScan and mEnumDeviceType fields to
     * choose slide text and which upload fragment scans, and calls its getHealthInfo to reload
     * data.
     */
    private HealthFragment mHealthFragment;

    /**
     * Sizes used both by setTextSize for value text and, cast to int, as dp sizes in
     * AbsoluteSizeSpan. mFontNoData marks empty rows, mFontNormal marks numbers and mFontUnit
     * marks unit characters inside sleep strings.
     */
    private float mFontNoData = 14;
    private float mFontNormal = 20;
    private float mFontUnit = 12;

    /**
     * Fixes the row order. Index i here is the index into every view array below, and each string
     * also builds the layout id "item_data_list_" + type that initView looks up, so adding a type
     * needs a matching row in fragment_data_list.
     */
    private String[] mDataTypes = new String[]{"weight", "blood", "sugar", "diet", "heart", "sleep",
            "temperature", "lipidsData", "uricAcidData", "otherData", "heightValue"};

    /**
     * Parallel arrays sized from mDataTypes.length and filled by initView. They must be filled
     * before showSpData or showDbData run, because both write to them by index.
     */
    private ImageView[] mImgViews = new ImageView[mDataTypes.length];
    private TextView[] mTvTypes = new TextView[mDataTypes.length];
    private TextView[] mTvTimes = new TextView[mDataTypes.length];
    private TextView[] mTvValues = new TextView[mDataTypes.length];
    private TextView[] mTvUnits = new TextView[mDataTypes.length];
    /**
     * The right-hand text of each slide row. initView hides it, yet onBeginSlideOpen still writes
     * status text into it, and onReleaseRecover reads that text back to decide whether to start a
     * weight scan.
     */
    private TextView[] mTvRight = new TextView[mDataTypes.length];
    private TextView[] mTvHint = new TextView[mDataTypes.length];
    private TextView[] mTvDeviceTypes = new TextView[mDataTypes.length];
    /**
     * Placeholder beans, one per type with only the type set, so the first draw shows every row in
     * its no-data state.
     */
    private List<HealthResponse.HealthdataBean> mDatas = new ArrayList<>();
    /**
     * The "other indexes" row. showSpData makes it visible only when otherStatus is "1".
     */
    private LeftSlideView item_data_list_otherData;

    /**
     * Child fragments declared in the layout that run Bluetooth uploads for blood pressure, sugar
     * and weight devices. initView looks them up and hides them.
     */
    private BleBloodUploadFragment mBloodUploadFragment;
    private BleSugarUploadFragment mSugarUploadFragment;
    private BleWeightUploadFragment mWeightUploadFragment;

    private FragmentManager mFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is non-null here because onCreate runs after the fragment is attached.
        mContext = getActivity();

        // Takes the element at position 2 of the list that ViewManager keeps and keeps it only if
        // it is a HealthFragment. Otherwise mHealthFragment stays null, and refreshDialData_1
        // checks for that.
        Fragment fragment = (Fragment) ViewManager.getInstance().getAllFragment().get(2);
        if (fragment instanceof HealthFragment) {
            mHealthFragment = (HealthFragment) fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params from XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_data_list, null, false);

        // The order matters. initDatas builds the placeholder beans, initView fills the view
        // arrays, and only then can updateDatas write into them.
        initDatas();
        initView(view);
        updateDatas(mDatas);

        return view;
    }

    /**
     * Rebuilds mDatas from scratch. With eleven types this always yields eleven beans whose time
     * and value are unset, which showSpData renders as empty rows.
     */
    private void initDatas() {
        mDatas.clear();
        for (int i = 0; i < mDataTypes.length; i++) {
            HealthResponse.HealthdataBean bean = new HealthResponse.HealthdataBean();
            bean.setType(mDataTypes[i]);
            mDatas.add(bean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the clothing-weight selection, both the in-memory constant and the stored value,
        // each time this screen comes back to the foreground.
        Constants.clothingWeightSelect = "";
        SharedPreUtils.setParam(mContext, Constants.clothingWeightNum, "");

    }

    /**
     * Visibility flag for the "other indexes" row, kept as a string so showSpData can compare it
     * with "1".
     */
    private String otherStatus;

    /**
     * Stores the status as text, for example 1 becomes "1", and redraws from the cached or local
     * data with a null list.
     */
    public void otherHealthIndexData(int otherStatus) {
        this.otherStatus = String.valueOf(otherStatus);
        updateDatas(null);
    }

    private void initView(View view) {

        item_data_list_otherData = (LeftSlideView) view.findViewById(R.id.item_data_list_otherData);

        for (int i = 0; i < mDataTypes.length; i++) {
            // Finds each row by building its resource id from the type name at runtime. A missing
            // id makes getIdentifier return 0 and findViewById return null, so the setTag call
            // that follows would fail.
            LeftSlideView itemView = (LeftSlideView) view
                    .findViewById(getResources().getIdentifier("item_data_list_" + mDataTypes[i], "id", mActivity.getPackageName()));
            // Tagging the slide view with its type is how onBeginSlideOpen and onReleaseRecover
            // learn which row moved.
            itemView.setTag(mDataTypes[i]);
            itemView.setOnLeftSlideViewListener(this);

            LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            mTvRight[i] = (TextView) rootLayout.findViewById(R.id.textView);
            // Every one of the eleven types appears in this list, so every row hides its
            // right-hand text and gets the touch listener below.
            if ("heart".equals(mDataTypes[i]) || "diet".equals(mDataTypes[i]) || "sugar".equals(mDataTypes[i])
                    || "blood".equals(mDataTypes[i])  ||"sleep".equals(mDataTypes[i]) || "weight".equals(mDataTypes[i])
                    || "temperature".equals(mDataTypes[i]) || "lipidsData".equals(mDataTypes[i]) || "uricAcidData".equals(mDataTypes[i])
                    || "otherData".equals(mDataTypes[i]) || "heightValue".equals(mDataTypes[i])
            ) {
                mTvRight[i].setVisibility(View.GONE);
                // Returning true makes the root layout report as handled each touch that reaches
                // it.
                rootLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }

            RelativeLayout mainLayout = (RelativeLayout) rootLayout.findViewById(R.id.main_layout);
            // The click handler switches on this tag, so it must equal the type string exactly.
            mainLayout.setTag(mDataTypes[i]);
            mainLayout.setOnClickListener(this);
            // The ripple selector drawable is applied only on API 21 and above. Older devices keep
            // the background from the layout.
            if (Build.VERSION.SDK_INT >= 21) {
                mainLayout.setBackgroundResource(R.drawable.selector_ripple_white_round_corner);
            }
            // Sets the card width to the screen width less 10 dp on each side. For example, at
            // density 2 the padding is 20 px, so a 1080 px screen gives 1040 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            mainLayout.getLayoutParams().width = PhoneParamUtil.getScreenWidth(mContext) - padding * 2;

            mImgViews[i] = (ImageView) mainLayout.findViewById(R.id.imageView);
            mTvTypes[i] = (TextView) mainLayout.findViewById(R.id.tv_type);
            mTvTimes[i] = (TextView) mainLayout.findViewById(R.id.tv_time);
            mTvValues[i] = (TextView) mainLayout.findViewById(R.id.tv_value);
            mTvUnits[i] = (TextView) mainLayout.findViewById(R.id.tv_unit);
            mTvHint[i] = (TextView) mainLayout.findViewById(R.id.tv_slide_hint);
            mTvDeviceTypes[i] = (TextView) mainLayout.findViewById(R.id.tv_device_type);

            // Every row's device-type label starts hidden here. The sugar and lipids branches of
            // showSpData and showDbData show it again when their data calls for it.
            if (!"sugar".equals(mDataTypes[i]) || !"lipidsData".equals(mDataTypes[i])) {
                mTvDeviceTypes[i].setVisibility(View.GONE);
            }

            // Hides the slide hint for heart, diet, sugar, sleep, weight and height. Blood,
            // temperature, lipids, uric acid and other keep the hint visibility set in the layout.
            if ("heart".equals(mDataTypes[i]) || "diet".equals(mDataTypes[i]) || "sugar".equals(mDataTypes[i])
                    || "sleep".equals(mDataTypes[i]) || "weight".equals(mDataTypes[i]) || "heightValue".equals(mDataTypes[i])) {
                mTvHint[i].setVisibility(View.GONE);
            }
        }

        // The upload fragments are children declared in this fragment's layout, so the child
        // fragment manager finds them by their container ids.
        FragmentManager fm = getChildFragmentManager();
        mBloodUploadFragment = (BleBloodUploadFragment) fm.findFragmentById(R.id.fragment_ble_blood_device_upload);
        mSugarUploadFragment = (BleSugarUploadFragment) fm.findFragmentById(R.id.fragment_ble_sugar_device_upload);

        mWeightUploadFragment = (BleWeightUploadFragment) fm.findFragmentById(R.id.fragment_ble_weight_device_upload);

        mFragmentManager = getChildFragmentManager();
        // All three uploaders are hidden in one transaction so that none shows until a scan flow
        // reveals it.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(mBloodUploadFragment);
        ft.hide(mSugarUploadFragment);
        ft.hide(mWeightUploadFragment);

        // Allowing state loss lets the commit go through even when it happens after the state has
        // been saved.
        ft.commitAllowingStateLoss();

        // Only the blood uploader gets the child manager passed in.
        mBloodUploadFragment.setFragmentManager(mFragmentManager);
    }

    /**
     * The last non-null list given to updateDatas. It is only assigned here.
     */
    private List<HealthResponse.HealthdataBean> mDataList;

    /**
     * A non-null list is drawn directly. With null, the JSON list cached under "health_data" in
     * "health.sp" is parsed and drawn if it parses to a list; otherwise the rows are built from
     * local database and preference records by showDbData.
     */
    public void updateDatas(List<HealthResponse.HealthdataBean> datas) {
        if (datas == null) {
            // Gson builds a List of HealthdataBean through the TypeToken, so the cached JSON must
            // be an array of objects with the bean's fields.
            String ss = PreferenceHelper.get(mContext, "health.sp", "health_data", "");
            Gson gson = new Gson();
            List<HealthResponse.HealthdataBean> data1 = gson.fromJson(ss, new TypeToken<List<HealthResponse.HealthdataBean>>() {
            }.getType());
            // A null parse result means no usable cache, so the rows fall back to local stores.
            if (data1 == null) {
                showDbData();
            } else {
                showSpData(data1);
            }
        } else {
            // This check is always true inside the else branch, so mDataList always takes the
            // given list.
            if (datas != null) {
                mDataList = datas;
            }
            showSpData(datas);
        }


        updateSlideHint();
    }

    /**
     * 显示缓存或传入的健康管理数据
     *
     * @param data
     */
    private void showSpData(List<HealthResponse.HealthdataBean> data) {

        // Each pass first sets the row's icon and label, then looks up the bean for the type and
        // fills time, value and unit. A type with no bean keeps whatever value and time text it
        // already had.
        for (int i = 0; i < mDataTypes.length; i++) {
            switch (mDataTypes[i]) {
                case "heart":
                    mImgViews[i].setImageResource(R.mipmap.icon_heart_rate);
                    String heart = mContext.getString(R.string.heart_rate);
                    mTvTypes[i].setText(heart);
                    break;
                case "diet":
                    mImgViews[i].setImageResource(R.mipmap.icon_diet_list);
                    String diet = mContext.getString(R.string.diet);
                    mTvTypes[i].setText(diet);
                    break;
                case "sugar":
                    mImgViews[i].setImageResource(R.mipmap.icon_blood_sugar);
                    String sugar = mContext.getString(R.string.blood_sugar);
                    mTvTypes[i].setText(sugar);
                    break;
                case "blood":
                    mImgViews[i].setImageResource(R.mipmap.icon_blood);
                    String blood = mContext.getString(R.string.blood);
                    mTvTypes[i].setText(blood);
                    break;
                case "sleep":
                    mImgViews[i].setImageResource(R.mipmap.icon_sleep);
                    String sleep = mContext.getString(R.string.sleep);
                    mTvTypes[i].setText(sleep);
                    break;
                case "weight":
                    mImgViews[i].setImageResource(R.mipmap.icon_weight);
                    String weight = mContext.getString(R.string.weight);
                    // The weight row label is fixed text here rather than the weight string
                    // resource read just above.
                    mTvTypes[i].setText("体重/体脂肪/体成分");
                    break;
                case "temperature":
                    mImgViews[i].setImageResource(R.mipmap.icon_temp);
                    String temperature = mContext.getString(R.string.bodyTemp);
                    mTvTypes[i].setText(temperature);
                    break;
                case "lipidsData":
                    mImgViews[i].setImageResource(R.drawable.icon_xuezhi);
                    String bloodfat = mContext.getString(R.string.bloodFat);
                    mTvTypes[i].setText(bloodfat);
                    break;
                case "uricAcidData":
                    mImgViews[i].setImageResource(R.drawable.icon_niaosuan);
                    String uricAcid = mContext.getString(R.string.uricAcid);
                    mTvTypes[i].setText(uricAcid);
                    break;
                case "otherData":
                    // The other-indexes row is made visible only when otherStatus is "1". This
                    // method never hides it again, so once it is shown it stays visible while the
                    // view lives.
                    if ("1".equals(otherStatus)) {
                        item_data_list_otherData.setVisibility(View.VISIBLE);
                        mImgViews[i].setImageResource(R.drawable.icon_other_index);
                        String otherData = mContext.getString(R.string.otherData);
                        mTvTypes[i].setText(otherData);
                    }

                    break;
                case "heightValue":
                    mImgViews[i].setImageResource(R.mipmap.health_icon_height);
                    String heightValue = mContext.getString(R.string.health_height);
                    mTvTypes[i].setText(heightValue);
                    break;
            }

            // getMatchedData returns the first bean of this type, or null, and it needs data to be
            // non-null.
            HealthResponse.HealthdataBean bean = getMatchedData(data, mDataTypes[i]);
            if (bean != null) {
                String type = bean.getType();
                String time = bean.getTime();
                Log.d("健康数据  ", type + "  " + time + "  " + bean.getValue());
                // Times are Unix seconds as strings. An empty time or "0" sends the row to the
                // no-data branch at the bottom.
                if (!TextUtils.isEmpty(time) && !("0").equals(time)) {
                    long recordTime = 0;
                    // A time that fails to parse leaves recordTime at 0, so the row still draws,
                    // using the epoch instant. For example, "60" gives 60000 ms.
                    try {
                        long temp = Long.parseLong(time);
                        recordTime = temp * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The record counts as this year when its "yyyyMMdd" string starts with the
                    // current "yyyy". Then the year is dropped from the display; otherwise the
                    // full year-month-day form is used.
                    String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                    String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                    if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                        mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                    } else {//去年和更早
                        mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                    }
                    mTvTimes[i].setVisibility(View.VISIBLE);

                    // Sleep and diet show only the date. Their branches overwrite the
                    // date-and-time text set just above.
                    if ("sleep".equals(type)) {
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                        }

                        String value = bean.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            // Sleep values go through getSleepValue, which turns raw minutes into
                            // day, hour and minute text with styled spans. The unit is cleared
                            // because the units are inside the text.
                            mTvValues[i].setText(getSleepValue(value));
                            mTvUnits[i].setText("");
                        }
                    } else if ("diet".equals(type)) {
                        // Passes the diet record time in seconds to PlateFoodListUtil. For
                        // example, a bean time of "120" gives recordTime 120000 ms and timeStamp
                        // 120. An unparseable time gives 0.
                        PlateFoodListUtil.getInstance().timeStamp = recordTime / 1000;
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                        }
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                        }
                    } else if ("sugar".equals(type)) {
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                            String unit = bean.getUnit();
                            // A sugar unit of "%" shows the device-type label; any other unit
                            // hides it.
                            if ("%".equals(unit)) {

                                mTvDeviceTypes[i].setVisibility(View.VISIBLE);
                            } else {
                                mTvDeviceTypes[i].setVisibility(View.GONE);
                            }
                        }
                    } else if ("temperature".equals(type)) {
                        // Temperature, lipids, uric acid and height set the same date-and-time
                        // format as the shared step above, so the visible text does not change.
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                        }
                    } else if ("lipidsData".equals(type)) {
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }

                        String value = bean.getValue();
                        Log.e("胆固醇   ", value + "  存在");
                        // The placeholders "--" and "---" count as no lipid value. Then the
                        // device-type label and the time are both hidden, even though the record
                        // has a time.
                        if (!TextUtils.isEmpty(value) && !("--").equals(value) && !("---").equals(value)) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                            mTvDeviceTypes[i].setVisibility(View.VISIBLE);
                            mTvTimes[i].setVisibility(View.VISIBLE);
                            // The lipid row labels its value with the blood_fat_TC string and
                            // shows the record time.
                            mTvDeviceTypes[i].setText(getResources().getString(R.string.blood_fat_TC));
                        } else {
                            mTvDeviceTypes[i].setVisibility(View.GONE);
                            mTvTimes[i].setVisibility(View.GONE);
                        }
                    } else if ("uricAcidData".equals(type)) {
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                        }
                    } else if ("heightValue".equals(type)) {
                        // Caching the height bean lets showDbData draw the height row later, when
                        // no JSON cache is available.
                        HealthDataCache.INSTANCE.setHeight(bean);
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                        }
                    } else {
                        // Heart, blood, weight and other indexes land here. An empty value clears
                        // value and unit, but the time set above stays visible.
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            mTvValues[i].setTextSize(mFontNormal);
                            mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                            mTvValues[i].setText(bean.getValue());
                            mTvUnits[i].setText(bean.getUnit());
                        } else {
                            mTvValues[i].setText("");
                            mTvUnits[i].setText("");
                        }
                    }
                } else {
                    // The no-data look is a hidden time, the small grey font and empty text. It is
                    // what the placeholder beans from initDatas produce on the first draw.
                    mTvTimes[i].setVisibility(View.GONE);
                    mTvTimes[i].setText("");
                    mTvValues[i].setTextSize(mFontNoData);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.gray_a8));
                    mTvValues[i].setText("");
                    mTvUnits[i].setText("");
                    // Resetting the diet timestamp to 0 keeps PlateFoodListUtil from holding a
                    // time from a previous draw when the diet record has no time.
                    if ("diet".equals(type)) {
                        PlateFoodListUtil.getInstance().timeStamp = 0;
                    }
                }
            }
        }
    }

    /**
     * 显示数据库中的健康管理数据
     */
    private void showDbData() {
        // Builds each row from a local source: database queries for heart, sugar, blood, sleep and
        // weight; per-user preference keys for diet, temperature, lipids and uric acid; and the
        // height cache filled by showSpData. Each row uses only the first record returned.
        for (int i = 0; i < mDataTypes.length; i++) {

            switch (mDataTypes[i]) {
                case "heart":
                    mImgViews[i].setImageResource(R.mipmap.icon_heart_rate);
                    String heart = mContext.getString(R.string.heart_rate);
                    mTvTypes[i].setText(heart);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // The heart query is scoped to the current user id and the serial of the bound
                    // pedometer saved in "device_bind_ble.sp", so with no bound serial the query
                    // gets the default value.
                    String bindBlePedometerSerial = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
                    List<HeartRateInfo> heartRateInfos = DBManager.getInstance(mContext).queryLastHeartRateData(LoginInfoSp.getInstance(mContext).getUserId() + "", bindBlePedometerSerial);
                    // continue skips the rest of this iteration and goes on to the next type,
                    // which leaves the row blank and moves on.
                    if (heartRateInfos == null) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                        continue;
                    }
                    if (heartRateInfos.size() > 0) {
                        mTvValues[i].setText(heartRateInfos.get(0).getHeartRate() + "");
                        mTvUnits[i].setText("次/分");
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        // Record times from the database are seconds, as strings or numbers, and
                        // are scaled to milliseconds before formatting. A non-numeric heart time
                        // throws here because there is no catch.
                        long recordTime = Long.parseLong(heartRateInfos.get(0).getRecordTime()) * 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
                case "diet":
                    mImgViews[i].setImageResource(R.mipmap.icon_diet_list);
                    String diet = mContext.getString(R.string.diet);
                    mTvTypes[i].setText(diet);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // Diet values are stored per user, with keys made from "DIET_DATA" or
                    // "DIET_DATE" plus the user id in "lorrero_sp". An empty count means no diet
                    // record.
                    String caloriesCount = PreferenceHelper.get(getActivity(), "lorrero_sp", "DIET_DATA" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    String caloriesDate = PreferenceHelper.get(getActivity(), "lorrero_sp", "DIET_DATE" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    if ("".equals(caloriesCount)) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                        PlateFoodListUtil.getInstance().timeStamp = 0;
                        Log.e("食物时间22  ", "  " + PlateFoodListUtil.getInstance().timeStamp);
                    } else {
                        mTvValues[i].setText(caloriesCount);
                        mTvUnits[i].setText("kcal");
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        // caloriesDate is passed to getDateStr without scaling, so the stored
                        // value is read as milliseconds. PlateFoodListUtil.timeStamp gets it in
                        // seconds, as in showSpData. If the count is set but the date
                        // is missing, parseLong throws here.
                        long caloriesDate1 = Long.parseLong(caloriesDate);
                        PlateFoodListUtil.getInstance().timeStamp = caloriesDate1 / 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", caloriesDate1);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", caloriesDate1));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", caloriesDate1));
                        }

                    }
                    break;
                case "sugar":
                    mImgViews[i].setImageResource(R.mipmap.icon_blood_sugar);
                    String sugar = mContext.getString(R.string.blood_sugar);
                    mTvTypes[i].setText(sugar);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // Only the first row of the user's sugar list is shown. Its numeric time is
                    // multiplied by 1000L so that the product is computed in long arithmetic.
                    List<BloodSugarInfo> bloodSugarInfoList = DBManager.getInstance(mContext).queryAllTypeSugarInfo(LoginInfoSp.getInstance(mContext).getUserId());
                    if (bloodSugarInfoList == null) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                        continue;
                    }
                    if (bloodSugarInfoList.size() > 0) {
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        mTvValues[i].setText(bloodSugarInfoList.get(0).getData() + "");
                        String type = bloodSugarInfoList.get(0).getType();
                        // Sugar record type "1" is shown in mmol/L with the device label hidden.
                        // Any other type is shown as "%" with the label visible.
                        if ("1".equals(type)) {
                            mTvDeviceTypes[i].setVisibility(View.GONE);
                            mTvUnits[i].setText("mmol/L");
                        } else {
                            mTvDeviceTypes[i].setVisibility(View.VISIBLE);
                            mTvUnits[i].setText("%");
                        }
                        long recordTime = bloodSugarInfoList.get(0).getRecordtime() * 1000L;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
                case "blood":
                    mImgViews[i].setImageResource(R.mipmap.icon_blood);
                    String blood = mContext.getString(R.string.blood);
                    mTvTypes[i].setText(blood);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // Asks for the user's blood pressure records with an upper time of one hour
                    // past now, in seconds. For example, a current time of 5000 s gives "8600".
                    List<BloodInfo> bloodInfoList = DBManager.getInstance(mContext).queryLastBloodContent(LoginInfoSp.getInstance(mContext).getUserId() + "", "0",
                            (System.currentTimeMillis() / 1000 + 3600) + "", 1);
                    if (bloodInfoList == null) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                        continue;
                    }

                    if (bloodInfoList.size() > 0) {
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        // The value is built as low, a hyphen, then high, for example 80 and 120
                        // give "80-120", with unit mmHg.
                        mTvValues[i].setText(bloodInfoList.get(0).getLowBlood() + "-" + bloodInfoList.get(0).getHighBlood());
                        mTvUnits[i].setText("mmHg");
                        Log.e("血压时间   ", bloodInfoList.get(0).getBloodDate());
                        long recordTime = Long.parseLong(bloodInfoList.get(0).getBloodDate()) * 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
                case "sleep":
                    mImgViews[i].setImageResource(R.mipmap.icon_sleep);
                    String sleep = mContext.getString(R.string.sleep);
                    mTvTypes[i].setText(sleep);
                    // Sleep text from the database is styled by turnText, which only adds spans.
                    // Unlike getSleepValue, it does not convert raw minutes.
                    ArrayList<SleepMonitorBean> sleepMonitorBeans = DBManager.getInstance(mContext).queryLastSleepInfo(LoginInfoSp.getInstance(mContext).getUserId() + "");
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    if (sleepMonitorBeans != null) {
                        if (sleepMonitorBeans.size() > 0) {
                            mTvValues[i].setText(turnText(sleepMonitorBeans.get(0).getSleepTime()));
                            mTvUnits[i].setText("");
                            mTvTimes[i].setVisibility(View.VISIBLE);
                            long recordTime = Long.parseLong(sleepMonitorBeans.get(0).getSleepDate()) * 1000;
                            String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                            String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                            if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                                mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                            } else {//去年和更早
                                mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                            }
                        } else {
                            mTvValues[i].setText("");
                            mTvUnits[i].setText("");
                            mTvTimes[i].setVisibility(View.GONE);
                        }
                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
                case "weight":
                    mImgViews[i].setImageResource(R.mipmap.icon_weight);
                    String weight = mContext.getString(R.string.weight);
                    mTvTypes[i].setText("体重/体脂肪/体成分");
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // Only the first entry of the weight list is shown, in kg, with its seconds
                    // time multiplied by 1000L.
                    List<WeightFatInfo> weightFatInfos = DBManager.getInstance(mContext).queryAllTypeInfo(LoginInfoSp.getInstance(mContext).getUserId());
                    if (weightFatInfos.size() > 0) {
                        mTvValues[i].setText(weightFatInfos.get(0).getWeight() + "");
                        mTvUnits[i].setText("kg");
                        mTvTimes[i].setVisibility(View.VISIBLE);

                        long recordTime = weightFatInfos.get(0).getRecordtime() * 1000L;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", recordTime));
                        }
                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
                case "temperature":
                    mImgViews[i].setImageResource(R.mipmap.icon_temp);
                    String temperature = mContext.getString(R.string.bodyTemp);
                    mTvTypes[i].setText(temperature);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // Temperature reads "TEMP_TIME" and "TEMP_DATA" plus the user id. A non-empty
                    // value needs a numeric time, or parseLong throws.
                    String temperatureTime = PreferenceHelper.get(getActivity(), "lorrero_sp", "TEMP_TIME" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    String temperatureCount = PreferenceHelper.get(getActivity(), "lorrero_sp", "TEMP_DATA" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    if ("".equals(temperatureCount)) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    } else {
                        mTvValues[i].setText(temperatureCount);
                        mTvUnits[i].setText("℃");
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        long recordTime = Long.parseLong(temperatureTime) * 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                        }
                    }
                    break;
                case "lipidsData":
                    mImgViews[i].setImageResource(R.drawable.icon_xuezhi);
                    String bloodfat = mContext.getString(R.string.bloodFat);
                    mTvTypes[i].setText(bloodfat);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    mTvDeviceTypes[i].setVisibility(View.VISIBLE);
                    mTvDeviceTypes[i].setText(mContext.getResources().getString(R.string.blood_fat_TC));
                    // Lipid and uric acid values come from SharedPreferencesUtils under keys made
                    // from the user id and are cast to String, so they must be stored as strings.
                    String bloodfatValue = (String) SharedPreferencesUtils.getParam(mContext, "BLOODFATVALUE" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    String bloodfatTime = (String) SharedPreferencesUtils.getParam(mContext, "BLOODFATTIME" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    Log.e("胆固醇2   ", bloodfatValue + "  存在");
                    // As in showSpData, an empty value and the placeholders "--" and "---" all
                    // count as no lipid reading, and the device label is hidden for them.
                    if ("".equals(bloodfatValue) || ("--").equals(bloodfatValue) || ("---").equals(bloodfatValue)) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                        mTvDeviceTypes[i].setVisibility(View.GONE);
                    } else {
                        mTvValues[i].setText(bloodfatValue);
                        mTvUnits[i].setText("mmol/L");
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        long recordTime = Long.parseLong(bloodfatTime) * 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                        }
                    }
                    break;
                case "uricAcidData":
                    mImgViews[i].setImageResource(R.drawable.icon_niaosuan);
                    String uricAcid = mContext.getString(R.string.uricAcid);
                    mTvTypes[i].setText(uricAcid);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    String uricAcidValue = (String) SharedPreferencesUtils.getParam(mContext, "URICACIDVALUE" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    String uricAcidTime = (String) SharedPreferencesUtils.getParam(mContext, "URICACIDTIME" + LoginInfoSp.getInstance(getActivity()).getUserId(), "");
                    if ("".equals(uricAcidValue)) {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    } else {
                        mTvValues[i].setText(uricAcidValue);
                        // The unit is μmol/L, written as a Unicode escape.
                        mTvUnits[i].setText("\u03bcmol/L");
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        long recordTime = Long.parseLong(uricAcidTime) * 1000;
                        String dateStr = DateUtil.getDateStr("yyyyMMdd", recordTime);
                        String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                            mTvTimes[i].setText(DateUtil.getDateStr("M月d日", recordTime));
                        } else {//去年和更早
                            mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日", recordTime));
                        }
                    }
                    break;
                case "heightValue":
                    mImgViews[i].setImageResource(R.mipmap.health_icon_height);
                    String height = "身高";
                    mTvTypes[i].setText(height);
                    mTvValues[i].setTextSize(mFontNormal);
                    mTvValues[i].setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    // The height row reads the bean that showSpData last cached. With no cache the
                    // row stays empty.
                    HealthResponse.HealthdataBean heightData = HealthDataCache.INSTANCE.getHeight();
                    if (heightData != null) {
                        String heightValue = heightData.getValue();
                        mTvValues[i].setText(heightValue);
                        mTvUnits[i].setText(heightData.getUnit());
                        mTvTimes[i].setVisibility(View.VISIBLE);
                        String heightTime = heightData.getTime();

                        // Any failure to parse or format the height time is rethrown unchecked, so
                        // a bad cached time stops the whole draw.
                        try {
                            long heightTimeLong = Long.parseLong(heightTime) * 1000;
                            String dateStr = DateUtil.getDateStr("yyyyMMdd", heightTimeLong);
                            String currYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                            if (!TextUtils.isEmpty(dateStr) && dateStr.startsWith(currYear)) {//今年
                                mTvTimes[i].setText(DateUtil.getDateStr("M月d日 HH:mm:ss", heightTimeLong));
                            } else {//去年和更早
                                mTvTimes[i].setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", heightTimeLong));
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    } else {
                        mTvValues[i].setText("");
                        mTvUnits[i].setText("");
                        mTvTimes[i].setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Styles an already-formatted duration. The text before each marker gets the normal size and
     * yellow; the markers 天 (one character), 小时 and 分钟 (two characters, located by their first
     * character) get the unit size and grey. For example, "7小时30分钟" gives hour index 1 and minute
     * index 5, so spans cover [0,1) normal, [1,3) unit, [3,5) normal and [5,7) unit.
     */
    private SpannableString turnText(String text) {
        int indexDay = text.indexOf("天");
        int indexHour = text.indexOf("小");
        int indexMinute = text.indexOf("分");

        int NormalColor = mContext.getResources().getColor(R.color.yellow_1);
        int UnitColor = mContext.getResources().getColor(R.color.bg_999999);
        SpannableString spannableString = new SpannableString(text);
        // A marker counts only when its index is above 0. A marker at the very start is treated as
        // absent, so its numeric part gets no span.
        if (indexDay > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexDay, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexDay, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexDay, indexDay + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexDay, indexDay + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (indexHour > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexDay + 1, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexDay + 1, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Two characters are styled from the hour index because the hour unit is two
                // characters long. The same holds for the minute unit.
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (indexMinute > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (indexMinute > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexDay + 1, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexDay + 1, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            if (indexHour > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (indexMinute > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (indexMinute > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }

    /**
     * Returns styled duration text for the sleep row. Text that already has a day, hour or minute
     * marker is styled as it stands, and anything else is read as a whole number of minutes and
     * converted first. Any exception gives an empty string.
     */
    private SpannableString getSleepValue(String sleepTime) {
        SpannableString spannableString;
        try {
            // The check uses the full words 小时 and 分钟, but the span logic below finds them by
            // their first character.
            if (!sleepTime.contains("天") && !sleepTime.contains("小时") && !sleepTime.contains("分钟")) {
                int originValue = Integer.parseInt(sleepTime);
                // Converts minutes to whole days. For example, 1530 gives day 1, hour 1 and
                // minutes 30, which is "1天1小时30分钟". More than three days, from 5760 minutes,
                // returns empty text.
                int day = originValue / (60 * 24);
                if (day > 3) {
                    return new SpannableString("");
                }
                int hour = (originValue - day * 60 * 24) / 60;
                // The remainder is already below 60 after removing the hours, so the % 60 does not
                // change it. For example, 90 minutes gives hour 1 and minutes 30, which is
                // "1小时30分钟".
                int minutes = (originValue - day * 60 * 24 - hour * 60) % 60;
                String s = "";
                if (day > 0) {
                    s = day + "天";
                }
                if (hour > 0) {
                    s += hour + "小时";
                }
                // Zero parts are left out. 120 gives "2小时", and 0 gives an empty string with no
                // spans.
                if (minutes > 0) {
                    sleepTime = s + minutes + "分钟";
                } else {
                    sleepTime = s;
                }
            }

            // The span steps match turnText. For "1天1小时30分钟" they cover [0,1) and [2,3) and [5,7)
            // with the normal style, and [1,2), [3,5) and [7,9) with the unit style.
            int indexDay = sleepTime.indexOf("天");
            int indexHour = sleepTime.indexOf("小");
            int indexMinute = sleepTime.indexOf("分");

            int NormalColor = mContext.getResources().getColor(R.color.yellow_1);
            int UnitColor = mContext.getResources().getColor(R.color.bg_999999);
            spannableString = new SpannableString(sleepTime);
            if (indexDay > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexDay, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexDay, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexDay, indexDay + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexDay, indexDay + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (indexHour > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexDay + 1, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexDay + 1, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (indexMinute > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (indexMinute > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexDay + 1, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexDay + 1, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                if (indexHour > 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexHour, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexHour, indexHour + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (indexMinute > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(NormalColor), indexHour + 2, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (indexMinute > 0) {
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontNormal, true), 0, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(NormalColor), 0, indexMinute, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) mFontUnit, true), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(UnitColor), indexMinute, indexMinute + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        } catch (Exception e) {
            // A non-numeric value without markers fails in parseInt and ends up here, so the row
            // shows nothing.
            e.printStackTrace();
            return new SpannableString("");
        }

        return spannableString;
    }

    /**
     * A linear scan for the first bean whose type equals the given one. Later duplicates are
     * ignored, and null is returned when none matches.
     */
    private HealthResponse.HealthdataBean getMatchedData(List<HealthResponse.HealthdataBean> datas, String type) {
        for (int i = 0; i < datas.size(); i++) {
            HealthResponse.HealthdataBean bean = datas.get(i);
            if (type.equals(bean.getType())) {
                return bean;
            }
        }

        return null;
    }

    /**
     * Only the device type "SW" with a non-empty model is acted on. It passes model and type to
     * the sugar uploader and then starts its SDK, so the setters run before initialization.
     */
    public void updateConnectedInfo(String deviceType, String deviceModel) {
        if (!TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(deviceModel)) {
            if ("SW".equals(deviceType)) {
                mSugarUploadFragment.setDeviceModel(deviceModel);
                mSugarUploadFragment.setDeviceType(deviceType);
                mSugarUploadFragment.initLorreroSDK();
            }
        }
    }

    /**
     * 刷新心率数据
     *
     * @param mac
     */
    public void refreshHeartData(String mac) {
        // The upper bound is one day past now, in seconds. For example, a current time of 1000 s
        // gives 87400.
        long endTime = (System.currentTimeMillis() / 1000) + 3600 * 24;
        List<HeartRateInfo> heartRateInfo = DBManager.getInstance(mContext).queryHeartRateData(LoginInfoSp.getInstance(mContext).getUserId() + "", mac, endTime, 1);
        if (heartRateInfo != null && heartRateInfo.size() > 0) {
            HeartRateInfo lastHeartRateInfo = heartRateInfo.get(0);
            lastHeartRateInfo.getHeartRate();
            lastHeartRateInfo.getRecordTime();
            // The heart case occurs once in mDataTypes, so a found record causes exactly one full
            // redraw. All rows are redrawn, not only heart.
            for (int i = 0; i < mDataTypes.length; i++) {
                switch (mDataTypes[i]) {
                    case "heart":
                        updateDatas(null);
                        break;
                }
            }
        }
    }

    /**
     * 刷新睡眠数据
     *
     * @param time
     * @param json
     */
    public void refreshSleepData(long time, String json) {
        // The sleep case occurs once, so this always redraws all rows once. The time and json
        // arguments are not read.
        for (int i = 0; i < mDataTypes.length; i++) {
            switch (mDataTypes[i]) {
                case "sleep":
                    updateDatas(null);
                    break;
            }
        }
    }

    /**
     * 刷新健康数据接口
     */
    public void refreshHealthData() {
        // A full redraw from the cache or local stores.
        updateDatas(null);
    }

    /**
     * 刷新饮食数据
     */
    public void refreshDietData() {
        for (int i = 0; i < mDataTypes.length; i++) {
            switch (mDataTypes[i]) {
                case "diet":
                    updateDatas(null);
                    break;
            }
        }
    }

    /**
     * 让健康页重新获取健康信息
     */
    public void refreshDialData_1() {
        // Asks the parent screen to reload, which does nothing if onCreate did not find a
        // HealthFragment.
        if (mHealthFragment != null) {
            mHealthFragment.getHealthInfo();
        }
    }

    /**
     * 本地体重数据刷新
     *
     * @param recordTime
     * @param weight
     */
    public void refreshWeightData(String recordTime, String weight) {
        // Redraws only when both strings are non-empty. The redraw reads the stored data, not the
        // arguments.
        if (!TextUtils.isEmpty(recordTime) && !TextUtils.isEmpty(weight)) {
            long time = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordTime) / 1000;
            for (int i = 0; i < mDataTypes.length; i++) {
                switch (mDataTypes[i]) {
                    case "weight":
                        updateDatas(null);
                        break;
                }
            }
        }
    }

    /**
     * 本地体温数据刷新
     *
     * @param recordTime
     * @param temperature
     */
    public void refreshTemperatureData(String recordTime, String temperature) {

        if (!TextUtils.isEmpty(recordTime) && !TextUtils.isEmpty(temperature)) {
            for (int i = 0; i < mDataTypes.length; i++) {
                switch (mDataTypes[i]) {
                    case "temperature":
                        updateDatas(null);
                        break;
                }
            }
        }
    }

    /**
     * 本地血压数据刷新
     *
     * @param date
     * @param bloodStr
     */
    public void refreshBloodData(String date, String bloodStr) {
        Log.e("血压时间1   ", date);
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(bloodStr)) {
            // The date string is parsed with the pattern "yyyyMMdd HH:mm:ss", and the millisecond
            // result is divided by 1000 before saving. That matches the seconds format that
            // showSpData multiplies back by 1000.
            long time = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", date);

            HealthUtils.saveHealthData("blood", bloodStr, (time / 1000) + "");
            updateDatas(null);
        }
    }

    /**
     * 本地血糖数据刷新
     *
     * @param recordTime
     * @param sugar
     */
    public void refreshGlucoseData(String recordTime, String sugar) {

        // Redraws only when both strings are non-empty. The computed time is not used.
        if (!TextUtils.isEmpty(recordTime) && !TextUtils.isEmpty(sugar)) {
            long time = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordTime) / 1000;
            updateDatas(null);
        }
    }

    /**
     * 本地胆固醇数据刷新
     *
     * @param date
     * @param bloodFatValue
     */
    public void refreshBloodFatData(String date, String bloodFatValue) {
        Log.e("胆固醇3  ", date + "   " + bloodFatValue);
        // Redraws once when both arguments are non-empty, because lipidsData occurs once in
        // mDataTypes.
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(bloodFatValue)) {
            for (int i = 0; i < mDataTypes.length; i++) {
                switch (mDataTypes[i]) {
                    case "lipidsData":
                        updateDatas(null);
                        break;
                }
            }
        }
    }

    /**
     * 本地尿酸数据刷新
     *
     * @param date
     * @param uricAcidValue
     */
    public void refreshUricAcidData(String date, String uricAcidValue) {

        // Same pattern for uric acid: a single full redraw when date and value are both present.
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(uricAcidValue)) {
            long time = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", date) / 1000;
            for (int i = 0; i < mDataTypes.length; i++) {
                switch (mDataTypes[i]) {
                    case "uricAcidData":
                        updateDatas(null);
                        break;
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each tag is a type string set in initView, so every case here must match an entry of
        // mDataTypes.
        switch (v.getTag().toString()) {
            case "heart":
                // The heart screen opens only when the host is a HealthActivity, with request code
                // 2. From any other host the tap does nothing.
                if (mContext instanceof HealthActivity) {
                    HealthActivity mActivity = (HealthActivity) mContext;
                    ARouter.getInstance().build("/module_health/temp4graph/HeartRateMeasureActivity").navigation(mActivity, 2);
                }
                break;
            case "diet":
                // A diet status of 0 sends the user to the confirmation screen, with "fromWhere"
                // set to this fragment. Any other status opens food records directly.
                if (LoginInfoSp.getInstance(mContext).getDietstatus() == 0) {//饮食标记为0
                    ARouter.getInstance().build("/module_health/activity/ConfirmationActivity").withString("fromWhere", "DataListFragment").navigation();
                } else {//饮食标记为1
                    ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
                }
                break;
            case "sugar":
                ARouter.getInstance().build("/module_health/BloodSugarActivity").navigation();
                break;
            case "blood":
                ARouter.getInstance().build("/module_health/temp4graph/NewBloodActivity").navigation();
                break;
            case "sleep":
                ARouter.getInstance().build("/module_health/activity/SleepPillowActivity").navigation();
                break;
            case "weight":
                Log.e("ClickTrace", "click:::" + clickable);
                // Drops weight taps for one second after a navigation. clickable goes false at
                // once and is set back true by a delayed runnable on the UI thread's handler.
                if (clickable) {
                    clickable = false;
                    ARouter.getInstance().build("/module_health/WeightFatActivity").navigation();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickable = true;
                        }
                    }, 1000);
                }
                break;
            case "temperature":
                ARouter.getInstance().build("/module_health/temp4graph/TemperatureActivity").navigation();
                break;
            case "lipidsData":

                Intent mIntent = new Intent(mContext, BloodFatActivity.class);
                startActivity(mIntent);

                break;
            case "uricAcidData":
                // When online, the server gender status decides where to go. When offline, the
                // last status stored under "GENDERSTATUS" plus the user id is used.
                if (NetworkUtils.isConnected()) {
                    UserUricGender();
                } else {
                    String GenderStatus = (String) SharedPreferencesUtils.getParam(mContext, "GENDERSTATUS" + LoginInfoSp.getInstance(mContext).getUserId(), "");
                    // An empty or "0" status opens gender confirmation, and "1" opens uric acid.
                    // Any other value opens nothing.
                    if ("".equals(GenderStatus) || "0".equals(GenderStatus)) {
                        Intent mIntent6 = new Intent(mContext, ConfirmGenderActivity.class);
                        startActivity(mIntent6);
                    }
                    if ("1".equals(GenderStatus)) {
                        Intent mIntent6 = new Intent(mContext, UricAcidActivity.class);
                        mContext.startActivity(mIntent6);
                    }
                }

                break;
            case "otherData":
                Intent mIntent6 = new Intent(mContext, OtherHealthIndexActivity.class);
                startActivity(mIntent6);
                break;
            case "heightValue":
                Intent mIntent8 = new Intent(mContext, HeightHistoryActivity.class);
                startActivity(mIntent8);
                break;
        }
    }

    /**
     * Debounce flag for weight taps. It is true unless a navigation happened within the last
     * second.
     */
    private boolean clickable = true;//点击控制


    /**
     * Holds the last list returned by the gender status request.
     */
    private List<ConfirmGenderResponse> confirmStatus;

    /**
     * Sends the base request parameters plus "userid" and, on success, routes the uric acid tap
     * the same way as the offline branch.
     */
    private void UserUricGender() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", userId);
        ApiImpl impl = new ApiImpl();
        impl.getConfirmStatus(new BaseCallBack<List<ConfirmGenderResponse>>(mContext) {
            @Override
            public void onSuccess(List<ConfirmGenderResponse> confirmGenderResponses) {
                confirmStatus = confirmGenderResponses;
                // An empty response list leads nowhere and stores nothing.
                if (confirmStatus.size() != 0) {
                    String type = confirmStatus.get(0).getType();//状态
                    String sex = confirmStatus.get(0).getSex();//性别


                    // Stores type and sex per user, so a later offline tap can route from the
                    // saved "GENDERSTATUS" without the network.
                    SharedPreferencesUtils.setParam(mContext, "GENDERSTATUS" + userId, type);
                    SharedPreferencesUtils.setParam(mContext, "GENDER" + userId, sex);

                    if ("".equals(type) || "0".equals(type)) {
                        Intent mIntent6 = new Intent(mContext, ConfirmGenderActivity.class);
                        mContext.startActivity(mIntent6);
                    }
                    if ("1".equals(type)) {
                        Intent mIntent6 = new Intent(mContext, UricAcidActivity.class);
                        mContext.startActivity(mIntent6);
                    }
                }
            }
        }, map);
    }

    /**
     * Returns the index of the type in mDataTypes, or -1 when the type is empty or not found. The
     * loop does not stop at a match, so a duplicate type would give the last index.
     */
    private int getItemIndex(String type) {
        int index = -1;
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < mDataTypes.length; i++) {
                if (type.equals(mDataTypes[i])) {
                    index = i;
                }
            }
        }

        return index;
    }

    @Override
    public void onBeginSlideOpen(String leftItemTag) {

        // The bounds check guards the mTvRight lookup against -1 for unknown tags.
        int type = getItemIndex(leftItemTag);

        if (type >= 0 && type < mTvRight.length) {
            switch (leftItemTag) {
                case "blood":
                    // Only blood, sugar and weight have slide states. When the parent cannot scan
                    // the row reads as uploading; with no bound device of that kind it names the
                    // missing device; otherwise it invites a release to upload.
                    if (!mHealthFragment.isCanScan) {
                        mTvRight[type].setText("数据上传中");
                    } else if (!HealthDeviceUtil.hasBindBleBloodDevice()) {
                        mTvRight[type].setText("无蓝牙血压计");
                    } else {
                        mTvRight[type].setText("松开上传数据");
                    }
                    break;
                case "sugar":
                    if (!mHealthFragment.isCanScan) {
                        mTvRight[type].setText("数据上传中");
                    } else if (!HealthDeviceUtil.hasBindBleSugarDevice()) {
                        mTvRight[type].setText("无蓝牙血糖仪");
                    } else {
                        mTvRight[type].setText("松开上传数据");
                    }
                    break;
                case "weight":
                    if (!mHealthFragment.isCanScan) {
                        mTvRight[type].setText("数据上传中");
                    } else if (!HealthDeviceUtil.hasBindBleWeightDevice()) {
                        mTvRight[type].setText("无蓝牙体重秤");
                    } else {
                        mTvRight[type].setText("松开上传数据");
                    }
                    break;
            }
        }
    }

    @Override
    public void onReleaseRecover(String leftItemTag) {
        // The right-hand text written in onBeginSlideOpen carries the state across the gesture.
        // Only the weight row starts a scan on release, and only when its text is the
        // release-to-upload prompt.
        int type = getItemIndex(leftItemTag);
        if (type >= 0 && type < mTvRight.length) {
            switch (leftItemTag) {
                case "weight":
                    if ("松开上传数据".equals(mTvRight[type].getText().toString())) {
                        mWeightUploadFragment.startScan();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After Bluetooth is turned on, the scan starts on the uploader that matches the parent's
        // current device type. Glucose has an empty branch, so nothing starts for it.
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == Activity.RESULT_OK) {
            if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD) {
                mBloodUploadFragment.startScan();
            } else if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {

            } else if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
                mWeightUploadFragment.startScan();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects every result that is not granted. An empty grantResults array therefore counts
        // as all granted here and goes on to start a scan.
        List<Integer> permissionList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            int result = grantResults[i];
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(result);
            }
        }
        //有权限被拒绝时提示用户，否则开始扫描蓝牙设备
        if (permissionList.size() > 0) {
            PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.ble_location_permission_hint));
        } else {
            // Uses the same device-type dispatch as onActivityResult: blood and weight start their
            // uploader's scan, and glucose starts nothing.
            if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.BLOOD) {
                mBloodUploadFragment.startScan();
            } else if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.GLUCOSE) {

            } else if (mHealthFragment.mEnumDeviceType == WDKEnumManger.DeviceType.WEIGHT) {
                mWeightUploadFragment.startScan();
            }
        }
    }

    public void updateSlideHint() {
    }

    /**
     * Passes the hide request on to all three upload fragments.
     */
    public void hideSelf() {
        mBloodUploadFragment.hideSelf();
        mSugarUploadFragment.hideSelf();
        mWeightUploadFragment.hideSelf();
    }

    /**
     * Hides, without conditions, every uploader except the one matching the given device type.
     * PEDO hides all three, and a type with no branch hides none.
     */
    public void hideOthers(WDKEnumManger.DeviceType deviceType) {
        if (deviceType == WDKEnumManger.DeviceType.PEDO) {
            mBloodUploadFragment.hideSelfUnCondition();
            mSugarUploadFragment.hideSelfUnCondition();
            mWeightUploadFragment.hideSelfUnCondition();
        } else if (deviceType == WDKEnumManger.DeviceType.BLOOD) {
            mSugarUploadFragment.hideSelfUnCondition();
            mWeightUploadFragment.hideSelfUnCondition();
        } else if (deviceType == WDKEnumManger.DeviceType.GLUCOSE) {
            mBloodUploadFragment.hideSelfUnCondition();
            mWeightUploadFragment.hideSelfUnCondition();
        } else if (deviceType == WDKEnumManger.DeviceType.WEIGHT) {
            mBloodUploadFragment.hideSelfUnCondition();
            mSugarUploadFragment.hideSelfUnCondition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the placeholder list when the fragment is destroyed. onCreateView refills it
        // through initDatas if a view is built again.
        mDatas.clear();
    }
}
