/*
 * Read-only wrapper whose only content is a nested cart holding a cart number as a String.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getAddShopCartData.
 */
public class AddShopCartResponse {
    /**
     * May be null, so guard getCart() before calling getCartNumber().
     */
    private CartBean cart;

    public CartBean getCart() {
        return cart;
    }

    public static class CartBean {
        private String cartNumber;

        public String getCartNumber() {
            return cartNumber;
        }
    }
}
