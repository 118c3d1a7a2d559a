/*
 * Hosts a two-tab screen: a region page and a compete page in a NoSwipedViewPager, with title
 * buttons that switch tabs and restyle themselves. On creation, and whenever a RETURN_HOME_ACTION
 * broadcast arrives, it waits two seconds and then fires task 129 through HttpApi. mHandler
 * receives the resulting RegionAndCircleEntity, refills regionList, loads the default region URL
 * into the region page and broadcasts that URL. The menu icon opens a side popup listing
 * regionList; picking an entry loads that region's URL, rebroadcasts it and passes it through the
 * SendUrlIface. currentRegionUrl is the state shared by the loader, the popup and the broadcasts.
 */
package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.adapter.PrefectureAdapter;
import com.lorrero.dascom.home.adapter.RegionAdapter;
import com.lorrero.dascom.home.entity.RegionAndCircleEntity;
import com.lorrero.dascom.home.entity.RegionInfo;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.NoSwipedViewPager;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 团队
 */
 @SuppressLint("ResourceAsColor")
 public class TeamFragment extends RootFragment implements View.OnClickListener {
	private TextView tv_Region,tv_Compete;
	private ImageView iv_Menu;
	private RelativeLayout titleLayout;
	/**
	 *  页卡内容
	 */
	private NoSwipedViewPager viewPager;
	private FragmentManager fm ;
	private List<Fragment> fragmentList;
	private RegionFragment region;
	private CompeteFragmentM compete;
	private View mContainer;
	private PopupWindow popupWindow = null;
	/**
	 * Regions from the last successful load. It is cleared and refilled on each result and read by
	 * the popup adapter and its item clicks, and its size decides whether the menu icon shows.
	 */
	private ArrayList<RegionInfo> regionList = new ArrayList<RegionInfo>();
	/**
	 * Read from LoginUser during setup: 2 opens the compete tab first, and any other value opens
	 * the region tab.
	 */
	private int redirectflag;
	/**
	 * Index of the first page shown: 0 is region, 1 is compete.
	 */
	private int currentPage;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContainer = inflater.inflate(R.layout.fragment_layout_prefecture, null);
		// initView must run before initData, because initData styles the tab views and sets the
		// pager adapter through the fields initView fills.
		initView();
		initData();
		loadTeamData(true);
		IntentFilter succesedFilter = new IntentFilter(RETURN_HOME_ACTION);
		// Registered on the activity and unregistered in onDestroy; each matching broadcast
		// reloads the region list with the loading HUD.
		getActivity().registerReceiver(broadcastReceiver, succesedFilter);
		return mContainer;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(broadcastReceiver != null) {
			getActivity().unregisterReceiver(broadcastReceiver);
		}
		// Removes a pending delayed request so a queued load does not start after the fragment is
		// destroyed.
		handler.removeCallbacks(runnable);
	}

	private void initView() {
		titleLayout = (RelativeLayout) mContainer.findViewById(R.id.rl_prefecture);
		tv_Region = (TextView) mContainer.findViewById(R.id.tv_Region);
		tv_Compete = (TextView) mContainer.findViewById(R.id.tv_Compete);
		iv_Menu = (ImageView) mContainer.findViewById(R.id.iv_menu);
		viewPager = (NoSwipedViewPager) mContainer.findViewById(R.id.viewpager);
		
		tv_Region.setOnClickListener(this);
		tv_Compete.setOnClickListener(this);
		iv_Menu.setOnClickListener(this);
	}
	
	private void initData(){
		fragmentList = new ArrayList<Fragment>();
		region = new RegionFragment();
		compete =  new CompeteFragmentM();
		fragmentList.add(region);
		fragmentList.add(compete);
		// The pager's child fragments are managed by the activity's fragment manager, not by a
		// child manager of this fragment.
		fm = getActivity().getSupportFragmentManager();
		viewPager.setAdapter(new PrefectureAdapter(fm,fragmentList));
		
		// With redirectflag 2, the compete tab gets the pressed right background and headColor
		// text, and page 1 is shown; any other value highlights the region tab and shows page 0.
		redirectflag=LoginUser.getInstance(getActivity()).getRedirectflag();
		if (redirectflag == 2) {//秀赛 进入的
			currentPage=1;
			changeUIWithShosenModule(R.drawable.right_pressed_selector,R.drawable.left_normal_selector,R.color.headColor, R.color.white);
		} else {//地区进入的
			currentPage=0;
			changeUIWithShosenModule(R.drawable.right_normal_selector,R.drawable.left_pressed_selector,R.color.white,R.color.headColor);
		}
		viewPager.setCurrentItem(currentPage);
		viewPager.setOffscreenPageLimit(0);
	}
	
	/**
	 * 加载团队数据
	 * @param isShowLoading
	 */
	private void loadTeamData(boolean isShowLoading) {
		// Without a network only a message is shown and no request is scheduled, so regionList and
		// the menu icon keep their previous state.
		if(!NetUtils.checkNetWorkStatu(getActivity())) {
			SimpleHUD.showInfoMessage(getActivity(), "网络不可用");
		} else {
			if(isShowLoading) {//显示Loading 
				SimpleHUD.showLoadingMessage(getActivity(), "加载中...",true);
			}
			// Each call posts the same runnable again, so calls made within the 2000 ms delay each
			// fire their own request.
			handler.postDelayed(runnable, 2000);  
		}
	}
		
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(RETURN_HOME_ACTION)) {
				//返回首页
				loadTeamData(true);
			}
		}
	}; 
	private Handler handler = new Handler();  
    Runnable runnable = new Runnable() {  
          
        @Override  
        public void run() {  
            //延时请求地区数据
        	HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("fromActivity", "MyCircleActivity");
			// mHandler only handles what == 129, so this id ties the request to its result
			// handling.
			Task task = new Task(129,param);
			new HttpApi(getActivity(), mHandler, task).start();
            Log.i("lixz","Running······"); 
        }  
    };  
	private String currentRegionUrl = "";
	private SendUrlIface sendUrl;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 129:
				RegionAndCircleEntity regionResult = (RegionAndCircleEntity) msg.obj;
				// The HUD is dismissed before the activity check, so the loading message closes
				// even when the fragment is detached.
				SimpleHUD.dismiss();
				// A detached fragment skips the update, because the steps below call getActivity()
				// and touch views.
				if(getActivity() == null){
					break;
				}
				if( null != regionResult){
					regionList.clear();
					regionList.addAll(regionResult.getGroup());
					String chosenRegionUrl = regionResult.getJumpurl();//系统控制默认选中的地区跳转url
					// A non-empty jump url gets "/gversion/1" appended, so "abc" becomes
					// "abc/gversion/1"; an empty one is passed on and stored unchanged.
					if(!"".equals(chosenRegionUrl)){
						region.updateWebContent(chosenRegionUrl+"/gversion/1");
						currentRegionUrl = chosenRegionUrl+"/gversion/1";
					}else{
						region.updateWebContent(chosenRegionUrl);
						currentRegionUrl = chosenRegionUrl;
					}
					sendRegionUrlBack();
					
					// The menu is hidden when there is no region to pick from or the compete tab is
					// shown, matching the checks in onClick.
					if(null != regionList && regionList.size() < 1 || viewPager.getCurrentItem() != 0){
						iv_Menu.setVisibility(View.INVISIBLE);
					}else{
						iv_Menu.setVisibility(View.VISIBLE);
					}
				} else {//获取地区列表失败
					// On a null result regionList keeps its old entries and the region page
					// switches to its empty state.
					region.setNullUI();
				}
				break;
			}
		}
	};
	
	/**
	 * 把当前选中的地区的URL放到广播里传递给Region
	 */
	private void sendRegionUrlBack(){
		// Receivers for "RegionUrl.Update.Action" read the URL from the "RegionUrl" extra; an
		// empty currentRegionUrl is sent as is.
		Intent it = new Intent();
		it.putExtra("RegionUrl", currentRegionUrl);
		it.setAction("RegionUrl.Update.Action");
		getActivity().sendBroadcast(it);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_Region://地区
			changeUIWithShosenModule(R.drawable.right_normal_selector,R.drawable.left_pressed_selector,R.color.white,R.color.headColor);
			// Applies the same rule as mHandler: on the region tab the menu shows only when there
			// is at least one region to pick.
			if(null != regionList && regionList.size() > 0){
				iv_Menu.setVisibility(View.VISIBLE);
			}else{
				iv_Menu.setVisibility(View.INVISIBLE);
			}	
			viewPager.setCurrentItem(0);
			break;
			
		case R.id.tv_Compete://秀赛
			changeUIWithShosenModule(R.drawable.right_pressed_selector,R.drawable.left_normal_selector,R.color.headColor,R.color.white);
			// The region menu stays hidden while the compete tab is shown.
			iv_Menu.setVisibility(View.INVISIBLE);
			viewPager.setCurrentItem(1);
			
			break;

		case R.id.iv_menu:
			showRegionPopupWindow();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 改变地区和秀赛的 ui 显示
	 * @param resId1	//秀赛背景
	 * @param resId2	//地区背景
	 * @param textColor1	//秀赛文字颜色
	 * @param textColor2	//地区文字颜色
	 */
	private void changeUIWithShosenModule(int resId1,int resId2,int textColor1,int textColor2){
		// The arguments are resource ids; the colour ids are resolved through the activity, so
		// this needs an attached fragment.
		tv_Compete.setBackgroundResource(resId1);
		tv_Region.setBackgroundResource(resId2);
		tv_Compete.setTextColor(getActivity().getResources().getColor(textColor1));
		tv_Region.setTextColor(getActivity().getResources().getColor(textColor2));
	}
	
	/**
	 * 显示选择地区的弹出框
	 */
	@SuppressWarnings("deprecation")
	private void showRegionPopupWindow() {
		View view = View.inflate(getActivity(), R.layout.popmenu_region_list, null);
		ImageView imageViewUp = (ImageView) view.findViewById(R.id.id_imageUp);
		final ListView regionlistView = (ListView) view.findViewById(R.id.pop_menu_region_list);
		regionlistView.setVerticalScrollBarEnabled(false);
		
		// The popup is 70% of the screen width at full height; for example, a 1080 px wide screen
		// gives a 756 px popup.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		//显示区域比例
		popupWindow = new PopupWindow(view, (int) (dm.widthPixels * 0.7f) , ViewGroup.LayoutParams.MATCH_PARENT, true);
		//动画效果
		popupWindow.setAnimationStyle(R.style.MenuAnimationLeftRight);
		//背景
		ColorDrawable dw = new ColorDrawable(0x00ffffff);
		// A background drawable is set, here fully transparent, so that outside touches can
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		//背景蒙板
		popFadeDegree(0.4f);
		// The adapter gets the same regionList instance and the current URL, so it reflects the
		// last loaded regions.
		RegionAdapter regionAdapter = new RegionAdapter(getActivity(), regionList,currentRegionUrl,"TeamFragment");
		regionlistView.setAdapter(regionAdapter);
		regionlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Unlike the loaded default, the picked group url always gets "/gversion/1"
				// appended, even when it is empty.
				String chosenRegionUrl = regionList.get(position).getGroupurl()+"/gversion/1";
				region.updateWebContent(chosenRegionUrl);
				// Dismissing also fires the dismiss listener, so alpha is set back to 1.0 twice.
				popupWindow.dismiss();
				popFadeDegree(1.0f);
				currentRegionUrl = chosenRegionUrl;
				
				sendRegionUrlBack();
				setSendUrl(new RegionFragment());
				send(currentRegionUrl);
			}
		});
		// Shown over the title bar, aligned to the right edge.
		popupWindow.showAtLocation(titleLayout, Gravity.RIGHT,
				0, 0);
		imageViewUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				popFadeDegree(1.0f);
			}
		});
		
		//添加pop窗口关闭事件
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			//在dismiss中恢复透明度
			public void onDismiss() {
				// Covers dismissals by outside touch or back, which bypass the item and arrow
				// handlers.
				popFadeDegree(1.0f);
			}
		});
		
	}
	//让背景变半透明
	private void popFadeDegree(float degree){
		   // Changing the window alpha dims the whole activity window: 0.4 while the popup is
		   // open, and 1.0 restores it.
		   WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		   lp.alpha = degree;
		   getActivity().getWindow().setAttributes(lp);
	}
	
	
	/**
	 * Used both for the IntentFilter in onCreateView and for the check in the receiver.
	 */
	public static final String RETURN_HOME_ACTION = "com.return.homepage";
	
	/**
	 * 定义一个接口
	 * 将更新接口通过接口传递给子页面
	 */
	public interface SendUrlIface{
	    /**
	     * Receives the URL of the region chosen in the popup.
	     */
	    public void sendRegionUrlBack(String url);
	}  

	/**
	 * 提供给外部类的方法
	 * @param url  当前选中的地区url
	 */
	public void send(String url) {  
		// Throws NullPointerException if setSendUrl has not been called first.
		sendUrl.sendRegionUrlBack(url);  
	}  

	/**
	 * 为TeamFragment注册一个接口
	 * 这样TeamFragment也可以通过此接口调用子类的方法
	 */
	public void setSendUrl(SendUrlIface sendUrl) {
		this.sendUrl = sendUrl;
	} 
}
