/*
 * Shows the logged-in user's friends from the local friend database as a checkable list, so
 * several friends can be picked and sent one competition invitation. onCreate shows a wait dialog
 * and runs init on a background thread to fill mData. The REFRESH_IS_FRIEND message, handled on
 * the main looper, then binds MyAdapter to that same list. Checking a row stores the friend's id
 * and head picture in contacts and rebuilds a scrolling strip of heads through addName, and
 * tapping a head in the strip unchecks that friend. The search box filters mData in place while
 * tempList1 keeps the full list, the side letter bar jumps through alphaIndex, and the confirm
 * button queues a send task whose outcome arrives in refresh.
 */
package com.lorrero.dascom.view.compete;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.Friends;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.req.SendCompetInvReq;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.friends.ContactsImageLoader_face;
import com.lorrero.dascom.util.DayGraphPaint;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.OwnListView;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Implements ILorreroActivity so the background send task can report back through refresh once the
 * invitation has been sent or has failed.
 */
public class InviteFriendsActivity extends RootActivity implements ILorreroActivity {
	private static final String TAG = "LorreroStartConActivity";
	public static final int REFRESH_MY_FRIEND_LIST = 0x01;
	public static final int REFRESH_SEND_INV_MSG = 0x02;
	public static final int REFRESH_IS_FRIEND = 0x03;
	/**
	 * Folder for head pictures under the app's data directory; getView appends the friend id and
	 * ".jpg" to it.
	 */
	private static String path = Environment.getDataDirectory().getPath()
			+ File.separator + "data" + File.separator + "com.lorrero.dascom"
			+ File.separator + "headpic" + File.separator;
	private Button contactsfirm;
	private EditText search_input;
	private LinearLayout btn_return, name_layout;

	private WindowManager mWindowManager;
	private ImageLoader loader;
	private OwnListView indexBar;
	private TextView txtOverlay;
	private WindowManager.LayoutParams lp;
	private ImageView btn_search, btn_clear;
	private HorizontalScrollView hsv;
	private ListView lv;
	private FriendDB friend = null;
	/**
	 * Selected friends, keyed by friend id as a string, with the head picture path as the value.
	 * Insertion order is kept, so the head strip and the comma-separated recipient list follow the
	 * order in which friends were checked.
	 */
	private LinkedHashMap<String, String> contacts = new LinkedHashMap<String, String>();
	private List<Friends> mData = new ArrayList<Friends>();
	private MyAdapter adapter;
	private List<Map<String, Object>> mRowDataFromDB = new ArrayList<Map<String, Object>>();
	private TextView title;
	private ImageView im_clear;
	private ImageView im_search;
	/**
	 * Maps an index letter to the list position where that letter's group starts. It is rebuilt by
	 * init and read by the side letter bar.
	 */
	private HashMap<String, Integer> alphaIndex;
	private List<Map<String, Object>> myFriendList = new ArrayList<Map<String, Object>>();
	private Handler handler;
	private DisapearThread disapearThread;
	private int scrollState;
	/**
	 * One slot per friend row: it holds the row's letter where a new letter group begins and stays
	 * null elsewhere.
	 */
	private String[] strings;
	public static ContactsImageLoader_face mImageLoader_face = new ContactsImageLoader_face();
	public static String[] mNicks = null;
	private final static String REGEX_LETTER = "[A-Z]";
	private ProgressDialog waittingDialog;
	private String data;
	private String pmtype;
	private String touserid = "";
	private String friendId;
	private MyCompetGroupXML xml;
	/**
	 * Holds, during init, the rows whose letter is not A to Z, so they can be appended after the
	 * lettered rows.
	 */
	private ArrayList<Friends> tempList = new ArrayList<Friends>();
	/**
	 * Full friend list while a search filter is active, and empty otherwise. Whether it is empty
	 * is how the code tells whether mData is filtered.
	 */
	private ArrayList<Friends> tempList1 = new ArrayList<Friends>();
	private int HorizontalScrollViewWidth;
	private int fuserid;
	private String fnickname;
	private String headpic;
	private int userid;

