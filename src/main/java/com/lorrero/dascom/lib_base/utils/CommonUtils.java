/*
 * Gathers independent static helpers for the screens; they share no state beyond the link colour.
 * Several take the application context from BaseApplication instead of a passed Context. Picture
 * loading for sharing and saving runs on ThreadPoolUtil and reports its outcome only through
 * toasts. The link helpers find 《...》 titles in a text and route taps through ARouter to a web
 * page activity with the matching url.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.web.WxShareInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers shared by the screens: sizes, phone-number checks, ages, money, links in texts, the
 * clipboard and sharing to WeChat.
 */
public class CommonUtils {

    /** The colour of the links in agreement texts. */
    private static final int LINK_COLOR = Color.parseColor("#2F7BFF");

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the density from the system's global resources, so no Context is needed.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The same rounding in the other direction: 28px at density 2.75 gives 10.18 + 0.5, which
     * casts to 10.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validateMobliePhone(String phone) {
        // The second digit must be 3 to 9: "13912345678" passes, "12012345678" does not.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** A phone number of 11 digits starting with 1. */
    public static boolean validateMumPhone(String phone) {
        // Any second digit is accepted, so "12012345678" passes here.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** Full years of age today for a birthday given in seconds. */
    public static int calculateAgeFromTimestamp(long birthdaySeconds) {
        // The literal 1000L keeps the multiplication in long, so large second values do not
        // overflow an int.
        return getAge(birthdaySeconds * 1000L);
    }

    /** Full years of age today for a birthday given in ms; 0 for a birthday in the future. */
    public static int getAge(long birthdayMillis) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdayMillis);
        // A birthday after now gives 0 instead of a negative age.
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes a year off while this year's birthday is still ahead, by month or by day within
        // the same month: a year difference of 24 with the birthday three days away gives 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** An amount in fen as yuan with two decimals ("1990" -> "19.90"); "0.00" when missing. */
    public static String convertFenToYuan(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return "0.00";
        }
        // Dividing by 100 only moves the decimal point, so it is exact and never fails for lack of
        // a scale. HALF_UP to two places then turns "1990" into "19.90", "5" into "0.05" and
        // "12.345" into "0.12". A text that is not a number throws NumberFormatException from the
        // BigDecimal constructor.
        return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String convertFenToYuan(Integer fen) {
        // A null Integer goes through the empty case and gives "0.00".
        return convertFenToYuan(fen == null ? null : String.valueOf(fen));
    }

    /** The query parameters of a url as a map. */
    public static Map<String, Object> parseUrlParams(String url) {
        Map<String, Object> params = new HashMap<>();
        if (url == null || !url.contains("?")) {
            return params;
        }
        // Only the text after the first '?' is read, values are not URL-decoded, and a '#'
        // fragment stays in the last value. For "p?x=1&y&=3" the map is x to "1" and y to "",
        // while "=3" is dropped because its '=' is at index 0; a repeated key keeps its last
        // value.
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            // Splitting at the first '=' keeps any later ones in the value: "t=a=b" maps t to
            // "a=b".
            int index = pair.indexOf('=');
            if (index > 0) {
                params.put(pair.substring(0, index), pair.substring(index + 1));
            } else if (!pair.isEmpty()) {
                params.put(pair, "");
            }
        }
        return params;
    }

