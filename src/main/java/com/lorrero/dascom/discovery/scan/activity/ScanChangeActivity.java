/*
 * Lets the user type a bar code by hand instead of scanning it, and checks the entry when
 * tv_dingding is tapped; the back icon closes the screen.
 */
package com.lorrero.dascom.discovery.scan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.home.customview.EditTextWithDel;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.ToastUtil;

public class ScanChangeActivity extends RootActivity implements View.OnClickListener{

	private EditTextWithDel input_bar_code_edit;
	private ImageView back;
	private TextView tv_dingding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scan_change);
		MainService.addActivity(ScanChangeActivity.this);
		initView();
	}

	private void initView() {
		input_bar_code_edit = (EditTextWithDel) findViewById(R.id.input_bar_code_edit);
		tv_dingding = (TextView) findViewById(R.id.tv_dingding);
		back = (ImageView) findViewById(R.id.back);
		
		back.setOnClickListener(this);
		tv_dingding.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any view other than back and tv_dingding fall through with no action.
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.tv_dingding:
			sCanResult();
			break;
		}
	}

	/**
	 * 手工输入回调处理
	 */
	private void sCanResult() {
		String resultString = input_bar_code_edit.getText().toString();
		// An empty entry gets one toast, and a non-empty entry of any length but 18 gets another;
		// an entry of exactly 18 characters produces no message.
		if(resultString != null && !"".equals(resultString)){
			if(resultString.length() != 18){
				ToastUtil.showToastCentre(ScanChangeActivity.this, "条形码长度需要满足18位...");
			}
		}else{
			ToastUtil.showToastCentre(ScanChangeActivity.this, "输入内容不能为空...");
		}
		
	}
}
