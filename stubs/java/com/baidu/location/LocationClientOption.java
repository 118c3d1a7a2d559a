// Stand-in for the Baidu location SDK, which the registry does not serve:
// how a client locates.
package com.baidu.location;

public class LocationClientOption {
    public static final int GpsFirst = 1;

    private String serviceName;
    private boolean openGps;
    private String coorType;
    private int scanSpan;
    private int priority;
    private boolean cacheDisabled;

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void disableCache(boolean disable) {
        cacheDisabled = disable;
    }
}
