/*
 * Shows a list of daily health briefs, where each list item groups up to five articles. On
 * creation, the first page of locally stored rows is parsed into the list. A request URL is built
 * from the newest stored publish time, or from 30 days ago when nothing is stored, and the request
 * is sent on a background thread. The response comes back through mHandler to dealResultBack.
 * There it is parsed and added after the existing items, and it is written to the database when
 * its post time has not been recorded before. Pull-to-refresh then pages through the database and
 * places each page above the items already shown.
 */
package com.lorrero.dascom.view.walking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.HealthArticleDB;
import com.lorrero.dascom.db.InfoShowDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.HealthSPHelper;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyMulitLineLayout;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.LorreroNewApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 健康早报列表
 * 
 */
public class HealthKnowledgeActivity extends RootActivity implements
		View.OnClickListener {
	TalkListView mListView;
	MyHealthAdatper mHealthAdapter;
	// 从1开始的。是页编号
	int mPageNo = 1;
	// 页大小
	int mPageSize = 6;
	/**
	 * Backs the adapter. Database pages are inserted at the front, and network groups are inserted
	 * at the end of the list as it stood before that parse.
	 */
	List<ActicleDetailBean> mDateLocal = new LinkedList<ActicleDetailBean>();
	// 一篇文章中最多获取的有效数据
	int maxItem = 5;
	// 请求数据url的前缀。拼参数使用
	String prefix = "";
	// 起始时间戳（毫秒）。用于获取数据
	long questTime;
	int mUid;
	// 请求数据的url
	String mUrl;
	String address;
	String pmtype;
	InfoShowDB mInfoshowdb;
	HealthArticleDB mHealthDB;
	HealthSPHelper mSHelper;
	/**
	 * Carries the background request's result to the main thread, where it is handled by
	 * dealResultBack.
	 */
	MyHandler<Activity> mHandler;
	// 详情请求url的前缀，来自资源配置
	String detaialPrefix = "";
	// 服务器返回消息
	static final int SUCCESS = 4;
	static final int EORR = 3;
	boolean isAdded = false;
	// 把网络得到的时间值转换成时间戳
	SimpleDateFormat sFromart;
	// 网络得到的服务器数据是否加载完毕。默认为加载中。
	boolean isLoading = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_konwledge_layout);
		MainService.addActivity(this);
		mUid = LoginUser.getInstance(this).getUserid();
		mInfoshowdb = new InfoShowDB(this);
		mInfoshowdb.updatestatus(mUid, "jzzs");
		mHealthDB = new HealthArticleDB(this);
		mSHelper = new HealthSPHelper(this);
		mHandler = new MyHandler<Activity>(this, new MyHandler.DealResult() {

			@Override
			public void dealResult(Message msg, boolean isRecover) {
				dealResultBack(msg, isRecover);
			}
		});
		// This must be set before initView, because initView calls initData, which calls parser,
		// and parser uses this format to turn posttime strings such as "yyyy-MM-dd" into
		// millisecond timestamps.
		sFromart = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// initView also fills in mUrl through initUrlAddress, so it has to run before
		// sendHealthHttp.
		initView();
		// 请求网络数据
		sendHealthHttp(mUrl);
	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.title2);
		title.setText("健康早报");
		View back_view = findViewById(R.id.back);
		back_view.setOnClickListener(this);
		mListView = (TalkListView) findViewById(R.id.health_list);
		mListView.isvisibleImage(false);
		mListView.setonRefreshListener(new TalkListView.OnRefreshListener() {

			@Override
			public void hide() {
			}

			@Override
			public void onRefresh() {
				// Refresh is refused until dealResultBack has run and cleared isLoading.
				if (isLoading) {
					ToastUtil.showToastCentre(HealthKnowledgeActivity.this,
							R.string.loading);
					mListView.onRefreshComplete();
				} else {
					// After a 700 ms delay, loads the next database page and places it at the top,
					// or shows a "no more data" toast when the page is empty.
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							ArrayList<ArticleBean> artices = getLocalData();
							if (artices != null && artices.size() > 0) {
								try {
									parser(artices);
									mHealthAdapter.notifyDataSetChanged();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								ToastUtil.showToastCentre(
										HealthKnowledgeActivity.this,
										R.string.no_more_data);
							}
							mListView.onRefreshComplete();
						}
					}, 700);
				}
			}
		});
		initUrlAddress();
		initData();
		mHealthAdapter = new MyHealthAdatper();
		mListView.setAdapter(mHealthAdapter);
	}

	/**
	 * 功能描述:获取数据库中分页数据
	 * 
	 * @return 返回ArrayList<ArticleBean>的数据
	 */
	private ArrayList<ArticleBean> getLocalData() {

		// mPageNo advances only when rows come back, so an empty page is asked for again on the
		// next refresh.
		ArrayList<ArticleBean> artices = mHealthDB.getPageData(mPageNo,
				mPageSize, questTime);
		if (artices != null && artices.size() > 0) {
			mPageNo++;
		}

		return artices;
	}

	/**
	 * 功能描述:构造请求网络数据的url
	 * 
	 */
	private void initUrlAddress() {
		prefix = getResources().getString(R.string.lorrero_php) + "Article/index/";
		detaialPrefix = getResources()
				.getString(R.string.health_article_detail);
		// The newest stored row decides where the request starts. questTime is also the time bound
		// passed to the database paging in getLocalData.
		ArticleBean articleBean = mHealthDB.getLastAddValue();
		StringBuffer sBuffer = new StringBuffer();
		// 构造http请求串
		if (articleBean != null) {
			questTime = articleBean.getPublish_time();
			// The URL takes seconds, not milliseconds. For example, questTime 86,400,000 becomes
			// "starttime/86400".
			sBuffer.append(prefix).append("starttime/")
					.append((int) (questTime / 1000));
		} else {
			// 30天前
			questTime = getTimeBefore(new Date(), 30).getTime();
			sBuffer.append(prefix).append("starttime/")
					.append((int) (questTime / 1000));
		}
		mUrl = sBuffer.toString();
	}

	private void sendHealthHttp(final String url) {
		// The message is always posted as SUCCESS, even when the result is null. dealResultBack
		// skips a null result.
		new Thread(new Runnable() {

			@Override
			public void run() {
				String result = LorreroNewApi.getHealthData(url);
				Message msg = Message.obtain();
				msg.obj = result;
				msg.what = SUCCESS;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	private void initData() {
		try {
			// First database page. parser does nothing on a null or empty list.
			parser(getLocalData());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(this, "健康早报列表");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "健康早报列表");
	}

	@Override
	protected void onDestroy() {
		mHealthDB.closedb();
		super.onDestroy();
	}

	/**
	 * 功能描述:解析数据库中数据
	 * 
	 * @param data
	 * @throws JSONException
	 */
	private void parser(ArrayList<ArticleBean> data) throws JSONException {
		if (data != null && data.size() > 0) {
			for (ArticleBean item : data) {
				// Each stored row's content is a JSON array of articles, and only the first
				// maxItem of them are used. For example, 7 entries give len_limit 5.
				JSONArray jArray = new JSONArray(item.getContent());
				int len = jArray.length();
				int len_limit;
				if (len > maxItem)
					len_limit = maxItem;
				else
					len_limit = len;
				ActicleDetailBean aBean = new ActicleDetailBean(len_limit);
				for (int j = 0; j < len_limit; j++) {
					JSONObject innObj = jArray.getJSONObject(j);
					// aid is read with getString, so a missing aid throws JSONException and stops
					// parsing the rest of the page. The other fields use optString.
					String arid = innObj.getString("aid") + "";
					String fid = innObj.optString("fid") + "";
					String title = innObj.optString("title") + "";
					String posttime = innObj.optString("posttime") + "";
					String picurl = innObj.optString("picurl") + "";
					String describe = innObj.optString("description") + "";
					String url = detaialPrefix + "arid/" + arid + "/fid/" + fid;
					aBean.setContent(j, title, url, picurl, arid, describe);
					// Called on every entry, so the group's time ends up as the posttime of its
					// last used entry.
					aBean.setTime(posttime + "");
					// 时间转时间戳传递，便于显示
					try {
						// If parsing fails, the timestamp is left unset and only the stack trace
						// is printed.
						aBean.setmTimeStamp(sFromart.parse(posttime).getTime());
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// Inserting at index 0 reverses the page's row order and puts each later page
				// above the earlier ones.
				mDateLocal.add(0, aBean);
			}
		}
	}

	/**
	 * 功能描述:解析网络数据
	 * 
	 * @throws JSONException
	 */
	private void parserFromNetwork(String data) throws JSONException {
		// A null body, or the text null preceded by a byte-order mark, is treated as no data.
		if (data == null || "\ufeffnull".equals(data)) {
			ToastUtil.showToastCentre(this, R.string.no_get_data);
			return;
		}
		JSONArray jArray = new JSONArray(data);
		// 插入位置：当前列表末尾
		String time = null;// 用于判断数据是否已保存过
		// This index is fixed before the loop, so each group is inserted at the same spot and
		// pushes the groups already inserted to the right. The server's groups therefore end up in
		// reverse order after the existing items.
		int insetPositiom = mDateLocal.size();
		if (jArray.length() <= 0) {
			return;
		}
		final List<ArticleBean> saveData = new ArrayList<ArticleBean>();
		for (int i = 0; i < jArray.length(); i++) {
			ArticleBean aticleJson = new ArticleBean();
			JSONArray innerArray = (JSONArray) jArray.get(i);
			aticleJson.setContent(innerArray.toString());
			int len = innerArray.length();
			int len_limit;
			if (len > maxItem)
				len_limit = maxItem;
			else
				len_limit = len;
			ActicleDetailBean aBean = new ActicleDetailBean(len_limit);
			// The loop runs backward, so time takes the posttime at index len_limit-1 of the first
			// group, while fields set on every pass end with index 0's values.
			for (int j = len_limit - 1; j >= 0; j--) {
				JSONObject innObj = innerArray.getJSONObject(j);
				String arid = innObj.optString("aid");
				String fid = innObj.optString("fid");
				String title = innObj.optString("title");
				String posttime = innObj.optString("posttime");
				if (time == null) {
					time = posttime;
				}
				// picurl is required here. If it is missing, a JSONException ends the whole parse.
				String picurl = innObj.getString("picurl");
				String describe = innObj.optString("description");

				String url = detaialPrefix + "arid/" + arid + "/fid/" + fid;
				aBean.setContent(j, "" + title, "" + url, "" + picurl, arid + ""
						+ "", describe + "");
				// Characters 5 to 9 of posttime are the MM-dd part of a yyyy-MM-dd string. A
				// posttime shorter than 10 characters throws here.
				aticleJson.set_id(posttime.substring(5, 10));
				aBean.setTime(posttime + "");
				// 时间转时间戳传递，便于显示
				try {
					long timeL = sFromart.parse(posttime).getTime();
					aticleJson.setPublish_time(timeL);
					aBean.setmTimeStamp(timeL);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			saveData.add(aticleJson);
			mDateLocal.add(insetPositiom, aBean);

		}
		// 判断当前数据时间是否已经保存过，未保存则存入数据库

		if (!mSHelper.validateValueBefore("posttime", time, sFromart)) {
			// The database insert runs on its own thread, away from the main thread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					mHealthDB.add(saveData);
				}
			}).start();
			mSHelper.setvalidateValue("posttime", time, sFromart);
		}

	}

	/**
	 * Shows one row per group, with its time line and a multi-line layout of the group's articles.
	 */
	private class MyHealthAdatper extends BaseAdapter {

		@Override
		public int getCount() {
			return mDateLocal.size();
		}

		@Override
		public Object getItem(int position) {
			return mDateLocal.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView holderView = null;
			if (convertView == null) {
				holderView = new HolderView();
				convertView = View.inflate(HealthKnowledgeActivity.this,
						R.layout.mulit_line_child_parent, null);
				// Relies on the layout's child order: the time text is child 0 and the article
				// layout is child 1.
				holderView.tv_time = (TextView) ((ViewGroup) convertView)
						.getChildAt(0);
				holderView.ml_ll = (MyMulitLineLayout) ((ViewGroup) convertView)
						.getChildAt(1);
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			final ActicleDetailBean aBean = mDateLocal.get(position);
			if (position == 0) {
				Log.i("HealthKnowledgeActivity", aBean.toString());
			}
			String testDate = DateUtils.formatDisplayTime(
					aBean.getTime(), "yyyy-M-d HH:mm");
			holderView.tv_time.setText(testDate);
			holderView.ml_ll.setShowNum(aBean.getmMaxNum());
			holderView.ml_ll.setContent(aBean.getmTitles(),
					aBean.getmImages(), LorreroApplication.getFinalBitmap(),
					aBean.getDescritionAtIndex(0));
			// The listener is set again on every bind, so a recycled view opens the articles of
			// the item it now shows.
			holderView.ml_ll
					.setOnChildClickListener(new MyMulitLineLayout.ChildClick() {

						@Override
						public void onChidlClick(View view, int index) {
							Intent intent = new Intent(
									HealthKnowledgeActivity.this,
									HealthArticleDetailActivity.class);
							// Gives the detail page the URL, title, image and description of the
							// article at the tapped index.
							intent.putExtra("address",
									aBean.getUrlAtIndex(index));
							intent.putExtra("title",
									aBean.getTitleAtIndex(index));
							intent.putExtra("pictreUrl",
									aBean.getImageUrlAtIndex(index));
							intent.putExtra("descrition",
									aBean.getDescritionAtIndex(index));
							startActivity(intent);
						}
					});
			return convertView;
		}

		class HolderView {
			TextView tv_time;
			MyMulitLineLayout ml_ll;
		}
	}

	private final void dealResultBack(Message msg, boolean isRecover) {
		switch (msg.what) {
		case SUCCESS:
			try {
				if (msg.obj != null) {
					parserFromNetwork((String) msg.obj);
					mHealthAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Runs for every message, whether it was handled or not, so refresh is unlocked after the
		// first response.
		isLoading = false;
	}

	public Date getTimeBefore(Date d, int day) {// 给定一个日期d，获取 n 天前 的 Date
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		// Calendar is lenient by default, so a day below 1 rolls back into the previous month. For
		// example, day 5 minus 30 lands in the month before.
		now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
		return now.getTime();
	}

	/**
	 * Same method as getTimeBefore, except that it adds the days instead of subtracting them.
	 */
	public Date getTimeAfter(Date d, int day) {// 给定一个日期d，获取 n 天后 的 Date
		Calendar now = Calendar.getInstance();
		now.setTime(d);
		now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
		return now.getTime();
	}

}
