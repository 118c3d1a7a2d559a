/*
 * Fills a grid of mixed image and video thumbnails and toggles their selection. The static mData
 * list is the grid's content, and MediaImagePreviewActivity also reads it as its pages. mResult is
 * the caller's selection list, updated in place together with MediaBaseActivity.imageResult or
 * videoResult. Each tap flips the entity's check flag, redraws the grid and notifies the matching
 * VideoPost or ImagePost callback if one is set; update loads the items.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.prefecture.util.AsyncImageLoaderImpl;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImagePost;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoPost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaShowAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Static, so constructing a new adapter replaces the list that every reader of
     * MediaShowAdapter.mData sees.
     */
    public static ArrayList<Object> mData;

    /**
     * Caller-owned selection; its size is what the per-type caps are checked against.
     */
    public List<Object> mResult;
    private View mListView;

    /**
     * Compared with the strings "2", "3" and "4" only to choose which warning text a refused
     * selection shows.
     */
    private final String type;

    public MediaShowAdapter(Context context, View mListView, List<Object> selectImageInfo, String type) {
        mContext = context;
        mData = new ArrayList<Object>();
        mResult = selectImageInfo;
        this.mListView = mListView;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public ArrayList<Object> getData() {
        return mData;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: the holder cached on the tag saves repeated findViewById calls, and
        // every field below is reset for the current item because a recycled view still shows its
        // previous one.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.temp_item_grid_media, null);
            holder = new ViewHolder();
            holder.media_image = (ImageView) convertView
                    .findViewById(R.id.media_image);
            holder.video_image = (ImageView) convertView
                    .findViewById(R.id.video_image);
            holder.media_mark = (ImageView) convertView
                    .findViewById(R.id.media_mark);
            holder.check_media = (ImageView) convertView
                    .findViewById(R.id.check_media);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object object = mData.get(position);
        if (object instanceof VideoEntity){
            //视频数据
            final VideoEntity info = (VideoEntity) object;
            holder.video_image.setVisibility(View.VISIBLE);
                // A new click listener is bound on each call, so a recycled cell acts on the
                // entity now at this position.
                holder.check_media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!info.isCheck()) {
                            // 如果未达到最大添加数,添加
                            if (mResult.size() >= MediaBaseActivity.MAX_VIDEO_SEND) {
                                // At the cap nothing changes and only a toast is shown; type "3"
                                // swaps the default warning for the video one.
                                String warn = mContext.getString(R.string.format_warn_max_send_media);
                                if ("3".equals(type)){
                                     warn = mContext.getString(R.string.format_warn_max_send_video);
                                }else if("4".equals(type)){
                                     warn = mContext.getString(R.string.format_warn_max_send_media);
                                }
                                String string = String.format(warn, MediaBaseActivity.MAX_VIDEO_SEND);
                                ToastUtils.showToastBlackBg(string);
                                return;
                            }
                            info.setCheck(true);
                            mResult.add(info);
                            MediaBaseActivity.videoResult.add(info);
                        } else {
                            info.setCheck(false);
                            mResult.remove(info);
                            MediaBaseActivity.videoResult.remove(info);
                        }
                        // Redraws every cell so the check mark and overlay follow the flag just
                        // changed; the callback then gets the clicked position.
                        notifyDataSetChanged();
                        if (postVideoCallBack != null) {
                            postVideoCallBack.onPost(position);
                        }
                    }
                });
            if (info != null) {
                // Glide builds the thumbnail from the local video file path.
                Glide.with(mContext).load(Uri.fromFile(new File(info.getVideoUrl()))).into(holder.media_image);
                boolean check = info.isCheck();
                if (check) {
                    holder.check_media.setImageResource(R.drawable.temp_image_check_bg_on);
                } else {
                    holder.check_media.setImageResource(R.drawable.temp_image_check_bg);
                }
                holder.media_mark.setVisibility(check ? View.VISIBLE
                        : View.GONE);
            }
        }else if (object instanceof ImageEntity){
            //图片数据
            final ImageEntity imageElement = (ImageEntity) object;
            holder.video_image.setVisibility(View.GONE);
            holder.check_media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!imageElement.isCheck()) {
                        // 如果未达到最大添加数,添加
                        if (mResult.size() >= MediaBaseActivity.MAX_IMAGE_SEND) {
                            // Images use MAX_IMAGE_SEND against the same combined mResult, and
                            // type "2" switches to the image-only warning.
                            String warn = mContext.getString(R.string.format_warn_max_send_media);
                            if ("2".equals(type)){
                                warn = mContext.getString(R.string.format_warn_max_send);
                            }else if("4".equals(type)){
                                warn = mContext.getString(R.string.format_warn_max_send_media);
                            }
                            String string = String.format(warn, MediaBaseActivity.MAX_IMAGE_SEND);
                            ToastUtils.showToastBlackBg(string);
                            return;
                        }
                        imageElement.setCheck(true);
                        mResult.add(imageElement);
                        MediaBaseActivity.imageResult.add(imageElement);
                    } else {
                        imageElement.setCheck(false);
                        mResult.remove(imageElement);
                        MediaBaseActivity.imageResult.remove(imageElement);
                    }
                    notifyDataSetChanged();
                    if (postImageCallBack != null) {
                        // Unlike the video callback, this one is given no position.
                        postImageCallBack.onPost();
                    }
                }
            });
            if (imageElement != null) {
                // Loads the local image through AsyncImageLoaderImpl with temp_image_empty as the
                // placeholder, passing the list view along.
                AsyncImageLoaderImpl.loadImageLocal(holder.media_image, imageElement,
                        R.drawable.temp_image_empty,
                        mListView);
                boolean check = imageElement.isCheck();
                if (check) {
                    holder.check_media.setImageResource(R.drawable.temp_image_check_bg_on);
                } else {
                    holder.check_media.setImageResource(R.drawable.temp_image_check_bg);
                }
                // Unchecked images hide the overlay with INVISIBLE, while unchecked videos use
                // GONE above, so image cells keep its space.
                holder.media_mark.setVisibility(check ? View.VISIBLE
                        : View.INVISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 更新资源文件
     */
    public void update(List<Object> list) {
        // Null or empty input empties the grid. Otherwise the list is cleared and refilled rather
        // than reassigned, so the reference held by the preview activity keeps pointing at the
        // grid's current contents.
        if (null == list || list.size() == 0) {
            mData.clear();
        } else {
            if (mData.size() == 0) {
                mData.addAll(list);
            } else {
                mData.clear();
                mData.addAll(list);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Cached on each row view's tag by getView.
     */
    final class ViewHolder {
        ImageView media_image;
        ImageView video_image;
        ImageView check_media;
        ImageView media_mark;
    }

    /**
     * Optional; if it is left null, taps still toggle the selection without notifying anyone.
     */
    private VideoPost postVideoCallBack;

    public void setVideoPostCallBack(VideoPost callBack) {
        this.postVideoCallBack = callBack;
    }

    private ImagePost postImageCallBack;

    public void setImagePostCallBack(ImagePost callBack) {
        this.postImageCallBack = callBack;
    }
}
