/*
 * Binds leaderboard entries to list rows, each showing a user name, score, rank number and avatar
 * read from the map at that position. A userlogo of "--" marks a row without a real user, which
 * gets a built-in default avatar and a blank rank. The divider under a row is hidden when its rank
 * equals the list size plus three. Views are recycled through a ViewHolder stored as the view's
 * tag.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class ClubBillboardAdapter extends ClubBaseAdapter {

    private Context mContext;
    private ArrayList<Map<String,Object>> mLists;

    public ClubBillboardAdapter(Context context, ArrayList<Map<String, Object>> scoreMessageList) {
        mContext = context;
        mLists = scoreMessageList;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.temp_club_billboard_list, null);
            viewHolder.tv_billboard_name=view.findViewById(R.id.tv_billboard_name);
            viewHolder.club_other_head=view.findViewById(R.id.club_other_head);
            viewHolder.tv_billboard=view.findViewById(R.id.tv_billboard);
            viewHolder.tv_billboard_score=view.findViewById(R.id.tv_billboard_score);
            viewHolder.item_billboard_line=view.findViewById(R.id.item_billboard_line);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Map<String, Object> map = mLists.get(position);
        String username = (String) map.get("username");
        String usernum = (String) map.get("usernum");
        // ranknum must be a decimal integer string, because it is parsed below and parseInt throws
        // NumberFormatException otherwise.
        String ranknum = (String) map.get("ranknum");
        String userlogo = (String) map.get("userlogo");

        viewHolder.tv_billboard_name.setText(username);
        viewHolder.tv_billboard_score.setText(usernum);
        // "--" as userlogo marks a row without a real user; its rank text is cleared, so a
        // recycled row does not show an earlier rank.
        if(!"--".equals(userlogo)){
            // Only this branch sets the rank view visible. The other branch blanks the rank by
            // clearing its text.
            viewHolder.tv_billboard.setVisibility(View.VISIBLE);
            viewHolder.tv_billboard.setText(ranknum);
        }else {
            viewHolder.tv_billboard.setText("");
        }

        // For a list of 7 rows, the divider is hidden on the row whose rank is "10". If the rows
        // hold consecutive ranks starting at 4, that is the final row.
        if (Integer.parseInt(ranknum)==mLists.size()+3){
            viewHolder.item_billboard_line.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.item_billboard_line.setVisibility(View.VISIBLE);
        }

        // Rows marked "--" get a local drawable and skip the image loader. All other rows load
        // userlogo through GlideUtils with the same fallback drawable as the other club lists.
        if ("--".equals(userlogo)){
            viewHolder.club_other_head.setImageResource(R.drawable.more_billboard_default_head);
        }else {
            GlideUtils.displayCustomIcon(mContext,viewHolder.club_other_head, userlogo, R.drawable.temp_club_more_activity_head);
        }
        return view;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder{

        private TextView tv_billboard_name;
        private CircleImageView club_other_head;
        private TextView tv_billboard;
        private TextView tv_billboard_score;
        private View item_billboard_line;
    }
}
