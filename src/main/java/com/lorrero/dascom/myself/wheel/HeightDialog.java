/*
 * Shows a dialog anchored to the bottom of the screen with three digit wheels. The wheel positions
 * form a whole number, which is checked against a height or weight range and sent to the server
 * only if it differs from the stored value. A caller runs show(...) with the starting wheel
 * indices and a mark (1 for height, 2 for weight). That mark is kept in mark1 and decides the
 * range, the request key and the preference key. Confirm reloads the stored login values, builds
 * the number with getValus and calls addTask, which posts task 55 through HttpApi. The handler
 * field receives the result, saves the value into the "login" preferences and notifies the
 * sendinfosucess listener.
 */
package com.lorrero.dascom.myself.wheel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.home.tabfragment.MyselfFragment;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;
import java.util.Hashtable;

public class HeightDialog extends AbsDialog implements View.OnClickListener {

    private WheelView wheelView_guo;
    private WheelView wheelView_sheng;
    private WheelView wheelView_shi;
    private Activity mContext;
    /**
     * Digit choices for the hundreds wheel; only 0–2 are offered, so the largest number the three
     * wheels can form is 299.
     */
    private String[] arr1 = {"0", "1", "2"};
    /**
     * Tens and units digits; each index equals the digit shown, so a wheel index is also its digit
     * value.
     */
    private String[] arr2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private String[] arr3 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private CountriesAdapter adapter_guo;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    private TextView tv_cancel, tv_confirm;
    private static int theme = R.style.myDialog;
    /**
     * Which value the dialog edits: 1 for height, 2 for weight, and anything else makes confirm
     * show an error toast; set by show(int, int, int, int) and read again by the handler when the
     * reply arrives.
     */
    private int mark1 = 0;
    private sendinfosucess mSInfo;
    /**
     * Last saved height, weight and user id from the "login" preferences, each defaulting to 0;
     * reloaded on construction and again on every confirm, so the comparison uses the current
     * stored value.
     */
    private Integer height;
    private Integer weight;
    private Integer userid;

    public void setmSInfo(sendinfosucess mSInfo) {
        this.mSInfo = mSInfo;
    }

    /**
     * Notified after the server accepts a change; setmSInfo must be called before a successful
     * reply arrives, because the handler calls updateInfo on it directly.
     */
    public interface sendinfosucess {
        void updateInfo();
    }

    protected int TOPCOLOR = 0xEFFFFFFF;
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3FFFFFFF;

    /**
     * The height argument shadows the field of the same name, so height / 3 below uses the passed
     * value: the wheel area gets the full width and a third of that height.
     */
    public HeightDialog(Activity context, int width, int height) {
        super(context, theme);
        this.mContext = context;
        setContentView(R.layout.dialog_birthday); // 引入布局
        getUser();
        LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(width, height / 3);
        city_select_layout.setLayoutParams(lparams_hours);
    }

    private void getUser() {
        height = PreferenceHelper.get(mContext, "login", "height", 0);
        weight = PreferenceHelper.get(mContext, "login", "weight", 0);
        userid = PreferenceHelper.get(mContext, "login", "userid", 0);
    }

