/*
 * Shows a dialog with one wheel that lists the ten fixed labels in arr1; the confirm button hands
 * the selected label to a sendinfosucess callback and closes the dialog. The constructor sets the
 * layout and sizes its container from the passed window size. initView and initData wire the wheel
 * to a CountriesAdapter over the same array, and show(int) preselects a row before displaying the
 * dialog centred.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;

public class GlucoseDialog extends AbsDialog implements View.OnClickListener {
    private static int theme = R.style.myDialog;

    private Activity mContext;

    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private WheelView wheelView_guo;
    private CountriesAdapter adapter_guo;

    private String[] arr1 = new String[]{ "基本数据","空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "运动前", "运动后","夜间"};
    private sendinfosucess mSInfo;
    public GlucoseDialog(Activity context, final int windowWidth, final int windowHeight) {
        super(context,theme);
        this.mContext=context;
        setContentView(R.layout.temp_dialog_glucose);
        LinearLayout cityLayout = (LinearLayout) findViewById(R.id.city_select_layout);
        // The container is windowWidth - 70 pixels wide and a third of windowHeight plus 60 pixels
        // tall; for example, a 1080×1920 window gives 1010×700.
        cityLayout.setLayoutParams(new LinearLayout.LayoutParams(windowWidth - 70, windowHeight/3 +60));
    }

    @Override
    protected void initView() {
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        tv_confirm=(TextView)findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        wheelView_guo =(WheelView) findViewById(R.id.wheelView_year);
    }
    @Override
    protected void initData() {
        adapter_guo=new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        wheelView_guo.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    public void show(int init) {
        // 设置对话框显示在中间
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.CENTER);
        // init is a wheel index into arr1 (0–9); the selection is set without animation before the
        // dialog appears.
        wheelView_guo.setCurrentItem(init, false);
        this.show();
    }

    /**
     * Returns the arr1 label at the wheel's current index, e.g. index 2 yields "早餐后"; the wheel
     * and its adapter share arr1, so index and label stay in step.
     */
    public String getValus(){
        int currentItem = wheelView_guo.getCurrentItem();
        return String.valueOf(arr1[currentItem]);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            String valuesO = getValus();
            // setmSInfo must have been called before confirm is tapped, because mSInfo is called
            // here without a null check.
            mSInfo.updateInfo(valuesO);
            dismiss();
        }
    }

    /**
     * Backs the wheel with arr1: the item count is its length, and each row's text is the entry at
     * that index, shown in the question_wheel_textView of the row layout.
     */
    class CountriesAdapter extends AbstractWheelTextAdapter {

        public CountriesAdapter() {
            super(mContext, R.layout.temp_item_wheel_text);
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
    public void setmSInfo(sendinfosucess sendSI) {
        this.mSInfo = sendSI;

    }

    /**
     * Receives the label chosen when the user confirms.
     */
    public interface sendinfosucess {
        void updateInfo(String str);
    }
}
