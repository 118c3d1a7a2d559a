/*
 * Base activity for club screens that merges a fetched page of club activity items into a copy
 * cached in preferences and returns the merged map.
 */
package com.lorrero.dascom.club;

import android.content.Context;

import com.lorrero.dascom.RootFragmentActivity;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubRootFragmentActivity extends RootFragmentActivity {
    /**
     * 处理数据
     * @param mContext 上下文
     * @param json 返回数据
     * @return
     */
    public Map<String, Object> dealClubActivityData(Context mContext, String json, String data) {
        // The cache is read from group club_activity under the caller's data key.
        String oldData = PreferenceHelper.get(mContext, "club_activity", data, "");
        ArrayList<Map<String, Object>> dataList;
        Map<String, Object> clubActivityData;
        String clubActivity;
        //第一次加载数据
        if ("".equals(oldData)) {
            // An empty cache with no json yields null; otherwise json becomes the first stored data.
            if ("".equals(json)) {
                return null;
            }
            // On first load the title comes from json and the list starts empty, so the info items
            // from json, parsed again below, become the whole list.
            clubActivityData = JsonUtil.GsonToMap(json);
            clubActivity = (String) clubActivityData.get("title");
            dataList = new ArrayList<>();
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
        // Empty json returns the cached map unchanged.
        return clubActivityData;
    }
}
