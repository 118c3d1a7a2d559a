/*
 * Shows the bottom images of the daily contest response as a vertical list, each scaled to the
 * full screen width. Each row starts loading its picture through ImageLoaderUtil. When the bitmap
 * arrives, the completion callback derives the row height from the bitmap's aspect ratio and shows
 * the bitmap as the view's background.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class CompeteImageListAdapter extends BaseQuickAdapter<OneDayCompeteResponse.BottomimgBean, BaseViewHolder> {


    /**
     * Full screen width in pixels, with no margin subtracted. It is set in convert and read by the
     * load callback afterwards.
     */
    private int screenWidth;
    public CompeteImageListAdapter(List<OneDayCompeteResponse.BottomimgBean> data) {
        super(R.layout.compete_item_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneDayCompeteResponse.BottomimgBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        String imgurl = item.getImgurl();

        screenWidth = CommonUtils.getScreenWidth(mContext);
        ImageLoaderUtil.displayImageList(imgurl, imageView, R.drawable.icon_defult_adv,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Nothing is resized when the load yields no bitmap or no view; the
                        // icon_defult_adv drawable passed to the loader is left in place.
                        if ((loadedImage != null) && (view != null)) {
                            LogUtils.d("imageUri:" + imageUri + "   loadedImage:  " + loadedImage.getWidth() + " : " + loadedImage.getHeight());
                            int width = loadedImage.getWidth();
                            int height = loadedImage.getHeight();
                            // For example, a 1200x400 banner on a 1080px screen gives 1080 * 400 /
                            // 1200 = 360px; a result of 0 from integer division skips the resize.
                            int newHeight = screenWidth * height / width;
                            if (newHeight > 0) {
                                // Replaces the view's params with LinearLayout ones, dropping
                                // margins or weights set in the layout file.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
                                view.setLayoutParams(params);
                                // The bitmap goes into the background, which stretches to the new
                                // bounds; the foreground drawable is not cleared here.
                                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), loadedImage);
                                ((ImageView) view).setBackground(drawable);
                            }
                        }
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
    }
}
