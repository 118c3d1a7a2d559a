/*
 * Shows a paged ranking of the members of one competition group, with search by nickname, a
 * profile jump for each row and an animated share menu. onCreate reads the group and activity ids
 * from the intent and queues a rank request through MainService with addTask. The reply comes back
 * through refresh, which fills mData, the list the adapter draws. Scrolling to the bottom while
 * idle asks for the next page. A search swaps mData for the results and keeps the earlier rows in
 * tempData so clearing can restore them, while the static flag Config.isResarchTeamPersonal marks
 * search mode for refresh and the scroll handler. Tapping another member's row first queues a
 * friend check through DayDataService, whose reply reaches refresh as REFRESH_IS_FRIEND and opens
 * PersonalAndDisTab.
 */
package com.lorrero.dascom.view.compete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.req.MyCompeteGroupUserRankReq;
import com.lorrero.dascom.entity.resp.MyCompetGroupUserRankResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ShareHelper;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.compete.anim.AbstractInOutAnimationSet;
import com.lorrero.dascom.view.compete.anim.AnimationControlUtils;
import com.lorrero.dascom.view.compete.anim.ClickAnimationSet;
import com.lorrero.dascom.view.compete.anim.NotClickAnimationSet;
import com.lorrero.dascom.view.compete.anim.ResetAnimationSet;
import com.lorrero.dascom.view.customview.InOutImageButton;
import com.lorrero.dascom.view.customview.InOutRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队成员排行榜
 *
 */
