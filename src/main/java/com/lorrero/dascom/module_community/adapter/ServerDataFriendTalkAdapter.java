/*
 * Renders a mixed feed in a RecyclerView, where each entry of talkList is either a
 * FriendCircleResponse.ListBean post or a NativeExpressADView ad, using one row layout whose post
 * part and ad part are switched by visibility. For a post, onBindViewHolder fills the author
 * header, the relation label, the action bar and the praise/comment box, then shows one of four
 * content sections chosen by apptype. Taps either open detail screens or start ApiImpl and
 * CollectEssayUtil requests, and their callbacks change talkList or the bound bean before
 * rebinding. pageType, type and from are shared by every row and decide which labels, ads and
 * navigation appear. Comment and add-friend taps go through mListener, so setSendCommentListener
 * is expected before those rows are tapped.
 */
package com.lorrero.dascom.module_community.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.lib_http.response.OfficialResponse;
import com.lorrero.dascom.lib_http.response.SendReportResponse;
import com.lorrero.dascom.lib_http.response.SendShieldResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.activity.ArticleDetailsActivity;
import com.lorrero.dascom.module_community.activity.ForwardDetailsActivity;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;
import com.lorrero.dascom.module_community.activity.PersonCircleActivity;
import com.lorrero.dascom.module_community.activity.TalkDetailsActivity;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;
import com.lorrero.dascom.module_community.view.PraiseWidget;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：动态列表模块
 */
public class ServerDataFriendTalkAdapter extends RecyclerView.Adapter<ServerDataFriendTalkAdapter.ViewHolder> {
    /**
     * Used to inflate rows, read resources and start activities, and passed as the context of
     * every request callback and dialog in this adapter.
     */
    protected Context mContext;
    /**
     * Holds posts and ad views side by side as plain Objects. onBindViewHolder acts only on
     * ListBean and NativeExpressADView, so a row of any other type binds nothing and keeps
     * whatever its recycled views last showed.
     */
    protected List<Object> talkList = new ArrayList<>();
    private SendCommentListener mListener;
    /**
     * Replaced with a new instance each time a row with reblog entries is bound, so after
     * scrolling it refers to the comment adapter of the most recently bound row.
     */
    public ServerFriendTalkCommentAdapter serverFriendTalkCommentAdapter;//楼中楼评论列表
    /**
     * viewWidth and viewHeight are shared by all rows. The Glide callback writes them and uses
     * them right away to build layout params for the single picture, so they hold only the size of
     * the last loaded image.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Compared with "FriendCircle", "TopicSquare" and "PersonCircle" through pageType.equals, so
     * it must be non-null. It is also passed to PraiseWidget, CollapsibleTextView and the nested
     * comment adapter.
     */
    private String pageType;
    // 页面类型
    private String type;
    /**
     * Stays null until setFrom is called. It is only handed on to the nested comment adapter and
     * to tv_talk.setIsTopicString.
     */
    private String from;
    /**
     * The pixel sizes are converted from dp once, in the constructor. 220 and 124 are the long and
     * short sides of a non-square single picture, 240 is the side of a square one, 10 is its top
     * margin, and 5 is the padding next to the collect icon.
     */
    private int size_220;
    private int size_124;
    private int size_240;
    private int size_10;
    private int size_5;
    /**
     * Reassigned on every bind of a post row, so it only ever holds the collect icon of the row
     * bound last.
     */
    private Drawable drawableShow;

    /**
     * pageType and type are stored as given. The dp sizes are resolved here through Utils.dp2Px,
     * so they follow the display density at construction time.
     */
    public ServerDataFriendTalkAdapter(Context context, String pageType, String type) {
        mContext = context;
        this.pageType = pageType;
        this.type = type;
        size_220 = Utils.dp2Px(220.0F);
        size_124 = Utils.dp2Px(124.0F);
        size_240 = Utils.dp2Px(240.0F);
        size_10 = Utils.dp2Px(10.0F);
        size_5 = Utils.dp2Px(5.0F);

    }

    /**
     * The first argument replaces type, not pageType; pageType keeps the value given to the
     * constructor. Both new values take effect only when rows are next bound.
     */
    public void setFrom(String pageType, String fm) {
        this.type = pageType;
        this.from = fm;
    }

