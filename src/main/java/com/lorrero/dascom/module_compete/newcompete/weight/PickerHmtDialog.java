/*
 * Shows an options picker of phone prefixes, preselects the entry matching the prefix already in
 * the text view, and hands the choice to the caller's listener.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class PickerHmtDialog {
    public static void showMobilePrefix(Context context, TextView tvMobilePrefix,List<String> options
                                        ,OnOptionsSelectListener listener) {
        String selectContent = tvMobilePrefix.getText().toString();
        // Index 1 is preselected when the text is empty or matches no entry.
        int selectItem = 1;
        if(!TextUtils.isEmpty(selectContent)) {
            for(int i=0; i<options.size(); i++) {
                String pre = options.get(i);
                // Compares from the "+" onward, so "abc +86" matches "+86"; every entry must
                // contain "+", because indexOf returns -1 and substring(-1) throws.
                if(pre.substring(pre.indexOf("+")).equals(selectContent)) {
                    selectItem = i;
                    break;
                }
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                .setSelectOptions(selectItem)
                .setBgColor(0xffeeeeee)
                .setContentTextSize(18)
                .setTitleSize(16)
                .setTitleText("请选择电话区号")
                .setCancelColor(0xfff58c28)
                .setSubmitColor(0xfff58c28)
                .build();
        pvOptions.setPicker(options);//一级选择器
        pvOptions.show();
    }
}
