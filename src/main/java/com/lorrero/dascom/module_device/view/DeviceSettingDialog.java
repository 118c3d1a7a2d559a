/*
 * A bottom-anchored picker dialog with up to three wheels, each filled from its own string array;
 * a null array hides that wheel and its unit label. The constructor stores the arrays and the
 * single click listener, sets the layout, and sizes the wheel area to the screen. The initView,
 * initData and setListener overrides find the views, attach one adapter per wheel and route both
 * buttons to that listener. Callers set the start positions with show(int, int, int) and, after a
 * click, read the selection with getValue, which turns the selected texts into a result chosen by
 * a type code.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.R;

public class DeviceSettingDialog extends AbsDialog {
    /**
     * Static because it is passed to super, where instance fields cannot be read yet.
     */
    private static int theme = R.style.myDialog;
    private WheelView mParentWheel;
    private WheelView mChildWheel;
    private WheelView mSubChildWheel;
    private TextView mCancel;
    private TextView mConfirm;
    private TextView mTvTitle;
    private TextView unit0;
    private TextView unit1;
    private TextView unit2;
    private Context mContext;
    private View.OnClickListener mListener;
    private ParentAdapter parentAdapter;
    private SubChildAdapter subChildAdapter;
    private ChildAdapter childAdapter;
    //第一个滚轮数据
    private String[] parent;
    //联动滚轮数据
    private String[] child;
    //子滚轮数据
    private String[] subChild;

    /**
     * ARGB colors passed in this order (top, center, bottom) to every wheel's setShadowColor.
     */
    protected int TOPCOLOR = 0xEFFFFFFF; //上部灰白色
    protected int CENTERCOLOR= 0xCFFFFFFF; //中间发白色
    protected int BOTTOMCENTER = 0x3fffffff; //下部灰白色

    public DeviceSettingDialog(Activity context, View.OnClickListener listener, String[] parent, String[] child,
                               String[] subChild) {
        super(context, theme);
        mContext = context;
        mListener = listener;
        this.parent = parent;
        this.child = child;
        this.subChild = subChild;
        // The layout must be set first, because setDialogHeight looks up
        // device_setting_select_layout in it.
        setContentView(R.layout.dialog_wheel_select);
        setDialogHeight(context);
    }

    /**
     * Gives the wheel area the full display width and one third of its height; for example, a
     * 1080x1920 display gives 1080x640, with the integer division dropping any remainder.
     */
    private void setDialogHeight(Activity context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        LinearLayout select_layout = findViewById(R.id.device_setting_select_layout);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(outMetrics.widthPixels, outMetrics.heightPixels / 3);
        select_layout.setLayoutParams(linearParams);
    }

    @Override
    protected void initView() {
        mCancel = (TextView) findViewById(R.id.tv_cancel);
        mConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        unit0 = (TextView) findViewById(R.id.setting_wheel_unit0);
        unit1 = (TextView) findViewById(R.id.setting_wheel_unit1);
        unit2 = (TextView) findViewById(R.id.setting_wheel_unit2);
        mCancel.setClickable(true);
        mCancel.setFocusable(true);
        mConfirm.setClickable(true);
        mConfirm.setFocusable(true);
        mParentWheel = (WheelView) findViewById(R.id.setting_wheelView_year);
        mChildWheel = (WheelView) findViewById(R.id.setting_wheelView_month);
        mSubChildWheel = (WheelView) findViewById(R.id.setting_wheelView_day);
        Window w = getWindow();
        // Anchors the dialog to the bottom edge and applies the AnimBottom window animation style.
        w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        w.setWindowAnimations(R.style.AnimBottom);
    }

    @Override
    protected void initData() {
        // A hidden wheel still gets an adapter below, whose item count is 0 while its array is
        // null.
        if (parent == null) {
            mParentWheel.setVisibility(View.GONE);
            unit0.setVisibility(View.GONE);
        }
        if (child == null) {
            mChildWheel.setVisibility(View.GONE);
            unit1.setVisibility(View.GONE);
        }
        if (subChild == null) {
            mSubChildWheel.setVisibility(View.GONE);
            unit2.setVisibility(View.GONE);
        }
        // Shadows are set on all three wheels, including hidden ones.
        mParentWheel.setShadowColor(TOPCOLOR , CENTERCOLOR ,BOTTOMCENTER);
        mChildWheel.setShadowColor(TOPCOLOR , CENTERCOLOR ,BOTTOMCENTER);
        mSubChildWheel.setShadowColor(TOPCOLOR , CENTERCOLOR ,BOTTOMCENTER);
        parentAdapter = new ParentAdapter();
        mParentWheel.setViewAdapter(parentAdapter);
        mParentWheel.setCurrentItem(0);
        childAdapter = new ChildAdapter();
        mChildWheel.setViewAdapter(childAdapter);
        mChildWheel.setCurrentItem(0);
        subChildAdapter = new SubChildAdapter();
        mSubChildWheel.setViewAdapter(subChildAdapter);
        mSubChildWheel.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        // Cancel and confirm share one listener, so the caller tells them apart by view id
        // (tv_cancel or tv_confirm).
        mCancel.setOnClickListener(mListener);
        mConfirm.setOnClickListener(mListener);
    }

    /**
     * 设置dialog title
     * @param title
     */
    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Labels go beside the wheels in order: first, second, third.
     */
    public void setUnitForData(String unit_title0, String unit_title1, String unit_title2) {
        unit0.setText(unit_title0);
        unit1.setText(unit_title1);
        unit2.setText(unit_title2);
    }

    /**
     * 设置三个滚轮的当前位置后显示
     */
    public void show(int parentCurrentItem, int childCurrentItem, int subChildCurrentItem) {
        Window w = getWindow();
        w.setBackgroundDrawableResource(R.drawable.wheel_bg);
        w.setGravity(Gravity.BOTTOM);
        // Positions are applied before show() so the dialog opens already on them.
        mParentWheel.setCurrentItem(parentCurrentItem ,false);
        mChildWheel.setCurrentItem(childCurrentItem , false);
        mSubChildWheel.setCurrentItem(subChildCurrentItem ,false);
        show();
    }

    /**
     * @param dataType
     *
     * 1 第一位 * 10000 + 第二位 * 1000
     * 2、3 第一位 * 100 + 第二位 * 10 + 第三位
     * 4、6、42 第一个滚轮的值
     * 8 第一个滚轮位置 - 12
     * 10、21 第二个滚轮的值
     * 11、20 第一位-第二位
     * 58 第一位:第二位
     * 其它 ""
     */
    public Object getValue(int dataType) {
        // Unmatched codes return the empty string. Codes 1, 2, 3 and 8 return an Integer, and all
        // others return a String.
        Object bean = "";
        String parent0 = null;
        String parent1 = null;
        String child = null;
        // Despite the names, parent1 holds the second wheel's text and child holds the third's. A
        // text is read only when its array exists, otherwise it stays null; in a concatenation it
        // prints as "null", and in Integer.valueOf it throws NumberFormatException.
        if (this.parent != null) {
            parent0 = this.parent[mParentWheel.getCurrentItem()];
        }
        if (this.child != null) {
            parent1 = this.child[mChildWheel.getCurrentItem()];
        }
        if (this.subChild != null) {
            child = this.subChild[mSubChildWheel.getCurrentItem()];
        }
        switch (dataType) {
            case 58:
                // For example, "08" and "30" give "08:30".
                bean = parent0 + ":" + parent1;
                break;
            case 1:
                // For example, "2" and "5" give 2*10000 + 5*1000 = 25000. Both texts must be plain
                // integers.
                bean = Integer.valueOf(parent0) * 10000 + Integer.valueOf(parent1) * 1000;
                break;
            case 2:
            case 3:
                // For example, "1", "2" and "3" give 100 + 20 + 3 = 123.
                bean = Integer.valueOf(parent0) * 100 + Integer.valueOf(parent1) * 10 + Integer.valueOf(child);
                break;
            case 4:
            case 6:
                bean = parent0;
                break;
            case 8:
                // Uses the wheel's position rather than its text: position 12 gives 0, and
                // position 0 gives -12.
                bean = mParentWheel.getCurrentItem() - 12;
                break;
            case 10:
                bean = parent1;
                break;
            case 11:
                // For example, "3" and "5" give "3-5"; code 20 builds the same string.
                bean = parent0 + "-" + parent1;
                break;
            case 20:
                bean = parent0 + "-" + parent1;
                break;
            case 21:
                bean =  parent1;
                break;
            case 42:
                bean =  parent0;
                break;
            default:
                break;
        }
        return bean;
    }


    /**
     * Each adapter reads the outer array field when asked, so its item count follows that field
     * and is 0 while it is null. It needs mContext, which the dialog's constructor sets before
     * initData builds the adapters.
     */
    class ParentAdapter extends AbstractWheelTextAdapter {
        public ParentAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return parent != null ? parent.length : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return parent[index];
        }
    }

    class ChildAdapter extends AbstractWheelTextAdapter {

        public ChildAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return child != null ? child.length : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return child[index];
        }
    }

    class SubChildAdapter extends AbstractWheelTextAdapter {

        public SubChildAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            this.setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return subChild != null ? subChild.length : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return subChild[index];
        }
    }

}
