/*
 * Feeds an adapter-view list that mixes event entries, two kinds of native ads, recommendation
 * entries, recommendation title rows and blank strips in one List<Object>. getItemViewType picks
 * the row kind from each element's runtime class, and getView hands the position to one builder
 * per kind. refreshData and addData keep an Integer 2 at the end of the list. showBlank draws that
 * value as a visible strip, and getRecommendView uses it to hide the divider under the last
 * recommendation. Ad rows remove their own element through the close button or, for
 * TTNativeExpressAd, through the dislike callback that bindDislike installs.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.ActivitiesRecommendResponse;
import com.lorrero.dascom.lib_http.response.MyActionResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

public class ActionListAdapter extends BaseCommonAdapter {
    /**
     * Source of all rows; each element's class decides its row kind. Strings become title rows and
     * Integers become blank rows, so the value 2 appended at the end is treated as a blank row by
     * its type, whatever its constant is named.
     */
    private final List<Object> mLists = new ArrayList<>();
    private final FragmentActivity mContext;
    private int argumentType;
    /**
     * Row kinds. These values 0 to 5 must stay below what getViewTypeCount returns.
     */
    private static final int ITEM_VIEW_TYPE_ACTION = 0;//普通活动
    private static final int ITEM_VIEW_TYPE_TENCENT = 1;//广点通
    private static final int ITEM_VIEW_TYPE_CSJIA = 2;//穿山甲
    private static final int ITEM_VIEW_TYPE_RECOMMEND = 3;//投票达人推荐至活动
    private static final int ITEM_VIEW_TYPE_RECOMMEND_TITLE = 4;//标题 投票达人
    private static final int ITEM_VIEW_TYPE_BLANK = 5;//空白条
    /**
     * Holds the callback made by the latest bindDislike call. Each CSJ row replaces it just before
     * passing it to its own ad.
     */
    private TTAdDislike.DislikeInteractionCallback interactionCallback;

    public ActionListAdapter(FragmentActivity mContext) {
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.argumentType = type;
    }

    /**
     * Replaces the whole list and appends the Integer 2. As an Integer, that value is drawn by
     * showBlank as a visible strip, not as an ad. An empty input leaves a list holding only that
     * strip.
     */
    public void refreshData(List<Object> lists) {
        mLists.clear();
        mLists.addAll(lists);
        mLists.add(ITEM_VIEW_TYPE_CSJIA);
        notifyDataSetChanged();
    }

    public void addData(List<Object> lists) {
        // Nothing is appended while the list holds the String "1", the value getRecommendTitle
        // shows as a visible title row.
        if (mLists.contains("1")) return;
        // The earlier trailing blank row is dropped and one is appended after the new items.
        if (!mLists.isEmpty() && Integer.valueOf(ITEM_VIEW_TYPE_CSJIA).equals(mLists.get(mLists.size() - 1))) {
            mLists.remove(mLists.size() - 1);
        }
        mLists.addAll(lists);
        mLists.add(ITEM_VIEW_TYPE_CSJIA);
        notifyDataSetChanged();
    }

    /**
     * Called from a Tencent ad row's close button; it drops that ad's element and redraws the
     * list.
     */
    public void removeADView(NativeExpressADView nativeExpressADView) {
        // The ad's current index, so rows removed before it are counted; an ad not in the list is ignored.
        int position = mLists.indexOf(nativeExpressADView);
        if (position < 0) {
            return;
        }
        mLists.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Same removal for a TTNativeExpressAd. It is reached both from the row's close button and
     * from the dislike callback's onSelected.
     */
    private void removeCSJiaADView(TTNativeExpressAd ttNativeExpressAd) {
        int position = mLists.indexOf(ttNativeExpressAd);
        if (position < 0) {
            return;
        }
        mLists.remove(position);
        Log.d("Const.TAG", "removeCSJiaADView   " + mLists.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return !mLists.isEmpty() ? mLists.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also the id, so ids shift whenever a row before it is removed.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must be larger than every value getItemViewType returns (0 to 5), because recycled views
        // are pooled by type.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Classes are checked in this order. An element of any other class falls back to the event
        // row, where getActionListView leaves the inflated layout unfilled.
        Object item = getItem(position);
        if (item instanceof MyActionResponse.ListBean) {
            return ITEM_VIEW_TYPE_ACTION;
        } else if (item instanceof NativeExpressADView) {
            return ITEM_VIEW_TYPE_TENCENT;
        } else if (item instanceof TTNativeExpressAd) {
            return ITEM_VIEW_TYPE_CSJIA;
        } else if (item instanceof ActivitiesRecommendResponse) {
            return ITEM_VIEW_TYPE_RECOMMEND;
        } else if (item instanceof String) {
            return ITEM_VIEW_TYPE_RECOMMEND_TITLE;
        } else if (item instanceof Integer) {
            return ITEM_VIEW_TYPE_BLANK;
        }
        return ITEM_VIEW_TYPE_ACTION;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view comes only from a row of the same type, so each builder can safely cast
        // its tag to its own holder. The title and blank builders ignore it and inflate a new view
        // on every call.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_VIEW_TYPE_ACTION://赛事
            default:
                return getActionListView(view, position);
            case ITEM_VIEW_TYPE_RECOMMEND://投票达人
                return getRecommendView(view, position);
            case ITEM_VIEW_TYPE_TENCENT://广点通
                return getTencentAdView(view, position);
            case ITEM_VIEW_TYPE_CSJIA://穿山甲
                return getCSJiaAdView(view, position);
            case ITEM_VIEW_TYPE_RECOMMEND_TITLE://投票达人标题
                return getRecommendTitle(position);
            case ITEM_VIEW_TYPE_BLANK://空白条
                return showBlank(position);

        }
    }

    //穿山甲
    private View getCSJiaAdView(View view, int position) {
        CSJiaViewHolder holder;
        if (view == null) {
            holder = new CSJiaViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_insert_advert, null);
            holder.advert_rl = view.findViewById(R.id.advert_rl);
            holder.advert_close = view.findViewById(R.id.advert_close);
            holder.trendsAdContainer = view.findViewById(R.id.trends_ad_container);
            view.setTag(holder);
        } else {
            holder = (CSJiaViewHolder) view.getTag();
        }
        Object o = mLists.get(position);
        if (o instanceof TTNativeExpressAd) {
            // The ad container's height is one third of (screen width minus 20dp). For example, on
            // a 1080px screen where dp2Px(20) gives 60px, the height is (1080 - 60) / 3 = 340px.
            int width = (Utils.getScreenWidthInPx(mContext) - Utils.dp2Px(20)) / 3;
            ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.trendsAdContainer.getLayoutParams();
            params.topMargin = Utils.dp2Px(5);
            params.bottomMargin = Utils.dp2Px(10);
            params.height = width;
            holder.trendsAdContainer.setLayoutParams(params);
            TTNativeExpressAd ad = (TTNativeExpressAd) o;
            // bindDislike runs first so that interactionCallback refers to a callback bound to
            // this ad at the moment it is registered.
            bindDislike(ad);
            ad.setDislikeCallback(mContext, interactionCallback);
            holder.advert_rl.setVisibility(View.VISIBLE);
            if (holder.trendsAdContainer != null) {
                View adRoot = ad.getExpressAdView();
                if (adRoot != null) {
                    // The recycled container may still hold another ad's view; it is cleared
                    // first, and the ad view is detached from any earlier row before being added,
                    // since a view can belong to just one parent.
                    holder.trendsAdContainer.removeAllViews();
                    if (adRoot.getParent() != null) {
                        ((ViewGroup) adRoot.getParent()).removeView(adRoot);
                    }
                    holder.trendsAdContainer.addView(adRoot);
                }
            }
            // The listener is set again on every bind, so a recycled row's button removes the ad
            // it currently shows.
            holder.advert_close.setOnClickListener(v -> {
                removeCSJiaADView(ad);
            });
        }
        return view;
    }

    //腾讯
    private View getTencentAdView(View view, int position) {
        TencentViewHolder holder;
        if (view == null) {
            holder = new TencentViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_insert_advert, null);
            holder.advert_rl = view.findViewById(R.id.advert_rl);
            holder.advert_close = view.findViewById(R.id.advert_close);
            holder.trendsAdContainer = view.findViewById(R.id.trends_ad_container);
            view.setTag(holder);
        } else {
            holder = (TencentViewHolder) view.getTag();
        }
        Object o = mLists.get(position);
        if (o instanceof NativeExpressADView) {
            ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.trendsAdContainer.getLayoutParams();
            // Unlike CSJ rows, no height or bottom margin is set here; only the top margin is
            // cleared.
            params.topMargin = 0;
            holder.trendsAdContainer.setLayoutParams(params);
            NativeExpressADView nativeExpressADView = (NativeExpressADView) o;
            // A view can have only one parent, so the recycled container is emptied and the ad
            // view is detached from any earlier row before it is added.
            if (holder.trendsAdContainer.getChildCount() > 0) {
                holder.trendsAdContainer.removeAllViews();
            }
            if (nativeExpressADView.getParent() != null) {
                ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
            }
            holder.advert_rl.setVisibility(View.VISIBLE);
            holder.trendsAdContainer.addView(nativeExpressADView);
            // render() is called on every bind, after the ad view is attached to the container.
            nativeExpressADView.render();
            holder.advert_close.setOnClickListener(v -> {
                removeADView(nativeExpressADView);
            });
        }
        return view;
    }

    //赛事布局
    private View getActionListView(View view, int position) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_action_list, null);
            holder.rl_action_detail = view.findViewById(R.id.rl_action_detail);
            holder.vote_background_pic = view.findViewById(R.id.vote_background_pic);
            holder.tv_action_time = view.findViewById(R.id.tv_action_time);
            holder.tv_action_name = view.findViewById(R.id.tv_action_name);
            holder.tv_in_progress = view.findViewById(R.id.tv_in_progress);
            holder.see_more_action = view.findViewById(R.id.see_more_action);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Object o = mLists.get(position);
        if (o instanceof MyActionResponse.ListBean) {
            MyActionResponse.ListBean bean = (MyActionResponse.ListBean) o;
            String image = bean.getPic();
            String state = bean.getState();
            String actype = bean.getActype();
            // The gap above an event row depends on the row before it: 3dp after either ad kind,
            // 15dp after anything else. Row 0 skips this step and keeps whatever margin its layout
            // params already hold.
            if (position > 0) {
                Object o1 = mLists.get(position - 1);//上一个类型
                ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) holder.rl_action_detail.getLayoutParams();
                if (o1 instanceof NativeExpressADView || o1 instanceof TTNativeExpressAd) {
                    params.topMargin = Utils.dp2Px(3);
                } else {
                    params.topMargin = Utils.dp2Px(15);
                }
                holder.rl_action_detail.setLayoutParams(params);
            }
            // An empty show time hides the time label with INVISIBLE, which keeps its space. An
            // empty state further down uses GONE, which collapses the badge.
            if (TextUtils.isEmpty(bean.getShowtime())) {
                holder.tv_action_time.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_action_time.setVisibility(View.VISIBLE);
                holder.tv_action_time.setText(bean.getShowtime());
            }
            GlideUtils.displayNormal(mContext, holder.vote_background_pic, image);
            holder.tv_action_name.setVisibility(View.VISIBLE);
            holder.tv_action_name.setText(bean.getTitle());
            holder.tv_in_progress.setText(state);
            if (TextUtils.isEmpty(state)) {
                holder.tv_in_progress.setVisibility(View.GONE);
            } else {
                holder.tv_in_progress.setVisibility(View.VISIBLE);
            }
            // actype picks the badge background. "0" uses the wait shape; "1" and "3" use the
            // 6ea5eb shape; "5" uses the finish shape; "2", "4", null and any other value use
            // action_state_shape.
            if ("0".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape_wait, null));
            } else if ("1".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape_6ea5eb, null));
            } else if ("2".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape, null));
            } else if ("3".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape_6ea5eb, null));
            } else if ("4".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape, null));
            } else if ("5".equals(actype)) {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape_finish, null));
            } else {
                holder.tv_in_progress.setBackground(ResourcesCompat.getDrawable(
                    mContext.getResources(),
                    R.drawable.action_state_shape, null));
            }
        }
        return view;
    }

    //投票达人
    private View getRecommendView(View view, int position) {
        RecommendHolder holder;
        if (view == null) {
            holder = new RecommendHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_activities_recommend, null);
            holder.recommend_image = view.findViewById(R.id.recommend_image);
            holder.head_title = view.findViewById(R.id.head_title);
            holder.sub_title = view.findViewById(R.id.sub_title);
            holder.join_now = view.findViewById(R.id.join_now);
            holder.recommend_line = view.findViewById(R.id.recommend_line);
            view.setTag(holder);
        } else {
            holder = (RecommendHolder) view.getTag();
        }
        Object o = mLists.get(position);
        if (o instanceof ActivitiesRecommendResponse) {
            ActivitiesRecommendResponse response = (ActivitiesRecommendResponse) o;
            String logo = response.getLogo();
            if (logo != null && !TextUtils.isEmpty(logo)) {
                Glide.with(mContext)
                    .load(logo)
                    .apply(GlideUtils.option_shop_customer)
                    .into(holder.recommend_image);
            }
            holder.head_title.setText(response.getActivityname());
            holder.sub_title.setText(response.getRecword());
            // The divider is hidden on the element just before the trailing blank strip. For
            // example, in a list of 5, the recommendation at index 3 gets no line. This relies on
            // refreshData and addData both ending the list with that strip.
            if (position == mLists.size() - 2) {
                holder.recommend_line.setVisibility(View.GONE);
            } else {
                holder.recommend_line.setVisibility(View.VISIBLE);
            }
            // Tapping the row builds an AdJumpParam from the recommendation's aid and url and
            // passes it to Utils.advJump with the fixed codes shown.
            view.setOnClickListener(v -> {
                AdJumpParam param = new AdJumpParam();
                param.setAid(response.getAid());
                param.setUrl(response.getUrl());
                param.signType = "18";
                Utils.advJump("", "7", param, null);
            });
        }
        return view;
    }

    //投票达人标题
    private View getRecommendTitle(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activities_recommend_title, null);
        LinearLayout ll_recommend_title = view.findViewById(R.id.ll_recommend_title);
        Object o = mLists.get(position);
        if (o instanceof String) {
            // Only the String "1" shows the title block. Any other String gives a row with that
            // block GONE.
            if ("1".equals(o)) {
                ll_recommend_title.setVisibility(View.VISIBLE);
            } else {
                ll_recommend_title.setVisibility(View.GONE);
            }
        }
        return view;
    }

    //空白条
    private View showBlank(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_blank, null);
        View blankView = view.findViewById(R.id.blank_view);
        Object o = mLists.get(position);
        if (o instanceof Integer) {
            // Only the Integer 2, the value refreshData and addData append, shows the strip. Any
            // other Integer gives a row with the strip GONE.
            if ((int) o == 2) {
                blankView.setVisibility(View.VISIBLE);
            } else {
                blankView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Keeps the event row's child views in the view's tag, so rebinding a recycled row avoids
     * findViewById.
     */
    static class ViewHolder {
        private RelativeLayout rl_action_detail;
        private CustomRoundImageView vote_background_pic;
        private AppCompatTextView tv_action_time;
        private TextView tv_action_name;
        private TextView tv_in_progress;
        private TextView see_more_action;
    }

    /**
     * The Tencent and CSJ ad rows inflate the same item_insert_advert layout but use separate
     * holder classes, matching their separate view types.
     */
    static class TencentViewHolder {
        private RelativeLayout advert_rl;
        private TextView advert_close;
        private ViewGroup trendsAdContainer;
    }

    static class CSJiaViewHolder {
        private RelativeLayout advert_rl;
        private TextView advert_close;
        private ViewGroup trendsAdContainer;
    }

    static class RecommendHolder {
        private ImageView recommend_image;
        private TextView head_title;
        private TextView sub_title;
        private TextView join_now;
        private View recommend_line;
    }

    public void setOnMoreClickListener(onMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    private onMoreClickListener moreClickListener;

    public interface onMoreClickListener {
        void moreClick();
    }

    /**
     * Makes a new callback for this ad and stores it in interactionCallback. Choosing an option in
     * onSelected removes the ad's row, while onCancel and onShow leave the list as it is.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        interactionCallback = new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                removeCSJiaADView(ad);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };

    }
}
