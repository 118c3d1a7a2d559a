/*
 * Declares an empty ShopBaseActivity subclass that adds no behaviour.
 */
package com.lorrero.dascom.module_health.shop.activity;

public class WXPayActivity extends ShopBaseActivity {
}
