/*
 * Shows the signed-in user's walking totals and ranks, fetched from the server and backed by a
 * local cache. onCreateView must run initPulltoRefreshView before initView, because initView looks
 * up its text views inside the body that initPulltoRefreshView inflates. initView also fixes the
 * density factor and loads the cached strings, and then getMyRankData sends request 53. The
 * handler ends the pull-down, clears the loading flag, and either passes the result to
 * dealWalkingDataResult or falls back to displayDefalut. A fresh result is written to the "myRank"
 * preferences and read back into the fields, so a later failure shows the last good values.
 */
package com.lorrero.dascom.home.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.myselfwanbudata;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class RankFragment extends RootFragment {

	private RiseNumberTextView mTvContinuousDays;
	private TextView mTvContinuousRank;
	// 今天日期
	private TextView mTvDate;
	private TextView mTvValue1, mTvValue2, mTvValue3, mTvValue4;
	private TextView mTvRank1, mTvRank2, mTvRank3, mTvRank4;

	private PullToRefreshScrollView mPullScrollView;
	private ScrollView mScrollView;
	private View view;
	private SharedPreferences mSharedPre;
	private SharedPreferences.Editor mEditor;
	private View viewChild;

	/**
	 * Cached strings filled by readCache and shown by displayDefalut; they hold either the
	 * preference defaults ("0" and "未入围") or the last values the server sent.
	 */
	private String lianxu_lorrero_days, lianxu_lorrero_days_rank, tv1_value, tv1_rank, tv2_value, tv2_rank, tv3_value,
			tv3_rank, tv4_value, tv4_rank, tv5_value, tv5_rank;
	private myselfwanbudata myData;

	private final String NONETWORK = "网络不可用";
	/**
	 * Screen density rounded to a whole number and set in initView; every span size is a base size
	 * times this, so any style method that runs before initView produces text of size 0.
	 */
	private int inDenty;

	/**
	 * True from the moment a request is sent until its handler message arrives; pull-down refresh
	 * checks it so that a second request is not started while one is pending.
	 */
	private boolean loading = false;
	private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

	/**
	 * Rank digits use mRankColor and the number part of each value uses mValueColor; units, the
	 * first and last characters of ranks, and the not-ranked text use mValueTextColor.
	 */
	private int mRankColor = Color.parseColor("#0ea3f3"), mValueColor = Color.parseColor("#aeaeae"),
			mValueTextColor = Color.parseColor("#c9c9c9");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_rank, container, false);
		initPulltoRefreshView();
		initView();
		getMyRankData();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 请求服务器的我的排行数据
	private void getMyRankData() {
		// Set before the request starts; the handler clears it for every result code of message
		// 53.
		loading = true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", LoginUser.getInstance(getActivity()).getUserid());
		// Task id 53 is the message code the handler switches on, so the two must change together.
		Task task = new Task(53, param);
		new HttpApi(getActivity(), handler, task).start();
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 53:
				// Runs first for every result code, so the pull-down spinner stops even when the
				// request fails.
				mPullScrollView.onPullDownRefreshComplete();
				loading = false;
				// A result of -100 is treated as no network: a HUD message is shown along with the
				// cached values.
				if (msg.arg1 == -100) {
					SimpleHUD.showInfoMessage(getActivity(), NONETWORK);
					displayDefalut();
					return;
				}
				// Only result 1 carries data, and a null payload falls back to the cache; result
				// codes other than 1, -1 and -100 leave the screen unchanged apart from ending the
				// refresh.
				if (msg.arg1 == 1) {
					try {
						if (msg.obj != null) {
							dealWalkingDataResult(msg.obj);
						} else {
							displayDefalut();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (msg.arg1 == -1) {// 网络问题
					displayDefalut();
					ToastUtil.showToastCentre(getActivity(), R.string.lorrero_network_error);
				}
				break;

			default:
				break;
			}

		};
	};

	/**
	 * Fills the screen from a fresh server result and caches every value in "myRank"; any
	 * exception stops the fill midway, skips the cache write and shows the cached values.
	 */
	protected void dealWalkingDataResult(Object obj) {
		try {

			// The cast throws if the payload has another type, and Integer.valueOf on the
			// continuous-days string below throws if it is not numeric; the catch then shows the
			// cached values and the cache is not updated.
			myData = (myselfwanbudata) obj;
			// 坚持天数
			mTvContinuousDays.withNumber(Integer.valueOf(myData.getContinuousmillion()));
			// The day count animates over 1000 ms once start() is called; all other fields are set
			// without animation.
			mTvContinuousDays.setDuration(1000);
			mTvContinuousDays.start();

			// 坚持排名
			if (myData.getContinuenum() == null || myData.getContinuenum().equals("未入围")) {
				// When a rank is null or "未入围", its view is set only if getWb_zmrate_rank() is
				// non-null; otherwise the view keeps the text it already shows. The four ranks
				// below follow the same pattern.
				if (myData.getWb_zmrate_rank() != null) {
					// This label uses a plain string resource, unlike the styled styleUnRW text
					// used for the other four ranks.
					mTvContinuousRank.setText(getString(R.string.str_uninto));
				}
			} else {
				mTvContinuousRank.setText(styleRank(myData.getContinuenum()));
			}

			// 走路天数
			mTvValue1.setText(styleValue(myData.getMillionstepday() + "天", 20, 12));
			// 走路天数排名
			if (myData.getWb_days_rank() == null || myData.getWb_days_rank().equals("未入围")) {
				if (myData.getWb_zmrate_rank() != null) {
					mTvRank1.setText(styleUnRW());
				}
			} else {
				mTvRank1.setText(styleRank(myData.getWb_days_rank()));
			}
			// 总步数
			mTvValue2.setText(styleValue(myData.getTotlestep() + "步", 20, 12));
			// 总步数排名
			if (myData.getWb_totlestep_rank() == null || myData.getWb_totlestep_rank().equals("未入围")) {
				if (myData.getWb_zmrate_rank() != null) {
					mTvRank2.setText(styleUnRW());
				}
			} else {
				mTvRank2.setText(styleRank(myData.getWb_totlestep_rank()));
			}
			// 总时长
			mTvValue3.setText(styleValue(myData.getTotaltime() + "时", 20, 12));
			// 总时长排名
			if (myData.getWb_hours_rank() == null || myData.getWb_hours_rank().equals("未入围")) {
				if (myData.getWb_zmrate_rank() != null) {
					mTvRank3.setText(styleUnRW());
				}
			} else {
				mTvRank3.setText(styleRank(myData.getWb_hours_rank()));
			}
			// 百分比率
			mTvValue4.setText(styleValue(myData.getAllrate() + "%", 20, 12));
			// 百分比率排名
			if (myData.getWb_rate_rank() == null || myData.getWb_rate_rank().equals("未入围")) {
				if (myData.getWb_zmrate_rank() != null) {
					mTvRank4.setText(styleUnRW());
				}
			} else {
				mTvRank4.setText(styleRank(myData.getWb_rate_rank()));
			}

			// 更新数据到SharedPre
			mEditor.putString("lianxu_lorrero_days", myData.getContinuousmillion());
			mEditor.putString("lianxu_lorrero_days_rank", myData.getContinuenum());
			mEditor.putString("tv1_value", myData.getMillionstepday());
			mEditor.putString("tv1_rank", myData.getWb_days_rank());
			mEditor.putString("tv2_value", myData.getTotlestep());
			mEditor.putString("tv2_rank", myData.getWb_totlestep_rank());
			mEditor.putString("tv3_value", myData.getTotaltime());
			mEditor.putString("tv3_rank", myData.getWb_hours_rank());
			mEditor.putString("tv4_value", myData.getAllrate());
			mEditor.putString("tv4_rank", myData.getWb_rate_rank());
			mEditor.putString("tv5_value", myData.getZmrate());
			mEditor.putString("tv5_rank", myData.getWb_zmrate_rank());
			// commit writes synchronously. readCache then reloads the fields from the stored
			// values, so displayDefalut shows this result if a later request fails.
			mEditor.commit();
			readCache();

		} catch (Exception e) {
			e.printStackTrace();
			displayDefalut();
		}

	}

	/** The values and ranks kept in "myRank"; the ranks default to "未入围". */
	private void readCache() {
		// The defaults apply until a successful fetch has been stored.
		lianxu_lorrero_days = mSharedPre.getString("lianxu_lorrero_days", "0");
		lianxu_lorrero_days_rank = mSharedPre.getString("lianxu_lorrero_days_rank", "未入围");
		tv1_value = mSharedPre.getString("tv1_value", "0");
		tv1_rank = mSharedPre.getString("tv1_rank", "未入围");
		tv2_value = mSharedPre.getString("tv2_value", "0");
		tv2_rank = mSharedPre.getString("tv2_rank", "未入围");
		tv3_value = mSharedPre.getString("tv3_value", "0");
		tv3_rank = mSharedPre.getString("tv3_rank", "未入围");
		tv4_value = mSharedPre.getString("tv4_value", "0");
		tv4_rank = mSharedPre.getString("tv4_rank", "未入围");
		tv5_value = mSharedPre.getString("tv5_value", "0");
		tv5_rank = mSharedPre.getString("tv5_rank", "未入围");
	}

	/**
	 * Shows the last cached values when the request fails or returns nothing; rank
	 * strings must be non-null or equals throws.
	 */
	protected void displayDefalut() {
		// The continuous-day count is set as plain text here, without the animation used for fresh
		// data.
		mTvContinuousDays.setText(lianxu_lorrero_days);
		// Unlike the four ranks below, this one shows "未入围" unstyled.
		mTvContinuousRank
				.setText(lianxu_lorrero_days_rank.equals("未入围") ? lianxu_lorrero_days_rank
						: styleRank(lianxu_lorrero_days_rank));
		// Each value gets a one-character unit appended because styleValue treats the last
		// character as the unit.
		mTvValue1.setText(styleValue(tv1_value + "天", 20, 12));
		mTvValue2.setText(styleValue(tv2_value + "步", 20, 12));
		mTvValue3.setText(styleValue(tv3_value + "时", 20, 12));
		mTvValue4.setText(styleValue(tv4_value + "%", 20, 12));
		mTvRank1.setText(tv1_rank.equals("未入围") ? styleUnRW() : styleRank(tv1_rank));
		mTvRank2.setText(tv2_rank.equals("未入围") ? styleUnRW() : styleRank(tv2_rank));
		mTvRank3.setText(tv3_rank.equals("未入围") ? styleUnRW() : styleRank(tv3_rank));
		mTvRank4.setText(tv4_rank.equals("未入围") ? styleUnRW() : styleRank(tv4_rank));
	}

	/**
	 * A new Spannable is built on each call, so the result can be set on several views at once.
	 */
	private Spannable styleUnRW() {
		final String RANKFRONT = "未入围";
		Spannable WordtoSpan = new SpannableString(RANKFRONT);
		// Size is 17 times the rounded density.
		WordtoSpan.setSpan(new AbsoluteSizeSpan(17 * inDenty), 0, RANKFRONT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(mValueTextColor), 0, RANKFRONT.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return WordtoSpan;
	}

	/**
	 * Splits val at its last character. For "120步" (length 4), characters 0 to 3 get mValueColor
	 * at bigSize*inDenty pixels and 步 gets mValueTextColor at smallSize*inDenty; with inDenty 3
	 * and sizes 20/12 that gives 60 px and 36 px. val must be non-empty, which the appended unit
	 * guarantees.
	 */
	private Spannable styleValue(String val, int bigSize, int smallSize) {
		Spannable WordtoSpan = new SpannableString(val);
		WordtoSpan.setSpan(new ForegroundColorSpan(mValueColor), 0, val.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(bigSize * inDenty), 0, val.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 单位字符使用小字号
		WordtoSpan.setSpan(new AbsoluteSizeSpan(smallSize * inDenty), val.length() - 1, val.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(mValueTextColor), val.length() - 1, val.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return WordtoSpan;
	}

	/**
	 * Styles the first and last characters small and grey (12*inDenty px) and everything between
	 * them large and blue (23*inDenty px); for a four-character rank, indexes 1 and 2 are
	 * emphasised. text needs at least two characters, because a shorter one makes the middle span
	 * end before it starts and setSpan throws.
	 */
	private Spannable styleRank(String text) {
		Spannable WordtoSpan = new SpannableString(text);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(12 * inDenty), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(mValueTextColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(23 * inDenty), 1, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(mRankColor), 1, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(12 * inDenty), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		WordtoSpan.setSpan(new ForegroundColorSpan(mValueTextColor), text.length() - 1, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return WordtoSpan;
	}

	private void initView() {
		// viewChild must already hold the body inflated by initPulltoRefreshView, or these lookups
		// throw a NullPointerException. The date is set only when the view is created, so later
		// pull-down refreshes do not change it.
		mTvDate = (TextView) viewChild.findViewById(R.id.id_tv_date);
		mTvDate.setText(format.format(new Date()));

		mTvContinuousDays = (RiseNumberTextView) viewChild.findViewById(R.id.id_tv_continuous_days);
		mTvContinuousRank = (TextView) viewChild.findViewById(R.id.id_tv_continuous_rank);

		mTvValue1 = (TextView) viewChild.findViewById(R.id.id_tv_value_1);
		mTvValue2 = (TextView) viewChild.findViewById(R.id.id_tv_value_2);
		mTvValue3 = (TextView) viewChild.findViewById(R.id.id_tv_value_3);
		mTvValue4 = (TextView) viewChild.findViewById(R.id.id_tv_value_4);

		mTvRank1 = (TextView) viewChild.findViewById(R.id.id_tv_rank_1);
		mTvRank2 = (TextView) viewChild.findViewById(R.id.id_tv_rank_2);
		mTvRank3 = (TextView) viewChild.findViewById(R.id.id_tv_rank_3);
		mTvRank4 = (TextView) viewChild.findViewById(R.id.id_tv_rank_4);

		// 获取屏幕密度，用于换算字号
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Density is rounded, e.g. 2.75 becomes 3, so the span sizes step in whole
		// multiples.
		inDenty = Math.round(dm.density);

		// Private preferences named "myRank", shared by readCache and dealWalkingDataResult; one
		// editor is kept for all later writes.
		mSharedPre = getActivity().getSharedPreferences("myRank", Context.MODE_PRIVATE);
		mEditor = mSharedPre.edit();
		// The cached values are loaded now so displayDefalut has something to show if the first
		// request fails.
		readCache();
	}

	private void initPulltoRefreshView() {
		mPullScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullRefreshView);
		mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A pull-down is ignored while a request is pending; the handler's
				// onPullDownRefreshComplete still ends the spinner when that request returns.
				if (!loading)
					getMyRankData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});

		mScrollView = mPullScrollView.getRefreshableView();
		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setVerticalFadingEdgeEnabled(false);
		mScrollView.setHorizontalFadingEdgeEnabled(false);
		// The body is inflated here and added as the scroll view's content; initView searches this
		// view, not the fragment root, for the text views.
		viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.my_rank_body, null);
		mScrollView.addView(viewChild);
	}
}
