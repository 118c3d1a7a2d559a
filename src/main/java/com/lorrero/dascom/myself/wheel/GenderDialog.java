/*
 * Shows a bottom dialog with one wheel of three gender labels and, when the confirmed position
 * differs from the stored gender, sends it to the server. It reuses the three-wheel layout and
 * hides the second and third wheels. The constructor reads the user id from the "login"
 * preferences. onClick compares the wheel position with the stored "gender" value and calls
 * addTask, whose reply reaches handler, which stores the new gender and notifies genderInfo.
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
import com.lorrero.dascom.city.wheel.OnWheelChangedListener;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * 性别
 */
public class GenderDialog extends AbsDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_confirm;
    /**
     * Static, so every GenderDialog shares it; onClick sets it, and handler reads it when the
     * reply arrives.
     */
    public static int num;
    private WheelView wheelView_guo;// 性别滚轮
    private WheelView wheelView_sheng;// 隐藏
    private WheelView wheelView_shi;// 隐藏
    /**
     * Stored gender, read again on each confirm; it defaults to 0 when none is saved.
     */
    private Integer sex;

    private CountriesAdapter adapter_guo;// 性别Adapter
    /**
     * Wheel position equals array index, which getValus returns and onClick sends as the sex
     * value.
     */
    private String[] arr1 = new String[]{"保密", "男", "女"};
    protected int TOPCOLOR = 0xefffffff;// 上阴影色
    protected int CENTERCOLOR = 0xcfffffff;// 中间色
    protected int BOTTOMCENTER = 0x3fffffff;// 下阴影色

    private Activity mContext;

    private static int theme = R.style.myDialog;

    /**
     * The content view is set before getUser and findViewById; the wheel area gets the full width
     * and a third of the height.
     */
    public GenderDialog(final Activity context, final int width, final int height) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.dialog_birthday);
        getUser();
        LinearLayout city_select_layout = (LinearLayout) findViewById(R.id.city_select_layout);
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(
                width, height / 3);
        city_select_layout.setLayoutParams(lparams_hours);
    }

    private void getUser() {
        // Read once at construction, so this dialog does not see a stored user id that changes
        // later.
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
        // Only the first wheel is shown; no adapter is set on the other two here.
        wheelView_sheng.setVisibility(View.GONE);
        wheelView_shi = (WheelView) findViewById(R.id.wheelView_day);
        wheelView_shi.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_guo = new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        // Starts on position 0, the first label.
        wheelView_guo.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // The listener does nothing; the choice is read only on confirm.
        wheelView_guo.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        });
    }

    /**
     * Unlike CityDialog.show, this sets positions before the dialog appears and without animation;
     * guoindex is expected to be 0 to 2 to match arr1.
     */
    public void show(int guoindex, int shengindex, int shiindex) {
        Window w = getWindow();
        w.setBackgroundDrawableResource(R.drawable.wheel_bg);
        w.setGravity(Gravity.BOTTOM);
        wheelView_guo.setCurrentItem(guoindex, false);

        wheelView_sheng.setCurrentItem(shengindex, false);

        wheelView_shi.setCurrentItem(shiindex, false);
        show();
    }

    /**
     * Returns the wheel position unchanged; the Integer from valueOf is unboxed back to int.
     */
    public int getValus() {
        int guoindex = wheelView_guo.getCurrentItem();
        // 保密0，男1，女2
        return Integer.valueOf(guoindex);
    }

    /**
     * Filled by getUser in the constructor and sent as the userid parameter.
     */
    private Integer userid;


    /**
     * Task id 55 ties the reply to handler's case; the single name/value pair goes in the
     * "request" Hashtable beside userid.
     */
    private void addTask(String params, String valus) {
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        HashMap<String, Object> param = new HashMap<String, Object>();
        Hashtable<String, String> requestParam = new Hashtable<String, String>();
        requestParam.put("userid", "" + userid);
        requestParam.put(params, valus);
        param.put("request", requestParam);
        Task task = new Task(55, param);
        new HttpApi(mContext, handler, task).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                num = getValus();
                // Example: with a stored gender of 1, picking 女 at position 2 makes num 2 and
                // sends a sex "2" request; picking 男 again closes the dialog without a request.
                sex = PreferenceHelper.get(mContext, "login", "gender", 0);
                if (num == sex) {
                    dismiss();
                } else {
                    addTask("sex", "" + num);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    class CountriesAdapter extends AbstractWheelTextAdapter {
        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_text);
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

    /**
     * Bound to the looper of the thread that builds the dialog. The network and server messages
     * show only when obj is null; on "0000" the value in num is saved and reported.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int CASE;
            String recode;
            switch (msg.what) {
                case 55:
                    CASE = msg.arg1;
                    if (msg.obj != null) {
                        recode = (String) msg.obj;
                        if ("0000".equals(recode)) {
                            PreferenceHelper.put(mContext, "login", "gender", num);
                            // genderInfo must be set through setGenderInfo before a successful
                            // reply, because it is called here without a null check.
                            genderInfo.updateGenderInfo(num);
                            SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                        } else {
                            SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                        }
                    } else if (CASE == -100) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
                    } else if (CASE == -1) {
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    }
                    break;
            }
        }
    };

    public void setGenderInfo(sendGenderInfosucess genderInfo) {//个人设置  更新性别
        this.genderInfo = genderInfo;
    }

    private sendGenderInfosucess genderInfo;

    public interface sendGenderInfosucess {//个人设置  更新性别
        public void updateGenderInfo(int gender);
    }
}
