/*
 * Shows the signed-in user's paged feed of posts, lets the user add comments and praise posts, and
 * lets them delete posts. Each network request goes out as a Task run by HttpApi, and its result
 * returns to mHandler under the same code: 3334 loads a page, 3335 praises, 3336 deletes and 3337
 * comments. The handler appends a page, replaces the list or empties it, and also drives the
 * footer spinner and the empty-feed placeholder. Broadcasts and the comment box change the post at
 * index number in place. Before any reload from the first page, page and isrefresh must be set.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.adapter.TalkAdapter;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.pushReceiver.UserHeadPicRefreshReceiver;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.SystemUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.customview.RelativeStateChangeLayout;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 类说明 ：好友圈
 * 
 */
public class LorreroTalkActivity extends RootActivity implements View.OnClickListener,TalkListView.OnMyScrollListener {
	/**
	 * When set before a request, the next successful 3334 result clears mdata before appending, so
	 * the fresh page replaces the list instead of extending it.
	 */
	boolean isrefresh = false;
	private RelativeLayout rl_cover_Image;
	private TextView userName;
	private MyCustomDialog mydialog;
	private RelativeLayout input_field;
	private LinearLayout send_control;
	private EditText text_input;
	private TextView tv_saysomething;
	/**
	 * Two thirds of the screen height, set in initView. It becomes the height of the empty-feed
	 * placeholder; on a 1920 px screen it is 1280 px.
	 */
	private int mScrHeight;
	private ImageView mSendTalk;
	private RelativeStateChangeLayout mChangeParent;
	/**
	 * Base folder for head pictures. initView appends the user id and "_big.jpg" to this field in
	 * place, so after that it holds the full file path.
	 */
	public String path = Environment.getDataDirectory().getPath()
			+ File.separator + "data" + File.separator + "com.lorrero.dascom"
			+ File.separator + "headpic" + File.separator;
	String coverPath = Environment.getDataDirectory().getPath() + File.separator
			+ "data" + File.separator + "com.lorrero.dascom" + File.separator
			+ "cover" + File.separator;


