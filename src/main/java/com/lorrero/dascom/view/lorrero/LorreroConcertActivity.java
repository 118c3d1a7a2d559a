/*
 * Shows up to 20 "concert" messages for the logged-in user, read from the local Messagedb and
 * displayed in a ListView under a fixed title. onCreate must call initPage before loadData,
 * because loadData calls notifyDataSetChanged on the adapter that initPage creates. loadData turns
 * each row map into a Msg in listMsg, which the inner adapter reads, and then passes the ids of
 * the loaded rows to updateStatus. Tapping a row opens PersonalMaterialActivity with that sender's
 * id, nickname and head URL. The isClickable flag blocks further launches until onResume sets it
 * again.
 */
package com.lorrero.dascom.view.lorrero;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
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
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 万步关怀
 */
public class LorreroConcertActivity extends RootActivity {
	
	private ListView lv;
	private LorreroConcernAdapter mAdapter = null;
	
	private Messagedb mdb = null;
	private String headpic;
	private int fuserid;
	private String fnickname;
	
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private List<Msg> listMsg = new ArrayList<Msg>();
	/**
	 * Ids of exactly the rows returned by the query, in result order, handed to updateStatus once
	 * loading ends.
	 */
	private Integer[] pmidToUpdate;
	
	private List<Integer> pmids = new ArrayList<Integer>();
	
