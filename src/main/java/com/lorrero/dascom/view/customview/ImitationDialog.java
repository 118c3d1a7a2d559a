/*
 * Shows a reminder dialog with a single confirm text view that runs the click listener given to
 * the constructor.
 */
package com.lorrero.dascom.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.R;

/**
 * @Description:只有确定按钮的提醒对话框
 */
public class ImitationDialog extends Dialog {

	private View.OnClickListener mListener;
	private TextView confirm;

	public ImitationDialog(Context context) {
		super(context);
	}

	protected ImitationDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Only this constructor sets a listener and the warningDialog style; with the other
	 * constructors the confirm view gets a null listener.
	 */
	public ImitationDialog(Context context, View.OnClickListener mListener) {
		super(context,R.style.warningDialog);
		this.mListener = mListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_contentview);

		// Touches outside the dialog do not dismiss it.
		setCanceledOnTouchOutside(false);

		confirm=(TextView) findViewById(R.id.determine);
		confirm.setOnClickListener(mListener);
	}
}
