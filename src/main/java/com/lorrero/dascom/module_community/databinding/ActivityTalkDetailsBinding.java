/*
 * Binds the activity_talk_details layout, resolving its 16 required views, including a thumb
 * CheckBox, comment, share and collect controls, network-state views and a WebView, into typed
 * fields. The flow matches the other bindings: an inflate method inflates the layout, and bind
 * looks up each id and either builds the object or throws, naming the first missing id. The
 * required ids are those of ActivityTalkArticleDetailsBinding minus iv_share_article and
 * rl_share_article, so the same layout can satisfy both bindings only if it also carries those
 * two.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class ActivityTalkDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; its LinearLayout type comes from the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbThumb;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollectArticle;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final RelativeLayout rlCollectArticle;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final RelativeLayout rlNetworkState;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlThumb;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final TextView tvNetworkState;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvThumNum;

    @NonNull
    public final WebView wvArticleDetails;

    /**
     * Callable only from bind, which passes views it has already checked for null.
     */
    private ActivityTalkDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbThumb,
            @NonNull ImageView ivBack, @NonNull ImageView ivCollectArticle,
            @NonNull ImageView ivComment, @NonNull ImageView ivShare,
            @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlCollectArticle,
            @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlNetworkState,
            @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlThumb,
            @NonNull TextView tvCommentNum, @NonNull TextView tvNetworkState,
            @NonNull TextView tvStatusBar, @NonNull TextView tvThumNum,
            @NonNull WebView wvArticleDetails) {
        this.rootView = rootView;
        this.cbThumb = cbThumb;
        this.ivBack = ivBack;
        this.ivCollectArticle = ivCollectArticle;
        this.ivComment = ivComment;
        this.ivShare = ivShare;
        this.layoutTitle = layoutTitle;
        this.rlCollectArticle = rlCollectArticle;
        this.rlComment = rlComment;
        this.rlNetworkState = rlNetworkState;
        this.rlShare = rlShare;
        this.rlThumb = rlThumb;
        this.tvCommentNum = tvCommentNum;
        this.tvNetworkState = tvNetworkState;
        this.tvStatusBar = tvStatusBar;
        this.tvThumNum = tvThumNum;
        this.wvArticleDetails = wvArticleDetails;
    }

    /**
     * Returns the root typed as LinearLayout rather than the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, nothing is attached and the root's layout_ attributes produce no layout
     * parameters.
     */
    @NonNull
    public static ActivityTalkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalkDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout's own root, whatever the flag says;
        // parent only supplies layout parameters for it.
        View root = inflater.inflate(R.layout.activity_talk_details, parent, false);
        // Attaching happens here instead, and requires a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 16 required ids in field order and throws at the first one with no view. For
     * example, if cb_thumb is absent, the very first lookup breaks with id equal to R.id.cb_thumb,
     * and no other view is looked up.
     */
    @NonNull
    public static ActivityTalkDetailsBinding bind(@NonNull View rootView) {
        // Records the current lookup so the code after the block can name the id that failed.
        int id;
        missingId: {
            id = R.id.cb_thumb;
            CheckBox cbThumb = ViewBindings.findChildViewById(rootView, id);
            if (cbThumb == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect_article;
            ImageView ivCollectArticle = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectArticle == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rl_collect_article;
            RelativeLayout rlCollectArticle = ViewBindings.findChildViewById(rootView, id);
            if (rlCollectArticle == null) {
                break missingId;
            }

            id = R.id.rl_comment;
            RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
            if (rlComment == null) {
                break missingId;
            }

            id = R.id.rl_networkState;
            RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
            if (rlNetworkState == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_thumb;
            RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlThumb == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_networkState;
            TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkState == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_thum_num;
            TextView tvThumNum = ViewBindings.findChildViewById(rootView, id);
            if (tvThumNum == null) {
                break missingId;
            }

            id = R.id.wv_article_details;
            // Last required lookup; if only the WebView is missing, every earlier search has
            // already run before the exception names wv_article_details.
            WebView wvArticleDetails = ViewBindings.findChildViewById(rootView, id);
            if (wvArticleDetails == null) {
                break missingId;
            }

            // Built only after all 16 views are found; the cast of the root fails with
            // ClassCastException if the top element is not a LinearLayout.
            return new ActivityTalkDetailsBinding((LinearLayout) rootView, cbThumb, ivBack,
                    ivCollectArticle, ivComment, ivShare, layoutTitle, rlCollectArticle, rlComment,
                    rlNetworkState, rlShare, rlThumb, tvCommentNum, tvNetworkState, tvStatusBar,
                    tvThumNum, wvArticleDetails);
        }
        // Turns the numeric id left by the break into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers must catch that type to
        // handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
