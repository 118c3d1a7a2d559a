/*
 * Binds club venue maps to list rows of two kinds: an empty-state placeholder and a venue card.
 * The placeholder is used only for position 0 on the area search screen. Each venue card shows the
 * place name and image, then one of two modes chosen per row: distance plus instructor name when
 * "instructor" is non-empty, otherwise address plus a five-star rating. getView inflates or reuses
 * the layout for the row's kind through holders stored as view tags, and refresh swaps the backing
 * list and triggers a redraw.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ClubAreaAdapter extends ClubBaseAdapter {

    private Context mContext;
    /**
     * Screen name passed by the caller. Only "clubSearchAreaActivity" turns position 0 into the
     * placeholder.
     */
    private String mFromWhere;
    /**
     * Backing rows, one map per list position. refresh replaces the whole list.
     */
    private ArrayList<Map<String,Object>> mLists;

    /**
     * View type ids, covering the range 0 to getViewTypeCount() minus one that Android requires of
     * getItemViewType.
     */
    public static final int VALUE_EMPTY = 0;
    public static final int VALUE_OTHER = 1;

    public ClubAreaAdapter(Context context, ArrayList<Map<String, Object>> scoreMessageList, String fromWhere) {
        mContext = context;
        mFromWhere = fromWhere;
        mLists = scoreMessageList;
    }

    /**
     * Points the adapter at the new list before notifyDataSetChanged, so the rebind that follows
     * reads the new rows and count.
     */
    public void refresh(ArrayList mList) {
        super.refresh(mList);
        this.mLists = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Separate recycle pools per type mean a reused view always carries the holder class its
        // position's type expects, so the casts in getView hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // On the area search screen the first row is the empty-state placeholder
        if ("clubSearchAreaActivity".equals(mFromWhere) && position == 0) {
            return VALUE_EMPTY;

        } else {
            return VALUE_OTHER;

        }

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        Log.e("areaDebug", "type:" + type);

        ViewHolder viewHolder = null;
        EmptyViewHolder emptyViewHolder = null;

        // A fresh view is inflated with its holder stored as the tag. A reused view only needs the
        // holder fetched back.
        if (view == null) {
            if (type == VALUE_EMPTY) {
                emptyViewHolder = new EmptyViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_area_empty_list, null);
                emptyViewHolder.tv_empty = view.findViewById(R.id.tv_empty);
                view.setTag(emptyViewHolder);

            } else if (type == VALUE_OTHER) {
                viewHolder = new ViewHolder();
                // Both display modes live in this one layout and are switched by visibility, so
                // every id below must exist in it.
                view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_area_list, null);

                viewHolder.layout_star = view.findViewById(R.id.layout_star);
                viewHolder.ll_nearby_instructor = view.findViewById(R.id.ll_nearby_instructor);
                viewHolder.iv_activity_head = view.findViewById(R.id.iv_activity_head);
                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.tv_time = view.findViewById(R.id.tv_time);
                viewHolder.tv_nearby_distance = view.findViewById(R.id.tv_nearby_distance);
                viewHolder.tv_instructor = view.findViewById(R.id.tv_instructor);
                viewHolder.star1 = view.findViewById(R.id.star1);
                viewHolder.star2 = view.findViewById(R.id.star2);
                viewHolder.star3 = view.findViewById(R.id.star3);
                viewHolder.star4 = view.findViewById(R.id.star4);
                viewHolder.star5 = view.findViewById(R.id.star5);
                view.setTag(viewHolder);
            }

        } else {
            if (type == VALUE_EMPTY) {
                emptyViewHolder = (EmptyViewHolder) view.getTag();
            } else if (type == VALUE_OTHER) {
                viewHolder = (ViewHolder) view.getTag();
            }

        }

        // The placeholder row uses only the "text" entry of its map.
        Map<String, Object> map = mLists.get(position);
        if (type == VALUE_EMPTY) {
            String text = (String) map.get("text");
            emptyViewHolder.tv_empty.setText(text);

        } else if (type == VALUE_OTHER) {
            String placename = (String) map.get("placename");
            String juli = (String) map.get("juli");
            String instructor = (String) map.get("instructor");
            String picurl = (String) map.get("picurl");
            // Concatenating with "" turns whatever object is stored into text. A Double 3.0 gives
            // "3.0" and matches below. An Integer 3 gives "3" and a missing key gives "null", and
            // both fall to the all-empty branch.
            String recommendlevel = "" + map.get("recommendlevel");

            String address = (String) map.get("address");

            viewHolder.tv_name.setText(placename);

            // A non-empty instructor switches the row to distance-and-instructor mode. The other
            // branch restores stars-and-address mode, so a recycled row carries nothing over.
            if (!"".equals(instructor) && instructor != null) {
                viewHolder.layout_star.setVisibility(View.GONE);
                viewHolder.tv_nearby_distance.setVisibility(View.VISIBLE);
                viewHolder.tv_time.setVisibility(View.GONE);
                viewHolder.ll_nearby_instructor.setVisibility(View.VISIBLE);
                viewHolder.tv_nearby_distance.setText(juli);
                viewHolder.tv_instructor.setText(instructor);

            } else {
                viewHolder.layout_star.setVisibility(View.VISIBLE);
                viewHolder.tv_nearby_distance.setVisibility(View.GONE);
                viewHolder.tv_time.setVisibility(View.VISIBLE);
                viewHolder.ll_nearby_instructor.setVisibility(View.GONE);
                // In this mode tv_time carries the address rather than a time.
                viewHolder.tv_time.setText(address);
                // Each branch sets all five stars, filled up to the level and empty after it, so a
                // recycled row never keeps stars from its previous binding. For example, "3.0"
                // fills star1 to star3 and empties star4 and star5.
                if (recommendlevel.equals("1.0")) {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_null_star);

                } else if (recommendlevel.equals("2.0")) {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_null_star);

                } else if (recommendlevel.equals("3.0")) {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_null_star);

                } else if (recommendlevel.equals("4.0")) {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_null_star);

                } else if (recommendlevel.equals("5.0")) {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_enty_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_enty_star);

                } else {
                    viewHolder.star1.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star2.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star3.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star4.setBackgroundResource(R.drawable.temp_club_null_star);
                    viewHolder.star5.setBackgroundResource(R.drawable.temp_club_null_star);

                }

            }

            // Runs for every venue row in either mode, passing the same default drawable that the
            // activity rows use.
            GlideUtils.displayCustomIcon(mContext, viewHolder.iv_activity_head, picurl, R.drawable.temp_club_more_activity_head);

        }

        return view;
    }

    class EmptyViewHolder {
        private TextView tv_empty;
    }

    /**
     * Holds the venue card's child views, found once at inflation, so rebinding a recycled row
     * skips the findViewById lookups.
     */
    class ViewHolder {
        private ImageView iv_activity_head;
        private TextView tv_name;
        private TextView tv_time;
        private ImageView star1;
        private ImageView star2;
        private ImageView star3;
        private ImageView star4;
        private ImageView star5;
        private TextView tv_nearby_distance;
        private TextView tv_instructor;
        private LinearLayout layout_star;
        private LinearLayout ll_nearby_instructor;

    }

}
