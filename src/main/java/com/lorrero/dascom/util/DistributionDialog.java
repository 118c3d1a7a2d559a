/*
 * Shows a no-title dialog from dialog_distribution that puts a day count into a fixed prompt and
 * forwards taps on its three TextViews to one DialogListener. initView runs in the constructor, so
 * the views exist before setPromptingText is called. The listener can be set or replaced at any
 * time, because each click reads mListener when it happens.
 */
package com.lorrero.dascom.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrero.dascom.R;

public class DistributionDialog extends Dialog {

	private DialogListener mListener;

	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_known;
	private TextView update_text;

	public DistributionDialog(Context context) {
		// 给Dialog设置默认主题样式
		super(context, R.style.update_dialog_style);
		// 给窗口设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 初始化界面内容
		initView();
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		setContentView(R.layout.dialog_distribution);
		// The left field is bound to tv_2 and the right one to tv_1, and the callbacks follow
		// these fields, not the ids.
		tv_left = (TextView) findViewById(R.id.tv_2);
		tv_right = (TextView) findViewById(R.id.tv_1);
		tv_known = (TextView) findViewById(R.id.tv_known);
		update_text = (TextView) findViewById(R.id.tv_show_text);
		// 中间按钮事件
		tv_known.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener set, a tap does nothing.
				if (mListener != null) {
					mListener.setOnclickCenter();
				}
			}
		});
		// 左侧按钮事件
		tv_left.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.setOnclickLeft();
				}
			}
		});

		tv_right.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.setOnclickRight();
				}

			}
		});
	}

	/**
	 * 设置提示
	 */
	public void setPromptingText(String text) {
		// text is inserted as-is as the number of days in the prompt.
		update_text.setText("您已经" + text + "天没有打开万步了，产生了未知日期的步数，是否保留这些步数并分配到所跨各天？");
	}

	/**
	 * 设置监听器
	 */
	public void setDialogClickListener(DialogListener listener) {
		this.mListener = listener;
	}

	/*
	 * 定义回调接口，当点击对话框的时候回调事件
	 */
	public interface DialogListener {
		/**
		 * 点击中间按钮
		 */
		public void setOnclickCenter();

		/**
		 * 点击左侧按钮
		 */
		public void setOnclickLeft();

		/**
		 * 点击右侧按钮
		 */
		public void setOnclickRight();
	}

}
