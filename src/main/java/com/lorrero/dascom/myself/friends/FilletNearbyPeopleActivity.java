/*
 * Shows a paged list of people near the device's location. On creation it registers a location
 * listener, and a Timer polls for the first fix; once one arrives, it stops the listener and
 * queues a first-page request through MainService. Results come back through refresh(), which
 * appends them to the shared mlist and posts NearFriend_LIST to the main-thread handler to redraw
 * the list. Scrolling to the footer requests the next page. The handler also closes the screen
 * when no location provider is enabled or no fix arrives in time, and tapping a row opens that
 * person's profile.
 */
package com.lorrero.dascom.myself.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyNearbyFriendReq;
import com.lorrero.dascom.entity.resp.NearbyFriendResp;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.ImageLoader;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FilletNearbyPeopleActivity extends RootActivity implements AbsListView.OnScrollListener,ILorreroActivity{

	/*附近的人*/
	private ImageView refresh;//刷新
	/**
	 * Only this code is handled by refresh(); it arrives as param[0], with the result list as
	 * param[1].
	 */
	public static final int REFESH_GETNEARBY_FRIEND = 2;//获取附近朋友列表
	/**
	 * Codes 3 to 5 are the message codes used by the handler's switch below.
	 */
	public static final int NearFriend_LIST = 3;//更新列表
	public static final int NearFriend_NULL = 4;//无法实现定位
	public static final int NearFriend_SERVE = 5;//GPS服务未打开
	private FrameLayout tv_no_message;// : 无消息提醒项目
	private TextView tv_nomsg;// : 无消息提醒
	private LocationManager lm;//位置管理者定位中的位置管理器
	private Mylocation mylocationlistener;
	private double longitude;//当前经度
	private double latitude;//当前纬度
	private Location mlocation;//位置信息实例
	/**
	 * Holds all pages loaded so far; the adapter reads it directly, so it must only change on the
	 * main thread before notifyDataSetChanged is called.
	 */
	private List<NearbyFriendResp> mlist = new ArrayList<NearbyFriendResp>();
	private List<NearbyFriendResp> mynearbyfriend;
	private ListView nearby_list;//附近的人列表控件ListView
	private Nearbyadapter adapter;//适配器
	private LinearLayout loading;//刷新图标
	/**
	 * Set by onScroll to one past the last visible row, footer included, and compared in
	 * onScrollStateChanged to detect that the footer has come into view.
	 */
	private int visibleLastIndex = 0;   //最后的可视项索引    
	/**
	 * Cleared when a next-page request is sent and set again in refresh(), so only one page
	 * request is outstanding at a time.
	 */
	private boolean isLoadMore=true;//是否还可以加载更多
	/**
	 * Zero-based page index; the request offset is pageNo*totalNo, so page 2 starts at row 40.
	 */
	private int pageNo = 0;//页码
	private int totalNo = 20;//每页显示个数20个
	private TextView tv_msg;//加载信息提示 
	private LinearLayout list_footer;//附近的人Listview下面的线性布局
	private String dx;//定位精度
	private String latitude1;//调试信息纬度
	private String longitute1;//调试信息经度
	private int friendid;//点期列表，发送给下级的好友ID
	private String nickname;//传给下级页面，该好友的昵称
	private String headpic; //传个下级页面 头像
	public Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, but any message it posts is handled only after onCreate
		// returns, so the handler's views are found by then.
		getpoxy();
		setContentView(R.layout.lorrero_nearby_people);
		MainService.addActivity(this);
		View topbar = findViewById(R.id.topbar2);
		TextView title_text = (TextView) topbar.findViewById(R.id.title2);
		title_text.setText(R.string._nearbypeople);
		nearby_list = (ListView) findViewById(R.id.nearby_list);
		//返回上一页
		ImageView btn_return = (ImageView) topbar
				.findViewById(R.id.back);
		// Resets paging and empties the list before closing, so no stale rows remain if the list
		// object is reused.
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageNo=0;
				mlist.clear();
				finish();
			}
		});
		
		TextView view = (TextView) findViewById(R.id.title2);
		
		
		// The footer shows either a loading spinner or a message, and is hidden until the first
		// page arrives.
		list_footer = (LinearLayout)getLayoutInflater().inflate(R.layout.list_footer, null);//绑定加载更多时候的提示
		list_footer.setVisibility(View.GONE);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);

		tv_no_message = (FrameLayout) findViewById(R.id.noMessage);
		tv_nomsg = (TextView) findViewById(R.id.tv_no_msg);
		adapter = new Nearbyadapter(FilletNearbyPeopleActivity.this);
		// Added before setAdapter, so the footer counts as one extra row after the data rows.
		nearby_list.addFooterView(list_footer);//注册底部信息
		nearby_list.setOnScrollListener(this);
		nearby_list.setAdapter(adapter);
		
		timer = new Timer();
		waitingDialog(FilletNearbyPeopleActivity.this, "加载中...");
		 // Ticks every 10000 ms after a 1000 ms delay, so count reaches 10000 on the second tick
		 // (about 11 s in); with no fix by then, NearFriend_NULL closes the screen. The timer is
		 // cancelled when the screen is destroyed.
		 timer.schedule(new TimerTask() {
			
			private int count = 0;

			@Override
			public void run() {
				 // Runs on the Timer's background thread, not the main thread, so the request
				 // below is queued from that thread.
				 count +=1000;
					if(mlocation != null){
						System.out.println("run中.....");
						latitude = mlocation.getLatitude();
						longitude = mlocation.getLongitude();
						StopListener();
						timer.cancel();
						// First request: pageNo is 0 here, so the offset is 0 and the page size is
						// 20.
						addTask(LoginUser.getInstance(FilletNearbyPeopleActivity.this).getUserid(), pageNo*totalNo, totalNo,longitude,latitude);
					}else if(count == 10000){
						Message msg = Message.obtain();
						msg.what = NearFriend_NULL;
						handler.sendMessage(msg);
					}
			}
		}, 1000,10000);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setImageResource(R.drawable.icon_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						waitingDialog(FilletNearbyPeopleActivity.this, "加载中...");
						pageNo = 0;
						// A refresh is only sent once a coordinate has been set, so before the
						// first fix the loading message is shown but no request goes out.
						if(longitude!=0||latitude!=0){
							addTask(LoginUser.getInstance(FilletNearbyPeopleActivity.this).getUserid(), pageNo*totalNo, totalNo,longitude,latitude);
						}
					}
		});
	}
	
	/**
	 * Created in a field initializer on the main thread, so it is bound to the main looper and
	 * exists before getpoxy() can post to it.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case NearFriend_LIST:
				if(mlist.size()>0){
					tv_no_message.setVisibility(View.INVISIBLE);
				}else if(mlist.size()<=0 && pageNo ==0){
					tv_nomsg.setText("暂时没有找到附近的人");
					tv_no_message.setVisibility(View.VISIBLE);
				}
				SimpleHUD.dismiss();
				adapter.notifyDataSetChanged();
				break;
			case NearFriend_NULL:
				StopListener();
				SimpleHUD.dismiss();
				ToastUtil.showToastCentre(FilletNearbyPeopleActivity.this, "未获取你当前的位置");
				// Closing here also runs onDestroy, which cancels the timer so no further ticks
				// fire.
				finish();
				break;
			case NearFriend_SERVE://未打开定位服务
				SimpleHUD.dismiss();
				ToastUtil
				.showToastCentre(FilletNearbyPeopleActivity.this, "您的手机未启动定位功能");
				timer.cancel();
				finish();
				break;
			default:
				break;
			}
		}
	};



	@Override
	public void init() {
		
	}
	public void waitingDialog(Context context,String message){
		SimpleHUD.showLoadingMessage(context, message, true);
	}
	@Override
	public void refresh(Object... param) {
		switch ((Integer) param[0]) {
		case REFESH_GETNEARBY_FRIEND:
			SimpleHUD.dismiss();
			// A refresh or the first load starts from page 0, so the old rows are replaced rather
			// than appended.
			if (pageNo == 0) {
				// 如果是第一页则清空列表
				mlist.clear();
			}
			mynearbyfriend = (List<NearbyFriendResp>) param[1];
			isLoadMore = true;
			if (mynearbyfriend != null && !mynearbyfriend.isEmpty()) {
				mlist.addAll(mynearbyfriend);
				list_footer.setVisibility(View.VISIBLE);
			} else if (mynearbyfriend == null && pageNo >0) {// 没有下一页了
				list_footer.setVisibility(View.VISIBLE);
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			} else {
				nearby_list.setVisibility(View.VISIBLE);
				tv_msg.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
			// Removes the screen from MainService's activity list once the result is in; addTask
			// adds it back before the next request.
			MainService.appActivities.remove(this);
			Message msg = Message.obtain();
			msg.what = NearFriend_LIST;
			msg.obj = mlist;
			// The list update is routed through the handler so the empty notice and
			// notifyDataSetChanged run together in one place.
			handler.sendMessage(msg);
			break;
		}
	}

	
	/**
	 *  附近的人列表项控件
	 *
	 */
	public class viewHolder {
		CircleImageView nearby_friend_logo;
		TextView nearby_friend_name;
		TextView nearby_friend_distance;
	
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		visibleLastIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Footer included, the rows run from 0 to getCount(); with 20 items, if first=12 and
		// visible=9, visibleLastIndex is 21, which equals lastIndex, so the footer is on screen.
		int itemsLastIndex = adapter.getCount(); // 数据集最后一项的索引
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
		// Loads more only when scrolling has stopped, the footer is visible and no page request is
		// pending.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& visibleLastIndex == lastIndex && isLoadMore) {
			isLoadMore=false;
			pageNo++;
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
			addTask(LoginUser.getInstance(FilletNearbyPeopleActivity.this).getUserid(), pageNo*totalNo, totalNo,longitude,latitude);
		}

	}
	/**
	 * The third argument is sent as the page size, not as an end row: for page 1 the request
	 * carries startnum 20 and endnum 20.
	 */
	private void addTask(int userid, int startnum, int endnum,Double longitude,Double latitude){
		MainService.addActivity(FilletNearbyPeopleActivity.this);
		MyNearbyFriendReq nearby = new MyNearbyFriendReq();
		nearby.setUserid(userid);
		nearby.setStartnum(startnum);
		nearby.setEndnum(endnum);
		nearby.setLat(latitude);
		nearby.setLon(longitude);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("nearbyFriendList", nearby);
		param.put("fromActivity", "FilletNearbyPeopleActivity");
		// MainService runs the task and returns the result through refresh() with
		// REFESH_GETNEARBY_FRIEND.
		Task task = new Task(42, param);
		MainService.addTask(task);
	}
	public class Nearbyadapter extends BaseAdapter {
		private Bitmap bitmap;
		private ImageLoader loader;

		public Nearbyadapter(Context context) {
			inflater = LayoutInflater.from(context);
			loader = new ImageLoader();
		}

		LayoutInflater inflater;

		@Override
		public int getCount() {
			// The footer row is not counted here; ListView adds it on top of this count.
			return mlist != null ? mlist.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a fresh view is inflated only when convertView is null, and
			// otherwise its holder is taken back from the tag.
			final viewHolder holder ;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.layout_nearby_person_item, null);
				holder = new viewHolder();
				holder.nearby_friend_logo = (CircleImageView) convertView.findViewById(R.id.nearby_friend_item_logo);
				holder.nearby_friend_name = (TextView) convertView.findViewById(R.id.nearby_vip_friend_item_name);
				holder.nearby_friend_distance = (TextView) convertView.findViewById(R.id.nearby_distance_item);
				convertView.setTag(holder);//通过setTag将convertView与holder绑定在一起
			} else {
				holder = (viewHolder) convertView.getTag();//重新获取holder
			}
			// 昵称
			String name = mlist.get(position).getNickname();
			holder.nearby_friend_name.setText(name);
			// 好友距离
			String distance = mlist.get(position).getKilo();
			holder.nearby_friend_distance.setText(distance+"km");
			// 图片
			String sFaceUrl = String.valueOf(mlist.get(position).getHeadpic());
			mlist.get(position).getRate();
			// The URL is stored as the image view's tag so that the async callback can find the
			// view still showing this URL.
			holder.nearby_friend_logo.setTag(sFaceUrl);
			
	    	Drawable cachedImage = loader.loadDrawable(sFaceUrl,holder.nearby_friend_logo, new ImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable,ImageView imageView, String imageUrl) {
					// Looks the view up by URL instead of using the captured view, so a row
					// recycled for another person does not get this image.
					ImageView imageViewByTag = (ImageView) nearby_list.findViewWithTag(imageUrl);
	            	   if (imageViewByTag != null && imageDrawable != null) {
	            	   	imageViewByTag.setImageDrawable(imageDrawable);
	            }
				}
			});
	    	// loadDrawable returns a cached drawable or null; on null a placeholder shows until
	    	// the callback sets the real image.
	    	if(cachedImage == null) 
	    		holder.nearby_friend_logo.setImageResource(R.drawable.perchhead);
	    	else 
	        	holder.nearby_friend_logo.setImageDrawable(cachedImage);
	    	
	    	convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 // Reads the entry at click time and stores it in the activity's fields before
					 // passing it on as extras; sex is sent as a string.
					 friendid=mlist.get(position).getUserid();
					 nickname=mlist.get(position).getNickname();
					 headpic=mlist.get(position).getHeadpic();
					 int sex=mlist.get(position).getSex();
					 Intent it = new Intent(FilletNearbyPeopleActivity.this,PersonalMaterialActivity.class);
					 it.putExtra("userid", friendid);
					 it.putExtra("nickname", nickname);
					 it.putExtra("isFriend", "no");
					 it.putExtra("headpic", headpic);
					 it.putExtra("sex", sex+"");
					 it.putExtra("fromActivity", "FilletNearbyPeopleActivity");
					 startActivity(it);
				}
			});
			return convertView;
			}
		}
	
    /**
     * 注册定位监听
     */
	private void getpoxy() {
		//获取位置管理服务
		    lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		    Criteria criteria = new Criteria();
	        // Asks for a coarse, low-power provider with no altitude, bearing or speed;
	        // getBestProvider(criteria, true) picks only among enabled providers.
	        criteria.setAccuracy(Criteria.ACCURACY_COARSE);// 一般的精度
	        criteria.setAltitudeRequired(false);
	        criteria.setBearingRequired(false);
	        criteria.setCostAllowed(true);// 是否产生第三方花费（需要流量）
	        criteria.setPowerRequirement(Criteria.POWER_LOW);//电量消耗最少
	        criteria.setSpeedRequired(false);
	        //根据设置的Criteria对象，获取最符合此标准的provider对象
		    String currentProvider = lm.getBestProvider(criteria, true);
		    /*************注册位置监听器******************/
		    //当获取不到当前位置的经纬度的时候，就通过这个监听器获取更新
		    mylocationlistener =new Mylocation();
		    // With both GPS and network disabled no fix can come, so NearFriend_SERVE is posted
		    // and the screen closes with a toast.
		    if(!lm.isProviderEnabled("gps") && !lm.isProviderEnabled("network")){
	        	StopListener();
	        	Message msg = Message.obtain();
				msg.what = NearFriend_SERVE;
				msg.obj =mlist;
				handler.sendMessage(msg);
	        }else{
	        	// A minimum time of 0 and distance of 0 deliver every update; the timer later
	        	// removes the listener after the first fix.
	        	lm.requestLocationUpdates(currentProvider, 0, 0.00f, mylocationlistener);
	        	
	        }
  	}
    /**
     * Keeps only the latest fix in mlocation, which the timer polls; the three string fields hold
     * the same values as text.
     */
    private class Mylocation implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {	
                longitute1 = location.getLongitude() + "";
                latitude1 = location.getLatitude() + "";
                dx = location.getAccuracy()+"";
            if (null != location) {
            mlocation=location;
            }
		}

		@Override
		public void onProviderDisabled(String provider) {
			
}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			
		}

}
	//注销监听器
	public void StopListener() {
		// Setting the field to null afterwards makes repeat calls from the timer, handler and
		// onDestroy do nothing.
		if (mylocationlistener != null) {
			lm.removeUpdates(mylocationlistener);
		}
		mylocationlistener = null;
	}
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page label so the statistics service can
		// time each visit.
		StatService.onPageStart(this, "附近的人");
	}
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "附近的人");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks, so a late fix cannot send a request or close a screen
		// that is already gone.
		if (timer != null) {
			timer.cancel();
		}
		mlist.clear();
		SimpleHUD.dismiss();
		if (mylocationlistener != null) {
			StopListener();
		}
	}

}
