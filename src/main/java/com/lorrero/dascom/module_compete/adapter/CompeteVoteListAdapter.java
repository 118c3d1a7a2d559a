/*
 * Binds a mixed list of three item kinds into one row layout: vote and lottery beans from the
 * one-day compete response, and Votelist entries. Each kind sets the title and time, and either
 * shows or hides the type label. It then gives the image a click that opens the vote page through
 * Utils.jumpVoteLottery or the lottery activity through ARouter, and loads the picture. Vote and
 * lottery beans load through ImageLoaderUtil and resize the view to the bitmap's aspect ratio once
 * it arrives. Votelist entries use a fixed ratio and Glide. screenWidth is shared state: convert
 * writes it and the load callbacks read it later.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.lib_http.response.Votelist;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class CompeteVoteListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Passed unchanged to Utils.jumpVoteLottery on each vote-image click; the adapter does not
     * read it otherwise.
     */
    private final String compress;
    /**
     * Usable image width in pixels. It is recomputed at the start of every convert call, so
     * asynchronous load callbacks read the value from the most recent bind.
     */
    private int screenWidth;

    /**
     * The list may hold any of the three handled item types; an item of another type matches no
     * branch, and convert leaves its row untouched.
     */
    public CompeteVoteListAdapter(List<Object> data, String compress) {
        super(R.layout.compete_item_activity_list, data);
        this.compress = compress;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Screen width minus 30dp converted to pixels. Example: a 1080px screen at density 3 gives
        // 1080 - 90 = 990.
        screenWidth = CommonUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 30.0F);
        if (item instanceof OneDayCompeteResponse.VotelistBean) {
            String imgurl = ((OneDayCompeteResponse.VotelistBean) item).getImgurl();
            String timestamp = ((OneDayCompeteResponse.VotelistBean) item).getTimestamp();
            String name = ((OneDayCompeteResponse.VotelistBean) item).getName();
            Log.e("竞赛详情vote ", imgurl + "  " + timestamp + "  " + name);
            String votetype = ((OneDayCompeteResponse.VotelistBean) item).getVotetype();
            ImageView ivImg = helper.getView(R.id.iv_img);
            helper.setText(R.id.tv_title, name);
            helper.setText(R.id.tv_time, timestamp);
            // Only votetype "2" selects the article label; any other value, including null,
            // selects the image label.
            helper.setText(R.id.tv_type, "2".equals(votetype) ? "文章类" : "图像类");
            helper.setVisible(R.id.tv_type, true);
            // A new listener is set on every bind and captures this item's name and votetype, so a
            // recycled image view never opens the previous row's vote.
            ivImg.setOnClickListener(v -> {
                OneDayCompeteResponse.VotelistBean mData = (OneDayCompeteResponse.VotelistBean) item;
                String voteurl = mData.getUrl();//string	投票地址
                String voteid = mData.getVoteid();
                String logo = mData.getShareLogo();
                // A fixed version path segment is appended to the vote URL before it is handed on.
                voteurl += "/version/5.0.0";
                Utils.jumpVoteLottery(votetype, name, voteurl, voteid, compress, logo);
            });
            //加载ImageLoader
            ImageLoaderUtil.displayImageList(imgurl, ivImg, R.drawable.common_image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Runs after the bitmap is decoded; either a null bitmap or a null view leaves
                    // the row as the loader left it.
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    if (loadedImage != null) {
                        if (view != null) {
                            ImageView imageView = (ImageView) view;
                            // The source is cleared because the bitmap is shown as the background
                            // instead, scaled by the new layout height.
                            imageView.setImageDrawable(null);
                            LogUtils.d("imageUri:" + imageUri + "   loadedImage:  " + loadedImage.getWidth() + " : " + loadedImage.getHeight());
                            int imageWidth = loadedImage.getWidth();
                            int imageHeigh = loadedImage.getHeight();
                            // Scales the height to keep the image's aspect ratio, using integer
                            // division. Example: screenWidth 990 and a 600x400 bitmap give 990 *
                            // 400 / 600 = 660.
                            int resultHeigh = screenWidth * imageHeigh / imageWidth;
                            // A result of 0, as with an extremely wide image, skips the resize and
                            // the background, so the cleared view stays blank.
                            if (resultHeigh > 0) {
                                RelativeLayout.LayoutParams imageLL = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, resultHeigh);
                                // The view gets new RelativeLayout params with width MATCH_PARENT
                                // and the computed height.
                                view.setLayoutParams(imageLL);
                                Drawable d = new BitmapDrawable(mContext.getResources(), loadedImage);
                                imageView.setBackground(d);
                            }
                        }
                    }
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {

                }
            });
        } else if (item instanceof OneDayCompeteResponse.LotteryBean) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            helper.setText(R.id.tv_title, ((OneDayCompeteResponse.LotteryBean) item).getName());
            // The lottery time is shown with a label prefix, unlike the vote rows, which show the
            // raw timestamp.
            helper.setText(R.id.tv_time, String.format("时间：%s", ((OneDayCompeteResponse.LotteryBean) item).getTimestamp()));
            // Lottery rows hide the type label; vote rows show it again, so a recycled row
            // never keeps a stale visibility.
            helper.setVisible(R.id.tv_type, false);
            String imgurl = ((OneDayCompeteResponse.LotteryBean) item).getImgurl();
            ivImg.setOnClickListener(v -> {
                // Appends the access token, the current user id and the status bar height to the
                // lottery URL as &-joined parameters, and passes the result as nextPageUrl.
                ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity").withString("nextPageUrl", ((OneDayCompeteResponse.LotteryBean) item).getUrl() + "&accessToken=" + Config.ACCESSTOKEN +
                        "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight()).navigation();
            });
            ImageLoaderUtil.displayImageList(imgurl, ivImg, R.drawable.common_image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    if (loadedImage != null) {
                        if (view != null) {
                            ImageView imageView = (ImageView) view;
                            imageView.setImageDrawable(null);
                            LogUtils.d("imageUri:" + imageUri + "   loadedImage:  " + loadedImage.getWidth() + " : " + loadedImage.getHeight());
                            int imageWidth = loadedImage.getWidth();
                            int imageHeigh = loadedImage.getHeight();
                            // Same aspect-ratio resize as the vote branch; both branches read the
                            // shared screenWidth.
                            int resultHeigh = screenWidth * imageHeigh / imageWidth;
                            if (resultHeigh > 0) {
                                RelativeLayout.LayoutParams imageLL = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, resultHeigh);
                                view.setLayoutParams(imageLL);
                                Drawable d = new BitmapDrawable(mContext.getResources(), loadedImage);
                                imageView.setBackground(d);
                            }
                        }
                    }
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {

                }
            });
        } else if (item instanceof Votelist) {
            String imgurl = ((Votelist) item).getImgurl();
            String timestamp = ((Votelist) item).getTimestamp();
            String name = ((Votelist) item).getName();
            Log.e("竞赛详情vote ", imgurl + "  " + timestamp + "  " + name);
            String votetype = ((Votelist) item).getVotetype();
            ImageView ivImg = helper.getView(R.id.iv_img);
            // 动态计算自适应图片大小
            ViewGroup.LayoutParams voteImgParams = ivImg.getLayoutParams();
            // Fixed 670:282 box. Example: screenWidth 990 gives 990 * 282 / 670 = 416 after
            // truncation.
            voteImgParams.height = screenWidth * 282 / 670;
            ivImg.setLayoutParams(voteImgParams);
            helper.setText(R.id.tv_title, name);
            helper.setText(R.id.tv_time, timestamp);
            helper.setText(R.id.tv_type, "2".equals(votetype) ? "文章类" : "图像类");
            helper.setVisible(R.id.tv_type, true);
            ivImg.setOnClickListener(v -> {
                Votelist mData = (Votelist) item;
                String voteurl = mData.getUrl();//string	投票地址
                String voteid = mData.getVoteid();
                String logo = mData.getShareLogo();
                voteurl += "/version/5.0.0";
                Utils.jumpVoteLottery(votetype, name, voteurl, voteid, compress, logo);
            });
            // The default drawable depends on the vote type, so a missing or failing image still
            // shows a type-specific background.
            if ("2".equals(votetype)) { //文章类
                setImage(imgurl, ivImg, R.drawable.icon_vote_text_bg);
            } else { //图片类
                setImage(imgurl, ivImg, R.drawable.icon_vote_pic_bg);
            }
        }
    }

    /**
     * Delegates to GlideUtils using the view's own context, with defPic as the default drawable.
     */
    private void setImage(String url, ImageView imageView, int defPic) {
        GlideUtils.displayCustomIcon(imageView.getContext(), imageView, url, defPic);
    }
}
