/*
 * Shows friend requests for the logged-in user, taken from Messagedb's "validate" system messages,
 * and lets each row open the requester's profile or delete the request. loadData runs on every
 * onResume: it clears and refills listMsg, calls updateMsgStatus for rows whose status is 1, then
 * refreshes the adapter. getView shows 添加 in green when validate is 1, otherwise 已添加 in gray, and
 * that label selects the click behaviour. A long press offers deletion, which removes the record
 * and the row and sends a "cn.com.lorrero.updatemessage" broadcast. onResume and onPause also
 * report page start and end to Baidu Mobile Stats.
 */
package com.lorrero.dascom.view.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

//***************************************
//好友模块下的好友请求类
//***************************************
public class RequestFriendsActivity extends RootActivity {

	private Messagedb mdb;
	private List<Msg> listMsg = new ArrayList<Msg>();
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private RequestFriendsAdapter mAdapter;
	private ListView lv;
	private MyCustomDialog mydialog;
	/**
	 * Hex colour used for the pending 添加 label.
	 */
	private String GREEN = "#409304";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_friends_requestfriends);
		MainService.addActivity(this);
		initPage();
		// mdb is created before the first onResume, so the first loadData call finds it.
		mdb = new Messagedb(this);// 消息库操作类

	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "好友请求");
		// The list is rebuilt whenever the activity returns to the foreground, for example after
		// the profile page it launched closes.
		loadData();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "好友请求");
	}
	
	// 初始化页面
	private void initPage() {
		View topbar = findViewById(R.id.title);
		TextView tvtitle = (TextView) topbar.findViewById(R.id.title2);
		tvtitle.setText("好友请求");
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv = (ListView) findViewById(R.id.requestfriends);
		mAdapter = new RequestFriendsAdapter(this);
		lv.setAdapter(mAdapter);
	}
	
	private void loadData() {
		// Both lists are cleared first, so repeated resumes refill the list instead of adding
		// duplicate rows.
		if (this.mData.size() > 0) {
			this.mData.clear();
		}
		if (this.listMsg.size() > 0) {
			this.listMsg.clear();
		}

		// 取出消息系统通知分组表中的数据
		mData = mdb.getSystemMSgByUser(
				LoginUser.getInstance(this).getUserid(), "validate", 0, 100);

		if (mData.size() > 0) {
			for (int i = 0; i < mData.size(); i++) {
				int pmid = (Integer) mData.get(i).get("_id");
				String date = (String) mData.get(i).get("time");
				String nickname = (String) mData.get(i).get("fromusername");
				int avatarid = (Integer) mData.get(i).get("fromuserid");
				String avatar = (String) mData.get(i).get("fromuserhead");
				int status = (Integer) mData.get(i).get("status");
				int validate = (Integer) mData.get(i).get("validate");
				String note = (String) mData.get(i).get("msg");

				// The company is always a single space, so the trim check in getView hides the
				// company view for every row.
				listMsg.add(new Msg(pmid, date, avatar, nickname, " ", note,
						status, avatarid, validate));
				// Only rows with status 1 are passed to updateMsgStatus.
				if (status == 1)
					mdb.updateMsgStatus(pmid);// 将状态值改为成功，即已读
			}

		}
		// 如果数据有改变，则提示数据修改
		mAdapter.notifyDataSetChanged();
	}
	
	// 好友请求列表的Adapter
	public class RequestFriendsAdapter extends BaseAdapter {
		/**
		 * The adapter reads the activity's listMsg directly; loadData and the delete action change
		 * that list and then call notifyDataSetChanged.
		 */
		private LayoutInflater mInflater;
		private Context mContext;
		private boolean mBusy = false;

		public RequestFriendsAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Row views are recycled through the ViewHolder tag. Text, colour, visibility and
			// listeners are set again for every row, so nothing carries over from an earlier row.
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lorrero_friends_requestfriends_item, null);

				holder.tTime = (TextView) convertView
						.findViewById(R.id.request_time);
				holder.iHeadPhoto = (ImageView) convertView
						.findViewById(R.id.headphoto);
				holder.nickname = (TextView) convertView.findViewById(R.id.name);
				holder.company = (TextView) convertView
						.findViewById(R.id.companyname);
				holder.note = (TextView) convertView.findViewById(R.id.note);

				holder.add = (TextView) convertView.findViewById(R.id.state);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Msg msg = listMsg.get(position);
			final int userid = msg.avatarid;
			final String name = msg.nickname;
			final String headpicurl = msg.avatar;
			int pmid = msg.pmid;

			holder.tTime.setText(msg.date);
			holder.nickname.setText(msg.nickname);
			if (msg.company.equals("null") || msg.company == null
					|| msg.company.trim().equals("")) {
				holder.company.setVisibility(View.GONE);
			} else {
				holder.company.setVisibility(View.VISIBLE);
				holder.company.setText(msg.company);
			}
			holder.note.setText("请求加为好友");
			// validate 1 marks a pending request; any other value is shown as already added.
			if (msg.validate == 1) {
				holder.add.setText("添加");
				holder.add.setTextColor(Color.parseColor(GREEN));
			} else {
				holder.add.setText("已添加");
				holder.add.setTextColor(mContext.getResources().getColor(
						R.color.dark_gray));
			}

			holder.iHeadPhoto.setTag(msg.avatar);
			// The avatar URL is passed to the FinalBitmap display call, with the perchhead bitmap
			// given as its last argument.
			LorreroApplication.getFinalBitmap().display(holder.iHeadPhoto, msg.avatar, null, PictureUtil.readBitMap(mContext, R.drawable.perchhead));
			//布局的点击事件

			int validate = msg.validate;

			// The click target is chosen by the label set above, so pending rows open the profile
			// with accept options and added rows open it as a friend.
			if ("添加".equals(holder.add.getText())) {
				holder.add.setTextColor(Color.parseColor(GREEN));
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								RequestFriendsActivity.this,
								PersonalMaterialActivity.class);
						intent.putExtra("userid", userid);
						intent.putExtra("nickname", name);
						intent.putExtra("headpic", headpicurl);
						intent.putExtra("validate_id", msg.pmid);
						// The "pmid" extra is one less than queryMinid's result for this user; for
						// example, a result of 40 sends 39.
						int _id = mdb.queryMinid(userid);
						_id = _id - 1;
						intent.putExtra("pmid", _id);

						intent.putExtra("fromActivity", "RequestFriendsActivity");
						intent.putExtra("buttonname", "同意并加为好友");
                        intent.putExtra("isFriend", "no");
						Bundle bundle = new Bundle();
						// The bundle carries a copy of the row, with pmid offset by 100 and the
						// current time; for example, pmid 7 becomes 107, and the date looks like
						// "2000-01-01 12:00:00" in the yyyy-MM-dd HH:mm:ss pattern.
						bundle.putInt("pmid", msg.pmid + 100);
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						bundle.putString("date", sdf.format(new Date()));
						bundle.putInt("avatarid", msg.avatarid);
						bundle.putString("avatar", msg.avatar);
						bundle.putString("nickname", msg.nickname);
						bundle.putString("company", msg.company);
						bundle.putString("note", msg.note);
						bundle.putInt("validate", msg.validate);
						bundle.putInt("status", msg.status);
						intent.putExtra("bundle", bundle);
						RequestFriendsActivity.this.startActivity(intent);
					}
				});
			} else {
				holder.add.setTextColor(mContext.getResources().getColor(
						R.color.dark_gray));
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								RequestFriendsActivity.this,
								PersonalMaterialActivity.class);
						intent.putExtra("userid", userid);
						intent.putExtra("nickname", name);
						intent.putExtra("headpic", headpicurl);
						// Added rows send the message's own record id, rather than the derived id
						// used for pending rows.
						intent.putExtra("pmid", pmid);

						intent.putExtra("fromActivity", "RequestFriendsActivity");
						intent.putExtra("isFriend", "yes");
						RequestFriendsActivity.this.startActivity(intent);
					}
				});

			}

			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					mydialog = new MyCustomDialog(RequestFriendsActivity.this,
							R.style.loginDialog, 2);
					mydialog.setTitle(R.string.warning);
					mydialog.setMessage(R.string.if_delete_msg);
					mydialog.setPositiveText(R.string.delete);
					mydialog.setNegativeText(R.string.cancel);
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The size check keeps remove from failing when position, captured
							// when the row was bound, no longer fits the list. The broadcast lets
							// other screens that listen for this action refresh their message
							// data.
							mdb.delete(pmid);
							mdb.updateMsgStatus(pmid);
							if (listMsg.size() > position) {
								listMsg.remove(position);
							}
							mAdapter.notifyDataSetChanged();
							Intent filter = new Intent();
							filter.setAction("cn.com.lorrero.updatemessage");
							sendBroadcast(filter);
							mydialog.dismiss();
						}
					});
					mydialog.setOnNegativeListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							mydialog.dismiss();
						}
					});
					mydialog.show();
					
					// Returning true consumes the long press, so a normal click does not also
					// fire after the dialog opens.
					return true;
				}
			});

			return convertView;

		}
	}

	public class ViewHolder {

		private TextView tTime;
		private ImageView iHeadPhoto;
		private TextView nickname;
		private TextView company;
		private TextView note;
		private TextView add;
	}

	/**
	 * One friend-request row: pmid is the message record's _id, avatarid is the requester's user
	 * id, and validate chooses between 添加 and 已添加.
	 */
	public class Msg {
		String date;
		String avatar;
		String nickname;
		String company;
		int status;
		int avatarid;
		String note;
		int validate;
		int pmid;

		public Msg(int pmid, String date, String avatar, String nickname,
				String company, String note, int status, int avatarid,
				int validate) {

			this.date = date;
			this.avatar = avatar;
			this.nickname = nickname;
			this.company = company;
			this.note = note;
			this.status = status;
			this.avatarid = avatarid;
			this.validate = validate;
			this.pmid = pmid;
		}
	}
}
