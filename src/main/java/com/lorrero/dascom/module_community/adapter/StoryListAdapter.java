/*
 * Binds story beans to rows of an AdapterView, inflating a row only when there is no view to
 * recycle and keeping its two child views in a holder stored as the row's tag. Each getView call
 * rewrites both the title text and the picture for the row's position, so a recycled row never
 * keeps the previous story's content. The adapter reads the list it was given without copying it;
 * after that list changes, the owner must call notifyDataSetChanged.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

/**
 * The people's stories (人物故事) of the community page: picture and title per row.
 */
public class StoryListAdapter extends BaseAdapter {
    private final List<DynamicResponse.StoryBean> storyList;
    private final Context context;

    public StoryListAdapter(List<DynamicResponse.StoryBean> storyList, Context context) {
        this.storyList = storyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return storyList.size();
    }

    @Override
    public DynamicResponse.StoryBean getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow rows rather than stories and shift whenever the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent with attachToParent false, so the row gets the parent's
            // layout params while the AdapterView adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_story_list, parent, false);
            holder.imStory = convertView.findViewById(R.id.im_story);
            holder.tvStory = convertView.findViewById(R.id.tv_story);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DynamicResponse.StoryBean story = storyList.get(position);
        holder.tvStory.setText(story.getTitle());
        GlideUtils.displayNormal(context, holder.imStory, story.getPicurl());
        return convertView;
    }

    private static class ViewHolder {
        RoundAngleImageView imStory;
        TextView tvStory;
    }
}
