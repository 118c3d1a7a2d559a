package com.lorrero.dascom.lib_base.utils;

/**
 * Hears the city the phone's location gives (GPSLocationUtils).
 */
public interface ProCityListener {

    void cityLocationChanged(String city);

    void cityNameError();
}
