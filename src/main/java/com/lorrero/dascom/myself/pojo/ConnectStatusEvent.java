/*
 * Holds a connection event's serial string and integer type, read and written directly through
 * plain getters and setters.
 */
package com.lorrero.dascom.myself.pojo;

/**
 * 连接状态事件
 *
 */
public class ConnectStatusEvent {
	private String Serial;
	private int type;

	public String getSerial() {
		return Serial;
	}

	public void setSerial(String serial) {
		Serial = serial;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
