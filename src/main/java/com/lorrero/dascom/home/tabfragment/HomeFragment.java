package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.entity.EventBusType;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.customview.BloodTpyePop;
import com.lorrero.dascom.home.customview.DatagramMenuPop;
import com.lorrero.dascom.module_health.view.GlucoseTypePop;
import com.lorrero.dascom.home.fragment.BloodFragment;
import com.lorrero.dascom.home.fragment.GlucoseFragment;
import com.lorrero.dascom.home.fragment.HeartFragment;
import com.lorrero.dascom.home.fragment.RecipeFragment;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.fragment.TestReportFragment;
import com.lorrero.dascom.home.fragment.WeightFragment;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.home.widget.NoSwipedViewPager;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.myself.activity.PersonApplication;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.sdk.SDKBLEUploadActivity;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 首页fragment
 */
@SuppressLint("ResourceAsColor")
public class HomeFragment extends RootFragment implements OnClickListener {
	private static final String TAG = HomeFragment.class.getSimpleName();
	private RelativeLayout rl_title;
	public ImageView iv_title;
	private ImageView iv_right, iv_left;
	private static int mScreenWidth;
	private RelativeLayout ll_title;
	private BloodTpyePop bloodTypePop;
	private static int BLOODTYPE = 1;
	private static int GLUCOSETYPE = 0;
	private GlucoseTypePop glucoseTypePop;
	public NoSwipedViewPager main_viewPager;
	public ArrayList<Fragment> fragmentList;
	private TextView tv_title;
	private ImageView iv_communicate;
	public MyAdapter adapter;
	private DatagramMenuPop menuWindow;
	private FragmentTransaction trans;
	private FragmentManager manager;
	private TextView tv_homeData, tv_homeServer;
	private SharedPreferences sp;
	private CircleImageView iv_CircleHead;
	private TextView unread_address_number;
	private String blue_light = "#ffc6dfec";
	private String blue_deep = "#7ecef9";
	private int unReadMsg;
	private boolean first = false;
	private View view;
	public static final String CHANGE_TITLE_STRING = "com.lorrero.changle.title";
	private ImageView icon_CroCreen;
	private Animation mAnimation;
	private DisplayMetrics dm;
	private View view_line;
	private int mCurrItemIndex = -1;

