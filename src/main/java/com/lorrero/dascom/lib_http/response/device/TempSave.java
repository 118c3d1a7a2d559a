/*
 * Holds three private strings (commond, sequenceID and serverversion) behind getters and setters.
 * All three start null, and no values are filled in or checked.
 */
package com.lorrero.dascom.lib_http.response.device;

public class TempSave {

    /**
     * "commond":"TemperatureUploadData",
     * "serverversion":1,
     */
        private String commond;
        /**
         * No generated default here, unlike the sequenceID in ReqMessageBodyBean.
         */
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
}
