/*
 * Binds club activity maps to list rows of two kinds: an empty-state placeholder and an activity
 * card. getItemViewType picks the kind from the screen name passed as fromWhere and the row's
 * position. getView then inflates or reuses the matching layout and fills it from the map at that
 * position. On every bind, each optional part of a card (tag label, reward line, review icon) is
 * explicitly shown or hidden, so recycled rows carry nothing over. refresh swaps in a new list and
 * asks the list view to redraw.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.temp4club.RotateTextView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ClubActivityAdapter extends ClubBaseAdapter {

    private Context mContext;
    /**
     * Screen name that picks both the row kinds and, for activity rows, which card layout is
     * inflated. It is set only in the constructor, so recycled views always match the layout
     * chosen in getView.
     */
    private String mFromWhere;
    private ArrayList<Map<String,Object>> mLists;

    /**
     * View type ids. Android requires getItemViewType to return values from 0 up to
     * getViewTypeCount() minus one, and these two values fill that range.
     */
    public static final int VALUE_EMPTY = 0;
    public static final int VALUE_OTHER = 1;

    public ClubActivityAdapter(Context context, ArrayList<Map<String, Object>> scoreMessageList, String fromWhere) {
        mContext = context;
        mFromWhere = fromWhere;
        mLists = scoreMessageList;
    }

    /**
     * Replaces the backing list with the one given, so later getCount and getView calls read the
     * new rows. notifyDataSetChanged then makes the list view rebind its visible rows.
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
        // Two types give the list view separate recycle pools, so a view handed back to getView
        // always matches its position's type and the tag casts below succeed.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // On these screens the first row is the empty-state placeholder
        boolean shouldShowEmpty = "clubAttendFragment".equals(mFromWhere)
                || "clubLaunchFragment".equals(mFromWhere) || "clubMyActivity".equals(mFromWhere)
                || "clubMoreActivity".equals(mFromWhere);

        // On those screens the caller must put a map with a "text" entry at index 0. On other
        // screens, position 0 is an ordinary activity row.
        if (shouldShowEmpty && position == 0) {
            return VALUE_EMPTY;

        } else {
            return VALUE_OTHER;

        }

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);

        ViewHolder viewHolder = null;
        EmptyViewHolder emptyViewHolder = null;

        if (view == null) {
            if (type == VALUE_EMPTY) {
                emptyViewHolder = new EmptyViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_activity_empty_list, null);
                emptyViewHolder.tv_empty = view.findViewById(R.id.tv_empty);
                view.setTag(emptyViewHolder);

            } else if (type == VALUE_OTHER) {
                viewHolder = new ViewHolder();
                // The home club screen uses its own card layout, and both layouts must contain
                // every id looked up below.
                if (mFromWhere.equals("clubFragment")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_homepage_activity_list, null);
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_activity_list, null);
                }

                viewHolder.tv_name = view.findViewById(R.id.tv_name);
                viewHolder.iv_activity_head = view.findViewById(R.id.iv_activity_head);
                viewHolder.tv_time = view.findViewById(R.id.tv_time);
                viewHolder.tv_address = view.findViewById(R.id.tv_address);
                viewHolder.iv_coin = view.findViewById(R.id.iv_reward_icon);
                viewHolder.tv_coin_num = view.findViewById(R.id.tv_coin_num);
                viewHolder.iv_review_state = view.findViewById(R.id.iv_review_state);
                viewHolder.rtv_single = view.findViewById(R.id.rtv_single);

                view.setTag(viewHolder);
            }

        } else {
            if (type == VALUE_EMPTY) {
                emptyViewHolder = (EmptyViewHolder) view.getTag();
            } else if (type == VALUE_OTHER) {
                viewHolder = (ViewHolder) view.getTag();
            }

        }

        // Both row kinds read the map at this position, so the placeholder row also counts toward
        // getCount.
        Map<String, Object> map = mLists.get(position);
        if (type == VALUE_EMPTY) {
            String text = (String) map.get("text");
            emptyViewHolder.tv_empty.setText(text);

        } else if (type == VALUE_OTHER) {
            String activetitle = (String) map.get("activetitle");
            String activetime = (String) map.get("activetime");
            String activedress = (String) map.get("activedress");
            String picurl = (String) map.get("picurl");
            String activestatus = (String) map.get("activestatus");
            // "desc" holds a list of reward maps and "racestate" a string. Both are dereferenced
            // below, so every activity map needs them.
            final ArrayList<Map<String, Object>> descList = (ArrayList<Map<String, Object>>) map.get("desc");
            String racestate = (String) map.get("racestate");
            String tagname = (String) map.get("tagname");

            // An empty tagname hides the label with INVISIBLE, which keeps its space in the
            // layout, unlike the GONE used for the reward views.
            if (!"".equals(tagname)) {
                viewHolder.rtv_single.setVisibility(View.VISIBLE);
                viewHolder.rtv_single.setText(tagname);
            } else {
                viewHolder.rtv_single.setVisibility(View.INVISIBLE);
            }
            // Only rows with racestate "3" and at least one desc entry show a reward, and only the
            // first desc entry is used. activecolor holds hex digits without "#", so "FF8800"
            // becomes "#FF8800" for parseColor.
            if (descList.size() > 0 && racestate.equals("3")) {
                String activecolor = (String) descList.get(0).get("activecolor");
                String activeinfo = (String) descList.get(0).get("activeinfo");
                String logo = (String) descList.get(0).get("logo");
                viewHolder.tv_coin_num.setVisibility(View.VISIBLE);
                viewHolder.tv_coin_num.setText(activeinfo);
                viewHolder.tv_coin_num.setTextColor(Color.parseColor("#" + activecolor));
                // A failure while showing the reward icon is printed and swallowed, so the rest of
                // the row is still bound.
                try {
                    viewHolder.iv_coin.setVisibility(View.VISIBLE);

                    GlideUtils.displayCustomIcon(mContext, viewHolder.iv_coin, logo, R.drawable.temp_club_more_activity_head);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                // The text is also cleared, so a recycled view that earlier showed a reward keeps
                // no old value even while hidden.
                viewHolder.tv_coin_num.setVisibility(View.GONE);
                viewHolder.tv_coin_num.setText("");
                viewHolder.iv_coin.setVisibility(View.GONE);

            }

            viewHolder.tv_name.setText(activetitle);
            viewHolder.tv_time.setText(activetime);
            viewHolder.tv_address.setText(activedress);

            // When the status is null or empty, or not "0", "1" or "2", the icon is hidden so a
            // recycled row shows no stale review state.
            if (!"".equals(activestatus) && activestatus != null) {
                viewHolder.iv_review_state.setVisibility(View.VISIBLE);

                switch (activestatus) {
                    case "0":
                        viewHolder.iv_review_state.setImageResource(R.drawable.temp_club_action_pre);
                        break;

                    case "1":
                        viewHolder.iv_review_state.setImageResource(R.drawable.temp_club_action_unpass);
                        break;

                    case "2":
                        viewHolder.iv_review_state.setImageResource(R.drawable.temp_club_action_admitted);
                        break;

                    default:
                        viewHolder.iv_review_state.setVisibility(View.GONE);
                        break;
                }
            } else {
                viewHolder.iv_review_state.setVisibility(View.GONE);
            }

            // A failure while loading the activity picture is printed, and the row is still
            // returned rather than getView aborting.
            try {
                GlideUtils.displayCustomIcon(mContext, viewHolder.iv_activity_head, picurl, R.drawable.temp_club_more_activity_head);

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        return view;
    }

    class EmptyViewHolder {
        private TextView tv_empty;
    }

    class ViewHolder {
        private TextView tv_name;
        private ImageView iv_activity_head;
        private TextView tv_time;
        private TextView tv_address;
        private ImageView iv_coin;
        private TextView tv_coin_num;
        private ImageView iv_review_state;
        private RotateTextView rtv_single;

    }

}
