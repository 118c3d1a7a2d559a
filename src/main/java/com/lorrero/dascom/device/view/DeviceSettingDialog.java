/*
 * Shows a bottom-anchored dialog with up to three wheels filled from string-array resources, and
 * turns the picked items into a value whose form depends on a type code. initView looks up the
 * views. initData then loads the arrays through getWheelContent, hides each column given resource
 * id -1 and attaches one adapter per wheel. setListener hands both buttons to the caller's
 * listener. Once loaded, the column contents do not change.
 */
package com.lorrero.dascom.device.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.city.AbsDialog;
import com.lorrero.dascom.city.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.city.wheel.WheelView;

/**
 * 设备信息设置对话框，包括：身高\体重\闹铃\同步部分\时区
 *
 */
public class DeviceSettingDialog extends AbsDialog{
	private Activity mContext;
	private TextView mCancel,mConfirm,mContent;
	private TextView unit0,unit1,unit2;
	private View.OnClickListener mListener;
	private static int theme = R.style.myDialog;
	
	private WheelView mParentWheel,mChildWheel,mSubChildWheel;
	private ParentAdapter parentAdaper;
	private ChildAdapter childAdapter;
	private SubChildAdapter subChildAdapter;
	/**
	 * Column contents loaded from resources; null means the column was given id -1 and is hidden.
	 */
	private String[] parent = null;
	private String[] child = null;
	private String[] subChild = null;
	protected int TOPCOLOR=0xefffffff;
	protected int CENTERCOLOR=0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff ;
	
	/**
	 * Resource ids of the string arrays, kept until initData loads them; -1 marks a column to
	 * hide.
	 */
	private int mParentResId;
	private int mChildResId;
	private int mSubChildResId;
	
	public DeviceSettingDialog(Activity context, 
						android.view.View.OnClickListener listener,
						int parentResId,int childResId,int subChildResId) {
		super(context, theme);
		this.mParentResId = parentResId;
		this.mChildResId = childResId;
		this.mSubChildResId = subChildResId;
		this.mContext=context;
		this.mListener=listener;
		setContentView(R.layout.device_setting_pop_layout);
		DisplayMetrics dm = new DisplayMetrics();        
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout city_select_layout = (LinearLayout)findViewById(R.id.device_setting_select_layout);
        // Same sizing as the birthday dialog: full screen width and a third of the screen height.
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
		// Must follow initView, because getWheelContent hides the wheels and labels for -1 ids.
		getWheelContent(mContext,mParentResId,mChildResId,mSubChildResId);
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
	}

	@Override
	protected void setListener() {
		mCancel.setOnClickListener(mListener);
		mConfirm.setOnClickListener(mListener);
	}
	
	/**
	 * Loads each column through Resources.getStringArray. A -1 id leaves its array null and hides
	 * the wheel and its unit label, so a call made before initView has assigned the views fails
	 * for any -1 id.
	 */
	public void getWheelContent(Context context,int parentResId,int childResId,int subChildResId){
		if (parentResId != -1) {
			parent = context.getResources().getStringArray(parentResId);
		}else{
			mParentWheel.setVisibility(View.GONE);
			unit0.setVisibility(View.GONE);
		}
		if (childResId != -1) {
			child = context.getResources().getStringArray(childResId);
		}else{
			mChildWheel.setVisibility(View.GONE);
			unit1.setVisibility(View.GONE);
		}
		if (subChildResId != -1) {
			subChild = context.getResources().getStringArray(subChildResId);
		}else{
			mSubChildWheel.setVisibility(View.GONE);
			unit2.setVisibility(View.GONE);
		}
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
		Window w = this.getWindow();
		w.setBackgroundDrawableResource(R.drawable.wheel_bg);
		w.setGravity(Gravity.BOTTOM);
		mParentWheel.setCurrentItem(parentIndex, false);
		mChildWheel.setCurrentItem(childindex, false);
		mSubChildWheel.setCurrentItem(subChildindex, false);
		show();
	}
	/**
	 * Reads the selected string of each column, then converts it by type. Type 0 returns the first
	 * column's string, or null when there is no first column, and unknown types return "". The
	 * numeric cases need numeric strings in the columns they use, because Integer.valueOf throws
	 * otherwise.
	 */
	public Object getValue(int type) {
		String highValue = null,mediumValue = null,lowValue = null;
		Object o = null;
		if(parent != null){
			highValue = parent[mParentWheel.getCurrentItem()];
			o = highValue;
		}
		if(child != null){
		    mediumValue = child[mChildWheel.getCurrentItem()];
		}
		if(subChild != null){
			lowValue = subChild[mSubChildWheel.getCurrentItem()];
		}
		switch (type) {
		case 0:
			break;
		// Type 1 gives high*10000+medium*1000, e.g. "1" and "5" give 15000. Types 5 and 7 give
		// high*1000+medium*100, e.g. "6" and "5" give 6500.
		case 1:
			o = Integer.valueOf(highValue)*10000
				+Integer.valueOf(mediumValue)*1000;
			break;
		// Types 2 and 3 compute the same sum, high*100+medium*10+low, e.g. "1", "7" and "5" give
		// 175.
		case 2:
			o = Integer.valueOf(highValue)*100
					+Integer.valueOf(mediumValue)*10+Integer.valueOf(lowValue);
			break;
		case 3:
			o = Integer.valueOf(highValue)*100
			+Integer.valueOf(mediumValue)*10
			+Integer.valueOf(lowValue);
			break;
		// Types 4 and 6 return a two-element Integer array parsed from the first two characters of
		// the first and second strings. Those strings must be at least two characters long and
		// numeric there.
		case 4:
			o=new Integer[]{Integer.valueOf(highValue.substring(0, 2)),
					Integer.valueOf(mediumValue.substring(0, 2))};
			break;
		case 5:
			o=Integer.valueOf(highValue)*1000
			        +Integer.valueOf(mediumValue)*100;
			break;
		case 6:
			o=new Integer[]{Integer.valueOf(highValue.substring(0, 2)),
					Integer.valueOf(mediumValue.substring(0, 2))};
			break;
		case 7:
			o=Integer.valueOf(highValue)*1000+Integer.valueOf(mediumValue)*100;
			break;
		case 8:
			// Uses the first wheel's index rather than its text, offset by 12: index 20 gives 8,
			// and index 0 gives -12.
			o = mParentWheel.getCurrentItem()-12;
			break;
		case 10:
			// Type 10 returns the second string alone, and type 11 joins the first two strings
			// with a dash.
			o = mediumValue;
			break;
		case 11:
			o = highValue+"-"+mediumValue;
			break;
		default:
			o = "";
			break;
		}
		return o;
	}
	
	/**
	 * Adapters read the array fields on each call, so a null column reports zero items.
	 */
	class ParentAdapter extends AbstractWheelTextAdapter{

		public ParentAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return parent != null ?parent.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return parent[index];
		}
		
	}
	class ChildAdapter extends AbstractWheelTextAdapter{

		public ChildAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return child != null ?child.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return child[index];
		}
		
	}
	class SubChildAdapter extends AbstractWheelTextAdapter{

		public SubChildAdapter() {
			super(mContext, R.layout.item_wheel_text_height);
			setItemTextResource(R.id.question_wheel_textView);
		}

		@Override
		public int getItemsCount() {
			return subChild != null ?subChild.length : 0;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return subChild[index];
		}
		
	}
}
