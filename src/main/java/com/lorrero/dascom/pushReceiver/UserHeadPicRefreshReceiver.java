/*
 * Receives a broadcast whose "path" extra names an image file. When the action is the head-picture
 * refresh action, it loads that file, turns it into a round bitmap with PictureUtil, and sets the
 * result as the background of the view passed in at construction.
 */
package com.lorrero.dascom.pushReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.lorrero.dascom.util.PictureUtil;

public class UserHeadPicRefreshReceiver extends BroadcastReceiver{
	/**
	 * View given by whoever registers this receiver; each matching broadcast replaces its
	 * background.
	 */
	private View view;

	public UserHeadPicRefreshReceiver(View v) {
		super();
		view = v;
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("AA","--UserHeadPicRefreshReceiver ---onReceive-------------");
		String action = intent.getAction();
		String imgpath = intent.getStringExtra("path");
		if(action.equals("com.lorrero.descom.USER_HEAD_PIC_REFRESH")){
			     Drawable d = Drawable.createFromPath(imgpath);
			     Bitmap bmp = PictureUtil.toRoundBitmap(d);
				view.setBackgroundDrawable(new BitmapDrawable(bmp));
		}
	}
}
