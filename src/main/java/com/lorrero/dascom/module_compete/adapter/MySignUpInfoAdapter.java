/*
 * Adapter for a list-style view that shows the user's sign-up details as label and content pairs
 * taken from a list of SignUpInfo. Each row's two TextViews are looked up once and kept in a
 * ViewHolder stored in the view's tag, so recycled rows skip the lookups.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class MySignUpInfoAdapter extends BaseCommonAdapter {
    private final Context mContext;
    private final List<SportMyInfoResponse.SignUpInfo> mLists;

    public MySignUpInfoAdapter(Context context, List<SportMyInfoResponse.SignUpInfo> lists) {
        mContext = context;
        mLists = lists;
    }

    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        return !mLists.isEmpty() ? mLists.size() : 0;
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
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder is attached to the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_sign_up_info, null);
            viewHolder.sign_up_label_name = (TextView) convertView.findViewById(R.id.sign_up_label_name);//我的报名信息标签
            viewHolder.sign_up_content = (TextView) convertView.findViewById(R.id.sign_up_content);//我的报名信息内容
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SportMyInfoResponse.SignUpInfo signUpInfo = mLists.get(position);
        // A non-empty name is shown with a trailing colon, e.g. "Phone" becomes "Phone:".
        String name = signUpInfo.getName();
        // Empty name or content clears the previous text of a recycled row.
        if (!TextUtils.isEmpty(name))
            viewHolder.sign_up_label_name.setText(name + ":");
        else
            viewHolder.sign_up_label_name.setText("");
        String content = signUpInfo.getContent();
        if (!TextUtils.isEmpty(content))
            viewHolder.sign_up_content.setText(content);
        else
            viewHolder.sign_up_content.setText("");
        return convertView;
    }

    /**
     * Caches the label and content TextViews of one row between binds.
     */
    static class ViewHolder {
        private TextView sign_up_label_name, sign_up_content;
    }
}
