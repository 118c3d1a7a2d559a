package com.lorrero.dascom;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.core.AppActionImpl;

/**
 * Base of the older screens that host fragments; its support methods do nothing, as in
 * RootFragment, back closes the screen, and the server calls (appAction) are ready from onCreate.
 */
public class RootFragmentActivity extends FragmentActivity implements IActivitySupport {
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

	/** The back button of a title bar: closes the screen. */
	public void back(View view) {
		finish();
	}
}
