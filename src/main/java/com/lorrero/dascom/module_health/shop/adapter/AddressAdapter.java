/*
 * Binds a list of member addresses into RecyclerView rows that show the name, a masked phone
 * number, province, city and address detail, with delete, edit and whole-row tap actions. The host
 * supplies the list through the constructor or setData, a listener through setOnItemClickListener,
 * and a highlighted row through setSelect. Only setSelect triggers a redraw; setData and
 * changeDefaultAdr take effect at the next bind. Edit starts EditAddressActivity directly with the
 * row's fields as extras, while delete and row taps are passed back through the listener.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.EditAddressActivity;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MemberAddressListResponse.AddressInfoBean> mList;
    private OnItemClickListener mListener;
    /**
     * Position of the highlighted row; the starting value -1 matches no position, so no row is
     * highlighted until setSelect is called.
     */
    private int select = -1;
    /**
     * When true, rows ignore the addressStyle default flag and only the select position decides
     * the checkbox.
     */
    private boolean isFirst = false;

    public AddressAdapter(Context context, List<MemberAddressListResponse.AddressInfoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the flag; bound rows reflect it after the next notify call.
     */
    public void changeDefaultAdr(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * Replaces the list reference without notifying, so the caller must notify for rows to
     * refresh; getItemCount reads this list directly, so it must not be null.
     */
    public void setData(List<MemberAddressListResponse.AddressInfoBean> list) {
        mList = list;
    }

    /**
     * Redraws every row so the previous highlight is cleared and the new one is set; passing -1
     * clears all highlights.
     */
    public void setSelect(int position) {
        this.select = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvUserName.setText(mList.get(position).getAddressName());
            // Masks the phone number as the first 3 characters, then "****", then everything from
            // index 7. For example, "13812345678" shows as "138****5678" after the prefix. A
            // number shorter than 7 characters is shown unmasked.
            String tel = mList.get(position).getAddressTel();
            // The prefix follows a plus sign, so prefix 86 with the number above reads "+86
            // 138****5678".
            viewHolder.tvPhoneNum.setText("+" + mList.get(position).getPrefix() + " " + (tel.length() >= 7 ? tel.substring(0, 3) + "****" + tel.substring(7, tel.length()) : tel));
            viewHolder.tvProvince.setText(mList.get(position).getProvince());
            viewHolder.tvCity.setText(mList.get(position).getCity());
            viewHolder.tvAddress.setText(mList.get(position).getAddressContent());

            viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a tap that DoubleClickUtils judges too close to the previous one, so a
                    // single delete is not reported twice.
                    if (DoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Both the removal notice and the listener get the position captured when this
                    // row was bound.
                    notifyItemRemoved(position);
                    mListener.deleteAddress(position);
                }
            });
            viewHolder.llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit opens EditAddressActivity without going through the listener, passing
                    // each address field under a string key that the activity reads.
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    intent.putExtra("userName", mList.get(position).getAddressName());
                    intent.putExtra("phoneNum", mList.get(position).getAddressTel());
                    intent.putExtra("province", mList.get(position).getProvince());
                    intent.putExtra("city",mList.get(position).getCity());
                    intent.putExtra("prefix",mList.get(position).getPrefix());
                    intent.putExtra("address", mList.get(position).getAddressContent());
                    intent.putExtra("addressId", mList.get(position).getAddressId());
                    mContext.startActivity(intent);
                }
            });

            // Both branches set the checkbox and the selection state explicitly, because a
            // recycled holder keeps the state of the row it showed before.
            if (select == position) {
                viewHolder.defaultAddress.setChecked(true);
                viewHolder.llItemAddress.setSelected(true);
            } else {
                viewHolder.defaultAddress.setChecked(false);
                viewHolder.llItemAddress.setSelected(false);
            }
            // With isFirst false, a row whose addressStyle is 1 is checked again after the step
            // above even when it is not the selected row, so the default row and the selected row
            // can both show checked.
            if (isFirst){
            }else {
                //addresStyle为区分是否是默认地址 1为默认地址 0非默认
                if (mList.get(position).getAddressStyle()==1){
                    viewHolder.defaultAddress.setChecked(true);
                }
            }

            // The row tap reports getAdapterPosition, the holder's current position, so the
            // reported position stays correct after items shift; when no listener is set at bind
            // time, no handler is attached.
            if (mListener != null) {
                viewHolder.llItemAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.OnItemClick(viewHolder.getAdapterPosition());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null.
        return mList.size();
    }

    /**
     * Looks up each row view once by id, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUserName, tvPhoneNum, tvAddress, tvProvince, tvCity;
        private LinearLayout llDelete, llEdit, llItemAddress;
        private CheckBox defaultAddress;


        public ViewHolder(View view) {
            super(view);
            tvUserName = (TextView) view.findViewById(R.id.tv_username);
            tvPhoneNum = (TextView) view.findViewById(R.id.tv_phone_num);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvProvince = (TextView) view.findViewById(R.id.tv_province);
            tvCity = (TextView) view.findViewById(R.id.tv_city);
            llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
            llEdit = (LinearLayout) view.findViewById(R.id.ll_edit);
            llItemAddress = (LinearLayout) view.findViewById(R.id.ll_item_address);
            defaultAddress = (CheckBox) view.findViewById(R.id.cb_default_address);


        }
    }


    /**
     * Callbacks to the host: OnItemClick receives the tapped row's current position, and
     * deleteAddress receives the position of the row whose delete was tapped.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void deleteAddress(int position);
    }
}
