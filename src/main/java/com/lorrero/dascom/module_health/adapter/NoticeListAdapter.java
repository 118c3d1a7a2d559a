/*
 * Binds a list of notice messages to list rows and sends taps on a row or on a link inside its
 * text to in-app pages. getView casts each item to NoticeMessageBean, picks an icon by pmtype,
 * turns the message body into plain text or clickable spans, toggles the unread dot and the detail
 * row, and sets a click listener. That listener parses the JSON jump parameter and maps its type
 * through transformType. It then either asks the server for sign-up state (isCommonActiveSignUp,
 * isOneDayActiveSignUp) or navigates through ARouter, and finally marks the message read and sends
 * a broadcast. The static setTextLinkOpenByWebView swaps every URLSpan for a ClickableSpan, adding
 * the access token only when the link is on the same site as php_base.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveIsSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.push.PushUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListAdapter extends BaseAdapter {
    private final Context mContext;

    private final LayoutInflater inflater;
    /**
     * Declared as Object, but getView and the click listener cast every element to
     * NoticeMessageBean, so an element of any other type throws ClassCastException when its row is
     * bound or clicked.
     */
    private List<Object> list;
    /**
     * Overwritten each time a row is bound, so it only holds the pmtype of the row bound most
     * recently; nothing else in the class reads it.
     */
    private String type = "";

    public NoticeListAdapter(Context context, List<Object> list) {
        super();
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Keeps the caller's list by reference, with no copy, and notifyDataSetChanged makes the list
     * view ask for getCount and getView again.
     */
    public void setData(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list and an empty list both report zero rows, so getItem and getView are not
        // called with any position.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids say nothing about which message a row holds once
        // setData swaps in a new list.
        return position;
    }

    /**
     * Holds the child views found once at inflate time, so a recycled row is rebound without
     * calling findViewById again.
     */
    public static class viewHolder {
        public LinearLayout notice_ll;
        public TextView notice_title, notice_time;
        public ImageView notice_more;
        public TextView notice_content;
        public CircleImageView head_image;
        public TextView notice_name;
        public View line;
        public RelativeLayout rl_go_detail;
        public TextView see_detail;
        public View unread_red_dot;


    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder viewholder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_message_notice, null);
            viewholder = new viewHolder();
            viewholder.notice_ll = (LinearLayout) convertView.findViewById(R.id.notice_ll);
            viewholder.head_image = (CircleImageView) convertView.findViewById(R.id.head_image);
            viewholder.notice_title = (TextView) convertView.findViewById(R.id.notice_title);
            viewholder.notice_time = (TextView) convertView.findViewById(R.id.notice_time);
            viewholder.notice_more = (ImageView) convertView.findViewById(R.id.notice_more);
            viewholder.notice_name = (TextView) convertView.findViewById(R.id.notice_name);
            viewholder.notice_content = (TextView) convertView.findViewById(R.id.notice_content);
            viewholder.line = (View) convertView.findViewById(R.id.line);
            viewholder.rl_go_detail = (RelativeLayout) convertView.findViewById(R.id.rl_go_detail);
            viewholder.see_detail = (TextView) convertView.findViewById(R.id.see_detail);
            viewholder.unread_red_dot = convertView.findViewById(R.id.unread_red_dot);

            // The holder rides on the row view as its tag, which is how the else branch below gets
            // it back when the list view hands in a recycled row.
            convertView.setTag(viewholder);
        } else {
            viewholder = (viewHolder) convertView.getTag();
        }
        //去掉更多的箭头显示
        viewholder.notice_more.setVisibility(View.GONE);
        // The arrow is hidden on every bind, so the time is given a fixed 2dp right margin; the
        // cast requires the time view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewholder.notice_time.getLayoutParams();
        lp.rightMargin = Utils.dp2Px(2.0F);
        viewholder.notice_time.setLayoutParams(lp);

        final NoticeMessageBean obj = (NoticeMessageBean) list.get(position);
        type = obj.getPmtype();
        long sendTime = obj.getCreatetime();
        String content = obj.getMessage();
        int isRead = obj.getIsread(); // 是否已读
        viewholder.notice_title.setText(obj.getPmtypeshow());
        // createtime is passed as its decimal string to DateUtil.TalkCompareToTime2, which
        // produces the displayed time.
        viewholder.notice_time.setText(DateUtil.TalkCompareToTime2(String.valueOf(sendTime)));
        // A switch on a null String throws NullPointerException, so pmtype must be set; an
        // unlisted type leaves whatever icon the reused row already showed.
        switch (type) {
            case "wbxt":
                viewholder.head_image.setImageResource(R.drawable.message_center_wbtz);
                break;
            case "hdjs":
                viewholder.head_image.setImageResource(R.drawable.message_center_hdjs);
                break;
            case "wbsc":
                viewholder.head_image.setImageResource(R.drawable.message_center_sctz);
                break;
            case "jkgl":
                viewholder.head_image.setImageResource(R.drawable.message_center_jkgl);
                break;
            default:
                break;
        }
        SpannableStringBuilder contentSpan;
        SpannableStringBuilder contentSpan1;

        if (content != null && !TextUtils.isEmpty(content)) {
            // Both an opening <dzh> and a later </dzh> must exist; the cut runs from <dzh> through
            // the end of </dzh>, the +6 being the length of "</dzh>". For "hi<dzh>abc</dzh>!" the
            // indexes are 2 and 10, substring(2, 16) is "<dzh>abc</dzh>", and the text becomes
            // "hi[表情]!".
            if (content.contains("<dzh>") && content.indexOf("</dzh>", content.indexOf("<dzh>")) >= 0) {
                // [表情]
                String substring = content.substring(content.indexOf("<dzh>"),
                        content.indexOf("</dzh>", content.indexOf("<dzh>")) + 6);
                content = content.replace(substring, "[表情]");
                viewholder.notice_content.setText(content);
            } else if (content.contains("href")) {
                // Links to offline activities first have the 32 characters after "accessToken"
                // replaced with the stored token, then go through the same span conversion as
                // other links.
                if (content.contains("offlineactivity")) {
                    String messageReplace = replaceToken(content);//替换之得到新的文字内容
                    contentSpan1 = setTextLinkOpenByWebView(mContext, messageReplace);
                    viewholder.notice_content.setText(contentSpan1);
                    // Without LinkMovementMethod the TextView passes no touches to the
                    // ClickableSpans, so the links would not respond.
                    viewholder.notice_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    contentSpan = setTextLinkOpenByWebView(mContext, content);
                    viewholder.notice_content.setText(contentSpan);
                    viewholder.notice_content.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // Turns literal backslash-n pairs from the server into real newlines; toString
                // after Html.fromHtml drops every span, so this branch shows plain text only.
                content = content.replace("\\n", "\n");
                viewholder.notice_content.setText(Html.fromHtml(content).toString());
            }
        } else {
            viewholder.notice_content.setText("");
        }

        // A getIsread value of exactly 1 shows the dot; every other value hides it.
        if (isRead == 1) {
            viewholder.unread_red_dot.setVisibility(View.VISIBLE);
        } else {
            viewholder.unread_red_dot.setVisibility(View.GONE);
        }

        final String jumpParameter = obj.getJumpParameter();

        if (obj.getTitle() != null && !TextUtils.isEmpty(obj.getTitle())) {
            viewholder.notice_name.setVisibility(View.VISIBLE);
            viewholder.notice_name.setText(obj.getTitle());
        } else {
            viewholder.notice_name.setVisibility(View.GONE);
        }

        // A null or empty jump parameter hides both the divider and the "see detail" row.
        if (TextUtils.isEmpty(jumpParameter)) {
            viewholder.line.setVisibility(View.GONE);
            viewholder.rl_go_detail.setVisibility(View.GONE);
        } else {
            viewholder.line.setVisibility(View.VISIBLE);
            viewholder.rl_go_detail.setVisibility(View.VISIBLE);
        }


        // The lambda reads the item at position from the current list when tapped, so after
        // setData it acts on whatever message now sits at that index.
        convertView.setOnClickListener(v -> {
            NoticeMessageBean data = (NoticeMessageBean) list.get(position);
            String pmid = String.valueOf(data.getPmid());
            String createtime = String.valueOf(data.getCreatetime());
            String pmtype = data.getPmtype();
            String jumpParameters = data.getJumpParameter();
            // Messages with no jump parameter skip navigation but are still marked read and still
            // trigger the broadcast below. A JSONException from bad JSON or a missing key is
            // caught here, and those two steps run anyway.
            if (!TextUtils.isEmpty(jumpParameters)) {
                try {
                    JSONObject jsonObject = new JSONObject(jumpParameters);
                    // getString throws when "type" is missing; transformType gives "x" for unknown
                    // values, which falls through to the PushUtils branch.
                    String type1 = transformType(jsonObject.getString("type"));
                    if (TextUtils.equals(type1, "2")) {
                        int uid = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
                        // getString throws if "DivType" is absent, so common-activity payloads
                        // must carry the key even when empty. Empty uses the supplied commonActive
                        // id and URL; otherwise the aid is activeid and the URL is the activeInfo
                        // endpoint under php_base. Both URLs get the user id and
                        // Config.ACCESSTOKEN appended.
                        if (TextUtils.isEmpty(jsonObject.getString("DivType"))) {
                            isCommonActiveSignUp(jumpParameter, jsonObject.getString("commonActive"), jsonObject.getString("commonActiveUrl") + "&userid=" + uid + "&accessToken=" + Config.ACCESSTOKEN, mContext);
                        } else {
                            String activeid = jsonObject.getString("activeid");
                            isCommonActiveSignUp(jumpParameter, activeid, UrlContanier.php_base + "NewLorrero/App/Api/index.php/ActiveManage/activeInfo?aid=" + activeid + "&userid=" + uid + "&accessToken=" + Config.ACCESSTOKEN, mContext);
                        }
                    } else if (TextUtils.equals(type1, "3")) {
                        // The one-day activity URL gets only the user id appended, not the access
                        // token.
                        isOneDayActiveSignUp(jsonObject.getString("shortActive"), jsonObject.getString("shortActiveUrl") + "&userid=" + LoginInfoSp.getInstance(Utils.getContext()).getUserId(), mContext);
                    } else if (TextUtils.equals(type1, "13")) {
                        String s = jsonObject.getString("certificateID");
                        // The "honor" type (code 13) opens the certificate page directly with
                        // certificateID, without a server check.
                        ARouter.getInstance().build("/module_mine/activity/CertificateShowActivity").withString("cardId", s).navigation();
                    } else {
                        // Every other code, including "x", hands the type code and the raw JSON to
                        // PushUtils.jump2page.
                        PushUtils.jump2page("message", type1, jumpParameter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //点击item时向服务器发请求标记已读
            MessageCenterUtil.getInstance().setMessageRead(mContext, 1, pmid, createtime, 0, pmtype);

            //点击去掉原来的小红点
            Intent setMsgTips = new Intent("dascom.lorrero.message.new");
            // Sent on every click, whether or not the message was already read.
            mContext.sendBroadcast(setMsgTips);
        });

        return convertView;
    }

    /**
     * Parses the HTML and, when the result is a SpannableStringBuilder, replaces each URLSpan over
     * the same range with a ClickableSpan and a colour span. offlineactivity links open the club
     * activity page, "h5/SignUp/SignUp.html?aid" links open the sport entry page, and all others
     * either run the one-day sign-up check or open the web page. Empty content, or a parse result
     * of another Spanned type, comes back as a plain builder around the raw content.
     */
    public static SpannableStringBuilder setTextLinkOpenByWebView(final Context context, String content) {

        if (!TextUtils.isEmpty(content)) {
            Spanned spanned = Html.fromHtml(content);
            if (spanned instanceof SpannableStringBuilder) {

                SpannableStringBuilder builder = (SpannableStringBuilder) spanned;

                URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);

                // With no links the HTML is still parsed, so the caller gets the tag-free text
                // with its formatting spans.
                if (urlSpans == null || urlSpans.length == 0) {
                    return builder;
                }
                // The span array is fetched before any edit, so removing and adding spans inside
                // the loop leaves it untouched; start and end are read first because a removed
                // span no longer has a position.
                for (Object span : urlSpans) {
                    int start = builder.getSpanStart(span);
                    int end = builder.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        final String uri = ((URLSpan) span).getURL();
                        // The token and id go only to the app's own pages, on the hosts of php_base's domain
                        boolean ownPage = Utils.isSameSite(uri, UrlContanier.php_base);
                        if (uri.contains("offlineactivity")) {
                            builder.removeSpan(span);
                            // clubaid is the text between the first '=' and the next '&'. For
                            // "…/offlineactivity?aid=57&x=1", split("=")[1] is "57&x" and
                            // split("&")[0] is "57"; a link with no '=' throws
                            // ArrayIndexOutOfBoundsException.
                            String[] split1 = uri.split("=");
                            String s = split1[1];
                            String[] split = s.split("&");
                            final String clubaid = split[0];
                            final String newUrl0 = uri + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken() : "");
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    ARouter.getInstance().build("/module_community/ClubActivityDetailActivity")
                                            .withString("nextPageUrl", newUrl0)
                                            .withString("clubaid", clubaid)
                                            .withString("join", "1")
                                            .navigation();
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.color_5f8de7)), start, end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (uri.contains("h5/SignUp/SignUp.html?aid")) {
                            builder.removeSpan(span);
                            // "?wbp=" is always appended, but the token and user id follow it only
                            // for same-site links, so other hosts get an empty wbp value.
                            final String newUrl0 = uri + "?wbp=" + (ownPage ? LoginInfoSp.getInstance(context).getAccessToken() + LoginInfoSp.getInstance(context).getUserId() : "");
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    String[] split = newUrl0.split("aid=");
                                    String s = split.length > 1 ? split[1] : "";
                                    // aid is the text after the first "aid=" up to the next '&' or
                                    // '?'. For "…SignUp.html?aid=88&invituser=5?wbp=T12" it is
                                    // "88", and invituser is "5", because the appended "?wbp="
                                    // supplies the last '?' that ends the substring.
                                    final String aid = s.split("[&?]")[0];

                                    String invituser = "";
                                    if (newUrl0.contains("invituser=")) {
                                        String invitStr = newUrl0.substring(newUrl0.indexOf("invituser="), newUrl0.lastIndexOf("?"));
                                        String[] invithurls = invitStr.split("=");
                                        invituser = invithurls[1];
                                    }
                                    ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                                            .withString("url", newUrl0)
                                            .withString("invituser", invituser)
                                            .withString("aid", aid)
                                            .navigation();
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.color_5f8de7)), start, end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.removeSpan(span);
                            // Unlike the branches above, "?wbp=" itself is added only for
                            // same-site links, so other links keep their URL unchanged.
                            final String newUrl0 = uri + (ownPage ? "?wbp=" + LoginInfoSp.getInstance(context).getAccessToken() + LoginInfoSp.getInstance(context).getUserId() : "");
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // 判斷是否是报名链接
                                    if (newUrl0.contains("SignupIndex")) {
                                        String[] split = newUrl0.split("aid=");
                                        String s = split.length > 1 ? split[1] : "";
                                        String aid = s.split("[&?]")[0];
                                        isOneDayActiveSignUp(aid, newUrl0, context);
                                    } else {
                                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                                .withString("AdvUrl", newUrl0)
                                                .withString("fromActivity", "NoticeListAdapter")
                                                .navigation();
                                    }
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(
                                    context.getResources().getColor(R.color.color_5f8de7)), start, end,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return builder;
            }
        }
        return new SpannableStringBuilder(content);
    }

    /**
     * Sends the aid with the base PHP request parameters and navigates only inside the
     * asynchronous callback. If the first result's flag is "0", the URL opens as a web page; if it
     * is "1", OldCompeteActivity opens with atype 2. An empty list or any other flag does nothing.
     */
    private static void isOneDayActiveSignUp(final String aid, final String newUrl0, final Context context) {
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(context);
        map.put("aid", aid);
        api.getActiveIsSignUp(new BaseCallBack<List<ActiveIsSignUp>>(context) {
            @Override
            public void onSuccess(List<ActiveIsSignUp> isSignUpList) {
                if (isSignUpList.size() > 0) {
                    String flag = isSignUpList.get(0).flag;
                    if ("0".equals(flag)) {
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", newUrl0)
                                .withString("fromActivity", "2")
                                .withString("aid", aid)
                                .navigation();
                    } else if ("1".equals(flag)) {
                        ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                .withString("aid", aid)
                                .withString("atype", "2")
                                .navigation();
                    }
                }
            }
        }, map);
    }

    /**
     * Like isOneDayActiveSignUp, but for common activities and with a single result. Flag "0"
     * opens the URL with type "1". Flag "1" parses the JSON again and picks a page by DivType:
     * empty, "1" or "3" open OldCompeteActivity with atype 1, and "2" opens PassingPointActivity
     * with the activeid, pointId and trackid keys. A missing key is caught and prints a stack
     * trace.
     */
    private static void isCommonActiveSignUp(final String jumpParameter, final String aid, final String url, final Context context) {
        Api api = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(context);
        map.put("aid", aid);
        api.getCommonIsSignUp(new BaseCallBack<ActiveIsSignUp>(context) {
            @Override
            public void onSuccess(ActiveIsSignUp isSignUp) {
                if (isSignUp != null) {
                    String flag = isSignUp.flag;
                    if ("0".equals(flag)) {
                        ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                                .withString("AdvUrl", url)
                                .withString("fromActivity", "2")
                                .withString("type", "1")
                                .withString("aid", aid)
                                .navigation();
                    } else if ("1".equals(flag)) {
                        try {
                            JSONObject jumpParameters = new JSONObject(jumpParameter);
                            String divType = jumpParameters.getString("DivType");
                            if (divType.equals("") || divType.equals("1") || divType.equals("3")) {
                                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                                        .withString("aid", aid)
                                        .withString("atype", "1")
                                        .navigation();
                            } else if (divType.equals("2")) {
                                ARouter.getInstance().build("/module_compete/PassingPointActivity")
                                        .withString("activeid", jumpParameters.getString("activeid"))
                                        .withString("pointid", jumpParameters.getString("pointId"))
                                        .withString("trackid", jumpParameters.getString("trackid"))
                                        .navigation();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, map);
    }

    /**
     * 替换掉accessToken
     *
     * @param message 原string
     * @return 替换之后的
     */
    private String replaceToken(String message) {

        // Reads the token saved under "access_token" in the "login" preferences, or an empty
        // string if none is stored.
        String newToken = PreferenceHelper.get(mContext, "login", "access_token", "");
        StringBuffer buffer = new StringBuffer(message);
        int start = message.indexOf("accessToken");
        // start + 12 skips the 11 letters of "accessToken" and one separator character, and the
        // next 32 characters are replaced. So "…accessToken=<32 chars>&…" becomes
        // "…accessToken=<newToken>&…", whatever length newToken has. StringBuffer.replace throws
        // when start + 12 is past the end, and without the word, indexOf returns -1 and characters
        // 11 to 43 are replaced.
        buffer.replace(start + 12, start + 12 + 32, newToken);

        return String.valueOf(buffer);
    }

    /**
     * Maps a jump type name to the numeric string code that the click handler compares against.
     * Names not listed return "x".
     */
    private String transformType(String jumpType) {
        String code = "x";
        switch (jumpType) {
            case "hdjs":
                code = "2";
                break;
            case "hdjs-s":
                code = "3";
                break;
            case "wbsc":
                code = "4";
                break;
            case "wbsc-goods":
                code = "5";
                break;
            case "vote":
                code = "6";
                break;
            case "article":
                code = "7";
                break;
            case "app-home":
                code = "8";
                break;
            case "cfyd":
                code = "9";
                break;
            case "sign-up":
                code = "12";
                break;
            case "honor":
                code = "13";
                break;
            case "url":
                code = "17";
                break;
            case "jkwj":
                code = "18";
                break;
            case "jkb":
                code = "20";
                break;
            case "jzpk":
                code = "19";
                break;
            default:
                break;
        }
        return code;
    }
}
