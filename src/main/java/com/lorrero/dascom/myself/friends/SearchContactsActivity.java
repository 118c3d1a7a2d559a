/*
 * Lists phone-book contacts matched by PhoneMatchDB and gives each row one action: an SMS
 * invitation, or a friend check that leads to a profile screen. onCreate loads the rows into
 * mData, which MyAdapter reads directly; each row map must carry mobilename, isclient, isvip and
 * userid, plus mobile for invitations and mnickname and logo for the friend check. An add-friend
 * tap stores the contact's nickname, id and logo in fields, registers the activity with
 * DayDataService and queues task type 15. When refresh is later called with REFRESH_IS_FRIEND, it
 * reads those fields to open PersonalMaterialActivity with the friendship flag.
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.PhoneMatchDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchContactsActivity extends RootActivity implements
		ILorreroActivity {

	/** UI刷新 */
	public static final int REFRESH_IS_FRIEND = 1;
	private ListView lv;
	private MyAdapter mAdapter;
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	protected Map<String, Info> list = new HashMap<String, Info>();
	/**
	 * Prefilled as the sms_body extra for every invitation sent from a row.
	 */
	private static final String smsBody = "嗨，我正在使用万步网客户端，你也赶紧来体验吧。使劲猛戳：http://t.cn/8FIfhjx 吧 !";
	private PhoneMatchDB phonedb;
	private String nickname;
	/**
	 * Set by the last add-friend tap and read in refresh when the friend check answers, so a
	 * second tap before the answer overwrites the contact that will be opened.
	 */
	private int friendId;
	private String headImage;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_contacts_search_contacts);
		MainService.addActivity(this);
		View topbar = this.findViewById(R.id.topbar2);
		TextView ivTitleName = (TextView) topbar.findViewById(R.id.title2);
		ivTitleName.setText(R.string.searchcontact);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SearchContactsActivity.this.finish();

			}
		});

		lv = (ListView) this.findViewById(R.id.teamlistview);

		mAdapter = new MyAdapter(SearchContactsActivity.this);
		lv.setAdapter(mAdapter);
		
		phonedb = new PhoneMatchDB(SearchContactsActivity.this);
		// The adapter reads the outer mData field on every call, so replacing the list here still
		// reaches it; notifyDataSetChanged below makes the list redraw with the loaded rows.
		mData = phonedb.queryPhoneBook();
		if (mData.size() == 0) {
			ToastUtil
					.showToastCentre(SearchContactsActivity.this, "未匹配到通讯录联系人");
		}
		mAdapter.notifyDataSetChanged();
	}

	public class MyAdapter extends BaseAdapter {
		private Context mContext;

		public MyAdapter(Context context) {
			super();
			this.mContext = context;
			inflater = LayoutInflater.from(mContext);
		}

		LayoutInflater inflater;

		public void setFlagBusy(boolean b) {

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
		public View getView(final int position, View oldView, ViewGroup parent) {
			// A row layout is inflated only when no recycled view is offered; otherwise the holder
			// stored in the view's tag is reused.
			viewHolder viewHolder = null;
			if (oldView == null) {
				oldView = LayoutInflater.from(mContext).inflate(
						R.layout.lorrero_contacts_search_contacts_item, null);
				viewHolder = new viewHolder();
				viewHolder.tTag = (TextView) oldView.findViewById(R.id.tag);
				viewHolder.action_field = (LinearLayout) oldView
						.findViewById(R.id.action_field);
				viewHolder.img = (ImageView) oldView.findViewById(R.id.addition);
				viewHolder.tActionWord = (TextView) oldView
						.findViewById(R.id.name);
				oldView.setTag(viewHolder);
			} else {
				viewHolder = (viewHolder) oldView.getTag();
			}

			viewHolder.tTag.setText((String) mData.get(position).get(
					"mobilename"));
			// Each row must hold Integer values under these keys; a missing key fails on unboxing.
			int isclient = (Integer) mData.get(position).get("isclient");
			int isvip = (Integer) mData.get(position).get("isvip"); 
			int userid = (Integer) mData.get(position).get("userid");

			// The invite label is shown when isvip is 0, when userid is -100, or when isclient is
			// 0; only isvip nonzero, userid not -100 and isclient nonzero gives the add-friend
			// label and icon, e.g. isvip 1, userid 42, isclient 1.
			if (isvip == 0) {
				viewHolder.tActionWord.setText("邀请");
				viewHolder.tActionWord.setTextColor(mContext.getResources()
						.getColor(R.color.deep_blue));
				viewHolder.img.setVisibility(View.GONE);
			} else if (userid == -100) {
				viewHolder.tActionWord.setText("邀请"); 
				viewHolder.tActionWord.setTextColor(mContext.getResources()
						.getColor(R.color.deep_blue));
				viewHolder.img.setVisibility(View.GONE);
			} else {
				if (isclient == 0) {    
					viewHolder.tActionWord.setText("邀请");
					viewHolder.tActionWord.setTextColor(mContext.getResources()
							.getColor(R.color.deep_blue));
					viewHolder.img.setVisibility(View.GONE);
				} else {
					viewHolder.tActionWord.setText("加好友");
					viewHolder.tActionWord.setTextColor(mContext.getResources()
							.getColor(R.color.light_green));
					viewHolder.img.setVisibility(View.VISIBLE);
				}
			}

			// The tag is rewritten on every bind, so on a recycled view it always names the row
			// currently shown; the add-friend listener reads it back.
			viewHolder.action_field.setTag(position);
			// The listener is picked by the label just set, and each branch above sets one of the
			// two labels, so a recycled view never keeps a listener from its previous row.
			if ("邀请".equals(viewHolder.tActionWord.getText().toString())) {
				viewHolder.action_field.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// An ACTION_SENDTO intent with the sms scheme addresses the message to the
						// row's mobile number.
						Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms",
								(String) mData.get(position).get("mobile"), null));

						intent.putExtra("sms_body", smsBody);
						startActivity(intent);
					}
				});
			} else if ("加好友".equals(viewHolder.tActionWord.getText().toString())) {
				viewHolder.action_field.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						nickname = (String) mData.get((Integer) v.getTag())
								.get("mnickname");
						friendId = (Integer) mData.get((Integer) v.getTag())
								.get("userid");
						headImage = (String) mData.get((Integer) v.getTag())
								.get("logo");
						// refresh removes this activity from DayDataService.appActivities again
						// once the friend check answers.
						DayDataService.addActivity(SearchContactsActivity.this);
						HashMap<String, Object> param = new HashMap<String, Object>();

						IsFriend isfriendRequest = new IsFriend();
						isfriendRequest.setFriendid((Integer) mData.get((Integer) v.getTag())
								.get("userid"));
						isfriendRequest
								.setUserid(LoginUser.getInstance(SearchContactsActivity.this).getUserid());

						param.put("isFriend", isfriendRequest);
						param.put("fromActivity", "SearchContactsActivity");
						// Same task type and parameter keys as the team-member screen's friend
						// check; only fromActivity differs.
						Task task = new Task(15,
								param);
						DayDataService.addTask(task);
					}
				});

			}
			return oldView;

		}
	}

	public class viewHolder {

		/**
		 * Holds the contact name; tActionWord carries the action label, img is visible only for
		 * add-friend rows, and action_field is the click target.
		 */
		private TextView tTag; 
		private LinearLayout action_field;
		private ImageView img;
		private TextView tActionWord;
	}

	@Override
	public void init() {

	}

	@Override
	public void refresh(Object... param) {
		// param[0] selects the case; REFRESH_IS_FRIEND expects an Integer in param[1], where 0
		// sets isFriend to no, 1 to yes, and any other value leaves the extra unset.
		switch ((Integer) param[0]) {
		case REFRESH_IS_FRIEND:
			int isfriend = (Integer) param[1];
			Intent it = new Intent(this, PersonalMaterialActivity.class);
			it.putExtra("userid", friendId);
			it.putExtra("nickname", nickname);
			it.putExtra("headpic", headImage);
			it.putExtra("fromActivity", "SearchContactsActivity");
			if (isfriend == 0) {
				it.putExtra("isFriend", "no");
			} else if (isfriend == 1) {
				it.putExtra("isFriend", "yes");
			}
			DayDataService.appActivities.remove(this);
			startActivity(it);
			break;
		default:
			break;
		}
	}
}
