/*
 * Shows a confirm and cancel dialog with a message and a rounded header image, and both buttons
 * report to one caller-supplied listener. One constructor takes the message as plain text plus an
 * image URL, the other takes it as styled text without a URL; onCreate applies whichever is
 * present and then loads the image.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.module_device.R;

public class ChangeWxDialog extends Dialog {
    private Context mContext;
    private TextView mTvContent;
    private Button mCancel, mConfirm;
    private ImageView wxHeader;
    private SpannableString mSpannableString;
    private View.OnClickListener mListener;
    private String  text;
    private String  url;


    public ChangeWxDialog(Context context, String text,String url, View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        this.mContext = context;
        this.mListener = listener;
        this.text=text;
        this.url=url;
        ImageLoaderUtil.getImageLoader();
    }


    public ChangeWxDialog(Context context, SpannableString spannable, View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        this.mContext = context;
        this.mListener = listener;
        this.mSpannableString = spannable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_weixin);
        setCanceledOnTouchOutside(false);
        mConfirm = (Button) findViewById(R.id.btn_confirm);
        mCancel = (Button) findViewById(R.id.btn_cancel);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        wxHeader= (ImageView) this.findViewById(R.id.iv_wx_header);


        // Plain text is set only when non-empty, and a spannable set afterwards replaces it, so
        // the styled text wins if both are present.
        if (!TextUtils.isEmpty(text)){
            mTvContent.setText(text);
        }
        if (mSpannableString != null) {
            mTvContent.setText(mSpannableString);
        }
        // With the spannable constructor url stays null, and Universal Image Loader then shows the
        // empty-URI placeholder configured in getRoundOptions.
        ImageLoaderUtil.displayImage(url, wxHeader,getRoundOptions());
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }

    /**
     * 获得有圆角图片的UIL显示参数
     */
    public static DisplayImageOptions getRoundOptions() {

        // Builds new options on each call: corners rounded with a 20 px radius, the bitmap
        // stretched to the view's exact size, and RGB_565 decoding, which drops alpha and uses two
        // bytes per pixel.
        return new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(20))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.img_hulu).build();
    }
}
