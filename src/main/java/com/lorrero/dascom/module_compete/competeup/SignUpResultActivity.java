/*
 * Screen that sets the activity_sign_up_res layout as its content, with no data loading or click
 * handling of its own.
 */
package com.lorrero.dascom.module_compete.competeup;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_compete.R;

public class SignUpResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_res);
    }
}
