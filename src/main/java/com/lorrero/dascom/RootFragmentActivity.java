package com.lorrero.dascom;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the older screens that host fragments; its support methods do nothing, as in
 * RootFragment, and back closes the screen.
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

	/** The back button of a title bar: closes the screen. */
	public void back(View view) {
		finish();
	}
}
