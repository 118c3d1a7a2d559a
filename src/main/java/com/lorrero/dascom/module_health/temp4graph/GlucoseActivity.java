/*
 * Shows one user's glucose readings as a scrollable chart. It keeps eight parallel caches, keyed
 * by the static GlucoseType (10 for the combined series, 1 to 7 per tag), and every getter and
 * setter below picks from them by that key. A pull refresh or a load-more sends a task with id 121
 * through HttpApi; the handler passes the JSON text to dealGlucoseResult, which stores each record
 * through DBManager, prepends it to the caches and redraws GlucoseView. GlucoseView reports a
 * centred index to actionEnd, which shows that reading and asks for older ones at index 0.
 * updateInfo switches types and reloads from the database, and the selected reading reaches
 * LorreroTagModifyActivity through its static fields.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.GlucoseInfo;
import com.lorrero.dascom.lib_http.response.GlucoseResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.view.wanbumyself.LorreroTagModifyActivity;
import com.lorrero.dascom.module_health.view.GlucoseDialog;
import com.lorrero.dascom.module_health.view.GlucoseTypePop;
import com.lorrero.dascom.module_health.view.GlucoseView;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlucoseActivity extends BaseActivity
        implements  GlucoseView.IActionEndListener,
        View.OnClickListener,GlucoseDialog.sendinfosucess {

    public static final String TAG = "GlucoseFragment";
    /**
     * 加载数据
     */
    public static final String LOADING_STRING = "正在加载...";
    /**
     * 没有更多的数据
     */
    public static final String NO_MORE_STRING = "没有更多数据";
    /**
     * 网络不给力
     */
    public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
    /**
     * 网络状态
     */
    public static final String NETWORK_STATE_STRING = "网络不可用";
    /**
     * 上传血糖成功
     */
    public final String UPLOAD_ACTION = "action.upload.glucose.succeed";
    /**
     * Selects which of the eight parallel field sets (suffix 10, 1 to 7) every type switch in this
     * class reads and writes. It is static, so every instance shares it. initViewChild and
     * updateInfo set it, and updateInfo gives 10 to the combined series and 1 to 7 to a single
     * tag. A value outside these leaves most switches on their defaults.
     */
    public static int GlucoseType = 10;
    /**
     * Formatted once in creatObject and never refreshed afterwards. tv_time falls back to it
     * whenever no reading is selected.
     */
    private String currentTime;
    /**
     * Sent as the "tag" request parameter. It is set to 10 in initViewChild and to the chosen
     * type's number in updateInfo, so it tracks GlucoseType.
     */
    private int tag;
    /**
     * Set only in onDestroy. Once it is set, the handler drops responses, because the cached lists
     * they would touch have been nulled.
     */
    private boolean isInterrupt;
    /**
     * exChangeFlag is set true in updateInfo. isPad is true when the computed screen diagonal
     * reaches 7 inches. isPopDialog is set true on a pull refresh and in updateInfo; while true,
     * actionEnd skips the "no more data" hint at the last index.
     */
    public static boolean exChangeFlag;
    public static boolean isPad;
    public static boolean isPopDialog;
    private boolean isUpdate;
    private int userid;
    /**
     * A request start in epoch seconds, one day ahead of the moment it was computed. It is sent by
     * initTypeData callers and used as the cut-off for typed database queries.
     */
    private long first;
    /**
     * One flag per type, set by setHasRequested and read by getHasRequested. Flags are static, so
     * they outlive an instance until initViewChild resets them.
     */
    private static boolean hasRequested1;
    private static boolean hasRequested2;
    private static boolean hasRequested3;
    private static boolean hasRequested4;
    private static boolean hasRequested5;
    private static boolean hasRequested6;
    private static boolean hasRequested7;
    private static boolean hasRequested10;
    // 下拉刷新ScrollView控件
    private PullToRefreshScrollView mPullScrollView;
    // 内嵌子ScrollView控件
    private ScrollView mScrollView;
    //子view
    private View viewChild;
    /**
     * True after an online pull refresh and false after loadMoreGlucoseDate. It decides the
     * "future" parameter, whether dealGlucoseResult clears the type's caches first, and how the
     * chart centre is chosen.
     */
    private boolean isPullto;
    private DBManager dbManager;
    //布局相关的控件
    private GlucoseView glucose_hview;//血糖曲线画板
    private RelativeLayout rl_show_data;//显示血糖生理值右布局
    private RelativeLayout rl_null_data;//无数据时显示的右布局
    private TextView tv_time;
    private TextView health_glucose_type_value;
    private RiseNumberTextView tv_Gluesvalue;
    private TextView health_glucose_result;
    private TextView tv_selecType;
    //数据缓存
    private List<GlucoseResponse> mGlucoseData10;
    private List<GlucoseResponse> mGlucoseData1;
    private List<GlucoseResponse> mGlucoseData2;
    private List<GlucoseResponse> mGlucoseData3;
    private List<GlucoseResponse> mGlucoseData4;
    private List<GlucoseResponse> mGlucoseData5;
    private List<GlucoseResponse> mGlucoseData6;
    private List<GlucoseResponse> mGlucoseData7;
    private List<Long> mGlucoseRecordTime10;
    private List<Long> mGlucoseRecordTime1;
    private List<Long> mGlucoseRecordTime2;
    private List<Long> mGlucoseRecordTime3;
    private List<Long> mGlucoseRecordTime4;
    private List<Long> mGlucoseRecordTime5;
    private List<Long> mGlucoseRecordTime6;
    private List<Long> mGlucoseRecordTime7;
    public static int W;
    public static int H;
    private RelativeLayout rlBloodTitle;//标题
    private TextView tvGlucoseTitle;
    private ImageView ivGlucoseTitle;
    private View titleLine;
    private GlucoseTypePop glucoseTypePop;
    /**
     * The last position actionEnd reported for each type. dealGlucoseResult adds it to the new
     * centre when older readings are prepended.
     */
    private int posCenterValue10 = 0;
    private int posCenterValue1 = 0;
    private int posCenterValue2 = 0;
    private int posCenterValue3 = 0;
    private int posCenterValue4= 0;
    private int posCenterValue5 = 0;
    private int posCenterValue6= 0;
    private int posCenterValue7 = 0;
    private Context mContext;
    private Activity mActivity;
    /**
     * The selected index per type, written through changeBloodCenter and read through
     * getBloodCenter.
     */
    private int mGlucoseCenter10 = 0;//当前中心点的
    private int mGlucoseCenter1 = 0;//当前中心点的
    private int mGlucoseCenter2 = 0;//当前中心点的
    private int mGlucoseCenter3 = 0;//当前中心点的
    private int mGlucoseCenter4 = 0;//当前中心点的
    private int mGlucoseCenter5 = 0;//当前中心点的
    private int mGlucoseCenter6 = 0;//当前中心点的
    private int mGlucoseCenter7 = 0;//当前中心点的
    /**
     * Chart scale per type: mAreaMaxHeight and yOneRange are saved from actionEnd and pushed back
     * into glucose_hview by getmMaxHeight and getyOneRange.
     */
    private int mAreaMaxHeight10 = 0;
    private int mAreaMaxHeight1 = 0;
    private int mAreaMaxHeight2 = 0;
    private int mAreaMaxHeight3 = 0;
    private int mAreaMaxHeight4 = 0;
    private int mAreaMaxHeight5 = 0;
    private int mAreaMaxHeight6 = 0;
    private int mAreaMaxHeight7 = 0;
    private int yOneRange10= 0;
    private int yOneRange1 = 0;
    private int yOneRange2 = 0;
    private int yOneRange3 = 0;
    private int yOneRange4 = 0;
    private int yOneRange5 = 0;
    private int yOneRange6 = 0;
    private int yOneRange7= 0;
    /**
     * Plotted values per type. checkIsNetWorkConnection fills them from the database, and
     * getPonters returns the active one.
     */
    private List<Float> pointValue10;
    private List<Float> pointValue1;
    private List<Float> pointValue2;
    private List<Float> pointValue3;
    private List<Float> pointValue4;
    private List<Float> pointValue5;
    private List<Float> pointValue6;
    private List<Float> pointValue7;
    /**
     * Working lists for the type on screen. dealGlucoseResult prepends into glucoseData,
     * tmepPointValus and mXAValus and hands the last two to the chart. A database load may point
     * them at the same objects as the per-type lists.
     */
    private List<GlucoseResponse> glucoseData = null;
    private List<Float> tmepPointValus= null;
    //xy轴相关
    private List<String[]> mXAxisBaseValus10 = new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus1 = new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus2 = new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus3 = new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus4= new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus5= new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus6= new ArrayList<>();//x轴
    private List<String[]> mXAxisBaseValus7= new ArrayList<>();//x轴
    private List<String[]> mXAValus = new ArrayList<>();
    /**
     * 每次从服务器请求的血糖数据条数
     */
    private int mGlucoseCount = 16;
    /**
     * 一天的秒数
     */
    public final long ONEDAY = 24 * 60 * 60;
    /**
     * The last parsed response array. After the parsing loop, its length sets the chart centre.
     */
    private JSONArray jsonArray;
    /**
     * Passed to GlucoseTypePop as its item listener. It reads the clicked id and does nothing
     * else.
     */
    private View.OnClickListener glucoseOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

    };
    /**
     * handler机制
     */
    private Handler handler = new Handler() {
        // Only message 121, the id initTypeData and pullToRefreshDownloadData give their Task, is
        // handled. In arg1, -100 shows the no-network hint, 1 parses obj and ends the refresh, and
        // -1 ends the refresh with a failure hint. Any other arg1 leaves the refresh indicator as
        // it is.
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 121) {
                /** 与我们后台交互结果集 **/
                if (isInterrupt) {
                    return;
                }
                int ret = msg.arg1;
                // 网络异常
                if (ret == -100) {
                    /** 网络不可用 **/
                    SimpleHUD.showInfoMessage(mContext, NETWORK_STATE_STRING);
                } else {
                    if (ret == 1) {
                        SimpleHUD.dismiss();
                        /** 血糖一天数据 **/
                        try {
                                SimpleHUD.dismiss();
                                // The refresh is completed only after parsing, so the indicator
                                // stays visible while records are written to the database. A
                                // JSONException still completes it in the catch block.
                                dealGlucoseResult(msg.obj);
                                mPullScrollView.onPullDownRefreshComplete();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mPullScrollView.onPullDownRefreshComplete();
                            SimpleHUD.showInfoMessage(mContext, AMEND_FAILURE_STRING);
                        }
                    }else if(ret == -1){
                        mPullScrollView.onPullDownRefreshComplete();
                        SimpleHUD.showInfoMessage(mContext,AMEND_FAILURE_STRING);
                    }
                }
            }
        }

        ;
    };
    /**
     * Registered in onCreate for two actions and removed in onDestroy. Both actions arrive on the
     * main thread, so the receiver can touch the views directly.
     */
    BroadcastReceiver broadcastReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // After a tag change, this reloads the chart from the database. The "type" extra
            // defaults to 0 and selects the type that checkIsNetWorkConnection queries and
            // stores.
            if (action.equals("update.succeed.action")) {
                Bundle extras = intent.getExtras();
                // "data" is the new type's display text, shown inside the success message.
                String gluStr = extras.getString("data");
                int glutype = intent.getIntExtra("type",0);
                checkIsNetWorkConnection(glutype);
                SimpleHUD.showInfoMessage(mContext, R.drawable.simplehud_success,
                        "修改成功", "已修改为 \"" + gluStr + "\"血糖");
            }else if (action.equals("action.neection.exception")) {
                SimpleHUD.showErrorMessage(mContext,AMEND_FAILURE_STRING);
            }
        }

    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity= this;
        dbManager = DBManager.getInstance(this);
        setContentView(R.layout.activity_glucose);
        //设置沉浸式状态栏
        StatusBarCompat.compat(this, 0);
        // The spacer view is given the status bar's height, so the content starts below the
        // translucent bar set by StatusBarCompat.compat.
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(lp);

        creatObject();
        initView();
        initPulltoRefreshView();
        initViewChild();
        mPullScrollView.doPullRefreshing(true, 400);
        // The same receiver is registered twice with separate filters. The single
        // unregisterReceiver in onDestroy removes every filter registered for it.
        IntentFilter updateFilter = new IntentFilter("update.succeed.action");
        registerReceiver(broadcastReceiver,updateFilter);
        IntentFilter exceptionFilter = new IntentFilter("action.neection.exception");
        registerReceiver(broadcastReceiver, exceptionFilter);

    }

    /**
     * Wires the title bar. A title tap opens the type popup and the back icon finishes the
     * activity. The title text starts as "基本血糖" (basic glucose), the label onClick matches first.
     */
    private void initView() {
        tvGlucoseTitle = findViewById(R.id.tv_title);
        ivGlucoseTitle = findViewById(R.id.iv_title);
        rlBloodTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        titleLine = findViewById(R.id.title_line);
        ivBack.setOnClickListener(this);
        tvGlucoseTitle.setText("基本血糖");
        rlBloodTitle.setOnClickListener(this);
    }

    private ImageView ivBack;
    /**
     * 创建对象
     */
    private void creatObject() {
        mGlucoseData10 = new LinkedList<>();
        mGlucoseData1 = new LinkedList<>();
        mGlucoseData2 = new LinkedList<>();
        mGlucoseData3 = new LinkedList<>();
        mGlucoseData4 = new LinkedList<>();
        mGlucoseData5 = new LinkedList<>();
        mGlucoseData6 = new LinkedList<>();
        mGlucoseData7 = new LinkedList<>();
        mGlucoseRecordTime10 = new LinkedList<>();
        mGlucoseRecordTime1 = new LinkedList<>();
        mGlucoseRecordTime2 = new LinkedList<>();
        mGlucoseRecordTime3 = new LinkedList<>();
        mGlucoseRecordTime4 = new LinkedList<>();
        mGlucoseRecordTime5 = new LinkedList<>();
        mGlucoseRecordTime6 = new LinkedList<>();
        mGlucoseRecordTime7 = new LinkedList<>();
        pointValue10 = new ArrayList<>();
        pointValue1 = new ArrayList<>();
        pointValue2 = new ArrayList<>();
        pointValue3 = new ArrayList<>();
        pointValue4 = new ArrayList<>();
        pointValue5 = new ArrayList<>();
        pointValue6 = new ArrayList<>();
        pointValue7= new ArrayList<>();
        currentTime = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }
    /**
     * 初始化下拉刷新视图
     */
    private void initPulltoRefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pullRefreshView);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing isMove means an empty pull response does not show "no more data", since
                // dealGlucoseResult shows it only while isMove is true.
                GlucoseView.isMove = false;
                boolean isOpenNetwork = NetworkUtils.isConnected();
                if (isOpenNetwork) {
                    // isPullto makes dealGlucoseResult clear this type's caches and centre on the
                    // newest record. isPopDialog suppresses the end-of-data hint afterwards.
                    isPullto = true;
                    isPopDialog = true;
                    pullToRefreshDownloadData();
                } else {
                    // Offline, the refresh ends at once and the chart is rebuilt from the database
                    // for the current type instead.
                    mPullScrollView.onPullDownRefreshComplete();
                    /** 网络不可用**/
                    SimpleHUD.showInfoMessage(mContext, NETWORK_STATE_STRING);
                    checkIsNetWorkConnection(GlucoseType);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // 绑定内嵌子ScrollView
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // 添加控件
        viewChild = LayoutInflater.from(mContext).inflate(R.layout.temp_glues_child_layout, null);
        mScrollView.addView(viewChild);
    }

    /**
     * Resets the per-type flags and selects the combined series (tag and GlucoseType 10). It also
     * reads the user id, computes first and finds the chart and panel views. Last, it works out
     * the screen size.
     */
    private void initViewChild() {
        isInterrupt = false;
        hasRequested10 = false;
        hasRequested1 = false;
        hasRequested2 = false;
        hasRequested3 = false;
        hasRequested4 = false;
        hasRequested5 = false;
        hasRequested6 = false;
        hasRequested7 = false;
        //数据库相关-----开始
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        first = System.currentTimeMillis();
        // Milliseconds become seconds, and one day is added. For example, 5,000,000 ms becomes
        // 5,000 s, plus 86,400 gives 91,400.
        first = first / 1000 + 1 * ONEDAY;
        tag = 10;
        GlucoseType = 10;
        glucose_hview = (GlucoseView) viewChild.findViewById(R.id.rl_showGlucoseView);
        glucose_hview.setOnEndListener(this);
        tv_selecType= viewChild.findViewById(R.id.tv_selecType);
        tv_selecType.setOnClickListener(this);
        tv_time = (TextView) viewChild.findViewById(R.id.tv_time);
        health_glucose_type_value = (TextView) viewChild.findViewById(R.id.health_glucose_type_value);
        tv_Gluesvalue = (RiseNumberTextView) viewChild.findViewById(R.id.tv_Gluesvalue);
        rl_show_data = (RelativeLayout) viewChild.findViewById(R.id.rl_show_data);
        rl_null_data = (RelativeLayout) viewChild.findViewById(R.id.rl_null_data);
        health_glucose_result= viewChild.findViewById(R.id.health_glucose_result);
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);
        //屏幕尺寸
        double screenInches = Math.sqrt(x + y) / (160 * dm.density);
        W = dm.widthPixels;
        H = dm.heightPixels;
        isPad = screenInches >= 7.0;

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.tv_selecType){
            // LorreroTagModifyActivity works on the reading that actionEnd last copied into its
            // static fields.
            startActivity(new Intent(this, LorreroTagModifyActivity.class));
        }else if (id ==R.id.ll_title){
            // A new popup is built on each tap. Its dismiss listener turns the arrow back down.
            glucoseTypePop = new GlucoseTypePop(mActivity,glucoseOnClick);
            glucoseTypePop.showPopupWindow(titleLine);
            glucoseTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivGlucoseTitle.setImageResource(R.drawable.icon_arrow_below);
                }
            });

            // Highlights the popup row whose label equals the title text, then points the arrow
            // up. Text that matches none of the eight labels highlights nothing but still flips
            // the arrow.
            if (glucoseTypePop.isShowing()){
                String trim = tvGlucoseTitle.getText().toString();
                if (trim.equals("基本血糖")){
                    glucoseTypePop.tv_base.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_base.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim .equals("空腹")){
                    glucoseTypePop.tv_emptystomach.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_emptystomach.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim.equals("早餐后")){
                    glucoseTypePop.tv_afterbreakfast.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_afterbreakfast.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim .equals("午餐前")){
                    glucoseTypePop.tv_beforelunch.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_beforelunch.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim .equals("午餐后")){
                    glucoseTypePop.tv_afterlunch.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_afterlunch.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim .equals("晚餐前")){
                    glucoseTypePop.tv_beforedinner.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_beforedinner.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim.equals("晚餐后")){
                    glucoseTypePop.tv_afterdinner.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_afterdinner.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }else if(trim.equals("夜间")){
                    glucoseTypePop.tv_night.setTextColor(getResources().getColor(R.color.yellow));
                    glucoseTypePop.tv_night.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }
                ivGlucoseTitle.setImageResource(R.drawable.icon_arrow_top);
            }else {
                ivGlucoseTitle.setImageResource(R.drawable.icon_arrow_below);

            }
        }else if (id ==R.id.iv_back){
           finish();
        }

    }

    /**
     * 在数据库中查找所有的传过来的类型数据
     */
    private void checkIsNetWorkConnection(int glucoseType) {
        List<GlucoseResponse> mGlucoseData = new ArrayList<GlucoseResponse>();
        if(glucoseType==10){
         // Type 10 reads every record of the user with no time cut-off. The typed branch below
         // limits its record query by first.
         List<Float> pointValues = dbManager.queryGlucoseData(String.valueOf(userid));
         List<String[]> mXAValus = dbManager.queryGlucoseXValues(String.valueOf(userid));
            List<GlucoseResponse> glus = new ArrayList<>();
            List<GlucoseInfo> glucoseInfos = dbManager.queryAllGlucose(String.valueOf(userid));
            for(GlucoseInfo glucoseInfo: glucoseInfos){
                GlucoseResponse gluRes = new GlucoseResponse();
                gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                gluRes.setId(String.valueOf(glucoseInfo.getId()));
                gluRes.setIsdel(glucoseInfo.getIsdel());
                gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                gluRes.setTag(glucoseInfo.getGlucoseTag());
                gluRes.setUid(glucoseInfo.getUserId());
                glus.add(gluRes);
            }
         // The per-type fields and the working lists now share the same list objects. As a result,
         // dealGlucoseResult's prepends reach both unless a pull has replaced the working lists.
         pointValue10 =pointValues;
         mXAxisBaseValus10 = mXAValus;
         mGlucoseData10 =glus;
         glucoseData =mGlucoseData10;
         this.mXAValus =  mXAValus;
         tmepPointValus = pointValues;
         mGlucoseRecordTime10 = dbManager.queryAllRecordTime(userid + "");
            // An empty type shows the empty panel and an empty chart. The draw below needs points,
            // labels and records all to be non-empty. If points exist but either of the others is
            // empty, neither branch runs and the chart keeps what it had.
            if(pointValue10.size()==0){
                noneDataExecute();
            }
            if(pointValue10.size()!=0 && mXAxisBaseValus10.size() != 0 &&mGlucoseData10.size() != 0){
                // The centre is the last index, so five records centre on index 4. The scale comes
                // from the chart's own current yOneRange and mMaxHeight.
                glucose_hview.setPointesInfo(pointValue10, glucose_hview.getPointColors(), mXAxisBaseValus10,glus.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
            }
        }else {
        List<Float> pointValues = dbManager.queryPointGlucose(String.valueOf(userid), String.valueOf(glucoseType));
        List<String[]> mXAValus = dbManager.queryXValueGlucose(String.valueOf(userid), String.valueOf(glucoseType));
            // first is passed as a seconds string, so this query uses the same limit that the
            // network requests send.
            List<GlucoseInfo> glus = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(glucoseType), String.valueOf(first));
            for(GlucoseInfo glucoseInfo :glus){
                GlucoseResponse gluRes = new GlucoseResponse();
                gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                gluRes.setId(String.valueOf(glucoseInfo.getId()));
                gluRes.setIsdel(glucoseInfo.getIsdel());
                gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                gluRes.setTag(glucoseInfo.getGlucoseTag());
                gluRes.setUid(glucoseInfo.getUserId());
                mGlucoseData.add(gluRes);
            }
            // The working lists point at this load's lists before the type branch copies them into
            // the matching per-type fields.
            glucoseData = mGlucoseData;
            this.mXAValus  = mXAValus;
            tmepPointValus =  pointValues;
            // Types 1 to 7 repeat the same steps, each with its own field set. Record times come
            // from a separate per-type query rather than from the records list.
            if(glucoseType ==1){
                pointValue1  = pointValues;
                mXAxisBaseValus1 = mXAValus;
                mGlucoseData1 =mGlucoseData;
                mGlucoseRecordTime1 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue1.size()==0){
                    noneDataExecute();
                }
                if(pointValue1.size()!=0&& mXAxisBaseValus1.size() != 0&& mGlucoseData1.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus,pointValue1.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }
            }else if(glucoseType ==2){
              pointValue2  = pointValues;
                mXAxisBaseValus2 = mXAValus;
                mGlucoseData2 =mGlucoseData;
                mGlucoseRecordTime2 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue2.size()==0){
                    noneDataExecute();
                }
                if(pointValue2.size()!=0&& mXAxisBaseValus2.size() != 0&& mGlucoseData2.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue2.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }

            }else if(glucoseType==3){
                pointValue3  = pointValues;
                mXAxisBaseValus3 = mXAValus;
                mGlucoseData3 =mGlucoseData;
                mGlucoseRecordTime3 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue3.size()==0){
                    noneDataExecute();
                }
                if(pointValue3.size()!=0&& mXAxisBaseValus3.size() != 0&& mGlucoseData3.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue3.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }
            }else if(glucoseType ==4){
                pointValue4  = pointValues;
                mXAxisBaseValus4 = mXAValus;
                mGlucoseData4 =mGlucoseData;
                mGlucoseRecordTime4 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue4.size()==0){
                    noneDataExecute();
                }
                if(pointValue4.size()!=0&& mXAxisBaseValus4.size() != 0&& mGlucoseData4.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue4.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }

            }else if(glucoseType ==5){
                pointValue5  = pointValues;
                mXAxisBaseValus5 = mXAValus;
                mGlucoseData5 =mGlucoseData;
                mGlucoseRecordTime5 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue5.size()==0){
                    noneDataExecute();
                }
                if(pointValue5.size()!=0&& mXAxisBaseValus5.size() != 0&& mGlucoseData5.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue5.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }

            }else if(glucoseType==6){
                pointValue6  = pointValues;
                mXAxisBaseValus6 = mXAValus;
                mGlucoseData6 =mGlucoseData;
                mGlucoseRecordTime6 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue6.size()==0){
                    noneDataExecute();
                }
                if(pointValue6.size()!=0&& mXAxisBaseValus6.size() != 0&& mGlucoseData6.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue6.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }

            }else if(glucoseType == 7){
                pointValue7  = pointValues;
                mXAxisBaseValus7 = mXAValus;
                mGlucoseData7 =mGlucoseData;
                mGlucoseRecordTime7 = dbManager.queryRecordTime(userid + "", glucoseType + "");
                if(pointValue7.size()==0){
                    noneDataExecute();
                }
                if(pointValue7.size()!=0 && mXAxisBaseValus7.size() != 0&& mGlucoseData7.size() != 0){
                    glucose_hview.setPointesInfo(pointValues, glucose_hview.getPointColors(), mXAValus, pointValue7.size() - 1,glucose_hview.yOneRange, glucose_hview.mMaxHeight,null);
                }
            }
        }

    }
    /**
     * 切换血糖类型，发起数据请求
     */
    private void sendGlucoseTypeRequest(int GlucoseType) {
        if(GlucoseType==10){
            if (pointValue10.size() == 0) {
                initTypeData(userid, first, tag);
            }
        }else if(GlucoseType == 1){
            if (pointValue1.size() == 0) {
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }else if(GlucoseType ==2){
            if(pointValue2.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }else if(GlucoseType ==3){
            if(pointValue3.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }

        }else if(GlucoseType==4){
            if(pointValue4.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }else if(GlucoseType==5){
            if(pointValue5.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }else if(GlucoseType==6){
            if(pointValue6.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }else if(GlucoseType ==7 ){
            if(pointValue7.size()==0){
                initTypeData(userid, first, tag);
            }else{
                glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(), getBloodCenter(), getyOneRange(), getmMaxHeight(),null);
            }
        }

    }
    /**
     * 向服务器请求数据，得到与登录信息吻合的血糖数据
     */
    public void initTypeData(int userid, long nextdaytime, int tag) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userid);
        map.put("first", nextdaytime);
        map.put("tag", tag);
        if (isPullto) {
            map.put("future", "1");
        } else {
            map.put("future", "0");
        }
        Task task = new Task(121, map);
        new HttpApi(mContext, handler, task).start();
    }

    /**
     * 请求重新下载数据
     */
    //进入血糖默认是刷新时间 1天
    public void pullToRefreshDownloadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        long currentTime = System.currentTimeMillis();
       long gluFirst = currentTime / 1000 + 1 * ONEDAY;
        map.put("userid", userid);
        map.put("first", gluFirst);
        map.put("tag", tag);
        if (isPullto) {
            map.put("future", "1");
        }
        Task task = new Task(121, map);
        new HttpApi(mContext, handler, task).start();
    }
    /**
     * Marks the active type as requested. An unknown type changes nothing.
     */
    private void setHasRequested() {
        switch (GlucoseType) {
            case 10:
                hasRequested10 = true;
                break;
            case 1:
                hasRequested1 = true;
                break;
            case 2:
                hasRequested2 = true;
                break;
            case 3:
                hasRequested3 = true;
                break;
            case 4:
                hasRequested4 = true;
                break;
            case 5:
                hasRequested5= true;
                break;
            case 6:
                hasRequested6 = true;
                break;
            case 7:
                hasRequested7 = true;
                break;
        }

    }
    /**
     * Returns the active type's flag. It defaults to true for a type outside 10 and 1 to 7.
     */
    private boolean getHasRequested() {
        boolean hasRequested = true;
        switch (GlucoseType) {
            case 10:
                hasRequested = hasRequested10;
                break;
            case 1:
                hasRequested = hasRequested1;
                break;
            case 2:
                hasRequested = hasRequested2;
                break;
            case 3:
                hasRequested = hasRequested3;
                break;
            case 4:
                hasRequested =  hasRequested4;
                break;
            case 5:
                hasRequested= hasRequested5;
                break;
            case 6:
                hasRequested = hasRequested6;
                break;
            case 7:
                hasRequested = hasRequested7;
                break;
        }
        return hasRequested;
    }

    /**
     * Stores center as the active type's selected index and returns it. An unknown type stores
     * nothing and returns 0.
     */
    private int changeBloodCenter(int center) {
        int mcenter = 0;
        switch(GlucoseType){
            case 10:
                mcenter   = center;
                mGlucoseCenter10 =   mcenter;
                break;
            case 1:
                mcenter   = center;
                mGlucoseCenter1 =   mcenter;
                break;
            case 2:
                mcenter   = center;
                mGlucoseCenter2 =   mcenter;
                break;
            case 3:
                mcenter   = center;
                mGlucoseCenter3 =   mcenter;
                break;
            case 4:
                mcenter   = center;
                mGlucoseCenter4 =   mcenter;
                break;
            case 5:
                mcenter   = center;
                mGlucoseCenter5 =   mcenter;
                break;
            case 6:
                mcenter   = center;
                mGlucoseCenter6 =   mcenter;
                break;
            case 7:
                mcenter   = center;
                mGlucoseCenter7 =   mcenter;
                break;
        }
        return mcenter;
    }

    /**
     * Returns the active type's stored centre, or 10 when the type is outside 10 and 1 to 7.
     */
    public int getBloodCenter(){
        int mcenter = 10;
        switch(GlucoseType){
            case 10:
                mcenter   =  mGlucoseCenter10;
                break;
            case 1:
                mcenter   =  mGlucoseCenter1;
                break;
            case 2:
                mcenter   =  mGlucoseCenter2;
                break;
            case 3:
                mcenter   =  mGlucoseCenter3;
                break;
            case 4:
                mcenter   =  mGlucoseCenter4;
                break;
            case 5:
                mcenter   =  mGlucoseCenter5;
                break;
            case 6:
                mcenter   =  mGlucoseCenter6;
                break;
            case 7:
                mcenter   =  mGlucoseCenter7;
                break;
        }
        return mcenter;
    }
    /**
     * Returns the active type's x-axis labels, falling back to type 10's list.
     */
    private List<String[]> getXAnixs(){
        List<String[]> mxAnxs = mXAxisBaseValus10;
        if (GlucoseType ==10){
            mxAnxs= mXAxisBaseValus10;
        }else if (GlucoseType ==2){
            mxAnxs= mXAxisBaseValus2;
        }else if(GlucoseType ==3){
            mxAnxs= mXAxisBaseValus3;
        }else if(GlucoseType ==4 ){
            mxAnxs= mXAxisBaseValus4;
        }else if(GlucoseType ==5 ){
            mxAnxs= mXAxisBaseValus5;
        }else if(GlucoseType ==6){
            mxAnxs= mXAxisBaseValus6;
        }else if(GlucoseType ==7){
            mxAnxs = mXAxisBaseValus7;
        }else if(GlucoseType==1){
          mxAnxs =mXAxisBaseValus1;
        }
        return mxAnxs;
    }
    /**
     * Turns one response into chart data. Each JSON object is rounded, written to the database,
     * prepended to the type's record, time and working lists, and then the chart is redrawn around
     * a new centre. Because every item is inserted at index 0, an array [A, B, C] ends up as [C,
     * B, A].
     */
    protected void dealGlucoseResult(Object ret) throws JSONException {
        // These four forms count as no data. The tag screen's glucosetype is cleared, and the type
        // is marked as fully requested only when its cache holds a whole number of 16-record
        // pages.
        if (ret == null || "".equals(ret)|| ret.equals("null") || ret.equals("[]") ) {
            LorreroTagModifyActivity.glucosetype = "";
            if (getGlucoseRecordTime().size() > 0 && getGlucoseRecordTime().size() % mGlucoseCount == 0){
                setHasRequested();
            }
            // isMove is cleared by a pull refresh, so only a drag-triggered load-more shows the
            // end-of-data hint.
            if (GlucoseView.isMove){
                SimpleHUD.showInfoMessage(mContext, NO_MORE_STRING);
            }
            getPonters().size();
            return;
        } else {
            // ret must be the response string. A JSON object or malformed text raises
            // JSONException, which the handler catches and turns into a failure hint.
            String jsonStr = (String)ret;
            jsonArray =   new JSONArray(jsonStr);
        }
        /**下拉刷新时清空当前类型的缓存数据**/
        if(GlucoseType==10){
            if(isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime10.clear();
                mGlucoseData10.clear();
            }
        } else if (GlucoseType == 2) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime2.clear();
                mGlucoseData2.clear();
            }
        }else if (GlucoseType == 3) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime3.clear();
                mGlucoseData3.clear();
            }
        }else if (GlucoseType == 4) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime4.clear();
                mGlucoseData4.clear();
            }
        }else if (GlucoseType== 5) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime5.clear();
                mGlucoseData5.clear();
            }
        } else if (GlucoseType == 6) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime6.clear();
                mGlucoseData6.clear();
            }
        } else if(GlucoseType==7) {
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime7.clear();
                mGlucoseData7.clear();
            }
        }else if(GlucoseType == 1){
            if (isPullto){
                tmepPointValus = new ArrayList<>();
                glucoseData = new ArrayList<>();
                mXAValus = new ArrayList<>();
                mGlucoseRecordTime1.clear();
                mGlucoseData1.clear();
            }
        }
        // These locals shadow the fields tag and glucoseData. Inside the loop, the plain names
        // mean the strings, and this.glucoseData means the working list.
        String id = null;//id
        String recordeTime = null;//记录时间
        String tag =  null;//标签
        String glucoseData = null;//数值
        String Glucoseresultcontent = null;
        String Glucosetype = null;
        for (int i = 0; i < jsonArray.length(); i++) {
            GlucoseResponse gluRes = new GlucoseResponse();
            JSONObject lorreroTag = jsonArray.getJSONObject(i);//获得最外层json
            id = lorreroTag.getString("id");
            String record = lorreroTag.getString("glucosedata");
            String uid = lorreroTag.getString("uid");
            // Locale.US keeps '.' as the decimal mark, so Double.parseDouble can read the
            // formatted text back in any device locale. For example, "5.25" formats as "5.2" under
            // DecimalFormat's default half-even rounding, and "7" becomes "7.0".
            DecimalFormat df = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
            double gluRecord = Double.parseDouble(record);
            String result = df.format(gluRecord);
            glucoseData = String.valueOf(Double.parseDouble(result));
            recordeTime = lorreroTag.getString("recordetime");
            tag = lorreroTag.getString("tag");
            // A tag outside 0 to 9 ends the whole method. Earlier entries stay in the database and
            // lists, but the chart is not redrawn. A non-numeric tag throws NumberFormatException
            // instead.
            if(Integer.valueOf(tag ) > 9 || Integer.valueOf(tag)<0)
                return;
            Glucoseresultcontent = lorreroTag.getString("glucoseresultcontent");
            Glucosetype = lorreroTag.getString("glucosetype");
            gluRes.setId(id);
            gluRes.setUid(lorreroTag.getString("uid"));
            gluRes.setGlucosedata(glucoseData);
            gluRes.setRecordetime(recordeTime);
            gluRes.setTag(tag);
            gluRes.setGlucoseresultcontent(Glucoseresultcontent);
            gluRes.setGlucosetype(Glucosetype);
            // The tag screen's glucosetype ends as the last entry's type.
            LorreroTagModifyActivity.glucosetype =Glucosetype;
            GlucoseInfo glucoseInfo = new GlucoseInfo();
            glucoseInfo.setId(Long.valueOf(gluRes.getId()));
            glucoseInfo.setGlucoseData(gluRes.getGlucosedata());
            glucoseInfo.setGlucoseResultContent(gluRes.getGlucoseresultcontent());
            glucoseInfo.setGlucoseTag(gluRes.getTag());
            glucoseInfo.setGlucoseType(gluRes.getGlucosetype());
            // isdel is not read from the JSON, so the stored value is whatever gluRes holds for a
            // field that is never set here.
            glucoseInfo.setIsdel(gluRes.getIsdel());
            glucoseInfo.setRecordeTime(gluRes.getRecordetime());
            glucoseInfo.setUserId(gluRes.getUid());
            // Each record is written before the in-memory lists change, so offline loads through
            // checkIsNetWorkConnection see it.
            dbManager.insertGlucose(glucoseInfo);
            float pointValue = Float.parseFloat(glucoseData);
            // recordetime must be integer seconds. It is multiplied by 1000 when formatted below.
            final long currentTimeStamp =Long.parseLong(recordeTime);
            // The time and the record go into the type's lists at the same index 0, which keeps
            // actionEnd's position lookups aligned.
            if(GlucoseType ==10){
                mGlucoseRecordTime10.add(0, currentTimeStamp);
                mGlucoseData10.add(0, gluRes);
            }else if (GlucoseType == 1) {
                mGlucoseRecordTime1.add(0, currentTimeStamp);
                mGlucoseData1.add(0, gluRes);
            } else if (GlucoseType == 2) {
                mGlucoseRecordTime2.add(0, currentTimeStamp);
                mGlucoseData2.add(0, gluRes);
            } else if (GlucoseType == 3) {
                mGlucoseRecordTime3.add(0, currentTimeStamp);
                mGlucoseData3.add(0, gluRes);
            }else if (GlucoseType == 4) {
                mGlucoseRecordTime4.add(0, currentTimeStamp);
                mGlucoseData4.add(0, gluRes);
            }else if (GlucoseType== 5) {
                mGlucoseRecordTime5.add(0, currentTimeStamp);
                mGlucoseData5.add(0, gluRes);
            }  else if (GlucoseType == 6) {
                mGlucoseRecordTime6.add(0, currentTimeStamp);
                mGlucoseData6.add(0, gluRes);
            }else if(GlucoseType ==7 ){
                mGlucoseRecordTime7.add(0, currentTimeStamp);
                mGlucoseData7.add(0, gluRes);
            }
            String time = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", currentTimeStamp * 1000);
            // From the "yyyy-MM-dd HH:mm:ss" string, characters 5 to 10 give "MM-dd", shown as
            // "MM/dd". The last eight characters without the seconds give "HH:mm".
            String dateTime = time.substring(5, 10).replace("-", "/") ;
            String hourTime = time.substring(time.length() - 8, time.length() - 3);
            String[] base_tag = new String[]{dateTime, hourTime};
            // This adds to the shared working lists, not to the per-type field lists. After a pull
            // they are the new empty lists created above; otherwise they are whatever the last
            // database load or parse left, which may be the per-type data list itself.
            if (this.glucoseData != getGlucoseData()) {
                this.glucoseData.add(0, gluRes);
            }
            // Labels and values are prepended in step with the records, so index i of each
            // describes the same reading.
            mXAValus.add(0, base_tag);
            //需要显示的血糖数值
            this.tmepPointValus.add(0, pointValue);
        }
        // The type's stored centre becomes old centre + count − 1. For example, 3 + 16 − 1 = 18.
        // The local centre is then replaced below: on a pull it becomes the newest record's index,
        // otherwise the new batch's last index.
        int center = changeBloodCenter(getBloodCenter() + (jsonArray.length()>= 0?jsonArray.length() - 1:0));
        if(jsonArray.length() >= 0){
                if(isPullto){
                // After a pull, the list holds only this batch, so 16 received records give centre
                // 15.
                if(GlucoseType==10){
                    center  = mGlucoseData10.size() - 1;
                }else if(GlucoseType ==1){
                    center  = mGlucoseData1.size() - 1;
                }else if(GlucoseType ==2){
                    center  = mGlucoseData2.size() - 1;
                }else if(GlucoseType ==3 ){
                    center  = mGlucoseData3.size() - 1;
                }else if(GlucoseType ==4 ){
                    center  = mGlucoseData4.size() - 1;
                }else if(GlucoseType ==5){
                    center  = mGlucoseData5.size() - 1;
                }else if(GlucoseType ==6){
                    center  = mGlucoseData6.size() - 1;
                }else if(GlucoseType == 7){
                    center  = mGlucoseData7.size() - 1;
                }
                    glucose_hview.setCenterPosition(center);
            }else{
                // For a load-more, the centre is the new batch's last index. For example, 16
                // records give 15, and the prepended older records sit at indices 0 to 15.
                center  = jsonArray.length() - 1;
                glucose_hview.setCenterPosition(center);
            }
        }
        // The last argument is the centre itself after a pull. Otherwise it is the centre plus the
        // position the user last stopped at, so 16 new records and a saved position of 2 give 15 +
        // 2 = 17. An unknown type is not redrawn.
        if(GlucoseType==1){
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue1);
        }else if(GlucoseType ==2){
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue2);
        }else if(GlucoseType ==3){
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue3);
        }else if(GlucoseType==4){
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue4);
        }else if (GlucoseType == 5) {
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue5);
        } else if (GlucoseType == 6) {
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue6);
        } else  if(GlucoseType == 7) {
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue7);
        }else if(GlucoseType ==10){
            glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center, glucose_hview.yOneRange, glucose_hview.mMaxHeight,null,isPullto?center:center + posCenterValue10);
        }
    }


    @Override
    public void updateInfo(String trim) {
        isPopDialog = true;
        exChangeFlag=true;
        if(trim.equals("基本血糖")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 10;
            glucose_hview.clearDate(false);
            GlucoseType = 10;
            // The caches are emptied only when the tag screen's change markers name this type.
            // Type 10 checks beforeType and afterType, while the other branches also check
            // afterType2. Otherwise the reload below replaces the field lists anyway.
            if(LorreroTagModifyActivity.beforeType ==10||LorreroTagModifyActivity.afterType==10){
                if (pointValue10.size() > 0) {
                pointValue10.clear();
            }
            if (mGlucoseRecordTime10 != null) {
                mGlucoseRecordTime10.clear();
            }
            if (mXAxisBaseValus10 != null) {
                mXAxisBaseValus10.clear();
            }
            if (mGlucoseCenter10!=0) {
                mGlucoseCenter10 = 0;
            }
            if(mGlucoseData10.size()!=0){
               mGlucoseData10.clear();
            }
                // Only the first matching marker is reset. If beforeType and afterType both hold
                // 10, afterType keeps it and the next switch to this type clears again.
                if(LorreroTagModifyActivity.beforeType==10) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==10){
                    LorreroTagModifyActivity.afterType = 0;
                }

            }
          // Runs after GlucoseType is set, because checkIsNetWorkConnection picks its database
          // query by the value passed, and noneDataExecute draws on the shared chart.
          checkIsNetWorkConnection(GlucoseType);

        }else if(trim.equals("空腹")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 2;
            glucose_hview.clearDate(false);
            GlucoseType = 2;
            // Same steps as the combined branch for type 2, with afterType2 also able to trigger
            // the cache reset.
            if(LorreroTagModifyActivity.beforeType == 2 || LorreroTagModifyActivity.afterType ==2||LorreroTagModifyActivity.afterType2==2){

                if (pointValue2.size() > 0) {
                    pointValue2.clear();
                }
                if (mGlucoseRecordTime2 != null) {
                    mGlucoseRecordTime2.clear();
                }
                if (mXAxisBaseValus2 != null) {
                    mXAxisBaseValus2.clear();
                }
                if (mGlucoseCenter2 != 0) {
                    mGlucoseCenter2 = 0;
                }

                if (mGlucoseData2.size() != 0) {
                    mGlucoseData2.clear();
                }
                if(LorreroTagModifyActivity.beforeType==2) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==2){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==2) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);


        }else if(trim.equals("早餐后")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 3;
            glucose_hview.clearDate(false);
            GlucoseType = 3;
            // Type 3 follows the same clear-and-reload steps. This and the branches below differ
            // only in label, tag number and field set.
            if(LorreroTagModifyActivity.beforeType == 3||LorreroTagModifyActivity.afterType ==3||LorreroTagModifyActivity.afterType2==3){
                if (pointValue3.size() > 0) {
                    pointValue3.clear();
                }
                if (mGlucoseRecordTime3 != null) {
                    mGlucoseRecordTime3.clear();
                }
                if (mXAxisBaseValus3 != null) {
                    mXAxisBaseValus3.clear();
                }
                if (mGlucoseCenter3 != 0) {
                    mGlucoseCenter3= 0;
                }
                if(mGlucoseData3.size()!=0){
                    mGlucoseData3.clear();
                }

                if(LorreroTagModifyActivity.beforeType==3) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==3){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==3) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }

            checkIsNetWorkConnection(GlucoseType);

        }else if(trim.equals("午餐前")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 4;
            glucose_hview.clearDate(false);
            GlucoseType = 4;
            if(LorreroTagModifyActivity.beforeType ==4 || LorreroTagModifyActivity.afterType ==4||LorreroTagModifyActivity.afterType2==4){

                if (pointValue4.size() > 0) {
                    pointValue4.clear();
                }
                if (mGlucoseRecordTime4 != null) {
                    mGlucoseRecordTime4.clear();
                }
                if (mXAxisBaseValus4 != null) {
                    mXAxisBaseValus4.clear();
                }
                if (mGlucoseCenter4 != 0) {
                    mGlucoseCenter4 = 0;
                }
                if(mGlucoseData4.size()!=0){
                    mGlucoseData4.clear();
                }
                if(LorreroTagModifyActivity.beforeType==4) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==4){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==4) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);

        }else if(trim.equals("午餐后")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 5;
            glucose_hview.clearDate(false);
            GlucoseType = 5;
            if(LorreroTagModifyActivity.beforeType ==5 || LorreroTagModifyActivity.afterType ==5||LorreroTagModifyActivity.afterType2==5){

                if (pointValue5.size() > 0) {
                    pointValue5.clear();
                }
                if (mGlucoseRecordTime5 != null) {
                    mGlucoseRecordTime5.clear();
                }
                if (mXAxisBaseValus5 != null) {
                    mXAxisBaseValus5.clear();
                }
                if (mGlucoseCenter5 != 0) {
                    mGlucoseCenter5 = 0;
                }
                if(mGlucoseData5.size()!=0){
                    mGlucoseData5.clear();
                }
                if(LorreroTagModifyActivity.beforeType==5) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==5){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==5) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);
        }else if(trim.equals("晚餐前")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 6;
            glucose_hview.clearDate(false);
            GlucoseType = 6;
            if(LorreroTagModifyActivity.beforeType ==6 || LorreroTagModifyActivity.afterType ==6||LorreroTagModifyActivity.afterType2==6){

                if (pointValue6.size() > 0) {
                    pointValue6.clear();
                }
                if (mGlucoseRecordTime6 != null) {
                    mGlucoseRecordTime6.clear();
                }
                if (mXAxisBaseValus6 != null) {
                    mXAxisBaseValus6.clear();
                }
                if (mGlucoseCenter6 != 0) {
                    mGlucoseCenter6 = 0;
                }
                if(mGlucoseData6.size()!=0){
                    mGlucoseData6.clear();
                }
                if(LorreroTagModifyActivity.beforeType==6) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==6){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==6) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);
        }else if(trim.equals("晚餐后")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 7;
            glucose_hview.clearDate(false);
            GlucoseType = 7;
            if(LorreroTagModifyActivity.beforeType ==7 ||LorreroTagModifyActivity.afterType ==7||LorreroTagModifyActivity.afterType2==7){

                if (pointValue7.size() > 0) {
                    pointValue7.clear();
                }
                if (mGlucoseRecordTime7 != null) {
                    mGlucoseRecordTime7.clear();
                }
                if (mXAxisBaseValus7 != null) {
                    mXAxisBaseValus7.clear();
                }
                if (mGlucoseCenter7 != 0) {
                    mGlucoseCenter7= 0;
                }
                if(mGlucoseData7.size()!=0){
                    mGlucoseData7.clear();
                }

                if(LorreroTagModifyActivity.beforeType==7) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==7){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==7) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);
        }else if(trim.equals("夜间")){
            health_glucose_type_value.setText(trim);
            long currentTime = System.currentTimeMillis();
            first = currentTime / 1000 + 1 * ONEDAY;
            tag = 1;
            glucose_hview.clearDate(false);
            GlucoseType = 1;
            // Label 夜间 maps to tag and type 1, not 8, so its caches use the suffix-1 fields.
            if(LorreroTagModifyActivity.beforeType==1 || LorreroTagModifyActivity.afterType ==1 ||LorreroTagModifyActivity.afterType2==1 ){
                if (pointValue1.size() > 0) {
                    pointValue1.clear();
                }
                if (mGlucoseRecordTime1 != null) {
                    mGlucoseRecordTime1.clear();
                }
                if (mXAxisBaseValus1!= null) {
                    mXAxisBaseValus1.clear();
                }
                if (mGlucoseCenter1!= 0) {
                    mGlucoseCenter1= 0;
                }
                if(mGlucoseData1.size()!=0){
                    mGlucoseData1.clear();
                }
                if(LorreroTagModifyActivity.beforeType==1) {
                    LorreroTagModifyActivity.beforeType = 0;
                }else  if(LorreroTagModifyActivity.afterType==1){
                    LorreroTagModifyActivity.afterType = 0;
                }else  if(LorreroTagModifyActivity.afterType2==1) {
                    LorreroTagModifyActivity.afterType2 = 0;
                }
            }
            checkIsNetWorkConnection(GlucoseType);
        }else {
            // Neither GlucoseType nor the chart is touched for an unknown label.
            ToastUtils.showToastCentre(mContext, "无此血糖类型");
        }
    }

    @Override
    public void actionEnd(int position, int yOneRange, int mMaxHeight) {
        if(GlucoseType ==1){
            posCenterValue1 = position;
        }else if(GlucoseType ==2){
            posCenterValue2 = position;
        }else if(GlucoseType ==3){
            posCenterValue3 = position;
        }else if(GlucoseType ==4){
            posCenterValue4 = position;
        }else if(GlucoseType==5){
            posCenterValue5 = position;
        }else if(GlucoseType==6){
            posCenterValue6 = position;
        }else if(GlucoseType ==7){
            posCenterValue7 = position;
        }else if (GlucoseType==10){
            posCenterValue10 = position;
        }
        // A null list only occurs after a type's list field has been cleared to null. The data
        // lists themselves are never nulled here.
        List<GlucoseResponse> mGluData = getGlucoseData();
        if (mGluData == null)
            return;
        // Any negative position shows the empty panel. It also clears the values shared with
        // LorreroTagModifyActivity, so that screen has no record to edit.
        if (position == -1) {
            tv_time.setText(currentTime);
            rl_show_data.setVisibility(View.INVISIBLE);
            rl_null_data.setVisibility(View.VISIBLE);
            LorreroTagModifyActivity.dateTimeOneDay ="";
            LorreroTagModifyActivity.gluValueStr = "";
            LorreroTagModifyActivity.glucoseresultcontent="";
            LorreroTagModifyActivity.glucosetype="";
            return;
        } else if (position < -1) {
            tv_time.setText(currentTime);
            rl_show_data.setVisibility(View.INVISIBLE);
            rl_null_data.setVisibility(View.VISIBLE);
            LorreroTagModifyActivity.dateTimeOneDay ="";
            LorreroTagModifyActivity.gluValueStr = "";
            LorreroTagModifyActivity.glucoseresultcontent="";
            LorreroTagModifyActivity.glucosetype="";
            return;
        }
        // After a pull refresh or a type switch, isPopDialog stays true and the last-index hint is
        // no longer shown.
        if (position == mGluData.size() - 1 && !isPopDialog) {
            SimpleHUD.showInfoMessage(mContext, NO_MORE_STRING);
        } else if (position == 0){
            // loadMoreGlucoseDate returns false only when the type has no record times. Online, it
            // starts a request whose result arrives later through the handler.
            if(!loadMoreGlucoseDate()){
                SimpleHUD.showInfoMessage(mContext, NO_MORE_STRING);
            }

        }
        tv_time.setText(currentTime);
        int center = changeBloodCenter(position);
        rl_show_data.setVisibility(View.VISIBLE);
        rl_null_data.setVisibility(View.GONE);
        if(position >=0){
            GlucoseResponse gluResponse =  null;
            List<Long> mGlucoseRecordTime = getGlucoseRecordTime();
            long time = 0;
            try {
                // A missing index leaves time at 0, so the panel shows the formatted epoch rather
                // than failing.
                time = mGlucoseRecordTime.get(position);
            } catch (Exception e){
               e.printStackTrace();
            }
            String timeStr = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", time * 1000);
            tv_time.setText(timeStr);
            // Clamps to the last record. For example, position 7 on five records reads index 4,
            // while the time above still uses the unclamped position.
            int pos = position > mGluData.size() - 1 ? mGluData.size() - 1 : position;
            gluResponse = mGluData.get(pos);
            String tag = gluResponse.getTag();
            String glucosedata = gluResponse.getGlucosedata();
            float pointValue = Float.valueOf(glucosedata);
            String glucoseType = gluResponse.getGlucosetype();
            String glucoseresultcontent = gluResponse.getGlucoseresultcontent();
            // The id is parsed as int. An id above Integer.MAX_VALUE or a non-numeric id throws
            // NumberFormatException.
            int id = Integer.valueOf(gluResponse.getId());
            LorreroTagModifyActivity.dateTimeOneDay = timeStr;
            LorreroTagModifyActivity.gluValueStr  =glucosedata;
            LorreroTagModifyActivity.glucoseresultcontent=glucoseresultcontent;
            LorreroTagModifyActivity.glucosetype=glucoseType;
            LorreroTagModifyActivity.glucoseValueId  = id;
            // Tag "2" is fasting: up to 3.9 is 低血糖 (low), 3.9 to under 6.1 is 正常血糖 (normal), 6.1
            // to under 7.0 is 空腹血糖受损 (impaired fasting) and anything higher is 高血糖 (high). For
            // example, 6.5 here reads as impaired.
            if(tag.equals("2")){
                //空腹
                if (pointValue <= 3.9) {

                    health_glucose_result.setText("低血糖");
                } else if (3.9 < pointValue && pointValue < 6.1) {

                    health_glucose_result.setText("正常血糖");
                } else if (6.1 <= pointValue && pointValue < 7.0) {

                    health_glucose_result.setText("空腹血糖受损");
                } else if (7.0 <= pointValue && pointValue <= 50) {

                    health_glucose_result.setText("高血糖");
                } else {

                    health_glucose_result.setText("高血糖");
                }
                health_glucose_type_value.setText("空腹");
            }else{

                //餐前和餐后
                if (pointValue <= 3.9) {

                    health_glucose_result.setText("低血糖");

                } else if (3.9 < pointValue && pointValue < 7.8) {

                    health_glucose_result.setText("正常血糖");
                } else if (7.8 <= pointValue && pointValue < 11.1) {

                    health_glucose_result.setText("糖耐量减低");
                } else if (11.1 <= pointValue && pointValue <= 50.0) {

                    health_glucose_result.setText("高血糖");
                } else {

                    health_glucose_result.setText("高血糖");

                }
                // Tags 1 and 3 to 9 relabel the type text. Tag 0 keeps the previous label.
                if(tag.equals("3")){
                    health_glucose_type_value.setText("早餐后");
                }else if(tag.equals("4")){
                    health_glucose_type_value.setText("午餐前");
                }else if(tag.equals("5")){
                    health_glucose_type_value.setText("午餐后");
                }else if(tag.equals("6")){
                    health_glucose_type_value.setText("晚餐前");
                }else if(tag.equals("7")){
                    health_glucose_type_value.setText("晚餐后");
                }else if(tag.equals("8")){
                    health_glucose_type_value.setText("运动前");
                }else if(tag.equals("9")){
                    health_glucose_type_value.setText("运动后");
                }else if(tag.equals("1")){
                    health_glucose_type_value.setText("夜间");
                }
            }
           tv_Gluesvalue.setText(glucosedata);
           // The number view starts from the text set above and then animates toward the rounded
           // value.
           tv_Gluesvalue.withNumber(BigDecimalUtil.round(Float.parseFloat(glucosedata), 1, 1));
        tv_Gluesvalue.setDuration(1000);
        tv_Gluesvalue.start();
            // The scale reported with this position is stored for the active type, so getyOneRange
            // and getmMaxHeight can restore it.
            changeyOneRange(yOneRange);
            changemMaxHeight(mMaxHeight);
        }else{
            rl_show_data.setVisibility(View.INVISIBLE);
            rl_null_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty panel and draws an empty chart. It also clears the values shared with
     * LorreroTagModifyActivity.
     */
    private void noneDataExecute(){
        List<Float> vales =   new ArrayList<>();
        List<String[]> xValus =  new ArrayList<>();
        tv_time.setText(currentTime);
        rl_show_data.setVisibility(View.INVISIBLE);
        rl_null_data.setVisibility(View.VISIBLE);
        LorreroTagModifyActivity.dateTimeOneDay ="";
        LorreroTagModifyActivity.gluValueStr = "";
        LorreroTagModifyActivity.glucoseresultcontent="";
        LorreroTagModifyActivity.glucosetype="";
        // The four-argument overload draws an empty point and label list centred at 0.
        glucose_hview.setPointes(vales, glucose_hview.getPointColors(), xValus, 0);
    }

    /**
     * Clears isPullto, so the next response is prepended without clearing and is requested with
     * "future" "0". The request time is the type's record time at index 0. Online it sends a
     * request. Offline it appends database records to the data list only, leaving times, points
     * and the chart as they were. It returns false only when the type has no record times.
     */
    private boolean loadMoreGlucoseDate() {
        isPullto=false;
        Long reRequestTime = null;
        if(GlucoseType ==10){
            reRequestTime = getGlucoseRquestTime(mGlucoseRecordTime10);
        }else if(GlucoseType ==2){
            reRequestTime = getGlucoseRquestTime(mGlucoseRecordTime2);
        }else if(GlucoseType ==3){
            reRequestTime = getGlucoseRquestTime(mGlucoseRecordTime3);
        }else if(GlucoseType ==4){
            reRequestTime = getGlucoseRquestTime(mGlucoseRecordTime4);
        }else if(GlucoseType ==5){
            reRequestTime= getGlucoseRquestTime(mGlucoseRecordTime5);
        }else if(GlucoseType==6){
            reRequestTime=getGlucoseRquestTime(mGlucoseRecordTime6);
        }else if(GlucoseType==7){
            reRequestTime=getGlucoseRquestTime(mGlucoseRecordTime7);
        }else if(GlucoseType ==1){
            reRequestTime=getGlucoseRquestTime(mGlucoseRecordTime1);
        }
        if (reRequestTime == null)
            return false;
        boolean isOpenNetwork = NetworkUtils.isConnected();
        if (isOpenNetwork) {
            initTypeData(userid, reRequestTime, tag);
        } else {
            //离线状态
            List<GlucoseInfo> glus  =   new ArrayList<>();
            if(GlucoseType ==10){
                // The offline combined branch reads all of the user's records without a time limit
                // and appends them after those already cached.
                glus = dbManager.queryAllGlucose(String.valueOf(userid));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData10.add(gluRes);
                }
            }else if(GlucoseType ==2){
                // The offline typed branches pass the earliest cached time as the query's cut-off.
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData2.add(gluRes);
                }
            }else if(GlucoseType ==3){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData3.add(gluRes);
                }
            }else if(GlucoseType ==4){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData4.add(gluRes);
                }
            }else if(GlucoseType ==5){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData5.add(gluRes);
                }
            }else if(GlucoseType==6){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData6.add(gluRes);
                }
            }else if(GlucoseType==7){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData7.add(gluRes);
                }
            }else if(GlucoseType ==1){
                glus  = dbManager.queryAllForTypeGlucose(String.valueOf(userid), String.valueOf(GlucoseType), String.valueOf(reRequestTime));
                for (GlucoseInfo glucoseInfo : glus){
                    GlucoseResponse gluRes = new GlucoseResponse();
                    gluRes.setGlucosedata(glucoseInfo.getGlucoseData());
                    gluRes.setGlucoseresultcontent(glucoseInfo.getGlucoseResultContent());
                    gluRes.setGlucosetype(glucoseInfo.getGlucoseType());
                    gluRes.setId(String.valueOf(glucoseInfo.getId()));
                    gluRes.setIsdel(glucoseInfo.getIsdel());
                    gluRes.setRecordetime(glucoseInfo.getRecordeTime());
                    gluRes.setTag(glucoseInfo.getGlucoseTag());
                    gluRes.setUid(glucoseInfo.getUserId());
                    mGlucoseData1.add(gluRes);
                }
            }

        }
        return true;
    }

    /**
     * Returns null for a null or empty list, which loadMoreGlucoseDate treats as "nothing more to
     * load". Otherwise it returns the element at index 0.
     */
    private Long getGlucoseRquestTime(List<Long> reRequestTime) {
        if(reRequestTime == null || reRequestTime.size() == 0)
            return null;
        Long first = getGlucoseStartTime(reRequestTime);
        return first.longValue();
    }
    /**
     * Returns the element at index 0, falls back to the current time in seconds for an empty list,
     * and returns null if reading the list throws.
     */
    private Long getGlucoseStartTime(List<Long> times){
        long currentTime = 0l;
        try{
            if (times != null && times.size() > 0)
                currentTime = times.get(0) ;
            else
                currentTime =  System.currentTimeMillis() / 1000 ;
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return currentTime;
    }
    /**
     * Stores range as the active type's yOneRange and returns it. An unknown type stores nothing
     * and returns 0.
     */
    private int changeyOneRange(int range){
        int yOneRangs = 0;

        switch (GlucoseType) {
            case 10:
                yOneRangs    =range;
                yOneRange10 = yOneRangs;
                break;
            case 1:
                yOneRangs    =range;
               yOneRange1 = yOneRangs;
                break;
            case 2:
                yOneRangs    =range;
                yOneRange2 = yOneRangs;
                break;
            case 3:
                yOneRangs  =range;
                yOneRange3 = yOneRangs;
                break;
            case 4:
                yOneRangs  = range;
                yOneRange4= yOneRangs;
                break;
            case 5:
                yOneRangs  =range;
                yOneRange5= yOneRangs;
                break;
            case 6:
                yOneRangs   =range;
                yOneRange6 = yOneRangs;
                break;
            case 7:
                yOneRangs   = range;
                yOneRange7 = yOneRangs;
                break;
        }
        return yOneRangs;
    }
    /**
     * Stores maxHeight for the active type and returns it. An unknown type stores nothing and
     * returns 0.
     */
    private int changemMaxHeight(int maxHeight){
        int mMaxHeight = 0;
        switch(GlucoseType){
            case 10:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight10 =   mMaxHeight;
                break;
            case 1:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight1 =   mMaxHeight;
                break;
            case 2:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight2=   mMaxHeight;
                break;
            case 3:
                mMaxHeight  =  maxHeight;
                mAreaMaxHeight3= mMaxHeight;
                break;
            case 4:
                mMaxHeight  = maxHeight;
                mAreaMaxHeight4 = mMaxHeight;
                break;
            case 5:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight5 = mMaxHeight;
                break;
            case 6:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight6 =   mMaxHeight;
                break;
            case 7:
                mMaxHeight   = maxHeight;
                mAreaMaxHeight7 = mMaxHeight;
                break;
        }
        return mMaxHeight;
    }
    /**
     * Has a side effect: it also writes the stored value into glucose_hview.mMaxHeight. For an
     * unknown type it returns 10 and leaves the view alone.
     */
    public int getmMaxHeight(){
        int mMaxHeight = 10;
        switch(GlucoseType){
            case 10:
                mMaxHeight  =   mAreaMaxHeight10;
                glucose_hview.mMaxHeight = mMaxHeight;
                break;
            case 1:
                mMaxHeight  =   mAreaMaxHeight1;
                glucose_hview.mMaxHeight = mMaxHeight;
                break;
            case 2:
                mMaxHeight =  mAreaMaxHeight2;
                glucose_hview.mMaxHeight =   mMaxHeight;
                break;
            case 3:
                mMaxHeight   =   mAreaMaxHeight3;
                glucose_hview.mMaxHeight = mMaxHeight;
                break;
            case 4:
                mMaxHeight   =   mAreaMaxHeight4;
                glucose_hview.mMaxHeight = mMaxHeight;
                break;
            case 5:
                mMaxHeight   = mAreaMaxHeight5;
                glucose_hview.mMaxHeight =   mMaxHeight;
                break;
            case 6:
                mMaxHeight   =   mAreaMaxHeight6;
                glucose_hview.mMaxHeight =   mMaxHeight;
                break;
            case 7:
                mMaxHeight   =   mAreaMaxHeight7;
                glucose_hview.mMaxHeight =   mMaxHeight;
                break;
        }
        return mMaxHeight;
    }
    /**
     * Like getmMaxHeight, it pushes the stored value into glucose_hview.yOneRange. It returns 1,
     * with no push, for an unknown type.
     */
    public int getyOneRange(){
        int yOneRangs = 1;
        switch (GlucoseType) {
            case 10:
                yOneRangs    =yOneRange10;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 1:
                yOneRangs    =yOneRange1;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 2:
                yOneRangs    =yOneRange2;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 3:
                yOneRangs  =yOneRange3;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 4:
                yOneRangs  = yOneRange4;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 5:
                yOneRangs  =yOneRange5;
                glucose_hview.yOneRange= yOneRangs;
                break;
            case 6:
                yOneRangs   =yOneRange6;
                glucose_hview.yOneRange = yOneRangs;
                break;
            case 7:
                yOneRangs   = yOneRange7;
                glucose_hview.yOneRange = yOneRangs;
                break;
        }
        return yOneRangs;
    }

    /**
     * Returns the active type's record times, which actionEnd indexes by chart position. It falls
     * back to type 10's list.
     */
    public List<Long> getGlucoseRecordTime() {
        List<Long> mGlucoseRecordTime = mGlucoseRecordTime10;
        if(GlucoseType ==10){
            mGlucoseRecordTime = mGlucoseRecordTime10;
        }else if(GlucoseType ==2){
            mGlucoseRecordTime = mGlucoseRecordTime2;
        }else if(GlucoseType ==3){
            mGlucoseRecordTime = mGlucoseRecordTime3;
        }else if(GlucoseType ==4 ){
            mGlucoseRecordTime= mGlucoseRecordTime4;
        }else if(GlucoseType ==5){
            mGlucoseRecordTime=mGlucoseRecordTime5;
        }else if(GlucoseType ==6){
            mGlucoseRecordTime = mGlucoseRecordTime6;
        }else if(GlucoseType ==7){
            mGlucoseRecordTime = mGlucoseRecordTime7;
        }else if(GlucoseType==1){
            mGlucoseRecordTime =mGlucoseRecordTime1;
        }
        return mGlucoseRecordTime;
    }
    /**
     * Returns the active type's plotted values, falling back to type 10's list.
     */
    public List<Float> getPonters(){
        List<Float> ponters = pointValue10;
        if(GlucoseType==10){
            ponters = pointValue10;
        }else if(GlucoseType ==2){
            ponters = pointValue2;
        }else if(GlucoseType==3) {
            ponters = pointValue3;
        }else if(GlucoseType ==4) {
            ponters = pointValue4;
        }else if(GlucoseType ==5){
            ponters = pointValue5;
        }else if(GlucoseType==6) {
           ponters = pointValue6;
        }else if(GlucoseType ==7) {
            ponters =  pointValue7;
        }else if(GlucoseType==1){
            ponters= pointValue1;
        }
        return ponters;
    }
    /**
     * Returns the active type's record list, which actionEnd indexes and dealGlucoseResult
     * compares against the working list. It falls back to type 10's list.
     */
    private List<GlucoseResponse> getGlucoseData() {
        List<GlucoseResponse> mGlucoseData = mGlucoseData10;
        switch(GlucoseType){
            case 10:
                mGlucoseData = mGlucoseData10;
                break;
            case 1:
                mGlucoseData = mGlucoseData1;
                break;
            case 2:
                mGlucoseData = mGlucoseData2;
                break;
            case 3:
                mGlucoseData = mGlucoseData3;
                break;
            case 4:
                mGlucoseData = mGlucoseData4;
                break;
            case 5:
                mGlucoseData = mGlucoseData5;
                break;
            case 6:
                mGlucoseData =  mGlucoseData6;
                break;
            case 7:
                mGlucoseData = mGlucoseData7;
                break;

        }
        return mGlucoseData;
    }


    @Override
    public void onDestroy() {
        if(mGlucoseRecordTime10!=null){
            mGlucoseRecordTime10.clear();
            mGlucoseRecordTime10=null;
        }
        if(mGlucoseRecordTime1!=null){
            mGlucoseRecordTime1.clear();
            mGlucoseRecordTime1=null;
        }
        if(mGlucoseRecordTime2!=null){
            mGlucoseRecordTime2.clear();
            mGlucoseRecordTime2=null;
        }
        if(mGlucoseRecordTime3!=null){
            mGlucoseRecordTime3.clear();
            mGlucoseRecordTime3=null;
        }
        if(mGlucoseRecordTime4!=null){
            mGlucoseRecordTime4.clear();
            mGlucoseRecordTime4=null;
        }
        if(mGlucoseRecordTime5!=null){
            mGlucoseRecordTime5.clear();
            mGlucoseRecordTime5=null;
        }
        if(mGlucoseRecordTime6!=null){
            mGlucoseRecordTime6.clear();
            mGlucoseRecordTime6=null;
        }
        if(mGlucoseRecordTime7!=null){
            mGlucoseRecordTime7.clear();
            mGlucoseRecordTime7=null;
        }
        if(pointValue10!=null){
            pointValue10.clear();
            pointValue10=null;
        }
        if(pointValue1!=null){
            pointValue1.clear();
            pointValue1=null;
        }
        if(pointValue2!=null){
            pointValue2.clear();
            pointValue2 =null;
        }
        if(pointValue3!=null){
            pointValue3.clear();
            pointValue3 =null;
        }
        if(pointValue4!=null){
            pointValue4.clear();
            pointValue4 =null;
        }
        if(pointValue5!=null){
            pointValue5.clear();
            pointValue5 =null;
        }
        if(pointValue6!=null){
            pointValue6.clear();
            pointValue6 =null;
        }
        if(pointValue7!=null){
            pointValue7.clear();
            pointValue7= null;
        }
        if(mXAxisBaseValus10!=null){
            mXAxisBaseValus10.clear();
            mXAxisBaseValus10=null;
        }
        if(mXAxisBaseValus1!=null){
            mXAxisBaseValus1.clear();
            mXAxisBaseValus1=null;
        }
        if(mXAxisBaseValus2!=null){
            mXAxisBaseValus2.clear();
            mXAxisBaseValus2 =null;
        }
        if(mXAxisBaseValus3!=null){
            mXAxisBaseValus3.clear();
            mXAxisBaseValus3 =null;
        }
        if(mXAxisBaseValus4!=null){
            mXAxisBaseValus4.clear();
            mXAxisBaseValus4 =null;
        }
        if(mXAxisBaseValus5!=null){
            mXAxisBaseValus5.clear();
            mXAxisBaseValus5 =null;
        }
        if(mXAxisBaseValus6!=null){
            mXAxisBaseValus6.clear();
            mXAxisBaseValus6 =null;
        }
        if(mXAxisBaseValus7!=null){
            mXAxisBaseValus7.clear();
            mXAxisBaseValus7 =null;
        }
        isInterrupt = true;
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LorreroTagModifyActivity.goBack=true;
    }

}
