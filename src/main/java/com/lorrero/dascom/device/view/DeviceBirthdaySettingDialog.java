/*
 * Shows a bottom-anchored dialog with up to three wheels, used as year, month and day columns and
 * fed from caller-supplied string arrays, and returns the picked date as a dashed string. initView
 * looks up the views. initData hides each column whose array is null, attaches one adapter per
 * wheel and installs the change listeners. setListener routes both buttons to the caller's click
 * listener. The adapters read the array fields whenever they are asked, so the listeners replace
 * mChildRes and mSubChildRes to resize the month and day lists, which stop at today when the
 * current year is chosen.
 */
package com.lorrero.dascom.device.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.OnWheelChangedListener;
import com.lorrero.dascom.city.wheel.WheelView;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.util.DateUtil;

public class DeviceBirthdaySettingDialog extends AbsDialog{
	private Activity mContext;
	private TextView mCancel,mConfirm,mContent;
	private TextView unit0,unit1,unit2;
	private View.OnClickListener mListener;
	private static int theme = R.style.myDialog;
	/**
	 * ARGB shadow colors passed to each wheel's setShadowColor: white at alpha 0xef, 0xcf and 0x3f
	 * for the top, center and bottom.
	 */
	protected int TOPCOLOR=0xefffffff;
	protected int CENTERCOLOR=0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff ;
	private WheelView mParentWheel,mChildWheel,mSubChildWheel;
	private ParentAdapter parentAdaper;
	private ChildAdapter childAdapter;
	private SubChildAdapter subChildAdapter;
	
	/**
	 * Column contents, where a null array hides its wheel and unit label. The scroll listeners
	 * replace mChildRes and mSubChildRes, so they do not stay the arrays passed to the
	 * constructor.
	 */
	private String[] mParentRes;
	private String[] mChildRes;
	private String[] mSubChildRes;
	
