/*
 * Collects the user's sex, birthday, height, weight and activity level for the diet module and
 * submits them to the server. initData picks the source from the "fromWhere" extra: cached login
 * values with defaults for "DataListFragment", or a server fetch for "FoodDataActivity".
 * personalInfo then copies the values into the radio buttons and text views. Clicks and the two
 * picker dialogs write back into the same fields, which ConfirmationData sends. On completion the
 * values are stored in LoginInfoSp and in a per-user SharedPreferences cache, and the user is sent
 * to FoodRecordActivity. That cache also lets an unchanged edit skip the request.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ConfirmationUserDataResponse;
import com.lorrero.dascom.lib_http.response.DietPersonInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.widget.BirthdayDialog;
import com.lorrero.dascom.module_health.diet.widget.HeightAndWeightDialog;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.util.Map;

public class ConfirmationActivity extends BaseActivity implements View.OnClickListener, HeightAndWeightDialog.BackDate, BirthdayDialog.BackData {
    /**
     * Sex and activity-level buttons only update the sex and power fields on click; personalInfo
     * is what sets their checked state when data is loaded.
     */
    private RadioButton rb_girl, rb_boy, rb_easy, rb_middle, rb_hard;
    private RadioGroup rg_choose;
    private PingFangSCTextView pftv_weight, pftv_height, pftv_birthday;
    private HeightAndWeightDialog mHeightDialog;
    private BirthdayDialog mBirthdayDialog;
    /**
     * Hundreds, tens and units digits of the value handed to the height/weight picker, filled by
     * initIndexes just before each show call.
     */
    private int mBindex;
    private int mSindex;
    private int mGindex;
    private int sex = 1;                    //性别 ：1  男 2  女
    /**
     * Held in seconds, not milliseconds: personalInfo multiplies by 1000 to format it, and
     * updateData divides parsed millis by 1000.
     */
    private long birthday;                  //生日 ：时间戳
    private int height;                     //身高
    /**
     * Kept as a string so it can be sent and cached unchanged; it is parsed to a whole number only
     * when the weight picker opens.
     */
    private String weight;                  //体重
    /**
     * Activity level sent to the server as "1", "2" or "3", matching the easy, middle and hard
     * buttons.
     */
    private String power = "1";             //活动量
    private String formatBirthday;          //年月日
    /**
     * Activity level as loaded from the cache or server; personalInfo copies it into power only
     * when it is "1", "2" or "3".
     */
    private String confirm_power;
    /**
     * Compared against "DataListFragment" and "FoodDataActivity" to choose both the load path and
     * the submit path.
     */
    private String fromWhere;               //区分跳转数据来源
    private int userId;
    /**
     * Used to post the delayed return to FoodRecordActivity; onDestroy clears and nulls it.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        initData();

    }

    private void initView() {
        // Registers this screen with ViewManager's diet activity list so it can be handled
        // together with the other diet screens.
        ViewManager.getInstance().addDietActivity(this);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_already = findViewById(R.id.tv_already);

        rb_girl = findViewById(R.id.rb_girl);
        rb_boy = findViewById(R.id.rb_boy);
        rg_choose = findViewById(R.id.rg_choose);

        rb_easy = findViewById(R.id.rb_easy);
        rb_middle = findViewById(R.id.rb_middle);
        rb_hard = findViewById(R.id.rb_hard);
        // Only the three activity-level buttons get the PingFang font here, because they are plain
        // RadioButtons rather than the PingFang text view.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/PingFangSCRegular.ttf");
        rb_easy.setTypeface(type);
        rb_middle.setTypeface(type);
        rb_hard.setTypeface(type);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // This local height is the screen height in pixels and shadows the user's height field;
        // both screen sizes only size the two dialogs.
        int height = dm.heightPixels;
        mHeightDialog = new HeightAndWeightDialog(this, width, height);
        // Registers this activity as the callback, so picker results arrive in updateInfo and
        // updateData.
        mHeightDialog.backDate(this);
        mBirthdayDialog = new BirthdayDialog(this, width, height);
        mBirthdayDialog.backData(this);

        pftv_weight = findViewById(R.id.pftv_weight);
        pftv_height = findViewById(R.id.pftv_height);
        pftv_birthday = findViewById(R.id.pftv_birthday);
        iv_back.setOnClickListener(this);
        tv_already.setOnClickListener(this);
        rb_girl.setOnClickListener(this);
        rb_boy.setOnClickListener(this);
        rb_easy.setOnClickListener(this);
        rb_middle.setOnClickListener(this);
        rb_hard.setOnClickListener(this);


        RelativeLayout rl_height = findViewById(R.id.rl_height);
        rl_height.setOnClickListener(this);
        RelativeLayout rl_weight = findViewById(R.id.rl_weight);
        rl_weight.setOnClickListener(this);
        RelativeLayout rl_birthday = findViewById(R.id.rl_birthday);
        rl_birthday.setOnClickListener(this);
    }


    private void initData() {
        fromWhere = getIntent().getStringExtra("fromWhere");
        // Cached once here; every SharedPreferences key below is suffixed with this id, so each
        // logged-in user has a separate cache.
        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        if ("DataListFragment".equals(fromWhere)) {//DataListFragment   中  添加的数据
            sex = LoginInfoSp.getInstance(this).getGender();
            // A stored gender of 0 is treated as female (2), so only 1 shows as male.
            if (sex == 0) {
                sex = 2;
            }
            birthday = LoginInfoSp.getInstance(this).getBirthday();
            if (birthday == 0) {
                birthday = 631123200; //默认1990/01/01
            }
            height = LoginInfoSp.getInstance(this).getHeight();
            // A zero cached value means nothing was stored, so fixed defaults are used: 170 cm,
            // and 60 kg for weight below.
            if (height == 0) {
                height = 170;
            }
            weight = LoginInfoSp.getInstance(this).getWeight();
            if (TextUtils.isEmpty(weight) || "0".equals(weight)) {
                weight = "60";
            }
            // This reads the same userId-suffixed key that spSaveInfo writes.
            confirm_power = (String) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "confirm_power" + userId, "");
            if (confirm_power == null || TextUtils.isEmpty(confirm_power)) {
                confirm_power = "1";
            }
            personalInfo(sex, birthday, height, weight, confirm_power);
        } else if ("FoodDataActivity".equals(fromWhere)) {  //FoodDataActivity  右上角 修改的数据
            // The fields are filled asynchronously when the request returns. If fromWhere matches
            // neither branch, nothing is loaded and the fields keep their declared defaults.
            getPersonDataInfo();
        }

    }

    /**
     * 设置页面显示信息  1男  2女
     * @param sex
     * @param birthday  时间戳    秒 /s
     * @param height
     * @param weight
     * @param confirm_power
     */
    private void personalInfo(int sex, long birthday, int height, String weight, String confirm_power) {
        Log.e("信息参数   ", sex + "  " + birthday + "  " + height + "  " + weight + "   " + confirm_power);
        // Any value other than 1 is shown and stored as 2, so the sex field is always 1 or 2 after
        // this runs.
        if (sex == 1) {
            rb_boy.setChecked(true);
            rb_girl.setChecked(false);
            this.sex = 1;
        } else {
            rb_boy.setChecked(false);
            rb_girl.setChecked(true);
            this.sex = 2;
        }
        // Example: a birthday of 631123200 seconds becomes 631123200000 ms before formatting; the
        // formatted text is reused as the birthday dialog's starting value.
        formatBirthday = DateUtil.getDateStr("yyyy年MM月dd日", birthday * 1000);    //毫秒
        pftv_birthday.setText(formatBirthday);
        String height_unit = height + "cm";
        String weight_unit = weight + "kg";
        pftv_height.setText(height_unit);
        pftv_weight.setText(weight_unit);
        // An unknown level leaves the radio buttons and power unchanged. clearCheck runs first so
        // the group never keeps an earlier choice alongside the new one.
        if (confirm_power != null) {
            switch (confirm_power) {
                case "1":
                    rg_choose.clearCheck();
                    rb_easy.setChecked(true);
                    rb_middle.setChecked(false);
                    rb_hard.setChecked(false);
                    power = "1";
                    break;
                case "2":
                    rg_choose.clearCheck();
                    rb_easy.setChecked(false);
                    rb_middle.setChecked(true);
                    rb_hard.setChecked(false);
                    power = "2";
                    break;
                case "3":
                    rg_choose.clearCheck();
                    rb_easy.setChecked(false);
                    rb_middle.setChecked(false);
                    rb_hard.setChecked(true);
                    power = "3";
                    break;
            }
        }
    }

    /**
     * 获取用户信息接口
     */
    private void getPersonDataInfo() {
        String uid = String.valueOf(LoginInfoSp.getInstance(mActivity).getUserId());
        new ApiImpl().dietPersonalInfo(new BaseCallBack<DietPersonInfoResponse>(mActivity) {
            @Override
            public void onSuccess(DietPersonInfoResponse dietPersonInfoResponse) {
                if (dietPersonInfoResponse != null) {
                    sex = dietPersonInfoResponse.getSex();
                    birthday = dietPersonInfoResponse.getBirthDate();
                    height = dietPersonInfoResponse.getHeight();
                    weight = String.valueOf(dietPersonInfoResponse.getWeight());
                    // The server level is converted to text so it matches the "1"/"2"/"3" strings
                    // that personalInfo switches on.
                    confirm_power = String.valueOf(dietPersonInfoResponse.getLevel());
                    personalInfo(sex, birthday, height, weight, confirm_power);
                    // Caching the server values here makes the unchanged-edit check in onClick
                    // compare against what the server returned.
                    spSaveInfo(sex, birthday, height, weight, confirm_power);
                }
            }
        }, uid);
    }

    private void initIndexes(int weight) {
        // Splits a value into its digits for the picker wheels, e.g. a height of 175 gives 1, 7, 5
        // and a weight of 65 gives 0, 6, 5.
        mBindex = weight / 100;
        mSindex = (weight % 100) / 10;
        mGindex = (weight % 10);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_height) {
            initIndexes(height);
            Window window = mHeightDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            mHeightDialog.setHeight(height);
            mHeightDialog.show(mBindex, mSindex, mGindex, 1);
        } else if (id == R.id.rl_weight) {
            // Any fractional part is dropped for the picker, e.g. "65.5" opens the picker at 65;
            // the stored string stays as it is until a new value is chosen.
            int weight1=(int) Float.parseFloat(weight);
            initIndexes(weight1);
            Window window = mHeightDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            mHeightDialog.setWeight(weight1);
            // The last argument (1 height, 2 weight) comes back as the id in updateInfo, which
            // decides which field to update.
            mHeightDialog.show(mBindex, mSindex, mGindex, 2);
        } else if (id == R.id.rl_birthday) {
            Window window = mBirthdayDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            mBirthdayDialog.show(formatBirthday, 0);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rb_boy) {
            sex = 1;
        } else if (id == R.id.rb_girl) {
            sex = 2;
        } else if (id == R.id.rb_easy) {
            power = "1";
        } else if (id == R.id.rb_middle) {
            power = "2";
        } else if (id == R.id.rb_hard) {
            power = "3";
        } else if (id == R.id.tv_already) {
            // Reads the last cached values for this user; defaults of 0 or "0" mean nothing has
            // been cached yet.
            int people_sex = (int) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "diet_person_sex" + userId, 0);
            long people_birthday = (long) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "diet_person_birthday" + userId, (long) 0);
            int people_height = (int) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "diet_person_height" + userId, 0);
            String people_weight = (String) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "diet_person_weight" + userId, "0");
            String people_confirm_power = (String) SharedPreferencesUtils.getParam(ConfirmationActivity.this, "confirm_power" + userId, "0");
            // A new entry from DataListFragment is always submitted, with no comparison.
            if ("DataListFragment".equals(fromWhere)) {
                ConfirmationData();
            }
            if ("FoodDataActivity".equals(fromWhere)) {
                // In edit mode, if every value matches the cache, no request is sent: a success
                // message shows and FoodRecordActivity opens after 500 ms.
                if (sex == people_sex && birthday == people_birthday && height == people_height && weight.equals(people_weight) && power.equals(people_confirm_power)) {
                    SimpleHUD.showSuccessMessage(ConfirmationActivity.this, "修改成功");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ConfirmationActivity.this, FoodRecordActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 500);
                } else {
                    ConfirmationData();
                }
            }
        }
    }

    /**
     * 确认信息界面的请求接口
     */
    public void ConfirmationData() {
        SimpleHUD.showLoadingMessage(ConfirmationActivity.this, "加载中...", true);
        // Starts from the shared base parameter map and adds the five values, all as strings, with
        // the birthday in seconds.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("sex", "" + sex);
        params.put("date", "" + birthday);
        params.put("height", "" + height);
        params.put("weight", "" + weight);
        params.put("power", power);
        if ("FoodDataActivity".equals(fromWhere)) {
            // isEdit is sent only in edit mode, so a request without it is treated as an add.
            params.put("isEdit", "1");
        }

        new ApiImpl().confirmationUserData(new CallBack<ConfirmationUserDataResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                // The values are saved locally and the user navigates away only in onComplete;
                // onError shows a toast instead, and onNext does nothing with the response.
                SimpleHUD.dismiss();
                LoginInfoSp.getInstance(ConfirmationActivity.this).saveGender(sex);
                LoginInfoSp.getInstance(ConfirmationActivity.this).saveBirthday((int) birthday);
                LoginInfoSp.getInstance(ConfirmationActivity.this).saveHeight(height);
                LoginInfoSp.getInstance(ConfirmationActivity.this).saveWeight(weight);
                // Marks diet data as set in LoginInfoSp; the per-user cache written next then
                // holds the values the cache comparison in onClick will check.
                LoginInfoSp.getInstance(ConfirmationActivity.this).saveDietstatus(1);
                spSaveInfo(sex, birthday, height, weight, power);
                if ("FoodDataActivity".equals(fromWhere)) {
                    SimpleHUD.showSuccessMessage(ConfirmationActivity.this, "修改成功");
                } else {
                    SimpleHUD.showSuccessMessage(ConfirmationActivity.this, "添加成功");
                }

                Intent intent = new Intent(ConfirmationActivity.this, FoodRecordActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                SimpleHUD.dismiss();
                if ("FoodDataActivity".equals(fromWhere)) {
                    ToastUtils.showShortToast("修改失败");
                } else {
                    ToastUtils.showShortToast("添加失败");
                }

            }

            @Override
            public void onNext(ConfirmationUserDataResponse confirmationUserDataResponse) {

            }
        }, params);

    }


    @Override
    public void updateInfo(int index, int id) {
        // id is the type passed to show in onClick: 1 sets height, 2 sets weight; for weight,
        // index is stored as a whole-number string.
        if (id == 1) {
            height = index;
            pftv_height.setText(index + "cm");
        } else if (id == 2) {
            weight = index + "";
            pftv_weight.setText(index + "kg");
        }
    }

    @Override
    public void updateData(String date, int id) {
        formatBirthday = date;
        pftv_birthday.setText(date);
        // Reverses the formatting in personalInfo: the chosen date text is parsed to milliseconds
        // and divided by 1000 to keep birthday in seconds.
        birthday = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", date) / 1000;
    }


    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Drops the pending 500 ms navigation so it cannot start FoodRecordActivity after this
            // screen is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }


    /**
     *缓存fragment上传判断数据
     * @param sex
     * @param birthday
     * @param height
     * @param weight
     * @param confirm_power
     */
    private void spSaveInfo(int sex, long birthday, int height, String weight, String confirm_power) {
        // Writes the same userId-suffixed keys that initData and the confirm-button comparison
        // read back.
        SharedPreferencesUtils.setParam(ConfirmationActivity.this, "diet_person_sex" + userId, sex);
        SharedPreferencesUtils.setParam(ConfirmationActivity.this, "diet_person_birthday" + userId, birthday);
        SharedPreferencesUtils.setParam(ConfirmationActivity.this, "diet_person_height" + userId, height);
        SharedPreferencesUtils.setParam(ConfirmationActivity.this, "diet_person_weight" + userId, weight);
        SharedPreferencesUtils.setParam(ConfirmationActivity.this, "confirm_power" + userId, confirm_power);
    }
}
