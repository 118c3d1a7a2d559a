/*
 * Shows message templates as selectable rows, each with its name, a background that reflects the
 * item's status, and a button that is visible only on the selected row. The list comes from the
 * constructor or setData. A caller registers an OnDirectClickListener to learn which row's button
 * was tapped; the callback receives the row position, not the item. Selection is not tracked here:
 * the status values inside the BloodFatNameBean items decide how each row looks, so the caller
 * changes statuses and calls setData to redraw.
 */
package com.lorrero.dascom.module_compete.compete_six.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_http.response.BloodFatNameBean;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/******************************************************************************
 * Description：直达页面留言模板
 ******************************************************************************/
public class MessageTempAdapter extends BaseAdapter {
    private final Context mContext;
    private List<BloodFatNameBean> mLists;
    private OnDirectClickListener directClickListener;

    public MessageTempAdapter(Context mContext, List<BloodFatNameBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Replaces the list and redraws. Call it after changing item statuses, since status is read
     * only when a row is bound.
     */
    public void setData(List<BloodFatNameBean> lists) {
        mLists = lists;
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
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_temp_list, null);
            vh.direct_messages_rl = convertView.findViewById(R.id.direct_messages_rl);
            vh.direct_messages_btn = convertView.findViewById(R.id.direct_messages_btn);
            vh.direct_messages_content = convertView.findViewById(R.id.direct_messages_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        BloodFatNameBean bloodFatNameBean = mLists.get(position);
        vh.direct_messages_content.setText(bloodFatNameBean.getName());
        int status = bloodFatNameBean.getStatus();
        // Status 0 gives the normal background and hides the button; status 1 gives the selected
        // background and shows the button. Any other value sets neither, so a recycled row keeps
        // whatever the previous row left.
        if (status == 0) {
            vh.direct_messages_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.direct_messages_rl_normal_bg, null));
            vh.direct_messages_btn.setVisibility(View.GONE);
        } else if (status == 1) {
            vh.direct_messages_rl.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.direct_messages_rl_selected_bg, null));
            vh.direct_messages_btn.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind so that the captured position matches the row now
        // shown; a listener from an earlier bind of the recycled view would report the old
        // position. directClickListener is read at click time, so registering it after the list is
        // shown still works.
        vh.direct_messages_btn.setOnClickListener(v -> {
            if (directClickListener != null) {
                directClickListener.directClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private RelativeLayout direct_messages_rl;
        private TextView direct_messages_btn;
        private TextView direct_messages_content;
    }

    /**
     * Callback for the button on a selected row. The position indexes the current list, so look
     * the item up before the list is replaced.
     */
    public interface OnDirectClickListener {
        void directClick(int position);
    }

    public void setOnDirectClickListener(OnDirectClickListener directClickListener) {
        this.directClickListener = directClickListener;
    }
}
