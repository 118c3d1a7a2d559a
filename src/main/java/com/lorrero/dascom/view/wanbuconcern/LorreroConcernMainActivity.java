package com.lorrero.dascom.view.wanbuconcern;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.view.compete.CompeteMessageActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shows the signed-in user's system messages, up to 20 rows read from the local message store.
 * Opening the screen marks each unread row as read.
 */
public class LorreroConcernMainActivity extends RootActivity {

	private ListView lv;
	private LorreroConcernAdapter mAdapter;
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private List<Msg> listMsg = new ArrayList<Msg>();// 消息列表
	private Integer[] pmidToUpdate;// 待更新的消息id
	private List<Integer> pmids = new ArrayList<Integer>();
	private Messagedb mdb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_wanbuconcern_main);
		MainService.addActivity(this);
		mdb = new Messagedb(LorreroConcernMainActivity.this);
		initPage();
		loadData();// 绑定数据
		// Scrolls to the last row. With no messages this passes -1; the list must handle that
		// without moving.
		lv.setSelection(listMsg.size() - 1);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initPage() {
		View topbar = findViewById(R.id.title);
		TextView head = (TextView) topbar.findViewById(R.id.title2);
		String title = "系统消息";
		head.setText(title);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv = (ListView) findViewById(R.id.recommendsfriends);
		mAdapter = new LorreroConcernAdapter(this);
		lv.setAdapter(mAdapter);
	}

	// 对列表进行排序
	@SuppressWarnings("unused")
	private void bubbleSort2() {
		boolean flag = true;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		if (!mData.isEmpty()) {

			for (int i = 0; i < mData.size() && flag; i++) {
				flag = false;
				Date old, older;
				// Walks from the end toward i, so each pass carries the newest remaining entry up
				// to index i.
				for (int j = mData.size() - 1; j > i; j--) {
					try {
						old = sdf.parse(mData.get(j).get("time") + "");
						older = sdf.parse(mData.get(j - 1).get("time") + "");
						Log.d("old====>", old.getTime() + "");
						Log.d("older====>", older.getTime() + "");
						if (old.getTime() > older.getTime()) {
							Map<String, Object> temp = mData.get(j);
							mData.set(j, mData.get(j - 1));
							mData.set(j - 1, temp);
							flag = true;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}

			}
		}
	}

	public static class ViewHolder {
		TextView tTime, nickname, note, add;
		ImageView iHeadPhoto, arrow;
	}

	public class LorreroConcernAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;
		private boolean mBusy = false;
		private AsyncImageLoader asyncImageLoader;

		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}

		public LorreroConcernAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			asyncImageLoader = new AsyncImageLoader();
		}

		/**
		 * How many items are in the data set represented by this Adapter.
		 * 
		 * @return Count of items.
		 */
		@Override
		public int getCount() {
			return listMsg.size();
		}

		/**
		 * Get the data item associated with the specified position in the data
		 * set.
		 * 
		 * @param position
		 *            Position of the item whose data we want within the
		 *            adapter's data set.
		 * @return The data at the specified position.
		 */
		@Override
		public Object getItem(int position) {
			return listMsg.get(position);
		}

		/**
		 * Get the row id associated with the specified position in the list.
		 * 
		 * @param position
		 *            The position of the item within the adapter's data set
		 *            whose row id we want.
		 * @return The id of the item at the specified position.
		 */
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Get a View that displays the data at the specified position in the
		 * data set. You can either create a View manually or inflate it from an
		 * XML layout file. When the View is inflated, the parent View (GridView,
		 * ListView...) will apply layout parameters defined in the XML file.
		 * 
		 * @param position
		 *            The position of the item within the adapter's data set of
		 *            the item whose view we want.
		 * @param convertView
		 *            The old view to reuse, if possible. Note: You should check
		 *            that this view is non-null and of an appropriate type
		 *            before using. If it is not possible to convert this view
		 *            to display the correct data, this method can create a new
		 *            view.
		 * @param parent
		 *            The parent that this view will eventually be attached to
		 *            return A View corresponding to the data at the specified
		 *            position.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row every time and ignores convertView. Each row is built from
			// scratch, so no state is left over from a recycled view.
			convertView = mInflater.inflate(R.layout.lorrero_wanbuconcern_main_item, null);
			TextView tTime = (TextView) convertView.findViewById(R.id.request_time);
			ImageView iHeadPhoto = (ImageView) convertView.findViewById(R.id.headphoto);
			TextView nickname = (TextView) convertView.findViewById(R.id.name);
			TextView note = (TextView) convertView.findViewById(R.id.note);
			TextView add = (TextView) convertView.findViewById(R.id.state);
			ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
			Msg msg = listMsg.get(position);
			final int avatarid = msg.avatarid;
			String nickname1 = msg.nickname;
			String avatar = msg.avatar;
			int pmid = msg.pmid;
			final String oper1 = msg.oper1;
			Log.d("oper1", oper1 + ".....");
			final String type = msg.pmtype;
			tTime.setText(msg.date);
			// Throws if the sender name is null. The "admin" sender is shown under a fixed display
			// name.
			if (msg.nickname.equals("admin")) {
				nickname.setText("万步客服");
			} else {
				nickname.setText(msg.nickname);
			}
			// The tag is the avatar URL. The load callback below looks the view up by this tag, so
			// a bitmap that arrives late only lands on a row that still shows the same URL.
			iHeadPhoto.setTag(msg.avatar);
			Spanned spanned = Html.fromHtml(msg.note);
			note.setText(spanned);
			// Returns a bitmap straight away when one is already cached. Otherwise it returns null
			// and calls imageLoaded later.
			Bitmap cachedImage = asyncImageLoader.loadDrawable(msg.avatar,
					new AsyncImageLoader.ImageCallback() {
						public void imageLoaded(Bitmap bmp, String imageUrl) {
							ImageView imageViewByTag = (ImageView) lv.findViewWithTag(imageUrl);
							if (imageViewByTag != null) {
								imageViewByTag.setImageBitmap(bmp);
							}
						}
					});
			if (cachedImage == null) {
				iHeadPhoto.setImageResource(R.drawable.perchhead);
			} else {
				iHeadPhoto.setImageBitmap(cachedImage);
			}
			// Throws if pmtype is null. System messages hide the avatar, the name, the state label
			// and the arrow. Other types must set all four back to visible.
			if (type.equals("system")) {
				iHeadPhoto.setVisibility(View.GONE);
				nickname.setVisibility(View.GONE);
				add.setVisibility(View.INVISIBLE);
				arrow.setVisibility(View.INVISIBLE);
			} else {
				iHeadPhoto.setVisibility(View.VISIBLE);
				nickname.setVisibility(View.VISIBLE);
				add.setVisibility(View.VISIBLE);
				arrow.setVisibility(View.VISIBLE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only messages with a non-empty oper1 open the competition screen. oper1 must
					// be an integer string, or Integer.valueOf throws.
					if (oper1 != null && !oper1.equals("")) {
						// Counts the user's unread "otherinvite" messages for activity oper1 and
						// passes that count to the next screen.
						int count = mdb
								.queryUnreadMsgNum(LoginUser.getInstance(LorreroConcernMainActivity.this)
										.getUserid(), "otherinvite", Integer.valueOf(oper1));
						Intent intent = new Intent();
						intent.setClass(mContext, CompeteMessageActivity.class);
						intent.putExtra("activeid", oper1);
						intent.putExtra("count", count);
						intent.putExtra("activename", "万步·健康·传递爱");
						mContext.startActivity(intent);

					}
				}

			});
			return convertView;
		}
	}

	/**
	 * Loads the first 20 system messages for the signed-in user, starting at offset 0, and fills
	 * listMsg. It then marks the unread ones as read, so a second visit shows them as read.
	 */
	private void loadData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> list1 = mdb.getSystemMSgByUser(LoginUser.getInstance(
				LorreroConcernMainActivity.this).getUserid(), "system", 0, 20);
		// Keeps the ids of the loaded rows. Each stored row must have an Integer "_id".
		pmidToUpdate = new Integer[list1.size()];
		for (int j = 0; j < list1.size(); j++) {
			pmidToUpdate[j] = (Integer) list1.get(j).get("_id");
		}
		// Appends without clearing first, so calling this twice would list the same rows twice.
		mData.addAll(list1);
		if (mData.size() > 0) {
			for (int i = 0; i < mData.size(); i++) {
				int pmid = (Integer) mData.get(i).get("_id");
				String date = (String) mData.get(i).get("time");
				String nickname = (String) mData.get(i).get("fromusername");
				int avatarid = (Integer) mData.get(i).get("fromuserid");
				String avatar = (String) mData.get(i).get("fromuserhead");
				int status = (Integer) mData.get(i).get("status");
				String note = (String) mData.get(i).get("msg");
				String regxpForHtml = "<([^>]*)>";
				// Strips anything between angle brackets, so "<b>hi</b>" becomes "hi". The adapter
				// still passes the result through Html.fromHtml.
				note = note.replaceAll(regxpForHtml, "");
				String pmtype = (String) mData.get(i).get("pmtype");
				String oper1 = (String) mData.get(i).get("oper1");
				listMsg.add(new Msg(pmid, date, avatar, nickname, note, status, avatarid, pmtype,
						oper1));

				// Only status 1 rows are updated, once each, in display order.
				if (status == 1) {
					mdb.updateMsgStatus(pmid); 
				} 
			}
		}
		mAdapter.notifyDataSetChanged();

	}

	/**
	 * One display row built from a stored message map. pmid holds the map's "_id".
	 */
	public class Msg {
		String date;
		int status;
		String avatar;
		String nickname;
		String note;
		int avatarid;
		int pmid;
		String pmtype;
		String oper1;

		public Msg(int id, String date, String avatar, String nickname, String note, int status,
				int avatarid, String pmtype, String oper1) {
			super();
			this.date = date;
			this.avatar = avatar;
			this.nickname = nickname;
			this.note = note;
			this.status = status;
			this.avatarid = avatarid;
			this.pmid = id;
			this.pmtype = pmtype;
			this.oper1 = oper1;
		}
	}
}
