/*
 * Binds the newest entry of a mixed message list to one summary row in a message-centre list and
 * routes a tap on it to the matching screen. getView checks the entry's runtime type (friend
 * verification, friend chat, shop customer service, or otherwise a notice) to choose the icon,
 * title, time and preview text. It then turns the preview's HTML links into clickable spans
 * through setTextLinkOpenByWebView. The click listener re-reads the entry by position from the
 * current msgList, so setData must be called to change what is shown and opened. The two
 * verification lists are only carried along to be handed to the request screens.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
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
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendUnreadMessageBean;
import com.lorrero.dascom.lib_http.response.FriendVerificationMessageBean;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.MessageCenterActivity;
import com.lorrero.dascom.module_health.activity.details.AgreeFriendRequestActivity;
import com.lorrero.dascom.module_health.activity.details.RequestChumsActivity;
import com.lorrero.dascom.module_health.activity.details.RequestFriendsActivity;
import com.lorrero.dascom.module_health.activity.details.LorreroNoticeActivity;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 最近消息adapter
 */

public class RecentNewsAdapter extends BaseAdapter {

    /**
     * Holds entries of different classes; getView and the click handler dispatch on instanceof,
     * and any entry that is not one of the three checked classes is cast to NoticeMessageBean.
     */
    private List<Object> msgList;
    /**
     * Passed as a whole in a Bundle to RequestFriendsActivity when a "validate" row is tapped; the
     * adapter itself never reads its items.
     */
    private List<FriendVerificationMessageBean> validateList;
    /**
     * Passed as a whole in a Bundle to RequestChumsActivity when a "validate_chum" row is tapped.
     */
    private List<FriendVerificationMessageBean> validateChumList;
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * Used only to look up the stored friend record (avatar and friend name) for chat entries.
     */
    private final DBManager dbManager;
    private checkMessageListener checkMsg;

    public interface checkMessageListener {
        void checkMessage();
    }

    /**
     * All three lists are kept by reference, not copied, and msgList must not be null because
     * getCount calls size() on it directly.
     */
    public RecentNewsAdapter(Context context, List<Object> msgList, List<FriendVerificationMessageBean> validateList, List<FriendVerificationMessageBean> validateChumList) {
        this.mContext = context;
        this.msgList = msgList;
        this.validateList = validateList;
        this.validateChumList = validateChumList;
        dbManager = DBManager.getInstance(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // At most one row is ever shown: with three messages the count is min(3, 1) = 1, so only
        // msgList.get(0) is bound; with an empty list the count is 0.
        return Math.min(msgList.size(), 1);
    }

    @Override
    public Object getItem(int position) {
        // Index into the same msgList that getView and the click handler read; the position is
        // never above 0 while getCount caps at one.
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView;
        viewHolder viewHolder;
        // A recycled row reuses the holder stored as its tag, so every branch below must set the
        // fields it shows or the previous binding stays visible.
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.item_news_recent, null);
            viewHolder = new viewHolder();
            viewHolder.home_message_image = itemView.findViewById(R.id.home_message_image);
            viewHolder.home_message_name = itemView.findViewById(R.id.home_message_name);
            viewHolder.home_message_time = itemView.findViewById(R.id.home_message_time);
            viewHolder.home_message_content = itemView.findViewById(R.id.home_message_content);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (viewHolder) convertView.getTag();
        }
        //数据重新赋值
        Object myMsg = msgList.get(position);

        String toHtml = "";
        String pmType;
        String fromUserName;
        String dateLine;