	/**
	 * fragment的生命周期函数 依次是：
	 * onAttach():当Fragment和Activity建立关联的时候调用
	 * onCreate():创建Fragment时被调用
	 * onCreateView():Fragment创建视图时被调用
	 * onActivityCreated():确保与Fragment相关联的Activity已经创建完毕时被调用
	 * onStart():进入开始状态
	 * onResume():进入运行状态
	 *
	 * onPause():进入暂停状态
	 * onStop():进入停止状态
	 * onDestoryView():当Fragment中的视图被移除的时候调用
	 * onDestory():销毁Fragment
	 * onDetach():与Activity解除关联的时候调用
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogHelper.v(TAG, "onCreate()..");

	}

	/**
	 * 加载布局文件并初始化页面
	 *
	 * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		LogHelper.v(TAG, "onCreateView()..");
		view = inflater.inflate(R.layout.fragment_home, container, false);

		initView(view);
		initFragmentPager();
		sendBroadCast();
		forwardPage();

		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		LogHelper.v(TAG, "onStart()..");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogHelper.v(TAG, "onResume()..");
		StatService.onPageStart(getActivity(), "个人首页面");
		if (Config.FORWARD != -1) {
			finishUploadSkip();
		}
		PreferenceHelper.get(getActivity(), "login", "userid", 0);
		// 加载个人头像
		String picPath = Config.path
				+ LoginUser.getInstance(getActivity()).getUserid()
				+ "_big.jpg";
		Bitmap headBitmap = BitmapFactory.decodeFile(picPath);
		if (headBitmap != null) {
			iv_CircleHead.setImageBitmap(headBitmap);
		} else {
			Drawable defalutHead = getResources().getDrawable(
					R.drawable.head_default);
			iv_CircleHead.setImageDrawable(defalutHead);
		}
	}

	private void initView(View view) {
		dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		view_line = view.findViewById(R.id.view);
		rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		iv_left = (ImageView) view.findViewById(R.id.iv_left);
		iv_right = (ImageView) view.findViewById(R.id.iv_right);
		ll_title = (RelativeLayout) view.findViewById(R.id.ll_title);
		iv_title = (ImageView) view.findViewById(R.id.iv_title);
		iv_communicate = (ImageView) view.findViewById(R.id.iv_communicate);
		iv_communicate.setOnClickListener(this);
		tv_title.setText("今天");
		main_viewPager = (NoSwipedViewPager) view.findViewById(R.id.main_ViewPager);
		main_viewPager.setViewPagerScrollSpeed();
		fragmentList = new ArrayList<Fragment>();
		menuWindow = new DatagramMenuPop(getActivity(), itemsOnClick);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		MainService.addFragment(this);
		DayDataService.addFragment(this);
		sp = getActivity().getSharedPreferences("lorrero_bluetooth_linkpage", Context.MODE_PRIVATE);
		icon_CroCreen = (ImageView) view.findViewById(R.id.icon_CroCreen);
		icon_CroCreen.setVisibility(View.GONE);
		iv_CircleHead = (CircleImageView) view.findViewById(R.id.iv_CircleHead);
		iv_CircleHead.setOnClickListener(this);
		tv_homeData = (TextView) view.findViewById(R.id.tv_homeData);
		tv_homeData.setOnClickListener(this);
		tv_homeServer = (TextView) view.findViewById(R.id.tv_homeServer);
		tv_homeServer.setOnClickListener(this);
		unread_address_number = (TextView) view.findViewById(R.id.unread_address_number);
	}

	/**
	 * 初始化7个fragment
	 */
	private void initFragmentPager() {
		fragmentList.clear();
		fragmentList.add(new SportFragment());
		fragmentList.add(new HeartFragment());
		fragmentList.add(new RecipeFragment());
		fragmentList.add(new BloodFragment());
		fragmentList.add(new GlucoseFragment());
		fragmentList.add(new WeightFragment());
		fragmentList.add(new TestReportFragment());
		adapter = new MyAdapter(getActivity().getSupportFragmentManager(), fragmentList);
		main_viewPager.setAdapter(adapter);
	}

	public void refresh() {
	}

	/**
	 * fragment显示状态改变时调用
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) { // 显示的时候更新
			// 刷新当前页面fragment数据
			if (mCurrItemIndex == 0 || mCurrItemIndex == 6) {
				refresh();
			}
		}
	}

	/**
	 * 注册修改标题的广播接收者
	 */
	public void sendBroadCast() {
		IntentFilter succesedFilter = new IntentFilter(
				HomeFragment.CHANGE_TITLE_STRING);
		getActivity().registerReceiver(broadcastReceiver, succesedFilter);
	}

	/**
	 * 用于分发跳转页面的fragment
	 */
	private void forwardPage() {
		if (Config.FORWARD != -1) {
			finishUploadSkip();
		} else {
			main_viewPager.setCurrentItem(0);
			changeTextColor(true);
		}
		main_viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 结束上传后的状态
	 */
	private void finishUploadSkip() {
		int page = Config.FORWARD;
		if (Config.FORWARD == 2) {
			page = 3;
			tv_title.setText("基本血压");
			icon_CroCreen.setVisibility(View.GONE);
			ll_title.setClickable(true);
			setBloodTitleClick();
		} else if (Config.FORWARD == 3) {
			page = 4;
			tv_title.setText("基本血糖");
			ll_title.setClickable(true);
			setGlucoseTitleClick();
		} else if (Config.FORWARD == 4) {
			page = 5;
			ConfigS.isNeedRefresh = true;
			tv_title.setText("体重");
			ll_title.setClickable(true);
			iv_title.setVisibility(View.INVISIBLE);
			iv_title.setVisibility(View.GONE);
			icon_CroCreen.setVisibility(View.GONE);
			iv_left.setImageResource(R.drawable.btn_head_selector_weight);
		}
		main_viewPager.setCurrentItem(page);
		Config.FORWARD = -1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 上传原数据
			case R.id.iv_left:
				StatService.onEvent(getActivity(), "uploaddata", "上传数据按钮", 1);
				if (BLEPedoUtil.isBLEWork(getActivity(), false, false)) {
					Intent intent = new Intent(getActivity(), SDKBLEUploadActivity.class);
					intent.putExtra("FromActivity", "HomeFragment");
					startActivity(intent);
				} else {
					ToastUtil.showToastCentre(getActivity(), R.string.device_not_support_ble);
				}
				break;
			case R.id.tv_homeData:
				tv_homeData.setClickable(true);
				changeTextColor(true);
				main_viewPager.setCurrentItem(0);
				break;
			case R.id.tv_homeServer:
				tv_homeServer.setClickable(true);
				changeTextColor(false);
				main_viewPager.setCurrentItem(6);
				break;
			case R.id.iv_communicate:
				menuWindow.showAtLocation(iv_left, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			// 点击头像
			case R.id.iv_CircleHead:
				Intent intent = new Intent(getActivity(), PersonApplication.class);
				intent.putExtra("unReadMsg", unReadMsg);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.person_center_open, 0);
				break;
		}
	}

