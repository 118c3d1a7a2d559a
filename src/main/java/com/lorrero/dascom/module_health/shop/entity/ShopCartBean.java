/*
 * Holds only the inner ChannelType record of type, title and hint; being non-static, ChannelType
 * needs an enclosing ShopCartBean instance.
 */
package com.lorrero.dascom.module_health.shop.entity;

public class ShopCartBean {

    public class ChannelType{
        public int type;
        public String title;
        public String hint;

        public ChannelType(int type,String title,String hint){
            this.type =type;
            this.title = title;
            this.hint = hint;
        }
    }

}
