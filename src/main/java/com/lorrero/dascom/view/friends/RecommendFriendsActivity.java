/*
 * Lists friend recommendations for the logged-in user, read from RecommendFriendDB, and lets each
 * row start an SMS invite or open a profile page. onCreate builds the title bar and the list, then
 * loadData turns each database row into a Msg in listMsg, marks those rows read and refreshes the
 * adapter. getView picks a row's label from usertype, isFriend and isClient, and that label then
 * decides which click action the row gets. Both handlers act only on arg1 == 1: they dismiss the
 * loading HUD, refresh the list and scroll to its last row.
 */
package com.lorrero.dascom.view.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.RecommendFriendDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//***************************************
//好友模块下的好友推荐类
//***************************************
public class RecommendFriendsActivity extends RootActivity {

	private RecommendFriendDB mdb;
	private List<Msg> listMsg = new ArrayList<Msg>();
	/**
	 * Rows collect here during loadData and move into listMsg in one step, after they have been
	 * marked read; the adapter reads only listMsg.
	 */
	private List<Msg> listMsgTemp = new ArrayList<Msg>();
	/**
	 * Raw rows from queryPhoneBook, each a map keyed by column names such as "userid", "usertype"
	 * and "isclient".
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private RecommendFriendAdapter mAdapter;
	private ListView lv;
	/**
	 * User ids of the loaded rows, gathered so they can be passed as an array to updateStatus.
	 */
	private List<Integer> pmids = new ArrayList<Integer>();
	private Integer[] pmidToUpdate;

	private static final String smsBody = "嗨，我正在使用悦行网客户端，你也赶紧来体验吧。使劲猛戳：  http://invite.example/app 吧!";
	