    /**
     * 删除一条广告
     * @param nativeExpressADView 广告视图
     */
    public void removeADView(NativeExpressADView nativeExpressADView) {
        // The position is looked up in talkList at removal time, so it is the ad's current index
        // even after earlier rows were removed; an ad not in the list is ignored.
        int position = talkList.indexOf(nativeExpressADView);
        if (position < 0) {
            return;
        }
        // The int selects List.remove(int index); passing an Integer would call
        // remove(Object) and look for an element equal to that Integer, removing nothing from a
        // list of beans and ad views.
        talkList.remove(position);
        // The whole list is rebound, so the rows below hold their new index for block and delete.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list and a null list both report 0 rows, and any other list reports its size.
        return (talkList != null && !(talkList.size() <= 0)) ? talkList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and the adapter does not override getItemViewType.
        // Any holder can therefore show a post or an ad, which is why each bind sets
        // ll_all_content and advert_rl visibility explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friendcircle_talk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The listeners created below capture i, the adapter position at bind time. Delete, shield
        // and praise use it later to find the row again.
        Object obj = talkList.get(i);
        if (obj instanceof FriendCircleResponse.ListBean) {
            // 防止复用的时候出现错误
            viewHolder.ll_all_content.setVisibility(View.VISIBLE);
            viewHolder.advert_rl.setVisibility(View.GONE);
            FriendCircleResponse.ListBean friendCircleInfo = (FriendCircleResponse.ListBean) obj;
            viewHolder.ll_all_content.setVisibility(View.VISIBLE);
            // The base-line footer is hidden by default and is shown only for the marker row
            // checked next.
            viewHolder.rl_base_line.setVisibility(View.GONE);
            // A bean whose apptype equals the marker text "这是我的底线" is drawn only as the footer
            // line. The early return leaves the rest of that holder unbound, which does no harm
            // because ll_all_content is hidden.
            if (TextUtils.equals(friendCircleInfo.getApptype(), "这是我的底线")) {
                viewHolder.ll_all_content.setVisibility(View.GONE);
                viewHolder.rl_base_line.setVisibility(View.VISIBLE);
                return;
            }
            // 头像
            GlideUtils.displayCustomIcon(viewHolder.rv_member_head.getContext(), viewHolder.rv_member_head, friendCircleInfo.getUcavatar(), R.drawable.icon_defult_header);
            // V
            viewHolder.img_v.setVisibility("2".equals(friendCircleInfo.getUsertype()) ? View.VISIBLE : View.GONE);   // 用户类型为2时显示认证标识
            // 昵称
            viewHolder.tv_nicename.setText(friendCircleInfo.getNickname());
            // 等级
            String level = "";
            // A null label leaves level as "", which hides tv_level; the same pattern follows for
            // prestige and leader.
            if (friendCircleInfo.getLabel() != null) level = friendCircleInfo.getLabel().getLevel();
            viewHolder.tv_level.setText(level);
            viewHolder.tv_level.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
            // 徽章
            String prestige = "";
            if (friendCircleInfo.getLabel() != null) prestige = friendCircleInfo.getLabel().getPrestige();
            viewHolder.tv_prestige.setText(prestige);
            viewHolder.tv_prestige.setVisibility(TextUtils.isEmpty(prestige) ? View.GONE : View.VISIBLE);
            // 跑帐
            String leader = "";
            if (friendCircleInfo.getLabel() != null) leader = friendCircleInfo.getLabel().getLeader();
            // With an empty leader text the badge is hidden. With non-empty text the text is set,
            // but visibility is changed only when one of the four keywords below matches.
            if (TextUtils.isEmpty(leader)) {
                viewHolder.tv_leader.setVisibility(View.GONE);
            } else {
                viewHolder.tv_leader.setText(leader);
                Drawable icon = null;
                // The keywords are checked in order and the first one contained in leader picks
                // the icon. For example, text containing both "红袍" and "紫袍" gets the red icon.
                if (leader.contains("绿袍")) {//绿色
                    icon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_lvpao, null);
                } else if (leader.contains("红袍")) {//红色
                    icon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.hongpao, null);
                } else if (leader.contains("紫袍")) {//紫色
                    icon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_zipao, null);
                } else if (leader.contains("黄袍")) {//黄色
                    icon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.huangpao, null);
                }
                if (icon != null) {
                    // setCompoundDrawables draws with the drawable's own bounds rather than its
                    // intrinsic size, so without setBounds the icon would have zero size and not
                    // appear.
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    viewHolder.tv_leader.setCompoundDrawables(icon, null, null, null);
                    viewHolder.tv_leader.setVisibility(View.VISIBLE);
                }
            }
            // 根据用户关系状态显示关系标签
            if ((pageType.equals("FriendCircle") || pageType.equals("TopicSquare")) && !TextUtils.isEmpty(friendCircleInfo.getUserstate())) {
                // Meaning of each userstate: "0" hides the label, "1" shows an outlined friend
                // tag, "3" shows a filled add-friend button and "4" a filled follow button. "2"
                // and "5" depend on type being "2". Values not listed leave the label as it was.
                switch (friendCircleInfo.getUserstate()) {
                    case "0":
                        viewHolder.tv_interrelation.setVisibility(View.GONE);
                        break;
                    case "1":
                        viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                        viewHolder.tv_interrelation.setText("好友");
                        viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                        viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                        // Clearing clickable stops taps on this outlined tag from reaching any
                        // listener that an earlier add-friend or follow binding left on the
                        // recycled view.
                        viewHolder.tv_interrelation.setClickable(false);
                        break;
                    case "5":
                        // State "5" is labeled as a friend only when type is "2". For any other
                        // type the case changes nothing.
                        if ("2".equals(type)) {
                            viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                            viewHolder.tv_interrelation.setText("好友");
                            viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                            viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                            viewHolder.tv_interrelation.setClickable(false);
                        }
                        break;
                    case "2":
                        // With type "2", state "2" offers add-friend. Otherwise it shows the
                        // followed tag, which is what followUsers turns every matching row into
                        // after a successful follow.
                        if ("2".equals(type)) {
                            viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                            viewHolder.tv_interrelation.setText("加好友");
                            viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.white));
                            viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28);
                            viewHolder.tv_interrelation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The adapter does not send the friend request itself; it only
                                    // hands the author's user id to the listener.
                                    mListener.sendAddFriend(friendCircleInfo.getUserid());
                                }
                            });
                        } else {
                            viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                            viewHolder.tv_interrelation.setText("已关注");
                            viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                            viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28_empty);
                            viewHolder.tv_interrelation.setClickable(false);
                        }
                        break;
                    case "3":
                        viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                        viewHolder.tv_interrelation.setText("加好友");
                        viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28);
                        viewHolder.tv_interrelation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same hand-off as the type "2" branch of state "2": the tap only
                                // passes the user id to mListener.sendAddFriend.
                                mListener.sendAddFriend(friendCircleInfo.getUserid());
                            }
                        });
                        break;
                    case "4":  //关注 未关注
                        viewHolder.tv_interrelation.setVisibility(View.VISIBLE);
                        viewHolder.tv_interrelation.setText("关注");
                        viewHolder.tv_interrelation.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolder.tv_interrelation.setBackgroundResource(R.drawable.bg_r50_f58c28);
                        // The tap sends a follow request for this author. On success followUsers
                        // sets userstate to "2" on every post by that author, so after the rebind
                        // they all take the state "2" path.
                        viewHolder.tv_interrelation.setOnClickListener(view -> followUsers(friendCircleInfo));
                        break;
                }

                // 点击头像进入个人动态页
                viewHolder.rv_member_head.setOnClickListener(view -> {
                    if (!"4".equals(type) && !"5".equals(type)) {
                        Intent intent = new Intent(mContext, PersonCircleActivity.class);
                        intent.putExtra("headerUrl", friendCircleInfo.getUcavatar());
                        intent.putExtra("niceName", friendCircleInfo.getNickname());
                        intent.putExtra("userId", friendCircleInfo.getUserid());
                        mContext.startActivity(intent);
                    }
                });
            }
            // Applied after the switch, so type "5" hides the label whatever the user state, and
            // on every page.
            if ("5".equals(type)) {
                viewHolder.tv_interrelation.setVisibility(View.GONE);
            }
            // 设置动态时间
            String actTime = !"null".equals(friendCircleInfo.getActtime()) && !TextUtils.isEmpty(friendCircleInfo.getActtime()) ? friendCircleInfo.getActtime() : "0";
            viewHolder.tv_talk_time.setText(DateUtil.TalkCompareToTime(actTime));
            // 是否能删除发布的动态
            boolean isMore = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(friendCircleInfo.getUserid());
            viewHolder.talkDelete.setVisibility(isMore ? View.VISIBLE : View.GONE);
            viewHolder.talkDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time so a successful delete removes
                    // that index from talkList.
                    ShowDeleteDialog(friendCircleInfo, i);
                }
            });
            // apptype 类型：1表示分享，2表示文章，3表示分享转发，4表示文章转发
            // 1、3 不显示转发，2、4 显示转发
            String apptype = friendCircleInfo.getApptype();
            // The forward button is hidden for apptype "1" and "3" and shown for "2" and "4". For
            // any other value it keeps the visibility of the previous binding.
            if (apptype.equals("1") || apptype.equals("3")) {
                viewHolder.tv_forward.setVisibility(View.GONE);
            }
            if (apptype.equals("2") || apptype.equals("4")) {
                viewHolder.tv_forward.setVisibility(View.VISIBLE);
            }
            //转发点击
            viewHolder.tv_forward.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ForwardDetailsActivity.class);
                intent.putExtra("registCallBack", false);
                String pictureUrl = "";
                String articleTitle = "";
                String bid = "";
                if (apptype.equals("2")) {
                    if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0)
                        pictureUrl = getPictureUrl(friendCircleInfo.getImage().get(0));
                    articleTitle = friendCircleInfo.getTitle();
                    bid = friendCircleInfo.getBlogcircleid();
                } else if (apptype.equals("4")) {
                    if (friendCircleInfo.getFeedlist().get(0).getImage() != null && friendCircleInfo.getFeedlist().get(0).getImage().size() > 0)
                        pictureUrl = friendCircleInfo.getFeedlist().get(0).getImage().get(0);
                    articleTitle = friendCircleInfo.getFeedlist().get(0).getArticaltitle();
                    bid = friendCircleInfo.getFeedlist().get(0).getBlogid();
                }
                intent.putExtra("articleImg", pictureUrl);
                intent.putExtra("articleTitle", articleTitle);
                intent.putExtra("bid", bid);
                mContext.startActivity(intent);
            });
            // 评论点击
            viewHolder.tv_comment.setOnClickListener(view -> {
                // Opens comment input on the post itself. "0" is passed as lastCommentId, the
                // author nickname as toName, an empty toId and "0" as enFlag, plus this row's
                // position and isZR set to true.
                mListener.sendComment(friendCircleInfo.getId(), "0", friendCircleInfo.getNickname(), "", "0", i, true, friendCircleInfo.getApptype());
            });
            // 动态点赞
            if (friendCircleInfo.getComments() != null && !friendCircleInfo.getComments().isEmpty()) {
                // 点赞
                String ispraise = friendCircleInfo.getComments().get(0).getIspraise();
                // 点赞图片  1是已点赞，2是未点赞
                viewHolder.img_thumb_icon.setImageResource("2".equals(ispraise) ? R.drawable.icon_dianzan : R.drawable.icon_dianzan_solid);
                // 点赞数量
                viewHolder.tv_thumb_num.setText(friendCircleInfo.getComments().get(0).getPraisecount());
                // 点赞事件
                viewHolder.ll_thumb_up.setOnClickListener(view -> {
                    // ispraise is captured at bind time. After a successful like, getChangePraise
                    // calls notifyDataSetChanged, so the rebind installs a handler that sees "1"
                    // and only shows the already-liked toast.
                    if ("2".equals(ispraise)) {
                        getChangePraise(friendCircleInfo);
                    } else {
                        ToastUtils.showToastBgShort("您已经赞过");
                    }
                });
            }
            //更多
            viewHolder.iv_more_fun.setVisibility(isMore ? View.GONE : View.VISIBLE);
            // The more menu offers report and shield for this post's blogcircleid. Shield removes
            // the row at index i once the request succeeds.
            viewHolder.iv_more_fun.setOnClickListener(view -> initReportShield(friendCircleInfo.getBlogcircleid(), i));

            //收藏
            String iscollect = friendCircleInfo.getIscollect();
            // The tag carries the collect state so the click handler reads it from the view.
            // collectCommunity and cancelCollect update the tag in place without rebinding, so the
            // next tap sees the new state.
            viewHolder.tv_collection.setTag(iscollect);
            // Starts from the not-collected icon, so an iscollect value other than "0" or "1" is
            // shown as not collected.
            drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
            if ("0".equals(iscollect)) {//没收藏
                drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
            } else if ("1".equals(iscollect)) {//已收藏
                drawableShow = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect_already, null);
            }
            if (drawableShow != null) {
                drawableShow.setBounds(0, 0, drawableShow.getIntrinsicWidth(), drawableShow.getIntrinsicHeight());
                viewHolder.tv_collection.setCompoundDrawables(drawableShow, null, null, null);
                viewHolder.tv_collection.setCompoundDrawablePadding(size_5);
            }
            viewHolder.tv_collection.setOnClickListener(view -> {
                // Both collect and cancel requests are sent only when Utils.isFastDoubleClick
                // returns true for this position.
                if (Utils.isFastDoubleClick(i)) {
                    // The post id is turned into the int that CollectEssayUtil expects, through
                    // DataParseUtil.StringToInt.
                    int bId = DataParseUtil.StringToInt(friendCircleInfo.getId());
                    String collectState = (String) view.getTag();
                    if ("1".equals(collectState)) {//取消收藏
                        // The apptype is folded into the request's type argument: "1" and "2" send
                        // 1, "3" and "4" send 2. For example, cancelling on a forwarded article
                        // with apptype "4" calls cancelCollect with 2. Other apptypes send
                        // nothing.
                        if ("1".equals(apptype) || "2".equals(apptype)) {
                            cancelCollect(viewHolder, bId, 1);
                        } else if ("3".equals(apptype) || "4".equals(apptype)) {
                            cancelCollect(viewHolder, bId, 2);
                        }
                    } else if ("0".equals(collectState)) {//收藏
                        if ("1".equals(apptype) || "2".equals(apptype)) {
                            collectCommunity(viewHolder, bId, 1);
                        } else if ("3".equals(apptype) || "4".equals(apptype)) {
                            collectCommunity(viewHolder, bId, 2);
                        }
                    }
                }
            });
            // 底部点赞和评论
            FriendCircleResponse.ListBean.CommentsBean comment = friendCircleInfo.getComments() != null && !friendCircleInfo.getComments().isEmpty() ? friendCircleInfo.getComments().get(0) : null;
            // The like and reply box is shown when at least one of the like and reply lists is
            // non-empty, and hidden when both are null or empty.
            if (comment != null && ((comment.getReblog() != null && comment.getReblog().size() != 0) || (comment.getPraise() != null && comment.getPraise().size() != 0))) {
                viewHolder.talkContentLayout.setVisibility(View.VISIBLE);
                // Reached when either list is non-empty. The other list may still be null, so
                // each list is checked before it is used.
                if (comment.getPraise() != null && comment.getPraise().size() > 0) {
                    // 点赞信息
                    viewHolder.pwThumbUser.setVisibility(View.VISIBLE);
                    // PraiseWidget receives the whole like list and the page context to lay out
                    // the likers' names.
                    viewHolder.pwThumbUser.setDataByArray(comment.getPraise(), pageType, type);
                    viewHolder.pwThumbUser.setTextColor(mContext.getResources().getColor(R.color.blue_text_talk_user));
                } else {
                    viewHolder.pwThumbUser.setVisibility(View.GONE);
                }

                // 楼中楼评论Item
                if (comment.getReblog() != null && comment.getReblog().size() > 0) {
                    // 楼中楼评论信息
                    viewHolder.commentList.setVisibility(View.VISIBLE);
                    // A new nested adapter is built on every bind with the post id and its reply
                    // list, and it replaces the shared serverFriendTalkCommentAdapter field.
                    serverFriendTalkCommentAdapter = new ServerFriendTalkCommentAdapter(mContext, friendCircleInfo.getId(), comment.getReblog(), pageType, type, from);
                    viewHolder.commentList.setAdapter(serverFriendTalkCommentAdapter);
                    serverFriendTalkCommentAdapter.setOnToUserCommentListener(new ServerFriendTalkCommentAdapter.OnToUserCommentListener() {
                        @Override
                        public void onCommentListener(String blogId, String pid, String nickName, String toId, String toName, int position, boolean isTop, String apptypeFlag) {
                            // Forwards a reply tap to mListener, but with the outer row position
                            // i, isZR set to true and the post's own apptype. The nested position,
                            // isTop and apptypeFlag values passed in are not used.
                            mListener.sendComment(blogId, pid, nickName, toId, toName, i, true, friendCircleInfo.getApptype());
                        }
                    });
                } else {
                    viewHolder.commentList.setVisibility(View.GONE);
                }
                // 控制一条线
                if (comment.getPraise() != null && comment.getPraise().size() > 0 && comment.getReblog() != null && comment.getReblog().size() > 0) {
                    viewHolder.thumbLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.thumbLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.talkContentLayout.setVisibility(View.GONE);
            }

            // apptype 类型：1表示分享，2表示文章，3表示分享转发，4表示文章转发
            String appTypeCode = friendCircleInfo.getApptype();
            // Each case below makes exactly one of the four content sections visible. An apptype
            // outside "1" to "4" changes none of them, so the recycled sections stay as they were.
            switch (appTypeCode) {
                case "1":// 分享
                    viewHolder.ll_type_1.setVisibility(View.VISIBLE);
                    viewHolder.ll_type_2.setVisibility(View.GONE);
                    viewHolder.ll_type_3.setVisibility(View.GONE);
                    viewHolder.ll_type_4.setVisibility(View.GONE);

                    // 设置内容
                    if (TextUtils.isEmpty(friendCircleInfo.getContent())) {
                        viewHolder.tv_talk.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_talk.setVisibility(View.VISIBLE);
                        // parseEmoJi works on the SpannableString, and the result is passed on as
                        // a plain String through toString.
                        SpannableString spannableString = new SpannableString(friendCircleInfo.getContent());

                        String parseString = TextUtil.parseEmoJi(mContext, spannableString).toString();

                        viewHolder.tv_talk.setFullString(parseString);
                        // post defers the check until after layout, because getLineCount returns 0
                        // while the TextView has no layout yet, and then every text would count as
                        // short.
                        viewHolder.tv_talk.post(() -> {
                            // Text longer than mCollapsedLines is replaced by the collapsed form
                            // from applyState(false) before topics are marked. Shorter text is
                            // marked as is. LinkMovementMethod lets the topic spans respond to
                            // taps.
                            if (viewHolder.tv_talk.getLineCount() > viewHolder.tv_talk.mCollapsedLines) {
                                SpannableString string = viewHolder.tv_talk.applyState(false);
                                viewHolder.tv_talk.setIsTopicString(friendCircleInfo.getTopic(), pageType, string.toString(), type, from);
                            } else {
                                viewHolder.tv_talk.setIsTopicString(friendCircleInfo.getTopic(), pageType, parseString, type, from);
                            }
                            viewHolder.tv_talk.setMovementMethod(LinkMovementMethod.getInstance());
                        });
                    }
                    // 点击Content的阅读全文，进入详情页
                    viewHolder.tv_talk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap opens the detail page only while the shown text contains the
                            // "阅读全文" read-more marker, so a short, fully shown post ignores taps
                            // on its text. The like and reply counts sent along are the sizes of
                            // the first comments entry's lists.
                            if (viewHolder.tv_talk.getText().toString().contains("阅读全文")) {
                                Intent intent = new Intent(mContext, TalkDetailsActivity.class);
                                intent.putExtra("blogId", friendCircleInfo.getId());
                                intent.putExtra("blogCircleId", friendCircleInfo.getBlogcircleid());
                                intent.putExtra("appType", friendCircleInfo.getApptype());
                                intent.putExtra("linkUrl", friendCircleInfo.getContenturl());
                                intent.putExtra("isPraise", friendCircleInfo.getComments().get(0).getIspraise());
                                intent.putExtra("praiseCount", "" + friendCircleInfo.getComments().get(0).getPraise().size());
                                intent.putExtra("reBlogCount", "" + friendCircleInfo.getComments().get(0).getReblog().size());
                                intent.putExtra("position", i);
                                intent.putExtra("isCollect", friendCircleInfo.getIscollect());
                                intent.putExtra("fromWhere", "saySomething");
                                mContext.startActivity(intent);
                            }

                        }
                    });

                    // The viewer URLs come from bigimage, not image, each with its query string
                    // removed. Both the single picture and the grid open ImagePagerActivity with
                    // this same array.
                    if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() != 0) {
                        String[] urls = new String[friendCircleInfo.getBigimage().size()];
                        for (int id = 0; id < friendCircleInfo.getBigimage().size(); id++) {
                            urls[id] = getPictureUrl(friendCircleInfo.getBigimage().get(id));
                        }
                        // With exactly one thumbnail the grid is hidden. The placeholder is set
                        // first so a bitmap left over from a recycled row is not shown while the
                        // new image loads.
                        if (friendCircleInfo.getImage().size() == 1) {
                            viewHolder.pics.setVisibility(View.GONE);
                            viewHolder.single_talk_picture.setVisibility(View.VISIBLE);
                            viewHolder.single_talk_picture.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.temp_ad_default, null));
                            // The thumbnail URL without its query is used; when that comes out
                            // empty, the first big image URL is tried instead.
                            String talkUrl111 = getPictureUrl(friendCircleInfo.getImage().get(0));
                            if (TextUtils.isEmpty(talkUrl111)) {
                                talkUrl111 = getPictureUrl(friendCircleInfo.getBigimage().get(0));
                            }
                            Log.e("万步圈图片111  ", talkUrl111);
                            GlideUtils.displayNormalCustomTarget(viewHolder.single_talk_picture.getContext(),
                                    talkUrl111,
                                    new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            //Bigimage  原图
                                            Log.e("万步圈图片  ", friendCircleInfo.getBigimage().get(0) + "   " + width + "   " + height);
                                            // The box is picked from the bitmap's aspect only. For
                                            // example, 800x800 gives a 240dp square, 600 wide by
                                            // 900 tall gives 124dp by 220dp, and 900 wide by 600
                                            // tall gives 220dp by 124dp.
                                            if (height == width) {
                                                viewWidth = viewHeight = size_240;
                                            } else if (height > width) {
                                                viewHeight = size_220;
                                                viewWidth = size_124;
                                            } else if (height < width) {
                                                viewHeight = size_124;
                                                viewWidth = size_220;
                                            }
                                            // New LinearLayout params replace the old ones, which
                                            // assumes the picture's parent is a LinearLayout. The
                                            // 10dp top margin is kept in every size case.
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                                            layoutParams.topMargin = size_10;
                                            viewHolder.single_talk_picture.setLayoutParams(layoutParams);
                                            viewHolder.single_talk_picture.setImageBitmap(resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            // A failed load falls back to the 240dp square with
                                            // the default advert drawable, so the row keeps a
                                            // fixed size.
                                            viewWidth = viewHeight = size_240;
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
                                            layoutParams.topMargin = size_10;
                                            viewHolder.single_talk_picture.setLayoutParams(layoutParams);
                                            viewHolder.single_talk_picture.setImageResource(R.drawable.icon_defult_adv);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            viewHolder.single_talk_picture.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                    // The single picture passes 0 as image_index.
                                    intent.putExtra("image_index", 0);
                                    intent.putExtra("image_urls", urls);
                                    mContext.startActivity(intent);
                                }
                            });

                        } else {
                            // With two or more thumbnails only the grid is shown. The grid adapter
                            // below is still set in the single-image case, while the grid stays
                            // hidden.
                            viewHolder.pics.setVisibility(View.VISIBLE);
                            viewHolder.single_talk_picture.setVisibility(View.GONE);
                        }

                        // Two or four pictures use 2 columns and any other count uses 3. For
                        // example, 4 pictures give a 2x2 block and 5 give rows of 3 and 2.
                        int picNumPerLine = 3;
                        if (friendCircleInfo.getImage().size() == 2 || friendCircleInfo.getImage().size() == 4) {
                            picNumPerLine = 2;
                        }
                        viewHolder.pics.setNumColumns(picNumPerLine);
                        // TalkPicAdapter gets both the thumbnail list and the big image list for
                        // the grid cells.
                        viewHolder.pics.setAdapter(new TalkPicAdapter(friendCircleInfo.getImage(), friendCircleInfo.getBigimage(), mContext));
                        viewHolder.pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                // The tapped cell's grid position becomes the starting index in
                                // the viewer, so it lines up with urls as long as image and
                                // bigimage keep the same order.
                                intent.putExtra("image_index", position);
                                intent.putExtra("image_urls", urls);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // A post with no thumbnails hides both the single picture and the grid.
                        viewHolder.pics.setVisibility(View.GONE);
                        viewHolder.single_talk_picture.setVisibility(View.GONE);
                    }
                    // 关联内容
                    if (friendCircleInfo.getRelation().getRtype() == null) {
                        viewHolder.ll_relation.setVisibility(View.GONE);
                    } else {
                        viewHolder.ll_relation.setVisibility(View.VISIBLE);
                        viewHolder.tv_relation_desc.setText(friendCircleInfo.getRelation().getRtitle());

                        String rtype = friendCircleInfo.getRelation().getRtype();
                        // The placeholder follows rtype: option_relation2 for "2",
                        // option_relation3 for "3", and option_relation1 for every other value.
                        RequestOptions options = GlideUtils.option_relation1;//默认占位图
                        if (rtype.equals("2")) {
                            options = GlideUtils.option_relation2;
                        } else if (rtype.equals("3")) {
                            options = GlideUtils.option_relation3;
                        }
                        Glide.with(mContext).load(friendCircleInfo.getRelation().getRimg()).apply(options).into(viewHolder.img_relation_icon);


                        // rtype decides the target: "1" opens the goods detail for the relation
                        // id, "2" opens TalkDetailsActivity, "3" routes to the compete entry
                        // screen and "4" to the advertise screen. Other values do nothing.
                        viewHolder.ll_relation.setOnClickListener(v -> {
                            if (rtype.equals("1")) {//商品
                                Utils.goToGoodsDetail(friendCircleInfo.getRelation().getRid());
                            } else
                                if (rtype.equals("2")) {//文章
                                    Intent intent = new Intent(mContext, TalkDetailsActivity.class);
                                    intent.putExtra("blogId", friendCircleInfo.getId());
                                    intent.putExtra("blogCircleId", friendCircleInfo.getBlogcircleid());
                                    intent.putExtra("shareId", friendCircleInfo.getRelation().getRid());
                                    intent.putExtra("appType", friendCircleInfo.getApptype());
                                    intent.putExtra("linkUrl", friendCircleInfo.getRelation().getRlink());
                                    intent.putExtra("isPraise", friendCircleInfo.getComments().get(0).getIspraise());
                                    intent.putExtra("praiseCount", "" + friendCircleInfo.getComments().get(0).getPraise().size());
                                    intent.putExtra("reBlogCount", "" + friendCircleInfo.getComments().get(0).getReblog().size());
                                    intent.putExtra("position", i);
                                    intent.putExtra("isCollect", friendCircleInfo.getIscollect());//收藏状态   0表示未收藏，1表示已收藏
                                    intent.putExtra("ShareImage", friendCircleInfo.getRelation().getRimg());
                                    intent.putExtra("ShareTitle", friendCircleInfo.getRelation().getRtitle());
                                    intent.putExtra("fromWhere", "relatedArticles");
                                    mContext.startActivity(intent);
                                } else if (rtype.equals("3")) {//赛事
                                    String rway = friendCircleInfo.getRelation().getRway();
                                    // Before navigating, rway "2" stores "6" and rway "1" stores
                                    // "7" under Constants.BASE_SIGN_INFO_TYPE in the lorrero_sp
                                    // preferences. Any other rway leaves the stored value
                                    // unchanged.
                                    if (TextUtils.equals("2", rway)) {
                                        PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "6");
                                    } else if (TextUtils.equals("1", rway)) {
                                        PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "7");
                                    }
                                    // The user id is added with "&", which assumes rlink already
                                    // has a query string. For example, a link ending in "?a=1"
                                    // becomes "?a=1&userid=42" for user 42.
                                    ARouter.getInstance().
                                            build("/module_compete/SportEntriesActivity").
                                            withString("url", friendCircleInfo.getRelation().getRlink() + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId()).
                                                    withString("aid", friendCircleInfo.getRelation().getRid()).
                                            navigation();

                                } else if ("4".equals(rtype)) {//广告
                                    // Same "&userid=" suffix as the compete route, with
                                    // fromActivity set to "2" for the advertise screen.
                                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity").withString(
                                                    "AdvUrl",
                                                    friendCircleInfo.getRelation().getRlink() + "&userid=" +
                                                        LoginInfoSp.getInstance(mContext).getUserId())
                                            .withString("fromActivity", "2").
                                            navigation();
                                }

                        });
                    }
                    break;
                case "2":// 文章
                    viewHolder.ll_type_1.setVisibility(View.GONE);
                    viewHolder.ll_type_2.setVisibility(View.VISIBLE);
                    viewHolder.ll_type_3.setVisibility(View.GONE);
                    viewHolder.ll_type_4.setVisibility(View.GONE);
                    // The article title is shown wrapped in book-title brackets after the word
                    // "发表".
                    viewHolder.articleTitle.setText("发表《" + friendCircleInfo.getTitle() + "》");
                    // Empty content hides both the text and the cover. The second check adds
                    // nothing beyond TextUtils.isEmpty, which already returns true for "".
                    if (TextUtils.isEmpty(friendCircleInfo.getContent()) || "".equals(friendCircleInfo.getContent())) {
                        viewHolder.tvArticleContent.setVisibility(View.GONE);
                        viewHolder.ivArticleCover.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvArticleContent.setVisibility(View.VISIBLE);
                        // The cover image is shown only when there is article text; with no
                        // content, ivArticleCover is hidden.
                        if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0) {
                            viewHolder.ivArticleCover.setVisibility(View.VISIBLE);
                            String pictureUrl = getPictureUrl(friendCircleInfo.getImage().get(0));
                            GlideUtils.displayNormal(mContext, viewHolder.ivArticleCover, pictureUrl);
                        } else {
                            viewHolder.ivArticleCover.setVisibility(View.GONE);
                        }
                        viewHolder.tvArticleContent.setText(friendCircleInfo.getContent());
                    }
                    // The article card opens ArticleDetailsActivity. Like and reply counts are the
                    // list sizes of the first comments entry, the cover URL has its query removed,
                    // and bid is the post's blogcircleid.
                    viewHolder.rlForward.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("praiseCount", "" + friendCircleInfo.getComments().get(0).getPraise().size());
                        intent.putExtra("reBlogCount", "" + friendCircleInfo.getComments().get(0).getReblog().size());
                        intent.putExtra("isPraise", friendCircleInfo.getComments().get(0).getIspraise());
                        intent.putExtra("blogId", friendCircleInfo.getId());
                        intent.putExtra("blogCircleId", friendCircleInfo.getBlogcircleid());
                        intent.putExtra("shareId", friendCircleInfo.getRelation().getRid());
                        intent.putExtra("shareLink", friendCircleInfo.getRelation().getRlink());
                        intent.putExtra("shareImage", friendCircleInfo.getRelation().getRimg());
                        intent.putExtra("shareTitle", friendCircleInfo.getRelation().getRtitle());
                        intent.putExtra("appType", friendCircleInfo.getApptype());
                        intent.putExtra("linkUrl", friendCircleInfo.getContenturl());
                        intent.putExtra("isCollect", friendCircleInfo.getIscollect());
                        if (friendCircleInfo.getImage() != null && friendCircleInfo.getImage().size() > 0) {
                            intent.putExtra("articleImg", getPictureUrl(friendCircleInfo.getImage().get(0)));
                        } else {
                            intent.putExtra("articleImg", "");
                        }
                        intent.putExtra("articleTitle", friendCircleInfo.getTitle());
                        intent.putExtra("bid", friendCircleInfo.getBlogcircleid());
                        intent.putExtra("position", i);
                        mContext.startActivity(intent);
                    });
                    break;
                case "3":// 分享转发
                    viewHolder.ll_type_1.setVisibility(View.GONE);
                    viewHolder.ll_type_2.setVisibility(View.GONE);
                    viewHolder.ll_type_3.setVisibility(View.VISIBLE);
                    viewHolder.ll_type_4.setVisibility(View.GONE);
                    String pictureUrl = "";
                    // Description and picture come from the first feed entry. With an empty feed
                    // list, tvDesc keeps its previous text and the picture is hidden because
                    // pictureUrl stays "".
                    if (friendCircleInfo.getFeedlist().size() > 0) {
                        viewHolder.tvDesc.setText(friendCircleInfo.getFeedlist().get(0).getDesc());
                        pictureUrl = friendCircleInfo.getFeedlist().get(0).getPicurl();
                    }

                    // The picture block is hidden when the feed entry has no picurl.
                    if (TextUtils.isEmpty(pictureUrl) || "".equals(pictureUrl)) {
                        viewHolder.ll_dynamic_pic.setVisibility(View.GONE);
                    } else {
                        viewHolder.ll_dynamic_pic.setVisibility(View.VISIBLE);
                        GlideUtils.displayNormal(mContext, viewHolder.ivDynamicPic, pictureUrl);
                    }

                    break;
                case "4":// 文章转发
                    viewHolder.ll_type_1.setVisibility(View.GONE);
                    viewHolder.ll_type_2.setVisibility(View.GONE);
                    viewHolder.ll_type_3.setVisibility(View.GONE);
                    viewHolder.ll_type_4.setVisibility(View.VISIBLE);
                    String desc = "";
                    // The description comes from the first feed entry when there is one; an empty
                    // or missing description hides tvForwardDesc.
                    if (friendCircleInfo.getFeedlist().size() > 0)
                        desc = friendCircleInfo.getFeedlist().get(0).getDesc();
                    if (TextUtils.isEmpty(desc) || "".equals(desc)) {
                        viewHolder.tvForwardDesc.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvForwardDesc.setVisibility(View.VISIBLE);
                        viewHolder.tvForwardDesc.setText(desc);
                    }
                    // The forward picture is shown only when the first feed entry exists and has
                    // at least one image, whose URL is passed unchanged.
                    if (friendCircleInfo.getFeedlist() != null && friendCircleInfo.getFeedlist().size() > 0 &&
                            friendCircleInfo.getFeedlist().get(0).getImage() != null &&
                            friendCircleInfo.getFeedlist().get(0).getImage().size() > 0) {
                        viewHolder.ivForwardPic.setVisibility(View.VISIBLE);
                        GlideUtils.displayNormal(viewHolder.ivForwardPic.getContext(), viewHolder.ivForwardPic, friendCircleInfo.getFeedlist().get(0).getImage().get(0));
                    } else {
                        viewHolder.ivForwardPic.setVisibility(View.GONE);
                    }
                    // Like the checks above it, this line reads the first feed entry only when
                    // the feed list is non-empty.
                    viewHolder.tvForwardTitle.setText("【转发】" + (friendCircleInfo.getFeedlist().size() > 0 ? friendCircleInfo.getFeedlist().get(0).getArticaltitle() : ""));
                    // For an article forward, linkUrl, cover, title and bid all come from the
                    // first feed entry, while the like and reply counts and the collect state come
                    // from the forwarding post.
                    viewHolder.rl_Forward.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("praiseCount", "" + friendCircleInfo.getComments().get(0).getPraise().size());
                        intent.putExtra("reBlogCount", "" + friendCircleInfo.getComments().get(0).getReblog().size());
                        intent.putExtra("isPraise", friendCircleInfo.getComments().get(0).getIspraise());
                        intent.putExtra("blogId", friendCircleInfo.getId());
                        intent.putExtra("blogCircleId", friendCircleInfo.getBlogcircleid());
                        intent.putExtra("shareId", friendCircleInfo.getRelation().getRid());
                        intent.putExtra("shareLink", friendCircleInfo.getRelation().getRlink());
                        intent.putExtra("shareImage", friendCircleInfo.getRelation().getRimg());
                        intent.putExtra("shareTitle", friendCircleInfo.getRelation().getRtitle());
                        intent.putExtra("appType", friendCircleInfo.getApptype());
                        intent.putExtra("linkUrl", friendCircleInfo.getFeedlist().get(0).getContenturl());
                        intent.putExtra("isCollect", friendCircleInfo.getIscollect());
                        if (friendCircleInfo.getFeedlist().get(0).getImage() != null && friendCircleInfo.getFeedlist().get(0).getImage().size() > 0) {
                            intent.putExtra("articleImg", friendCircleInfo.getFeedlist().get(0).getImage().get(0));
                        } else {
                            intent.putExtra("articleImg", "");
                        }
                        intent.putExtra("articleTitle", friendCircleInfo.getFeedlist().get(0).getArticaltitle());
                        intent.putExtra("bid", friendCircleInfo.getFeedlist().get(0).getBlogid());
                        intent.putExtra("position", i);
                        mContext.startActivity(intent);
                    });
                    break;
            }
        } else if (obj instanceof NativeExpressADView) {
            // Ad rows hide the whole post block and show only advert_rl, so values bound for a
            // post earlier stay hidden.
            viewHolder.ll_all_content.setVisibility(View.GONE);
            viewHolder.advert_rl.setVisibility(View.VISIBLE);
            // On type "4" pages the container is hidden and the ad view is neither attached nor
            // rendered.
            if ("4".equals(type)) {//type 为 4 时不显示广告
                viewHolder.trendsAdContainer.setVisibility(View.GONE);
            } else {//其他页面
                viewHolder.trendsAdContainer.setVisibility(View.VISIBLE);
                NativeExpressADView nativeExpressADView = (NativeExpressADView) talkList.get(i);
                // If this holder already hosts this exact ad view, binding stops here, so a
                // notifyDataSetChanged does not detach and render the ad again.
                if (viewHolder.trendsAdContainer.getChildCount() > 0 && viewHolder.trendsAdContainer.getChildAt(0) == nativeExpressADView) {
                    return;
                }
                // A recycled holder may still host a different ad, so its container is emptied
                // before the new one is added.
                if (viewHolder.trendsAdContainer.getChildCount() > 0) {
                    viewHolder.trendsAdContainer.removeAllViews();
                }
                // An Android View can have only one parent, and addView throws
                // IllegalStateException for a child that still has one. The ad is therefore
                // detached from any container of an earlier holder first.
                if (nativeExpressADView.getParent() != null) {
                    ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                }
                viewHolder.trendsAdContainer.addView(nativeExpressADView);
                // render is called only after the ad view is attached to this row's container.
                nativeExpressADView.render();
            }
        }
    }

    /**
     * Builds a two-button confirm dialog from module_health's layout, style and colors. Only the
     * confirm button sends a delete, and it keeps the row position i captured at bind time.
     */
    private void ShowDeleteDialog(FriendCircleResponse.ListBean friendCircleInfo, int i) {
        Dialog dialog = new Dialog(mContext, com.lorrero.dascom.module_health.R.style.commonDialog_style);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(com.lorrero.dascom.module_health.R.layout.active_train_dialog, null);
        TextView titleTextView = (TextView) view.findViewById(com.lorrero.dascom.module_health.R.id.tv_content);
        TextView cancelTextView = (TextView) view.findViewById(com.lorrero.dascom.module_health.R.id.tv_operate1);
        TextView confirmTextView = (TextView) view.findViewById(com.lorrero.dascom.module_health.R.id.tv_operate2);
        titleTextView.setText("确认删除该条动态吗？");
        cancelTextView.setText("取消");
        confirmTextView.setText("删除");
        cancelTextView.setTextColor(mContext.getResources().getColor(com.lorrero.dascom.module_health.R.color.color_666666));
        confirmTextView.setTextColor(mContext.getResources().getColor(com.lorrero.dascom.module_health.R.color.yellow_1));
        cancelTextView.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        // The dialog is dismissed before the request starts. Apptype "1" or "2" deletes the post
        // and "3" or "4" deletes the forward; any other apptype sends nothing.
        confirmTextView.setOnClickListener(view1 -> {
            dialog.dismiss();
            String apptype = friendCircleInfo.getApptype();
            // 1、2 删除动态，3、4 删除转发
            if (apptype.equals("1") || apptype.equals("2")) {
                deleteFriendTalk(friendCircleInfo.getId(), i);
            }
            if (apptype.equals("3") || apptype.equals("4")) {
                deleteForward(friendCircleInfo.getId(), i);
            }
        });
        // Touches outside the dialog do not close it, so it closes through its buttons or the
        // default back-key cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sends the shared base parameters plus the logged-in user id and the post id as blogid.
     * Nothing changes in talkList until onSuccess runs.
     */
    private void deleteFriendTalk(String id, int i) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("blogid", id);
        new ApiImpl().deleteFriendTalk(new BaseCallBack<List<CommonResponse>>(mContext, false) {
            @Override
            public void onSuccess(List<CommonResponse> commonResponses) {
                // Removes by the position captured at bind time and then rebinds every row, so
                // each remaining row's listeners pick up its new index. On the PersonCircle page
                // "Refresh4" is also posted so other screens reload.
                talkList.remove(i);
                notifyDataSetChanged();
                ToastUtils.showToastBgShort("删除成功");
                if (pageType.equals("PersonCircle")) {
                    EventBus.getDefault().post("Refresh4");
                }
            }
        }, map);
    }

    /**
     * Same parameters as deleteFriendTalk, but the list is updated in onComplete rather than on
     * the response. onNext and onError only delegate to CallBack, so a failed request leaves
     * talkList as it was.
     */
    private void deleteForward(String id, int i) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("blogid", id);
        new ApiImpl().deleteForward(new CallBack<FriendCircleResponse>(mContext) {
            @Override
            public void onNext(FriendCircleResponse tfBaseResponse) {
                super.onNext(tfBaseResponse);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                talkList.remove(i);
                notifyDataSetChanged();
                ToastUtils.showToastBgShort("删除成功");
                if (pageType.equals("PersonCircle")) {
                    EventBus.getDefault().post("Refresh4");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * 关注好友
     */
    private void followUsers(FriendCircleResponse.ListBean friendCircleInfo) {
        // Follows the author: type is sent as 0 and the author's user id as officialid, on top of
        // the base request parameters.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("type", 0);
        map.put("officialid", friendCircleInfo.getUserid());
        new ApiImpl().followUsers(new BaseCallBack<OfficialResponse>(mContext) {

            @Override
            public void onSuccess(OfficialResponse body) {
                // 已经关注（后台返回的Isblack字段代表的是是否关注成功）
                if (body != null && body.getIsblack().equals("1")) {
                    // 刷新列表，跳过广告项
                    for (Object listItem : talkList) {
                        if (!(listItem instanceof FriendCircleResponse.ListBean)) {
                            continue;
                        }
                        FriendCircleResponse.ListBean item = (FriendCircleResponse.ListBean) listItem;
                        // Every post by the followed user is set to userstate "2", not only the
                        // tapped row. For example, three posts by user "15" all switch to the
                        // followed tag, or to add-friend when type is "2", after the rebind.
                        if (item.getUserid() != null && item.getUserid().equals(friendCircleInfo.getUserid())) {
                            item.setUserstate("2");
                        }
                    }
                    notifyDataSetChanged();
                    ToastUtils.showToastBgShort("已关注");
                    //刷新关注列表
                    EventBus.getDefault().post("Refresh1");
                }
            }
        }, map);
    }

    /**
     * 动态点赞请求
     */
    private void getChangePraise(FriendCircleResponse.ListBean friendCircleInfo) {
        // A null or empty post id becomes "0". The id goes through Integer.parseInt, so it is
        // expected to be a decimal number.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        String blogId = friendCircleInfo.getId();
        if (blogId == null || "".equals(blogId)) {
            blogId = "0";
        }
        map.put("blogid", Integer.parseInt(blogId));
        map.put("apptype", friendCircleInfo.getApptype());
        new ApiImpl().getChangePraise(new CallBack<String>(mContext) {
            @Override
            public void onNext(String response) {
                // Only a response of "1" updates the row: the current user is appended to the like
                // list, ispraise becomes "1" and the count goes up by one, for example from "12"
                // to "13". Other non-null responses change nothing, and null shows the
                // server-error toast.
                if (response != null) {
                    if ("1".equals(response)) {
                        FriendCircleResponse.ListBean.CommentsBean.Praise implementationsBean = new FriendCircleResponse.ListBean.CommentsBean.Praise(
                                LoginInfoSp.getInstance(mContext).getNickName(),
                                "", String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()));
                        List<FriendCircleResponse.ListBean.CommentsBean> commentsBeans = friendCircleInfo.getComments();
                        // The first comments entry and its like list must already exist, since the
                        // new entry is appended to them in place before the rebind.
                        commentsBeans.get(0).getPraise().add(implementationsBean);
                        commentsBeans.get(0).setIspraise("1");
                        commentsBeans.get(0).setPraisecount(String.valueOf(Integer.parseInt(friendCircleInfo.getComments().get(0).getPraisecount()) + 1));
                        notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    private void initReportShield(String blogCircleid, int i) {
        // Opens the bottom report/shield menu through reportShieldBinding. Each action dismisses
        // the menu before it sends its request, and cancel only dismisses.
        BottomMenuDialog dialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 13);
        dialog.reportShieldBinding.tvReport.setOnClickListener(view -> {
            dialog.dismiss();
            sendReportRequest(blogCircleid);
        });
        dialog.reportShieldBinding.tvShield.setOnClickListener(view -> {
            dialog.dismiss();
            sendShieldRequest(blogCircleid, i);
        });

        dialog.reportShieldBinding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reports a post by blogcircleid for the logged-in user. Only a toast follows, and talkList is
     * not changed.
     */
    public void sendReportRequest(String blogCircleid) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());    // 用户ID
        map.put("blogcircleid", blogCircleid);
        new ApiImpl().sendReportRequest(new BaseCallBack<List<SendReportResponse>>(mContext) {
            @Override
            public void onError(Throwable e) {
                // Errors are sorted by type: a timeout and a missing connection or unknown host
                // each get their own toast. Any other message is split on "#", and "text#9101" or
                // "text#9102" shows "text". A null message becomes "null" and shows nothing.
                super.onError(e);
                SimpleHUD.dismiss();
                if (e instanceof SocketTimeoutException) {//连接超时
                    ToastUtils.showShortToastSafe("网络不给力，请稍候重试…");
                    return;
                }
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    ToastUtils.showShortToastSafe("网络不可用");
                    return;
                }
                //错误码为9101或9102时提示服务端返回的信息
                String[] tokens = String.valueOf(e.getMessage()).split("#");
                if (tokens.length > 1) {
                    if (tokens[1].equals("9101") || tokens[1].equals("9102")) {
                        ToastUtils.showCommonToastBg(tokens[0]);
                    }
                }
            }

            @Override
            public void onSuccess(List<SendReportResponse> sendReportResponseList) {
                ToastUtils.showCommonToastBg("举报成功");
            }
        }, map);

    }

    /**
     * Shields a post for the logged-in user. It uses the same error handling as the report
     * request, but on success it also removes the row at the given index.
     */
    private void sendShieldRequest(String blogCircleid, int i) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());    // 用户ID
        map.put("blogcircleid", blogCircleid);

        new ApiImpl().blogShield(new BaseCallBack<List<SendShieldResponse>>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                if (e instanceof SocketTimeoutException) {//连接超时
                    ToastUtils.showCommonToastBg("网络不给力，请稍候重试…");
                    return;
                }
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    ToastUtils.showCommonToastBg("网络不可用");
                    return;
                }
                //错误码为9101或9102时提示服务端返回的信息
                String[] tokens = String.valueOf(e.getMessage()).split("#");
                if (tokens.length > 1) {
                    if (tokens[1].equals("9101") || tokens[1].equals("9102")) {
                        ToastUtils.showCommonToastBg(tokens[0]);
                    }
                }
            }

            @Override
            public void onSuccess(List<SendShieldResponse> sendReportResponseList) {
                ToastUtils.showCommonToastBg("屏蔽成功");
                if (talkList != null) {
                    // The index is the one captured when the row was bound; the whole list is
                    // rebound after the removal, so every row then holds its new index.
                    talkList.remove(i);
                    notifyDataSetChanged();
                }
            }
        }, map);

    }

    /**
     * Implemented by the hosting screen, which opens comment input and sends friend requests; the
     * adapter only forwards taps through it.
     */
    public interface SendCommentListener {

        /**
         * From the call sites: communityId is the post id, lastCommentId the reply being answered
         * ("0" for the post itself), and position the outer row index.
         */
        void sendComment(String communityId, String lastCommentId,
                         String toName, String toId, String enFlag, int position,
                         boolean isZR, String apptypeFlag);

        void sendAddFriend(String s);
    }

    /**
     * The adapter keeps its own list instance: it clears it, copies the new entries in and rebinds
     * everything.
     */
    public void refreshData(List<Object> talkList) {
        this.talkList.clear();
        this.talkList.addAll(talkList);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and reports only the inserted range. For example, 20 existing rows plus
     * 10 new ones give a range starting at 20 of size 10, and rows already bound keep valid
     * positions.
     */
    public void addData(List<Object> list) {
        int initPos = talkList.size();
        int newItemNum = list.size();
        this.talkList.addAll(list);
        notifyItemRangeInserted(initPos, newItemNum);
    }

    /**
     * Must be set before any comment, reply or add-friend tap, because those handlers call
     * mListener directly.
     */
    public void setSendCommentListener(SendCommentListener listener) {
        this.mListener = listener;
    }

    /**
     * Strips everything from the first "?" on: "a.jpg?w=200" becomes "a.jpg", a URL with no "?" is
     * returned whole, and null or empty gives "".
     */
    public String getPictureUrl(String picUrl) {
        String url = "";
        if (!TextUtils.isEmpty(picUrl)) {
            String[] proUrl = picUrl.split("\\?");
            url = proUrl[0];
        }
        return url;
    }

    /**
     * Holds the views for every content type, the base line and the ad container together. The
     * bind code switches among them by visibility, since one layout serves every row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_all_content;
        private final CircleImageView rv_member_head;
        private final ImageView img_v;
        private final TextView tv_nicename;
        private final TextView tv_level;
        private final TextView tv_prestige;
        private final TextView tv_leader;
        private final TextView tv_interrelation;
        private final TextView tv_talk_time;
        private final TextView talkDelete;
        private final TextView tv_collection;
        private final TextView tv_forward;
        private final TextView tv_comment;
        private final LinearLayout ll_thumb_up;
        private final ImageView iv_more_fun;
        private final ImageView img_thumb_icon;
        private final TextView tv_thumb_num;
        private final RelativeLayout talkContentLayout;
        private final View thumbLine;
        private final HeightFixedListview commentList;
        private final PraiseWidget pwThumbUser;
        private final LinearLayout ll_type_1;
        private final CollapsibleTextView tv_talk;
        private final MyGridView pics;
        private final RoundAngleImageView single_talk_picture;
        private final LinearLayout ll_relation;
        private final RoundAngleImageView img_relation_icon;
        private final TextView tv_relation_desc;

        // 文章
        private final LinearLayout ll_type_2;
        private final RelativeLayout rlForward;
        private final TextView articleTitle;
        private final RoundAngleImageView ivArticleCover;
        private final TextView tvArticleContent;

        // 分享转发
        private final LinearLayout ll_type_3;
        private final TextView tvDesc;
        private final RoundAngleImageView ivDynamicPic;
        private final LinearLayout ll_dynamic_pic;

        // 文章转发
        private final LinearLayout ll_type_4;
        private final TextView tvForwardDesc;
        private final RoundAngleImageView ivForwardPic;
        private final RelativeLayout rl_Forward;
        private final TextView tvForwardTitle;
        private final RelativeLayout rl_base_line;
        private final RelativeLayout advert_rl;
        private final ViewGroup trendsAdContainer;

        /**
         * Each view is looked up once per holder. Several fields use other names than their ids:
         * talkDelete is tv_delete, pics is gv_talk_pics, rl_Forward is rl_forword and ivForwardPic
         * is iv_article_pic.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all_content = itemView.findViewById(R.id.ll_all_content);
            rv_member_head = itemView.findViewById(R.id.rv_member_head);
            img_v = itemView.findViewById(R.id.img_v);
            tv_nicename = itemView.findViewById(R.id.tv_nicename);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_prestige = itemView.findViewById(R.id.tv_prestige);
            tv_leader = itemView.findViewById(R.id.tv_leader);

            tv_interrelation = itemView.findViewById(R.id.tv_interrelation);
            tv_talk_time = itemView.findViewById(R.id.tv_talk_time);
            talkDelete = itemView.findViewById(R.id.tv_delete);
            tv_collection = itemView.findViewById(R.id.tv_collection);
            tv_forward = itemView.findViewById(R.id.tv_forward);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_thumb_up = itemView.findViewById(R.id.ll_thumb_up);
            iv_more_fun = itemView.findViewById(R.id.iv_more_fun);
            // 动态点赞
            img_thumb_icon = itemView.findViewById(R.id.img_thumb_icon);
            tv_thumb_num = itemView.findViewById(R.id.tv_thumb_num);

            // 点赞/评论盒子
            talkContentLayout = itemView.findViewById(R.id.rl_talk_content);
            thumbLine = itemView.findViewById(R.id.line_thumb);
            commentList = itemView.findViewById(R.id.hl_comment_list);
            pwThumbUser = itemView.findViewById(R.id.pw_thumb_user);
            ll_type_1 = itemView.findViewById(R.id.ll_type_1);
            tv_talk = itemView.findViewById(R.id.tv_talk);
            pics = itemView.findViewById(R.id.gv_talk_pics);
            single_talk_picture = itemView.findViewById(R.id.single_talk_picture);
            // 关联内容
            ll_relation = itemView.findViewById(R.id.ll_relation);
            img_relation_icon = itemView.findViewById(R.id.img_relation_icon);
            tv_relation_desc = itemView.findViewById(R.id.tv_relation_desc);

            ll_type_2 = itemView.findViewById(R.id.ll_type_2);
            rlForward = itemView.findViewById(R.id.rl_forward);
            articleTitle = itemView.findViewById(R.id.tv_article_title);
            ivArticleCover = itemView.findViewById(R.id.iv_article_cover);
            tvArticleContent = itemView.findViewById(R.id.tv_article_content);

            ll_type_3 = itemView.findViewById(R.id.ll_type_3);
            tvDesc = itemView.findViewById(R.id.tv_dynamic_desc);
            ivDynamicPic = itemView.findViewById(R.id.iv_dynamic_pic);
            ll_dynamic_pic = itemView.findViewById(R.id.ll_dynamic_pic);

            ll_type_4 = itemView.findViewById(R.id.ll_type_4);
            tvForwardDesc = itemView.findViewById(R.id.tv_desc);
            ivForwardPic = itemView.findViewById(R.id.iv_article_pic);
            rl_Forward = itemView.findViewById(R.id.rl_forword);
            tvForwardTitle = itemView.findViewById(R.id.tv_forword_article_title);
            //底线
            rl_base_line = itemView.findViewById(R.id.rl_base_line);
            advert_rl = itemView.findViewById(R.id.advert_rl);
            trendsAdContainer = itemView.findViewById(R.id.trends_ad_container);
        }
    }

    /**
     * 保存收藏请求
     */
    private void collectCommunity(final ViewHolder viewHolder, int bid, int type) {
        // The third argument is 1 here and 0 in cancelCollect, which separates collect from
        // cancel. The icon and the button's tag are updated directly on the holder without
        // changing the bean's iscollect.
        CollectEssayUtil.getInstance().TrendCollectOrCancel(bid, type, 1, () -> {
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_success));
            // The icon is bounded by its intrinsic size because setCompoundDrawables draws with
            // the drawable's bounds.
            drawableCollectSuccess = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect_already, null);
            drawableCollectSuccess.setBounds(0, 0, drawableCollectSuccess.getIntrinsicWidth(), drawableCollectSuccess.getIntrinsicHeight());
            viewHolder.tv_collection.setCompoundDrawables(drawableCollectSuccess, null, null, null);
            // Setting the tag to "1" makes the next tap on this row take the cancel path without a
            // rebind.
            viewHolder.tv_collection.setTag("1");
            viewHolder.tv_collection.setCompoundDrawablePadding(size_5);
            // The three refresh events are posted after every successful collect, whatever the
            // current pageType.
            EventBus.getDefault().post("Refresh4");//我的动态
            EventBus.getDefault().post("RefreshTopicSquare");//广场
            EventBus.getDefault().post("RefreshPersonalCircle");//个人页
        });
    }

    /**
     * These two fields hold only the icon from the most recent collect or cancel callback.
     */
    private Drawable drawableCollectSuccess;
    private Drawable drawableCollect;

    /**
     * 取消收藏请求
     */
    private void cancelCollect(final ViewHolder viewHolder, int bid, int apptype) {
        // The last callback argument is 0 for a cancel. The apptype parameter carries the folded 1
        // or 2 value from the click handler, not the post's raw apptype.
        CollectEssayUtil.getInstance().TrendCollectOrCancel(bid, apptype, 0, () -> {
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_cancel));
            drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_trend_collect, null);
            drawableCollect.setBounds(0, 0, drawableCollect.getIntrinsicWidth(), drawableCollect.getIntrinsicHeight());
            viewHolder.tv_collection.setCompoundDrawables(drawableCollect, null, null, null);
            // Resetting the tag to "0" sends the next tap on this row down the collect path again.
            viewHolder.tv_collection.setTag("0");
            viewHolder.tv_collection.setCompoundDrawablePadding(size_5);
            // Posts the same three refresh events as a successful collect, so the other screens
            // reload their collect state.
            EventBus.getDefault().post("Refresh4");//我的动态
            EventBus.getDefault().post("RefreshTopicSquare");//广场
            EventBus.getDefault().post("RefreshPersonalCircle");//个人页
        });
    }
}
