/*
 * Shows a dialog anchored to the bottom of the screen with year, month and day wheels, and on
 * confirm sends the chosen birthday to the server as seconds since the epoch. The stored birthday
 * is read from login preferences as a yyyy-MM-dd string. setDate and calDays turn it into the
 * current selection plus month and day limits, and these fill three label lists that the inner
 * adapters read. Changing the month wheel recomputes the day list. Confirming rebuilds yyyy-MM-dd
 * from the wheel labels; on success the handler saves the date locally and reports it through
 * BackData when it differs from the value passed to show.
 */
package com.lorrero.dascom.module_mine.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Description:
 * 生日选择对话框,年/月/日三级滚轮,确认后提交修改生日.
 */
public class BirthdayDialog extends AbsDialog implements View.OnClickListener {
    private WheelView wheelView_guo ;
    private WheelView wheelView_sheng ;
    private WheelView wheelView_shi ;
    private ProvincesAdapter adapter_sheng ;
    private CitiesAdapter adapter_shi ;
    private CountriesAdapter adapter_guo ;

    /**
     * Labelled forms of the selection, for example "1990年", "5月" and "20日", written by setDate.
     */
    private String selectYear,selectMonth,selectDay ;

    /**
     * Wheel label lists: years carry 年, months 月 and days 日, and months and days are zero-padded
     * below 10.
     */
    private ArrayList<String> arr_years = new ArrayList<String>() ;
    private ArrayList<String> arr_months = new ArrayList<String>() ;
    private ArrayList<String> arr_days = new ArrayList<String>() ;

    /**
     * The selected year, month and day as unpadded digit strings; they start at today and setDate
     * replaces them.
     */
    private String currentYear = getYear() ;
    private String currentMonth = getMonth() ;
    private String currentDay = getDay() ;
    /**
     * These are limits, not the selection: day is how many days to list for the month in question
     * and month is how many months to list, both as digit strings.
     */
    private String day ;
    private String month ;

    private TextView tv_cancel ;
    private TextView tv_confirm ;

    /**
     * The value given to show; after a successful save it is compared with newValue to decide
     * whether a change is reported.
     */
    private String oldData ;

    /**
     * The joined wheel labels from the last confirm, for example "1990年05月20日".
     */
    private String newValue ;
    /**
     * Top, center and bottom shadow colors given to every wheel, as ARGB values.
     */
    protected int TOPCOLOR = 0xefffffff ;
    protected int CENTERCOLOR = 0xcfffffff;
    protected int BOTTOMCENTER =0x3fffffff ;
    /**
     * The mark given to show; confirming submits only when it is 3.
     */
    private int mark1 = 0 ;

    private Activity mContext ;

    /**
     * The birthday as yyyy-MM-dd. It is read from preferences in getUser and replaced on confirm
     * before the request is sent, so the handler saves the new date.
     */
    private String formatBirthday ;

    private boolean issetdata = false;

    /**
     * Receives the new yyyy-MM-dd value with mark 3; it must be set through backData before a
     * changed value is saved.
     */
    private BackData backData ;

    private static int theme = R.style.myDialog ;

    /**
     * width and height size the wheel area to the full width and a third of the height. The stored
     * birthday sets the initial selection and limits, or today is used if it does not split into
     * three parts. The month and day lists are then filled up to the limits that setDate left in
     * month and day.
     */
    public BirthdayDialog(Activity context, int width, int height) {
        super(context, theme);
        mContext = context ;
        setContentView(R.layout.layout_birthday);
        getUser();
        LinearLayout ll_deile = (LinearLayout)findViewById(R.id.ll_birth);
        LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(width, height/3);
        ll_deile.setLayoutParams(ll_param);
        if (issetdata){

        }else {
            // issetdata is still false here because only setDate sets it, so the selection starts
            // at the first of January; setDate below then overwrites both values.
            currentDay = "1" ;
            currentMonth = "1" ;
        }
        if (formatBirthday.split("-").length == 3){
            setDate(formatBirthday.split("-")[0],formatBirthday.split("-")[1],formatBirthday.split("-")[2]);
        }else {
            setDate(getYear(),getMonth(),getDay()) ;
        }
        initYears();
        // For example, a stored birthday of 1990-05-20 gives month "12" and day "31", so 12 months
        // and 31 days are listed.
        initMonths(Integer.parseInt(month)) ;
        initDays(Integer.parseInt(day)) ;
    }


