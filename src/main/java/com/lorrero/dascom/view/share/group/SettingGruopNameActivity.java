/*
 * Collects a group name and rejects empty input with a toast. Otherwise it opens
 * GroupSettingActivity with "hasgroup" set to "有", so that screen shows the list view. The entered
 * name is checked but not sent anywhere.
 */
package com.lorrero.dascom.view.share.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;

public class SettingGruopNameActivity extends RootActivity{
	
	//常量
	private String TAG = "SettingGruopNameActivity";
	
	//变量
	private Button bSaveBtn;
	private EditText eInput;
	private Button bBack; //关闭页面的
	private String sGroupDiscussionName = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_share_groupsetting_savegroupname);
		
		bSaveBtn = (Button)findViewById(R.id.saveBtn); //保存按钮
		eInput = (EditText)findViewById(R.id.input); //输入框
		bBack =(Button)findViewById(R.id.backbtn);
		bBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SettingGruopNameActivity.this.finish();
			}
		});

		bSaveBtn.setOnClickListener(new OnClickListener() { //保存按钮
			public void onClick(View v) {	
				// An empty field gives "", which the length test catches; the literal text "null"
				// is also rejected.
				sGroupDiscussionName = String.valueOf(eInput.getText());
				if(sGroupDiscussionName.equals(null)||sGroupDiscussionName.length()==0||sGroupDiscussionName.equals("null")){
					Toast toast1 = Toast.makeText(SettingGruopNameActivity.this, "分组名称为空，请输入！", Toast.LENGTH_SHORT);
					toast1.setGravity(Gravity.CENTER, 0, 0);
					toast1.show();
				}else{
					Intent intent = new Intent(SettingGruopNameActivity.this, GroupSettingActivity.class); //跳转到分组管理页面 (GroupSettingActivity)
					intent.putExtra("hasgroup","有");
					// This screen stays open underneath, so back from the settings screen returns
					// here.
					startActivity(intent);
				}
			}
		});
		
	}
}
