/*
 * The three link states a device manager passes to its state listeners.
 */
package com.pelrerex.sdk.manager;

public enum CONNECTION_STATE {
	DISCONNECT, CONNECTING, CONNECTED
}
