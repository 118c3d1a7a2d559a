/*
 * Shows the logged-in user's friends from the local FriendDB as a grouped list with a letter
 * sidebar, a search box and long-press actions. initMyData groups beans by the upper-cased first
 * character of PingYinUtil.getPinYinHeadChar into mDate, the map that both adapters and the
 * sidebar read. MyContactsAdatper flattens mDate into rows and marks the first row of each group
 * with its key. Pull-to-refresh (task 12) and friend deletion (task 41) report to dealResult
 * through mMyHandler, while removing chum status (task 4400) reports to the separate handler
 * field. Typing swaps in a MySearchAdapter and flips mState, which ChangeNickName reads when a
 * profile opened with request code 6 returns.
 */
package com.lorrero.dascom.myself.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.module_mine.activity.FilletAddFriendsActivity;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.NumberOperation;
import com.lorrero.dascom.entity.req.DeleteFriendReq;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.home.customview.EditTextWithDel;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.DoubleClickUtils;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.OwnListView;
import com.lorrero.dascom.view.customview.SelectDialog;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.module_mine.activity.FilletAddFriendsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 联系人(已添加)
 */
public class MyContactsTestActivity extends RootActivity implements MyHandler.DealResult {

	/**
	 * Group key to beans, rebuilt wholesale by initMyData after a refresh, a chum removal or a
	 * rename; the adapters read this field on every call, so reassigning it and calling
	 * notifyDataSetChanged is enough to redraw.
	 */
	private Map<String, List<ContactsBean>> mDate;
	private TalkListView mLView;
	private MyContactsAdatper mCAdatper;
	private OwnListView mOLView;
	private FriendDB mFrendDB;
	private View mPromptView;
	private MyHandler<Activity> mMyHandler;
	/**
	 * True while the full-list adapter is set and false while search results are shown;
	 * ChangeNickName uses it to choose which adapter to refresh.
	 */
	private boolean mState;
	private EditTextWithDel search_input;
	private ImageView im_search;
	private MySearchAdapter sAdapter;
	private TextView txtOverlay;
	private DisapearThread disapearThread;
	private int scrollState;
	/**
	 * Bean whose profile was last opened for result; ChangeNickName writes the returned remark
	 * name into it.
	 */
	private ContactsBean mClickBean;
	/**
	 * deleBean, isDel and delFriendId carry one deletion from the dialog to dealResult: isDel
	 * blocks a second delete until the task 41 reply clears it, and delFriendId, which the chum
	 * path also sets, is the id used for the database updates when a reply arrives.
	 */
	private ContactsBean deleBean;
	private boolean isDel = false;
	private int delFriendId;
	/**
	 * True from initView until initData ends, and from a pull refresh until task 12 answers; while
	 * it is set, refresh, delete and chum actions only show a loading toast.
	 */
	private boolean isLoading = false;
	private ImageLoader loader;
	private DisplayImageOptions options;
	/**
	 * Shared by the full-list long press: mSelectDialog1 is the dialog opened last and isChum the
	 * mode it was built with.
	 */
	boolean isChum;
	SelectDialog mSelectDialog1;
	public static final int REFRESH_MY_FRIEND_LIST = 1;
	public static final int REFRESH_IS_FRIEND = 2;
	public static final int REFRESH_TEAM_LIST = 3;
	public static final int REFRESH_DELETE_FRIEND = 4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_lorrero_contacts_main);
		// initView must run before initData, because initData uses the mFrendDB, mLView and
		// mPromptView that initView creates.
		MainService.addActivity(this);
		initView();
		initData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Same page name as onPageEnd in onPause, so each visit is reported as a start and end
		// pair.
		StatService.onPageStart(this, "好友列表");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "好友列表");
	}

	@Override
	protected void onDestroy() {
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(txtOverlay);
		super.onDestroy();
	}
	  
	private void initView() {
		// Set so a pull refresh is refused until initData has built the first list and resets it.
		isLoading = true;
		mFrendDB = new FriendDB(this);
		disapearThread = new DisapearThread();
		mMyHandler = new MyHandler<Activity>(this, this);
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView back = (ImageView) topbar.findViewById(R.id.back);
		ImageView addFriends = (ImageView) topbar.findViewById(R.id.refresh);
		title.setText(R.string.lorrero_myself_friends);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addFriends.setVisibility(View.VISIBLE);
		addFriends.setImageResource(R.drawable.icon_message_plus_unpressed);
		addFriends.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The fast double-click check keeps rapid taps from stacking several add-friend
				// screens.
				if (!DoubleClickUtils.isFastDoubleClick()) {
					Intent intent = new Intent(MyContactsTestActivity.this, FilletAddFriendsActivity.class);
					startActivity(intent);
				}
			}
		});
		mPromptView = findViewById(R.id.noMessage);
		mLView = (TalkListView) findViewById(R.id.lvContact);
		mLView.setHeaderDividersEnabled(false);
		mLView.setDivider(null);
		mLView.isvisibleImage(false);
		mLView.setonRefreshListener(new TalkListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Only one refresh runs at a time; the request goes out 300 ms later on mMyHandler
				// and its reply comes back to dealResult with what 12, which clears isLoading.
				if (!isLoading) {
					isLoading = true;
					mPromptView.setVisibility(View.GONE);
					mMyHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							getDateFromNetwork();
						}
					}, 300);
				} else {
					ToastUtil.showToastCentre(MyContactsTestActivity.this, R.string.loading);
				}

			}

			@Override
			public void hide() {
			}
		});
		mOLView = (OwnListView) findViewById(R.id.sideBar);
		mOLView.setOnTouchingLetterChangedListener(new OwnListView.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Only keys present in mDate move the list; for groups A(2) and B(3), touching B
				// selects position 4 from getPositionInKeys.
				Set<String> keys = mDate.keySet();
				if (keys.contains(s)) {
					int position = getPositionInKeys(keys, s);
					mLView.setSelection(position);
					// 当导航条显示的时候先移除在发送消息
					mMyHandler.removeCallbacks(disapearThread);
					// Posting after removing the pending run means the overlay hides 1.5 s after
					// the last letter change rather than after the first.
					mMyHandler.postDelayed(disapearThread, 1500);
				} else {
					try {
						// Here the hide is posted without cancelling earlier runs, so a run queued
						// by a previous touch can still fire first.
						mMyHandler.postDelayed(disapearThread, 1500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		initOverLay();
		initSearchView();
	}

	private void initData() {
		// The first list comes only from the local database; no network request is made on start,
		// and the empty prompt is shown when no group exists.
		mDate = initMyData();
		mCAdatper = new MyContactsAdatper();
		mLView.setAdapter(mCAdatper);
		if (mDate.size() <= 0) {
			mPromptView.setVisibility(View.VISIBLE);
		}
		mState = true;
		isLoading = false;
	}

	private void initOverLay() {
		// Inflated with no parent because it lives in its own window; the not-focusable and
		// not-touchable flags let touches pass through to the activity, and it starts invisible.
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.lorrero_contacts_list_position, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(txtOverlay, lp);
	}

	private void initSearchView() {
		search_input = (EditTextWithDel) findViewById(R.id.searchname);
		im_search = (ImageView) findViewById(R.id.searchButton);
		im_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		search_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit re-runs the search over the whole of mDate; the text is trimmed, so
				// spaces alone count as empty and restore the full list.
				String name = search_input.getText().toString().trim();
				if (name != null && !name.equals("")) {
					List<ContactsBean> searResult = getSearchDate(name);
					// Only a non-empty result swaps adapters; zero matches leave whatever was
					// shown before, the full list or the previous results, with mState unchanged.
					if (searResult.size() > 0) {
						mState = false;
						sAdapter = new MySearchAdapter(searResult);
						mLView.setisRefreshable(false);
						mOLView.setVisibility(View.GONE);
						mLView.setAdapter(sAdapter);
					}
				} else {
					// Clearing the text restores the full-list adapter, pull refresh and the
					// sidebar, and sets mState so later renames refresh mCAdatper.
					mState = true;
					mLView.setisRefreshable(true);
					mOLView.setVisibility(View.VISIBLE);
					mLView.setAdapter(mCAdatper);
				}
			}
		});
	}

	private int getPositionInKeys(Set<String> keys, String key) {
		// Starts at 2 and adds the sizes of the groups before the key; with groups A(2) and B(3),
		// "A" gives 2 and "B" gives 4, and a key that is absent gives -1, which the sidebar never
		// passes on because it checks contains first.
		int positon = 2;// 第二个是类型
		boolean isContain = false;
		for (String item : keys) {
			if (item.equals(key)) {
				isContain = true;
				break;
			}
			positon += mDate.get(item).size();
		}
		if (!isContain) {
			positon = -1;
		}
		return positon;
	}

	/**
	 * 获取查询的结果
	 */
	private List<ContactsBean> getSearchDate(String keyWorld) {
		// Keyword and names go through the same getPingYin conversion and upper-casing, so a match
		// is a case-insensitive substring test on the converted forms.
		String key = PingYinUtil.getPingYin(keyWorld).toUpperCase();
		List<ContactsBean> sDate = new ArrayList<ContactsBean>();
		Set<String> keys = mDate.keySet();
		// Results follow mDate's order: letter groups, then "u", digit groups and other groups.
		for (String key2 : keys) {
			List<ContactsBean> fDate = mDate.get(key2);
			for (ContactsBean bean : fDate) {
				String names = PingYinUtil.getPingYin(bean.getName()).toUpperCase();
				if (names.contains(PingYinUtil.getPingYin(keyWorld).toUpperCase())) {
					sDate.add(bean);
				}
			}
		}
		return sDate;
	}

	private class MySearchAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener,
			IRemoveBehave {

		private List<ContactsBean> mSDate;
		SelectDialog mSelectDialog;
		boolean isSearchChum;

		/**
		 * Keeps the caller's list itself, so remove changes that list; it also sets the outer
		 * loader and options, the same fields MyContactsAdatper sets with identical settings.
		 */
		public MySearchAdapter(List<ContactsBean> mSDate) {
			this.mSDate = mSDate;
			loader = new ImageLoader();
			// Empty or failing avatar URLs show head_default; images are cached in memory and on
			// disk and decoded as RGB_565.
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.head_default)
					.showImageOnFail(R.drawable.head_default).cacheInMemory(true).cacheOnDisc(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return mSDate.size();
		}

		@Override
		public Object getItem(int position) {
			return mSDate.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchHolder holder;
			// A recycled row reuses the SearchHolder in its tag instead of looking its views up
			// again.
			if (convertView == null) {
				convertView = View.inflate(MyContactsTestActivity.this, R.layout.lorrero_search_contacts_item_body, null);
				holder = new SearchHolder();
				holder.parent = (LinearLayout) convertView.findViewById(R.id.search_item_parent);
				holder.item_name = (TextView) convertView.findViewById(R.id.search_item_name);
				holder.item_head = (ImageView) convertView.findViewById(R.id.search_item_logo);
				holder.item_chum = (ImageView) convertView.findViewById(R.id.search_iv_chum);
				convertView.setTag(holder);
			} else {
				holder = (SearchHolder) convertView.getTag();
			}
			ContactsBean bean = mSDate.get(position);
			// item_name carries the bean for the click handlers, which fetch it back from the
			// tapped parent layout.
			holder.item_head.setTag(bean.getHeadpic());
			
			LorreroApplication.getImageLoaderIntance().displayImage(bean.getHeadpic(), holder.item_head, options);
			
			holder.item_name.setText(bean.getName());
			if (bean.getChum() == 1) {
				holder.item_chum.setVisibility(View.VISIBLE);
			} else {
				holder.item_chum.setVisibility(View.GONE);
			}
			holder.item_name.setTag(bean);
			// The adapter itself is the listener for every row, so the handlers tell rows apart
			// only through the bean tag.
			holder.parent.setOnClickListener(this);
			holder.parent.setOnLongClickListener(this);
			return convertView;
		}

		public class SearchHolder {
			ImageView item_head;
			TextView item_name;
			LinearLayout parent;
			ImageView item_chum;
		}

		@Override
		public void onClick(View v) {
			ContactsBean bean = (ContactsBean) v.findViewById(R.id.search_item_name).getTag();
			// Remembered so ChangeNickName can rename this bean when the profile screen returns a
			// remark name.
			mClickBean = bean;
			Intent it = new Intent(MyContactsTestActivity.this, PersonalMaterialActivity.class);
			it.putExtra("userid", bean.getId());
			it.putExtra("nickname", bean.getName());
			it.putExtra("fname", bean.getFname());
			it.putExtra("headpic", bean.getHeadpic());
			it.putExtra("isFriend", "yes");
			it.putExtra("sex", bean.getSex());
			it.putExtra("city", bean.getCity());
			it.putExtra("chum", bean.getChum());
			it.putExtra("friend_hx_id", bean.getFriend_hx_id());
			it.putExtra("fromActivity","ContactsMainActivity");
			// Request code 6 is the only code onActivityResult handles.
			startActivityForResult(it, 6);
		}

		@Override
		public boolean onLongClick(View v) {
			final ContactsBean bean = (ContactsBean) v.findViewById(R.id.search_item_name).getTag();
			// The dialog is built in chum mode when the bean's chum value is 1.
			isSearchChum = bean.getChum() == 1 && !"".equals(bean.getChum());
			mSelectDialog = new SelectDialog(MyContactsTestActivity.this, isSearchChum);
			mSelectDialog.show();
			mSelectDialog.setCanceledOnTouchOutside(true);
			mSelectDialog.setOnOtemListener(new SelectDialog.ItemListener() {

				@Override
				public void setItem2() {
					mSelectDialog.dismiss();
					Intent it = new Intent(MyContactsTestActivity.this, PersonalMaterialActivity.class);
					it.putExtra("userid", bean.getId());
					it.putExtra("nickname", bean.getName());
					it.putExtra("fname", bean.getFname());
					it.putExtra("headpic", bean.getHeadpic());
					it.putExtra("isFriend", "yes");
					it.putExtra("sex", bean.getSex());
					it.putExtra("city", bean.getCity());
					it.putExtra("friend_hx_id", bean.getFriend_hx_id());
					it.putExtra("fromActivity", "ContactsMainActivity");
					startActivity(it);
				}

				@Override
				public void setItem1() {
					mSelectDialog.dismiss();
					if (isLoading) {
						ToastUtil.showToastCentre(MyContactsTestActivity.this, R.string.loading);
					} else {
						if (!isDel) {
							deleBean = bean;
							isDel = true;
							delFriendId = bean.getId();
							addDeleteTask(LoginUser.getInstance(MyContactsTestActivity.this).getUserid(), delFriendId);
						}
					}
				}

				@Override
				public void setItem3() {
					mSelectDialog.dismiss();
					if (bean.getChum() == 1) {
						mSelectDialog.dismiss();
						if (isLoading) {
							ToastUtil.showToastCentre(MyContactsTestActivity.this, R.string.loading);
						} else {
							delFriendId = bean.getId();
							deleteChumFriend(LoginUser.getInstance(MyContactsTestActivity.this).getUserid(), delFriendId);
						}
					} else {
						ToastUtil.showToastCentre(MyContactsTestActivity.this, "你们还不是密友");
					}
				}
			});
			return true;
		}

		@Override
		public void remove(ContactsBean item) {
			mSDate.remove(item);
			notifyDataSetChanged();
		}
	}

	/**
	 * Shows mDate as one flat list: each bean is a row, and the first row of a group also shows
	 * the group key.
	 */
	private class MyContactsAdatper extends BaseAdapter implements View.OnLongClickListener, View.OnClickListener,
			IRemoveBehave {

		SelectDialog mSelectDialog;

		public MyContactsAdatper() {
			loader = new ImageLoader();
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.head_default)
					.showImageOnFail(R.drawable.head_default).cacheInMemory(true).cacheOnDisc(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			initCount();
		}

		private void initCount() {

		}

		/**
		 * Returns {is first row of group, bean, group key} for a position already shifted by
		 * getView; after subtracting 1, it walks groups while the running total is below that
		 * value, so the index in a group is the adapter position minus the sizes of earlier
		 * groups.
		 */
		private Object[] getContancBean(int position) {
			Set<String> keys = mDate.keySet();
			Object[] dates = new Object[3];
			int calculatePostion = position - 1;
			// 获取当前要比较的position
			int compareBefore = 0;
			int compareAfter = 0;
			for (String key : keys) {
				List<ContactsBean> values = mDate.get(key);
				compareBefore += values.size();
				if (calculatePostion > compareBefore) {
					compareAfter += values.size();
					continue;
				}
				// 算出推算的position
				int requetPosition = calculatePostion - compareAfter - 1;// 第0位置是有
																			// 头文件组成
				if (calculatePostion == 1 || requetPosition == 0) {
					dates[0] = true;
					dates[1] = values.get(0);
					dates[2] = key;
				} else {
					dates[0] = false;
					dates[1] = values.get(requetPosition);
					dates[2] = key;
				}
				return dates;
			}
			// Reached only for positions past the last bean; initFriend then leaves the row
			// unbound.
			return null;
		}

		@Override
		public int getCount() {
			int count = 0;
			if (mDate == null || mDate.size() == 0) {
				count = 0;
			} else {
				Set<String> keys = mDate.keySet();
				for (String key : keys) {
					count += mDate.get(key).size();
				}
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			Object o = null;
			Set<String> keys = mDate.keySet();
			int curPostion = 0;
			for (String item : keys) {
				curPostion++;
				if (curPostion + 2 == position) {
					o = mDate.get(item);
					break;
				}
			}
			return o;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// With the further subtraction in getContancBean, adapter position p ends up as p + 1
			// there, which makes p = 0 the first bean of the first group.
			position = position + 1 + 1;// 去除头布局一个布局
			viewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(MyContactsTestActivity.this, R.layout.lorrero_new_contacts_item_body, null);
				holder = new viewHolder();
				holder.vip_friend_logo = (CircleImageView) convertView.findViewById(R.id.vip_friend_item_logo);
				holder.vip_friend_item_teamactivelogo = (ImageView) convertView
						.findViewById(R.id.vip_friend_item_teamactivelogo);
				holder.vip_friend_letter = (TextView) convertView.findViewById(R.id.vip_friend_letter);
				holder.vip_friend_name = (TextView) convertView.findViewById(R.id.vip_friend_item_name);
				holder.vip_friend_item_new = (ImageView) convertView.findViewById(R.id.vip_friend_item_new);
				holder.iv_chum = (ImageView) convertView.findViewById(R.id.iv_chum);
				holder.item_line = convertView.findViewById(R.id.lorrero_new_contacts_item_line);
				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}
			initFriend(holder, position);
			// Listeners go on the whole row; the handlers find the bean through the tag initFriend
			// puts on vip_friend_letter.
			convertView.setOnLongClickListener(this);
			convertView.setOnClickListener(this);
			return convertView;
		}

		/**
		 * 初始化Friend
		 */
		private void initFriend(viewHolder holder, int position) {
			Object[] dates = getContancBean(position);
			// Without a bean, a recycled row keeps whatever it showed before.
			if(dates == null){
				return ;
			}
			ContactsBean bean = (ContactsBean) dates[1];

			holder.vip_friend_letter.setTag(bean);
			// The key is shown only on a group's first row, so each letter appears once above its
			// group.
			if ((Boolean) dates[0]) {
				holder.vip_friend_letter.setVisibility(View.VISIBLE);
				holder.vip_friend_letter.setText((String) dates[2]);
			} else {
				holder.vip_friend_letter.setVisibility(View.GONE);
			}
			// 初始化new的显示
			if (bean.getIsnewfriend() == 1) {
				holder.vip_friend_item_new.setVisibility(View.VISIBLE);
			} else {
				holder.vip_friend_item_new.setVisibility(View.GONE);
			}
			holder.vip_friend_name.setText(bean.getName());
			// The team dot is always hidden and the avatar always shown, resetting any state left
			// on a recycled row.
			holder.vip_friend_item_teamactivelogo.setVisibility(View.GONE);
			holder.vip_friend_logo.setVisibility(View.VISIBLE);
			// 设置头像
            LorreroApplication.getImageLoaderIntance().displayImage(bean.getHeadpic(), holder.vip_friend_logo, options);

			// Tags the avatar with the bean's own headpic URL.
			holder.vip_friend_logo.setTag(bean.getHeadpic());
			if (bean.getChum() == 1) {
				holder.iv_chum.setVisibility(View.VISIBLE);
			} else {
				holder.iv_chum.setVisibility(View.GONE);
			}
		}

		public class viewHolder {
			View item_line;
			TextView vip_friend_name;
			TextView vip_friend_letter;
			CircleImageView vip_friend_logo;
			ImageView vip_friend_item_teamactivelogo;// 团队是否开启圆点
			ImageView vip_friend_item_new;// 控制new的显示
			ImageView iv_chum;// 控制密友圆点
		}

		@Override
		public boolean onLongClick(View v) {
			final ContactsBean bean = (ContactsBean) v.findViewById(R.id.vip_friend_letter).getTag();
			// Only beans of type "friend" open the dialog; convertBean gives that type to every
			// bean it builds.
			if ("friend".equals(bean.getType())) {
				isChum = (bean.getChum() == 1);
				mSelectDialog1 = new SelectDialog(MyContactsTestActivity.this, isChum);
				mSelectDialog1.show();
				mSelectDialog1.setCanceledOnTouchOutside(true);
				mSelectDialog1.setOnOtemListener(new SelectDialog.ItemListener() {

					@Override
					public void setItem2() {
						mSelectDialog1.dismiss();
						Intent it = new Intent(MyContactsTestActivity.this, PersonalMaterialActivity.class);
						it.putExtra("userid", bean.getId());
						it.putExtra("nickname", bean.getName());
						it.putExtra("fname", bean.getFname());
						it.putExtra("headpic", bean.getHeadpic());
						it.putExtra("isFriend", "yes");
						it.putExtra("sex", bean.getSex());
						it.putExtra("city", bean.getCity());
						it.putExtra("friend_hx_id", bean.getFriend_hx_id());
						it.putExtra("fromActivity", "ContactsMainActivity");
						startActivity(it);
					}

					@Override
					public void setItem1() {
						mSelectDialog1.dismiss();
						if (isLoading) {
							ToastUtil.showToastCentre(MyContactsTestActivity.this, R.string.loading);
						} else {
							// Same delete and chum flow as the search dialog, using the outer
							// mSelectDialog1 and isChum fields instead of fields of the adapter.
							if (!isDel) {
								deleBean = bean;
								isDel = true;
								delFriendId = bean.getId();
								addDeleteTask(LoginUser.getInstance(MyContactsTestActivity.this).getUserid(),delFriendId);
							}
						}

					}

					@Override
					public void setItem3() {
						mSelectDialog1.dismiss();
						if (bean.getChum() == 1) {
							mSelectDialog1.dismiss();
							if (isLoading) {
								ToastUtil.showToastCentre(MyContactsTestActivity.this, R.string.loading);
							} else {
								delFriendId = bean.getId();
								deleteChumFriend(LoginUser.getInstance(MyContactsTestActivity.this).getUserid(), delFriendId);
							}
						} else {
							ToastUtil.showToastCentre(MyContactsTestActivity.this, "你们还不是密友");
						}

					}
				});
			}
			// Returning true keeps the click listener from also firing after a long press.
			return true;
		}

		@Override
		public void onClick(View v) {
			final ContactsBean bean = (ContactsBean) v.findViewById(R.id.vip_friend_letter).getTag();
			if ("friend".equals(bean.getType())) {
				Intent it = new Intent(MyContactsTestActivity.this, PersonalMaterialActivity.class);
				mClickBean = bean;
				// Clears the new-friend dot at once, in the bean and in the database; updateStatus
				// is called with 0 and the logged-in user's id, not the friend's id.
				if (bean.getIsnewfriend() == 1) {
					v.findViewById(R.id.vip_friend_item_new).setVisibility(View.GONE);
					bean.setIsnewfriend(0);
					mFrendDB.updateStatus(0, LoginUser.getInstance(MyContactsTestActivity.this).getUserid());
					notifyDataSetChanged();
				}
				it.putExtra("userid", bean.getId());
				it.putExtra("nickname", bean.getName());
				it.putExtra("fname", bean.getFname());
				it.putExtra("headpic", bean.getHeadpic());
				it.putExtra("isFriend", "yes");
				it.putExtra("sex", bean.getSex());
				it.putExtra("city", bean.getCity());
				it.putExtra("friend_hx_id", bean.getFriend_hx_id());
				it.putExtra("chum", bean.getChum());
				it.putExtra("fromActivity", "ContactsMainActivity");
				// Unlike the long-press profile path, this sends chum and uses request code 6, so
				// a changed remark name comes back to onActivityResult.
				startActivityForResult(it, 6);
			}

		}

		@Override
		public void remove(ContactsBean item) {
			Set<String> keys = mDate.keySet();
			for (String key : keys) {
				if (mDate.get(key).contains(deleBean)) {
					mDate.get(key).remove(deleBean);
					notifyDataSetChanged();
					break;
				}
			}

		}
	}
    
    /**
     * Created with the no-argument constructor, so replies run on the thread that builds the
     * activity; arg1 is -100 when the network is unavailable, 1 when the server answered and -1 on
     * failure.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 4400:
                    if (msg.arg1 == -100) {
                        SimpleHUD.showInfoMessage(MyContactsTestActivity.this, "网络不可用");
                    }
                    else if (msg.arg1 == 1) {
                        SimpleHUD.dismiss();
                        String serverResult = (String) msg.obj;
                        if (serverResult != null && !"".equals(serverResult)) {
                            // Only "0000" counts as success; the chum flag is then cleared in the
                            // database for delFriendId and the list is rebuilt from there.
                            if ("0000".equals(serverResult)) {
                                ToastUtil.showToastCentre(MyContactsTestActivity.this, "解除密友成功!");
                                mFrendDB.updateChumFriend(0,delFriendId);
                                mDate = initMyData();
                                mCAdatper.notifyDataSetChanged();
                            }else{
                                ToastUtil.showToastCentre(MyContactsTestActivity.this, "解除密友失败!");
                            }
                        }
                    }
                    else if(msg.arg1 == -1){
                        SimpleHUD.showErrorMessage(MyContactsTestActivity.this, "网络不给力~");
                    }
                    break;
            }
        };
    };

	public Map<String, List<ContactsBean>> initMyData() {
		Map<String, List<ContactsBean>> map;
		// Reads the logged-in user's friends from FriendDB; rows become beans through convertBean
		// and land in one of three sorted maps.
		List<Map<String, Object>> myFriendList = mFrendDB.queryFriend(LoginUser.getInstance(MyContactsTestActivity.this)
				.getUserid());
		if(myFriendList != null && myFriendList.size() > 0) {
			SortedMap<String, List<ContactsBean>> dateMap = new TreeMap<String, List<ContactsBean>>();
			SortedMap<String, List<ContactsBean>> numberMap = new TreeMap<String, List<ContactsBean>>();
			SortedMap<String, List<ContactsBean>> unknowMap = new TreeMap<String, List<ContactsBean>>();
			// Beans with an empty name go under "u" inside the letter map, and because the TreeMap
			// compares strings, lowercase "u" sorts after every uppercase letter.
			String uknown = "u";
			for (Map<String, Object> item : myFriendList) {
				ContactsBean bean = convertBean(item);
				// 获取名字的缩写
				String fName = bean.getName();
				if (fName != null && !("").equals(fName)) {
					// Only the first character of the head characters decides the group; a digit
					// or semicolon goes to the number map, A to Z or semicolon to the letter map,
					// and anything else to the other map.
					String pre = "" + PingYinUtil.getPinYinHeadChar(fName).toUpperCase().charAt(0);
					if (pre.matches("[0-9;]+")) {
						if (numberMap.containsKey(pre)) {
							numberMap.get(pre).add(bean);
						} else {
							List<ContactsBean> cBeans = new ArrayList<ContactsBean>();
							cBeans.add(bean);
							numberMap.put(pre, cBeans);
						}
					} else if (pre.matches("[A-Z;]+")) {
						if (dateMap.containsKey(pre)) {
							dateMap.get(pre).add(bean);
						} else {
							List<ContactsBean> cBeans = new ArrayList<ContactsBean>();
							cBeans.add(bean);
							dateMap.put(pre, cBeans);
						}
					} else {
						if (unknowMap.containsKey(pre)) {
							unknowMap.get(pre).add(bean);
						} else {
							List<ContactsBean> cBeans = new ArrayList<ContactsBean>();
							cBeans.add(bean);
							unknowMap.put(pre, cBeans);
						}
					}
				} else {
					if (dateMap.containsKey(uknown)) {
						dateMap.get(uknown).add(bean);
					} else {
						List<ContactsBean> cBeans = new ArrayList<ContactsBean>();
						cBeans.add(bean);
						dateMap.put(uknown, cBeans);
					}
				}
			}
			// The LinkedHashMap keeps insertion order, so rows run letter groups (with "u" last),
			// then digit groups, then other groups.
			map = new LinkedHashMap<String, List<ContactsBean>>();
			map.putAll(dateMap);
			map.putAll(numberMap);
			map.putAll(unknowMap);
		} else {
			// No rows give an empty map, whose size of 0 makes callers show the empty prompt.
			map = new TreeMap<String, List<ContactsBean>>();
		}
		return map;
	}

	private ContactsBean convertBean(Map map) {
		// Every bean gets type "friend", which the full-list click handlers require; concatenating
		// with "" turns a null column into the text "null".
		ContactsBean cicleBean = new ContactsBean();
		cicleBean.setType("friend");
		cicleBean.setId((Integer) map.get("friendid"));
		cicleBean.setName(map.get("friendname") + "");
		cicleBean.setHeadpic(map.get("headpic") + "");
		// The rate column becomes a display string through getRate before it is stored.
		cicleBean.setRate(getRate((String) map.get("rate")) + "");
		cicleBean.setSex((Integer) map.get("sex"));
		cicleBean.setCity(map.get("city") + "");
		cicleBean.setFname(map.get("fname") + "");
		cicleBean.setAddtime(map.get("addtime") + "");
		cicleBean.setIsnewfriend((Integer) map.get("isnewfriend"));
		cicleBean.setFriend_hx_id((String) map.get("friend_hx_id"));
		cicleBean.setChum((Integer) map.get("chum"));
		return cicleBean;
	}

	/**
	 *数据库读出的 rate转换进入map
	 */
	private String getRate(String rate) {
		double lorreroRate = 0.0;
		String result;
		// A null or "null" rate stays 0.0; "∞" becomes -1 and shows "--%", and so does a stored
		// value that parses to exactly -1.
		if (rate != null && !"null".equals(rate)) {
			if (rate.equals("∞")) {
				lorreroRate = -1;
			} else {
				lorreroRate = Double.valueOf(rate);
			}
		}
		if (lorreroRate == -1) {
			result = "--%";
		} else {
			// Other values go through NumberOperation.mul with 100 and 2, and the result gets a
			// "%" suffix; an unparseable string makes Double.valueOf throw.
			result = NumberOperation.mul(lorreroRate, 100, 2) + "%";
		}
		return result;
	}

	private class DisapearThread implements Runnable {

		@Override
		public void run() {
			// Hides the letter overlay only when scrollState is SCROLL_STATE_IDLE; this class
			// never assigns scrollState, so it keeps 0, which equals that constant.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				txtOverlay.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * Lets dealResult drop a deleted bean from whichever adapter the list shows without knowing
	 * its class.
	 */
	interface IRemoveBehave {
		void remove(ContactsBean item);
	}

	private void addDeleteTask(int userid, int friendid) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		DeleteFriendReq req = new DeleteFriendReq();
		// The server receives the friend as fuserid and the current user as userid; the reply
		// comes back to dealResult with what 41.
		req.setFuserid(friendid);
		req.setUserid(userid);
		param.put("deletereq", req);
		param.put("fromActivity", "ContactsMainActivity");
		Task task = new Task(41, param);
		new HttpApi(MyContactsTestActivity.this, mMyHandler, task).start();
	}
	
    private void deleteChumFriend(int userid,int friendid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userid);
        map.put("fid", friendid);
        // The reply goes to the handler field, not mMyHandler, so dealResult never sees task 4400.
        Task task = new Task(4400, map);
        new HttpApi(this, handler, task).start();
    }
	
	@Override
	public void dealResult(Message msg, boolean isRecover) {
		// 刷新朋友列表
		if (12 == msg.what) {
			mDate = initMyData();
			mLView.onRefreshComplete();
			mLView.setAdapter(mCAdatper);
		
			if (mDate.size() <= 0) {
				mPromptView.setVisibility(View.VISIBLE);
			}
			isLoading = false;
		}else if(41 == msg.what){
			// msg.obj must hold a Boolean for task 41.
			boolean result = (Boolean) msg.obj;
			if (result) {
				// The friend is removed from the database before the adapters, so a later rebuild
				// by initMyData no longer shows it.
				String s = (String) mFrendDB.queryFriendInfoByfriendid(delFriendId).get("friend_hx_id");
				mFrendDB.deleteFriend(delFriendId);
				ToastUtil.showToastCentre(this,R.string.delete_success);
				// The list may hand back the adapter directly or wrapped in a
				// HeaderViewListAdapter, so both forms are checked before calling remove.
				Adapter adapter = mLView.getAdapter();				
				if (adapter instanceof IRemoveBehave) {
					((IRemoveBehave) adapter).remove(deleBean);
				}
				if (adapter instanceof HeaderViewListAdapter) {
					Adapter wAdapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
					if (wAdapter instanceof IRemoveBehave) {
						((IRemoveBehave) wAdapter).remove(deleBean);
						if (mCAdatper != null) {
							// When search results are showing, the bean is also removed from
							// mCAdatper so the full list no longer holds it after the search is
							// cleared.
							if (!wAdapter.equals(mCAdatper)) {
								mCAdatper.remove(deleBean);
							} 
						}
					}
				}
			} else {
				if (!result) {
					ToastUtil.showToastCentre(this, "删除失败!");
				}
			}
			// Reset after success and failure alike, so another delete can be started.
			isDel = false;
		}
	}

	private void getDateFromNetwork() {
		MyFriendListReq friendReq = new MyFriendListReq();
		// Requests the friend list with group id -1 and range 0 to 100; its reply arrives in
		// dealResult as what 12.
		friendReq.setFgid(-1);
		friendReq.setUserid(LoginUser.getInstance(MyContactsTestActivity.this).getUserid());
		friendReq.setStartnum(0);
		friendReq.setEndnum(100);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("friendListReq", friendReq);
		param.put("fromActivity", "ContactsMainActivity");
		Task task = new Task(12, param);
		new HttpApi(MyContactsTestActivity.this, mMyHandler, task).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 6 with data carry a remark name; other results are
		// ignored.
		if(requestCode == 6  && data != null) {
			ChangeNickName(data.getStringExtra("remark_name"));
		}
	};

	/**
	 * 如果我改了备注名,马上刷新列表
	 */
	private void ChangeNickName(String nickName) {
		// A missing or empty remark name leaves the list unchanged.
		if (nickName == null || "".equals(nickName)) {
			return;
		}
		mClickBean.setName(nickName);
		// In full-list mode mDate is rebuilt from the database; in search mode the bean in the
		// search list is the one just renamed, so redrawing sAdapter shows it.
		if (mState) {
			mDate = initMyData(); // a refresh answered meanwhile rebuilt the rows: the remark is in the database
			mCAdatper.notifyDataSetChanged();
		} else {
			sAdapter.notifyDataSetChanged();
		}
	}
	
}
