/*
 * Bottom-anchored dialog with three wheels for picking a birthday as year, month and day. The
 * constructor seeds the month and day lists from the stored birthday. show() parses a
 * "yyyy年MM月dd日" string and positions the wheels. On confirm, the string is rebuilt and handed to
 * BackData if it changed. The fields month and day hold how many months and days are offered, not
 * the picked values. setYear writes month and setMonth reads it, then rebuilds arr_days, so the
 * wheels must be positioned in the order year, month, day.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.AbsDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class BirthdayDialog extends AbsDialog implements View.OnClickListener {

    private static int theme = R.style.myDialog;
    private TextView btn_cancel;
    private TextView tv_confirm;
    private WheelView wheelView_guo, wheelView_sheng, wheelView_shi;
    private CountriesAdapter adapter_guo;
    private ProvincesAdapter adapter_sheng;
    private CitiesAdapter adapter_shi;
    private ArrayList<String> arr_years = new ArrayList<String>();
    private ArrayList<String> arr_months = new ArrayList<String>();
    private ArrayList<String> arr_days = new ArrayList<String>();

    /**
     * Field initializers run before the constructor body, so these start as today's date; the
     * constructor, setDate and show overwrite them.
     */
    private String currentYear = getYear();
    private String currentMonth = getMonth();
    private String currentDay = getDay();
    /**
     * Counts, not selections: month is how many months the month wheel offers and day is how many
     * days, written by setYear, setDate and calDays.
     */
    private String month, day;
    private int mark1 = 0;
    protected int TOPCOLOR = 0xEFFFFFFF;
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3FFFFFFF;
    private BackData backData;
    private String selectYear,selectMonth,selectDay;
    private boolean issetdata=false;
    private final int startYear;
    private Activity mContext;
    private String formatBirthday;

    /**
     * Seeds the month and day counts from the stored birthday, or from today when the formatted
     * string does not split into three parts. It then builds the year list, a month list sized by
     * month and a day list sized by day.
     */
    public BirthdayDialog(Activity context, int screenwidth, int screenhight) {
        super(context, theme);
        startYear = 1918;
        mContext = context;
        this.setContentView(R.layout.layout_birthday_dialog);

        getUser();
        View contentview = findViewById(R.id.ll_birthday);
        android.widget.LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(screenwidth, screenhight / 3);

        // issetdata is still false here because setDate has not run yet, so this always resets day
        // and month to "1" before the birthday or today's date replaces them.
        if (!issetdata){
            currentDay="1";
            currentMonth="1";
        }
        contentview.setLayoutParams(l);
        String[] split = formatBirthday.split("-");
        if (split.length==3){
            setDate(split[0],split[1],split[2]);
        }else{
            setDate(getYear(), getMonth(), getDay());
        }
        initYears();
        initMonths(Integer.parseInt(month));
        initDays(Integer.parseInt(day));
    }

    /**
     * Records the date, sets the month count (up to the current month for this year, otherwise 12)
     * and lets calDays set the day count; setDate("1990","05","17") leaves month "12" and day
     * "31".
     */
    public void setDate(String year,String mouth, String days){
        selectYear=year+"年";
        selectMonth=mouth+"月";
        selectDay=days+"日";
        issetdata=true;
        currentYear=year;
        currentMonth= mouth;
        currentDay=days;
        if (year.equals(getYear())){
            month = getMonth();
        }else{
            month="12";
        }
        calDays(year,mouth);

    }

    private String newValue;
    private String oldData;

    /**
     * Returns the year's zero-based position in the list that starts at 1918, so "1990" gives 72.
     * As a side effect it sets the month count that setMonth relies on.
     */
    public int setYear(String year){
        if (year.equals(getYear()))
            month=getMonth();
        else
            month="12";
        int yearselect=0;
        for (int i = 1918; i <Integer.parseInt(getYear()); i++) {
            if (i==Integer.parseInt(year)){
                return yearselect;
            }else{
                yearselect++;
            }
        }
        return yearselect;
    }

    /**
     * Recomputes the day count for currentYear and this month, rebuilds arr_days, then returns the
     * month's zero-based index. When monthnum is the last offered month, no match is found and the
     * loop returns month-1; "12" with month "12" gives 11.
     */
    public int setMonth(String monthnum){
        calDays(currentYear,monthnum);
        initDays(Integer.parseInt(day));
        int monthselect=0;
        for (int i = 1; i <Integer.parseInt(month); i++) {
            if (Integer.parseInt(monthnum)==i){
                return monthselect;
            }else{
                monthselect++;
            }
        }
        return monthselect;
    }

    /**
     * Writes the length of the month into the field day instead of returning it. The leap rule is
     * divisible by 4 but not by 100, or divisible by 400, so February 2000 gives "29" and February
     * 1900 gives "28".
     */
    public void calDays(String yearNum, String month) {
        boolean leayyear = false;
        if ((Integer.parseInt(yearNum) % 4 == 0 && Integer.parseInt(yearNum) % 100 != 0)
                || Integer.parseInt(yearNum) % 400 == 0)
            leayyear = true;
        else
            leayyear = false;
        for (int i = 1; i <= 12; i++) {
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = "31";
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = "30";
                    break;
                case 2:
                    if (leayyear) {
                        day = "29";
                    } else {
                        day = "28";
                    }
                    break;
            }

        }
        // In the current year and month, the count is cut to today's date, so no future day is
        // offered.
        if (yearNum.equals(getYear()))
            if (month.equals(getMonth()))
                day = getDay();
    }

    /**
     * Adds labels from "1918年" up to the year before the current one; the list is appended to, not
     * cleared.
     */
    public void initYears() {
        for (int i = 1918; i < Integer.parseInt(getYear()); i++) {
            arr_years.add(i + "年");
        }
    }

    /**
     * Rebuilds the labels with zero-padding below 10: count 3 gives "01月", "02月", "03月".
     */
    public void initMonths(int count) {
        arr_months.clear();
        for (int i = 1; i <= count; i++) {
            if (i < 10) {
                arr_months.add("0" + i + "月");
            } else {
                arr_months.add(i + "月");
            }
        }
    }

    /**
     * Same scheme for day labels; the day adapter reads this list directly, so rebuilding it
     * changes the day wheel's items.
     */
    public void initDays(int count) {
        arr_days.clear();
        for (int i = 1; i <= count; i++) {
            if (i < 10) {
                arr_days.add("0" + i + "日");
            } else {
                arr_days.add(i + "日");
            }
        }
    }

    /**
     * 获取当前用户
     */
    private void getUser() {
        // The stored birthday is multiplied by 1000L as long arithmetic, turning seconds into
        // milliseconds, and formatted as yyyy-MM-dd for the constructor to split on "-".
        formatBirthday = DateUtil.getDateStr("yyyy-MM-dd",LoginInfoSp.
                getInstance(mContext).getBirthday() * 1000L);

    }

    @Override
    protected void initView() {
        btn_cancel = (TextView) this.findViewById(R.id.btn_cancel);//取消
        tv_confirm = (TextView) this.findViewById(R.id.btn_sure);//确定

        btn_cancel.setClickable(true);//取消可点击
        btn_cancel.setFocusable(true);//取消可聚焦
        tv_confirm.setClickable(true);//确定可点击
        tv_confirm.setFocusable(true);//确定可聚焦

        //滚轮
        wheelView_guo = (WheelView) this.findViewById(R.id.wv_birth_year);
        wheelView_guo.setVisibility(View.VISIBLE);
        wheelView_sheng = (WheelView) this.findViewById(R.id.wv_birth_month);
        wheelView_shi = (WheelView) this.findViewById(R.id.wv_birth_day);

    }

    @Override
    protected void initData() {
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        adapter_guo = new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        // setYear must run before setMonth, which reads the month count set here and rebuilds
        // arr_days before the day wheel is positioned.
        wheelView_guo.setCurrentItem(setYear(currentYear));

        adapter_sheng = new ProvincesAdapter();
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(setMonth(currentMonth));
        adapter_shi = new CitiesAdapter();
        wheelView_shi.setViewAdapter(adapter_shi);
        // Clamps the saved day to the rebuilt list: day 31 in a 30-day month becomes index 29.
        wheelView_shi.setCurrentItem(Math.min(Integer.parseInt(currentDay), arr_days.size()) - 1);

    }

    @Override
    protected void setListener() {
        btn_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

    }

    public String getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "";
    }

    public String getMonth() {
        Calendar calendar = Calendar.getInstance();
        return (calendar.get(Calendar.MONTH) + 1) + "";
    }

    public String getDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE) + "";
    }

    /**
     * Takes the same form getValus returns: "1990年05月17日" splits into "1990", "05", "17", and
     * empty input falls back to 1970-01-01. oldData lets onClick skip the callback when nothing
     * changed.
     */
    public void show(String data, int mark1) {

        if (TextUtils.isEmpty(data))
            data = "1970年01月01日";

        oldData = data;
        currentYear = oldData.split("年")[0];
        currentMonth = oldData.split("年")[1].split("月")[0];
        currentDay= oldData.split("年")[1].split("月")[1].split("日")[0];
        this.mark1 = mark1;
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        wheelView_guo.setCurrentItem(setYear(currentYear),false);
        wheelView_sheng.setCurrentItem(setMonth(currentMonth),false);
        wheelView_shi.setCurrentItem(Math.min(Integer.parseInt(currentDay), arr_days.size()) - 1,false);
        this.show();
    }

    /**
     * Builds the confirmed date from the three wheels in the yyyy年MM月dd日 form that show() accepts.
     */
    public String getValus() {
        int now_guo = wheelView_guo.getCurrentItem();
        int now_sheng = wheelView_sheng.getCurrentItem();
        int now_shi = wheelView_shi.getCurrentItem();
        // Keep the day within the length of the selected month.
        calDays(adapter_guo.getItemText(now_guo).toString().replace("年", ""),
                Integer.parseInt(adapter_sheng.getItemText(now_sheng).toString().replace("月", "")) + "");
        now_shi = Math.min(now_shi, Integer.parseInt(day) - 1);

        String guo = adapter_guo.getItemText(now_guo) + "";
        if ("0".equals(guo))
            guo = "";


        String nian = guo + adapter_sheng.getItemText(now_sheng)
                + adapter_shi.getItemText(now_shi);

        return nian;
    }

    /**
     * These three adapters read arr_years, arr_months and arr_days on every call, so rebuilding a
     * list changes what they report.
     */
    class CountriesAdapter extends AbstractWheelTextAdapter {
        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_height);
            setItemTextResource(R.id.question_wheel_textView);

        }

        @Override
        public int getItemsCount() {
            return arr_years.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr_years.get(index);
        }
    }

    class ProvincesAdapter extends AbstractWheelTextAdapter {
        public ProvincesAdapter() {
            super(mContext, R.layout.item_wheel_height);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr_months.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr_months.get(index);
        }
    }

    class CitiesAdapter extends AbstractWheelTextAdapter {
        public CitiesAdapter() {
            super(mContext, R.layout.item_wheel_height);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr_days.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return arr_days.get(index);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            // Only mark1 0 is accepted; any other value shows a toast and leaves the dialog open.
            // A changed date is passed with type 1, so backData() must have been called first.
            if (mark1 == 0) {
                newValue = String.valueOf(getValus());
                if (newValue.equals(oldData)) {
                    dismiss();
                } else {
                    backData.updateData(newValue, 1);
                    dismiss();
                }
            } else {
                ToastUtils.showToastCentre(mContext,"数据错误");
            }
        }
    }

    public void backData(BackData back) {
        backData = back;
    }

    public interface BackData {
        public void updateData(String birthday, int type);
    }

}
