/*
 * Shows a paged list of featured training camps in a pull-to-refresh list and keeps each row's
 * joined flag current. Pulling down calls getData(true), which restarts at page 0 and replaces the
 * rows; pulling up calls getData(false), which asks for the page number held in the page field.
 * The adapter is built over the same list object, so getData and the broadcast receiver change
 * rows in place and then notify it. The receiver is registered at the end of initView and
 * unregistered in onDestroy.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CampList;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.QualityTrainCampAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe ：精选训练营
 */
public class QualityTrainCampActivity extends BaseTrainActivity {

    private String title = "精选训练营";
    private PullToRefreshListView ptr_listview;
    private ListView listView;
    private QualityTrainCampAdapter qualityTrainCampAdapter;
    /**
     * Shared by reference with the adapter and only mutated, never reassigned, so the adapter
     * always sees the current rows.
     */
    private List<CampList.ListDataBean> list = new ArrayList<>();
    /**
     * Next page index to request; a first load resets it to 0 and every successful response adds
     * one, e.g. the first load sends 0 and leaves 1, the next pull-up sends 1 and leaves 2.
     */
    private int page;
    private LocalBroadcastManager localBroadcastManager;
    private RefreshCampData refreshCampData;
    @Override
    public int getContentViewById() {
        return R.layout.activity_quality_train_camp;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        ptr_listview = findViewById(R.id.ptr_listview);
        finishActivity(iv_back);
        listView = ptr_listview.getRefreshableView();
        ptr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(false);
            }
        });
        qualityTrainCampAdapter = new QualityTrainCampAdapter(mActivity, list);
        listView.setAdapter(qualityTrainCampAdapter);
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Requests a pull-down refresh for the first load, then pull-up and scroll loading are
        // switched on.
        ptr_listview.doPullRefreshing(true, 300);
        ptr_listview.setPullLoadEnabled(true);
        ptr_listview.setScrollLoadEnabled(true);

        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        // The action is this class's full name, so senders must use the same string; onReceive
        // checks it again before acting.
        intentFilter.addAction(QualityTrainCampActivity.class.getName());
        refreshCampData = new RefreshCampData();
        localBroadcastManager.registerReceiver(refreshCampData, intentFilter);

    }

    private void getData(boolean isFirst) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        // Local copy shadows the field: the request sends this value while the callback advances
        // the field itself.
        int page;
        if (isFirst) {
            page = 0;
            this.page = page;
        } else {
            page = this.page;
        }
        basePhpRequest.put("page", page);
        basePhpRequest.put("num", "15");
        ApiImpl api = new ApiImpl();
        api.getCampList(new CallBack<CampList>(mContext) {
            @Override
            public void onNext(CampList campList) {
                super.onNext(campList);
                List<CampList.ListDataBean> listData = campList.getListData();
                // Only a first load drops the previous rows; later pages are appended after them.
                if (isFirst) {
                    list.clear();
                }
                if (null != listData && listData.size() > 0) {
                    list.addAll(listData);
                    qualityTrainCampAdapter.notifyDataSetChanged();
                }
                // A null or empty page marks the end: more-data state and both pull-up and scroll
                // loading turn off, and a non-empty page turns them back on.
                ptr_listview.setHasMoreData(null != listData && listData.size() > 0);
                ptr_listview.setPullLoadEnabled(null != listData && listData.size() > 0);
                ptr_listview.setScrollLoadEnabled(null != listData && listData.size() > 0);
                // Runs for every response that reaches onNext, whether the page had rows or not.
                QualityTrainCampActivity.this.page++;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends whichever refresh indicator started this request, chosen by the same
                // isFirst flag.
                if (isFirst) {
                    ptr_listview.onPullDownRefreshComplete();
                } else {
                    ptr_listview.onPullUpRefreshComplete();
                }
            }
        }, basePhpRequest);
    }

    /**
     * Marks one row as joined when notified: the sender passes the row index as the position
     * extra, and the joined camp id is read from the stored is_join_camp value.
     */
    private class RefreshCampData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to "-1" when nothing is stored; that value is non-empty, so it passes the
            // check below and only matches a row whose id is "-1".
            String is_join_camp = TrainInfoSp.getInstance().getTrainSpData("is_join_camp", "-1");
            String action = intent.getAction();
            // -1 means the extra was not sent, and that case is ignored.
            int position = intent.getIntExtra("position", -1);
            if (null != list && list.size() > 0 && !TextUtils.isEmpty(is_join_camp)
                    && TextUtils.equals(action, QualityTrainCampActivity.class.getName()) && position != -1) {
                // An index past the end of the list throws from list.get and is caught here,
                // leaving all rows unchanged.
                try {
                    CampList.ListDataBean listDataBean = list.get(position);
                    if (TextUtils.equals(is_join_camp, listDataBean.getId())) {
                        listDataBean.setIsJoin("1");
                        if (null != qualityTrainCampAdapter) {
                            qualityTrainCampAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView; both fields are null only if initView never
        // reached it.
        if (null != localBroadcastManager && null != refreshCampData) {
            localBroadcastManager.unregisterReceiver(refreshCampData);
        }
        super.onDestroy();
    }
}
