/*
 * Static helpers for shaping text shown in views. The only shared state is faceNameToDrawableId,
 * filled once by the static block and read by parseEmoJi, which turns bracketed face names into
 * image spans sized with dipToPx. The span helpers change the SpannableString they are handed and
 * return that same object, so one helper's result can be passed straight to the next. The
 * remaining methods are independent string conversions: HTML tag removal, length counting that
 * weighs non-ASCII characters double, MD5 hex digests, an email check, truncation and the
 * expansion of a two-part range rule.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.util.TypedValue;

import com.lorrero.dascom.lib_base.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * Maps a face token, brackets included, to the mipmap drawable drawn in its place; parseEmoJi
     * replaces only tokens that are keys here. The map is public and mutable, so an entry added at
     * runtime is also replaced, as long as the token fits parseEmoJi's pattern.
     */
    public static Map<String, Integer> faceNameToDrawableId = new ArrayMap<>();

    static {
        faceNameToDrawableId.put("[呲牙]", R.mipmap.f_static_000);
        faceNameToDrawableId.put("[调皮]", R.mipmap.f_static_001);
        faceNameToDrawableId.put("[流汗]", R.mipmap.f_static_002);

        faceNameToDrawableId.put("[偷笑]", R.mipmap.f_static_003);
        faceNameToDrawableId.put("[再见]", R.mipmap.f_static_004);
        faceNameToDrawableId.put("[敲打]", R.mipmap.f_static_005);

        faceNameToDrawableId.put("[擦汗]", R.mipmap.f_static_006);
        faceNameToDrawableId.put("[猪头]", R.mipmap.f_static_007);
        faceNameToDrawableId.put("[玫瑰]", R.mipmap.f_static_008);

        faceNameToDrawableId.put("[流泪]", R.mipmap.f_static_009);
        faceNameToDrawableId.put("[大哭]", R.mipmap.f_static_010);
        faceNameToDrawableId.put("[嘘]", R.mipmap.f_static_011);

        faceNameToDrawableId.put("[酷]", R.mipmap.f_static_012);
        faceNameToDrawableId.put("[抓狂]", R.mipmap.f_static_013);
        faceNameToDrawableId.put("[委屈]", R.mipmap.f_static_014);

        faceNameToDrawableId.put("[便便]", R.mipmap.f_static_015);
        faceNameToDrawableId.put("[炸弹]", R.mipmap.f_static_016);
        faceNameToDrawableId.put("[菜刀]", R.mipmap.f_static_017);

        faceNameToDrawableId.put("[可爱]", R.mipmap.f_static_018);
        faceNameToDrawableId.put("[色]", R.mipmap.f_static_019);
        faceNameToDrawableId.put("[害羞]", R.mipmap.f_static_020);

        faceNameToDrawableId.put("[得意]", R.mipmap.f_static_021);
        faceNameToDrawableId.put("[吐]", R.mipmap.f_static_022);
        faceNameToDrawableId.put("[微笑]", R.mipmap.f_static_023);

        faceNameToDrawableId.put("[发怒]", R.mipmap.f_static_024);
        faceNameToDrawableId.put("[尴尬]", R.mipmap.f_static_025);
        faceNameToDrawableId.put("[惊恐]", R.mipmap.f_static_026);

        faceNameToDrawableId.put("[冷汗]", R.mipmap.f_static_027);
        faceNameToDrawableId.put("[爱心]", R.mipmap.f_static_028);
        faceNameToDrawableId.put("[示爱]", R.mipmap.f_static_029);

        faceNameToDrawableId.put("[白眼]", R.mipmap.f_static_030);
        faceNameToDrawableId.put("[傲慢]", R.mipmap.f_static_031);
        faceNameToDrawableId.put("[难过]", R.mipmap.f_static_032);

        faceNameToDrawableId.put("[惊讶]", R.mipmap.f_static_033);
        faceNameToDrawableId.put("[疑问]", R.mipmap.f_static_034);
        faceNameToDrawableId.put("[睡]", R.mipmap.f_static_035);

        faceNameToDrawableId.put("[亲亲]", R.mipmap.f_static_036);
        faceNameToDrawableId.put("[憨笑]", R.mipmap.f_static_037);
        faceNameToDrawableId.put("[爱情]", R.mipmap.f_static_038);

        faceNameToDrawableId.put("[衰]", R.mipmap.f_static_039);
        faceNameToDrawableId.put("[撇嘴]", R.mipmap.f_static_040);
        faceNameToDrawableId.put("[阴险]", R.mipmap.f_static_041);

        faceNameToDrawableId.put("[奋斗]", R.mipmap.f_static_042);
        faceNameToDrawableId.put("[发呆]", R.mipmap.f_static_043);
        faceNameToDrawableId.put("[右哼哼]", R.mipmap.f_static_044);

        faceNameToDrawableId.put("[拥抱]", R.mipmap.f_static_045);
        faceNameToDrawableId.put("[坏笑]", R.mipmap.f_static_046);
        faceNameToDrawableId.put("[飞吻]", R.mipmap.f_static_047);

        faceNameToDrawableId.put("[鄙视]", R.mipmap.f_static_048);
        faceNameToDrawableId.put("[晕]", R.mipmap.f_static_049);
        faceNameToDrawableId.put("[大兵]", R.mipmap.f_static_050);

        faceNameToDrawableId.put("[可怜]", R.mipmap.f_static_051);
        faceNameToDrawableId.put("[强]", R.mipmap.f_static_052);
        faceNameToDrawableId.put("[弱]", R.mipmap.f_static_053);

        faceNameToDrawableId.put("[握手]", R.mipmap.f_static_054);
        faceNameToDrawableId.put("[胜利]", R.mipmap.f_static_055);
        faceNameToDrawableId.put("[抱拳]", R.mipmap.f_static_056);

        faceNameToDrawableId.put("[凋谢]", R.mipmap.f_static_057);
        faceNameToDrawableId.put("[饭]", R.mipmap.f_static_058);
        faceNameToDrawableId.put("[蛋糕]", R.mipmap.f_static_059);

        faceNameToDrawableId.put("[西瓜]", R.mipmap.f_static_060);
        faceNameToDrawableId.put("[啤酒]", R.mipmap.f_static_061);
        faceNameToDrawableId.put("[飘虫]", R.mipmap.f_static_062);

        faceNameToDrawableId.put("[勾引]", R.mipmap.f_static_063);
        // Lookup is exact and case-sensitive, so both spellings are registered and share drawable
        // 064, just as "[NO]" and "[no]" share 094.
        faceNameToDrawableId.put("[OK]", R.mipmap.f_static_064);
        faceNameToDrawableId.put("[ok]", R.mipmap.f_static_064);

        faceNameToDrawableId.put("[爱你]", R.mipmap.f_static_065);
        faceNameToDrawableId.put("[咖啡]", R.mipmap.f_static_066);
        faceNameToDrawableId.put("[钱]", R.mipmap.f_static_067);

        faceNameToDrawableId.put("[月亮]", R.mipmap.f_static_068);
        faceNameToDrawableId.put("[美女]", R.mipmap.f_static_069);
        faceNameToDrawableId.put("[刀]", R.mipmap.f_static_070);

        faceNameToDrawableId.put("[发抖]", R.mipmap.f_static_071);
        faceNameToDrawableId.put("[差劲]", R.mipmap.f_static_072);
        faceNameToDrawableId.put("[拳头]", R.mipmap.f_static_073);

        faceNameToDrawableId.put("[心碎]", R.mipmap.f_static_074);
        faceNameToDrawableId.put("[太阳]", R.mipmap.f_static_075);
        faceNameToDrawableId.put("[礼物]", R.mipmap.f_static_076);

        faceNameToDrawableId.put("[足球]", R.mipmap.f_static_077);
        faceNameToDrawableId.put("[骷髅]", R.mipmap.f_static_078);
        faceNameToDrawableId.put("[挥手]", R.mipmap.f_static_079);

        faceNameToDrawableId.put("[闪电]", R.mipmap.f_static_080);
        faceNameToDrawableId.put("[饥饿]", R.mipmap.f_static_081);
        faceNameToDrawableId.put("[困]", R.mipmap.f_static_082);

        faceNameToDrawableId.put("[咒骂]", R.mipmap.f_static_083);
        faceNameToDrawableId.put("[折磨]", R.mipmap.f_static_084);
        faceNameToDrawableId.put("[抠鼻]", R.mipmap.f_static_085);

        faceNameToDrawableId.put("[鼓掌]", R.mipmap.f_static_086);
        faceNameToDrawableId.put("[糗大了]", R.mipmap.f_static_087);
        faceNameToDrawableId.put("[左哼哼]", R.mipmap.f_static_088);

        faceNameToDrawableId.put("[哈欠]", R.mipmap.f_static_089);
        faceNameToDrawableId.put("[快哭了]", R.mipmap.f_static_090);
        faceNameToDrawableId.put("[吓]", R.mipmap.f_static_091);

        faceNameToDrawableId.put("[篮球]", R.mipmap.f_static_092);
        faceNameToDrawableId.put("[乒乓球]", R.mipmap.f_static_093);
        faceNameToDrawableId.put("[NO]", R.mipmap.f_static_094);

        faceNameToDrawableId.put("[no]", R.mipmap.f_static_094);
        faceNameToDrawableId.put("[跳跳]", R.mipmap.f_static_095);
        faceNameToDrawableId.put("[怄火]", R.mipmap.f_static_096);

        faceNameToDrawableId.put("[转圈]", R.mipmap.f_static_097);
        faceNameToDrawableId.put("[磕头]", R.mipmap.f_static_098);
        faceNameToDrawableId.put("[回头]", R.mipmap.f_static_099);

        faceNameToDrawableId.put("[跳绳]", R.mipmap.f_static_100);
        faceNameToDrawableId.put("[激动]", R.mipmap.f_static_101);
        faceNameToDrawableId.put("[街舞]", R.mipmap.f_static_102);

        faceNameToDrawableId.put("[献吻]", R.mipmap.f_static_103);
        faceNameToDrawableId.put("[左太极]", R.mipmap.f_static_104);
        faceNameToDrawableId.put("[右太极]", R.mipmap.f_static_105);

        faceNameToDrawableId.put("[闭嘴]", R.mipmap.f_static_106);
    }


    /**
     * 正则表达式  检测[表情]并替换为图片
     *
     * @param context  上下文
     * @param spannable 字符串
     */
    public static SpannableString parseEmoJi(Context context, SpannableString spannable) {
        // Matches '[' followed by one or more ASCII letters, digits or CJK ideographs in
        // U+4E00–U+9FA5, then ']'. A token holding a space or any other symbol, such as "[ok!]",
        // is never found, whatever the map holds.
        String regex = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannable);

        // find() scans left to right without overlapping matches; a match that is not a map key is
        // skipped and scanning continues after it.
        while (matcher.find()) {

            String key = matcher.group();

            int start = matcher.start();
            int end = matcher.end();

            // Example: in "hi[微笑]!" the match "[微笑]" has start 2 and end 6, so the image covers
            // exactly those four chars while "hi" and "!" stay as text.
            if (faceNameToDrawableId.get(key) != null) {

                int imgRes = faceNameToDrawableId.get(key);

                //通过id获取资源
                Drawable drawable = context.getResources().getDrawable(imgRes);
                //设置图片宽高
                drawable.setBounds(0, 0, dipToPx(context, 20), dipToPx(context, 20));
                // The image is 20dp square whatever the text size. The span only changes drawing,
                // so the underlying text still contains the token.
                ImageSpan imageSpan = new ImageSpan(drawable, spannable.toString());
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the token
                // outside the image span.
                spannable.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }

        // Returns the same object that was passed in, now carrying the spans; no copy is made.
        return spannable;
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero: at density 1.5,
     * 20dp gives 30 px and 15dp gives 22.5, returned as 22.
     */
    public static int dipToPx(Context context, int dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion for sp, which also scales with the user's font size setting; density 2 with
     * font scale 1.15 turns 16sp into 36.8, returned as 36.
     */
    public static int spTopx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    //解析动态内容中的#话题#
    public static SpannableString decorateTopicInStr(SpannableString dynInfo, List<Map<String, Object>> matcherContents, Resources resources) {
        int topicNum = matcherContents.size();
        ForegroundColorSpan fcsTopic;

        // Each range gets its own span instance, since Android keeps a single span object at a
        // single position.
        fcsTopic = new ForegroundColorSpan(Color.argb(255, 33, 92, 110));

        // An empty list adds no spans and dynInfo comes back unchanged.
        if (matcherContents != null && matcherContents.size() > 0) {
            for (int k = 0; k < topicNum; k++) {
                Map<String, Object> singleMatchContent = matcherContents.get(k);
                fcsTopic = new ForegroundColorSpan(Color.argb(255, 33, 92, 110));
                // Each map must hold Integer values under "startIndex" and "endIndex" (end
                // exclusive). A missing key fails on unboxing, and a range outside dynInfo makes
                // setSpan throw.
                dynInfo.setSpan(fcsTopic, (Integer) singleMatchContent.get("startIndex"), (Integer) singleMatchContent.get("endIndex"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return dynInfo;
    }


    //解析动态内容中的@用户昵称
    public static SpannableString decorateRefersInStr(SpannableString dynInfo, List<Map<String, Object>> matcherContents, Resources resources) {
        // As in the topic variant, size() runs before the null check and each range gets its own
        // span.
        int refersNum = matcherContents.size();
        ForegroundColorSpan fcsTopic;

        fcsTopic = new ForegroundColorSpan(Color.argb(255, 33, 92, 110));

        if (matcherContents != null && matcherContents.size() > 0) {
            for (int k = 0; k < refersNum; k++) {
                Map<String, Object> singleMatchContent = matcherContents.get(k);
                fcsTopic = new ForegroundColorSpan(Color.argb(255, 33, 92, 110));
                // Same range contract and the same opaque RGB(33, 92, 110) colour as
                // decorateTopicInStr, so mentions and topics look alike.
                dynInfo.setSpan(fcsTopic, (Integer) singleMatchContent.get("startIndex"), (Integer) singleMatchContent.get("endIndex"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return dynInfo;
    }


    //Html格式转换为String
    public static String htmlToString(String html) {
        // Drops every double quote, including quotes in plain text, then keeps only the characters
        // outside '<'…'>' pairs. For example, `<p class="a">Hi</p>` becomes "Hi", and `a<b>c>d`
        // becomes "acd".
        if (html != null) {
            String noTAG = "";
            // true 表示当前位于标签之外
            boolean lessThanSignFlag = true;
            html = html.replace("\"", "");
            char[] tempChars = html.toCharArray();
            int length = tempChars.length;
            for (int i = 0; i < length; i++) {
                // A '<' starts skipping and is itself dropped; the next '>' ends skipping and is
                // dropped by the continue. A stray '>' in plain text is dropped too, and a '<'
                // with no later '>' discards the rest of the string.
                if (tempChars[i] == '<') {
                    lessThanSignFlag = false;
                } else if (tempChars[i] == '>') {
                    lessThanSignFlag = true;
                    continue;
                }
                if (lessThanSignFlag == true) {
                    noTAG += tempChars[i];
                }
            }
            // Returns null only for null input; a string made entirely of tags gives an empty
            // string.
            return noTAG.toString();
        }
        return null;
    }

    //Html格式转换为String,只针对表情
    public static String htmlToStringNew(String html) {
        // Only <img …> tags are removed; other markup stays, e.g. "a<img src=x.png>b<br>" becomes
        // "ab<br>".
        if (html != null) {
            // Each pass removes text from the first "<img" to the next ">", and replace()
            // removes every copy of that slice. If there is no ">" after an "<img", the rest of
            // the string is removed.
            while (html.contains("<img")) {
                int imgStart = html.indexOf("<img");
                int imgEnd = html.indexOf('>', imgStart) + 1;
                html = html.replace(html.substring(imgStart, imgEnd > imgStart ? imgEnd : html.length()), "");
            }
            return html;
        } else {
            return null;
        }
    }

    //获取字符串长度，中文算两个字符
    public static int getCharacterNum(String str) {
        // Null and empty input both give 0 without reaching getChineseNum, which needs a non-null
        // string.
        if (null == str || "".equals(str)) {
            return 0;
        }
        // Each char counts once and each non-ASCII char counts once more, so "ab中文" gives 4 + 2 =
        // 6.
        return str.length() + getChineseNum(str);
    }

    //获取字符串中的中文汉字数量
    public static int getChineseNum(String str) {
        // Chars 0–127 survive the cast to byte and back and are counted as ASCII; the result is
        // the remainder, so letters outside ASCII, not only Han characters, are counted. str must
        // not be null.
        char[] stringChars = str.toCharArray();
        int totalCount = stringChars.length;
        int asciiCount = 0;
        for (int i = 0; i < totalCount; i++) {
            char charNum = stringChars[i];
            if ((char) (byte) charNum == charNum) {
                asciiCount = asciiCount + 1;
            }
        }
        return (totalCount - asciiCount);
    }


    /**
     * Hashes the UTF-8 bytes of uuid with MD5 and renders the 16-byte digest as 32 uppercase hex
     * digits. A bit value of "16" returns only digits 8 through 23, the middle half; any other
     * non-null value returns all 32. Neither argument may be null.
     */
    public static String getMD5Str(String uuid, String bit) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(uuid.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // 0xFF & widens the byte without sign extension, so 0xF0 gives "f0" rather than
            // "fffffff0". toHexString drops leading zeros, so a byte below 0x10 gets a "0"
            // prepended to keep two digits per byte: 0x0A becomes "0a".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        if (bit.equals("16")) {
            return md5StrBuff.substring(8, 24).toString().toUpperCase();
        }
        return md5StrBuff.toString().toUpperCase();
    }

    /**
     * True for null or zero length; a whitespace-only string such as " " counts as not empty.
     */
    public static boolean chkStrEmpty(String s) {
        return s == null || s.equals("") || s == "" || s.length() <= 0;
    }

    /**
     * 验证邮箱地址是否正确
     */
    public static boolean isEmail(String email) {
        String regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Counts plain UTF-16 chars, not the weighted length from getCharacterNum, and returns str
     * itself when it is not longer than length.
     */
    public static String subString(String str, int length) {
        if (str.length() > length) {
            return str.substring(0, length);
        }
        return str;
    }

    /**
     * Applies a 16dp size to the whole hint (the true flag means dip rather than px) and returns
     * it as an immutable SpannedString copy.
     */
    public static SpannedString hintSet(String hintText) {
        SpannableString hint = new SpannableString(hintText);
        SpannedString hintString;
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//字体大小
        hint.setSpan(ass, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintString = new SpannedString(hint);
        return hintString;
    }

    /**
     * Expands a rule of two ';'-separated parts, each "begin,end#tag", into an explicit list:
     * "1,3#A;5,6#B" becomes "1,2,3#A;5,6#B". Only the first two parts are read. A part whose begin
     * exceeds end yields no numbers, only "#tag". A missing '#', ',' or ';', or a non-integer
     * bound, throws.
     */
    public static String computeRule(String todayRule) {
        String[] split1 = todayRule.split(";");
        int fisBegin = Integer.valueOf(split1[0].split("#")[0].split(",")[0]);
        int fisEnd = Integer.valueOf(split1[0].split("#")[0].split(",")[1]);
        int secBegin = Integer.valueOf(split1[1].split("#")[0].split(",")[0]);
        int secEnd = Integer.valueOf(split1[1].split("#")[0].split(",")[1]);
        String   a= "";
        while (fisBegin <= fisEnd) {
            // The last number is written without a trailing comma, so 1..3 gives "1,2,3".
            if (fisBegin == fisEnd) {//规则开始到这里结束
                a += fisBegin;
            } else {
                a += fisBegin +",";
            }
            fisBegin++;
        }
        // Only the text between the first and second '#' is carried over as the tag; the ';'
        // separates it from the second part.
        a += "#" + split1[0].split("#")[1] + ";";

        while (secBegin <= secEnd) {
            if (secBegin == secEnd) {//规则开始到这里结束
                a += secBegin;
            } else {
                a += secBegin +",";
            }
            secBegin++;
        }
        // The second part gets no trailing ';'.
        a += "#" + split1[1].split("#")[1];

        return a;
    }
}
