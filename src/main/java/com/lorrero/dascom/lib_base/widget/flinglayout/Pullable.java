/*
 * Declares two checks: has the view reached its top, its bottom.
 */
package com.lorrero.dascom.lib_base.widget.flinglayout;

public interface Pullable {
	public boolean isGetTop();
	public boolean isGetBottom();
}
