/*
 * Shows a paged list of credit or mileage records for a team or for one user, loaded twenty rows
 * at a time through MainService tasks. onCreate reads the "fromActivity" extra, picks a group or
 * personal request and queues it. MainService sends the rows back through refresh. On its first
 * call, refresh takes the display mode from the response and may switch to the two-column mileage
 * list. Rows build up in mData, which the adapter draws in whichever layout mode selects. When
 * scrolling stops with the footer in view, the next page is requested; isLoadMore keeps only one
 * request pending, and removing the footer ends loading.
 */
package com.lorrero.dascom.view.compete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.req.MileRecordDetailReq;
import com.lorrero.dascom.entity.req.UserMileRecordReq;
import com.lorrero.dascom.entity.resp.MileRecordDetailResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分纪录明细  或里程纪录明细
 *
 */
public class TeamMileageListActivity extends RootActivity implements ILorreroActivity,OnScrollListener{
	private ListView listview;
	/**
	 * One map per record, added across pages and never cleared. Keys are walkdate, basepoint and
	 * extrapoint in credit mode, and walkdate and baseCredits in mileage mode.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	private MyAdapter mAdapter;

	/**
	 * Compared with param[0] in refresh to select the record-list update.
	 */
	public static final int REFRESH_MILE_RECORD_LIST = 1;

	// 标注滑动到listview 最后一个条目的位置.
	private int visibleLastIndex = 0;
	private LinearLayout list_footer;
	private LinearLayout loading;
	private TextView loading_text;
	private TextView tv_msg;
	private FrameLayout noMessage;
	private TextView noMessageText;
	private LinearLayout jifenzhi;
	private LinearLayout lichengzhi;
	
	//0:里程  1:积分
	private int mode = 1;
	//是否要动态设置控件宽度(只执行一次)
	private boolean isfrist = true;
	private TextView tv_changeToMile;
	private TextView tv_totalPoint;
	private	TextView mRank,mNickname,mileagerank;
	int displayWidth,displayHeight;
	
	private String fromActivity;
	private int groupid;
	private int activeid;
	private int userid;
	/**
	 * Zero-based page index. The request start number is pageNo*totalNo, so page 2 starts at 40.
	 */
	private int pageNo = 0;
	private int totalNo = 20;
	/**
	 * False until the first response arrives, and false again while a page request is pending, so
	 * scrolling cannot queue overlapping requests.
	 */
	private boolean isLoadMore = false;
	
	
	
