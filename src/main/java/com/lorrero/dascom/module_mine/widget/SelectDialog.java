/*
 * A dialog of up to three tappable rows inflated from layout_dialog, where the constructor flag
 * decides whether the third row is shown and which background the second row gets. Taps on each
 * row are forwarded to the matching method of the registered ItemListener, read at tap time, so a
 * listener can be set before or after the dialog is shown. setText fills the labels of the first
 * two rows.
 */
package com.lorrero.dascom.module_mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.module_mine.R;

public class SelectDialog extends Dialog {
	private boolean isVisiable;
	private TextView ViewOne;
	private TextView ViewTwo;
	private TextView ViewThree;
	private ItemListener lister;

	public SelectDialog(Context context, boolean isVisiable) {
		super(context, R.style.CustomDialog);
		this.isVisiable = isVisiable;
		intView(context);
	}


	private void intView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
		ViewOne =(TextView)view.findViewById(R.id.item_one);
		ViewTwo =(TextView)view.findViewById(R.id.item_two);
		ViewThree =(TextView)view.findViewById(R.id.item_three);
		RelativeLayout item1 =(RelativeLayout)view.findViewById(R.id.item1);
		RelativeLayout item2 =(RelativeLayout)view.findViewById(R.id.item2);
		RelativeLayout item3 =(RelativeLayout)view.findViewById(R.id.item3);
		// With the third row gone, the second row is the last one shown, so it takes
		// dialog_item_selector_bottm in place of dialog_chum_selector.
		if(!isVisiable){
			item3.setVisibility(View.GONE);
			// If the drawable is missing, the trace is printed and the row keeps the layout's
			// background.
			try {
				item2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_item_selector_bottm));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			
		}else{
			try {
				item2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_chum_selector));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
			item3.setVisibility(View.VISIBLE);
		}

		item1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// With no listener set, a tap does nothing.
				if (lister != null) {
					lister.setItem1();
				}
			}
		});

		item2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (lister != null) {
					lister.setItem2();
				}
			}
		});
		
		item3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (lister != null) {
					lister.setItem3();
				}
			}
		});

		
		setContentView(view);
	}
	
	/**
	 * The views exist once the constructor returns, so this can be called right after
	 * construction.
	 */
	public void setText(String one,String two){
		ViewOne.setText(one);
		ViewTwo.setText(two);
	}
	
	public void setOnOtemListener(ItemListener listener) {
		this.lister = listener;
	}

	/**
	 * 监听dialog的选项点击事件
	 */
	public interface ItemListener {
		public void setItem1();

		public void setItem2();
		
		public void setItem3();
	}

}
