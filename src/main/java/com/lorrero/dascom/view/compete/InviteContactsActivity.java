/*
 * Lets the user pick phone-book contacts and opens the SMS composer to invite them to the current
 * competition. onCreate loads the rows from PhoneMatchDB into mData and hands them to MyAdapter,
 * whose static isSelected map holds each row's checkbox state by position. Tapping a row, or
 * tapping a name chip in the horizontal strip, changes the contacts map (mobile to name) and posts
 * a message to handler. The handler redraws the strip with addName and, for chip taps, also
 * unchecks the matching row. The submit button joins the keys of contacts into one sms: address.
 */
package com.lorrero.dascom.view.compete;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.PhoneMatchDB;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * <b>InviteContactsActivity.Java</b>
 * </p>
 * <p>
 * <b>功能:</b>
 * </p>
 * <ul>
 * <li>通讯录 中邀请</li>
 * </ul>
 * <p>
 * <b>用法:</b>
 * </p>
 * <ul>
 * <li>通讯录加载完毕后，mData 赋值</li>
 * </ul>
 */
public class InviteContactsActivity extends RootActivity implements View.OnClickListener {
	/**
	 * Holds the phone-book rows from PhoneMatchDB; a row's position here is the same position used
	 * by the list and by MyAdapter.isSelected.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private PhoneMatchDB phonedb;
	private MyAdapter mAdapter;
	private ListView lTeamListView;
	private Button btn_submit;
	/**
	 * Supplies the active id that goes into the invitation text on submit.
	 */
	private MyCompetGroupXML xml;
	/**
	 * Runs on the main thread; message 1 only redraws the chip strip, while message 2 also clears
	 * the row whose index is in arg1.
	 */
	private Handler handler;
	private HorizontalScrollView hsv;
	/**
	 * Horizontal row inside hsv that holds one name chip per chosen contact; it is rebuilt on
	 * every change.
	 */
	private LinearLayout name_layout;
	/**
	 * Chosen contacts, keyed by mobile number with the display name as value, so two rows sharing
	 * a number share one entry. This same instance travels as msg.obj, so addName and the chip
	 * listeners edit this field directly.
	 */
	private HashMap<String, String> contacts = new HashMap<String,String>();
	private static final String smsbody1 = "我报名参加了";
	/**
	 * The invitation body is smsbody1, a space, the active id, a space, then smsbody2.
	 */
	private static final String smsbody2 = "竞赛，你也一起来吧，报名地址:http://www.stepsite.example/helpcenter.php?ac=down_tel.";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lorrero_compete_invitecontacts);
		MainService.addActivity(this);
		phonedb = new PhoneMatchDB(InviteContactsActivity.this);
		xml = new MyCompetGroupXML(InviteContactsActivity.this);
		View topbar = this.findViewById(R.id.topbar2);
		TextView toptitle = (TextView) topbar.findViewById(R.id.title2);
		toptitle.setText(R.string.invite_from_phone_book_list);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();// 返回
			}
		});

		btn_submit = (Button) findViewById(R.id.CIN_contactsfirm);
		btn_submit.setOnClickListener(this);

		hsv = (HorizontalScrollView) findViewById(R.id.CT_horizontalScrollView);
		name_layout = new LinearLayout(InviteContactsActivity.this);
		name_layout.setOrientation(LinearLayout.HORIZONTAL);
		hsv.addView(name_layout);
		mData = phonedb.queryPhoneBook();
		// An empty phone book only shows a notice; the screen still builds, with an empty list.
		if(mData.size() == 0){
			 AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 builder.setMessage("未匹配到通讯录联系人");
			 builder.setNeutralButton("确定", null);
			 builder.show();			
		}
		// Constructing the adapter replaces the static isSelected map with one false entry per
		// row.
		mAdapter = new MyAdapter(InviteContactsActivity.this, mData);
		lTeamListView = (ListView) findViewById(R.id.teamlistview);
		lTeamListView.setAdapter(mAdapter);
		// The listener reads handler only when a row is tapped, after onCreate has assigned it
		// below.
		lTeamListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				ViewHolder holder = (ViewHolder) view.getTag();
				holder.check_box.toggle();
				// The state is stored by position so that getView restores it when row views are
				// recycled.
				MyAdapter.isSelected.put(position, holder.check_box.isChecked());
				if (holder.check_box.isChecked()) {// 已选定
					final Message msg = handler.obtainMessage();
					msg.what = 1;
					// For example, a row with mobile 111 and name Ann adds 111 to Ann; checking a
					// second row that also has 111 overwrites the name.
					contacts.put(""+mData.get(position).get("mobile"), ""+mData.get(position).get("mobilename"));
					msg.obj = contacts;
					handler.sendMessage(msg);
				} else if (!holder.check_box.isChecked()) {
					final Message msg = handler.obtainMessage();
					msg.what = 1;
					contacts.remove(""+mData.get(position).get("mobile"));
					msg.obj = contacts;
					handler.sendMessage(msg);
				}
			}
		});
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				HashMap<String,String> contacts;  
				switch (msg.what) {
				case 1:
					contacts = (HashMap<String,String>) msg.obj;
					addName(contacts);
					break;
                case 2:
                	int i = msg.arg1;
                	contacts = (HashMap<String,String>) msg.obj;
					addName(contacts);
					MyAdapter.isSelected.put(i, false);
					mAdapter.notifyDataSetChanged();
					break;
				}
			}
		};
	}
    
	/**
	 * 适配器
	 */
	public static class MyAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;
		private List<Map<String, Object>> list = null;
		/**
		 * Static, so every adapter instance and the activity's handler share one map, indexed by
		 * list position.
		 */
		public static HashMap<Integer, Boolean> isSelected;
		public MyAdapter(Context context, List<Map<String, Object>> list) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			this.list = list;
			init();
		}

		public void init() {
			isSelected = new HashMap<Integer, Boolean>();
			for (int i = 0; i < list.size(); i++) {
				isSelected.put(i, false);
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lorrero_compete_invitecontacts_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.check_box = (CheckBox) convertView
						.findViewById(R.id.select_cb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText((String)list.get(position).get(
					"mobilename"));
			// Unboxes the entry for this position; init fills one entry for every row of list.
			holder.check_box.setChecked(isSelected.get(position));
			return convertView;
		}
	}
	// ViewHolder静态类

	public static class ViewHolder {
		public TextView name = null;
		public CheckBox check_box = null;
	}

	/**
	 * Clears the strip and adds, for each key of name_list, a 5 by 5 pixel spacer, a name chip and
	 * another spacer, so one contact takes three child views. HashMap key order decides chip
	 * order, not the order of selection.
	 */
	private void addName(HashMap<String, String> name_list) {
		if(name_layout.getChildCount() != 0)
			name_layout.removeAllViews();
		Iterator it = name_list.keySet().iterator();
		while(it.hasNext()){
		final Object key = it.next();
		TextView tv_name = (TextView) LayoutInflater.from(this).inflate(
				R.layout.lorrero_invite_from_contact_textview, null);
		TextView tv_emptyleft= new TextView(this);
		ViewGroup.LayoutParams params_left = new ViewGroup.LayoutParams(5, 5);
		tv_emptyleft.setLayoutParams(params_left);
		TextView tv_emptyright= new TextView(this);
		ViewGroup.LayoutParams params_right = new ViewGroup.LayoutParams(5, 5);
		tv_emptyright.setLayoutParams(params_right);
		tv_name.setText(name_list.get(key));
		tv_name.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		final Message msg = handler.obtainMessage();
		// Looks up the checked row by this chip's mobile number, so duplicate names do not mix up
		// rows.
		int name_index = -1;
		for (int i = 0; i < mData.size(); i++) {
			if (key.equals("" + mData.get(i).get("mobile")) && Boolean.TRUE.equals(MyAdapter.isSelected.get(i))) {
				name_index = i;
				break;
			}
		}
		// Removes the contact from the shared map before posting, so the redraw for message 2 no
		// longer shows this chip and submit no longer sends to this number.
		name_list.remove(key); 	
		msg.what = 2;
		// Holds -1 when no checked row has this number.
		msg.arg1 = name_index;
		msg.obj = name_list;
		handler.sendMessage(msg);
		}
		});
		name_layout.addView(tv_emptyleft);
		name_layout.addView(tv_name);
		name_layout.addView(tv_emptyright);
		}
		}
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CIN_contactsfirm:
			// 获取所有选中人员的手机号
			Log.d("contacts.size",contacts.size()+" &extra&"); 
			// With nothing chosen, only a toast is shown and no composer opens.
			if(contacts.size() == 0){
				ToastUtil.showToastCentre(InviteContactsActivity.this, "请选择联系人");
				break;
			}
			Iterator it = contacts.keySet().iterator();			
			StringBuilder sb = new StringBuilder();
			// Joins the numbers with semicolons and adds none at the end: keys 111 and 222 give
			// 111;222.
			while(it.hasNext()){
				Object key = it.next();
				String cell_no = (String)key;
				sb = sb.append(cell_no);
				if(it.hasNext()){
					sb = sb.append(";");
				}
			}
			// ACTION_SENDTO with an sms: URI opens a messaging app with these recipients filled
			// in; the text goes in the sms_body extra.
			Intent mIntent=new Intent(Intent.ACTION_SENDTO,Uri.fromParts("sms", sb.toString(), null));
			mIntent.putExtra("sms_body", smsbody1+" "+xml.getActiveid()+" "+smsbody2);
			startActivity(mIntent);
			break;
		}
	}
}