	public DeviceBirthdaySettingDialog(Activity context, 
						android.view.View.OnClickListener listener,
						String[] parentRes,String[] childRes,String[] subChildRes) {
		super(context, theme);
		this.mParentRes = parentRes;
		this.mChildRes = childRes;
		this.mSubChildRes = subChildRes;
		this.mContext=context;
		this.mListener=listener;
		setContentView(R.layout.device_setting_pop_layout);
		DisplayMetrics dm = new DisplayMetrics();        
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout city_select_layout = (LinearLayout)findViewById(R.id.device_setting_select_layout);
        // Sizes the wheel area to the full screen width and a third of its height, e.g. a 1080 by
        // 1920 pixel screen gives 1080 by 640.
        LinearLayout.LayoutParams lparams_hours = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels/3);
        city_select_layout.setLayoutParams(lparams_hours);
	}

	@Override
	protected void initView() {
		unit0 = (TextView) findViewById(R.id.setting_wheel_unit0);
		unit1 = (TextView) findViewById(R.id.setting_wheel_unit1);
		unit2 = (TextView) findViewById(R.id.setting_wheel_unit2);
		
		mCancel = (TextView) findViewById(R.id.device_setting_tv_cancel);
		mConfirm = (TextView) findViewById(R.id.device_setting_tv_ok);
		mContent = (TextView) findViewById(R.id.device_setting_tv_content);
		mCancel.setClickable(true);
		mCancel.setFocusable(true);
		
		mConfirm.setClickable(true);
		mConfirm.setFocusable(true);
		mParentWheel = (WheelView) findViewById(R.id.setting_wheelView_year);
		mChildWheel = (WheelView) findViewById(R.id.setting_wheelView_month);
		mSubChildWheel = (WheelView) findViewById(R.id.setting_wheelView_day);
		Window window= this.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.AnimBottom);
	}

	@Override
	protected void initData() {
		
		// Uses views found in initView, so initView must already have run. A hidden column still
		// gets an adapter below, which reports zero items for a null array.
		if(mParentRes == null){
			mParentWheel.setVisibility(View.GONE);
			unit0.setVisibility(View.GONE);
		}
		
		if(mChildRes == null){
			mChildWheel.setVisibility(View.GONE);
			unit1.setVisibility(View.GONE);
		}
		
		if(mSubChildRes == null){
			mSubChildWheel.setVisibility(View.GONE);
			unit2.setVisibility(View.GONE);
		}
		
		mParentWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
		mChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
		mSubChildWheel.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
		parentAdaper = new ParentAdapter();
		mParentWheel.setViewAdapter(parentAdaper);
		mParentWheel.setCurrentItem(0);
		childAdapter = new ChildAdapter();
		mChildWheel.setViewAdapter(childAdapter);
		mChildWheel.setCurrentItem(0);
		subChildAdapter = new SubChildAdapter();
		mSubChildWheel.setViewAdapter(subChildAdapter);
		mSubChildWheel.setCurrentItem(0);
		// Added after every wheel has an adapter, because each listener reads all three wheels and
		// arrays.
		addScrollListener();
	}

	@Override
	protected void setListener() {
		mCancel.setOnClickListener(mListener);
		mConfirm.setOnClickListener(mListener);
	}
	
	private void addScrollListener(){
		mParentWheel.addChangingListener(new OnWheelChangedListener(){
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				try {
					String parentValue =  mParentRes[wheel.getCurrentItem()];
					String childValue =  mChildRes[mChildWheel.getCurrentItem()];
					String currYear = DateUtils.getCurrDate("yyyy",System.currentTimeMillis());
					// In the current year the month list is rebuilt up to the current month, e.g.
					// DateUtil.initMonth(5) when the current month is 5.
					if(currYear.equals(parentValue)){
						String currMonth = DateUtils.getCurrDate("M",System.currentTimeMillis());
						mChildRes = DateUtil.initMonth(Integer.parseInt(currMonth));
						// A later month is clamped to the current one below, so the days follow
						// that month. Other months get their full day count.
						if(Integer.parseInt(childValue) > Integer.parseInt(currMonth)){
							childValue = currMonth;
						}
						if(currMonth.equals(childValue)){
							String currDay = DateUtils.getCurrDate("d",System.currentTimeMillis());
							mSubChildRes = DateUtil.initDay(Integer.parseInt(currDay));
						}else{
							int days = DateUtil.getDaysOfMonth(Integer.parseInt(parentValue), Integer.parseInt(childValue));
							mSubChildRes = DateUtil.initDay(days);
						}
					}else{
						// Any other year gets twelve months and the day count that
						// DateUtil.getDaysOfMonth gives for that year and month.
						mChildRes = DateUtil.initMonth(12);
						int days = DateUtil.getDaysOfMonth(Integer.parseInt(parentValue), Integer.parseInt(childValue));
						mSubChildRes = DateUtil.initDay(days);
					}
					// Re-set so each wheel reads the counts of the replaced arrays.
					mChildWheel.setViewAdapter(childAdapter);
					mSubChildWheel.setViewAdapter(subChildAdapter);
					// Pulls a selection that now lies past the end back to the last item, e.g. day
					// index 30 with a 28-entry list becomes 27.
					if(mChildWheel.getCurrentItem() > mChildRes.length-1){
						mChildWheel.setCurrentItem(mChildRes.length-1);
					}
					if(mSubChildWheel.getCurrentItem() > mSubChildRes.length-1){
						mSubChildWheel.setCurrentItem(mSubChildRes.length-1);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});
		
		mChildWheel.addChangingListener(new OnWheelChangedListener(){
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				try {
					String parentValue =  mParentRes[mParentWheel.getCurrentItem()];
					String childValue =  mChildRes[wheel.getCurrentItem()];
					
					String currYear = DateUtils.getCurrDate("yyyy",System.currentTimeMillis());
					String currMonth = DateUtils.getCurrDate("M",System.currentTimeMillis());
					if(currYear.equals(parentValue) && currMonth.equals(childValue)){
						String currDay = DateUtils.getCurrDate("d",System.currentTimeMillis());
						mSubChildRes = DateUtil.initDay(Integer.parseInt(currDay));
					}else{
						int days = DateUtil.getDaysOfMonth(Integer.parseInt(parentValue), Integer.parseInt(childValue));
						mSubChildRes = DateUtil.initDay(days);
					}
					mSubChildWheel.setViewAdapter(subChildAdapter);
					if(mSubChildWheel.getCurrentItem() > mSubChildRes.length-1){
						mSubChildWheel.setCurrentItem(mSubChildRes.length-1);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void setDialogText(String text){
		mContent.setText(text);
	}
	public void setUnitForData(String textU0,String textU1,String textU2) {
		unit0.setText(textU0);
		unit1.setText(textU1);
		unit2.setText(textU2);
	}
	/**
	 * 显示对话框  
	 * @param parentIndex 列数1
	 * @param childindex 列数2
	 * @param subChildindex 列数3
	 */
	public void show(int parentIndex,int childindex,int subChildindex) {
		// Positions each wheel at the given index before showing it. The indices are not checked
		// against the array lengths here.
		Window w = this.getWindow();
		w.setBackgroundDrawableResource(R.drawable.wheel_bg);
		w.setGravity(Gravity.BOTTOM);
		mParentWheel.setCurrentItem(parentIndex, false);
		mChildWheel.setCurrentItem(childindex, false);
		mSubChildWheel.setCurrentItem(subChildindex, false);
		show();
	}
	
	/**
	 * Only type 9 produces a value: year, month and day joined by dashes, with a one-digit month
	 * or day given a leading zero, e.g. month "3" and day "7" end in "-03-07". Any other type
	 * returns null. Type 9 needs the month and day arrays, since their values are used without a
	 * null check.
	 */
	public Object getValue(int type) {
		String highValue = null,mediumValue = null,lowValue = null;
		Object o = null;
		if(mParentRes != null){
			highValue = mParentRes[mParentWheel.getCurrentItem()];
		}
		if(mChildRes != null){
		    mediumValue = mChildRes[mChildWheel.getCurrentItem()];
		}
		if(mSubChildRes != null){
			lowValue = mSubChildRes[mSubChildWheel.getCurrentItem()];
		}
		switch (type) {
		case 9:
			if(mediumValue.length() < 2){
				mediumValue = "0"+mediumValue;
			}
			if(lowValue.length() < 2){
				lowValue = "0"+lowValue;
			}
			o = highValue+"-"+mediumValue+"-"+lowValue;
			break;
		default:
			break;
		}
		return o;
	}
	
	/**
	 * Like the other two adapters, reads its array field on each call, so reassigning the field
	 * changes what the wheel shows, and a null field yields zero items.
	 */
	class ParentAdapter extends AbstractWheelTextAdapter{

		public ParentAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return mParentRes != null ? mParentRes.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mParentRes[index];
		}
		
	}
	class ChildAdapter extends AbstractWheelTextAdapter{

		public ChildAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return mChildRes != null ?mChildRes.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mChildRes[index];
		}
		
	}
	class SubChildAdapter extends AbstractWheelTextAdapter{

		public SubChildAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return mSubChildRes != null ? mSubChildRes.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mSubChildRes[index];
		}
		
	}
}
