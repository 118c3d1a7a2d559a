/*
 * A RelativeLayout subclass that only exposes the code and XML constructors, adding no behaviour
 * of its own.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyFlipLayout extends RelativeLayout {

	public MyFlipLayout(Context context) {
		super(context);
	}

	public MyFlipLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
