/*
 * Builds a consent dialog that cannot be cancelled. Its message embeds two clickable titles, and
 * each title opens its URL through an ARouter route to a web page activity. setUrlAndTitle must be
 * called to fill the text. A button click dismisses the dialog first and then goes to the confirm
 * or cancel callback.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.R;

/**
 * 首次启动的《服务协议》《隐私政策》确认框：点书名打开对应网页，同意/不同意回调监听后关闭。
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    public interface DialogListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }

    private final DialogListener listener;
    private final TextView tvMsg;

    public AgreementDialog(Context context, DialogListener listener) {
        super(context, R.style.commonDialog_style);
        this.listener = listener;
        setContentView(R.layout.dialog_agreement);
        // Back press and outside taps are both blocked, so the only way out is one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMsg = findViewById(R.id.tv_msg);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * 正文里放两个可点的书名，点击后在网页里打开
     */
    public void setUrlAndTitle(String serviceUrl, String policyUrl, String serviceTitle, String policyTitle) {
        // The text is built in order: start string, linked service title, joining string, linked
        // policy title, end string.
        SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.lib_base_agreement_msg_start));
        appendLink(builder, serviceTitle, serviceUrl);
        builder.append(getContext().getString(R.string.lib_base_agreement_msg_and));
        appendLink(builder, policyTitle, policyUrl);
        builder.append(getContext().getString(R.string.lib_base_agreement_msg_end));
        tvMsg.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder builder, final String title, final String url) {
        // The span covers the title and its brackets: with a builder of length 10 and a
        // 4-character title, it runs from 10 to 16.
        int start = builder.length();
        builder.append("《").append(title).append("》");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                        .withString("param_url", url)
                        .withString("param_title", title)
                        .navigation();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener check, so it closes even when no listener
        // was given.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            listener.onConfirmClick(this);
        } else {
            listener.onCancelClick(this);
        }
    }
}
