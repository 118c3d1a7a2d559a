/*
 * Opens a one-column picker of dialing-prefix items and preselects the item whose prefix matches
 * tvPrefix's current text; the listener receives the choice.
 */
package com.lorrero.dascom.module_health.shop.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class PickerHmtDialog {

    /**
     * 手机号码前缀
     */
    public static void showMobilePrefix(Context mContext, TextView tvPrefix, List<String> options1Items, OnOptionsSelectListener
            listener) {
        // Index 1 is preselected when tvPrefix is empty or no item matches.
        int choice = 1;
        String prefix = tvPrefix.getText().toString();
        if (!TextUtils.isEmpty(prefix)) {
            for (int i = 0; i < options1Items.size(); i++) {
                String itemStr = options1Items.get(i);
                // Every item must contain "+", because indexOf returns -1 otherwise and substring
                // throws; an item "Name +852" gives "+852", which must equal tvPrefix's text
                // exactly.
                String prefixStr = itemStr.substring(itemStr.indexOf("+"));
                if (prefixStr.equals(prefix)) {
                    choice = i;
                    break;
                }
            }
        }
        OptionsPickerView viewChoice = new OptionsPickerBuilder(mContext, listener)
                .setSelectOptions(choice)
                .setBgColor(0xffeeeeee)
                .setContentTextSize(18)
                .setTitleSize(16)
                .setTitleText("请选择电话区号")
                .setCancelColor(0xfff58c28)
                .setSubmitColor(0xfff58c28)
                .build();

        viewChoice.setPicker(options1Items);
        viewChoice.show();
    }

}
