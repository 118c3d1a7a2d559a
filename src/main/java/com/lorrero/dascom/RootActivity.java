package com.lorrero.dascom;

import android.app.Activity;
import android.os.Bundle;

import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.core.AppActionImpl;

/**
 * Base activity of the older screens: a plain Activity whose support methods do nothing, as in
 * RootFragment (hasLocationGPS reports false unless overridden), with the server calls (appAction)
 * ready from onCreate.
 */
public class RootActivity extends Activity implements IActivitySupport {
	protected AppAction appAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appAction = new AppActionImpl(getApplicationContext());
	}

	@Override
	public void showToast(String hint, int bGravityCenter) {

	}
	@Override
	public void showDialog() {

	}
	@Override
	public boolean hasLocationGPS() {
		return false;
	}
	@Override
	public void OpenLocationGPS() {

	}
}
