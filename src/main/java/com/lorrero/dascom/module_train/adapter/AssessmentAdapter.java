/*
 * Shows assessment entries in a RecyclerView as cards half the screen wide, each with its access
 * name and one of two alternating images. The screen width is read once in the constructor and
 * reused on every bind. Tapping a card checks that its entry has an access URL. If it does, the
 * tapped position is stored in TrainInfoSp under "is_assessment_test", then ARouter opens the
 * questionnaire screen with the URL as "AdvUrl" and "1" as "fromActivity".
 */
package com.lorrero.dascom.module_train.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.module_train.R;

import java.util.List;

//我的测评
public class AssessmentAdapter extends RecyclerView.Adapter<AssessmentAdapter.AViewHolder> {
    /**
     * Two images chosen by position parity: positions 0, 2 and 4 get the first and 1, 3 and 5 get
     * the second.
     */
    public static int[] imgIds ={R.drawable.train_basic_health,R.drawable.train_sport_ability};

    private List<TrainIndex.ModularDataBean> list;
    private BaseActivity mActivity;
    private int screenWidth;
    public AssessmentAdapter(List<TrainIndex.ModularDataBean> list, BaseActivity mActivity) {
        this.list = list;
        this.mActivity = mActivity;
        // Cached so every bind can set the card width to half of it, e.g. a 1080 px screen gives
        // 540 px cards.
        screenWidth = CommonUtils.getScreenWidth(mActivity);
    }

    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assessment, null);
        return new AViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AViewHolder holder, final int position) {
        holder.rl_assessment.setLayoutParams(new ViewGroup.LayoutParams(screenWidth/2, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.tv_assessment.setText(list.get(position).getAccessName());
        // Taking position%2 keeps the index inside the two-entry array for any list length.
        holder.iv_img.setImageResource(imgIds[position%2]);
        holder.rl_assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL ends the tap here with a short toast, so nothing is stored
                // and no navigation happens.
                if (TextUtils.isEmpty(list.get(position).getAccessUrl())){
                    ToastUtils.showShortToastSafe("连接异常，刷新试试吧");
                    return;
                }
                // The position is written before navigating, so the questionnaire flow can read
                // which card was opened.
                TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", position);
                ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                        .withString("AdvUrl", list.get(position).getAccessUrl())
                        .withString("fromActivity", "1")
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of throwing.
        return list != null?list.size():0;
    }

    static class AViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_assessment;
        private ImageView iv_img;
        private RelativeLayout rl_assessment;

        public AViewHolder(View view) {
            super(view);
            tv_assessment = (TextView) view.findViewById(R.id.tv_assessment);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            rl_assessment = (RelativeLayout) view.findViewById(R.id.rl_assessment);
        }
    }
}
