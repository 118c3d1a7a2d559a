/*
 * Derives an uppercase index letter for a contact name from the pinyin of its first character, and
 * sorts contact lists in place by that letter, with all "#" entries placed after lettered ones.
 */
package com.lorrero.dascom.module_device.watch.Utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.PingYinUtil;
import com.lorrero.dascom.module_device.watch.bean.ContactBean;

import java.util.Collections;
import java.util.List;

public class ContactUtils {

    /**
     * Returns "#" for a null or empty name, a leading digit, or a first character with no pinyin;
     * otherwise the first pinyin letter, uppercased.
     */
    public static String getSortLetter(String contactName) {
        if (TextUtils.isEmpty(contactName)) return "#".toUpperCase();

        // 取联系人名字的首字符
        String firstWord = contactName.substring(0, 1);
        // 数字
        if (Character.isDigit(firstWord.charAt(0))) return "#".toUpperCase();

        // 使用工具类，根据汉字获取名字的汉语拼音
        String pinYin = PingYinUtil.getPingYin(firstWord);
        if (TextUtils.isEmpty(pinYin)) return "#".toUpperCase();

        return pinYin.substring(0, 1).toUpperCase();
    }

    /**
     * Letters are recomputed on every comparison; equal letters compare as 0, so the stable
     * Collections.sort keeps such contacts in their original order.
     */
    public static void contactSort(List<ContactBean> contactBeanList) {
        Collections.sort(contactBeanList, (o1, o2) -> {
            String  letter1 = getSortLetter(o1.getName());
            String  letter2 = getSortLetter(o2.getName());
            if (letter1.equals("#") && !letter2.equals("#")) {
                //如果第一个字符是#，第二个不是，#排在后面
                return 1;
            } else if (!letter1.equals("#") && letter2.equals("#")) {
                //如果第二个字符是#，第一个不是，#排在后面
                return -1;
            } else {
                //其余情况按首字母忽略大小写比较
                return letter1.compareToIgnoreCase(letter2);
            }
        });
    }
}
