/*
 * Shows the regular-season layout with no further logic.
 */
package com.lorrero.dascom.module_compete.activity;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_compete.R;

/**
 * 常规赛
 */
public class NormalActionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_normal_action);

    }
}
