/*
 * Declares an activity that adds nothing to BaseActivity: no layout, views or overrides.
 */
package com.lorrero.dascom.module_health.activity;

import com.lorrero.dascom.lib_base.base.BaseActivity;

public class WeightFatInfoConfirmActivity extends BaseActivity {
}
