/*
 * Shows club activities near the device, fetched by page with the stored longitude and latitude,
 * and drives the Baidu location client held by the application. As in the launched list, a
 * pull-down caches page 0 in preferences under a per-user key and redraws from that cache.
 * Load-more passes the response through dealClubActivityData and loadOver2refreshView and steps
 * page back on failure. The static initBaiDuOver flag decides whether onResume reloads:
 * onCreateView and an item tap clear it, and onResume and the location callback finished() set it,
 * with finished() also starting a reload. The application object is cast to Location for the
 * client and the listener.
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
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.adapter.ClubNearbyActivityAdapter;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.discovery.nearbyroad.Location;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubNearbyDataResponse;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 活动-附近
 */
public class ClubNearbyFragment extends ClubRootFragment implements Location.LocationListener
{

	/**
	 * 主view
	 */
	private View clubAttendView;

	/**
	 * 上下文
	 */
	private FragmentActivity mContext;

	/**
	 * list view 对象
	 */
	private ListView mLvContent;

	/**
	 * 刷新list view
	 */
	private PullToRefreshListView mPullListView;

	/**
	 * 百度定位
	 */
	private LocationClient mLocClient;

	/**
	 * 存放所有的数据
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList;

	/**
	 * 没有活动时的提示文字
	 */
	private TextView default_background_gray_text;

	/**
	 * Static, so every instance of this fragment shares one value. While it is false, the next
	 * onResume does not reload.
	 */
	public static Boolean initBaiDuOver = false;
	private ClubNearbyActivityAdapter clubActivityAdapter;

