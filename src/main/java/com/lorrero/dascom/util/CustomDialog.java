/*
 * Builds a title-less dialog from custom_dialog with a message and up to three text buttons: left,
 * right and centre. Setting left or right text to something non-empty hides the centre button,
 * while setCenterText shows it again, so the last call wins. Each click is forwarded to a
 * CustomdialogListener if one is set, and the dialog never dismisses itself.
 */
package com.lorrero.dascom.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;

/**
 * 类似alertdialog样式的dialog
 */
public class CustomDialog extends Dialog {

	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_known;
	private TextView update_text;
	private RelativeLayout layout_known;
	private RelativeLayout rl_left;
	private RelativeLayout rl_right;
	private CustomdialogListener lister;

	public CustomDialog(Context context) {
		super(context, R.style.update_dialog_style);
		// requestWindowFeature has to run before setContentView in initView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView(context);
	}

	public void setText(String context) {
		update_text.setText(context);
	}

	public void setLeftText(String context) {
		// A null argument throws NullPointerException here; pass "" to hide the button.
		if (context.equals("")) {
			tv_left.setVisibility(View.GONE);
		} else {
			tv_known.setVisibility(View.GONE);
			tv_left.setText(context);
		}
	}

	public void setRightText(String context) {
		if (context.equals("")) {
			tv_right.setVisibility(View.GONE);
		} else {
			tv_known.setVisibility(View.GONE);
			tv_right.setText(context);
		}
	}

	public void setCenterText(String context) {
		if (context.equals("")) {
			tv_known.setVisibility(View.GONE);
		} else {
			tv_known.setVisibility(View.VISIBLE);
			tv_known.setText(context);
		}
	}

	/**
	 * Takes View visibility constants such as VISIBLE or GONE and leaves the centre button as it
	 * is.
	 */
	public void setButtonVisibility(int left, int right) {
		tv_left.setVisibility(left);
		tv_right.setVisibility(right);
	}

	private void initView(Context context) {
		setContentView(R.layout.custom_dialog);

		// The left button is the view with id tv_2 and the right one is tv_1.
		tv_left = (TextView) findViewById(R.id.tv_2);
		tv_right = (TextView) findViewById(R.id.tv_1);
		layout_known = (RelativeLayout)findViewById(R.id.layout_known);
		tv_known = (TextView) findViewById(R.id.tv_known);
		update_text = (TextView) findViewById(R.id.tv_show_text);
		tv_known.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks made before setOnOtemListener is called are ignored.
				if (lister != null)
					lister.setOnclickCenter();
			}
		});
		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lister != null)
					lister.setOnclickLeft();
			}
		});
		tv_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (lister != null)
					lister.setOnclickRight();
			}

		});
	}

	public void setOnOtemListener(CustomdialogListener lister) {
		this.lister = lister;
	}

	public interface CustomdialogListener {
		public abstract void setOnclickLeft();

		public abstract void setOnclickRight();

		public abstract void setOnclickCenter();
	}
}
