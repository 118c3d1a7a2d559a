/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrero.dascom.entity;

public class UserForgetPassword {
	/**
	 * 忘记密码模型类
	 */
	
}
