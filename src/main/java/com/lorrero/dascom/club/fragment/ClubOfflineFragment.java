/*
 * Shows a pull-to-refresh list of offline club activities (requested with type 1) and caches the
 * first page for each user so the list can be shown without a network. The first-page request
 * saves the raw JSON under "ClubOfflineFragment:"+userid, and on completion
 * refreshClubActivityData rebuilds the adapter from that cache. Load-more responses are merged
 * into the current rows through the base-class helpers; the page counter moves forward on each
 * pull-up and goes back on failure. Item clicks use each row's racestate to pick one of three
 * detail screens. onResume and onPause mark the visible period for page statistics.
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

import com.baidu.mobstat.StatService;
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
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.Map;

public class ClubOfflineFragment extends ClubRootFragment{

	private FragmentActivity mContext;
	private View clubLaunchView;
	private TextView default_background_gray_text;
	private PullToRefreshListView mPullListView;  
	private ListView mLvContent;
	private ClubActivityAdapter clubActivityAdapter;
	//请求网络
	private AppAction appAction; 
	
	private LorreroApplication application ;
	/**
	 * Holds the processed load-more response between onNext and onCompleted of the same request.
	 */
	private Map<String, Object> oldData;
	
	/**
	 * Rows behind the adapter, read by key on item clicks (url, clubaid, join, racestate), so they
	 * must be the rows the list shows.
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList ; 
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
		
		// Online, the first page is fetched through the pull-down refresh path; offline, only
		// cached JSON is shown, and the list stays blank if nothing was ever cached.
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
	 * 下拉&上拉刷新
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView() {

		mPullListView = (PullToRefreshListView) clubLaunchView.findViewById(R.id.pull_2refresh);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
						// The page counter is advanced before the request and is restored if the
						// request fails.
						page++;
						getMoreClubActivityData(page);
						LogHelper.v("lixz", "ClubAttendFragment:start onLoadNew");
					} else {
						mPullListView.onPullUpRefreshComplete();
						SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
					}
			}
		});
		
		// Gesture loading is off and its footer is hidden; more pages depend on the scroll loading
		// enabled at the end of this setup, and the scroll bar is hidden as well.
		mPullListView.setPullLoadEnabled(false);
		mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
		mLvContent = mPullListView.getRefreshableView();
		mLvContent.setDivider(null);
		mLvContent.setSelector(android.R.color.transparent);
		mLvContent.setFadingEdgeLength(0);
		mLvContent.setVerticalScrollBarEnabled(false);
		mPullListView.setScrollLoadEnabled(true);
		
		//设置item的点击事件
		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
				// All four values come from the clicked row by key; a missing key yields null.
				String nextPageUrl = (String)clubActivityDataList.get(position).get("url");
				String clubaid = (String)clubActivityDataList.get(position).get("clubaid");
				String join = (String)clubActivityDataList.get(position).get("join");
				String jump2Where = (String)clubActivityDataList.get(position).get("racestate");
				
				
  				// A null racestate ends the click with no navigation.
  				if(jump2Where!=null){
  					Intent detailIntent = null;
					// Example: a row with racestate "3" and a non-empty url starts
					// ClubActivityDetailActivity carrying join, clubaid and nextPageUrl; "1" and
					// "2" instead tag the intent with fromWhere and type offline.
					switch(jump2Where){
					case "1":
						detailIntent = new Intent(mContext, CompeteDetailsActivity.class);
						detailIntent.putExtra("fromWhere", "ClubOfflineFragment");
						detailIntent.putExtra("type", "offline");
						break;						
					case "2":
						detailIntent = new Intent(mContext, ContributeActivity.class);
						detailIntent.putExtra("fromWhere", "ClubOfflineFragment");
						detailIntent.putExtra("type", "offline");
						break;						
					case "3":
						detailIntent = new Intent(mContext, ClubActivityDetailActivity.class);
						detailIntent.putExtra("join", join);
						break;
					}
					// 未知的 racestate 没有对应的详情页
					if(detailIntent == null){
						return;
					}
					detailIntent.putExtra("clubaid", clubaid);

					detailIntent.putExtra("nextPageUrl", nextPageUrl);
					// The chosen screen starts only for a non-null, non-empty url; clubaid and
					// nextPageUrl are attached to every chosen intent before this check.
					if(!"".equals(nextPageUrl) && nextPageUrl != null && detailIntent !=null){
					    startActivity(detailIntent);
					}
  				}

			}
		});
	}
	
	public void onResume() {
		super.onResume();
		// The same page name goes to onPageStart here and to onPageEnd in onPause, so the
		// statistics service can pair the two calls.
		StatService.onPageStart(getActivity(), "线下活动详情页");
	}
	
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), "线下活动详情页");
	}
	
	/**
	 * 获取俱乐部活动数据
	 */
	public void getClubActivityData() {

	    // num 10 and type 1 are sent with every request from this fragment; page 0 together with
	    // resetting page means the next pull-up asks for page 1.
	    Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
	    clubActivityDataRequest.put("page", 0);
        clubActivityDataRequest.put("num", 10);
        clubActivityDataRequest.put("type", 1);
	    page = 0;
		appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
			

			@Override
			public void onCompleted() {
				// Completion only closes the header; refreshClubActivityData then shows or hides
				// the empty-state text based on the cached rows.
				mPullListView.onPullDownRefreshComplete();
				refreshClubActivityData();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullListView.onPullDownRefreshComplete();
				// A failed refresh shows the empty-state text only when no rows are loaded, so
				// rows already shown are kept.
				if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
			}

			@Override
			public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
			    String json = JsonUtil.GsonString(clubActivityDataResponse);
				LogHelper.v("lixz", "clubActivityDataResponse:" + json);
				// The response is stored as JSON rather than shown directly; onCompleted reads it
				// back through refreshClubActivityData.
				PreferenceHelper.put(mContext, "club_activity", "ClubOfflineFragment:"+userid, json);
			}
		}, clubActivityDataRequest);
	}
	
	
	/**
	 * 请求更多的活动列表数据
	 */
	public void getMoreClubActivityData(int page){
	    Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
	    clubActivityDataRequest.put("page", page);
        clubActivityDataRequest.put("num", 10);
        clubActivityDataRequest.put("type", 1);
	    appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
			

			@Override
			public void onCompleted() {
				// The merged rows returned by the base class replace the list field, and any
				// successful load-more hides the empty-state text.
				clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
				default_background_gray_text.setVisibility(View.GONE);
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ClubOfflineFragment.this.page--;
				mPullListView.onPullUpRefreshComplete();

			}

			@Override
			public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
			    String json = JsonUtil.GsonString(clubActivityDataResponse);
                LogHelper.v("lixz", "clubActivityDataResponse:" + json);
				// Processed with this fragment's cache key; the result waits in oldData until
				// onCompleted merges it.
				oldData = dealClubActivityData(mContext, json, "ClubOfflineFragment:"+userid);
			}
		}, clubActivityDataRequest);
	}
	
	private void refreshClubActivityData() {
		// An empty string means no cache for this user yet, and then the list is left as it is.
		String json = PreferenceHelper.get(mContext, "club_activity","ClubOfflineFragment:"+userid, "");
		if(!"".equals(json)){
			Map<String, Object> map = JsonUtil.GsonToMap(json);
			clubActivityDataList = (ArrayList<Map<String, Object>>)map.get("info");
			// The adapter is rebuilt even for an empty info list, so stale rows are cleared before
			// the empty-state text is toggled.
			clubActivityAdapter = new ClubActivityAdapter(mContext,clubActivityDataList,"clubOfflineFragment");
			mLvContent.setAdapter(clubActivityAdapter);
			if(clubActivityDataList.size() > 0){
				default_background_gray_text.setVisibility(View.GONE);
				// 10 matches the num sent with each request.
				isPull2End(clubActivityDataList, mPullListView, 10, 0);
			}else{
				default_background_gray_text.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void initView() {
		default_background_gray_text = (TextView) clubLaunchView.findViewById(R.id.default_background_gray_text);
		default_background_gray_text.setText("还没有任何线下活动");
	}
}
