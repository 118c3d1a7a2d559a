/*
 * Lists the child zones of one group with a single request, and opens this same activity again for
 * a zone that has children, so the user can walk down the group tree. onCreate reads the groupid
 * extra, shows a HUD and calls initdate, which sends task 47. The handler turns the returned
 * ChildrenDivision items into maps in mData and refreshes the adapter. There is no paging or
 * refresh; each response is appended to mData.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.ChildrenDivision;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.TalkListView;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//子专区
public class ChildrenDivisionActivity extends RootActivity{
	
	private TalkListView children_card_list;
	private Myadapter adapter;
	/**
	 * One map per zone keyed by the entity's field names; read by getView and the row click.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> tempData = new ArrayList<Map<String, Object>>();
	private String groupid;
	
	/**
	 * Dismisses the HUD, then appends the rows or shows a toast for a null or empty-string result.
	 * notifyDataSetChanged and tempData.clear run for every case-47 message, whether or not it
	 * carried data.
	 */
	private Handler handler=new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 47:
				SimpleHUD.dismiss();
				if(msg.obj == null || "".equals(msg.obj)){
					ToastUtil.showToastCentre(ChildrenDivisionActivity.this, "暂无子专区列表");
				} else {
					HashMap<String, Object> param;
					List<ChildrenDivision> list = (List<ChildrenDivision>) msg.obj;
					// An empty list falls through with nothing appended, and no toast is shown.
					if (list != null && !list.isEmpty()) {
						for (int i = 0; i < list.size(); i++) {
							param = new HashMap<String, Object>();
							param.put("groupid", list.get(i).getGroupid());
							param.put("parentgroupid", list.get(i).getParentgroupid());
							param.put("groupname", list.get(i).getGroupname());
							param.put("recommendlevel", list.get(i).getRecommendlevel());
							param.put("leader", list.get(i).getLeader());
							param.put("usernum", list.get(i).getUsernum());
							param.put("logo", list.get(i).getLogo());
							param.put("child", list.get(i).getChild());
							param.put("description", list.get(i).getDescription());
							tempData.add(param);
						}

						mData.addAll(tempData);
					}
				}
				adapter.notifyDataSetChanged();
				tempData.clear();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.childrencard);
		MainService.addActivity(this);
		((TextView) findViewById(R.id.title2)).setText("子专区");
		
		children_card_list=(TalkListView)findViewById(R.id.children_card_list);
		children_card_list.isvisibleImage(false);
		adapter=new Myadapter(this);
		children_card_list.setAdapter(adapter);
		
		// The groupid extra is required; it goes into the request unchanged.
		groupid = getIntent().getExtras().getString("groupid");
		
		waitingDialog(ChildrenDivisionActivity.this, "加载中...");
		initdate();

		ImageView btn_return=(ImageView)findViewById(R.id.back);
		btn_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});
	}

	/**
	 * Unlike the competition list, this sends no page or activeid, only the group id and the
	 * origin name with task code 47.
	 */
	private void initdate() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("fromActivity", "ChildrenDivisionActivity");
		param.put("groupid", groupid);
		Task task = new Task(47, param);
		new HttpApi(ChildrenDivisionActivity.this, handler, task).start();
	}

	public void waitingDialog(Context context, String msg) {
		SimpleHUD.showLoadingMessage(context, msg, true);
	}

	public class viewholder {
		private TextView captain;
		private ImageView logo;
		private TextView logoname;
		private TextView member;
	}

	public class Myadapter extends BaseAdapter {
		LayoutInflater inflater;
		private Context context;
		
		public Myadapter(Context context) {
			this.context = context;
			inflater =LayoutInflater.from(context);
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewholder holder=null;
			if(convertView==null){
				holder=new viewholder();
				convertView=inflater.inflate(R.layout.children_card_item, null);
				holder.logo=(ImageView)convertView.findViewById(R.id.logo);
				holder.logoname=(TextView)convertView.findViewById(R.id.logoname);			
				holder.member=(TextView)convertView.findViewById(R.id.member_num);
				// The captain text stays visible here, unlike in the competition list.
				holder.captain=(TextView)convertView.findViewById(R.id.captain);	
				convertView.setTag(holder);
			}
			else{
				holder=(viewholder)convertView.getTag();
			}
			
			// Rows alternate between two background selectors by position parity; the background
			// is reset on every bind because views are recycled.
			if(position%2!=0){
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new1);
			}else{
				convertView.setBackgroundResource(R.drawable.bg_list_seletor_new2);
			}

			String logourl = (String) mData.get(position).get("logo");
			// The logo goes through the application's FinalBitmap display, and
			// PictureUtil.readBitMap of ewm_hulu is called on every bind to supply the last
			// argument.
			LorreroApplication.getFinalBitmap().display(holder.logo, logourl, null, PictureUtil.readBitMap(ChildrenDivisionActivity.this, R.drawable.ewm_hulu));
			holder.logoname.setText(mData.get(position).get("groupname")+"");
			// Zone member count and leader come from the usernum and leader keys, which the
			// competition list does not show.
			holder.member.setText("专区人数: " + mData.get(position).get("usernum"));
			holder.captain.setText("队长 ："+mData.get(position).get("leader"));
			
			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// 没有子专区
					if ((Integer)mData.get(position).get("child") == 0) {
						ToastUtil.showToastCentre(ChildrenDivisionActivity.this, "暂无子专区列表");
					} else {
						//查看子队列表
						Intent i = new Intent(ChildrenDivisionActivity.this, ChildrenDivisionActivity.class);
						i.putExtra("groupid", String.valueOf(mData.get(position).get("groupid")));
						startActivity(i);
					}
				}
			});
			
			return convertView;
		}
	}

}
