/*
 * Lets the user change the tags on one blood sugar record, in one of two modes chosen by the
 * intent extra "from". With "from" equal to "1" the screen edits the meal tag and can also open a
 * dialog for setting the meal time. In any other mode it edits the medicine tag and the sport tag.
 * onCreate must fill the fields from the intent before the two popup menus are built, because each
 * menu's adapter reads the mode and the label text shown at that moment. Saving sends the change
 * to the server, and success returns result code 1232 with "isChange" set to "changeSuccess"
 * before finishing.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SetBloodSugarTagResponse;
import com.lorrero.dascom.lib_http.response.SetSugarMealTimeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodSugarTagAdapter;
import com.lorrero.dascom.module_health.view.SetBloodSugarTimeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements SetBloodSugarTimeDialog.sendinfosucess, so the meal-time dialog hands its chosen time
 * back through updateInfo.
 */
public class BloodSugarSetActivity extends BaseActivity implements View.OnClickListener, SetBloodSugarTimeDialog.sendinfosucess {
    private ImageView iv_back, iv_pop_window, iv_pop_window_sugar;
    private TextView tv_title, tv_time, tv_value, tv_tips, tv_tips_sugar, tv_meal_name, tv_active_name,
            tv_cancel, tv_ok, tv_eat_nothing, tv_set_meal_time;
    private RelativeLayout rl_meal, rl_active, rl_equipment;
    /**
     * The old* copies keep the tags as they arrived, so the OK click can tell whether anything
     * changed; dialogType decides what the no-network dialog does on confirm.
     */
    private String time, value, tag, sporttag, medicinetag, dataId, from, recordTime, oldTag, oldSporttag, oldMedicinetag, dialogType;
    /**
     * In meal mode list positions 0 to 5 map to tag position + 2, and position 6 maps to tag "1".
     */
    private String[] mealArr = {"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "夜间"};
    private String[] activeArr = {"暂不标记", "运动前", "运动后"};
    private String[] medicineArr = {"暂不标记", "服药前", "服药后"};
    /**
     * Each flag is true while its popup is closed, so the next click on its arrow shows the popup
     * instead of hiding it.
     */
    private boolean flag = true, activeflag = true;
    private PopupWindow popWindow, activePopWindow;
    private DBManager dbManager;
    private CommonDialog dialog;
    // 手机分辨率 - 高
    private int Sheight;
    // 手机分辨率 - 宽
    private int Swidth;
    /**
     * Created again on each click of the meal-time link; updateInfo and the no-network dialog
     * dismiss whichever instance was created last.
     */
    private SetBloodSugarTimeDialog setBloodSugarTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_set);
        dbManager = DBManager.getInstance(this);
        init();
        initView();
        // initData must run before initMenu and initActiveMenu, because the adapters read "from"
        // and the label text that initData sets.
        initData();
        initMenu();
        initActiveMenu();
    }

    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
// 使状态栏透明
        StatusBarCompat.compat(this, Color.TRANSPARENT);
// 和状态栏相同高度的占位textview

        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
// 获取当前的layoutParam
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Sets the placeholder view to the status bar height, so the content starts below the now
        // transparent status bar.
        layoutParams.height = statusBarHeight;