	private AppAction appAction;
	private LorreroApplication application;
	/**
	 * Holds what dealClubActivityData returned in a load-more onNext until onCompleted passes it
	 * to loadOver2refreshView.
	 */
	private Map<String, Object> oldData;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mContext = getActivity();
		// Cleared so that the onResume following creation does not start a second load on top of
		// the one started below.
		initBaiDuOver = false;
		application = (LorreroApplication) mContext.getApplicationContext();
		appAction = application.getAppAction();
		clubAttendView = LayoutInflater.from(mContext).inflate(R.layout.fragment_club_activity, null);
		initView();
		initPull2RefreshView();
		// Location is started before the first request, which reads whatever coordinates Location
		// currently holds.
		initBaiDuMap();
		if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
		{
			if (mPullListView != null)
			{
				mPullListView.doPullRefreshing(true, 0);
			}
		}
		else
		{
				// Offline, the last cached nearby response for this user is shown, and nothing
				// changes if none exists.
				refreshClubActivityData();
		}
		return clubAttendView;
	}

	/**
	 * 刷新操作的方法
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView()
	{
		mPullListView = (PullToRefreshListView) clubAttendView.findViewById(R.id.pull_2refresh);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
				{
					// 获取活动信息
					getClubActivityData();
					LogHelper.v("clubdebug", "start onRefreshNew");
				}
				else
				{
					mPullListView.onPullDownRefreshComplete();
					SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
				{
					page++;
					// 获取活动信息
					getMoreClubActivityData(page);
					LogHelper.v("clubdebug", "ClubAttendFragment:start onLoadNew");
				}
				else
				{
					mPullListView.onPullUpRefreshComplete();
					SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
				}
			}
		});

		// Load-more comes from the scroll-load mode set below rather than from pulling the footer,
		// so pull-load is off and its footer is hidden.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

		mLvContent = mPullListView.getRefreshableView();

		mLvContent.setDivider(null);
		mLvContent.setSelector(android.R.color.transparent);
		mLvContent.setFadingEdgeLength(0);

		mPullListView.setScrollLoadEnabled(true);

		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Cleared so that the onResume after the detail screen does not reload, unless
				// finished() has set the flag again in the meantime.
				initBaiDuOver = false;
				String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
				String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
				// The item's "status" is passed on as the "join" extra. This list has no blank
				// entry, so position maps straight to clubActivityDataList.
				String join = (String) clubActivityDataList.get(position).get("status");
				Intent detailIntent = new Intent(mContext, ClubActivityDetailActivity.class);
				detailIntent.putExtra("nextPageUrl", nextPageUrl);
				// A null url fails the second test and an empty one fails the first, so neither
				// opens the detail screen.
				if (!"".equals(nextPageUrl) && nextPageUrl != null)
				{
					detailIntent.putExtra("clubaid", clubaid);
					detailIntent.putExtra("join", join);
					startActivity(detailIntent);
				}
			}

		});
	}

	/**
	 * 获取更多的活动信息
	 * @param page
	 */
	public void getMoreClubActivityData(int page)
	{
		Map<String, Object> clubNearbyDataRequest = getBasePhpRequest();
		clubNearbyDataRequest.put("page", page);
		// The coordinates are read from static fields of Location, so each request uses the values
		// stored there at the moment it is built.
		clubNearbyDataRequest.put("lng", Location.longitude);
		clubNearbyDataRequest.put("lat", Location.latitude);
		appAction.getClubNearbyData(new CallBack<ClubNearbyDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				// No blank entry is added here, unlike the launched list; the returned list goes
				// to the screen as is.
				clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
				default_background_gray_text.setVisibility(View.GONE);
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Steps back so that the next pull-up asks for the same page again.
				ClubNearbyFragment.this.page--;
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onNext(ClubNearbyDataResponse clubNearbyDataResponse) {
				String json = JsonUtil.GsonString(clubNearbyDataResponse);
				LogHelper.v("clubdebug", "clubNearbyDataResponse:" + clubNearbyDataResponse.toString());
				oldData = dealClubActivityData(mContext,json,"ClubNearbyFragment:" + userid);
			}
		}, clubNearbyDataRequest);
	}

	/**
	 * 获取活动数据
	 */
	public void getClubActivityData()
	{
		Map<String, Object> clubNearbyDataRequest = getBasePhpRequest();
		clubNearbyDataRequest.put("page", 0);
		clubNearbyDataRequest.put("lng", Location.longitude);
		clubNearbyDataRequest.put("lat", Location.latitude);
		// Resets the shared page counter, so the next pull-up asks for page 1.
		page=0;
		appAction.getClubNearbyData(new CallBack<ClubNearbyDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				mPullListView.onPullDownRefreshComplete();
				default_background_gray_text.setVisibility(View.GONE);
				// The list is rebuilt from the cache written in onNext rather than from the
				// response itself.
				refreshClubActivityData();

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullListView.onPullDownRefreshComplete();
				if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
					default_background_gray_text.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNext(ClubNearbyDataResponse clubNearbyDataResponse) {
				String json = JsonUtil.GsonString(clubNearbyDataResponse);
				LogHelper.v("clubdebug", "clubNearbyDataResponse:" + clubNearbyDataResponse.toString());
				// The key includes userid, so each user's nearby list is cached separately inside
				// "club_activity".
				PreferenceHelper.put(mContext, "club_activity", "ClubNearbyFragment:" + userid, json);
			}
		}, clubNearbyDataRequest);
	}


	/**
	 * 加载本地缓存俱乐部的活动数据
	 */
	private void refreshClubActivityData()
	{
		String json = PreferenceHelper.get(mContext, "club_activity", "ClubNearbyFragment:" + userid, "");
		if (!"".equals(json))
		{
			clubActivityDataList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(json).get("info");
			if(clubActivityDataList.size()>0)
			{
				clubActivityAdapter = new ClubNearbyActivityAdapter(mContext, clubActivityDataList);
				mLvContent.setAdapter(clubActivityAdapter);
				// 10 is passed as the page size, although the nearby requests send no num.
				isPull2End(clubActivityDataList, mPullListView, 10, 0);
			}else
			{
				default_background_gray_text.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 设置定位参数
	 */
	protected void setLocationOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setOpenGps(true);
		// The Baidu client takes the request interval in milliseconds, here 30 s, with GPS
		// preferred and cached fixes turned off.
		option.setScanSpan(30000);
		option.setPriority(LocationClientOption.GpsFirst);
		option.disableCache(true);
		mLocClient.setLocOption(option);
	}




	/**
	 * 初始化视图
	 */
	private void initView()
	{
		// 没有活动时的提示文字
		default_background_gray_text = (TextView) clubAttendView.findViewById(R.id.default_background_gray_text);
		default_background_gray_text.setText("附近还没有活动");
	}


	private void initBaiDuMap()
	{
		// The local variable shadows the application field. This cast requires the application
		// class to be a Location.
		Location application = (Location) this.application;
		mLocClient = application.mLocationClient;
		setLocationOption();
		// start followed by requestLocation asks for a fix right away, and registering this
		// fragment as the listener is what lets Location call finished().
		mLocClient.start();
		mLocClient.requestLocation();
		application.setListener(this);
	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Restarts the client on every resume; it is stopped only in onDestroy.
		mLocClient.start();
		
		if (initBaiDuOver)// 当前定位信息获取完成后操作活动信息
		{
			if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
			{
				if (mPullListView != null)
				{
					mPullListView.doPullRefreshing(true, 0);
				}
			}
			else
			{
				refreshClubActivityData();
			}
		}
		// Set after the check, so the first resume after onCreateView only arms the flag and later
		// resumes reload.
		initBaiDuOver = true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// 退出时销毁定位
		mLocClient.stop();
		((Location) application).setListener(null);
	}

	@Override
	public void finished()
	{
		// Runs through Location.LocationListener. It sets the flag so that later resumes reload,
		// then reloads now the same way onResume does.
		initBaiDuOver = true;
		if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
		{
			if (mPullListView != null)
			{
				mPullListView.doPullRefreshing(true, 0);
			}
		}
		else
		{
			refreshClubActivityData();
		}
	}

}
