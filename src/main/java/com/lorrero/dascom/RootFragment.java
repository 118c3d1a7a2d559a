/*
 * Fragment base with empty activity-support methods; hasLocationGPS always reports false unless a
 * subclass overrides it.
 */
package com.lorrero.dascom;

import androidx.fragment.app.Fragment;

public class RootFragment extends Fragment implements IActivitySupport {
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