        if (myMsg instanceof FriendVerificationMessageBean) {// 当前的最新消息的类型（好友验证消息或通知类消息）
            pmType = ((FriendVerificationMessageBean) myMsg).getPmtype();
            fromUserName = ((FriendVerificationMessageBean) myMsg).getFromusername();
            dateLine = ((FriendVerificationMessageBean) myMsg).getDateline();
            // The preview text is gathered in toHtml and rendered after the type branches; the
            // cases that leave it empty do not touch the content view.
            switch (pmType) {
                case "validate":
                    //好友验证消息
                    viewHolder.home_message_image.setImageResource(R.drawable.icon_friend_validate);
                    viewHolder.home_message_name.setText("好友请求");
                    toHtml = fromUserName + " 请求加您为好友";

                    break;
                case "validate_chum":
                    //密友请求验证消息
                    viewHolder.home_message_image.setImageResource(R.drawable.ic_chumrequest);
                    viewHolder.home_message_name.setText("密友请求");
                    toHtml = fromUserName + " 请求加您为密友";
                    break;
                case "friendrecommend":
                    //好友推荐
                    viewHolder.home_message_image.setImageResource(R.drawable.ic_friendsrecommend);
                    viewHolder.home_message_name.setText("好友推荐");
                    break;
                case "friend":
                    //好友确认通知
                case "friend_chum":
                    //密友确认通知
                    viewHolder.home_message_name.setText(fromUserName);
                    GlideUtils.displayNormal(mContext, viewHolder.home_message_image, ((FriendVerificationMessageBean) myMsg).getFromuserheadpicurl());
                    toHtml = ((FriendVerificationMessageBean) myMsg).getMessage();
                    break;
                case "otherinvite":
                    //通知类消息取发送方用户名
                    toHtml = fromUserName;
                    viewHolder.home_message_image.setImageResource(R.drawable.ic_race);
                    String subject = "" + ((FriendVerificationMessageBean) myMsg).getSubject();
                    // Subjects of ten or more characters are cut to their first ten; for example a
                    // 14-character subject becomes its first 10 characters, and one of exactly 9
                    // is kept whole.
                    if (subject.length() > 9) {
                        subject = subject.substring(0, 10);
                    }
                    viewHolder.home_message_name.setText(subject);
                    break;
                case "concert":
                    //运动演唱会
                    viewHolder.home_message_image.setImageResource(R.drawable.ic_wanbuguanhuai);
                    viewHolder.home_message_name.setText("万步关怀");
                    break;
                default:
                    // 密友恭喜消息  好友根喜消息  好友验证通过消息 等都有用户、头像等数据
                    GlideUtils.displayNormal(mContext, viewHolder.home_message_image, ((FriendVerificationMessageBean) myMsg).getFromuserheadpicurl());
                    //万步官方系统响应消息等
                    if ("system".equals(pmType)) {
                        viewHolder.home_message_name.setText("系统消息");
                    } else {
                        viewHolder.home_message_name.setText(fromUserName);
                    }
                    // Any pmType not listed above, including "system", gets the sender's avatar
                    // and the fixed friends-now text; only the title differs between "system" and
                    // the others.
                    toHtml = "我们已经是好友了，可以开始聊天了～";
                    break;
            }
            viewHolder.home_message_time.setText(DateUtil.TalkCompareToTime2(dateLine));
        } else if (myMsg instanceof FriendUnreadMessageBean) {// 好友聊天消息（好友或密友）
            FriendUnreadMessageBean bean = (FriendUnreadMessageBean) myMsg;
            MyFriendsInfo info;
            // Finds the other party of the chat: if the current user is the recipient the friend
            // is the sender (userid), otherwise the friend is the recipient (toUserid).
            if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getToUserid())) {
                info = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(mContext).getUserId(), DataParseUtil.StringToInt(bean.getUserid()));
            } else {
                info = dbManager.queryMyFriendInfo(LoginInfoSp.getInstance(mContext).getUserId(), DataParseUtil.StringToInt(bean.getToUserid()));
            }
            // Starts empty so a failing getter leaves a blank name instead of stopping the
            // binding.
            String nickName = "";
            try {
                nickName = bean.getNickname();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a stored friend record the row falls back to the default avatar and the
            // nickname carried by the message.
            if (info != null) {
                if (!TextUtils.isEmpty(info.getHeadpic())) {
                    GlideUtils.displayHeaderNormal(mContext, viewHolder.home_message_image, info.getHeadpic());
                } else {
                    viewHolder.home_message_image.setImageResource(R.drawable.icon_default_header);
                }
                // When the current user sent the last message the row shows the locally stored
                // friend name; when the friend sent it, the nickname in the message is used.
                if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getUserid())) {
                    viewHolder.home_message_name.setText(info.getFriendname());
                } else {
                    viewHolder.home_message_name.setText(nickName);
                }
            } else {
                viewHolder.home_message_image.setImageResource(R.drawable.icon_default_header);
                viewHolder.home_message_name.setText(nickName);
            }
            try {
                toHtml = bean.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.home_message_time.setText(DateUtil.TalkCompareToTime2("" + bean.getDateline()));
        } else if (myMsg instanceof ShopCustomerServiceBean) {
            ShopCustomerServiceBean bean = (ShopCustomerServiceBean) myMsg;
            String name = mContext.getResources().getString(R.string.shop_online);
            viewHolder.home_message_name.setText(name);

            // Only types 0 and 5 go through toHtml, where emoji parsing is applied below; types 2,
            // 4 and 6 write the content view directly with the message, a fixed picture label, or
            // the title.
            int type = bean.getType();
            if (type == 0 || type == 5) {
                toHtml = bean.getMsg();
            } else if (type == 2) {
                viewHolder.home_message_content.setText(bean.getMsg());
            } else if (type == 4) {
                viewHolder.home_message_content.setText(mContext.getResources().getString(R.string.shop_pic));
            } else if (type == 6) {
                viewHolder.home_message_content.setText(bean.getTitle());
            }
            viewHolder.home_message_time.setText(DateUtil.TalkCompareToTime3(String.valueOf(bean.getTimestamp())));
            viewHolder.home_message_image.setImageResource(R.drawable.icon_shop_customer);

        }else {//消息类型(公告活动 、万步商城和运动训练通知)
            NoticeMessageBean bean = (NoticeMessageBean) myMsg;
            pmType = bean.getPmtype();
            dateLine = String.valueOf(bean.getCreatetime());
            toHtml = bean.getMessage();
            viewHolder.home_message_name.setText(bean.getPmtypeshow());
            viewHolder.home_message_time.setText(DateUtil.TalkCompareToTime2(dateLine));
            // Notice entries with a null or unlisted pmType keep whatever image the row already
            // had.
            if (pmType != null) {
                switch (pmType) {
                    case "wbxt":
                        //万步消息消息
                        viewHolder.home_message_image.setImageResource(R.drawable.message_center_wbtz);
                        break;
                    case "hdjs":
                        //活动介绍
                        viewHolder.home_message_image.setImageResource(R.drawable.message_center_hdjs);
                        break;
                    case "wbsc":
                        //商城动态
                        viewHolder.home_message_image.setImageResource(R.drawable.message_center_sctz);
                        break;
                    case "jkgl":
                        viewHolder.home_message_image.setImageResource(R.drawable.message_center_jkgl);
                        break;
                }
            }

        }
        //处理消息intro
        if (toHtml != null && !TextUtils.isEmpty(toHtml)) {
            // Shop messages skip the HTML handling and only get emoji spans.
            if (myMsg instanceof ShopCustomerServiceBean) {
                SpannableString spannableString = new SpannableString(toHtml);
                SpannableString spannableString1 = EmoJiUtils.getInstance().parseEmoJi(mContext, spannableString);
                viewHolder.home_message_content.setText(spannableString1);
            } else {
                if (!TextUtils.isEmpty(toHtml)) {
                    // The first <dzh>…</dzh> block is located, the closing tag's six characters
                    // are included in the cut, and replace() swaps every copy of that exact block
                    // for a placeholder; for "hi<dzh>x</dzh>" the row shows "hi[表情]".
                    if (toHtml.contains("<dzh>") && toHtml.indexOf("</dzh>", toHtml.indexOf("<dzh>")) >= 0) {
                        String
                                substring = toHtml.substring(toHtml.indexOf("<dzh>"), toHtml.indexOf("</dzh>", toHtml.indexOf("<dzh>")) + 6);
                        String s = toHtml.replace(substring, "[表情]");
                        viewHolder.home_message_content.setText(s);
                    } else if (toHtml.contains("href")) {
                        // Link handling is split by type: chat messages use plain HTML links,
                        // other types get custom clickable spans, and both need LinkMovementMethod
                        // so the spans receive taps.
                        if (myMsg instanceof FriendUnreadMessageBean) {
                            //好友聊天消息中的链接按普通链接打开，不附加用户凭证
                            viewHolder.home_message_content.setText(Html.fromHtml(toHtml));
                        } else {
                            SpannableStringBuilder spannableStringBuilder;
                            // For links to offline activities the stored access token is first
                            // written into the message's accessToken parameter by replaceToken.
                            if (toHtml.contains("offlineactivity")) {
                                spannableStringBuilder = setTextLinkOpenByWebView(mContext, replaceToken(toHtml));
                            } else {
                                spannableStringBuilder = setTextLinkOpenByWebView(mContext, toHtml);
                            }
                            viewHolder.home_message_content.setText(spannableStringBuilder);
                        }
                        viewHolder.home_message_content.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Literal backslash-n pairs become real line breaks, then
                        // Html.fromHtml(...).toString() drops all markup so the preview is plain
                        // text.
                        String replace = toHtml.replace("\\n", "\n");
                        viewHolder.home_message_content.setText(Html.fromHtml(replace).toString());
                    }
                }
            }
        }

        // Each bind installs a new listener; it reads msgList again at click time, so a setData
        // between binding and clicking decides which entry is opened.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh broadcast is sent before the type is checked, so it goes out on
                // every tap, even when the list is empty.
                mContext.sendBroadcast(new Intent("refresh_all_message"));
                //item点击事件
                if (msgList != null && !msgList.isEmpty()) {
                    // Every variable is re-derived from the entry here because the values computed
                    // during binding are not kept.
                    Object myMsg = msgList.get(position);
                    String pmType = "";
                    String fromUserName = "";
                    String dateLine = "";
                    if (myMsg instanceof FriendVerificationMessageBean) {// 当前的最新消息的类型（好友验证消息或通知类消息）
                        pmType = ((FriendVerificationMessageBean) myMsg).getPmtype();
                        fromUserName = ((FriendVerificationMessageBean) myMsg).getFromusername();
                        dateLine = ((FriendVerificationMessageBean) myMsg).getDateline();
                        Intent intent = new Intent();
                        // The two request screens get their lists under different extra keys,
                        // "Bundles" for friends and "Bundle" for chums, which the receiving
                        // activities must read by the same names.
                        switch (pmType) {
                            case "validate":
                                //好友请求验证
                                intent.setClass(mContext, RequestFriendsActivity.class);
                                Bundle mbundle = new Bundle();
                                mbundle.putSerializable("validate", (Serializable) validateList);
                                intent.putExtra("Bundles", mbundle);
                                mContext.startActivity(intent);
                                break;
                            case "friend":
                                //好友确认
                                intent.setClass(mContext, AgreeFriendRequestActivity.class);
                                intent.putExtra("friendName", fromUserName);
                                intent.putExtra("headerPic", ((FriendVerificationMessageBean) myMsg).getFromuserheadpicurl());
                                intent.putExtra("time", dateLine);
                                intent.putExtra("uid", ((FriendVerificationMessageBean) myMsg).getTouserid());
                                intent.putExtra("fuid", ((FriendVerificationMessageBean) myMsg).getFromuserid());
                                intent.putExtra("type", "friend");
                                mContext.startActivity(intent);
                                break;
                            case "validate_chum":
                                //密友请求验证
                                intent.setClass(mContext, RequestChumsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("validate_chum", (Serializable) validateChumList);
                                intent.putExtra("Bundle", bundle);
                                mContext.startActivity(intent);
                                break;
                            case "friend_chum":
                                //密友确认
                                intent.setClass(mContext, AgreeFriendRequestActivity.class);
                                intent.putExtra("friendName", fromUserName);
                                intent.putExtra("headerPic", ((FriendVerificationMessageBean) myMsg).getFromuserheadpicurl());
                                intent.putExtra("time", dateLine);
                                intent.putExtra("uid", ((FriendVerificationMessageBean) myMsg).getTouserid());
                                intent.putExtra("fuid", ((FriendVerificationMessageBean) myMsg).getFromuserid());
                                intent.putExtra("type", "friend_chum");
                                mContext.startActivity(intent);
                                break;
                            // "passfriendrequet" opens nothing, but still reaches the
                            // setMessageRead call after the switch like every other verification
                            // type.
                            case "passfriendrequet":
                                break;
                            default:
                                //系统通知类
                                intent.setClass(mContext, LorreroNoticeActivity.class);
                                intent.putExtra("pmType", pmType);
                                intent.putExtra("pmTypeShow", "万步通知");
                                mContext.startActivity(intent);
                                break;
                        }

                        // Runs after the switch for every verification message, whichever screen
                        // was or wasn't started.
                        MessageCenterUtil.getInstance().setMessageRead(mContext, 2, "0", "0", 0, "");

                    } else if (myMsg instanceof FriendUnreadMessageBean) {
                        FriendUnreadMessageBean bean = (FriendUnreadMessageBean) myMsg;
                        // Clears the per-recipient unread flag stored under "friend_talk_unread"
                        // before the chat opens.
                        PreferenceHelper.put(mContext, "friend_talk_unread", "" + bean.getToUserid(), false);
                        // Both branches open the same chat route but swap the ids: uid gets the
                        // sender when the current user sent the message and the recipient
                        // otherwise, fuid gets the other party, and the read mark uses that other
                        // party's id.
                        if (LoginInfoSp.getInstance(mContext).getUserId() == DataParseUtil.StringToInt(bean.getUserid())) {
                            MessageCenterUtil.getInstance().setMessageRead(mContext, 3, "0", "0", DataParseUtil.StringToInt(bean.getToUserid()), "");

                            String m = "";
                            try {
                                m = bean.getNickname();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ARouter.getInstance().build("/module_mine/activity/FriendTalkingActivity").withString("fname", m).withInt("uid", DataParseUtil.StringToInt(bean.getUserid())).withInt("fuid", DataParseUtil.StringToInt(bean.getToUserid())).navigation();
                        } else {
                            MessageCenterUtil.getInstance().setMessageRead(mContext, 3, "0", "0", DataParseUtil.StringToInt(bean.getUserid()), "");
                            String fm = "";
                            try {
                                fm = bean.getNickname();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ARouter.getInstance().build("/module_mine/activity/FriendTalkingActivity").withString("fname", fm).withInt("uid", DataParseUtil.StringToInt(bean.getToUserid())).withInt("fuid", DataParseUtil.StringToInt(bean.getUserid())).navigation();
                        }
                    } else if (myMsg instanceof ShopCustomerServiceBean) {
                        // Resets the stored shop message count to 0, then calls ViewManager's
                        // finishAllShopCustomerActivity before CommonUtils.openServiceChat.
                        SharedPreferencesUtils.setParam(mContext, "MESSAGESIZE", 0);
                        ViewManager.getInstance().finishAllShopCustomerActivity();
                        CommonUtils.openServiceChat(mContext);
                    } else {
                        // Notice entries and any other remaining type open the message centre
                        // without extras.
                        Intent intent = new Intent();
                        intent.setClass(mContext, MessageCenterActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        return itemView;
    }

    /**
     * Replaces all three lists together and redraws the list; the click handler will read the new
     * lists from then on.
     */
    public void setData(List<Object> msgList, List<FriendVerificationMessageBean> validateList, List<FriendVerificationMessageBean> validateChumList) {
        this.msgList = msgList;
        this.validateList = validateList;
        this.validateChumList = validateChumList;
        notifyDataSetChanged();
    }

    public void setCheckMessageListener(checkMessageListener checkMessageListener) {
        this.checkMsg = checkMessageListener;
    }

    /**
     * Caches the four views of one row and is kept as the row view's tag for reuse.
     */
    public static class viewHolder {
        public CircleImageView home_message_image;
        public TextView home_message_name;
        public TextView home_message_time;
        public TextView home_message_content;
    }

    /**
     * 用webview打开连接的方法
     */
    public SpannableStringBuilder setTextLinkOpenByWebView(final Context context, String text) {
        // Parses text as HTML and swaps each URLSpan for a ClickableSpan plus a link-coloured span
        // over the same range, so taps open in-app routes instead of the default URL handling;
        // empty text, or a parse result that is not a SpannableStringBuilder, falls through to a
        // plain builder of the raw text.
        SpannableStringBuilder ssb = null;
        if (!TextUtils.isEmpty(text)) {
            Spanned spStr = Html.fromHtml(text);
            if (spStr instanceof SpannableStringBuilder) {
                ssb = (SpannableStringBuilder) spStr;
                URLSpan[] urlSpans = ssb.getSpans(0, ssb.length(), URLSpan.class);
                if (urlSpans != null && urlSpans.length != 0) {
                    for (Object urlSpan : urlSpans) {
                        int start = ssb.getSpanStart(urlSpan);
                        int end = ssb.getSpanEnd(urlSpan);
                        if (urlSpan instanceof URLSpan) {
                            String okurl = ((URLSpan) urlSpan).getURL();
                            // The token and id go only to the app's own pages, on the hosts of php_base's domain
                            boolean ownPage = Utils.isSameSite(okurl, UrlContanier.php_base);
                            // Each link is matched in this order: offline-activity links, sign-up
                            // page links, then every other link; the original URLSpan is removed
                            // in each branch so it cannot fire as well.
                            if (okurl.contains("offlineactivity")) {//线下活动设置的标签内容的时候需要特别处理是否显示点击
                                //链接失效
                                ssb.removeSpan(urlSpan);
                                // The club activity id is the text between the first "=" and the
                                // next "&"; for "…offlineactivity?clubaid=57&x=1" it is "57".
                                String[] split1 = okurl.split("=");
                                String[] split2 = split1[1].split("&");
                                final String clubaid = split2[0];
                                // For same-site links the access token is appended directly after
                                // the URL with no separator; for other hosts the URL is used
                                // unchanged.
                                final String newUrl = String.valueOf(okurl + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken() : ""));
                                ssb.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        ARouter.getInstance().build("/module_community/ClubActivityDetailActivity").withString("nextPageUrl", newUrl).withString("clubaid", clubaid).withString("join", "1").navigation();
                                    }
                                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            } else if (okurl.contains("h5/SignUp/SignUp.html?aid")) {//活动链接需要在url后面加用户access_token和userid
                                ssb.removeSpan(urlSpan);
                                // "?wbp=" is always appended here, while the token and user id
                                // after it are added only for same-site links.
                                final String newUrl = String.valueOf(okurl + "?wbp=" + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken() + LoginInfoSp.getInstance(context).getUserId() : ""));
                                ssb.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // The aid is the text after "aid=" up to the first "&" or
                                        // "?"; for "…SignUp.html?aid=12&invituser=3?wbp=…" aid is
                                        // "12", and invituser is taken from "invituser=" up to the
                                        // last "?", giving "3".
                                        String[] split = newUrl.split("aid=");
                                        String aid = split.length > 1 ? split[1] : "";
                                        aid = aid.split("[&?]")[0];
                                        String invituser = "";
                                        if (newUrl.contains("invituser=")) {
                                            String substring = newUrl.substring(newUrl.indexOf("invituser="), newUrl.lastIndexOf("?"));
                                            invituser = substring.split("=")[1];
                                        }
                                        ARouter.getInstance().build("/module_compete/SportEntriesActivity").withString("url", newUrl).withString("invituser", invituser).withString("aid", aid).navigation();
                                    }
                                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            } else {
                                ssb.removeSpan(urlSpan);
                                // Unlike the sign-up branch, the whole "?wbp=" suffix is left off
                                // for links to other hosts, so their URL is passed unchanged.
                                final String newUrl = String.valueOf(okurl + (ownPage ? "?wbp=" + LoginInfoSp.getInstance(context).getAccessToken() + LoginInfoSp.getInstance(context).getUserId() : ""));
                                ssb.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // SignupIndex links first ask the server whether the user
                                        // has already joined that activity; all other links open
                                        // the advertising web page.
                                        if (newUrl.contains("SignupIndex")) {
                                            String[] split = newUrl.split("aid=");
                                            String aid = split.length > 1 ? split[1] : "";
                                            aid = aid.split("[&?]")[0];
                                            isOneDayActiveSignUp(aid, newUrl, context);
                                        } else {
                                            ARouter.getInstance().build("/module_health/AdvertisePagerActivity").withString("AdvUrl", newUrl).withString("fromActivity", "NoticeListAdapter").navigation();
                                        }
                                    }
                                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }
        // Reached for empty text or when Html.fromHtml returned another Spanned type; the raw text
        // then shows without link handling.
        if (ssb == null) {
            ssb = new SpannableStringBuilder(text);
        }
        return ssb;
    }

    /**
     * 针对线下活动的tooken无效替换accessToken属性对应的tooken
     *
     * @param mTooken
     * @return
     */
    private String replaceToken(String mTooken) {
        // Reads the stored token from the "login" preferences, defaulting to an empty string.
        String token = PreferenceHelper.get(mContext, "login", "access_token", "");
        StringBuffer stringBuffer = new StringBuffer(mTooken);
        // Skips the 11-letter "accessToken" name plus one separator character (offset 12) and
        // overwrites the next 32 characters (up to offset 44) with the stored token.
        stringBuffer.replace(mTooken.indexOf("accessToken") + 12, mTooken.indexOf("accessToken") + 44, token);
        return String.valueOf(stringBuffer);
    }

    /**
     * 查询用户当天是否报名参加了这个活动
     *
     * @param aid
     */
    private static void isOneDayActiveSignUp(final String aid, final String url, final Context context) {
        // Builds the base request from HttpReqParaCommon, adds the activity id, and handles the
        // reply asynchronously in the callback.
        Api api = new ApiImpl();
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(context);
        request.put("aid", aid);
        api.getActiveIsSignUp(new BaseCallBack<List<ActiveIsSignUp>>(context) {
            @Override
            public void onSuccess(List<ActiveIsSignUp> activeIsSignUp) {
                // Only the first result is read; an empty list, or a flag other than "0" or "1",
                // leads to no navigation.
                if (activeIsSignUp.size() > 0) {
                    String flag = activeIsSignUp.get(0).flag;//0 未报名，可以报名    1 已经报名，不能报名
                    if ("0".equals(flag)) {//未报名，可以报名
                        // Not yet signed up: the sign-up page opens with fromActivity "2" and the
                        // aid, while an existing sign-up goes to the old competition screen with
                        // atype "2".
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity").withString("AdvUrl", url).withString("fromActivity", "2").withString("aid", aid).navigation();
                    } else if ("1".equals(flag)) {//已经报名，不能报名
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity").withString("aid", aid).withString("atype", "2").navigation();
                    }
                }
            }
        }, request);
    }

}
