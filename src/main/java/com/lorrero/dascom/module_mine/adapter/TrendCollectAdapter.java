/*
 * Binds a list of collected feed items into RecyclerView rows inflated from item_trend_collect.
 * onBindViewHolder fills a shared header (avatar, label chips, time), wires the forward, comment,
 * praise and collect actions, shows the praise names and replies from the item's first comments
 * entry, then switches on apptype "1" to "4" to show one of four content layouts; one marker
 * apptype shows only a bottom-line row instead. Praise and collect taps go to network helpers
 * whose callbacks update the item model or the collect icon, while comment taps are handed to a
 * SendCommentListener, which must be set before any comment is tapped. talkList is the shared
 * backing list, replaced by refreshData and appended to by addData.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.view.CollapsibleBaseTextView;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TrendCollectResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.utils.PraiseWidgetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TrendCollectAdapter extends RecyclerView.Adapter<TrendCollectAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Scratch holder for the collect icon of the row being bound; it is reassigned on every bind,
     * so it only ever holds the most recently bound row's drawable.
     */
    private Drawable drawableShow;
    /**
     * Receives comment requests from the row's comment button and from the nested reply adapter;
     * it is called without a null check.
     */
    private SendCommentListener mListener;
    /**
     * Optional; notified right after a cancel-collect request is started, and skipped when null.
     */
    private ClickCollectListener collectListener;
    /**
     * Rows are read by adapter position from this list; refreshData swaps the reference and
     * addData appends to it in place.
     */
    public List<TrendCollectResponse> talkList;
    /**
     * Rebuilt for each bound row that has replies, so it holds the adapter of whichever such row
     * was bound last.
     */
    public TrendCollectCommentAdapter serverFriendTalkCommentAdapter;
    /**
     * Loaded inside cancelCollect's callback just before being applied to the tapped row's collect
     * view.
     */
    private Drawable drawableCollect;
    /**
     * Loaded inside collectCommunity's callback just before being applied to the tapped row's
     * collect view.
     */
    private Drawable drawableCollectSuccess;
    /**
     * Written by the type "2" card click immediately before it is passed to the article detail
     * route.
     */
    private String pictureUrl;
    /**
     * Written by the type "4" card click; the forward-button lambda declares a local of the same
     * name, which hides this field there.
     */
    private String articleImg;
    /**
     * Computed from the loaded bitmap's shape in the single-picture callback and read right after
     * in the same call, together with viewWidth.
     */
    private int viewHeight;
    private int viewWidth;


    /**
     * Keeps the passed list object itself, not a copy, so addData later appends into the caller's
     * list.
     */
    public TrendCollectAdapter(Context context, List<TrendCollectResponse> friendCircleInfos) {

        this.mContext = context;
        this.talkList = friendCircleInfos;
    }

    @Override
    public int getItemCount() {

        // Returns 0 for both a null and an empty list, so the RecyclerView can be shown before any
        // data arrives.
        return (talkList != null && talkList.size() > 0) ? talkList.size() : 0;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the XML root are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trend_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Both containers are reset first because holders are recycled; a row last used for the
        // marker item would otherwise keep its content hidden.
        TrendCollectResponse friendCircleInfo = talkList.get(position);
        viewHolder.ll_all_content.setVisibility(View.VISIBLE);
        viewHolder.rl_base_line.setVisibility(View.GONE);
        // The marker apptype row shows only the bottom-line view and returns before any other
        // field is read, so such items need no further data.
        if (TextUtils.equals(friendCircleInfo.getApptype(),"这是我的底线")){
            viewHolder.ll_all_content.setVisibility(View.GONE);
            viewHolder.rl_base_line.setVisibility(View.VISIBLE);
            return;
        }
        // The badge next to the avatar is visible only when usertype is exactly "2".
        GlideUtils.displayHeaderNormal(mContext, viewHolder.rv_member_head, friendCircleInfo.getUcavatar());
        viewHolder.img_v.setVisibility("2".equals(friendCircleInfo.getUsertype()) ? View.VISIBLE : View.GONE);

        viewHolder.tv_nicename.setText(friendCircleInfo.getNickname());
        // Each label chip text defaults to "" when getLabel() is null, and an empty text hides the
        // chip instead of showing a blank badge.
        String level = "";
        if (friendCircleInfo.getLabel() != null) {
            level = friendCircleInfo.getLabel().getLevel();
        }
        viewHolder.tv_level.setText(level);
        viewHolder.tv_level.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);

        String prestige = "";
        if (friendCircleInfo.getLabel() != null) {
            prestige = friendCircleInfo.getLabel().getPrestige();
        }
        viewHolder.tv_prestige.setText(prestige);
        viewHolder.tv_prestige.setVisibility(TextUtils.isEmpty(prestige) ? View.GONE : View.VISIBLE);

        String leader = "";
        if (friendCircleInfo.getLabel() != null) {
            leader = friendCircleInfo.getLabel().getLeader();
        }
        // A non-empty leader text is set, but the chip is made visible only when the text contains
        // one of the four robe keywords that selects an icon.
        if (TextUtils.isEmpty(leader)) {
            viewHolder.tv_leader.setVisibility(View.GONE);
        } else {
            viewHolder.tv_leader.setText(leader);
            Drawable drawable = null;
            if (leader.contains("绿袍")) {
                drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_lvpao, null);
            } else if (leader.contains("红袍")) {
                drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.hongpao, null);
            } else if (leader.contains("紫袍")) {
                drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_zipao, null);
            } else if (leader.contains("黄袍")) {
                drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.huangpao, null);
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // the intrinsic size here; without this the icon would have zero size and not
                // show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                viewHolder.tv_leader.setCompoundDrawables(drawable, null, null, null);
                viewHolder.tv_leader.setVisibility(View.VISIBLE);
            }
        }
        // Falls back to "0" when acttime is null, empty or the literal text "null", so
        // DateUtil.TalkCompareToTime receives a usable value.
        String talkTime = "0";
        if (!"null".equals(friendCircleInfo.getActtime()) && !TextUtils.isEmpty(friendCircleInfo.getActtime())) {
            talkTime = friendCircleInfo.getActtime();
        }
        String time = DateUtil.TalkCompareToTime(talkTime);
        viewHolder.tv_talk_time.setText(time);


        // The forward button is hidden for types "1" and "3" and shown for "2" and "4"; apptype is
        // dereferenced here, so a null apptype throws.
        String apptype = friendCircleInfo.getApptype();
        if (apptype.equals("1") || apptype.equals("3")) {
            viewHolder.tv_forward.setVisibility(View.GONE);
        }
        if (apptype.equals("2") || apptype.equals("4")) {
            viewHolder.tv_forward.setVisibility(View.VISIBLE);
        }

        // 转发
        viewHolder.tv_forward.setOnClickListener(v -> {
            // Type "2" forwards its own first image with the query string stripped, its title and
            // blogcircleid; type "4" forwards the first feedlist entry's raw first image,
            // articaltitle and blogid; other types pass empty strings.
            String articleImg = "";
            String articleTitle = "";
            String bid = "";
            if (apptype.equals("2")) {
                if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0) {
                    articleImg = getPictureUrl(friendCircleInfo.getImage().get(0));
                } else {
                    articleImg = "";
                }
                articleTitle = friendCircleInfo.getTitle();
                bid = friendCircleInfo.getBlogcircleid();
            } else if (apptype.equals("4")) {
                if (friendCircleInfo.getFeedlist().get(0).getImage() != null && friendCircleInfo.getFeedlist().get(0).getImage().size() > 0) {
                    articleImg = friendCircleInfo.getFeedlist().get(0).getImage().get(0);
                } else {
                    articleImg = "";
                }
                articleTitle = friendCircleInfo.getFeedlist().get(0).getArticaltitle();
                bid = friendCircleInfo.getFeedlist().get(0).getBlogid();
            }
            // Opens the forward screen with registCallBack set to false and the three values
            // gathered above.
            ARouter.getInstance().build("/module_community/activity/ForwardDetailsActivity")
                    .withBoolean("registCallBack", false)
                    .withString("articleImg", articleImg)
                    .withString("articleTitle", articleTitle)
                    .withString("bid", bid)
                    .navigation();

        });

        // 评论
        viewHolder.tv_comment.setOnClickListener(v -> mListener.sendComment(friendCircleInfo.getId(), "0", friendCircleInfo.getNickname(), "", "0", position, true, friendCircleInfo.getApptype()));
        // 点赞
        if (friendCircleInfo.getComments() != null && !friendCircleInfo.getComments().isEmpty()) {
            // Only the first comments entry is read. A null ispraise would throw on equals.
            String ispraise = friendCircleInfo.getComments().get(0).getIspraise();
            // The outline icon means not yet praised ("2"); any other value shows the solid icon,
            // and the count text comes straight from praisecount.
            viewHolder.img_thumb_icon.setImageResource(ispraise.equals("2") ? R.drawable.icon_dianzan : R.drawable.icon_dianzan_solid);
            viewHolder.tv_thumb_num.setText(friendCircleInfo.getComments().get(0).getPraisecount());

            // The handler uses the ispraise captured at bind time; after a successful praise,
            // notifyDataSetChanged rebinds the row, so the new handler sees "1" and only shows the
            // toast.
            viewHolder.ll_thumb_up.setOnClickListener(v -> {
                if (ispraise.equals("2")) {
                    getChangePraise(friendCircleInfo);
                } else {
                    ToastUtils.showToastBgShort("您已经赞过");
                }
            });
        }

        // iscollect is captured here and handed to onCollectClick, which picks collect or cancel
        // from this bind-time value.
        String iscollect = friendCircleInfo.getIscollect();
        // This first load is the default icon for values other than "0" and "1", including null.
        drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
        if ("0".equals(iscollect)) {
            drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
        } else if ("1".equals(iscollect)) {
            drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect_already, null);
        }
        if (drawableShow != null) {
            drawableShow.setBounds(0, 0, drawableShow.getIntrinsicWidth(), drawableShow.getIntrinsicHeight());
            viewHolder.tv_collection.setCompoundDrawables(drawableShow, null, null, null);
            // The same bounds step as the leader chip applies, plus a fixed 5 dp gap between icon
            // and text.
            viewHolder.tv_collection.setCompoundDrawablePadding(Utils.dp2Px(5));

        }

        // All collect state decisions are made in onCollectClick, which receives the tapped row's
        // holder so its icon can be updated in place.
        viewHolder.tv_collection.setOnClickListener(view -> {
            onCollectClick(friendCircleInfo, iscollect, apptype, viewHolder, view);
        });


        // The interaction area is hidden when the first comments entry has neither replies nor
        // praise; the divider appears only when both are present.
        if (friendCircleInfo.getComments() != null && !friendCircleInfo.getComments().isEmpty()) {
            TrendCollectResponse.CommentsBean commentsBean = friendCircleInfo.getComments().get(0);
            if ((commentsBean.getReblog() == null || commentsBean.getReblog().size() == 0) && (commentsBean.getPraise() == null || commentsBean.getPraise().size() == 0)) {
                viewHolder.talkContentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.talkContentLayout.setVisibility(View.VISIBLE);
                if (commentsBean.getPraise() != null && commentsBean.getPraise().size() > 0) {
                    viewHolder.pwThumbUser.setVisibility(View.VISIBLE);
                    // The praise widget receives the praise list and is recoloured on each bind,
                    // since recycled rows may have been styled by an earlier item.
                    viewHolder.pwThumbUser.setDataByArray(commentsBean.getPraise());
                    viewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
                } else {
                    viewHolder.pwThumbUser.setVisibility(View.GONE);
                }
                if (commentsBean.getReblog() != null && commentsBean.getReblog().size() > 0) {
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                    // A new reply adapter is created on every bind; its reply taps are forwarded
                    // to mListener with this row's position, isOnclickCommentText fixed to true
                    // and the outer item's apptype, ignoring the nested commentPosition and
                    // appType arguments.
                    serverFriendTalkCommentAdapter = new TrendCollectCommentAdapter(mContext, friendCircleInfo.getId(), commentsBean.getReblog());
                    viewHolder.commentList.setAdapter(serverFriendTalkCommentAdapter);
                    serverFriendTalkCommentAdapter.setOnToUserCommentListener(new TrendCollectCommentAdapter.OnToUserCommentListener() {
                        @Override
                        public void onCommentListener(String blogId, String commentType, String replyNickName, String edtCommentStr, String replyUserId, int commentPosition, boolean isOnclickCommentText, String appType) {
                            mListener.sendComment(blogId, commentType, replyNickName, edtCommentStr, replyUserId, position, true, friendCircleInfo.getApptype());
                        }
                    });
                } else {
                    viewHolder.commentList.setVisibility(View.GONE);
                }
                if (commentsBean.getPraise() != null && commentsBean.getPraise().size() > 0 && commentsBean.getReblog() != null && commentsBean.getReblog().size() > 0) {
                    viewHolder.thumbLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.thumbLine.setVisibility(View.GONE);
                }
            }


        }

        // Exactly one of the four content layouts is made visible for types "1" to "4"; any other
        // apptype leaves the four layouts as they were.
        switch (friendCircleInfo.getApptype()) {
            case "1"://说说
                viewHolder.ll_type_1.setVisibility(View.VISIBLE);
                viewHolder.ll_type_2.setVisibility(View.GONE);
                viewHolder.ll_type_3.setVisibility(View.GONE);
                viewHolder.ll_type_4.setVisibility(View.GONE);

                // An empty content hides the text view; the content click listener is still
                // attached either way.
                if (TextUtils.isEmpty(friendCircleInfo.getContent())) {
                    viewHolder.tv_talk.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_talk.setVisibility(View.VISIBLE);
                    // Emoji parsing runs on the content, but only the plain string of the result
                    // is kept and stored as the full text.
                    SpannableString spannableString = new SpannableString(friendCircleInfo.getContent());
                    SpannableString spannableString1 = TextUtil.parseEmoJi(mContext, spannableString);
                    String talkString = spannableString1.toString();
                    viewHolder.tv_talk.setFullString(talkString);


                    // Deferred with post so getLineCount reflects the wrapped layout; when it
                    // exceeds mCollapsedLines the collapsed text from applyState(false) is shown,
                    // otherwise the full string, both passed with the item's topic.
                    viewHolder.tv_talk.post(() -> {
                        if (viewHolder.tv_talk.getLineCount() > viewHolder.tv_talk.mCollapsedLines) {
                            SpannableString expandText = viewHolder.tv_talk.applyState(false);
                            viewHolder.tv_talk.setIsTopicString(friendCircleInfo.getTopic(), expandText.toString());
                        } else {
                            viewHolder.tv_talk.setIsTopicString(friendCircleInfo.getTopic(), talkString);
                        }
                        // LinkMovementMethod is set so clickable spans in the displayed text
                        // respond to touches.
                        viewHolder.tv_talk.setMovementMethod(LinkMovementMethod.getInstance());
                    });
                }

                // 动态点击事件
                viewHolder.tv_talk.setOnClickListener(v -> {
                    // Opens the detail screen only when the shown text carries the collapse
                    // marker, i.e. it was truncated above; it reads the first comments entry's
                    // praise and reblog lists directly.
                    if (viewHolder.tv_talk.getText().toString().contains("阅读全文")) {
                        ARouter.getInstance().build("/module_community/activity/TalkDetailsActivity")
                                .withString("blogId", friendCircleInfo.getId())
                                .withString("blogCircleId", friendCircleInfo.getBlogcircleid())
                                .withString("appType", friendCircleInfo.getApptype())
                                .withString("linkUrl", friendCircleInfo.getContenturl())
                                .withString("isPraise", friendCircleInfo.getComments().get(0).getIspraise())
                                .withString("praiseCount", friendCircleInfo.getComments().get(0).getPraise().size() + "")
                                .withString("reBlogCount", friendCircleInfo.getComments().get(0).getReblog().size() + "")
                                .withInt("position", position)
                                .withString("isCollect", friendCircleInfo.getIscollect())
                                .withString("fromWhere", "saySomething")
                                .navigation();
                    }
                });

                // Viewer URLs are built from bigimage, not image, with query strings stripped, and
                // the array length follows bigimage's size.
                if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() != 0) {
                    CharSequence[] urls = new CharSequence[friendCircleInfo.getBigimage().size()];
                    for (int i = 0; i < friendCircleInfo.getBigimage().size(); i++) {
                        urls[i] = getPictureUrl(friendCircleInfo.getBigimage().get(i));
                    }

                    // For one picture a placeholder is shown while the bitmap is fetched only to
                    // read its shape; square gives 240x240 dp, portrait 124 wide by 220 high,
                    // landscape 220 wide by 124 high, e.g. 800x600 becomes 220x124 dp.
                    if (friendCircleInfo.getImage().size() == 1) {
                        viewHolder.pics.setVisibility(View.GONE);
                        viewHolder.single_talk_picture.setVisibility(View.VISIBLE);
                        viewHolder.single_talk_picture.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_default_shop, null));
                        String imageUrl = getPictureUrl(friendCircleInfo.getBigimage().get(0));
                        Glide.with(mContext).asBitmap().load(imageUrl).apply(GlideUtils.options)
                                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int imgWidth = resource.getWidth();
                                        int imgHeight = resource.getHeight();
                                        if (imgHeight == imgWidth) {
                                            viewHeight = Utils.dp2Px(240);
                                            viewWidth = Utils.dp2Px(240);
                                        } else if (imgHeight > imgWidth) {
                                            viewHeight = Utils.dp2Px(220);
                                            viewWidth = Utils.dp2Px(124);
                                        } else if (imgHeight < imgWidth) {
                                            viewHeight = Utils.dp2Px(124);
                                            viewWidth = Utils.dp2Px(220);
                                        }
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                                        layoutParams.topMargin = Utils.dp2Px(10);
                                        viewHolder.single_talk_picture.setLayoutParams(layoutParams);
                                        // After the view is resized with a 10 dp top margin, the
                                        // same URL is loaded again directly into the view.
                                        Glide.with(mContext).load(imageUrl).apply(GlideUtils.options).into(viewHolder.single_talk_picture);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                        // Tapping the single picture opens the pager on the first URL.
                        viewHolder.single_talk_picture.setOnClickListener((v) ->
                                ARouter.getInstance().build("/module_community/activity/ImagePagerActivity")
                                        .withCharSequenceArray("image_urls", urls)
                                        .withInt("image_index", 0)
                                        .navigation());
                    } else {
                        viewHolder.pics.setVisibility(View.VISIBLE);
                        viewHolder.single_talk_picture.setVisibility(View.GONE);
                    }

                    // Two or four pictures use two columns (2 gives one row, 4 gives a 2x2 grid);
                    // every other count uses three, e.g. 5 gives two rows.
                    int splitNum = 3;
                    if (friendCircleInfo.getImage().size() == 2 || friendCircleInfo.getImage().size() == 4) {
                        splitNum = 2;
                    }
                    viewHolder.pics.setNumColumns(splitNum);

                    // The grid adapter is set even for a single picture, while the grid itself
                    // stays hidden in that case.
                    CollectTalkPicAdapter talkPicAdapter = new CollectTalkPicAdapter(friendCircleInfo.getImage(), friendCircleInfo.getBigimage(), mContext);
                    viewHolder.pics.setAdapter(talkPicAdapter);
                    // The tapped grid index is used as the pager start index into the
                    // bigimage-based URL array.
                    viewHolder.pics.setOnItemClickListener((parent, itemView, itemPosition, itemId) -> ARouter.getInstance().build("/module_community/activity/ImagePagerActivity")
                            .withCharSequenceArray("image_urls", urls)
                            .withInt("image_index", itemPosition)
                            .navigation());

                } else {
                    viewHolder.pics.setVisibility(View.GONE);
                    viewHolder.single_talk_picture.setVisibility(View.GONE);
                }
                // A null rtype hides the related-content block; otherwise its title, icon and
                // click target come from the relation fields.
                if (friendCircleInfo.getRelation().getRtype() == null) {
                    viewHolder.ll_relation.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_relation.setVisibility(View.VISIBLE);
                    viewHolder.tv_relation_desc.setText(friendCircleInfo.getRelation().getRtitle());
                    String shareId = friendCircleInfo.getRelation().getRtype();
                    String shareWay = friendCircleInfo.getRelation().getRway();
                    RequestOptions options;
                    // Glide options are chosen by rtype: "2" and "3" have their own, any other
                    // value uses option_relation1.
                    if (shareId.equals("2")) {
                        options = GlideUtils.option_relation2;
                    } else if (shareId.equals("3")) {
                        options = GlideUtils.option_relation3;
                    } else {
                        options = GlideUtils.option_relation1;
                    }
                    Glide.with(mContext).load(friendCircleInfo.getRelation().getRimg()).apply(options).into(viewHolder.img_relation_icon);
                    viewHolder.ll_relation.setOnClickListener(v -> {
                        // rtype "1" opens the goods detail by rid, "2" opens the talk detail and
                        // "3" opens the sport entries page; other values do nothing on tap.
                        if (shareId.equals("1")) {
                            Utils.goToGoodsDetail(friendCircleInfo.getRelation().getRid());
                        }
                        if (shareId.equals("2")) {
                            // When the item has no comments entry, a placeholder entry with empty
                            // reply and praise lists is stored on the model, so the get(0) reads
                            // in the route below succeed.
                            List<TrendCollectResponse.CommentsBean> CommentsBeen = friendCircleInfo.getComments();
                            if (CommentsBeen == null || CommentsBeen.isEmpty()) {
                                List<TrendCollectResponse.CommentsBean> beans = new ArrayList<>();
                                List<TrendCollectResponse.CommentsBean.ReblogBean> reblogBeanList = new ArrayList<>();
                                List<TrendCollectResponse.CommentsBean.PraiseBean> praiseBeans = new ArrayList<>();
                                TrendCollectResponse.CommentsBean commentsBean = new TrendCollectResponse.CommentsBean(reblogBeanList, "0", "2", praiseBeans);
                                beans.add(commentsBean);
                                friendCircleInfo.setComments(beans);
                            }
                            // Unlike the content click above, praiseCount here is taken from
                            // praisecount rather than from the praise list size.
                            ARouter.getInstance().build("/module_community/activity/TalkDetailsActivity")
                                    .withString("blogId", friendCircleInfo.getId())
                                    .withString("blogCircleId", friendCircleInfo.getBlogcircleid())
                                    .withString("shareId", friendCircleInfo.getRelation().getRid())
                                    .withString("appType", friendCircleInfo.getApptype())
                                    .withString("linkUrl", friendCircleInfo.getRelation().getRlink())
                                    .withString("isPraise", friendCircleInfo.getComments().get(0).getIspraise())
                                    .withString("praiseCount", friendCircleInfo.getComments().get(0).getPraisecount() + "")
                                    .withString("reBlogCount", friendCircleInfo.getComments().get(0).getReblog().size() + "")
                                    .withInt("position", position)
                                    .withString("isCollect", friendCircleInfo.getIscollect())
                                    .withString("ShareImage", friendCircleInfo.getRelation().getRimg())
                                    .withString("ShareTitle", friendCircleInfo.getRelation().getRtitle())
                                    .withString("fromWhere", "relatedArticles")
                                    .navigation();
                        }
                        if (shareId.equals("3")) {
                            // rway "2" stores "6" and rway "1" stores "7" under
                            // BASE_SIGN_INFO_TYPE in the lorrero_sp preferences; a null, empty or
                            // other rway leaves the stored value unchanged.
                            if (shareWay != null && !shareWay.isEmpty()) {
                                if (TextUtils.equals("2", shareWay)) {
                                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "6");
                                } else if (TextUtils.equals("1", shareWay)) {
                                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "7");
                                }
                            }
                            // The user id is appended with "&", so rlink is expected to already
                            // carry a query string.
                            ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                                    .withString("url", friendCircleInfo.getRelation().getRlink() + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId())
                                    .withString("aid", friendCircleInfo.getRelation().getRid())
                                    .navigation();
                        }
                    });

                }
                break;
            case "2"://文章分享
                viewHolder.ll_type_1.setVisibility(View.GONE);
                viewHolder.ll_type_2.setVisibility(View.VISIBLE);
                viewHolder.ll_type_3.setVisibility(View.GONE);
                viewHolder.ll_type_4.setVisibility(View.GONE);
                // The article title is shown wrapped in the book-title brackets after the publish
                // prefix.
                viewHolder.articleTitle.setText("发表《" + friendCircleInfo.getTitle() + "》");
                // Without content, the text and the cover image are hidden.
                if (TextUtils.isEmpty(friendCircleInfo.getContent()) || "".equals(friendCircleInfo.getContent())) {
                    viewHolder.tvArticleContent.setVisibility(View.GONE);
                    viewHolder.ivArticleCover.setVisibility(View.GONE);
                } else {
                    viewHolder.tvArticleContent.setVisibility(View.VISIBLE);
                    if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0) {
                        viewHolder.ivArticleCover.setVisibility(View.VISIBLE);
                        String articleImg = getPictureUrl(friendCircleInfo.getImage().get(0));
                        GlideUtils.displayNormal(mContext, viewHolder.ivArticleCover, articleImg);
                    } else {
                        viewHolder.ivArticleCover.setVisibility(View.GONE);
                    }
                    // The cover comes from the first image with its query string stripped, and the
                    // text is set only in this non-empty branch.
                    viewHolder.tvArticleContent.setText(friendCircleInfo.getContent());
                }

                // The cover URL is resolved at tap time rather than at bind time and passed as
                // articleImg; this route reads the first comments entry and the relation without
                // checks.
                viewHolder.rlForward.setOnClickListener(v -> {
                    if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0) {
                        pictureUrl = getPictureUrl(friendCircleInfo.getImage().get(0));
                    } else {
                        pictureUrl = "";
                    }
                    ARouter.getInstance().build("/module_community/activity/ArticleDetailsActivity")
                            .withString("praiseCount", friendCircleInfo.getComments().get(0).getPraise().size() + "")
                            .withString("reBlogCount", friendCircleInfo.getComments().get(0).getReblog().size() + "")
                            .withString("isPraise", friendCircleInfo.getComments().get(0).getIspraise())
                            .withString("blogId", friendCircleInfo.getId())
                            .withString("blogCircleId", friendCircleInfo.getBlogcircleid())
                            .withString("shareId", friendCircleInfo.getRelation().getRid())
                            .withString("shareLink", friendCircleInfo.getRelation().getRlink())
                            .withString("shareImage", friendCircleInfo.getRelation().getRimg())
                            .withString("shareTitle", friendCircleInfo.getRelation().getRtitle())
                            .withString("appType", friendCircleInfo.getApptype())
                            .withString("linkUrl", friendCircleInfo.getContenturl())
                            .withString("isCollect", friendCircleInfo.getIscollect())
                            .withString("articleImg", pictureUrl)
                            .withString("articleTitle", friendCircleInfo.getTitle())
                            .withString("bid", friendCircleInfo.getBlogcircleid())
                            .withInt("position", position)
                            .navigation();
                });

                break;
            case "3"://转载动态
                viewHolder.ll_type_1.setVisibility(View.GONE);
                viewHolder.ll_type_2.setVisibility(View.GONE);
                viewHolder.ll_type_3.setVisibility(View.VISIBLE);
                viewHolder.ll_type_4.setVisibility(View.GONE);
                // Description and picture come from the first feedlist entry when there is one;
                // without it, tvDesc keeps whatever text the recycled view held.
                String imgUrl = "";
                if (friendCircleInfo.getFeedlist().size() > 0) {
                    viewHolder.tvDesc.setText(friendCircleInfo.getFeedlist().get(0).getDesc());
                    imgUrl = friendCircleInfo.getFeedlist().get(0).getPicurl();
                }
                // The picture container is hidden when no picture URL was found, so no empty frame
                // is shown.
                if (TextUtils.isEmpty(imgUrl) || "".equals(imgUrl)) {
                    viewHolder.ll_dynamic_pic.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_dynamic_pic.setVisibility(View.VISIBLE);
                    GlideUtils.displayNormal(mContext, viewHolder.ivDynamicPic, imgUrl);
                }
                break;
            case "4":
                viewHolder.ll_type_1.setVisibility(View.GONE);
                viewHolder.ll_type_2.setVisibility(View.GONE);
                viewHolder.ll_type_3.setVisibility(View.GONE);
                viewHolder.ll_type_4.setVisibility(View.VISIBLE);
                // Type "4" shows the forwarded article's description, first image and title, each
                // from the first feedlist entry when one exists.
                String desc = "";
                if (friendCircleInfo.getFeedlist().size() > 0) {
                    desc = friendCircleInfo.getFeedlist().get(0).getDesc();
                }
                if (TextUtils.isEmpty(desc) || "".equals(desc)) {
                    viewHolder.tvForwardDesc.setVisibility(View.GONE);
                } else {
                    viewHolder.tvForwardDesc.setVisibility(View.VISIBLE);
                    viewHolder.tvForwardDesc.setText(desc);
                }
                // Like the description above, entry 0 is read only when feedlist has one; its
                // image list is assumed non-null.
                if (friendCircleInfo.getFeedlist().size() > 0 && friendCircleInfo.getFeedlist().get(0).getImage().size() > 0) {
                    viewHolder.ivForwardPic.setVisibility(View.VISIBLE);
                    GlideUtils.displayNormal(mContext, viewHolder.ivForwardPic, friendCircleInfo.getFeedlist().get(0).getImage().get(0));
                } else {
                    viewHolder.ivForwardPic.setVisibility(View.GONE);
                }

                // The title gets the forward prefix; with no feedlist entry only the prefix is
                // shown.
                viewHolder.tvForwardTitle.setText("【转发】" + (friendCircleInfo.getFeedlist().size() > 0 ? friendCircleInfo.getFeedlist().get(0).getArticaltitle() : ""));

                // The click stores the first feedlist image in the articleImg field, or "" when
                // absent, then opens the article detail with the forwarded article's link, title
                // and blogid.
                viewHolder.rl_Forward.setOnClickListener((v) -> {
                    if (friendCircleInfo.getFeedlist().get(0).getImage() != null && friendCircleInfo.getFeedlist().get(0).getImage().size() > 0) {
                        articleImg = friendCircleInfo.getFeedlist().get(0).getImage().get(0);
                    } else {
                        articleImg = "";
                    }
                    ARouter.getInstance().build("/module_community/activity/ArticleDetailsActivity")
                            .withString("praiseCount", friendCircleInfo.getComments().get(0).getPraise().size() + "")
                            .withString("reBlogCount", friendCircleInfo.getComments().get(0).getReblog().size() + "")
                            .withString("isPraise", friendCircleInfo.getComments().get(0).getIspraise())
                            .withString("blogId", friendCircleInfo.getId())
                            .withString("blogCircleId", friendCircleInfo.getBlogcircleid())
                            .withString("shareId", friendCircleInfo.getRelation().getRid())
                            .withString("shareLink", friendCircleInfo.getRelation().getRlink())
                            .withString("shareImage", friendCircleInfo.getRelation().getRimg())
                            .withString("shareTitle", friendCircleInfo.getRelation().getRtitle())
                            .withString("appType", friendCircleInfo.getApptype())
                            .withString("linkUrl", friendCircleInfo.getFeedlist().get(0).getContenturl())
                            .withString("isCollect", friendCircleInfo.getIscollect())
                            .withString("articleImg", articleImg)
                            .withString("articleTitle", friendCircleInfo.getFeedlist().get(0).getArticaltitle())
                            .withString("bid",friendCircleInfo.getFeedlist().get(0).getBlogid())
                            .withInt("position", position)
                            .navigation();
                });
                break;
        }
    }

    /**
     * 收藏的点击事件
     */
    void onCollectClick(TrendCollectResponse response
            , String iscollect, String appType, ViewHolder viewHolder, View view) {

        // The item id is converted with DataParseUtil.StringToInt and used as the collect target
        // id.
        int collectId = DataParseUtil.StringToInt(response.getId());

        // Types "1" and "2" map to collect type 1 and types "3" and "4" to type 2; other apptypes
        // send no request.
        if ("1".equals(iscollect)) {
            //从已收藏变成未收藏
            if ("1".equals(appType) || "2".equals(appType)) {
                cancelCollect(viewHolder.tv_collection, collectId, 1);
            } else if ("3".equals(appType) || "4".equals(appType)) {
                cancelCollect(viewHolder.tv_collection, collectId, 2);
            }
            // The listener is notified as soon as the cancel request is started, not after its
            // callback, and this happens even when appType matched neither branch.
            if(collectListener!=null)collectListener.clickCollect();
        } else if ("0".equals(iscollect)) {
            //从未收藏变成已收藏
            if ("1".equals(appType) || "2".equals(appType)) {
                collectCommunity(viewHolder.tv_collection, collectId, 1);
            } else if ("3".equals(appType) || "4".equals(appType)) {
                collectCommunity(viewHolder.tv_collection, collectId, 2);
            }
        }
    }

    /**
     * Sends a praise for the item and, on a "1" result, updates the model in place and rebinds;
     * blogid null or empty is sent as 0, while a non-numeric id makes Integer.parseInt throw.
     */
    private void getChangePraise(final TrendCollectResponse friendCircleInfo) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        String blogid = friendCircleInfo.getId();
        map.put("blogid", Integer.parseInt((blogid == null || "".equals(blogid)) ? "0" : blogid));
        map.put("apptype", friendCircleInfo.getApptype());
        new ApiImpl().getChangePraise(new CallBack<String>(mContext) {
            @Override
            public void onNext(String result) {
                if (result != null) {
                    if ("1".equals(result)) {

                        // The new praise entry uses the logged-in nickname and user id, with an
                        // empty middle argument, and is appended to the first comments entry.
                        TrendCollectResponse.CommentsBean.PraiseBean praiseBean = new TrendCollectResponse.CommentsBean.PraiseBean(LoginInfoSp.getInstance(mContext).getNickName(), "", String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()));
                        List<TrendCollectResponse.CommentsBean> commentsBean = friendCircleInfo.getComments();
                        commentsBean.get(0).getPraise().add(praiseBean);
                        commentsBean.get(0).setIspraise("1");
                        // The count is stored as a string, so it is parsed and incremented, e.g.
                        // "5" becomes "6"; a non-numeric count throws.
                        commentsBean.get(0).setPraisecount(String.valueOf(Integer.parseInt(friendCircleInfo.getComments().get(0).getPraisecount()) + 1));
                        // A full data-set refresh rebinds every row, which redraws the solid icon
                        // and new count for this item.
                        notifyDataSetChanged();
                    }
                } else {
                    // Only a null result shows the server error toast; non-null results other than
                    // "1" leave the row unchanged.
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to the base CallBack handling; nothing on the row is changed.
                super.onError(e);

            }
        }, map);
    }

    /**
     * Replaces the list reference and redraws every row, unlike addData, which only announces the
     * inserted range.
     */
    public void refreshData(List<TrendCollectResponse> mData) {
        this.talkList = mData;
        notifyDataSetChanged();
    }

    public void addData(List<TrendCollectResponse> mData) {
        // Appends in place and notifies just the new range, e.g. 10 existing items plus 5 new ones
        // inserts positions 10 to 14.
        int positionStart = talkList.size();
        int itemCount = mData.size();
        talkList.addAll(mData);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView rv_member_head;
        private final ImageView img_v;
        private final TextView tv_nicename;
        private final TextView tv_level;
        private final TextView tv_prestige;
        private final TextView tv_leader;
        private final TextView tv_talk_time;
        private final TextView tv_collection;
        private final TextView tv_forward;
        private final TextView tv_comment;
        private final LinearLayout ll_thumb_up;
        private final ImageView img_thumb_icon;
        private final TextView tv_thumb_num;
        public final RelativeLayout talkContentLayout;
        private final View thumbLine;
        private final HeightFixedListview commentList;
        private final PraiseWidgetUtil pwThumbUser;
        private final RoundAngleImageView single_talk_picture;
        private final MyGridView pics;
        private final LinearLayout ll_relation;
        private final LinearLayout ll_type_1;
        public final CollapsibleBaseTextView tv_talk;
        private final RoundAngleImageView img_relation_icon;
        private final TextView tv_relation_desc;
        /*文章分享*/
        private final LinearLayout ll_type_2;
        private final RelativeLayout rlForward;
        private final TextView articleTitle;
        private final RoundAngleImageView ivArticleCover;
        private final TextView tvArticleContent;
        /*转载动态*/
        private final LinearLayout ll_type_3;
        private final TextView tvDesc;
        private final RoundAngleImageView ivDynamicPic;
        private final LinearLayout ll_dynamic_pic;
        private final LinearLayout ll_type_4;
        private final TextView tvForwardDesc;
        private final RoundAngleImageView ivForwardPic;
        public final RelativeLayout rl_Forward;
        private final TextView tvForwardTitle;
        /**
         * Shown only for the marker apptype row, while ll_all_content is hidden.
         */
        private final RelativeLayout rl_base_line;
        public final LinearLayout ll_all_content;
        public final TextView tv_time;
        public final LinearLayout ll_all_fun;


        /**
         * Every id lookup targets item_trend_collect; the casts assume each id has the stated view
         * type in that layout.
         */
        public ViewHolder(View view) {
            super(view);
            ll_all_content = view.findViewById(R.id.ll_all_content);
            rv_member_head = (CircleImageView) view.findViewById(R.id.rv_member_head);
            img_v = (ImageView) view.findViewById(R.id.img_v);
            tv_nicename = (TextView) view.findViewById(R.id.tv_nicename);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            tv_prestige = (TextView) view.findViewById(R.id.tv_prestige);
            tv_leader = (TextView) view.findViewById(R.id.tv_leader);
            tv_talk_time = (TextView) view.findViewById(R.id.tv_talk_time);
            tv_collection = (TextView) view.findViewById(R.id.tv_collection);
            tv_forward = (TextView) view.findViewById(R.id.tv_forward);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            ll_thumb_up = (LinearLayout) view.findViewById(R.id.ll_thumb_up);
            img_thumb_icon = (ImageView) view.findViewById(R.id.img_thumb_icon);
            tv_thumb_num = (TextView) view.findViewById(R.id.tv_thumb_num);
            talkContentLayout = (RelativeLayout) view.findViewById(R.id.rl_talk_content);
            thumbLine = view.findViewById(R.id.line_thumb);
            commentList = (HeightFixedListview) view.findViewById(R.id.hl_comment_list);
            pwThumbUser = (PraiseWidgetUtil) view.findViewById(R.id.pw_thumb_user);


            ll_type_1 = (LinearLayout) view.findViewById(R.id.ll_type_1);
            tv_talk = (CollapsibleBaseTextView) view.findViewById(R.id.tv_talk);
            pics = (MyGridView) view.findViewById(R.id.gv_talk_pics);
            single_talk_picture = (RoundAngleImageView) view.findViewById(R.id.single_talk_picture);

            ll_relation = (LinearLayout) view.findViewById(R.id.ll_relation);
            img_relation_icon = (RoundAngleImageView) view.findViewById(R.id.img_relation_icon);
            tv_relation_desc = (TextView) view.findViewById(R.id.tv_relation_desc);

            /*文章分享*/
            ll_type_2 = (LinearLayout) view.findViewById(R.id.ll_type_2);
            rlForward = view.findViewById(R.id.rl_forward);
            articleTitle = (TextView) view.findViewById(R.id.tv_article_title);
            ivArticleCover = (RoundAngleImageView) view.findViewById(R.id.iv_article_cover);
            tvArticleContent = (TextView) view.findViewById(R.id.tv_article_content);

            /*转载动态*/
            ll_type_3 = (LinearLayout) view.findViewById(R.id.ll_type_3);
            tvDesc = (TextView) view.findViewById(R.id.tv_dynamic_desc);
            ivDynamicPic = (RoundAngleImageView) view.findViewById(R.id.iv_dynamic_pic);
            ll_dynamic_pic = (LinearLayout) view.findViewById(R.id.ll_dynamic_pic);

            ll_type_4 = (LinearLayout) view.findViewById(R.id.ll_type_4);
            tvForwardDesc = (TextView) view.findViewById(R.id.tv_desc);
            ivForwardPic = (RoundAngleImageView) view.findViewById(R.id.iv_article_pic);
            rl_Forward = view.findViewById(R.id.rl_forword);
            tvForwardTitle = (TextView) view.findViewById(R.id.tv_forword_article_title);
            rl_base_line = view.findViewById(R.id.rl_base_line);
            tv_time = view.findViewById(R.id.tv_time);
            ll_all_fun = view.findViewById(R.id.ll_all_fun);
        }
    }

    /*评论监听*/
    public interface SendCommentListener {
        /**
         * Called with the blog id, comment type, reply target nickname, draft text, reply user id,
         * adapter position, the click flag and the item's apptype.
         */
        void sendComment(String blogId, String type, String replyNickName, String edtCommentStr, String replyUserId, int position, boolean isOnclickCommentText, String appType);
    }

    /**
     * Must be set before a comment or reply is tapped, because both paths call it without a null
     * check.
     */
    public void setSendCommentListener(SendCommentListener myOnItemOnclickListener) {
        mListener = myOnItemOnclickListener;
    }

    /*取消收藏的点击事件*/
    public interface ClickCollectListener {
        void clickCollect();
    }

    /**
     * May be left unset; onCollectClick checks for null before calling it.
     */
    public void setClickCollectListener(ClickCollectListener collectListener) {
        this.collectListener = collectListener;
    }
    /*获取图片url*/
    public String getPictureUrl(String url) {
        // Returns the part before the first "?", e.g. "a.jpg?w=200" gives "a.jpg"; null or empty
        // input gives "".
        if(!TextUtils.isEmpty(url)) {
            String[] split = url.split("\\?");
            return split[0];
        }
        return "";
    }


    /**************************************收藏和取消收藏接口******************************************/
    private void collectCommunity(TextView collectIv, int bId, int appType) {
        // Sends a collect request with operation 1; its callback shows the success toast and
        // switches the tapped row's icon to the collected one, without changing the model's
        // iscollect.
        CollectEssayUtil.getInstance().TrendCollectOrCancel(bId, appType, 1, () -> {
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_success));
            drawableCollectSuccess = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect_already, null);
            if (drawableCollectSuccess != null) {
                drawableCollectSuccess.setBounds(0, 0, drawableCollectSuccess.getIntrinsicWidth(), drawableCollectSuccess.getIntrinsicHeight());
                collectIv.setCompoundDrawables(drawableCollectSuccess, null, null, null);
                collectIv.setCompoundDrawablePadding(Utils.dp2Px(5));
            }
        });
    }

    /*取消收藏*/
    private void cancelCollect(TextView concernTv, int bId, int appType) {
        // Sends a cancel request with operation 0; its callback shows the cancel toast, restores
        // the uncollected icon and posts the "Refresh4" string on the default EventBus.
        CollectEssayUtil.getInstance().TrendCollectOrCancel(bId, appType, 0, () -> {
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_cancel));
            drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
            if (drawableCollect != null) {
                drawableCollect.setBounds(0, 0, drawableCollect.getIntrinsicWidth(), drawableCollect.getIntrinsicHeight());
                concernTv.setCompoundDrawables(drawableCollect, null, null, null);
                concernTv.setCompoundDrawablePadding(Utils.dp2Px(5));
            }
            EventBus.getDefault().post("Refresh4");

        });
    }

}
