/*
 * Stateless validators for user input built on java.util.regex. Each boolean check compiles its
 * pattern on every call and requires the whole string to match. isAccountPass instead returns a
 * numeric code for the first rule that fails, and isAccountName checks only length. A null
 * argument throws NullPointerException from the matcher or length call.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式匹配
 *
 */
public class RegularExpression {

    /**
     * 判断手机号是否有效
     */
    public static boolean isMobileNO(String unchecked) {
        // Requires exactly eleven digits, so a leading plus sign, spaces or dashes make it fail.
        Pattern pattern = Pattern.compile("^(\\d{11})$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 判断姓名是否有效
     */
    public static boolean isRealName(String unchecked) {
        // Accepts one or more Chinese characters in the range 一 to 龥, Latin letters, digits or
        // underscores, with no length cap; spaces fail.
        Pattern pattern = Pattern.compile("^([一-龥A-Za-z0-9_]+)$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 判断昵称是否有效
     */
    public static boolean isUserName(String unchecked) {
        // Same character classes as isRealName, but the length must be 4 to 50.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\u4e00-\u9fa5]{4,50})$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 判断账号长度是否有效
     */
    public static boolean isAccountName(String account) {
        Log.i("ted", "\ufffd\u02fb\ufffd\ufffd\ufffd\u01b3\ufffd\ufffd\u0223\ufffd" + account.length());
        // Accepts lengths 0 to 49, so an empty account passes and a 50-character one fails.
        if (account.length() < 50) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断用户名密码是否有效
     *
     * @param passWord
     * @return 0:合法 1：缺少小写 2:缺少大写 3:缺少数字 4:长度不符或含非法字符
     */
    public static int isAccountPass(String passWord) {
        // The initial 5 is overwritten on every branch, so 5 is never returned.
        int pwStrenth = 5;   // 密码强度

        String regEx_pass0 = "\\w+";// 密码必须是字母数字下划线
        String regEx_pass1 = "[a-z]+";
        String regEx_pass2 = "[A-Z]+";
        String regEx_pass3 = "[0-9]+";
        // Length must be 8 to 19 and every character a word character, which in Java without flags
        // means letters, digits or underscore. For example, "Abc12345" returns 0, "abc12345"
        // returns 2, and "Ab1" returns 4.
        if ((passWord.length() >= 8) && (passWord.length() < 20) && (passWord.matches(regEx_pass0))) {
            Pattern p_pass1 = Pattern.compile(regEx_pass1);
            Matcher m_pass1 = p_pass1.matcher(passWord);
            // find() succeeds on any single matching character. The checks run lowercase, then
            // uppercase, then digit, and the first missing class decides the code.
            if (m_pass1.find()) {
                Pattern p_pass2 = Pattern.compile(regEx_pass2);
                Matcher m_pass2 = p_pass2.matcher(passWord);
                if (m_pass2.find()) {
                    Pattern p_pass3 = Pattern.compile(regEx_pass3);
                    Matcher m_pass3 = p_pass3.matcher(passWord);
                    if (m_pass3.find()) {
                        pwStrenth = 0;
                    } else {
                        pwStrenth = 3;
                    }
                } else {
                    pwStrenth = 2;
                }
            } else {
                pwStrenth = 1;
            }
        } else {
            pwStrenth = 4;
        }
        return pwStrenth;
    }

    /**
     * 判断用户名密码是否有效
     */
    public static boolean isPassWord(String unchecked) {
        // Six to sixteen word characters, which is a looser rule than isAccountPass.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_]{6,16})$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String unchecked) {
        // The * lets the empty string match, so "" counts as numeric; matches() still requires the
        // whole string to be digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 是否验证码
     */
    public static boolean isAuthCode(String unchecked) {
        // Exactly six digits, with no other characters.
        Pattern pattern = Pattern.compile("^([0-9]{6})$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }

    /**
     * 验证Wifi密码是否合法
     */
    public static boolean isWifiPass(String unchecked) {
        // Eight to one hundred letters, digits or underscores; spaces and other punctuation are
        // rejected.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_]{8,100})$");
        Matcher matcher = pattern.matcher(unchecked);

        return matcher.matches();
    }

    /**
     * 课程和设备验证
     */
    public static boolean isDevName(String unchecked) {
        // Two to twenty letters, digits, underscores or Chinese characters.
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\u4e00-\u9fa5]{2,20})$");
        Matcher matcher = pattern.matcher(unchecked);
        return matcher.matches();
    }
}
