package com.pelrerex.sdk.manager;

/** The device models the SDK talks to, named as the app names them. */
public enum DeviceType {
	P200A, NOX1, EW202W;

	/** The model of that name, or null when the SDK does not know it. */
	public static DeviceType getDeviceType(String name) {
		for (DeviceType type : values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return null;
	}

	public static boolean isNox1(DeviceType type) {
		return type == NOX1;
	}

	public static boolean isEW202W(DeviceType type) {
		return type == EW202W;
	}
}
