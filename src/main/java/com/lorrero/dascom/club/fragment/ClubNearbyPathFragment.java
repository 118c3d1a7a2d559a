/*
 * Shows a pull-to-refresh list of nearby walking venues around the device's last known position,
 * and keeps a cached copy for each user so the list can be shown offline. A first-page request
 * sends Location.longitude and Location.latitude and stores the raw JSON in preferences under
 * "ClubNearbyPathFragment:"+userid. When that request completes, refreshClubActivityData rebuilds
 * the list from the cache, so the online and offline paths render the same way. Scrolling to the
 * end requests further pages, and the base-class helpers merge their rows into the current list.
 * The application object also acts as the Location source: this fragment starts its shared
 * LocationClient, restarts it on each resume and stops it in onDestroy.
 */
package com.lorrero.dascom.club.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubRootFragment;
import com.lorrero.dascom.club.activity.ClubAreaDetailActivity;
import com.lorrero.dascom.club.adapter.ClubAreaAdapter;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.discovery.nearbyroad.Location;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubNearbyAreaDataResponse;
import com.lorrero.dascom.module.http.ClubNearbyDataResponse;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Map;

/** 
 * 健走场地
*/
public class ClubNearbyPathFragment extends ClubRootFragment implements Location.LocationListener{

	/**
	 * Host activity, captured in onCreateView; it is the context for requests, preferences, the
	 * adapter, messages and intents.
	 */
	private FragmentActivity mContext;
	private View clubLaunchView;
	private TextView default_background_gray_text;
	private PullToRefreshListView mPullListView;  
	private ListView mLvContent;
	private ClubAreaAdapter clubAreaAdapter;
	//请求网络
	private AppAction appAction; 	
	private LorreroApplication application ;
	private Boolean isReadyLoad = false;
	
	//百度地图相关
	private LocationClient mLocClient;
	/**
	 * The processed result of the latest load-more response, written in onNext and read by
	 * onCompleted of the same request.
	 */
	private Map<String, Object> oldData;
	
	//地图标识
	private boolean initPathBaiDuOver = true;
	
	/**
	 * Rows behind the list, each a map read by key; item clicks index into it by position, so it
	 * must hold the rows the adapter shows.
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList ; 
	/**
	 * The views are set up before the first load because both load paths touch mPullListView,
	 * mLvContent and the empty-state text.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.mContext = getActivity();
		application = (LorreroApplication) mContext.getApplicationContext();
		appAction = application.getAppAction();
		clubLaunchView = LayoutInflater.from(mContext).inflate(
				R.layout.fragment_club_activity, null);
		
		initView();
		initPull2RefreshView();
		initBaiDuMap();
		// With a network, the first page goes through the pull-down refresh path; without one,
		// only cached JSON is shown, and nothing appears if no cache exists yet.
		if(NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())){
			//加载网络数据
			if(null != mPullListView){
				mPullListView.doPullRefreshing(true, 0);
			}
		}else{
			//加载本地数据
			refreshClubActivityData();
		}
		return clubLaunchView;
	}
	
	/**
	 * Empty override; nothing in this fragment acts on it.
	 */
	@Override
	public void finished() {
		
	}

