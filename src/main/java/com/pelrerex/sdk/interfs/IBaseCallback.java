package com.pelrerex.sdk.interfs;

/** The one listener of a device manager: its connection states and every result it reports. */
@SuppressWarnings("rawtypes")
public interface IBaseCallback extends IConnectionStateCallback, IResultCallback {
}
