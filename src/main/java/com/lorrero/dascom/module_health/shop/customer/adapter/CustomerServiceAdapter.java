/*
 * Renders a customer-service chat list in a RecyclerView. Each row's layout comes from the message
 * bean's type, and each row is filled according to the bean's role, status and content.
 * onBindViewHolder shows the time header, picks the user or assistant bubble, loads pictures with
 * Glide, starts network lookups for coupon and pay rows, and passes taps to the hosting
 * CustomerServiceActivity or to the listeners set by the setters near the end. AI answers are
 * typed out one character at a time by two Runnables in AiMessageViewHolder; they move across two
 * Handlers and both read the shared isStopMsg flag. Link text is scanned on a worker thread and
 * handed back through the adapter's own Handler, and several click paths cast the context to
 * CustomerServiceActivity.
 */
package com.lorrero.dascom.module_health.shop.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.OrderDetailResponse;
import com.lorrero.dascom.lib_http.response.ReceiveCoupon;
import com.lorrero.dascom.lib_http.response.couponDetail;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerServiceActivity;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerWebActivity;
import com.lorrero.dascom.module_health.shop.customer.bean.ShopChatModelBean;
import com.lorrero.dascom.module_health.shop.customer.bean.ShopHandlerBean;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.MarkwonHtmlRenderer;
import io.noties.markwon.html.tag.SimpleTagHandler;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //item的类型
    private final int TYPE_TEXT = 0;
    /**
     * Row type codes, matched against ShopCustomerServiceBean.getType() through getItemViewType. A
     * bean's type must equal one of the codes that onCreateViewHolder checks for its own layout to
     * be chosen; every other value gets the plain text layout.
     */
    private final int TYPE_LINK = 1;
    private final int TYPE_TIAN_HOLIDAY = 2;
    private final int TYPE_IMAGE = 4;
    private final int TYPE_AUTO_REPLY = 5;
    private final int TYPE_SEND_GOODS = 6;
    private final int TYPE_COUPON = 8;
    private final int TYPE_VIDEO = 9;
    private final int TYPE_PAY = 10;   //去支付
    private final int TYPE_ORDER = 11; //订单状态
    private final int TYPE_AI_WELCOME = 12;
    private final int TYPE_AI_MESSAGE = 13;
    /**
     * Marks a row that shows only the bean's msg as a standalone line, with no bubble, avatar or
     * role handling.
     */
    private final int TYPE_LAST_TIME = 100; //最后一次返回的时间

    /**
     * The caller's list, held by reference and not copied. The adapter reads it on every count and
     * bind but never changes it, so the caller edits it first and then calls a notify method such
     * as addDatas.
     */
    private List<ShopChatModelBean> data;
    private Context mContext;
    /**
     * Scratch value rewritten on every bind from the current bean's timestamp; only the row being
     * bound reads it, so nothing carries over between rows.
     */
    private String secondDateStr;
    private ClickPictureListener clickPicture;
    private ClickVideoListener clickVideo;
    private autoReplyListener autoReply;
    private SeeGoodsDetails seeGoods;
    private AgainSendMessageListener sendMessage;
    /**
     * Read by both typing Runnables on every tick. Once it is true, the next tick of the thinking
     * or the answer text takes its finishing branch, and the answer Runnable then saves what was
     * typed so far into the bean and marks it interrupted.
     */
    public boolean isStopMsg; //是否停止返回消息
    /**
     * One shared Markdown renderer for the AI thinking and answer text, used both while typing and
     * when a finished message is rebound.
     */
    private Markwon markwon;
    /**
     * Main-thread handler that receives the first tick of each typing Runnable. Later ticks go
     * through the field named handler, which is why stopTyping clears both queues.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the context and list as given and builds the Markdown renderer once, so every row
     * shares the same HTML tag handling and bullet width.
     */
    public CustomerServiceAdapter(Context context, List<ShopChatModelBean> data) {
        this.mContext = context;
        this.data = data;
        markwon = Markwon.create(context);
        //截取标签
        markwon = Markwon.builder(context)
                .usePlugin(HtmlPlugin.create(new HtmlPlugin.HtmlConfigure() {
                    @Override
                    public void configureHtml(@NonNull HtmlPlugin plugin) {
                        // Registers a handler for the think HTML tag so Markwon recognises it
                        // inside AI text. Because getSpans returns null, the text the tag wraps
                        // gets no styling of its own.
                        plugin.addHandler(new SimpleTagHandler() {
                            @Override
                            public void handle(@NonNull MarkwonVisitor visitor, @NonNull MarkwonHtmlRenderer renderer, @NonNull HtmlTag tag) {
                                super.handle(visitor, renderer, tag);
                            }

                            @NonNull
                            @Override
                            public Collection<String> supportedTags() {
                                return Collections.singletonList("think");
                            }

                            @Nullable
                            @Override
                            public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps renderProps, @NonNull HtmlTag tag) {
                                return null;
                            }
                        });
                    }
                }))
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(MarkwonTheme.Builder builder) {
                        super.configureTheme(builder);
                        // Sets the Markdown list bullet width to 5 dp, converted to pixels by
                        // Utils.dp2Px.
                        builder.bulletWidth(Utils.dp2Px(5));
                    }
                })
                .build();

    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw type number of the bean at this position, so RecyclerView
        // reuses a holder only for rows with the same type code.
        return data.get(position).getServiceBean().getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Falls back to the parent's context when the adapter was built with a null one, because
        // later binds and click handlers use mContext.
        if (mContext == null) mContext = parent.getContext();
        //创建View
        if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_text, parent, false);
            holder = new myTextViewHolder(view);
        } else if (viewType == TYPE_LINK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_link, parent, false);
            holder = new myLinkViewHolder(view);
        } else if (viewType == TYPE_TIAN_HOLIDAY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_tian_holiday, parent, false);
            holder = new myTianHolidayViewHolder(view);
        } else if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_image, parent, false);
            holder = new myImageViewHolder(view);
        } else if (viewType == TYPE_AUTO_REPLY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_auto_reply, parent, false);
            holder = new myAutoReplyViewHolder(view);
        } else if (viewType == TYPE_SEND_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_send_goods, parent, false);
            holder = new mySendGoodsViewHolder(view);
        } else if (viewType == TYPE_LAST_TIME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_last_time, parent, false);
            holder = new myLastTimeViewHolder(view);
        } else if (viewType == TYPE_COUPON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_coupon, parent, false);
            holder = new myCouponViewHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_video, parent, false);
            holder = new myVideoViewHolder(view);
        } else if (viewType == TYPE_PAY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_pay, parent, false);
            holder = new myPayViewHolder(view);
        } else if (viewType == TYPE_ORDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_order, parent, false);
            holder = new myOrderViewHolder(view);
        } else if (viewType == TYPE_AI_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_ai_message, parent, false);
            holder = new AiMessageViewHolder(view);
        } else {
            // Unknown type codes get the text layout and holder, so a bean with an unlisted type
            // is then bound by the text branch of onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_chat_text, parent, false);
            holder = new myTextViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("聊天类型position00  ", position + "  00");
        // Most branches follow one pattern. The formatted time shows only when the row's showTime
        // is 0; then role 1 fills the user side and role 2 the assistant side. A role outside
        // these leaves both bubbles as the reused holder last set them.
        if (data != null) {
            ShopChatModelBean shopChatModelBean = data.get(position);
            ShopCustomerServiceBean chatBean = shopChatModelBean.getServiceBean();
            int role = chatBean.getRole(); //1：用户 2：商圈小助手
            long timestamp = chatBean.getTimestamp(); //时间戳
            Log.e("聊天类型position00  ", timestamp + "  00");
            // Month and day are written without leading zeros, and hours use a 24-hour clock.
            secondDateStr = DateUtil.getDateStr("yyyy年M月d日 HH:mm", timestamp);
            if (holder instanceof myTextViewHolder) {
                String chatTextUser = chatBean.getMsg();   //普通文本
                int messageStatus = chatBean.getMessageStatus();
                // showTime 0 means this row carries the time header. Any other value hides it, so
                // a reused holder never keeps a time from its previous row.
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myTextViewHolder) holder).record_time_text.setVisibility(View.VISIBLE);
                    ((myTextViewHolder) holder).record_time_text.setText(secondDateStr);
                } else {
                    ((myTextViewHolder) holder).record_time_text.setVisibility(View.GONE);
                }
                // Role 1 is the user's own message on the right, with the locally stored avatar;
                // role 2 is the assistant on the left.
                if (role == 1) {
                    ((myTextViewHolder) holder).service_rl_text.setVisibility(View.GONE);
                    ((myTextViewHolder) holder).user_rl_text.setVisibility(View.VISIBLE);
                    //头像
                    setUserHeaderPic(((myTextViewHolder) holder).user_header_text);
                    // Status 1 is a failed send and shows the retry icon; every other status hides
                    // it.
                    if (messageStatus == 1) {
                        ((myTextViewHolder) holder).send_fail_text.setVisibility(View.VISIBLE);
                    } else {
                        ((myTextViewHolder) holder).send_fail_text.setVisibility(View.GONE);
                    }
                    //文本内容
                    interceptHyperLink(chatTextUser, ((myTextViewHolder) holder).user_chat_text);
                    ((myTextViewHolder) holder).send_fail_text.setOnClickListener(view -> {
                        // Retrying depends on the activity's type. With "0", the text read back
                        // from the bubble is resent through sendAiMessage. With "1", the resend
                        // listener gets the message id. Any other type, or "1" with no listener,
                        // does nothing.
                        if (("0").equals(((CustomerServiceActivity) (mContext)).type)) {
                            String msg = ((myTextViewHolder) holder).user_chat_text.getText().toString();
                            ((CustomerServiceActivity) (mContext)).sendAiMessage(msg);
                        } else if (("1").equals(((CustomerServiceActivity) (mContext)).type) && sendMessage != null) {
                            String msg = chatBean.getMessageId();
                            sendMessage.againSend(msg);
                        }
                    });
                } else if (role == 2) {
                    //服务小助手--商小圈
                    ((myTextViewHolder) holder).service_rl_text.setVisibility(View.VISIBLE);
                    ((myTextViewHolder) holder).user_rl_text.setVisibility(View.GONE);
                    // Assistant text goes through the same link scan, so links in replies are
                    // clickable too.
                    interceptHyperLink(chatTextUser, ((myTextViewHolder) holder).service_chat_text);
                }
            } else if (holder instanceof myLinkViewHolder) {
                String chatTextUser = chatBean.getMsg();
                int messageStatus = chatBean.getMessageStatus();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myLinkViewHolder) holder).record_time_link.setVisibility(View.VISIBLE);
                    ((myLinkViewHolder) holder).record_time_link.setText(secondDateStr);
                } else {
                    ((myLinkViewHolder) holder).record_time_link.setVisibility(View.GONE);
                }
                // Link rows are bound like text rows, except that a failed send always goes to the
                // resend listener by message id, whatever the activity's type.
                if (role == 1) {
                    ((myLinkViewHolder) holder).service_rl_link.setVisibility(View.GONE);
                    ((myLinkViewHolder) holder).user_rl_link.setVisibility(View.VISIBLE);
                    setUserHeaderPic(((myLinkViewHolder) holder).user_header_link);
                    interceptHyperLink(chatTextUser, ((myLinkViewHolder) holder).user_chat_link);
                    if (messageStatus == 1) {
                        ((myLinkViewHolder) holder).send_fail_link.setVisibility(View.VISIBLE);
                    } else {
                        ((myLinkViewHolder) holder).send_fail_link.setVisibility(View.GONE);
                    }
                    //点击重新发送
                    ((myLinkViewHolder) holder).send_fail_link.setOnClickListener(v -> {
                        String msgId = chatBean.getMessageId();
                        if (sendMessage != null) {
                            sendMessage.againSend(msgId);
                        }
                    });
                } else if (role == 2) {
                    ((myLinkViewHolder) holder).service_rl_link.setVisibility(View.VISIBLE);
                    ((myLinkViewHolder) holder).user_rl_link.setVisibility(View.GONE);
                    interceptHyperLink(chatTextUser, ((myLinkViewHolder) holder).service_chat_link);
                }
            } else if (holder instanceof myTianHolidayViewHolder) {
                int messageStatus = chatBean.getMessageStatus();
                String holidayUrl = chatBean.getUrl();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myTianHolidayViewHolder) holder).record_time_tian_holiday.setVisibility(View.VISIBLE);
                    ((myTianHolidayViewHolder) holder).record_time_tian_holiday.setText(secondDateStr);
                } else {
                    ((myTianHolidayViewHolder) holder).record_time_tian_holiday.setVisibility(View.GONE);
                }
                if (role == 1) {
                    ((myTianHolidayViewHolder) holder).service_rl_tian_holiday.setVisibility(View.GONE);
                    ((myTianHolidayViewHolder) holder).user_rl_tian_holiday.setVisibility(View.VISIBLE);
                    //头像
                    setUserHeaderPic(((myTianHolidayViewHolder) holder).user_header_tian_holiday);
                    // The URL is loaded as an animated GIF on both sides, with the same Glide
                    // options.
                    Glide.with(mContext).asGif().load(holidayUrl).apply(GlideUtils.option_shop_customer).into(((myTianHolidayViewHolder) holder).user_chat_tian_holiday);
                    if (messageStatus == 1) {
                        ((myTianHolidayViewHolder) holder).send_fail_tian_holiday.setVisibility(View.VISIBLE);
                    } else {
                        ((myTianHolidayViewHolder) holder).send_fail_tian_holiday.setVisibility(View.GONE);
                    }
                    ((myTianHolidayViewHolder) holder).send_fail_tian_holiday.setOnClickListener(v -> {
                        String msg = chatBean.getMessageId();
                        if (sendMessage != null) {
                            sendMessage.againSend(msg);
                        }
                    });
                } else if (role == 2) {
                    ((myTianHolidayViewHolder) holder).service_rl_tian_holiday.setVisibility(View.VISIBLE);
                    ((myTianHolidayViewHolder) holder).user_rl_tian_holiday.setVisibility(View.GONE);
                    Glide.with(mContext).asGif().load(holidayUrl).apply(GlideUtils.option_shop_customer).into(((myTianHolidayViewHolder) holder).service_chat_tian_holiday);
                }
            } else if (holder instanceof myImageViewHolder) {
                int messageStatus = chatBean.getMessageStatus();
                String original = chatBean.getOriginal();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myImageViewHolder) holder).record_time_image.setVisibility(View.VISIBLE);
                    ((myImageViewHolder) holder).record_time_image.setText(secondDateStr);
                } else {
                    ((myImageViewHolder) holder).record_time_image.setVisibility(View.GONE);
                }
                if (role == 1) {
                    ((myImageViewHolder) holder).service_rl_image.setVisibility(View.GONE);
                    ((myImageViewHolder) holder).user_rl_image.setVisibility(View.VISIBLE);
                    setUserHeaderPic(((myImageViewHolder) holder).user_header_image);
                    // Tapping either side's picture passes the original image URL and this row's
                    // adapter position to the picture listener, if one is set.
                    Glide.with(mContext).load(original).apply(GlideUtils.option_shop_customer_image).into(((myImageViewHolder) holder).user_chat_image);
                    if (messageStatus == 1) {
                        ((myImageViewHolder) holder).send_fail_image.setVisibility(View.VISIBLE);
                    } else {
                        ((myImageViewHolder) holder).send_fail_image.setVisibility(View.GONE);
                    }
                    ((myImageViewHolder) holder).user_chat_image.setOnClickListener(v -> {
                        if (clickPicture != null) {
                            clickPicture.clickPic(original, position);
                        }
                    });
                    ((myImageViewHolder) holder).send_fail_image.setOnClickListener(v -> {
                        String msg = chatBean.getMessageId();
                        if (sendMessage != null) {
                            sendMessage.againSend(msg);
                        }
                    });
                } else if (role == 2) {
                    ((myImageViewHolder) holder).service_rl_image.setVisibility(View.VISIBLE);
                    ((myImageViewHolder) holder).user_rl_image.setVisibility(View.GONE);
                    Glide.with(mContext).load(original).apply(GlideUtils.option_shop_customer_image).into(((myImageViewHolder) holder).service_chat_image);
                    ((myImageViewHolder) holder).service_chat_image.setOnClickListener(v -> {
                        if (clickPicture != null) {
                            clickPicture.clickPic(original, position);
                        }
                    });
                }
            } else if (holder instanceof myAutoReplyViewHolder) {
                // Auto-reply rows render only for role 2. A bean of this type with another role
                // updates only the time line and leaves the rest of the holder unchanged.
                List<String> dataList = chatBean.getDataList();
                String chatTextUser = chatBean.getMsg();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myAutoReplyViewHolder) holder).record_time_auto_reply.setVisibility(View.VISIBLE);
                    ((myAutoReplyViewHolder) holder).record_time_auto_reply.setText(secondDateStr);
                } else {
                    ((myAutoReplyViewHolder) holder).record_time_auto_reply.setVisibility(View.GONE);
                }
                if (role == 2) {
                    ((myAutoReplyViewHolder) holder).service_rl_auto_reply.setVisibility(View.VISIBLE);
                    ((myAutoReplyViewHolder) holder).service_chat_auto_reply.setText(chatTextUser);
                    // The question list and its divider are hidden when the list is empty or holds
                    // one blank string, and shown otherwise. getDataList must not return null
                    // here, since size() is called on it directly.
                    if (dataList.size() != 0) {
                        if (dataList.size() == 1 && TextUtils.isEmpty(dataList.get(0))) {
                            ((myAutoReplyViewHolder) holder).reply_list.setVisibility(View.GONE);
                            ((myAutoReplyViewHolder) holder).line.setVisibility(View.GONE);
                        } else {
                            ((myAutoReplyViewHolder) holder).reply_list.setVisibility(View.VISIBLE);
                            ((myAutoReplyViewHolder) holder).line.setVisibility(View.VISIBLE);
                            // A new ListView adapter is built on every bind. The ListView's height
                            // is then fixed to the sum of its rows so that every question shows
                            // inside the bubble.
                            ReplyListAdapter replyListAdapter = new ReplyListAdapter(mContext, dataList);
                            ((myAutoReplyViewHolder) holder).reply_list.setAdapter(replyListAdapter);
                            setListViewHeight(((myAutoReplyViewHolder) holder).reply_list);
                        }
                    } else {
                        ((myAutoReplyViewHolder) holder).reply_list.setVisibility(View.GONE);
                        ((myAutoReplyViewHolder) holder).line.setVisibility(View.GONE);
                    }
                    ((myAutoReplyViewHolder) holder).reply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //自动回复列表点击监听 -- 去重新进入小助手回复
                            if (("0").equals(((CustomerServiceActivity) (mContext)).type)) {
                                // Here position is the tapped row of the question list, not the
                                // chat row. With type "0" the question text is sent to the AI
                                // after a bounds check; with type "1" the whole list and the index
                                // go to the auto-reply listener.
                                if (dataList.size() > position) {
                                    String question = dataList.get(position);
                                    ((CustomerServiceActivity) (mContext)).sendAiQuestion(question);
                                }
                            } else if (("1").equals(((CustomerServiceActivity) (mContext)).type) && autoReply != null) {
                                autoReply.replyItem(dataList, position);
                            }
                        }
                    });
                }
            } else if (holder instanceof mySendGoodsViewHolder) {
                int messageStatus = chatBean.getMessageStatus();
                String title = chatBean.getTitle(); //标题
                String goodImgUrl = chatBean.getGoodImgUrl();//图片
                String price = chatBean.getPrice();//价格
                // Goods id passed to the goods listener when either side's view button is tapped;
                // String.valueOf turns a null id into the text "null".
                String dataId = chatBean.getDataId();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((mySendGoodsViewHolder) holder).record_time_send_goods.setVisibility(View.VISIBLE);
                    ((mySendGoodsViewHolder) holder).record_time_send_goods.setText(secondDateStr);
                } else {
                    ((mySendGoodsViewHolder) holder).record_time_send_goods.setVisibility(View.GONE);
                }
                if (role == 1) {
                    ((mySendGoodsViewHolder) holder).service_rl_send_goods.setVisibility(View.GONE);
                    ((mySendGoodsViewHolder) holder).user_rl_send_goods.setVisibility(View.VISIBLE);
                    setUserHeaderPic(((mySendGoodsViewHolder) holder).user_header_send_goods);
                    //图片显示
                    Glide.with(mContext).load(goodImgUrl).apply(GlideUtils.options).into(((mySendGoodsViewHolder) holder).chat_goods_pic);
                    //标题
                    ((mySendGoodsViewHolder) holder).chat_goods_name.setText(title);
                    //价格
                    ((mySendGoodsViewHolder) holder).chat_RMB_number.setText(price);
                    if (messageStatus == 1) {
                        ((mySendGoodsViewHolder) holder).send_fail_goods.setVisibility(View.VISIBLE);
                    } else {
                        ((mySendGoodsViewHolder) holder).send_fail_goods.setVisibility(View.GONE);
                    }
                    ((mySendGoodsViewHolder) holder).check_goods.setOnClickListener(v -> {
                        if (seeGoods != null) {
                            seeGoods.goodsItem(String.valueOf(dataId));
                        }
                    });
                    ((mySendGoodsViewHolder) holder).send_fail_goods.setOnClickListener(v -> {
                        String msg = chatBean.getMessageId();
                        if (sendMessage != null) {
                            sendMessage.againSend(msg);
                        }
                    });
                } else if (role == 2) {
                    ((mySendGoodsViewHolder) holder).service_rl_send_goods.setVisibility(View.VISIBLE);
                    ((mySendGoodsViewHolder) holder).user_rl_send_goods.setVisibility(View.GONE);
                    //图片显示
                    Glide.with(mContext).load(goodImgUrl).apply(GlideUtils.options).into(((mySendGoodsViewHolder) holder).service_chat_goods_pic);
                    //标题
                    ((mySendGoodsViewHolder) holder).service_chat_goods_name.setText(title);
                    //价格
                    ((mySendGoodsViewHolder) holder).service_chat_RMB_number.setText(price);
                    ((mySendGoodsViewHolder) holder).service_check_goods.setOnClickListener(v -> {
                        if (seeGoods != null) {
                            seeGoods.goodsItem(String.valueOf(dataId));
                        }
                    });
                }
            } else if (holder instanceof myCouponViewHolder) {
                String dataId = chatBean.getDataId();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myCouponViewHolder) holder).record_time_coupon.setVisibility(View.VISIBLE);
                    ((myCouponViewHolder) holder).record_time_coupon.setText(secondDateStr);
                } else {
                    ((myCouponViewHolder) holder).record_time_coupon.setVisibility(View.GONE);
                }
                if (role == 2) {
                    // Coupon rows render only for role 2. The amount, rule, name and validity come
                    // from a network lookup keyed by dataId, and the receive button claims the
                    // coupon with the same id.
                    couponDetail(dataId, (myCouponViewHolder) holder);
                    ((myCouponViewHolder) holder).coupon_receive.setOnClickListener(v -> {
                        receviceCoupon(String.valueOf(dataId));
                    });
                }
            } else if (holder instanceof myVideoViewHolder) {
                //视频流
                String videoUrl = chatBean.getUrl(); //从商小圈服务端返回的视频的资源路径
                // Status 1 shows the retry icon and disables the tap target. Status 0 enables
                // playback. Any other value is treated as still sending: the sending animation
                // runs and taps are off.
                int messageStatus = chatBean.getMessageStatus();
                String videoThumbnail = chatBean.getThumbnail(); //本地或服务器截取的缩略图
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myVideoViewHolder) holder).record_time_video.setVisibility(View.VISIBLE);
                    ((myVideoViewHolder) holder).record_time_video.setText(secondDateStr);
                } else {
                    ((myVideoViewHolder) holder).record_time_video.setVisibility(View.GONE);
                }
                if (role == 1) {
                    ((myVideoViewHolder) holder).service_rl_video.setVisibility(View.GONE);
                    ((myVideoViewHolder) holder).user_rl_video.setVisibility(View.VISIBLE);
                    setUserHeaderPic(((myVideoViewHolder) holder).user_header_video);
                    if (messageStatus == 1) {
                        //发送失败显示
                        ((myVideoViewHolder) holder).send_fail_video.setVisibility(View.VISIBLE);
                        ((myVideoViewHolder) holder).sending_video.setVisibility(View.GONE);
                        ((myVideoViewHolder) holder).user_video_rl.setEnabled(false);
                    } else if (messageStatus == 0) {
                        ((myVideoViewHolder) holder).send_fail_video.setVisibility(View.GONE);
                        ((myVideoViewHolder) holder).sending_video.setVisibility(View.GONE);
                        ((myVideoViewHolder) holder).user_video_rl.setEnabled(true);
                    } else {
                        ((myVideoViewHolder) holder).send_fail_video.setVisibility(View.GONE);
                        ((myVideoViewHolder) holder).sending_video.setVisibility(View.VISIBLE);
                        ((AnimationDrawable) ((myVideoViewHolder) holder).sending_video.getDrawable()).start();
                        ((myVideoViewHolder) holder).user_video_rl.setEnabled(false);
                    }
                    // Both sides show the thumbnail, not the video; a tap passes the video URL and
                    // thumbnail to the video listener.
                    Glide.with(mContext).load(videoThumbnail).apply(GlideUtils.option_shop_customer_image).into(((myVideoViewHolder) holder).user_chat_video);
                    ((myVideoViewHolder) holder).send_fail_video.setOnClickListener(v -> {
                        //重新发送
                        if (sendMessage != null) {
                            String msg = chatBean.getMessageId();
                            sendMessage.againSend(msg);
                        }
                    });
                    ((myVideoViewHolder) holder).user_video_rl.setOnClickListener(v -> {
                        if (clickVideo != null) {
                            clickVideo.clickVideoStart(videoUrl, videoThumbnail);
                        }
                    });
                } else if (role == 2) {
                    ((myVideoViewHolder) holder).service_rl_video.setVisibility(View.VISIBLE);
                    ((myVideoViewHolder) holder).user_rl_video.setVisibility(View.GONE);
                    Glide.with(mContext).load(videoThumbnail).apply(GlideUtils.option_shop_customer_image).into(((myVideoViewHolder) holder).service_chat_video);
                    ((myVideoViewHolder) holder).service_video_rl.setOnClickListener(v -> {
                        if (clickVideo != null) {
                            clickVideo.clickVideoStart(videoUrl, videoThumbnail);
                        }
                    });
                }
            } else if (holder instanceof myPayViewHolder) {
                String payText = chatBean.getMsg();
                // For pay rows, dataId holds the order id, used both to fetch the order details
                // and to open the order.
                String orderId = chatBean.getDataId();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myPayViewHolder) holder).record_time_pay.setVisibility(View.VISIBLE);
                    ((myPayViewHolder) holder).record_time_pay.setText(secondDateStr);
                } else {
                    ((myPayViewHolder) holder).record_time_pay.setVisibility(View.GONE);
                }
                if (role == 2) {
                    ((myPayViewHolder) holder).pay_text.setText(payText);
                    queryPayDetail(orderId, (myPayViewHolder) holder);
                }
                ((myPayViewHolder) holder).pay_immediately.setOnClickListener(v -> {
                    // Unlike the text and details, this listener is set for every role, so the
                    // button opens the order even on a user-role row.
                    queryOrderInfo(orderId);
                });
            } else if (holder instanceof myOrderViewHolder) {
                // Order rows carry their data in the bean: dataId is the order id, count the
                // quantity, title and goodImgUrl the goods, and price the amount. The network is
                // used only when the card is tapped.
                String orderId = chatBean.getDataId();
                int num = chatBean.getCount();
                String orderGoodsName = chatBean.getTitle();
                String orderImageUrl = chatBean.getGoodImgUrl();//图片
                String goodsPrice = chatBean.getPrice();
                int messageStatus = chatBean.getMessageStatus();
                if (shopChatModelBean.getShowTime() == 0) {
                    ((myOrderViewHolder) holder).record_time_order.setVisibility(View.VISIBLE);
                    ((myOrderViewHolder) holder).record_time_order.setText(secondDateStr);
                } else {
                    ((myOrderViewHolder) holder).record_time_order.setVisibility(View.GONE);
                }
                if (messageStatus == 1) {
                    ((myOrderViewHolder) holder).send_fail_order.setVisibility(View.VISIBLE);
                } else {
                    ((myOrderViewHolder) holder).send_fail_order.setVisibility(View.GONE);
                }
                // Only role 1 fills the card. The order number and the quantity-with-price text
                // are formatted through string resources, and tapping the card looks the order up
                // and opens it.
                if (role == 1) {
                    setUserHeaderPic(((myOrderViewHolder) holder).user_header_order);
                    //订单号
                    String strNum = String.format(mContext.getResources().getString(R.string.order_num), orderId);
                    ((myOrderViewHolder) holder).order_number.setText(strNum);
                    //商品图片
                    Glide.with(mContext).load(orderImageUrl).apply(GlideUtils.options).into(((myOrderViewHolder) holder).order_goods_pic);
                    //商品名称
                    ((myOrderViewHolder) holder).order_goods_name.setText(orderGoodsName);
                    //商品数量以及总价
                    String strGoodFee = String.format(mContext.getResources().getString(R.string.order_all_price), num, goodsPrice);
                    ((myOrderViewHolder) holder).order_all_price.setText(strGoodFee);
                    ((myOrderViewHolder) holder).order_info_rl.setOnClickListener(v -> {
                        queryOrderInfo(String.valueOf(orderId));
                    });
                }
            } else if (holder instanceof AiMessageViewHolder) {
                // The bean's loading value selects the phase. "2" shows only the waiting
                // animation, "1" starts typing the stored text, and anything else draws a
                // streaming or finished state from thinkState.
                if (("2").equals(chatBean.getLoading())) {
                    //焦点等待
                    ((AiMessageViewHolder) holder).iv_wait.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) ((AiMessageViewHolder) holder).iv_wait.getDrawable()).start();
                    ((AiMessageViewHolder) holder).ll_content.setVisibility(View.GONE);
                    ((AiMessageViewHolder) holder).ll_ai_fankui.setVisibility(View.INVISIBLE);
                    ((AiMessageViewHolder) holder).tv_state.setText("");
                    ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                    ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.GONE);

                } else if (("1").equals(chatBean.getLoading())) {
                    ((AiMessageViewHolder) holder).iv_wait.setVisibility(View.VISIBLE);
                    ((AiMessageViewHolder) holder).ll_content.setVisibility(View.VISIBLE);
                    ((AiMessageViewHolder) holder).ll_ai_fankui.setVisibility(View.INVISIBLE);
                    ((AiMessageViewHolder) holder).ll_think_state.setVisibility(View.VISIBLE);
                    ((AiMessageViewHolder) holder).startTyping(chatBean);
                    // After typing starts, the bean is marked as no longer loading and given
                    // thinkState "4", so a later rebind of this row draws the finished message at
                    // once instead of typing it again.
                    chatBean.setLoading("");
                    chatBean.setThinkState("4");
                } else {
                    ((AiMessageViewHolder) holder).iv_wait.setVisibility(View.GONE);
                    ((AiMessageViewHolder) holder).ll_content.setVisibility(View.VISIBLE);
                    ((AiMessageViewHolder) holder).ll_think_state.setVisibility(View.VISIBLE);
                    // The stored thinking text. A value that is exactly the opening think tag,
                    // with nothing after it, is treated as empty.
                    String msg = chatBean.getThinkMessage();
                    String thinkState = chatBean.getThinkState();
                    if (("<think>").equals(msg)) msg = "";

                    // An empty thinkState is a plain answer with no thinking block, and "1" is
                    // still thinking and renders whatever thinking text has arrived. "2" only
                    // relabels the state, and "4" is the finished message with its expand and
                    // collapse icons. Any other value shows the thinking label.
                    if (TextUtils.isEmpty(thinkState)) {
                        //正常消息
                        ((AiMessageViewHolder) holder).tv_state.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.GONE);
                    } else if (("1").equals(thinkState)) {
                        //开始等待流式返回过程中
                        ((AiMessageViewHolder) holder).tv_state.setText("思考中...");
                        // With no thinking text yet, the thinking block is hidden rather than
                        // shown empty.
                        if (TextUtils.isEmpty(msg)) {
                            ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                            ((AiMessageViewHolder) holder).ll_think.setVisibility(View.GONE);
                        } else {
                            ((AiMessageViewHolder) holder).ll_think.setVisibility(View.VISIBLE);
                            ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.VISIBLE);
                            markwon.setMarkdown(((AiMessageViewHolder) holder).tv_ai_think, msg);
                        }
                        ((AiMessageViewHolder) holder).tv_state.setVisibility(View.VISIBLE);
                        ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.GONE);
                    } else if (("2").equals(thinkState)) {
                        //结束思考
                        ((AiMessageViewHolder) holder).tv_state.setText("思考完成");
                    } else if (("4").equals(thinkState)) {
                        //消息彻底结束
                        ((AiMessageViewHolder) holder).tv_state.setVisibility(View.VISIBLE);
                        ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.VISIBLE);

                        ((AiMessageViewHolder) holder).tv_state.setText("思考完成");
                        // isUserExpand "1" records that the user opened the thinking block, so it
                        // stays open across rebinds; any other value draws it collapsed. The
                        // expand and retract icons write this value back to the bean.
                        if (("1").equals(chatBean.getIsUserExpand())) {
                            //展开
                            if (!TextUtils.isEmpty(msg)) {
                                ((AiMessageViewHolder) holder).ll_think.setVisibility(View.VISIBLE);
                                ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.VISIBLE);
                            } else {
                                ((AiMessageViewHolder) holder).ll_think.setVisibility(View.GONE);
                                ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                            }
                            ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.VISIBLE);
                            ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.GONE);
                        } else {
                            //收起
                            ((AiMessageViewHolder) holder).ll_think.setVisibility(View.GONE);
                            ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                            ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                            ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.VISIBLE);
                        }
                        String thinkTime = chatBean.getThinkTime();
                        // A think time of "0" is shown as 1 second, so the label never reads zero
                        // seconds.
                        if (("0").equals(thinkTime)) thinkTime = "1";
                        ((AiMessageViewHolder) holder).tv_state.setText("思考完成（用时" + thinkTime + "秒）");

                        // The thinking text is rendered even while collapsed, so expanding later
                        // only has to change visibility.
                        if (!TextUtils.isEmpty(msg)) {
                            markwon.setMarkdown(((AiMessageViewHolder) holder).tv_ai_think, msg);
                        }
                        //最后一条且未被中断的消息显示反馈栏
                        if (position == (data.size() - 1) && !("1").equals(chatBean.getIsComplete())) {
                            ((AiMessageViewHolder) holder).ll_ai_fankui.setVisibility(View.VISIBLE);
                        } else {
                            ((AiMessageViewHolder) holder).ll_ai_fankui.setVisibility(View.GONE);
                        }

                        // Only a non-empty answer replaces the message view's text here.
                        if (!TextUtils.isEmpty(chatBean.getMsg())) {
                            markwon.setMarkdown(((AiMessageViewHolder) holder).tv_ai_message, chatBean.getMsg());
                        }
                    } else {
                        ((AiMessageViewHolder) holder).tv_state.setText("思考中...");
                    }


                }
                ((AiMessageViewHolder) holder).iv_ai_retract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapsing stores "0" on the bean so the row stays collapsed when it is
                        // rebound.
                        chatBean.setIsUserExpand("0");
                        ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.VISIBLE);
                        ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                        ((AiMessageViewHolder) holder).ll_think.setVisibility(View.GONE);

                    }
                });
                ((AiMessageViewHolder) holder).iv_ai_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chatBean.setIsUserExpand("1");
                        ((AiMessageViewHolder) holder).iv_ai_retract.setVisibility(View.VISIBLE);
                        ((AiMessageViewHolder) holder).iv_ai_expand.setVisibility(View.GONE);
                        // Expanding stores "1". The thinking block is shown only if its text view
                        // already holds text, so an answer without thinking never opens an empty
                        // block.
                        if (((AiMessageViewHolder) holder).tv_ai_think.getText().toString().isEmpty()) {
                            ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.GONE);
                            ((AiMessageViewHolder) holder).ll_think.setVisibility(View.GONE);
                        } else {
                            ((AiMessageViewHolder) holder).tv_ai_think.setVisibility(View.VISIBLE);
                            ((AiMessageViewHolder) holder).ll_think.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ((AiMessageViewHolder) holder).iv_fz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the raw answer string from the bean, not the rendered view text,
                        // so any Markdown syntax in it is copied as well.
                        Utils.copyToClipboard(v.getContext(), chatBean.getMsg());
                        ToastUtils.showCommonToastBgShort("复制成功");
                    }
                });
                ((AiMessageViewHolder) holder).iv_cxsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CustomerServiceActivity) (mContext)).regenerate();
                    }
                });
                // The icons reflect the bean's like and cai values, with "1" meaning already
                // selected.
                if (("1").equals(chatBean.getLike())) {
                    ((AiMessageViewHolder) holder).iv_zan.setImageResource(R.drawable.base_ai_zan);
                } else {
                    ((AiMessageViewHolder) holder).iv_zan.setImageResource(R.drawable.base_ai_dianzan);
                }
                if (("1").equals(chatBean.getCai())) {
                    ((AiMessageViewHolder) holder).iv_cai.setImageResource(R.drawable.base_ai_cai);
                } else {
                    ((AiMessageViewHolder) holder).iv_cai.setImageResource(R.drawable.base_ai_fankui);
                }
                ((AiMessageViewHolder) holder).iv_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like button sends ("0", "0") when like is already "1" and ("0", "1")
                        // otherwise. The dislike button below sends ("1", "0") when cai is already
                        // "1" and ("1", "-1") otherwise. Each call also passes the AI message id.
                        if (("1").equals(chatBean.getLike())) {
                            //弹出赞的弹框
                            ((CustomerServiceActivity) (mContext)).feedbackDialog("0", "0", chatBean.getMessageAiId());
                        } else {
                            ((CustomerServiceActivity) (mContext)).feedbackDialog("0", "1", chatBean.getMessageAiId());
                        }
                    }
                });
                ((AiMessageViewHolder) holder).iv_cai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (("1").equals(chatBean.getCai())) {
                            //弹出踩的弹框
                            ((CustomerServiceActivity) (mContext)).feedbackDialog("1", "0", chatBean.getMessageAiId());
                        } else {
                            ((CustomerServiceActivity) (mContext)).feedbackDialog("1", "-1", chatBean.getMessageAiId());
                        }
                    }
                });

            } else if (holder instanceof myLastTimeViewHolder) {
                ((myLastTimeViewHolder) holder).chat_last_time.setText(chatBean.getMsg());
            }
        } else {
            // With no list, nothing is bound and only a log line is written.
            Log.e("聊天  ", "记录");
        }
    }


    /**
     * Reads the avatar from a file under Config.path(), named with the logged-in user's id and a
     * _big.jpg suffix, and decodes it on every bind. When the file is missing or cannot be
     * decoded, the default header drawable from the mine module is shown.
     */
    private void setUserHeaderPic(CircleImageView headView) {
        String headPhoto = Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg";
        Bitmap bitmap = BitmapFactory.decodeFile(headPhoto);
        if (bitmap != null) {
            headView.setImageBitmap(bitmap);
        } else {
            headView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), com.lorrero.dascom.module_mine.R.drawable.icon_defult_header, null));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView then binds no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled AI row stops typing, so its ticks do not write into the message it shows next.
        if (holder instanceof AiMessageViewHolder) {
            ((AiMessageViewHolder) holder).stopTyping();
        }
    }

    /**
     * The argument is not read: the caller must already have changed the list given to the
     * constructor, and every row is then rebound.
     */
    public void addDatas(List<ShopChatModelBean> moduleLists) {
        notifyDataSetChanged();
    }


    /**
     * Text rows hold both bubbles in one layout; onBindViewHolder shows the one that matches the
     * role.
     */
    public class myTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_text;  //聊天时间
        private final RelativeLayout service_rl_text;   //左右两边气泡容器
        private final CircleImageView service_header_text;  //商小圈头像
        private final TextView service_chat_text;  //商小圈聊天内容
        private final LinearLayout user_rl_text;  //用户右边气泡容器
        private final CircleImageView user_header_text;  //用户头像
        private final TextView user_chat_text;  //用户聊天内容
        private final ImageView send_fail_text;

        public myTextViewHolder(View itemView) {
            super(itemView);
            record_time_text = itemView.findViewById(R.id.record_time_text);
            service_rl_text = itemView.findViewById(R.id.service_rl_text);
            service_header_text = itemView.findViewById(R.id.service_header_text);
            service_chat_text = itemView.findViewById(R.id.service_chat_text);
            user_rl_text = itemView.findViewById(R.id.user_rl_text);
            user_header_text = itemView.findViewById(R.id.user_header_text);
            user_chat_text = itemView.findViewById(R.id.user_chat_text);
            send_fail_text = itemView.findViewById(R.id.send_fail_text);
        }
    }

    /**
     * Link rows have the same structure as text rows: a time line, an assistant bubble, and a user
     * bubble with avatar and retry icon.
     */
    public class myLinkViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_link;  //聊天时间
        private final RelativeLayout service_rl_link;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_link; //商小圈头像
        private final TextView service_chat_link;  //商小圈回复内容
        private final LinearLayout user_rl_link;  //右边气泡容器（用户）
        private final CircleImageView user_header_link;  //用户头像
        private final TextView user_chat_link;  //用户内容
        private final ImageView send_fail_link;

        public myLinkViewHolder(View itemView) {
            super(itemView);
            record_time_link = itemView.findViewById(R.id.record_time_link);
            service_rl_link = itemView.findViewById(R.id.service_rl_link);
            service_header_link = itemView.findViewById(R.id.service_header_link);
            service_chat_link = itemView.findViewById(R.id.service_chat_link);
            user_rl_link = itemView.findViewById(R.id.user_rl_link);
            user_header_link = itemView.findViewById(R.id.user_header_link);
            user_chat_link = itemView.findViewById(R.id.user_chat_link);
            send_fail_link = itemView.findViewById(R.id.send_fail_link);
        }
    }

    /**
     * Holiday rows put a GIF image in place of text on either side.
     */
    public class myTianHolidayViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_tian_holiday;  //聊天时间
        private final RelativeLayout service_rl_tian_holiday;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_tian_holiday; //商小圈头像
        private final ImageView service_chat_tian_holiday;  //商小圈回复内容
        private final LinearLayout user_rl_tian_holiday;  //右边气泡容器（用户）
        private final CircleImageView user_header_tian_holiday;  //用户头像
        private final ImageView user_chat_tian_holiday;  //用户内容
        private final ImageView send_fail_tian_holiday;

        public myTianHolidayViewHolder(View itemView) {
            super(itemView);
            record_time_tian_holiday = itemView.findViewById(R.id.record_time_tian_holiday);
            service_rl_tian_holiday = itemView.findViewById(R.id.service_rl_tian_holiday);
            service_header_tian_holiday = itemView.findViewById(R.id.service_header_tian_holiday);
            service_chat_tian_holiday = itemView.findViewById(R.id.service_chat_tian_holiday);
            user_rl_tian_holiday = itemView.findViewById(R.id.user_rl_tian_holiday);
            user_header_tian_holiday = itemView.findViewById(R.id.user_header_tian_holiday);
            user_chat_tian_holiday = itemView.findViewById(R.id.user_chat_tian_holiday);
            send_fail_tian_holiday = itemView.findViewById(R.id.send_fail_tian_holiday);
        }
    }

    /**
     * Picture rows show the original image URL on either side, and taps go to the picture
     * listener.
     */
    public class myImageViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_image;  //聊天时间
        private final RelativeLayout service_rl_image;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_image; //商小圈头像
        private final ImageView service_chat_image;  //商小圈回复内容
        private final LinearLayout user_rl_image;  //右边气泡容器（用户）
        private final CircleImageView user_header_image;  //用户头像
        private final ImageView user_chat_image;  //用户内容
        private final ImageView send_fail_image;

        public myImageViewHolder(View itemView) {
            super(itemView);
            record_time_image = itemView.findViewById(R.id.record_time_image);
            service_rl_image = itemView.findViewById(R.id.service_rl_image);
            service_header_image = itemView.findViewById(R.id.service_header_image);
            service_chat_image = itemView.findViewById(R.id.service_chat_image);
            user_rl_image = itemView.findViewById(R.id.user_rl_image);
            user_header_image = itemView.findViewById(R.id.user_header_image);
            user_chat_image = itemView.findViewById(R.id.user_chat_image);
            send_fail_image = itemView.findViewById(R.id.send_fail_image);
        }
    }

    public class myAutoReplyViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_auto_reply;  //聊天时间
        private final RelativeLayout service_rl_auto_reply;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_auto_reply; //商小圈头像
        private final TextView service_chat_auto_reply;  //商小圈回复内容
        private final ListView reply_list;  //回复列表
        /**
         * Divider shown and hidden together with the question list.
         */
        private View line;

        public myAutoReplyViewHolder(View itemView) {
            super(itemView);
            record_time_auto_reply = itemView.findViewById(R.id.record_time_auto_reply);
            service_rl_auto_reply = itemView.findViewById(R.id.service_rl_auto_reply);
            service_header_auto_reply = itemView.findViewById(R.id.service_header_auto_reply);
            service_chat_auto_reply = itemView.findViewById(R.id.service_chat_auto_reply);
            reply_list = itemView.findViewById(R.id.reply_list);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The goods card exists twice, one set of views per side, and both are bound from the same
     * bean fields.
     */
    public class mySendGoodsViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_send_goods;  //聊天时间
        private final RelativeLayout service_rl_send_goods;  //左边气泡容器（商小圈）
        private final ImageView service_chat_goods_pic; //商小圈发送的推荐商品的图片
        private final TextView service_chat_goods_name;  //商小圈发送的推荐商品的名称
        private final TextView service_chat_RMB_number;  //商小圈发送的推荐商品金额
        private final TextView service_check_goods;  //商小圈查看商品进入Crm系统商品的详情
        private final LinearLayout user_rl_send_goods;
        private final ImageView send_fail_goods;
        private final ImageView chat_goods_pic; //用户发送的商品的图片
        private final TextView chat_goods_name;  //用户发送的商品的名称
        private final TextView chat_RMB_number;  //用户发送的商品金额
        private final TextView check_goods;  //用户查看商品进入Crm系统商品的详情
        private final CircleImageView user_header_send_goods;  //用户头像

        public mySendGoodsViewHolder(View itemView) {
            super(itemView);
            record_time_send_goods = itemView.findViewById(R.id.record_time_send_goods);
            service_rl_send_goods = itemView.findViewById(R.id.service_rl_send_goods);
            service_chat_goods_pic = itemView.findViewById(R.id.service_chat_goods_pic);
            service_chat_goods_name = itemView.findViewById(R.id.service_chat_goods_name);
            service_chat_RMB_number = itemView.findViewById(R.id.service_chat_RMB_number);
            service_check_goods = itemView.findViewById(R.id.service_check_goods);
            user_rl_send_goods = itemView.findViewById(R.id.user_rl_send_goods);
            send_fail_goods = itemView.findViewById(R.id.send_fail_goods);
            chat_goods_pic = itemView.findViewById(R.id.chat_goods_pic);
            chat_goods_name = itemView.findViewById(R.id.chat_goods_name);
            chat_RMB_number = itemView.findViewById(R.id.chat_RMB_number);
            check_goods = itemView.findViewById(R.id.check_goods);
            user_header_send_goods = itemView.findViewById(R.id.user_header_send_goods);
        }
    }

    public class myLastTimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView chat_last_time;

        public myLastTimeViewHolder(View itemView) {
            super(itemView);
            chat_last_time = itemView.findViewById(R.id.chat_last_time);
        }
    }

    /**
     * Coupon card views; coupon_rl is made visible only once the coupon details arrive.
     */
    public class myCouponViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_coupon;  //聊天时间
        private final TextView coupon_num;
        private final TextView full_amount;
        private final TextView limit_use;
        private final TextView term_date;
        private final TextView coupon_receive;
        private final RelativeLayout coupon_rl;

        public myCouponViewHolder(View itemView) {
            super(itemView);
            coupon_rl = itemView.findViewById(R.id.coupon_rl);
            record_time_coupon = itemView.findViewById(R.id.record_time_coupon);
            coupon_num = itemView.findViewById(R.id.coupon_num);
            full_amount = itemView.findViewById(R.id.full_amount);
            limit_use = itemView.findViewById(R.id.limit_use);
            term_date = itemView.findViewById(R.id.term_date);
            coupon_receive = itemView.findViewById(R.id.coupon_receive);
        }
    }

    /**
     * Video row views. The tap containers and the sending animation are separate from the bubbles
     * so their enabled state and visibility can change per status.
     */
    public class myVideoViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_video;  //聊天时间
        public final RelativeLayout service_rl_video;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_video; //商小圈头像
        public final CustomRadiusImageView service_chat_video;  //商小圈回复内容
        private final LinearLayout user_rl_video;  //右边气泡容器（用户）
        private final ImageView send_fail_video;
        public final CustomRadiusImageView user_chat_video;  //用户内容
        private final CircleImageView user_header_video;  //用户头像
        public final RelativeLayout service_video_rl;
        public final RelativeLayout user_video_rl;
        public final ImageView sending_video;

        public myVideoViewHolder(View itemView) {
            super(itemView);
            record_time_video = itemView.findViewById(R.id.record_time_video);
            service_rl_video = itemView.findViewById(R.id.service_rl_video);
            service_header_video = itemView.findViewById(R.id.service_header_video);
            service_chat_video = itemView.findViewById(R.id.service_chat_video);
            user_rl_video = itemView.findViewById(R.id.user_rl_video);
            send_fail_video = itemView.findViewById(R.id.send_fail_video);
            user_chat_video = itemView.findViewById(R.id.user_chat_video);
            user_header_video = itemView.findViewById(R.id.user_header_video);
            service_video_rl = itemView.findViewById(R.id.service_video_rl);
            user_video_rl = itemView.findViewById(R.id.user_video_rl);
            sending_video = itemView.findViewById(R.id.sending_video);
        }
    }

    /**
     * Pay card. pay_text comes from the bean, while the goods and consignee fields are filled
     * later by queryPayDetail.
     */
    public class myPayViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_pay;  //聊天时间
        private final RelativeLayout service_rl_pay;  //左边气泡容器（商小圈）
        private final CircleImageView service_header_pay; //商小圈头像
        private final TextView pay_text;  //商小圈回复内容
        private final ImageView pay_goods_pic;  //商品图片
        private final TextView pay_goods_name;  //商品名称
        private final TextView pay_all_price;  //数量、总价
        private final TextView pay_name;  //姓名
        private final TextView pay_phone_num;  //手机号码
        private final TextView pay_address_content;  //收货地址
        private final TextView pay_immediately;

        public myPayViewHolder(View itemView) {
            super(itemView);
            record_time_pay = itemView.findViewById(R.id.record_time_pay);
            service_rl_pay = itemView.findViewById(R.id.service_rl_pay);
            service_header_pay = itemView.findViewById(R.id.service_header_pay);
            pay_text = itemView.findViewById(R.id.pay_text);
            pay_goods_pic = itemView.findViewById(R.id.pay_goods_pic);
            pay_goods_name = itemView.findViewById(R.id.pay_goods_name);
            pay_all_price = itemView.findViewById(R.id.pay_all_price);
            pay_name = itemView.findViewById(R.id.pay_name);
            pay_phone_num = itemView.findViewById(R.id.pay_phone_num);
            pay_address_content = itemView.findViewById(R.id.pay_address_content);
            pay_immediately = itemView.findViewById(R.id.pay_immediately);
        }
    }

    /**
     * Order card, filled only for the user side.
     */
    public class myOrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_order;  //聊天时间
        private final LinearLayout user_rl_order;  //右边气泡容器（用户）
        private final ImageView send_fail_order;
        private final TextView order_number;  //订单号
        private final ImageView order_goods_pic;  //商品图片
        private final TextView order_goods_name;  //商品名称
        private final TextView order_all_price;  //数量、总价
        private final CircleImageView user_header_order;  //用户头像
        private final RelativeLayout order_info_rl;

        public myOrderViewHolder(View itemView) {
            super(itemView);
            record_time_order = itemView.findViewById(R.id.record_time_order);
            user_rl_order = itemView.findViewById(R.id.user_rl_order);
            send_fail_order = itemView.findViewById(R.id.send_fail_order);
            order_number = itemView.findViewById(R.id.order_number);
            order_goods_pic = itemView.findViewById(R.id.order_goods_pic);
            order_goods_name = itemView.findViewById(R.id.order_goods_name);
            order_all_price = itemView.findViewById(R.id.order_all_price);
            user_header_order = itemView.findViewById(R.id.user_header_order);
            order_info_rl = itemView.findViewById(R.id.order_info_rl);
        }
    }

    /**
     * One AI answer row with its own typing state. The thinking text is typed first, and when it
     * ends the answer text starts; each is typed by a Runnable that reposts itself every 20 ms.
     */
    public class AiMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_state;
        private TextView tv_ai_think;
        /**
         * Copies of the bean's texts taken when typing starts. The Runnables type from these
         * fields, so a later change to the bean does not alter a run already in progress.
         */
        private String thinkMessage = "";
        private TextView tv_ai_message;
        private String answerMessage = "";
        private ImageView service_header_auto_reply;
        /**
         * Index of the next character to type from thinkMessage; currentIndex1 plays the same part
         * for answerMessage.
         */
        private int currentIndex;
        /**
         * Prefixes typed so far. Each tick appends one character and renders the whole prefix
         * again as Markdown.
         */
        StringBuilder thinkSb;
        StringBuilder msgSb;
        private int currentIndex1;

        private ImageView iv_ai_retract;
        private ImageView iv_ai_expand;
        private LinearLayout ll_ai_fankui;
        private ImageView iv_fz;
        private ImageView iv_cxsc;
        private ImageView iv_zan;
        private ImageView iv_cai;
        private LinearLayout ll_think;
        /**
         * Bean of the message being typed. The finishing branches read its think time and, when
         * typing was stopped, write the typed text back into it.
         */
        private ShopCustomerServiceBean shopCustomerServiceBean;
        private LinearLayout ll_content;
        private ImageView iv_wait;
        private LinearLayout ll_think_state;

        /**
         * Looks up every view once; the typing state is set later by startTyping.
         */
        public AiMessageViewHolder(View itemView) {
            super(itemView);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_ai_think = itemView.findViewById(R.id.tv_ai_think);
            tv_ai_message = itemView.findViewById(R.id.tv_ai_message);
            service_header_auto_reply = itemView.findViewById(R.id.service_header_auto_reply);
            iv_ai_retract = itemView.findViewById(R.id.iv_ai_retract);
            iv_ai_expand = itemView.findViewById(R.id.iv_ai_expand);
            ll_ai_fankui = itemView.findViewById(R.id.ll_ai_fankui);
            iv_fz = itemView.findViewById(R.id.iv_fz);
            iv_cxsc = itemView.findViewById(R.id.iv_cxsc);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            iv_cai = itemView.findViewById(R.id.iv_cai);
            ll_think = itemView.findViewById(R.id.ll_think);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_wait = itemView.findViewById(R.id.iv_wait);
            ll_think_state = itemView.findViewById(R.id.ll_think_state);
        }

        /**
         * Resets this holder and types the bean's texts from the start, with the thinking block
         * open and the waiting animation running.
         */
        public void startTyping(ShopCustomerServiceBean bean) {
            // Clearing earlier ticks first keeps a previous run on this holder from typing into
            // the fields reset below.
            stopTyping();
            currentIndex = currentIndex1 = 0;
            shopCustomerServiceBean = bean;
            thinkMessage = bean.getThinkMessage();
            if (("<think>").equals(thinkMessage)) thinkMessage = "";
            answerMessage = bean.getMsg();
            tv_ai_think.setText("");
            tv_ai_message.setText("");
            // The first tick runs 100 ms later on the main thread, after this method has returned,
            // so the StringBuilders created at the end already exist when it runs.
            mHandler.postDelayed(typingRunnable, 100);
            tv_state.setText("思考中");
            // Stopping before starting makes the animation begin again from its first frame, even
            // if it was already running.
            AnimationDrawable animationDrawable = (AnimationDrawable) iv_wait.getDrawable();
            animationDrawable.stop();
            animationDrawable.start();
            tv_state.setVisibility(View.VISIBLE);
            iv_ai_retract.setVisibility(View.GONE);
            iv_ai_expand.setVisibility(View.GONE);
            ll_think.setVisibility(View.VISIBLE);
            tv_ai_think.setVisibility(View.VISIBLE);
            tv_ai_message.setVisibility(View.VISIBLE);
            // New builders, so a restarted run types from an empty prefix.
            thinkSb = new StringBuilder();
            msgSb = new StringBuilder();

        }

        /** Drops this holder's pending typing ticks on both handlers. */
        public void stopTyping() {
            // The first tick of each Runnable is posted on mHandler and the later ticks on
            // handler, so a pending tick may sit in either queue.
            mHandler.removeCallbacks(typingRunnable);
            mHandler.removeCallbacks(MsgRunnable);
            handler.removeCallbacks(typingRunnable);
            handler.removeCallbacks(MsgRunnable);
        }

        /**
         * Types the thinking text, then hands over to the answer. For thinking text "abc", the
         * ticks show "a", "ab" and "abc" 20 ms apart; the fourth tick finds the index at 3, hides
         * the thinking block and schedules the answer 100 ms later.
         */
        private Runnable typingRunnable = new Runnable() {
            @Override
            public void run() {
                // Typing ends when the text is used up or isStopMsg has been set; a null thinking
                // text goes straight to the finishing branch and on to the answer.
                if (thinkMessage != null && currentIndex < thinkMessage.length() && !isStopMsg) {
                    thinkSb.append(thinkMessage.charAt(currentIndex));
                    if (!TextUtils.isEmpty(thinkSb.toString())) {
                        // Rendering the whole prefix on every tick lets Markdown that spans many
                        // characters, such as a list, form as it is typed; the emptiness check
                        // skips rendering a blank prefix.
                        markwon.setMarkdown(tv_ai_think, thinkSb.toString());
                    }
                    currentIndex++;
                    handler.postDelayed(this, 20);  // 每隔20ms打印一个字符
                    // The check runs after the increment, so scrolling and the avatar check happen
                    // at the 1st, 30th, 59th character and so on, not on every tick.
                    if (currentIndex % 29 == 1) {
                        ((CustomerServiceActivity) (mContext)).scrollBottom();
                        //小助手头像，连续返回的消息中，小助手需要左右跟随移动
                        boolean isVisible = isCompletelyVisible(service_header_auto_reply);
                        // The assistant avatar is hidden while it is not wholly inside its
                        // parent's visible area and shown again once it is.
                        service_header_auto_reply.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    }
                } else {
                    LogUtils.d("=========思考结束");
                    ((AnimationDrawable) iv_wait.getDrawable()).stop();
                    ll_think.setVisibility(View.GONE);
                    iv_wait.setVisibility(View.GONE);
                    iv_ai_retract.setVisibility(View.GONE);
                    iv_ai_expand.setVisibility(View.VISIBLE);

                    // The answer starts whether the thinking ended normally or was stopped; a
                    // stopped run then ends on the answer's first tick.
                    mHandler.postDelayed(MsgRunnable, 100);

                    String thinkTime = shopCustomerServiceBean.getThinkTime();

                    // A missing, "null" or "0" think time is shown as 1 second.
                    if (("0").equals(thinkTime) || ("null").equals(thinkTime) || thinkTime == null)
                        thinkTime = "1";
                    if (isStopMsg) {
                        tv_state.setText("思考已停止");
                    } else {
                        tv_state.setText("思考完成（用时" + thinkTime + "秒）");
                    }
                }
            }
        };
        /**
         * Types the answer the same way. At the end it updates the row and tells the activity that
         * the AI reply is over and that later output is not a new session.
         */
        private Runnable MsgRunnable = new Runnable() {
            @Override
            public void run() {
                // Same end conditions as the thinking text: the text is used up or null, or
                // isStopMsg is set.
                if (answerMessage != null && currentIndex1 < answerMessage.length() && !isStopMsg) {
                    msgSb.append(answerMessage.charAt(currentIndex1));
                    if (!TextUtils.isEmpty(msgSb.toString())) {
                        markwon.setMarkdown(tv_ai_message, msgSb.toString());
                    }
                    currentIndex1++;
                    handler.postDelayed(this, 20);  // 每隔20ms打印一个字符
                    // Same throttling as the thinking text with a step of 19, so scrolling happens
                    // at the 1st, 20th, 39th character and so on.
                    if (currentIndex1 % 19 == 1) {
                        ((CustomerServiceActivity) (mContext)).scrollBottom();
                        //小助手头像，连续返回的消息中，小助手需要左右跟随移动
                        boolean isVisible = isCompletelyVisible(service_header_auto_reply);
                        service_header_auto_reply.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    }
                } else {
                    if (isStopMsg) {
                        //消息停止，提问问题隐藏
                        ll_ai_fankui.setVisibility(View.GONE);
                        //中断消息将消息内容保存到本地
                        shopCustomerServiceBean.setThinkMessage(tv_ai_think.getText().toString());
                        shopCustomerServiceBean.setMsg(tv_ai_message.getText().toString());
                        shopCustomerServiceBean.setIsComplete("1");
                        ((CustomerServiceActivity) (mContext)).updateMsg();
                    } else {
                        // An answer that finished normally shows the feedback bar.
                        ll_ai_fankui.setVisibility(View.VISIBLE);
                    }
                    //小助手消息输出结束
                    ((CustomerServiceActivity) (mContext)).canSendAiMessage();
                    // Restores the avatar at the end, whatever the last visibility check decided.
                    service_header_auto_reply.setVisibility(View.VISIBLE);
                    //更新提示语后，表示之后输出的内容非新的会话
                    ((CustomerServiceActivity) (mContext)).isNewSession = false;
                }
            }
        };

    }

    /**
     * Makes links in a chat message clickable. Link extraction and span building run on a worker
     * thread, and the finished text is handed back through handler, which sets it on the TextView
     * after emoji parsing.
     */
    private void interceptHyperLink(String chatTextUser, TextView tv) {
        // The movement method must be set for taps on a ClickableSpan to reach its onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // ThreadManager's executor runs the scan off the calling thread; the TextView is touched
        // only later, through handler.
        ThreadManager.getInstance().getThread().execute(new Runnable() {
            @Override
            public void run() {
                // HealthUtils.judgeString returns the link strings found in the text; the loop
                // below uses only the non-empty ones.
                String[] linkUrls = HealthUtils.judgeString(chatTextUser);//通过正则表达式提取字符串中的链接地址
                Log.e("链接地址  ", linkUrls.length + " ");
                SpannableString spannableString = new SpannableString(chatTextUser);
                if (linkUrls.length > 0) {
                    for (int i = 0; i < linkUrls.length; i++) {
                        // Null or empty entries from the link scan are skipped.
                        if (linkUrls[i] == null || TextUtils.isEmpty(linkUrls[i])) {
                            continue;
                        }
                        String url = linkUrls[i];
                        // Each span starts at the first place the link text appears in the
                        // message, so a link repeated later in the text is marked only at its
                        // first occurrence.
                        int urlStart = chatTextUser.indexOf(linkUrls[i]);
                        int urlEnd = urlStart + linkUrls[i].length();
                        Log.e("链接地址  ", url + " ");
                        //给链接地址设置点击事件
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // A tapped link opens the in-app web activity with the URL and a
                                // LINK source marker.
                                Intent intent = new Intent(mContext, CustomerWebActivity.class);
                                intent.putExtra("WEB_URL", url);
                                intent.putExtra("FromWhere", "LINK");
                                mContext.startActivity(intent);
                            }
                        };
                        spannableString.setSpan(clickableSpan, urlStart, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置链接文本颜色
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
                        spannableString.setSpan(colorSpan, urlStart, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //重新设置文本内容
                    Message message = new Message();
                    // Both branches post the same message; with no links the plain text still goes
                    // through handler so that emoji parsing is applied.
                    ShopHandlerBean shopHandlerBean = new ShopHandlerBean(spannableString, tv);
                    message.obj = shopHandlerBean;
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    ShopHandlerBean shopHandlerBean = new ShopHandlerBean(spannableString, tv);
                    message.obj = shopHandlerBean;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the adapter. It applies the scanned link text and also carries the later typing
     * ticks.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            ShopHandlerBean shopHandlerBean = (ShopHandlerBean) msg.obj;
            TextView textView = shopHandlerBean.getTv();
            SpannableString spannableString = shopHandlerBean.getMsg();
            // Emoji parsing runs on the text that already carries the link spans, so the view gets
            // links and emoji together.
            textView.setText(EmoJiUtils.getInstance().parseEmoJi(mContext, spannableString));
        }
    };

    /**
     * Called with the image URL and the chat row position when a picture bubble is tapped.
     */
    public interface ClickPictureListener {
        void clickPic(String url, int pos);
    }

    public void setClickPictureListener(ClickPictureListener listener) {
        clickPicture = listener;
    }

    /**
     * Called with the video URL and the thumbnail URL when a video bubble is tapped.
     */
    public interface ClickVideoListener {
        void clickVideoStart(String url, String thumbnail);
    }

    public void setClickVideoListener(ClickVideoListener listener) {
        clickVideo = listener;
    }

    /**
     * Called with the full question list and the tapped index when the activity type is "1".
     */
    public interface autoReplyListener {
        void replyItem(List<String> msg, int pos);
    }

    public void setAutoReplyListener(autoReplyListener listener) {
        autoReply = listener;
    }

    /**
     * Called with the goods dataId when a goods card's view button is tapped.
     */
    public interface SeeGoodsDetails {
        void goodsItem(String dataId);
    }

    public void setSeeGoodsDetails(SeeGoodsDetails listener) {
        seeGoods = listener;
    }

    /**
     * Called with the bean's message id when a failed-send icon is tapped, except on text rows
     * whose activity type is "0".
     */
    public interface AgainSendMessageListener {
        void againSend(String msgId);
    }

    public void setAgainSendMessageListener(AgainSendMessageListener listener) {
        sendMessage = listener;
    }

    /**
     * Sets the ListView's height so all its rows fit. Three rows measuring 40 px each with a 1 px
     * divider give 120 + 1 × 2 = 122 px. With no adapter the height is left unchanged.
     */
    private void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs, so each row reports its natural size.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The divider height is added once between each pair of rows, that is count minus one
        // times.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    //按订单ID查询订单，跳转到系统中已存在订单的详情
    private void queryOrderInfo(String orderId) {
        // Looks the order up by searching the user's orders for its id, asking for the first page
        // with up to 15 results, and hands the response to orderdate.
        Api netClient = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        String userId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        map.put("userid", userId);
        map.put("orderType", 0);
        map.put("search", orderId);
        map.put("page", 0);
        map.put("num", 15);
        netClient.Orders(new BaseCallBack<AllOrderResponse>(mContext) {
            @Override
            public void onSuccess(AllOrderResponse allOrderResponse) {
                orderdate(allOrderResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    /**
     * Opens the order screen with the first result. A null response or an empty list shows a toast
     * saying the order does not exist.
     */
    private void orderdate(AllOrderResponse allOrderResponse) {
        if (allOrderResponse != null && allOrderResponse.getGoodList().size() > 0) {
            Intent intentOrder = new Intent(mContext, OrderActivity.class);
            intentOrder.putExtra("type", 1);
            intentOrder.putExtra("fromWhere", "CustomerServiceActivity");
            // The order is passed as a Serializable extra, so the list element must implement it
            // for the cast to succeed.
            intentOrder.putExtra("orderListBean", (Serializable) allOrderResponse.getGoodList().get(0));
            mContext.startActivity(intentOrder);
        } else {
            ToastUtils.showLongToast("订单不存在");
        }
    }

    /**
     * Fetches the order details for a pay row and fills its goods, quantity, total and consignee
     * fields when the reply arrives.
     */
    private void queryPayDetail(String orderId, myPayViewHolder holder) {
        Api netClient = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        String userId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        map.put("userid", userId);
        map.put("orderId", orderId);
        // The order id is stored as the row's tag, so a reply that arrives after the holder has
        // been reused for another order is ignored.
        holder.itemView.setTag(orderId);
        netClient.orderInfo(new CallBack<OrderDetailResponse>(mContext) {
            @Override
            public void onNext(OrderDetailResponse response) {
                super.onNext(response);
                // Only a row still tagged with this order is filled, and the reply's goods list
                // must hold at least one entry.
                if (response != null && TextUtils.equals(orderId, (String) holder.itemView.getTag())) {
                    // Only the first goods entry supplies the picture and name. The quantity shown
                    // is the number of goods entries, so two entries show 2 whatever their counts.
                    OrderDetailResponse.OrderInfoBean.GoodsListBean goodBean = response.getOrderInfo().getGoodsList().get(0);
                    //商品图片
                    Glide.with(mContext).load(goodBean.getGoodsUrl()).apply(GlideUtils.options).into(holder.pay_goods_pic);
                    //商品名称
                    holder.pay_goods_name.setText(goodBean.getGoodsName());
                    //数量&总价
                    String strGoodFee = String.format(mContext.getResources().getString(R.string.order_all_price), response.getOrderInfo().getGoodsList().size(), response.getOrderInfo().getGoodsTotalPrice());
                    holder.pay_all_price.setText(strGoodFee);
                    //姓名
                    String orderBeanName = String.format(mContext.getResources().getString(R.string.pay_name), response.getOrderInfo().getConsigneeName());
                    holder.pay_name.setText(orderBeanName);
                    //手机号
                    String orderBeanPhone = String.format(mContext.getResources().getString(R.string.pay_phone), response.getOrderInfo().getConsigneePhone());
                    holder.pay_phone_num.setText(orderBeanPhone);
                    //地址
                    holder.pay_address_content.setText(response.getOrderInfo().getConsigneeAddress());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, map);
    }

    //查询优惠券详情
    private void couponDetail(String couponId, myCouponViewHolder couponViewHolder) {
        // Fetches coupon details using the common request fields plus the coupon id.
        Api netClient = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("couponID", couponId);
        // Same tag check as queryPayDetail, so only the row still showing this coupon is filled.
        couponViewHolder.itemView.setTag(couponId);
        netClient.couponInfo(new CallBack<couponDetail>(mContext) {
            @Override
            public void onNext(couponDetail couponData) {
                super.onNext(couponData);
                // A reply for a coupon that this row no longer shows is dropped.
                if (!TextUtils.equals(couponId, (String) couponViewHolder.itemView.getTag())) return;
                couponViewHolder.coupon_rl.setVisibility(View.VISIBLE);
                couponViewHolder.coupon_num.setText(String.valueOf(couponData.getMoney()));
                couponViewHolder.full_amount.setText(couponData.getMoneyExplain());
                couponViewHolder.limit_use.setText(couponData.getName());
                // Start and end times arrive in seconds and are multiplied by 1000 to get
                // milliseconds, then formatted as year.month.day and joined with a hyphen.
                String strTime = DateUtil.getDateStr("yyyy.MM.dd", couponData.getStartTime().intValue() * 1000L) + "-" + DateUtil.getDateStr("yyyy.MM.dd", couponData.getEndTime().intValue() * 1000L);
                couponViewHolder.term_date.setText(strTime);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("发送文本coupon e ", e + "  ");
            }
        }, map);
    }

    /**
     * Claims a coupon. An empty response does nothing, flag "1" shows the success string, any
     * other flag shows the server's message, and a failed call shows the failure string.
     */
    private void receviceCoupon(String couponId) {
        Log.e("优惠券  ", couponId);
        Api netClient = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("couponID", couponId);
        netClient.newProvider(new BaseCallBack<List<ReceiveCoupon>>(mContext) {
            @Override
            public void onSuccess(List<ReceiveCoupon> response) {
                if (response.size() == 0) return;
                ReceiveCoupon receiveCoupon = response.get(0);
                if ("1".equals(receiveCoupon.getFlag())) {
                    ToastUtils.showShortToast(mContext.getResources().getString(R.string.receive_success));
                } else {
                    ToastUtils.showShortToast(receiveCoupon.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShortToast(mContext.getResources().getString(R.string.receive_fail));
            }
        }, map);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes whenever rows are inserted above it.
        return position;
    }

    /**
     * Returns true only when the view has some visible area on screen and that area lies wholly
     * inside its parent's visible area; a view without a ViewGroup parent counts as not visible.
     */
    public boolean isCompletelyVisible(View view) {
        boolean isVisible = false;
        // 获取view的父容器
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            // 获取view的精确位置信息
            Rect rect = new Rect();
            // getGlobalVisibleRect fills rect with the visible part in screen coordinates and
            // returns false when no part of the view is visible.
            isVisible = view.getGlobalVisibleRect(rect);
            if (isVisible) {
                // 获取view父容器的精确位置信息
                Rect parentRect = new Rect();
                ((ViewGroup) parent).getGlobalVisibleRect(parentRect);
                // 判断view是否在父容器内
                if (rect.left >= parentRect.left
                        && rect.top >= parentRect.top
                        && rect.right <= parentRect.right
                        && rect.bottom <= parentRect.bottom) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
            }
        }
        return isVisible;
    }
}
