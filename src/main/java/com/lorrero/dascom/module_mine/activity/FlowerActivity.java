/*
 * Shows the signed-in user's red flowers: common and time-limited counts, two day-progress bars
 * (out of 100 and out of 365 days), and dialogs for choosing a flower to use or reading the rules.
 * On start it draws the last values saved in per-user SharedPreferences (loadCache). It then
 * fetches fresh data, keeps the raw JSON in PreferenceHelper and parses it in jsonParserFlower.
 * That method compares the new data with the cached fields to decide which growth animations to
 * play, then overwrites the cache. Choosing a flower opens UseFlowerActivity with request code
 * 111, and its result reloads both the cache and the server data.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetFlowerDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.LimitFlowerAdapter;
import com.lorrero.dascom.module_mine.adapter.UseFlowerAdapter;
import com.lorrero.dascom.module_mine.entity.FlowerBean;
import com.lorrero.dascom.module_mine.utils.FlowerAnimUtil;
import com.lorrero.dascom.module_mine.widget.HorizontalProgressBar;
import com.lorrero.dascom.module_mine.widget.WindyView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 小红花单位：朵
 */
public class FlowerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate. It is appended to both preference file names, so every cached value
     * belongs to one user.
     */
    private int userid;
    private ImageView iv_back;
    private HorizontalProgressBar progress_right;
    private HorizontalProgressBar progress_left;
    private RelativeLayout rl_parent;
    private ImageView iv_left;
    private ImageView iv_right;
    private WindyView cloud;
    private ImageView iv_flower_rule;
    private ImageView iv_flower_left;
    private ImageView iv_flower_right;
    private ImageView iv_flower_scale;
    private ImageView iv_miao100;
    private ImageView iv_miao365;
    private TextView tv_flowerNumber;
    private RelativeLayout rl_use_flower;
    private RelativeLayout rl_limit_flower;
    private TextView tv_limitNumber;
    /**
     * Time-limited flower count. It is checked by the OK button together with sd to decide whether
     * the "cannot use" dialog appears.
     */
    private int limitFlowerNum;
    private int commonFlowerNum;
    /**
     * The open choose-flower dialog, or null. closeDialog only dismisses it, while dismissDialog
     * also drops the reference.
     */
    private Dialog useFlowerDialog;
    /**
     * Either "use" or "limit". It is set in onClick just before useFlowerDialog and chooses the
     * list, the title, the checks and the flowerType extra.
     */
    private String dialogType;
    /**
     * 限时小红花集合
     */
    private ArrayList<FlowerBean> flowerData;
    /**
     * Per-user cache file (fileName + userid). loadCache reads it and jsonParserFlower writes it.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private AlphaAnimation alpha;
    private String fileName = "flower";
    /**
     * Time in ms taken once in initData. It is compared with validTime to test whether the cache
     * is within ONEWEEK.
     */
    private long timeContainer;
    /**
     * When the cache was last written. loadCache defaults it to "now" when absent, so on an empty
     * cache timeContainer - validTime is zero or negative and counts as within the week.
     */
    private long validTime;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. The L suffix keeps the product a long.
     */
    private static final long ONEWEEK = 7 * 24 * 60 * 60 * 1000L;
    //普通小红花数量
    private int flowerNum;
    /**
     * Cached remaining days for the 100-day bar, already clamped by setLfetNeedDays when it was
     * saved.
     */
    private int lastValueb;
    private int lastValuey;
    /**
     * True until the first successful parse commits false to the "flowerFirst" + userid file.
     */
    private boolean isFirst;
    private SharedPreferences.Editor mEditor;
    private SharedPreferences flowerPreferences;
    /**
     * Blocking flags from the server. The -1 default is never 1, so with no data the OK button is
     * not blocked.
     */
    private int nd = -1;
    private int sd = -1;
    private String nMsg;
    private String sMsg;
    private Timer timer;
    /**
     * Message code for handler, which hides both progress bars.
     */
    public final static int DIALOG_SHOW = 300;
    public final static int ANIMATION_TIME = 2500;
    public final static String NETWORK_STATE_STRING = "网络不可用";
    public final static String LOADING_STRING = "正在加载...";
    public int[] images = {R.drawable.icon_flower_five, R.drawable.icon_flower_four, R.drawable.icon_flower_three,
            R.drawable.icon_flower_two, R.drawable.icon_flower_one,};
    public int[] pictures = {R.drawable.icon_flower_seven1, R.drawable.icon_flower_six1, R.drawable.icon_flower_five1,
            R.drawable.icon_flower_four1, R.drawable.icon_flower_three1, R.drawable.icon_flower_two1, R.drawable.icon_flower_one1,};
    public boolean isFlag = false;
    /**
     * This Handler is created with the activity, so messages from the Timer thread are handled on
     * the thread that created it. That lets the TimerTask hide views without touching them from
     * its own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DIALOG_SHOW:
                    if (progress_right.getVisibility() == View.VISIBLE) {
                        progress_right.setVisibility(View.GONE);
                    }
                    if (progress_left.getVisibility() == View.VISIBLE) {
                        progress_left.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * One placeholder string per common flower, built from the count. Its size is what the grid
     * shows and what decides the empty state.
     */
    private ArrayList<String> flowerList = new ArrayList<>();
    private LimitFlowerAdapter mLimitFlowerAdapter;
    /**
     * Filled only when the server sends a non-null list. Otherwise the earlier list is kept and
     * the limit dialog is built from it.
     */
    private List<GetFlowerDataResponse.LimitFlowerTimeBean> limitFlowerTime = new ArrayList<GetFlowerDataResponse.LimitFlowerTimeBean>();
    /**
     * "0" means no limit flower is selected. useFlowerDialog resets it to "0" and the adapter
     * callback replaces it.
     */
    private String selectedLimitFlowerId;
    private String selectedLimitTime;
    private Dialog ruleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower);
        // Defaults to true when the starter passes no extra. initData sets it to false when
        // offline.
        isFlag = getIntent().getBooleanExtra("isFlag", true);
        userid = LoginInfoSp.getInstance(this).getUserId();
        // Read before initView and initData, because jsonParserFlower branches on isFirst.
        flowerPreferences = getSharedPreferences("flowerFirst" + userid, Context.MODE_PRIVATE);
        isFirst = flowerPreferences.getBoolean("isFirst", true);
        sp = getSharedPreferences(fileName + userid, Context.MODE_PRIVATE);
        editor = sp.edit();
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        // initView must run before initData, because loadCache writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        alpha = new AlphaAnimation(1, 0);// 动画渐变-透明度
        alpha.setDuration(2500); // 设置时间
        rl_parent = (RelativeLayout) findViewById(R.id.rl_parent);
        cloud = new WindyView(FlowerActivity.this, R.drawable.icon_cloud, 500, CommonUtils.getScreenHeight(FlowerActivity.this) / 3, 20);
        rl_parent.addView(cloud);
        cloud.move();
        cloud.isStartThread(true);
        progress_right = (HorizontalProgressBar) findViewById(R.id.progress_right);
        progress_left = (HorizontalProgressBar) findViewById(R.id.progress_left);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_miao100 = (ImageView) findViewById(R.id.iv_miao100);
        iv_miao365 = (ImageView) findViewById(R.id.iv_miao365);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_flower_scale = (ImageView) findViewById(R.id.iv_flower_scale);
        tv_flowerNumber = (TextView) findViewById(R.id.tv_flowerNumber);
        iv_flower_rule = (ImageView) findViewById(R.id.iv_flower_rule);
        iv_flower_rule.setOnClickListener(this);
        iv_flower_right = (ImageView) findViewById(R.id.iv_flower_right);
        iv_flower_left = (ImageView) findViewById(R.id.iv_flower_left);
        iv_back.setOnClickListener(this);
        rl_use_flower = (RelativeLayout) findViewById(R.id.rl_use_flower);
        rl_use_flower.setOnClickListener(this);
        rl_limit_flower = (RelativeLayout) findViewById(R.id.rl_limit_flower);
        rl_limit_flower.setOnClickListener(this);
        tv_limitNumber = (TextView) findViewById(R.id.tv_limitNumber);
    }

    /****
     * 选择小红花回调接受
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the code used when starting UseFlowerActivity. Re-reading the cache first
        // restores flowerNum, so the re-fetch compares against saved values.
        if (requestCode == 111) {
            loadCache();
            getFlowerDate();
        }
    }

    private void initData() {
        // Captured before loadCache, so a missing validTime (defaulting to a later "now") gives a
        // difference of zero or less.
        timeContainer = new Date().getTime();
        // Online, the cache is drawn at once and then refreshed. Offline, the user sees the
        // network message and only cached values.
        if (HttpApi.isNetworkAvailable(this)) {
            loadCache();
            getFlowerDate();// 获取小红花信息
        } else {
            isFlag = false;
            SimpleHUD.showInfoMessage(this, NETWORK_STATE_STRING);
            loadCache();
        }
    }

    private void getFlowerDate() {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this);
        ApiImpl apiImpl = new ApiImpl();
        // The raw response is not parsed here. onNext stores it as JSON and onComplete parses the
        // stored copy, so the views are always built from the preference value.
        apiImpl.getFlowerDate(new CallBack<GetFlowerDataResponse>(getApplicationContext()) {
            @Override
            public void onNext(GetFlowerDataResponse getSportRankResponseResult) {
                super.onNext(getSportRankResponseResult);
                String flowerValue = JsonUtil.GsonString(getSportRankResponseResult);
                Log.e("yushan", flowerValue);
                // Keyed by the user id under "mine_flower". This is the only place in the shown
                // code that writes this entry.
                PreferenceHelper.put(FlowerActivity.this, "mine_flower", userid + "", flowerValue);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                //解析JSON数据
                jsonParserFlower();
            }

            // The shown override adds nothing beyond the base class, so the shown code parses
            // nothing and keeps the cached values on screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, basePhpRequest);
    }

    /**
     * 解析小红花数据
     */
    private void jsonParserFlower() {
        // An empty string means no response has been stored for this user yet, so there is nothing
        // to parse.
        String flowerValue = PreferenceHelper.get(this, "mine_flower", userid + "", "");
        if ("".equals(flowerValue))
            return;
        GetFlowerDataResponse mg = JsonUtil.GsonToBean(flowerValue, GetFlowerDataResponse.class);
        tv_limitNumber.setText(" " + mg.getLimitFlowerNum() + "朵");
        tv_flowerNumber.setText(" " + mg.getCommonFlowerNum() + "朵");
        // Remaining days are clamped before they choose an image, e.g. lastvalueb 0 or 150 is
        // treated as 100.
        int id_100 = FlowerAnimUtil.setImageStyle(setLfetNeedDays(mg.getLastvalueb()), iv_flower_left);
        int id_365 = FlowerAnimUtil.setDifferenceImage(setRightNeedDays(mg.getLastvaluey()), iv_flower_right);
        // flowerNum still holds the cached count from loadCache here, so this compares the new
        // server count with the last saved one. The miao icons are only reset when the count did
        // not grow, on the first visit, or when the cache is older than one week.
        if (flowerNum >= mg.getCommonFlowerNum() || isFirst
                || (timeContainer - validTime) > ONEWEEK) {
            iv_miao100.setBackgroundResource(id_100);
            iv_miao365.setBackgroundResource(id_365);
        }
        // Rebuilt from the server count so the grid matches the new total, e.g. a count of 3 gives
        // "0", "1", "2".
        flowerList.clear();
        for (int i = 0; i < mg.getCommonFlowerNum(); i++) {
            flowerList.add(i + "");
        }

        if (mg.getLimitFlowerTime() != null) {
            limitFlowerTime = mg.getLimitFlowerTime();
        }

        // The bars show elapsed days: max minus remaining. If the max is 100, a remaining 30 shows
        // 70天/100天, and a remaining 0 (clamped to 100) shows 0天/100天.
        int bday = setLfetNeedDays(mg.getLastvalueb());
        int yday = setRightNeedDays(mg.getLastvaluey());
        progress_left.setText(progress_left.getMax() - bday + "天/100天");
        progress_right.setText(progress_right.getMax() - yday + "天/365天");
        progress_left.setProgress(progress_left.getMax() - bday);
        progress_right.setProgress(progress_right.getMax() - yday);

        // The small flower animates only when the count grew since the cache. Otherwise it is
        // simply made visible.
        if (flowerNum < mg.getCommonFlowerNum()) {
            FlowerAnimUtil.smalFlowerAnimaiton(iv_flower_scale);
        } else {
            iv_flower_scale.setVisibility(View.VISIBLE);
        }
        //改变为false
        if (isFirst) {
            mEditor = flowerPreferences.edit();
            mEditor.putBoolean("isFirst", false);
            mEditor.commit();
        } else {
            //一周有效期
            if (flowerNum < mg.getCommonFlowerNum() && (timeContainer - validTime) <= ONEWEEK) {
                // This local animation shadows the alpha field. It fades the toast in from 30% to
                // full over 2 seconds.
                AlphaAnimation alpha = new AlphaAnimation(0.3f, 1.0f);
                alpha.setDuration(2000);
                setRightAnimation(mg, id_365);
                setLeftAnimation(mg, id_100);
                findViewById(R.id.iv_flowerToast).startAnimation(alpha);
            } else {
                findViewById(R.id.iv_flowerToast).setVisibility(View.GONE);
            }
        }
        // These fields are overwritten only after the comparisons above, on the first visit as
        // on later ones. Moving them earlier would make flowerNum equal the server count and stop
        // every "count grew" animation.
        nd = mg.getNd();
        sd = mg.getSd();
        nMsg = mg.getnMsg();
        sMsg = mg.getsMsg();
        flowerNum = mg.getCommonFlowerNum();
        limitFlowerNum = mg.getLimitFlowerNum();
        // Day values are stored already clamped, so loadCache can use them as is on the next
        // visit.
        editor.putInt("flowernum", mg.getCommonFlowerNum());
        editor.putInt("limitFlowerNum", mg.getLimitFlowerNum());
        editor.putInt("lastvalueb", setLfetNeedDays(mg.getLastvalueb()));
        editor.putInt("lastvaluey", setRightNeedDays(mg.getLastvaluey()));
        editor.putInt("nd", mg.getNd());
        editor.putInt("sd", mg.getSd());
        editor.putString("nMsg", mg.getnMsg());//非限时小红花不可用详细说明
        editor.putString("sMsg", mg.getsMsg());//限时小红花不可用详细说明
        // Stamped with the current time rather than timeContainer, so the one-week window starts
        // when this parse finished.
        editor.putLong("validTime", new Date().getTime());
        // commit writes synchronously, so onActivityResult's loadCache sees these values.
        editor.commit();
    }

    /**
     * 右边动画跑进度方法
     *
     * @param getResult
     * @param id_365
     */
    private void setRightAnimation(GetFlowerDataResponse getResult, int id_365) {
        // Runs only on growth, and only when the cached remaining days are below the new ones. For
        // example, cached 300 against new 364 plays the right-bar scale animation.
        if (flowerNum < getResult.getCommonFlowerNum() && lastValuey < setRightNeedDays(getResult.getLastvaluey())) {
            FlowerAnimUtil.ScaleRight(iv_flower_right, iv_miao365);

        }
    }

    /**
     * 左边动画跑进度方法
     *
     * @param getResult
     * @param id_100
     */
    private void setLeftAnimation(GetFlowerDataResponse getResult, int id_100) {
        // Same rule for the 100-day side: flowerNum must have grown and lastValueb must be less
        // than the clamped new lastvalueb.
        if (flowerNum < getResult.getCommonFlowerNum() && lastValueb < setLfetNeedDays(getResult.getLastvalueb())) {
            FlowerAnimUtil.ScaleLeft(iv_flower_left, iv_miao100);
        }
    }

    /**
     * 加载缓存
     */
    public void loadCache() {
        // Every read has a default: counts 0, days 0, flags -1, messages empty. A user with no
        // cache sees zero flowers and full bars.
        flowerNum = sp.getInt("flowernum", 0);
        lastValueb = sp.getInt("lastvalueb", 0);
        lastValuey = sp.getInt("lastvaluey", 0);
        validTime = sp.getLong("validTime", new Date().getTime());
        nd = sp.getInt("nd", -1);
        sd = sp.getInt("sd", -1);
        nMsg = sp.getString("nMsg", "");
        sMsg = sp.getString("sMsg", "");
        limitFlowerNum = sp.getInt("limitFlowerNum", 0);
        tv_flowerNumber.setText(" " + flowerNum + "朵");

        flowerList.clear();
        for (int i = 0; i < flowerNum; i++) {
            flowerList.add(i + "");
        }

        int bday = lastValueb;
        int yday = lastValuey;
        // Cached days are used without clamping again because they were clamped when saved. A
        // default of 0 gives a bar at its max.
        progress_left.setText(progress_left.getMax() - bday + "天/100天");
        progress_right.setText(progress_right.getMax() - yday + "天/365天");
        progress_left.setProgress(progress_left.getMax() - bday);
        progress_right.setProgress(progress_right.getMax() - yday);

        //返回对应的资源id
        int id_100 = FlowerAnimUtil.setImageStyle(lastValueb, iv_flower_left);
        int id_365 = FlowerAnimUtil.setDifferenceImage(lastValuey, iv_flower_right);
        // Unlike jsonParserFlower, the cache path always sets both icons.
        iv_miao100.setBackgroundResource(id_100);
        iv_miao365.setBackgroundResource(id_365);
    }

    /****
     * 小红花选择弹框
     *
     * @throws Exception
     */
    public void useFlowerDialog() throws Exception {
        View inflate = View.inflate(FlowerActivity.this, R.layout.layout_use_flower_dialog, null);
        TextView flower_title = (TextView) inflate.findViewById(R.id.tv_flower_title);
        //无可用小红花的描述
        TextView flower_no_num = (TextView) inflate.findViewById(R.id.tv_no_flower);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        ImageView iv_ok = (ImageView) inflate.findViewById(R.id.iv_ok);
        //普通小红花列表
        GridView mGridView = (GridView) inflate.findViewById(R.id.gv_flower);
        //限时小红花列表
        ListView lv_limit = (ListView) inflate.findViewById(R.id.lv_limit);
        // The same layout serves both types. dialogType shows either the ListView of limit flowers
        // or the GridView of common ones.
        if ("limit".equals(dialogType)) {
            flower_title.setText("限时小红花");
            lv_limit.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        } else {
            flower_title.setText("通用小红花");
            lv_limit.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
        }
        if ("limit".equals(dialogType)) {
            // Rebuilt on every open, so the list mirrors the current limitFlowerTime. Each entry
            // carries the flower's time as its message and its fid.
            flowerData = new ArrayList<>();
            // Reset on every open, so a selection from an earlier dialog is not reused.
            selectedLimitFlowerId = "0";
            for (GetFlowerDataResponse.LimitFlowerTimeBean bean : limitFlowerTime) {
                FlowerBean flowerBean = new FlowerBean();
                flowerBean.setMsg(bean.getTime());
                flowerBean.setFid(bean.getFid());
                flowerData.add(flowerBean);
            }
            // With no entries, the "no flower" text replaces the list and the OK image switches to
            // the disabled look. The listener still runs, and the "0" check below catches it.
            if (flowerData.size() == 0) {
                flower_no_num.setVisibility(View.VISIBLE);
                lv_limit.setVisibility(View.GONE);
                iv_ok.setBackgroundResource(R.drawable.icon_use_flower_disable);
            } else {
                flower_no_num.setVisibility(View.GONE);
                lv_limit.setVisibility(View.VISIBLE);
                iv_ok.setBackgroundResource(R.drawable.icon_use_flower);
            }
            mLimitFlowerAdapter = new LimitFlowerAdapter(this, flowerData);
            mLimitFlowerAdapter.setOnItemChangeListener(new LimitFlowerAdapter.OnItemChangeListener() {
                @Override
                public void clickItemId(String fid, String time) {
                    selectedLimitFlowerId = fid;
                    selectedLimitTime = time;
                }
            });
            lv_limit.setAdapter(mLimitFlowerAdapter);
        } else {
            if (flowerList.size() == 0) {
                flower_no_num.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
                iv_ok.setBackgroundResource(R.drawable.icon_use_flower_disable);
            } else {
                flower_no_num.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                iv_ok.setBackgroundResource(R.drawable.icon_use_flower);
            }
            mGridView.setAdapter(new UseFlowerAdapter(FlowerActivity.this, flowerList));
            mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        }

        UseFlowerDialogListener listener = new UseFlowerDialogListener();
        iv_close.setOnClickListener(listener);
        iv_ok.setOnClickListener(listener);
        // Any open dialog is dismissed first. dismissDialog also clears ruleDialog, so only one of
        // the two stays on screen.
        if (useFlowerDialog != null && useFlowerDialog.isShowing()) {
            dismissDialog();
        }
        useFlowerDialog = new Dialog(this, R.style.commonDialog_style);
        useFlowerDialog.setContentView(inflate);
        // Touching outside cancels the dialog, but the field keeps its reference until
        // dismissDialog or the next open replaces it.
        useFlowerDialog.setCanceledOnTouchOutside(true);
        useFlowerDialog.show();
    }

    /**
     * 显示不能使用小红花的情况
     *
     * @param flowerType
     */
    private void showDisableFlower(String flowerType) {
        // TextUtils.equals accepts null, so a missing type falls back to the common-flower message
        // nMsg.
        boolean isLimit = TextUtils.equals("limit", flowerType);
        new InfoDialog(mActivity, isLimit ? sMsg : nMsg, InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                // Confirming closes the choose-flower dialog as well, leaving the user back on the
                // main screen.
                closeDialog();
            }

            @Override
            public void onCancelClick(Dialog dialog) {

            }
        }).show();
    }

    /**
     * Only dismisses the dialog. Unlike dismissDialog, it leaves useFlowerDialog set.
     */
    public void closeDialog() {
        if (useFlowerDialog != null) {
            if (useFlowerDialog.isShowing()) {
                useFlowerDialog.dismiss();
            }
        }
    }

    public void ruleDialog() throws Exception {
        View inflate = View.inflate(FlowerActivity.this, R.layout.layout_flower_rule_dialog, null);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        RuleDialogListener listener = new RuleDialogListener();
        iv_close.setOnClickListener(listener);
        iv_close.setOnClickListener(listener);
        if (ruleDialog != null && ruleDialog.isShowing()) {
            dismissDialog();
        }
        ruleDialog = new Dialog(this, R.style.commonDialog_style);
        ruleDialog.setContentView(inflate);
        ruleDialog.setCanceledOnTouchOutside(true);
        ruleDialog.show();
    }

    private class RuleDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismissDialog();
            }
        }
    }

    private class UseFlowerDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_close) {
                dismissDialog();
            } else if (id == R.id.iv_ok) {
                if ("limit".equals(dialogType)) {
                    // sd == 1 blocks limit flowers only while the user has some. With zero limit
                    // flowers the flow continues and ends at the "0" selection check.
                    if (sd == 1 && limitFlowerNum > 0) {
                        showDisableFlower(dialogType);
                        return;
                    }
                } else if ("use".equals(dialogType)) {
                    // nd == 1 blocks common flowers only while flowerNum is above zero. With none,
                    // the empty-list check below returns instead.
                    if (nd == 1 && flowerNum > 0) {
                        showDisableFlower(dialogType);
                        return;
                    }
                }
                Intent intent = new Intent(FlowerActivity.this, UseFlowerActivity.class);
                if ("limit".equals(dialogType)) {
                    // Nothing selected. The toast appears only when there was something to pick,
                    // so an empty list just does nothing.
                    if ("0".equals(selectedLimitFlowerId)) {
                        //当前用户的限时小红花数大于0，则提示选择一朵限时小红花去使用
                        if (flowerData.size() != 0) {
                            ToastUtils.showToastCentre(FlowerActivity.this, "请选择要使用的限时小红花");
                        }
                        return;
                    }
                    intent.putExtra("flowerNum", flowerNum);
                    intent.putExtra("limitTime", selectedLimitTime);
                } else {
                    //传通用小红花花的id
                    intent.putExtra("flowerNum", flowerNum);
                    // Common flowers carry no id, so "0" is sent as the fid.
                    selectedLimitFlowerId = "0";
                    // This check runs after the extras are set, so with no flowers the dialog
                    // stays open and no activity starts.
                    if (flowerList.size() == 0)
                        return;
                }
                intent.putExtra("fid", selectedLimitFlowerId);
                intent.putExtra("flowerType", dialogType);
                // The result comes back with code 111, which triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, 111);
                dismissDialog();
            }
        }
    }

    //解散对话框
    private void dismissDialog() {
        // Each dialog is nulled after dismissal, so later isShowing checks and closeDialog see no
        // stale dialog.
        if (useFlowerDialog != null) {
            useFlowerDialog.dismiss();
            useFlowerDialog = null;
        }
        if (ruleDialog != null) {
            ruleDialog.dismiss();
            ruleDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing both dialogs on pause means returning from UseFlowerActivity never shows an old
        // dialog over refreshed data.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // The cloud animation thread is stopped, and stopTimer runs so no DIALOG_SHOW message
        // arrives after destruction.
        cloud.isStartThread(false);
        finish();
        stopTimer();
        super.onDestroy();
    }


    /**
     * 关闭计时器
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 创建计时器
     */
    private void startTimer() {
        // Cancelling the old timer leaves only one hide pending. Each tap restarts the wait.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                android.os.Message message = new android.os.Message();
                message.what = DIALOG_SHOW;
                handler.sendMessage(message);
            }
        }, ANIMATION_TIME + 500);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // The cloud thread is stopped before finishing, the same as in onDestroy.
            cloud.isStartThread(false);
            finish();
        } else if (id == R.id.iv_right) {//右边按钮
            // The two progress bars exclude each other: showing one hides the other, and the timer
            // later hides both.
            if (progress_left.getVisibility() == View.VISIBLE) {
                progress_left.setVisibility(View.GONE);
            }
            progress_right.setVisibility(View.VISIBLE);
            startTimer();
        } else if (id == R.id.iv_left) {//左边按钮
            if (progress_right.getVisibility() == View.VISIBLE) {
                progress_right.setVisibility(View.GONE);
            }
            progress_left.setVisibility(View.VISIBLE);
            startTimer();
        } else if (id == R.id.rl_use_flower) {
            try {
                dialogType = "use";
                useFlowerDialog();
            } catch (Exception e) {
                Log.e("yushan", "" + e);
            }
        } else if (id == R.id.rl_limit_flower) {
            try {
                dialogType = "limit";
                useFlowerDialog();
            } catch (Exception e) {
                Log.e("yushan", "" + e);
            }
        } else if (id == R.id.iv_flower_rule) {
            try {
                ruleDialog();
            } catch (Exception e) {
                Log.e("yushan", "" + e);
            }
        }
    }

    /**
     * 计算小红花进度和小红花图标
     **/
    public int setLfetNeedDays(int leftDay) {
        // Values from 1 to 100 pass through unchanged. Anything at or below 0 or above 100 becomes
        // 100, e.g. -5 → 100, 101 → 100, 42 → 42.
        return leftDay <= 0 || leftDay > 100 ? 100 : leftDay;
    }

    public int setRightNeedDays(int rightDay) {
        // Same clamp with 365 as the limit: 0 → 365, 400 → 365, 200 → 200.
        return rightDay <= 0 || rightDay > 365 ? 365 : rightDay;
    }
}