	private TextView lorrero_date;
	private TextView lorrero_mileage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_rank_teammileagelist);
		// Registered here and removed again in refresh once a page arrives; onScrollStateChanged
		// registers it again before each further request.
		MainService.addActivity(this);
	
		initModeJifen();
		jifenzhi = (LinearLayout) findViewById(R.id.jifenzhi);
		lichengzhi = (LinearLayout) findViewById(R.id.lichengzhi);
		loading_text= (TextView) findViewById(R.id.loading_text);
		
		// Only the three caller names checked below queue a request. With any other or missing
		// extra, the loading indicator stays up and nothing is queued; missing ids default to 0.
		Intent intent = getIntent();
		fromActivity = intent.getStringExtra("fromActivity");
		if("CompeteTeamRankLeftActivity".equals(fromActivity)){
			groupid = intent.getIntExtra("groupid", 0);
			activeid = intent.getIntExtra("activeid", 0);
			addTask(activeid, groupid, pageNo*totalNo, totalNo);
		}else if("CompetePersonalRankRightActivity".equals(fromActivity)||"TeamMumberRankActivity".equals(fromActivity)){
			userid = intent.getIntExtra("userid", 0);
			activeid = intent.getIntExtra("activeid", 0);
			addTask2(activeid, userid, pageNo*totalNo, totalNo);
		}
			
	}
	/**
	 * Measures the screen, sizes the header, attaches a footer holding a loading indicator and a
	 * message, and binds mAdapter to the credit list view. It must run before initModeLicheng,
	 * which reads displayWidth.
	 */
	private void initModeJifen() {
		getWithHeight();
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		mAdapter = new MyAdapter(this);
		listview = (ListView) findViewById(R.id.listview);
		listview.addFooterView(list_footer);
		listview.setAdapter(mAdapter);

		listview.setOnScrollListener(this);
		
		tv_changeToMile = (TextView) this.findViewById(R.id.changetomile);
		tv_totalPoint =  (TextView) this.findViewById(R.id.totalpoints);

		noMessage = (FrameLayout) this.findViewById(R.id.noMessage);
		noMessageText = (TextView) this.findViewById(R.id.tv_no_msg);
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}
	/**
	 * Called at most once, from the first refresh with mode 0. It points listview, list_footer,
	 * tv_msg, loading, mAdapter and the empty-state fields at the mileage layout, so all later
	 * refresh and scroll handling acts on that second list. Both adapters read the same mData.
	 */
	private void initModeLicheng(){
		jifenzhi.setVisibility(View.GONE);
		lichengzhi.setVisibility(View.VISIBLE);
		loading_text.setVisibility(View.GONE);
		lorrero_date = (TextView) findViewById(R.id.lorrero_date);
		lorrero_mileage = (TextView) findViewById(R.id.lorrero_mileage);
		
	
		// For example, a 1080-pixel screen gives two 540-pixel header columns, matching the row
		// widths set in getView.
		lorrero_date.setWidth(this.displayWidth*1/2);
		lorrero_mileage.setWidth(this.displayWidth*1/2);
		
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		mAdapter = new MyAdapter(this);
		listview = (ListView) findViewById(R.id.listview_li);
		listview.addFooterView(list_footer);
		listview.setAdapter(mAdapter);

		listview.setOnScrollListener(this);
		
		noMessage = (FrameLayout) this.findViewById(R.id.noMessage_);
		noMessageText = (TextView) this.findViewById(R.id.tv_no_msg_);
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
	}
	/**
	 * Caches the screen size for the adapter and sets the credit header to 3/7, 2/7 and 2/7 of the
	 * width. At 700 pixels that is 300, 200 and 200, with integer division dropping any remainder.
	 */
	void getWithHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		this.displayWidth = dm.widthPixels;
		this.displayHeight = dm.heightPixels;
		mRank = (TextView) this.findViewById(R.id.rank);
		mNickname = (TextView) this.findViewById(R.id.nickname);
		mileagerank = (TextView) this.findViewById(R.id.mileagerank);
		mRank.setWidth(displayWidth*3 / 7);
		mNickname.setWidth(displayWidth*2 / 7);
		mileagerank.setWidth(displayWidth*2 / 7);
	}
	/**
	 * Queues a group-scoped request for one page. startnum gets the offset and endnum gets the
	 * page size (20), not an end offset.
	 */
	private void addTask(int activeid,int groupid,int startnum,int endnum){
		MileRecordDetailReq req = new MileRecordDetailReq();
		req.setActiveid(String.valueOf(activeid));
		req.setGroupid(String.valueOf(groupid));
		req.setStartnum(startnum);
		req.setEndnum(endnum); 
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("request", req);
		param.put("reqtype", "group");
	
		// Task type 25, with the request under "request" and the scope under "reqtype", is shared
		// with addTask2; only the request class and the scope value differ.
		Task task = new Task(25, param);
		MainService.addTask(task);
	}
	private void addTask2(int activeid,int userid,int startnum,int endnum){

		UserMileRecordReq req = new UserMileRecordReq();
		req.setActiveid(String.valueOf(activeid));
		req.setUserid(String.valueOf(userid));
		req.setStartnum(startnum);
		req.setEndnum(endnum); 
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("reqtype", "personal");
		param.put("request", req);
	
		Task task = new Task(25,param);
		MainService.addTask(task);
	}


	/**
	 * Draws mData in the layout the current mode selects, reusing row views through ViewHolder
	 * tags.
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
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

			// Mode 1 draws three columns (date, base points, extra points). Any other mode draws
			// two columns: date, and mileage taken from baseCredits.
			if(mode==1){
				ViewHolder holder = null;
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.lorrero_compete_mileage_list_item, null);
					
					holder.tv_base_point = (TextView) convertView.findViewById(R.id.point_basic);
					holder.tv_date = (TextView) convertView.findViewById(R.id.point_date);
					holder.tv_extra_point = (TextView) convertView.findViewById(R.id.point_extra);
					
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Odd positions get the _s background, so rows alternate in stripes.
				if (position % 2 != 0) {
					convertView.setBackgroundResource(R.drawable.bg_list_selector3_s);
				} else {
					convertView.setBackgroundResource(R.drawable.bg_list_selector3);
				}
				// Column widths repeat the header ratios on every bind, so rows line up with the
				// header sized in getWithHeight.
				holder.tv_date.setWidth(displayWidth*3 / 7);
				holder.tv_base_point.setWidth(displayWidth*2 / 7);
				holder.tv_extra_point.setWidth(displayWidth*2 / 7);
				holder.tv_date.setText((String) mData.get(position).get("walkdate"));
				holder.tv_base_point.setText((String) mData.get(position).get("basepoint"));
				holder.tv_extra_point.setText((String) mData.get(position).get("extrapoint"));
			}else{
				ViewHolder holder = null;
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.mileage_item, null);

					
					holder.tv_date = (TextView) convertView.findViewById(R.id.lorrero_date);
					holder.tv_extra_point = (TextView) convertView.findViewById(R.id.lorrero_mileage);
					
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				if (position % 2 != 0) {
					convertView.setBackgroundResource(R.drawable.bg_list_selector3_s);
				} else {
					convertView.setBackgroundResource(R.drawable.bg_list_selector3);
				}
				
				holder.tv_date.setWidth(displayWidth/2);
				holder.tv_extra_point.setWidth(displayWidth/2);
				holder.tv_date.setText((String) mData.get(position).get("walkdate"));
				holder.tv_extra_point.setText((String) mData.get(position).get("baseCredits"));
			
			}
			
			return convertView;
		}
	}


	@Override
	public void init() {
	}

	/**
	 * param[0] selects the update, param[1] holds the page of MileRecordDetailResp and param[4]
	 * the mode (0 mileage, 1 credits); no other slot is read.
	 */
	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
		/*
		 * 获取积分或里程纪录列表
		 */
		case REFRESH_MILE_RECORD_LIST:
			mode = (Integer) param[4];
			// The layout is chosen only on the first response, because initModeLicheng rebuilds
			// the list and footer; later pages only add rows.
			if(isfrist)
			{
				isfrist = false;
				//0:里程  1:积分
				if(mode==0)
				{
					initModeLicheng();
				}else
				{
					jifenzhi.setVisibility(View.VISIBLE);
					lichengzhi.setVisibility(View.GONE);
					loading_text.setVisibility(View.GONE);
				}
			}
			List<MileRecordDetailResp> list = (List<MileRecordDetailResp>) param[1];
			// An empty first page shows the empty-state view. An empty later page only shows a
			// toast and leaves mData unchanged.
			if (list == null || list.isEmpty() || list.size() <= 0) {// 没数据
				if(pageNo==0){
					noMessage.setVisibility(View.VISIBLE);
					noMessageText.setText("暂无里程数据");
				}else{
					ToastUtil.showToastCentre(this, "没有更多");
				}
			} else {
				
				// The header total and conversion come from the first record of each page. A null
				// total becomes an empty string.
				String allPoint = "";
				if(list.get(0).getAllCredits() != null) {
					allPoint = list.get(0).getAllCredits();
				}
				
				if(mode==1){
					String ctm = list.get(0).getCreditsDistance();
					tv_totalPoint.setText(allPoint);
					tv_changeToMile.setText(ctm);
					
					for (MileRecordDetailResp item : list) {
						Map<String, Object> map = new HashMap<String, Object>();
						// Both credit strings are parsed as doubles, so each must hold a number.
						// Base points go through round and extra points through String.format,
						// both giving two decimals.
						double basepoint = Double.valueOf(item.getBaseCredits());//基础积分
						double extrapoint = Double.valueOf(item.getGoodCredits());//额外积分
						
						map.put("walkdate", item.getWalkdate());
						map.put("basepoint",round(basepoint, 2));
						map.put("extrapoint",String.format("%.2f", extrapoint));//保留两位小数
						mData.add(map);
						}
				}else{
					
					for (MileRecordDetailResp item : list) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("walkdate", item.getWalkdate());
						map.put("baseCredits", item.getBaseCredits());
						mData.add(map);
						}
				}
			}
			// The footer is removed once the rows fall short of a full page. At pageNo 1 a full
			// set is 40 rows, so 35 rows removes it and 40 keeps it. Without the footer the scroll
			// check can no longer match, so loading stops.
			if (mData.size() < (pageNo*totalNo+20)) {// 每页20
				listview.removeFooterView(list_footer);
			}
			
			// Unregistered until the next page is requested; onScrollStateChanged adds it back.
			MainService.appActivities.remove(this);
			isLoadMore = true;
			tv_msg.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			mAdapter.notifyDataSetChanged();
			break;
		}

	}

	/**
	 * Stores the index one past the last visible item, footer included, for the idle check below.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		visibleLastIndex = firstVisibleItem + visibleItemCount;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 处理分页加载
		int itemsLastIndex = mAdapter.getCount(); // 数据集条目数
		// For example, 20 rows plus the footer make 21 items. Showing items 12 to 20 gives
		// visibleLastIndex 12+9 = 21, equal to lastIndex, which triggers the next page.
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项

		Log.d("scrolling change", visibleLastIndex + "," + lastIndex);

		// Loads only when scrolling has stopped, the footer is the last visible item and no
		// request is pending.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex && isLoadMore) {
			isLoadMore = false;
			pageNo++;
			// Undoes the removal done in refresh before the next page is queued.
			MainService.addActivity(this);
			if("CompeteTeamRankLeftActivity".equals(fromActivity)){
				addTask(activeid,groupid,pageNo*totalNo,totalNo);
			}else if("CompetePersonalRankRightActivity".equals(fromActivity)||"TeamMumberRankActivity".equals(fromActivity)){
			
				addTask2(activeid,userid,pageNo*totalNo,totalNo);
			}
			
			Log.i("LOADMORE", "loading...");
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Holds a row's text views. In mileage mode tv_extra_point shows the mileage and tv_base_point
	 * stays null.
	 */
	class ViewHolder {

		private TextView tv_date;
		private TextView tv_base_point;
		private TextView tv_extra_point;
	}
	/**
     * 提供精确的小数位四舍五入处理。
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public  String round(double v,int scale){
        // A negative scale is rejected before any rounding.
        if(scale<0){
            throw new IllegalArgumentException(
                "The scale must be a positive integer or zero");
        }
        // Building the value from Double.toString keeps its decimal form, so 2.675 rounds HALF_UP
        // at scale 2 to 2.68.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1.00");
        // Dividing by one at the given scale does the rounding. The result is then formatted to
        // two decimals whatever the scale, so round(3.14159, 3) gives 3.142 and then "3.14".
        return String.format("%.2f", b.divide(one,scale,BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}
