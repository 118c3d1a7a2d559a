/*
 * Shows the same activity_information layout as the entry page but sets up no views, listeners or
 * data.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;

import com.lorrero.dascom.module_train.R;

/**
 * Title:信息确认页面
 */
public class InformationConfrimActivity extends BaseTrainActivity{
	@Override
	public int getContentViewById() {
		return R.layout.activity_information;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

	}
}
