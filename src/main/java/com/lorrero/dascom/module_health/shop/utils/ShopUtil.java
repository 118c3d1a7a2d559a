/*
 * Static helpers for the shop screens: soft keyboard and touch checks around an EditText, price
 * text that shrinks the part after the decimal point, and a cash plus health-currency row. It also
 * holds small string transforms, view sizing (rating bar, tab margins, 4:3 images) and two
 * counters kept in the "health_shop" preferences. Further helpers route an ad link to a web page,
 * goods detail or goods list, and load images through Universal Image Loader with one options
 * builder. The three-argument handlePrice calls the one-argument handlePrice for both amounts.
 */
package com.lorrero.dascom.module_health.shop.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

import q.rorbin.badgeview.QBadgeView;

public class ShopUtil {

    private static final Logger mLog = Logger.getLogger(ShopUtil.class);

    /**
     * 点击空白，销毁输入框
     */
    public static boolean isHideInput(View v, MotionEvent event) {
        // Returns true when the touch falls outside the EditText's bounds, which are taken in
        // window coordinates, so the event's x and y must be in that frame; edges count as
        // outside. With left 100 and width 200, x = 300 counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏输入框
     */
    public static void hideSoftInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示输入框
     */
    public static void showSoftInput(Context context, EditText etPwd) {
        if (context == null || etPwd == null) {
            return;
        }
        //获取InputMethodManager，显示软键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etPwd, 0);
    }

    /**
     * 输入时清空，输入完成时，输入为空清空
     *
     * @param judgeInputOrFlag true 清空  false输入为空清空
     */
    public static void clearEtInput(boolean judgeInputOrFlag, EditText etInput) {
        if (judgeInputOrFlag) {
            etInput.setText("");
        } else {
            if (TextUtils.isEmpty(etInput.getText().toString())) {
                etInput.setText("");
            }
        }
        // Focus is cleared in both branches.
        etInput.clearFocus();
    }

    /**
     * 字符串。分割处理 textSizeBig 小数点之前大字体 textSizeSmall 小数点之后小号字体
     */
    public static SpannableString handlePrice(String price, int index, int textSizeBig,
                                              int textSizeSmall) {
        if (!TextUtils.isEmpty(price)) {
            SpannableString spannableString = new SpannableString(price);
            // Sizes are in dp. The character at index gets neither span: for "12.50" with index 2,
            // "12" is big, "50" is small and "." keeps the default size. index must lie within the
            // string, or setSpan throws.
            spannableString.setSpan(new AbsoluteSizeSpan(textSizeBig, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(textSizeSmall, true), index + 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return null;
    }

    /**
     * 字符串。.4 分割处理 小数点之前大字体 小数点之后小号字体
     */
    public static SpannableString handlePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return null;
        }
        // Splits at the first "." and draws the fraction at 60% of the size: "99.90" shows "99"
        // full-size and "90" smaller. A string without a point comes back unstyled; null or empty
        // gives null.
        if (price.contains(".")) {
            int index = price.indexOf(".");
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), index + 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString(price);
    }

    /**
     * 处理现金+健康币显示格式  , 分割处理
     */
    public static LinearLayout handlePrice(Context activity, String cash, String healthCurrency,
                                           int... textSize) {
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        TextView coinIcon = new TextView(activity);
        if (textSize.length >= 3) {
            coinIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize[2]);
        }
        // textSize[0] is read without a length check, so callers must pass at least one size: [0]
        // is the cash size, [1] the health-currency size, [2] the symbol size. A cash size of 16
        // drops the space after the symbol.
        if (textSize[0] == 16) {
            coinIcon.setText("¥");
        } else {
            coinIcon.setText("¥" + " ");
        }
        coinIcon.setTextColor(Color.parseColor("#c82814"));
        ll.addView(coinIcon);

        TextView cashTextView = new TextView(activity);
        cashTextView.setText(handlePrice(cash));
        cashTextView.setSingleLine();
        if (textSize.length >= 1) {
            cashTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize[0]);
        }
        cashTextView.setTextColor(Color.parseColor("#c82814"));
        ll.addView(cashTextView);
        // An empty health-currency amount or "0" ends the row after the cash.
        if (TextUtils.isEmpty(healthCurrency) || "0".equals(healthCurrency)) {
            return ll;
        }
        TextView coinIconS = new TextView(activity);
        coinIconS.setText(" +");
        ll.addView(coinIconS);

        ImageView coin = new ImageView(activity);
        coin.setImageResource(R.drawable.icon_health_currency);
        coin.setBaselineAlignBottom(true);
        coin.setPadding(0, 0, 2, 0);
        ll.addView(coin);
        // Read after addView because LinearLayout gives the icon default
        // LinearLayout.LayoutParams, a MarginLayoutParams, only once it is added.
        LinearLayout.MarginLayoutParams margin = (LinearLayout.MarginLayoutParams) coin.getLayoutParams();
        margin.topMargin = Utils.dp2Px(1.5f);
        coin.setLayoutParams(margin);

        TextView healthCurrencyTextView = new TextView(activity);
        if (textSize.length >= 2) {
            healthCurrencyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize[1]);
        }
        healthCurrencyTextView.setSingleLine();
        healthCurrencyTextView.setText(handlePrice(healthCurrency));
        ll.addView(healthCurrencyTextView);
        return ll;
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copyToClipboard(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        return true;
    }

