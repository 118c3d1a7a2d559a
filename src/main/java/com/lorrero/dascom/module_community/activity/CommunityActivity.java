/*
 * Declares an empty activity that only inherits BaseActivity's behaviour.
 */
package com.lorrero.dascom.module_community.activity;

import com.lorrero.dascom.lib_base.base.BaseActivity;

public class CommunityActivity extends BaseActivity {
}
