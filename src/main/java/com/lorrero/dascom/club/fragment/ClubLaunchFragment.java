/*
 * Shows the list of club activities the user has launched, with pull-down refresh and paged
 * load-more. A pull-down asks for page 0 and stores the response JSON in preferences under a
 * per-user key. When it completes, the list is rebuilt from that cache, so refreshClubActivityData
 * serves both the online and the offline path. Load-more asks for the next page, passes the
 * response to the inherited dealClubActivityData and then loadOver2refreshView, and steps the
 * shared page counter back when the request fails. A blank entry holding only a "text" key is put
 * at index 0 before the list reaches the adapter.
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
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubMyActivityDataResponse;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我发起的活动
 */
public class ClubLaunchFragment extends ClubRootFragment
{

	/**
	 * 主view
	 */
	private View clubLaunchView;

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
	 * 存放所有的数据
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList;

	/**
	 * 没有活动时的提示文字
	 */
	private TextView default_background_gray_text;
	/**
	 * Created anew in refreshClubActivityData each time a non-empty cached list is shown, and
	 * handed to loadOver2refreshView after a load-more.
	 */
	private ClubActivityAdapter clubActivityAdapter;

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
		application = (LorreroApplication) mContext.getApplicationContext();
		appAction = application.getAppAction();
		// Inflated without a parent; ClubNearbyFragment uses the same layout, and only the
		// empty-state text set in initView differs.
		clubLaunchView = LayoutInflater.from(mContext).inflate(R.layout.fragment_club_activity, null);
		initView();
		initPull2RefreshView();
		// Online, the first load goes through the pull-to-refresh view so its indicator shows.
		// Offline, the last cached response for this user is shown instead, and nothing changes if
		// none was cached.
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
		return clubLaunchView;
	}

	/**
	 * 刷新操作的方法
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView()
	{
		mPullListView = (PullToRefreshListView) clubLaunchView.findViewById(R.id.pull_2refresh);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Without a network the refresh is ended at once, so the header does not stay in
				// its loading state, and a message is shown.
				if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()))
				{
					// 获取活动信息
					getClubActivityData();
					LogHelper.v("clubdebug", "ClubLaunchFragment:start onRefreshNew");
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
					// page is advanced before the request and is rolled back when the request
					// fails. A failed load-more therefore asks for that page again on the next pull up.
					page++;
					// 获取活动信息
					getMoreClubActivityData(page);
					LogHelper.v("clubdebug", "ClubLaunchFragment:start onLoadNew");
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
				// position indexes clubActivityDataList directly. The blank entry at index 0 has
				// no "url", so a tap on it leaves through the null check below.
				String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
				String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
				String activestatus = (String) clubActivityDataList.get(position).get("activestatus");
				// activestatus(0:等待审核 1:未通过 2:已通过)
				if(nextPageUrl==null||clubaid==null||activestatus==null)
				{
					return;
				}
				// A status other than "0", "1" or "2" does nothing.
				switch (activestatus)
				{
				case "0":
					ToastUtil.showToastCentre(mContext, "正在等待审核…");
					break;
				case "1":
					ToastUtil.showToastCentre(mContext, "活动未通过审核");
					break;
				case "2":
					// join is fixed to "2" for activities the user launched, whereas
					// ClubNearbyFragment passes the item's own "status".
					Intent detailIntent = new Intent(mContext, ClubActivityDetailActivity.class);
					detailIntent.putExtra("join", "2");
					detailIntent.putExtra("clubaid", clubaid);
					detailIntent.putExtra("nextPageUrl", nextPageUrl);
					if (!"".equals(nextPageUrl) && nextPageUrl != null)
					{
						startActivity(detailIntent);
					}

					break;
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
		// Adds page, a page size of 10 and type 0 to the base request. Here page is the parameter,
		// which shadows the page field.
		Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();
		clubMyActivityDataRequest.put("page", page);
		clubMyActivityDataRequest.put("num", 10);
		clubMyActivityDataRequest.put("type", 0);
		appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				// The list that loadOver2refreshView returns from oldData replaces the shown list,
				// and the blank entry is put back at index 0 before the adapter is refreshed.
				clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
				if (clubActivityDataList != null)
				{
					Map<String, Object> map = new HashMap<>();
					map.put("text", "");
					clubActivityDataList.add(0, map);
					clubActivityAdapter.refresh(clubActivityDataList);
				}
				default_background_gray_text.setVisibility(View.GONE);
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The counter is rolled back only if nothing else has moved it. For example, with
				// page at 2 a pull-up sets it to 3 and asks for 3. If that fails it returns to 2,
				// but if a pull-down has reset it to 0 in the meantime, it stays 0.
				if (ClubLaunchFragment.this.page == page)
				{
					ClubLaunchFragment.this.page = page - 1;
				}
				mPullListView.onPullUpRefreshComplete();
			}

			@Override
			public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
				String json = JsonUtil.GsonString(clubMyActivityDataResponse);
				LogHelper.v("clubdebug", "clubActivityDataResponse:" + json);
				oldData = dealClubActivityData(mContext,json,"ClubLaunchFragment:" + userid);
			}
		}, clubMyActivityDataRequest);
	}

	/**
	 * 获取活动数据
	 */
	public void getClubActivityData()
	{
		Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();
		clubMyActivityDataRequest.put("page", 0);
		clubMyActivityDataRequest.put("num", 10);
		clubMyActivityDataRequest.put("type", 0);
		// Resets the shared page counter, so the next pull-up asks for page 1.
		page=0;
		appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
			@Override
			public void onCompleted() {
				// The list is not filled in onNext. It is rebuilt from the cache written there, so
				// this path and the offline path share one display routine.
				mPullListView.onPullDownRefreshComplete();
				default_background_gray_text.setVisibility(View.GONE);
				refreshClubActivityData();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullListView.onPullDownRefreshComplete();
				// The empty-state text shows only when nothing has been loaded, so a failed
				// refresh keeps a list that is already shown.
				if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
					default_background_gray_text.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
				String json = JsonUtil.GsonString(clubMyActivityDataResponse);
				LogHelper.v("clubdebug", "clubActivityDataResponse:" + json);
				// The key includes userid, so each user's launched list is cached separately
				// inside the "club_activity" preferences.
				PreferenceHelper.put(mContext, "club_activity", "ClubLaunchFragment:" + userid, json);
			}
		}, clubMyActivityDataRequest);
	}

	/**
	 * 加载本地缓存俱乐部的活动数据
	 */
	private void refreshClubActivityData()
	{
		String json = PreferenceHelper.get(mContext, "club_activity", "ClubLaunchFragment:" + userid, "");
		// An empty string means nothing has been cached yet, and the view is then left as it is.
		if (!"".equals(json))
		{
			clubActivityDataList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(json).get("info");
			if(clubActivityDataList.size()>0)
			{
				/**为了用特殊头*/
				Map<String, Object> map=new HashMap<>();
				map.put("text", "");
				clubActivityDataList.add(0, map);
				// Built with the list that already has the blank entry at index 0, so adapter rows
				// and clubActivityDataList indexes match.
				clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList,"clubLaunchFragment");
				mLvContent.setAdapter(clubActivityAdapter);
				// The page size of 10 matches "num" in both requests. The header row is left out
				// of the list that is checked.
				isPull2End(new ArrayList<>(clubActivityDataList.subList(1, clubActivityDataList.size())), mPullListView, 10, 0);
			}else
			{
				// A cached response whose info list is empty shows the empty-state text.
				default_background_gray_text.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initView()
	{
		// 没有活动时的提示文字
		default_background_gray_text = (TextView) clubLaunchView.findViewById(R.id.default_background_gray_text);
		default_background_gray_text.setText("你还未发起任何活动");
	}

}
