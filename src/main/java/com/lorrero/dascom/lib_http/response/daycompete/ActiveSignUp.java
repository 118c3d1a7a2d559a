/*
 * Wraps one list of strings, opConf, which its getter and setter read and replace as a whole.
 */
package com.lorrero.dascom.lib_http.response.daycompete;

import java.util.List;

public class ActiveSignUp {
    private List<String> opConf;

    public List<String> getOpConf() {
        return opConf;
    }

    public void setOpConf(List<String> opConf) {
        this.opConf = opConf;
    }
}
