/*
 * Single-method callback contract: implementers supply a no-argument hook with no result, which
 * their callers invoke.
 */
package com.lorrero.dascom.view.prefecture.util;

public interface ImagePost {
	/****
	 * 图片加载完毕后调用此方法
	 */
	void onPost();
}
