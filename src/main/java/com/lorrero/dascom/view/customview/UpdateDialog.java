/*
 * An update prompt dialog with an update row, a decline row and a message line. The constructor
 * removes the title bar, inflates the layout and wires both rows to an optional UpdialogListener.
 * It then hides the decline row when HttpUtil reports a Wi-Fi connection. Callers set the message
 * with setText.
 */
package com.lorrero.dascom.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.util.HttpUtil;

public class UpdateDialog extends Dialog {

	private TextView update_text;
	private RelativeLayout update;
	private RelativeLayout not_update;
	private UpdialogListener lister;

	public UpdateDialog(Context context) {
		super(context, R.style.update_dialog_style);
		// A window feature must be requested before content is set, so this call has to come
		// before initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		initView(context);
		// This has to run after initView, since it changes the visibility of a row that initView
		// looks up.
		isneedupdate(HttpUtil.isWIFIConnect(context));
	}

	/**
	 * The message view is found during construction, so this works as soon as the constructor has
	 * returned.
	 */
	public void setText(String text) {
		this.update_text.setText(text);
	}

	private void initView(Context context) {
		this.setContentView(R.layout.ui_update_dialog);
		this.update = (RelativeLayout) this.findViewById(R.id.layout_update);
		this.not_update = (RelativeLayout) this.findViewById(R.id.layout_not_update);
		this.update_text = (TextView) this.findViewById(R.id.update_text);
		this.update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lister != null) {
					lister.setOnclickUpdate();
				}
			}
		});
		this.not_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lister != null) {
					lister.setOnclickNoUpdate();
				}
			}
		});

	}

	public void setOnOtemListener(UpdialogListener lister) {
		this.lister = lister;
	}

	// On Wi-Fi the "not now" option is hidden
	private void isneedupdate(boolean flag) {
		// When the flag is false, the decline row keeps the visibility the layout gives it.
		if (flag) {
			this.not_update.setVisibility(View.GONE);
		}
	}

	public interface UpdialogListener {

		void setOnclickUpdate();

		void setOnclickNoUpdate();

	}

}
