/*
 * Builds its only view in code, an ImageView on black that fits the whole picture inside the
 * screen. It then picks the picture source from the intent and closes on a tap.
 */
package com.lorrero.dascom.view.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.RootActivity;

/**
 * Shows one picture full screen: the picture at "picurl", or with "imgType" 0 the drawable
 * "imgid". A tap closes it.
 */
public class ShareBrowsePicActivity extends RootActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView picture = new ImageView(this);
		picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
		picture.setBackgroundColor(0xff000000);
		setContentView(picture);
		// imgType defaults to -1, so an intent without it takes the URL branch; only an explicit 0
		// uses the resource id.
		if (getIntent().getIntExtra("imgType", -1) == 0) {
			picture.setImageResource(getIntent().getIntExtra("imgid", 0));
		} else {
			String picurl = getIntent().getStringExtra("picurl");
			// Without picurl nothing is loaded, and the screen stays black until tapped.
			if (picurl != null) {
				LorreroApplication.getImageLoaderIntance().displayImage(picurl, picture);
			}
		}
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
