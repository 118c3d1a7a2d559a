/*
 * Shows the signed-in user's teams in a paged list that loads more rows when the user scrolls to
 * the end. onCreate builds the list with a loading footer and calls init, which queues task 19 on
 * MainService with a MyTeamReq for page pageNo. The result comes back through refresh, which turns
 * each MyTeamResp into a map in mData and redraws the list. isLoadMore gates paging: refresh sets
 * it, and onScrollStateChanged clears it, bumps pageNo, re-registers the activity and calls init
 * again. Tapping a team that has a qunid opens TeamWeiboActivity with that team's fields.
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyTeamReq;
import com.lorrero.dascom.entity.resp.MyTeamResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.teammessage.TeamWeiboActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyteamActivity extends RootActivity implements AbsListView.OnScrollListener,
		ILorreroActivity {

	private ListView lTeamListView;

	private WeiboListAdapter mAdapter;
	/**
	 * Set only after a response arrives, so scrolling to the end again cannot queue a second
	 * request while one is pending; false until the first response.
	 */
	private boolean isLoadMore = false;
	public static final int REFRESH_TEAM_LIST = 1;
	private int visibleLastIndex = 0;
	private LinearLayout list_footer;
	private LinearLayout loading;
	private TextView tv_msg;
	/**
	 * Zero-based page index; refresh clears mData only for page 0 and steps this back when a later
	 * page comes back empty.
	 */
	private int pageNo = 0;
	/**
	 * Page size; used both as the request's endnum and as the stride for startnum.
	 */
	private int total = 20;
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	/**
	 * Holds one response's rows while they are converted, then is appended to mData and cleared at
	 * the end of refresh.
	 */
	private List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contacts_myteammain);
		MainService.addActivity(this);
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView back = (ImageView) topbar.findViewById(R.id.back);
		title.setText("我的团队");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 动态添加底部加载布局
		list_footer = (LinearLayout) getLayoutInflater().inflate(
				R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		lTeamListView = (ListView) findViewById(R.id.teamlistview);
		lTeamListView.setCacheColorHint(0);
		lTeamListView.addFooterView(list_footer);
		mAdapter = new WeiboListAdapter(this);
		lTeamListView.setAdapter(mAdapter);
		lTeamListView.setOnScrollListener(this);
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		MainService.addActivity(this);
		init();
	}

	@Override
	public void init() {
		MyTeamReq req = new MyTeamReq();
		req.setUserid(LoginUser.getInstance(MyteamActivity.this).getUserid());
		req.setEndnum(total);
		req.setStartnum(pageNo * total);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("myteam", req);
		param.put("fromActivity", "MyteamActivity");
		Task task = new Task(19, param);
		MainService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
		case REFRESH_TEAM_LIST:
			List<MyTeamResp> list = (List<MyTeamResp>) param[1];
			if (0 == pageNo) {
				mData.clear();
			}
			if (null != list) {
				for (MyTeamResp item : list) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("groupid", item.getGroupid());
					map.put("activeid", item.getActiveid());
					map.put("groupname", item.getGroupname());
					map.put("activename", item.getActivename());
					map.put("logo", item.getLogo());
					map.put("desc", item.getDescription());
					map.put("qunid", item.getQunid());
					tempData.add(map);
				}
				mData.addAll(tempData);
			} else {
				String error_msg = (String) param[2];
				if (!error_msg.equals("")) {
					ToastUtil.showToastCentre(MyteamActivity.this, error_msg);
				}

			}
			// A null list on a later page means there is nothing more to load, so pageNo is
			// stepped back and the next scroll asks for the same page again.
			if (null == list && 0 < pageNo) {
				ToastUtil.showToastCentre(MyteamActivity.this,
						R.string.no_more_data);
				pageNo--;
			}
			mAdapter.notifyDataSetChanged();
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			// Unregisters from MainService after each response; onScrollStateChanged adds the
			// activity back before it queues the next page.
			MainService.appActivities.remove(this);
			isLoadMore = true;
			tempData.clear();
			break;
		default:
			break;
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// One past the last visible row, counting the footer; compared with the adapter count plus
		// one in onScrollStateChanged.
		visibleLastIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = mAdapter.getCount();
		// one extra item for the footer view
		int lastIndex = itemsLastIndex + 1;
		Log.d("scrolling change", this.visibleLastIndex + "," + lastIndex);
		// Loads the next page only when scrolling stops with the footer showing: with 20 rows
		// lastIndex is 21, and firstVisibleItem 14 with 7 rows visible also gives 21.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& visibleLastIndex == lastIndex && isLoadMore) {
			isLoadMore = false;
			pageNo++;
			MainService.addActivity(this);
			init();
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}

	}

	public class WeiboListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public WeiboListAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the map; click handling reads mData directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			final int i = position;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lorrero_contact_team_list_item, null);
				holder.groupLogo = (ImageView) convertView
						.findViewById(R.id.teamlogo);
				holder.groupName = (TextView) convertView
						.findViewById(R.id.teamname);
				holder.groupDesc = (TextView) convertView
						.findViewById(R.id.teamdesc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.groupDesc.setText((String) mData
					.get(position).get("activename"));
			holder.groupName.setText((String) mData
					.get(position).get("groupname"));
			// The listener is replaced on every bind so that it captures the current position, not
			// the one the recycled view showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty qunid means the team has no group chat, so only a toast is shown;
					// otherwise the group and active ids are saved through SaveLogin before
					// TeamWeiboActivity starts.
					if ("".equals(mData.get(i).get("qunid"))) {
						ToastUtil.showToastCentre(MyteamActivity.this,
								"此团队没有开通微群");
					} else {
						SaveLogin.saveGroup(MyteamActivity.this,
								(Integer) mData.get(i).get("groupid"));
						SaveLogin.saveActive(MyteamActivity.this,
								(Integer) mData.get(i).get("activeid"));
						Intent intent = new Intent(MyteamActivity.this,
								TeamWeiboActivity.class);
						intent.putExtra("groupname", (String) mData.get(i).get(
								"groupname"));
						intent.putExtra("groupid",
								(Integer) mData.get(i).get("groupid"));
						intent.putExtra("activeid",
								(Integer) mData.get(i).get("activeid"));
						intent.putExtra("activename", (String) mData.get(i)
								.get("activename"));
						intent.putExtra("logo",
								(String) mData.get(i).get("logo"));
						intent.putExtra("desc",
								(String) mData.get(i).get("desc"));
						// qunid goes through String.valueOf, so a non-string or null value still
						// becomes a string extra.
						intent.putExtra("qunid",
								String.valueOf(mData.get(i).get("qunid")));
						startActivity(intent);
					}
				}
			});

			convertView
					.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View v, ContextMenu.ContextMenuInfo menuInfo) {
							menu.setHeaderTitle("ContextMenu");
							menu.add(0, 0, 0, "Delete this favorite!");
						}
					});

			return convertView;
		}
	}

	public static class ViewHolder {
		private ImageView groupLogo;
		private TextView groupName;
		private TextView groupDesc;

	}
}
