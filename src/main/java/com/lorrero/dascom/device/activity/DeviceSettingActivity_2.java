/*
 * Shows the device management screen for one bound device, using the device type, name, serial and
 * CusmDisplayDevice passed in the launching Intent. onCreate reads the extras, finds the views,
 * registers this activity as the single click listener for them and builds the unbind dialog.
 * onClick routes each click to closing the screen, the unbind dialog, the introduction screen, or
 * a dialog of additionally bound devices. Before that dialog opens, its data is refreshed by
 * serial from DeviceFragment.mDeviceList. Page start and end are reported to Baidu statistics in
 * onResume and onPause.
 */
package com.lorrero.dascom.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.device.view.OtherBindDialog;
import com.lorrero.dascom.device.view.UnBindDialog;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceIntroduce;
import com.lorrero.dascom.home.tabfragment.DeviceFragment;

import java.util.ArrayList;

/**
 * 手环设备设置界面
 */

public class DeviceSettingActivity_2 extends SettingActivityBase implements View.OnClickListener {

	/**
	 * Device type codes compared with mDeviceType; any other value, including the default -1,
	 * leaves the other-bind entry's visibility unchanged in onStart.
	 */
	private final int PW = 2, SW = 3, BW = 4;//pw  sw  bracelet
	private int mDeviceType = -1;
	private TextView mTvTitle, mTvDeviceIntroduction, mTvOtherBind;
	private Button mBtnUnbind;
	private ImageView mImgBack;
	private UnBindDialog mUnbinddialog;
	private String mDeviceName = "", mDeviceSerial = "";
	private ArrayList<Devicer> mListOtherBind;//附加绑定设备列表
	private CusmDisplayDevice mCusmDevice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_setting_layout_2);
		getIntentData();
		initViews();
		// Must run after initViews, because it uses the view fields that initViews assigns.
		setListner();
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// For types BW and PW the entry is hidden only when there are no other bound devices; for
		// SW it is always hidden.
		if ((mDeviceType == BW || mDeviceType == PW)) {
			if (mListOtherBind == null || mListOtherBind.size() <= 0)
				mTvOtherBind.setVisibility(View.GONE);
		}else if (mDeviceType == SW){
			mTvOtherBind.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		/**
		 *  百度统计
		 */
		StatService.onPageStart(this, "设备管理页面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		/**
		 *  百度统计
		 */
		StatService.onPageEnd(this, "设备管理页面");
	}

	private void getIntentData() {
		Intent intent = getIntent();
		mDeviceType = intent.getIntExtra("deviceType", -1);
		mDeviceName = intent.getStringExtra("devicename");
		mDeviceSerial = intent.getStringExtra("deviceserial");
		mCusmDevice = (CusmDisplayDevice) intent.getSerializableExtra("cusmDevice");
		// The launcher must supply a "cusmDevice" extra, since getOtherDevices is called on it
		// directly.
		mListOtherBind = mCusmDevice.getOtherDevices();

	}

	private void initViews() {
		mTvTitle = (TextView) findViewById(R.id.title2);
		mTvTitle.setText("设备管理");
		mImgBack = (ImageView) findViewById(R.id.back);
		mTvDeviceIntroduction = (TextView) findViewById(R.id.tv_device_introduction);
		mTvOtherBind = (TextView) findViewById(R.id.tv_device_other_bind);
		mBtnUnbind = (Button) findViewById(R.id.btn_device_unbind);
	}
	private void setListner(){
		mImgBack.setOnClickListener(this);
		mTvDeviceIntroduction.setOnClickListener(this);
		mTvOtherBind.setOnClickListener(this);
		mBtnUnbind.setOnClickListener(this);

	}
	private void init(){
		// The dialog gets this activity as its listener, so its button clicks arrive in onClick
		// under the unbind_dialog ids.
		mUnbinddialog = new UnBindDialog(DeviceSettingActivity_2.this, this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.btn_device_unbind:
				mUnbinddialog.show();
				break;
			// The positive button only closes the dialog; the negative button closes it and then
			// calls unbindDriver with the self device and false.
			case R.id.unbind_dialog_positive:
				mUnbinddialog.dismiss();
				break;
			case R.id.unbind_dialog_negative:
				mUnbinddialog.dismiss();
				unbindDriver(mCusmDevice.getSelfDevice(), false);
				break;
			case R.id.tv_device_introduction:
					intent = new Intent(this, DeviceIntroduce.class);
					intent.putExtra("devicename", mDeviceName);
					startActivity(intent);
				break;
			case R.id.tv_device_other_bind:
                // Prefers the current entry from the shared list, so the dialog shows up-to-date
                // other devices; when no serial matches, the device from the Intent is kept.
                CusmDisplayDevice cusmDevice = getNewCusmDevice();
                if(cusmDevice!=null){
                    mCusmDevice = cusmDevice;
                }
                OtherBindDialog otherDialog = new OtherBindDialog(this,mCusmDevice);
				otherDialog.show();
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 从本地集合里找到与当前设备序列号相同的设备
	 * @return 找到的设备，未找到时返回null
	 */
	private CusmDisplayDevice getNewCusmDevice(){
		ArrayList<CusmDisplayDevice> cusmDevices = DeviceFragment.mDeviceList;
		if(cusmDevices!=null){
			for(int i=0;i<cusmDevices.size();i++){
				CusmDisplayDevice cusmDevice = cusmDevices.get(i);
				Devicer device = cusmDevice.getSelfDevice();
				String deviceserial = device.getDeviceserial();
				// The first entry whose serial equals mDeviceSerial wins; for example, with serial
				// "A1" held by the second and third entries, the second is returned.
				if(mDeviceSerial.equals(deviceserial)){
					return cusmDevice;
				}

			}
		}
		return null;
	}

}
