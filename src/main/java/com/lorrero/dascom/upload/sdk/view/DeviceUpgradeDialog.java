/*
 * Shows a firmware-upgrade prompt with a device version and a scrollable description, sized to
 * fill the screen minus fixed dp margins. The five-argument constructor inflates the layout, sizes
 * the window, binds the views and fills in the texts. onClick then does one of two things. Cancel
 * closes the dialog and lets an SDKBLEUploadActivity host resume via continueTimeCount. Update
 * launches DeviceUpgradeActivity with the stored file URL and waits for a result. The host Context
 * is kept so the click handler can tell which activity type opened the dialog.
 */
package com.lorrero.dascom.upload.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.activity.DeviceSettingActivity_3;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceUpgradeActivity;
import com.lorrero.dascom.upload.ble.BLEUploadActivity;
import com.lorrero.dascom.upload.sdk.SDKBLEUploadActivity;

public class DeviceUpgradeDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private String mFileUrl ;


	private TextView mTvDeviceVersion,mTvContent;
	private ImageView mImgCancel;
	private Button mBtnUpdateNow;

	public DeviceUpgradeDialog(@NonNull Context context) {
		super(context);
	}

	public DeviceUpgradeDialog(@NonNull Context context, int themeResId, String mDeviceVersion,String mFileDescription, String url) {
		super(context, themeResId); 
		mContext=context;
		mFileUrl=url;

		View view = View.inflate(context, R.layout.dialog_device_upgrade, null); 
		setContentView(view); 
		
		Window window = getWindow(); 

		DisplayMetrics m=context.getResources().getDisplayMetrics();
		// applyDimension scales dp by screen density. At density 2.0 the sides get 80 px and the
		// top and bottom 240 px of padding inside a MATCH_PARENT window, and that padding is what
		// shrinks the visible card.
		float padding_left_right=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,40,m);
		float padding_top =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,120,m);
		float padding_bottom =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,120,m);
		window.getDecorView().setPadding((int)padding_left_right, (int)padding_top, (int)padding_left_right, (int)padding_bottom);
		WindowManager.LayoutParams wl = window.getAttributes(); 
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		
		window.setAttributes(wl); 
		window.setGravity(Gravity.CENTER);

		mTvDeviceVersion=(TextView)view.findViewById(R.id.tv_device_version);
		mImgCancel=(ImageView)view.findViewById(R.id.iv_cancel);
		mTvContent=(TextView)view.findViewById(R.id.tv_content);
		mBtnUpdateNow=(Button)view.findViewById(R.id.btn_update_now);

		mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

		mImgCancel.setOnClickListener(DeviceUpgradeDialog.this);
		mBtnUpdateNow.setOnClickListener(DeviceUpgradeDialog.this);

		mTvDeviceVersion.setText(mDeviceVersion);
		// The description arrives with literal backslash-n pairs, and turning them into real line
		// breaks lets the scrolling TextView show separate lines.
		mTvContent.setText(mFileDescription.replace("\\n","\n"));
	}

	@Override 
	public void onClick(View view) { 
		  switch (view.getId()){
			  case R.id.iv_cancel:
				  dismiss();
				  if (mContext instanceof SDKBLEUploadActivity){
					  ((SDKBLEUploadActivity)mContext).continueTimeCount();
				  }
				  break;
			  case R.id.btn_update_now:
				  Intent intent=new Intent(mContext, DeviceUpgradeActivity.class);
				  intent.putExtra("fileUrl",mFileUrl);

				  // Only these two host types start the upgrade screen, with request code 1; any
				  // other Context reaches dismiss() without launching anything.
				  if (mContext instanceof DeviceSettingActivity_3){
					  ((DeviceSettingActivity_3)mContext).startActivityForResult(intent, 1);
				  }else if (mContext instanceof BLEUploadActivity){
					  ((BLEUploadActivity)mContext).startActivityForResult(intent, 1);
				  }



				  dismiss();


				  break;
		  }
	}
}