	@Override
	protected void onDestroy() {
		// The overlay letter was added straight to the WindowManager by initOverLay, so it has to
		// be detached here and does not go away with the activity's own views.
		if (mWindowManager != null) {
			mWindowManager.removeView(txtOverlay);
		}
		super.onDestroy();
	}

	@Override
	public void init() {
		// Runs on the worker thread started in onCreate, so the database query stays off the UI
		// thread. The three lists are cleared first so that a repeated call does not add the rows
		// twice.
		myFriendList.clear();
		mData.clear();
		tempList.clear();
		myFriendList = friend.queryFriend(LoginUser
				.getInstance(InviteFriendsActivity.this).getUserid());
		if (myFriendList != null && !myFriendList.isEmpty()) {
			List<Map<String, Object>> tempfriendresult = new ArrayList<Map<String, Object>>();
			List<Map<String, Object>> tempfriendresult2 = new ArrayList<Map<String, Object>>();

			// Splits the rows into named and unnamed ones, keeping database order within each
			// group, so that friends with no name end up at the bottom.
			for (int j = 0; j < myFriendList.size(); j++) {
				String name = (String) myFriendList.get(j).get("friendname");
				if (name == null) {
					tempfriendresult.add(myFriendList.get(j));
				} else {
					tempfriendresult2.add(myFriendList.get(j));
				}
			}
			myFriendList.clear();
			myFriendList.addAll(tempfriendresult2);
			myFriendList.addAll(tempfriendresult);
			strings = new String[myFriendList.size()];
			alphaIndex = new HashMap<String, Integer>();
			for (int i = 0; i < myFriendList.size(); i++) {
				String name = (String) myFriendList.get(i).get("friendname");
				String lastname;
				if (i - 1 >= 0) {
					lastname = (String) myFriendList.get(i - 1).get(
							"friendname");
				} else
					lastname = null;
				// The letter is the first character of the name's pinyin head, in upper case. A
				// null name leaves it as the empty string, which never matches A to Z.
				String currentLetter = "";
				if (name != null) {
					currentLetter += PingYinUtil
							.getPinYinHeadChar(
									(String) myFriendList.get(i).get(
											"friendname")).toUpperCase()
							.substring(0, 1).charAt(0);
					currentLetter = currentLetter.toUpperCase();
				}
				String lastLetter = "";
				if (lastname != null) {
					if (i - 1 >= 0) {
						lastLetter = lastLetter
								+ PingYinUtil
										.getPinYinHeadChar(
												(String) myFriendList.get(i - 1)
														.get("friendname"))
										.toUpperCase().substring(0, 1)
										.charAt(0);
						lastLetter = lastLetter.toUpperCase();
					}
				}
				if (!lastLetter.equals(currentLetter)) {
					// Example with rows Anna, Alex, Bob and one row with no name: Anna gives A at
					// 0, Alex repeats A and adds nothing, and Bob gives B at 2. The unnamed row
					// maps the empty string to its raw index 3 and is appended after Bob. If a
					// letter comes back after another letter, its later position replaces the
					// earlier one.
					alphaIndex.put(currentLetter, Pattern.matches(REGEX_LETTER, currentLetter) ? mData.size() : i);
					strings[i] = currentLetter;
				}
				Friends friends = new Friends();
				friends.setType("friend");
				friends.setId((Integer) myFriendList.get(i).get("friendid"));
				friends.setFname((String) myFriendList.get(i).get("friendname"));
				friends.setHeadpic((String) myFriendList.get(i).get("headpic"));
				friends.setSex((Integer) myFriendList.get(i).get("sex"));
				friends.setRemark((String) myFriendList.get(i).get("remark"));
				friends.setCity((String) myFriendList.get(i).get("city"));
				friends.setRate((String) myFriendList.get(i).get("rate"));
				friends.setChecked(false);
				// Rows whose letter is not A to Z, including rows with no name, go to tempList and
				// are appended after all lettered rows. The positions saved in alphaIndex for
				// lettered rows are positions in mData.
				if (Pattern.matches(REGEX_LETTER, currentLetter)) {
					mData.add(friends);
				} else {
					tempList.add(friends);
				}
			}
			mData.addAll(tempList);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with MainService; the overlay and page views are set up before the loader
		// thread starts, because init needs the FriendDB that initPage creates.
		setContentView(R.layout.lorrero_compete_invitefriends);
		MainService.addActivity(this);
		xml = new MyCompetGroupXML(this);
		loader = new ImageLoader();
		initOverLay();
		initPage();
		handler = new Handler();
		disapearThread = new DisapearThread();
		waitingDialog(InviteFriendsActivity.this, "加载中...");

		new Thread() {
			@Override
			public void run() {
				init();
				// The message goes through myHandler, which runs on the main looper, so the
				// adapter is created on the UI thread only after mData is complete.
				Message message = myHandler.obtainMessage();
				message.obj = mData;
				message.what = REFRESH_IS_FRIEND;
				message.sendToTarget();
			}
		}.start();
	}

	private void initOverLay() {
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.lorrero_contacts_list_position, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		// The overlay is a separate window that is neither focusable nor touchable, so touches
		// pass through it to the list underneath.
		lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(txtOverlay, lp);
	}

	/**
	 * Rebuilds the whole head strip from the map of friend id to head picture each time it is
	 * called. Each head gets a 5x5 spacer on either side.
	 */
	private void addName(final HashMap<String, String> name_list) {
		if (name_layout.getChildCount() != 0) {
			name_layout.removeAllViews();
		}

		for (final Object obj : name_list.keySet()) {
			ImageView tv_name = (ImageView) LayoutInflater.from(this).inflate(
					R.layout.lorrero_invite_from_friend_imageview, null);
			// Each head is at least 50dp square, converted to pixels for this screen.
			int i = (int) DayGraphPaint.dip2px(this, 50f);
			tv_name.setMinimumHeight(i);
			tv_name.setMinimumWidth(i);
			TextView tv_emptyleft = new TextView(this);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(5, 5);
			tv_emptyleft.setLayoutParams(layout);
			TextView tv_emptyright = new TextView(this);
			LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(5, 5);
			tv_emptyright.setLayoutParams(layout1);
			// The map value, which is the friend's head picture path, is used as the key for the
			// file cache. If nothing is cached, the default head image is shown.
			Drawable drawable = loader.getImgFromFileCache(name_list.get(obj));
			if (drawable != null) {
				tv_name.setBackgroundDrawable(drawable);
			} else {
				tv_name.setBackgroundResource(R.drawable.head);
			}

			tv_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Message msg = myHandler.obtainMessage();
					// The position of the friend, matched by id, within the full list is sent as
					// arg1. Handler case REFRESH_SEND_INV_MSG uses it as an index into mData or tempList1.
					List<Friends> allFriends = tempList1.isEmpty() ? mData : tempList1;
					// While a search is active, this index refers to the full list in tempList1;
					// otherwise it refers to mData. It stays -1 if no friend has this id.
					int name_index = -1;
					for (int k = 0; k < allFriends.size(); k++) {
						if (obj.equals("" + allFriends.get(k).getId())) {
							name_index = k;
						}
					}
					msg.arg2 = -1;
					// While filtering, arg2 also carries the friend's position in the filtered
					// mData, or -1 if the friend is not currently shown, so that both copies can
					// be unchecked.
					if (tempList1.size() > 0) {
						for (int index = 0; index < mData.size(); index++) {
							// Matched by friend id, as the position in the full list is.
							if (obj.equals("" + mData.get(index).getId())) {
								msg.arg2 = index;
							}
						}
					}
					// The friend is taken out of the shared map before the message is sent, so the
					// handler's addName call redraws the strip without this head.
					name_list.remove(obj);
					msg.what = REFRESH_SEND_INV_MSG;
					msg.arg1 = name_index;
					msg.obj = name_list;
					myHandler.sendMessage(msg);
				}
			});

