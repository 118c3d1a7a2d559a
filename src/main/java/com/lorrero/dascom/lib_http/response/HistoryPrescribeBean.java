/*
 * Holds the answer to Api.historySportPrescribe as a list of entries, each with a creation time, a
 * message and operatorParameters as text.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.historySportPrescribe.
 */
public class HistoryPrescribeBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * A long that reads 0 when absent; this class does not fix its unit.
         */
        private long createtime;
        private String message;
        private String operatorParameters;

        public long getCreatetime() {
            return createtime;
        }

        public String getMessage() {
            return message;
        }

        public String getOperatorParameters() {
            return operatorParameters;
        }
    }
}
