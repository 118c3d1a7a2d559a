/*
 * Lists friend requests kept in the local Messagedb and lets the user open or delete them. On
 * every onResume, loadData reads up to 100 "validate_chum" system messages for the signed-in user,
 * turns each into a Msg in listMsg, and passes status-1 entries to updateMsgStatus. The adapter
 * draws its rows from listMsg. A tap opens PersonalMaterialActivity, with one set of extras when
 * validate is 1 and another otherwise. A long press asks for confirmation, deletes the message
 * from the database and listMsg, and broadcasts "cn.com.lorrero.updatemessage".
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

/**
 * 密友请求页面
 */
public class RequestChumsActivity extends RootActivity {
	private ListView lv;
	private Messagedb mdb;

	/**
	 * Rows the adapter draws; rebuilt from mData by loadData and shrunk in place by the delete
	 * dialog.
	 */
	private List<Msg> listMsg = new ArrayList<Msg>();
	private MyCustomDialog mydialog;
	/**
	 * Raw rows from the database, replaced by a fresh list on each loadData call.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private RequestChumsAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_friends_requestchums);
		MainService.addActivity(this);
		initPage();
		// Created after initPage but before onResume, whose loadData call is the first use of mdb.
		mdb = new Messagedb(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rebuilds the list each time the screen returns to the foreground, so
		// database changes made while another screen was on top show up.
		loadData();
	}

	private void initPage() {
		View topbar = findViewById(R.id.title);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		title.setText("密友请求");

		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv = (ListView) findViewById(R.id.requestchums);
		mAdapter = new RequestChumsAdapter(this);
		lv.setAdapter(mAdapter);
	}

	@SuppressWarnings("unchecked")
	private void loadData() {
		if (mData.size() > 0) {
			mData.clear();
		}
		if (listMsg.size() > 0) {
			listMsg.clear();
		}
		// Reads rows from offset 0 up to 100; the values are cast straight to Integer or String,
		// so every row must hold "_id", "fromuserid", "status" and "validate" as non-null
		// integers.
		mData = mdb.getSystemMSgByUser(LoginUser.getInstance(this).getUserid(),
				"validate_chum", 0, 100);
		if (mData.size() > 0) {
			for (int i = 0; i < mData.size(); i++) {
				int pmid = (Integer) mData.get(i).get("_id");
				String date = (String) mData.get(i).get("time");
				String nickname = (String) (mData.get(i).get("fromusername"));
				int avatarid = (Integer) mData.get(i).get("fromuserid");
				String avatar = (String) mData.get(i).get("fromuserhead");
				int status = (Integer) mData.get(i).get("status");
				int validate = (Integer) mData.get(i).get("validate");
				String note = (String) mData.get(i).get("msg");
				// Company is always a single space here, so the trim check in getView hides the
				// company field for these rows.
				listMsg.add(new Msg(pmid, date, avatar, nickname, " ", note,
						status, avatarid, validate));

				// Messages with status 1 are passed to updateMsgStatus by id as they are read, so
				// simply opening the screen updates them in the database.
				if (status == 1) {
					mdb.updateMsgStatus(pmid);
				}
			}
		}

		mAdapter.notifyDataSetChanged();
	}

	public class RequestChumsAdapter extends BaseAdapter {
		private Context mContext;
		private boolean mBusy = false;
		private LayoutInflater mInflater;

		public RequestChumsAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		public void setFlagBusy(boolean flagBusy) {
			this.mBusy = flagBusy;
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

			ViewHolder holder;
			final int i = position;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lorrero_friends_requestchums_item, null);
				holder.tTime = (TextView) convertView
						.findViewById(R.id.request_time);
				holder.iHeadPhoto = (ImageView) convertView
						.findViewById(R.id.headphoto);
				holder.nickname = (TextView) convertView.findViewById(R.id.name);
				holder.company = (TextView) convertView
						.findViewById(R.id.companyname);
				holder.note = (TextView) convertView.findViewById(R.id.note);
				holder.add = (TextView) convertView.findViewById(R.id.state);
				holder.addColors = holder.add.getTextColors();

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final Msg msg = listMsg.get(i);
			final int userid = msg.avatarid;
			final String name = msg.nickname;
			final String headpicurl = msg.avatar;
			final int pmid = msg.pmid;

			holder.tTime.setText(msg.date);
			holder.nickname.setText(msg.nickname);

			if (msg.company.equals("null") || msg.company == null
					|| msg.company.trim().equals("")) {
				holder.company.setVisibility(View.GONE);
			} else {
				holder.company.setVisibility(View.VISIBLE);
				holder.company.setText(msg.company);
			}

			holder.note.setText("请求加为密友");

			// A validate value of 1 shows the "添加" label in its original color; any other value
			// shows "已添加" in dark gray.
			if (msg.validate == 1) {
				holder.add.setText("添加");
				// Pending rows restore the original color saved when the view was inflated.
				holder.add.setTextColor(holder.addColors);
			} else {
				holder.add.setText("已添加");
				holder.add.setTextColor(mContext.getResources().getColor(
						R.color.dark_gray));
			}

			holder.iHeadPhoto.setTag(msg.avatar);
			LorreroApplication.getFinalBitmap().display(holder.iHeadPhoto,
					msg.avatar, null,
					PictureUtil.readBitMap(mContext, R.drawable.perchhead));

			final int validate = msg.validate;
			// The branch is chosen from the label set just above, so it follows validate: a value
			// of 1 gets the request-accept extras, and any other value gets the plain profile
			// extras.
			if ("添加".equals(holder.add.getText())) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(RequestChumsActivity.this,
								PersonalMaterialActivity.class);
						intent.putExtra("userid", userid);
						intent.putExtra("nickname", name);
						intent.putExtra("headpic", headpicurl);
						intent.putExtra("validate_id", msg.pmid);
						// The pmid sent to the next screen is one below the smallest id that
						// mdb.queryMinid reports for this user, e.g. 7 gives 6.
						int _id = mdb.queryMinid(userid) - 1;
						intent.putExtra("pmid", _id);
						intent.putExtra("fromActivity", "RequestChumsActivity");
						intent.putExtra("buttonname", "同意并加为密友");
						intent.putExtra("isFriend", "yes");
						intent.putExtra("chum", 0);
						/* 将消息内容传过去 */
						Bundle bundle = new Bundle();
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
						startActivity(intent);
					}
				});
			} else {
				// These rows pass the message's own pmid and chum 1 instead of the accept extras
				// and the bundle.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 去的是个人的资料页面
						Intent intent = new Intent(RequestChumsActivity.this,
								PersonalMaterialActivity.class);
						intent.putExtra("userid", userid);
						intent.putExtra("nickname", name);
						intent.putExtra("headpic", headpicurl);
						intent.putExtra("pmid", pmid);
						intent.putExtra("fromActivity", "RequestChumsActivity");
						intent.putExtra("isFriend", "yes");
						intent.putExtra("chum", 1);
						startActivity(intent);
					}
				});
			}

			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// 长按删除
					mydialog = new MyCustomDialog(RequestChumsActivity.this,
							R.style.loginDialog, 2);
					mydialog.setTitle(R.string.warning);
					mydialog.setMessage(R.string.if_delete_msg);
					mydialog.setPositiveText(R.string.delete);
					mydialog.setNegativeText(R.string.cancel);
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Deletes by pmid and then calls updateMsgStatus with the same id;
							// only listMsg changes here, and mData keeps the old rows until the
							// next loadData.
							mdb.delete(pmid);
							mdb.updateMsgStatus(pmid);
							// The guard skips the removal when position i is past the end of
							// listMsg, which can happen if the list shrank after this view was
							// bound.
							if (listMsg.size() > i)
								listMsg.remove(i);
							RequestChumsAdapter.this.notifyDataSetChanged();

							// Tells other receivers that the stored messages changed.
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
					// Returning true consumes the long press, so no regular click follows.
					return true;
				}
			});
			return convertView;
		}
	}

	class ViewHolder {
		private TextView nickname;
		private TextView company;
		private TextView add;
		private ColorStateList addColors;
		private TextView note;
		private TextView tTime;
		private ImageView iHeadPhoto;
	}

	/**
	 * One request row as loadData builds it; avatarid holds the sender's user id and is sent as
	 * "userid" when the row is tapped.
	 */
	public class Msg {
		int pmid;
		String date;
		String avatar;
		String nickname;
		String company;
		String note;
		int status;
		int avatarid;
		int validate;

		/**
		 * Parameter order differs from field order: pmid comes first and avatarid second to last,
		 * so callers must pass values in this order.
		 */
		public Msg(int pmid, String date, String avatar, String nickname,
				String company, String note, int status, int avatarid,
				int validate) {
			super();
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
