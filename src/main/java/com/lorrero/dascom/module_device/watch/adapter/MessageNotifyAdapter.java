/*
 * Binds NotifyAppBean entries to rows for WatchMessageNotifyActivity, each showing an app icon,
 * the app name and an on/off switch image. getView reuses inflated rows through ViewHolder tags
 * and picks the switch image from each bean's status. Clicks on the switch only pass the row
 * position to the SelectAppSwitch set through setOnSelectAppSwitch. The adapter never changes a
 * bean itself, so the listener must update the status and have the list redrawn before a different
 * image appears.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.WatchMessageNotifyActivity;
import com.lorrero.dascom.module_device.watch.bean.NotifyAppBean;

import java.util.List;

public class MessageNotifyAdapter extends BaseAdapter {

    /**
     * Serves as the inflater context and as the source of Resources for setImage.
     */
    private final WatchMessageNotifyActivity mContext;
    /**
     * Kept by reference rather than copied, so every getView call reads the caller's current list.
     */
    private final List<NotifyAppBean> mLists;
    /**
     * Null until setOnSelectAppSwitch is called; switch taps are ignored while it is null.
     */
    private SelectAppSwitch selectSwitch;

    public MessageNotifyAdapter(WatchMessageNotifyActivity mContext, List<NotifyAppBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public int getCount() {
        if (mLists!=null&&mLists.size()>=0) {
            return mLists.size();
        }else {
            return 0;
        }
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_watch_message_notify, null);
            viewHolder.icon_app = (ImageView) convertView.findViewById(R.id.icon_app);
            viewHolder.tv_app_title = (TextView) convertView.findViewById(R.id.tv_app_title);
            viewHolder.iv_app_switch = (ImageView) convertView.findViewById(R.id.iv_app_switch);
            viewHolder.notify_line = convertView.findViewById(R.id.notify_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NotifyAppBean notifyAppBean = mLists.get(position);
        viewHolder.icon_app.setImageDrawable(setImage(notifyAppBean.getDrawable()));
        viewHolder.tv_app_title.setText(notifyAppBean.appName);
        // Status 0 shows the closed image; every other value, not just 1, shows the open image.
        if (notifyAppBean.getStatus() == 0) {
            viewHolder.iv_app_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_close));
        } else {
            viewHolder.iv_app_switch.setImageDrawable(setImage(R.drawable.icon_watch_function_open));
        }

        // Only the last row hides its divider; both branches set visibility because a recycled
        // view may still carry the other state.
        if (position == mLists.size()-1) {
            viewHolder.notify_line.setVisibility(View.GONE);
        } else {
            viewHolder.notify_line.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind so the captured position matches the row this
        // view now shows, not the row it was first inflated for.
        viewHolder.iv_app_switch.setOnClickListener(view -> {
            if (selectSwitch !=null){
                selectSwitch.select(position);
            }
        });
        return convertView;
    }

    /**
     * Resolves a drawable resource id with no theme through ResourcesCompat; used for the app icon
     * and for both switch images.
     */
    private Drawable setImage(int resId){
        return ResourcesCompat.getDrawable(mContext.getResources(), resId,null);
    }

    public void setOnSelectAppSwitch(SelectAppSwitch selectAppSwitch ){
        this.selectSwitch = selectAppSwitch;
    }

    static class ViewHolder {
        private ImageView icon_app;
        private TextView tv_app_title;
        private  ImageView iv_app_switch;
        private View notify_line;
    }

    public interface SelectAppSwitch{
        void select(int position);
    }
}
