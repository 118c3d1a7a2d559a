package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getFoodTypeListData: one kind of food (staples, meat, fruit...).
 */
public class FoodTypeListResponse {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