	private class MyAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public MyAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
			super(fm);
			list = fragmentList;
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			list.set(position, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			return list.size();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (main_viewPager.getCurrentItem() == 1) {
			fragmentList.get(1).onActivityResult(requestCode, resultCode, data);
		}
	}

	// 下拉菜单的点击事件
	private AdapterView.OnItemClickListener itemsOnClick = new AdapterView.OnItemClickListener() {

		@SuppressLint("CommitTransaction")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			if (position <= 6) {
				menuWindow.dismiss();
			}

			HomeActivity activity = (HomeActivity) getActivity();
			manager = activity.getSupportFragmentManager();
			trans = manager.beginTransaction();
			switch (position) {
				case 0:
					changeTextColor(true);
					main_viewPager.setCurrentItem(0);
					break;
				case 1:
					main_viewPager.setCurrentItem(1);
					break;
				case 2:
					main_viewPager.setCurrentItem(2);
					break;
				case 3:
					main_viewPager.setCurrentItem(3);
					break;
				case 4:
					main_viewPager.setCurrentItem(4);
					break;
				case 5:
					main_viewPager.setCurrentItem(5);
					break;
				case 6:
					main_viewPager.setCurrentItem(6);
					break;
				case 7:
					SimpleHUD.showInfoMessage(getActivity(), R.string.function_is_building);
					break;
			}
		}
	};

	// 切换数据/服务标签的字体颜色
	private void changeTextColor(boolean state) {
		if (state) {
			tv_homeData.setTextColor(getResources().getColor(R.color.white));
			tv_homeServer.setTextColor(getResources().getColor(R.color.titile_tab_color));
		} else {
			tv_homeData.setTextColor(getResources().getColor(R.color.titile_tab_color));
			tv_homeServer.setTextColor(getResources().getColor(R.color.white));
		}
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
			String date = intent.getStringExtra("date"); // date是数据返回的值
			// 日期为空时不修改标题
			if ("".equals(date) || date == null) {

			} else {
				tv_title.setText(date);
			}

		}
	};

	private OnClickListener bloodOnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tv_baseBlood:
					((BloodFragment) fragmentList.get(3)).bloodTypeMethod("基本血压");
					tv_title.setText("基本血压");
					BLOODTYPE = 1;
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					// 关闭弹框
					bloodTypePop.dismiss();
					break;
				case R.id.tv_morningBlood:
					tv_title.setText("晨起血压");
					BLOODTYPE = 2;
					((BloodFragment) fragmentList.get(3)).bloodTypeMethod("晨起血压");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					// 关闭弹框
					bloodTypePop.dismiss();
					break;
				case R.id.tv_nightBlood:
					tv_title.setText("晚间血压");
					BLOODTYPE = 3;
					((BloodFragment) fragmentList.get(3)).bloodTypeMethod("晚间血压");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					// 关闭弹框
					bloodTypePop.dismiss();
					break;
			}
		}
	};

	private OnClickListener glucoseOnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tv_base:
					tv_title.setText("基本血糖");
					GLUCOSETYPE = 0;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("基本血糖");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_emptystomach:
					tv_title.setText("空腹");
					GLUCOSETYPE = 1;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("空腹");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_afterbreakfast:
					tv_title.setText("早餐后");
					GLUCOSETYPE = 2;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("早餐后");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_beforelunch:
					tv_title.setText("午餐前");
					GLUCOSETYPE = 3;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("午餐前");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_afterlunch:
					tv_title.setText("午餐后");
					GLUCOSETYPE = 4;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("午餐后");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_beforedinner:
					tv_title.setText("晚餐前");
					GLUCOSETYPE = 5;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("晚餐前");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_afterdinner:
					tv_title.setText("晚餐后");
					GLUCOSETYPE = 6;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("晚餐后");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
				case R.id.tv_night:
					tv_title.setText("夜间");
					GLUCOSETYPE = 7;
					((GlucoseFragment) fragmentList.get(4)).updateInfo("夜间");
					iv_title.setImageResource(R.drawable.icon_arrow_below);
					glucoseTypePop.dismiss();
					break;
			}
		}
	};

	// 血压点击顶部标题
	private void setBloodTitleClick() {
		ll_title.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				bloodTypePop = new BloodTpyePop(getActivity(), bloodOnClick);
				bloodTypePop.showPopupWindow(view_line);
				bloodTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						iv_title.setImageResource(R.drawable.icon_arrow_below);
					}
				});
				// 高亮当前选中的类型
				if (bloodTypePop.isShowing()) {
					String title = tv_title.getText().toString();
					if (title.equals("基本血压")) {
						bloodTypePop.tv_baseBlood.setTextColor(getResources().getColor(R.color.yellow));
						bloodTypePop.tv_baseBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("晨起血压")) {
						bloodTypePop.tv_morningBlood.setTextColor(getResources().getColor(R.color.yellow));
						bloodTypePop.tv_morningBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("晚间血压")) {
						bloodTypePop.tv_nightBlood.setTextColor(getResources().getColor(R.color.yellow));
						bloodTypePop.tv_nightBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					}
					iv_title.setImageResource(R.drawable.icon_arrow_top);
				} else {
					iv_title.setImageResource(R.drawable.icon_arrow_below);
				}
			}
		});
	}

	// 血糖点击顶部标题
	private void setGlucoseTitleClick() {
		ll_title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				glucoseTypePop = new GlucoseTypePop(getActivity(), glucoseOnClick);
				glucoseTypePop.showPopupWindow(view_line);
				glucoseTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						iv_title.setImageResource(R.drawable.icon_arrow_below);
					}
				});
				// 高亮当前选中的类型
				if (glucoseTypePop.isShowing()) {
					String title = tv_title.getText().toString();
					if (title.equals("基本血糖")) {
						glucoseTypePop.tv_base.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_base.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("空腹")) {
						glucoseTypePop.tv_emptystomach.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_emptystomach.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("早餐后")) {
						glucoseTypePop.tv_afterbreakfast.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_afterbreakfast.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("午餐前")) {
						glucoseTypePop.tv_beforelunch.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_beforelunch.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("午餐后")) {
						glucoseTypePop.tv_afterlunch.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_afterlunch.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("晚餐前")) {
						glucoseTypePop.tv_beforedinner.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_beforedinner.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("晚餐后")) {
						glucoseTypePop.tv_afterdinner.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_afterdinner.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					} else if (title.equals("夜间")) {
						glucoseTypePop.tv_night.setTextColor(getResources().getColor(R.color.yellow));
						glucoseTypePop.tv_night.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
					}
					iv_title.setImageResource(R.drawable.icon_arrow_top);
				} else {
					iv_title.setImageResource(R.drawable.icon_arrow_below);
				}
			}
		});
	}

	/**
	 * viewpager的滑动监听
	 */
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			mCurrItemIndex = position;
			switch (position) {
				case 0:
					iv_communicate.setImageResource(R.drawable.btn_head_selector_sport);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					tv_title.setText("今天");
					iv_title.setVisibility(View.GONE);
					ll_title.setClickable(false);
					hideUnusedIcon(true);
					break;
				case 1:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_heart);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					tv_title.setText("心率");
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.GONE);
					ll_title.setClickable(false);
					// 当前时间(秒)加一天
					long time = System.currentTimeMillis() / 1000 + (long) 24 * 3600;
					((HeartFragment) fragmentList.get(1)).getHeartData((int) time, 10);
					break;
				case 2:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_recipe);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					tv_title.setText("处方");
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.GONE);
					ll_title.setClickable(false);
					break;
				case 3:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_blood);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					if (BLOODTYPE == 2) {
						tv_title.setText("晨起血压");
					} else if (BLOODTYPE == 3) {
						tv_title.setText("晚间血压");
					} else {
						tv_title.setText("基本血压");
					}
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.VISIBLE);
					ll_title.setClickable(true);
					setBloodTitleClick();
					break;
				case 4:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_glucose);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					if (GLUCOSETYPE == 1) {
						tv_title.setText("空腹");
					} else if (GLUCOSETYPE == 2) {
						tv_title.setText("早餐后");
					} else if (GLUCOSETYPE == 3) {
						tv_title.setText("午餐前");
					} else if (GLUCOSETYPE == 4) {
						tv_title.setText("午餐后");
					} else if (GLUCOSETYPE == 5) {
						tv_title.setText("晚餐前");
					} else if (GLUCOSETYPE == 6) {
						tv_title.setText("晚餐后");
					} else if (GLUCOSETYPE == 7) {
						tv_title.setText("夜间");
					} else {
						tv_title.setText("基本血糖");
					}
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.VISIBLE);
					ll_title.setClickable(true);
					setGlucoseTitleClick();
					break;
				case 5:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_weight);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					tv_title.setText("体重");
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.GONE);
					iv_title.setVisibility(View.GONE);
					ll_title.setClickable(false);
					break;
				case 6:
					hideUnusedIcon(true);
					iv_communicate.setImageResource(R.drawable.btn_head_selector_test_report);
					iv_left.setImageResource(R.drawable.ble_upload_selector);
					tv_title.setText("体成分");
					tv_title.setTextSize(20);
					icon_CroCreen.setVisibility(View.GONE);
					iv_title.setVisibility(View.GONE);
					ll_title.setClickable(false);
					break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// 预加载其余fragment
			main_viewPager.setOffscreenPageLimit(6);
		}
	}

	// 显示或者隐藏右上角的一些功能图标
	public void hideUnusedIcon(boolean state) {
		if (state) {
			iv_CircleHead.setVisibility(View.VISIBLE);
		} else {
			iv_CircleHead.setVisibility(View.GONE);
			unread_address_number.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogHelper.v(TAG, "onPause()..");
		StatService.onPageEnd(getActivity(), "个人首页面");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogHelper.v(TAG, "onStop()..");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogHelper.v(TAG, "onDestroy()..");

		EventBus.getDefault().unregister(this);
		UserUtils.saveUserStatus(0);
		UserUtils.setUserState(0);
		mCurrItemIndex = -1;
		unRegisterBroadCast_StepDate();
	}

	/**
	 * 解除注册广播接收者
	 */
	private void unRegisterBroadCast_StepDate() {
		if (broadcastReceiver != null) {
			getActivity().unregisterReceiver(broadcastReceiver);
		}

	}

	/**
	 * EventBus获取未读取消息
	 *
	 * @param event
	 */
	public void onEventMainThread(EventBusType event) {
		// 修改未读消息
		if ("update.unreadmsg".equals(event.getMsgType())) {
			unReadMsg = 0;
			String msgCount = event.getContent();
			unReadMsg = Integer.valueOf(msgCount);
			updateUnreadMsg(unReadMsg);
		}
	}

	/**
	 * 更新未读消息
	 *
	 * @param unreadMsg
	 */
	private void updateUnreadMsg(int unreadMsg) {
		if (unreadMsg <= 99 && unreadMsg > 0) {
			unread_address_number.setVisibility(View.VISIBLE);
			unread_address_number.setText("" + unreadMsg);
		} else if (unreadMsg == 0) {
			unread_address_number.setVisibility(View.GONE);
		} else {
			unread_address_number.setVisibility(View.VISIBLE);
			unread_address_number.setText("99+");
		}

	}
}