	/**
	 * The HUD shown here is closed by the handlers below when they receive a message with arg1 ==
	 * 1.
	 */
	public void waitingDialog(Context context) {
		// 显示加载提示，具体参考 SimpleHUD 类
        	SimpleHUD.showLoadingMessage(RecommendFriendsActivity.this,"加载中...",true);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_friends_recommendfriends);
		MainService.addActivity(this);
		// mdb must exist and initPage must have created mAdapter before loadData runs, because
		// loadData queries mdb and then calls notifyDataSetChanged on the adapter.
		mdb = new RecommendFriendDB(this);
		initPage();
		loadData();
	}
	
	// 初始化页面
	private void initPage() {
		View topbar = findViewById(R.id.title);
		TextView tvtitle = (TextView) topbar.findViewById(R.id.title2);
		tvtitle.setText("好友推荐");
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv = (ListView) findViewById(R.id.recommendsfriends);
		mAdapter = new RecommendFriendAdapter(this);
		lv.setAdapter(mAdapter);
	}
	
	// 将数据库里面需要显示的数据放到listMsg
	private void loadData() {

		// A null or empty result skips everything below, so no row is marked read and the list
		// stays empty.
		mData = mdb.queryPhoneBook(LoginUser.getInstance(this).getUserid());
		if (mData != null && mData.size() > 0) {
			for (int i = 0; i < mData.size(); i++) {
				// Each cast expects the column to hold an Integer or a String; a null in an int
				// column throws a NullPointerException when unboxed.
				pmids.add((Integer) mData.get(i).get("userid"));
				String date = (String) mData.get(i).get("time");
				String nickname = (String) mData.get(i).get("fromusername");
				// avatarid holds the same userid value, and getView later passes it as the
				// "userid" extra to the profile page.
				int avatarid = (Integer) mData.get(i).get("userid");
				int usertype = (Integer) mData.get(i).get("usertype");
				String usertypedes = (String) mData.get(i).get("msg");
				String avatar = (String) mData.get(i).get("logo");
				int status = (Integer) mData.get(i).get("status");
				String mobile = (String) mData.get(i).get("mobile");
				int isClient = (Integer) mData.get(i).get("isclient");
				int isFriend = (Integer) mData.get(i).get("isfriend");
				int isVip = (Integer) mData.get(i).get("isvip");
				listMsgTemp.add(new Msg(date, avatar, nickname, usertype,
						usertypedes, status, avatarid, mobile, isClient,
						isFriend, isVip));
			}

			// updateStatus takes an array, so the id list is copied into one; for example, three
			// rows give an array of three user ids.
			pmidToUpdate = new Integer[pmids.size()];
			for (int j = 0; j < pmids.size(); j++)
				pmidToUpdate[j] = pmids.get(j);
			// 将表中好友推荐提示变为已读
			mdb.updateStatus(pmidToUpdate,
					LoginUser.getInstance(this).getUserid());
			listMsg.addAll(listMsgTemp);
			// 如果数据有改变，则提示数据修改
			mAdapter.notifyDataSetChanged();

		}

	}
	
	/**
	 * Reads the enclosing activity's listMsg directly, so the list must be changed before
	 * notifyDataSetChanged is called.
	 */
	public class RecommendFriendAdapter extends BaseAdapter {
		private Context context;
		private ImageLoader imageloader;
		private boolean mBusy = false;
		private LayoutInflater mInflater;

		public RecommendFriendAdapter(Context context) {
			this.context = context;
			mInflater = LayoutInflater.from(this.context);
			imageloader = new ImageLoader();
		}

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		@Override
		public int getCount() {
			return listMsg.size();
		}

		@Override
		public Object getItem(int position) {
			return listMsg.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The item id is simply the row position.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder;
			// A row layout is inflated only when there is no recycled view; its ViewHolder is
			// stored as the tag and reused. For that reason every field set below is set again for
			// every row, so no value carries over from the row the view showed before.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lorrero_friends_recommendfriends_item, null);

				holder.tTime = (TextView) convertView
						.findViewById(R.id.request_time);
				holder.key = (ImageView) convertView.findViewById(R.id.key);
				holder.key.setVisibility(View.VISIBLE);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.iHeadPhoto = (ImageView) convertView
						.findViewById(R.id.headphoto);
				holder.nickname = (TextView) convertView.findViewById(R.id.name);
				holder.company = (TextView) convertView
						.findViewById(R.id.companyname);
				holder.note = (TextView) convertView.findViewById(R.id.note);

				holder.bottom = (RelativeLayout) convertView
						.findViewById(R.id.bottom);

				holder.add = (TextView) convertView.findViewById(R.id.state);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Msg msg = listMsg.get(position);
			final int userid = msg.avatarid;
			final String name = msg.nickname;
			final String headpicurl = msg.avatar;
			final String mobile = msg.mobile;
			final int status = msg.status;
			final int isClient = msg.isClient;
			final int isVip = msg.isVip;
			final int isFriend = msg.isFriend;
			final int usertype = msg.usertype;
			final String usertypedes = msg.usertypedes;

			String currentTime = msg.date;

			holder.tTime.setText(currentTime);
			holder.nickname.setText(name);

			// The avatar URL is stored as the tag so the load callback can find the ImageView with
			// lv.findViewWithTag. If the view has since been recycled to another URL, the lookup
			// returns null and no image lands on the wrong row.
			holder.iHeadPhoto.setTag(msg.avatar);
			
			Drawable bg = imageloader.loadDrawable(msg.avatar,
					holder.iHeadPhoto, new ImageLoader.ImageCallback() {

						@Override
						public void imageLoaded(Drawable imageDrawable,
								ImageView imageView, String imageUrl) {
							ImageView iv = (ImageView) lv.findViewWithTag(imageUrl);
							if (iv != null && imageDrawable != null) {
								iv.setBackgroundDrawable(imageDrawable);
							}
						}
					});
			// A null result from loadDrawable shows the default head image until the callback
			// delivers a drawable.
			if(bg == null){
				holder.iHeadPhoto.setBackgroundResource(R.drawable.head_default);
			}
			else{
				holder.iHeadPhoto.setBackgroundDrawable(bg);
			}
			// Labels: usertype 0 always gets 邀请. usertype 1 gets 加好友 only when isFriend is 0 and
			// isClient is not 0. Any other usertype gets 加好友 when isClient is not 0. Every other
			// case gets 邀请. For example, usertype 1, isFriend 0 and isClient 1 give 加好友 in light
			// green.
			if (usertype == 0) {
				holder.title.setText(RecommendFriendsActivity.this
						.getResources().getString(
								R.string.request_friends_froms2));

				holder.add.setText("邀请");

				holder.add.setTextColor(RecommendFriendsActivity.this
						.getResources().getColor(R.color.deep_blue));
			} else if (usertype == 1) {
				holder.title.setText(RecommendFriendsActivity.this
						.getResources().getString(
								R.string.request_friends_froms1));
				if (isFriend == 0) {
					if (isClient == 0) {
						holder.add.setText("邀请");

						holder.add.setTextColor(RecommendFriendsActivity.this
								.getResources().getColor(R.color.deep_blue));
					} else {
						holder.add.setText("加好友");
						holder.add.setTextColor(RecommendFriendsActivity.this
								.getResources().getColor(R.color.light_green));
					}
				} else {
					holder.add.setText("邀请");
					holder.add.setTextColor(RecommendFriendsActivity.this
							.getResources().getColor(R.color.deep_blue));
				}
			}

			else {
				holder.title.setText(RecommendFriendsActivity.this
						.getResources().getString(
								R.string.request_friends_froms3));
				if (isClient == 0) {
					holder.add.setText("邀请");

					holder.add.setTextColor(RecommendFriendsActivity.this
							.getResources().getColor(R.color.deep_blue));
				} else {

					holder.add.setText("加好友");
					holder.add.setTextColor(RecommendFriendsActivity.this
							.getResources().getColor(R.color.light_green));
				}
			}

			// Every branch above sets one of the two labels, so a recycled row always has its
			// listener replaced. Matching on the label keeps the click action consistent with the
			// text shown.
			if ("加好友".equals(holder.add.getText().toString())) {
				holder.bottom.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(
								RecommendFriendsActivity.this,
								PersonalMaterialActivity.class);
						// avatarid, the recommended user's id, is what the profile page receives
						// as "userid".
						it.putExtra("userid", userid);
						it.putExtra("nickname", name);
						it.putExtra("headpic", headpicurl);
						it.putExtra("fromActivity",
								"RecommendFriendsActivity");
						it.putExtra("isFriend", "no");
						RecommendFriendsActivity.this.startActivity(it);
						RecommendFriendsActivity.this.onPause();
					}
				});

			} else if ("邀请".equals(holder.add.getText().toString())) {
				holder.bottom.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Usertypes 0 and 1 open an SMS to the row's mobile number with the invite
						// text; usertype 2 opens the profile.
						if (usertype == 0 || usertype == 1) {
							Intent intent = new Intent(
									Intent.ACTION_SENDTO,
									Uri.fromParts("sms", mobile, null));
							intent.putExtra("sms_body", smsBody);
							RecommendFriendsActivity.this.startActivity(intent);
						} else if (usertype == 2) {
							Intent intent = new Intent(
									RecommendFriendsActivity.this,
									PersonalMaterialActivity.class);
							intent.putExtra("userid", userid);
							intent.putExtra("nickname", name);
							intent.putExtra("headpic", headpicurl);
							intent.putExtra("isFriend", "other");
							intent.putExtra("fromActivity","RecommendFriendsActivity");
							RecommendFriendsActivity.this.startActivity(intent);
						}
					}
				});
			}

			return convertView;

		}
	}
	
	// 每个item里面需要显示的控件
	public class ViewHolder {

		private TextView tTime;
		private ImageView key;
		private TextView title;
		private ImageView iHeadPhoto;
		private TextView nickname;
		private TextView company;
		private TextView note;
		private TextView add;

		private RelativeLayout bottom;
	}
	
	// 数据库表的封装
	public class Msg {
		String date;
		String avatar;
		String nickname;
		String mobile;
		int isClient;
		int isFriend;
		int isVip;
		int usertype;
		int status;
		int avatarid;
		String usertypedes;

		public Msg(String date, String avatar, String nickname, int usertype,
				String usertypedes, int status, int avatarid, String mobile,
				int isClient, int isFriend, int isVip) {

			this.date = date;
			this.avatar = avatar;
			this.nickname = nickname;
			this.usertype = usertype;
			this.usertypedes = usertypedes;
			this.status = status;
			this.avatarid = avatarid;
			this.mobile = mobile;
			this.isClient = isClient;
			this.isFriend = isFriend;
			this.isVip = isVip;
		}
	}
	
	/**
	 * Created with the no-argument constructor, so it binds to the looper of the thread that
	 * constructs the activity. Messages with an arg1 other than 1 are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.arg1 == 1) {

				SimpleHUD.dismiss();
				mAdapter.notifyDataSetChanged();
				// For an empty list this selects position -1.
				lv.setSelection(listMsg.size() - 1);
			} else if (msg.arg1 == 2) {
			}

		}

	};
	
	Looper looper = Looper.getMainLooper();
	/**
	 * Bound explicitly to the main looper, so its handleMessage always runs on the UI thread,
	 * whichever thread sends the message.
	 */
	MyHandler myHandler = new MyHandler(looper);

	class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {

			if (msg.arg1 == 1) {
				SimpleHUD.dismiss();
				mAdapter.notifyDataSetChanged();
				lv.setSelection(listMsg.size() - 1);
			} else if (msg.arg1 == 2) {
			}

		}
	}

}
