/*
 * Shows club-activity search results: a keyword from the launching Intent or typed into the field
 * is sent as a page-0 request, and the rows are listed with pull-up loading for later pages. Each
 * first-page response is serialized to JSON and saved in preferences under "club_activity" with
 * key "ClubOfflineFragment:<userid>". onCompleted then reads that JSON back to build the adapter.
 * Each later page is appended to the saved JSON by dealClubActivityData, saved again, and handed
 * to the adapter by loadOver2refreshView. The state field switches the right-hand button between
 * closing the screen and running a search.
 */
package com.lorrero.dascom.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragmentActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述:活动搜索结果页面    	
 *
 */

public class ClubActivitySearchResult extends RootFragmentActivity implements
		View.OnClickListener {

	private TextView default_background_gray_text;
	private TextView search;
	private EditText searchActivity;
	/**
	 * The keyword of the most recent search, stored by getClubActivityData so
	 * getMoreClubActivityData asks for later pages of the same term.
	 */
	private String searchCount = "";
	/**
	 * Set to 1 by any text change and back to 0 each time a search is sent; onClick reads it to
	 * choose between finish() and searching.
	 */
	private int state = 0;//搜索的状态；0---为取消，1---为搜索；
	private Drawable drawable;
	private ImageView back;
	private PullToRefreshListView mPullListView;
	private ListView mLvContent;
	private ClubActivityAdapter clubActivityAdapter;
	private ArrayList<Map<String, Object>> clubActivityDataList;
	/**
	 * Zero-based index of the last page merged; a new search resets it to 0, pull-up increments it
	 * before requesting, and a failed request decrements it again.
	 */
	private int page;
	/**
	 * Filled by getBasePhpRequest and used to build the preference key, so every request builds
	 * its base map before its callbacks read or write that key.
	 */
	private int userid;
	private Context mContext;
	/**
	 * Merged result map produced by the latest load-more onNext and consumed by that request's
	 * onCompleted.
	 */
	private Map<String, Object> oldData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_search_result);
		mContext = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//默认隐藏软键盘
		initView();
	}

	private void initView() {

		// Prefixing "" guarantees a non-null String even when the extra is absent, so the
		// isEmpty() check below cannot throw.
		searchCount = "" + getIntent().getStringExtra("searchCount");

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		//搜索框
		searchActivity = (EditText) findViewById(R.id.search_activity);
		// A passed-in keyword fills the field and fetches page 0 at once; the TextWatcher is
		// attached later, so this setText does not flip the button to search mode.
		if (!searchCount.isEmpty()) {
			searchActivity.setText(searchCount);

			SimpleHUD.showLoadingMessage(mContext, "加载中", true);
			this.getClubActivityData(searchActivity.getText().toString().trim());

		}

		//编辑框中的里面的右方小图标
		drawable = getResources()
				.getDrawable(R.drawable.icon_clear_pwd);
		/// 设置小图标的位置以及大小
		//这四个数字分别表示(左，上，右，下)
		drawable.setBounds(0, 0, 40, 40);

		//暂无活动
		default_background_gray_text = (TextView) findViewById(R.id.default_background_gray_text);

		// setCompoundDrawables draws a drawable at its own bounds, which is why the 40x40 bounds
		// are set first.
		searchActivity.setCompoundDrawables(null, null, drawable, null);
		search = (TextView) findViewById(R.id.search);
		search.setOnClickListener(this);
		search.setText("取消");
		drawable.setVisible(true, false);

		// 设置编辑框点击的时间
		searchActivity.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 of getCompoundDrawables is the right-hand drawable (order is left, top,
				// right, bottom).
				Drawable drawable = searchActivity.getCompoundDrawables()[2];
				// 如果右边没有图片，不再处理
				if (drawable == null)
					return false;
				// 如果不是抬起事件，不再处理
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// A touch counts as hitting the clear icon when x lies in the last icon-width of
				// the field before the right padding, e.g. width 600, padding 20, icon 48 means x
				// > 532 clears the text; returning false lets the EditText still handle focus and
				// cursor.
				if (event.getX() > searchActivity.getWidth()
						- searchActivity.getPaddingRight()
						- drawable.getIntrinsicWidth()) {
					searchActivity.setText("");
				}
				return false;
			}
		});

		searchActivity.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				// Every edit restores the clear icon, which afterTextChanged may have removed, and
				// puts the button into search mode.
				searchActivity.setCompoundDrawables(null, null, drawable, null);
				search.setText("搜索");
				state = 1;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			//输入结束后会调用
			@Override
			public void afterTextChanged(Editable s) {

				// Runs after onTextChanged has re-added the icon, so an emptied field ends up with
				// no clear icon.
				boolean isDel = searchActivity.getText().toString().isEmpty();
				if (isDel) {
					searchActivity.setCompoundDrawables(null, null, null, null);
				}
			}
		});

		//软键盘关闭的监听
		searchActivity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			/*
			  EditorActionListener，用于监听EditView联想框事件·
			  @param actionId:
			   EditorInfo.IME_NULL 不执行任何操作
			   EditorInfo.IME_ACTION_GO 对应editText的android:imeOptions="actionGo"
			   EditorInfo.IME_ACTION_SEARCH 对应editText的android:imeOptions="actionSearch"
			   EditorInfo.IME_ACTION_SEND 对应editText的android:imeOptions="actionSend"
			   EditorInfo.IME_ACTION_NEXT 对应editText的android:imeOptions="actionNext"
			   EditorInfo.IME_ACTION_DONE 对应editText的android:imeOptions="actionDone"
			 */
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Any editor action, whatever its actionId, hides the keyboard and searches; this
				// path only trims the ends of the keyword, unlike the button path.
				InputMethodManager im = (InputMethodManager) searchActivity
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				//隐藏软键盘
				im.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				//改变textView的文字
				search.setText("取消");
				state = 0;
				SimpleHUD.showLoadingMessage(mContext, "加载中", true);
				getClubActivityData(searchActivity.getText().toString().trim());
				return false;
			}
		});


		mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// Without a network the pull state is ended immediately so the footer does
						// not stay in loading.
						if (NetUtils
								.checkNetWorkStatu(LorreroApplication.getAppContext())) {
							page++;
							getMoreClubActivityData(page);
						} else {
							mPullListView.onPullUpRefreshComplete();
							SimpleHUD.showInfoMessage(mContext,
									"暂时无网络链接");
						}

					}
				});
		// Both gestures start disabled; isPull2End turns pull-up on once a full page of results
		// has arrived.
		mPullListView.setPullRefreshEnabled(false);
		mPullListView.setPullLoadEnabled(false);
		mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

		mLvContent = mPullListView.getRefreshableView();
		mLvContent.setDivider(null);
		mLvContent.setSelector(android.R.color.transparent);
		mLvContent.setFadingEdgeLength(0);
		mLvContent.setVerticalScrollBarEnabled(false);
		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Rows are read from clubActivityDataList, which after a load-more holds the
				// merged list, so the clicked position indexes every loaded page.
				String nextPageUrl = (String) clubActivityDataList.get(position)
						.get("url");
				String clubaid = (String) clubActivityDataList
						.get(position).get("clubaid");
				String join = (String) clubActivityDataList.get(position).get("join");
				String jump2Where = (String) clubActivityDataList.get(position)
						.get("racestate");
				if (jump2Where != null) {
					Intent detailIntent = null;
					// racestate picks the destination: "1" opens competition details, "2" opens
					// the contribute screen, "3" opens activity details with the join flag; any
					// other value leaves the Intent null and nothing opens.
					switch (jump2Where) {
						case "1":
							detailIntent = new Intent(mContext,
									CompeteDetailsActivity.class);
							detailIntent.putExtra("fromWhere",
									"ClubOfflineFragment");
							detailIntent.putExtra("type", "offline");
							break;
						case "2":
							detailIntent = new Intent(mContext,
									ContributeActivity.class);
							detailIntent.putExtra("fromWhere",
									"ClubOfflineFragment");
							detailIntent.putExtra("type", "offline");
							break;
						case "3"://活动
							detailIntent = new Intent(mContext,
									ClubActivityDetailActivity.class);
							detailIntent.putExtra("join", join);
							break;
					}

					// 未知的类型不跳转
					if (detailIntent == null) {
						return;
					}
					detailIntent.putExtra("clubaid", clubaid);
					detailIntent.putExtra("nextPageUrl", nextPageUrl);
					// Even with a known type, a row with a missing or empty url opens nothing.
					if ("".equals(nextPageUrl) || nextPageUrl == null
							|| detailIntent == null) {
						return;
					}
					startActivity(detailIntent);
				}

			}
		});


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search:
				// With state 0 the button reads 取消 and closes the screen; otherwise it runs a
				// search.
				if (state == 0) {
					finish();
				} else {
					SimpleHUD.showLoadingMessage(mContext, "加载中", true);
					//状态隐藏键盘
					InputMethodManager im = (InputMethodManager) searchActivity
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					//隐藏软键盘
					im.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					//点击搜索后的操作
					String search = searchActivity.getText().toString().replaceAll(" ", "").trim();
					getClubActivityData(search);
					//改变textView的文字
					this.search.setText("取消");
					state = 0;
				}
				break;

			case R.id.back:
				finish();
				break;

		}
	}

	private void getClubActivityData(
			String search) {
		// A new search always asks for page 0 with 10 rows; resetting page and storing the keyword
		// prepares later pull-up requests.
		Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
		clubActivityDataRequest.put("page", 0);
		clubActivityDataRequest.put("num", 10);
		clubActivityDataRequest.put("type", 0);
		clubActivityDataRequest.put("keywords", search);
		Log.e("yanwei", "内容是 :" + search);

		page = 0;
		searchCount = search;

		// onNext saves the response JSON, then onCompleted reads it back through
		// refreshClubActivityData, so the list is built only after the save.
		appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(
						mContext) {
					@Override
					public void onCompleted() {
						refreshClubActivityData();
						SimpleHUD.dismiss();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						SimpleHUD.dismiss();
						// Timeouts and connection or host-lookup failures show the network
						// message; any other error shows the no-results text, and the list is
						// hidden in every case.
						if (e instanceof SocketTimeoutException) {
							mLvContent.setVisibility(View.GONE);
							default_background_gray_text.setVisibility(View.VISIBLE);
							default_background_gray_text.setText("网络不可用，请稍后重试");
						} else if (e instanceof ConnectException || e instanceof UnknownHostException) {
							Log.e("yanwei", "网络不可用");
							mLvContent.setVisibility(View.GONE);
							default_background_gray_text.setVisibility(View.VISIBLE);
							default_background_gray_text.setText("网络不可用，请稍后重试");
						} else {
							mLvContent.setVisibility(View.GONE);
							default_background_gray_text.setVisibility(View.VISIBLE);
							default_background_gray_text.setText("未查到结果，换个词试试");
						}
					}

					@Override
					public void onNext(
							ClubActivityDataResponse clubActivityDataResponse) {
						String json = JsonUtil
								.GsonString(clubActivityDataResponse);
						if (json.isEmpty()) {
							default_background_gray_text.setVisibility(View.VISIBLE);
							default_background_gray_text.setText("未查到结果，换个词试试");

						}

						// Overwrites whatever an earlier search saved for this user; this saved
						// JSON is the base that dealClubActivityData appends later pages to.
						PreferenceHelper.put(mContext, "club_activity",
								"ClubOfflineFragment" + ":" + userid, json);
					}
				}, clubActivityDataRequest);
	}

	/**
	 * Common request fields for every club-activity call; it also refreshes the userid field,
	 * which defaults to 0 when no login value is stored.
	 */
	public Map<String, Object> getBasePhpRequest() {
		userid = PreferenceHelper.get(mContext, "login", "userid", 0);
		Map<String, Object> request = new HashMap<String, Object>();
		request.put("userid", userid);
		request.put("accessToken", Config.ACCESSTOKEN);
		request.put("clientVersion", "4.3.1");
		request.put("clientName", "iLorreroAndroid_");
		request.put("version", "1.0");
		return request;
	}

	/**
	 * When nothing is saved for the key, the screen is left unchanged.
	 */
	private void refreshClubActivityData() {
		String json = PreferenceHelper.get(mContext, "club_activity",
				"ClubOfflineFragment" + ":" + userid, "");
		Log.e("yanwei", "json == " + json);
		if (!"".equals(json)) {
			clubActivityDataList = (ArrayList<Map<String, Object>>) JsonUtil
					.GsonToMap(json).get("info");
			if (clubActivityDataList.size() > 0) {
				mLvContent.setVisibility(View.VISIBLE);
				default_background_gray_text.setVisibility(View.GONE);
				clubActivityAdapter = new ClubActivityAdapter(mContext,
						clubActivityDataList, "clubActivitySearchResult");
				mLvContent.setAdapter(clubActivityAdapter);
				// Page 0 with a base of 10 decides whether pull-up loading becomes available.
				isPull2End(clubActivityDataList, mPullListView, 10, 0);
			} else {//没有活动时走这里

				mLvContent.setVisibility(View.GONE);
				default_background_gray_text.setVisibility(View.VISIBLE);
				default_background_gray_text.setText("未查到结果，换个词试试");

			}

		}
	}

	/**
	 * 判断上拉加载是否可用
	 *
	 * @param arrayList 列表数据
	 */
	public void isPull2End(ArrayList<Map<String, Object>> arrayList,
						   PullToRefreshListView mPullListView, int base, int page) {
		// The list holds all pages merged so far, so a full set means (page+1)*base rows: at page
		// 0, 10 rows enable pull-up and 7 disable it; at page 1, 20 rows keep it on and 15 turn it
		// off.
		if (arrayList.size() < (page + 1) * base) {
			mPullListView.setPullLoadEnabled(false);
			mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
		} else {
			mPullListView.setPullLoadEnabled(true);
			mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reuses searchCount so every extra page belongs to the current keyword.
	 */
	public void getMoreClubActivityData(int page) {

		Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
		clubActivityDataRequest.put("page", page);
		clubActivityDataRequest.put("num", 10);
		clubActivityDataRequest.put("type", 0);

		clubActivityDataRequest.put("keywords", searchCount);
		appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(
						mContext) {
					@Override
					public void onCompleted() {
						// The merged list returned here replaces the field used by item clicks.
						clubActivityDataList = loadOver2refreshView(oldData,
								clubActivityAdapter, mPullListView);
						default_background_gray_text.setVisibility(View.GONE);
						mPullListView.onPullUpRefreshComplete();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Rolling page back makes the next pull-up request the same page again.
						ClubActivitySearchResult.this.page--;
						mPullListView.onPullUpRefreshComplete();
					}

					@Override
					public void onNext(
							ClubActivityDataResponse clubActivityDataResponse) {

						String json = JsonUtil
								.GsonString(clubActivityDataResponse);

						LogHelper.v("yanwei", "再次请求:" + json);
						// Appends this page to the saved JSON and keeps the merged map for
						// onCompleted.
						oldData = dealClubActivityData(mContext,
								json, "ClubOfflineFragment" + ":" + userid);
					}
				}, clubActivityDataRequest);
	}

	/**
	 * Pushes the merged "info" list into the adapter and re-checks pull-up availability against
	 * the current page; with no merged data it returns null and touches nothing.
	 */
	public ArrayList<Map<String, Object>> loadOver2refreshView(
			Map<String, Object> oldData, ClubBaseAdapter adapter,
			PullToRefreshListView mPullListView) {
		ArrayList<Map<String, Object>> clubActivityDataList = null;
		if (oldData == null) {
			return null;
		} else {
			clubActivityDataList = (ArrayList<Map<String, Object>>) oldData
					.get("info");
			adapter.refresh(clubActivityDataList);
			isPull2End(clubActivityDataList, mPullListView, 10, page);
		}
		return clubActivityDataList;
	}

	/**
	 * 处理已经拿到的更多数据
	 */
	public Map<String, Object> dealClubActivityData(Context mContext,
													String json, String data) {
		// Reads the JSON saved by the first-page search and any earlier merges under the given
		// key; if none is saved, nothing is merged and null is returned.
		String oldData = PreferenceHelper.get(mContext, "club_activity", data,
				"");
		Map<String, Object> clubActivityData = null;
		if ("".equals(oldData)) {
			return null;
		} else {
			clubActivityData = JsonUtil.GsonToMap(oldData);
			// The title is carried over so the rewritten JSON keeps the same shape as the first
			// response.
			String clubActivity = (String) clubActivityData.get("title");
			ArrayList<Map<String, Object>> dataList = (ArrayList<Map<String, Object>>) clubActivityData
					.get("info");
			if (!"".equals(json)) {
				ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) JsonUtil
						.GsonToMap(json).get("info");
				// New rows go after the saved ones, e.g. 10 saved plus 10 new gives 20 rows in
				// order.
				dataList.addAll(newDataList);
				Map<String, Object> finalData = new HashMap<String, Object>();
				finalData.put("title", clubActivity);
				finalData.put("info", dataList);
				String newData = JsonUtil.GsonString(finalData);
				// Saving the merged JSON lets the next load-more append to the grown list; an
				// empty json leaves the saved data unchanged and returns it as read.
				PreferenceHelper.put(mContext, "club_activity", data, newData);
				clubActivityData = finalData;
			}
		}
		return clubActivityData;
	}

}
