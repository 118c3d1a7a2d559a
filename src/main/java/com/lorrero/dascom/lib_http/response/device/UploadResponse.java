/*
 * Holds the same three private string fields as TempSave (commond, sequenceID and serverversion)
 * behind plain getters and setters, and adds only a toString; every field starts null.
 */
package com.lorrero.dascom.lib_http.response.device;

public class UploadResponse {


    /**
     * commond : BloodpressureUploadData
     * sequenceID :
     * serverversion : 1
     */

    private String commond;
    private String sequenceID;
    private String serverversion;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    /**
     * Quotes each field in the output, so an unset field shows as 'null', as in sequenceID='null'.
     */
    @Override
    public String toString() {
        return "UploadResponse{" +
                "commond='" + commond + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", serverversion='" + serverversion + '\'' +
                '}';
    }
}
