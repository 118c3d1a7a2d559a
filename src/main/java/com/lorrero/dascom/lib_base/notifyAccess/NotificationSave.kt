/*
 * Default app label, used as notification icon name, title and channel name.
 */
package com.lorrero.dascom.lib_base.notifyAccess

const val kDefaultNotificationIconName: String = "示例应用"
const val kDefaultNotificationTitle: String = "示例应用"
const val kDefaultChannelName: String = "示例应用"