			name_layout.addView(tv_emptyleft);
			name_layout.addView(tv_name);
			name_layout.addView(tv_emptyright);
		}

		// Waits 50 ms so that the new heads have been laid out before their width is read.
		// Example: a strip 600 px wide in a 400 px scroll view sends message 0x04 with 600, which
		// scrolls toward the newest head on the right.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				int name_layout_width = name_layout.getWidth();
				HorizontalScrollViewWidth = hsv.getWidth();
				if ((name_layout_width - HorizontalScrollViewWidth > 0)) {
					Message msg = myHandler.obtainMessage();
					msg.what = 0x04;
					msg.arg2 = name_layout_width;
					myHandler.sendMessage(msg);
				}
				cancel();
			}
		}, 50);
	}

	private void initPage() {
		friend = new FriendDB(InviteFriendsActivity.this);
		hsv = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);// 自动滚动到最右边
		name_layout = new LinearLayout(this);
		name_layout.setOrientation(LinearLayout.HORIZONTAL);
		// The strip is created in code and placed as the only child of the horizontal scroll view.
		hsv.addView(name_layout);
		hsv.fullScroll(View.FOCUS_RIGHT);

		lv = (ListView) findViewById(R.id.lv_friends);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// The holder was stored as the row's tag in getView. The position indexes mData as
				// it is now, which may be the filtered list.
				MyAdapter.HolderContainer holder = (MyAdapter.HolderContainer) view.getTag();
				// 改变CheckBox的状态
				holder.check_box.toggle();
				// 将CheckBox的选中状况记录下来
				mData.get(position).setChecked(holder.check_box.isChecked());
				if (holder.check_box.isChecked()) {
					Message msg = myHandler.obtainMessage();
					msg.what = REFRESH_MY_FRIEND_LIST;
					// Checking records the friend id and head picture, and unchecking removes
					// them. Either way the handler rebuilds the strip from the same contacts map.
					contacts.put("" + mData.get(position).getId(),
							mData.get(position).getHeadpic());
					msg.obj = contacts;
					msg.arg1 = position;
					myHandler.sendMessage(msg);
				} else if (!holder.check_box.isChecked()) {
					Message msg = myHandler.obtainMessage();
					msg.what = REFRESH_MY_FRIEND_LIST;
					msg.arg1 = position;
					contacts.remove("" + mData.get(position).getId());
					msg.obj = contacts;
					myHandler.sendMessage(msg);
				}

			}
		});

		contactsfirm = (Button) findViewById(R.id.contactsfirm);
		contactsfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends only when at least one friend is selected and the strip is showing heads;
				// otherwise a toast asks the user to pick friends.
				if (contacts.size() > 0 && name_layout.getChildCount() != 0) {
					waitingDialog(InviteFriendsActivity.this, "发送中...");
					// Registers this activity with DayDataService; refresh removes it again once
					// the result has arrived.
					DayDataService.addActivity(InviteFriendsActivity.this);
					SendCompetInvReq sciq = new SendCompetInvReq();
					// The payload joins the activity name, activity id, user name and user id with
					// "@" separators.
					data = xml.getActivename() + "@" + xml.getActiveid() + "@"
							+ LoginUser.getInstance(InviteFriendsActivity.this).getUsername() + "@"
							+ LoginUser.getInstance(InviteFriendsActivity.this).getUserid();
					pmtype = "otherinvite";

					touserid = "";
					Iterator<Map.Entry<String, String>> iter = contacts.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, String> entry = iter.next();
						friendId = entry.getKey();

						if (iter.hasNext()) {
							// Recipient ids are joined with commas and no trailing comma. For
							// example, ids 12 and 35 give "12,35".
							touserid += friendId + ",";
						} else {
							touserid += friendId;
						}
					}

					sciq.setData(data);
					sciq.setPmtype(pmtype);
					sciq.setTouserid(touserid);
					HashMap<String, Object> param = new HashMap<String, Object>();
					param.put("sendcomp", sciq);
					param.put("fromActivity", "InviteFriendsActivity");
					// Task type 36 carries the request under "sendcomp", and the outcome comes
					// back through refresh with case 2.
					Task task = new Task(36, param);
					DayDataService.addTask(task);
				} else {
					ToastUtil.showToastCentre(InviteFriendsActivity.this, "请选择要邀请的好友");
				}

			}
		});

		// topbar
		View topbar = findViewById(R.id.topbar2);
		title = (TextView) topbar.findViewById(R.id.title2);
		title.setText(R.string.prepare_conversation);

		// 返回按钮
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InviteFriendsActivity.this.finish();
			}
		});

		View searchbar = findViewById(R.id.search);
		btn_search = (ImageView) searchbar.findViewById(R.id.searchButton);
		btn_clear = (ImageView) searchbar.findViewById(R.id.im_clear_img);
		search_input = (EditText) searchbar.findViewById(R.id.searchname);
		indexBar = (OwnListView) findViewById(R.id.sideBar);
		// 根据用户输入的内容对于联系人进行实时查询
		search_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// A non-empty query backs up the full list once and then refilters mData from that
				// backup on every keystroke. An empty query restores the backup and shows the
				// index bar again. This callback, like the others that notify the adapter, relies
				// on REFRESH_IS_FRIEND having created the adapter.
				String name = s.toString().trim();
				im_clear.setVisibility(View.VISIBLE);
				if (name.length() > 0) {
					im_clear.setVisibility(View.VISIBLE);
					if (tempList1.size() < 1) {
						tempList1.addAll(mData);
					}
					mData.clear();
					for (int i = 0; i < tempList1.size(); i++) {
						// Matching compares the pinyin of the friend's name with the pinyin of the
						// query, as a substring. An empty query is handled by the else branch.
						if (tempList1.get(i).getFname() != null && PingYinUtil
								.getPingYin(tempList1.get(i).getFname()
										.toString())
								.contains(PingYinUtil.getPingYin(name))) {
							mData.add(tempList1.get(i));
						}
					}

					// The letter bar is hidden while filtered, because alphaIndex positions refer
					// to the unfiltered list.
					indexBar.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				} else {
					if (tempList1.size() > 0) {
						mData.clear();
						mData.addAll(tempList1);
						tempList1.clear();
						adapter.notifyDataSetChanged();
					}
					indexBar.setVisibility(View.VISIBLE);
				}
			}
		});

		// 字母索引条监听
		indexBar.setOnTouchingLetterChangedListener(new OwnListView.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// A letter with no entry still flashes in the overlay but does not move the list.
				// Only the branch that finds a letter cancels an earlier pending hide before
				// posting a new one.
				if (alphaIndex != null && alphaIndex.get(s) != null) {
					int position = alphaIndex.get(s);
					lv.setSelection(position);
					txtOverlay.setText(s);
					txtOverlay.setVisibility(View.VISIBLE);
					handler.removeCallbacks(disapearThread);
					// The overlay is hidden 1.5 s after the last letter touch, through
					// DisapearThread.
					handler.postDelayed(disapearThread, 1500);
				} else {
					txtOverlay.setText(s);
					txtOverlay.setVisibility(View.VISIBLE);
					handler.postDelayed(disapearThread, 1500);
				}
			}
		});

		im_search = (ImageView) findViewById(R.id.searchButton);
		im_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = search_input.getText().toString().trim();
				Log.d("name===>", name);
				// Filters only when no filter is active yet, because otherwise tempList1 is
				// already filled. Rows with a null name are skipped.
				if (name != null && tempList1.size() < 1) {
					tempList1.addAll(mData);
					mData.clear();
					for (int i = 0; i < tempList1.size(); i++) {
						if (tempList1.get(i).getFname() == null) {
							continue;
						}
						Log.d("pingyin====>", PingYinUtil
								.getPingYin(tempList1.get(i).getFname().toString()));
						Log.d("pingyincompare===>",
								PingYinUtil.getPingYin(name));
						Log.d("result===>",
								PingYinUtil.getPingYin(
										tempList1.get(i).getFname()
												.toString())
										.contains(PingYinUtil.getPingYin(name))
										+ "");
						if (PingYinUtil
								.getPingYin(tempList1.get(i).getFname()
										.toString())
								.contains(PingYinUtil.getPingYin(name))) {
							mData.add(tempList1.get(i));
						}
					}
					indexBar.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}
		});

		im_clear = (ImageView) findViewById(R.id.im_clear_img);
		im_clear.setVisibility(View.VISIBLE);
		im_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = search_input.getText().toString().trim();
				if (name != null) {
					// Clearing the text also fires afterTextChanged with an empty query. The
					// explicit restore here applies only if tempList1 still holds the backup.
					search_input.setText("");
					if (tempList1.size() > 0) {
						mData.clear();
						mData.addAll(tempList1);
						tempList1.clear();
						indexBar.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				}
				indexBar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Keeps one ProgressDialog, built with the first context passed in, and only updates its
	 * message on later calls.
	 */
	public void waitingDialog(Context context, String content) {
		if (waittingDialog == null) {
			waittingDialog = new ProgressDialog(context);
		}
		waittingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waittingDialog.setMessage(content);
		waittingDialog.show();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mNicks != null && mNicks.length > 0) {
			txtOverlay.setText(String.valueOf(
					PingYinUtil.converterToFirstSpell(mNicks[firstVisibleItem
							+ (visibleItemCount >> 1)]).charAt(0)).toUpperCase());
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Only a fling marks the adapter busy; idle and touch scrolling clear the flag. The
			// list is redrawn after every change of state.
			adapter.setFlagBusy(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.setFlagBusy(false);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			adapter.setFlagBusy(true);
			break;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取屏幕点击事件，点击空白处，关闭软键盘
	 * 
	 * @param ev
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 获得当前得到焦点的View
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			View v = getCurrentFocus();
			// On a press, if the focused view is a text field and the press lands outside it, the
			// keyboard is closed. When closing actually happens, the event is consumed, so the tap
			// does not also reach the view under it.
			if (isShouldHideInput(v, ev)) {
				if (hideInputMethod(this, v)) {
					return true; // 隐藏键盘时，其他控件不响应点击事件
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public static boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			// Compares the touch point with the field's bounds in window coordinates, and a point
			// on an edge counts as outside. Example: a field at (20,100) that is 200 by 40 keeps a
			// touch at (50,120) but hides the keyboard for one at (50,150).
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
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

	// 隐藏软键盘
	public static Boolean hideInputMethod(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Returns whether the keyboard was actually hidden; that result decides whether
			// dispatchTouchEvent consumes the press.
			return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}

	/**
	 * 显示首字母的延时类
	 */
	private class DisapearThread implements Runnable {
		@Override
		public void run() {
			// Hides the letter only when the list is idle, so while the list is scrolling, the
			// letter stays visible until a later run.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				txtOverlay.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Draws friend rows from the list passed in, which is mData itself, so changes made to mData
	 * in place appear after notifyDataSetChanged. The section methods return fixed values, and the
	 * side bar jumps through alphaIndex.
	 */
	public class MyAdapter extends BaseAdapter implements SectionIndexer {

		private List<Friends> list = null;
		LayoutInflater inflater = null;
		// 用来控制CheckBox的选中状况
		public HashMap<Integer, Boolean> isSelected;

		@Override
		public int getPositionForSection(int arg0) {
			return 0;
		}

		@Override
		public int getSectionForPosition(int arg0) {
			return 0;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		public MyAdapter(Context context, List<Friends> list) {
			this.inflater = LayoutInflater.from(context);
			this.list = list;
		}

		public void setFlagBusy(boolean b) {
		}

		// 初始化isSelected的数据
		public void init() {
			// Keys are friend ids, not row positions. The checked state shown in getView comes
			// from each Friends object.
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < list.size(); i++) {
				isSelected.put(list.get(i).getId(), false);
			}
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			Log.v("mData.get(position)",
					position + "," + list.get(position).getType());
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			Log.v("position", position + ",");
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The position is captured for the head click listener, which reads mData at that
			// index when tapped.
			final int i = position;
			HolderContainer holder = null;
			// holder 此处始终为 null，每次都重新创建列表项
			if (holder == null) {
				convertView = inflater.inflate(R.layout.lorrero_compete_invitefriends_item, null);
				holder = new HolderContainer();
				holder.vip_friend_logo = (ImageView) convertView.findViewById(R.id.logo);
				holder.vip_friend_letter = (TextView) convertView.findViewById(R.id.vip_friend_letter);
				holder.name = (TextView) convertView.findViewById(R.id.nickname);
				holder.wanburatevalue = (TextView) convertView.findViewById(R.id.lorrero_value);
				holder.check_box = (CheckBox) convertView.findViewById(R.id.select_cb);

				convertView.setTag(holder);
			} else {
				holder = (HolderContainer) convertView.getTag();
			}
			// 设置CheckBox组件的显示
			holder.check_box.setChecked(list.get(position).isChecked());
			holder.name.setText(list.get(position).getFname());

			if ("friend".equals(list.get(position).getType())) {
				String name = list.get(position).getFname();
				String lastname;
				if (i - 1 >= 0) {
					lastname = list.get(position - 1).getFname();
				} else
					lastname = null;
				String currentLetter = "";
				if (name != null) {
					currentLetter += PingYinUtil
							.getPinYinHeadChar(list.get(i).getFname())
							.toUpperCase().substring(0, 1).charAt(0);
					currentLetter = currentLetter.toUpperCase();
				}
				String lastLetter = "";
				if (lastname != null) {
					if (position - 1 >= 0) {
						lastLetter = lastLetter
								+ PingYinUtil
										.getPinYinHeadChar(
												list.get(position - 1).getFname())
										.toUpperCase().substring(0, 1)
										.charAt(0);
						lastLetter = lastLetter.toUpperCase();
					}
				}
				// A lettered row shows its letter only when it differs from the row above. Rows
				// outside A to Z show "#", which stays visible only for the first such row after a
				// lettered one.
				if (Pattern.matches(REGEX_LETTER, currentLetter)) {
					if (!lastLetter.equals(currentLetter)) {
						holder.vip_friend_letter.setText(currentLetter);
						holder.vip_friend_letter.setVisibility(View.VISIBLE);
					} else {
						holder.vip_friend_letter
								.setVisibility(View.INVISIBLE);
					}
				} else {
					holder.vip_friend_letter.setText("#");
					holder.vip_friend_letter.setVisibility(View.VISIBLE);
					if (!Pattern.matches(REGEX_LETTER, lastLetter)) {
						holder.vip_friend_letter
								.setVisibility(View.INVISIBLE);
					}
				}

				String rate = list.get(position).getRate();
				double wanburatevalue = 0;
				if (rate != null && !"null".equals(rate)) {
					// Keeps one digit after the decimal point before scaling. For example, "0.853"
					// becomes 0.8, and 0.8 times 100 is shown followed by "%". A null rate or the
					// text "null" counts as 0.
					wanburatevalue = Double.valueOf(rate.substring(0,rate.indexOf(".") + 2));
				}
				wanburatevalue = wanburatevalue * 100;
				holder.wanburatevalue.setText(wanburatevalue + "%");

			}
			String headerStr = String.valueOf(holder.vip_friend_letter.getText());
			final String face_url = String.valueOf(list.get(position).getHeadpic());
			holder.vip_friend_logo.setVisibility(View.VISIBLE);
			String head_path = path + list.get(position).getId() + ".jpg";
			Log.d(TAG, head_path);
			// A cached drawable is returned at once; otherwise the default head is shown. The
			// callback then looks up the list view tagged with the image URL and sets the image
			// only if that view is still found.
			Drawable cachedImage = loader.loadDrawable(face_url, holder.vip_friend_logo,
					new ImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable, ImageView imageView,
								String imageUrl) {
							ImageView imageViewByTag = (ImageView) lv.findViewWithTag(imageUrl);
							if (imageViewByTag != null) {
								imageViewByTag.setBackgroundDrawable(imageDrawable);
							}
						}
					});
			if (cachedImage == null) {
				holder.vip_friend_logo.setBackgroundResource(R.drawable.head);
			} else {
				holder.vip_friend_logo.setBackgroundDrawable(cachedImage);
			}

			holder.vip_friend_logo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the friend's profile with id, nickname, head picture, sex and city
					// taken from mData at the captured position, and marks the friend as one.
					fuserid = mData.get(i).getId();
					fnickname = mData.get(i).getFname();
					headpic = mData.get(i).getHeadpic();
					int sex = mData.get(i).getSex();
					String city = mData.get(i).getCity();
					userid = LoginUser.getInstance(InviteFriendsActivity.this).getUserid();
					Intent it = new Intent(InviteFriendsActivity.this,PersonalMaterialActivity.class);
					it.putExtra("userid", fuserid);
					it.putExtra("nickname", fnickname);
					it.putExtra("headpic", headpic);
					it.putExtra("isFriend", "yes");
					it.putExtra("sex", sex);
					it.putExtra("city", city);
					startActivity(it);
				}
			});

			return convertView;
		}

		public class HolderContainer {
			public ImageView vip_friend_logo;
			public TextView vip_friend_letter;
			public TextView name;
			public TextView wanburatevalue;
			public CheckBox cb_select;
			public CheckBox check_box = null;

		}
	}

	/**
	 * Bound to the main looper, so messages sent from the loader thread and the Timer thread are
	 * handled on the UI thread.
	 */
	Looper looper = Looper.getMainLooper();
	MyHandler myHandler = new MyHandler(looper);

	class MyHandler extends Handler {
		public MyHandler() {
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// REFRESH_MY_FRIEND_LIST rebuilds the head strip from the current
			// selection.
			case REFRESH_MY_FRIEND_LIST:
				LinkedHashMap<String, String> contacts = (LinkedHashMap<String, String>) msg.obj;
				addName(contacts);
				break;
			case REFRESH_SEND_INV_MSG:
				int i = msg.arg1;
				LinkedHashMap<String, String> contacts1 = (LinkedHashMap<String, String>) msg.obj;
				addName(contacts1);
				// arg1 indexes tempList1 when a filter is active and mData otherwise. arg2 is the
				// same friend's position in the filtered mData, or -1 when the friend is hidden.
				if (!tempList1.isEmpty()) {
					tempList1.get(i).setChecked(false);
					int curPos = msg.arg2;
					if (curPos >= 0) {
						mData.get(curPos).setChecked(false);
					}
				} else {
					mData.get(i).setChecked(false);
				}
				adapter.notifyDataSetChanged();
				break;
			case REFRESH_IS_FRIEND:
				// Closes the loading dialog from onCreate and creates the adapter over mData only
				// now that init has finished.
				waittingDialog.dismiss();
				adapter = new MyAdapter(InviteFriendsActivity.this,mData);
				lv.setAdapter(adapter);
				break;
			case 0x04:
				// arg2 carries the strip width measured in addName.
				hsv.smoothScrollBy(msg.arg2, 0);
				break;
			}
		}
	}

	@Override
	public void refresh(Object... params) {
		// params[0] selects the result type, params[1] is the success flag and params[2] the
		// server text. On success and on failure alike, the dialog is closed, every row is
		// unchecked, the strip is emptied and contacts is cleared.
		switch ((Integer) params[0]) {
		case 2:
			waittingDialog.dismiss();
			String result = (String) params[2];
			boolean success = (Boolean) params[1];
			if (success) {
				ToastUtil.showToastCentre(InviteFriendsActivity.this, "发送邀请成功");
				name_layout.removeAllViews();
				for (Friends items : mData) {
					items.setChecked(false);
				}
				adapter.notifyDataSetChanged();
				contacts.clear();
			} else {
				ToastUtil.showToastCentre(InviteFriendsActivity.this, "发送邀请失败");
				name_layout.removeAllViews();
				for (Friends items : mData) {
					items.setChecked(false);
				}
				adapter.notifyDataSetChanged();
				contacts.clear();
			}
			// Removes the registration made when the task was queued by the confirm button.
			DayDataService.appActivities.remove(this);
			break;
		}
	}
}
