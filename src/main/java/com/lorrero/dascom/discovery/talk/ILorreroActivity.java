/*
 * Declares an init step and a refresh that takes any number of untyped arguments.
 */
package com.lorrero.dascom.discovery.talk;

public interface ILorreroActivity {
	public void init();
	// 可变长参数
	public void refresh(Object... param);
}
