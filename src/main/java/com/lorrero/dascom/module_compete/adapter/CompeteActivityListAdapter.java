/*
 * Binds a mixed list of contest entries into one row layout, choosing the binding by each item's
 * runtime class. It handles vote and lottery entries from the daily contest response, lottery
 * entries from activity details, and info entries from the six-lottery response. Each branch fills
 * the title and time, shows the type label only for votes, and makes a tap on the picture open a
 * vote or lottery page. Daily vote and lottery pictures load through ImageLoaderUtil and resize
 * the view to the picture's aspect ratio when loading completes. The other two kinds use a fixed
 * 670:282 frame loaded through GlideUtils. The screenWidth field is recomputed on every bind and
 * read later by the asynchronous load callbacks.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.lib_http.response.SixLotteryResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class CompeteActivityListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Passed unchanged to Utils.jumpVoteLottery when a vote picture is tapped; no other branch
     * reads it.
     */
    private final String compress;
    /**
     * Pixel width the picture is scaled to, shared between convert and the image-load callbacks
     * that run after it returns.
     */
    private int screenWidth;


    public CompeteActivityListAdapter(List<Object> data, String compress) {
        super(R.layout.compete_item_activity_list, data);
        this.compress = compress;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        // Screen width minus a 30dp margin, e.g. a 1080px screen at density 3 gives 1080 - 90 =
        // 990px; every branch uses it, the vote and daily lottery branches only once their image
        // has loaded.
        screenWidth = CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 30);
        if (item instanceof OneDayCompeteResponse.VotelistBean) {
            OneDayCompeteResponse.VotelistBean bean = (OneDayCompeteResponse.VotelistBean) item;
            String imgurl = bean.getImgurl();
            String timestamp = bean.getTimestamp();
            String name = bean.getName();
            String votetype = bean.getVotetype();

            ImageView imageView = helper.getView(R.id.iv_img);
            helper.setText(R.id.tv_title, name);
            helper.setText(R.id.tv_time, timestamp);
            // Only votetype "2" is labelled as the article category; any other value, including
            // null, is labelled as the image category.
            helper.setText(R.id.tv_type, "2".equals(votetype) ? "文章类" : "图像类");
            // The label must be made visible again here because the lottery branches hide it on
            // the recycled row.
            helper.setVisible(R.id.tv_type, true);
            imageView.setOnClickListener(v -> {
                OneDayCompeteResponse.VotelistBean bean1 = (OneDayCompeteResponse.VotelistBean) item;
                // The page URL gets "/version/5.0.0" appended before it is handed on with the vote
                // id, share logo and compress value.
                Utils.jumpVoteLottery(votetype, name, bean1.getUrl() + "/version/5.0.0", bean1.getVoteid(), compress, bean1.getShareLogo());
            });
            // The bitmap arrives asynchronously, so the row's height is only settled inside
            // onLoadingComplete.
            ImageLoaderUtil.displayImageList(imgurl, imageView, R.drawable.common_image,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if ((loadedImage != null) && (view != null)) {
                                ImageView imageView = (ImageView) view;
                                // The loader's foreground drawable is cleared so the bitmap, set
                                // below as a background, fills the resized view without being
                                // drawn over.
                                imageView.setImageDrawable(null);
                                LogUtils.d("imageUri:" + imageUri + "   loadedImage:  " + loadedImage.getWidth() + " : " + loadedImage.getHeight());
                                int width = loadedImage.getWidth();
                                int height = loadedImage.getHeight();
                                // Keeps the picture's aspect ratio at the scaled width, e.g. a
                                // 750x500 image at screenWidth 990 gives 990 * 500 / 750 = 660px.
                                int newHeight = screenWidth * height / width;
                                // Integer division can give 0 for very wide, short images; the
                                // layout and background are then left unchanged, with the
                                // foreground already cleared.
                                if (newHeight > 0) {
                                    // Fresh RelativeLayout params replace the view's existing
                                    // ones, so rules or margins from the layout file are not
                                    // carried into them.
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
                                    view.setLayoutParams(params);
                                    imageView.setBackground(new BitmapDrawable(mContext.getResources(), loadedImage));
                                }
                            }
                        }
                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
        } else if (item instanceof OneDayCompeteResponse.LotteryBean) {
            ImageView imageView = helper.getView(R.id.iv_img);
            helper.setText(R.id.tv_title, ((OneDayCompeteResponse.LotteryBean) item).getName());
            helper.setText(R.id.tv_time, String.format("时间：%s", ((OneDayCompeteResponse.LotteryBean) item).getTimestamp()));
            // Lottery rows carry no category label.
            helper.setVisible(R.id.tv_type, false);
            String imgurl = ((OneDayCompeteResponse.LotteryBean) item).getImgurl();
            imageView.setOnClickListener(v -> {
                OneDayCompeteResponse.LotteryBean bean1 = (OneDayCompeteResponse.LotteryBean) item;
                String status = bean1.getStatus();
                // Only status "1" opens the lottery page; any other status shows the lottery_text
                // toast instead.
                if ("1".equals(status)) {
                    // The extra parameters are joined with "&", so getUrl() must already contain a
                    // query string; the access token and user id are read at tap time, not at bind
                    // time.
                    ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity").withString("nextPageUrl", bean1.getUrl() + "&accessToken=" +
                            Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight()).navigation();
                } else {
                    ToastUtils.showShortToast(mContext.getResources().getString(R.string.lottery_text));
                }
            });
            // Same aspect-ratio resize as the vote branch, using the screenWidth value current
            // when the load completes.
            ImageLoaderUtil.displayImageList(imgurl, imageView, R.drawable.common_image,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            if ((loadedImage != null) && (view != null)) {
                                ImageView imageView = (ImageView) view;
                                imageView.setImageDrawable(null);
                                LogUtils.d("imageUri:" + imageUri + "   loadedImage:  " + loadedImage.getWidth() + " : " + loadedImage.getHeight());
                                int width = loadedImage.getWidth();
                                int height = loadedImage.getHeight();
                                int newHeight = screenWidth * height / width;
                                if (newHeight > 0) {
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
                                    view.setLayoutParams(params);
                                    imageView.setBackground(new BitmapDrawable(mContext.getResources(), loadedImage));
                                }
                            }
                        }
                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
        } else if (item instanceof ActiveInfoDetails.Lottlist) {
            ImageView imageView = helper.getView(R.id.iv_img);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Fixed 670:282 frame, e.g. 990 * 282 / 670 = 416px after integer division, set before
            // the image loads so the row does not jump.
            params.height = screenWidth * 282 / 670;
            imageView.setLayoutParams(params);
            helper.setText(R.id.tv_title, ((ActiveInfoDetails.Lottlist) item).getName());
            helper.setText(R.id.tv_time, ((ActiveInfoDetails.Lottlist) item).getTimestamp());
            helper.setVisible(R.id.tv_type, false);
            String imgurl = ((ActiveInfoDetails.Lottlist) item).getImgurl();
            imageView.setOnClickListener(v -> {
                // These entries have no status check, so a tap always opens the lottery page.
                ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity").
                        withString("nextPageUrl", ((ActiveInfoDetails.Lottlist) item).getUrl() + "&accessToken=" + Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight()).navigation();
            });
            GlideUtils.displayCustomIcon(imageView.getContext(), imageView, imgurl, R.drawable.icon_lottery_bg);
        } else if (item instanceof SixLotteryResponse.InfoBean) {
            ImageView imageView = helper.getView(R.id.iv_img);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Same fixed 670:282 frame as the activity-detail branch.
            params.height = screenWidth * 282 / 670;
            imageView.setLayoutParams(params);
            helper.setText(R.id.tv_title, ((SixLotteryResponse.InfoBean) item).getName());
            helper.setText(R.id.tv_time, ((SixLotteryResponse.InfoBean) item).getTimestamp());
            helper.setVisible(R.id.tv_type, false);
            String imgurl = ((SixLotteryResponse.InfoBean) item).getImgurl();
            imageView.setOnClickListener(v -> {
                ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity").
                        withString("nextPageUrl", ((SixLotteryResponse.InfoBean) item).getUrl() + "&accessToken=" + Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight()).navigation();
            });
            // An item of any other type matches no branch, and its row keeps whatever the recycled
            // holder showed before.
            GlideUtils.displayCustomIcon(imageView.getContext(), imageView, imgurl, R.drawable.icon_lottery_bg);
        }
    }
}
