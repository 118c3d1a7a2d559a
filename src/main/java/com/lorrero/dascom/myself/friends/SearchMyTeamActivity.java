/*
 * Shows a team's members page by page, lets the user filter them by nickname, and opens a member's
 * profile. Team name and groupid come from the launching intent; init and addTask queue type-20
 * tasks carrying a MyTeamMemberReq, and refresh with REFRESH_TEAM_LIST appends the returned
 * members to mData, which MyAdapter renders. An idle scroll fetches the next page only while
 * isLoadMore is set. A search stashes the loaded list in mTempData1 and shows btn_clear; clearing
 * restores that list and recomputes pageNo. Tapping a member opens the profile directly for the
 * signed-in user, and otherwise queues a friend check answered through refresh with
 * REFRESH_IS_FRIEND.
 */
package com.lorrero.dascom.myself.friends;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.req.MyTeamMemberReq;
import com.lorrero.dascom.entity.resp.MyTeamMemberResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索栏--团队成员搜索界面
 */
public class SearchMyTeamActivity extends RootActivity implements
		ILorreroActivity, AbsListView.OnScrollListener, View.OnClickListener {
	private String TAG = "SearchMyTeamActivity"; 
	/** UI刷新--团队列表 */
	public static final int REFRESH_TEAM_LIST = 1;

	/** UI刷新--是否是好友 */
	public static final int REFRESH_IS_FRIEND = 2;

	private MyAdapter mAdapter;
	private ListView lTeamListView;
	private LinearLayout list_footer;
	private TextView tv_msg;
	private LinearLayout loading;
	private TextView tTitle;
	private TextView teamNumber;
	private String teamname;
	/** 团队ID **/
	private int groupid;
	/** 当前登录用户ID **/
	private int userid;
	/** 加好友ID **/
	private int fuserid;
	/**
	 * With fuserid and headpic, holds the member chosen by the last tap; the REFRESH_IS_FRIEND
	 * case reads them when the answer arrives.
	 */
	private String fnickname;
	private String headpic;
	// 创建进度对话框
	private ProgressDialog waittingDiglDialog;
	private ImageView btnReturn;
	// 团队成员数据
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	// 搜索缓存
	private List<Map<String, Object>> mTempData1 = new ArrayList<Map<String, Object>>();
	// 页码
	private int pageNo = 0;
	// 一页20条
	private int totalNo = 20;
	// 屏幕滚动停止时最后条目的位置
	private int visibleLastIndex = 0;
	/**
	 * Gate for the next page fetch: cleared as a fetch starts, set again by refresh outside search
	 * mode and by the clear button.
	 */
	private boolean isLoadMore = false;
	private int scrollState;
	// 搜索框
	private EditText et_input;
	// 搜索图标
	private ImageView btn_search;
	// 清除图标
	private ImageView btn_clear;
	/**
	 * Local avatar folder built under Environment.getDataDirectory(); files are named by userid
	 * with a .jpg suffix and are checked before any network load.
	 */
	private String path = Environment.getDataDirectory().getPath()
			+ File.separator + "data" + File.separator + "com.lorrero.dascom"
			+ File.separator + "headpic" + File.separator;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contacts_search_myteam);
		MainService.addActivity(this);
		Intent intent = getIntent();
		teamname = intent.getStringExtra("teamname");
		groupid = intent.getIntExtra("groupid", 0);
		View topbar = this.findViewById(R.id.topbar2);
		list_footer = (LinearLayout) this.getLayoutInflater().inflate(
				R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		tTitle = (TextView) topbar.findViewById(R.id.title2);
		teamNumber = (TextView) findViewById(R.id.team);
		btnReturn = (ImageView) topbar.findViewById(R.id.back);
		btnReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SearchMyTeamActivity.this.finish();
			}
		});

		tTitle.setText(teamname);
		// The title is made focusable so onResume can move focus to it, away from the search box.
		tTitle.setFocusable(true);
		tTitle.setFocusableInTouchMode(true);
		et_input = (EditText) findViewById(R.id.search_input_three);
		et_input.setOnClickListener(this);
		btn_clear = (ImageView) findViewById(R.id.im_clear_img);
		btn_clear.setVisibility(View.GONE);
		btn_search = (ImageView) findViewById(R.id.im_search);
		btn_search.requestFocus();
		btn_clear.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		lTeamListView = (ListView) findViewById(R.id.teamlistview);
		mAdapter = this.new MyAdapter(this);
		lTeamListView.setCacheColorHint(0);
		lTeamListView.addFooterView(list_footer);
		lTeamListView.setAdapter(mAdapter);
		lTeamListView.setOnScrollListener(this);
		// Registered before the first fetch; the REFRESH_TEAM_LIST case removes it from
		// MainService.appActivities again.
		MainService.addActivity(this);
		// First fetch uses pageNo 0, so it starts at offset 0.
		this.init();
		// The footer shows a spinner until refresh swaps it for the message view.
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}

	/**
	 * One dialog is created lazily and reused; only a search shows it, and the REFRESH_TEAM_LIST
	 * case dismisses it.
	 */
	private void waittingWindow() {
		if (waittingDiglDialog == null) {
			waittingDiglDialog = new ProgressDialog(SearchMyTeamActivity.this);

		}
		waittingDiglDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingDiglDialog.setMessage("加载中...");
		waittingDiglDialog.show();
	}

	@Override
	public void init() {
		MyTeamMemberReq memberreq = new MyTeamMemberReq();
		memberreq.setGroupid(groupid);
		// The offset is pageNo * totalNo and endnum gets the page size itself, so page 2 asks for
		// 20 members from offset 40.
		memberreq.setStartnum(pageNo * totalNo);
		memberreq.setEndnum(totalNo);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("memberreq", memberreq);
		Task task = new Task(20, param);
		MainService.addTask(task);
	}

	/**
	 * Same request as init plus a username filter; the parameters shadow the fields of the same
	 * names.
	 */
	private void addTask(String username, int groupid, int pageNo, int totalNo) {
		// 添加任务
		MyTeamMemberReq memberreq = new MyTeamMemberReq();
		memberreq.setUsername(username);
		memberreq.setGroupid(groupid);
		memberreq.setStartnum(pageNo * totalNo);
		memberreq.setEndnum(totalNo);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("memberreq", memberreq);
		Task task = new Task(20, param);
		MainService.addTask(task);
	}

	@Override
	public void refresh(Object... arr) {
		switch ((Integer) arr[0]) {
		case REFRESH_TEAM_LIST:
			// Re-arms paging so the next idle scroll fetches another page, except while a search
			// is shown, so its results are not followed by an unfiltered page fetch.
			isLoadMore = btn_clear.getVisibility() != View.VISIBLE;
			if (waittingDiglDialog != null) {
				waittingDiglDialog.dismiss();
			}
			// Unchecked cast: the task must deliver a list of MyTeamMemberResp in arr[1].
			List<MyTeamMemberResp> mtmrl = (List<MyTeamMemberResp>) arr[1];
			if (mtmrl == null || mtmrl.isEmpty()) {
				ToastUtil.showToastCentre(SearchMyTeamActivity.this,
						R.string.no_more_data);
				// Only a null list, not an empty one, steps pageNo back, so the next idle scroll
				// retries the same page; e.g. a null answer for page 3 returns pageNo to 2 and the
				// next fetch asks for page 3 again.
				if (mtmrl == null && pageNo > 0) {
					pageNo--;
				}
			} else {
				int i = 0;
				for (MyTeamMemberResp item : mtmrl) {
					// The member count is taken from the first item of each non-empty batch.
					if (i == 0) {
						teamNumber.setText("团队成员(" + item.getUsernum() + ")");
					}
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("headpic", item.getLogo());
					map.put("nickname", item.getNickname());
					map.put("wanburate", item.getRate());
					map.put("userid", item.getUserid());
					map.put("isadmin", item.getIsadmin());
					// Pages accumulate in mData; a search clears it before its own fetch.
					mData.add(map);
					i++;
				}
			}
			mAdapter.notifyDataSetChanged();
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			MainService.appActivities.remove(this);
			break;

		case REFRESH_IS_FRIEND:
			// arr[1] must be an Integer: 0 sets isFriend to no, 1 to yes, and other values leave
			// the extra unset.
			int isfriend = (Integer) arr[1];
			Intent it = new Intent(this, PersonalMaterialActivity.class);
			it.putExtra("userid", fuserid);
			it.putExtra("nickname", fnickname);
			it.putExtra("headpic", headpic);
			it.putExtra("fromActivity", "SearchMyTeamActivity");
			if (isfriend == 0) {
				it.putExtra("isFriend", "no");
			} else if (isfriend == 1) {
				it.putExtra("isFriend", "yes");
			}
			DayDataService.appActivities.remove(this);
			startActivity(it);
			onPause();
			break;

		default:
			break;
		}
	}

	/* 实现滚动事件接口 onScroll */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 屏幕滚动停止时
		if (visibleLastIndex == firstVisibleItem + visibleItemCount) {
			mAdapter.setFlagBusy(true);
		} else {
			mAdapter.setFlagBusy(false);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state triggers a fetch; isLoadMore is cleared first, so further idle
		// events before refresh queue no duplicate request.
		this.scrollState = scrollState;
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			mAdapter.setFlagBusy(false);
			if (isLoadMore) {
				isLoadMore = false;
				pageNo = pageNo + 1;
				// Registered again before each page fetch, matching the removal in refresh.
				MainService.addActivity(this);
				this.init();
				tv_msg.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
			}
			break;
		}
		mAdapter.notifyDataSetChanged();
	}

	public class MyAdapter extends BaseAdapter {
		private boolean mBusy = false;
		private LayoutInflater mInflater;
		private Bitmap bitmap;
		private AsyncImageLoader asyncImageLoader;

		public MyAdapter(Context context) {
			super();
			mInflater = LayoutInflater.from(context);
			asyncImageLoader = new AsyncImageLoader();
		}

		public void setFlagBusy(boolean busy) {
			mBusy = busy;
		}

		class ViewHolder {
			TextView name;
			ImageView headpic;
			TextView lorreroRate;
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
			final int itemPosition = position;
			ViewHolder holder = null;
			View view = null;
			// A new row is inflated on every call and convertView is not used, so the admin
			// markers start from the layout's default visibility; they are only ever set visible
			// below.
			view = mInflater.inflate(R.layout.lorrero_contact_search_myteam_item,
					null);
			holder = new ViewHolder();

			holder.name = (TextView) view.findViewById(R.id.name);
			holder.lorreroRate = (TextView) view.findViewById(R.id.wanburatevalue);
			holder.headpic = (ImageView) view.findViewById(R.id.logo);
			ImageView admintext = (ImageView) view.findViewById(R.id.team_image_admin01);
			TextView admintext2 =(TextView)view.findViewById(R.id.name02);
			view.setTag(holder);
			holder.name.setText((String) mData.get(position).get("nickname"));
			String rate = (String) mData.get(position).get("wanburate");
			Integer isAdmin = (Integer) mData.get(position).get("isadmin");
			// The first row always shows the admin markers, whatever its isadmin value; other rows
			// show them only when isadmin is 0.
			if (position==0) {
				isAdmin = 0;
			}
			if (isAdmin == 0) {
				admintext.setVisibility(View.VISIBLE);
				admintext2.setVisibility(View.VISIBLE);
			}
			double nrate = 0;
			// The rate string is cut one character after its first dot: "0.8734" gives "0.8",
			// shown as 80.0%; a value with no dot keeps only its first character, so "1" shows
			// 100.0%; null or "null" shows 0.0%.
			if (rate != null && !"null".equals(rate)) {
				nrate = Double.valueOf(rate.substring(0, rate.indexOf(".") + 2));
			}
			nrate = nrate * 100;
			holder.lorreroRate.setText(nrate + "%");

			// String.valueOf turns a missing headpic into the text "null"; the URL doubles as the
			// view tag so the async callback can find this ImageView.
			String sFaceUrl = String.valueOf(mData.get(position).get("headpic"));
			holder.headpic.setTag(sFaceUrl);
			String filename = path
					+ mData.get(position).get("userid") + ".jpg";
			Log.d(TAG, filename);
			// A locally stored avatar takes precedence over the URL.
			bitmap = BitmapFactory.decodeFile(filename);
			if (bitmap != null) {
				holder.headpic.setImageBitmap(bitmap);
			} else {
				Bitmap og = null;
				og = asyncImageLoader.loadDrawable(sFaceUrl,
						new AsyncImageLoader.ImageCallback() {
							public void imageLoaded(Bitmap bmp, String aUrl) {
								// The async callback finds its ImageView by a tag equal to the
								// image URL, which the avatar view carries.
								ImageView iv = (ImageView) lTeamListView
										.findViewWithTag(aUrl);
								if (iv != null) {
									iv.setImageBitmap(bmp);
								}
							}
						});

				// A non-null return from the loader is shown at once; otherwise the placeholder is
				// set and the callback may replace it later.
				if (og == null) {
					holder.headpic.setImageResource(R.drawable.perchhead);
				} else {
					holder.headpic.setImageBitmap(og);
				}
			}

			// 设置item事件响应
			view.setTag(position);
			// The click uses the position captured at bind time rather than the view tag.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fuserid = (Integer) mData.get(itemPosition).get("userid");
					fnickname = (String) mData.get(itemPosition).get("nickname");
					headpic = (String) mData.get(itemPosition).get("headpic");
					userid = LoginUser.getInstance(SearchMyTeamActivity.this).getUserid();
					// Tapping the signed-in user's own row opens the profile with isFriend set to
					// myself and queues no friend check.
					if (fuserid == userid) {
						Intent it = new Intent(SearchMyTeamActivity.this,
								PersonalMaterialActivity.class);
						it.putExtra("userid", fuserid);
						it.putExtra("nickname", fnickname);
						it.putExtra("headpic", headpic);
						it.putExtra("isFriend", "myself");
						it.putExtra("fromActivity", "SearchMyTeamActivity");
						startActivity(it);
						onPause();
					} else {
						// Registered with DayDataService before the friend-check task, matching
						// the removal in the REFRESH_IS_FRIEND case.
						DayDataService
								.addActivity(SearchMyTeamActivity.this);
						HashMap<String, Object> param = new HashMap<String, Object>();
						IsFriend isfriendRequest = new IsFriend();
						isfriendRequest.setFriendid(fuserid);
						isfriendRequest.setUserid(userid);
						param.put("isFriend", isfriendRequest);
						param.put("fromActivity", "SearchMyTeamActivity");
						Task task = new Task(
								15, param);
						DayDataService.addTask(task);
					}
				}
			});
			return view;
		}
	}

	@Override
	protected void onResume() {
		// 标题获取焦点并清空搜索框
		super.onResume();
		// Only the search text is cleared; a filtered list and the clear button stay as they were.
		tTitle.requestFocus();
		et_input.setText("");
		et_input.clearFocus();
	}

	@Override
	public void onClick(View v) {
		// Read once for both buttons; only the search case uses it.
		String name = et_input.getText().toString().trim();
		switch (v.getId()) {
		// 清除按钮
		case R.id.im_clear_img:
			et_input.setText("");
			// 清空适配器数据
			mData.clear();
			// Restores the list stashed before the first search of the current series.
			mData.addAll(mTempData1);
			// pageNo becomes the index of the last page the restored list fills: 40 rows give (40
			// + 19) / 20 - 1 = 1, so the next idle fetch asks for page 2 from offset 40; an empty
			// stash gives -1, so the next fetch asks for page 0.
			pageNo = (mData.size() + totalNo - 1) / totalNo - 1;
			mAdapter.notifyDataSetChanged();
			mTempData1.clear();
			btn_clear.setVisibility(View.GONE);
			isLoadMore = true;
			break;
		// 搜索
		case R.id.im_search:
			Log.v("name", name);
			if ("".equals(name)) {
				ToastUtil.showToastCentre(this, "请输入昵称名称");
			} else {
				// 先缓存当前列表再清空
				if (btn_clear.getVisibility() != View.VISIBLE) {
					mTempData1.addAll(mData);
				}
				mData.clear();
				// Paging is disarmed so that no unfiltered page fetch follows the search results.
				isLoadMore = false;
				waittingWindow();
				MainService.addActivity(this);
				btn_clear.setVisibility(View.VISIBLE);
				// Each search starts from page 0 with the nickname as filter.
				pageNo = 0;
				// 数据请求
				addTask(name, groupid, pageNo, totalNo);
			}
		}
	}
}
