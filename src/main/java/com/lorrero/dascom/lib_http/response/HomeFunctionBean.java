package com.lorrero.dascom.lib_http.response;

/**
 * One entry of the health home page's function grid: its icon and its name.
 */
public class HomeFunctionBean {
    private int drawable;
    private String name;

    public HomeFunctionBean(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
