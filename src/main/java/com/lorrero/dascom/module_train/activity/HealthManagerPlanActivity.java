package com.lorrero.dascom.module_train.activity;

/**
 * 全部计划：健康方案页面
 */
public class HealthManagerPlanActivity extends HealthPlanActivity {
}
