/*
 * Lists the activities the current user has joined, in a pull-to-refresh list backed by a JSON
 * cache in preferences. A pull-down runs getClubActivityData, which fetches page 0 and stores the
 * raw response under a per-user key. When that request completes, refreshClubActivityData rebuilds
 * the adapter from the cache. A pull-up increments the page counter and runs
 * getMoreClubActivityData, which merges the next page through inherited helpers. Both paths insert
 * a blank {"text": ""} row at index 0. A tapped row opens a detail screen chosen by its "version"
 * and "racestate" fields.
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

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubRootFragment;
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubMyActivityDataResponse;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubAttendFragment extends ClubRootFragment {
	
	private LorreroApplication application;
	private AppAction appAction;
	/**
	 * The list the item-click handler indexes by position. It includes the blank row at index 0
	 * and is replaced by each cache rebuild or load-more merge.
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList;
	private PullToRefreshListView mPullListView;
	private ListView mLvContent;
	private ClubActivityAdapter clubActivityAdapter;
	/**
	 * Holds the parsed result of the latest load-more response between that request's onNext and
	 * its onCompleted.
	 */
	private Map<String, Object> oldData;
	private FragmentActivity mContext;
	private View clubAttendView;
	private TextView default_background_gray_text;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.mContext = this.getActivity();
		this.application = (LorreroApplication) mContext.getApplicationContext();
		this.appAction = application.getAppAction();
		clubAttendView = inflater.inflate(R.layout.fragment_club_activity, null);
		initView();
		initPull2RefreshView();
		
		// A connected start goes through the pull-down refresh path, while an offline start
		// renders whatever JSON is already cached for this user.
		if(NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())){
			if(mPullListView != null){
				mPullListView.doPullRefreshing(true, 0);
			}
		}else{
			refreshClubActivityData();
		}
		return clubAttendView;
	}

	/**
	 * funcationName : initPull2RefreshView
	 * funcation : 初始化下拉刷新
	 * @return void
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView() {
		//初始化下拉刷新
		mPullListView = (PullToRefreshListView) clubAttendView.findViewById(R.id.pull_2refresh);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				if(NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())){
					getClubActivityData();
					LogHelper.v("lixz", "ClubAttendFragment:start onRefreshNew");
				}else{
					mPullListView.onPullDownRefreshComplete();
					SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				if(NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())){
					// page is raised before the request and lowered again on error, so a failed
					// load is retried on the next pull up.
					page++;
					getMoreClubActivityData(page);
					LogHelper.v("lixz", "ClubAttendFragment:start onLoadNew");
				}else{
					mPullListView.onPullUpRefreshComplete();
					SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
				}
			}
		});
		// Pull-to-load and its footer are switched off while scroll loading is switched on.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.getFooterLoadingLayout().setVisibility(View.GONE); //隐藏上拉加载更多视图
		mLvContent = mPullListView.getRefreshableView();
		mLvContent.setDivider(null);
		mLvContent.setSelector(android.R.color.transparent);
		mLvContent.setFadingEdgeLength(0);
		mPullListView.setScrollLoadEnabled(true);
		
		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes clubActivityDataList directly, blank row included. Tapping
				// the blank row at 0 finds no "version" or "racestate", so nothing opens.
				String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
				String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
				String jump2Where = (String) clubActivityDataList.get(position).get("racestate");
				String version = (String) clubActivityDataList.get(position).get("version");
				Intent detailIntent = null;
				// Version "4" opens the new competition detail screen without checking "url".
				// Every other version is routed by "racestate" and needs a non-empty url.
				if("4".equals(version)){
					detailIntent = new Intent(mContext, NewCompeteDetailActivity.class);
					detailIntent.putExtra("activeid", clubaid);
					detailIntent.putExtra("fromWhere", "ClubFragment");
					startActivity(detailIntent);
				}else {
					if (jump2Where != null) {
						switch (jump2Where) {
						case "1":
							detailIntent = new Intent(mContext,	CompeteDetailsActivity.class);
							detailIntent.putExtra("type", "ClubFragment");
							detailIntent.putExtra("fromWhere", "ClubFragment");
							detailIntent.putExtra("activeid", clubaid);
							break;
						case "2":
							detailIntent = new Intent(mContext,	ContributeActivity.class);
							detailIntent.putExtra("fromWhere", "ClubFragment");
							detailIntent.putExtra("activeId", clubaid);
							break;
						case "3":
							detailIntent = new Intent(mContext,	ClubActivityDetailActivity.class);
							detailIntent.putExtra("join", "1");
							detailIntent.putExtra("clubaid", clubaid);
							break;
						default:
							break;
						}
						// An unknown racestate leaves detailIntent null. A known one still opens
						// only when "url" is present and non-empty, and that url is passed on as
						// "nextPageUrl".
						if (detailIntent != null) {
							detailIntent.putExtra("nextPageUrl", nextPageUrl);
							if (!"".equals(nextPageUrl) && nextPageUrl != null) {
								startActivity(detailIntent);
							}
						}
					}
				}
			}
		});
	}

	/**
	 * funcationName : getMoreClubActivityData
	 * funcation : 加载指定页的已参加活动
	 * @param page
	 * @return void
	 */
	public void getMoreClubActivityData(int page) {
		// Each request asks for 10 items of type 1; only the page number differs from
		// getClubActivityData.
		Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();
		clubMyActivityDataRequest.put("page", page);
		clubMyActivityDataRequest.put("num", 10);
		clubMyActivityDataRequest.put("type", 1);
		appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				// Depends on onNext having set oldData before onCompleted runs. The list returned
				// by the inherited helper replaces clubActivityDataList, and the blank row is put
				// back at 0 so that click positions still match adapter rows.
				clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
				if (clubActivityDataList != null) {
					Map<String, Object> map1 = new HashMap<>();
					map1.put("text", "");
					clubActivityDataList.add(0, map1);
					clubActivityAdapter.refresh(clubActivityDataList);
				}
				default_background_gray_text.setVisibility(View.GONE);
				mPullListView.onPullUpRefreshComplete();
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ClubAttendFragment.this.page--;
				mPullListView.onPullUpRefreshComplete();
			}
			@Override
			public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
				String json = JsonUtil.GsonString(clubMyActivityDataResponse);
				LogHelper.v("lixz", "clubActivityDataResponse:" + json);
				// The parsed page is kept in oldData and is only shown once onCompleted merges it.
				oldData = dealClubActivityData(mContext, json, "ClubAttendFragment:" + userid);
			}
		}, clubMyActivityDataRequest);
	}

	/**
	 * funcationName : getClubActivityData
	 * funcation : 刷新第一页已参加活动并缓存
	 * @return void
	 */
	public void getClubActivityData() {
		Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();
		clubMyActivityDataRequest.put("page", 0);
		clubMyActivityDataRequest.put("num", 10);
		clubMyActivityDataRequest.put("type", 1);
		// Resetting here makes the next pull-up request page 1. For example, after a refresh page
		// is 0; a pull-up raises it to 1, and an error there drops it back to 0.
		page = 0;
		appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				mPullListView.onPullDownRefreshComplete();
				// The screen is always rebuilt from the cache rather than from the response
				// itself, so it shows the last stored page even if this response produced nothing
				// new.
				refreshClubActivityData();
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullListView.onPullDownRefreshComplete();
				// The empty-state text appears only when no rows are already shown; a failed
				// refresh keeps existing rows on screen.
				if(clubActivityDataList == null || clubActivityDataList.size() == 0){
					default_background_gray_text.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
				String json = JsonUtil.GsonString(clubMyActivityDataResponse);
				LogHelper.v("lixz", "clubActivityDataResponse:" + json);
				// The key includes userid, so each user's cached first page is kept apart.
				PreferenceHelper.put(mContext, "club_activity", "ClubAttendFragment:" + userid, json);
			}
		}, clubMyActivityDataRequest);
	}
	
	private void refreshClubActivityData() {
		String json = PreferenceHelper.get(mContext, "club_activity",
				"ClubAttendFragment:" + userid, "");
		// An empty string means nothing is cached yet, and the view is left unchanged.
		if(!"".equals(json)){
			Map<String, Object> map = JsonUtil.GsonToMap(json);
			clubActivityDataList = (ArrayList<Map<String, Object>>) map
					.get("info");
			if (clubActivityDataList.size() > 0) {
				Map<String, Object> map1 = new HashMap<>();
				map1.put("text", "");
				clubActivityDataList.add(0, map1);
				// A new adapter is created on every rebuild, and it is the adapter that later
				// load-more merges refresh.
				clubActivityAdapter = new ClubActivityAdapter(mContext,
						clubActivityDataList, "clubAttendFragment");
				mLvContent.setAdapter(clubActivityAdapter);
				default_background_gray_text.setVisibility(View.GONE);
				// The page size of 10 passed here matches the "num" sent with every request; the
				// blank row is not counted.
				isPull2End(new ArrayList<>(clubActivityDataList.subList(1, clubActivityDataList.size())), mPullListView, 10, 0);
			} else {
				default_background_gray_text.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initView() {
		default_background_gray_text = (TextView) clubAttendView
				.findViewById(R.id.default_background_gray_text);
		// Text shown while the user has joined no activities, or when the first load fails with
		// nothing on screen.
		default_background_gray_text.setText("您还未参加任何活动");
	}
}
