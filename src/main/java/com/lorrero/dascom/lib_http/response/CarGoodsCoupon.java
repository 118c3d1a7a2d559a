/*
 * Holds two amount strings, fulldecamounts and ticketdecamounts, plus a list of RedutionsBean
 * entries that each carry storeId, isdec and price as text. The list field is declared after its
 * accessors, which Java allows. The getter returns the held list itself, so it is null until set.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class CarGoodsCoupon {
    private String fulldecamounts;
    private String ticketdecamounts;

    public List<RedutionsBean> getRedutions() {
        return redutions;
    }

    public void setRedutions(List<RedutionsBean> redutions) {
        this.redutions = redutions;
    }

    private List<RedutionsBean> redutions;

    public String getFulldecamounts() {
        return fulldecamounts;
    }

    public void setFulldecamounts(String fulldecamounts) {
        this.fulldecamounts = fulldecamounts;
    }

    public String getTicketdecamounts() {
        return ticketdecamounts;
    }

    public void setTicketdecamounts(String ticketdecamounts) {
        this.ticketdecamounts = ticketdecamounts;
    }



    public static class RedutionsBean {
        private String storeId;
        /**
         * isdec is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String isdec;
        private String price;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getIsdec() {
            return isdec;
        }

        public void setIsdec(String isdec) {
            this.isdec = isdec;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
