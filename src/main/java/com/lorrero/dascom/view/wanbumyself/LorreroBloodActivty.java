/*
 * Shows a user's blood pressure readings as a scrollable line chart and a rotating gauge needle,
 * with three separate caches for the base, morning and night series (mark codes "0", "1", "2").
 * Each cache holds the BloodPressure records, x-axis labels, a pair of high/low int lists for the
 * chart and a selected index, all picked through bloodType. Requests go out through HttpApi as
 * task 54. The reply comes back through dealResult into dealBlood, which prepends the records and
 * redraws MyHorizontalView. When scrolling stops, the view calls actionEnd, which fills the text
 * fields, turns the needle and, at index 0, asks for the next page, while isLoading allows only
 * one request at a time.
 */
package com.lorrero.dascom.view.wanbumyself;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.BloodPressure;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyHorizontalView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:血压界面
 *
 */
public class LorreroBloodActivty extends RootActivity implements View.OnClickListener,MyHorizontalView.IActionEndListener,MyHandler.DealResult{
    /* 血压显示控件*/
    private MyHorizontalView mBloodHView;
    /**
     * Tab labels for the base, morning and night series; onClick swaps their text colour and
     * background to mark the selected one.
     */
    private TextView mBloodBaseIndicate;
    private TextView mBloodMorningIndicate;
    private TextView mBloodNightIndicate;
    private TextView mBloodTime;
    /**
     * Gauge needle; toSpecifiedAngle rotates it to the angle getAngle derives for the selected
     * reading.
     */
    private ImageView mBAllowIn;
    private TextView mBloodValue;
    private TextView mBloodResult ;
    /*心跳率*/
    private TextView mHeartRateValue ;
    
    /**
     * Login user id, turned into a string in onCreate and sent as the userid request parameter.
     */
    private String mUserId;
    /**
     * Carries HttpApi results back; it is built with this activity as the DealResult callback,
     * whose dealResult handles task 54.
     */
    private MyHandler mHandler;
    private ProgressDialog mDialog;
/*血压数据*/
    private List<BloodPressure> mBloodBaseDate = new LinkedList<BloodPressure>();
    /**
     * Records per series. dealBlood prepends every page, so index 0 holds the record prepended
     * last, which getBloodStartTime reads as the earliest one loaded.
     */
    private List<BloodPressure> mBloodMorningDate = new LinkedList<BloodPressure>();
    private List<BloodPressure> mBloodNightDate = new LinkedList<BloodPressure>();
  //x轴对应的值
    private List<String[]> mXAxisBaseValus = new LinkedList<String[]>();
    /**
     * X-axis labels per series, each a {MM-dd, HH:mm} pair cut from the record time and kept
     * index-aligned with the record list.
     */
    private List<String[]> mXAxisBaseMorningDate = new LinkedList<String[]>() ;
    private List<String[]> mXAxisBaseNightDate = new LinkedList<String[]>();
    //线图上的点的值
    private List<Integer>[] mBasePointValus = new LinkedList[2];
    private List<Integer>[] mMoringPointValus = new LinkedList[2];
    private List<Integer>[] mNrightPointValus = new LinkedList[2];
    /*三种血压当前处于中间的位置*/
    private int mBloodBaseCenter = 0;
    /**
     * Selected index per series, kept apart so switching tabs restores the earlier position; read
     * and written through getBloodCenter and the changeBloodCenter overloads.
     */
    private int mBloodMoringCenter = 0;
    private int mBloodNightCenter = 0 ;
    
    /**
     * Last needle target angle; toSpecifiedAngle itself starts each rotation from 0.
     */
    private float mPreAngle = 0.0f;
    /**
     * Set when a request starts and cleared in dealResult; while it is true,
     * sendGetBloodDateMessage sends nothing.
     */
    private boolean isLoading = false ;//是否正在加载
    /**
     * Selects which of the three caches the getters and dealBlood use; one of BASE_TYPE,
     * MORNING_TYPE or NIGHT_TYPE.
     */
    private String bloodType = BASE_TYPE;//当前为哪个血压数据
    /*下次数据请求的方向*/
    private String mDirection_lift = "left";
    private String mDirection_right = "right";
    
    /**
     * Degrees of the six gauge bands, summing to 180, so readings from zero up to the end of the
     * top band map onto a half circle.
     */
    private int[] mAres = { 30, 60, 22, 22, 22, 24 };// 各弧度的角度
    
    
    private int mIndicateDefaultColor;
    private int mIndicatePressColor;
    private int mBloodIndicateDefaultColor;
    
