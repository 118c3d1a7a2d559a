package com.lorrero.dascom;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the older screens that host fragments; its support methods do nothing, as in
 * RootFragment.
 */
public class RootFragmentActivity extends FragmentActivity implements IActivitySupport {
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