    @Override
    protected void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        wheelView_guo = (WheelView) findViewById(R.id.wheelView_year);
        wheelView_guo.setVisibility(View.VISIBLE);
        wheelView_sheng = (WheelView) findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
    }

    @Override
    protected void initData() {
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_guo = new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        wheelView_guo.setCurrentItem(0);

        adapter_sheng = new ProvincesAdapter();
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(0);

        adapter_shi = new CitiesAdapter();
        wheelView_shi.setViewAdapter(adapter_shi);
        wheelView_shi.setCurrentItem(0);

    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * Indices must fall inside each wheel's item count (0–2 for the first wheel, 0–9 for the
     * others); positions are set without animation before the dialog is shown.
     */
    public void show(int guoindex, int shengindex, int shiindex, int mark) {

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);

        //只有3项时  0  1  2对应的3位数
        wheelView_guo.setCurrentItem(guoindex, false);

        //10项
        wheelView_sheng.setCurrentItem(shengindex, false);

        //10项
        wheelView_shi.setCurrentItem(shiindex, false);

        this.mark1 = mark;

        show();
    }

    /**
     * Concatenates the three selected digits and parses the result, dropping a leading 0 on the
     * hundreds wheel. For example, indices 1,7,5 give "175" → 175 and 0,6,5 give "65" → 65, while
     * 0,0,5 gives "05", which Integer.valueOf still reads as 5.
     */
    public int getValus() {
        int guoindex = wheelView_guo.getCurrentItem();
        int shengindex = wheelView_sheng.getCurrentItem();
        int shiindex = wheelView_shi.getCurrentItem();
        String fistValue = "" + adapter_guo.getItemText(guoindex);
        String areaname = (fistValue.equals("0") ? "" : fistValue)
                + adapter_sheng.getItemText(shengindex) + ""
                + adapter_shi.getItemText(shiindex) + "";
        return Integer.valueOf(areaname).intValue();
    }


    class CountriesAdapter extends AbstractWheelTextAdapter {
        public CountriesAdapter() {
            super(
                    mContext,
                    R.layout.item_wheel_text_height);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr1.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr1[index];
        }
    }

    class ProvincesAdapter extends AbstractWheelTextAdapter {
        public ProvincesAdapter() {
            super(mContext,
                    R.layout.item_wheel_text_height);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr2.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr2[index];
        }
    }

    class CitiesAdapter extends AbstractWheelTextAdapter {

        public CitiesAdapter() {
            super(mContext,
                    R.layout.item_wheel_text_height);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr3.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr3[index];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                getUser();
                if (mark1 == 1) {
                    // getValus is evaluated again on each call, but the wheels cannot move inside
                    // one click, so every call yields the same number; for example, 175 passes the
                    // 100–249 height check.
                    if (getValus() >= 100 && getValus() <= 249) {
                        String newValue = String.valueOf(getValus());
                        String oldValue = height + "";
                        // Values are compared as strings; an unchanged value just closes the
                        // dialog without sending a request.
                        if (newValue.equals(oldValue)) {
                            dismiss();
                        } else {
                            addTask("height", getValus() + "");
                            dismiss();
                        }
                    } else {
                        ToastUtil.showToastCentre(mContext, "输入范围是100cm到249cm,请修改");
                    }
                } else if (mark1 == 2) {
                    // Weight path, mark1 == 2: the accepted range is 20–160, so wheels 0,6,5 give
                    // 65 and are sent under the key "weight".
                    if (getValus() >= 20 && getValus() <= 160) {
                        String newValue = String.valueOf(getValus());
                        String oldValue = weight + "";
                        if (newValue.equals(oldValue)) {
                            dismiss();
                        } else {
                            addTask("weight", getValus() + "");
                            dismiss();
                        }
                    } else {
                        ToastUtil.showToastCentre(mContext, "输入范围是20kg到160kg,请修改");
                    }
                } else {
                    ToastUtil.showToastCentre(mContext, "数据错误");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Sends one key/value pair plus the user id, with the pair in a Hashtable under "request". The
     * Task id 55 matches the what value the handler switches on. The loading HUD shown here is
     * replaced by whichever message the handler shows.
     */
    private void addTask(String params, String valus) {
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        HashMap<String, Object> param = new HashMap<String, Object>();
        Hashtable<String, String> requestParam = new Hashtable<String, String>();
        requestParam.put("userid", userid + "");
        requestParam.put(params, valus);
        param.put("request", requestParam);
        Task task = new Task(55, param);
        HttpApi httpApi = new HttpApi(mContext, handler, task);
        httpApi.start();
    }

    /**
     * Handles the task-55 reply, where obj holds the result code and arg1 a status. On "0000" it
     * saves getValus(), meaning the wheel position at reply time, under "height" when mark1 is 1
     * and "weight" otherwise, then notifies the listener and sets MyselfFragment.bmi_need_change.
     * An arg1 of -100 or -1 then shows a network or server message.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 55:
                    int arg = msg.arg1;
                    if (msg.obj != null) {
                        String recode = (String) msg.obj;
                        if ("0000".equals(recode)) {
                            if (mark1 == 1) {
                                PreferenceHelper.put(mContext, "login", "height", getValus());
                            } else {
                                PreferenceHelper.put(mContext, "login", "weight", getValus());
                            }

                            mSInfo.updateInfo();
                            MyselfFragment.bmi_need_change = true;
                            SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                        } else {
                            SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                        }
                    }
                    if (arg == -100) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
                    } else if (arg == -1) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    }
                    break;

            }
        }
    };
}
