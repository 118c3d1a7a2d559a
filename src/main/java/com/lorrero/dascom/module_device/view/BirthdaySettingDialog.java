/*
 * Presents up to three linked wheel pickers (year, month, day) in a bottom-anchored dialog and
 * composes the chosen values into a date string. Each wheel is backed by an adapter that reads the
 * matching outer array field live, so scroll listeners can swap in rebuilt month and day arrays
 * and re-attach the adapter to change the range. Choosing the current year rebuilds months from
 * the current month number, and the current year and month rebuilds days from today's day number;
 * otherwise the day count follows the chosen month. Confirm and cancel clicks go to the caller's
 * listener, which reads the result through getValue.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.utils.PedometerUtil;

/**
 * 个人资料群 生日三级联动选择
 */
public class BirthdaySettingDialog extends AbsDialog {
    /**
     * Passed as the three shadow colours of every wheel in initData.
     */
    protected int TOPCOLOR = 0xefffffff;
    protected int CENTERCOLOR = 0xcfffffff;
    protected int BOTTOMCENTER = 0x3fffffff;
    private WheelView mParentWheel, mChildWheel, mSubChildWheel;
    private TextView mCancel, mConfirm, mTvTitle;
    private ParentAdapter parentAdaper;
    private ChildAdapter childAdapter;
    private SubChildAdapter subChildAdapter;
    /**
     * A null array hides its wheel; the month and day arrays are replaced by the scroll listeners,
     * so they are not necessarily the arrays passed in.
     */
    private String[] parent;
    private String[] child;
    private String[] subChild;
    private TextView unit0, unit1, unit2;
    /**
     * Static, so every instance uses the same dialog style.
     */
    private static int theme = R.style.myDialog;
    private Activity mContext;
    private View.OnClickListener mListener;

