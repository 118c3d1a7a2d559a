package com.lorrero.dascom.home.util;

/**
 * 自定义动画效果
 */
public class CustomAnim {

}