public class TeamMumberRankActivity extends RootActivity implements
		OnScrollListener, ILorreroActivity, OnClickListener {

	/**
	 * Read from the "groupid" intent extra, defaulting to 0. It is sent with every rank request
	 * and built into the share url.
	 */
	private int groupid;
	private MyExpandableListAdapter mAdapter;
	private int activeid;
	private ListView listView;
	private int pageNo = 0;
	/**
	 * Stays false until the first rank reply arrives. Until then share() only shows a loading
	 * toast.
	 */
	private boolean iscanshare;
	/**
	 * Gates paging. An "all" reply sets it to true. It goes back to false while a page request is
	 * in flight, after a short page, or after a null reply on a later page.
	 */
	private boolean isLoadMore = false;
	private String groupname;

	/**
	 * Page size. It is the count sent with each request, and refresh also uses it to spot the last
	 * page.
	 */
	private final static int TOTAL = 20;
	private LinearLayout loading;
	private TextView tv_msg;
	/**
	 * Rows the adapter draws. Each map holds "userid" (Integer), "headpic", "rank" (Integer),
	 * "username" and "distance", which is a string with two decimals.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	/**
	 * Copy of mData taken before the first search, restored when the search is cleared.
	 */
	private List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
	private LinearLayout list_footer;
	private FrameLayout noMessage;
	private TextView noMessageText;
	private EditText et_search_input;
	private ImageView iv_search, iv_clear;
	/**
	 * Together with myrank, taken from the first row of a reply when ismygroup is "1", and used
	 * only in the share text.
	 */
	private String mydestals;
	private int myrank;
	private TextView mRank, mNickname, mileagerank;// 排名,昵称,里程的列表头
	int displayWidth, displayHeight;// 屏幕的宽高
	/**
	 * Codes that MainService and DayDataService pass as params[0] to refresh.
	 */
	public static final int REFRESH_MEMBER_RANK_LIST = 1;
	public static final int REFRESH_IS_FRIEND = 2;
	/**
	 * One intent reused for every row click. Its extras stay from earlier clicks, and each click
	 * overwrites only the keys it sets.
	 */
	private Intent intentProAndDis;
	private String fnickname;
	private String headpic;
	private int fuserid, userid;
	private MyCompetGroupXML xml;
	private String url, ismygroup;// 只是用来调用分享的url
	/**
	 * True while the share buttons are expanded. toggleButton flips it, and tapping any share
	 * button sets it back to false.
	 */
	private boolean mAreButtonsShowins;// 分享按钮是否展示
	private View mControlButton;// 分享按钮control
	private View mButtonControlIcon;
	private InOutRelativeLayout mButtonsWrapper;
	private Animation mRotateInAnimation, mRotateOutAniamtion;// 分享旋转动画
	/**
	 * Receives share results and passes them to prompt.
	 */
	MyHandler<Activity> mHandler;
	/**
	 * True once the pre-search list has been saved to tempData. Clearing the search resets it.
	 */
	private boolean isfirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_rank_teammumberrank);
		// Registers with MainService so the reply can reach refresh. refresh removes the activity
		// from MainService.appActivities after each rank reply, so every later request re-adds it
		// first.
		MainService.addActivity(this);
		xml = new MyCompetGroupXML(this);
		getWithHeight();// 计算测量屏幕列表头
		iv_search = (ImageView) findViewById(R.id.search_three);
		iv_search.setOnClickListener(this);
		iv_clear = (ImageView) findViewById(R.id.im_clear);
		iv_clear.setVisibility(View.GONE);
		iv_clear.setOnClickListener(this);

		Intent intent = getIntent();
		groupid = intent.getIntExtra("groupid", 0);
		activeid = intent.getIntExtra("activeid", 0);
		ismygroup = intent.getStringExtra("ismygroup");
		groupname = intent.getStringExtra("groupname");
		et_search_input = (EditText) findViewById(R.id.search_input_three);
		listView = (ListView) findViewById(R.id.expandablelistview);

		// The footer holds the loading spinner and the message text, and stays attached only while
		// more pages may follow.
		list_footer = (LinearLayout) getLayoutInflater().inflate(
				R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		noMessage = (FrameLayout) findViewById(R.id.noMessage);
		noMessageText = (TextView) findViewById(R.id.tv_no_msg);
		listView.addFooterView(list_footer);
		mAdapter = new MyExpandableListAdapter(this);
		listView.setCacheColorHint(0);
		listView.setAdapter(mAdapter);
		listView.setOnScrollListener(this);
		MainService.addActivity(this);
		// The flag is static, so it is reset here. That way the first reply is treated as the full
		// list and not as a search result.
		Config.isResarchTeamPersonal = false;
		// First page: offset 0, up to 20 rows, no name filter.
		addTask(activeid, groupid, LoginUser.getInstance(this).getUserid(),
				null, pageNo * TOTAL, TOTAL);
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		
		intentProAndDis = new Intent(this, PersonalAndDisTab.class);
		groupid = getIntent().getIntExtra("groupid", 0);
		// Share url: the server root plus
		// "Competition/sharepersonrank/aid/<activity>/gid/<group>/uid/<user>". The activity id
		// comes from MyCompetGroupXML, not from the intent extra.
		url = getResources().getString(R.string.lorrero_php);// php服务器首页
		url += "Competition/sharepersonrank";
		url += "/aid/" + xml.getActiveid() + "/gid/" + groupid + "/uid/"
				+ LoginUser.getInstance(this).getUserid();
		ShareSDK.initSDK(this);
		mHandler = new MyHandler<Activity>(this, new MyHandler.DealResult() {
			@Override
			public void dealResult(Message msg, boolean isRecover) {
				prompt(msg, isRecover);
			}
		});
		// Must run before any scroll event, because onScrollStateChanged uses mControlButton and
		// mButtonsWrapper, which are set here.
		initshareView();

	}

	/**
	 * 计算排行列表头的宽度
	 */
	void getWithHeight() {
		// Splits the screen width 3:4:3 across rank, name and distance. A 1080 px screen gives
		// 324, 432 and 324 px. getView applies the same widths to each row so the columns line up.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		displayWidth = dm.widthPixels; // 宽度
		displayHeight = dm.heightPixels;
		mRank = (TextView) findViewById(R.id.rank);
		mNickname = (TextView) findViewById(R.id.nickname);
		mileagerank = (TextView) findViewById(R.id.mileagerank);
		mRank.setWidth(displayWidth * 3 / 10);
		mNickname.setWidth(displayWidth * 4 / 10);
		mileagerank.setWidth(displayWidth * 3 / 10);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * 网络请求中ListView滚动逻辑
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Hides the share control while a finger drags the list and shows it again when scrolling
		// stops. A fling changes neither.
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			mControlButton.setVisibility(View.GONE);
			mButtonsWrapper.setVisibility(View.INVISIBLE);
		} else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			mControlButton.setVisibility(View.VISIBLE);
			mButtonsWrapper.setVisibility(View.VISIBLE);
		}
		
		// getCount includes the footer view. With 20 rows plus the footer the count is 21, so the
		// request fires when position 20, the footer, is visible. Search mode never pages.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() + 1 == view.getCount() && isLoadMore && Config.isResarchTeamPersonal == false) {
			// pageNo counts pages of TOTAL rows. The next request starts at pageNo * TOTAL, so
			// page 2 asks for rows from offset 40 with a count of 20. No further page is asked until
			// this one's reply sets isLoadMore again.
			isLoadMore = false;
			pageNo++;
			MainService.addActivity(TeamMumberRankActivity.this);
			addTask(activeid, groupid, LoginUser.getInstance(this).getUserid(),
					null, pageNo * TOTAL, TOTAL);
			Log.i("LOADMORE", "loading...");
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 发送排名请求
	 * 
	 * @param activeid
	 * @param groupid
	 * @param userid
	 * @param username
	 * @param starnum
	 * @param endnum
	 */
	private void addTask(int activeid, int groupid, int userid,
			String username, int starnum, int endnum) {
		// Callers pass the row offset as starnum and the page size as endnum.
		MyCompeteGroupUserRankReq myCompeteGroupUserRankReq = new MyCompeteGroupUserRankReq();
		myCompeteGroupUserRankReq.setActiveid(activeid);
		myCompeteGroupUserRankReq.setEndnum(endnum);
		myCompeteGroupUserRankReq.setGroupid(groupid);
		myCompeteGroupUserRankReq.setStartnum(starnum);
		myCompeteGroupUserRankReq.setUserid(userid);
		myCompeteGroupUserRankReq.setUsername(username);

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("myCompetGroupUserRank", myCompeteGroupUserRankReq);
		// The request travels to MainService under the key "myCompetGroupUserRank". The result
		// comes back later through refresh.
		Task task = new Task(24, param);
		MainService.addTask(task);
	}

	@Override
	public void init() {

	}

	/**
	 * MainSerive接收到网络数据过后就会调到Activity的refresh()方法
	 */
	@Override
	public void refresh(Object... params) {
		// For a member list, params[1] is the row list and params[2] is the mode, "byname" or
		// "all". For a friend check, params[1] is the 0 or 1 result.
		switch ((Integer) params[0]) {

		/**
		 * 团体成员的信息
		 */
		case REFRESH_MEMBER_RANK_LIST:
			@SuppressWarnings("unchecked")
			List<MyCompetGroupUserRankResp> runrank = (List<MyCompetGroupUserRankResp>) params[1];
			String condition = (String) params[3];
			iscanshare = true;
			// A "byname" reply replaces mData. An "all" reply appends to it and reopens paging.
			if ("byname".equals(params[2])) {
				if (mData.size() > 0) {
					mData.clear();
				}
			} else if ("all".equals(params[2])) {
				isLoadMore = true;
			}
			if (runrank != null && !runrank.isEmpty()) {
				noMessage.setVisibility(View.GONE);

				// Search results are not paged. Every row is added and the footer is removed.
				if (Config.isResarchTeamPersonal == true) {
					for (int i = 0; i < runrank.size(); i++) {
						HashMap<String, Object> item = new HashMap<String, Object>();
						item.put("userid", runrank.get(i).getUserid());
						item.put("headpic", runrank.get(i).getLogo());
						item.put("rank", runrank.get(i).getRank());
						item.put("username", runrank.get(i).getNickname());
						// The distance is formatted to two decimals, so a step distance of 3.456
						// is shown as "3.46".
						item.put("distance", String.format("%.2f", Double.valueOf(runrank.get(i).getStepdistance())));

						mData.add(item);
					}
					listView.removeFooterView(list_footer);
				} else {
					// For the user's own group, the first row of each reply is taken as the user's
					// own rank and distance for the share text.
					if (ismygroup.equals("1")) {
						myrank = runrank.get(0).getRank();
						mydestals = String.valueOf(runrank.get(0)
								.getStepdistance());
					}

					for (int i = 0; i < runrank.size(); i++) {
						HashMap<String, Object> item = new HashMap<String, Object>();
						item.put("userid", runrank.get(i).getUserid());
						item.put("headpic", runrank.get(i).getLogo());
						item.put("rank", runrank.get(i).getRank());
						item.put("username", runrank.get(i).getNickname());
						item.put("distance", String.format("%.2f", Double.valueOf(runrank.get(i).getStepdistance())));

						mData.add(item);
					}
					// Last-page check on the running total. On page 1 up to 40 rows are expected.
					// If mData holds 33, the server had no more, so paging stops.
					if (mData.size() < pageNo * TOTAL + TOTAL) {

						isLoadMore = false;
						listView.removeFooterView(list_footer);// 数据请求完毕过后就不需要这个footer了
					}
				}
			} else {
				// An empty but non-null list matches neither branch. In that case nothing is
				// shown, and after an "all" reply isLoadMore stays true.
				if (Config.isResarchTeamPersonal == true && runrank == null) {
					listView.removeFooterView(list_footer);
					ToastUtil.showToastCentre(this, R.string.seached_user_not_exist);
				} else if (runrank == null) {
					// A null reply on the first page shows the empty placeholder. On a later page
					// it only stops paging and shows a toast.
					if (pageNo == 0) {
						noMessage.setVisibility(View.VISIBLE);
						noMessageText.setText("没有团队成员数据");
					} else {
						isLoadMore = false;
						ToastUtil.showToastCentre(this, R.string.no_more_data);
					}
				}
			}
			// After every rank reply, whatever the outcome, the spinner is swapped for the message
			// text and the activity unregisters from MainService.
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			MainService.appActivities.remove(TeamMumberRankActivity.this);
			mAdapter.notifyDataSetChanged();

			break;

		// Uses the member saved by the last row click. A result other than 0 or 1 leaves whatever
		// "isFriend" extra the intent already held.
		case REFRESH_IS_FRIEND:
			String fromActivity = (String) params[2];
			int isFriend = (Integer) params[1];
			intentProAndDis.putExtra("userid", fuserid);
			intentProAndDis.putExtra("nickname", fnickname);
			intentProAndDis.putExtra("headpic", headpic);
			intentProAndDis.putExtra("fromActivity", "TeamMumberRankActivity");
			if (isFriend == 0) {
				intentProAndDis.putExtra("isFriend", "no");
			} else if (isFriend == 1) {
				intentProAndDis.putExtra("isFriend", "yes");
			}
			// Unregisters from DayDataService before leaving. The next row click re-registers it.
			DayDataService.appActivities.remove(TeamMumberRankActivity.this);
			startActivity(intentProAndDis);
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the text box is emptied when the screen returns. Search mode and the shown rows
		// stay as they were.
		et_search_input.setText("");
		et_search_input.clearFocus();
	}

	/**
	 * 点击按钮事件的处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_three:
			// The nickname is trimmed, so an all-space entry counts as empty and sends no request.
			String nickname = et_search_input.getText().toString().trim();
			if ("".equals(nickname)) {
				ToastUtil.showToastCentre(this, "请输入团队成员名称");
			} else {
				/** 当搜索的时候清空的数据追加进来 */
				Config.isResarchTeamPersonal = true;
				// The unfiltered list is copied before a search starts from the full list. Clearing
				// the search restores this copy, so a repeated search does not overwrite it.
				if (isfirst == false) {
					tempData.clear();
					tempData.addAll(mData);
					isfirst=true;
				}
				MainService.addActivity(TeamMumberRankActivity.this);
				// The search always starts from offset zero, whatever page has been loaded.
				addTask(activeid, groupid,
						LoginUser.getInstance(this).getUserid(), nickname, 0, TOTAL);
				// The clear icon is the only way back to the full list.
				iv_clear.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.im_clear:
			/** 清楚搜索的时候要把搜索后的数据清空 */
			Config.isResarchTeamPersonal = false;

			et_search_input.setText("");
			// Clearing the search restores the list saved before the search started. The next
			// search saves a new copy.
			mData.clear();
			mData.addAll(tempData);
			isfirst = false;
			mAdapter.notifyDataSetChanged();
			
			
			iv_clear.setVisibility(View.GONE);
			/** 清楚数据需要把listView添加footer再次添加 */
			if (noMessage.getVisibility() != View.VISIBLE
					&& mData.size() >= pageNo * TOTAL + TOTAL)// 创建页脚显示“正在加载”标志
			listView.addFooterView(list_footer);
			
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * 此处是让其编辑框以外的部分，按到任何地方是都候能够关闭键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a touch down outside the focused text box, the keyboard is hidden. The touch is
		// consumed only if hiding succeeded; otherwise it is dispatched as usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				if (hideInputMethod(TeamMumberRankActivity.this, v)) {
					return true; // 隐藏键盘时，其他控件不响应点击事件
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 返回是否拦截事件
	 * 
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		// Only a focused EditText can trigger hiding; null or any other view returns false. The
		// bounds test is strict, so a touch exactly on an edge counts as outside.
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop); // 获取控件相对于屏幕左上角的坐标

			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param context
	 *            上下文
	 * @param v
	 *            编辑框（提供凭证）
	 * @return
	 */
	public static Boolean hideInputMethod(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Returns the result of hideSoftInputFromWindow, and false when there is no input method
		// manager.
		return imm != null ? imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
				: false;
	}

	/**
	 * 这里创建分享的相关参数
	 */
	void initshareView() {
		mControlButton = findViewById(R.id.button_control_show_hide);
		mControlButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleButton();
			}
		});
		mButtonControlIcon = findViewById(R.id.button_control_show_hide_icon);
		mRotateInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_story_add_button_in);
		mRotateOutAniamtion = AnimationUtils.loadAnimation(this,
				R.anim.rotate_story_add_button_out);
		mButtonsWrapper = (InOutRelativeLayout) findViewById(R.id.buttons_wrapper);
		// Only InOutImageButton children get a click listener. Other children of the wrapper are
		// left alone.
		int count = mButtonsWrapper.getChildCount();
		for (int i = 0; i < count; i++) {
			if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
				final View view = mButtonsWrapper.getChildAt(i);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View subject) {
						startButtonClickAnimations(subject);
					}
				});
			}
		}

	}

	/**
	 * 单击该按钮分享是否打开
	 */
	private void toggleButton() {
		// Plays the out or in animation across the wrapper and rotates the icon to match, then
		// flips the state.
		if (mAreButtonsShowins) {
			AnimationControlUtils.startAnimations(mButtonsWrapper,
					AbstractInOutAnimationSet.Direction.OUT, 4);
			mButtonControlIcon.startAnimation(mRotateOutAniamtion);
		} else {
			AnimationControlUtils.startAnimations(mButtonsWrapper,
					AbstractInOutAnimationSet.Direction.IN, 4);
			mButtonControlIcon.startAnimation(mRotateInAnimation);
		}
		mAreButtonsShowins = !mAreButtonsShowins;
	}

	private void startButtonClickAnimations(View subject) {
		// A tap closes the menu. The tapped button plays ClickAnimationSet, whose listener starts
		// the share once it ends, and every other button plays NotClickAnimationSet. Buttons are
		// matched by id.
		mAreButtonsShowins = false;
		int count = mButtonsWrapper.getChildCount();

		for (int i = 0; i < count; i++) {
			if (mButtonsWrapper.getChildAt(i) instanceof InOutImageButton) {
				final View view = mButtonsWrapper.getChildAt(i);
				if (view.getId() == subject.getId()) {
					ClickAnimationSet clickset = new ClickAnimationSet(600);
					clickset.setAnimationListener(new CustomAnimationListener(
							view));
					view.startAnimation(clickset);
				} else {
					view.startAnimation(new NotClickAnimationSet(600));
				}
			}
		}
	}

	private void reshowButton() {
		// Bounces the control button back with an overshoot of 2 and rotates its icon to the out
		// position.
		ResetAnimationSet resetAnimationSet = new ResetAnimationSet(300);
		resetAnimationSet.setInterpolator(new OvershootInterpolator(2));
		mControlButton.startAnimation(resetAnimationSet);
		mButtonControlIcon.startAnimation(mRotateOutAniamtion);
	}

	/**
	 * 点击分享以后跳到分享页面
	 * 
	 * @param shareName
	 */
	private void share(String shareName) {
		// 准备要分享的数据
		StringBuffer content = new StringBuffer();
		// content holds the opening sentence and content2 the result sentence. SMS and email send
		// both, while the other platforms receive only content2 as their text.
		StringBuffer content2 = new StringBuffer();
		if (!iscanshare) {
			ToastUtil.showToastCentre(this, R.string.loading);
		} else {
			content.append("我参加了").append(xml.getActivename()).append("竞赛,");
			// "0" shares the group's ranking. Any other value shares the user's own rank and
			// distance saved in refresh.
			if (ismygroup.equals("0")) {
				content2.append("我分享了团队").append("[" + groupname + "]")
						.append("的排名成绩。");
			} else {
				content2.append("我现在是第").append(myrank).append("名，行进里程")
						.append(mydestals).append("千米。");
			}
			String title = LoginUser.getInstance(this).getNickname() + "分享了竞赛["
					+ xml.getActivename() + "]的最新战况";
			ShareHelper sHelper = new ShareHelper(this, mHandler);
			int sharePlat = 4;
			if (ShortMessage.NAME.equals(shareName)) {// 短信分享
				content.append(content2)
						.append("点击  http://t.cn/8FIfhjx 下载客户端和我一起开始万步竞赛吧");
				sHelper.shareSms(this, content.toString());
			} else if (Email.NAME.equals(shareName)) {// 分享到邮箱
				content.append(content2)
						.append("点击 http://t.cn/8FIfhjx 下载客户端和我一起开始万步竞赛吧");
				sHelper.shareEmail(this, title, content.toString());
			} else {// 微信或者朋友圈
				// Uses the group logo from the disk cache and falls back to the app icon when it
				// is not cached.
				Bitmap bm = LorreroApplication.getFinalBitmap().getBitmapFromDiskCache(xml.getLogo());
				if (bm == null)
					bm = BitmapFactory.decodeResource(getResources(),
							R.drawable.icon);
				sHelper.toWeichatShare(shareName, url, content2.toString(),
						title, bm, sharePlat, null);
			}
		}
	}

	/**
	 * 分享成功或者失败以后的回调
	 * 
	 * @param msg
	 */
	private void prompt(Message msg, boolean isRecover) {
		// A toast is shown only when the result is not being recovered. msg.obj must be a String.
		if (!isRecover) {
			ToastUtil.showToastCentre(this, (String) msg.obj);
		}
	}

	/**
	 * 分享按钮的点击依次依次展开隐藏
	 *
	 */
	private class CustomAnimationListener implements AnimationListener {
		/**
		 * The view whose click animation finished decides the platform. Any id not listed in the
		 * switch shares nothing.
		 */
		private View view;

		public CustomAnimationListener(final View view) {
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			int id = view.getId();
			switch (id) {
			case R.id.button_weixin:
				share(Wechat.NAME);
				break;
			case R.id.button_friend:
				share(WechatMoments.NAME);
				break;
			case R.id.button_email:
				share(Email.NAME);
				break;
			case R.id.button_sms:
				share(ShortMessage.NAME);
				break;
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	/**
	 * 这里使用Adapter显示每个选手的信息
	 *
	 */
	class MyExpandableListAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private ImageLoader loader;
		private ColorStateList csl;
		private ColorStateList csl_red;

		public MyExpandableListAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			loader = new ImageLoader();
			// Red text marks the current user's own row; every other row uses the normal selector.
			csl_red = context.getResources().getColorStateList(R.color.item_text_selector_red);
			csl = context.getResources().getColorStateList(R.color.item_text_selector);
		}

		/**
		 * Counts only mData, so the footer view is never among the positions this adapter serves.
		 */
		public int getCount() {
			return mData.size();
		}

		public Object getItem(int arg0) {
			return mData.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int groupPosition, View convertView, ViewGroup arg2) {
			GroupHolder groupHolder;
			// Each new row view stores its GroupHolder in its tag, so a recycled view skips the
			// findViewById calls.
			if (convertView == null) {
				groupHolder = new GroupHolder();
				convertView = inflater.inflate(
						R.layout.lorrero_compete_rank_expan_group, null);
				groupHolder.txRank = (RelativeLayout) convertView
						.findViewById(R.id.rank_value);
				groupHolder.txTeamName = (TextView) convertView
						.findViewById(R.id.rank_group_name);
				groupHolder.txDistance = (TextView) convertView
						.findViewById(R.id.rank_distance);

				groupHolder.rank_team_head = (ImageView) convertView
						.findViewById(R.id.rank_team_head);
				groupHolder.rankText = (TextView) convertView
						.findViewById(R.id.rank_text);
				groupHolder.rank_bottom = (ImageView) convertView
						.findViewById(R.id.rank_bottom);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (GroupHolder) convertView.getTag();
			}
			// Odd positions use the alternate background, giving striped rows.
			if (groupPosition%2!=0  ) {
				convertView.setBackgroundResource(R.drawable.bg_list_selector3_s);
			} else {
				convertView.setBackgroundResource(R.drawable.bg_list_selector3);
			}
			// Both color branches and every rank branch below set all properties, because a
			// recycled view keeps the state of the row it showed before.
			if ((Integer) mData.get(groupPosition).get("userid") == LoginUser
					.getInstance(TeamMumberRankActivity.this).getUserid()) {
				if (csl_red != null)
				{
				groupHolder.txTeamName.setTextColor(csl_red);
				groupHolder.txDistance.setTextColor(csl_red);
				}
			} else {
				if (csl != null)
				{
				groupHolder.txTeamName.setTextColor(csl);
				groupHolder.txDistance.setTextColor(csl);
				}
			}
			// Same 3:4:3 split as the header set up in getWithHeight.
			RelativeLayout.LayoutParams param= new RelativeLayout.LayoutParams(
					displayWidth * 3 / 10,RelativeLayout.LayoutParams.WRAP_CONTENT);

			groupHolder.txRank.setLayoutParams(param );
					
			groupHolder.txTeamName.setWidth(displayWidth * 4 / 10);
			groupHolder.txDistance.setWidth(displayWidth * 3 / 10);
			groupHolder.txTeamName.setText((String) mData.get(groupPosition)
					.get("username"));
			groupHolder.txDistance.setText((String) mData.get(groupPosition)
					.get("distance"));
			int rank = (Integer) mData.get(groupPosition).get("rank");
			// Ranks 1 to 3 get their own badge and show the bottom view. All other ranks get the
			// plain badge with the bottom view hidden.
			if (rank == 1) {
				groupHolder.rankText.setBackgroundResource(R.drawable.rank_frist);
				groupHolder.rank_bottom.setVisibility(View.VISIBLE);
			} else if (rank == 2) {
				groupHolder.rankText.setBackgroundResource(R.drawable.rank_second);
				groupHolder.rank_bottom.setVisibility(View.VISIBLE);
			} else if (rank == 3) {
				groupHolder.rankText.setBackgroundResource(R.drawable.rank_threed);
				groupHolder.rank_bottom.setVisibility(View.VISIBLE);
			} else {
				groupHolder.rankText.setBackgroundResource(R.drawable.rank_no_good);
				groupHolder.rank_bottom.setVisibility(View.GONE);
			}
			groupHolder.rank_team_head.setTag(mData.get(groupPosition).get("headpic"));
			// Ranks of four digits or more, such as 1000, drop to size 12 so they fit the badge.
			if (rank > 999) {
				groupHolder.rankText.setTextSize(12);
			} else {
				groupHolder.rankText.setTextSize(14);
			}
			groupHolder.rankText.setText(String.valueOf(rank));
			
			// Loads the head picture into the row, showing the default head bitmap in its place
			// when needed.
			LorreroApplication.getFinalBitmap().display(groupHolder.rank_team_head, 
					(String) mData.get(groupPosition).get("headpic"), null,
					PictureUtil.readBitMap(context, R.drawable.head));

			// A new listener is attached on each bind, so a click always reads the row at the
			// current position.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					fuserid = (Integer) mData.get(groupPosition).get("userid");
					fnickname = (String) mData.get(groupPosition).get(
							"username");
					headpic = (String) mData.get(groupPosition).get("headpic");
					userid = LoginUser.getInstance(TeamMumberRankActivity.this)
							.getUserid();
					intentProAndDis.putExtra("activeid", xml.getActiveid());
					intentProAndDis.putExtra("fromActivity",
							"TeamMumberRankActivity");
					// Tapping one's own row opens the profile at once with "myself". For any other
					// member a friend check is queued, and refresh starts the activity when its
					// answer arrives.
					if (fuserid == LoginUser.getInstance(
							TeamMumberRankActivity.this).getUserid()) {
						intentProAndDis.putExtra("userid", fuserid);
						intentProAndDis.putExtra("nickname", fnickname);
						intentProAndDis.putExtra("headpic", headpic);
						intentProAndDis.putExtra("isFriend", "myself");
						intentProAndDis.putExtra("fromActivity",
								"TeamMumberRankActivity");
						startActivity(intentProAndDis);
					} else {
						DayDataService
								.addActivity(TeamMumberRankActivity.this);
						HashMap<String, Object> param = new HashMap<String, Object>();
						IsFriend friendreq = new IsFriend();
						friendreq.setFriendid(fuserid);
						friendreq.setUserid(userid);
						param.put("isFriend", friendreq);
						param.put("fromActivity", "TeamMumberRankActivity");
						Task task = new Task(15, param);
						DayDataService.addTask(task);
					}
				}
			});
			return convertView;
		}
	}
	
	/**
	 * 自定义holder
	 */
	class GroupHolder {
		private RelativeLayout txRank;
		private TextView txTeamName;
		private TextView txDistance;
		private ImageView rank_team_head;
		private TextView rankText;
		private ImageView rank_bottom;
	}
}
