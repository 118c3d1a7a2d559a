/*
 * Shares text, images and web pages to WeChat through the Tencent open SDK. One shared instance
 * creates and registers an IWXAPI with WECHAT_APP_ID the first time it is requested.
 * shareByWebchat reads "ShareWay" from the caller's map to choose a builder. Each builder fills a
 * WXMediaMessage and wraps it in a SendMessageToWX.Req with a timestamped transaction and the
 * caller's scene value, then sends it through the shared API. Thumbnails are scaled copies of the
 * given bitmap, encoded as PNG bytes.
 */
package com.lorrero.dascom.lib_base.wechatshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class WechatShareManager {
    /**
     * The constructor reads this value, so it must hold the app id before the first getInstance
     * call; changing it afterwards does not reach the API that was already created and registered.
     */
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static WechatShareManager mInstance;
    /**
     * Callers pass these two values as scene_talk_friend, and each builder copies that value
     * unchanged into req.scene.
     */
    public static final int WECHAT_SHARE_TYPE_TALK = 0;
    public static final int WECHAT_SHARE_TYPE_FRENDS = 1;
    /**
     * These are the values expected under the "ShareWay" key; for any other value shareByWebchat
     * falls to the default case and sends nothing.
     */
    public static final int WECHAT_SHARE_WAY_TEXT = 1;
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;
    public static final int WECHAT_SHARE_WAY_VIDEO = 4;


    /**
     * Both thumbnail paths multiply this by 15, so a thumbnail side is 150 pixels.
     */
    private final static int THUMB_SIZE = 10;
    private Context mContext;
    public IWXAPI mWXApi;

    private WechatShareManager(Context mContext) {
        this.mContext = mContext;
        initWechatShare(mContext);
    }
    /**
     * Only the context from the first call is kept; contexts passed once the instance exists are
     * ignored.
     */
    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null)
            mInstance = new WechatShareManager(context);
        return mInstance;
    }

    private void initWechatShare(Context context) {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        }
        // 将该app注册到微信
        mWXApi.registerApp(WECHAT_APP_ID);
    }

    /**
     * this is api
     * @param mBitmap
     * @param mMap
     */
    public void shareByWebchat(Bitmap mBitmap, Map<String, Object> mMap,int scene_talk_friend) {
        // The value must be a boxed Integer. A missing key fails unboxing with a
        // NullPointerException, and any other type throws a ClassCastException; neither is caught
        // here.
        int shareway = (int)mMap.get("ShareWay");
        switch (shareway) {
            case WECHAT_SHARE_WAY_TEXT:
                shareText(mMap,scene_talk_friend);
                break;
            case WECHAT_SHARE_WAY_PICTURE:
                sharePicture(mBitmap, mMap,scene_talk_friend);
                break;
            case WECHAT_SHARE_WAY_WEBPAGE:
                shareWebPage(mBitmap, mMap,scene_talk_friend);
                break;
            case WECHAT_SHARE_WAY_VIDEO:
                shareVideo(mMap,scene_talk_friend);
                break;
            default:
                break;
        }
    }
    /**
     * 分享文本
     * @param mMap
     */
    private void shareText(Map<String, Object> mMap,int scene_talk_friend) {
        // The same string becomes both the text object's content and the message description. This
        // path has no try block, so an exception from the cast reaches the caller.
        String text = (String) mMap.get("ShareInfo");

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        req.scene = scene_talk_friend;

        // 调用api接口发送数据到微信
        mWXApi.sendReq(req);

    }

    /**
     * 视频
     * @param scene_talk_friend
     */
    private void shareVideo(Map<String, Object> mMap,int scene_talk_friend) {
    }

    /**
     * 分享图片
     * @param mBitmap 图片的bitmap
     * @param scene_talk_friend
     */
    private void sharePicture(Bitmap mBitmap, Map<String, Object> mMap,int scene_talk_friend) {
        try {

            // 初始化一个WXImageObject对象
            WXImageObject imgObj = new WXImageObject(mBitmap);

            // 设置缩略图
            int t = mBitmap.getHeight() / mBitmap.getWidth();
            // t is an integer height-to-width ratio. A 1000x3000 bitmap gives t = 3 and a 50x150
            // thumbnail (150/3 by 150). A bitmap wider than it is tall gives t = 0, which is
            // clamped to 1 and yields 150x150.
            int roat = Math.max(t, 1);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, THUMB_SIZE * 15 / roat, THUMB_SIZE * 15, true);

            // 初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            msg.thumbData = bmpToByteArray(thumbBmp, false);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene_talk_friend;

            // 调用api接口发送数据到微信
            mWXApi.sendReq(req);
        }catch (Exception e){
            // Any exception while building or sending is only printed, so the share is dropped and
            // the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 分享网页
     * @param scene_talk_friend
     */
    private void shareWebPage(Bitmap mBitmap, Map<String, Object> mMap,int scene_talk_friend) {
        Log.e("分享  ",""+scene_talk_friend);
        try {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            // "ShareUrl", "ShareTitle" and "ShareInfo" are cast to String; a missing key leaves
            // that field null.
            String url = (String) mMap.get("ShareUrl");
            webpage.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = (String) mMap.get("ShareTitle");
            msg.description = (String) mMap.get("ShareInfo");
            // 设置缩略图
            if (mBitmap != null) {
                // This always produces 150x150 whatever the aspect ratio. A null bitmap sends the
                // page without thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, THUMB_SIZE * 15, THUMB_SIZE * 15, true);
                msg.thumbData = bmpToByteArray(thumbBmp, false);
            }
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene_talk_friend;
            // 调用api接口发送数据到微信
            mWXApi.sendReq(req);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current time in milliseconds, such as "img" plus the
        // millis value, so same-type requests made in different milliseconds get distinct ids. A
        // null type yields the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    // 对图片进行压缩 方法一
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has written the bytes into output, so the returned
        // array stays valid.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    // 对图片进行压缩 方法二
    public byte[] bitmapBytes(Bitmap image, int maxkb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        int options = 100;
        // The first attempt is PNG. While the output exceeds maxkb kilobytes, it is re-encoded as
        // JPEG at quality 100, 90 and so on down to 20. The loop stops when options reaches 10,
        // and the last attempt is returned even if it is still over maxkb. The KB figure uses
        // integer division, so 1023 bytes count as 0.
        while ( out.toByteArray().length / 1024 > maxkb && options != 10) {
            out.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, out);
            options -= 10;
        }
        return out.toByteArray();
    }
}
