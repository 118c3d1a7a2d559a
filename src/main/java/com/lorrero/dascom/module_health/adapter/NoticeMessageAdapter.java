/*
 * Binds message-center notices into list rows and turns taps into navigation. getView reads each
 * NoticeMessageBean, picks an icon from its pmtype and renders the body in one of three ways: an
 * emoji tag is collapsed, links are rebuilt as clickable spans by setTextLinkOpenByWebView, or
 * HTML is flattened to plain text. A row tap parses the notice's JSON jump parameter and maps its
 * type through transformType to a page code. It then routes with ARouter, either directly or after
 * a server check of the sign-up state (isCommonActiveSignUp, isOneDayActiveSignUp, isJoinActive).
 * Handled taps mark the message read through MessageCenterUtil, and setData swaps the list and
 * display mode that rendering and the click listeners both read.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.response.compete.JoinCompeteFive;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.MessageOperateDialog;
import com.lorrero.dascom.push.PushUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知
 */
public class NoticeMessageAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Every element must be a NoticeMessageBean, because getView and its click listeners cast each
     * item to that type.
     */
    private List<Object> msgList;

    /**
     * Display mode: 1 hides the per-row "more" button and pulls the time text toward the edge, 0
     * shows the button. Other values leave those views as the recycled row had them.
     */
    private int showType;

    /**
     * Holds the most recently opened operate dialog. It is replaced on every tap of a "more"
     * button.
     */
    private MessageOperateDialog messagePopup;

    public NoticeMessageAdapter(Context context, List<Object> list, int type) {
        this.mContext = context;
        this.msgList = list;
        this.showType = type;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows instead of failing.
        return (msgList != null && msgList.size() > 0) ? msgList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through a viewHolder kept in the view's tag. Every visible field is
     * rebound on each call, so stale values from a reused row are overwritten. Both click
     * listeners capture position and look the item up again at click time, so they act on whatever
     * list setData installed last.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final viewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_notice, null);
            holder = new viewHolder();
            holder.notice_ll = convertView.findViewById(R.id.notice_ll);
            holder.head_image = convertView.findViewById(R.id.head_image);
            holder.notice_title = convertView.findViewById(R.id.notice_title);
            holder.notice_time = convertView.findViewById(R.id.notice_time);
            holder.notice_more = convertView.findViewById(R.id.notice_more);
            holder.notice_name = convertView.findViewById(R.id.notice_name);
            holder.notice_content = convertView.findViewById(R.id.notice_content);
            holder.line = convertView.findViewById(R.id.line);
            holder.rl_go_detail = convertView.findViewById(R.id.rl_go_detail);
            holder.see_detail = convertView.findViewById(R.id.see_detail);
            holder.unread_red_dot = convertView.findViewById(R.id.unread_red_dot);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // In mode 1 the time's right margin becomes 2dp, which fills the space left by the hidden
        // "more" button.
        if (showType == 1) {
            holder.notice_more.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.notice_time.getLayoutParams();
            layoutParams.rightMargin = Utils.dp2Px(2);
            holder.notice_time.setLayoutParams(layoutParams);
        } else if (showType == 0) {
            holder.notice_more.setVisibility(View.VISIBLE);
        }

        NoticeMessageBean messageBean = (NoticeMessageBean) msgList.get(position);
        String msgKind = messageBean.getPmtype();
        String pmid = String.valueOf(messageBean.getPmid());
        long time = messageBean.getCreatetime();
        String content = messageBean.getMessage();
        int isread = messageBean.getIsread();
        holder.notice_title.setText(messageBean.getPmtypeshow());
        holder.notice_time.setText(DateUtil.TalkCompareToTime2(String.valueOf(time)));
        // The pmtype picks the round icon. An unknown kind keeps whatever image the recycled row
        // last showed.
        switch (msgKind) {
            case "hdjs":
                holder.head_image.setImageResource(R.drawable.message_center_hdjs);
                break;

            case "jkgl":
                holder.head_image.setImageResource(R.drawable.message_center_jkgl);
                break;

            case "wbsc":
                holder.head_image.setImageResource(R.drawable.message_center_sctz);
                break;

            case "wbxt":
                holder.head_image.setImageResource(R.drawable.message_center_wbtz);
                break;

            default:
                break;
        }


        // Three rendering paths are checked in order, so a body with both an emoji tag and a link
        // is shown by the emoji path only, without clickable links.
        if (content != null && !TextUtils.isEmpty(content)) {
            if (content.contains("<dzh>") && content.indexOf("</dzh>", content.indexOf("<dzh>")) >= 0) {
                int start = content.indexOf("<dzh>");
                int end = content.indexOf("</dzh>", start);
                // The end index plus 6 covers the length of "</dzh>". For "hi<dzh>x</dzh>!" start
                // is 2 and end is 8, so substring(2, 14) is "<dzh>x</dzh>" and the text becomes
                // "hi[表情]!". Other identical copies of that tag are replaced as well.
                content = content.replace(content.substring(start, end + 6), "[表情]");
                holder.notice_content.setText(content);
            } else if (content.contains("href")) {
                SpannableStringBuilder mSpannableStringBuilder;
                // Club activity notices have the token inside their link rewritten by replaceToken
                // before the spans are built.
                if (content.contains("offlineactivity")) {//俱乐部活动通知替换token
                    String replaced = replaceToken(content);
                    mSpannableStringBuilder = setTextLinkOpenByWebView(mContext, replaced, pmid, String.valueOf(time), msgKind);
                } else {
                    mSpannableStringBuilder = setTextLinkOpenByWebView(mContext, content, pmid, String.valueOf(time), msgKind);
                }
                holder.notice_content.setText(mSpannableStringBuilder);
                // LinkMovementMethod is required, or the ClickableSpans set by
                // setTextLinkOpenByWebView would not receive taps.
                holder.notice_content.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Turns literal backslash-n sequences into real line breaks, then flattens any
                // HTML tags to plain text.
                content = content.replace("\\n", "\n");
                Spanned spanned = Html.fromHtml(content);
                String markdown = spanned.toString();
                holder.notice_content.setText(markdown);
            }
        } else {
            holder.notice_content.setText("");
        }


        // An isread value of 1 shows the red dot; any other value hides it.
        if (isread == 1) {
            holder.unread_red_dot.setVisibility(View.VISIBLE);
        } else {
            holder.unread_red_dot.setVisibility(View.GONE);
        }

        String noticeJumpParameter = messageBean.getJumpParameter();

        if (messageBean.getTitle() != null && !TextUtils.isEmpty(messageBean.getTitle())) {
            holder.notice_name.setVisibility(View.VISIBLE);
            holder.notice_name.setText(messageBean.getTitle());
        } else {
            holder.notice_name.setVisibility(View.GONE);
        }
        // The divider and the "see detail" row appear only when the notice carries a jump
        // parameter, which is also the only case where a row tap does anything.
        if (TextUtils.isEmpty(noticeJumpParameter)) {
            holder.line.setVisibility(View.GONE);
            holder.rl_go_detail.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.rl_go_detail.setVisibility(View.VISIBLE);
        }

        // Passes the message type, its display name and its id to MessageOperateDialog under the
        // keys pmType, pmTypeShow and pmId.
        holder.notice_more.setOnClickListener(v -> {
            NoticeMessageBean messageBean1 = (NoticeMessageBean) msgList.get(position);
            String pmtype = messageBean1.getPmtype();
            String pmtypeshow = messageBean1.getPmtypeshow();
            Integer pmid1 = messageBean1.getPmid();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("pmType", pmtype);
            map.put("pmTypeShow", pmtypeshow);
            map.put("pmId", pmid1);

            messagePopup = new MessageOperateDialog(mContext, map);
            Window window = messagePopup.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//底部显示
            window.setWindowAnimations(R.style.AnimBottom);
            messagePopup.setCancelable(true);
            messagePopup.setCanceledOnTouchOutside(true);//点击其他地方取消
            messagePopup.show();
        });


        // The empty-list guard covers a tap that arrives after setData installed an empty or null
        // list.
        convertView.setOnClickListener(v -> {
            if (msgList == null || msgList.size() == 0) {
                return;
            }
            NoticeMessageBean messageBean12 = (NoticeMessageBean) msgList.get(position);
            String pmid12 = String.valueOf(messageBean12.getPmid());
            String createtime = String.valueOf(messageBean12.getCreatetime());
            String pmtype = messageBean12.getPmtype();
            String jumpParameter = messageBean12.getJumpParameter();
            // Without a jump parameter the tap does nothing, and the message is not marked read.
            if (!TextUtils.isEmpty(jumpParameter)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jumpParameter);
                    // getString throws JSONException when a key is missing. The catch then skips
                    // all routing for this tap, but the message is still marked read below.
                    String type = jsonObject.getString("type");
                    // Translates the notice type into the numeric page code used here and by
                    // PushUtils. For example, "honor" becomes "13" and opens the certificate page.
                    String page = transformType(type);

                    if (TextUtils.equals(page, "2")) {
                        //判断活动进入路由
                        int userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                        // Page "2" requires both DivType and version keys; if either is absent,
                        // nothing is routed.
                        String divType = jsonObject.getString("DivType");
                        String version = jsonObject.getString("version");

                        // Version 5 checks sign-up through isCommonActiveSignUp. An empty DivType
                        // uses the common activity URL from the JSON; otherwise the activity info
                        // URL is built from php_base and activeid. Both URLs get the user id and
                        // Config.ACCESSTOKEN appended.
                        if ("5".equals(version)) {//日常活动
                            String activeid;
                            if (TextUtils.isEmpty(divType)) {//公共日常活动
                                String commonActiveUrl = jsonObject.getString("commonActiveUrl") + "&userid=" + userId + "&accessToken=" + Config.ACCESSTOKEN;
                                String aid = jsonObject.getString("commonActive");
                                isCommonActiveSignUp(noticeJumpParameter, aid, commonActiveUrl, mContext);
                            } else {//自建日常活动
                                activeid = jsonObject.getString("activeid");
                                String oneDayActiveUrl = UrlContanier.php_base + "NewLorrero/App/Api/index.php/ActiveManage/activeInfo?" + "aid=" + activeid + "&userid=" + userId + "&accessToken=" + Config.ACCESSTOKEN;
                                isCommonActiveSignUp(noticeJumpParameter, activeid, oneDayActiveUrl, mContext);
                            }

                        } else if ("8".equals(version)) {//公共老版本
                            // Version 8 goes through isJoinActive, which adds the user id and
                            // token only if the user is not yet signed up.
                            String commonActiveUrl = jsonObject.getString("commonActiveUrl");
                            String aid = jsonObject.getString("commonActive");
                            isJoinActive(String.valueOf(userId), aid, commonActiveUrl, jsonObject);
                        } else if ("9".equals(version)) {
                            // optString returns an empty string rather than throwing, so a version
                            // 9 notice without activeid opens nothing. Other versions fall through
                            // without routing.
                            String activeid = jsonObject.optString("activeid");
                            if (!TextUtils.isEmpty(activeid)) {
                                ARouter.getInstance()
                                        .build("/module_compete/NewCompeteDetail6Activity")
                                        .withString("activeid", activeid)
                                        .navigation();
                            }
                        }
                    } else if (TextUtils.equals(page, "3")) {//自建日常活动
                        // Only the user id is appended here; isOneDayActiveSignUp then routes on
                        // the first returned sign-up flag.
                        String shortActive = jsonObject.getString("shortActive");
                        String oneDayActiveUrl = jsonObject.getString("shortActiveUrl") + "&userid=" + LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                        isOneDayActiveSignUp(shortActive, oneDayActiveUrl, mContext);
                    } else if (TextUtils.equals(page, "13")) {//证书
                        String certificateID = jsonObject.getString("certificateID");
                        ARouter.getInstance()
                                .build("/module_mine/activity/CertificateShowActivity")
                                .withString("cardId", certificateID)
                                .navigation();
                    } else if (TextUtils.equals(page, "17")) {//url
                        String url = jsonObject.getString("url");
                        if (!TextUtils.isEmpty(url)) {
                            ARouter.getInstance()
                                    .build("/module_health/AdvertisePagerActivity")
                                    .withString("AdvUrl", url)
                                    .withString("fromActivity", "4")
                                    .withString("type", "1")
                                    .navigation();
                        }
                    } else {
                        // Every other code, including "x" for unknown types, is handed to
                        // PushUtils with the raw jump parameter.
                        PushUtils.jump2page("message", page, noticeJumpParameter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the read mark is sent even when parsing or routing
                // failed.
                MessageCenterUtil.getInstance().setMessageRead(mContext, 1, pmid12, createtime, 0, pmtype);
            }
        });
        return convertView;
    }


    /**
     * 改变type
     *
     * @param type
     * @return
     */
    private String transformType(String type) {
        // Any type not listed maps to "x", which getView passes on to PushUtils.jump2page.
        String result;
        switch (type) {
            case "hdjs":
                result = "2";
                break;
            case "hdjs-s":
                result = "3";
                break;
            case "wbsc":
                result = "4";
                break;
            case "wbsc-goods":
                result = "5";
                break;
            case "vote":
                result = "6";
                break;

            case "article":
                result = "7";
                break;
            case "app-home":
                result = "8";
                break;

            case "wbsc-type":
                result = "21";
                break;
            case "honor":
                result = "13";
                break;
            case "sign-up":
                result = "12";
                break;
            case "url":
                result = "17";
                break;

            case "cfyd":
                result = "9";
                break;

            case "jkb":
                result = "20";
                break;

            case "jkwj":
                result = "18";
                break;

            case "jzpk":
                result = "19";
                break;

            default:
                result = "x";
                break;
        }
        return result;
    }


    /**
     * 判断公共日常活动是否报名
     * @param jumpParameter
     * @param aid
     * @param url
     * @param context
     */
    private static void isCommonActiveSignUp(String jumpParameter, String aid, String url, Context context) {
        // Sends aid with the base PHP parameters, then routes on the returned flag. Flag "0" opens
        // the web page with fromActivity "2", "1" opens the competition screen, and a null
        // response or any other flag does nothing.
        Api mApi = new ApiImpl();
        Map<String, Object> mapPhpRequest1 = HttpReqParaCommon.getBasePhpRequest(context);
        mapPhpRequest1.put("aid", aid);
        mApi.getCommonIsSignUp(new BaseCallBack<ActiveIsSignUp>(context) {
            @Override
            public void onSuccess(ActiveIsSignUp activeIsSignUp) {
                if (activeIsSignUp != null) {
                    String flag = activeIsSignUp.flag;
                    if ("0".equals(flag)) {
                        ARouter.getInstance()
                                .build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "2")
                                .withString("type", "1")
                                .withString("aid", aid)
                                .navigation();
                    } else if ("1".equals(flag)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jumpParameter);
                            String divType = jsonObject.getString("DivType");
                            // DivType "", "1" or "3" opens OldCompeteActivity with atype "1". "2"
                            // opens PassingPointActivity with activeid, pointId and trackid from
                            // the same JSON. Other values route nowhere.
                            if (divType.equals("") || divType.equals("1") || divType.equals("3")) {
                                ARouter.getInstance()
                                        .build("/module_compete/OldCompeteActivity")
                                        .withString("aid", aid)
                                        .withString("atype", "1")
                                        .navigation();
                            } else if (divType.equals("2")) {
                                ARouter.getInstance()
                                        .build("/module_compete/PassingPointActivity")
                                        .withString("activeid", jsonObject.getString("activeid"))
                                        .withString("pointid", jsonObject.getString("pointId"))
                                        .withString("trackid", jsonObject.getString("trackid"))
                                        .navigation();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, mapPhpRequest1);
    }


    /**
     * 判断是否报名
     * @param aid
     * @param url
     * @param context
     */
    private static void isOneDayActiveSignUp(String aid, String url, Context context) {
        // Used both for short-activity rows and for SignupIndex links inside message text. Only
        // the first entry of the returned list decides: "0" opens the sign-up web page, "1" opens
        // OldCompeteActivity with atype "2", and an empty list does nothing.
        Api mApi = new ApiImpl();
        Map<String, Object> mapPhpRequest = HttpReqParaCommon.getBasePhpRequest(context);
        mapPhpRequest.put("aid", aid);
        mApi.getActiveIsSignUp(new BaseCallBack<List<ActiveIsSignUp>>(context) {
            @Override
            public void onSuccess(List<ActiveIsSignUp> signUpList) {
                if (signUpList.size() > 0) {
                    String flag = signUpList.get(0).flag;
                    if ("0".equals(flag)) {
                        ARouter.getInstance()
                                .build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "2")
                                .withString("aid", aid)
                                .navigation();
                    } else if ("1".equals(flag)) {
                        ARouter.getInstance()
                                .build("/module_compete/OldCompeteActivity")
                                .withString("aid", aid)
                                .withString("atype", "2")
                                .navigation();
                    }
                }
            }
        }, mapPhpRequest);
    }


    /**
     * Caches the row's child views so that recycled rows skip findViewById; it is stored as the
     * row's tag.
     */
    public static class viewHolder {
        public CircleImageView head_image;
        public TextView notice_title;
        public TextView notice_time;
        public ImageView notice_more;
        public TextView notice_name;
        public TextView notice_content;
        public LinearLayout notice_ll;
        public TextView see_detail;
        public View line;
        public View unread_red_dot;
        public RelativeLayout rl_go_detail;

    }

    /**
     * Replaces both the list and the display mode, then redraws every row. The click listeners see
     * the new list because they read the field at click time.
     */
    public void setData(List<Object> msgList, int type) {
        this.msgList = msgList;
        this.showType = type;
        this.notifyDataSetChanged();
    }


    /**
     * Parses the HTML and swaps each URLSpan for a ClickableSpan over the same character range.
     * The link then opens an in-app page instead of a browser and marks the message read. A result
     * without links is returned unchanged, and empty content yields a plain builder.
     */
    public SpannableStringBuilder setTextLinkOpenByWebView(final Context context, String content, String pmid, String createtime, String pmtype) {
        if (!TextUtils.isEmpty(content)) {
            Spanned htmlContent = Html.fromHtml(content);
            // Only a SpannableStringBuilder can be edited in place; any other Spanned falls back
            // to the raw, unparsed content.
            if (htmlContent instanceof SpannableStringBuilder) {
                final SpannableStringBuilder ssb = (SpannableStringBuilder) htmlContent;
                Object[] obj = ssb.getSpans(0, htmlContent.length(), URLSpan.class);
                if (obj == null || obj.length == 0) {
                    return ssb;
                }

                // Start and end are read before the span is removed, because after removal they
                // are no longer available from the builder.
                for (final Object spanorin : obj) {
                    final int st = ssb.getSpanStart(spanorin);// 获取值的开始位置
                    final int ed = ssb.getSpanEnd(spanorin); // 获取值的结束位置

                    if (spanorin instanceof URLSpan) {
                        final String urlStr = ((URLSpan) spanorin).getURL();
                        // The token and id go only to the app's own pages, on the hosts of php_base's domain
                        boolean ownPage = Utils.isSameSite(urlStr, UrlContanier.php_base);
                        // Club activity links are tested first, so a URL matching more than one
                        // pattern always takes this branch.
                        if (urlStr.contains("offlineactivity")) {//俱乐部活动通知需要替换token
                            ssb.removeSpan(spanorin);

                            // The aid is the text between the first "=" and the next "&". For
                            // "offlineactivity?aid=42&accessToken=" the split gives
                            // "42&accessToken", and the club id becomes "42".
                            String[] replaced = urlStr.split("=");
                            String hyoaid = replaced[1];
                            String clubaid = hyoaid.split("&")[0];//获取aid

                            // The stored access token is concatenated directly onto the end of the
                            // URL, with no separator added.
                            String newUrl = urlStr + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken() : "");
                            //此处注意画色等会被清除。但是可以重新写
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    ARouter.getInstance().build("/module_community/ClubActivityDetailActivity")
                                            .withString("nextPageUrl", newUrl)
                                            .withString("clubaid", clubaid)
                                            .withString("join", "1")
                                            .navigation();
                                    //处理已读业务逻辑
                                    MessageCenterUtil.getInstance().setMessageRead(mContext, 1, pmid, createtime, 0, pmtype);
                                }
                            }, st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Removing the URLSpan also removes its link styling, so a colour span
                            // over the same range restores the link look.
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (urlStr.contains("h5/SignUp/SignUp.html?aid")) {
                            ssb.removeSpan(spanorin);

                            // Appends "?wbp=" followed by the token and user id. For a link that
                            // fails the same-site check, only "?wbp=" is appended.
                            String newUrl = urlStr + "?wbp=" + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken()
                                    + LoginInfoSp.getInstance(context).getUserId() : "");
                            //此处注意画色等会被清除。但是可以重新写
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Takes the text after "aid=" up to the next "&" or "?". With
                                    // "SignUp.html?aid=7&invituser=3?wbp=" the aid becomes "7".
                                    String aid = "";
                                    String[] split = newUrl.split("aid=");
                                    if (split.length > 1) {
                                        aid = split[1];
                                    }
                                    aid = aid.split("[&?]")[0];

                                    String invituser = "";
                                    // The inviter is read from "invituser=" up to the last "?",
                                    // which here is the one added with wbp. In the same example
                                    // this yields "3".
                                    if (newUrl.contains("invituser=")) {
                                        invituser = newUrl.substring(newUrl.indexOf("invituser="), newUrl.lastIndexOf("?")).split("=")[1];
                                    }
                                    // Stores sign-info type "23" in the "lorrero_sp" preferences
                                    // before opening the entries screen.
                                    PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "23");

                                    ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                                            .withString("url", newUrl)
                                            .withString("invituser", invituser)
                                            .withString("aid", aid)
                                            .navigation();
                                    MessageCenterUtil.getInstance().setMessageRead(mContext, 1, pmid, createtime, 0, pmtype);
                                }
                            }, st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ssb.removeSpan(spanorin);
                            // Unlike the sign-up branch, "?wbp=" is added only for same-site
                            // links, so other URLs stay unchanged.
                            String newUrl = urlStr + (ownPage ? "?wbp=" + LoginInfoSp.getInstance(context).getAccessToken()
                                    + LoginInfoSp.getInstance(context).getUserId() : "");

                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(final View widget) {
                                    // SignupIndex links first check sign-up state through
                                    // isOneDayActiveSignUp; all other links open the in-app web
                                    // page.
                                    if (newUrl.contains("SignupIndex")) {
                                        String aid = "";
                                        String[] split = newUrl.split("aid=");
                                        if (split.length > 1) {
                                            aid = split[1];
                                        }
                                        aid = aid.split("[&?]")[0];
                                        isOneDayActiveSignUp(aid, newUrl, context);
                                    } else {
                                        ARouter.getInstance()
                                                .build("/module_health/AdvertisePagerActivity")
                                                .withString("AdvUrl", newUrl)
                                                .withString("fromActivity", "NoticeListAdapter")
                                                .navigation();
                                    }
                                    MessageCenterUtil.getInstance().setMessageRead(mContext, 1, pmid, createtime, 0, pmtype);
                                }
                            }, st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_5f8de7)), st, ed, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return ssb;
            } else {
                return new SpannableStringBuilder(content);
            }
        } else {
            return new SpannableStringBuilder(content);
        }
    }

    /**
     * 替换token
     *
     * @param noticeJumpParameter
     * @return
     */
    private String replaceToken(String noticeJumpParameter) {
        // Reads the token from the "login" preferences under "access_token", defaulting to an
        // empty string.
        String token = PreferenceHelper.get(mContext, "login", "access_token", "");
        StringBuffer stringBuffer = new StringBuffer(noticeJumpParameter);
        int start = noticeJumpParameter.indexOf("accessToken");
        int end = start + 32;
        // Overwrites 32 characters, starting 12 after the start of "accessToken" (11 letters plus
        // one separator). If "accessToken" sits at index 100, characters 112 through 143 are
        // replaced by the stored token.
        stringBuffer.replace(start + 12, end + 12, token);
        return String.valueOf(stringBuffer);
    }


    /**
     * 判断是新版是否报名
     */
    private static void isJoinActive(String userID, String aid, String commonActiveUrl, JSONObject jsonObject) {

        // Asks the server for the user's join state in a version 8 public activity, then routes
        // like isCommonActiveSignUp. The web page gets the user id and token appended, and DivType
        // ""/"1"/"3" opens CompeteDetailActivity with atype "4".
        Api api = new ApiImpl();
        BaseCallBack<JoinCompeteFive> callBack = new BaseCallBack<JoinCompeteFive>(BaseApplication.getContext()) {
            // The override is empty and does not call super, so request failures produce no
            // navigation and no other handling.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(JoinCompeteFive joinCompete) {
                // Responses that report any version other than "8" are ignored.
                if ("8".equals(joinCompete.getVersion())) {
                    String flag = joinCompete.getFlag();
                    if ("0".equals(flag)) {//未报名
                        // Without a URL from the notice, an unregistered user is sent nowhere.
                        if (!TextUtils.isEmpty(commonActiveUrl)) {
                            String jumpUrl = commonActiveUrl + "&userid=" + userID + "&accessToken=" + Config.ACCESSTOKEN;
                            ARouter.getInstance()
                                    .build("/module_health/AdvertisePagerActivity")
                                    .withString("AdvUrl", jumpUrl)
                                    .withString("fromActivity", "2")
                                    .withString("type", "1")
                                    .withString("aid", aid)
                                    .navigation();
                        }
                    } else if ("1".equals(flag)) {//已报名
                        try {
                            String divType = jsonObject.getString("DivType");
                            if (divType.equals("") || divType.equals("1") || divType.equals("3")) {
                                ARouter.getInstance()
                                        .build("/module_compete/activity/CompeteDetailActivity")
                                        .withString("fromActivity", "")
                                        .withString("aid", aid)
                                        .withString("title", "")
                                        .withString("atype", "4")
                                        .navigation();
                            } else if (divType.equals("2")) {
                                ARouter.getInstance()
                                        .build("/module_compete/PassingPointActivity")
                                        .withString("activeid", jsonObject.getString("activeid"))
                                        .withString("pointid", jsonObject.getString("pointId"))
                                        .withString("trackid", jsonObject.getString("trackid"))
                                        .navigation();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        api.joinCompeteFive(callBack, userID, aid);
    }
}
