/*
 * Feeds a ListView of message-center rows from a mixed list of friend verification notices, friend
 * chat summaries and shop customer service messages. getView chooses each row's look from the
 * element's runtime type. It fills in the avatar, title, preview text, time and an unread badge,
 * then attaches a click handler that marks messages read and opens the matching screen. setData
 * replaces the list, the shared verification count and the two request lists that clicks pass on,
 * then asks the list to redraw.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.response.FriendUnreadMessageBean;
import com.lorrero.dascom.lib_http.response.FriendVerificationMessageBean;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.details.AgreeFriendRequestActivity;
import com.lorrero.dascom.module_health.activity.details.RequestChumsActivity;
import com.lorrero.dascom.module_health.activity.details.RequestFriendsActivity;
import com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.QBadgeViewUtil;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class InteractionMessageAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Elements may be of any type. Anything other than the three handled classes gets only a
     * placeholder avatar and does nothing when clicked.
     */
    private List<Object> msgList;
    /**
     * This single count is shown as the badge on every verification row; it is not a per-row
     * number.
     */
    private int verNum;
    /**
     * This list and the chum list below are not read while binding; a click hands them whole to
     * the request screens.
     */
    private List<FriendVerificationMessageBean> validateList;
    private List<FriendVerificationMessageBean> validateChumList;
    /**
     * Overwritten with the pmtype of whichever verification row was bound most recently.
     */
    private String type = "";
    private final DBManager dbManager;
    private final LayoutInflater inflater;

    public InteractionMessageAdapter(Context context, List<Object> msgList, int verNum, List<FriendVerificationMessageBean> validateList, List<FriendVerificationMessageBean> validateChumList) {
        this.mContext = context;
        this.msgList = msgList;
        this.verNum = verNum;
        this.validateList = validateList;
        this.validateChumList = validateChumList;
        dbManager = DBManager.getInstance(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // When convertView is given, the row and its holder are reused; child views are looked up
        // only on first inflation.
        View view = null;
        viewHolder holder = null;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_message_center, null);
            holder = new viewHolder();
            holder.head = (CircleImageView) view.findViewById(R.id.iv_avatar_head);//头像
            holder.nick = (TextView) view.findViewById(R.id.tv_avatar_nick);//昵称
            holder.content = (TextView) view.findViewById(R.id.tv_avatar_content);//内容
            holder.time = (TextView) view.findViewById(R.id.tv_avatar_time);//时间
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (viewHolder) convertView.getTag();
        }
        boolean isUnread = false;
        int unreadcount = 0;
        String content = "";
        // Cleared first because several branches below write no preview, and a recycled row would
        // otherwise keep the previous item's text.
        holder.content.setText("");
        Object o = msgList.get(position);

        if (o instanceof FriendVerificationMessageBean) {
            FriendVerificationMessageBean bean = (FriendVerificationMessageBean) o;
            type = bean.getPmtype();
            String fromuserName = bean.getFromusername();
            String dateline = bean.getDateline();
            // Verification rows take their badge count from verNum rather than from the bean.
            unreadcount = verNum;
            Integer readstatus = bean.getStatus();
            // Status 1 counts as unread; any other value leaves the badge cleared.
            isUnread = readstatus == 1 ? true : false;
            // Each pmtype picks either a fixed icon and title or the sender's avatar. "system",
            // "passfriendrequet" and any unlisted type all share the final branch.
            switch (type) {
                case "validate":
                    holder.head.setImageResource(R.drawable.icon_friend_validate);
                    holder.nick.setText("好友请求");
                    content = fromuserName + " " + "请求加您为好友";
                    break;
                case "validate_chum":
                    holder.head.setImageResource(R.drawable.ic_chumrequest);
                    holder.nick.setText("密友请求");
                    content = fromuserName + " " + "请求加您为密友";
                    break;
                case "friendrecommend":
                    holder.head.setImageResource(R.drawable.ic_friendsrecommend);
                    holder.nick.setText("好友推荐");
                    content = "";
                    break;

                case "otherinvite":
                    content = fromuserName;
                    holder.head.setImageResource(R.drawable.ic_race);
                    String txt = "" + bean.getSubject();
                    // A subject longer than nine characters is cut to its first ten; a
                    // 15-character subject shows 10 characters, and one of nine or fewer shows
                    // whole.
                    if (txt.length() > 9) {
                        txt = txt.substring(0, 10);
                    }
                    holder.nick.setText(txt);
                    break;

                case "friend":
                    holder.nick.setText(fromuserName);
                    GlideUtils.displayNormal(mContext, holder.head, bean.getFromuserheadpicurl());
                    content = bean.getMessage();
                    break;

                // No preview is set here, so the row keeps the blank content cleared above.
                case "concert":
                    holder.head.setImageResource(R.drawable.ic_wanbuguanhuai);
                    holder.nick.setText("万步关怀");
                    break;
                case "friend_chum":
                    holder.nick.setText(fromuserName);
                    GlideUtils.displayNormal(mContext, holder.head, bean.getFromuserheadpicurl());
                    content = bean.getMessage();
                    break;
                case "system":
                case "passfriendrequet":
                default:
                    GlideUtils.displayHeaderNormal(mContext, holder.head, bean.getFromuserheadpicurl());
                    // Within the shared branch only "system" gets a fixed title. Every other type
                    // falls through with the sender's name and the same fixed "now friends"
                    // preview.
                    if ("system".equals(type)) {
                        holder.nick.setText("系统消息");
                    } else {
                        holder.nick.setText(fromuserName);
                    }
                    content = "我们已经是好友了，可以开始聊天了～";
                    break;
            }
            holder.time.setText(DateUtil.TalkCompareToTime2(dateline));
        } else if (o instanceof FriendUnreadMessageBean) {
            FriendUnreadMessageBean bean = (FriendUnreadMessageBean) o;
            // The badge shows only when the bean reports a nonzero unread count, and that same
            // count becomes the number.
            isUnread = bean.getUnreads() == 0 ? false : true;
            unreadcount = bean.getUnreads();
            MyFriendsInfo myUserBase;
            // This finds the other party: if the logged-in user is the receiver, the local friend
            // record is looked up by the sender id; otherwise it is looked up by the receiver id.
            if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getToUserid())) {
                myUserBase = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(mContext).getUserId(), DataParseUtil.StringToInt(bean.getUserid()));
            } else {
                myUserBase = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(mContext).getUserId(), DataParseUtil.StringToInt(bean.getToUserid()));
            }
            String fromuserName = "";
            // The guard means a failing getter leaves an empty name instead of aborting the whole
            // row bind.
            try {
                fromuserName = bean.getNickname();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (myUserBase != null) {
                // The local friend record supplies the avatar, falling back to the default header
                // when its picture path is empty.
                if (!TextUtils.isEmpty(myUserBase.getHeadpic())) {
                    GlideUtils.displayHeaderNormal(mContext, holder.head, myUserBase.getHeadpic());
                } else {
                    holder.head.setImageResource(R.drawable.icon_default_header);
                }
                // When the logged-in user is the sender, the locally stored friend name is shown;
                // otherwise the nickname carried by the bean is shown.
                if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getUserid())) {
                    holder.nick.setText(myUserBase.getFriendname());
                } else {
                    holder.nick.setText(fromuserName);
                }
            } else {
                holder.head.setImageResource(R.drawable.icon_default_header);
                holder.nick.setText(fromuserName);
            }
            try {
                content = bean.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dateline is prefixed with "" so it is formatted as a string.
            holder.time.setText(DateUtil.TalkCompareToTime2("" + bean.getDateline()));
        } else if (o instanceof ShopCustomerServiceBean) {
            ShopCustomerServiceBean bean = (ShopCustomerServiceBean) o;
            // Unread shop messages are one preference value stored under "MESSAGESIZE", defaulting
            // to 0, so every shop row shows the same badge.
            int messagesize = (int) SharedPreferencesUtils.getParam(mContext, "MESSAGESIZE", 0);
            isUnread = messagesize != 0 ? true : false;
            unreadcount = messagesize;
            String string = mContext.getResources().getString(R.string.shop_online);
            holder.nick.setText(string);
            // Only types 0 and 5 route text through content for emoji parsing below. The other
            // listed types write a fixed label or title straight into the view and leave content
            // empty, so the later block skips them. Unlisted types end with a blank preview.
            switch (bean.getType()) {
                case 0:
                case 5:
                    content = bean.getMsg();
                    break;
                case 2:
                    holder.content.setText(bean.getMsg());
                    break;
                case 11:
                    String string1 = mContext.getResources().getString(R.string.shop_order2);
                    holder.content.setText(string1);
                    break;
                case 6:
                    holder.content.setText(bean.getTitle());
                    break;
                case 4:
                    holder.content.setText(mContext.getResources().getString(R.string.shop_pic));

                    break;
                case 9:
                    holder.content.setText(mContext.getResources().getString(R.string.shop_video2));
                    break;
                case 8:
                    holder.content.setText(mContext.getResources().getString(R.string.coupons2));
                    break;
                case 10:
                    holder.content.setText(mContext.getResources().getString(R.string.shop_pay));
                    break;
                default:
                    break;
            }
            holder.time.setText(DateUtil.TalkCompareToTime3(String.valueOf(bean.getTimestamp())));
            holder.head.setImageResource(R.drawable.icon_shop_customer_new);
        } else {
            holder.head.setImageResource(R.drawable.icon_defult_adv);
        }
        // Skipped when content is still empty or a getter returned null, so any text a branch
        // wrote directly stays in place.
        if (content != null && !TextUtils.isEmpty(content)) {
            if (o instanceof ShopCustomerServiceBean) {
                // Shop text goes through EmoJiUtils, which turns emoji codes in the spannable into
                // image spans.
                SpannableString spannableStr = new SpannableString(content);
                spannableStr = EmoJiUtils.getInstance().parseEmoJi(mContext, spannableStr);
                holder.content.setText(spannableStr);
            } else {
                // For the other messages, the first "<dzh>…</dzh>" block collapses to "[表情]"; for
                // example, "hi<dzh>abc</dzh>!" becomes "hi[表情]!". dzhEnd stays -1 when there is no
                // opening tag, so a lone closing tag is never matched.
                int dzhStart = content.indexOf("<dzh>");
                int dzhEnd = dzhStart < 0 ? -1 : content.indexOf("</dzh>", dzhStart);
                if (dzhEnd >= 0) {
                    // Adding 6, the length of "</dzh>", keeps the closing tag in the cut. replace
                    // then swaps every occurrence of that exact block.
                    String substring = content.substring(dzhStart, dzhEnd + 6);
                    content = content.replace(substring, "[表情]");
                    holder.content.setText(content);
                } else {
                    // Without the tag, fromHtml parses any markup, and toString keeps only the
                    // plain text.
                    holder.content.setText(Html.fromHtml(content).toString());
                }
            }
        }
        // A badge is fetched for the avatar on every bind, so each row's count is either set or
        // explicitly reset to 0.
        QBadgeView qBadgeView = QBadgeViewUtil.getInstance().setQBadgeView(mContext, holder.head);
        if (isUnread) {
            // Capped at 99, so 150 unread messages show as 99.
            qBadgeView.setBadgeNumber(Math.min(DataParseUtil.StringToInt("" + unreadcount), 99));
        } else {
            qBadgeView.setBadgeNumber(0);
        }
        // A new listener is made on each bind. It captures the position, not the item, so the item
        // is read from whatever list is current when the click happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = null;
                // If the list has shrunk since binding, get throws. The exception is caught, o
                // stays null, and none of the branches below run.
                try {
                    o = msgList.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (o instanceof FriendVerificationMessageBean) {
                    FriendVerificationMessageBean bean = (FriendVerificationMessageBean) o;
                    String type = bean.getPmtype();
                    String fromuserName = bean.getFromusername();
                    String dateline = bean.getDateline();
                    Intent intent = new Intent();
                    // Uses the same pmtype routing as binding: request types open the request
                    // screens with their lists, accepted requests open the agree screen with
                    // sender and receiver ids, "passfriendrequet" opens nothing, and everything
                    // else opens the notice screen.
                    switch (type) {
                        case "validate":
                            //好友请求
                            intent.setClass(mContext, RequestFriendsActivity.class);
                            Bundle bundle = new Bundle();
                            // The cast throws at click time if the list given to the constructor
                            // or setData is not a Serializable implementation.
                            bundle.putSerializable("validate", (Serializable) validateList);
                            // The two request screens use different extra keys ("Bundles" here,
                            // "Bundle" below); each key must match what its target screen reads.
                            intent.putExtra("Bundles", bundle);
                            mContext.startActivity(intent);
                            break;
                        case "validate_chum":
                            //密友请求
                            intent.setClass(mContext, RequestChumsActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable("validate_chum", (Serializable) validateChumList);
                            intent.putExtra("Bundle", b);
                            mContext.startActivity(intent);
                            break;
                        case "friend":
                            //好友请求已通过
                            intent.setClass(mContext, AgreeFriendRequestActivity.class);
                            intent.putExtra("friendName", fromuserName);
                            intent.putExtra("headerPic", bean.getFromuserheadpicurl());
                            intent.putExtra("time", dateline);
                            intent.putExtra("uid", bean.getTouserid());
                            intent.putExtra("fuid", bean.getFromuserid());
                            // Both accepted-request cases open the same screen; only this "type"
                            // extra tells friend and chum acceptances apart.
                            intent.putExtra("type", "friend");
                            mContext.startActivity(intent);
                            break;

                        case "friend_chum"://密友同意已通过
                            intent.setClass(mContext, AgreeFriendRequestActivity.class);
                            intent.putExtra("friendName", fromuserName);
                            intent.putExtra("headerPic", bean.getFromuserheadpicurl());
                            intent.putExtra("time", dateline);
                            intent.putExtra("uid", bean.getTouserid());
                            intent.putExtra("fuid", bean.getFromuserid());
                            intent.putExtra("type", "friend_chum");
                            mContext.startActivity(intent);
                            break;

                        case "passfriendrequet":
                            break;
                        case "system":
                        case "other":
                        default:
                            //万步通知
                            intent.setClass(mContext, LorreroNoticeActivity.class);
                            // The notice screen receives the raw pmtype plus a fixed display
                            // title.
                            intent.putExtra("pmType", type);
                            intent.putExtra("pmTypeShow", "万步通知");
                            mContext.startActivity(intent);
                            break;
                    }
                    // Runs after every verification click, including "passfriendrequet", which
                    // opens no screen. It marks category 2 read with zero ids.
                    MessageCenterUtil.getInstance().setMessageRead(mContext, 2, "0", "0", 0, "");
                } else if (o instanceof FriendUnreadMessageBean) {
                    FriendUnreadMessageBean bean = (FriendUnreadMessageBean) o;
                    // Clears the stored unread flag for this conversation, keyed by the receiver
                    // id, before the chat opens.
                    PreferenceHelper.put(mContext, "friend_talk_unread", "" + bean.getToUserid(), false);
                    // When the logged-in user is the sender, uid is the sender and fuid the
                    // receiver; otherwise the ids swap. In both cases category 3 is marked read
                    // for the other participant's id.
                    if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getUserid())) {
                        MessageCenterUtil.getInstance().setMessageRead(mContext, 3, "0", "0", DataParseUtil.StringToInt(bean.getToUserid()), "");
                        String friend_name = "";
                        try {
                            friend_name = bean.getNickname();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The chat screen is reached through an ARouter path string rather than a
                        // class reference.
                        ARouter.getInstance().build("/module_mine/activity/FriendTalkingActivity")
                                .withString("fname", friend_name)
                                .withInt("uid", DataParseUtil.StringToInt(bean.getUserid()))
                                .withInt("fuid", DataParseUtil.StringToInt(bean.getToUserid()))
                                .navigation();
                    } else {
                        MessageCenterUtil.getInstance().setMessageRead(mContext, 3, "0", "0", DataParseUtil.StringToInt(bean.getUserid()), "");
                        String friend_name = "";
                        try {
                            friend_name = bean.getNickname();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ARouter.getInstance().build("/module_mine/activity/FriendTalkingActivity")
                                .withString("fname", friend_name)
                                .withInt("uid", DataParseUtil.StringToInt(bean.getToUserid()))
                                .withInt("fuid", DataParseUtil.StringToInt(bean.getUserid()))
                                .navigation();
                    }
                } else if (o instanceof ShopCustomerServiceBean) {
                    // The stored shop count is zeroed before the broadcast, so views refreshed by
                    // "refresh_all_message" read no unread shop messages. ViewManager then
                    // finishes shop customer activities before the service chat is opened.
                    SharedPreferencesUtils.setParam(mContext, "MESSAGESIZE", 0);
                    ViewManager.getInstance().finishAllShopCustomerActivity();
                    mContext.sendBroadcast(new Intent("refresh_all_message"));
                    CommonUtils.openServiceChat(mContext);
                }
            }
        });
        return view;
    }

    /**
     * Stores the given references and triggers a rebind. Later clicks read these new lists,
     * because the listeners look items up by position.
     */
    public void setData(List<Object> msgList, int verNum, List<FriendVerificationMessageBean> validateList, List<FriendVerificationMessageBean> validateChumList) {
        this.msgList = msgList;
        this.verNum = verNum;
        this.validateList = validateList;
        this.validateChumList = validateChumList;
        notifyDataSetChanged();
    }

    /**
     * Cached in each row's tag, so recycled rows skip findViewById.
     */
    static public class viewHolder {
        public CircleImageView head;
        public TextView nick;
        public TextView content;
        public TextView time;
    }
}
