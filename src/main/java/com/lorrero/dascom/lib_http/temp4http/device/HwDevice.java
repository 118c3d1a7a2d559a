package com.lorrero.dascom.lib_http.temp4http.device;

import java.util.List;

public class HwDevice {
    private String clientlanguage;
    private String clientvison;
    private String commond;
    private String deviceType;
    private String reqservicetype;
    private List<TwjDataBean> twjData;
    private String userid;

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setReqservicetype(String reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public void setTwjData(List<TwjDataBean> twjData) {
        this.twjData = twjData;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public static class TwjDataBean {
        private String recordTime;
        private String temperature;

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
