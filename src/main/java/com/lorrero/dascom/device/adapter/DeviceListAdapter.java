/*
 * Backs a device-management list. addDataList appends CusmDisplayDevice entries and refreshes the
 * view. getView picks an icon and title from substrings of each entry's device name and shows its
 * connection state; for a TW338 name it replaces the bind time with a battery percentage or
 * last-connect time stored under the device serial. For DS names, the flag captured in addDataList
 * and a stored auth value can force the row to show connected. A row click opens a settings
 * activity chosen by the same name matching. Every entry must carry a self device with a non-null
 * name, since both are dereferenced unchecked.
 */
package com.lorrero.dascom.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.activity.AppDeviceSettingActivity;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_1;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_2;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_3;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<CusmDisplayDevice> mDisplayDevices;
	private int mDeviceType = 0; // 传给设备设置页的设备类型，点击条目时按设备名称确定
	private SharedPerferenceUtil mSpUtil;
	/**
	 * Copied from UserUtils on each addDataList call, so it stays 0 until the first call;
	 * isAppConnected accepts only the values 2 and 3.
	 */
	private int mPedflag = 0;

	public DeviceListAdapter(Context activity) {
		mContext = activity;
		// getView reads the keys "<serial>_batteryPercent" and "<serial>_connectTime" from this
		// preference file for TW338 rows.
		mSpUtil = new SharedPerferenceUtil(mContext, "DeviceManager.p");
		mDisplayDevices = new ArrayList<CusmDisplayDevice>();
	}

	/**
	 * 添加设备列表
	 */
	public void addDataList(ArrayList<CusmDisplayDevice> list) {
		// Refreshed before appending, so rows drawn after this call use the current flag.
		mPedflag = UserUtils.getUserPedflag();
		if (mDisplayDevices != null && list != null) {
			// Entries are appended with no duplicate check, so call clear first to reload rather
			// than extend the list.
			mDisplayDevices.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空列表
	 */
	public void clear() {
		// clear does not call notifyDataSetChanged; the emptied list shows only after a later
		// refresh such as addDataList.
		if (mDisplayDevices != null && mDisplayDevices.size() > 0) {
			mDisplayDevices.clear();
		}
	}

	@Override
	public int getCount() {
		return mDisplayDevices.size();
	}

	@Override
	public Object getItem(int position) {
		return mDisplayDevices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id does not follow an entry once the list is cleared and
		// refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_1, null);
			holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.item);
			holder.ivLeft = (ImageView) convertView.findViewById(R.id.iv_left);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvModeNum = (TextView) convertView.findViewById(R.id.tv_mode_num);
			holder.tvBindTime = (TextView) convertView.findViewById(R.id.tv_bind_time);
			holder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
			holder.line_broadcast = convertView.findViewById(R.id.line_broadcast);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are recycled, so the divider is set in both branches; only the last position hides
		// it.
		if (position == mDisplayDevices.size() - 1) { // 列表的最后一条item时，隐藏line_broadcast
			holder.line_broadcast.setVisibility(View.GONE);
		} else {
			holder.line_broadcast.setVisibility(View.VISIBLE);
		}
		CusmDisplayDevice item = (CusmDisplayDevice) getItem(position);

		Devicer device = item.getSelfDevice();
		// Branch order matters: a name holding several codes takes the first match. A name
		// matching none gets an empty icon and title.
		if (device.getDevicename().contains("TW")) { // 陀螺
			holder.ivLeft.setImageResource(R.drawable.icon_tw);
			// Only the exact name TW338 gets the heart title; a name like TW3380 contains TW but
			// is not equal, so it gets the other TW title.
			if("TW338".equals(device.getDevicename())){
				holder.tvName.setText(R.string.manager_driver_heart);
			}else{
				holder.tvName.setText(R.string.manager_driver_jbq);}
		} else if (device.getDevicename().contains("PW")) { // 血压计
			holder.ivLeft.setImageResource(R.drawable.icon_pw);
			holder.tvName.setText(R.string.manager_driver_pw);
		} else if (device.getDevicename().contains("SW")) { // 血糖仪
			holder.ivLeft.setImageResource(R.drawable.icon_sw);
			holder.tvName.setText(R.string.manager_driver_sw);
		} else if (device.getDevicename().contains("BW")) {// 体重秤
			holder.ivLeft.setImageResource(R.drawable.icon_weight);
			holder.tvName.setText(R.string.manager_driver_weight);
		} else if (device.getDevicename().contains("DS")) { // app
			holder.ivLeft.setImageResource(R.drawable.icon_app);
			holder.tvName.setText(R.string.manager_driver_app);
		} else {
			holder.ivLeft.setImageDrawable(null);
			holder.tvName.setText("");
		}

		// String concatenation turns a null extrainfo into the text "(null)".
		holder.tvModeNum.setText("(" + device.getExtrainfo() + ")");
		// Set on every bind, so a recycled row never keeps another device's time; the TW338
		// branches below may overwrite it.
		holder.tvBindTime.setText(device.getInittime());
		if (device.isConnectstatus()) {
			holder.tvValue.setText("设备已连接");
			holder.tvValue.setTextColor(Color.parseColor("#339900"));
			if("TW338".equals(device.getDevicename())){
				//第二代陀螺仪 读取已存储的设备电量百分比
				String mBatteryPercent = mSpUtil.getParam(device.getDeviceserial()+"_batteryPercent", "").toString();
				// An empty value means nothing was stored (the default is ""), so the init time
				// stays.
				if(!TextUtils.isEmpty(mBatteryPercent)){
					holder.tvBindTime.setText("电量剩余"+mBatteryPercent+"%");
				}
			}
		} else {
			holder.tvValue.setText("设备未连接");
			holder.tvValue.setTextColor(Color.parseColor("#999999"));
			if("TW338".equals(device.getDevicename())){
				//第二代陀螺仪 读取已存储的上次连接时间
				String mConnectTime = mSpUtil.getParam(device.getDeviceserial()+"_connectTime", "").toString();
				if(!TextUtils.isEmpty(mConnectTime)){
					holder.tvBindTime.setText("上次连接 "+mConnectTime);
				}
			}
		}
		//app连接状态判断
		if(isAppConnected(device)){
			// Runs after the connection branch, so a DS device reported as disconnected still
			// shows connected when isAppConnected holds.
			holder.tvValue.setText("设备已连接");
			holder.tvValue.setTextColor(Color.parseColor("#339900"));
		}
		setClickListener(holder, device, item);

		return convertView;
	}

	/**
	 * app是否连接
	 */
	private boolean isAppConnected(Devicer device){
		// All three must hold: the name contains DS, the captured flag is 2 or 3, and the stored
		// mApserialauth is non-zero, with 0 as the default when absent.
		if (device.getDevicename().contains("DS") && (mPedflag == 2 || mPedflag == 3)) {
			int mApserialauth = PreferenceHelper.get(mContext, "userPre.pre", "mApserialauth", 0);
			if(mApserialauth != 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Cached in each row view's tag so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		RelativeLayout rlItem;
		ImageView ivLeft;
		TextView tvName;
		TextView tvModeNum;
		TextView tvBindTime;
		TextView tvValue;
		View line_broadcast;
	}

	/**
	 * Reattached on every getView, replacing a recycled row's listener so the click refers to this
	 * row's device. DS is tested first here, so a name containing both DS and TW opens the app
	 * settings, although its row shows the TW icon.
	 */
	protected void setClickListener(ViewHolder holder, final Devicer device, final CusmDisplayDevice cusmDevice) {
		holder.rlItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (device.getDevicename().contains("DS")) { // app
					intent = new Intent(mContext, AppDeviceSettingActivity.class);
					// For DS this sends the isAppConnected result, not the device's own connect
					// status.
					boolean isConnected = isAppConnected(device);
					intent.putExtra("connectstatus", isConnected);
				} else if (device.getDevicename().contains("TW")) { // 陀螺仪
					// Type codes: TW338 gives 5, the exact names in isBleDevice give 1, and any
					// other TW name gives 0.
					if (isLorreroSecondGeneration(device)) { // 第二代陀螺仪
						intent = new Intent(mContext, DeviceSettingActivity_3.class);
						mDeviceType = 5;
					} else if (isBleDevice(device)) {
						intent = new Intent(mContext, DeviceSettingActivity_1.class);
						mDeviceType = 1;
					} else {
						intent = new Intent(mContext, DeviceSettingActivity_1.class);
						mDeviceType = 0;
					}
					intent.putExtra("connectstatus", device.isConnectstatus());
				} 
				else if (device.getDevicename().contains("BW")) { // 体重秤
					// PW, SW and BW all open DeviceSettingActivity_2 and differ only by
					// deviceType: 2, 3 and 4.
					intent = new Intent(mContext, DeviceSettingActivity_2.class);
					mDeviceType = 4;
					intent.putExtra("connectstatus", device.isConnectstatus());
				} 
				else if (device.getDevicename().contains("PW")) { // 血压计
					intent = new Intent(mContext, DeviceSettingActivity_2.class);
					mDeviceType = 2;
					intent.putExtra("connectstatus", device.isConnectstatus());
				} 
				else if (device.getDevicename().contains("SW")) { // 血糖仪
					intent = new Intent(mContext, DeviceSettingActivity_2.class);
					mDeviceType = 3;
					intent.putExtra("connectstatus", device.isConnectstatus());
				} 
				// If the name matched no branch, intent is still null here and the click does nothing.
				if (intent == null) {
					return;
				}
				intent.putExtra("deviceType", mDeviceType);
				intent.putExtra("devicename", device.getDevicename());
				intent.putExtra("deviceserial", device.getDeviceserial());
				intent.putExtra("cusmDevice", cusmDevice);

				try {
					// Any exception while launching is printed and the click is dropped.
					mContext.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * 是否是低功耗设备
	 */
	private boolean isBleDevice(Devicer device) {
		// These are exact matches, unlike the substring tests in getView, so a name such as TW3130
		// falls to type 0.
		return "TW313".equals(device.getDevicename()) || "TW316".equals(device.getDevicename())
				|| "TW326".equals(device.getDevicename()) || "TW533".equals(device.getDevicename())
				|| "TW776".equals(device.getDevicename());
	}

	/**
	 * 是否是第二代陀螺仪(TW338)
	 */
	private boolean isLorreroSecondGeneration(Devicer device) {
		return "TW338".equals(device.getDevicename());
	}

}
