/*
 * Renders flash-sale goods as cards with a picture, a discounted price, a struck-through original
 * price, an optional corner tag and a timing footer that depends on each item's state. Items with
 * state 0 show a static start date and time derived from countDown, and any other state runs a
 * per-row CountDownTimer that rewrites the hour, minute and second fields every second. Each timer
 * is stored on its ViewHolder, so a rebound running row cancels its previous timer, and it is also
 * stored in downTimerList, so cancelCountDown can stop every timer the adapter has started.
 * Tapping a card logs a Baidu statistics event and opens NewGoodsDetailActivity for that goods id.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.ShopHomePageResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeLimitBuyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ShopHomePageResponse.TimeLimitListBean> mList;
    /**
     * Picture height in pixels, computed once in the constructor and shared by all rows.
     */
    private int imgHeight;
    /**
     * Every timer started by startCountDown is appended here and kept, so cancelCountDown can
     * reach it.
     */
    private ArrayList<CountDownTimer> downTimerList = new ArrayList<>();

    /**
     * The list is stored as given, so rows read its current contents. imgHeight takes the screen
     * width less dip2px(20) and 5 pixels, halves it and scales it by 285/380 with integer
     * arithmetic: on a 1080-pixel screen where dip2px(20) is 60, (1080-60-5)/2 = 507 and
     * 507*285/380 = 380.
     */
    public HomeLimitBuyAdapter(Context context, List list) {
        mContext = context;
        mList = list;
        // 商品图片高度
        imgHeight = (CommonUtils.getScreenWidth() - CommonUtils.dip2px(20) - 5) / 2 * 285 / 380;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_limit_buy, parent, false);
        //use this to initialize all view:引用此布局页面进行初始化操作
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            //商品描述
            viewHolder.tvGoodsDis.setText(mList.get(position).getGoodsDetails());
            //商品图片
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
            // Setting imgHeight as a fixed height with full width keeps every picture the same
            // size, whatever the image's own dimensions.
            viewHolder.ivGoodsPic.setLayoutParams(relParams);
            GlideUtils.displayCustomIcon(viewHolder.ivGoodsPic.getContext(), viewHolder.ivGoodsPic, mList.get(position).getGoodsPicUrl(), R.drawable.icon_defult_adv);
            //限购价格
            viewHolder.tvLimitPris.setText("¥" + mList.get(position).getGoodsDiscount());
            //原价
            viewHolder.tvOriPris.setText("¥" + mList.get(position).getGoodsOriginalPrice());
            // setFlags replaces the paint's flags, so strike-through and anti-aliasing are the
            // only flags left on the original price.
            viewHolder.tvOriPris.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            String goodsTag = mList.get(position).getGoodsTag();
            // An empty or null tag hides the label, so a recycled row never shows the previous
            // item's tag.
            if (!TextUtils.isEmpty(goodsTag)) {
                viewHolder.tv_tag.setText(ShopUtil.insertNewline(goodsTag));
                viewHolder.tv_tag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_tag.setVisibility(View.GONE);
            }

            int state = mList.get(position).getState();
            // countDown is multiplied by 1000 below, so it is read in seconds.
            final long countDown = mList.get(position).getCountDown();
            if (state == 0) {//未开始
                viewHolder.llEnd.setVisibility(View.GONE);
                viewHolder.llStart.setVisibility(View.VISIBLE);
                viewHolder.rlStart.setVisibility(View.VISIBLE);
                // The pattern yields five colon-separated parts, which split turns into the month,
                // day, hour, minute and second for the start labels.
                String dateStr = DateUtil.getDateStr("MM:dd:HH:mm:ss", countDown * 1000);
                String[] split = dateStr.split(":");
                viewHolder.tvStartDate.setText(split[0] + "月" + split[1] + "日");
                viewHolder.tvStartHour.setText(split[2]);
                viewHolder.tvStartMinute.setText(split[3]);
                viewHolder.tvStartSecond.setText(split[4]);
            } else {//正在进行
                viewHolder.llEnd.setVisibility(View.VISIBLE);
                viewHolder.llStart.setVisibility(View.GONE);
                viewHolder.rlStart.setVisibility(View.GONE);
                // Any state other than 0 is treated as running and gets a live timer.
                startCountDown(countDown * 1000, viewHolder);
            }

            //点击限时抢购
            viewHolder.rlLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //百度埋点-限时抢购
                    StatService.onEvent(mContext, "limit_buy", "限时抢购", 1);
                    // The goods id is turned into a string by concatenation and sent as goodsCode.
                    Intent intent = new Intent(mContext, NewGoodsDetailActivity.class);
                    intent.putExtra("goodsCode", "" + mList.get(position).getGoodsId());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Starts a timer for millisInFuture milliseconds that ticks every second and writes the
     * remaining time into the holder's end fields. The holder's previous timer is cancelled first,
     * so a reused row is not updated by two timers.
     */
    private void startCountDown(long millisInFuture, final ViewHolder holder) {
        CountDownTimer timer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat df = new DecimalFormat("##.##");
                // Hours come from dividing by 60 and then by 60000, which is 3,600,000 ms per
                // hour. Minutes come from the remainder of fen over 60000, divided by 1000, and
                // seconds from the remainder over one minute. For 3,725,000 ms, fen is 62083,
                // hours are 1, the remainder 2083 gives minute 2, and 3,725,000 % 60000 / 1000
                // gives second 5, shown as 01:02:05. Hours are not wrapped at 24, so a 30-hour
                // span shows 30.
                long fen = millisUntilFinished / 60;
                int intHour = (int) Math.floor(fen / (60 * 1000));
                long yu = fen % (60 * 1000);
                int intMinute = Integer.parseInt(df.format(yu / 1000));
                int intSencond = Integer.parseInt(df.format(millisUntilFinished % (60 * 1000) / 1000));
                holder.tvEndHour.setText(String.format("%02d", intHour));
                holder.tvEndMinute.setText(String.format("%02d", intMinute));
                holder.tvEndSecond.setText(String.format("%02d", intSencond));

            }

            @Override
            public void onFinish() {
                // Finishing only logs, so the labels keep the last values written by onTick.
                Log.e("剩余时间停止", "sss");
            }
        };
        // RecyclerView reuses holders, so without this cancel the earlier item's timer would keep
        // writing into this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        timer.start();
        holder.countDownTimer = timer;
        downTimerList.add(timer);
    }

    /**
     * Cancels every timer in downTimerList, including ones already replaced, and leaves the list
     * itself as it is.
     */
    public void cancelCountDown() {
        if (downTimerList != null && downTimerList.size() > 0) {
            for (CountDownTimer downTimer : downTimerList) {
                downTimer.cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inner holder for one card; countDownTimer links the row to the timer currently driving its
     * end fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsDis;//商品名称
        ImageView ivGoodsPic;
        TextView tvLimitPris;//限购价格
        TextView tvOriPris;//原价格
        RelativeLayout rlLimit;//限购
        TextView tv_tag;//右上角标签

        LinearLayout llEnd;//底部结束
        TextView tvEndHour;//底部结束中的小时
        TextView tvEndMinute;//底部结束中的分钟
        TextView tvEndSecond;//底部结束中的秒
        CountDownTimer countDownTimer;//当前倒计时

        LinearLayout llStart;//底部开始
        RelativeLayout rlStart;//底部开始
        TextView tvStartDate;//底部开始中的日期
        TextView tvStartHour;//底部开始中的小时
        TextView tvStartMinute;//底部开始中的分钟
        TextView tvStartSecond;//底部开始中的秒

        public ViewHolder(View view) {
            super(view);

            tvGoodsDis = (TextView) view.findViewById(R.id.tv_goods_dis);
            ivGoodsPic = (ImageView) view.findViewById(R.id.iv_goods_pic);
            tvLimitPris = (TextView) view.findViewById(R.id.tv_limit_pris);
            tvOriPris = (TextView) view.findViewById(R.id.tv_ori_pris);
            rlLimit = (RelativeLayout) view.findViewById(R.id.rl_limit);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);


            llEnd = (LinearLayout) view.findViewById(R.id.ll_end);
            tvEndHour = (TextView) view.findViewById(R.id.tv_end_hour);
            tvEndMinute = (TextView) view.findViewById(R.id.tv_end_minute);
            tvEndSecond = (TextView) view.findViewById(R.id.tv_end_second);

            llStart = (LinearLayout) view.findViewById(R.id.ll_start);
            rlStart = (RelativeLayout) view.findViewById(R.id.rl_start);
            tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
            tvStartHour = (TextView) view.findViewById(R.id.tv_start_hour);
            tvStartMinute = (TextView) view.findViewById(R.id.tv_start_minute);
            tvStartSecond = (TextView) view.findViewById(R.id.tv_start_second);
        }
    }

}