    public BirthdaySettingDialog(Activity context, View.OnClickListener listener, String[] paramet, String[] paramechild, String[] paramesubchild) {
        super(context, theme);
        parent = paramet;
        child = paramechild;
        subChild = paramesubchild;
        this.mContext = context;
        this.mListener = listener;
        // The content view is set in the constructor so the selector layout can be found and sized
        // right away.
        this.setContentView(R.layout.dialog_wheel_select);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.device_setting_select_layout);
        // Replaces the layout's params with the full screen width and one third of the screen
        // height, e.g. a 1080x1920 pixel screen gives 1080x640.
        layout.setLayoutParams(new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels / 3));
    }

    @Override
    protected void initView() {
        unit0 = (TextView) this.findViewById(R.id.setting_wheel_unit0);
        unit1 = (TextView) this.findViewById(R.id.setting_wheel_unit1);
        unit2 = (TextView) this.findViewById(R.id.setting_wheel_unit2);
        mCancel = (TextView) this.findViewById(R.id.tv_cancel);
        mConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        mTvTitle = (TextView) this.findViewById(R.id.tv_title);

        mCancel.setClickable(true);
        mCancel.setFocusable(true);
        mConfirm.setClickable(true);
        mConfirm.setFocusable(true);

        mParentWheel = (WheelView) this.findViewById(R.id.setting_wheelView_year);
        mChildWheel = (WheelView) this.findViewById(R.id.setting_wheelView_month);
        mSubChildWheel = (WheelView) this.findViewById(R.id.setting_wheelView_day);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);  //设置到底部
        window.setWindowAnimations(R.style.AnimBottom);   //底部导入动画
    }

    @Override
    protected void initData() {
        // A null array hides both its wheel and its unit label; the adapter is still attached
        // below and reports zero items.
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

        mParentWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        mChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        mSubChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        parentAdaper = new ParentAdapter();
        mParentWheel.setViewAdapter(parentAdaper);
        mParentWheel.setCurrentItem(0);

        childAdapter = new ChildAdapter();
        mChildWheel.setViewAdapter(childAdapter);
        mChildWheel.setCurrentItem(0);

        subChildAdapter = new SubChildAdapter();
        mSubChildWheel.setViewAdapter(subChildAdapter);
        mSubChildWheel.setCurrentItem(0);

        // The linked-range listeners need all three wheels and adapters in place, so they are
        // added last.
        addScrollListener();
    }

    @Override
    protected void setListener() {
        // Both buttons share one listener, which must tell them apart by the clicked view.
        this.mCancel.setOnClickListener(mListener);
        this.mConfirm.setOnClickListener(mListener);
    }

    public void setDialogTitle(String dialogTitle) {
        this.mTvTitle.setText(dialogTitle);
    }

    public void setUnitForData(String data0, String data1, String data2) {
        unit0.setText(data0);
        unit1.setText(data1);
        unit2.setText(data2);
    }

    /**
     * Takes array indexes, not values, and positions each wheel before the dialog becomes visible;
     * the window background and bottom gravity are applied again on every call.
     */
    public void show(int parentID, int childId, int subChildId) {
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);  //背景半透明
        window.setGravity(Gravity.BOTTOM);  //设置到底部
        mParentWheel.setCurrentItem(parentID, false);
        mChildWheel.setCurrentItem(childId, false);
        mSubChildWheel.setCurrentItem(subChildId, false);
        this.show();
    }

    /**
     * 获取选择的Item
     */
    public Object getValue(int type) {
        // Each value is read at the wheel's current index into its current array, which may be a
        // rebuilt month or day array; a null array leaves its value null.
        String parentValue = null;
        String childValue = null;
        String subChildValue = null;

        if (parent != null) {
            parentValue = parent[mParentWheel.getCurrentItem()];  //选择的数据
        }

        if (child != null) {
            childValue = child[mChildWheel.getCurrentItem()];  //选择的数据
        }
        if (subChild != null) {
            subChildValue = subChild[mSubChildWheel.getCurrentItem()];  //选择的数据
        }

        // Only type 9 is handled, and any other type returns null. A single-character month or day
        // gets a leading zero, e.g. "1990", "3", "7" gives "1990-03-07", while "12" is kept as is.
        switch (type) {
            case 9://获取年月日
                if (childValue.length() < 2) {
                    childValue = "0" + childValue;
                }
                if (subChildValue.length() < 2) {
                    subChildValue = "0" + subChildValue;
                }

                String parent_child_subChild = parentValue + "-" + childValue + "-" + subChildValue;
                return parent_child_subChild;

        }
        return null;
    }

    /**
     * Reads the parent field on every call rather than a copy, so a reassigned array shows once
     * the adapter is set again; ChildAdapter and SubChildAdapter do the same for child and
     * subChild.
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

    private void addScrollListener() {
        //年动态改变
        mParentWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                try {
                    String year = parent[wheel.getCurrentItem()];  //得到当前选择的年
                    // The month is read from the old array before it is replaced, so the clamping
                    // below compares against the previous selection.
                    String month = child[mChildWheel.getCurrentItem()];  //得到当前的月份
                    // Year and month are compared as strings against the clock, so array entries
                    // must take the same form as the yyyy and M patterns (months without a leading
                    // zero) for these checks to match.
                    if (DateUtil.getDateStr("yyyy", System.currentTimeMillis()).equals(year)) {
                        //当滚轮选择的年为当年时 月份的取值就应从1到当前的月份
                        String nowMonth = DateUtil.getDateStr("M", System.currentTimeMillis());
                        child = PedometerUtil.initMonth(Integer.parseInt(nowMonth));
                        // A later month is clamped to the current one below, so the days follow
                        // that month. Other months get their full day count.
                        if (Integer.parseInt(month) > Integer.parseInt(nowMonth)) {
                            month = nowMonth;
                        }
                        //如果选择的月份是当前月份
                        if (nowMonth.equals(month)) {
                            //当滚轮选择的月份为当前月份时 日的取值应从1到当前的日
                            String nowDay = DateUtil.getDateStr("d", System.currentTimeMillis());
                            subChild = PedometerUtil.initDay(Integer.parseInt(nowDay));
                        } else {
                            int day = PedometerUtil.getDaysOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                            subChild = PedometerUtil.initDay(day);
                        }
                    } else {
                        child = PedometerUtil.initMonth(12);
                        // Any other year gets twelve months, with the day count taken from
                        // getDaysOfMonth for the selected year and month.
                        int day = PedometerUtil.getDaysOfMonth(Integer.parseInt(year), Integer.parseInt(month));  //得到当前月份的天数 day
                        subChild = PedometerUtil.initDay(day);
                    }

                    // Setting the same adapters again hands the wheels the rebuilt arrays, since
                    // the adapters read the fields directly.
                    mChildWheel.setViewAdapter(childAdapter);
                    mSubChildWheel.setViewAdapter(subChildAdapter);
                    // A selection past the end of a shorter array moves to its last item, e.g. day
                    // index 30 with a new 28-entry array becomes 27.
                    if (mChildWheel.getCurrentItem() > child.length - 1) {
                        mChildWheel.setCurrentItem(child.length - 1);
                    }
                    if (mSubChildWheel.getCurrentItem() > subChild.length - 1) {
                        mSubChildWheel.setCurrentItem(subChild.length - 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        //月份动态改变
        mChildWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                try {
                    String year = parent[mParentWheel.getCurrentItem()];  //得到当前选择的年
                    String month = child[wheel.getCurrentItem()];  //得到当前的月份
                    String nowYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                    String nowMonth = DateUtil.getDateStr("M", System.currentTimeMillis());
                    // Only the current year and month together rebuild the days from today's day
                    // number; every other combination gets the month's full day count.
                    if (nowYear.equals(year) && nowMonth.equals(month)) {
                        //如果选择的月份是当前月份
                        String nowDay = DateUtil.getDateStr("d", System.currentTimeMillis());
                        subChild = PedometerUtil.initDay(Integer.parseInt(nowDay));
                    } else {
                        int day = PedometerUtil.getDaysOfMonth(Integer.parseInt(year), Integer.parseInt(month));  //得到当前月份的天数 day
                        subChild = PedometerUtil.initDay(day);
                    }

                    // The day wheel is re-attached and clamped the same way as in the year
                    // listener.
                    mSubChildWheel.setViewAdapter(subChildAdapter);
                    if (mSubChildWheel.getCurrentItem() > subChild.length - 1) {
                        mSubChildWheel.setCurrentItem(subChild.length - 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