    /**
     * 给星星控件设置高度
     */
    public static void setStartHeight(Context context, RatingBar ratingBar) {
        try {
            // The rating bar's height becomes the star bitmap's pixel height, with the width set
            // to wrap its content; any exception, such as missing layout params, is only printed.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.star_red);
            int height = bitmap.getHeight();
            ViewGroup.LayoutParams params = ratingBar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = height;
            ratingBar.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 调整tab 左右间距
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's internal strip by reflection. The field name must exist in the
            // TabLayout version used (material's TabLayout names it slidingTabIndicator), or the
            // steps below will fail on a null value.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip values become pixels through the system display metrics: 10 dip at density 3 gives
        // 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs, and each side margin
            // comes out of each tab's share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // A number that already holds "*" is returned as is. Eleven characters get the middle four
        // masked: "12345678901" becomes "123****8901". An 11-character string that is not all
        // digits does not match and comes back unchanged; any other length gives "".
        if (phone.contains("*")) {
            return phone;
        }
        if (phone.length() == 11) {
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return "";
    }

    /**
     * 字符串添加换行符
     */
    public static String insertNewline(String string) {
        if (!TextUtils.isEmpty(string)) {
            // Adds a newline after every pair of characters: "abcde" becomes "ab\ncd\ne", and an
            // even length leaves a trailing newline.
            return string.replaceAll("(.{2})", "$1\n");
        }
        return "";
    }

    /**
     * 去掉TextView cursum 的逗号
     */
    public static String deleteMark(String raw) {
        // An empty input gives "0"; otherwise every comma is removed, so "1,234.50" becomes
        // "1234.50".
        if (TextUtils.isEmpty(raw)) {
            return "0";
        } else {
            String sum = raw.replace(",", "");//去掉字符串里面的逗号
            return sum;
        }
    }

    /**
     * 动态设置图片的高度 保持 4：3
     */
    public static void setImageHeight(View view) {
        // Sizes are read on a pool thread, and the change is posted back to the view's thread.
        // Nothing happens unless the view is already measured.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int width;
                int height;
                if (view != null) {
                    width = view.getWidth();
                    height = view.getHeight();
                    if (width > 0 && height > 0) {
                        // Height is three quarters of the width (400 gives 300); a width of 1
                        // gives 0, and then the current height is kept.
                        int height1 = width * 3 / 4;
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // New RelativeLayout params replace the old ones, so the parent
                                // must be a RelativeLayout and any earlier margins or rules are
                                // dropped.
                                view.setLayoutParams(new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        height1 <= 0 ? height : height1));
                            }
                        });
                        Log.d("shopUtil", "width:" + width + "\theight:" + height + "\theight1:"
                                + height1);
                    }
                }
            }
        });
    }

    /**
     * 商城待支付
     */
    public static void setUnPayNum(int unPayNum) {
        // Both counters live in the "health_shop" preferences and read as 0 when unset.
        PreferenceHelper.putSpData("health_shop", "shop_un_pay", unPayNum);
    }

    public static int getUnPayNum() {
        return PreferenceHelper.getSpData("health_shop", "shop_un_pay", 0);
    }

    /**
     * 商城待收货
     */
    public static void setWaitReceive(int waitReceive) {
        PreferenceHelper.putSpData("health_shop", "shop_wait_receive", waitReceive);
    }

    public static int getWaitReceive() {
        return PreferenceHelper.getSpData("health_shop", "shop_wait_receive", 0);
    }


    public static void reduceWaitReceive() {
        // Decrements only while the result stays at 0 or above, so a stored 0 stays 0.
        int waitReceive = getWaitReceive() -1 ;
        if (waitReceive >= 0){
            setWaitReceive(waitReceive);
        }
    }

    public static void reduceUnPayNum() {
        int unPayNum = getUnPayNum() -1;
        if (unPayNum >= 0){
            setUnPayNum(unPayNum);
        }
    }

    /**
     * 路由跳转(广告商品精选引流小程序)
     */
    public static void goodsOrWeb(Activity activity, String url, String gs,int linkerType) {
        // Types -1 and 1 both open the url in the web page, differing only in the fromActivity
        // extra. Type 2 opens goods detail for gs, and type 3 opens the goods list with gs as an
        // int, so gs must be numeric or parseInt throws. Any other type, or an empty url or gs,
        // does nothing.
        if (linkerType==-1 && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, AdvertisePagerActivity.class);
            intent.putExtra("AdvUrl", url);
            intent.putExtra("fromActivity", "HealthKnowledgeActivity");
            activity.startActivity(intent);
        } else if (linkerType ==1 && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, AdvertisePagerActivity.class);
            intent.putExtra("AdvUrl", url);
            intent.putExtra("fromActivity", "ADActivity");
            activity.startActivity(intent);
        } else if (linkerType ==2 && !TextUtils.isEmpty(gs)) {
            Intent activityIntent = new Intent(activity, NewGoodsDetailActivity.class);
            activityIntent.putExtra("goodsCode", gs);
            activityIntent.putExtra("isFromWhere", 1);
            activity.startActivity(activityIntent);
        } else if (linkerType == 3 && !TextUtils.isEmpty(gs)) {
            Intent intent = new Intent(activity, GoodsListActivity.class);
            intent.putExtra("classifyid", Integer.parseInt(gs));
            activity.startActivity(intent);
        }
    }

    /**
     * 角标
     */
    public static QBadgeView getQBadgeView(ImageView imageView,int textSize) {
        // The badge is built on the application context from Utils, pinned to the image's top end,
        // with white text on the color_c82814 background.
        QBadgeView qBadgeView = new QBadgeView(Utils.getContext());
        qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        qBadgeView.setBadgeTextSize(textSize, true);
        int color = Utils.getContext().getResources().getColor(R.color.color_c82814);
        qBadgeView.setBadgeTextColor(Color.WHITE);
        qBadgeView.setBadgeBackgroundColor(color);
        qBadgeView.bindTarget(imageView);
        return qBadgeView;
    }

    /**
     * imageLoader
     */
    public static void displayImageList(String url, ImageView imageView){
        // Uses the default ad placeholder and clears the view before loading; the overload with
        // imageRes keeps the old image until the new one arrives.
        ImageLoader.getInstance().displayImage(url,imageView,getOptions4PictureList(com.lorrero.dascom.lib_base.R.drawable.icon_defult_adv,true),null,null);
    }
    public static void displayImageList(String url, ImageView imageView,int imageRes){
        ImageLoader.getInstance().displayImage(url,imageView,getOptions4PictureList(imageRes,false),null,null);
    }
    public static void displayImageList(String url, ImageView imageView,int imageRes,SimpleImageLoadingListener listener,ImageLoadingProgressListener progressListener){
        try {
            // This overload passes the listeners through and only prints any exception thrown
            // while starting the load.
            ImageLoader.getInstance().displayImage(url,imageView,getOptions4PictureList(imageRes,true),listener,progressListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DisplayImageOptions getOptions4PictureList(int imageRes,boolean isResetViewBeforeLoading) {
        // Caches in memory and on disk, decodes at ARGB_8888, and uses imageRes for the loading,
        // empty-url and failure states.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .resetViewBeforeLoading(isResetViewBeforeLoading)
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .showImageOnFail(imageRes)
                .build();
    }

}
