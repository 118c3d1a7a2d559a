/*
 * Builds the check dialog's view in code, not from a layout. getInstance stores the type and
 * listener, the bulid* calls fill fields, and onCreateView reads those fields once to stack the
 * icon, title, content, buttons and text from top to bottom. A setting made after the view exists
 * does not change it, so every bulid* call belongs before the dialog is shown. The OK and cancel
 * buttons close the dialog before they call the listener, while the "继续使用" text calls it and
 * leaves the dialog open.
 */
package com.lorrero.dascom.home.widget.basedialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * 计步检测对话框：图标、标题、内容、确定按钮、"以后再说"按钮和"继续使用"文字。
 * 由 getInstance 取得，bulid* 方法逐项设置（-1 表示保持默认），点击结果经 BaseDialogListener
 * 带着对话框类型交回调用者。
 */
public class BaseDialog extends DialogFragment {

    /**
     * Every callback gets the type given to getInstance, so one listener can serve several
     * dialogs. Each also gets a fixed code from this class: ok gets RESULT_OK, cancel gets
     * RESULT_CANCEL and text_tiao gets RESULT_TEXT.
     */
    public interface BaseDialogListener {
        void ok(int type, int resultCode);

        void cancel(int type, int resultCode);

        void text_tiao(int type, int reultCode);
    }

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;
    public static final int RESULT_TEXT = 3;

    private int type;
    private BaseDialogListener listener;

    private int background = Color.WHITE;
    private String title;
    /**
     * A value of -1 in these fields means keep the platform default, and the value is then not
     * applied. As an int, Color.WHITE is also -1 (0xFFFFFFFF), so white given as a text color
     * leaves the default color instead.
     */
    private int titleColor = -1;
    private String content;
    private int contentColor = -1;
    private int contentSize = -1;
    private int icon = -1;
    /**
     * This stays false until bulidButtonOk is called, so a dialog built without that call shows a
     * disabled OK button with no text.
     */
    private boolean okClick;
    private int okBackground = -1;
    private String okText;
    private int okTextColor = -1;
    private boolean hasTextView;
    private boolean cancelShown;
    private int cancelBackground = -1;
    private String cancelText;
    private int cancelTextColor = -1;

    /**
     * The context is not read. The type and listener are kept only in fields, not in the
     * fragment's arguments.
     */
    public static BaseDialog getInstance(int type, BaseDialogListener listener, Context context) {
        BaseDialog dialog = new BaseDialog();
        dialog.type = type;
        dialog.listener = listener;
        return dialog;
    }

    public BaseDialog bulidBackground(int color) {
        background = color;
        return this;
    }

    public BaseDialog bulidTitle(String title, int color) {
        this.title = title;
        titleColor = color;
        return this;
    }

    public BaseDialog bulidContent(String content, int color, int size) {
        this.content = content;
        contentColor = color;
        contentSize = size;
        return this;
    }

    public BaseDialog bulidIcon(int icon) {
        this.icon = icon;
        return this;
    }

    /** isClick false: the button shows its text but cannot be pressed yet (a check is running). */
    public BaseDialog bulidButtonOk(boolean isClick, int background, String text, int textColor) {
        okClick = isClick;
        okBackground = background;
        okText = text;
        okTextColor = textColor;
        return this;
    }

    /** Whether the "继续使用" text under the buttons is shown. */
    public BaseDialog bulldhasTexview(Boolean hasTextView) {
        // A null Boolean counts as false.
        this.hasTextView = hasTextView != null && hasTextView;
        return this;
    }

    /** The cancel button is shown only with isClick. */
    public BaseDialog bulidButtonCancel(boolean isClick, int background, String text, int textColor) {
        cancelShown = isClick;
        cancelBackground = background;
        cancelText = text;
        cancelTextColor = textColor;
        return this;
    }

    public int getType() {
        return type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        // requestFeature has to come before the dialog's content is set, and that happens after
        // onCreateView returns. The transparent window background leaves only root's color
        // visible, which is white unless bulidBackground changed it. When there is no dialog, the
        // window steps are skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(background);
        // This gives 20 dp of padding on every side; at a density of 2.0 that is 40 px.
        int pad = dp(ctx, 20);
        root.setPadding(pad, pad, pad, pad);

        if (icon != -1) {
            ImageView iconView = new ImageView(ctx);
            iconView.setImageResource(icon);
            root.addView(iconView);
        }
        // The title is added even when its text was never set, so the content and buttons keep
        // their place in the column.
        TextView titleView = new TextView(ctx);
        titleView.setText(title);
        if (titleColor != -1) {
            titleView.setTextColor(titleColor);
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView contentView = new TextView(ctx);
        contentView.setText(content);
        if (contentColor != -1) {
            contentView.setTextColor(contentColor);
        }
        if (contentSize != -1) {
            // contentSize is read as sp, like the title's fixed 18.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        }
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);

        Button ok = new Button(ctx);
        ok.setText(okText);
        if (okBackground != -1) {
            ok.setBackgroundResource(okBackground);
        }
        if (okTextColor != -1) {
            ok.setTextColor(okTextColor);
        }
        ok.setEnabled(okClick);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The state-loss variant does
                // not throw when the click lands after the activity has saved its state.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.ok(type, RESULT_OK);
                }
            }
        });
        root.addView(ok);

        // Without a bulidButtonCancel call, cancelShown stays false and no cancel button is added.
        if (cancelShown) {
            Button cancel = new Button(ctx);
            cancel.setText(cancelText);
            if (cancelBackground != -1) {
                cancel.setBackgroundResource(cancelBackground);
            }
            if (cancelTextColor != -1) {
                cancel.setTextColor(cancelTextColor);
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.cancel(type, RESULT_CANCEL);
                    }
                }
            });
            root.addView(cancel);
        }

        if (hasTextView) {
            TextView text = new TextView(ctx);
            text.setText("继续使用");
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, dp(ctx, 10), 0, 0);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the two buttons, this does not dismiss, so the listener has to close
                    // the dialog if it should go.
                    if (listener != null) {
                        listener.text_tiao(type, RESULT_TEXT);
                    }
                }
            });
            root.addView(text);
        }
        return root;
    }

    /**
     * applyDimension multiplies by the display density and the cast drops the fraction: 10 dp at
     * density 1.5 is 15 px, while 25 dp at 1.5 is 37.5 and becomes 37.
     */
    private static int dp(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
}
