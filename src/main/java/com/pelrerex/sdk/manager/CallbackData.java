package com.pelrerex.sdk.manager;

import java.util.Arrays;

/**
 * What a device manager reports: which request or notification it answers (callbackType), its
 * status (0 success, -1 not connected, -2 timeout, -3 refused or failed, -4 Bluetooth off, -5
 * unknown device type), the message and frame types, the raw message body and the parsed result.
 */
public class CallbackData<T> {
	private short status;
	private short callbackType;
	private short msgType;
	private short notifyType;
	private byte frameType;
	private byte[] data;
	private T result;

	public boolean isSuccess() {
		return status == 0;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	public short getCallbackType() {
		return callbackType;
	}

	public void setCallbackType(short callbackType) {
		this.callbackType = callbackType;
	}

	public short getMsgType() {
		return msgType;
	}

	public void setMsgType(short msgType) {
		this.msgType = msgType;
	}

	public short getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(short notifyType) {
		this.notifyType = notifyType;
	}

	public byte getFrameType() {
		return frameType;
	}

	public void setFrameType(byte frameType) {
		this.frameType = frameType;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "CallbackData [status=" + status + ", callbackType=" + callbackType + ", msgType=" + msgType
				+ ", notifyType=" + notifyType + ", frameType=" + frameType + ", data=" + Arrays.toString(data)
				+ ", result=" + result + "]";
	}
}
