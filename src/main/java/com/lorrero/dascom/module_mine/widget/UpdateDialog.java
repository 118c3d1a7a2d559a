/*
 * Shows a dialog with an update and a not-update choice, each forwarding its click to an
 * UpdialogListener. When HttpUtil reports a Wi-Fi connection at construction, the not-update
 * choice is hidden.
 */
package com.lorrero.dascom.module_mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.temp4http.utils.HttpUtil;
import com.lorrero.dascom.module_mine.R;

public class UpdateDialog extends Dialog {
	
	public UpdateDialog(Context context) {
		super(context, R.style.update_dialog_style);
		// Must come before setContentView, which initView calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView(context);
		isneedupdate(HttpUtil.isWIFIConnect(context));
	}
 
	public void setText(String text){
		update_text.setText(text);
	}
	private RelativeLayout update;
	private RelativeLayout not_update;
	
	private TextView update_text;
	private void initView(final Context context){
		setContentView(R.layout.layout_update_dialog);
		update = (RelativeLayout)findViewById(R.id.layout_update);
		not_update = (RelativeLayout)findViewById(R.id.layout_not_update);
		update_text = (TextView)findViewById(R.id.update_text);
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks do nothing until setOnOtemListener has supplied a listener.
				if(lister != null)lister.setOnclickUpdate();
			}
		});
		not_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lister != null)lister.setOnclickNoUpdate();
			}
		});
	}
	
	
	private UpdialogListener lister;
	public void setOnOtemListener(UpdialogListener lister){
		this.lister=lister;
	}
	
	public interface UpdialogListener{
		void setOnclickUpdate();
		void setOnclickNoUpdate();
	}
	
	
	/**
	 * A true flag hides not_update and leaves only the update choice; a false flag leaves both
	 * visible.
	 */
	private void isneedupdate(boolean flag){
		if(flag){
			not_update.setVisibility(View.GONE);
		}
	}
}