    /**
     * Unlike ClipboardUtils, this uses the application context and returns false when no clipboard
     * service is available.
     */
    public static boolean copyToClipboard(String text) {
        Context context = BaseApplication.getContext();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** Tells the health page to reload its cards. */
    public static void updateCardData(Context context) {
        // Only receivers registered for this exact action string hear it.
        context.sendBroadcast(new Intent("health_refresh_card_data"));
    }

    /** Opens the customer service chat. */
    public static void openServiceChat(Context context) {
        ARouter.getInstance().build("/module_health/shop/customer/activity/CustomerServiceActivity").navigation(context);
    }

    /** A measuring tip. */
    public static void setTipColor(Context context, String text, TextView textView) {
        textView.setText(text);
    }

    /** The invitation to record with the app. */
    public static void setAppColor(Context context, String text, TextView textView) {
        textView.setText(text);
    }

    /** The AI service agreement text; its 《...》 opens the agreement page. */
    public static void setAiHealthTextViewColor(Context context, String text, String url, TextView textView) {
        setLinks(context, text, textView, url);
    }

    /** The membership text; its first 《...》 opens the service terms, the second the renewal terms. */
    public static void setVIPTextViewColor(Context context, String text, String serviceUrl, String renewalUrl, TextView textView) {
        setLinks(context, text, textView, serviceUrl, renewalUrl);
    }

    /**
     * Pairs the 《...》 matches with the urls in order. Each span covers the brackets, while the
     * title passed on leaves them out. Matches beyond the last url stay plain text, and urls
     * beyond the last match go unused. For "read 《A》 and 《B》" with two urls, A opens the first url
     * and B the second.
     */
    private static void setLinks(final Context context, String text, TextView textView, String... urls) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Pattern.compile("《[^》]*》").matcher(text);
        int index = 0;
        while (matcher.find() && index < urls.length) {
            // Copied into finals per match so that each span's click keeps its own url and title.
            final String url = urls[index++];
            final String title = matcher.group().substring(1, matcher.group().length() - 1);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", url)
                            .withString("title", title)
                            .navigation(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // A ClickableSpan reacts to taps only with LinkMovementMethod set; the transparent
        // highlight hides the pressed background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Shares to WeChat (scene 0 a chat, 1 moments): the picture when one is given, else the link.
     */
    public static void shareUrlOrPic(final int scene, final String url, final String text, final String title, final String image) {
        final Context context = BaseApplication.getContext();
        // A new API object is made on each call, with the app id from Constants.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WECHAT_APP_ID, false);
        // Only null selects the link share; an empty image string still goes down the picture
        // path.
        if (image == null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage(webpage);
            message.title = title;
            message.description = text;
            send(api, message, "webpage", scene);
            return;
        }
        // loadImageSync blocks until the picture is loaded, so it runs on ThreadPoolUtil; a null
        // bitmap ends with a toast and nothing is sent.
        ThreadPoolUtil.getInstance().execute(() -> {
            Bitmap bitmap = BaseApplication.getImageLoaderIntance().loadImageSync(image);
            if (bitmap == null) {
                ToastUtils.showShortToastSafe("图片加载失败");
                return;
            }
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            message.title = title;
            message.description = text;
            send(api, message, "img", scene);
        });
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current time gives each request its own transaction text.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Scene 1 goes to the timeline; every other value, not just 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Saves the shared picture in the phone's album. */
    public static void savePicToLocal(final WxShareInfo info) {
        final Context context = BaseApplication.getContext();
        ThreadPoolUtil.getInstance().execute(() -> {
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(info.getShareImage());
            if (bitmap == null) {
                ToastUtils.showShortToastSafe("图片保存失败");
                return;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert can return null; the resource below is then null, which try-with-resources
            // allows, and the null check reports the failure.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = uri == null ? null : context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    ToastUtils.showShortToastSafe("图片保存失败");
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                ToastUtils.showShortToastSafe("图片已保存到相册");
            } catch (IOException e) {
                ToastUtils.showShortToastSafe("图片保存失败");
            }
        });
    }

    /** Unpacks the zip file into the folder. */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            // The trailing separator keeps a sibling folder such as "target2" from passing the
            // prefix test for "target".
            String root = targetDirectory.getCanonicalPath() + File.separator;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                // An entry whose name resolves outside the folder, such as "../a.txt", stops the
                // whole unzip with an exception; files written for earlier entries remain.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                // Parent folders are made for file entries too, since an archive need not list its
                // folders as entries.
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot make " + dir);
                }
                if (entry.isDirectory()) {
                    continue;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, so each file gets only its
                    // own bytes; an existing file of the same name is overwritten.
                    while ((count = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}
