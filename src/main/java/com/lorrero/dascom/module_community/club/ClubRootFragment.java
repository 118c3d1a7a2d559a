/*
 * Base fragment for club screens that builds shared request parameters, merges newly fetched
 * activity JSON into a per-key cache kept in preferences, and pushes the cached list to a list
 * view. The typical flow is: dealClubActivityData returns the merged map, loadOver2refreshView
 * passes its "info" list to the adapter, and isPull2End decides from the list size and the shared
 * page field whether pull-up loading stays enabled. Nothing in this class changes page, so
 * subclasses must set it before loadOver2refreshView runs.
 */
package com.lorrero.dascom.module_community.club;

import android.content.Context;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubRootFragment extends BaseFragment {
        /**
         * Cached copy of the logged-in user id, overwritten on every getBasePhpRequest call.
         */
        public Integer userid;
        /**
         * Zero-based index of the last loaded page, read by loadOver2refreshView to judge whether
         * more data may exist.
         */
        public int page;
        
        /**
         * 
         * @Description: 获得公共参数
         * @return
         * Map<String,Object>
         */
        public Map<String,Object> getBasePhpRequest(){
                // Read again on each call so the parameters follow the current login rather than a
                // stale value.
                userid = LoginInfoSp.getInstance(getLifecycleActivity()).getUserId();
                Map<String,Object> baseArgs = new HashMap<String, Object>();
                baseArgs.put("userid",userid);
                baseArgs.put("accessToken",Config.ACCESSTOKEN);// 接口安全验证
                baseArgs.put("clientVersion", Config.CLIENTVERSION);
                baseArgs.put("clientName", "iLorreroAndroid_");
                baseArgs.put("version", "1.0");
                return baseArgs;
        }
         /**
         * 
         * @Title: dealClubActivityData
         * @Description: 处理活动界面获取的数据，将新数据追加到缓存中
         * @param resultJson 新获取的json数据，为空时直接返回缓存
         * @param type 缓存的键
         * @return 没有缓存时返回null
         * Map<String,Object>
         */
        public Map<String, Object> dealClubActivityData(
                        Context context,
                        String resultJson,
                        String type) {
                // The cache is a JSON string stored under the key type in the "club_activity"
                // group. The empty default means nothing is cached, and then null is returned even
                // when resultJson carries data.
                String result = PreferenceHelper.get(context, "club_activity", type, "");
                String title = "";
                ArrayList<Map<String, Object>> infoList = null;
                if("".equals(result)){
                        return null;
                }else{
                        // json数据解析
                    Map<String, Object> resultMap = JsonUtil.GsonToMap(result);  // GsonToMap :将json字符串转换成Map
                    title = (String) resultMap.get("title");
                    // This cached list is extended in place by addAll below, and only title and
                    // info are copied into the map that gets saved back.
                    infoList = (ArrayList<Map<String, Object>>) resultMap.get("info");
                    if("".equals(resultJson)){
                            return resultMap ;
                    }else{
                            Map<String, Object> result1 = JsonUtil.GsonToMap(resultJson);
                            ArrayList<Map<String, Object>> suiJi = (ArrayList<Map<String, Object>>) result1.get("info");
                            // Example: with 10 cached items and a new page of 10, the list becomes
                            // 20 items, with the old ones first.
                            infoList.addAll(suiJi);// 在旧数据之后追加新收到的数据
                            Map<String, Object> cacheMap = new HashMap<String, Object>();
                            cacheMap.put("title", title) ;
                            cacheMap.put("info", infoList) ;
                            // json数据转换
                            String resultString = JsonUtil.GsonString(cacheMap);
                            // Saving the merged result means the next call appends its page after
                            // all pages received so far.
                            PreferenceHelper.put(context, "club_activity", type, resultString);
                            return cacheMap ;
                    }
                }
        }
        /**
         * 
         * @Title: isPull2End
         * @Description: 判断上拉加载的状态，如果没有更多数据了，那么就不能再进行上拉加载了
         * @param enrollActivity_adapter_data
         * @param pull2RefreshListView
         * @param pageSize 每页的大小
         * @param page 第几页
         * void
         */
        public void isPull2End(
                ArrayList<Map<String, Object>> enrollActivity_adapter_data,
                PullToRefreshListView pull2RefreshListView, int pageSize, int page) {
                // 传入的参数，分别是数据list的大小，每页的大小，第几页（从0开始，所以要*（page+1））
                if (enrollActivity_adapter_data.size()<pageSize*(page+1)) {
                        // 数据不足一整页，已经到尽头了，隐藏底部footer布局，不能继续上拉加载
                        pull2RefreshListView.setPullLoadEnabled(false);
                        // Example: pageSize 10 and page 1 need 20 items, so a list of 15 items
                        // hides the footer and stops pull-up loading.
                        pull2RefreshListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                } else {
                        // 还可能有更多数据，显示底部footer布局，可以继续上拉加载
                        pull2RefreshListView.setPullLoadEnabled(true);
                        pull2RefreshListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
        }
        /**
         * Feeds the full merged list to the adapter, assuming a fixed page size of 10 and the
         * current page field.
         */
        public ArrayList<Map<String, Object>> loadOver2refreshView(
                Map<String, Object> result, ClubBaseAdapter adapter,
                PullToRefreshListView pull2RefreshListView) {
            // No cache yet, so the adapter and footer stay as they were.
            if (null == result) {
                return null;
            }
            ArrayList<Map<String, Object>> array = (ArrayList<Map<String, Object>>) result
                    .get("info");
            // The adapter gets every page so far, not only the newest one. That is why isPull2End
            // compares the total size with pageSize*(page+1).
            adapter.refresh(array);
            this.isPull2End(array, pull2RefreshListView, 10, page);// 是否能上拉
            return array;
        }
   }
