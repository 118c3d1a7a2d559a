/*
 * Holds the answer to Api.getAddressList as a list of addresses. Each address has three int values
 * (addressId, addressStyle and prefix) and five text fields.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getAddressList.
 */
public class MemberAddressListResponse {
    private List<AddressInfoBean> addressInfo;

    public List<AddressInfoBean> getAddressInfo() {
        return addressInfo;
    }

    public static class AddressInfoBean {
        private String addressContent;
        /**
         * addressId, addressStyle and prefix are int, so each reads 0 when the answer omits it,
         * which cannot be told apart from a real 0.
         */
        private int addressId;
        private String addressName;
        private int addressStyle;
        private String addressTel;
        private String city;
        private int prefix;
        private String province;

        public String getAddressContent() {
            return addressContent;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getAddressStyle() {
            return addressStyle;
        }

        public String getAddressTel() {
            return addressTel;
        }

        public String getCity() {
            return city;
        }

        public int getPrefix() {
            return prefix;
        }

        public String getProvince() {
            return province;
        }
    }
}
