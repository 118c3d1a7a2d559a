/*
 * Builds the rows of an activity list from maps of string fields, using two row layouts. One is a
 * placeholder row that shows a "text" message; the other is a full activity row with title, time,
 * address, cover image, review badge, tag label and an optional reward line. getItemViewType makes
 * position 0 the placeholder only when the adapter was created from one of four named screens.
 * getView then inflates or reuses the matching holder and fills it from the map at that position.
 * refresh swaps in a new list and redraws, and images load through the shared image loader with
 * the constructor's options.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;
import com.lorrero.dascom.view.customview.RotateTextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 活动list
 */
public class ClubActivityAdapter extends ClubBaseAdapter {
    private Context mContext;
    /**
     * Name of the calling screen; it decides both whether position 0 is a placeholder row and
     * which activity row layout is inflated.
     */
    private String mFromWhere;
    public static final int VALUE_EMPTY = 0;//无数据
    public static final int VALUE_OTHER = 1;//有数据，正常展示
    /**
     * Backing data; each map is one row, read by key in getView, and refresh replaces the whole
     * list.
     */
    private ArrayList<Map<String, Object>> mLists;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ClubActivityAdapter(Context context, ArrayList<Map<String, Object>> list, String fromWhere) {
        mContext = context;
        mFromWhere = fromWhere;
        mLists = list;
        imageLoader = LorreroApplication.getImageLoaderIntance();
        // Memory cache is off and disc cache is on. The same head drawable stands in while
        // loading, for an empty URI and on failure. RGB_565 uses two bytes per pixel instead of
        // four.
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
        // The cast is unchecked: because of erasure, elements that are not maps only fail later,
        // with ClassCastException in getView. notifyDataSetChanged must follow the swap so the
        // list re-reads getCount and rebinds the visible rows.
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
        // The string constant is the receiver, so a null mFromWhere just leaves group_empty false.
        // For these four screens the map at index 0 is rendered as the placeholder, reading only
        // its "text" key; every other position, and every position for other screens, is an
        // activity row.
        if ("clubAttendFragment".equals(mFromWhere)
                || "clubLaunchFragment".equals(mFromWhere)
                || "clubMyActivity".equals(mFromWhere)
                || "clubMoreActivity".equals(mFromWhere)) {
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
        // Must match the two values getItemViewType returns, so the list keeps separate recycling
        // pools and any convertView passed in carries the holder type cast below.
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
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_activity_empty_list, null);
                    emptyholder.tv_empty = (TextView) convertView.findViewById(R.id.tv_empty);
                    convertView.setTag(emptyholder);
                    break;
                case VALUE_OTHER:
                    holder = new ViewHolder();
                    // Unlike getItemViewType, this call needs mFromWhere to be non-null.
                    // "clubFragment" selects the home-page row layout and any other value selects
                    // the standard one; both layouts must contain every id looked up below.
                    if (mFromWhere.equals("clubFragment")) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_homepage_activity_list, null);
                    } else {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_activity_list, null);
                    }
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.iv_activity_head = (ImageView) convertView.findViewById(R.id.iv_activity_head);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                    holder.iv_coin = (ImageView) convertView.findViewById(R.id.iv_reward_icon);
                    holder.tv_coin_num = (TextView) convertView.findViewById(R.id.tv_coin_num);
                    holder.iv_review_state = (ImageView) convertView.findViewById(R.id.iv_review_state);
                    //标签
                    holder.rtv_single = (RotateTextView) convertView.findViewById(R.id.rtv_single);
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
        // The placeholder row reads only "text" and all other rows read the activity keys, so each
        // map's shape must agree with the type chosen above.
        Map<String, Object> info = mLists.get(position);
        switch (type) {
            case VALUE_EMPTY:
                String text = (String) info.get("text");
                emptyholder.tv_empty.setText(text);
                break;
            case VALUE_OTHER:
                String activeTitle = (String) info.get("activetitle");
                String activeTime = (String) info.get("activetime");
                String activeAddress = (String) info.get("activedress");
                String picUrl = (String) info.get("picurl");
                String activestatus = (String) info.get("activestatus");
                ArrayList<Map<String, Object>> desc = (ArrayList<Map<String, Object>>) info.get("desc");
                //规则赛状态
                String racestate = (String) info.get("racestate");
                //标签
                String tagname = (String) info.get("tagname");
                // Only the empty string hides the tag; INVISIBLE keeps its space so the row layout
                // does not shift.
                if (!"".equals(tagname)) {
                    holder.rtv_single.setVisibility(View.VISIBLE);
                    holder.rtv_single.setText(tagname);
                } else {
                    holder.rtv_single.setVisibility(View.INVISIBLE);
                }

                // The reward line shows only when "desc" has an entry and "racestate" is "3", and
                // only the first desc entry is used. "desc" must be present, and "racestate" must
                // be non-null whenever "desc" is non-empty.
                if (desc.size() > 0 && racestate.equals("3")) {
                    String activeColor = (String) desc.get(0).get("activecolor");
                    String activeInfo = (String) desc.get(0).get("activeinfo");
                    String logo = (String) desc.get(0).get("logo");
                    holder.tv_coin_num.setVisibility(View.VISIBLE);
                    holder.tv_coin_num.setText(activeInfo);
                    // "activecolor" is stored without the leading hash, e.g. "FF6600" becomes
                    // "#FF6600". Color.parseColor throws IllegalArgumentException on a malformed
                    // value, outside the try below.
                    holder.tv_coin_num.setTextColor(Color.parseColor("#" + activeColor));
                    try {
                        holder.iv_coin.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(logo, holder.iv_coin, options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Cleared explicitly because a recycled row may still show the previous item's
                    // reward.
                    holder.tv_coin_num.setVisibility(View.GONE);
                    holder.tv_coin_num.setText("");
                    holder.iv_coin.setVisibility(View.GONE);
                }
                holder.tv_name.setText(activeTitle);
                holder.tv_time.setText(activeTime);
                holder.tv_address.setText(activeAddress);
                //0待审核1未通过2已通过
                if (!"".equals(activestatus) && activestatus != null) {
                    holder.iv_review_state.setVisibility(View.VISIBLE);
                    switch (activestatus) {
                        case "0":
                            holder.iv_review_state.setImageResource(R.drawable.club_action_pre);
                            break;
                        case "1":
                            holder.iv_review_state.setImageResource(R.drawable.club_action_unpass);
                            break;
                        case "2":
                            holder.iv_review_state.setImageResource(R.drawable.club_action_admitted);
                            break;
                        default:
                            holder.iv_review_state.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    holder.iv_review_state.setVisibility(View.GONE);
                }
                // Exceptions thrown while starting the load are printed and swallowed so one bad
                // URL does not abort the bind.
                try {
                    imageLoader.displayImage(picUrl, holder.iv_activity_head, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }


        return convertView;
    }

    /**
     * Fields are private to the inner class but still reachable from the enclosing adapter, which
     * fills them once per inflated row.
     */
    class ViewHolder {
        private TextView tv_name, tv_time, tv_address, tv_coin_num;
        private ImageView iv_activity_head, iv_review_state, iv_coin;
        private RotateTextView rtv_single;
    }

    class EmptyViewHolder {
        private TextView tv_empty;
    }


}
