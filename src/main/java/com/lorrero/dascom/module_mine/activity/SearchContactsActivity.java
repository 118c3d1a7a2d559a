/*
 * Lists phone-book contacts read from the local database and lets the user either invite each one
 * by SMS or open their profile. initData loads the list once from DBManager into mData, which
 * MyAdapter reads for every row. Each row's label is chosen from its isvip, userid and isclient
 * values. An add-friend tap stores that contact in the nickname, friendId and headImage fields and
 * sends a friend check through HttpApi, with this handler receiving the reply. The handler passes
 * a successful result to refresh, which reads those fields to start PersonalMaterialActivity, so
 * they must be set before the reply arrives.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.PhotoBookInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.IsFriend;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.entity.Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索通信录联系人
 */
public class SearchContactsActivity extends BaseActivity{
	
	/**
	 * Preset text placed in the SMS composer as the "sms_body" extra when an invite row is tapped.
	 */
	private static final String smsBody = "嗨，我正在使用万步健康，你也赶紧来体验吧。使劲猛戳："
			+ "http://t.cn/8FIfhjx 吧 !";
	protected Map<String, Info> list = new HashMap<String, Info>();
	private MyAdapter mAdapter;
	/**
	 * Starts empty so that getCount returns 0 until initData replaces it with the database list.
	 */
	private List<PhotoBookInfo> mData = new ArrayList<PhotoBookInfo>();
	private DBManager dbManager;
	private ListView lv;
	/**
	 * nickname, friendId and headImage hold the contact whose add-friend action was tapped last;
	 * refresh reads them when the friend check replies.
	 */
	private String nickname;
	private int friendId;
	private String headImage;
	//请求是不是朋友的界面刷新标识
	public static final int REFRESH_IS_FRIEND = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_contacts);
		dbManager = DBManager.getInstance(this);
		init();
		initView();
		initData();
	}
	/**
	 * Makes the status bar transparent, then sizes the tv_status_bar view to the status bar height
	 * so the layout content starts below it.
	 */
	private void init() {
		int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
		StatusBarCompat.compat(this, Color.TRANSPARENT);
		TextView tv_statusBar = (TextView) findViewById(R.id.tv_status_bar);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_statusBar
				.getLayoutParams();
		params.width = LinearLayout.LayoutParams.FILL_PARENT;
		params.height = statusBarHeight;
		tv_statusBar.setLayoutParams(params);
	}
	private void initView() {
		TextView tv_center = (TextView) findViewById(R.id.tv_center);
		tv_center.setText(R.string.search_contact);
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setVisibility(View.VISIBLE);
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv = (ListView)findViewById(R.id.teamlistview);
	}
	
	private void initData(){
		mAdapter = new MyAdapter(this);
		lv.setAdapter(mAdapter);
		// The adapter is attached before this assignment, but it reads mData on every call, so it
		// shows the new list once notified.
		mData = dbManager.queryPhotoBookList();
		// An empty result only shows a toast, and the list stays empty.
		if(mData.size() == 0){
			ToastUtils.showToastCentre(this, "未匹配到通讯录联系人");
		}else{
			mAdapter.notifyDataSetChanged();
		}
	}
	
	public class MyAdapter extends BaseAdapter{
		private Context mContext;
		LayoutInflater inflater;
		public MyAdapter(Context context){
			mContext = context;
			inflater = LayoutInflater.from(mContext);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder holder;
			if (convertView == null) {
				// Rows are inflated once and then reused; the holder caches their child views, so
				// only text, colour, visibility and listeners change per position.
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_search_contacts, null);
				holder = new viewHolder();
				holder.tTag = (TextView) convertView.findViewById(R.id.tag);
				holder.action_field = (LinearLayout)convertView.findViewById(R.id.action_field);
				holder.img = (ImageView) convertView.findViewById(R.id.addition);
				holder.tActionWord = (TextView) convertView
						.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}
				holder.tTag.setText(mData.get(position).getMobilename());
				// isclient, isvip and userid are strings that must parse as integers; otherwise
				// Integer.valueOf throws NumberFormatException while the row is drawn.
				int ismaket = Integer.valueOf(mData.get(position).getIsclient());
				int isvip = Integer.valueOf(mData.get(position).getIsvip());
				int userId = Integer.valueOf(mData.get(position).getUserid());
				// If isvip is 0 or userid is -100, the row gets the invite label. Otherwise an
				// isclient of 0 also gives invite, and any other isclient value gives add friend
				// with the icon shown. For example, isvip 1, userid 57 and isclient 1 give add
				// friend.
				if(isvip == 0){
					holder.tActionWord.setText("邀请");
					holder.tActionWord.setTextColor(mContext.getResources().getColor(R.color.deep_blue));
					holder.img.setVisibility(View.GONE);
				}
				else if(userId == -100){
					holder.tActionWord.setText("邀请");
					holder.tActionWord.setTextColor(mContext.getResources().getColor(R.color.deep_blue));
					holder.img.setVisibility(View.GONE);
				}
				else {
					if(ismaket == 0){
						holder.tActionWord.setText("邀请");
						holder.tActionWord.setTextColor(mContext.getResources().getColor(R.color.deep_blue));
						holder.img.setVisibility(View.GONE);
					}else{
						holder.tActionWord.setText("加好友");
						holder.tActionWord.setTextColor(mContext.getResources().getColor(R.color.light_green));
						holder.img.setVisibility(View.VISIBLE);
					}
				}
				// The position tag lets the add-friend listener find its row from the clicked view
				// alone.
				holder.action_field.setTag(position);
				// The listener is chosen by comparing the label just set, so it matches the row
				// even when a recycled view last showed the other kind.
				if ("邀请".equals(holder.tActionWord.getText().toString())) {
					holder.action_field.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_SENDTO,
									Uri.fromParts("sms", mData.get(position).getMobile(), null));
							intent.putExtra("sms_body", smsBody);
							startActivity(intent);
						}
					});
				}else if ("加好友".equals(holder.tActionWord.getText().toString())) {
					holder.action_field.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Saved to fields because refresh runs later on the handler and has
							// only the friend-check result to go on.
							nickname = mData.get((Integer) v.getTag()).getMnickname();
							friendId = Integer.valueOf(mData.get((Integer) v.getTag()).getUserid());
							headImage = mData.get((Integer) v.getTag()).getLogo();
							// 调用判断朋友接口
							HashMap<String, Object> isFriend = new HashMap<String, Object>();
							IsFriend friend = new IsFriend();
							friend.setFriendid(Integer.valueOf(mData.get((Integer) v.getTag()).getUserid()));
							friend.setUserid(LoginInfoSp.getInstance(SearchContactsActivity.this).getUserId());
							isFriend.put("isFriend", friend);
							isFriend.put("fromActivity", "SearchContactsActivity");
							Task task = new Task(15, isFriend);
							new HttpApi(SearchContactsActivity.this,
									handler, task);
						}
					});
				}
				return convertView;
		}
		public void setFlagBusy(boolean flagBusy) {
		}
	}
	public class viewHolder {
		private TextView tTag;
		private TextView tActionWord;
		private ImageView img;
		private LinearLayout action_field;
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages with any other what value, and any other arg1 value, are ignored.
			if (msg.what == 4400) {
				if (msg.arg1 == -100) {// 网络不可用执行操作
					SimpleHUD.showInfoMessage(SearchContactsActivity.this, "网络不可用");
				} else if (msg.arg1 == 1) {
					SimpleHUD.dismiss();
					refresh(msg.obj);
				} else if (msg.arg1 == -1) {
					SimpleHUD.showErrorMessage(SearchContactsActivity.this, "网络不给力~");
				}
			}
		}
	};
	public void refresh(Object obj) {
		// msg.obj must be an Integer. A value of 0 or 1 sets the isFriend extra to "no" or "yes";
		// any other value leaves the extra out, and the profile still opens.
		int isfriend=(Integer)obj;
		Intent intent=new Intent(SearchContactsActivity.this,PersonalMaterialActivity.class);
		intent.putExtra("userid", friendId);
		intent.putExtra("nickname", nickname);
		intent.putExtra("headpic", headImage);
		intent.putExtra("fromActivity", "SearchContactsActivity");
		if(isfriend==0){
			intent.putExtra("isFriend", "no");
		}else if(isfriend==1){
			intent.putExtra("isFriend", "yes");
		}
		startActivity(intent);
	}
}
