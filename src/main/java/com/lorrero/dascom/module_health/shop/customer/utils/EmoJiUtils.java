/*
 * Keeps one shared store of emoji data in three groups (big, system, holiday), each with a list, a
 * token-to-file map and a token-to-path map. getExpressionData fills the store from
 * SharedPreferences and must run first, since every list and map starts empty. parseEmoJi and
 * parseEmoJiPath find bracketed tokens such as "[smile]" in text and look them up in allMap, which
 * both add group entries into and nothing here empties. getAllRes joins the three lists into one
 * reusable list.
 */
package com.lorrero.dascom.module_health.shop.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.ArrayMap;

import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoJiUtils {

    /**
     * Holder class: the single instance is created only when getInstance first touches it, and
     * class initialisation makes that happen once.
     */
    private static class SingleEmoJiUtils{
        private static final EmoJiUtils instance = new EmoJiUtils();
    }

    public static EmoJiUtils getInstance() {
        return SingleEmoJiUtils.instance;
    }

    //获取sp中的大表情列表
    public List<String> tianList = new ArrayList<>();
    //获取sp中的系统表情列表
    public List<String> systemList = new ArrayList<>();
    //获取sp中的节日表情列表
    public List<String> holidayList = new ArrayList<>();

    /**
     * Refilled on every getAllRes call, so repeated calls return each entry once.
     */
    public List<String> allList = new ArrayList<>();

    //大表情中文字与文件名的对应图
    public ArrayMap<String,String> tianMap = new ArrayMap<>();
    //系统表情中文字与文件名的对应图
    public ArrayMap<String,String> systemMap = new ArrayMap<>();
    //节日表情中文字与文件名的对应图
    public ArrayMap<String,String> holidayMap = new ArrayMap<>();

    /**
     * Union of the group maps merged in by the parse methods; a later put overwrites the value of
     * an existing token.
     */
    public ArrayMap<String,String> allMap = new ArrayMap<>();

    //大表情中文字与文件绝对路径的对应图
    public ArrayMap<String,String> tianPathMap = new ArrayMap<>();
    //系统表情中文字与文件绝对路径的对应图
    public ArrayMap<String,String> systemPathMap = new ArrayMap<>();
    //节日表情中文字与文件绝对路径的对应图
    public ArrayMap<String,String> holidayPathMap = new ArrayMap<>();

    /**
     * Fills in the order big, system, holiday, replacing the previous contents.
     */
    public List<String> getAllRes() {
        allList.clear();
        allList.addAll(tianList);
        allList.addAll(systemList);
        allList.addAll(holidayList);
        // The same list object is returned on every call, so a reference a caller kept from an
        // earlier call sees its contents change.
        return allList;
    }
    //解析需要转换的字符串
    public  SpannableString parseEmoJi(Context context,SpannableString spannableString){
        // Matches square brackets around one or more ASCII letters, digits or CJK unified
        // ideographs; "[a b]" does not match because of the space.
        Pattern pattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
        // Only the system group is merged here, so tokens of the other groups resolve only if an
        // earlier parseEmoJiPath call already merged them.
        allMap.putAll((Map<String, String>) systemMap);
        Matcher matcher = pattern.matcher(spannableString);
        /**
         * group():匹配的结果
         * start()、end()：用来限定图片、文本等所占的范围
         */
        while(matcher.find()){
            String group = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            String resName = allMap.get(group);
            /**
             * 如果找到了对应的字符,就将相同的字符串全部替换好
             */
            if(null != resName){
                Bitmap bitmap = BitmapFactory.decodeFile(resName);
                BitmapDrawable localDraw = new BitmapDrawable(bitmap);
                //测量大小
                localDraw.setBounds(0, 0, HealthUtils.dipToPx(context,25), HealthUtils.dipToPx(context,25));
                //生成ImageSpan
                ImageSpan span = new ImageSpan(localDraw,spannableString.toString());
                // The span covers exactly the matched token, so the characters stay but the
                // picture is shown; the SpannableString passed in is changed in place and
                // returned.
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    //根据表情字符串获取对应表情图片地址
    public String parseEmoJiPath(Context context,String str){
        // Merged big, then system, then holiday, so when two groups share a token the holiday
        // value wins over system, and system over big.
        allMap.putAll((Map<String, String>) tianMap);
        allMap.putAll((Map<String, String>) systemMap);
        allMap.putAll((Map<String, String>) holidayMap);
        SpannableString spannableString = new SpannableString(str);
        Pattern pattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
        Matcher matcher = pattern.matcher(str);
        // Only the first token is looked up: "hi [a][b]" returns the value for "[a]", null if that
        // token is in no map, and "" when there is no token at all.
        if(matcher.find()){
            String group = matcher.group();
            return allMap.get(group);

        }
        return "";
    }

    //获取保存在sp中表情数据
    public void getExpressionData(Context context){
        // Replaces the field references instead of filling the old objects, so lists or maps taken
        // from this instance earlier keep their old contents; allList and allMap are not reset
        // here.
        getInstance().tianList = SharedPreferencesUtils.getExpressionList(context, "TIANLIST");
        getInstance().tianMap = SharedPreferencesUtils.getExpressionMap(context, "TIANMAP");
        getInstance().tianPathMap = SharedPreferencesUtils.getExpressionMap(context, "TIANPATHMAP");
        getInstance().systemList = SharedPreferencesUtils.getExpressionList(context, "SYSTEMLIST");
        getInstance().systemMap = SharedPreferencesUtils.getExpressionMap(context, "SYSTEMMAP");
        getInstance().systemPathMap = SharedPreferencesUtils.getExpressionMap(context, "SYSTEMPATHMAP");
        getInstance().holidayList = SharedPreferencesUtils.getExpressionList(context, "HOLIDAYLIST");
        getInstance().holidayMap = SharedPreferencesUtils.getExpressionMap(context, "HOLIDAYMAP");
        getInstance().holidayPathMap = SharedPreferencesUtils.getExpressionMap(context, "HOLIDAYPATHMAP");
    }
}
