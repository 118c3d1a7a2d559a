/*
 * Builds a three-row choice dialog from a layout and forwards a tap on each row to one optional
 * ItemListener. The constructor flag decides whether the third row is shown and which background
 * the second row gets. The constructor stores the flag before building the view, because the view
 * setup reads it. Callers then fill the first two labels with setText and register the listener
 * with setOnOtemListener.
 */
package com.lorrero.dascom.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class SelectDialog extends Dialog {

	private ItemListener lister;
	private TextView ViewOne, ViewTwo, ViewThree;
	private boolean isVisiable;

	public SelectDialog(Context context, boolean isChum) {
		super(context, R.style.CustomDialog);
		// Must be assigned before intView runs, since intView reads it to choose row visibility
		// and backgrounds.
		this.isVisiable = isChum;
		intView(context);
	}

	private void intView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.ui_dialog_layout, null);

		ViewOne = (TextView) view.findViewById(R.id.item_one);
		ViewTwo = (TextView) view.findViewById(R.id.item_two);
		ViewThree = (TextView) view.findViewById(R.id.item_three);
		RelativeLayout item_delete = (RelativeLayout) view
				.findViewById(R.id.item1);
		RelativeLayout item_check = (RelativeLayout) view
				.findViewById(R.id.item2);
		RelativeLayout item_chum = (RelativeLayout) view
				.findViewById(R.id.item3);
		// With the third row gone, the second row becomes the last visible row and gets its own
		// selector drawable; if the drawable is missing, the stack trace is printed and the
		// default background stays.
		if (!isVisiable) {
			item_chum.setVisibility(View.GONE);
			try {
				item_check.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_item_selector_bottm));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		} else {
			try {
				item_check.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_chum_selector));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			item_chum.setVisibility(View.VISIBLE);
		}
		item_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time, so one set after construction still receives
				// taps, and taps before then do nothing.
				if (lister != null) {
					lister.setItem1();
				}
			}
		});
		item_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lister != null) {
					lister.setItem2();
				}
			}
		});
		item_chum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lister != null) {
					lister.setItem3();
				}
			}
		});
		setContentView(view);
	}

	/**
	 * The TextViews exist from the constructor on, so this can be called at any time after
	 * construction.
	 */
	public void setText(String one, String two) {

		ViewOne.setText(one);
		ViewTwo.setText(two);

	}

	public void setOnOtemListener(ItemListener lister) {
		this.lister = lister;
	}

	public interface ItemListener {
		void setItem1();

		void setItem2();
		
		void setItem3();
	}
}
