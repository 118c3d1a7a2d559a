/*
 * Binds leaderboard entries to rows showing a user's name, score, rank number and circular avatar.
 * Each map supplies "username", "usernum", "ranknum" and "userlogo". A logo of "--" gives a
 * default avatar and hides the rank text. The divider under a row is hidden when its rank equals
 * the list size plus three, which marks the last row when the rows carry consecutive ranks
 * starting at 4.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;
import com.lorrero.dascom.home.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 排行榜
 */
public class ClubBillboardAdapter extends ClubBaseAdapter {
    private Context mContext;
    /**
     * One map per leaderboard row, read by getCount, getItem and getView.
     */
    private ArrayList<Map<String, Object>> mLists;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    public ClubBillboardAdapter(Context context, ArrayList<Map<String, Object>> list) {
        mContext = context;
        mLists = list;
        imageLoader = LorreroApplication.getImageLoaderIntance();
        // Disc cache only, with the same head drawable as the stub, empty-URI and failure image.
        // RGB_565 halves bitmap memory.
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                .showStubImage(R.drawable.club_more_activity_head)
                .showImageForEmptyUri(R.drawable.club_more_activity_head)
                .showImageOnFail(R.drawable.club_more_activity_head).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .build();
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_billboard_list,null);
            holder.tv_billboard_name = (TextView)convertView.findViewById(R.id.tv_billboard_name);
            holder. club_other_head = (CircleImageView)convertView.findViewById(R.id.club_other_head);
            holder.tv_billboard = (TextView)convertView.findViewById(R.id.tv_billboard);
            holder.tv_billboard_score = (TextView)convertView.findViewById(R.id.tv_billboard_score);
            holder.item_billboard_line = (View)convertView.findViewById(R.id.item_billboard_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        Map<String, Object> info = mLists.get(position);
        String username = (String) info.get("username");
        String userNum = (String) info.get("usernum");
        String rankNum  = (String) info.get("ranknum");
        String picUrl = (String) info.get("userlogo");


        holder.tv_billboard_name.setText(username);
        holder.tv_billboard_score.setText(userNum);
        // "--" marks a user without a logo; tv_billboard is shown or hidden here on every bind, so
        // recycled rows do not keep another user's state.
        if(!"--".equals(picUrl)){
            //大于等于4的排名
            holder.tv_billboard.setVisibility(View.VISIBLE);
            holder.tv_billboard.setText(rankNum);
        }else{
            holder.tv_billboard.setVisibility(View.GONE);
        }

        // Example: 7 rows ranked 4 to 10 give 7 + 3 = 10, so only the rank-10 row hides its
        // divider, and INVISIBLE keeps its height. A ranknum that is not an integer string makes
        // parseInt throw NumberFormatException.
        if(Integer.parseInt(rankNum) == mLists.size()+3){
            holder.item_billboard_line.setVisibility(View.INVISIBLE);
        }else{
            holder.item_billboard_line.setVisibility(View.VISIBLE);
        }
        // The default avatar is set directly for "--" so a recycled row does not show the previous
        // user's image. Any other value, including null, goes to the loader, whose options show
        // the head drawable for an empty URI.
        if("--".equals(picUrl)){
            holder.club_other_head.setImageResource(R.drawable.more_billboard_default_head);
        }else{
            // Errors thrown while starting the load are printed and swallowed so one bad URL does
            // not abort the row.
            try {
                imageLoader.displayImage(picUrl, holder.club_other_head, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    class ViewHolder {
        /**
         * tv_billboard shows the rank number and tv_billboard_score shows the "usernum" value.
         */
        private TextView tv_billboard_name,tv_billboard_score,tv_billboard;
        private CircleImageView club_other_head;
        private View item_billboard_line;

    }


}
