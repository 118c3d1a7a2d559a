package com.lorrero.dascom.city.wheel;

/**
 * Adapter interface for wheel
 * wheel数据适配器接口
 */
public interface WheelAdapter {

	/**
	 * Gets items count
	 * 获取条目数
	 *
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 * 返回对应位置的值
	 *
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);
	
	/**
	 * Gets maximum item length. It is used to determine the wheel width.
	 * If -1 is returned there will be used the default wheel width.
	 * 获取最大条目长度.用于确定wheel的宽度.如果返回-1，则使用默认的宽度.
	 * @return the maximum item length or -1
	 */
	public int getMaximumLength();

}
