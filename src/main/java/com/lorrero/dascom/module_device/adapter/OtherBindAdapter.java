/*
 * Fills a ListView inside OtherBindDialog with the other users who share a device, one row per
 * OtherbindBean. getView reuses row views through a tagged holder, and setItemState picks an icon
 * from the bean's user number. It then shows either the user name or an unbound label with a link.
 * That link closes the dialog passed to the constructor and starts AddNewDeviceActivity.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.view.OtherBindDialog;

import java.util.ArrayList;

public class OtherBindAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mOtherBind;
    private OtherBindDialog mDialog;


    public OtherBindAdapter(Context context,OtherBindDialog dialog,ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> otherBind){
        mContext = context;
        mDialog=dialog;
        mOtherBind=otherBind;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly, so they are
        // only reached safely when getCount has reported rows.
        return mOtherBind != null ? mOtherBind.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mOtherBind.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // With a null parent, the root layout params from item_other_bind are not resolved
            // against the ListView.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_other_bind, null);
            holder = new ViewHolder();
            holder.ivIcon=view.findViewById(R.id.iv_other_bind);
            holder.tvName=view.findViewById(R.id.tv_other_bind);
            holder.tvBind=view.findViewById(R.id.tv_to_bind);
            // The holder is stored as the view tag so that a recycled view skips the findViewById
            // calls.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        UserDeviceResponse.DeviceBean.OtherbindBean minebean = mOtherBind.get(position);
        setItemState(minebean,holder);
        return view;
    }

    class ViewHolder{
        ImageView ivIcon;
        TextView tvName;
        TextView tvBind;

    }

    private void setItemState(UserDeviceResponse.DeviceBean.OtherbindBean bean, ViewHolder holder){

        // The user number must be a numeric string; parseInt throws NumberFormatException on null
        // or non-digit text. Only 1 to 4 pick an icon, and other numbers set none.
        int usernum =Integer.parseInt(bean.getUsernum());
        switch (usernum){
            case 1:
                holder.ivIcon.setImageResource(R.drawable.weight_user1);
                break;
            case 2:
                holder.ivIcon.setImageResource(R.drawable.weight_user2);
                break;
            case 3:
                holder.ivIcon.setImageResource(R.drawable.weight_user3);
                break;
            case 4:
                holder.ivIcon.setImageResource(R.drawable.weight_user4);
                break;

        }

        String userName = bean.getUsername();
        String userId= bean.getUserid();

        // A bean missing either the name or the id is shown as an unbound slot.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userId)){
            holder.tvName.setText("未绑定");
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gray_5));
            holder.tvBind.setVisibility(View.VISIBLE);
            holder.tvBind.setText("去绑定");

            holder.tvBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first so it is not left showing behind the
                    // add-device screen.
                    mDialog.dismiss();
                    Intent intent = new Intent(mContext, AddNewDeviceActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }else {
            // The listener set in the unbound branch stays on a reused view, but the link is
            // hidden here, so it cannot be tapped.
            holder.tvName.setText(bean.getUsername());
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvBind.setVisibility(View.GONE);
        }

    }
}
