/*
 * A full-width dialog along the bottom of the screen whose layout is picked by the item code given
 * to the constructor: 0 a photo library, camera and cancel menu, 1 a log-off and cancel menu, 2 a
 * cover photo, camera and cancel menu, 3 four user rows for a weight scale. All clicks go to
 * onClick, which maps the view id to a call on CoverListener (items 0 and 2), quitListener (item
 * 1) or WeightUserChooseListener (item 3), each registered through its own setListener overload.
 * For item 3, setUserInfoMap has to run before rows are tapped, since it shows the rows and
 * records their slot numbers. A first back-key press is consumed and passed to keyBack on the
 * listener for the current layout.
 */
package com.lorrero.dascom.home.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorrero.dascom.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * 自定义底部弹出按钮
 * 
 */
public class BottomMenuDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView tv_photolib;
	private TextView tv_camera;
	private TextView tv_cancel;
	private View view;
	private TextView tv_logoff, tv_logoff_cancel;
	public CoverListener listener;
	public quitListener mListener;
	/**
	 * Kept so onKeyDown can tell which listener owns the back key.
	 */
	public int typeItem;
	private TextView tv_coverPhoto, tv_coverCamera, tv_coverCancel;
	public BottomMenuDialog(Context context, int theme, int item) {
		super(context, theme);
		Window window = getWindow();

		typeItem = item;
		if (item == 0) {
			view = LayoutInflater.from(context).inflate(
					R.layout.bottom_popup_menu, null);
			tv_photolib = (TextView) view.findViewById(R.id.tv_photolib);
			tv_camera = (TextView) view.findViewById(R.id.tv_camera);
			tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
			tv_photolib.setOnClickListener(this);
			tv_camera.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		} else if (item == 1) {
			view = LayoutInflater.from(context).inflate(
					R.layout.bottom_popup_logoff_menu, null);

			tv_logoff = (TextView) view.findViewById(R.id.tv_logoff);
			tv_logoff_cancel = (TextView) view
					.findViewById(R.id.tv_logoff_cancel);
			tv_logoff.setOnClickListener(this);
			tv_logoff_cancel.setOnClickListener(this);
		} else if (item == 2) {
			view = LayoutInflater.from(context).inflate(
					R.layout.layout_cover_popwindow, null);
			tv_coverPhoto = (TextView) view.findViewById(R.id.tv_coverPhoto);
			tv_coverCamera = (TextView) view.findViewById(R.id.tv_coverCamera);
			tv_coverCancel = (TextView) view.findViewById(R.id.tv_coverCancel);
			tv_coverPhoto.setOnClickListener(this);
			tv_coverCamera.setOnClickListener(this);
			tv_coverCancel.setOnClickListener(this);
		} else if (item == 3) {
			view = LayoutInflater.from(context).inflate(
					R.layout.bottom_popup_ble_weight, null);
			// Arrays of five so slot numbers 1 to 4 index them directly; index 0 is left null.
			textUsers = new TextView[5];
			textUsers[1] = (TextView) view.findViewById(R.id.text_user1);
			textUsers[2] = (TextView) view.findViewById(R.id.text_user2);
			textUsers[3] = (TextView) view.findViewById(R.id.text_user3);
			textUsers[4] = (TextView) view.findViewById(R.id.text_user4);
			tableUsers = new TableRow[5];
			tableUsers[1] = (TableRow) view.findViewById(R.id.table_user1);
			tableUsers[2] = (TableRow) view.findViewById(R.id.table_user2);
			tableUsers[3] = (TableRow) view.findViewById(R.id.table_user3);
			tableUsers[4] = (TableRow) view.findViewById(R.id.table_user4);
			imageUsers = new ImageView[5];
			imageUsers[1] = (ImageView) view.findViewById(R.id.image_user1);
			imageUsers[2] = (ImageView) view.findViewById(R.id.image_user2);
			imageUsers[3] = (ImageView) view.findViewById(R.id.image_user3);
			imageUsers[4] = (ImageView) view.findViewById(R.id.image_user4);
			// Only the rows get click listeners; the text and image views inside them do not.
			for(int i=1;i<5;i++){
				tableUsers[i].setOnClickListener(this);
			}
		}

		setContentView(view);
		// Clearing the decor view's padding lets the content reach both screen edges.
		window.getDecorView().setPadding(0, 0, 0, 0);

		// 设置窗口大小及对齐方式
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		WindowManager.LayoutParams wl = getWindow().getAttributes();

		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Full width but only as tall as its content, so with bottom gravity the dialog sits as a
		// strip along the lower edge.
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

		window.setAttributes(wl);
		window.setGravity(Gravity.BOTTOM);
		// 设置窗口弹出动画
		window.setWindowAnimations(R.style.BottomMenuAnim);
	}

	/**
	 * The three setListener overloads are chosen by the argument's declared type, and each fills
	 * only its own field.
	 */
	public void setListener(CoverListener Listener) {
		this.listener = Listener;
	}

	public void setListener(quitListener Listener) {
		this.mListener = Listener;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_logoff:
			if (mListener != null) {
				mListener.quit();
			}
			break;
		case R.id.tv_logoff_cancel:
			if (mListener != null) {
				mListener.cancle();
			}
			break;
		case R.id.tv_camera:
			if (listener != null) {
				listener.cameraCallBack();
			}
			break;
		case R.id.tv_photolib:
			if (listener != null) {
				listener.photoCallBack();
			}
			break;
		case R.id.tv_coverCamera:
			if (listener != null) {
				listener.cameraCallBack();
			}
			break;
		case R.id.tv_coverPhoto:
			if (listener != null) {
				listener.photoCallBack();
			}
			break;
		case R.id.tv_cancel:
		// Both cancel buttons share this branch; the dialog is dismissed and cancle called only
		// when a CoverListener is set, otherwise the tap has no effect.
		case R.id.tv_coverCancel:
			if (listener != null) {
				this.dismiss();
				listener.cancle();
			}
			break;
		case R.id.table_user1:
			// Shows the mark image for the slot recorded for this row and passes that slot on,
			// e.g. after setUserInfoMap stored keyNums[2] = 2, tapping the second row shows
			// imageUsers[2] and calls choose(2). Marks shown by earlier taps stay visible.
			imageUsers[keyNums[1]].setVisibility(View.VISIBLE);
			wListener.choose(keyNums[1]);
			break;
		case R.id.table_user2:
			imageUsers[keyNums[2]].setVisibility(View.VISIBLE);
			wListener.choose(keyNums[2]);
			break;
		case R.id.table_user3:
			imageUsers[keyNums[3]].setVisibility(View.VISIBLE);
			wListener.choose(keyNums[3]);
			break;
		case R.id.table_user4:
			imageUsers[keyNums[4]].setVisibility(View.VISIBLE);
			wListener.choose(keyNums[4]);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			// Items 0 and 2 send the back key to the CoverListener, every other item to the
			// quitListener.
			if (listener != null || mListener != null) {
				if (typeItem == 0 || typeItem == 2) {
					listener.keyBack();
				} else {
					mListener.keyBack();
				}
			}
			// Consuming the first press keeps the default back handling from closing the dialog;
			// repeated presses fall through to the superclass.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public interface CoverListener {
		public void cameraCallBack();

		public void photoCallBack();

		public void keyBack();
		public void cancle();
	}

	public interface quitListener {
		public void quit();

		public void keyBack();
		public void cancle();
	}
	public interface WeightUserChooseListener{
		public void choose(int keyNum);
	}
	
	public void setListener(WeightUserChooseListener Listener) {
		this.wListener = Listener;
	}
	public WeightUserChooseListener wListener;

	private TextView[] textUsers;
	private TableRow[] tableUsers;
	private ImageView[] imageUsers;
	/**
	 * Slot number per row, all 0 until setUserInfoMap records them.
	 */
	private int[] keyNums = new int[5];
	public void setUserInfoMap(TreeMap<Integer, String[]> userInfoMap) {
		// A TreeMap walks its keys in ascending order. Each key is a slot from 1 to 4 and indexes
		// the three arrays directly: it makes that row visible, sets its text to element 1 of the
		// value array and records the slot in keyNums. Rows whose slot is not in the map are left
		// as the layout defines them.
		for(Map.Entry<Integer, String[]> map:userInfoMap.entrySet()){
			int keyNum = map.getKey();
			String[] userInfo = map.getValue();
			tableUsers[keyNum].setVisibility(View.VISIBLE);
			textUsers[keyNum].setText(userInfo[1]);
			keyNums[keyNum] = keyNum;
		}
	}
}
