/*
 * An abstract dialog that inflates the phone-type layout, passes it to the subclass's bindView,
 * and then sets it as content with outside touches cancelling.
 */
package com.lorrero.dascom.module_device.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrero.dascom.module_device.R;

/**
 * 手机佩戴方式选择
 * 
 */
public abstract class PhoneDialog extends Dialog {
	
	private Context mContext;

	public PhoneDialog(Context context) {
		super(context, R.style.commonDialog_style);
		mContext = context;
		intView();
	}

	/**
	 * 初始化布局
	 */
	@SuppressLint("InflateParams")
	private void intView() {
		
        // 得到加载view
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View v = layoutInflater.inflate(R.layout.dialog_phone_type_layout, null);

        // Called from the constructor, so the subclass's field initializers have not run yet when
        // bindView executes.
        bindView(v);

        // 设置点击窗口外部取消
    	setCanceledOnTouchOutside(true);
    	
    	// 设置布局
    	setContentView(v);
	}

	protected abstract void bindView(View v);

	/**
	 * This no-argument overload always turns cancelling on outside touch on.
	 */
	public void setCanceledOnTouchOutside() {
		this.setCanceledOnTouchOutside(true);
	}

}
