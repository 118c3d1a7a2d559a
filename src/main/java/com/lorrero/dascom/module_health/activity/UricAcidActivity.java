/*
 * Shows the logged-in user's uric acid readings: the latest value, its status, a gauge, the normal
 * range for the user's gender, and the evaluation and advice texts. A popup lists earlier record
 * times so the user can pick one. Each onResume first draws the record list and time list cached
 * in SharedPreferences. It then requests the server time list, and that success handler fetches
 * and caches the newest record. The times list is shared by the cache, the server handlers and the
 * popup adapter. dataList holds whichever record list was drawn last.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AcidDataResponse;
import com.lorrero.dascom.lib_http.response.AcidTimeAndIdRespone;
import com.lorrero.dascom.lib_http.response.BloodFatTimeResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.PopupAdapter;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.FatAndAcidView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc :   尿酸显示界面
 * 点击历史数据按钮可以切换到历史数据时间，默认显示最新的一笔记录
 */
public class UricAcidActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before initView, because initView and every later helper use it as the
     * Context.
     */
    private UricAcidActivity mContext;
    private ImageView iv_back, select_gender;
    private CusTextView result_suggest, health_suggest, acid_meaning;

    //最新指标的显示和控制
    private TextView newest_time, history_data, acid_num, acid_status, acid_top, acid_bottom;
    private TextView food_purine, food_purine_two;//查看食物嘌呤量对照表
    private LinearLayout ll_have_data, acid_no_data;
    private FatAndAcidView fat_acid_view;
    /**
     * Last time-list response; uricAcidTimeList reads its noinfo entries, so it must be assigned
     * before that call.
     */
    private AcidTimeAndIdRespone timeList;
    //尿酸时间列表
    private List<AcidTimeAndIdRespone.NoinfoBean> noinfo;
    //  判断尿酸男女的标志
    private String gender;
    private int userId;
    private RelativeLayout time_history;
    // 定义popWindow
    private PopupWindow mMyPopWindow;
    private List<AcidDataResponse> dataList;
    /**
     * Backs the history popup; entry 0 is the newest record, and status 1 marks the selected entry
     * while the rest are 0.
     */
    private ArrayList<BloodFatTimeResponse> times = new ArrayList<>();
    //背景
    private View uricAcidBackgroundView;
    private ImageView uricAcidBackgroundImage;

    /**
     * Used by initView to give the status-bar spacer view the real status-bar height.
     */
    private int mStatusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uric_acid);
        mContext = this;
        initView();
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, uricAcidBackgroundView, uricAcidBackgroundImage);
        // The observer is bound to this activity's lifecycle, so background changes made elsewhere
        // repaint this screen while it is alive; null configs are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, new Observer<HealthBackgroundConfig>() {
            @Override
            public void onChanged(HealthBackgroundConfig config) {
                if (config != null) {
                    ThemeUtils.getInstance().updateHealthBackground(config, uricAcidBackgroundView, uricAcidBackgroundImage);
                }
            }
        });
    }

    private void initView() {
        uricAcidBackgroundView = findViewById(R.id.uric_acid_background_view);
        uricAcidBackgroundImage=findViewById(R.id.uric_acid_background_image);
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        // Only the layout params object is changed here; no setLayoutParams call follows.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;

        iv_back = (ImageView) findViewById(R.id.iv_back);
        //中间选择性别图标
        select_gender = (ImageView) findViewById(R.id.select_gender);
        time_history = (RelativeLayout) findViewById(R.id.time_history);
        newest_time = (TextView) findViewById(R.id.newest_time);
        history_data = (TextView) findViewById(R.id.history_data);
        ll_have_data = (LinearLayout) findViewById(R.id.ll_have_data);
        acid_no_data = (LinearLayout) findViewById(R.id.acid_no_data);
        acid_num = (TextView) findViewById(R.id.acid_num);
        acid_status = (TextView) findViewById(R.id.acid_status);
        acid_bottom = (TextView) findViewById(R.id.acid_bottom);
        acid_top = (TextView) findViewById(R.id.acid_top);
        fat_acid_view = (FatAndAcidView) findViewById(R.id.fat_acid_view);
        acid_meaning = (CusTextView) findViewById(R.id.acid_meaning);
        result_suggest = (CusTextView) findViewById(R.id.result_suggest);
        health_suggest = (CusTextView) findViewById(R.id.health_suggest);
        food_purine = (TextView) findViewById(R.id.food_purine);
        food_purine_two = (TextView) findViewById(R.id.food_purine_two);
        initData();
    }

    /**
     * Only wires click listeners; all data loading waits for onResume.
     */
    private void initData() {
        iv_back.setOnClickListener(this);
        history_data.setOnClickListener(this);
        food_purine.setOnClickListener(this);
        food_purine_two.setOnClickListener(this);
        select_gender.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        gender = (String) SharedPreferencesUtils.getParam(mContext, "GENDER" + userId, "");
        // The cached copy is drawn first so the screen has content before the network replies;
        // isFirst=false keeps this redraw from re-saving the same list.
        dataList = SharedPreferencesUtils.getUricAcidList(mContext);
        if (dataList == null || dataList.size() == 0) {

        } else {
            ArrayList<BloodFatTimeResponse> cachedTimes = SharedPreferencesUtils.getUricAcidTime(mContext);
            times.clear();
            if (cachedTimes != null) {
                times.addAll(cachedTimes);
            }
            // Entry 0 is marked selected so the popup shows the newest time as chosen, matching
            // the record on screen.
            if (times.size() == 0) {

            } else {
                times.get(0).setStatus(1);
            }
            uricAciddatas(false);
        }
        Log.e("状态22参数   ", "" + gender);
        // Without a saved gender the range labels keep their layout values, and uricAciddatas also
        // skips the gauge.
        if ("".equals(gender)) {

        } else {
            setAcidTopAndBottom(gender);
        }
        // Always runs, so the server result replaces whatever the cache drew above.
        uricAcidTimeAndDate();
    }

    /**
     * 根据性别设置尿酸正常范围的上下限
     *
     * @param gender
     */
    private void setAcidTopAndBottom(String gender) {
        // parseInt throws on non-numeric text; a number other than 1 or 2 leaves both labels
        // unchanged. For example "1" gives 149 to 416 μmol/L and "2" gives 89 to 357 μmol/L.
        int g = Integer.parseInt(gender);
        if (g == 1) {
            acid_bottom.setText("149μmol/L");
            acid_top.setText("416μmol/L");
        } else if (g == 2) {
            acid_bottom.setText("89μmol/L");
            acid_top.setText("357μmol/L");
        }
    }

    /**
     * 1.1获取尿酸时间列表
     */
    private void uricAcidTimeAndDate() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", userId);
        new ApiImpl().getUricAcidTimeList(new BaseCallBack<AcidTimeAndIdRespone>(mContext) {

            @Override
            public void onSuccess(AcidTimeAndIdRespone response) {
                // Stored in the field because uricAcidTimeList reads it from there rather than
                // taking a parameter.
                timeList = response;
                uricAcidTimeList();
            }
        }, request);
    }

    /**
     * 1.1.1解析尿酸时间并赋值
     */
    private void uricAcidTimeList() {
        noinfo = timeList.getNoinfo();
        if (noinfo != null && noinfo.size() > 0) {
            ll_have_data.setVisibility(View.VISIBLE);
            acid_no_data.setVisibility(View.GONE);
            time_history.setVisibility(View.VISIBLE);
            // The server list fully replaces the cached times, keeping server order, so index 0 is
            // assumed to be the newest record.
            times.clear();
            for (int i = 0; i < noinfo.size(); i++) {
                String recordtime = noinfo.get(i).getRecordtime();
                String recordId = noinfo.get(i).getId();
                times.add(new BloodFatTimeResponse(0, recordtime, recordId));
            }
            SharedPreferencesUtils.saveUricAcidTime(mContext, times);
            //默认选择最新的一笔
            newest_time.setText(times.get(0).getTime());
            times.get(0).setStatus(1);
            // isFirst=true makes the fetched newest record the cached list that the next onResume
            // draws first.
            uricAcidData(noinfo.get(0).getId(), true);
        } else {
            ll_have_data.setVisibility(View.GONE);
            acid_no_data.setVisibility(View.VISIBLE);
            time_history.setVisibility(View.GONE);
        }

    }

    /**
     * 1.2根据id获取尿酸数据
     *
     * @param id
     */
    private void uricAcidData(String id, boolean isFirst) {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", userId);//Integer
        request.put("id", id);

        new ApiImpl().getUricAcidData(new BaseCallBack<List<AcidDataResponse>>(mContext) {

            @Override
            public void onSuccess(List<AcidDataResponse> response) {
                // Only the first element of the response is rendered.
                dataList = response;
                uricAciddatas(isFirst);
            }
        }, request);
    }

    private void uricAciddatas(boolean isFirst) {
        // Only the newest-record path saves, so viewing an older history entry never replaces the
        // cached latest record.
        if (isFirst) {
            SharedPreferencesUtils.saveUricAcidList(mContext, dataList);
        }
        // dataList must be non-null here; onResume only calls this with a non-empty cached list,
        // and the network paths use the response.
        if (dataList.size() == 0) {
            ll_have_data.setVisibility(View.GONE);
            acid_no_data.setVisibility(View.VISIBLE);
            time_history.setVisibility(View.GONE);
        } else {
            ll_have_data.setVisibility(View.VISIBLE);
            acid_no_data.setVisibility(View.GONE);
            time_history.setVisibility(View.VISIBLE);
            AcidDataResponse.BodyFatBean bodyFat = dataList.get(0).getBodyFat();
            acid_num.setText(bodyFat.getVal() + "");
            acid_status.setText(bodyFat.getStatestr());
            setStatusStr(bodyFat.getStatestr());
            if ("".equals(gender)) {

            } else {
                fat_acid_view.setGender(Integer.parseInt(gender));
                // intValue drops any fraction, so a reading of 420.7 would place the gauge at 420.
                fat_acid_view.setCurrentCount(bodyFat.getVal().intValue());
            }
            // Overwrites the time that uricAcidTimeList set, so the label follows the record
            // actually drawn.
            newest_time.setText(dataList.get(0).getBodytime());

            result_suggest.setText(dataList.get(0).getJgpj());
            health_suggest.setText(dataList.get(0).getJkjy());

            // Runs after the screen is filled on either path, cached or fetched.
            CommonUtils.updateCardData(mContext);

        }

    }


    /**
     * 设置状态的颜色值
     *
     * @param statusStr
     */
    private void setStatusStr(String statusStr) {
        // Status strings are matched exactly against the server's Chinese labels; any other value
        // hides the status view, and the view is made visible again before each match.
        acid_status.setVisibility(View.VISIBLE);
        if ("标准".equals(statusStr)) {
            acid_status.setBackgroundColor(mContext.getResources().getColor(R.color.color_8CD75A));
        } else if ("偏高".equals(statusStr)) {
            acid_status.setBackgroundColor(mContext.getResources().getColor(R.color.color_f99881));
        } else if ("偏低".equals(statusStr)) {
            acid_status.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5C86E));
        } else {
            acid_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Two purine links open the same page with identical extras.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.history_data) {
            // The arrow flips before the popup toggles; when the popup closes, its dismiss
            // listener sets the arrow back.
            setHistoryDrawable(R.drawable.shouqi);
            showTimeMenu();
        } else if (v.getId() == R.id.food_purine) {
            //查看食物
            Intent purineTable = new Intent(mContext, BloodfatUricacidActivity.class);
            purineTable.putExtra("from", "UricAcidActivity");
            purineTable.putExtra("nextPageUrl", UrlContanier.purineTable);
            mContext.startActivity(purineTable);
        } else if (v.getId() == R.id.food_purine_two) {
            //查看食物
            Intent purineTable = new Intent(mContext, BloodfatUricacidActivity.class);
            purineTable.putExtra("from", "UricAcidActivity");
            purineTable.putExtra("nextPageUrl", UrlContanier.purineTable);
            mContext.startActivity(purineTable);
            //设置性别
        } else if (v.getId() == R.id.select_gender) {
            Intent aciDgenderactivity = new Intent(mContext, ConfirmGenderActivity.class);
            startActivity(aciDgenderactivity);
        }
    }

    /**
     * 处理小箭头的方向
     */
    private void setHistoryDrawable(int shouqi) {
        Drawable xiajiantou = ResourcesCompat.getDrawable(getResources(), shouqi, null);
        if (xiajiantou != null) {
            // 这一步必须要做,否则不会显示.
            xiajiantou.setBounds(0, 0, xiajiantou.getMinimumWidth(), xiajiantou.getMinimumHeight());
            history_data.setCompoundDrawables(null, null, xiajiantou, null);
        }
    }

    /**
     * 1.1.2显示或关闭历史时间选择菜单
     */
    private void showTimeMenu() {
        // The popup is built once and reused, so list height and width are worked out only on the
        // first open.
        if (mMyPopWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_blood_fat_popmenu, null);
            mMyPopWindow = new PopupWindow(mContext);
            mMyPopWindow.setContentView(view);
            ListView time_list = (ListView) view.findViewById(R.id.time_list);
            PopupAdapter popupAdapter = new PopupAdapter(mContext, times);
            time_list.setAdapter(popupAdapter);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) time_list.getLayoutParams();
            // Five or more rows cap the list at the measured height of the first five rows, and
            // later rows scroll; fewer rows wrap their content.
            if (popupAdapter.getCount() >= 5) {
                setListViewHeight(time_list, 5);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lp.width = HealthUtils.dipToPx(mContext, 155);
            time_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a network the selection marks and the popup stay unchanged and only
                    // a message shows.
                    if (NetworkUtils.isConnected()) {
                        // Exactly one entry ends with status 1, so the adapter can highlight just
                        // the tapped time.
                        for (int j=0;j< times.size();j++){
                            if(position == j){
                                times.get(j).setStatus(1);
                            }else{
                                times.get(j).setStatus(0);
                            }
                        }
                        // isFirst=false keeps the chosen history record out of the cache.
                        uricAcidData(times.get(position).getId(),false);
                        popupAdapter.notifyDataSetChanged();
                        mMyPopWindow.dismiss();
                        setHistoryDrawable(R.drawable.zhankai);
                    } else {
                        SimpleHUD.showInfoMessage(mContext,"网络不可用");
                    }

                }
            });
            mMyPopWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
            mMyPopWindow.setFocusable(true);
            mMyPopWindow.setOutsideTouchable(true);
            showOfficially();
        } else if (mMyPopWindow.isShowing()) {
            mMyPopWindow.dismiss();
            setHistoryDrawable(R.drawable.zhankai);
        } else {
            showOfficially();
        }
        // This listener is set after showOfficially has set its own, so it replaces that one and
        // on dismiss only resets the arrow.
        if (mMyPopWindow != null) {
            mMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setHistoryDrawable(R.drawable.zhankai);
                }
            });
        }

    }

    /**
     * Heights come from the adapter's views for positions 0 to num-1, so the adapter needs at
     * least num items; the caller ensures this with its count check.
     */
    private void setListViewHeight(ListView listView, int num) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int j = 0; j < num; j++) {
            View listItem = listAdapter.getView(j, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider height is added per row; for example five 40px rows with a 1px divider give
        // 200 + 5 = 205px.
        params.height = totalHeight + (listView.getDividerHeight() * (num));
        listView.setLayoutParams(params);
    }

    /**
     * PopupWindow展示方法
     */
    private void showOfficially() {
        // Window alpha is forced to fully opaque both before showing and on dismiss, so the screen
        // is never left dimmed.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1f;
        this.getWindow().setAttributes(lp);

        mMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored under the history label, shifted down 50px and aligned to the right edge.
        mMyPopWindow.showAsDropDown(history_data, 0, 50, Gravity.RIGHT);

    }

}