	/**
	 * Post the comment box writes to. fathercommentid "-100" marks a top-level comment; any other
	 * value turns the comment into a reply to replyUserNickname.
	 */
	public String blogid;
	public String fathercommentid;
	public String replyUserNickname;
	private LayoutInflater inflater;
	private ImageView headImage;
	private ArrayList<TalkVo> mdata = new ArrayList<TalkVo>();
	private TalkListView listView;
	private SharedPreferences sharedPreferencesUser;
	private TalkAdapter talkAdapter;
	private int page = 0;// 分页使用,默认为0
	/**
	 * isLoading and noMore gate onScroll, so only one page request runs at a time and requests
	 * stop once an empty page arrives.
	 */
	private boolean isLoading = false;
	private boolean noMore = false;
	private MyCustomDialog mydialog2;
	private LinearLayout loading;
	private LinearLayout list_footer;
	private TextView tv_msg;
	private RelativeLayout no_talk_layout;
	public String touserid;
	private HeightChange mHChangeListener = null;
	/**
	 * Receives HttpApi results. what is the Task code, and arg1 is the status: 1 means success, -1
	 * server error and -100 network error. what -100 is reserved for layout height changes posted
	 * by HeightChange.
	 */
	private final Handler mHandler = new Handler() {
		@Override
        	public void handleMessage(Message msg) {

			switch (msg.what) {

			case -100:
				upAndDown(msg);
				break;
			case 3334:
				listView.onRefreshComplete();
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
				isLoading = false;
				// A failed request undoes the page++ made in onScroll. If the request for page 2
				// fails, page returns to 1, so the next scroll asks for page 2 again.
				if (msg.arg1 != 1 && page > 0) {
					page--;
				}
				if (msg.arg1 == -100) {
					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_network_error);
				} else if (msg.arg1 == 1) {
					ArrayList<TalkVo> tempmdata = (ArrayList<TalkVo>) msg.obj;
					// A refresh empties the list and gives the adapter a fresh 500-slot array
					// before the new page is added. It also clears noMore, so paging can resume.
					if(isrefresh){
						isrefresh = false;
						noMore = false;
						mdata.clear();
						talkAdapter.array=new String[500];
						talkAdapter.setData(mdata);
						talkAdapter.notifyDataSetChanged();
					}
					if(tempmdata!=null&&tempmdata.size()>0){
						mdata.addAll(tempmdata);
						talkAdapter.setData(mdata);
						// The first page sets the adapter on the list again. Later pages only
						// notify.
						if (page == 0) {
							listView.setAdapter(talkAdapter);
						}
						talkAdapter.notifyDataSetChanged();
					}else{
						// An empty page means the end of the feed. The footer is removed and
						// onScroll stops asking for more.
						noMore = true;
						listView.removeFooterView(list_footer);
					}
					// With no posts at all, the placeholder is stretched to mScrHeight so it fills
					// most of the screen.
					if(mdata.size() == 0){
						LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)no_talk_layout.getLayoutParams();
						param.height = mScrHeight;
						no_talk_layout.setLayoutParams(param);
						no_talk_layout.setVisibility(View.VISIBLE);
					}else{
						no_talk_layout.setVisibility(View.GONE);
					}
				} else if (msg.arg1 == -1) {
					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_server_error);
				}
				break;
			case 3336:
				if (msg.arg1 == -100) {
					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_network_error);
				} else if (msg.arg1 == 1) {
					// After a successful delete, the feed reloads from page 0 and replaces the
					// current list. When the last remaining item was deleted, the list is emptied
					// at once.
					if(mdata.size()==1){
						mdata.clear();
						talkAdapter.notifyDataSetChanged();
					}
					isrefresh = true;
					page = 0;
					initData();
				} else if (msg.arg1 == -1) {

					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_server_error);
				}

				break;
			case 3337:
				if (msg.arg1 == -100) {
					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_network_error);
				} else if (msg.arg1 == 1) {
				} else if (msg.arg1 == -1) {
					ToastUtil.showToastCentre(LorreroTalkActivity.this,
							R.string.lorrero_server_error);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        MainService.addActivity(this);
		setContentView(R.layout.lorrero_talk);
		// Starts in top-level comment mode, with no reply target.
		fathercommentid= "-100";
		initView();
		registerMyReceiver();
		initData();
	}

	void initView() {
		View topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView back = (ImageView) topbar.findViewById(R.id.back);
		title.setText(R.string.lorrero_discovery_talk);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
            public void onClick(View v) {
				finish();
			}
		});
		DisplayMetrics dm = new DisplayMetrics();    
		getWindowManager().getDefaultDisplay().getMetrics(dm);      
		mScrHeight = dm.heightPixels*2/3;
		mSendTalk = (ImageView) findViewById(R.id.id_iv_send);
		mSendTalk.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				Intent send = new Intent(LorreroTalkActivity.this, RepostTalkActivity.class);
				LorreroTalkActivity.this.startActivity(send);
			}
		});
		sharedPreferencesUser = getSharedPreferences("userstate.pre",
				Context.MODE_PRIVATE);
		inflater = getLayoutInflater();
		mChangeParent=(RelativeStateChangeLayout) findViewById(R.id.talk_parent);
		mHChangeListener=new HeightChange();
		mChangeParent.setOnSizeChangerListener(mHChangeListener);
		input_field = (RelativeLayout) findViewById(R.id.input_field);
		text_input = (EditText) findViewById(R.id.text_input);
		send_control = (LinearLayout) findViewById(R.id.send_control);
		
		send_control.setOnClickListener(this);
		input_field.setVisibility(View.GONE);
		no_talk_layout = (RelativeLayout)findViewById(R.id.no_talk_layout);
		tv_saysomething = (TextView) findViewById(R.id.tv_saysomething);
		tv_saysomething.setOnClickListener(this);
		listView = (TalkListView) findViewById(R.id.talklist);
		headImage = (ImageView)listView.findViewById(R.id.talk_head_iamge);
		String coverPic = coverPath + LoginUser.getInstance(this).getUserid()
				+ "_big.jpg";
		listView.setCoverBackGround(this, coverPic);
		userName = (TextView) listView.findViewById(R.id.username);
		userName.setText(getNickName());
		path = path + LoginUser.getInstance(this).getUserid() + "_big.jpg";
		// Falls back to the bundled head drawable when the saved picture is missing or cannot be
		// decoded.
		if (Drawable.createFromPath(path) != null) {
			headImage.setBackgroundDrawable(Drawable.createFromPath(path));
		} else {
			headImage.setBackgroundResource(R.drawable.head);
		}
		headImage.setOnClickListener(new View.OnClickListener() {

			@Override
            public void onClick(View v) {
				Intent intent = new Intent(LorreroTalkActivity.this,
						LorreroUserTalkActivity.class);
				intent.putExtra("userid",
						Integer.toString(LoginUser.getInstance(LorreroTalkActivity.this)
								.getUserid()));
				intent.putExtra("username", getNickName());
				intent.putExtra("userhead", LoginUser.getInstance(LorreroTalkActivity.this)
						.getHeadpicurl());
				startActivity(intent);
			}
		});
		// The footer first shows the loading spinner and hides the message text. The handler swaps
		// the two once a page result arrives.
		list_footer = (LinearLayout)inflater
				.inflate(R.layout.list_footer, null);
		list_footer.setBackgroundColor(Color.parseColor("#ffffff"));
		tv_msg = (TextView)list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout)list_footer.findViewById(R.id.loading);
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		listView.addFooterView(list_footer);
		talkAdapter = new TalkAdapter(this, mdata);
		listView.setAdapter(talkAdapter);
		listView.setOnMyScrollListener(this);
		// Pull-to-refresh reloads from page 0 and replaces the list. The hide callback closes the
		// comment box.
		listView.setonRefreshListener(new TalkListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
					isrefresh = true;
					page = 0;
					initData();
			}

			@Override
			public void hide() {
				hideORShowInput(false);
			}
		});
		hideKey();
	}

	/**
	 * Requests the page held in page for the signed-in user. isLoading stays true until the 3334
	 * result resets it in the handler.
	 */
	void initData() {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("userid", LoginUser.getInstance(LorreroTalkActivity.this).getUserid());
		hashmap.put("page",page);
		isLoading = true;
		Task task = new Task(3334, hashmap);
		HttpApi httpapi = new HttpApi(this, mHandler, task);
		httpapi.start();
	}

	/**
	 * 注册广播接收器
	 * 
	 */
	private void registerMyReceiver() {
		// One action updates a single post in place (new comment or praise); the other signals a
		// new post and triggers a full reload.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.lorrero.refreshtak");
		filter.addAction("cn.com.lorrero.addtalk");
		registerReceiver(broad, filter);
		regPicRefreshReceiver( headImage);
	}

	// 广播接收者，接收刷新评论、点赞及新说说的广播
	public BroadcastReceiver broad = new BroadcastReceiver() {
		@Override
        public void onReceive(Context context, Intent intent) {
			String actionString = intent.getAction();
			if ("cn.com.lorrero.refreshtak".equals(actionString)) {
				String message = intent.getStringExtra("message");
				boolean isprise = intent.getBooleanExtra("prise", false);
				if(isprise){
					refreshPrise();
				}
				if (message != null && !"".equals(message)) {
					refreshData(message);
				}
			}else if("cn.com.lorrero.addtalk".equals(actionString)){
				isrefresh = true;
				page = 0;
                initData();
			}
		}
	};
	
	@Override
	public void onResume() {
	  super.onResume();
	  // Page name passed to the statistics service. The same string in onPause pairs the start and
	  // end calls.
	  StatService.onPageStart(this, "好友圈");
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  StatService.onPageEnd(this, "好友圈");
	}

	@Override
    protected void onDestroy() {
		// Both receivers are unregistered here. Any exception, such as a receiver that was never
		// registered, is caught and logged so teardown continues.
		super.onDestroy();
		try {
			if (broad != null) {
				unregisterReceiver(broad);
				unregReceiver();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 定义接收更换头像的广播接收者
	private UserHeadPicRefreshReceiver picRefreshReceiver;
	/**
	 * Reuses the existing receiver if there is one, and binds it to the given head image view so
	 * picture-change broadcasts can update it.
	 */
	private void regPicRefreshReceiver(View view) {
		if (picRefreshReceiver == null) {
			picRefreshReceiver = new UserHeadPicRefreshReceiver(view);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.lorrero.descom.USER_HEAD_PIC_REFRESH");
		registerReceiver(picRefreshReceiver, filter);
	}
	private void unregReceiver() {
		if (picRefreshReceiver != null) {
			unregisterReceiver(picRefreshReceiver);
		}
	}
	/**
	 * Returns the signed-in user's nickname, or an empty string when it is null, so callers never
	 * get null.
	 */
	String getNickName() {
		String nickname = LoginUser.getInstance(LorreroTalkActivity.this).getNickname();
		if (nickname == null || "".equals(nickname)) {
			nickname = LoginUser.getInstance(LorreroTalkActivity.this).getNickname() == null ? ""
					: LoginUser.getInstance(LorreroTalkActivity.this).getNickname();
		}
		return nickname;
	}

	/**
	 * The 3335 result has no case in mHandler, so it falls to default and is ignored. Praise
	 * counts are updated locally through changeDate or refreshPrise instead.
	 */
	public void praise(int blogid) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("blogid", blogid);
		Task task = new Task(3335, hashmap);
		HttpApi httpapi = new HttpApi(this, mHandler, task);
		httpapi.start();
	}
	/**
	 * On success, the 3336 result reloads the feed from page 0.
	 */
	public void delete(int blogid) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("blogid", blogid);
		Task task = new Task(3336, hashmap);
		HttpApi httpapi = new HttpApi(this, mHandler, task);
		httpapi.start();
	}
	public void CommentTalk(String blogid, String content,
			String fathercommentid, String touserid) {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("blogid", blogid);
		hashmap.put("content", content);
		hashmap.put("fathercommentid", fathercommentid);
		hashmap.put("touserid", touserid);
		// The sender's id comes from LoginUser. The parent comment id and recipient id come from
		// the caller.
		hashmap.put("userid", LoginUser.getInstance(LorreroTalkActivity.this).getUserid());
		Task task = new Task(3337, hashmap);
		HttpApi httpapi = new HttpApi(this, mHandler, task);
		httpapi.start();
	}

	/**
	 * Showing the box sets a "回复:" hint for replies and opens the keyboard. Hiding it clears focus
	 * and closes the keyboard.
	 */
	public void hideORShowInput(boolean isShow) {

		if (isShow) {
			input_field.setVisibility(View.VISIBLE);
			if(!"-100".equals(fathercommentid)){
				text_input.setHint("回复:" + replyUserNickname);
			}
			showInput();
		} else {
			input_field.setVisibility(View.GONE);
			text_input.clearFocus();
			hideKey();
		}
	}
	public void showInput(){
		text_input.setFocusable(true);
        text_input.setFocusableInTouchMode(true);
        text_input.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(text_input, 0);
	} 
	public void hideKey(){
		InputMethodManager imm = ( InputMethodManager ) getSystemService( Context.INPUT_METHOD_SERVICE );  //隐藏键盘
		imm.hideSoftInputFromWindow(findViewById(R.id.talk_parent).getWindowToken(), 0);
	}

	/**
	 * Returns true when either the Wi-Fi or the mobile network reports CONNECTED.
	 */
	public boolean ischeckNet(Context context) {
		boolean isWifiConnected = false;
		boolean isOtherConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A type the device lacks has no NetworkInfo and counts as not connected.
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo otherInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		isWifiConnected = wifiInfo != null
				&& wifiInfo.getState() == NetworkInfo.State.CONNECTED;
		isOtherConnected = otherInfo != null
				&& otherInfo.getState() == NetworkInfo.State.CONNECTED;
		return isWifiConnected || isOtherConnected;
	}

	@Override
    public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Blank or whitespace-only input only shows a toast. Otherwise, a reply gets the nickname
		// prefix and is inserted locally first, then sent, and the box is cleared and hidden.
		case R.id.send_control:
			String content = text_input.getText().toString();
			if (content == null || "".equals(content.trim())) {
				ToastUtil.showToastCentre(this,R.string.input_comment_content);
			} else {
				if(!"-100".equals(fathercommentid)){
					content = "回复" + replyUserNickname + " : " + content;
				}
				refreshData(content);
				CommentTalk(blogid, content.trim(), fathercommentid,touserid);
				setInputHit();
				hideORShowInput(false);
			}
			break;
		case R.id.tv_saysomething:
			Intent intent = new Intent(LorreroTalkActivity.this,RepostTalkActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Back always finishes the activity and consumes the key; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onScroll(AbsListView view,int scrollState) {
		// Loads the next page only when scrolling has stopped on the last row. With 11 rows, the
		// last visible position must be 10, so 10 + 1 == 11.
		if (!isLoading && !noMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() + 1 == view.getCount()) {
			page++;
			initData();
			Log.i("LOADMORE","loading...");
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Asks for confirmation. The positive button calls delete with the captured id; the negative
	 * button only dismisses the dialog.
	 */
	public void showDilaog(final int blogid) {
		mydialog2 = new MyCustomDialog(this, R.style.loginDialog, 2);
		mydialog2.setTitle(R.string.delete);
		mydialog2.setMessage("确定要删除该说说？");
		mydialog2.setPositiveText(R.string.delete);
		mydialog2.setNegativeText(R.string.undelete);

		mydialog2.setOnPositiveListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				delete(blogid);
			}
		});
		mydialog2.setOnNegativeListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				mydialog2.dismiss();
			}
		});
		mydialog2.show();
	}
	/**
	 * Adds one to the praise count of the post at position, treating a null or empty count as "0",
	 * so "7" becomes "8". The post is removed and put back at the same index, which keeps the
	 * order. A position past the end is ignored.
	 */
	public void changeDate(int position) {
		if(mdata != null && mdata.size()>position){
			String praisetemp ;
			TalkVo talkvo = mdata.get(position);
			int count = Integer.parseInt(talkvo.getPraisecount()!=null && !"".equals(talkvo.getPraisecount())?talkvo.getPraisecount():"0")+1;
			
			praisetemp = String.valueOf(count);
			talkvo.setPraisecount(praisetemp);
			mdata.remove(position);
			mdata.add(position, talkvo);
		}
	
	}
	/**
	 * Clears both the text and the reply hint, so the next comment starts in a blank state.
	 */
	public void setInputHit() {
		text_input.setText("");
		text_input.setHint("");
	}
	
	/**
	 * Moves the layout up when the keyboard would cover the tapped item. Example: screen 1920,
	 * item bottom 1500, input height 120 gives top 300. A height change of -800 exceeds 300, so
	 * the padding becomes 300 - 800 = -500. The next size change sees the negative padding and
	 * resets it to 0.
	 */
	private void upAndDown(Message msg){
		if(mChangeParent!=null){
			int proTop=mChangeParent.getPaddingTop();
			int top=SystemUtil.getScrrenHeigt(this)-talkAdapter.getItemBottom()-input_field.getHeight();
			Log.i("LorreroTalkActivity", "input_field height = "+input_field.getHeight());
			if(proTop<0){
				mChangeParent.setPadding(0, 0, 0, 0);
			}else{
				if(top<Math.abs(msg.arg1)){
					top-=Math.abs(msg.arg1);
					mChangeParent.setPadding(0, top, 0, 0);
				}
			}
		}
		
	}
	
	/**
	 * Forwards each size change of the parent layout to mHandler as the height difference in arg1,
	 * so upAndDown runs on the handler's thread.
	 */
	private class HeightChange implements RelativeStateChangeLayout.SizeChange{

		@Override
		public void onSizeChange(int w, int h, int oldw, int oldh) {
			Message msg = Message.obtain();
			msg.arg1=h-oldh;
			msg.what=-100;
			mHandler.sendMessage(msg);
			
		}
		
	}
	/**
	 * Builds a comment from the signed-in user's data and inserts it first on the post at index
	 * number. Only four comments are kept: if a fifth is present, it is dropped. number must
	 * already point at a valid post.
	 */
	public void refreshData(String message){
		TalkCommentVo talkComment =new TalkCommentVo();
		talkComment.setBlogid(blogid);
		talkComment.setContent(message);
		talkComment.setUrl(LoginUser.getInstance(this).getHeadpicurl());
		talkComment.setUserid(LoginUser.getInstance(this).getUserid()+"");
		talkComment.setUsername(LoginUser.getInstance(this).getUsername());
		talkComment.setNickname(LoginUser.getInstance(this).getNickname());
		talkComment.setPosttime(DateUtil.getDate1(new Date()));
		ArrayList<TalkCommentVo> reblog_con = mdata.get(number).getReblog_con();
		reblog_con.add(0, talkComment);
		if(reblog_con.size()>4){
			reblog_con.remove(4);
		}
		talkAdapter.setData(mdata);
		talkAdapter.notifyDataSetChanged();
	}
	/**
	 * Index in mdata of the post that the next comment or praise broadcast applies to. It is set
	 * from outside this class.
	 */
	public int number;
	/**
	 * Adds one to the praise count of the post at number, treating a null or empty count as "0",
	 * then redraws the list.
	 */
	public void refreshPrise(){
		String priseCount = mdata.get(number).getPraisecount();
		if (priseCount == null || "".equals(priseCount)) {
			priseCount = "0";
		}
		int prise = Integer.parseInt(priseCount)+1;
		priseCount = prise+"";
		mdata.get(number).setPraisecount(priseCount);
		talkAdapter.setData(mdata);
		talkAdapter.notifyDataSetChanged();
	}
	public TalkAdapter getTalkAdapter(){
		return talkAdapter;
	}
}
