/*
 * Shows a two-row choice dialog inflated from its own layout and passes a tap on either row to an
 * optional ItemListener. Labels come from setText, and the listener can be registered at any time
 * after construction.
 */
package com.lorrero.dascom.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class SelectDialogTalk extends Dialog {

	private ItemListener lister;
	private TextView ViewOne, ViewTwo;
	

	public SelectDialogTalk(Context context) {
		super(context, R.style.CustomDialog);
		intView(context);
	}

	private void intView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.ui_dialog_layout_talk, null);

		ViewOne = (TextView) view.findViewById(R.id.item_one);
		ViewTwo = (TextView) view.findViewById(R.id.item_two);
		RelativeLayout item_delete = (RelativeLayout) view
				.findViewById(R.id.item1);
		RelativeLayout item_check = (RelativeLayout) view
				.findViewById(R.id.item2);
	
		item_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is looked up when the tap happens, so a row tapped before
				// setOnOtemListener is called is ignored.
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
		setContentView(view);
	}

	/**
	 * The first argument fills the first row's label and the second fills the second row's label.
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
		
	}
}
