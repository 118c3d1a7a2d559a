/*
 * Shows a feed of competition activity entries, each a map of string values such as a title, two
 * description lines, a time and an image url. getView inflates and caches the row views once, then
 * binds the map at the given position. Status toggles an extra divider, the part of desc1 from its
 * first space onward is colored, type picks the image fallback, and the last row hides its
 * separator. refresh swaps in a new list and redraws.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class TrendsListAdapter extends BaseCommonAdapter {

    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;

    public TrendsListAdapter(Context mContext, ArrayList<Map<String, Object>> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The parent's refresh runs first, then the list is replaced through an unchecked cast.
        // Its entries must be maps keyed by String, or getView fails when it reads them.
        this.mLists = (ArrayList<Map<String, Object>>) arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mLists must not be null, since size() is called directly.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_active_data, null);
            viewHolder.tv_compete_active_title = (TextView) convertView.findViewById(R.id.tv_compete_active_title);
            viewHolder.tv_task = (TextView) convertView.findViewById(R.id.tv_task);
            viewHolder.tv_task_info = (TextView) convertView.findViewById(R.id.tv_task_info);
            viewHolder.tv_trends_time = (TextView) convertView.findViewById(R.id.tv_trends_time);
            viewHolder.compete_active_head = (CircleImageView) convertView.findViewById(R.id.compete_active_head);
            viewHolder.line_first = (View) convertView.findViewById(R.id.line_first);
            viewHolder.view_line = (View) convertView.findViewById(R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Map<String, Object> map = mLists.get(position);

        // Each value is cast to String, so a non-String value under one of these keys throws
        // ClassCastException; a missing key just yields null.
        String picurl = (String) map.get("picurl");
        String gettime = (String) map.get("gettime");
        String title = (String) map.get("title");
        String desc1 = (String) map.get("desc1");
        String desc2 = (String) map.get("desc2");
        String url = (String) map.get("url");
        String type = (String) map.get("type");
        String status = (String) map.get("status");

        // Only status "1" shows view_line; any other value, including null, hides it.
        if ("1".equals(status)) {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.GONE);
        }

        viewHolder.tv_compete_active_title.setText(title);

        // When desc1 is empty, tv_task is cleared.
        if (!TextUtils.isEmpty(desc1)) {
            // The span runs from the first space to the end of desc1. In "Steps 8000" the space is
            // at index 5, so " 8000" (indices 5 to 10) takes the color. With no space, the text is
            // set plain.
            int i = desc1.indexOf(" ");
            if (i != -1) {
                SpannableString spannableString = new SpannableString(desc1);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#f58c28"));
                // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the
                // color, and text appended at its end would not.
                spannableString.setSpan(foregroundColorSpan, i, desc1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tv_task.setText(spannableString);
            } else {
                viewHolder.tv_task.setText(desc1);
            }
        } else {
            viewHolder.tv_task.setText(desc1);
        }
        viewHolder.tv_task_info.setText(desc2);

        viewHolder.tv_trends_time.setText(gettime);

        // Type "1" passes one fallback drawable and every other type passes another. Any exception
        // from the loader is caught and printed, so the row is still returned.
        try {
            if ("1".equals(type)) {
                GlideUtils.displayCustomIcon(mContext, viewHolder.compete_active_head, picurl, R.drawable.jingsairenwu);
            } else {
                GlideUtils.displayCustomIcon(mContext, viewHolder.compete_active_head, picurl, R.drawable.compete_active_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last row hides line_first, so no separator follows the final entry.
        if (position == mLists.size() - 1) {
            viewHolder.line_first.setVisibility(View.GONE);
        } else {
            viewHolder.line_first.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ViewHolder {
        private TextView tv_compete_active_title;
        private TextView tv_task;
        private TextView tv_task_info;
        private TextView tv_trends_time;
        private CircleImageView compete_active_head;
        private View line_first;
        private View view_line;
    }

}
