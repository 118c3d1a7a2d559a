/*
 * Shows a RecyclerView of application records, each with company name, submission time and a
 * coloured review-status badge, and opens ApplyRecordDetailActivity for the tapped record. The
 * list is supplied through setData after construction, so the adapter shows nothing until then.
 * Each bind converts the record's timestamp from seconds to milliseconds for DateUtil, maps the
 * status code to a string, text colour and background, and hides the divider under the last row. A
 * tap passes the record's id, status and content to the detail screen as intent extras.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.CustomCompeteStatusResponse;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ApplyRecordDetailActivity;

import java.util.List;

public class ApplyRecordAdapter extends RecyclerView.Adapter<ApplyRecordAdapter.ViewHolder> {

    private final Context mContext;

    private List<CustomCompeteStatusResponse> list;

    /**
     * Holds the status of whichever row was bound last, and it is only read within that same bind.
     */
    private String status;

    public ApplyRecordAdapter(Context context) {
        this.mContext = context;

    }

    /** 传入数据源*/
    public void setData(List<CustomCompeteStatusResponse> list) {

        this.list = list;
        notifyDataSetChanged();
    }
    
    
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_record, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_company_name.setText(list.get(position).getCompany());

        //转换时间戳
        long timestamp = Long.parseLong(list.get(position).getTimestamp()) * 1000;
        // The stored value is in seconds and is multiplied by 1000 above. For example,
        // "1600000000" becomes 1600000000000 ms. A non-numeric or null string makes Long.parseLong
        // throw.
        holder.tv_time.setText(DateUtil.getDateStr("yyyy-M-d HH:mm", timestamp));


        status = list.get(position).getStatus();

        // Codes are compared as strings, so a null or unlisted status matches no branch and the
        // badge is left as it was.
        if("0".equals(status)){//  0待审核，1通过，2失败

            holder.review_status.setText(mContext.getResources().getString(R.string.review_text));
            holder.review_status.setTextColor(
                    mContext.getResources().getColor(R.color.color_f58c28));
            holder.review_status.setBackground(
                    ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_review, null));

        }else if("1".equals(status)){

            holder.review_status.setText(mContext.getResources().getString(R.string.passed_text));
            holder.review_status.setTextColor(mContext.getResources().getColor(R.color.color_46aa32));
            holder.review_status.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.drawable.apply_record_status_passed, null));

        }else if("2".equals(status)){

            holder.review_status.setText(mContext.getResources().getString(R.string.no_passed_text));
            holder.review_status.setTextColor(mContext.getResources().getColor(R.color.color_c11e1e));
            holder.review_status.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(), R.drawable.apply_record_status_no_passed, null));
        }else if("3".equals(status)){

            // Status "3" reuses the pending colour and background and differs only in its text.
            holder.review_status.setText(mContext.getResources().getString(R.string.art_passed_text));
            holder.review_status.setTextColor(
                    mContext.getResources().getColor(R.color.color_f58c28));
            holder.review_status.setBackground(
                    ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.apply_record_status_review, null));

        }

        //最后一条隐藏分割线
        if (list != null && list.size() >= 1 && (position == list.size() - 1)) {
            // For example, with 3 records only position 2 hides its divider. Setting VISIBLE in
            // the other branch undoes the hiding on recycled holders.
            holder.view_divider.setVisibility(View.GONE);
        } else {
            holder.view_divider.setVisibility(View.VISIBLE);
        }


        //申请记录选项的点击事件
        holder.item_view.setOnClickListener(view -> {

            // The extras are read from the list when the row is tapped, using the position
            // captured at bind time.
            Intent intent = new Intent(mContext, ApplyRecordDetailActivity.class);
            intent.putExtra("recordId" ,  list.get(position).getId());
            intent.putExtra("reviewStatus" ,  list.get(position).getStatus());
            intent.putExtra("reviewContent" ,  list.get(position).getConcent());

            mContext.startActivity(intent);

        });

    }


    /**
     * Caches the row's views once per inflated layout, so binds avoid repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_view;
        TextView tv_company_name;
        TextView tv_time;
        TextView view_divider;
        TextView review_status;

        public ViewHolder(View view) {
            super(view);
            item_view = view.findViewById(R.id.item_view);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_time = view.findViewById(R.id.tv_time);
            view_divider = view.findViewById(R.id.view_divider);
            review_status = view.findViewById(R.id.review_status);
        }
    }



}