    /**
     * Set in onDestroy so dealResult ignores replies that arrive after the activity is gone.
     */
    private boolean isInterrupt;
    /**
     * 功能:每次请求的血压个数
     */
    private int mBloodCount = 30 ;
    /**
     * Refresh flag values: REFURBISH_DEFAULT is 0 and REFURBISH_BLOOD is 0 + 2 = 2; onResume
     * reloads all data when the static flag holds 2.
     */
    public static int REFURBISH_DEFAULT = 0;
    /**
     * Static, so it is shared across instances and can be set through setBloodFlag without an
     * instance.
     */
    private static int REFURBISH_BLOOD_FLAG = REFURBISH_DEFAULT;
    public static final int REFURBISH_BLOOD = REFURBISH_DEFAULT + 2;
    
    /**
     * Series codes, sent as the mark request parameter and compared with bloodType.
     */
    public static final String MORNING_TYPE = "1";
    public static final String NIGHT_TYPE = "2";
    public static final String BASE_TYPE = "0";
    /**
     * Parses record times in getBloodStartTime; the pattern must match the date strings in the
     * reply.
     */
    private SimpleDateFormat mDateFormat = null;
    /**
     * Sets up the dialog, user id, handler and the six point lists before initview, then asks for
     * the first page of base readings; the base list is still empty, so getBloodStartTime yields
     * the current time in seconds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_blood_layout);
        MainService.addActivity(this);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setIndeterminate(false);
        // Not cancelable, so it stays until cancalPrompt dismisses it after a reply.
        mDialog.setCancelable(false);
        mUserId = ""+LoginUser.getInstance(this).getUserid();
        mHandler = new MyHandler<LorreroBloodActivty>(this,this);
        // The point lists must exist before any reply arrives, because dealBlood and getAngle
        // index into them.
        mBasePointValus[0] = new LinkedList<Integer>();
        mBasePointValus[1] = new LinkedList<Integer>();
        mMoringPointValus[0] = new LinkedList<Integer>();
        mMoringPointValus[1] = new LinkedList<Integer>();
        mNrightPointValus[0] = new LinkedList<Integer>();
        mNrightPointValus[1] = new LinkedList<Integer>();
        initview();
        mIndicateDefaultColor = getResources().getColor(R.color.health_indicate_default);
        mIndicatePressColor = Color.WHITE ;
        mBloodIndicateDefaultColor = getResources().getColor(R.color.health_blood_indcate_default);
        sendGetBloodDateMessage(true,mUserId, getBloodStartTime(mBloodBaseDate), mDirection_lift,bloodType,""+mBloodCount);
    }
    
    /**
     * 
     * 功能: 初始化view
     *
     */
    private void initview(){
        // Clears the interrupt flag so replies get handled; the chart reports scroll ends to
        // actionEnd, and the tabs and arrows route to onClick.
        isInterrupt = false;
        mBloodHView = (MyHorizontalView) findViewById(R.id.blood_hview);
        mBloodHView.setOnEndListener(this);
        mBloodBaseIndicate = (TextView) findViewById(R.id.blood_base);
        mBloodMorningIndicate = (TextView) findViewById(R.id.blood_morning);
        mBloodNightIndicate = (TextView) findViewById(R.id.blood_night);
        mBloodBaseIndicate.setOnClickListener(this);
        mBloodMorningIndicate.setOnClickListener(this);
        mBloodNightIndicate.setOnClickListener(this);
        
        ImageView blood_lift = (ImageView) findViewById(R.id.health_blood_left);
        ImageView blood_right = (ImageView) findViewById(R.id.health_blood_right);
        mBloodTime = (TextView) findViewById(R.id.health_blood_time) ;
        blood_lift.setOnClickListener(this);
        blood_right.setOnClickListener(this);
        
        mBAllowIn = (ImageView) findViewById(R.id.blood_allow_indicate);
        mBloodValue = (TextView) findViewById(R.id.health_blood_value);
        mBloodResult = (TextView) findViewById(R.id.health_blood_result);
        mHeartRateValue = (TextView) findViewById(R.id.health_heart_rate_value);
    }
    /**
     * Tab clicks highlight the chosen series, reset the other two, switch bloodType and clear the
     * chart. The series is then fetched if its cache is empty, or redrawn from the cache at its
     * saved index. Arrow clicks step the selection one record.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.blood_base:
            ((TextView)v).setTextColor(mIndicatePressColor);
            mBloodMorningIndicate.setTextColor(mBloodIndicateDefaultColor);
            mBloodNightIndicate.setTextColor(mBloodIndicateDefaultColor);
            v.setBackgroundResource(R.drawable.blood_indicat_left_press);
            mBloodMorningIndicate.setBackgroundResource(R.drawable.blood_indicate_mibble_default);
            mBloodNightIndicate.setBackgroundResource(R.drawable.blood_indicate_right_default);
            bloodType = BASE_TYPE;
            mBloodHView.clearDate(false);
            // An empty cache means this series has not loaded since start or reset, so the first
            // page is requested from the current time.
            if(mBloodBaseDate.size() == 0){
                sendGetBloodDateMessage(true,mUserId, getBloodStartTime(mBloodBaseDate), mDirection_lift,bloodType, ""+ mBloodCount);
            } else {
                // Redraw from cache; getPonters, getXAnixs and getBloodCenter all follow the
                // bloodType set just above.
                mBloodHView.setPointes(getPonters(),mBloodHView.getPointColors(),getXAnixs(),getBloodCenter());
            }
            break;
        case R.id.blood_morning:
            ((TextView)v).setTextColor(mIndicatePressColor);
            mBloodBaseIndicate.setTextColor(mBloodIndicateDefaultColor);
            mBloodNightIndicate.setTextColor(mBloodIndicateDefaultColor);
            v.setBackgroundResource(R.drawable.blood_indicate_mibble_press);
            mBloodBaseIndicate.setBackgroundResource(R.drawable.blood_indicate_left_default);
            mBloodNightIndicate.setBackgroundResource(R.drawable.blood_indicate_right_default);
            bloodType = MORNING_TYPE;
            mBloodHView.clearDate(false);
            if(mBloodMorningDate.size() == 0){
                sendGetBloodDateMessage(true,mUserId, getBloodStartTime(mBloodMorningDate), mDirection_lift,bloodType, ""+ mBloodCount);
            } else {
                mBloodHView.setPointes(getPonters(),mBloodHView.getPointColors(),getXAnixs(),getBloodCenter());
            }
            break;
        case R.id.blood_night:
            ((TextView)v).setTextColor(mIndicatePressColor);
            mBloodMorningIndicate.setTextColor(mBloodIndicateDefaultColor);
            mBloodBaseIndicate.setTextColor(mBloodIndicateDefaultColor);
            v.setBackgroundResource(R.drawable.blood_indicate_right_press);
            mBloodBaseIndicate.setBackgroundResource(R.drawable.blood_indicate_left_default);
            mBloodMorningIndicate.setBackgroundResource(R.drawable.blood_indicate_mibble_default);
            bloodType = NIGHT_TYPE;
            mBloodHView.clearDate(false);
            if(mBloodNightDate.size() == 0){
                sendGetBloodDateMessage(true,mUserId, getBloodStartTime(mBloodNightDate), mDirection_lift,bloodType, ""+ mBloodCount);
            } else {
                mBloodHView.setPointes(getPonters(),mBloodHView.getPointColors(),getXAnixs(),getBloodCenter());
            }
            break;
        // Arrow buttons: -1 moves toward lower indexes, 1 toward higher ones.
        case R.id.health_blood_left:
            toBloodNext(-1);
            break;
        case R.id.health_blood_right:
            toBloodNext(1);
            break;
            default:
                break;
        }
    }
    //获取x轴的数据
    private List<String[]> getXAnixs(){
        // Same three-way choice by bloodType as getBloodDate and getPonters; any value other than
        // base or morning falls to night.
        return bloodType.equals(BASE_TYPE)?mXAxisBaseValus:bloodType.equals(MORNING_TYPE)?mXAxisBaseMorningDate:mXAxisBaseNightDate; 
    }
    
    /**
     * 
     * 功能: 获取当前血压最早的时间点，用于下一次请求的起始时间
     *
     * @param bloodDate
     * @return
     *
     */
    private String getBloodStartTime(List<BloodPressure> bloodDate){
        // Returns epoch seconds as a string. With records, it takes the time at index 0 minus one
        // day (86400 s); for example, a record at second 1000000 gives 913600. A null or empty
        // list gives the current time in seconds. A time that does not parse yields null.
        try {
            String reuslt = null;
            if(bloodDate != null && bloodDate.size() > 0){
                    String preTime = bloodDate.get(0).getRecordtime();
                    Date timeDate = mDateFormat.parse(preTime);
                    reuslt = ""+ (timeDate.getTime() / 1000 - (60 * 60 * 24)) ;
            }else{
                reuslt = ""+ System.currentTimeMillis() / 1000;
            }
            return reuslt;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 
     * 功能: 跳向下一个血压值
     *
     * @param direction
     *
     */
    private void toBloodNext(int direction){
        /*当前显示的血压集合*/
        List<BloodPressure> bloodDate = getBloodDate();
        // Does nothing on an empty series. Otherwise the stepped index is clamped, shown as the
        // record time, centred in the chart and used to swing the needle from 0 to its band angle;
        // the value and result texts are not touched here.
        if(bloodDate.size() != 0){
            int center = changeBloodCenter(direction,bloodDate);
            mBloodTime.setText(bloodDate.get(center).getRecordtime());
            mBloodHView.setSelectedInCenter(center);
            float angle = getAngle(center);
            this.toSpecifiedAngle(0,angle);
            mPreAngle = angle;
        }
    }
    
    /**
     * Steps the current series' saved index by -1 for a negative direction and +1 otherwise,
     * clamps it with checkCenter, stores and returns it; e.g. at index 29 of 30 records, +1 stays
     * at 29.
     */
    private int changeBloodCenter(int direction,List<BloodPressure> bloodDate){
        int center ;
        if(bloodType.equals(BASE_TYPE)){
            if(direction < 0){
                mBloodBaseCenter = checkCenter(bloodDate,mBloodBaseCenter - 1);
            }else{
                mBloodBaseCenter = checkCenter(bloodDate,mBloodBaseCenter + 1);
            }
            center = mBloodBaseCenter;
        } else if(bloodType.equals(MORNING_TYPE)){
            if(direction < 0){
                mBloodMoringCenter = checkCenter(bloodDate,mBloodMoringCenter - 1);
            }else{
                mBloodMoringCenter = checkCenter(bloodDate,mBloodMoringCenter + 1);
            }
            center = mBloodMoringCenter ;
        } else {
            if(direction <0){
                mBloodNightCenter = checkCenter(bloodDate,mBloodNightCenter - 1);
            }else{
                mBloodNightCenter = checkCenter(bloodDate,mBloodNightCenter + 1);
            }
            center = mBloodNightCenter ;
        }
        return center ;
    }
    
    /**
     * 
     * 功能: 发送获取血压值的请求
     *
     * @param isShowPrompt
     *
     */
    private void sendGetBloodDateMessage(boolean isShowPrompt ,String userid ,String starttime,String postion,String mark,String count){
        // Guarded by isLoading, so a call while a reply is pending is dropped, not queued; the
        // flag is cleared only in dealResult.
        if(false == isLoading){
            isLoading = true ;
            if(isShowPrompt){
                showPrompt("提示","加载中...");
            }
            // Parameters go in a Hashtable under the key request; Hashtable rejects null values,
            // so every argument, starttime included, must be non-null.
            HashMap<String, Object> param = new HashMap<String, Object>();
            Hashtable<String, String> requestParam = new Hashtable<String, String>();
            requestParam.put("userid", userid);
            requestParam.put("starttime", starttime);
            requestParam.put("position", postion);
            requestParam.put("count", count);
            requestParam.put("mark", mark);
            param.put("request", requestParam);
            // Task id 54 is the what value dealResult matches when the reply comes back.
            Task task = new Task(54,param);
            (new HttpApi(this, mHandler, task)).start();
        }
    }
    
    /**
     * Updates the message and shows the dialog only if it is hidden, so repeated loads reuse one
     * dialog.
     */
    private void showPrompt(String title,String text){
        mDialog.setMessage(text);
        if(!mDialog.isShowing()){
            mDialog.show();
        }
    }
    
    /**
     * Called by the chart when scrolling stops at position, and by dealBlood with 0 when a reply
     * is empty. The position is clamped to the current series; -1 means no records, so the fields
     * show zeros and the needle goes to 90 degrees, the middle of the 180-degree gauge.
     */
    @Override
    public void actionEnd(int position) {
        List<BloodPressure> datas = getBloodDate();
        int checkCenter = checkCenter(datas,position);
        if(checkCenter == -1){
            mBloodTime.setText("");
            mBloodValue.setText(""+ 0 + "  /  " + 0);
            mBloodResult.setText("暂无数据");
            mHeartRateValue.setText("心率  ：  "+ 0 + " ");
            float angle = 90.0f;
            toSpecifiedAngle(0,angle);
            mPreAngle = angle;
        }else{
            // Index 0 is the lowest record loaded, so reaching it asks for the page before it;
            // loadMoreBloodDate returns false when no further page is expected.
            if(checkCenter == 0){
                if(loadMoreBloodDate() == false){
                    ToastUtil.showToastCentre(LorreroBloodActivty.this, R.string.no_more_data);
                }
            }
            // Stores the clamped index for the current series before that record is read.
            changeBloodCenter(checkCenter);
            BloodPressure cur_blood = datas.get(checkCenter);
            mBloodTime.setText(cur_blood.getRecordtime());
            float angle = getAngle(checkCenter);
            this.toSpecifiedAngle(0,angle);
            mPreAngle = angle;
            mBloodValue.setText(cur_blood.getHighblood()+"/" + cur_blood.getLowblood());
            mBloodResult.setText(cur_blood.getBloodresultcontent());
            mHeartRateValue.setText("心率  ：  "+cur_blood.getPulserate()+"   "+cur_blood.getPulseresultcontent());
        }
    }
    
    /**
     * 
     * 功能: 加载更多的血压数据
     *
     * @return
     *
     */
    private boolean loadMoreBloodDate(){
        // Requests the page before index 0 of the current series; false means getBloodRquestTime
        // gave no start time, which actionEnd reports with a toast.
        boolean result = true;
        String startTime = null;
        if(BASE_TYPE.equals(bloodType)){
            startTime = getBloodRquestTime(mBloodBaseDate);
        } else if(MORNING_TYPE.equals(bloodType)){
            startTime = getBloodRquestTime(mBloodMorningDate);
        } else if(NIGHT_TYPE.equals(bloodType)){
            startTime = getBloodRquestTime(mBloodNightDate);
        }
        if(startTime == null){
            result = false;
        }else{
          sendGetBloodDateMessage(true,mUserId, startTime, mDirection_lift,bloodType, ""+ mBloodCount);
        }
        return result ;
    }
    
    /**
     * Returns a start time only when the series size is an exact multiple of mBloodCount (30);
     * e.g. 60 records ask for more, while 45 records return null. A null or empty list also
     * returns null.
     */
    private String getBloodRquestTime(List<BloodPressure> source){
        String result = null;
        if(source != null && source.size() != 0){
            if(source.size() % mBloodCount == 0){
                result = getBloodStartTime(source);
            }
        }
        return result;
    }
    /**
     * 
     * 功能: 获取血压中间数据的ID
     *
     * @return
     *
     */
    public int getBloodCenter(){
        // Saved index of the series named by bloodType.
        int id;
        if(bloodType.equals(BASE_TYPE)){
            id = mBloodBaseCenter;
        }else if(bloodType.equals(MORNING_TYPE)){
            id = mBloodMoringCenter ;
        }else{
            id= mBloodNightCenter;
        }
        return id;
    }
    /**
     * Overwrites the current series' saved index with center as given and returns it; unlike the
     * two-argument overload, it does no clamping.
     */
    private int changeBloodCenter(int center){
        int curCenter ;
        if(bloodType.equals(BASE_TYPE)){
            mBloodBaseCenter = center ;
            curCenter = center;
        }else if(bloodType.equals(MORNING_TYPE)){
            mBloodMoringCenter = center;
            curCenter = center;
        }else{
            mBloodNightCenter = center;
            curCenter= center;
        }
        return curCenter;
    }
    /**
     * 
     * 功能: 检查血压的ID值。血压不可为负数，不可超过最大值
     *
     * @param date
     * @param position
     * @return
     *
     */
    private int checkCenter(List date,int position){
        // Clamps position to 0..size-1, e.g. 35 on 30 records gives 29 and -3 gives 0; a null or
        // empty list returns -1, which actionEnd treats as no data.
        if(date != null && date.size() != 0){
            if(position <= 0){
                position = 0 ;
            }else if(position >= date.size()){
                position = date.size() - 1;
            }
        }else{
            position = -1 ;
        }
        return position;
    }
    
    /**
     * 
     * 功能:旋转角度
     * 指定义旋转角度
     *
     * @param fromDegrees
     * @param toDegrees
     *
     */
    private void toSpecifiedAngle(float fromDegrees,float toDegrees ){
        // The pivot is the right edge at mid-height of the needle view, so the needle turns about
        // that point.
        RotateAnimation ra = new RotateAnimation(
                fromDegrees, 
                 toDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Each rotation starts at 0 and runs 2 seconds; fillAfter keeps the needle at the end
        // angle afterwards.
        ra.setDuration(2000);
        ra.setFillAfter(true);
        mBAllowIn.startAnimation(ra);
    }
    
    /**
     * 
     * 功能: 获取当前血压集合
     *
     * @return
     *
     */
    private List<BloodPressure> getBloodDate(){
        return bloodType.equals(BASE_TYPE)?mBloodBaseDate:bloodType.equals(MORNING_TYPE)?mBloodMorningDate:mBloodNightDate;
    }
    
    private List<Integer>[] getPonters(){
        return bloodType.equals(BASE_TYPE) ? mBasePointValus:bloodType.equals(MORNING_TYPE)?mMoringPointValus:mNrightPointValus;
    }
    
    /**
     * Maps the high and low readings at position to gauge bands and picks one angle. It takes the
     * high angle when both share a band or the low is in band 1, the low angle when only the high
     * is in band 1, and otherwise the angle of the higher band. Example: high 130 falls in band 2
     * at 102 degrees and low 85 in band 2 at 103, so the shared band gives 102.
     */
    private float getAngle(int position){
        float result = 0.0f;
        List<Integer>[] bloodDate = getPonters();
        // Position must be a valid index into both point lists; callers pass a clamped index.
        int hightBlood = bloodDate[0].get(position);
        int lowBlood = bloodDate[1].get(position);
        int[] lowAngle = getLowBlood(lowBlood);
        int[] heightAngle = getHightBlood(hightBlood);
        if(lowAngle[0] == heightAngle[0]){
            result = heightAngle[1];
        }else if(lowAngle[0] == 1){
            result = heightAngle[1];
        }else if(heightAngle[0] == 1){
            result = lowAngle[1];
        }else{
            result = lowAngle[0] > heightAngle[0]? lowAngle[1]:heightAngle[1];
        }
        return  result;
    }
    
    /**
     * 
     * 功能: 获取低血压数据
     * 所在弧度，所在弧度的角度
     * @return
     *
     */
    private int[] getLowBlood(int lowBloodValue){
        // Returns {band, angle} for a low reading. Bands start at 60, 79, 89, 99 and 109. Each
        // passed band adds its full mAres width, and the band the value sits in adds a
        // proportional share with integer division. Example: 70 is band 1, giving 30 + 60*10/19 =
        // 30 + 31 = 61.
        int[] result = new int[2];
        int lev = 0 ;
        int angle = 0 ;
        if (lowBloodValue < 60) {
            angle = mAres[0] * lowBloodValue / 60;
            result[0]= lev ;
            result[1] = angle ;
        } else {
            lev++ ;
            angle += mAres[0];
            if (lowBloodValue < 79) {
                angle += mAres[1] * (lowBloodValue - 60) / 19;
                result[0]= lev ;
                result[1] = angle ;
            } else {
                lev++ ;
                angle += mAres[1];
                if (lowBloodValue < 89) {
                    angle += mAres[2] * (lowBloodValue - 79) / 10;
                    result[0]= lev ;
                    result[1] = angle ;
                } else {
                    lev++ ;
                    angle += mAres[2];
                    if (lowBloodValue < 99) {
                       angle += mAres[3] * (lowBloodValue - 89) / 10;
                        result[0]= lev ;
                        result[1] = angle ;
                    } else {
                        lev++ ;
                        angle += mAres[3];
                        if (lowBloodValue < 109) {
                            angle += mAres[4] * (lowBloodValue - 99)/ 10;
                            result[0]= lev ;
                            result[1] = angle ;
                        } else {
                            // Top band: from 109 it adds 24*(v-109)/141, reaching 156 + 24 = 180
                            // at 250; larger values go past 180.
                            angle += mAres[4];
                            lev++ ;
                            result[0]= lev ;
                            result[1] = angle ;
                            angle += mAres[5] * (lowBloodValue - 109)/ 141;
                            result[1] = angle ;
                        }
                   }
                }
            }
        }
        return result;
    }
    
    /**
     * Same scheme for the high reading, with bands starting at 90, 119, 139, 159 and 179. Example:
     * 150 is band 3, giving 30 + 60 + 22 + 22*11/20 = 112 + 12 = 124.
     */
    private int[] getHightBlood(int hightBloodValue){
        int[] result = new int[2];
        int lev=0;
        int angle = 0;
        if (hightBloodValue < 90) {
            angle = mAres[0] * hightBloodValue / 90;
            result[0]= lev ;
            result[1] = angle ;
        } else {
            lev++ ;
            angle += mAres[0];
            if (hightBloodValue < 119) {
                angle += mAres[1] * (hightBloodValue - 90) / 29;
                result[0]= lev ;
                result[1] = angle ;
            } else {
                lev++ ;
                angle += mAres[1];
                if (hightBloodValue < 139) {
                    angle += mAres[2] * (hightBloodValue - 119) / 20;
                    result[0]= lev ;
                    result[1] = angle ;
                } else {
                    lev++ ;
                    angle += mAres[2];
                    if (hightBloodValue < 159) {
                        angle += mAres[3] * (hightBloodValue - 139)/ 20;
                        result[0]= lev ;
                        result[1] = angle ;
                    } else {
                        lev++ ;
                        angle += mAres[3];
                        if (hightBloodValue < 179) {
                           angle += mAres[4] * (hightBloodValue - 159)/ 20;
                            result[0]= lev ;
                            result[1] = angle ;
                        } else {
                            // From 179 the sixth band adds 24*(v-179)/71, reaching 180 at 250.
                            lev++ ;
                            result[0]= lev ;
                            angle += mAres[4];
                            result[1] = angle ;
                            angle += mAres[5] * (hightBloodValue- 179) / 71;
                            result[1] = angle ;
                        }
                   }
                }
            }
        }
        return result ;
    }
    
    /**
     * 
     * 功能: 解析血压数据
     *
     * @param reuslt
     * @throws JSONException
     *
     */
    @SuppressLint("SimpleDateFormat")
    private void dealBlood(Object reuslt) throws JSONException{
        // A null or empty reply goes to actionEnd(0): with nothing cached it shows the no-data
        // state, and otherwise it reselects index 0.
        if(reuslt == null || "".equals(reuslt)){
            actionEnd(0);
        }else{
            String backResult = (String)reuslt;
            // The reply must be a JSON array string; a parse error surfaces as JSONException,
            // which dealResult catches.
            JSONArray outerJA = new JSONArray(backResult);
            if(outerJA.length() <= 0){
                actionEnd(0);
            }else{
                List<String[]> mXAxisValus = new ArrayList<String[]>();
                List<BloodPressure> date;
                List<String[]> mXAValus;
                List<Integer>[]tmepPointValus ;
                // Records are filed under the series selected now, so a reply is stored in
                // whatever bloodType is current when it arrives.
                if(bloodType.equals(BASE_TYPE)){
                    date = mBloodBaseDate;
                    mXAValus = mXAxisBaseValus;
                    tmepPointValus = mBasePointValus ;
                }else if(bloodType.equals(MORNING_TYPE)){
                    mXAValus = mXAxisBaseMorningDate;
                    date = mBloodMorningDate ;
                    tmepPointValus = mMoringPointValus;
                }else{
                    date = mBloodNightDate;
                    mXAValus = mXAxisBaseNightDate;
                    tmepPointValus = mNrightPointValus ;
                }
              SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for(int i = 0 ; i < outerJA.length() ; i ++){
                    BloodPressure bean = new BloodPressure();
                    JSONObject jObj = outerJA.getJSONObject(i);
                    String hight = jObj.getString("highblood");
                    String low = jObj.getString("lowblood");
                    String dateTime = jObj.getString("date");
                    bean.setHighblood(hight);
                    bean.setLowblood(low);
                    bean.setPulserate(jObj.getString("pulserate"));
                    bean.setPulseresultcontent(jObj.getString("pulseresultcontent"));
                    bean.setBloodresultcontent(jObj.getString("bloodresultcontent"));
                    bean.setRecordtime(dateTime);
                    // highblood and lowblood must be integer strings, since the chart and the
                    // gauge take ints.
                    int i_hight = Integer.parseInt(hight);
                    int i_low = Integer.parseInt(low);
                    // From a time shaped like yyyy-MM-dd HH:mm:ss, characters 5 to 10 give MM-dd,
                    // and the last 8 up to the last 3 give HH:mm; the string must be at least 10
                    // characters long.
                    String[] date_x = new String[]{dateTime.substring(5,10),dateTime.substring(dateTime.length()-8,dateTime.length()-3)};
                    mXAxisValus.add(date_x);
                    // Each element is prepended to all four lists together, keeping them
                    // index-aligned; the array's last element ends at index 0, and cached records
                    // shift right by the page length.
                    mXAValus.add(0,date_x);
                    date.add(0,bean);
                    tmepPointValus[0].add(0, i_hight);
                    tmepPointValus[1].add(0, i_low);
                }
                // Shifts the saved index by the page length minus one: from 0 with 30 new records
                // it becomes 29, one step left of the record that was at 0 and is now at 30.
                int bloodCenter = getBloodCenter();
                bloodCenter = bloodCenter + (outerJA.length() >= 0 ? outerJA.length() - 1 : 0);
                int center = changeBloodCenter(bloodCenter);
                // Redraws the chart with the whole series and the new index.
                mBloodHView.setPointes(tmepPointValus, mBloodHView.getPointColors(), mXAValus, center);
            }
        }
    }
    private void cancalPrompt(){
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    /**
     * Task 54 replies are parsed unless the activity has been destroyed, in which case it returns
     * before touching the dialog or isLoading. Case 54 runs on into default, so each message that
     * is handled ends by dismissing the dialog and clearing isLoading.
     */
    @Override
    public void dealResult(Message msg, boolean isRecover) {
        switch(msg.what){
        case  54:
            if(!isInterrupt){
                try {
                    dealBlood(msg.obj);
                } catch (JSONException e1) {
                     e1.printStackTrace();
                }
            }else{
                return ;
            }
            default:
                break;
        }
        cancalPrompt();
        isLoading = false ;
    }
    
    /**
     * Runs the refresh check each time the screen comes to the front, including right after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkRefurebishFlag();
    }
    
    /**
     * Values other than REFURBISH_DEFAULT and REFURBISH_BLOOD are ignored.
     */
    public static void setBloodFlag(int bLOOD_FLAGE){
        if(bLOOD_FLAGE == REFURBISH_DEFAULT || bLOOD_FLAGE == REFURBISH_BLOOD){
            REFURBISH_BLOOD_FLAG = bLOOD_FLAGE;
        }
    }
    
    /**
     * When the flag is REFURBISH_BLOOD, it is reset first so the reload happens once. Then all
     * three caches and indexes are replaced with empty ones, the chart is cleared and the current
     * series is requested from the current time, through getBloodStartTime(null).
     */
    private void checkRefurebishFlag(){
        if(REFURBISH_BLOOD_FLAG == REFURBISH_BLOOD){
            REFURBISH_BLOOD_FLAG = REFURBISH_DEFAULT;
            mBloodBaseDate = new LinkedList<BloodPressure>();
            mBloodMorningDate = new LinkedList<BloodPressure>();
            mBloodNightDate = new LinkedList<BloodPressure>();
            //x轴对应的值
            mXAxisBaseValus = new LinkedList<String[]>();
            mXAxisBaseMorningDate = new LinkedList<String[]>() ;
            mXAxisBaseNightDate = new LinkedList<String[]>();
            //线图上的点的值
            mBasePointValus[0] = new LinkedList<Integer>();
            mBasePointValus[1] = new LinkedList<Integer>();
            mMoringPointValus[0] = new LinkedList<Integer>();
            mMoringPointValus[1] = new LinkedList<Integer>();
            mNrightPointValus[0] = new LinkedList<Integer>();
            mNrightPointValus[1] = new LinkedList<Integer>();
            /*三种血压当前处于中间的位置*/
            mBloodBaseCenter = 0;
            mBloodMoringCenter = 0;
            mBloodNightCenter = 0;
            mBloodHView.clearDate(true);
            sendGetBloodDateMessage(true,mUserId, getBloodStartTime(null), mDirection_lift,bloodType, ""+ mBloodCount);
        }
    }
    
    /**
     * Dismisses the dialog before the window goes away, drops the cached data and sets isInterrupt
     * so a reply still in flight is ignored by dealResult.
     */
    @Override
    protected void onDestroy() {
        cancalPrompt();
        super.onDestroy();
        mBloodBaseDate = null;
        mBloodMorningDate = null;
        mBloodNightDate = null;
        //x轴对应的值
        mXAxisBaseValus = null;
        mXAxisBaseMorningDate = null ;
        mXAxisBaseNightDate = null;
        //线图上的点的值
        mBasePointValus =null;
        mMoringPointValus = null;
        mNrightPointValus = null;
        isInterrupt = true;
    }
}
