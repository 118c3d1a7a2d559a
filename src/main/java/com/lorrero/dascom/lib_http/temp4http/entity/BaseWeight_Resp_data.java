/*
 * Response bean for seven string fields: the five reply fields found in the other response beans,
 * plus a device type and a device serial. It has getters, setters and a toString, but it does not
 * implement Serializable and sets no defaults.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class BaseWeight_Resp_data {
    private String deviceType;
    private String deviceSerival;
    private String serverversion;
	private String sequenceID;
	private String commond;
	private String respMsg;
	private String resultCode;
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public String getRespMsg() {
		return respMsg;
	}
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
    public void setDeviceSerival(String deviceSerival) {
        this.deviceSerival = deviceSerival;
    }

    public String getDeviceSerival() {
        return deviceSerival;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        // Lists the five reply fields first and the two device fields last, not in declaration
        // order; a null field prints as null in quotes.
        return "BaseWeight_Resp_data{" +
                "serverversion='" + serverversion + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", commond='" + commond + '\'' +
                ", deviceSerival='" + deviceSerival + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
