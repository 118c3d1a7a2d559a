/*
 * Renders a consultation chat in a RecyclerView. Each row's layout is chosen from the chat
 * record's type number, and the row shows either its user-side or its service-side half depending
 * on the record's role. Each bind sets the time label, avatars, message content and resend icon.
 * Taps on pictures and resend icons go out through two listener interfaces that the caller sets.
 * For text messages, links are found on a ThreadManager thread, and the styled text returns
 * through the adapter's Handler. The Handler uses the TextView's tag to drop results for a view
 * that has since been bound to other text. addDatas replaces the whole list and rebinds every row.
 */
package com.lorrero.dascom.module_health.consulting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.consulting.response.ShowTimeChatRecordBean;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerWebActivity;
import com.lorrero.dascom.module_health.shop.customer.bean.ShopHandlerBean;
import com.lorrero.dascom.module_health.shop.customer.utils.EmoJiUtils;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.List;

/**
 * 聊天记录适配器
 */

public class ChatRecordRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten on every bind and read only within that same bind call.
     */
    private String secondDateStr;
    private final int TYPE_TEXT = 0;  //文字
    private final int TYPE_IMAGE = 1;  //图片
    private final int TYPE_AUTOREPLY = 2;  //自动回复
    private final int TYPE_EXPRESSION = 3;  //动态表情
    /**
     * These constants must equal the values returned by the record's getType, because
     * getItemViewType passes that value straight through.
     */
    private final int TYPE_HEADER = 100;  //header
    private List<ShowTimeChatRecordBean> data;
    private Context mContext;
    private ConsultClickPictureListener clickPicture;
    private AgainSendConsultMessageListener sendMessage;


    public ChatRecordRecycleViewAdapter(Context context, List<ShowTimeChatRecordBean> mData) {
        mContext = context;
        this.data = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * The record's type number is used directly as the view type. In onCreateViewHolder, any value
     * other than 0, 1, 2, 3 or 100 falls back to the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        //只用这种方式判断 不好 如果数据结构复杂
        return data.get(position).getChatRecordInfo().getType();
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so it changes when rows are inserted above.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If the adapter was built with a null context, the parent's context is used, because
        // later binds need mContext for Glide and for opening screens.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Header rows inflate their own layout. Their holder has no fields, and onBindViewHolder
        // has no branch for it.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_header, parent, false);
            return new consultHeaderViewHolder(view);
        }
        if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_chat_text, parent, false);
            return new consultTextViewHolder(view);
        } else if (viewType == TYPE_IMAGE) { //图片
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_chat_image, parent, false);
            return new consultImageViewHolder(view);
        } else if (viewType == TYPE_AUTOREPLY) { //自动回复
            // The auto-reply holder exposes no views and has no bind branch, so these rows show
            // the layout exactly as inflated.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_auto_reply, parent, false);
            return new consultAutoReplyViewHolder(view);
        } else if (viewType == TYPE_EXPRESSION) { //动态表情
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_expression, parent, false);
            return new consultExpressionViewHolder(view);
        } else {
            //默认文字
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_chat_text, parent, false);
            return new consultTextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no list nothing is bound. getItemCount already reports zero in that case.
        if (data == null) {
            return;
        }
        final ShowTimeChatRecordBean allData = data.get(position);
        final HealthConsultChatInfo recordInfo = data.get(position).getChatRecordInfo();
        // Role 1 is the user and role 2 is the service side. Only these two values are handled
        // below.
        final int iden = recordInfo.getRole();  //身份 1-用户 2-服务中心
        // The record's timestamp is turned into a string and formatted by DateUtil. This happens
        // for every row, even when the label will be hidden.
        secondDateStr = DateUtil.TalkCompareToTime4(String.valueOf(recordInfo.getTimestamp()));
        String teacherIcon = recordInfo.getIcon();  //头像
        if (holder instanceof consultTextViewHolder) {
            String chatText = recordInfo.getMsg();
            int messageStatus = recordInfo.getMessageStatus();
            // A showTime of 0 shows the label and any other value hides it. Visibility is set both
            // ways because holders are recycled between rows.
            if (allData.getShowTime() == 0) {
                ((consultTextViewHolder) holder).consult_time_text.setVisibility(View.VISIBLE);
                ((consultTextViewHolder) holder).consult_time_text.setText(secondDateStr);
            } else {
                ((consultTextViewHolder) holder).consult_time_text.setVisibility(View.GONE);
            }
            // User rows take the avatar from a local file and hide the service-side half.
            if (iden == 1) {  //患者
                setUserHeaderPic(((consultTextViewHolder) holder).student_header_text);
                ((consultTextViewHolder) holder).teacher_rl_text.setVisibility(View.GONE);
                ((consultTextViewHolder) holder).student_rl_text.setVisibility(View.VISIBLE);
                // Status 1 marks a failed send and shows the retry icon. Any other status hides
                // it.
                if (messageStatus == 1) {
                    ((consultTextViewHolder) holder).student_send_fail.setVisibility(View.VISIBLE);
                } else {
                    ((consultTextViewHolder) holder).student_send_fail.setVisibility(View.GONE);
                }
                //拦截文本中的链接
                interceptHyperLink(chatText, ((consultTextViewHolder) holder).student_chat_text);
                ((consultTextViewHolder) holder).student_send_fail.setOnClickListener(view -> {
                    if (sendMessage != null) {
                        // Only the message id goes to the listener; the caller decides how to
                        // resend.
                        sendMessage.againSend(recordInfo.getMessageId());
                    }
                });
            } else if(iden == 2){   //医生
                ((consultTextViewHolder) holder).teacher_rl_text.setVisibility(View.VISIBLE);
                ((consultTextViewHolder) holder).student_rl_text.setVisibility(View.GONE);
                //拦截文本中的链接
                interceptHyperLink(chatText, ((consultTextViewHolder) holder).teacher_chat_text);
                // The service-side avatar is loaded from the record's icon URL, unlike the user
                // avatar, which is read from disk.
                Glide.with(mContext).load(teacherIcon).apply(GlideUtils.options).into(((consultTextViewHolder) holder).teacher_header_text);
            }
        } else if (holder instanceof consultImageViewHolder) {
            int messageStatus = recordInfo.getMessageStatus();
            // The same original-image URL is used for display and handed to the click listener.
            String originalImage = recordInfo.getOriginal();//图片的原图 优先使用原图
            if (allData.getShowTime() == 0) {
                ((consultImageViewHolder) holder).consult_time_image.setVisibility(View.VISIBLE);
                ((consultImageViewHolder) holder).consult_time_image.setText(secondDateStr);
            } else {
                ((consultImageViewHolder) holder).consult_time_image.setVisibility(View.GONE);
            }
            if (iden == 1) {  //患者
                ((consultImageViewHolder) holder).teacher_rl_image.setVisibility(View.GONE);
                ((consultImageViewHolder) holder).student_rl_image.setVisibility(View.VISIBLE);
                setUserHeaderPic(((consultImageViewHolder) holder).student_header_image);
                // Both halves load the picture with the same shop-customer image options.
                Glide.with(mContext).load(originalImage).apply(GlideUtils.option_shop_customer_image).into(((consultImageViewHolder) holder).student_chat_image);
                if (messageStatus == 1) {
                    ((consultImageViewHolder) holder).student_send_fail_image.setVisibility(View.VISIBLE);
                } else {
                    ((consultImageViewHolder) holder).student_send_fail_image.setVisibility(View.GONE);
                }
                ((consultImageViewHolder) holder).student_chat_image.setOnClickListener(view -> {
                    if (clickPicture != null) {
                        // The position is the one captured when the row was bound, passed as is.
                        clickPicture.clickPic(originalImage, position);
                    }
                });
                ((consultImageViewHolder) holder).student_send_fail_image.setOnClickListener(view -> {
                    if (sendMessage != null) {
                        sendMessage.againSend(recordInfo.getMessageId());
                    }
                });
            } else if(iden == 2){  //医生
                ((consultImageViewHolder) holder).teacher_rl_image.setVisibility(View.VISIBLE);
                ((consultImageViewHolder) holder).student_rl_image.setVisibility(View.GONE);
                // The avatar and the picture are two separate Glide loads into different views of
                // the same row.
                Glide.with(mContext).load(teacherIcon).apply(GlideUtils.options).into(((consultImageViewHolder) holder).teacher_header_image);
                Glide.with(mContext).load(originalImage).apply(GlideUtils.option_shop_customer_image).into(((consultImageViewHolder) holder).teacher_chat_image);
                ((consultImageViewHolder) holder).teacher_chat_image.setOnClickListener(view -> {
                    if (clickPicture != null) {
                        // Service-side pictures open through the same listener as user pictures.
                        clickPicture.clickPic(originalImage, position);
                    }
                });
            }
        } else if (holder instanceof consultExpressionViewHolder) {   //动态表情
            int messageStatus = recordInfo.getMessageStatus();
            // Expression rows use the record's url field, not the original-image field used by
            // picture rows.
            String expressionUrl = recordInfo.getUrl();
            if (allData.getShowTime() == 0) {
                ((consultExpressionViewHolder) holder).record_time_expression.setVisibility(View.VISIBLE);
                ((consultExpressionViewHolder) holder).record_time_expression.setText(secondDateStr);
            } else {
                ((consultExpressionViewHolder) holder).record_time_expression.setVisibility(View.GONE);
            }
            if (iden == 1) { //患者
                ((consultExpressionViewHolder) holder).teacher_rl_expression.setVisibility(View.GONE);
                ((consultExpressionViewHolder) holder).student_rl_expression.setVisibility(View.VISIBLE);
                setUserHeaderPic(((consultExpressionViewHolder) holder).student_header_expression);
                // asGif makes Glide decode the URL as an animated GIF.
                Glide.with(mContext).asGif().load(expressionUrl).apply(GlideUtils.option_shop_customer).into(((consultExpressionViewHolder) holder).student_chat_expression);
                if (messageStatus == 1) {
                    ((consultExpressionViewHolder) holder).send_fail_expression.setVisibility(View.VISIBLE);
                } else {
                    ((consultExpressionViewHolder) holder).send_fail_expression.setVisibility(View.GONE);
                }
                ((consultExpressionViewHolder) holder).send_fail_expression.setOnClickListener(view -> {
                    // The retry tap works the same way as in text and picture rows.
                    if (sendMessage != null) {
                        sendMessage.againSend(recordInfo.getMessageId());
                    }
                });

            } else if(iden == 2){ //医生
                ((consultExpressionViewHolder) holder).teacher_rl_expression.setVisibility(View.VISIBLE);
                ((consultExpressionViewHolder) holder).student_rl_expression.setVisibility(View.GONE);
                // Service-side expressions have no retry icon; only the GIF and the avatar are
                // loaded.
                Glide.with(mContext).asGif().load(expressionUrl).apply(GlideUtils.option_shop_customer).into(((consultExpressionViewHolder) holder).teacher_chat_expression);
                Glide.with(mContext).load(teacherIcon).apply(GlideUtils.options).into(((consultExpressionViewHolder) holder).teacher_header_expression);
            }
        }
    }

    private void setUserHeaderPic(CircleImageView iv_user_header) {
        // The file path is Config.path() followed by the user id and "_big.jpg". It is decoded
        // synchronously on every bind of a user row.
        Bitmap bitmap = BitmapFactory.decodeFile(Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg");
        if (bitmap != null) {
            iv_user_header.setImageBitmap(bitmap);
        } else {
            // If the file is missing or can't be decoded, decodeFile returns null and the default
            // header drawable from module_mine is shown instead.
            iv_user_header.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), com.lorrero.dascom.module_mine.R.drawable.icon_defult_header, null));
        }
    }

    //点击图片
    public interface ConsultClickPictureListener {
        /**
         * Receives the original-image URL and the row position of the tapped picture.
         */
        void clickPic(String imageUrl, int position);
    }

    /**
     * With no listener set, picture taps do nothing.
     */
    public void setConsultClickPictureListener(ConsultClickPictureListener clickPicture) {
        this.clickPicture = clickPicture;
    }

    //重新发送消息事件
    public interface AgainSendConsultMessageListener {
        /**
         * Receives the message id of the record whose retry icon was tapped.
         */
        void againSend(String messageId);
    }

    /**
     * With no listener set, retry taps do nothing.
     */
    public void setAgainSendConsultMessageListener(AgainSendConsultMessageListener sendMessage) {
        this.sendMessage = sendMessage;
    }

    //加载更多数据
    public void addDatas(List<ShowTimeChatRecordBean> chatRecordList) {
        // The list reference is replaced, not appended to, so callers must pass the complete list.
        // notifyDataSetChanged then rebinds every row.
        data = chatRecordList;
        notifyDataSetChanged();
    }

    // 拦截超链接事件
    private void interceptHyperLink(final String msg, TextView payment_state) {
        // Without LinkMovementMethod, the ClickableSpans added later would not receive taps.
        payment_state.setMovementMethod(LinkMovementMethod.getInstance());
        // The raw text is stored as the tag before the background work starts, so the Handler can
        // tell whether this view still shows this message.
        payment_state.setTag(msg);
        ThreadManager.getInstance().getThread().execute(() -> {
            // judgeString returns candidate link strings; null or empty entries are skipped below.
            String[] url = HealthUtils.judgeString(msg);
            Log.e("链接地址  ", url.length + " ");
            SpannableString spanne = new SpannableString(msg);
            if (url.length > 0) {
                for (int i = 0; i < url.length; i++) {
                    if (url[i] != null && !TextUtils.isEmpty(url[i])) {
                        final String Url = url[i];
                        // indexOf finds only the first occurrence. For "see a.com or a.com" with
                        // both entries "a.com", each span covers index 4 to 9, so the second link
                        // gets no span.
                        int start = msg.indexOf(url[i]);
                        int end = start + url[i].length();
                        Log.e("链接地址  ", Url + " ");
                        spanne.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                // A tapped link opens CustomerWebActivity with the URL and the
                                // source tag "LINK", started from the adapter's context.
                                Intent intent = new Intent(mContext, CustomerWebActivity.class);
                                intent.putExtra("WEB_URL", Url);
                                intent.putExtra("FromWhere", "LINK");
                                mContext.startActivity(intent);
                            }
                        }, start,     //超链接开始位置
                                end,  //超链接结束位置
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //所设置的Span修饰的文本内容不扩展，在它的起始和终止位置插入新的字符时，前景颜色不起作用
                        // The blue color covers the same range as the clickable span.
                        spanne.setSpan(new ForegroundColorSpan(Color.BLUE), start,     //超链接起始位置
                                end,  //超链接终止位置
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // A message is sent in both branches, so the text is set with or without links;
                // only the spans differ. It is dropped if the view was bound to another text since.
                Message message = new Message();
                // The bean carries the styled text together with its target view, so the Handler
                // knows where to apply it.
                message.obj = new ShopHandlerBean(spanne, payment_state);
                handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.obj = new ShopHandlerBean(spanne, payment_state);
                handler.sendMessage(message);
            }
        });

    }

    /**
     * A Handler built without a Looper attaches to the thread that creates the adapter, and
     * handleMessage runs there rather than on the worker thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShopHandlerBean obj = (ShopHandlerBean) msg.obj;
            TextView tv = obj.getTv();
            SpannableString msg1 = obj.getMsg();
            // If a view was bound to "hi" and then rebound to "bye" before the worker finished,
            // the "hi" result does not match the "bye" tag and is dropped.
            if (!msg1.toString().equals(tv.getTag())) {
                return;
            }
            // Emoji are parsed last, on top of the link spans already in the text.
            tv.setText(EmoJiUtils.getInstance().parseEmoJi(mContext, msg1));//解析
        }
    };

    /**
     * Each text row holds both the service-side and user-side halves; every bind shows one of them
     * and hides the other.
     */
    public static class consultTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView consult_time_text;  //时间显示
        private final RelativeLayout teacher_rl_text;
        private final CircleImageView teacher_header_text;
        private final TextView teacher_chat_text;
        private final LinearLayout student_rl_text;
        private final TextView student_chat_text;
        private final CircleImageView student_header_text;
        private final ImageView student_send_fail;

        public consultTextViewHolder(View itemView) {
            super(itemView);
            consult_time_text = itemView.findViewById(R.id.consult_time_text);
            teacher_rl_text = itemView.findViewById(R.id.teacher_rl_text);
            teacher_header_text = itemView.findViewById(R.id.teacher_header_text);
            teacher_chat_text = itemView.findViewById(R.id.teacher_chat_text);
            student_rl_text = itemView.findViewById(R.id.student_rl_text);
            student_chat_text = itemView.findViewById(R.id.student_chat_text);
            student_header_text = itemView.findViewById(R.id.student_header_text);
            student_send_fail = itemView.findViewById(R.id.student_send_fail);
        }
    }

    /**
     * Picture rows have the same two-sided structure, with ImageViews in place of text.
     */
    public static class consultImageViewHolder extends RecyclerView.ViewHolder {
        private final TextView consult_time_image;  //时间显示
        private final RelativeLayout teacher_rl_image;
        private final CircleImageView teacher_header_image;
        private final ImageView teacher_chat_image;
        private final LinearLayout student_rl_image;
        private final ImageView student_chat_image;
        private final CircleImageView student_header_image;
        private final ImageView student_send_fail_image;

        public consultImageViewHolder(View itemView) {
            super(itemView);
            consult_time_image = itemView.findViewById(R.id.consult_time_image);
            teacher_rl_image = itemView.findViewById(R.id.teacher_rl_image);
            teacher_header_image = itemView.findViewById(R.id.teacher_header_image);
            teacher_chat_image = itemView.findViewById(R.id.teacher_chat_image);
            student_rl_image = itemView.findViewById(R.id.student_rl_image);
            student_chat_image = itemView.findViewById(R.id.student_chat_image);
            student_header_image = itemView.findViewById(R.id.student_header_image);
            student_send_fail_image = itemView.findViewById(R.id.student_send_fail_image);
        }
    }

    /**
     * Expression rows have a retry icon only on the user side.
     */
    public static class consultExpressionViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_time_expression;  //时间显示
        private final RelativeLayout teacher_rl_expression;
        private final CircleImageView teacher_header_expression;
        private final ImageView teacher_chat_expression;
        private final LinearLayout student_rl_expression;
        private final ImageView send_fail_expression;
        private final ImageView student_chat_expression;
        private final CircleImageView student_header_expression;

        public consultExpressionViewHolder(View itemView) {
            super(itemView);
            record_time_expression = itemView.findViewById(R.id.record_time_expression);
            teacher_rl_expression = itemView.findViewById(R.id.teacher_rl_expression);
            teacher_header_expression = itemView.findViewById(R.id.teacher_header_expression);
            teacher_chat_expression = itemView.findViewById(R.id.teacher_chat_expression);
            student_rl_expression = itemView.findViewById(R.id.student_rl_expression);
            send_fail_expression = itemView.findViewById(R.id.send_fail_expression);
            student_chat_expression = itemView.findViewById(R.id.student_chat_expression);
            student_header_expression = itemView.findViewById(R.id.student_header_expression);

        }
    }

    /**
     * The holder keeps no references, because nothing is bound into auto-reply rows.
     */
    public static class consultAutoReplyViewHolder extends RecyclerView.ViewHolder {

        public consultAutoReplyViewHolder(View itemView) {
            super(itemView);
        }


    }
    public static class consultHeaderViewHolder extends RecyclerView.ViewHolder {

        public consultHeaderViewHolder(View itemView) {
            super(itemView);
        }


    }
}
