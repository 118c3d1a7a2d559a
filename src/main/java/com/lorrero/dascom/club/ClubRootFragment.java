/*
 * Base fragment for the club screens. It builds the common request fields, merges a newly fetched
 * page of club activity items into a copy cached in preferences, and refreshes a pull-to-refresh
 * list from the merged map. loadOver2refreshView passes the map's info list to the adapter, then
 * calls isPull2End with 10 items per page and the shared page field to decide whether loading more
 * stays enabled.
 */
package com.lorrero.dascom.club;

import android.content.Context;
import android.view.View;

import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 俱乐部功能模块根Fragment
 */
public class ClubRootFragment extends RootFragment {
    public Integer userid;
    /**
     * Zero-based page index read by loadOver2refreshView; with 10 items per page, page 1 expects
     * at least 20 loaded items.
     */
    public int page;

    //返回php接口基本的请求信息
    public Map<String, Object> getBasePhpRequest() {
        userid = PreferenceHelper.get(getActivity(), "login", "userid", 0);
        Map<String, Object> request = new HashMap<>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }

    /**
     * 处理数据
     *
     * @param mContext 上下文
     * @param json     返回数据
     * @return
     */
    public Map<String, Object> dealClubActivityData(Context mContext, String json, String data) {
        // The cache is read from group club_activity under the caller's data key; when it is empty
        // the method returns null and stores nothing, whatever json holds.
        String oldData = PreferenceHelper.get(mContext, "club_activity", data, "");
        ArrayList<Map<String, Object>> dataList;
        Map<String, Object> clubActivityData;
        String clubActivity;
        //第一次加载数据
        if ("".equals(oldData)) {
            return null;
        } else {
            //根据先前的oldData作为基础数据
            clubActivityData = JsonUtil.GsonToMap(oldData);
            clubActivity = (String) clubActivityData.get("title");
            dataList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
        }
        //从网络请求来了新的数据
        if (!"".equals(json)) {
            ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(json).get("info");
            //如果是用户点击加载新数据
            dataList.addAll(newDataList);
            Map<String, Object> finalData = new HashMap<>();
            finalData.put("title", clubActivity);
            finalData.put("info", dataList);
            String newData = JsonUtil.GsonString(finalData);
            PreferenceHelper.put(mContext, "club_activity", data, newData);
            return finalData;
        }
        return clubActivityData;
    }

    /**
     * 用来判断是否要展现加载布局
     */
    public void isPull2End(ArrayList<Map<String, Object>> list,
                           PullToRefreshListView mPullListView, int base, int page) {
        // A list shorter than (page + 1) * base means the last page came back short: with base 10
        // and page 1, 15 items disables loading more and hides the footer, while 20 keeps both on.
        if (list.size() < (page + 1) * base) {
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    /*
     *上拉加载刷新
    */
    public ArrayList<Map<String, Object>> loadOver2refreshView(Map<String, Object> loadData, ClubBaseAdapter adapter, PullToRefreshListView mPullListView) {
        // A null map, as returned for an empty cache, leaves the adapter and list untouched.
        if (loadData == null) {
            return null;
        }
        ArrayList<Map<String, Object>> clubActivityDataList = (ArrayList<Map<String, Object>>) loadData.get("info");
        adapter.refresh(clubActivityDataList);
        isPull2End(clubActivityDataList, mPullListView, 10, page);
        return clubActivityDataList;
    }
}
