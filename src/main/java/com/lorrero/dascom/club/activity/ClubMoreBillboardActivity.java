/*
 * Shows a club's weekly ranking of active members: the top three entries fill fixed slots and
 * every later entry goes into a list. Data comes from two server calls. The first fetches the
 * available ranking types and the default type; the second fetches the entries for the chosen
 * type. Each call's onNext stores the JSON response in preferences under a key that includes the
 * user id, and onCompleted reads that cached JSON back to redraw the screen. Because the screen
 * renders from this cache, it first shows the last stored ranking, or placeholders, before any
 * response arrives. A slide-down menu, opened from the title or the middle arrow, lets the user
 * switch ranking types, which triggers a new data request.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.adapter.BillboardStyleAdapter;
import com.lorrero.dascom.club.adapter.ClubBillboardAdapter;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubBillboardDataResponse;
import com.lorrero.dascom.module.http.ClubBillboardTypeResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.NoScrollListview;
import com.lorrero.dascom.view.customview.TopMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMoreBillboardActivity extends RootActivity implements View.OnClickListener{
	private TextView tv_billboard_title;
	private RelativeLayout rl_more_billboard,club_second,club_first,club_third;
	private TextView title;
	private ImageView back2uppage,iv_middle;
	private ImageLoader imageLoader;
	private TopMenuLayout slide_menu;
	private ListView lv_billboard_style;
	/**
	 * defaultRankId is the numeric string sent by the server as "defaultrankid", and clubBillboard
	 * is the ranking title read from the cached data.
	 */
	private String defaultRankId,clubBillboard;
	/**
	 * Type id sent as "type" with each data request; set from defaultRankId and later to the
	 * tapped menu position plus one.
	 */
	private int responseType;
	private ClubBillboardAdapter clubBillboardAdapter;
	private PullToRefreshScrollView mPullScrollView;
	private ScrollView mScrollView;
	private LinearLayout item_club_billboard;
	private NoScrollListview lv_billboard;
	private View line_more;
	private TextView club_first_rank,club_second_rank,club_third_rank;
	private CircleImageView club_first_head,club_second_head,club_third_head;
	private TextView club_first_name,club_second_name,club_third_name;
	private TextView club_first_score,club_second_score,club_third_score;
	private View shade;
	/**
	 * Tracks whether slide_menu is open, so the title, arrow and shade handlers know whether to
	 * open or close it.
	 */
	private Boolean theMenuIsShowing = false;
	/**
	 * otherBillboardData holds only the entries from rank four on, which feed the list adapter.
	 */
	private ArrayList<Map<String, Object>> clubBillboardTypeList,clubBillboardDataList,otherBillboardData;
	private DisplayImageOptions options;//头像
	private Integer userid;
	private View viewChild;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_more_billboard);
		MainService.addActivity(this);
		userid = PreferenceHelper.get(this, "login", "userid", 0);
		imageLoader = LorreroApplication.getImageLoaderIntance();
		// Avatars are cached on disk but not in memory, and the same drawable appears while
		// loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisc(true).showStubImage(R.drawable.club_more_activity_head)
				.showImageForEmptyUri(R.drawable.club_more_activity_head)
				.showImageOnFail(R.drawable.club_more_activity_head).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
				.build();
		// The order matters: initPull2RefreshView draws the cached ranking into views it builds
		// itself, and getBillboardType later starts the first network refresh.
		initView();
		initPull2RefreshView();
		getBillboardType();
	}

	@SuppressLint("InflateParams")
	private void initPull2RefreshView() {
		mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
		mPullScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// Without a network the request is skipped, and the refresh is marked
						// complete so the pull header does not stay spinning.
						if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
							getBillboardData();
							LogHelper.v("lixz", "start onRefreshNew");
						} else {
							mPullScrollView.onPullDownRefreshComplete();
							SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {

					}
				});
		mScrollView = mPullScrollView.getRefreshableView();
		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setVerticalFadingEdgeEnabled(false);
		mScrollView.setHorizontalFadingEdgeEnabled(false);
		// The ranking layout is inflated with no parent and added as the scroll view's only
		// content; initRefreshView looks up its views inside viewChild, so it must run after this.
		viewChild = LayoutInflater.from(this).inflate(
				R.layout.item_club_fragment_billboard, null);
		mScrollView.addView(viewChild);
		initRefreshView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "更多排行榜");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "更多排行榜");
	}

	public void getBillboardData(){
		Map<String, Object> clubBillboardDataRequest = getBasePhpRequest();
		// responseType is still 0 if this runs before refreshBillboardType has set it from the
		// server's default.
		clubBillboardDataRequest.put("type", responseType);
		LogHelper.v("lixz", "defaultRankId:"+responseType);
		appAction.getClubBillboardData(new CallBack<ClubBillboardDataResponse>(getApplicationContext()) {
			@Override
			public void onCompleted() {
				mPullScrollView.onPullDownRefreshComplete();
				// Renders whatever the cache holds; onNext stores the new response just before
				// this, so without an onNext the previously cached ranking is drawn again.
				refreshBillboardData(dealBillboardData());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// On failure only the refresh indicator stops, and the screen keeps the ranking it
				// last drew.
				mPullScrollView.onPullDownRefreshComplete();
			}

			@Override
			public void onNext(ClubBillboardDataResponse clubBillboardDataResponse) {
				String json = JsonUtil.GsonString(clubBillboardDataResponse);
				LogHelper.v("lixz", "clubBillboardDataResponse:"+json);
				// The key includes userid, so each logged-in user has a separate cached ranking on
				// the device.
				PreferenceHelper.put(getApplicationContext(), "club_billboard", "moreBillboard:"+userid, json);
			}
		}, clubBillboardDataRequest);
	}

	public void getBillboardType(){
		Map<String, Object> clubBillboardTypeRequest = getBasePhpRequest();
		appAction.getClubBillboardType(new CallBack<ClubBillboardTypeResponse>(getApplicationContext()) {
			@Override
			public void onCompleted() {
				// Runs after onNext has stored the type list, so refreshBillboardType reads the
				// fresh JSON.
				refreshBillboardType();
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}

			@Override
			public void onNext(final ClubBillboardTypeResponse clubBillboardTypeResponse) {
				String json = JsonUtil.GsonString(clubBillboardTypeResponse);
				LogHelper.v("lixz", "clubBillboardTypeResponse:"+json);
				PreferenceHelper.put(getApplicationContext(), "club_billboard", "BillboardType:"+userid, json);
			}
		}, clubBillboardTypeRequest);
	}

	/**
	 * Reads the cached ranking, sets clubBillboard and clubBillboardDataList from its "title" and
	 * "info" fields, and returns a copy padded with placeholders so the screen always has ten
	 * rows.
	 */
	public ArrayList<Map<String, Object>> dealBillboardData(){
		String json = PreferenceHelper.get(getApplicationContext(), "club_billboard", "moreBillboard:"+userid, "");
		// With nothing cached yet, the title is empty and the list starts empty, so all ten rows
		// become placeholders.
		if ("".equals(json)) {
			clubBillboard = "";
			clubBillboardDataList = new ArrayList<Map<String,Object>>();
		} else {
			Map<String, Object> clubBillboardData = JsonUtil.GsonToMap(json);
			clubBillboard = (String) clubBillboardData.get("title");
			clubBillboardDataList = (ArrayList<Map<String, Object>>) clubBillboardData.get("info");
		}

		// Reset here because refreshBillboardData appends to this list; each refreshBillboardData
		// call must follow a fresh dealBillboardData or rows would repeat.
		otherBillboardData = new ArrayList<Map<String,Object>>();
		ArrayList<Map<String, Object>> tempList = new ArrayList<Map<String,Object>>();
		tempList.addAll(clubBillboardDataList);
		// Adds 10 minus size placeholders, e.g. with 3 real entries i runs 1 to 7, adding ranks 4
		// to 10; with ten or more entries nothing is added.
		for (int i = 1; i < (11-clubBillboardDataList.size()); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			// "--" in userlogo marks a placeholder row; refreshBillboardData checks it to hide the
			// rank label and show the default head.
			map.put("userlogo", "--");
			map.put("username", "--");
			map.put("usernum", "");
			map.put("ranknum", ""+(clubBillboardDataList.size()+i));
			tempList.add(map);
		}
		return tempList;
	}

	/**
	 * Fills the first, second and third slots from entries 0 to 2, passes the rest to the list
	 * adapter, and uses the otherBillboardData list reset by the preceding dealBillboardData.
	 */
	public void refreshBillboardData(final ArrayList<Map<String, Object>> tempList){
		for (int i = 0; i < tempList.size(); i++) {
			// Only entries from index 3 on, ranks four and beyond, go into the list, since the
			// first three have their own slots.
			if(i>2){
				otherBillboardData.add(tempList.get(i));
			}
		}
		//刷新标题
		if(!"".equals(clubBillboard)&&clubBillboard!=null){
			tv_billboard_title.setText(clubBillboard);
		}
		//第一名
		if (tempList.size()>0) {
			item_club_billboard.setVisibility(View.VISIBLE);
			club_first.setVisibility(View.VISIBLE);
			// Placeholder rows hide the rank label with INVISIBLE rather than GONE, so the slot
			// keeps its layout.
			if(!"--".equals(tempList.get(0).get("userlogo"))){
				club_first_rank.setVisibility(View.VISIBLE);
			}else{
				club_first_rank.setVisibility(View.INVISIBLE);
			}
			String picUrl = (String) tempList.get(0).get("userlogo");
			if ("--".equals(picUrl)) {
				club_first_head.setImageResource(R.drawable.more_billboard_default_head);
			}else{
				// If displayImage throws, the trace is printed and the head keeps whatever image
				// it showed before.
				try {
					imageLoader.displayImage(picUrl, club_first_head, options);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			club_first_name.setText((String) tempList.get(0).get("username"));
			club_first_score.setText((String) tempList.get(0).get("usernum"));
		}
		//第二名
		if (tempList.size()>1) {
			club_second.setVisibility(View.VISIBLE);
			if(!"--".equals(tempList.get(1).get("userlogo"))){
				club_second_rank.setVisibility(View.VISIBLE);
			}else{
				club_second_rank.setVisibility(View.INVISIBLE);
			}
			String picUrl = (String) tempList.get(1).get("userlogo");
			if("--".equals(picUrl)){
				club_second_head.setImageResource(R.drawable.more_billboard_default_head);
			}else{
				try {
					imageLoader.displayImage(picUrl, club_second_head, options);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			club_second_name.setText((String) tempList.get(1).get("username"));
			club_second_score.setText((String) tempList.get(1).get("usernum"));
		}
		//第三名
		if (tempList.size()>2) {
			club_third.setVisibility(View.VISIBLE);
			if(!"--".equals(tempList.get(2).get("userlogo"))){
				club_third_rank.setVisibility(View.VISIBLE);
			}else{
				club_third_rank.setVisibility(View.INVISIBLE);
			}
			String picUrl = (String) tempList.get(2).get("userlogo");
			if("--".equals(picUrl)){
				club_third_head.setImageResource(R.drawable.more_billboard_default_head);
			}else{
				try {
					imageLoader.displayImage(picUrl, club_third_head, options);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			club_third_name.setText((String) tempList.get(2).get("username"));
			club_third_score.setText((String) tempList.get(2).get("usernum"));
		}
		//OTHERS
		if (tempList.size()>3) {
			lv_billboard.setVisibility(View.VISIBLE);
			// A new adapter is created on each refresh rather than updating the old one.
			clubBillboardAdapter = new ClubBillboardAdapter(getApplicationContext(), otherBillboardData);
			lv_billboard.setAdapter(clubBillboardAdapter);
		}
	}

	/**
	 * Common request fields sent with both calls: the user id, the access token from Config, and
	 * fixed client name and version values.
	 */
	private Map<String, Object> getBasePhpRequest() {
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("userid", userid);
		request.put("accessToken", Config.ACCESSTOKEN);
		request.put("clientVersion", "4.3.1");
		request.put("clientName", "iLorreroAndroid_");
		request.put("version", "1.0");
		return request;
	}

	private void initRefreshView() {
		item_club_billboard = (LinearLayout) viewChild.findViewById(R.id.item_club_billboard);
		tv_billboard_title = (TextView) viewChild.findViewById(R.id.tv_billboard_title);
		// The title and the "more" row of the shared ranking layout are hidden on this screen.
		tv_billboard_title.setVisibility(View.GONE);
		rl_more_billboard = (RelativeLayout) viewChild.findViewById(R.id.rl_more_billboard);
		rl_more_billboard.setVisibility(View.GONE);
		//第二名
		club_second = (RelativeLayout) viewChild.findViewById(R.id.club_second);
		club_second_rank = (TextView) viewChild.findViewById(R.id.club_second_rank);
		club_second_head = (CircleImageView) viewChild.findViewById(R.id.club_second_head);;
		club_second_name = (TextView) viewChild.findViewById(R.id.club_second_name);
		club_second_score = (TextView) viewChild.findViewById(R.id.club_second_score);
		//第一名
		club_first = (RelativeLayout) viewChild.findViewById(R.id.club_first);
		club_first_rank = (TextView) viewChild.findViewById(R.id.club_first_rank);
		club_first_head = (CircleImageView) viewChild.findViewById(R.id.club_first_head);;
		club_first_name = (TextView) viewChild.findViewById(R.id.club_first_name);
		club_first_score = (TextView) viewChild.findViewById(R.id.club_first_score);
		//第三名
		club_third = (RelativeLayout) viewChild.findViewById(R.id.club_third);
		club_third_rank = (TextView) viewChild.findViewById(R.id.club_third_rank);
		club_third_head = (CircleImageView) viewChild.findViewById(R.id.club_third_head);
		club_third_name = (TextView) viewChild.findViewById(R.id.club_third_name);
		club_third_score = (TextView) viewChild.findViewById(R.id.club_third_score);
		lv_billboard = (NoScrollListview) viewChild.findViewById(R.id.lv_billboard);
		// A transparent selector, so list rows show no highlight when tapped.
		lv_billboard.setSelector(new ColorDrawable(0));
		line_more = viewChild.findViewById(R.id.line_more);
		line_more.setVisibility(View.GONE);
		// Draws from the cache right away: the last stored ranking, or ten placeholder rows on a
		// first visit.
		refreshBillboardData(dealBillboardData());
	}

	private void initView() {
		title = (TextView) findViewById(R.id.title);
		title.setText("活跃会员周排行");
		title.setOnClickListener(this);
		back2uppage = (ImageView) findViewById(R.id.back);
		back2uppage.setOnClickListener(this);
		iv_middle = (ImageView) findViewById(R.id.iv_middle);
		iv_middle.setVisibility(View.VISIBLE);
		iv_middle.setOnClickListener(this);
		slide_menu = (TopMenuLayout) findViewById(R.id.slide_menu);
		lv_billboard_style = (ListView) findViewById(R.id.lv_billboard_style);
		shade = findViewById(R.id.shade);
		shade.setOnClickListener(this);
	}

	/**
	 * Reads the cached type list, which holds "defaultrankid" and "info", then sets the default
	 * type, starts a refresh and wires the type menu. With no cached types it does nothing, so no
	 * ranking request starts.
	 */
	private void refreshBillboardType() {
		String json = PreferenceHelper.get(getApplicationContext(), "club_billboard", "BillboardType:"+userid, "");
		if(!"".equals(json)){
			Map<String, Object> clubBillboardData = JsonUtil.GsonToMap(json);
			defaultRankId = (String) clubBillboardData.get("defaultrankid");
			clubBillboardTypeList = (ArrayList<Map<String, Object>>) clubBillboardData.get("info");
			// defaultrankid must be a numeric string; parseInt throws otherwise.
			responseType = Integer.parseInt(defaultRankId);
			if(mPullScrollView!=null){
				// Starts a pull-down refresh in code, which fetches the data for the default type
				// just set.
				mPullScrollView.doPullRefreshing(true, 0);
			}
			theMenuIsShowing = false;
			// The adapter gets the default type id so it can mark the current choice.
			BillboardStyleAdapter billboardStyleAdapter = new BillboardStyleAdapter(ClubMoreBillboardActivity.this, clubBillboardTypeList, Integer.parseInt(defaultRankId));
			lv_billboard_style.setAdapter(billboardStyleAdapter);
			lv_billboard_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				private TextView tv_billboard_style;
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					tv_billboard_style = (TextView) view.findViewById(R.id.tv_billboard_style);
					// The menu treats list position plus one as the type id, so the first item is
					// type 1; a new adapter re-marks the tapped item as selected.
					BillboardStyleAdapter billboardStyleAdapter = new BillboardStyleAdapter(ClubMoreBillboardActivity.this, clubBillboardTypeList, position+1);
					lv_billboard_style.setAdapter(billboardStyleAdapter);
					// The type's "rankname" becomes the screen title.
					String nextPageUrl = (String) clubBillboardTypeList.get(position).get("rankname");
					slide_menu.menuClose();
					showMiddleAnim(false);
					theMenuIsShowing = false;
					title.setText(nextPageUrl);
					// Must be set before getBillboardData, which sends responseType as "type".
					responseType = position+1;
					getBillboardData();
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
		case R.id.iv_middle:
			// The title and the arrow share one toggle, and the arrow's rotation follows the new
			// menu state.
			if(!theMenuIsShowing){
				slide_menu.menuOpen();
				theMenuIsShowing = true;
			}else{
				slide_menu.menuClose();
				theMenuIsShowing = false;
			}
			showMiddleAnim(theMenuIsShowing);
			break;
		case R.id.back:
			finish();
			break;
		// Tapping the shade behind the open menu always closes it.
		case R.id.shade:
			slide_menu.menuClose();
			showMiddleAnim(false);
			theMenuIsShowing = false;
			break;
		}
	}

	/**
	 * Rotates the middle arrow over 500 ms, from 0 to 180 degrees when true (menu opening) and
	 * from 180 to 360 when false, so repeated toggles continue in the same direction.
	 */
	public void showMiddleAnim(Boolean middle_flag) {
		ObjectAnimator animator = null;
		if (middle_flag) {
			animator = ObjectAnimator.ofFloat(iv_middle, "rotation", 0, 180);
			animator.setDuration(500);
			middle_flag = false;
		}else{
			animator = ObjectAnimator.ofFloat(iv_middle, "rotation", 180, 360);
			animator.setDuration(500);
			middle_flag = true;
		}
		animator.start();
	}
}
