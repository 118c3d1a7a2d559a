/*
 * Declares an empty class in the debug package, with no members.
 */
package com.lorrero.dascom.module_device.debug;

public class DeviceApplication  {
}
