/*
 * Holds three fields, commond and serverversion as Strings and sequenceID typed as Object, each
 * returned exactly as stored.
 */
package com.lorrero.dascom.lib_http.response;

public class OtherUploadDataBean {
    private String commond;
    /**
     * Because sequenceID is an Object, callers must check its runtime type before casting it.
     */
    private Object sequenceID;
    private String serverversion;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public Object getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(Object sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }
}
