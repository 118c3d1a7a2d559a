/*
 * Holds a Popup with an int flag and a link String. The flag is 1 to show the popup and 0 not to,
 * per its comment. Accessors pass values through, so popup is null when absent.
 */
package com.lorrero.dascom.lib_http.response.train;

public class TrainData {

    private Popup popup;

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing TrainData, as in
     * trainData.new Popup(). is_popup reads 0 when unset.
     */
    public class Popup{
        private int is_popup;//1弹 0不弹
        private String link;

        public int getIs_popup() {
            return is_popup;
        }

        public void setIs_popup(int is_popup) {
            this.is_popup = is_popup;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