	/**
	 * Cleared on the first tap so a double tap cannot start two profile screens; onResume sets it
	 * back to true.
	 */
	private boolean isClickable = true;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_wanbuconcern_main);
		MainService.addActivity(this);
		mdb = new Messagedb(this);
		initPage();
		loadData();
		// Runs after loadData so listMsg is already filled when the list jumps to its last row.
		lv.setSelection(listMsg.size() - 1);
	}

	private void initPage() {
		View topbar = (View)findViewById(R.id.title);
		TextView titlebar = (TextView) topbar.findViewById(R.id.title2);
		titlebar.setText("万步关怀");
		
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		lv = (ListView) findViewById(R.id.recommendsfriends);
		mAdapter = new LorreroConcernAdapter(this);
		lv.setAdapter(mAdapter);
	}
	
	//获取数据库中的消息提醒消息
	private void loadData() {
		List<Map<String, Object>> searchResult = new ArrayList<Map<String, Object>>();
		searchResult =  mdb.getSystemMSgByUser(LoginUser.getInstance(this).getUserid(),
				"concert", 0, 20);
		// The array size matches the result, so an empty query gives an empty array that is still
		// passed to updateStatus.
		pmidToUpdate = new Integer[searchResult.size()];
		for(int i=0;i<searchResult.size();i++)
			pmidToUpdate[i] = (Integer) searchResult.get(i).get("_id");
		mData.addAll(searchResult);
		if(mData.size()>0)
		{
			for(int i=0;i<mData.size();i++)
			{   
				pmids.add((Integer) mData.get(i).get("_id"));
				// Unboxing to int throws NullPointerException when a row lacks "_id", "fromuserid"
				// or "status".
				int pmid = (Integer) mData.get(i).get("_id");
				String date = (String) mData.get(i).get("time");
				String nickname = (String) mData.get(i).get("fromusername");
				int avatarid = (Integer) mData.get(i).get("fromuserid");
				String avatar = (String) mData.get(i).get("fromuserhead");
				int status = (Integer) mData.get(i).get("status");
				String note = (String) mData.get(i).get("msg");
				// The pattern removes every run from '<' to the next '>', so "<b>Hi</b> there"
				// becomes "Hi there".
				String regxpForHtml = "<([^>]*)>"; //过滤所需要的正则表达式
				note = note.replaceAll(regxpForHtml, "");
				String pmtype =  (String) mData.get(i).get("pmtype");
				String oper1 = (String) mData.get(i).get("oper1");
				listMsg.add(new Msg(pmid,date,avatar, nickname, note,status,avatarid,pmtype,oper1));
			}
		}
		// Runs for every loaded id after the display list is built, whether or not the row was
		// already read.
		mdb.updateStatus(pmidToUpdate);
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isClickable = true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public class LorreroConcernAdapter extends BaseAdapter {
		private Context mContext;
		private boolean mBusy = false;
		private LayoutInflater mInflater;
		private AsyncImageLoader asyncImageLoader;

		public LorreroConcernAdapter(Context context) {
			this.mContext = context;
			this.mInflater = LayoutInflater.from(mContext);
			asyncImageLoader=new AsyncImageLoader();
		}
		
		public void setFlagBusy(boolean busy) {
			this.mBusy = busy;
		}
		
		public int getCount() {
			return listMsg.size();
		}

		public Object getItem(int position) {
			return listMsg.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			final int i = position;
			// Each call inflates a new row and ignores convertView, so rows are never reused.
			convertView = mInflater.inflate(R.layout.lorrero_wanbuconcern_main_item, null);
			TextView tTime = (TextView) convertView.findViewById(R.id.request_time);
			ImageView iHeadPhoto = (ImageView) convertView.findViewById(R.id.headphoto);
			TextView nickname = (TextView) convertView.findViewById(R.id.name);
			TextView note = (TextView) convertView.findViewById(R.id.note);
			TextView add = (TextView) convertView.findViewById(R.id.state);
			ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
			
			Msg msg = listMsg.get(i);
			final int userid = msg.avatarid;
			final String name = msg.nickname;
			final String headpicurl = msg.avatar;
			final int pmid = msg.pmid;
			String oper1 = msg.oper1;
			String type = msg.pmtype;
			tTime.setText(msg.date);
			// A sender named exactly "admin" is shown under a fixed label instead of its stored
			// nickname.
			if(msg.nickname.equals("admin")){
				nickname.setText("万步客服");
			}else{
				nickname.setText(msg.nickname);
			}
			// The tag is the avatar URL. It lets the load callback find this ImageView among the
			// visible rows, since the callback may fire after the row has scrolled away.
			iHeadPhoto.setTag(msg.avatar);
			// The note was already stripped of tags in loadData, so fromHtml mainly decodes
			// entities such as &amp;.
			note.setText(Html.fromHtml(msg.note));
			Bitmap cachedImage = asyncImageLoader.loadDrawable(msg.avatar, new AsyncImageLoader.ImageCallback() {
				public void imageLoaded(Bitmap bmp, String imageUrl) {
					// Every visible row tagged with the same URL gets the bitmap, so two rows from
					// one sender both update.
					for (int c = 0; c < lv.getChildCount(); c++) {
						ImageView imageViewByTag = (ImageView) lv.getChildAt(c).findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageBitmap(bmp);
						}
					}
				}
			});
			// loadDrawable returns a bitmap only when it already has one, so the placeholder shows
			// until the callback fills the view.
			if (cachedImage == null) {
				iHeadPhoto.setImageResource(R.drawable.perchhead);
			} else {
				iHeadPhoto.setImageBitmap(cachedImage);
			}
			// System messages drop the avatar and name from the layout (GONE) but keep the space
			// of the state label and arrow (INVISIBLE). Both branches set all four views
			// explicitly.
			if(type.equals("system")){
				iHeadPhoto.setVisibility(View.GONE);
				nickname.setVisibility(View.GONE);
				add.setVisibility(View.INVISIBLE);
				arrow.setVisibility(View.INVISIBLE);
			}else{
				iHeadPhoto.setVisibility(View.VISIBLE);
				nickname.setVisibility(View.VISIBLE);
				add.setVisibility(View.VISIBLE);
				arrow.setVisibility(View.VISIBLE);
			}
			// The listener is attached to system rows too, so tapping one still opens a profile
			// using that message's sender fields.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(isClickable)
					{
						isClickable = false;
						fuserid = userid;
						fnickname = name;
						headpic = headpicurl;
						Intent it = new Intent(LorreroConcertActivity.this,PersonalMaterialActivity.class);
						it.putExtra("userid", fuserid);
						it.putExtra("nickname", fnickname);
						it.putExtra("headpic", headpic);
						it.putExtra("isFriend", "yes");
						it.putExtra("fromActivity", "ContactsMainActivity");
						startActivity(it);			
					}
				}
			});
			return convertView;
		}
	}
	
	public static class ViewHolder {
		TextView tTime;
		ImageView iHeadPhoto;
		TextView nickname;
		TextView note;
		TextView add;
		ImageView arrow;
	}
	
	/**
	 * Holds one message row: avatarid is the sender's user id from "fromuserid", and pmid is the
	 * row's "_id".
	 */
	public class Msg {
		String date, avatar, nickname, note;
		int avatarid,pmid,status;
		String pmtype;
		String oper1;
		
		public Msg(int pmid,String date, String avatar, String nickname,
				String note,int status,int avatarid,String pmtype,String oper1) {
			this.date = date;
			this.avatar = avatar;
			this.nickname = nickname;
			this.note = note;
			this.status = status;
			this.avatarid = avatarid;
			this.pmid = pmid;
			this.pmtype = pmtype;
			this.oper1 = oper1;
		}
	}
	
}
