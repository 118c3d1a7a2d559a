package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.worldClockCityList.
 */
public class WorldClockCity {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
