/*
 * Shows health measurement summary rows in a RecyclerView, one row per
 * HealthResponse.HealthdataBean, each with a type icon and label, a formatted measurement time,
 * and a value with its unit. onBindViewHolder fills the rows, and it also stores each row's type
 * string in its ViewHolder. The ViewHolder's click handler later reads that stored type to choose
 * an ARouter destination. The first and last rows are handled differently: their right-hand text
 * is hidden, and the last row's value and unit are never written here. updateDatas swaps the whole
 * list and redraws every row.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.lib_http.response.HealthResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.HealthActivity;

import java.util.List;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ViewHolder> {

    private List<HealthResponse.HealthdataBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Font sizes passed to setTextSize, so they are read in sp: the smaller one for the grey
     * no-data text, the larger one for a real value.
     */
    private float mFontNoData = 14f;//无测量数据时的字体大小
    private float mFontNormal = 20f;
    /**
     * Starts as 10 and is turned into pixels in the constructor. It is then used by each
     * ViewHolder as the margin on both sides of the row width.
     */
    private int mPadding = 10;
    private RecyclerView mRecyclerView;

    public DataListAdapter(Context context, List<HealthResponse.HealthdataBean> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = datas;
        // Converts the 10 dp margin to pixels for the current screen density, for example 10 dp at
        // density 2.0 becomes 20 px. This must happen before any ViewHolder is created, because
        // the ViewHolder constructor reads mPadding.
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPadding, context.getResources().getDisplayMetrics());
    }

    /**
     * Replaces the list reference rather than copying the items, so later changes to the passed
     * list show up on the next bind.
     */
    public void updateDatas(List<HealthResponse.HealthdataBean> datas) {
        mDataList = datas;
        notifyDataSetChanged();
    }

    @Override
    public DataListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_data_list, parent, false);
        DataListAdapter.ViewHolder holder = new DataListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataListAdapter.ViewHolder holder, final int position) {

        // The touch listener goes on the row's root view and must be set on every bind, because
        // holders are recycled. The first and last rows return true, which consumes touch events
        // that reach the root. Every other row returns false, which leaves the default touch
        // handling in place.
        if (position == 0 || position == mDataList.size() - 1) {//每一次更新绑定时都要执行
            holder.mRightTextView.setVisibility(View.GONE);
            holder.mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            holder.mRightTextView.setVisibility(View.VISIBLE);
            holder.mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        HealthResponse.HealthdataBean bean = mDataList.get(position);
        String type = bean.getType();

        String heartRate = mContext.getString(R.string.heart_rate);
        String blood = mContext.getString(R.string.blood);
        String bloodSugar = mContext.getString(R.string.blood_sugar);
        String weight = mContext.getString(R.string.weight);
        String bodyComposition = mContext.getString(R.string.body_composition);

        // Picks the icon and localized label for the type. Types other than the five listed leave
        // the icon and label untouched.
        switch (type) {
            case "heart":
                holder.mImageView.setImageResource(R.mipmap.icon_heart_rate);
                holder.mType.setText(heartRate);
                break;
            case "blood":
                holder.mImageView.setImageResource(R.mipmap.icon_blood);
                holder.mType.setText(blood);
                break;
            case "sugar":
                holder.mImageView.setImageResource(R.mipmap.icon_blood_sugar);
                holder.mType.setText(bloodSugar);
                break;
            case "weight":
                holder.mImageView.setImageResource(R.mipmap.icon_weight);
                holder.mType.setText(weight);
                break;
            case "composition":
                holder.mImageView.setImageResource(R.mipmap.icon_body_composition);
                holder.mType.setText(bodyComposition);
                break;
        }
        String time = bean.getTime();
        // An empty time or "0" means no measurement was taken. This branch clears mTime, so a
        // recycled holder does not show an older timestamp.
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            holder.mTime.setText("");
            if (position < mDataList.size() - 1) {//最后一项除外
                holder.mValue.setTextSize(mFontNoData);
                holder.mValue.setTextColor(mContext.getResources().getColor(R.color.gray_a8));
                holder.mValue.setText("无测量数据");
                holder.mUnit.setText("");
            }
        } else {
            // The time is a count of seconds, so it is multiplied by 1000 for milliseconds; for
            // example "1700000000" becomes 1700000000000. A time that is not numeric makes
            // parseLong throw NumberFormatException.
            long timeStamp = Long.parseLong(time) * 1000;
            String yyyy = DateUtil.getDateStr("yyyyMMdd", timeStamp);
            String nyyyy = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
            // Checks the year by prefix: the record's yyyyMMdd string starts with the current
            // four-digit year only when both fall in the same year. A same-year record drops the
            // year from the shown date.
            if (yyyy.startsWith(nyyyy)) {//今年
                holder.mTime.setText(DateUtil.getDateStr("M月d日 HH:mm:ss", timeStamp));
            } else {
                holder.mTime.setText(DateUtil.getDateStr("yyyy年M月d日 HH:mm:ss", timeStamp));
            }
            if (position < mDataList.size() - 1) {//最后一项除外
                // With an empty value, the value and unit texts are cleared.
                if (!TextUtils.isEmpty(bean.getValue())) {
                    holder.mValue.setTextSize(mFontNormal);
                    holder.mValue.setTextColor(mContext.getResources().getColor(R.color.yellow_1));
                    holder.mValue.setText(bean.getValue());
                    holder.mUnit.setText(bean.getUnit());
                } else {
                    holder.mValue.setText("");
                    holder.mUnit.setText("");
                }
            }
        }
        // Done last, so the click handler always routes by the type of the item currently bound to
        // this holder.
        holder.setTypeEng(type);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * This is a non-static inner class because the constructor reads the adapter's mContext and
     * mPadding, and the click handler reads mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mRootView;
        private ImageView mImageView;
        private TextView mType;
        private TextView mTime;
        private TextView mValue;
        private TextView mUnit;
        private TextView mRightTextView;
        private RelativeLayout mMainLayout;
        /**
         * Holds the routing key set by setTypeEng; until the first bind it defaults to the
         * heart-rate route.
         */
        private String mTypeEng = "heart";

        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            mMainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            // The ripple background is applied only on API 21 and above; older versions keep the
            // background defined in the layout.
            if (Build.VERSION.SDK_INT >= 21) {
                mMainLayout.setBackgroundResource(R.drawable.selector_ripple_white_round_corner);
            }
            // Makes the row as wide as the screen minus the pixel margin on each side. For
            // example, a 1080 px screen with a 20 px margin gives 1040 px.
            mMainLayout.getLayoutParams().width = PhoneParamUtil.getScreenWidth(mContext) - mPadding * 2;
            mMainLayout.setOnClickListener(this);
            mImageView = (ImageView) itemView.findViewById(R.id.imageView);
            mType = (TextView) itemView.findViewById(R.id.tv_type);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mValue = (TextView) itemView.findViewById(R.id.tv_value);
            mUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            mRightTextView = (TextView) itemView.findViewById(R.id.textView);
        }

        @Override
        public void onClick(View v) {
            switch (mTypeEng) {
                case "heart":
                    // Heart rate opens its screen with request code 2, so the result comes back to
                    // HealthActivity. If the adapter's context is not a HealthActivity, a click
                    // does nothing. The other types navigate without waiting for a result.
                    if (mContext instanceof HealthActivity) {
                        HealthActivity healthActivity = (HealthActivity) mContext;
                        ARouter.getInstance().build("/module_health/temp4graph/HeartRateMeasureActivity").navigation(healthActivity, 2);
                    }
                    break;
                case "blood":
                    ARouter.getInstance().build("/module_health/temp4graph/BloodActivity").navigation();
                    break;
                case "sugar":
                    ARouter.getInstance().build("/module_health/temp4graph/NewGlucoseActivity").navigation();
                    break;
                case "weight":
                    ARouter.getInstance().build("/module_health/temp4graph/NewWeightActivity").navigation();
                    break;
                case "composition":
                    ARouter.getInstance().build("/module_health/temp4graph/TestReportActivity").navigation();
                    break;
            }
        }

        public void setTypeEng(String typeEng) {
            mTypeEng = typeEng;
        }
    }

}
