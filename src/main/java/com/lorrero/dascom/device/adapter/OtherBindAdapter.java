/*
 * Lists the other user slots of one display device inside a dialog. Each Devicer in the entry's
 * other-device list becomes a row showing a slot icon for user numbers 1 to 4 and either the bound
 * user's name or an unbound label with a bind link. Tapping the link dismisses the dialog, stores
 * the slot's number, device name, serial and formatted registration date in static Config fields,
 * and starts Register2Activity. The intent itself carries only a fromActivity marker.
 */
package com.lorrero.dascom.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_2;
import com.lorrero.dascom.device.view.OtherBindDialog;
import com.lorrero.dascom.entity.resp.CusmDisplayDevice;
import com.lorrero.dascom.entity.resp.Devicer;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.view.login.Register2Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OtherBindAdapter extends BaseAdapter {
	
	private Context mContext;
	private CusmDisplayDevice mCusDevice;
	private ArrayList<Devicer> otherDevices;
	private OtherBindDialog mDialog;
	
	
	
	public OtherBindAdapter(Context context,CusmDisplayDevice cusDevice,OtherBindDialog dialog) {
		mContext = context;
		mCusDevice = cusDevice;
		mDialog = dialog;
		// The list is read once here; if it is null, getCount reports an empty adapter.
		otherDevices = mCusDevice.getOtherDevices();
	}

	@Override
	public int getCount() {
		if(otherDevices!=null){
			return otherDevices.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return otherDevices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_otherbind_item_layout, null);
			holder = new ViewHolder();
			holder.ivIcon = (ImageView)convertView.findViewById(R.id.adaper_otherbind_iv_icon);
			holder.tvName = (TextView)convertView.findViewById(R.id.adaper_otherbind_tv_name);
			holder.tvBind = (TextView)convertView.findViewById(R.id.adaper_otherbind_tv_bind);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final Devicer devicer = otherDevices.get(position);
		
		setItemState(devicer,holder);
		
		return convertView;
	}

	private void setItemState(final Devicer devicer,ViewHolder holder) {
		
		// A non-numeric usernum throws here. A number outside 1 to 4 leaves the icon unchanged, so
		// a recycled row keeps its previous icon.
		int num = Integer.parseInt(devicer.getUsernum()); //1、2、3、4
		
		// Only the exact string "1" counts as bound; any other value shows the bind link.
		if(devicer.getBindstatus().equals("1")){//已绑定
			// A recycled row may keep an earlier click listener, but the link is hidden, so it
			// cannot be tapped.
			holder.tvBind.setVisibility(View.GONE);
			holder.tvName.setText(devicer.getUsername());
			holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
		}else{//未绑定
			holder.tvName.setText("未绑定");
			holder.tvName.setTextColor(mContext.getResources().getColor(R.color.device_item_title_gray_3));
			holder.tvBind.setVisibility(View.VISIBLE);
			holder.tvBind.setText("去绑定");
			holder.tvBind.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dialog is closed before the registration screen opens.
					mDialog.dismiss();

					SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
					Config.FromDeviceManager = true;    //标识来自设备管理页面
					Config.manager_usernum = devicer.getUsernum();
					// A null or empty initdate becomes "0", which is read as epoch milliseconds. A
					// non-numeric value throws in parseLong.
					String  regDate = (devicer.getInitdate()==null||"".equals(devicer.getInitdate()))?"0":devicer.getInitdate();
					Date date = new Date(Long.parseLong(regDate));
					String times  = format.format(date);
					if(times==null || "".equals(times)){
						times = "2015/01/01";
					}
					Config.manager_initDate = times;
					Config.manager_deviceType = devicer.getDevicename();
					Config.manager_deviceserial = devicer.getDeviceserial();
					
					Intent bindIntent = new Intent(mContext,Register2Activity.class);
					bindIntent.putExtra("fromActivity", DeviceSettingActivity_2.class.getSimpleName());
				
					// The manager values are also copied into the general Config fields, so both
					// sets hold this slot when Register2Activity starts.
					Config.deviceserial = Config.manager_deviceserial;
					Config.deviceType = Config.manager_deviceType;
					Config.BindingUsernum = Config.manager_usernum;
				
					mContext.startActivity(bindIntent);
				}
			});
		}	
		//设置图标
		switch (num) {
		case 1:
			holder.ivIcon.setImageResource(R.drawable.weight_user1);
			break;
		case 2:
			holder.ivIcon.setImageResource(R.drawable.weight_user2);
			break;
		case 3:
			holder.ivIcon.setImageResource(R.drawable.weight_user3);
			break;
		case 4:
			holder.ivIcon.setImageResource(R.drawable.weight_user4);
			break;
		default:
			break;
		}
	}

	static class ViewHolder{
		ImageView ivIcon;
		TextView tvName,tvBind;
	}

	
	
}
