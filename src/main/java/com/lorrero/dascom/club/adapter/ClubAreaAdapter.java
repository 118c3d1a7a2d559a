/*
 * Builds a list of club rows from maps of string fields, each in one of two modes. A
 * nearby-instructor row shows distance and instructor name; a club row shows address, a five-star
 * recommendation level and a cover image. When created from the area-search screen, position 0 is
 * instead a placeholder row showing only a "text" message. getItemViewType chooses the row type,
 * and getView inflates or reuses the matching holder and fills it. refresh swaps the data list and
 * redraws, and images go through the shared image loader with options built in the constructor.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 俱乐部-地区
 */
public class ClubAreaAdapter extends ClubBaseAdapter {
    private Context mContext;
    /**
     * Calling screen; only "clubSearchAreaActivity" turns position 0 into a placeholder row.
     */
    private String mFromWhere;
    public static final int VALUE_EMPTY = 0;//无数据
    public static final int VALUE_OTHER = 1;//有数据，正常展示
    /**
     * One map per row, read by key in getView; refresh replaces the whole list.
     */
    private ArrayList<Map<String, Object>> mLists;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ClubAreaAdapter(Context context, ArrayList<Map<String, Object>> list, String fromWhere) {
        mContext = context;
        mFromWhere = fromWhere;
        mLists = list;
        imageLoader = LorreroApplication.getImageLoaderIntance();
        // Disc cache only, with one head drawable as the stub, empty-URI and failure image.
        // RGB_565 halves bitmap memory compared with ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                .showStubImage(R.drawable.club_more_activity_head)
                .showImageForEmptyUri(R.drawable.club_more_activity_head)
                .showImageOnFail(R.drawable.club_more_activity_head).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void refresh(ArrayList<? extends Object> lists) {
        super.refresh(lists);
        // Unchecked cast: because of erasure, elements that are not maps surface as
        // ClassCastException only in getView. The notify call then makes the list re-read the size
        // and rebind the visible rows.
        mLists = (ArrayList<Map<String, Object>>) lists;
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
    public int getItemViewType(int position) {
        boolean group_empty = false;
        // Constant-first equals keeps a null mFromWhere from throwing. With any other screen,
        // every position, including 0, is a normal row.
        if ("clubSearchAreaActivity".equals(mFromWhere)) {
            group_empty = true;
        }
        if (!group_empty || position != 0) {
            return VALUE_OTHER;
        } else {
            return VALUE_EMPTY;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two pools matching the two returned types, so the convertView given to getView carries
        // the holder class cast below.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Log.e("yushan", "type:" + type);
        ViewHolder holder = null;
        EmptyViewHolder emptyholder = null;
        if (convertView == null) {
            switch (type) {
                case VALUE_EMPTY:
                    emptyholder = new EmptyViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_area_empty_list, null);
                    emptyholder.tv_empty = (TextView) convertView.findViewById(R.id.tv_empty);
                    convertView.setTag(emptyholder);
                    break;
                case VALUE_OTHER:
                    holder = new ViewHolder();
                    // One layout carries both the instructor views and the club views; getView
                    // switches which group is visible on each bind.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_area_list, null);
                    holder.layout_star = (LinearLayout) convertView.findViewById(R.id.layout_star);
                    holder.ll_nearby_instructor = (LinearLayout) convertView.findViewById(R.id.ll_nearby_instructor);
                    holder.iv_activity_head = (ImageView) convertView.findViewById(R.id.iv_activity_head);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.tv_nearby_distance = (TextView) convertView.findViewById(R.id.tv_nearby_distance);
                    holder.tv_instructor = (TextView) convertView.findViewById(R.id.tv_instructor);

                    holder.star1 = (ImageView) convertView.findViewById(R.id.star1);
                    holder.star2 = (ImageView) convertView.findViewById(R.id.star2);
                    holder.star3 = (ImageView) convertView.findViewById(R.id.star3);
                    holder.star4 = (ImageView) convertView.findViewById(R.id.star4);
                    holder.star5 = (ImageView) convertView.findViewById(R.id.star5);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            switch (type) {
                case VALUE_EMPTY:
                    emptyholder = (EmptyViewHolder) convertView.getTag();
                    break;

                case VALUE_OTHER:
                    holder = (ViewHolder) convertView.getTag();
                    break;
            }
        }
        // The placeholder row reads only "text" and every other row reads the club keys, so a map
        // must match the type picked by getItemViewType.
        Map<String, Object> info = mLists.get(position);
        switch (type) {
            case VALUE_EMPTY:
                String text = (String) info.get("text");
                emptyholder.tv_empty.setText(text);
                break;
            case VALUE_OTHER:
                String placeName = (String) info.get("placename");
                String distance = (String) info.get("juli");
                String instructor = (String) info.get("instructor");
                String picUrl = (String) info.get("picurl");
                // Concatenation turns any value into text. A Double 3.0 gives "3.0" and matches a
                // branch below. An Integer 3 gives "3" and a missing key gives "null", and both
                // fall through to five empty stars.
                String recommendLevel = info.get("recommendlevel") + "";
                String address = (String) info.get("address");


                holder.tv_name.setText(placeName);
                //俱乐部地址或者附近教练展示
                if (!"".equals(instructor)&&instructor!=null){
                    //附近教练展示，不加载图片
                    holder.layout_star.setVisibility(View.GONE);
                    // Any non-null, non-empty instructor selects instructor mode, and null or
                    // empty selects club mode. Every visibility is set in both branches because
                    // rows are recycled between the two modes.
                    holder.tv_nearby_distance.setVisibility(View.VISIBLE);
                    holder.tv_time.setVisibility(View.GONE);
                    holder.ll_nearby_instructor.setVisibility(View.VISIBLE);
                    holder.tv_nearby_distance.setText(distance);
                    holder.tv_instructor.setText(instructor);
                    // This break leaves the switch at once, so the cover image load below runs
                    // only for club rows.
                    break;
                }else{
                    //俱乐部展示
                    holder.layout_star.setVisibility(View.VISIBLE);
                    holder.tv_nearby_distance.setVisibility(View.GONE);
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.ll_nearby_instructor.setVisibility(View.GONE);
                    // In club mode tv_time holds the address, not a time.
                    holder.tv_time.setText(address);
                    //俱乐部推荐级别
                    if(recommendLevel.equals("1.0")){
                        // Levels "1.0" to "5.0" fill that many stars from the left, e.g. "3.0"
                        // fills star1 to star3 and leaves star4 and star5 empty. All five stars
                        // are set in each branch so a recycled row keeps no old stars.
                        holder.star1.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star2.setBackgroundResource(R.drawable.club_null_star);
                        holder.star3.setBackgroundResource(R.drawable.club_null_star);
                        holder.star4.setBackgroundResource(R.drawable.club_null_star);
                        holder.star5.setBackgroundResource(R.drawable.club_null_star);
                    }else if(recommendLevel.equals("2.0")){
                        holder.star1.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star2.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star3.setBackgroundResource(R.drawable.club_null_star);
                        holder.star4.setBackgroundResource(R.drawable.club_null_star);
                        holder.star5.setBackgroundResource(R.drawable.club_null_star);
                    }else if(recommendLevel.equals("3.0")){
                        holder.star1.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star2.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star3.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star4.setBackgroundResource(R.drawable.club_null_star);
                        holder.star5.setBackgroundResource(R.drawable.club_null_star);
                    }else if(recommendLevel.equals("4.0")){
                        holder.star1.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star2.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star3.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star4.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star5.setBackgroundResource(R.drawable.club_null_star);
                    }else if(recommendLevel.equals("5.0")){
                        holder.star1.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star2.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star3.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star4.setBackgroundResource(R.drawable.club_enty_star);
                        holder.star5.setBackgroundResource(R.drawable.club_enty_star);
                    }else{
                        // Any other value, such as "2.5", "3" or "null", shows five empty stars.
                        holder.star1.setBackgroundResource(R.drawable.club_null_star);
                        holder.star2.setBackgroundResource(R.drawable.club_null_star);
                        holder.star3.setBackgroundResource(R.drawable.club_null_star);
                        holder.star4.setBackgroundResource(R.drawable.club_null_star);
                        holder.star5.setBackgroundResource(R.drawable.club_null_star);
                    }
                }
                // Errors thrown while starting the load are printed and swallowed so a bad URL
                // does not abort the bind. The stub and failure images come from options.
                try {
                    imageLoader.displayImage(picUrl, holder.iv_activity_head, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }


        return convertView;
    }

    class ViewHolder {
        private TextView tv_name, tv_time, tv_nearby_distance, tv_instructor;
        private ImageView iv_activity_head, star1, star2, star3, star4, star5;
        private LinearLayout layout_star, ll_nearby_instructor;
    }

    /**
     * Holder for the placeholder row; its only view is the message text.
     */
    class EmptyViewHolder {
        private TextView tv_empty;
    }


}
