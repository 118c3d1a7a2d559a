/*
 * Shows a group's details screen in which every action only changes the UI and nothing is read or
 * saved. Tapping the name reveals the save button, and saving shows a toast and hides it again.
 * Delete asks for confirmation in a custom dialog and then closes the screen. The contacts button
 * opens SelectGroupActivity, and a long press on the head photo reveals tMulse.
 */
package com.lorrero.dascom.view.share.group;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.view.customview.MyCustomDialog;

public class GroupDetailsActivity extends RootActivity {
	private EditText eName; //名称
	private Button bSavebtn; //保存按钮
	private Button bBack; //返回按钮
	private Button bDelAndBack; //删除分组并返回按钮
	private RelativeLayout rImg_addpic; //添加照片
	private ImageButton iContactsFirm;
	private MyCustomDialog mydialog;
	private TextView tMulse;
	private ImageView iHeadpho;

	/**
	 * The layout must be set before init runs, because init finds every widget by id in that
	 * layout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_share_groupsetting_groupdetails);

		init();
	}

	public void init() {
		eName = (EditText) findViewById(R.id.name);
		bSavebtn = (Button) findViewById(R.id.savebtn);
		bBack = (Button) findViewById(R.id.backbtn);
		bDelAndBack = (Button) findViewById(R.id.delandback);
		rImg_addpic = (RelativeLayout) findViewById(R.id.img_addpic);
		iContactsFirm = (ImageButton) findViewById(R.id.contactsfirm);
		tMulse = (TextView) findViewById(R.id.mulse);
		iHeadpho = (ImageView) findViewById(R.id.headpho);
		
		// Returning true consumes the long press, so it is not also handled as a plain click.
		iHeadpho.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				tMulse.setVisibility(View.VISIBLE);
				return true;
			}
		});
		
		// Only a click on the name field brings the save button back after a save has hidden it.
		eName.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				bSavebtn.setVisibility(View.VISIBLE); //设置保存按钮
			}
		});
		
		// The text in eName is never read, so saving only shows the toast and hides the button.
		bSavebtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Toast toast1 = Toast.makeText(GroupDetailsActivity.this, "保存成功！", Toast.LENGTH_SHORT);
				toast1.setGravity(Gravity.CENTER, 0, 0);
				toast1.show();
				bSavebtn.setVisibility(View.GONE); //设置保存按钮消失
			}
		});
		
		bBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				GroupDetailsActivity.this.finish();
			}
		});
		
		bDelAndBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				//弹出对话框
				mydialog = new MyCustomDialog(GroupDetailsActivity.this, R.style.loginDialog, 2);
				mydialog.setTitle(R.string.delete_zu);
				mydialog.setMessage("确定要删除改组？");
				// The positive button shows a toast, closes the dialog and finishes the activity.
				mydialog.setOnPositiveListener(new OnClickListener() {
					public void onClick(View v) {
						Toast toast2 = Toast.makeText(GroupDetailsActivity.this, "已删除！", Toast.LENGTH_SHORT);
						toast2.setGravity(Gravity.CENTER, 0, 0);
						toast2.show();
						// Dismissing before finish keeps the dialog window from staying attached
						// to an activity that is closing.
						mydialog.dismiss();
						GroupDetailsActivity.this.finish();
					}
				});
				mydialog.setOnNegativeListener(new OnClickListener() {
					public void onClick(View v) {
						// Cancelling only closes the dialog and leaves this screen open.
						mydialog.cancel();
					}
				});
				// Not cancelable, so the back key and outside touches do not dismiss it; only the
				// buttons do.
				mydialog.setCancelable(false);
				// Returning true consumes the key, so only the search key is swallowed here and other
				// keys pass on.
				mydialog.setOnKeyListener(new OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						return keyCode == KeyEvent.KEYCODE_SEARCH;
					}
				});
				mydialog.show();
			}
		});
		
		iContactsFirm.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				// This screen is not finished, so pressing back from SelectGroupActivity returns
				// here.
				Intent intent = new Intent(GroupDetailsActivity.this, SelectGroupActivity.class); //跳转到SelectGroupActivity
				startActivity(intent);
			}
		});

	}

}
