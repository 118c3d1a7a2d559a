/*
 * Shows a share feed screen whose title bar and dropdown menu depend on the "type" intent extra.
 * The spinner is shown for every type: "team" and "active" add a back button and a title and
 * rewrite the spinner labels, while "share" shows a second title bar whose friend-share label
 * toggles a popup list. SpinnerSelectedListener maps the chosen label to another screen, and the
 * popup list can open group settings. The feed uses the inner adapter, which always supplies one
 * row whose views open detail and profile screens, and pull-to-refresh only waits two seconds
 * before ending.
 */
package com.lorrero.dascom.view.share;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.myself.friends.SearchMyTeamActivity;
import com.lorrero.dascom.util.AsyncImageLoader;
import com.lorrero.dascom.view.compete.ActiveIntroduceActivity;
import com.lorrero.dascom.view.compete.CompeteRankActivity;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.view.share.group.GroupSettingActivity;
import com.lorrero.dascom.view.teammessage.TeamMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareMainActivity extends RootActivity implements ILorreroActivity,OnClickListener{
	private ShareListAdapter adapter;
	private PopupWindow window;
	private RelativeLayout rTitle1,rTitle2;
	private TextView tTitle,tFriendshare;
	private ImageView lBack,arrow;
	private LinearLayout lWriteshare,lWriteshare2,lChoose;
	private ListView list;
	/**
	 * Tracks whether the popup is meant to be open; changPopState flips it and the popup's dismiss
	 * listener resets it to false.
	 */
	private boolean isOpenPop = false;
	Context mContext;
	/**
	 * Rows for the popup list; CreateData appends to this list, and it is called only while the
	 * popup is first built.
	 */
	ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>(); 
	private Spinner spinnerChoose;
	/**
	 * Labels the spinner shows; onCreate overwrites entries 1 to 3 per type, and
	 * SpinnerSelectedListener reads labels back by position, so both must use the same strings.
	 * Entry 0 is the prompt and matches no action.
	 */
	private String[] sSpinnerList = {"请选择", "team", "active", "share"};
	private String sSpinnerList_name;
	private ArrayAdapter<String> adapter_spinner;
	
	public static final String KEY = "key";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_share_weibolist);
		adapter = new ShareListAdapter(this);
		mContext = this;
		
		tFriendshare = (TextView) findViewById(R.id.friendshare);
		//下拉列表
		lChoose = (LinearLayout) findViewById(R.id.choose);   
		spinnerChoose = (Spinner) findViewById(R.id.spinnerChoose); 
		adapter_spinner = new ArrayAdapter<String>(this,  
				R.layout.lorrero_contacts_spinner, sSpinnerList);
		//设置下拉列表的风格
		adapter_spinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerChoose.setAdapter(adapter_spinner);
		spinnerChoose.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinnerChoose.setVisibility(View.VISIBLE);
		
		// Any other value, including null, leaves both title bars hidden and the spinner with its
		// default labels, none of which the listener acts on.
		String type = getIntent().getStringExtra("type");
		if ("team".equals(type)) {//团队名
			rTitle1 = (RelativeLayout) findViewById(R.id.title1);
			rTitle1.setVisibility(View.VISIBLE);
			// For "team": entry 1 opens the member search, entry 2 the team material screen, entry
			// 3 the ranking.
			sSpinnerList[0] = "请选择";
			sSpinnerList[1] = "团队成员";
			sSpinnerList[2] = "团队资料";
			sSpinnerList[3] = "竞赛排名";
			
			lBack = (ImageView) findViewById(R.id.back);
			lBack.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			tTitle = (TextView) findViewById(R.id.title);
			tTitle.setVisibility(View.VISIBLE);
			tTitle.setText("团队名");
		}else if ("active".equals(type)) {//竞赛名
			rTitle1 = (RelativeLayout) findViewById(R.id.title1);
			rTitle1.setVisibility(View.VISIBLE);
			lBack = (ImageView) findViewById(R.id.back);
			lBack.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// For "active": ranking, introduction, and the team-exchange entry, which reopens this
			// screen with type "team".
			sSpinnerList[0] = "请选择";
			sSpinnerList[1] = "竞赛排名";
			sSpinnerList[2] = "竞赛介绍";
			sSpinnerList[3] = "团队交流";
			
			tTitle = (TextView) findViewById(R.id.title);
			tTitle.setVisibility(View.VISIBLE);
			tTitle.setText("竞赛名");
		}else if ("share".equals(type)) {//分享
			rTitle2 = (RelativeLayout) findViewById(R.id.title2);
			rTitle2.setVisibility(View.VISIBLE);
			// arrow is looked up only for "share"; changPopState and the popup's dismiss listener
			// use it.
			arrow = (ImageView) findViewById(R.id.arrow);
		}
		
		lWriteshare = (LinearLayout) findViewById(R.id.lwriteshare);
		lWriteshare.setOnClickListener(this);
		
		lWriteshare2 = (LinearLayout) findViewById(R.id.lwriteshare2);
		lWriteshare2.setOnClickListener(this);
		
		tFriendshare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				changPopState(view);
			}
		});
		
		// The refresh task does no loading: it sleeps two seconds off the UI thread, then
		// onPostExecute ends the refresh indicator on the UI thread.
		final ShareUpRefresh listView = (ShareUpRefresh)findViewById(R.id.weibo_listview);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new ShareUpRefresh.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new AsyncTask<Void, Void, Void>() {
					protected void onPreExecute() {
						super.onPreExecute();
					}

					@Override
					protected Void doInBackground(Void... params) {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						listView.onRefreshComplete();
					}
				}.execute((Void) null);

			}
		});

	}
	
	public void changPopState(View v)
	{
		// Each tap flips the flag; true builds or reshows the popup, false dismisses it, which
		// also runs the dismiss listener.
		isOpenPop = !isOpenPop;
	    if(isOpenPop)
	    {
	      arrow.setBackgroundResource(R.drawable.morespace_downarrows);
		  popAwindow(v);
	    }
	    else
	    {
	      arrow.setBackgroundResource(R.drawable.morespace_downarrows);
	      if(window!=null)
	        window.dismiss();
	    }
	}
	
    private void popAwindow(View parent)//显示popWindow
    {
    	// The content view, list and adapter are built on the first call only; later calls reuse
    	// the same window and its three rows.
    	if (window == null) 
    	{
    		LayoutInflater mLayoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        	View v = mLayoutInflater.inflate(R.layout.pop, null);
          
        	list = (ListView)v.findViewById(R.id.pop_list);
            SimpleAdapter adapter = new SimpleAdapter(this,CreateData()//填充数据
                    ,R.layout.pop_list_item//引入子布局
                    ,new String[]{KEY}//数据来自于items.add(map)中的key
                    ,new int[]{R.id.title});//绑定至R.id.title
            list.setAdapter(adapter);//使用adapter填充数据
            list.setItemsCanFocus(false);
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);//支持多选 
            list.setOnItemClickListener(listClickListener);//设置Item的Click监听器
            // Popup width and height come from dimension resources, truncated to whole pixels.
            int x = (int) getResources().getDimension(R.dimen.pop_x);
            int y = (int) getResources().getDimension(R.dimen.pop_y);
            window = new PopupWindow(v, x, y);
        }
    	window.setBackgroundDrawable(getResources().getDrawable(R.drawable.perch));
    	window.setFocusable(true);
	    window.setOutsideTouchable(false);
        // Registered again on each show; it clears isOpenPop and resets the arrow however the
        // popup closes, so the next tap opens it again.
        window.setOnDismissListener(new OnDismissListener() 
        {
			@Override
			public void onDismiss() 
			{
				isOpenPop = false;
				arrow.setBackgroundResource(R.drawable.morespace_downarrows);
			}
		});
		window.update();
		// Placed at the top of the screen, horizontally centered and pushed down by the
		// pop_layout_y dimension; parent only supplies the window to attach to.
		window.showAtLocation(parent, Gravity.CENTER_HORIZONTAL|Gravity.TOP,
                0, (int) getResources().getDimension(R.dimen.pop_layout_y));
    }
    
    public ArrayList<Map<String, Object>> CreateData()//添加数据
	{
		Map<String, Object> map=new HashMap<String, Object>(); 
		map.put(KEY, "好友分享"); 
		items.add(map);
		
		map=new HashMap<String, Object>(); 
		map.put(KEY, "广场"); 
		items.add(map); 
		
		map=new HashMap<String, Object>(); 
		map.put(KEY, "分组设置");
		items.add(map); 
		return items;
	}
    
    OnItemClickListener listClickListener = new OnItemClickListener()
    {

      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id)
      {
        // SimpleAdapter returns the row map built in CreateData, so the KEY value is the visible
        // label.
        Map<String, String> as = (Map<String, String>)parent.getItemAtPosition(position);
        // Only the group-settings row starts a screen; every tapped row then closes the popup.
        if(as.get(KEY).equals("分组设置"))
        {
        	Intent intent = new Intent(mContext, GroupSettingActivity.class);
        	intent.putExtra("hasgroup", "无");
        	startActivity(intent);
        }
        if(window!=null)
          window.dismiss();
      }
    };
	
	@Override
	public void refresh(Object... param) {

		}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View arg0)
	{
		// Both write-share entries open the same compose screen with the same title.
		switch (arg0.getId())
		{
		    case R.id.lwriteshare:
		    {
		    	Intent intent = new Intent(this,ShareAddActivity.class);
				intent.putExtra("title","分  享" );
				startActivity(intent);
		    	break;
		    }
	    	
		    case R.id.lwriteshare2:
		    { 
		    	Intent intent = new Intent(this,ShareAddActivity.class);
				intent.putExtra("title","分  享" );
				startActivity(intent);
		    	break;
		    }
			default:
				break;
		}
	}
	
	@Override
	public void init() {
		
	}
	
	//adapter
	public class ShareListAdapter extends BaseAdapter
	{

		private LayoutInflater mInflater;
		private Context mContext;
		private AsyncImageLoader asyncImageLoader;
		private boolean mBusy = false;;

		public ShareListAdapter(Context context)
		{
			this.mInflater = LayoutInflater.from(context);
			this.mContext = context;
			asyncImageLoader = new AsyncImageLoader();
		}

		public void setFlagBusy(boolean busy)
		{
			this.mBusy = busy;
		}

		@Override
		public int getCount()
		{
			// Always one row, whatever data exists; getItem and getItemId just echo the position.
			return 1;
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder viewHolder;
			// Holder reuse: a fresh row is inflated and its three views cached in the tag, while a
			// recycled row reads them back from the tag.
			if (convertView == null)
			{
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.lorrero_share_weibolist_item, null);
				viewHolder.imageView_weibo_pic = (ImageView) convertView.findViewById(R.id.weibo_pic);
				viewHolder.imageView_weibo_hasimage = (ImageView) convertView.findViewById(R.id.weibo_hasimage);
				viewHolder.textView_weibo_source = (TextView) convertView.findViewById(R.id.weibo_source);
				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Each view is tagged with its position and gets a new listener on every bind, so a
			// recycled row never keeps an earlier row's handler.
			viewHolder.textView_weibo_source.setTag(Integer.valueOf(position));
			viewHolder.textView_weibo_source.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(ShareMainActivity.this, ShareDetailsActivity.class);
					startActivity(intent);
				}
			});
			viewHolder.imageView_weibo_pic.setTag(Integer.valueOf(position));
			viewHolder.imageView_weibo_pic.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
				}
			});
			viewHolder.imageView_weibo_hasimage.setTag(Integer.valueOf(position));
			// Opens the profile screen with extras naming this screen as the caller and giving the
			// button label.
			viewHolder.imageView_weibo_hasimage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(ShareMainActivity.this,PersonalMaterialActivity.class);
					intent.putExtra("fromActivity", "ShareMainActivity");
					intent.putExtra("buttonname","加好友");
					startActivity(intent);
				}
			});
			return convertView;
		}

	}

	public static class ViewHolder
	{
		public ImageView imageView_weibo_pic;
		public ImageView imageView_weibo_hasimage;
		public TextView textView_weibo_source;
	}
	
	/**
	 * 使用数组形式操作
	 */
	class SpinnerSelectedListener implements OnItemSelectedListener{   //添加spinner监听事件
		 
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                long arg3) {
			//设置请选择列表
			spinnerChoose.setSelection(0);
			sSpinnerList_name = sSpinnerList[arg2];
			if (sSpinnerList_name.equals("团队成员")) {//显示团队成员列表
				Intent intent = new Intent(ShareMainActivity.this, SearchMyTeamActivity.class);
				startActivity(intent);
			}else if (sSpinnerList_name.equals("团队资料")) {
				Intent intent = new Intent(ShareMainActivity.this, TeamMaterialActivity.class);
				startActivity(intent);
			}else if (sSpinnerList_name.equals("竞赛排名")) {
				Intent intent = new Intent(ShareMainActivity.this, CompeteRankActivity.class);
				startActivity(intent);
			}else if (sSpinnerList_name.equals("竞赛介绍")) {
				Intent intent = new Intent(ShareMainActivity.this, ActiveIntroduceActivity.class);
				startActivity(intent);
			}else if (sSpinnerList_name.equals("团队交流")) {
				Intent intent = new Intent(ShareMainActivity.this, ShareMainActivity.class);
				intent.putExtra("type",  "team");
				startActivity(intent);
			}
        }
 
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
