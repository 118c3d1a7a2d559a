/*
 * Bottom-anchored dialog for picking a height or weight as a three-digit number: one wheel for
 * hundreds (0–2), one for tens and one for units (0–9). show() positions the wheels by digit and
 * records mark1, where 1 means height and 2 means weight. On confirm, the digits are joined into a
 * number, its range is checked and a changed value goes out through BackDate. setHeight and
 * setWeight supply the current value that confirm compares against, and backDate() must be set
 * before a changed value is confirmed.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.AbsDialog;

public class HeightAndWeightDialog extends AbsDialog implements View.OnClickListener {
    private static int theme = R.style.myDialog;
    private TextView tv_cancel;
    private TextView tv_confirm;

    private WheelView wheelView_guo, wheelView_sheng, wheelView_shi;
    private CountriesAdapter adapter_guo;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    /**
     * Current values compared with the pick on confirm; they stay 0 until their setter is called,
     * so any valid pick then counts as changed.
     */
    private int height;
    private int weight;

    /**
     * Each label equals its own index, so a wheel's index is the digit it shows.
     */
    private String[] arr1 = {"0", "1", "2"};
    private String[] arr2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private String[] arr3 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private int mark1 = 0;
    protected int TOPCOLOR = 0xEFFFFFFF;
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3FFFFFFF;
    private int newValue;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    private BackDate backData;
    private Activity mContext;

    /**
     * Sizes the picker layout to the caller's screen width and one third of the given screen
     * height.
     */
    public HeightAndWeightDialog(Activity context, int screenwidth, int screenhight) {
        super(context, theme);
        mContext = context;
        this.setContentView(R.layout.layout_height_and_weight);

        View contentview = findViewById(R.id.city_select_layout);
        android.widget.LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(screenwidth, screenhight / 3);
        contentview.setLayoutParams(l);
    }


    @Override
    protected void initView() {
        tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) this.findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);

        wheelView_guo = (WheelView) this.findViewById(R.id.wheelView_year);
        wheelView_guo.setVisibility(View.VISIBLE);
        wheelView_sheng = (WheelView) this.findViewById(R.id.wheelView_month);
        wheelView_shi = (WheelView) this.findViewById(R.id.wheelView_day);
    }

    @Override
    protected void initData() {
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        adapter_guo = new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        // All three wheels start at the digit 0 until show() moves them.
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
     * The first three arguments are wheel indexes, which equal the digits: height 172 is show(1,
     * 7, 2, 1) and weight 65 is show(0, 6, 5, 2).
     */
    public void show(int progressking, int progressshi, int progressge, int mark1) {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        wheelView_guo.setCurrentItem(progressking, false);
        wheelView_sheng.setCurrentItem(progressshi, false);
        wheelView_shi.setCurrentItem(progressge, false);

        this.mark1 = mark1;
        this.show();
    }

    /**
     * Joins the three digits as text and parses the result. A hundreds digit of "0" is dropped, so
     * 0,6,5 gives "65" and then 65, and 1,7,5 gives 175; all zeros give "00", which parses to 0.
     */
    public int getValus() {
        int now_guo = wheelView_guo.getCurrentItem();
        int now_sheng = wheelView_sheng.getCurrentItem();
        int now_shi = wheelView_shi.getCurrentItem();

        String guo = adapter_guo.getItemText(now_guo) + "";
        if ("0".equals(guo))
            guo = "";

        String sheng = adapter_sheng.getItemText(now_sheng) + "";
        String shi = adapter_shi.getItemText(now_shi) + "";

        int values = Integer.valueOf(guo + sheng + shi);

        return values;
    }

    /**
     * The three adapters serve the fixed digit arrays by index.
     */
    class CountriesAdapter extends AbstractWheelTextAdapter {
        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_height);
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
            super(mContext, R.layout.item_wheel_height);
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
            super(mContext, R.layout.item_wheel_height);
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
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Height accepts 100–249 cm and reports type 1; weight accepts 20–160 kg and reports
            // type 2. The wheels can form 0–299, so out-of-range picks show a toast and keep the
            // dialog open, and an unchanged value just closes it.
            if (mark1 == 1) {
                if (getValus() >= 100 && getValus() <= 249) {
                    newValue = getValus();
                    if (newValue == height) {
                        dismiss();
                    } else {
                        backData.updateInfo(newValue, 1);
                        dismiss();
                    }
                } else {
                    ToastUtils.showToastBgShort("输入范围是100cm到249cm,请修改");
                }
            } else if (mark1 == 2) {
                if (getValus() >= 20 && getValus() <= 160) {
                    newValue = getValus();
                    if (newValue == weight) {
                        dismiss();
                    } else {
                        backData.updateInfo(newValue, 2);
                        dismiss();
                    }
                } else {
                    ToastUtils.showToastBgShort("输入范围是20kg到160kg,请修改");
                }

            } else {
                // Any mark1 other than 1 or 2 ends here, including the 0 it holds before show()
                // sets it.
                ToastUtils.showToastBgShort("数据错误");
            }
        }
    }

    public void backDate(BackDate back) {
        backData = back;
    }

    public interface BackDate {
        public void updateInfo(int newvalues, int type);
    }

}
