/*
 * One selectable watch app with an Integer id, a name, a description and icon and image addresses.
 * It implements Serializable but declares no serialVersionUID, so the runtime derives one from the
 * class structure. Adding or renaming a field therefore makes copies serialized earlier
 * unreadable.
 */
package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;

/**
 * Data of the answer to Api.watchChooseApps.
 */
public class WatchChooseAppResponse implements Serializable {
    private String description;
    private String iconUrl;
    private Integer id;
    private String imageUrl;
    private String name;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
