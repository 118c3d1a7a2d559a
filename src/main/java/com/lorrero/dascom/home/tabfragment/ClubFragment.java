/*
 * Shows the club tab: the member's level, prestige and leader status, plus four sections for
 * welfare live broadcasts, member posts, recommendations and a ranking board. Each section follows
 * the same path. A get method sends a request through appAction, its onNext stores the response as
 * JSON in preferences keyed by userid, and its onCompleted reads that cache back through the
 * matching refresh method to fill the views. Without a network the refresh methods run straight
 * from the cache, so the last saved data is shown. The view fields must be bound by initView and
 * initRefreshView before any refresh method runs. The label held in sentTitle, set while drawing
 * the member info, decides what a tap on the apply button opens.
 */
package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubRootFragment;
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.activity.ClubApplyAuthenticationActivity;
import com.lorrero.dascom.club.activity.ClubBroadcastDetailActivity;
import com.lorrero.dascom.club.activity.ClubCollectionDetailActivity;
import com.lorrero.dascom.club.activity.ClubMoreActivity;
import com.lorrero.dascom.club.activity.ClubMoreBillboardActivity;
import com.lorrero.dascom.club.activity.ClubMoreBroadcastActivity;
import com.lorrero.dascom.club.activity.ClubMyActivity;
import com.lorrero.dascom.club.activity.ClubRuleActivity;
import com.lorrero.dascom.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.club.activity.NearByPathActivity;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.club.adapter.ClubBillboardAdapter;
import com.lorrero.dascom.club.adapter.ClubBroadcastAdapter;
import com.lorrero.dascom.club.adapter.ClubRecommendAdapter;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.module.http.ClubBillboardDataResponse;
import com.lorrero.dascom.module.http.ClubRecommendDataResponse;
import com.lorrero.dascom.module.http.DirectBroadcastDataResponse;
import com.lorrero.dascom.module.http.UserClubInfoResponse;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;
import com.lorrero.dascom.view.customview.NoScrollListview;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ClubFragment extends ClubRootFragment implements View.OnClickListener {
	/**
	 * These club member values are read from the "login" preferences in refreshClubViewInfo;
	 * ruleurl and Leaderlevel are also passed on by the click handlers.
	 */
	private String memberlevel;
	private String Leaderlevel;
	private String prestige;
	private String restvalue;
	private String ruleurl;
	private String memberstatus;
	private View clubView;
	private Context mContext;
	public AppAction appAction;
	private CircleImageView iv_sign;
	private CircleImageView club_second_head;
	private CircleImageView club_first_head;
	private CircleImageView club_third_head;
	private TextView tv_club_grade;
	private TextView tv_score;
	private TextView tv_prompt;
	private TextView club_second_name;
	private TextView club_second_score;
	private TextView club_second_rank;
	private TextView club_first_name;
	private TextView club_first_score;
	private TextView club_first_rank;
	private TextView club_third_name;
	private TextView club_third_score;
	private TextView club_third_rank;
	private PullToRefreshScrollView mPullScrollView;
	private View viewChild;

	private TextView tv_my_activity;
	private TextView tv_apply_insider;
	/**
	 * Text colours of the apply button as laid out, kept so the clickable states can restore them
	 * after the pending-review state greys the text.
	 */
	private ColorStateList applyInsiderColors;
	private ImageView iv_leader_icon;
	private ImageView iv_rule;
	private ImageView iv_nearby;

	private ImageView iv_comment;

	/**
	 * 自定义gridview
	 */
	private MyGridView gv_broadcast;

	private RelativeLayout club_third;
	private RelativeLayout club_second;
	private RelativeLayout club_first;
	private RelativeLayout rl_more_broadcast;
	private RelativeLayout rl_more_activity;
	private RelativeLayout rl_more_billboard;
	private RelativeLayout rl_search_area;


	private LinearLayout club_insider;
	private LinearLayout item_club_direct_broadcast;
	private LinearLayout item_club_activity;
	private LinearLayout item_club_recommend;
	private LinearLayout item_club_billboard;

	private View insider_line;
	private View line_info;
	private TextView tv_broadcast_title;
	private TextView tv_activity_title;
	private TextView tv_recommend_title;
	private TextView tv_billboard_title;

	private ScrollView mScrollView;

	private NoScrollListview lv_activity;
	private NoScrollListview lv_billboard;
	private NoScrollListview lv_recommend;

	/**
	 * 福利直播内容
	 */
	private ArrayList<Map<String, Object>> broadcastInfoList;
	/**
	 * 福利直播适配器
	 */
	private ClubBroadcastAdapter broadcastAdapter;
	/**
	 * 会员说列表适配器
	 */
	private ClubActivityAdapter clubActivityAdapter;
	/**
	 * 会员说内容
	 */
	private ArrayList<Map<String, Object>> clubActivityDataList;
	/**
	 * 会员排行榜适配器
	 */
	private ClubBillboardAdapter clubBillboardAdapter;
	/**
	 * 会员排行榜内容
	 */
	private ArrayList<Map<String, Object>> clubBillboardDataList;
	/**
	 * Ranking entries from the fourth onward; the top three go to the podium views instead of this
	 * list.
	 */
	private ArrayList<Map<String, Object>> otherBillboardData;
	/**
	 * 推荐列表适配器
	 */
	private ClubRecommendAdapter clubRecommendAdapter;
	/**
	 * 推荐内容
	 */
	private ArrayList<Map<String, Object>> clubRecommendDataList;
	/**
	 * Request code for the apply page, matched in onActivityResult to reload the member info.
	 */
	private final int JUMP_TO_AUTHENTICATION = 1;
	private ImageLoader imageLoader;
	/**
	 * Label of the current action behind tv_apply_insider; onClick switches on it to build the
	 * target URL, so it must equal one of the three label strings for anything to open.
	 */
	private String sentTitle;
	/**
	 * Avatar options: disk cache only, one placeholder for loading, empty and failed URLs, exact
	 * scaling, and RGB_565 to halve bitmap memory compared with ARGB_8888.
	 */
	private DisplayImageOptions options;
	public LorreroApplication application;

	public ClubFragment() {
	}

	/**
	 * mContext, appAction, imageLoader and options are set before the views are bound and loaded,
	 * since the refresh methods and the request callbacks all use them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// 最初创建Fragment 的时候,会回调此方法 加载Fragment 的 layout
		mContext = getActivity();
		application = (LorreroApplication) mContext.getApplicationContext();
		appAction = application.getAppAction();
		clubView = LayoutInflater.from(mContext).inflate(R.layout.fragment_club,
				null);
		MainService.addFragment(this);
		DayDataService.addFragment(this);
		imageLoader = LorreroApplication.getImageLoaderIntance();
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisc(true)
				.showStubImage(R.drawable.club_more_activity_head)
				.showImageForEmptyUri(R.drawable.club_more_activity_head)
				.showImageOnFail(R.drawable.club_more_activity_head)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		initView();
		initPull2RefreshView();
		// With a network, the first load is started through the pull-to-refresh view rather than
		// from the cache; without one, the five refresh methods draw whatever was cached for this
		// userid.
		if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
			if (mPullScrollView != null) {
				mPullScrollView.doPullRefreshing(true, 0);
			}
		} else {
			// Each refresh method leaves its section untouched when nothing is cached, so a first
			// launch offline shows the layout's default state.
			refreshClubViewInfo();
			refreshDirectBroadcastData();
			refreshClubActivityData();
			refreshBillboardData();
			refreshRecommendData();
		}
		return clubView;
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		iv_nearby = (ImageView) clubView.findViewById(R.id.iv_nearby);
		iv_nearby.setOnClickListener(this);

		iv_comment = (ImageView) clubView.findViewById(R.id.iv_comment);
		iv_comment.setOnClickListener(this);

	}

	/**
	 * 初始化下拉刷新控件
	 *
	 */
	@SuppressLint("InflateParams")
	private void initPull2RefreshView() {
		mPullScrollView = (PullToRefreshScrollView) clubView
				.findViewById(R.id.pull_2refresh);
		// The pull-down listener fires all five requests at once; each callback calls
		// onPullDownRefreshComplete itself, so the header is told to close as soon as any one of
		// them ends, while the others may still be in flight.
		mPullScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// 下拉的刷新
						if (NetUtils.checkNetWorkStatu(LorreroApplication
								.getAppContext())) {
							getUserClubInfo();
							getDirectBroadcastData();
							getClubActivityData();
							getBillboardData();
							getRecommendData();
							LogHelper.v("devlog", "start onRefreshNew");
						} else {
							// Offline, the refresh is ended at once and a message is shown; the
							// views keep what they already display.
							mPullScrollView.onPullDownRefreshComplete();
							SimpleHUD.showInfoMessage(ClubFragment.this.getActivity(), "暂时无网络链接");
						}
					}

					// Pulling up does nothing, so there is no paging on this screen.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {

					}
				});
		// The club content is a separate layout added as the single child a ScrollView allows, so
		// every view in initRefreshView is looked up in viewChild, not clubView.
		mScrollView = mPullScrollView.getRefreshableView();
		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setVerticalFadingEdgeEnabled(false);
		mScrollView.setHorizontalFadingEdgeEnabled(false);
		viewChild = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_club_fragment, null);
		// 添加控件
		mScrollView.addView(viewChild);
		// Must run after viewChild is inflated and added, since it binds every section view from
		// it.
		initRefreshView();
	}

	/**
	 * 获取用户俱乐部的推荐信息接口
	 */
	public void getRecommendData() {
		// Recommendations use only the base request fields, with no paging parameters.
		Map<String, Object> clubRecommendDataRequest = getBasePhpRequest();

		appAction.getClubRecommendData(new CallBack<ClubRecommendDataResponse>(
				mContext) {

			@Override
			public void onCompleted() {
				// Redraws from the cache written in onNext, so the section shows the latest stored
				// response.
				mPullScrollView.onPullDownRefreshComplete();
				refreshRecommendData();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// On failure the header is closed but nothing is redrawn, leaving the previous
				// cached content on screen.
				mPullScrollView.onPullDownRefreshComplete();
			}

			@Override
			public void onNext(ClubRecommendDataResponse clubRecommendDataResponse) {
				// The whole response is stored as a JSON string under "recommend:" plus userid in
				// the "club_recommend" file, so each user keeps a separate cache that
				// refreshRecommendData reads back as a map.
				String result = JsonUtil.GsonString(clubRecommendDataResponse);
				LogHelper.v("devlog", "clubRecommendDataResponse:" + result);
				PreferenceHelper.put(mContext, "club_recommend", "recommend:"
						+ userid, result);
			}
		}, clubRecommendDataRequest);
	}

	/**
	 * 获取用户俱乐部的排行榜信息接口
	 */
	public void getBillboardData() {
		Map<String, Object> clubBillboardDataRequest = getBasePhpRequest();
		// Adds type 1 to the base fields; the response is cached under "billboard:" plus userid
		// and drawn by refreshBillboardData.
		clubBillboardDataRequest.put("type", 1);
		appAction
				.getClubBillboardData(new CallBack<ClubBillboardDataResponse>(
						mContext) {

					@Override
					public void onCompleted() {
						mPullScrollView.onPullDownRefreshComplete();
						refreshBillboardData();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mPullScrollView.onPullDownRefreshComplete();
					}

					@Override
					public void onNext(
							ClubBillboardDataResponse clubBillboardDataResponse) {
						String result = JsonUtil
								.GsonString(clubBillboardDataResponse);
						LogHelper.v("devlog", "clubBillboardDataResponse:"
								+ result);
						PreferenceHelper.put(mContext, "club_billboard",
								"billboard:" + userid, result);
					}
				}, clubBillboardDataRequest);
	}

	/**
	 * 获取用户俱乐部的会员说信息接口
	 */
	public void getClubActivityData() {
		Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
		// Asks for page 0 with 3 items and type 0, so this section lists at most the three entries
		// returned.
		clubActivityDataRequest.put("page", 0);
		clubActivityDataRequest.put("num", 3);
		clubActivityDataRequest.put("type", 0);
		appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(
				mContext) {

			@Override
			public void onCompleted() {
				mPullScrollView.onPullDownRefreshComplete();
				refreshClubActivityData();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullScrollView.onPullDownRefreshComplete();
			}

			@Override
			public void onNext(
					ClubActivityDataResponse clubActivityDataResponse) {
				String result = JsonUtil
						.GsonString(clubActivityDataResponse);
				LogHelper.v("devlog", "clubActivityDataResponse:"
						+ result);
				PreferenceHelper.put(mContext, "club_activity", "activity:"
						+ userid, result);
			}
		}, clubActivityDataRequest);
	}

	/**
	 * 获取直播信息接口
	 */
	public void getDirectBroadcastData() {
		Map<String, Object> directBroadcastDataRequest = getBasePhpRequest();
		directBroadcastDataRequest.put("page", 0);
		// Asks for page 0 with 4 items, which fill the broadcast grid.
		directBroadcastDataRequest.put("num", 4);
		appAction.getDirectBroadcastData(
				new CallBack<DirectBroadcastDataResponse>(mContext) {

					@Override
					public void onCompleted() {
						mPullScrollView.onPullDownRefreshComplete();
						refreshDirectBroadcastData();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mPullScrollView.onPullDownRefreshComplete();
					}

					@Override
					public void onNext(
							DirectBroadcastDataResponse directBroadcastDataResponse) {
						String result = JsonUtil
								.GsonString(directBroadcastDataResponse);
						LogHelper.v("devlog", "directBroadcastDataResponse:"
								+ result);
						PreferenceHelper.put(mContext, "club_broadcast",
								"broadcast:" + userid, result);
					}
				}, directBroadcastDataRequest);
	}

	/**
	 * 获取用户俱乐部的相关信息接口
	 */
	public void getUserClubInfo() {
		// Unlike the section requests, this response is not cached as JSON; saveUserClubInfo
		// copies six fields into the "login" preferences, which refreshClubViewInfo reads in
		// onCompleted.
		Map<String, Object> userClubInfoRequest = getBasePhpRequest();
		appAction.getClubUserInfo(new CallBack<UserClubInfoResponse>(mContext) {

			@Override
			public void onCompleted() {
				mPullScrollView.onPullDownRefreshComplete();
				refreshClubViewInfo();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				mPullScrollView.onPullDownRefreshComplete();
			}

			@Override
			public void onNext(UserClubInfoResponse userClubInfoResponse) {
				// The fields are saved before onCompleted redraws, so the header reflects this
				// response.
				saveUserClubInfo(userClubInfoResponse);
				LogHelper.v("devlog", "userClubInfoResponse:"
						+ userClubInfoResponse.toString());
			}
		}, userClubInfoRequest);
	}

	/**
	 * 俱乐部推荐展示
	 */
	private void refreshRecommendData() {
		// The empty string is the "no cache" default; in that case the section is left as it is.
		String clubRecommendDataString = PreferenceHelper.get(mContext,
				"club_recommend", "recommend:" + userid, "");
		if (!"".equals(clubRecommendDataString)) {
			Map<String, Object> clubRecommendData = JsonUtil
					.GsonToMap(clubRecommendDataString);
			String recommendTitle = (String) clubRecommendData.get("title");
			// "info" is read as a list of maps; the title is applied only when non-empty,
			// otherwise the layout's title stays.
			clubRecommendDataList = (ArrayList<Map<String, Object>>) clubRecommendData
					.get("info");
			if (!"".equals(recommendTitle) && recommendTitle != null) {
				tv_recommend_title.setText(recommendTitle);
			}
			// The section is only made visible when there is at least one item; a later empty
			// result hides the old rows but not the section.
			if (clubRecommendDataList != null && clubRecommendDataList.size() > 0) {
				item_club_recommend.setVisibility(View.VISIBLE);
				lv_recommend.setVisibility(View.VISIBLE);
				clubRecommendAdapter = new ClubRecommendAdapter(mContext,
						clubRecommendDataList);
				lv_recommend.setAdapter(clubRecommendAdapter);
			} else {
				lv_recommend.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 俱乐部排行榜展示
	 */
	private void refreshBillboardData() {
		// Draws the ranking: entry 0 goes to club_first, 1 to club_second, 2 to club_third, and
		// the rest to lv_billboard.
		String clubBillboardDataString = PreferenceHelper.get(mContext,
				"club_billboard", "billboard:" + userid, "");
		if (!"".equals(clubBillboardDataString)) {
			Map<String, Object> clubBillboardData = JsonUtil
					.GsonToMap(clubBillboardDataString);
			String billboardTitle = (String) clubBillboardData.get("title");
			clubBillboardDataList = (ArrayList<Map<String, Object>>) clubBillboardData
					.get("info");
			// Rebuilt on every call so old rows do not carry over. For example, 5 entries put
			// indices 3 and 4 here, so the list shows two rows; with 3 or fewer it stays empty.
			otherBillboardData = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < clubBillboardDataList.size(); i++) {
				if (i > 2) {
					otherBillboardData.add(clubBillboardDataList.get(i));
				}
			}
			if (!"".equals(billboardTitle) && billboardTitle != null) {
				tv_billboard_title.setText(billboardTitle);
			}
			// Each podium slot is shown only when the list reaches it; with two entries, first and
			// second are filled and club_third is hidden.
			if (clubBillboardDataList.size() > 0) {
				item_club_billboard.setVisibility(View.VISIBLE);
				club_first.setVisibility(View.VISIBLE);
				String head = (String) clubBillboardDataList.get(0).get(
						"userlogo");
				// A failure starting the avatar load is printed and skipped, so the name and score
				// below are still set.
				try {
					imageLoader
							.displayImage(head, club_first_head, options);

				} catch (Exception e) {
					e.printStackTrace();
				}

				club_first_name.setText((String) clubBillboardDataList.get(0)
						.get("username"));
				club_first_score.setText((String) clubBillboardDataList.get(0)
						.get("usernum"));
			} else {
				club_first.setVisibility(View.GONE);
			}
			if (clubBillboardDataList.size() > 1) {
				club_second.setVisibility(View.VISIBLE);
				String head = (String) clubBillboardDataList.get(1).get(
						"userlogo");
				try {
					imageLoader
							.displayImage(head, club_second_head, options);

				} catch (Exception e) {
					e.printStackTrace();
				}
				club_second_name.setText((String) clubBillboardDataList.get(1)
						.get("username"));
				club_second_score.setText((String) clubBillboardDataList.get(1)
						.get("usernum"));
			} else {
				club_second.setVisibility(View.GONE);
			}
			if (clubBillboardDataList.size() > 2) {
				club_third.setVisibility(View.VISIBLE);
				String head = (String) clubBillboardDataList.get(2).get(
						"userlogo");
				try {
					imageLoader
							.displayImage(head, club_third_head, options);

				} catch (Exception e) {
					e.printStackTrace();
				}
				club_third_name.setText((String) clubBillboardDataList.get(2)
						.get("username"));
				club_third_score.setText((String) clubBillboardDataList.get(2)
						.get("usernum"));
			} else {
				club_third.setVisibility(View.GONE);
			}
			// Same threshold as otherBillboardData: more than three entries means at least one row
			// for the list.
			if (clubBillboardDataList.size() > 3) {
				lv_billboard.setVisibility(View.VISIBLE);
				clubBillboardAdapter = new ClubBillboardAdapter(mContext,
						otherBillboardData);
				lv_billboard.setAdapter(clubBillboardAdapter);
			} else {
				lv_billboard.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 俱乐部会员说展示
	 */
	private void refreshClubActivityData() {
		String clubActivityDataString = PreferenceHelper.get(mContext,
				"club_activity", "activity:" + userid, "");
		if (!"".equals(clubActivityDataString)) {
			Map<String, Object> clubActivityData = JsonUtil.GsonToMap(clubActivityDataString);
			String clubActivityTitle = (String) clubActivityData.get("title");
			clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityData
					.get("info");
			if (!"".equals(clubActivityTitle) && clubActivityTitle != null) {
				tv_activity_title.setText(clubActivityTitle);
			}
			// Same pattern as recommendations: the section is shown and a new adapter built when
			// there are items; with none, only the list is hidden.
			if (clubActivityDataList.size() > 0) {
				item_club_activity.setVisibility(View.VISIBLE);
				lv_activity.setVisibility(View.VISIBLE);
				clubActivityAdapter = new ClubActivityAdapter(mContext,
						clubActivityDataList, "clubFragment");
				lv_activity.setAdapter(clubActivityAdapter);
			} else {
				lv_activity.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 福利直播展示
	 */
	private void refreshDirectBroadcastData() {
		String directBroadcastString = PreferenceHelper.get(mContext,
				"club_broadcast", "broadcast:" + userid, "");
		if (!"".equals(directBroadcastString)) {
			Map<String, Object> directBroadcastData = JsonUtil.GsonToMap(directBroadcastString);
			String broadcastTitle = (String) directBroadcastData.get("title");
			broadcastInfoList = (ArrayList<Map<String, Object>>) directBroadcastData.get("info");
			if (!"".equals(broadcastTitle) && broadcastTitle != null) {
				tv_broadcast_title.setText(broadcastTitle);
			}
			// With items, the whole broadcast section and grid are shown with a fresh adapter;
			// with none, only the grid is hidden.
			if (broadcastInfoList.size() > 0) {
				item_club_direct_broadcast.setVisibility(View.VISIBLE);
				gv_broadcast.setVisibility(View.VISIBLE);
				broadcastAdapter = new ClubBroadcastAdapter(mContext,
						broadcastInfoList);
				gv_broadcast.setAdapter(broadcastAdapter);
			} else {
				gv_broadcast.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 根据本地保存的俱乐部数据刷新俱乐部页面
	 */
	private void refreshClubViewInfo() {
		// All six values come from the "login" preferences written by saveUserClubInfo, each
		// defaulting to "" when absent.
		memberlevel = PreferenceHelper.get(mContext, "login", "memberlevel", "");
		Leaderlevel = PreferenceHelper.get(mContext, "login", "Leaderlevel", "");
		prestige = PreferenceHelper.get(mContext, "login", "prestige", "");
		ruleurl = PreferenceHelper.get(mContext, "login", "ruleurl", "");
		restvalue = PreferenceHelper.get(mContext, "login", "restvalue", "");
		memberstatus = PreferenceHelper.get(mContext, "login", "memberstatus", "");

		// Reset to the member-apply label first; otherViewRefresh or clubLeaderView replace it
		// when the leader level offers another action.
		sentTitle = "申请认证会员";
		// memberstatus "1" hides the apply button and its divider; "0" only sets the outsider
		// badge; other values leave the badge as it is.
		if ("0".equals(memberstatus)) {
			iv_sign.setImageResource(R.drawable.club_outsider);
		} else if ("1".equals(memberstatus)) {
			iv_sign.setImageResource(R.drawable.club_insider);
			tv_apply_insider.setVisibility(View.GONE);
			insider_line.setVisibility(View.GONE);
		}

		// Levels "1" to "12" each set their title and call otherViewRefresh; any other value,
		// including the empty default, skips it, so score, prompt and leader views stay as
		// previously drawn.
		switch (memberlevel) {
			case "1":
				tv_club_grade.setText("初入江湖");
				otherViewRefresh();
				break;
			case "2":
				tv_club_grade.setText("崭露头角");
				otherViewRefresh();
				break;
			case "3":
				tv_club_grade.setText("江湖新秀");
				otherViewRefresh();
				break;
			case "4":
				tv_club_grade.setText("小有名气");
				otherViewRefresh();
				break;
			case "5":
				tv_club_grade.setText("名声大震");
				otherViewRefresh();
				break;
			case "6":
				tv_club_grade.setText("名动一方");
				otherViewRefresh();
				break;
			case "7":
				tv_club_grade.setText("名扬四海");
				otherViewRefresh();
				break;
			case "8":
				tv_club_grade.setText("名声显赫");
				otherViewRefresh();
				break;
			case "9":
				tv_club_grade.setText("风云人物");
				otherViewRefresh();
				break;
			case "10":
				tv_club_grade.setText("功成名遂");
				otherViewRefresh();
				break;
			case "11":
				tv_club_grade.setText("德高望重");
				otherViewRefresh();
				break;
			case "12":
				tv_club_grade.setText("一代宗师");
				otherViewRefresh();
				// The top level has no next upgrade, so the prompt just made visible by
				// otherViewRefresh is hidden again; this must come after that call.
				tv_prompt.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * 俱乐部界面刷新
	 */
	private void otherViewRefresh() {
		// Shows the prestige score and the points left to the next level, then sets the apply
		// button from Leaderlevel. For example, restvalue "30" shows "距离下次升级：30 声望值".
		tv_score.setText(prestige);
		tv_prompt.setVisibility(View.VISIBLE);
		club_insider.setVisibility(View.VISIBLE);
		line_info.setVisibility(View.VISIBLE);
		tv_prompt.setText("距离下次升级：" + restvalue + " 声望值");

		// "0" leaves the button as refreshClubViewInfo left it; "1" and "3" offer the leader
		// application; "2" shows a pending, non-clickable notice; "11" to "14" get the
		// start-activity button. Other values change nothing.
		switch (Leaderlevel) {
			case "0":
				break;
			case "1":
			case "3":
				tv_apply_insider.setVisibility(View.VISIBLE);
				tv_apply_insider.setText("申请成为领队");
				sentTitle = "申请成为领队";
				tv_apply_insider.setClickable(true);
				tv_apply_insider.setTextColor(applyInsiderColors);
				insider_line.setVisibility(View.VISIBLE);
				break;
			case "2":
				tv_apply_insider.setVisibility(View.VISIBLE);
				tv_apply_insider.setText("领队资格审核中…");
				// Clicks are turned off here and turned back on, with the original text colour,
				// by the branches that offer an action.
				tv_apply_insider.setClickable(false);
				tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.club_info_text));
				insider_line.setVisibility(View.VISIBLE);
				break;
			// "11" keeps whatever icon iv_leader_icon already has; "12" to "14" set a coloured
			// icon before it is shown.
			case "11":
				clubLeaderView();
				break;
			case "12":
				iv_leader_icon.setImageResource(R.drawable.club_leader_level_red);
				clubLeaderView();
				break;
			case "13":

				iv_leader_icon.setImageResource(R.drawable.club_leader_level_purple);
				clubLeaderView();
				break;
			case "14":
				iv_leader_icon.setImageResource(R.drawable.club_leader_level_yellow);
				clubLeaderView();
				break;
		}
	}

	/**
	 * 俱乐部领队会员界面管理
	 */
	private void clubLeaderView() {
		// Shared by all leader levels: shows the icon and turns the button into start-activity,
		// clickable and with the saved colours.
		iv_leader_icon.setVisibility(View.VISIBLE);
		tv_apply_insider.setVisibility(View.VISIBLE);
		tv_apply_insider.setText("发起活动");
		sentTitle = "发起活动";
		tv_apply_insider.setClickable(true);
		tv_apply_insider.setTextColor(applyInsiderColors);
		insider_line.setVisibility(View.VISIBLE);
	}

	/**
	 * 保存俱乐部最新的数据
	 *
	 * @param userClubInfoResponse
	 */
	private void saveUserClubInfo(UserClubInfoResponse userClubInfoResponse) {
		// Values written here appear only once refreshClubViewInfo runs, which the onCompleted of
		// getUserClubInfo does.
		PreferenceHelper.put(mContext, "login", "memberlevel", userClubInfoResponse.getMemberlevel());
		PreferenceHelper.put(mContext, "login", "Leaderlevel", userClubInfoResponse.getLeaderlevel());
		PreferenceHelper.put(mContext, "login", "prestige", userClubInfoResponse.getPrestige());
		PreferenceHelper.put(mContext, "login", "ruleurl", userClubInfoResponse.getRuleurl());
		PreferenceHelper.put(mContext, "login", "restvalue", userClubInfoResponse.getRestvalue());
		PreferenceHelper.put(mContext, "login", "memberstatus", userClubInfoResponse.getMemberstatus());
	}

	/**
	 * 俱乐部排行榜，会员说，福利直播控件
	 */
	private void initRefreshView() {
		// 俱乐部直播
		item_club_direct_broadcast = (LinearLayout) viewChild
				.findViewById(R.id.item_club_direct_broadcast);
		// 会员说
		item_club_activity = (LinearLayout) viewChild
				.findViewById(R.id.item_club_activity);
		// 推荐
		item_club_recommend = (LinearLayout) viewChild
				.findViewById(R.id.item_club_recommend);
		// 排行榜
		item_club_billboard = (LinearLayout) viewChild
				.findViewById(R.id.item_club_billboard);

		// 我的活动
		tv_my_activity = (TextView) viewChild.findViewById(R.id.tv_my_activity);
		tv_my_activity.setOnClickListener(this);
		// 规则说明
		iv_rule = (ImageView) viewChild.findViewById(R.id.iv_rule);
		iv_rule.setOnClickListener(this);
		// 申请认证会员
		tv_apply_insider = (TextView) viewChild
				.findViewById(R.id.tv_apply_insider);
		tv_apply_insider.setOnClickListener(this);
		// Captured before any state change, so it holds the layout's colours; the pending-review
		// branch overwrites the text colour and the clickable branches put these back.
		applyInsiderColors = tv_apply_insider.getTextColors();

		iv_sign = (CircleImageView) viewChild.findViewById(R.id.iv_sign);
		tv_club_grade = (TextView) viewChild.findViewById(R.id.tv_club_grade);
		iv_leader_icon = (ImageView) viewChild.findViewById(R.id.iv_leader_icon);
		tv_score = (TextView) viewChild.findViewById(R.id.tv_score);
		tv_prompt = (TextView) viewChild.findViewById(R.id.tv_prompt);


		insider_line = viewChild.findViewById(R.id.insider_line);
		club_insider = (LinearLayout) viewChild.findViewById(R.id.club_insider);
		line_info = viewChild.findViewById(R.id.line_info);

//推荐内容标题
		tv_recommend_title = (TextView) viewChild.findViewById(R.id.tv_recommend_title);
		//推荐列表内容
		lv_recommend = (NoScrollListview) viewChild.findViewById(R.id.lv_recommend);
		// A transparent selector, so tapped rows show no highlight.
		lv_recommend.setSelector(new ColorDrawable(0));
		lv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads from the field list at the tapped position, which is the list the current
				// adapter was built with.
				String nextPageUrl = (String)clubRecommendDataList.get(position).get("RecommendUrl");
				//推荐内容分享
				String ShareImg = (String)clubRecommendDataList.get(position).get("ShareImg");
				String ShareUrl = (String)clubRecommendDataList.get(position).get("ShareUrl");
				String ShareInfo = (String)clubRecommendDataList.get(position).get("ShareInfo");
				String RecommendTitle = (String)clubRecommendDataList.get(position).get("RecommendTitle");
			Intent detailIntent =new Intent(mContext,ClubCollectionDetailActivity.class);
				detailIntent.putExtra("nextPageUrl", nextPageUrl);
				detailIntent.putExtra("RecommendTitle", RecommendTitle);
				detailIntent.putExtra("ShareImg", ShareImg);
				detailIntent.putExtra("ShareUrl", ShareUrl);
				detailIntent.putExtra("ShareInfo", ShareInfo);
				// Opens the detail page only when the item has a non-empty RecommendUrl; the share
				// fields are passed as found, possibly null.
				if (!"".equals(nextPageUrl)&&nextPageUrl != null&&detailIntent !=null) {
					startActivity(detailIntent);
				}
			}
		});

		tv_broadcast_title = (TextView) viewChild.findViewById(R.id.tv_broadcast_title);
		// 更多直播
		rl_more_broadcast = (RelativeLayout) viewChild.findViewById(R.id.rl_more_broadcast);
		rl_more_broadcast.setOnClickListener(this);

		// 福利直播内容
		gv_broadcast = (MyGridView) viewChild.findViewById(R.id.gv_broadcast);
		gv_broadcast.setSelector(new ColorDrawable(0));
		gv_broadcast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Broadcast items open their detail page with no URL check; join is passed under
				// the key isAttendActivity.
				String nextPageUrl = (String)broadcastInfoList.get(position).get("url");
				String liveid = (String)broadcastInfoList.get(position).get("liveid");
				String join = (String)broadcastInfoList.get(position).get("join");
				String arrstatus = (String)broadcastInfoList.get(position).get("arrstatus");
				Intent broadcastDetailIntent = new Intent(mContext, ClubBroadcastDetailActivity.class);
				broadcastDetailIntent.putExtra("nextPageUrl", nextPageUrl);
				broadcastDetailIntent.putExtra("isAttendActivity", join);
				broadcastDetailIntent.putExtra("liveid", liveid);
				broadcastDetailIntent.putExtra("arrstatus", arrstatus);
				startActivity(broadcastDetailIntent);
			}
		});
		// 会员说内容标题
		tv_activity_title = (TextView) viewChild.findViewById(R.id.tv_activity_title);
		// 更多活动
		rl_more_activity = (RelativeLayout) viewChild.findViewById(R.id.rl_more_activity);
		rl_more_activity.setOnClickListener(this);

		// 会员说内容
		lv_activity = (NoScrollListview) viewChild.findViewById(R.id.lv_activity);
		lv_activity.setSelector(new ColorDrawable(0));
		lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
						// clubaid identifies the item for every target page below, under a
						// different extra name per page.
						String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
						String join = (String) clubActivityDataList.get(position).get("join");
						String jump2Where = (String) clubActivityDataList.get(position).get("racestate");
						String version = (String) clubActivityDataList.get(position).get("version");
						// Items with version "4" open the new compete detail by clubaid alone,
						// without needing url or racestate.
						if ("4".equals(version)) {
							Intent detailIntent = new Intent(mContext,
									NewCompeteDetailActivity.class);
							detailIntent.putExtra("activeid", clubaid);
							detailIntent.putExtra("fromWhere", "ClubFragment");
							startActivity(detailIntent);
						} else {
							if (jump2Where != null) {
								Intent detailIntent = null;
								// Otherwise racestate picks the page: "1" compete details, "2"
								// contribution, "3" club activity detail. Any other value leaves
								// detailIntent null and nothing opens; for example racestate "5"
								// does nothing.
								switch (jump2Where) {
									case "1":
										detailIntent = new Intent(mContext, CompeteDetailsActivity.class);
										detailIntent.putExtra("type", "ClubFragment");
										detailIntent.putExtra("fromWhere", "ClubFragment");
										detailIntent.putExtra("activeid", clubaid);
										break;
									case "2":
										detailIntent = new Intent(mContext, ContributeActivity.class);
										detailIntent.putExtra("fromWhere", "ClubFragment");
										detailIntent.putExtra("activeId", clubaid);
										break;
									case "3":
										detailIntent = new Intent(mContext, ClubActivityDetailActivity.class);
										detailIntent.putExtra("join", join);
										detailIntent.putExtra("clubaid", clubaid);
										break;
								}
								if (detailIntent != null) {
									detailIntent.putExtra("nextPageUrl", nextPageUrl);
								}
								// A matched page still needs a non-empty url before it is started.
								if (!"".equals(nextPageUrl) && nextPageUrl != null && detailIntent != null) {
									startActivity(detailIntent);
								}
							}
						}
					}
				}
		);
		// 排行榜内容标题
		tv_billboard_title = (TextView) viewChild.findViewById(R.id.tv_billboard_title);
		// 更多排行榜
		rl_more_billboard = (RelativeLayout) viewChild.findViewById(R.id.rl_more_billboard);
		rl_more_billboard.setOnClickListener(this);

		// 排行榜第二名
		club_second = (RelativeLayout) viewChild.findViewById(R.id.club_second);
		club_second_rank = (TextView) viewChild.findViewById(R.id.club_second_rank);
		// The rank labels are forced visible here; whole slots are shown or hidden later in
		// refreshBillboardData.
		club_second_rank.setVisibility(View.VISIBLE);
		club_second_head = (CircleImageView) viewChild.findViewById(R.id.club_second_head);
		club_second_name = (TextView) viewChild.findViewById(R.id.club_second_name);
		club_second_score = (TextView) viewChild.findViewById(R.id.club_second_score);
		// 排行榜第一名
		club_first = (RelativeLayout) viewChild.findViewById(R.id.club_first);
		club_first_rank = (TextView) viewChild.findViewById(R.id.club_first_rank);
		club_first_rank.setVisibility(View.VISIBLE);
		club_first_head = (CircleImageView) viewChild.findViewById(R.id.club_first_head);
		club_first_name = (TextView) viewChild.findViewById(R.id.club_first_name);
		club_first_score = (TextView) viewChild.findViewById(R.id.club_first_score);
		// 排行榜第三名
		club_third = (RelativeLayout) viewChild.findViewById(R.id.club_third);
		club_third_rank = (TextView) viewChild.findViewById(R.id.club_third_rank);
		club_third_rank.setVisibility(View.VISIBLE);
		club_third_head = (CircleImageView) viewChild.findViewById(R.id.club_third_head);
		club_third_name = (TextView) viewChild.findViewById(R.id.club_third_name);
		club_third_score = (TextView) viewChild.findViewById(R.id.club_third_score);
		// 排行榜其他名
		lv_billboard = (NoScrollListview) viewChild.findViewById(R.id.lv_billboard);
		// No item click listener is set on the ranking list, so its rows are display only.
		lv_billboard.setSelector(new ColorDrawable(0));

		rl_search_area = (RelativeLayout) viewChild
				.findViewById(R.id.rl_search_area);
		rl_search_area.setOnClickListener(this);
	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		// Taps on the bound views are routed here by id; any other id falls to default and does
		// nothing.
		switch (v.getId()) {
			case R.id.iv_comment:
				// Records the analytics event, then only shows a not-yet-available toast.
				StatService.onEvent(getActivity(), "viptalk", "会员说说", 1);
				ToastUtil.showCenter(mContext,
								"该功能暂未上线，敬请期待");
				break;

			case R.id.iv_rule:
				StatService.onEvent(getActivity(), "instructions", "规则说明", 1);
				Intent ruleIntent = new Intent(mContext,
						ClubRuleActivity.class);
				ruleIntent.putExtra("ruleurl", ruleurl);
				// The rule page opens only once ruleurl has been loaded from preferences and is
				// non-empty.
				if (!"".equals(ruleurl) && ruleurl != null) {
					startActivity(ruleIntent);
				}
				break;

			case R.id.iv_nearby:
				StatService.onEvent(getActivity(), "near", "附近", 1);
				Intent nearbyIntent = new Intent(mContext,
						NearByPathActivity.class);
			startActivity(nearbyIntent);
			break;

		case R.id.rl_more_activity:
			Intent moreActivityIntent = new Intent(mContext,
					ClubMoreActivity.class);
			startActivity(moreActivityIntent);
			break;

		case R.id.rl_more_billboard:
			Intent moreBillboardIntent = new Intent(mContext,
					ClubMoreBillboardActivity.class);
			startActivity(moreBillboardIntent);
			break;

		case R.id.rl_more_broadcast:
			Intent moreBroadcastIntent = new Intent(mContext,
					ClubMoreBroadcastActivity.class);
			startActivity(moreBroadcastIntent);
			break;

		case R.id.tv_my_activity:
			StatService.onEvent(getActivity(), "myactivity", "我的活动", 1);
			Intent myActivityIntent = new Intent(mContext,
					ClubMyActivity.class);
			// Passes Leaderlevel as last read by refreshClubViewInfo.
			myActivityIntent.putExtra("leaderlevel", Leaderlevel);
			startActivity(myActivityIntent);
			break;

			case R.id.tv_apply_insider:
				Intent applyIntent = new Intent(mContext, ClubApplyAuthenticationActivity.class);
				String nextUrl = null;
				// A null sentTitle is mapped to "" so the String switch cannot throw; an unknown
				// title leaves nextUrl null and nothing opens.
				switch (sentTitle == null ? "" : sentTitle) {
					case "申请认证会员":
						StatService.onEvent(getActivity(), "applyvip", "申请认证会员", 1);
						// Each URL is the matching string resource followed directly by userid and
						// the accessToken parameter, so the resource has to end where userid goes.
						nextUrl = getResources().getString(R.string.apply_manage) + userid
								+ "&accessToken=" + Config.ACCESSTOKEN;
						break;
					case "申请成为领队":
						StatService.onEvent(getActivity(), "applyleader", "申请成为领队", 1);
						nextUrl = getResources().getString(R.string.apply_leader) + userid
								+ "&accessToken=" + Config.ACCESSTOKEN;
						break;
					case "发起活动":
						StatService.onEvent(getActivity(), "initiateactive", "发起活动", 1);
						nextUrl = getResources().getString(R.string.start_activity) + userid
								+ "&accessToken=" + Config.ACCESSTOKEN;
						break;
				}
				applyIntent.putExtra("sentTitle", sentTitle);
				applyIntent.putExtra("nextUrl", nextUrl);
				// Started for a result so that finishing the apply page can trigger a reload here.
				if (!"".equals(nextUrl) && nextUrl != null) {
					startActivityForResult(applyIntent,JUMP_TO_AUTHENTICATION);
				}
				break;

			case R.id.rl_search_area:
				StatService.onEvent(getActivity(), "searchsite", "查询健走场地", 1);
				Intent searchAreaIntent = new Intent(mContext,
						ClubSearchAreaActivity.class);
				startActivity(searchAreaIntent);
				break;

			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only JUMP_TO_AUTHENTICATION with result code 1 refetches the member info, whose
		// onCompleted redraws the header; other results leave the view unchanged.
		switch (requestCode) {
			case JUMP_TO_AUTHENTICATION:// 申请认证会员
				switch (resultCode) {
					case 1:
						getUserClubInfo();
						break;
				}
				break;
		}
	}
}