    /**
     * Sends one profile field update: the table holds the user id and the given key and value,
     * nested under "request". A loading message is shown, and the outcome arrives on handler.
     */
    private void addTask(String key, String value) {
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        HashMap<String, Object> mp = new HashMap<>();
        Hashtable<String, String> request = new Hashtable<>();
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId() + "");
        request.put(key, value);
        mp.put("request", request);
        // The task id must match the msg.what checked in handler, otherwise the result is silently
        // ignored.
        Task task = new Task(Task.LORRERO_SETTING_MYSELF_INFO, mp);
        HttpApi api = new HttpApi(mContext, handler, task);
        api.start();
    }

    /**
     * Handles the result of addTask: msg.obj carries the status string and msg.arg1 a state code.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int msgflag = msg.what;
            if (msgflag == Task.LORRERO_SETTING_MYSELF_INFO) {
                int stateCode = msg.arg1;
                if (msg.obj != null) {
                    String statues = (String) msg.obj;
                    // A status of "0000" counts as success. The confirmed date is saved in
                    // seconds, then the dialog closes, and it reports through backData only if the
                    // new label string differs from oldData.
                    if("0000".equals(statues)) {
                        int birthday = (int) (DateUtil.parseDateStr2Millis("yyyy-MM-dd",formatBirthday)/1000);
                        LoginInfoSp.getInstance(mContext).saveBirthday(birthday);
                        String birthday1 = oldData ;
                        if (newValue.equals(birthday1)){
                            BirthdayDialog.this.dismiss();
                        }else {
                            backData.updateData(formatBirthday,3);
                            BirthdayDialog.this.dismiss();
                        }
                        MineFragment.bmi_need_change = true;//生日变化需要重新生成BMI
                        SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                    } else{
                        SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                    }
                }
                // A state code of -100 shows the network error message and -1 the server error
                // message, whatever the status above was.
                if (stateCode == -100) {
                    SimpleHUD.showInfoMessage(mContext, R.string.lorrero_network_error);
                } else if (stateCode == -1) {
                    SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                }
            }

        }

    };

    /**
     * Makes the given numeric date the selection and sets the limits. month becomes the current
     * month when the year is this year and 12 otherwise, and calDays sets day. Example:
     * setDate("1990","2","10") gives month "12" and day "28".
     */
    public void setDate(String setyear,String setmonth,String setday){
        selectYear = setyear+"年";
        selectMonth = setmonth+"月";
        selectDay = setday+"日";
        issetdata = true ;
        currentYear = setyear ;
        currentMonth = setmonth ;
        currentDay = setday ;
        if(setyear.equals(getYear())){
            month = getMonth() ;
        }else {
            month = "12" ;
        }
        calDays(setyear,setmonth) ;
    }


    /**
     * Returns the wheel index of a year by counting from 1902, so 1990 maps to 88. A year outside
     * the range from 1902 to last year returns the list length. It also resets the month limit the
     * same way setDate does.
     */
    public int setYear(String setYear){
        if(!setYear.equals(getYear())){
            month = "12" ;
        }else {
            month = getMonth() ;
        }
        int count = 0 ;
        for (int i = 1902 ; i< (Integer.parseInt(getYear())) ;i++){
            if (i == (Integer.parseInt(setYear))){
                return count ;
            }
            count = count+1 ;
        }
        return count ;
    }

    /**
     * Returns the index of a month, which is the month minus one, so "5" gives 4; counting stops
     * at the month limit. It also recomputes day for currentYear and this month.
     */
    public int setMonth(String setmonth){
        calDays(currentYear,setmonth) ;
        int count = 0 ;
        for (int i = 1 ; i< (Integer.parseInt(month)) ;i++){
            if ((Integer.parseInt(setmonth)) == i){
                return count ;
            }
            count = count +1 ;
        }
        return count ;
    }

    /**
     * Stores the number of days in the given month in day, using the Gregorian rule: a year
     * divisible by 4 but not by 100, or divisible by 400, is a leap year. Example: February 2000
     * gives 29 and February 1900 gives 28. For the current year and month the count is cut to
     * today's date, so no future day is listed. A month outside 1 to 12 leaves day unchanged.
     */
    public void calDays(String CurrentYear,String CurrentMonth){
        int modar =  Integer.parseInt(CurrentYear)%4;
        int modar100 =  Integer.parseInt(CurrentYear)%100;
        int modar400 =  Integer.parseInt(CurrentYear)%400;
        boolean isLeapYear = ((modar == 0) && (modar100 != 0)) || (modar400 == 0);
        for (int i = 1 ; i<=12 ;i++){
            switch (Integer.parseInt(CurrentMonth)){
                case 1 :
                case 3 :
                case 5 :
                case 7 :
                case 8 :
                case 10 :
                case 12 :
                    day = "31" ;
                    break;
                case 2:
                    if(isLeapYear){
                        day = "29" ;
                    }else {
                        day = "28" ;
                    }
                    break;
                case 4 :
                case 6 :
                case 9 :
                case 11 :
                    day = "30" ;
                    break ;

            }
        }
        if(CurrentYear.equals(getYear()) && CurrentMonth.equals(getMonth())){
            day = getDay() ;
        }
    }



    /**
     * Lists the years from 1902 to last year. The current year is left out, which is why show
     * moves a birthday in this year back by one.
     */
    public void initYears(){
        for(int i = 1902 ; i< (Integer.parseInt(getYear())) ;i++){
            arr_years.add(i+"年") ;
        }
    }

    /**
     * Pads months below 10 with a zero, so 3 becomes "03月", and the month listener can read the
     * number from the first two characters.
     */
    public void initMonths(int month){
        arr_months.clear();
        for (int i = 1 ; i<=month ; i++){
            if(i<10){
                arr_months.add("0"+i+"月") ;
            }else {
                arr_months.add(i+"月") ;
            }
        }
    }
    /**
     * Lists days from 1 to the given count; 28 gives "01日" to "28日".
     */
    public void initDays(int day){
        arr_days.clear();
        for (int i = 1 ; i<=day ; i++){
            if(i<10){
                arr_days.add("0"+i+"日") ;
            }else {
                arr_days.add(i+"日") ;
            }

        }
    }



    /** 获取用户信息 **/
    private void getUser() {
        // Preferences hold the birthday in seconds; multiplying by 1000L in long arithmetic gives
        // milliseconds without int overflow.
        formatBirthday = DateUtil.getDateStr("yyyy-MM-dd",LoginInfoSp.getInstance(mContext).getBirthday()*1000L);
    }

    @Override
    protected void initView() {
        tv_cancel = (TextView)findViewById(R.id.btn_cancel) ;
        tv_confirm = (TextView)findViewById(R.id.btn_sure) ;
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        wheelView_guo = (WheelView)findViewById(R.id.wv_birth_year) ;
        wheelView_guo.setVisibility( View.VISIBLE);
        wheelView_sheng = (WheelView)findViewById(R.id.wv_birth_month) ;
        wheelView_shi = (WheelView)findViewById(R.id.wv_birth_day) ;
    }

    /**
     * Attaches an adapter to each wheel and moves it to the current selection. The day index is
     * the day minus one, so 20 gives 19.
     */
    @Override
    protected void initData() {
        //设置阴影颜色
        wheelView_guo.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_sheng.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_shi.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        adapter_guo = new CountriesAdapter();
        wheelView_guo.setViewAdapter(adapter_guo);
        wheelView_guo.setCurrentItem(setYear(currentYear));
        adapter_sheng = new ProvincesAdapter();
        wheelView_sheng.setViewAdapter(adapter_sheng);
        wheelView_sheng.setCurrentItem(setMonth(currentMonth));
        adapter_shi = new CitiesAdapter();
        wheelView_shi.setViewAdapter(adapter_shi);
        wheelView_shi.setCurrentItem(Integer.parseInt(currentDay)-1);


        // A new year keeps the same month list but resets the month wheel to its first entry.
        wheelView_guo.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                adapter_sheng = new ProvincesAdapter();
                wheelView_sheng.setViewAdapter(adapter_sheng);
                wheelView_sheng.setCurrentItem(0, true);
            }
        });

        wheelView_sheng.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the two-digit month from the label ("05月" gives "05") and the four-digit
                // year from the year label. It then rebuilds the day list for that month and
                // resets the day wheel to its first entry.
                String newMonth = arr_months.get(newValue).substring(0,2);
                calDays(arr_years.get(wheelView_guo.getCurrentItem()).substring(0,4),newMonth);
                initDays(Integer.parseInt(day));
                adapter_shi = new CitiesAdapter();
                wheelView_shi.setViewAdapter(adapter_shi);
                wheelView_shi.setCurrentItem(0, true);
            }
        });
    }



    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }


    public String getYear(){
        //获取当前日历实例
        return Calendar.getInstance().get(Calendar.YEAR)+"";
    }

    public String getMonth(){
        // Calendar months count from 0, so 1 is added; January gives "1".
        return (Calendar.getInstance().get(Calendar.MONTH)+1)+"";
    }

    public String getDay(){
        return Calendar.getInstance().get(Calendar.DATE)+"";
    }




    //加载月份数据
    class ProvincesAdapter extends AbstractWheelTextAdapter {
        public ProvincesAdapter() {
            super(mContext, R.layout.item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
        }

        @Override
        public int getItemsCount() {
            return arr_months.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return  arr_months.get(index) ;
        }
    }

    //加载日数据
    class CitiesAdapter extends AbstractWheelTextAdapter {
        public CitiesAdapter() {
            super(mContext, R.layout.item_wheel_text);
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

    //加载年份数据
    class CountriesAdapter extends AbstractWheelTextAdapter {
        public CountriesAdapter() {
            super(mContext, R.layout.item_wheel_text);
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

    public interface BackData{
        public void updateData(String newValue,int mark);
    }

    /**
     * Registers the receiver for changed birthdays.
     */
    public void backData(BackData backData){
        this.backData = backData ;
    }

    /**
     * Places the dialog at the bottom and re-selects the stored birthday without animation before
     * showing it. Because the year list ends at last year, a stored birthday in the current year
     * is shown one year earlier.
     */
    public void show(String oldDate,int mark){
        oldData = oldDate ;
        mark1 = mark ;
        Window mWindow = this.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.wheel_bg);
        mWindow.setGravity(Gravity.BOTTOM);
        if (formatBirthday.split("-").length == 3){
            if (formatBirthday.split("-")[0].equals(getYear())){
                setDate((DataParseUtil.StringToInt(formatBirthday.split("-")[0])-1)+"",formatBirthday.split("-")[1],formatBirthday.split("-")[2]);
            }else {
                setDate(formatBirthday.split("-")[0],formatBirthday.split("-")[1],formatBirthday.split("-")[2]);
            }

        }else {
            setDate(getYear(),getMonth(),getDay()) ;
        }
        wheelView_guo.setCurrentItem(setYear(currentYear),false);
        wheelView_sheng.setCurrentItem(setMonth(currentMonth),false);
        wheelView_shi.setCurrentItem(Integer.parseInt(currentDay)-1,false);
        this.show();
    }

    /**
     * Joins the selected labels: "1990年" + "05月" + "20日" gives "1990年05月20日".
     */
    public String getValus(){

        int newYear = wheelView_guo.getCurrentItem();
        int newMonth = wheelView_sheng.getCurrentItem();
        int newDay = wheelView_shi.getCurrentItem();
        String bir = ""+adapter_guo.getItemText(newYear);
        if("0".equals(bir)){
            bir = "";
        }
        return bir+adapter_sheng.getItemText(newMonth)+adapter_shi.getItemText(newDay);
    }

    @Override
    public void onClick(View v) {
        // Confirm rebuilds yyyy-MM-dd from the label string by splitting on 年, 月 and 日, so
        // "1990年05月20日" gives "1990-05-20", which is sent as seconds under the key birthday.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            BirthdayDialog.this.dismiss();
        } else if (id == R.id.btn_sure) {
            newValue = String.valueOf(getValus());
            if (mark1 == 3){
                String  newBirtst =   newValue.split("年")[0] +"-"+ newValue.split("年")[1].split("月")[0]+"-"+ newValue.split("年")[1].split("月")[1].split("日")[0];
                formatBirthday = newBirtst ;
                long newbirthday = DateUtil.parseDateStr2Millis("yyyy-MM-dd",newBirtst);
                long newFullbirth = newbirthday/1000 ;
                addTask("birthday",newFullbirth+"") ;
                Log.e("devlog",formatBirthday + "") ;
            }else {
                ToastUtils.showToastCentre(mContext,"数据错误");
            }
        }
    }
}
