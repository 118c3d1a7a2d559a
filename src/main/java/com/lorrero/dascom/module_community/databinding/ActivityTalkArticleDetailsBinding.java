/*
 * Binds the activity_talk_article_details layout: it resolves 18 views, including a thumb
 * CheckBox, share, comment and collect controls, network-state views and a WebView, and exposes
 * them as typed fields. Both inflate methods inflate the layout and pass its root to bind. bind
 * checks each id in turn and either builds the object through the private constructor or throws,
 * naming the first missing id. Compared with ActivityTalkDetailsBinding, the one extra pair here
 * is ivShareArticle with rlShareArticle.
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

public final class ActivityTalkArticleDetailsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; bind assumes the layout's top element is a
     * LinearLayout.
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

    /**
     * One of the two views that only this binding requires, so the layout must declare
     * iv_share_article as well as iv_share.
     */
    @NonNull
    public final ImageView ivShareArticle;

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
    public final RelativeLayout rlShareArticle;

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
     * Private, so an instance exists only after bind has found all 18 views, and no field can be
     * null.
     */
    private ActivityTalkArticleDetailsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbThumb,
            @NonNull ImageView ivBack, @NonNull ImageView ivCollectArticle,
            @NonNull ImageView ivComment, @NonNull ImageView ivShare,
            @NonNull ImageView ivShareArticle, @NonNull RelativeLayout layoutTitle,
            @NonNull RelativeLayout rlCollectArticle, @NonNull RelativeLayout rlComment,
            @NonNull RelativeLayout rlNetworkState, @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout rlShareArticle, @NonNull RelativeLayout rlThumb,
            @NonNull TextView tvCommentNum, @NonNull TextView tvNetworkState,
            @NonNull TextView tvStatusBar, @NonNull TextView tvThumNum, @NonNull WebView wvArticleDetails) {
        this.rootView = rootView;
        this.cbThumb = cbThumb;
        this.ivBack = ivBack;
        this.ivCollectArticle = ivCollectArticle;
        this.ivComment = ivComment;
        this.ivShare = ivShare;
        this.ivShareArticle = ivShareArticle;
        this.layoutTitle = layoutTitle;
        this.rlCollectArticle = rlCollectArticle;
        this.rlComment = rlComment;
        this.rlNetworkState = rlNetworkState;
        this.rlShare = rlShare;
        this.rlShareArticle = rlShareArticle;
        this.rlThumb = rlThumb;
        this.tvCommentNum = tvCommentNum;
        this.tvNetworkState = tvNetworkState;
        this.tvStatusBar = tvStatusBar;
        this.tvThumNum = tvThumNum;
        this.wvArticleDetails = wvArticleDetails;
    }

    /**
     * Covariant override of getRoot, so callers get the root as a LinearLayout with no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityTalkArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalkArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is always the layout root
        // that bind expects, not the parent.
        View root = inflater.inflate(R.layout.activity_talk_article_details, parent, false);
        // Manual attach step; when the flag is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in field order and stops at the first id with no matching view.
     * The constructor runs only when the block is not left early. For example, if every view but
     * wv_article_details is present, the loop reaches the last lookup with id set to
     * R.id.wv_article_details, breaks, and the exception names that resource.
     */
    @NonNull
    public static ActivityTalkArticleDetailsBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the view that was not found.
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

            // A view found under this id that is not an ImageView fails with ClassCastException
            // through the typed local, not with the missing-view exception.
            id = R.id.iv_share_article;
            ImageView ivShareArticle = ViewBindings.findChildViewById(rootView, id);
            if (ivShareArticle == null) {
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

            id = R.id.rl_share_article;
            RelativeLayout rlShareArticle = ViewBindings.findChildViewById(rootView, id);
            if (rlShareArticle == null) {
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
            WebView wvArticleDetails = ViewBindings.findChildViewById(rootView, id);
            if (wvArticleDetails == null) {
                break missingId;
            }

            // All 18 lookups passed. The root is cast to LinearLayout only now, so a root of
            // another type fails here rather than earlier.
            return new ActivityTalkArticleDetailsBinding((LinearLayout) rootView, cbThumb, ivBack,
                    ivCollectArticle, ivComment, ivShare, ivShareArticle, layoutTitle,
                    rlCollectArticle, rlComment, rlNetworkState, rlShare, rlShareArticle, rlThumb,
                    tvCommentNum, tvNetworkState, tvStatusBar, tvThumNum, wvArticleDetails);
        }
        // Only a break reaches this point; the resource name, in package:type/entry form, makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so code that guards against a layout without a required
        // view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
