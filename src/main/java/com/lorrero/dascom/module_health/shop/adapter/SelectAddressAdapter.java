/*
 * Lists a member's addresses as selectable rows and reports which row was tapped. The chosen row
 * index lives in select: it starts at -1, and while it is -1 the first bound address with
 * addressStyle 1 claims it during binding. Taps on the row, its details area or its check box pass
 * the row position to mListener; this adapter never changes select on a tap by itself. The edit
 * button opens EditAddressActivity with that address's fields as intent extras.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.MemberAddressListResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.EditAddressActivity;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    private List<MemberAddressListResponse.AddressInfoBean> mList;
    private Context mContext;
    /**
     * -1 means no row is chosen yet; onBindViewHolder may then set it to the first bound default
     * address.
     */
    private int select=-1;

    public SelectAddressAdapter(Context context, List<MemberAddressListResponse.AddressInfoBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_address_select, parent, false);
        return new ViewHolder(holder);
    }

    /**
     * Only stores the index; rows show the new choice after they are bound again, for example
     * after notifyDataSetChanged.
     */
    public void setSelect(int select){
        this.select=select;
    }

    public int getSelect(){
        return select;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvUserName.setText(mList.get(position).getAddressName());
            // The phone is masked as the first three digits, "****", then everything from index 7
            // on, e.g. "13812345678" becomes "138****5678". A number shorter than 7 characters
            // is shown unmasked.
            String tel = mList.get(position).getAddressTel();
            // The country prefix is shown with a leading plus, e.g. prefix 86 and tel 13812345678
            // give "+86 138****5678". getAddressTel must not be null.
            holder.tvPhoneNum.setText("+"+mList.get(position).getPrefix() + " " +(tel.length() >= 7 ? tel.substring(0,3)+"****"+ tel.substring(7, tel.length()) : tel));
            holder.tvAddress.setText(mList.get(position).getProvince() + " " + mList.get(position).getCity() + " " + mList.get(position).getAddressContent());
            holder.llEdit.setOnClickListener(new EditOnClickListener(position));
            // Binding is lazy, so a default address far down the list is only picked up once its
            // row is bound; if no address has addressStyle 1, select stays -1 and every row is
            // shown unchecked.
            if(select==-1){
                if(mList.get(position).getAddressStyle()==1){
                    setSelect(position);
                    holder.cbAddress.setChecked(true);
                    holder.rlItemAddress.setSelected(true);
                }else{
                    holder.cbAddress.setChecked(false);
                    holder.rlItemAddress.setSelected(false);
                }
            }else{
                // Once select is set, only that index is shown as checked, whatever the default
                // flags say.
                if(select==position){
                    setSelect(position);
                    holder.cbAddress.setChecked(true);
                    holder.rlItemAddress.setSelected(true);
                }else{
                    holder.cbAddress.setChecked(false);
                    holder.rlItemAddress.setSelected(false);
                }
            }

            // The default label follows addressStyle alone and does not depend on which row is
            // selected.
            if(mList.get(position).getAddressStyle()==1){
                holder.tvDefaultAdr.setVisibility(View.VISIBLE);
            }else{
                holder.tvDefaultAdr.setVisibility(View.GONE);
            }

            // All three views report the same position. A CheckBox flips its own checked state
            // when tapped, so its look only follows select again on the next bind.
            holder.rlItemAddress.setOnClickListener(new SelAdapterOnItemClicklistener(position));
            holder.rlAddressDetails.setOnClickListener(new SelAdapterOnItemClicklistener(position));
            holder.cbAddress.setOnClickListener(new SelAdapterOnItemClicklistener(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvUserName;
        private TextView tvPhoneNum;
        private TextView tvAddress;
        private LinearLayout llDelete;
        private LinearLayout llEdit;
        private CheckBox cbAddress;
        private RelativeLayout rlItemAddress;
        private RelativeLayout rlAddressDetails;
        private TextView tvDefaultAdr;
        public ViewHolder(View view) {
            super(view);
            tvUserName = (TextView) view.findViewById(R.id.tv_username);
            tvPhoneNum = (TextView) view.findViewById(R.id.tv_phone_num);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            llEdit = (LinearLayout) view.findViewById(R.id.ll_edit);
            cbAddress = (CheckBox) view.findViewById(R.id.rb_default_address);
            rlItemAddress = (RelativeLayout) view.findViewById(R.id.rl_item_address);
            rlAddressDetails = (RelativeLayout) view.findViewById(R.id.rl_address_details);
            tvDefaultAdr=(TextView)view.findViewById(R.id.tv_default_address);
        }

        @Override
        public void onClick(View v) {
        }
    }
    /**
     * Captures the row index at bind time and reads the address from mList only when tapped,
     * passing each field as an intent extra.
     */
    private class EditOnClickListener implements View.OnClickListener {
        private int position;

        public EditOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            intent.putExtra("userName", mList.get(position).getAddressName());
            intent.putExtra("phoneNum", mList.get(position).getAddressTel());
            intent.putExtra("province", mList.get(position).getProvince());
            intent.putExtra("city", mList.get(position).getCity());
            intent.putExtra("prefix",mList.get(position).getPrefix());
            intent.putExtra("address", mList.get(position).getAddressContent());
            intent.putExtra("addressId",mList.get(position).getAddressId());
            mContext.startActivity(intent);
        }

    }


    private class SelAdapterOnItemClicklistener implements View.OnClickListener {
        private int position;
        public SelAdapterOnItemClicklistener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View view) {
                // Not null-checked: setOnItemClickListener must be called before the first tap
                // reaches any of the three views.
                mListener.OnItemClick(position);
        }
    }

    /**
     * 建立item的点击的回调
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the listener as set, which may be null.
     */
    public OnItemClickListener getListener(){
        return mListener;
    }

    public interface OnItemClickListener {//点击事件监听器接口
        public void OnItemClick(int position);//传递了item的position信息
    }
}
