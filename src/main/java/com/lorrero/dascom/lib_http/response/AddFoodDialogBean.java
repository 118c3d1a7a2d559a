package com.lorrero.dascom.lib_http.response;

/**
 * One unit choice in the add-food dialog: unit name, selected state, grams per unit.
 */
public class AddFoodDialogBean {
    private String nuit_num;
    private int status;
    private String unit_name;

    public AddFoodDialogBean(String unit_name, int status, String nuit_num) {
        this.unit_name = unit_name;
        this.status = status;
        this.nuit_num = nuit_num;
    }

    public String getNuit_num() {
        return nuit_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnit_name() {
        return unit_name;
    }
}
