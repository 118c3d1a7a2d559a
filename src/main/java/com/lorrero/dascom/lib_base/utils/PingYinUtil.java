/*
 * Turns Chinese text into pinyin with pinyin4j: full toneless lowercase spelling, uppercase
 * initials, or one initial per character. It also sorts friend maps and SearchUser lists by the
 * initial of each name's first character. Characters without a reading are kept as they are, and
 * null input yields "@" from the two converters that check for it.
 */
package com.lorrero.dascom.lib_base.utils;

import com.lorrero.dascom.lib_base.temp4compete.utils.SearchUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音工具类,汉字转换为汉语拼音，英文字符不变
 */
public class PingYinUtil {

    /**
     * Trims the input and converts only characters in the range U+4E00 to U+9FA5; WITH_V writes ü
     * as v, so "绿a" gives "lva".
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = null;
        if(inputString == null){
            return "@";
        }else {
            input = inputString.trim().toCharArray();
        }
        String output = "";
        // Always true here, since null input has already returned "@".
        if (input != null) {
            // The try wraps the whole loop, so a format exception stops the conversion and returns
            // the text built so far.
            try {
                for (int i = 0; i < input.length; i++) {
                    if (java.lang.Character.toString(input[i]).matches(
                            "[\\u4E00-\\u9FA5]+")) {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                                input[i], format);

                        // “哦”取第二个读音
                        if('哦'==input[i]){
                            output += temp[1];
                        }else {
                            output += temp[0];
                        }
                    } else
                        output += java.lang.Character.toString(input[i]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return output;
    }

    /**
     * The input is not trimmed, and each converted character contributes one uppercase letter; for
     * example "中国" gives "ZG".
     */
    public static String converterToFirstSpell(String chines) {
        if(chines == null){
            return "@";
        }
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE); //设置转为大写形式
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//设置没有音调，例如转为zhongguo

        for (int i = 0; i < nameChar.length; i++) {
            // Every char above 128 is looked up, not only Chinese ones; symbols such as
            // full-width punctuation get no reading (null or empty) and are kept unchanged.
            if (nameChar[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    // Uses the first letter of the first reading; unlike getPingYin, 哦 is not
                    // given its second reading here.
                    pinyinName += pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : nameChar[i];//取第一个发音的首字母
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }


    /**
     * Sorts in place by the initial of each map's first "friendname" character: for each i, every
     * later entry with a smaller key swaps into i. Each map needs a non-null, non-empty
     * friendname, or get, toString or substring throws.
     */
    public static List<Map<String, Object>> sortMyFriendName(List<Map<String, Object>> list) {
        List<Map<String, Object>> sortList = new ArrayList<Map<String, Object>>();
        // 冒泡排序法
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (getPinYinHeadChar(list.get(j).get("friendname").toString().substring(0, 1).toLowerCase()).
                        compareTo(getPinYinHeadChar(list.get(i).get("friendname").toString().substring(0, 1).toLowerCase())) < 0) {
                    Map<String, Object> temp = list.get(j);
                    list.set(j, list.get(i));
                    list.set(i, temp);
                }
            }
        }

        // The caller's list is reordered as well; the returned list is a new list holding the same
        // maps.
        for (int index = 0; index < list.size(); index++) {
            sortList.add(list.get(index));
        }
        return sortList;
    }

    /**
     * Lists of size 0 or 1 are returned as the same object, while larger lists come back as a new
     * list after the caller's list has been reordered in place.
     */
    public static List<SearchUser> sortName(List<SearchUser> searUserList) {
        List<SearchUser> sortList = new ArrayList<SearchUser>();
        if(searUserList.size()==1){
            return searUserList;
        }
        if(searUserList.size()==0){
            return searUserList;
        }
        // 冒泡排序法
        for (int i = 0; i < searUserList.size(); i++) {
            for (int j = i + 1; j < searUserList.size(); j++) {
                // Each nickname must be non-null and non-empty, or substring throws.
                if (getPinYinHeadChar(searUserList.get(j).getNickname().toString().substring(0, 1).toLowerCase()).
                        compareTo(getPinYinHeadChar(searUserList.get(i).getNickname().toString().substring(0, 1).toLowerCase())) < 0) {
                    SearchUser temp = searUserList.get(j);
                    searUserList.set(j, searUserList.get(i));
                    searUserList.set(i, temp);
                }
            }
        }

        for (int index = 0; index < searUserList.size(); index++) {
            sortList.add(searUserList.get(index));
        }
        return sortList;
    }

    /**
     * 获取汉字拼音首字母，非汉字字符不变
     *
     * @param chineseLanguage 待转换的字符串
     */
    public static String getPinYinHeadChar(String chineseLanguage) {

        // The default pinyin4j format gives lowercase readings with a tone digit, so a Chinese
        // character becomes its lowercase initial; other characters have no reading and pass
        // through unchanged, so "李A" gives "lA".
        String convert = "";
        for (int j = 0; j < chineseLanguage.length(); j++) {
            char word = chineseLanguage.charAt(j);
            // 提取汉字的首字母
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                // “哦”取第二个读音
                if (word == '哦') {
                    convert += pinyinArray[1].charAt(0);
                    // Prints to standard output each time 哦 is met.
                    System.out.println("convert哦--------" + convert);
                } else {
                    convert += pinyinArray[0].charAt(0);
                }
            } else {
                convert += word;
            }
        }
        return convert;
    }

}
