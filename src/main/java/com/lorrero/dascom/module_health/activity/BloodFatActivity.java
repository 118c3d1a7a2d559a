/*
 * Shows the user's blood-lipid results and lets them switch between earlier records by time. On
 * start it shows the last cached result list and time list, then always asks the server for the
 * user's record times and ids, rebuilds and caches the time list, and loads the newest record with
 * isFirst true. That load caches the data and writes the newest value and time to stored settings
 * for the home card. Picking a time in the drop-down popup loads that record with isFirst false;
 * the times list, position and pendingPosition keep the marked time in step with the data shown,
 * and tapping a result row opens a detail page built from the shown record. The page background
 * follows the current theme config and its change events.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BloodFatDataResponse;
import com.lorrero.dascom.lib_http.response.BloodFatTimeAndIdRespone;
import com.lorrero.dascom.lib_http.response.BloodFatTimeResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodFatAdapter;
import com.lorrero.dascom.module_health.adapter.PopupAdapter;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;
import com.lorrero.dascom.module_health.view.CusTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BloodFatActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private RelativeLayout fat_time_history;
    private TextView newest_time, history_data, fat_no_data;
    private ListView fat_list_view;
    private BloodFatAdapter fatAdapter;
    private LinearLayout ll_have_data;
    private CusTextView blood_fat_suggestions;
    /**
     * Time entries for the records. A status of 1 marks the entry whose data is shown. The popup
     * adapter holds this same list object, so it is refilled in place rather than replaced after
     * the popup exists.
     */
    private ArrayList<BloodFatTimeResponse> times = new ArrayList<>();
    private PopupWindow mMyPopWindow;
    private BloodFatTimeAndIdRespone timeList;
    private List<BloodFatTimeAndIdRespone.NoinfoBean> noinfo;
    private int userId;
    private TextView tvStatusBar;
    private int mStatusBarHeight;
    private BloodFatActivity mContext;
    /**
     * Index in times of the record currently shown; the result-row click uses it to pick the
     * record id.
     */
    private int position=0;
    /**
     * Index tapped in the popup; it becomes position only when that record's request succeeds.
     */
    private int pendingPosition = 0;
    private PopupAdapter mPopupAdapter;
    /**
     * Only the first element is ever displayed or passed on.
     */
    private List<BloodFatDataResponse> dataList = new ArrayList<>();
    /**
     * The first record serialized to JSON, passed to the detail screen as analyseJson.
     */
    private String analyseJson;
    private View bloodFatBackgroundView;
    private ImageView bloodFatBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_fat);
        mContext =this;

        initView();


        // Applies the stored background at once; the observer below reapplies it when the config
        // changes while this screen is alive.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext,bloodFatBackgroundView,bloodFatBackgroundImage);


        // The observer is tied to this activity's lifecycle, and null configs are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this,config->{
            if (config!=null){
                ThemeUtils.getInstance().updateHealthBackground(config,bloodFatBackgroundView,bloodFatBackgroundImage);
            }

        });


    }

    private void initView() {
        bloodFatBackgroundView = findViewById(R.id.blood_fat_background_view);
        bloodFatBackgroundImage = findViewById(R.id.blood_fat_background_image);

        //设置状态栏占位高度
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        tvStatusBar=findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        RelativeLayout.LayoutParams paramsStatus = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        paramsStatus.width=ViewGroup.LayoutParams.MATCH_PARENT;
        paramsStatus.height=mStatusBarHeight;



        iv_back = findViewById(R.id.iv_back);
        fat_time_history = findViewById(R.id.fat_time_history);
        newest_time = findViewById(R.id.newest_time);
        history_data = findViewById(R.id.history_data);
        fat_list_view = findViewById(R.id.fat_list_view);
        blood_fat_suggestions = findViewById(R.id.blood_fat_suggestions);
        ll_have_data = findViewById(R.id.ll_have_data);
        fat_no_data = findViewById(R.id.fat_no_data);
        // Called last, once every view it uses has been bound.
        initData();
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        // Cached data is shown right away with isFirst false, so it is neither saved again nor
        // pushed to the home card; position stays 0, matching the first time entry marked here.
        dataList = SharedPreferencesUtils.getBloodFatList(mContext);
        if (dataList != null && dataList.size() != 0) {
            analyseJson = JsonUtil.GsonString(dataList.get(0));
            times = SharedPreferencesUtils.getBloodFatTime(mContext);
            if (times != null && times.size() != 0) {
                times.get(0).setStatus(1);
            }
            bloodFatdatas(false);
        }
        // The server request runs whether or not cached data was found, and its result replaces
        // what the cache showed.
        bloodFatTimeAndId();

        iv_back.setOnClickListener(this);
        history_data.setOnClickListener(this);

        fat_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row indexes into the first record's bodyFat list, while the record
                // id comes from times at the current position.
                String val = dataList.get(0).getBodyFat().get(position).getVal();
                String state = dataList.get(0).getBodyFat().get(position).getState();
                String statestr = dataList.get(0).getBodyFat().get(position).getStatestr();
                String id1 = times.get(mContext.position).getId();
                // The query string starts with the user id, e.g. userId 12 and row 2 give
                // "12&tag=2&val=...&state=...&statestr=...&id=...", which is appended to the base
                // page address.
                String params = userId + "&tag=" + position + "&val=" + val + "&state=" + state + "&statestr=" + statestr + "&id="+id1;
                String bloodUrl = UrlContanier.bloodFatHtml + params;
                Intent intent = new Intent(mContext, BloodfatUricacidActivity.class);
                intent.putExtra("from","BloodFatActivity");
                intent.putExtra("analyseJson",analyseJson);
                intent.putExtra("nextPageUrl",bloodUrl);
                intent.putExtra("position", position);
                intent.putExtra("id", id1);
                mContext.startActivity(intent);
            }
        });
    }


    private void bloodFatTimeAndId() {
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(mContext);
        para.put("userid", userId);
        new ApiImpl().getBloodFatTimeList(new BaseCallBack<BloodFatTimeAndIdRespone>(mContext) {
            @Override
            public void onSuccess(BloodFatTimeAndIdRespone bloodFatTimes) {
                // The response is kept in timeList so bloodFatTimeList can read its noinfo list.
                timeList = bloodFatTimes;
                bloodFatTimeList();
            }

        }, para);
    }

    /**
     * When the server returns times, the list is rebuilt with every status 0 and cached before the
     * first entry is marked, so the cached copy is unmarked and initData marks it on reuse. The
     * newest record is then loaded with isFirst true. An empty list switches to the no-data view.
     */
    private void bloodFatTimeList() {
        noinfo = timeList.getNoinfo();
        if (noinfo.size() != 0) {
            ll_have_data.setVisibility(View.VISIBLE);
            fat_time_history.setVisibility(View.VISIBLE);
            fat_no_data.setVisibility(View.GONE);
            // Cleared and refilled instead of replaced, so a popup adapter already built on this
            // list sees the new entries.
            times.clear();
            for (int i = 0; i < noinfo.size(); i++) {
                String recordtime = noinfo.get(i).getRecordtime();
                String id = noinfo.get(i).getId();
                times.add(new BloodFatTimeResponse(0, recordtime, id));
            }
            SharedPreferencesUtils.saveBloodFatTime(mContext, times);
            times.get(0).setStatus(1);
            bloodFatData(noinfo.get(0).getId(), true);
        } else {
            ll_have_data.setVisibility(View.GONE);
            fat_time_history.setVisibility(View.GONE);
            fat_no_data.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The local userId shadows the field and is read again from login storage. selected captures
     * pendingPosition when the request is made, so a later tap cannot change which entry this
     * response marks.
     */
    private void bloodFatData(String id, boolean isFirst) {
        Log.e("胆固醇4  ", isFirst + "   ");
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> para = HttpReqParaCommon.getBasePhpRequest(mContext);
        para.put("userid", userId);
        para.put("id", id);
        final int selected = pendingPosition;
        new ApiImpl().getBloodFatData(new BaseCallBack<List<BloodFatDataResponse>>(mContext) {
            @Override
            public void onSuccess(List<BloodFatDataResponse> bloodFatDatas) {
                // dataList is replaced even by a null or empty result, which bloodFatdatas then
                // shows as no data.
                dataList = bloodFatDatas;
                // An empty success list leaves analyseJson as it was and switches to no-data.
                if (bloodFatDatas != null && bloodFatDatas.size() != 0) {
                    analyseJson = JsonUtil.GsonString(bloodFatDatas.get(0));
                }
                // Only popup selections move the mark, because the first load's caller already
                // marked index 0. For example, with 3 times and selected 2 the statuses become
                // 0,0,1 and position becomes 2.
                if (!isFirst) {
                    for (int i = 0; i < times.size(); i++) {
                        times.get(i).setStatus(i == selected ? 1 : 0);
                    }
                    mContext.position = selected;
                    if (mPopupAdapter != null) {
                        mPopupAdapter.notifyDataSetChanged();
                    }
                }
                bloodFatdatas(isFirst);
            }

        }, para);
    }

    /**
     * Shows dataList's first record, or the no-data views when dataList is null or empty. With
     * isFirst true it first caches dataList, even an empty one, and then stores the home card
     * values.
     */
    private void bloodFatdatas(boolean isFirst) {
        if (isFirst) {
            SharedPreferencesUtils.saveBloodFatList(mContext, dataList);
        }
        if (dataList != null && dataList.size() != 0) {
            ll_have_data.setVisibility(View.VISIBLE);
            fat_time_history.setVisibility(View.VISIBLE);
            fat_no_data.setVisibility(View.GONE);
            fatAdapter = new BloodFatAdapter(mContext, dataList.get(0).getBodyFat());
            fat_list_view.setAdapter(fatAdapter);
            // Measures every row so the list is exactly as tall as all its rows.
            setListViewHeight(fat_list_view, fat_list_view.getCount());
            blood_fat_suggestions.setText(dataList.get(0).getBodysug());
            newest_time.setText(dataList.get(0).getBodytime());

            if (dataList.size() > 0) {
                /*
                 * 首页代办卡 Begin
                 */
                if (isFirst) {
                    // The record time is parsed with the slash pattern and turned into seconds, so
                    // 1700000000000 ms is stored as "1700000000".
                    long millis = DateUtil.parseDateStr2Millis("yyyy/MM/dd HH:mm:ss", dataList.get(0).getBodytime());
                    String time = String.valueOf(millis / 1000L);

                    // Keys carry the user id, e.g. "BLOODFATVALUE12" for user 12; the value stored
                    // is the first bodyFat entry of the newest record.
                    SharedPreferencesUtils.setParam(mContext, "BLOODFATVALUE" + userId, dataList.get(0).getBodyFat().get(0).getVal());
                    SharedPreferencesUtils.setParam(mContext, "BLOODFATTIME" + userId, time);
                    // Runs after both card values are stored.
                    CommonUtils.updateCardData(mContext);

                }
                /*
                 * 首页代办卡 End
                 */
            }
        } else {
            ll_have_data.setVisibility(View.GONE);
            fat_time_history.setVisibility(View.GONE);
            fat_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.history_data) {
            // The arrow switches to the collapse icon before the popup is toggled; dismissing the
            // popup switches it back.
            setHistoryDrawable(R.drawable.shouqi);
            showTimeMenu();
        }
    }
    /**
     * 时间下拉弹窗
     */
    private void showTimeMenu() {
        // The popup and its adapter are built on the first tap only; later taps show or hide the
        // same window.
        if (mMyPopWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_blood_fat_popmenu, null);
            mMyPopWindow = new PopupWindow(mContext);
            //设置弹窗内容布局
            mMyPopWindow.setContentView(view);
            //时间列表
            ListView timeListView = (ListView) view.findViewById(R.id.time_list);
            //列表适配器
            final PopupAdapter popupAdapter = new PopupAdapter(mContext,times);
            mPopupAdapter = popupAdapter;
            //安装适配器
            timeListView.setAdapter(popupAdapter);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) timeListView.getLayoutParams();
            // With five or more times, the list is sized to exactly five rows; with fewer, it
            // wraps its content. In both cases it is 155dp wide.
            if (popupAdapter.getCount() >= 5){
                setListViewHeight(timeListView,5);
            }else {
                linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            linearParams.width = HealthUtils.dipToPx(mContext,155);

            //时间列表添加点击监听
            timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long itemId) {
                    // The selection changes only when the request succeeds, so a failed request
                    // never leaves the marked time out of sync with the data shown.
                    if (NetworkUtils.isConnected()){
                        pendingPosition = index;
                        bloodFatData(times.get(index).getId(), false);
                        mMyPopWindow.dismiss();
                        setHistoryDrawable(R.drawable.zhankai);
                    } else {
                        SimpleHUD.showInfoMessage(mContext,"网络不可用");
                    }
                }
            });

            //下拉式 PopupWindow背景
            mMyPopWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
            //使其聚焦
            mMyPopWindow.setFocusable(true);
            //设置点击非PopupWindow内容部分框消失
            mMyPopWindow.setOutsideTouchable(true);
            showOfficially();
        } else {
            if (mMyPopWindow.isShowing()){
                mMyPopWindow.dismiss();
                setHistoryDrawable(R.drawable.zhankai);
            }else {
                showOfficially();
            }
        }

        if (mMyPopWindow != null) {
            // A PopupWindow keeps only one dismiss listener, so this replaces the one
            // showOfficially just set. After each showTimeMenu call, dismissing resets the arrow
            // icon.
            mMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setHistoryDrawable(R.drawable.zhankai);
                }
            });
        }
    }

    /**
     * Sets the window alpha to 1.0 (fully opaque), then shows the popup below history_data, 50 px
     * down and aligned to its right edge.
     */
    private void showOfficially() {
        //设置窗口背景透明度
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        mMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }

        });
        // The showAsDropDown overload that takes a gravity exists from API 19, so on older
        // versions nothing is shown.
        if (Build.VERSION.SDK_INT >= 19) {
            mMyPopWindow.showAsDropDown(history_data,0,50,Gravity.RIGHT);
        }
    }

    /**
     * Measures the first count rows with unspecified size and sums their heights, then adds one
     * divider height per row. Five 40 px rows with 2 px dividers give 200 + 10 = 210 px. A list
     * with no adapter is left unchanged.
     */
    private void setListViewHeight(ListView listView, int count) {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0; // 整个ListView的高度
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 总的分隔线的高度
        params.height = totalHeight + (listView.getDividerHeight() * (count));
        listView.setLayoutParams(params);
    }

    /**
     * Loads the arrow drawable and leaves the text unchanged if it cannot be loaded;
     * setCompoundDrawables draws nothing without bounds, so bounds are set from the drawable's
     * minimum size first.
     */
    private void setHistoryDrawable(int resId) {
        //箭头图片
        Drawable down = ResourcesCompat.getDrawable(getResources(), resId, null);
        if (down == null) {
            return;
        }
        //调整图片的大小，宽度和高度
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        //TextView中使用setCompoundDrawables方法设置图片，它设置的是TextView上下左右的图片，而setBounds只是设置图片的宽度和高度。
        //箭头图片在最右边。所以上下左右的顺序为 null,null,down,null
        history_data.setCompoundDrawables(null, null, down, null);
    }
}
