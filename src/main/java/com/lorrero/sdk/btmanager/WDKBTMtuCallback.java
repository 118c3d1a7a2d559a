/*
 * One-method listener whose onChange passes no data, so an implementer learns only that it fired.
 */
package com.lorrero.sdk.btmanager;

public interface WDKBTMtuCallback {
    void onChange();
}
