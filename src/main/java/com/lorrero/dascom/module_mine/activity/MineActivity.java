/*
 * An empty activity that takes all its behavior from BaseActivity.
 */
package com.lorrero.dascom.module_mine.activity;

import com.lorrero.dascom.lib_base.base.BaseActivity;

public class MineActivity extends BaseActivity {
}
