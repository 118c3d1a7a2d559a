/*
 * Searches users by nickname and shows the matches in a paged list of 50 rows per page. The
 * keyboard's search action sends a query at offset 0, and stopping a scroll with the footer in
 * view asks for the next page. Each request runs on an HttpApi thread as task 14, and its reply
 * comes back through mHandler to refresh on the main thread. pageNo, isLoadMore and isNeedLoad
 * together decide whether a reply is accepted and whether another page may be asked for. Tapping a
 * row opens the profile screen, flagged as the user's own profile, a friend or a stranger.
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.SearchUser;
import com.lorrero.dascom.home.customview.EditTextWithDel;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNameActivity extends RootActivity implements ILorreroActivity, OnScrollListener {
	private EditTextWithDel eSearchName;
	private ListView lTeamListView;
	private List<SearchUser> listResult = new ArrayList<SearchUser>();
	private SearchAdapter listItemAdapter;
	private LinearLayout list_footer;
	private TextView tv_msg;
	private LinearLayout loading;
	/**
	 * The request offset is pageNo * maxNo, so pageNo 2 asks from row 100.
	 */
	private int pageNo = 0;// 查询开始位置
	private int maxNo = 50;// 每页数据量
	/**
	 * Exclusive end index of the visible items, footer included, refreshed on every scroll
	 * callback.
	 */
	private int visibleLastIndex = 0; // 最后的可视项索引
	/**
	 * Cleared when a page request is sent and set again once its reply is accepted, so scrolling
	 * while a page is pending sends nothing more.
	 */
	private boolean isLoadMore = true;// 下一页数据
	/**
	 * Tracks whether the footer is attached: refresh clears it and removes the footer once a page
	 * comes back short, and a text edit or a fresh first page re-attaches it.
	 */
	private boolean isNeedLoad = true;// 判断是否需要隐藏
	private String nickname;
	private int friendId;
	private int userid;
	private String headImage;
	public static final int REFRESH_SERACH_RESULT = 1;
	public static final int REFRESH_IS_FRIEND = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contacts_search_name);
		// Registers this screen with MainService as soon as the layout is set.
		MainService.addActivity(this);
		initpage();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void initpage() {
		// The footer starts hidden and only shows once a page of results arrives.
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		list_footer.setVisibility(View.GONE);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		View topbar = (View) findViewById(R.id.topbar2);
		((TextView) topbar.findViewById(R.id.title2)).setText(R.string.searchname);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The page index and rows are reset before leaving, so nothing from this search
				// carries over.
				pageNo = 0;
				if (listResult.size() > 0) {
					listResult.clear();
				}
				finish();
			}
		});
		lTeamListView = (ListView) findViewById(R.id.teamlistview);
		eSearchName = (EditTextWithDel) findViewById(R.id.searchname);
		listItemAdapter = new SearchAdapter(this, listResult);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		lTeamListView.addFooterView(list_footer);
		lTeamListView.setOnScrollListener(this);
		lTeamListView.setAdapter(listItemAdapter);
		// The list stays hidden until the first reply with rows arrives.
		lTeamListView.setVisibility(View.GONE);
		eSearchName.setListener(new EditTextWithDel.CallbackListener() {
			public void invisibleInputMethod() {
				lTeamListView.setVisibility(View.GONE);
			}
		});
		eSearchName.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Any edit re-enables paging so a new search can load more pages. The footer is put
			// back hidden when the last search had ended paging.
			public void afterTextChanged(Editable s) {
				if (!isNeedLoad) {
					list_footer.setVisibility(View.GONE);
					lTeamListView.addFooterView(list_footer);
				}
				isNeedLoad = true;
				isLoadMore = true;
			}
		});
		eSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed; any other editor action returns false and
				// keeps its default handling.
				boolean b = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索结果
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					searNerayBayPerson();
					b = true;
				}
				return b;
			}
		});
	}

	@Override
	public void init() {
	}

	@SuppressWarnings("unchecked")
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 14: // 模糊查询周围用户
				// arg2 is read by refresh as the row offset the reply answers; the error text is
				// passed along but refresh does not use it.
				refresh(REFRESH_SERACH_RESULT, msg.obj, msg.arg2, DayDataService.ERROR_MSG);
				break;
			}
		}
	};

	/**
	 * 更新UI主线程
	 */
	@SuppressWarnings("unused")
	@Override
	public void refresh(Object... param) {
		// param[0] picks the case, param[1] is the list of users or null, and param[2] is the
		// reply's offset.
		switch ((Integer) (param[0])) {
		case REFRESH_SERACH_RESULT:
			// A reply for an offset other than the page now expected belongs to an earlier search
			// and is ignored.
			if ((Integer) param[2] != pageNo * maxNo) {
				break;
			}
			SimpleHUD.dismiss();
			isLoadMore = true;
			List<SearchUser> temp = ((List<SearchUser>) (param[1]));
			int resutlNo = (Integer) param[2];
			// Offset 0 means a fresh search, so old rows are dropped and a footer removed by a
			// previous search is put back.
			if (resutlNo == 0) {
				listResult.clear();
				if (lTeamListView.getFooterViewsCount() == 0) {
					lTeamListView.addFooterView(list_footer);
					isNeedLoad = true;
				}
			}
			// A null list at offset 0 means no match: the list is hidden and a centred toast
			// reports it.
			if ((resutlNo == 0) && (temp == null)) {
				lTeamListView.setVisibility(View.GONE);
				tv_msg.setVisibility(View.GONE);
				loading.setVisibility(View.GONE);
				ToastUtil.showToastCentre(SearchNameActivity.this, "您搜索的用户不存在");
				break;
			} else if (temp != null && !temp.isEmpty()) {
				listResult.addAll(temp);
				lTeamListView.setVisibility(View.VISIBLE);
				listItemAdapter.refreshListData(listResult);
				list_footer.setVisibility(View.VISIBLE);
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
			// A null list for a later page keeps the rows already shown and only reports that
			// there are no more users.
			if ((resutlNo > 0) && (temp == null)) {
				ToastUtil.showToastCentre(SearchNameActivity.this, "没有更多的用户了");
				lTeamListView.setVisibility(View.VISIBLE);
				listItemAdapter.refreshListData(listResult);
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
			// Example: after pageNo 1 the list must hold at least 100 rows to keep paging; with 73
			// rows the footer is removed and isNeedLoad is cleared, so scrolling stops asking.
			if (listResult.size() < (pageNo * maxNo) + 50) {
				// 如果结果集大小于要显示的大小,则不需要点击更多了
				isNeedLoad = false;
				lTeamListView.removeFooterView(list_footer);
			}
			loading.setVisibility(View.GONE);
			listItemAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Caches the avatar and name views of a row so getView finds them without new lookups.
	 */
	class ViewHolder {
		public CircleImageView headpic;
		public TextView nickname;
	}

	/**
	 * endNo is sent as the page size, not an end offset; the page at pageNo 1 goes out as startnum
	 * 50, endnum 50.
	 */
	private void addTask(String sName, int startNo, int endNo) {
		// With empty text no request is sent, so the HUD is dismissed and isLoadMore restored
		// here, since no reply will do it.
		if ((sName == null) || ("".equals(sName))) {
			// 请输入查询内容
			ToastUtil.showToastCentre(this, R.string.noinputsearch);
			SimpleHUD.dismiss();
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			isLoadMore = true;
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			SearchUser searchUser = new SearchUser();
			searchUser.setNickname(sName);
			searchUser.setStartnum(startNo);
			searchUser.setEndnum(endNo);
			params.put("searchuser", searchUser);
			Task task = new Task(14, params);
			// The thread posts its result to mHandler, which hands it to refresh.
			HttpApi httpThread = new HttpApi(this, mHandler, task);
			httpThread.start();
		}
	}

	/**
	 * 搜索结果
	 */
	public void searNerayBayPerson() {
		// Without a network connection only a message is shown and the paging state is left
		// unchanged.
		if (HttpUtil.checkNet(this) == false) {
			// 网络不可用
			SimpleHUD.showInfoMessage(this, "网络不可用");
		} else {
			String waitstr = "搜索中...";
			waitingDialog(this, waitstr);
			// A new search always restarts from the first page, so refresh then discards replies
			// to any earlier page offset.
			pageNo = 0;
			maxNo = 50;
			String sSearchName = eSearchName.getText().toString().trim();
			// The search is always sent; a page still loading from before is ignored when it
			// answers.
			isLoadMore = false;
			addTask(sSearchName, pageNo * maxNo, maxNo);
		}
	}

	/**
	 * 检测滚动状态
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only records the position; onScrollStateChanged acts on it once scrolling stops.
		visibleLastIndex = firstVisibleItem + visibleItemCount;
	}

	/**
	 * 监听滚动状态
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = listItemAdapter.getCount();
		// With the footer attached the list has one extra item, so its end index is the row count
		// plus 1: with 50 rows the footer is in view when visibleLastIndex is 51.
		int lastIndex = isNeedLoad == true ? itemsLastIndex + 1 : itemsLastIndex;
		// A request is sent only when the scroll has stopped, the end of the list is visible, no
		// page is pending and more pages may exist.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex && isLoadMore && isNeedLoad) {
			isLoadMore = false;
			pageNo++;
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			String sSearchName = eSearchName.getText().toString().trim();
			// The current text is read again, so an edit made since the search is sent with the
			// next page.
			addTask(sSearchName, pageNo * maxNo, maxNo);
			Log.i("LOADMORE", "loading...");
		}
	}

	/**
	 * 数据适配器
	 */
	public class SearchAdapter extends BaseAdapter {
		/**
		 * Holds the same list object as listResult, which the activity fills and clears in place.
		 */
		private List<SearchUser> data = new ArrayList<SearchUser>();
		LayoutInflater inflater;
		private AsyncImageLoader asyncImageLoader;
		private ImageLoader loader;
		private DisplayImageOptions options;

		@SuppressWarnings("deprecation")
		public SearchAdapter(Context context, List<SearchUser> data) {
			inflater = LayoutInflater.from(context);
			asyncImageLoader = new AsyncImageLoader();
			loader = new ImageLoader();// 构造一个imageloader
			// A missing or failed avatar shows the default head image; RGB_565 decoding uses less
			// memory than ARGB_8888.
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.head_default)
					.showImageOnFail(R.drawable.head_default).cacheInMemory(true).cacheOnDisc(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			this.data = data;
		}

		public void refreshListData(List<SearchUser> list) {
			data = list;
			// Invalidation makes the list rebind every row from the new data.
			notifyDataSetInvalidated();
		}

		@Override
		public int getCount() {
			return data != null ? data.size() : 0;

		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int i, View view, ViewGroup arg2) {
			ViewHolder holder;
			if (view == null) {
				view = inflater.inflate(R.layout.lorrero_contacts_common_item, null);
				holder = new ViewHolder();
				holder.headpic = (CircleImageView) view.findViewById(R.id.tag);
				holder.nickname = (TextView) view.findViewById(R.id.name);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.nickname.setText(data.get(i).getNickname());
			final String sFaceUrl = String.valueOf(data.get(i).getLogo());
			// The avatar URL is stored as the view's tag and loaded through the application-wide
			// image loader.
			holder.headpic.setTag(sFaceUrl);
			LorreroApplication.getImageLoaderIntance().displayImage(sFaceUrl, holder.headpic, options);
			// The click handler reads the row's data again at click time, so it uses the list as
			// it stands then.
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					nickname = data.get(i).getNickname();
					friendId = data.get(i).getUserid();
					headImage = data.get(i).getLogo();
					userid = LoginUser.getInstance(SearchNameActivity.this).getUserid();
					// Tapping the logged-in user's own row opens the profile as "myself" without
					// checking the friend database.
					if (friendId == userid) {
						Intent it = new Intent(SearchNameActivity.this, PersonalMaterialActivity.class);
						it.putExtra("userid", friendId);
						it.putExtra("nickname", nickname);
						it.putExtra("headpic", headImage);
						it.putExtra("isFriend", "myself");
						// 来源标识
						it.putExtra("fromActivity", "SearchNameActivity");
						startActivity(it);
					} else {
						Intent it = new Intent(SearchNameActivity.this, PersonalMaterialActivity.class);
						FriendDB friendDB = new FriendDB(SearchNameActivity.this);
						Map<String, Object> map = friendDB.queryFriendInfoByfriendid(friendId);
						// No local friend record means the user is not a friend; otherwise the
						// stored chum value is passed along.
						if (map.isEmpty()) {
							it.putExtra("isFriend", "no");
						} else {
							int chum = (Integer) map.get("chum");
							it.putExtra("chum", chum);
							it.putExtra("isFriend", "yes");
						}
						it.putExtra("userid", friendId);
						it.putExtra("nickname", nickname);
						it.putExtra("headpic", headImage);
						// 来源标识
						it.putExtra("fromActivity", "SearchNameActivity");
						startActivity(it);
					}
				}
			});
			return view;
		}
	}

	/**
	 * 点击手机屏幕其他区域隐藏键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the start of a touch is checked, so moves and releases pass through unchanged.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				// When the keyboard was actually hidden the touch is consumed, so that tap does
				// not also reach the view under it.
				if (hideInputMethod(SearchNameActivity.this, v)) {
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch lies outside its window
	 * bounds; a touch exactly on an edge counts as outside.
	 */
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		if ((v != null) && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	public static Boolean hideInputMethod(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returns false without hiding anything when no input method service is available.
		if (imm != null) {
			return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}

	/**
	 * 等待加载框
	 */
	public void waitingDialog(Context context, String sText) {
		// The true flag is passed to SimpleHUD together with the text shown while searching.
		SimpleHUD.showLoadingMessage(context, sText, true);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Opens page tracking under a page name that must match the one passed to onPageEnd in
		// onPause.
		StatService.onPageStart(this, "按昵称搜索好友");
	}

	/**
	 * 在onPause()中调用 onPageEnd 。
	 */
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "按昵称搜索好友");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the rows held by the list and its adapter when the screen is destroyed.
		listResult.clear();
	}

}
