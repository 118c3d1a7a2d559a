/*
 * Shows a bottom-anchored wheel-picker dialog that edits one profile value at a time (birthday,
 * gender or a numeric health reading), chosen by the mark passed to show(). show() sets up to five
 * WheelViews, each backed by a MyAdapter over a string list, and positions them from shared state:
 * the birthday and gender read in the constructor, or wheel indices given earlier through
 * setLastValue and setLastSex. On confirm, dealWithResult reads the wheels through getCommonValue
 * or getSexValues, converts and range-checks the reading, and hands it with its mark to the
 * BackData callback. The date helpers share the month and day fields, which bound the month and
 * day wheels and the birthday clamp.
 */
package com.lorrero.dascom.module_train.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_train.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class InfoSelectDialog extends AbsDialog implements View.OnClickListener {
    /**
     * Static because it is passed to super(...), where instance fields cannot yet be read.
     */
    private static int theme = R.style.myDialog;
    private TextView tv_cancel, tv_confirm;
    /**
     * The first three wheels act as year, month and day for the birthday, as the only wheel for
     * gender, and as digit wheels for numeric marks; wv_temp1 and wv_temp2 are shown only for
     * marks 9 and 10, as the two digits after the point.
     */
    private WheelView wheelView_guo, wheelView_sheng, wheelView_shi, wv_temp1, wv_temp2;
    /**
     * Recreated on every show() and read back by getCommonValue, so reading values only works
     * after show() has built the adapters for the current mark.
     */
    private MyAdapter adapter_guo, adapter_sheng, adapter_shi, adapter_temp1, adapter_temp2;
    // 年
    private ArrayList<String> arr_years = new ArrayList<String>();
    // 月
    private ArrayList<String> arr_months = new ArrayList<String>();
    // 日
    private ArrayList<String> arr_days = new ArrayList<String>();

    /**
     * Birthday text as read from the wheels, e.g. "1990年05月15日", before it is turned into
     * yyyy-MM-dd.
     */
    private String newValue;

    private String oldData;

    /**
     * The wheel position equals the stored gender code, 0 for the first entry and 1 for the
     * second, which getSexValues and dealWithResult rely on.
     */
    private String[] sexData = {"男", "女"};

    private String selectYear;
    private String selectMonth;
    private String selectDay;
    /**
     * Highest selectable month: the current month when the year is the current year, otherwise
     * "12"; written by setDate and setYear, read by setMonth.
     */
    private String month;
    /**
     * Day count of the month last given to calDays, capped at today's day for the current month;
     * sizes the day list and drives the clamp in dealWithResult.
     */
    private String day;


    private String[] arr1 = {"0", "1", "2"};
    /**
     * Shared by every digit wheel; the index equals the digit, so index 7 shows "7".
     */
    private String[] arr2 = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * A single entry, so the middle wheel in glucose mode always yields the decimal point.
     */
    private String[] arr3 = {"."};

    /**
     * Today's date as unpadded strings, e.g. "5" rather than "05" for the month.
     */
    private String currentYear = getYear();
    private String currentMonth = getMonth();
    private String currentDay = getDay();
    private TextView tv_title;
    private int sex;
    private String formatBirthday;
    /**
     * These three colors are passed to setShadowColor on all five wheels in initData.
     */
    protected int TOPCOLOR = 0xefFFFFFF;
    protected int CENTERCOLOR = 0xcfFFFFFF;
    protected int BOTTOMCENTER = 0x3fFFFFFF;
    /**
     * Receives the confirmed value; while it is null, confirming never delivers a value or closes
     * the dialog.
     */
    private BackData backData;
    /**
     * Becomes true once setDate runs; while false, show(..., 3) first resets currentDay and
     * currentMonth to "1".
     */
    private boolean issetdata = false;
    private Activity mContext;
    /**
     * Wheel positions restored for numeric marks, filled by setLastValue; all default to 0, so the
     * wheels start at 000.
     */
    private int index1 = 0;
    private int index2 = 0;
    private int index3 = 0;
    private int index4 = 0;
    private int index5 = 0;
    /**
     * Mode of the last show(); getCommonValue and dealWithResult branch on it, so they must be
     * called after show().
     */
    private int mark1 = 0;

    public InfoSelectDialog(Activity mContext) {
        super(mContext, theme);
        setContentView(R.layout.layout_dialog_select);

        this.mContext = mContext;
        // getUser reads preferences through mContext, so it must follow the assignment above.
        getUser();
        DisplayMetrics outMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        LinearLayout ll_birth = findViewById(R.id.ll_birth);
        // The wheel container spans the full screen width and a third of its height, e.g.
        // 1080x1920 pixels gives 1080x640.
        ll_birth.setLayoutParams(new LinearLayout.LayoutParams(width, height / 3));
    }

    private void getUser() {
        // The stored birthday is in seconds; the 1000L literal makes the product a long
        // millisecond value. The resulting "yyyy-MM-dd" string is split in show().
        formatBirthday = DateUtil.getDateStr("yyyy-MM-dd", LoginInfoSp.getInstance(mContext).getBirthday() * 1000L);
        // Gender falls back to 0 when nothing is stored.
        sex = PreferenceHelper.get(mContext, "login", "gender", 0);
    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.btn_cancel);
        tv_confirm = (TextView) findViewById(R.id.btn_sure);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        // 滚轮控件
        wheelView_guo = (WheelView) findViewById(R.id.wv_birth_year);
        wheelView_sheng = (WheelView) findViewById(R.id.wv_birth_month);
        wheelView_shi = (WheelView) findViewById(R.id.wv_birth_day);
        wv_temp1 = (WheelView) findViewById(R.id.wv_temp1);
        wv_temp2 = (WheelView) findViewById(R.id.wv_temp2);
    }

    @Override
    protected void initData() {
        // All five wheels get the same shadow, whether or not the current mark shows them.
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);
        wv_temp1.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);
        wv_temp2.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);

    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * @param oldData 默认值
     * @param mark    标记 1:性别 2:身高 3:生日 6:腰围 7:收缩压 8:舒张压 9:空腹血糖 10:餐后血糖
     */
    public void show(String oldData, int mark) {
        // The window is restyled on each show so it slides in at the bottom of the screen.
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.wheel_bg);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        mark1 = mark;
        if (mark == 3) {
            tv_title.setText(mContext.getString(R.string.birthday));
            this.oldData = oldData;
            if (!issetdata) {
                currentDay = "1";
                currentMonth = "1";
            }
            // 生日
            String[] datas = formatBirthday.split("-");
            // A stored birthday such as "1990-05-15" splits into three parts; any other shape
            // falls back to today's date.
            if (datas.length == 3) {
                setDate(datas[0], datas[1], datas[2]);
            } else {
                setDate(getYear(), getMonth(), getDay());
            }
            // Builds the lists with months up to this.month and days up to this.day, both just
            // computed by setDate.
            initBirthDate(Integer.parseInt(month), Integer.parseInt(day));
            // setYear must run before setMonth because it rewrites this.month, the bound setMonth
            // uses; with month "05" and bound "12" the month index is 4, and a day of "15" gives
            // index 14.
            wheelView_guo.setCurrentItem(setYear(currentYear), false);
            wheelView_sheng.setCurrentItem(setMonth(currentMonth), false);
            wheelView_shi.setCurrentItem(Integer.parseInt(currentDay) - 1, false);
            wheelView_guo.setVisibility(View.VISIBLE);
            wheelView_sheng.setVisibility(View.VISIBLE);
            wheelView_shi.setVisibility(View.VISIBLE);
            wv_temp1.setVisibility(View.GONE);
            wv_temp2.setVisibility(View.GONE);
            // The adapters are attached after the first positioning, so each wheel is positioned
            // again below with its new list.
            adapter_guo = new MyAdapter(arr_years);
            wheelView_guo.setViewAdapter(adapter_guo);
            wheelView_guo.setCurrentItem(setYear(currentYear));
            adapter_sheng = new MyAdapter(arr_months);
            wheelView_sheng.setViewAdapter(adapter_sheng);
            wheelView_sheng.setCurrentItem(setMonth(currentMonth));
            adapter_shi = new MyAdapter(arr_days);
            wheelView_shi.setViewAdapter(adapter_shi);
            wheelView_shi.setCurrentItem(Integer.parseInt(currentDay) - 1);
        } else if (mark == 1) {

            tv_title.setText(mContext.getString(R.string.gender));

            wheelView_guo.setVisibility(View.VISIBLE);
            wheelView_sheng.setVisibility(View.GONE);
            wheelView_shi.setVisibility(View.GONE);
            wv_temp1.setVisibility(View.GONE);
            wv_temp2.setVisibility(View.GONE);
            // Gender list; the starting item is the code from preferences or from setLastSex.
            adapter_guo = new MyAdapter(Arrays.asList(sexData));
            wheelView_guo.setViewAdapter(adapter_guo);
            wheelView_guo.setCurrentItem(sex);

        } else if (mark == 2 || mark == 6 || mark == 7 || mark == 8) {

            if (mark == 2) {
                tv_title.setText(mContext.getString(R.string.height));
            } else if (mark == 6) {
                tv_title.setText(mContext.getString(R.string.waist));
            } else if (mark == 7) {
                tv_title.setText(mContext.getString(R.string.sbp));
            } else if (mark == 8) {
                tv_title.setText(mContext.getString(R.string.dbp));
            }

            wheelView_guo.setVisibility(View.VISIBLE);
            wheelView_sheng.setVisibility(View.VISIBLE);
            wheelView_shi.setVisibility(View.VISIBLE);
            wv_temp1.setVisibility(View.GONE);
            wv_temp2.setVisibility(View.GONE);
            // Three digit wheels; indices 1, 7, 5 read back as 175.
            adapter_guo = new MyAdapter(Arrays.asList(arr2));
            wheelView_guo.setViewAdapter(adapter_guo);
            wheelView_guo.setCurrentItem(index1);
            adapter_sheng = new MyAdapter(Arrays.asList(arr2));
            wheelView_sheng.setViewAdapter(adapter_sheng);
            wheelView_sheng.setCurrentItem(index2);
            adapter_shi = new MyAdapter(Arrays.asList(arr2));
            wheelView_shi.setViewAdapter(adapter_shi);
            wheelView_shi.setCurrentItem(index3);
        } else if (mark == 9 || mark == 10) {
            if (mark == 9) {
                tv_title.setText(mContext.getString(R.string.fpg));
            } else if (mark == 10) {
                tv_title.setText(mContext.getString(R.string.pbg));
            }

            wheelView_guo.setVisibility(View.VISIBLE);
            wheelView_sheng.setVisibility(View.VISIBLE);
            wheelView_shi.setVisibility(View.VISIBLE);
            wv_temp1.setVisibility(View.VISIBLE);
            wv_temp2.setVisibility(View.VISIBLE);
            // Five wheels read as digit, digit, point, digit, digit; indices 0, 5, 0, 6, 0 read
            // back as "05.60".
            adapter_guo = new MyAdapter(Arrays.asList(arr2));
            wheelView_guo.setViewAdapter(adapter_guo);
            wheelView_guo.setCurrentItem(index1);
            adapter_sheng = new MyAdapter(Arrays.asList(arr2));
            wheelView_sheng.setViewAdapter(adapter_sheng);
            wheelView_sheng.setCurrentItem(index2);
            adapter_shi = new MyAdapter(Arrays.asList(arr3));
            wheelView_shi.setViewAdapter(adapter_shi);
            wheelView_shi.setCurrentItem(index3);
            adapter_temp1 = new MyAdapter(Arrays.asList(arr2));
            wv_temp1.setViewAdapter(adapter_temp1);
            wv_temp1.setCurrentItem(index4);
            adapter_temp2 = new MyAdapter(Arrays.asList(arr2));
            wv_temp2.setViewAdapter(adapter_temp2);
            wv_temp2.setCurrentItem(index5);
        }
        show();
    }

    /**
     * Joins the first three wheels' labels, dropping the first one when it is "0". Returns a
     * String for marks 3, 9 and 10, an Integer for marks 2, 6, 7 and 8, and "" for any other mark,
     * gender included.
     */
    public Object getCommonValue() {
        int index1 = wheelView_guo.getCurrentItem();
        int index2 = wheelView_sheng.getCurrentItem();
        int index3 = wheelView_shi.getCurrentItem();
        String item1 = adapter_guo.getItemText(index1) + "";
        String temp = ("0".equals(item1) ? "" : item1) + adapter_sheng.getItemText(index2) + adapter_shi.getItemText(index3);
        if (mark1 == 3) {
            return temp;
        } else if (mark1 == 2 || mark1 == 6 || mark1 == 7 || mark1 == 8) {
            // Integer.valueOf ignores leading zeros: wheels 0, 0, 5 give "05", which becomes 5.
            return Integer.valueOf(temp);
        } else if (mark1 == 9 || mark1 == 10) {
            int index4 = wv_temp1.getCurrentItem();
            int index5 = wv_temp2.getCurrentItem();
            // The first digit is kept here even when it is "0", so "05.60" goes on to
            // Double.parseDouble as 5.6.
            return item1 + adapter_sheng.getItemText(index2) + adapter_shi.getItemText(index3) + adapter_temp1.getItemText(index4) + adapter_temp2.getItemText(index5);
        } else {
            return "";
        }

    }

    /**
     * 获得性别 0为男，1为女
     */
    public int getSexValues() {
        // Returns the first wheel's index unchanged, 0 or 1 in gender mode.
        return Integer.valueOf(wheelView_guo.getCurrentItem());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            InfoSelectDialog.this.dismiss();
        } else if (id == R.id.btn_sure) {
            dealWithResult();
        }
    }

    /**
     * Each branch calls the callback and dismisses only when backData is set; an out-of-range
     * value shows a toast and leaves the dialog open so the user can adjust.
     */
    private void dealWithResult() {
        if (mark1 == 3) { // 3 代表生日
            newValue = String.valueOf((String) getCommonValue());
            // Splitting "1990年05月15日" on 年 gives "1990" and "05月15日"; splitting that on 月 gives
            // "05" and "15日"; the result is "1990-05-15".
            formatBirthday = newValue.split("年")[0] + "-" + newValue.split("年")[1].split("月")[0] + "-" + newValue.split("年")[1].split("月")[1].split("日")[0];
            // A day past the end of the chosen month is moved back to that month's last day.
            String[] parts = formatBirthday.split("-");
            // parseInt drops the leading zero, so "05" becomes "5" and matches the unpadded
            // getMonth() in calDays' current-month check. Example: February 30 in a non-leap year
            // gives a day count of 28 and so "...-02-28"; within the current month the cap is
            // today's day.
            calDays(parts[0], String.valueOf(Integer.parseInt(parts[1])));
            int maxDay = Integer.parseInt(day);
            if (Integer.parseInt(parts[2]) > maxDay) {
                formatBirthday = parts[0] + "-" + parts[1] + "-" + ((maxDay < 10) ? "0" : "") + maxDay;
            }
            if (backData != null) {
                backData.updateData(formatBirthday, mark1);
                InfoSelectDialog.this.dismiss();
            }
        } else if (mark1 == 1) {
            String sex;
            // Code 0 maps to the first gender label, 1 to the second, and anything else to "".
            int i = getSexValues();
            if (i == 0) {
                sex = "男";
            } else if (i == 1) {
                sex = "女";
            } else {
                sex = "";
            }
            if (backData != null) {
                backData.updateData(sex, mark1);
                InfoSelectDialog.this.dismiss();
            }
        } else if (mark1 == 2) {
            // getCommonValue re-reads the wheels on every call; heights from 100 to 249 inclusive
            // are accepted.
            if (((Integer) getCommonValue()) < 100 || ((Integer) getCommonValue()) > 249) {
                showRangeInfo(R.string.information_height_range);
            } else {
                if (String.valueOf(getCommonValue()).equals("")) {
                    InfoSelectDialog.this.dismiss();
                } else {
                    if (backData != null) {
                        backData.updateData(getCommonValue(), mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                }
            }
        } else if (mark1 == 6) {
            // Waist values from 40 to 150 inclusive are accepted.
            if (((Integer) getCommonValue()) < 40 || ((Integer) getCommonValue()) > 150) {
                showRangeInfo(R.string.information_waist_range);
            } else {
                if (String.valueOf(getCommonValue()).equals("")) {
                    InfoSelectDialog.this.dismiss();
                } else {
                    if (backData != null) {
                        backData.updateData(getCommonValue(), mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                }
            }
        } else if (mark1 == 7) {
            // Systolic values from 70 to 210 inclusive are accepted.
            if (((Integer) getCommonValue()) < 70 || ((Integer) getCommonValue()) > 210) {
                showRangeInfo(R.string.information_sbp_range);
            } else {
                if (String.valueOf(getCommonValue()).equals("")) {
                    InfoSelectDialog.this.dismiss();
                } else {
                    if (backData != null) {
                        backData.updateData(getCommonValue(), mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                }
            }
        } else if (mark1 == 8) {
            // Diastolic values from 40 to 130 inclusive are accepted.
            if (((Integer) getCommonValue()) < 40 || ((Integer) getCommonValue()) > 130) {
                showRangeInfo(R.string.information_dbp_range);
            } else {
                if (String.valueOf(getCommonValue()).equals("")) {
                    InfoSelectDialog.this.dismiss();
                } else {
                    if (backData != null) {
                        backData.updateData(getCommonValue(), mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                }
            }
        } else if (mark1 == 9) {
            // Accepts 0 < value <= 20, so "00.00" is rejected and "20.00" accepted; any exception
            // is only printed and the dialog stays open.
            try {
                String fpg = (String) getCommonValue();
                double fpgValue = Double.parseDouble(fpg);
                if (fpgValue > 0 && fpgValue <= 20) {
                    if (backData != null) {
                        backData.updateData(fpg, mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                } else {
                    showRangeInfo(R.string.information_fpg_range);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mark1 == 10) {
            // Same bounds and handling as the fasting branch, applied to the mark 10 reading.
            try {
                String pbg = (String) getCommonValue();
                double pbgValue = Double.parseDouble(pbg);
                if (pbgValue > 0 && pbgValue <= 20) {
                    if (backData != null) {
                        backData.updateData(pbg, mark1);
                        InfoSelectDialog.this.dismiss();
                    }
                } else {
                    showRangeInfo(R.string.information_fpg_range);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing string resource is printed and no toast appears.
     */
    private void showRangeInfo(int result) {
        try {
            ToastUtils.showShortToastSafe( mContext.getResources().getString(result));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给接口动态赋值
     */
    public void backData(BackData backData) {
        // Replaces any callback registered earlier.
        this.backData = backData;
    }

    /**
     * 记录上次选择的各滚轮位置
     */
    public void setLastValue(int index1, int index2, int index3, int... values) {
        // Call before show() for the positions to apply. The varargs set the two decimal-digit
        // wheels only when exactly two values are given; otherwise index4 and index5 keep their
        // previous values.
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
        if (values != null && values.length == 2) {
            this.index4 = values[0];
            this.index5 = values[1];
        }
    }

    public void setLastSex(int sex) {
        // Overrides the gender read from preferences in the constructor; it takes effect on the
        // next show(..., 1).
        this.sex = sex;
    }

    public String getYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    public String getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, unpadded.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }

    public String getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
    }

    /**
     * Records the date as the current selection and sets this.month (month bound) and this.day
     * (day count) for it; the 年/月/日 suffixed copies are kept in the select fields.
     */
    public void setDate(String year, String month, String day) {
        this.selectYear = year + "年";
        this.selectMonth = month + "月";
        this.selectDay = day + "日";
        issetdata = true;
        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;
        // An exact string comparison with the unpadded current year.
        if (year.equals(this.getYear())) {
            this.month = this.getMonth();
        } else {
            this.month = "12";
        }
        calDays(year, month);
    }

    /**
     * Maps a year to its wheel index: the list starts at Y-115 for current year Y, so year Y-30
     * maps to 85. It also resets this.month as setDate does.
     */
    public int setYear(String year) {
        if (!year.equals(this.getYear())) {
            this.month = "12";
        } else {
            this.month = this.getMonth();
        }
        int i = Integer.parseInt(this.getYear()) - 115;
        int k = 0;
        for (; i < Integer.parseInt(this.getYear()); i++) {
            if (i == Integer.parseInt(year)) {
                return k;
            }
            k++;
        }
        return k;
    }

    /**
     * Returns min(month, bound) - 1: "05" with bound 12 gives 4, "09" with bound 6 gives 5. It
     * also refreshes this.day through calDays.
     */
    public int setMonth(String month) {
        this.calDays(this.currentYear, month);
        int i = 1;
        int k = 0;
        for (; i < Integer.parseInt(this.month); i++) {
            if (Integer.parseInt(month) == i) {
                return k;
            }
            k++;
        }
        return k;
    }

    public void calDays(String year, String month) {
        // Gregorian leap rule: 2000 is a leap year, 1900 is not.
        boolean leayyear = (Integer.parseInt(year) % 4 == 0
                && Integer.parseInt(year) % 100 != 0)
                || Integer.parseInt(year) % 400 == 0;
        for (int i = 1; i <= 12; i++) {
            // parseInt accepts padded months such as "05"; a month outside 1 to 12 leaves this.day
            // unchanged.
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    this.day = "31";
                    break;
                case 2:
                    if (leayyear) {
                        this.day = "29";
                    } else {
                        this.day = "28";
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    this.day = "30";
                    break;
            }
        }
        // Exact string comparison, so a padded month like "05" never matches the unpadded "5" from
        // getMonth().
        if (year.equals(this.getYear()) && month.equals(this.getMonth())) {
            this.day = this.getDay();
        }
    }

    /**
     * Rebuilds the three label lists in place; the wheel positions must be set afterwards to fit
     * the new sizes.
     */
    public void initBirthDate(int months, int days) {
        this.arr_years.clear();
        // Years Y-115 through Y-1 for current year Y: 115 entries, not including the current year.
        for (int i = Integer.parseInt(this.getYear()) - 115; i < Integer
                .parseInt(this.getYear()); i++) {
            this.arr_years.add(i + "年");
        }
        this.arr_months.clear();
        for (int j = 1; j <= months; j++) {
            // Labels are zero-padded ("01月", "01日"), which is why getCommonValue yields strings
            // like "1990年05月15日".
            this.arr_months.add(((j < 10) ? "0" : "") + j + "月");
        }
        this.arr_days.clear();
        for (int k = 1; k <= days; k++) {
            this.arr_days.add(((k < 10) ? "0" : "") + k + "日");
        }
    }

    /**
     * Serves a string list to a WheelView through the shared item layout and its text view.
     */
    class MyAdapter extends AbstractWheelTextAdapter {
        private List<String> list;

        public MyAdapter(List<String> list) {
            super(InfoSelectDialog.this.mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            // A null list gives a wheel with no items.
            return list != null ? list.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The index must be within the list; List.get throws otherwise.
            return list != null ? list.get(index) : "";
        }
    }

    /**
     * value is a String for marks 1, 3, 9 and 10 and an Integer for marks 2, 6, 7 and 8; mark
     * tells the receiver which field changed.
     */
    public interface BackData {

        public void updateData(Object value, int mark);
    }

}
