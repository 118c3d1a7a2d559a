package com.lorrero.dascom;

import android.app.Activity;

/**
 * Base activity of the older screens: a plain Activity whose support methods do nothing, as in
 * RootFragment; hasLocationGPS reports false unless overridden.
 */
public class RootActivity extends Activity implements IActivitySupport {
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
