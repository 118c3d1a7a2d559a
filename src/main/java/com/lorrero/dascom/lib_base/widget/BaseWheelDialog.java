/*
 * Shows a bottom-anchored dialog with up to three wheel pickers fed from three string arrays; a
 * null array hides its wheel and unit label. The constructor sizes the content to the full screen
 * width and a third of the screen height. initView finds the views, initData builds one text
 * adapter per array, and setListener tags the two buttons. show(int,int,int) positions each wheel
 * before showing. getFinalValue reads the chosen strings back by indexing the arrays with each
 * wheel's current item.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public class BaseWheelDialog extends AbsDialog implements View.OnClickListener {

    private TextView mCancel, mConfirm, mTvTitle;
    private WheelView mParentWheel, mChildWheel, mSubChildWheel;
    private ParentAdapter parentAdapter;
    private ChildAdapter childAdapter;
    private SubChildAdapter subChildAdapter;
    private String[] parent, child, subChild;
    private Context mContext;
    /**
     * This is static because it is passed to super(), where instance fields cannot yet be read.
     */
    private static int theme = R.style.myDialog;
    // TOPClolr 设置顶部颜色
    protected int TOPCOLOR = 0xEFFFFFFF;
    /**
     * These colour fields are protected, so a subclass may reassign them before initData passes
     * all three to every wheel.
     */
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3FFFFFFF;
    private TextView unit0, unit1, unit2;

    public BaseWheelDialog(Activity context, String[] parent, String[] child, String[] subChild) {
        super(context, theme);
        this.mContext = context;
        this.parent = parent;
        this.child = child;
        this.subChild = subChild;
        setContentView(R.layout.dialog_wheel_select);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout mLinearLayout = findViewById(R.id.device_setting_select_layout);
        // For example, a 1080x1920 screen gives a 1080x640 layout; the integer division drops any
        // remainder.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels / 3);
        mLinearLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        mCancel = (TextView) findViewById(R.id.tv_cancel);
        mConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        unit0 = findViewById(R.id.setting_wheel_unit0);
        unit1 = findViewById(R.id.setting_wheel_unit1);
        unit2 = findViewById(R.id.setting_wheel_unit2);
        mCancel.setClickable(true);
        mCancel.setFocusable(true);
        mConfirm.setClickable(true);
        mConfirm.setFocusable(true);
        mParentWheel = (WheelView) findViewById(R.id.setting_wheelView_year);
        mChildWheel = (WheelView) findViewById(R.id.setting_wheelView_month);
        mSubChildWheel = (WheelView) findViewById(R.id.setting_wheelView_day);

        // set show animation
        Window dialogWindow = getWindow();
        // Gravity is set again in show(), which overrides it with BOTTOM alone.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
    }

    @Override
    protected void initData() {
        // This relies on initView having run first, since the wheels and unit labels hidden here
        // are found there.
        if (null == parent) {
            mParentWheel.setVisibility(View.GONE);
            unit0.setVisibility(View.GONE);
        }
        if (null == child) {
            mChildWheel.setVisibility(View.GONE);
            unit1.setVisibility(View.GONE);
        }
        if (null == subChild) {
            mSubChildWheel.setVisibility(View.GONE);
            unit2.setVisibility(View.GONE);
        }
        // set shadow for Wheel
        mParentWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        mChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        mSubChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        // add adapter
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
        // The tags let an onClick override tell the confirm and cancel buttons apart through
        // getTag().
        mConfirm.setTag("confirm");
        mCancel.setTag("cancel");
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Like setUnitForData, this works only after initView has found the views; before that the
     * fields are null.
     */
    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setUnitForData(String unitParent, String unitChild, String unitSubChild) {
        unit0.setText(unitParent);
        unit1.setText(unitChild);
        unit2.setText(unitSubChild);
    }

    /**
     * Each index should lie within its array, because getFinalValue later uses the wheel's current
     * item as an array index with no range check.
     */
    public void show(int parentWheelCurrentItem, int childWheelCurrentItem, int subChildWheelCurrentItem) {
        Window dialogWindow = getWindow();
        // The background and gravity are reapplied on every call, just before the dialog is shown.
        dialogWindow.setBackgroundDrawableResource(R.drawable.wheel_bg);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // set default values when show !!
        mParentWheel.setCurrentItem(parentWheelCurrentItem, false);//设置默认显示值
        mChildWheel.setCurrentItem(childWheelCurrentItem, false);
        mSubChildWheel.setCurrentItem(subChildWheelCurrentItem, false);

        show();
    }

    /***
     * return array contains value of Parent/Child/SubChild
     *
     * @param requestCode not used
     * @return value String[], contains values from the current wheelView index
     */
    protected String[] getFinalValue(int requestCode) {
        String sp;
        String sc;
        String ssc;
        int index;
        sp = null;
        sc = null;
        ssc = null;
        // Slots for hidden levels stay null, so indices 0, 1 and 2 always mean parent, child and
        // subChild, whichever wheels are visible.
        String[] values = new String[3];
        if (parent != null) {
            index = mParentWheel.getCurrentItem();
            sp = parent[index];
        }
        if (child != null) {
            index = mChildWheel.getCurrentItem();
            sc = child[index];
        }
        if (subChild != null) {
            index = mSubChildWheel.getCurrentItem();
            ssc = subChild[index];
        }
        values[0] = sp;
        values[1] = sc;
        values[2] = ssc;
        return values;
    }

    /**
     * These inner adapters read the dialog's arrays directly, so they count 0 items for a null
     * array. getItemText assumes a non-null array and an index below getItemsCount.
     */
    class ParentAdapter extends AbstractWheelTextAdapter {

        public ParentAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return parent == null ? 0 : parent.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return parent[index];
        }
    }

    /**
     * This mirrors ParentAdapter over the child array.
     */
    class ChildAdapter extends AbstractWheelTextAdapter {

        public ChildAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return child == null ? 0 : child.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return child[index];
        }

    }

    /**
     * This mirrors ParentAdapter over the subChild array.
     */
    class SubChildAdapter extends AbstractWheelTextAdapter {

        public SubChildAdapter() {
            super(mContext, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return subChild == null ? 0 : subChild.length;
        }

        @Override
        protected CharSequence getItemText(int arg0) {
            return subChild[arg0];
        }

    }
}
