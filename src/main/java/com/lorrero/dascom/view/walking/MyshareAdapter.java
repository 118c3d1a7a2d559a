/*
 * Hides the title bar of ShareSDK's authorization page once that page is created.
 */
package com.lorrero.dascom.view.walking;

import android.view.View;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyshareAdapter extends AuthorizeAdapter {

	@Override
	public void onCreate() {
		super.onCreate();
		getTitleLayout().setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
