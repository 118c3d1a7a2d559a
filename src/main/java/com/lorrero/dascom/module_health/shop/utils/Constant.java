/*
 * Shared shop-module values: dialing prefixes with their region names, key strings, a preference
 * key name, and a few mutable static flags.
 */
package com.lorrero.dascom.module_health.shop.utils;

public final class Constant {

    public static final String PUBLIC_KAY = "YOUR_PUBLIC_KEY";

    //china hongkong macao taiwan
    public static final int STR_DEFAULT_PREFIX = 86;
    public static final int STR_HK_PREFIX = 852;
    public static final int STR_MO_PREFIX = 853;
    public static final int STR_CH_TW_PREFIX = 886;
    public static final CharSequence STR_HK = "香港";
    public static final CharSequence STR_MO = "澳门";
    public static final CharSequence STR_CH_TW = "台湾";
    /**
     * These Boolean and int fields are mutable statics that any screen can read or change; the int
     * ones start at -1.
     */
    public static Boolean IS_ADD_SHOP_CART = false;//从不同页面加入购物车的购物车刷新的逻辑
    public static Boolean DELETE_SELECT_GOODS = false;
    public static int RESULT_FLAG=-1;
    /**
     * 刷新“已下单，待支付，待配送”等状态页面
     */
    public static int REFRESH_TO_PAY=-1;
    /**
     * 从哪里进入，退换货界面或者订单详情
     */
    public static int IS_FROM=-1;
    /**
     * 微信登录是否注册过
     */
    public static final String IS_WX_REGISTER = "is_wx_register";
    public static final String AES_KEY = "YOUR_AES_KEY";

}
