/*
 * Shows the talk_image layout and holds no other logic.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.R;

public class TalkImageActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.talk_image);
	}
}
