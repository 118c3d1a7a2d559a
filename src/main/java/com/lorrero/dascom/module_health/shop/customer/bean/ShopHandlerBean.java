/*
 * Holds a SpannableString message together with the TextView it belongs to, so both can be passed
 * as one object; the getters and setters only read and replace the two references.
 */
package com.lorrero.dascom.module_health.shop.customer.bean;

import android.text.SpannableString;
import android.widget.TextView;

public class ShopHandlerBean {
    private SpannableString msg;
    private TextView tv;
    
    public ShopHandlerBean(SpannableString msg, TextView tv) {
        this.msg = msg;
        this.tv = tv;
    }
    
    public SpannableString getMsg() {
        return msg;
    }
    
    public void setMsg(SpannableString msg) {
        this.msg = msg;
    }
    
    public TextView getTv() {
        return tv;
    }
    
    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
