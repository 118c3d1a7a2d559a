/*
 * Shows a pull-to-refresh list of nearby club activities that are loaded page by page from
 * getClubNearbyData. A full refresh writes the first page's JSON to preferences under the
 * club_activity group with the key ClubNearbyFragment:userid. refreshClubActivityData then
 * rebuilds the list from that cache, which also serves a start without network. Later pages go
 * through the base class's dealClubActivityData and loadOver2refreshView, whose result becomes the
 * list that item clicks read. ClubRootFragment supplies the page counter and userid, and the
 * static initBaiDuOver flag, shared with ClubNearbyPathFragment, decides whether onResume reloads.
 */
package com.lorrero.dascom.module_community.club.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubRootFragment;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubNearbyActivityAdapter;

import java.util.ArrayList;
import java.util.Map;

/*
 * 类描述：附近活动
 */
public class ClubNearbyFragment extends ClubRootFragment {
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Host activity, set at the start of onCreateView. It serves as the context for inflation,
     * requests, messages, preferences and intents.
     */
    private FragmentActivity mContext;
    private View clubAttendView;
    /**
     * Replaced rather than appended to by each cache reload or page merge. Item clicks index into
     * it by row position.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;    //活动信息list
    private ClubNearbyActivityAdapter clubActivityAdapter;  //活动adapter
    /**
     * Holds the result of dealClubActivityData for the latest extra page. onNext writes it and
     * onComplete hands it to loadOver2refreshView.
     */
    private Map<String, Object> oldData;
    private TextView default_background_gray_text;
    /**
     * Static, so its value outlives this fragment instance, and ClubNearbyPathFragment reads and
     * sets it too. It starts false, so the first onResume skips the load that onCreateView already
     * started. An item click clears it again, so returning from the detail screen does not reload.
     */
    public static Boolean initBaiDuOver = false;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        // Inflated with no parent, so the layout root's layout_ attributes are not applied; the
        // returned view is attached by the fragment container.
        clubAttendView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club_activity, null);

        // Must run before any load, because the request callbacks and refreshClubActivityData all
        // toggle the empty-state text view.
        initView();

        initPull2RefreshView();
        
        // When online, doPullRefreshing starts the load. When offline, the list is rebuilt from
        // the last cached JSON, or stays empty if nothing was cached.
        if (NetworkUtils.isConnected()){
            if(mPullListView != null){
            	mPullListView.doPullRefreshing(true, 0);
            }
        }else{
            refreshClubActivityData();
        }

        return clubAttendView;
    }

    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) clubAttendView.findViewById(R.id.pull_2refresh);

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without network the refresh state is closed at once, so the pull view is not
                // left spinning.
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page counter comes from ClubRootFragment and is bumped before the
                    // request. A failed load rolls it back, so the next pull-up asks for the
                    // same page again.
                    page = page + 1;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        // Pull-up gesture loading is switched off and its footer hidden, while scroll loading is
        // switched on further down.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared before leaving, so the onResume after returning skips the reload. It is
                // also cleared when the row opens nothing.
                ClubNearbyFragment.initBaiDuOver = false;
                String url = (String) clubActivityDataList.get(position)
                        .get("url");
                String clubaid = (String) clubActivityDataList.get(position)
                        .get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("status");
                Intent intent = new Intent(mContext, ClubActivityDetailActivity.class);
                intent.putExtra("nextPageUrl", url);
                // A row with no url opens nothing, and the intent built above is dropped. clubaid
                // and the status value sent as join are passed on even when null.
                if ("".equals(url) || url == null) {
                    return;
                }
                intent.putExtra("clubaid",clubaid);
                intent.putExtra("join",join);
                startActivity(intent);
            }
        });
    }
    //获取更多活动信息数据
    public void getMoreClubActivityData(int page) {
        // Base parameters come from getBasePhpRequest, with the requested page number added.
        Map<String,Object> params = getBasePhpRequest();
        params.put("page",page);
        params.put("lng","");//经度
        params.put("lat","");//纬度

        ApiImpl api = new ApiImpl();
        api.getClubNearbyData(new CallBack<ClubNearbyDataResponse>(mContext){
            @Override
            public void onNext(ClubNearbyDataResponse response) {

                // The response is turned back into JSON and passed, with this fragment's cache
                // key, to dealClubActivityData. No rows change until onComplete.
                String json = JsonUtil.GsonString(response);
                // 更多信息
                oldData = dealClubActivityData(mContext, json, "ClubNearbyFragment" + ":" + userid);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only while the counter still holds this request's page, so a reset to
                // 0 by a pull-down in the meantime is kept. Example: a failed page 3 sets the
                // counter back to 2.
                if (ClubNearbyFragment.this.page == page) {
                    ClubNearbyFragment.this.page = page - 1;
                }
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {

                // The list that loadOver2refreshView returns replaces clubActivityDataList, so
                // clicks read the rows it produced.
                clubActivityDataList = loadOver2refreshView(oldData,
                        clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }
        },params);
    }
    //获取活动信息数据
    public void getClubActivityData() {
        // Full refresh: it always asks for page 0 and resets the counter, so the next pull-up
        // requests page 1.
        Map<String,Object> params = getBasePhpRequest();
        params.put("page",0);
        params.put("lng","");//经度
        params.put("lat","");//纬度
        page = 0;

        ApiImpl api = new ApiImpl();
        api.getClubNearbyData(new CallBack<ClubNearbyDataResponse>(mContext){
            @Override
            public void onNext(ClubNearbyDataResponse response) {

                // Only the cache is written here. onComplete rebuilds the rows from it, so the
                // online and offline paths fill the list the same way.
                String json = JsonUtil.GsonString(response);
                // 保存信息
                PreferenceHelper.put(mContext, "club_activity",
                        "ClubNearbyFragment" + ":" + userid,
                        json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // A failed refresh keeps any rows already shown, and reveals the empty-state text
                // only when there are none.
                if (clubActivityDataList == null
                        || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                default_background_gray_text.setVisibility(View.GONE);
                // Reads back what onNext stored. If onNext never ran, the previously cached JSON
                // is shown again.
                refreshClubActivityData();
            }
        },params);



    }

    /**
     * 刷新活动信息内容
     */
    private void refreshClubActivityData() {
        // With nothing cached yet the method returns, and the current adapter and rows stay
        // untouched.
        String jsonResult = PreferenceHelper.get(mContext, "club_activity",
                "ClubNearbyFragment" + ":" + userid, "");
        if ("".equals(jsonResult)) {
            return;
        }
        Map<String, Object> map = JsonUtil.GsonToMap(jsonResult);
        // The cached JSON's info entry becomes the row list. An adapter is set in both branches,
        // so an empty result also clears rows shown before.
        clubActivityDataList = (ArrayList<Map<String, Object>>) map
                .get("info");
        if (clubActivityDataList.size() > 0) {
            clubActivityAdapter = new ClubNearbyActivityAdapter(mContext, clubActivityDataList);
            mLvContent.setAdapter(clubActivityAdapter);
            // Non-empty rows are passed, with the pull view, to the base class's isPull2End using
            // the arguments 10 and 0.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
        } else {
            clubActivityAdapter = new ClubNearbyActivityAdapter(mContext, clubActivityDataList);
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        default_background_gray_text = (TextView)clubAttendView.findViewById(R.id.default_background_gray_text);
        // This text is shown by the empty-cache branch and by the refresh error path, and hidden
        // by every successful request.
        default_background_gray_text.setText("附近还没有活动");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation finds the flag false and skips, because onCreateView
        // already started a load. Later resumes reload, by a pull-down when online or from the
        // cache when offline. Setting the flag true afterwards re-arms the reload for the next
        // resume.
        if(initBaiDuOver) {
            if (NetworkUtils.isConnected()){
                if(mPullListView != null)
                mPullListView.doPullRefreshing(true, 0);
            }else{
                refreshClubActivityData();
            }
        }
        initBaiDuOver = true;
    }
}
