/*
 * Describes an award answer: a delivery address, a list of goods, an isAllVirtual marker and a
 * message. The address and each good are nested beans with no setters, so only reflection can fill
 * their private fields.
 */
package com.lorrero.dascom.lib_http.response.daycompete;

import java.util.List;

/**
 * Data of the answer to Api.getActAwardInfo.
 */
public class AwardInfoBean {
    private AddressBean address;
    private List<GoodsBean> goods;
    /**
     * Primitive int, so it reads 0 when never assigned, and that cannot be told apart from an
     * explicit 0.
     */
    private int isAllVirtual;
    private String msg;

    public AddressBean getAddress() {
        return address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public int getIsAllVirtual() {
        return isAllVirtual;
    }

    public String getMsg() {
        return msg;
    }

    public static class AddressBean {
        private String addressContent;
        /**
         * The id is text like every other address field, so any numeric comparison needs parsing
         * first.
         */
        private String addressId;
        private String addressName;
        private String addressTel;
        private String city;
        private String prefix;
        private String province;

        public String getAddressContent() {
            return addressContent;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressTel() {
            return addressTel;
        }

        public String getCity() {
            return city;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getProvince() {
            return province;
        }
    }

    public static class GoodsBean {
        private String sid;
        private String name;
        private String img;
        private String desc;
        /**
         * The count is kept as a String; parse it before doing arithmetic, because a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        private String num;

        public String getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getNum() {
            return num;
        }
    }
}