//重新为这个textview 设置属性
        textView.setLayoutParams(layoutParams);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_value = (TextView) findViewById(R.id.tv_value);
        rl_meal = (RelativeLayout) findViewById(R.id.rl_meal);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_meal_name = (TextView) findViewById(R.id.tv_meal_name);
        iv_pop_window = (ImageView) findViewById(R.id.iv_pop_window);
        iv_pop_window.setOnClickListener(this);
        rl_active = (RelativeLayout) findViewById(R.id.rl_active);
        tv_tips_sugar = (TextView) findViewById(R.id.tv_tips_sugar);
        rl_equipment = (RelativeLayout) findViewById(R.id.rl_equipment);
        tv_active_name = (TextView) findViewById(R.id.tv_active_name);
        iv_pop_window_sugar = (ImageView) findViewById(R.id.iv_pop_window_sugar);
        iv_pop_window_sugar.setOnClickListener(this);
        tv_eat_nothing = (TextView) findViewById(R.id.tv_eat_nothing);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_set_meal_time = (TextView) findViewById(R.id.tv_set_meal_time);
        tv_set_meal_time.setOnClickListener(this);
        tv_set_meal_time.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * Every value comes from a string intent extra, and the numeric tags are parsed with
     * Integer.parseInt, so in the mode being used they must be present and numeric or this throws.
     */
    private void initData() {
        time = getIntent().getStringExtra("time");
        value = getIntent().getStringExtra("value");
        tag = getIntent().getStringExtra("tag");
        sporttag = getIntent().getStringExtra("sporttag");
        medicinetag = getIntent().getStringExtra("medicinetag");
        dataId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        recordTime = getIntent().getStringExtra("recordTime");
        tv_time.setText(time);
        tv_value.setText(value);
        if ("1".equals(from)) {
            oldTag = tag;
            // Tag "1" and tag "0" are handled first because they do not follow the tag - 2 rule
            // used for the other meal tags.
            if ("1".equals(tag)) {
                tv_meal_name.setText("夜间");
            } else if ("0".equals(tag)) {
                tv_meal_name.setText("空腹");
            } else {
                // Maps the tag to a list index: "3" gives index 1 and "7" gives index 5. A tag of
                // "2" also shows fasting at index 0, and only tags from "2" to "8" stay inside the
                // seven-entry array.
                tv_meal_name.setText(mealArr[Integer.parseInt(tag) - 2]);
            }
            tv_eat_nothing.setVisibility(View.VISIBLE);
            CommonUtils.setTipColor(this, "空腹血糖是指至少8-10小时未进任何食物后（除饮水外）、早餐前检测的血糖值，为血糖检测最常用的指标之一。\n餐后血糖默认为餐后2小时血糖，即从第一口饭吃下去开始，过2小时后测得的血糖值，是发现和诊断糖尿病的重要方法。", tv_eat_nothing);
            rl_active.setVisibility(View.GONE);
            tv_set_meal_time.setVisibility(View.VISIBLE);
        } else {
            // In this mode tv_tips and tv_meal_name are reused to show the medicine tag, and the
            // second row shows the sport tag.
            oldSporttag = sporttag;
            oldMedicinetag = medicinetag;
            tv_tips.setText("服药情况");
            tv_tips_sugar.setText("运动情况");
            // The medicine and sport tags index their arrays directly, so only "0", "1" or "2" are
            // valid here.
            tv_meal_name.setText(medicineArr[Integer.parseInt(medicinetag)]);
            tv_active_name.setText(activeArr[Integer.parseInt(sporttag)]);
            tv_eat_nothing.setVisibility(View.GONE);
            rl_active.setVisibility(View.VISIBLE);
            tv_set_meal_time.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_pop_window) {
            // Showing one popup also dismisses the other one, so at most one menu is open at a
            // time.
            if (flag) {
                popWindowShow();
            } else {
                popWindowDismiss();
            }
        } else if (id == R.id.iv_pop_window_sugar) {
            if (activeflag) {
                popActiveWindowShow();
            } else {
                popActiveWindowDismiss();
            }
        } else if (id == R.id.tv_set_meal_time) {
            //获取手机分辨率
            DisplayMetrics dm = new DisplayMetrics();
            // The screen size in pixels is passed to the dialog on each click, so the dialog can
            // size itself to the display.
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Swidth = dm.widthPixels;
            Sheight = dm.heightPixels;
            setBloodSugarTimeDialog = new SetBloodSugarTimeDialog(BloodSugarSetActivity.this, Swidth, Sheight);
            // Registers this activity as the receiver, so the time the user picks comes back
            // through updateInfo.
            setBloodSugarTimeDialog.setmSInfo(BloodSugarSetActivity.this);
            Window window = setBloodSugarTimeDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.AnimBottom); //添加动画
            setBloodSugarTimeDialog.show();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_ok) {
            // Without a network connection nothing is sent, and dialogType "" makes the warning
            // dialog finish the activity when confirmed.
            if (NetworkUtils.isConnected()) {
                if ("1".equals(from)) {
                    // A fasting label is always saved as tag "2". A record that arrived with tag
                    // "0" therefore differs from oldTag even when untouched, so the request is
                    // still sent.
                    if ("空腹".equals(tv_meal_name.getText().toString())) {
                        tag = "2";
                    }
                    // An unchanged tag closes the screen without a request. oldTag is only set in
                    // meal mode, which is the only mode that reaches this line.
                    if (oldTag.equals(tag)) {
                        finish();
                    } else {
                        setMealTag();
                    }
                } else {
                    // The request is skipped only when both the sport tag and the medicine tag are
                    // unchanged.
                    if (oldSporttag.equals(sporttag)
                            && oldMedicinetag.equals(medicinetag)) {
                        finish();
                    } else {
                        setBloodSugarTag();
                    }
                }
            } else {
                dialogType = "";
                dueDialog();
            }
        }
    }

    private void popWindowDismiss() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            flag = true;
        }
    }

    private void popWindowShow() {
        popWindow.showAsDropDown(rl_meal);
        // Dismisses the sport menu so it cannot stay open beneath the menu being shown.
        popActiveWindowDismiss();
        flag = false;
    }

    private void popActiveWindowShow() {
        activePopWindow.showAsDropDown(rl_equipment);
        popWindowDismiss();
        activeflag = false;
    }

    private void popActiveWindowDismiss() {
        if (activePopWindow != null && activePopWindow.isShowing()) {
            activePopWindow.dismiss();
            activeflag = true;
        }
    }


    /**
     * Builds the first popup once. Its list holds meal tags or medicine tags depending on "from",
     * and the current label text is passed to the adapter along with the list.
     */
    private void initMenu() {
        View view = getLayoutInflater().inflate(
                R.layout.layout_sugar_popwindow, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 90-pixel side margins are raw pixels, so the inset looks different on screens with
        // different densities.
        params.setMargins(90, 0, 90, 0);
        view.setLayoutParams(params);
        if ("1".equals(from)) {
            listView.setAdapter(new BloodSugarTagAdapter(this, mealArr, tv_meal_name.getText().toString()));
        } else {
            listView.setAdapter(new BloodSugarTagAdapter(this, medicineArr, tv_meal_name.getText().toString()));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if ("1".equals(from)) {
                    if (position == 6) {
                        tag = "1";
                    } else {
                        // A list position becomes a tag string, for example position 1 gives "3".
                        // Position 6 gives "1" because it is handled first.
                        tag = position + 2 + "";
                    }
                    tv_meal_name.setText(mealArr[position]);
                } else {
                    // Medicine tags are stored as the list position itself, from "0" to "2".
                    medicinetag = position + "";
                    tv_meal_name.setText(medicineArr[position]);
                }

                // The menu closes after a pick and flag is reset, so the next arrow click opens it
                // again.
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                    flag = true;
                }
            }

        });
        // The popup is as wide as the parent and as tall as its content, and it is shown under
        // rl_meal by popWindowShow.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setTouchable(true);
    }

    private void initActiveMenu() {
        View view = getLayoutInflater().inflate(
                R.layout.layout_sugar_popwindow, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(90, 0, 90, 0);
        view.setLayoutParams(params);
        // The sport menu is always built, even in meal mode, where its row is hidden and the popup
        // cannot be opened.
        listView.setAdapter(new BloodSugarTagAdapter(this, activeArr, tv_active_name.getText().toString()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Sport tags are the list position, so "0" means no tag, followed by before
                // exercise and after exercise.
                sporttag = position + "";
                tv_active_name.setText(activeArr[position]);
                if (activePopWindow != null && activePopWindow.isShowing()) {
                    activePopWindow.dismiss();
                    activeflag = true;
                }
            }

        });
        activePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activePopWindow.setTouchable(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置血糖数据餐次状态
     */
    public void setMealTag() {
        // Uses the older task-based HTTP path instead of ApiImpl; the reply reaches the handler
        // below as message 122.
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("userid", LoginInfoSp.getInstance(this).getUserId());
        // dataId and tag are parsed to integers here, so a missing or non-numeric value throws
        // before any request is sent.
        parms.put("id", Integer.valueOf(dataId));
        parms.put("modifiedtag", Integer.valueOf(tag));
        Task task = new Task(122, parms);
        new HttpApi(this, handler, task).start();
    }

    /**
     * 设置血糖数据服药和运动状态
     */
    public void setBloodSugarTag() {
        // Starts from the common base request map and adds the record id with the sport and
        // medicine tags as strings.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("devid", dataId);
        map.put("stag", sporttag);
        map.put("mtag", medicinetag);
        ApiImpl api = new ApiImpl();
        api.setBloodSugarTag(new CallBack<SetBloodSugarTagResponse>(BloodSugarSetActivity.this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                Intent intent = new Intent(BloodSugarSetActivity.this, BloodSugarActivity.class);
                intent.putExtra("isChange", "changeSuccess");
                // Result code 1232 with "isChange" set to "changeSuccess" is what the meal-tag
                // success path in the handler also returns, so the caller can treat both modes
                // alike.
                BloodSugarSetActivity.this.setResult(1232, intent);
                BloodSugarSetActivity.this.finish();
            }

            @Override
            public void onNext(SetBloodSugarTagResponse mSetSetBloodSugarTagResponse) {
            }

            // On error the HUD is hidden and the screen stays open, so the user can try again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, map);
    }

    /**
     * 设置用餐时间
     */
    public void setSugarMealTime(String dinnertime) {
        // Sends only the chosen meal time with the base parameters; the record being edited is not
        // part of this request.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("dinnertime", dinnertime);
        ApiImpl api = new ApiImpl();
        api.setSugarMealTime(new CallBack<SetSugarMealTimeResponse>(BloodSugarSetActivity.this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Closing the time dialog is left to request completion, so the dialog stays open
                // while the request runs.
                setBloodSugarTimeDialog.dismiss();
            }

            @Override
            public void onNext(SetSugarMealTimeResponse mSetSugarMealTimeResponse) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, map);
    }

    /**
     * 无网络时的提示弹窗
     */
    private void dueDialog() {
        // The dialog is created once and reused, but its listener is replaced on each call so the
        // confirm action reads the current dialogType.
        if (dialog == null) {
            dialog = new CommonDialog(this, "deleteWeight");
        }

        dialog.tv_result_hint.setText("无法保存！请检查网络连接状态，稍后重试");
        dialog.tv_end.setVisibility(View.GONE);
        dialog.insider_line.setVisibility(View.GONE);
        dialog.setOnClickOutside(false);
        dialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void confirmListener(String date) {
                dialog.dismiss();
                // From the OK button (dialogType "") confirm closes the activity. From the
                // meal-time dialog ("mealTime") the activity stays open and only the time dialog
                // is closed.
                if (!"mealTime".equals(dialogType)) {
                    finish();
                }
                if (setBloodSugarTimeDialog != null) {
                    setBloodSugarTimeDialog.dismiss();
                }
            }

            @Override
            public void cancleListener() {

            }
        });
        dialog.show();
    }

    @Override
    public void updateInfo(String dinnertime) {
        if (NetworkUtils.isConnected()) {
            setSugarMealTime(dinnertime);
        } else {
            dialogType = "mealTime";
            dueDialog();
        }
    }

    /**
     * Receives the result of the task started in setMealTag. msg.what is the task id 122, and arg1
     * carries the status.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 122) {//修改餐次
                // Status -100 or -1 shows a failure toast and keeps the screen open; any status
                // other than 1, -100 or -1 does nothing.
                if (msg.arg1 == -100 || msg.arg1 == -1) {
                    ToastUtils.showToastCentre(BloodSugarSetActivity.this, "修改失败");
                } else if (msg.arg1 == 1) {//修改成功
                    // Finds the local record by user id, "1" and the record time from the intent,
                    // and writes the new tag there so local data matches the server. If no record
                    // matches, the local write is skipped but the result is still returned.
                    BloodSugarInfo bloodSugarInfo = dbManager.querySugarExistInfo(LoginInfoSp.getInstance(BloodSugarSetActivity.this).getUserId(), "1", recordTime);
                    if (bloodSugarInfo != null) {
                        bloodSugarInfo.setTag(tag);
                        dbManager.updateBloodSugarInfo(bloodSugarInfo);
                    }
                    try {
                        Intent intent = new Intent(BloodSugarSetActivity.this, BloodSugarActivity.class);
                        intent.putExtra("isChange", "changeSuccess");
                        BloodSugarSetActivity.this.setResult(1232, intent);
                        BloodSugarSetActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

}
