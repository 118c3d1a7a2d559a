/*
 * Binds a leaderboard to a RecyclerView, with one item_ranking row per RanklistBean in the held
 * list. onBindViewHolder hands each bean to ItemViewHolder.bind, which turns the nullable rank,
 * score, like flag and like count into display values and replaces null with 0. The like icon
 * passes the bean itself, not its position, to the OnLikeClickListener. The adapter changes
 * neither the bean nor the icon on click, so any new like state appears only when new data is
 * bound.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.AiSquatRankResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AiSquatRankResponse.RanklistBean> dataList;
    private OnLikeClickListener likeClickListener;

    public RankingAdapter(Context context, List<AiSquatRankResponse.RanklistBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    // 点赞点击接口
    public interface OnLikeClickListener {
        void onLikeClick(AiSquatRankResponse.RanklistBean bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ItemViewHolder, so this check passes for every row
        // here.
        if (holder instanceof ItemViewHolder) {
            AiSquatRankResponse.RanklistBean bean = dataList.get(position);
            ((ItemViewHolder) holder).bind(bean, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView rankText;
        ImageView rankImage;
        CircleImageView avatarImage;
        TextView nicknameText;
        TextView scoreText;
        ImageView likeButton;
        TextView likeCountText;

        ItemViewHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rank_text);
            rankImage = itemView.findViewById(R.id.rank_image);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            nicknameText = itemView.findViewById(R.id.nickname_text);
            scoreText = itemView.findViewById(R.id.score_text);
            likeButton = itemView.findViewById(R.id.like_button);
            likeCountText = itemView.findViewById(R.id.like_count_text);
        }

        void bind(AiSquatRankResponse.RanklistBean bean, int position) {
            // A null rank becomes 0, which falls through to the text branch and shows "0".
            int index=bean.getUserrank()!=null?bean.getUserrank():0;
            int rank = index;

            // Ranks 1 to 3 replace the number with a medal image, while 0, negative ranks and
            // ranks above 3 show the number, e.g. rank 4 shows "4" and hides the image. Both
            // visibilities are set in each branch because a recycled holder may still carry the
            // other state.
            if (rank <= 3&&rank>0) {
                rankText.setVisibility(View.GONE);
                rankImage.setVisibility(View.VISIBLE);

                switch (rank) {
                    case 1:
                        rankImage.setImageResource(R.drawable.ai_rank_gold_medals);
                        break;
                    case 2:
                        rankImage.setImageResource(R.drawable.ai_rank_silver_medals);
                        break;
                    case 3:
                        rankImage.setImageResource(R.drawable.ai_rank_bronze_medals);
                        break;
                }
            } else {
                rankText.setVisibility(View.VISIBLE);
                rankImage.setVisibility(View.GONE);
                rankText.setText(String.valueOf(rank));
            }

            nicknameText.setText(bean.getName());

            GlideUtils.displayHeaderNormal(Utils.getContext(), avatarImage, bean.getAvatar());
            // A null score shows "0"; any other score is converted with intValue before being
            // shown.
            int score=bean.getScore()!=null?bean.getScore().intValue():0;
            String scoreText = String.valueOf(score);
            this.scoreText.setText(scoreText);
            int zan=bean.getZan()!=null?bean.getZan().intValue():0;
            int likes=bean.getLikes()!=null?bean.getLikes():0;
            // Only a zan value of exactly 1 shows the clicked icon; null, 0 or any other value
            // shows the unclicked one.
            if (zan==1) {
                likeButton.setImageResource(R.drawable.ai_rank_like_clicked);
            } else {
                likeButton.setImageResource(R.drawable.ai_rank_like_unclicked);
            }
            // A like count that is null, zero or negative is shown as "0".
            if (likes > 0) {
                likeCountText.setText(String.valueOf(likes));
            } else {
                likeCountText.setText("0");
            }
            // The lambda captures this row's bean, and likeClickListener is read at click time, so
            // a listener set after binding is still called.
            likeButton.setOnClickListener(v -> {
                if (likeClickListener != null) {
                    likeClickListener.onLikeClick(bean);
                }
            });
        }
    }
}
