/*
 * Holds one shared dialog for sharing an article. shareDialog dismisses any dialog still showing,
 * then builds a new one from the layout. It exposes the input, title, image and two buttons as
 * public fields, which the caller fills and wires up after the call. On dismiss the fields are
 * cleared, but only if that dialog is still the current one, so a late dismiss of an older dialog
 * leaves the new views alone.
 */
package com.lorrero.dascom.lib_base.widget.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 把文章分享到社区的输入框（单例）：文章封面和标题、一句分享语、取消/分享按钮，
 * 按钮的动作由调用方设置。
 */
public class ArticleShareDialog {

    private static ArticleShareDialog instance;

    public Dialog dialog;
    public EditText dialog_content;
    public TextView article_share_title;
    public ImageView article_share_image;
    public TextView left_btn;
    public TextView right_btn;

    /**
     * Lazily creates the single instance. It is synchronized so that concurrent first calls share
     * one object.
     */
    public static synchronized ArticleShareDialog getInstance() {
        if (instance == null) {
            instance = new ArticleShareDialog();
        }
        return instance;
    }

    private ArticleShareDialog() {
    }

    public void shareDialog(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.commonDialog_style);
        dialog.setContentView(R.layout.dialog_article_share);
        dialog_content = dialog.findViewById(R.id.dialog_content);
        article_share_title = dialog.findViewById(R.id.article_share_title);
        article_share_image = dialog.findViewById(R.id.article_share_image);
        left_btn = dialog.findViewById(R.id.left_btn);
        right_btn = dialog.findViewById(R.id.right_btn);
        // Captures this dialog so the listener can tell, at dismiss time, whether it is still the
        // current one.
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    clearViews();
                }
            }
        });
        dialog.show();
    }

    private void clearViews() {
        dialog = null;
        dialog_content = null;
        article_share_title = null;
        article_share_image = null;
        left_btn = null;
        right_btn = null;
    }
}
