/*
 * Builds a popup in its constructor from ui_login_dialog, with a title, a description and one
 * button. Callers then change the texts, hide the description, move the window with setpisition
 * and register a ButtonListener. The button forwards every click to that listener.
 */
package com.lorrero.dascom.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.R;

/**
 * @ClassName:LoginDialog
 * @Description:朋友提醒框
 */

public class LoginDialog extends Dialog {

	private TextView title;
	private TextView descrip;
	// 操作按钮
	private Button okbutton;
	private Window window = null;
	private WindowManager.LayoutParams params = null;

	public LoginDialog(Context context) {
		super(context, R.style.loginDialog);
		// The window and its layout params are captured once so that setpisition can edit the same
		// params object later.
		window = getWindow();
		params = window.getAttributes();
		intView(context);
	}

	private void intView(final Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.ui_login_dialog, null);
		title = (TextView) view.findViewById(R.id.title);
		descrip = (TextView) view.findViewById(R.id.descrip);
		okbutton = (Button) view.findViewById(R.id.ok_button);
		okbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field is read at click time, so setListener can be called at any point after
				// construction, but it must be called before the first click.
				lister.clickBtn();
			}
		});

		setContentView(view);
	}

	private ButtonListener lister = null;

	/**
	 * @Title: setpisition
	 * @Description: 设置显示位置
	 * @param x
	 * @param y
	 */
	public void setpisition(int x, int y) {
		params.x = x;
		params.y = y;
		// The edited params must be set on the window again for the new x and y offsets to take
		// effect.
		window.setAttributes(params);
	}

	/**
	 * @Title: hideView
	 * @Description: 隐藏描述
	 */
	public void hideView() {
		// GONE also removes the description from the layout; none of the shown methods make it
		// visible again.
		descrip.setVisibility(View.GONE);
	}

	/**
	 * @Title: changeView
	 * @Description: 编辑标题与按钮文字
	 * @param titleText
	 * @param btnText
	 */
	public void changeView(String titleText, String btnText) {
		this.title.setText(titleText);
		this.okbutton.setText(btnText);
	}

	/**
	 * @Title: chaneDesc
	 * @Description: 修改描述
	 * @param desc
	 */
	public void chaneDesc(String desc) {
		this.descrip.setText(desc);
	}
	

	/**
	 * @Title: setListener
	 * @Description: 设置监听
	 * @param lintener
	 */
	public void setListener(ButtonListener lintener) {
		this.lister = lintener;

	}

	public interface ButtonListener {
		public void clickBtn();
	}

}
