/*
 * Shows a paged list of the competitions the logged-in user takes part in, and opens a
 * competition's details when a row is tapped. init() requests one page as task 26, using pageNo
 * and totalNo to set the range. The handler turns each returned item into a string-keyed map and
 * appends it to mData, which the adapter renders. Scrolling to the end while idle, or pulling to
 * refresh, calls init() again. isLoadMore is false while a request is outstanding and set to true
 * when its response arrives, so these triggers start at most one load at a time. Tapping a row
 * copies its fields into the MyCompetGroupXML and into the Intent for CompeteDetailsActivity.
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.MyActiveReq;
import com.lorrero.dascom.entity.resp.MyActivesListResp;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.view.customview.TalkListView.OnRefreshListener;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择竞赛
 */
public class ChanceActiveActivity extends RootActivity implements
						OnScrollListener {
	/**
	 * Created once and reused for every row click, so each click overwrites the same extras before
	 * starting the details screen.
	 */
	private Intent intentCompete;
	private MyCompetGroupXML xml;
	/**
	 * Counts pages already loaded; it is incremented only when a response carries at least one
	 * item, so an empty page does not advance it.
	 */
	private int pageNo = 0; // 当前页
	/**
	 * Both the page size sent as endnum and the multiplier for the start offset, so changing it
	 * changes both.
	 */
	private int totalNo = 20; // 一页有多少条
	/**
	 * One map per competition, keyed by "name", "logo", "activeid" and so on; filled by the
	 * handler and read by the adapter and the click listener.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private TalkListView teamlistview;
	private LinearLayout list_footer;
	private TextView tv_msg;
	private LinearLayout loading;
	private Myadapet mAdatper;
	/**
	 * Starts false and is set true by every task-26 response; the scroll and refresh paths proceed
	 * only while it is true and clear it before calling init().
	 */
	private boolean isLoadMore;
	/**
	 * Written by onScroll as first visible position plus visible count and compared in
	 * onScrollStateChanged against the item count plus the extra list views.
	 */
	private int visibleLastIndex = 0; // 最后的可视项索引
	private FrameLayout tv_no_message;
	
	private boolean isActivityDestroy = false ;
	private TextView noMsg;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_chance_active);
		MainService.addActivity(this);
		xml = new MyCompetGroupXML(this);
		View topbar = findViewById(R.id.topbar2);

		TextView title = (TextView) findViewById(R.id.title2);
		title.setText("选择竞赛");
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		intentCompete = new Intent();
		// Loads the first page, with pageNo at 0, so the request uses start offset 0.
		init();
		tv_no_message = (FrameLayout) findViewById(R.id.noMessage);
		noMsg = (TextView)findViewById(R.id.tv_no_msg);
		teamlistview = (TalkListView)findViewById(R.id.teamlistview);
		teamlistview.isvisibleImage(false);
		list_footer = (LinearLayout) getLayoutInflater().inflate(
				R.layout.list_footer, null);
		tv_msg = (TextView)list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout)list_footer.findViewById(R.id.loading);
		
		mAdatper = new Myadapet(this);
		teamlistview.setAdapter(mAdatper);
		teamlistview.setOnScrollListener(this);
		teamlistview.setonRefreshListener(new OnRefreshListener() {

			@Override
			public void hide() {

			}

			@Override
			public void onRefresh() {
				// A pull-to-refresh while a load is in flight is ignored. This refresh resets
				// pageNo and mData, so it reloads from the start.
				if (isLoadMore) {
					isLoadMore = false;
					pageNo = 0;
					mData.clear();
					mAdatper.notifyDataSetChanged();
					init();
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActivityDestroy = true ;
	}
	/**
	 * Builds the range from the current pageNo: with pageNo 2 and totalNo 20, startnum is 40 and
	 * endnum is 20. The HttpApi is given this activity's handler and task 26, which the handler's
	 * case 26 consumes.
	 */
	private void init() {
		// Shows the loading HUD, which case 26 of the handler dismisses.
		waitingDialog(ChanceActiveActivity.this, "加载中..");
		MyActiveReq req = new MyActiveReq();
		req.setUserid(LoginUser.getInstance(this).getUserid());
		req.setStartnum(pageNo * totalNo);
		req.setEndnum(totalNo);
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("request", req);
		param.put("fromActivity", "ChanceActiveActivity");
		Task task = new Task(26, param);
		HttpApi httpapi = new HttpApi(ChanceActiveActivity.this, handler, task);
		httpapi.start();
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 26:
				SimpleHUD.dismiss();
				// Re-enables loading after any task-26 response, empty or not, so the user can try
				// again.
				isLoadMore = true;
				List<MyActivesListResp> list = (List<MyActivesListResp>) msg.obj;
				// A null list after the first page means there is nothing further, so the user is
				// told there is no more data.
				if (list == null && pageNo > 0) {
					ToastUtil.showToastCentre(ChanceActiveActivity.this,
							R.string.no_more_data);
				}
				
				if (list != null && !list.isEmpty()) {
					List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
					for (MyActivesListResp item : list) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("logo", item.getMlogo());
						map.put("name", item.getActivename());
						map.put("activeid", item.getActiveid());
						map.put("starttime", item.getStarttime());
						map.put("endtime", item.getEndtime());
						map.put("qunid", item.getWeigroupid());
						map.put("weimgroupid", item.getWeimgroupid());
						map.put("servertime", item.getServertime());
						map.put("activestate", item.getActivestate());
						map.put("activetype", item.getActivetype());
						map.put("invitestatus", item.getInvitestatus());
						map.put("ilogo", item.getIlogo());
						map.put("quiet", item.getQuiet());
						
						tempData.add(map);
					}
					mData.addAll(tempData);
					// With totalNo at 20 this tests whether fewer than a full page has arrived:
					// with pageNo 1 and 35 items, 35 < 40, so the footer is removed.
					if(mData.size()<(pageNo*totalNo+20)){
						teamlistview.removeFooterView(list_footer);
					}
					pageNo++;
					// pageNo was just incremented, so it is 1 here only when the first page has
					// arrived.
					if (pageNo == 1) {
						tv_no_message.setVisibility(View.GONE);
					}
					tv_msg.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
					mAdatper.notifyDataSetChanged();
				} else {
					
					// Only when the very first page is empty does the empty-state view replace the
					// list; an empty later page leaves the loaded rows visible.
					if (pageNo == 0) {
						noMsg.setText("您还没有参加竞赛，找个团队参赛吧！");
						teamlistview.removeFooterView(list_footer);
						tv_no_message.setVisibility(View.VISIBLE);
					}
					tv_msg.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
				}
				// Ends the pull-to-refresh animation whatever the response contained.
				teamlistview.onRefreshComplete();
				break;

			default:
				break;
			}

		}
	};

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
		visibleLastIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = mAdatper.getCount(); // 数据集条数
		// For example, 20 rows give lastIndex 22, so a load starts only once visibleLastIndex
		// reaches 22 with scrolling stopped.
		int lastIndex = itemsLastIndex + 2; // 加上列表额外的视图
		Log.d("scrolling change", visibleLastIndex + "," + lastIndex);
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& visibleLastIndex == lastIndex && isLoadMore ) {
			// 载入更多，pageNo 在加载完成后递增
			isLoadMore = false;
			init();
			Log.i("LOADMORE", "loading...");
			// Swaps the footer text for its loading indicator until the handler reverses this on
			// the response.
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}
	}

	public class Myadapet extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context context;
		private ImageLoader loader;

		public Myadapet(Context context) {
			this.context = context;
			loader = new ImageLoader();
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The position is copied into a final local so the click listener reads the row it was
			// bound to.
			final int i = position ;
			ViewHolder holder;
			// A recycled row reuses the ViewHolder stored in its tag, which skips the findViewById
			// lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.lorrero_chance_active_item, null);
				holder.logo = (ImageView) convertView.findViewById(R.id.chance_active_img);
				
				holder.activename = (TextView) convertView.findViewById(R.id.chance_activename);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Alternates the two row backgrounds: odd positions get new1 and even positions get
			// new2.
			if (position % 2 != 0) {
				convertView
						.setBackgroundResource(R.drawable.bg_list_seletor_new1);
			} else {
				convertView
						.setBackgroundResource(R.drawable.bg_list_seletor_new2);
			}
			
			holder.activename.setText((String) mData.get(position).get("name"));
			System.out.println("获取的名字。。"+mData.get(position).get("name"));
			
			String sFaceUrl = String.valueOf(mData.get(position).get("logo"));
			// Loads the logo URL into the row image and uses the ic_race drawable as the fallback
			// bitmap.
			LorreroApplication.getFinalBitmap().display(holder.logo, sFaceUrl,
					null,PictureUtil.readBitMap(ChanceActiveActivity.this, R.drawable.ic_race)
					);

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Stores the chosen competition in the MyCompetGroupXML before the details
					// screen opens.
					xml.setActiveid((Integer) mData.get(i).get("activeid"));
					int activeid = (Integer) mData.get(i).get("activeid");
					xml.setActivename((String) mData.get(i).get("name"));
					xml.setStarttime((Integer) mData.get(i).get("starttime"));
					xml.setWeigroupid((Integer) mData.get(i).get("qunid"));
					xml.setWeimgroupid((Integer) mData.get(i).get("weimgroupid"));
					xml.setEndtime((Integer) mData.get(i).get("endtime"));
					xml.setActivetype((Integer) mData.get(i).get("activetype"));
					xml.setIsvility(""+mData.get(i).get("invitestatus"));
					
					intentCompete.putExtra("name",
							(String) mData.get(i).get("name"));
					intentCompete.putExtra("logo",
							(String) mData.get(i).get("logo"));

					intentCompete.putExtra("activetype",
							(Integer) mData.get(i).get("activetype"));
					intentCompete.setClass(ChanceActiveActivity.this,
							CompeteDetailsActivity.class);
					Integer endtime = (Integer) mData.get(i).get("endtime");
					int newtime = (Integer) mData.get(i).get("servertime");
					// Compares the two times as plain integers, for example endtime 1000 and
					// servertime 900 give "y", and equal values give "n".
					if (endtime > newtime) {
						// 结束时间大于服务器时间，可邀请好友
						intentCompete.putExtra("isInviteable", "y");
					} else {
						// 结束时间不大于服务器时间，不可邀请好友
						intentCompete.putExtra("isInviteable", "n");
					}
					// Passes ids as strings by concatenating with "", unlike activetype, which
					// goes as an Integer.
					intentCompete.putExtra("activeid",
							mData.get(i).get("activeid") + "");
					intentCompete.putExtra("qunid",
							mData.get(i).get("qunid") + "");
					intentCompete.putExtra("type",
							"ChanceActiveActivity");
					startActivity(intentCompete);
				}
			});
			return convertView;
		}
	}

	public class ViewHolder {
		
		private ImageView logo; // logo
		private TextView activename;
	}
	
	/**
	 * Shows the shared HUD with the given text; the handler's case 26 dismisses it.
	 */
	public void waitingDialog(Context context, String text) {
		SimpleHUD.showLoadingMessage(context, text, true);
	}


}