	/**
	 * 下拉&上拉刷新
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView() {

		mPullListView = (PullToRefreshListView) clubLaunchView.findViewById(R.id.pull_2refresh);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Without a network the header is closed at once and an info message is shown, so
				// the refresh indicator does not stay open.
				if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
					getClubActivityData();
					LogHelper.v("lixz", "start onRefreshNew");
				} else {
					mPullListView.onPullDownRefreshComplete();
					SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
					if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
						// The page counter is advanced before the request and rolled back on
						// error, so a failed load-more retries that page on the next pull-up.
						page++;
						getMoreClubActivityData(page);
					} else {
						mPullListView.onPullUpRefreshComplete();
						SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
					}
			}
		});
		
		// Pull-up gesture loading is off and its footer is hidden; further pages rely on scroll
		// loading, which is enabled at the end of this setup.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
		mLvContent = mPullListView.getRefreshableView();
		mLvContent.setDivider(null);
		mLvContent.setSelector(android.R.color.transparent);
		mLvContent.setFadingEdgeLength(0);
		mPullListView.setScrollLoadEnabled(true);
		
		//设置item的点击事件
		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				// Cleared on every click so that the onResume after returning skips its reload;
				// onResume sets it back to true.
				initPathBaiDuOver = false;
				
				String nextPageUrl = (String)clubActivityDataList.get(position).get("url");
				Intent detailIntent  = new Intent(mContext, ClubAreaDetailActivity.class);
				detailIntent.putExtra("nextPageUrl", nextPageUrl);
				// The detail screen opens only for a non-null, non-empty url; otherwise the click
				// only clears the flag above.
				if(!"".equals(nextPageUrl) && nextPageUrl != null){
				    startActivity(detailIntent);
				}
			}
		});
	}
	
	/**
	 * 请求更多的活动列表数据
	 */
	public void getMoreClubActivityData(int page){
	    // Load-more uses getClubNearbyAreaData, the same endpoint as the first page, so the
	    // merged rows share one shape.
	    Map<String, Object> clubNearbyDataRequest = getBasePhpRequest();	    
	    clubNearbyDataRequest.put("page", page);
	    
        // Coordinates are read from the static fields on Location, so the request carries whatever
        // the last stored fix was.
        clubNearbyDataRequest.put("lng", Location.longitude);
        clubNearbyDataRequest.put("lat", Location.latitude);
	    appAction.getClubNearbyAreaData(new CallBack<ClubNearbyAreaDataResponse>(mContext) {
			

			@Override
			public void onCompleted() {
				// Merges oldData into the current rows through the base class and keeps the
				// returned list, so later clicks index the merged rows.
				clubActivityDataList = loadOver2refreshView(oldData, clubAreaAdapter, mPullListView);
				default_background_gray_text.setVisibility(View.GONE);
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ClubNearbyPathFragment.this.page--;
				mPullListView.onPullUpRefreshComplete();

			}

			@Override
			public void onNext(ClubNearbyAreaDataResponse clubNearbyDataResponse) {
			    String json = JsonUtil.GsonString(clubNearbyDataResponse);			    
				// The cache key is passed along with the JSON; the returned map waits in oldData
				// until onCompleted.
				oldData = dealClubActivityData(mContext,json, "ClubNearbyPathFragment:"+userid);
			}
		}, clubNearbyDataRequest);
	}
	/**
	 * 获取俱乐部活动数据
	 */
	public void getClubActivityData() {
	    Map<String, Object> clubAreaDataRequest = getBasePhpRequest();	   
	    clubAreaDataRequest.put("page", 0);
	    clubAreaDataRequest.put("lng", Location.longitude);
	    clubAreaDataRequest.put("lat", Location.latitude);

	    // Resetting page here means the next pull-up (page++ gives 1) asks for the second page.
	    page = 0;
		appAction.getClubNearbyAreaData(new CallBack<ClubNearbyAreaDataResponse>(mContext) {
			

			@Override
			public void onCompleted() {
				mPullListView.onPullDownRefreshComplete();
				default_background_gray_text.setVisibility(View.GONE);
				// The list is rebuilt from the cache written in onNext, not from the response
				// object, so the screen matches what an offline start would show.
				refreshClubActivityData();
				
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullListView.onPullDownRefreshComplete();
				// On failure the empty-state text appears only when no rows are loaded yet, so
				// earlier rows stay on screen.
				if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
			}

			@Override
			public void onNext(ClubNearbyAreaDataResponse clubNearbyAreaDataResponse) {
			    String json = JsonUtil.GsonString(clubNearbyAreaDataResponse);
				PreferenceHelper.put(mContext, "club_activity", "ClubNearbyPathFragment:"+userid, json);
				
			}
		}, clubAreaDataRequest);
	}
	
	private void initBaiDuMap(){
		// The application object is used as the Location provider: its shared LocationClient is
		// configured, started and asked for a fix, then this fragment registers as its listener.
		Location application = (Location) this.application;

		mLocClient = application.mLocationClient;
		setLocationOption();
		mLocClient.start();
		mLocClient.requestLocation();
		application.setListener(this);
	}
	
	protected void setLocationOption() {
        LocationClientOption option = new LocationClientOption();

        option.setServiceName("com.baidu.location.service_v2.9");
        option.setOpenGps(true); // 打开gps
        // 30 * 1000 = 30000 ms, so a new fix every 30 seconds while the client runs.
        option.setScanSpan(30 * 1000); //定位时间间隔ms
        option.setPriority(1); // 设置定位模式
        option.disableCache(true);

        mLocClient.setLocOption(option);
	}
	private void refreshClubActivityData() {
		// An empty string means nothing is cached for this user yet, and then nothing on screen
		// changes.
		String json = PreferenceHelper.get(mContext, "club_activity","ClubNearbyPathFragment:"+userid, "");
		if(!"".equals(json)){
			Map<String, Object> map = JsonUtil.GsonToMap(json);
			clubActivityDataList = (ArrayList<Map<String, Object>>)map.get("info");
			// The adapter is replaced only when the cache has rows; an empty info list shows the
			// empty-state text and leaves any earlier adapter in place.
			if(clubActivityDataList.size() > 0){	
				clubAreaAdapter = new ClubAreaAdapter(mContext,clubActivityDataList,"clubNearbyPathFragment");
				mLvContent.setAdapter(clubAreaAdapter);
				isPull2End(clubActivityDataList, mPullListView, 10, 0);
			}else{
				default_background_gray_text.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void initView() {
		default_background_gray_text = (TextView) clubLaunchView.findViewById(R.id.default_background_gray_text);
		default_background_gray_text.setText("附近还没有健走场地");
	}
	@Override
	public void onResume() {
		super.onResume();
		// The location client is restarted on every resume and is stopped only in onDestroy.
		mLocClient.start();
		// Reloads only when both flags are true: this fragment's flag is false right after an item
		// click, and ClubNearbyFragment.initBaiDuOver is a static flag shared with that class.
		if (ClubNearbyFragment.initBaiDuOver && initPathBaiDuOver) {
			if(NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())){
				//加载网络数据
				if(null != mPullListView){
					mPullListView.doPullRefreshing(true, 0);
				}
			}else{
				//加载本地数据
				refreshClubActivityData();
			}
		}
		
		// Both flags are reset after the check, so a reload is skipped for one resume only.
		ClubNearbyFragment.initBaiDuOver = true;
		initPathBaiDuOver = true;
		
		
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mLocClient.stop();
	}
	
	
}
