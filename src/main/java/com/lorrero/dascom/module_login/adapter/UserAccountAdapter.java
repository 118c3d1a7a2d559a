/*
 * Supplies saved login accounts to an AdapterView through BaseAdapter, one row per entry showing
 * the nickname, a highlighted style when the entry's state is 1, and, on the first row only, the
 * last login time. getView reuses recycled rows through a Holder kept in the view tag, so on every
 * call it resets each visual property it touches instead of relying on how the row looked before.
 */
package com.lorrero.dascom.module_login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.module_login.R;

import java.util.List;

public class UserAccountAdapter extends BaseAdapter {
    /**
     * Backing list, stored as passed in and read by position in getCount, getItem and getView.
     */
    private final List<LoginResponse.UserListBean> nickData;
    private final Context mContext;

    public UserAccountAdapter(Context context, List<LoginResponse.UserListBean> nickData){
        mContext = context;
        this.nickData = nickData;
    }

    @Override
    public int getCount() {
        return nickData.size();
    }

    @Override
    public Object getItem(int i) {
        return nickData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        // Only a fresh row inflates the layout and looks up its four child views; storing the
        // Holder as the tag lets later reuses skip those lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.some_account_login_item, null);
            holder = new Holder();

            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.select_account = convertView.findViewById(R.id.select_account);
            holder.user_nick_name = convertView.findViewById(R.id.user_nick_name);
            holder.user_login_time = convertView.findViewById(R.id.user_login_time);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        LoginResponse.UserListBean bean = nickData.get(position);

        holder.user_nick_name.setText(bean.getNickName());

        // Every branch sets the login-time visibility, because a recycled row may still be showing
        // text from whichever row it last displayed.
        if (position == 0) {
            holder.user_login_time.setVisibility(View.VISIBLE);
            String lastLoginTime;
            String time;
            // A login time of zero hides the label instead of formatting it.
            if (bean.getLastLoginTime().intValue() != 0) {
                lastLoginTime = mContext.getResources().getString(R.string.some_last_login_time);
                // The stored time is scaled by 1000 from seconds to milliseconds before
                // formatting, so 90 becomes 90000; the formatted text then fills the placeholder
                // in the string resource.
                time = DateUtil.getDateStr("yyyy-MM-dd HH:mm", bean.getLastLoginTime().intValue() * 1000L);
                holder.user_login_time.setText(String.format(lastLoginTime,time));
            } else {
                holder.user_login_time.setVisibility(View.GONE);
            }
        } else {
            holder.user_login_time.setVisibility(View.GONE);
        }

        // State 1 gets the stroked background, the selected icon and the highlight text colour;
        // any other state gets the plain background, the unselected icon and the normal colour.
        // Both paths set all three, so a recycled row never keeps the other style.
        if (bean.getState() == 1){
            holder.ll_content.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_f58c28_stroke_r10,null));
            holder.select_account.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_account_selected,null));
            holder.user_nick_name.setTextColor(mContext.getResources().getColor(R.color.color_f58c28,null));
        } else {
            holder.ll_content.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.shape_f8f8f8_10,null));
            holder.select_account.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_account_unselect,null));
            holder.user_nick_name.setTextColor(mContext.getResources().getColor(R.color.color_333333,null));
        }

        return convertView;
    }



    /**
     * Caches a row's child views so getView does not search the view tree on each reuse.
     */
    static class Holder{
        LinearLayout ll_content;
        ImageView select_account;
        TextView user_nick_name;
        TextView user_login_time;
    }
}
