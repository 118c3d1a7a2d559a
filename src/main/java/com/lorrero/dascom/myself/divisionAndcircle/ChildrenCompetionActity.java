/*
 * Shows a paged list of competition sub-teams for one activeid and renders the rows through the
 * inner adapter. initdate sends task 47 and sets isLoadMore; the handler turns the returned
 * ChildrenDivision items into maps, moves them through tempData into mData, and clears the flags.
 * Pull-to-refresh sets isUp and requests page 0 after a delay; the handler then empties mData
 * before adding the new rows. Reaching the bottom of the list, or tapping the footer text,
 * requests the current page, and the handler advances that page after each non-empty result.
 * Tapping a row with child teams opens ChildrenDivisionActivity for that row's group id.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.ChildrenDivision;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.view.customview.TalkListView.OnMyScrollListener;
import com.lorrero.dascom.view.customview.TalkListView.OnRefreshListener;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//子竞赛
public class ChildrenCompetionActity extends RootActivity implements OnScrollListener {
	
	private TalkListView children_card_list;
	private Myadapter adapter;
	/**
	 * Rows the adapter shows, one map per team keyed by the entity's field names; getView and the
	 * row click read the logo, groupname, description, child and groupid keys.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	/**
	 * Staging list for one response: it is filled, copied into mData and cleared within the same
	 * handler call.
	 */
	private List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
	private String activeid;
	private String groupid;
	/**
	 * Group id sent with each request: "-1" when opened from CompetCardAavtivty, the groupid extra
	 * when opened from this activity, and null for any other origin.
	 */
	private String mgroupid;
	private String formActivty;
	private LinearLayout list_footer;
	private TextView tv_msg;
	private LinearLayout loading;
	/**
	 * Set when an empty page removes the footer, so that the next successful refresh adds the
	 * footer back.
	 */
	private boolean mark = false;
	/**
	 * Next page to request. It starts at 0, goes up by one per non-empty response, and is set to 1
	 * after a refresh because page 0 has just been loaded.
	 */
	private int page = 0, visibleLastIndex = 0;
	/**
	 * True while a request is in flight; it stops the scroll, footer and refresh triggers from
	 * starting a second request.
	 */
	boolean isLoadMore = false;
	/**
	 * True during a pull-to-refresh, so the handler replaces the rows instead of appending them.
	 */
	private boolean isUp = false;
	private ImageLoader iamgeLoader;
	private DisplayImageOptions options;

	/**
	 * Result handler for task 47. An empty or null result shows a toast, clears the loading flags
	 * and returns early.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 47:
				SimpleHUD.dismiss();
				// The footer switches from the spinner back to the message text before any branch
				// runs, so this happens for empty, non-empty and final pages alike.
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
				if(msg.obj == null || "".equals(msg.obj)){
					ToastUtil.showToastCentre(ChildrenCompetionActity.this, "暂无子竞赛列表");
					isLoadMore = false;
					if (isUp) {
						children_card_list.onRefreshComplete();
						isUp = false;
					}
					return;
				}
				HashMap<String, Object> param;
				// A non-null, non-empty result is taken to be a List of ChildrenDivision; the cast
				// is unchecked.
				List<ChildrenDivision> list = (List<ChildrenDivision>) msg.obj;
				if (list != null && !list.isEmpty()) {
					// page is raised before the refresh check, so appending page 2 moves it to 3,
					// while a refresh then overwrites it with 1.
					page++;
					list_footer.setVisibility(View.VISIBLE);
					for (int i = 0; i < list.size(); i++) {
						param = new HashMap<String, Object>();
						param.put("groupid", list.get(i).getGroupid());
						param.put("parentgroupid", list.get(i).getParentgroupid());
						param.put("groupname", list.get(i).getGroupname());
						param.put("recommendlevel", list.get(i).getRecommendlevel());
						param.put("leader", list.get(i).getLeader());
						param.put("usernum", list.get(i).getUsernum());
						param.put("logo", list.get(i).getLogo());
						param.put("child", list.get(i).getChild());
						param.put("description", list.get(i).getDescription());
						tempData.add(param);
					}
					if (isUp == true) {
						if (list.size() > 0) {
							page = 1;
							if (children_card_list != null)
								children_card_list.onRefreshComplete();
							// Clearing mData before the addAll below makes a refresh replace the
							// old rows rather than add to them.
							mData.clear();
							if (mark == true) {
								children_card_list.addFooterView(list_footer);
								mark = false;
							}
						}
					}
					mData.addAll(tempData);
					adapter.notifyDataSetChanged();
					tempData.clear();
				} else {
					// An empty list marks the end: the footer is removed and mark remembers that.
					// A refresh that comes back empty also resets page to 0 and empties the list.
					isLoadMore = false;
					mark = true;
					if (isUp) {
						children_card_list.onRefreshComplete();
						page = 0;
						mData.clear();
						adapter.notifyDataSetChanged();
					}
					children_card_list.removeFooterView(list_footer);
					ToastUtil.showToastCentre(ChildrenCompetionActity.this, R.string.no_more_data);
				}
				// Both flags are cleared on every path that gets here, so the next scroll, footer
				// tap or refresh can start a load.
				isLoadMore = false;
				isUp = false;
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childrencard);
		MainService.addActivity(this);
		((TextView) findViewById(R.id.title2)).setText("竞赛分队");
		options = LorreroApplication.getOptions(R.drawable.ewm_hulu_bg);
		iamgeLoader = LorreroApplication.getImageLoaderIntance();
		
		children_card_list = (TalkListView) findViewById(R.id.children_card_list);
		list_footer = (LinearLayout) this.getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		children_card_list.addFooterView(list_footer);
		tv_msg.setVisibility(View.INVISIBLE);
		children_card_list.isvisibleImage(false);
		
		//添加滚动事件
		children_card_list.setOnMyScrollListener(new OnMyScrollListener() {

			@Override
			public void onScroll(AbsListView view, int scrollState) {
				 // 查看最底部的计算方法
				int a = view.getLastVisiblePosition() + 1;
				// The count includes footer views. With positions 0 to 11 visible in a count of
				// 12, a + 1 equals b, so the bottom check below passes.
				int b = view.getCount();
				System.out.println(a+"  "+b);
				//当view不滚动  且view展示的positon的最大值等于view 的item数量  则说明达到最底部。
				if((scrollState == OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() + 1 == view.getCount())){
					// Skipped while a load or refresh is running, so repeated idle events at the
					// bottom send only one request.
					if (!isLoadMore && !isUp) {
						tv_msg.setVisibility(View.GONE);
						loading.setVisibility(View.VISIBLE);
						initdate(page);
					}
				}
			}
		});
		
		children_card_list.setonRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A refresh during a load only shows a toast. Otherwise both flags are set at
				// once, which blocks scroll loads during the 500 ms before initdate(0) runs.
				if (isLoadMore) {
					ToastUtil.showToastCentre(ChildrenCompetionActity.this, R.string.loading);
				}else{
					isUp = true;
					isLoadMore = true;
					 handler.postDelayed(new Runnable() {
						  
			                @Override
			                public void run() {
			                	initdate(0);
			                }
			            }, 500);
				}
			}
			
			@Override
			public void hide() {
				
			}
		});

		// The extras bundle and the fromactivity string must be present, because both are
		// dereferenced without a check.
		Bundle extras = getIntent().getExtras();
		activeid = extras.getString("activeid");
		formActivty = extras.getString("fromactivity");
		if (formActivty.equals("CompetCardAavtivty")) {
			mgroupid = "-1";
		} else if (formActivty.equals("ChildrenCompetionActity")) {
			groupid = getIntent().getExtras().getString("groupid");
			mgroupid = groupid;
		}
		
		adapter = new Myadapter(this);
		children_card_list.setAdapter(adapter);
		
		// The first load runs behind a HUD, which the handler dismisses when the reply arrives.
		waitingDialog(ChildrenCompetionActity.this, "加载中...");
		initdate(page);

		ImageView btn_return = (ImageView) findViewById(R.id.back);
		btn_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tv_msg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The footer text reloads the current page only when nothing is in flight; it
				// shows the spinner until the handler restores the text.
				if (!isLoadMore && !isUp) {
					tv_msg.setVisibility(View.GONE);
					loading.setVisibility(View.VISIBLE);
					initdate(page);
				}else{
					return;
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared image loader's memory cache and closes the HUD in case a request is
		// still pending.
		iamgeLoader.clearMemoryCache();
		SimpleHUD.dismiss();
	}

	/**
	 * Sets isLoadMore before the request starts, and the handler clears it. The handler is passed
	 * to HttpApi with task code 47, which matches the handler's case 47.
	 */
	private void initdate(int mpage) {
		isLoadMore = true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("fromActivity", "ChildrenCompetionActity");
		param.put("groupid", mgroupid);
		param.put("page", mpage);
		param.put("activeid", activeid);
		Task task = new Task(47, param);
		new HttpApi(ChildrenCompetionActity.this, handler, task).start();
	}

	public void waitingDialog(Context context, String msg) {
		SimpleHUD.showLoadingMessage(context, msg, true);
	}

	/**
	 * Holds a row's views in the row's tag, so recycled rows skip findViewById.
	 */
	public class viewholder {
		private TextView captain;
		private ImageView logo;
		private TextView logoname;
		private TextView member;
	}

	public class Myadapter extends BaseAdapter {
		LayoutInflater inflater;
		private Context context;

		public Myadapter(Context context) {
			this.context = context;
			inflater =LayoutInflater.from(context);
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewholder holder = null;
			if (convertView == null) {
				holder = new viewholder();
				convertView = inflater.inflate(R.layout.children_card_item, null);
				holder.logo = (ImageView) convertView.findViewById(R.id.logo);
				holder.logoname = (TextView) convertView.findViewById(R.id.logoname);
				holder.member = (TextView) convertView.findViewById(R.id.member_num);
				holder.captain = (TextView) convertView.findViewById(R.id.captain);
				// The captain text is hidden in this list and only the logo, name and slogan are
				// shown.
				holder.captain.setVisibility(View.GONE);
				convertView.setTag(holder);
			} else {
				holder = (viewholder) convertView.getTag();
			}

			// Odd and even positions alternate between two background selectors; the background is
			// set on every bind because rows are recycled.
			if (position % 2 != 0) {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
			} else {
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
			}
			
			String logourl = (String) mData.get(position).get("logo");
		    iamgeLoader.displayImage(logourl, holder.logo, options);
			holder.logoname.setText(mData.get(position).get("groupname") + "");			
			holder.member.setText("分队口号: " + mData.get(position).get("description"));

			// The listener is replaced on every bind so that it captures the current position.
			// child must be an Integer: 0 shows a toast, and any other value opens
			// ChildrenDivisionActivity with the group id as a string.
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// 没有分队
					if ((Integer)mData.get(position).get("child") == 0) {
						ToastUtil.showToastCentre(ChildrenCompetionActity.this, "没有分队");
					} else {
						// 查看子分队列表
						Intent i = new Intent(ChildrenCompetionActity.this, ChildrenDivisionActivity.class);
						i.putExtra("groupid", String.valueOf(mData.get(position).get("groupid")));
						startActivity(i);
					}
				}
			});

			return convertView;
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stores one past the last visible index for onScrollStateChanged; for example, first item
		// 5 with 8 visible gives 13.
		visibleLastIndex = firstVisibleItem + visibleItemCount;// 数据集最后一项的索引
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads when idle and visibleLastIndex equals the row count plus one for the footer.
		// Unlike the custom scroll listener, this advances page itself and runs only while
		// isLoadMore is true.
		int itemsLastIndex = adapter.getCount();
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex) {
			if (isLoadMore) {
				page++;
				tv_msg.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				initdate(page);
			} else {
				return;
			}
		}
	}
}
