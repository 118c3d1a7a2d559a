/*
 * Shows a RecyclerView list of accounts from a phone-check response, one row per entry with a
 * nickname and a select icon, and lets exactly one row be chosen. The adapter owns the selection:
 * selectIndex marks the chosen row, and the public userid, nickName and salt fields mirror that
 * row so a caller can read them after the user picks. The first entry starts selected.
 */
package com.lorrero.dascom.module_login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.CheckPhoneResponse;
import com.lorrero.dascom.module_login.R;

import java.util.List;

public class ChooseAccountAdapter extends RecyclerView.Adapter<ChooseAccountAdapter.ViewHolder> {

    private List<CheckPhoneResponse.DataBean> list;
    /**
     * Position of the chosen row; each bound position is compared against it to pick the selected
     * or unselected icon.
     */
    private int selectIndex;
    public String userid;
    public String nickName;
    public String salt;

    /**
     * Expects at least one entry, because the selection and the three public fields are seeded
     * from index 0.
     */
    public ChooseAccountAdapter(List<CheckPhoneResponse.DataBean> list){
        this.list=list;
        selectIndex=0;
        userid=list.get(0).getUserid();
        nickName=list.get(0).getNickName();
        salt=list.get(0).getSalt();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_account,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.user_name.setText(list.get(position).getNickName());
        holder.img_select.setImageResource(selectIndex==position?R.drawable.icon_name_select:R.drawable.icon_name_unselect);

        holder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen changes nothing and skips the rebind.
                if (selectIndex!=position){
                    selectIndex=position;
                    userid=list.get(position).getUserid();
                    nickName=list.get(position).getNickName();
                    salt=list.get(position).getSalt();
                    // A full refresh also rebinds the previously selected row so it loses its
                    // selected icon; going from row 0 to row 2 redraws both.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list!= null&& list.size()>0? list.size():0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout ll_view;
        private ImageView img_select;
        private TextView user_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_view=itemView.findViewById(R.id.ll_view);
            img_select=itemView.findViewById(R.id.img_select);
            user_name=itemView.findViewById(R.id.user_name);

        }
    }
}
