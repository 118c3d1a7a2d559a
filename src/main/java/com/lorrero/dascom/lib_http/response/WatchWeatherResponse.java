/*
 * Weather data for the watch, with every field a String. It holds temp with tempMax and tempMin,
 * type, humidity, aqi, uvIndex, vis, windSpeed and the sun and moon rise and set times.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.watchWeather.
 */
public class WatchWeatherResponse {
    /**
     * All values are text, so numeric use needs parsing, and a missing field reads null. For
     * example, Integer.parseInt(getTemp()) throws NumberFormatException on "" or on a decimal such
     * as "21.5".
     */
    private String aqi;
    private String humidity;
    private String moonrise;
    private String moonset;
    private String sunrise;
    private String sunset;
    private String temp;
    private String tempMax;
    private String tempMin;
    private String type;
    private String uvIndex;
    private String vis;
    private String windSpeed;

    public String getAqi() {
        return aqi;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getTemp() {
        return temp;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getType() {
        return type;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public String getVis() {
        return vis;
    }

    public String getWindSpeed() {
        return windSpeed;
    }
}
