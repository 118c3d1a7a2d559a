/*
 * Lists vote activities as cards; each row is a map with "name", "timestamp", "votetype" and
 * "background". The title and time are shown as given. A label marks type "2" as an article vote
 * and any other type as an image vote. The background picture is loaded through GlideUtils with
 * rounded corners. When the bitmap arrives, the view is resized so the image spans the padded
 * screen width while keeping its aspect ratio.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 所有投票活动列表Adapter
 */

public class VoteListAdapter extends BaseCommonAdapter {
  
  private Context mContext;
  private List<Map<String, Object>> mLists;

  /**
   * 10dp converted to pixels, used as the left and right margin around each background image.
   */
  private int margin;
  /**
   * Usable image width: the screen width minus both margins; a 1080 px screen at 3x density gives
   * 1080 - 2*30 = 1020.
   */
  private int screenWidth;
  public VoteListAdapter(Context context, List<Map<String, Object>> lists) {
    mContext = context;
    mLists = lists;

    margin = CommonUtils.dip2px(mContext,10.0F);
    screenWidth = CommonUtils.getScreenWidth(mContext) - margin * 2;
  }

  @Override
  public void refresh(ArrayList<? extends Object> list) {
    super.refresh(list);
    // Swaps in the new list by reference before redrawing.
    mLists = (List<Map<String, Object>>) list;

    notifyDataSetChanged();

  }
  
  @Override
  public int getCount() {
    return mLists.size();
  }

  @Override
  public Object getItem(int position) {
    return mLists.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_vote_data, null);

      viewHolder.tv_vote_title = convertView.findViewById(R.id.tv_vote_title);
      viewHolder.vote_state = convertView.findViewById(R.id.vote_state);
      viewHolder.tv_vote_time = convertView.findViewById(R.id.tv_vote_time);
      viewHolder.vote_background_pic = convertView.findViewById(R.id.vote_background_pic);

      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    final ViewHolder holder = viewHolder;
      Map<String, Object> map = mLists.get(position);
      String voteheader = (String) map.get("votelogo");
      String votetime = (String) map.get("timestamp");
      String votetitle = (String) map.get("name");
      String votetype = (String) map.get("votetype");
      String votepic = (String) map.get("background");//背景图
      // Each row needs a non-null "name"; an empty one clears the title text left by a recycled
      // row.
      if (!votetitle.isEmpty()) {
        holder.tv_vote_title.setText(votetitle);
      } else {
        holder.tv_vote_title.setText("");
      }
      // Type "2" is labelled as an article vote and every other value, null included, as an image
      // vote; the label is hidden whenever the title is empty, whatever the type.
      if ("2".equals(votetype)) {
        if (!votetitle.isEmpty()) {
          holder.vote_state.setVisibility(View.VISIBLE);
          holder.vote_state.setText("文章类");
        } else {
          holder.vote_state.setVisibility(View.GONE);
        }

      } else {
        if (!votetitle.isEmpty()) {
          holder.vote_state.setVisibility(View.VISIBLE);
          holder.vote_state.setText("图像类");
        } else {
          holder.vote_state.setVisibility(View.GONE);
        }
      }
      // The listener's callbacks capture holder, so the resize applies to the row that started the
      // load.
      GlideUtils.displayRound(viewHolder.vote_background_pic.getContext(),viewHolder.vote_background_pic, 5, votepic, new RequestListener<Bitmap>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
              // Returning false lets Glide handle the failure in its usual way.
              return false;
          }

          @Override
          public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                         DataSource dataSource, boolean isFirstResource) {
              int width = resource.getWidth();
              int height = resource.getHeight();
              // Keeps the aspect ratio at the padded width: a 600x300 bitmap with screenWidth 1020
              // gives 1020*300/600 = 510; multiplying before dividing limits integer truncation.
              int realHeight = screenWidth * height / width;

              System.out.println("宽度：   " + width + "  " + "高度：   " + height + "  " + "实际高度：   " + realHeight);
              // A result truncated to 0 (e.g. 1020*1/2000) keeps the existing layout params
              // instead of collapsing the view.
              if (realHeight > 0) {
                  // Fresh params fix the width and height and reapply the side margins; any other
                  // settings the view's old params held are not carried over.
                  RelativeLayout.LayoutParams linearlayout = new RelativeLayout.LayoutParams(screenWidth, realHeight);
                  linearlayout.leftMargin = margin;
                  linearlayout.rightMargin = margin;
                  holder.vote_background_pic.setLayoutParams(linearlayout);
              }
              Drawable drawable = new BitmapDrawable(resource);
              holder.vote_background_pic.setBackground(drawable);
              return true;
          }
      });
      // Each row needs a non-null "timestamp"; an empty one clears text left by a recycled row.
      if (!votetime.isEmpty()) {
        viewHolder.tv_vote_time.setText(votetime);
      } else {
        viewHolder.tv_vote_time.setText("");
      }
    return convertView;
  }
  
  class ViewHolder{
      private TextView tv_vote_title;
      private TextView vote_state;
      private TextView tv_vote_time;
      private ImageView vote_background_pic;

  }


}
