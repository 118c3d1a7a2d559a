/*
 * Wraps the inflated activity_sendtalk layout so callers get typed references to its views instead
 * of looking each one up by id. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind, which resolves every
 * required child by id and passes them to the private constructor. Once built, the object only
 * holds those references, and getRoot returns the top LinearLayout for the caller to display.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

/**
 * 发布帖子
 */
public final class ActivitySendtalkBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is private and reached only through getRoot, and it is typed
     * LinearLayout because bind casts the root view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once by the constructor and never reassigned, so it stays tied
     * to the tree bind was given. Getting references into another tree needs a new inflate or
     * bind.
     */
    @NonNull
    public final EditText etRelationId;

    @NonNull
    public final ImageView imgRelationIcon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout llRelation;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContainsEmojiEditText talkText;

    @NonNull
    public final TextView tvPermissionsChoose;

    @NonNull
    public final TextView tvRelationChoose;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendTime;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTextNum;

    @NonNull
    public final TextView tvTimeSend;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitSend;

    /**
     * Private, so bind is the only place that builds an instance; it passes only views it has
     * already checked for null, which is what the NonNull annotations rely on.
     */
    private ActivitySendtalkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRelationId,
            @NonNull ImageView imgRelationIcon, @NonNull ImageView ivBack,
            @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull LinearLayout ll3, @NonNull LinearLayout llRelation, @NonNull LinearLayout llTopic,
            @NonNull RecyclerView recyclerView, @NonNull ContainsEmojiEditText talkText,
            @NonNull TextView tvPermissionsChoose, @NonNull TextView tvRelationChoose,
            @NonNull TextView tvSend, @NonNull TextView tvSendTime, @NonNull TextView tvStatusBar,
            @NonNull TextView tvTextNum, @NonNull TextView tvTimeSend, @NonNull TextView tvTitle,
            @NonNull TextView tvWaitSend) {
        this.rootView = rootView;
        this.etRelationId = etRelationId;
        this.imgRelationIcon = imgRelationIcon;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llRelation = llRelation;
        this.llTopic = llTopic;
        this.recyclerView = recyclerView;
        this.talkText = talkText;
        this.tvPermissionsChoose = tvPermissionsChoose;
        this.tvRelationChoose = tvRelationChoose;
        this.tvSend = tvSend;
        this.tvSendTime = tvSendTime;
        this.tvStatusBar = tvStatusBar;
        this.tvTextNum = tvTextNum;
        this.tvTimeSend = tvTimeSend;
        this.tvTitle = tvTitle;
        this.tvWaitSend = tvWaitSend;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root element's layout_ attributes
     * have no container to produce layout parameters for. The caller must install the root itself.
     */
    @NonNull
    public static ActivitySendtalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendtalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, so the call returns the
        // layout's own root rather than the parent. Here parent only supplies layout parameters
        // for that root.
        View root = inflater.inflate(R.layout.activity_sendtalk, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true, parent must be
        // non-null, or addView on it throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 20 required child views in declaration order and builds the binding only when
     * every one is found. The first missing view stops the search and is named in the exception.
     * For example, if et_relation_id is found but img_relation_icon is not, id still holds
     * R.id.img_relation_icon when the block is left, so the message names that resource.
     */
    @NonNull
    public static ActivitySendtalkBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step sets it before searching, which lets
        // the code after the block report which view was absent.
        int id;
        // Labeled block that gives all failures one exit: any break skips the constructor and
        // falls through to the exception, while success returns from inside the block.
        missingId: {
            id = R.id.et_relation_id;
            EditText etRelationId = ViewBindings.findChildViewById(rootView, id);
            if (etRelationId == null) {
                break missingId;
            }

            id = R.id.img_relation_icon;
            ImageView imgRelationIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgRelationIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_relation;
            LinearLayout llRelation = ViewBindings.findChildViewById(rootView, id);
            if (llRelation == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.talk_text;
            // The typed local makes Java cast the found view, so a view under talk_text that is
            // not a ContainsEmojiEditText fails with ClassCastException instead of the
            // missing-view error.
            ContainsEmojiEditText talkText = ViewBindings.findChildViewById(rootView, id);
            if (talkText == null) {
                break missingId;
            }

            id = R.id.tv_permissions_choose;
            TextView tvPermissionsChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionsChoose == null) {
                break missingId;
            }

            id = R.id.tv_relation_choose;
            TextView tvRelationChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationChoose == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_send_time;
            TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTime == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_text_num;
            TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTextNum == null) {
                break missingId;
            }

            id = R.id.tv_time_send;
            TextView tvTimeSend = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSend == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wait_send;
            TextView tvWaitSend = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitSend == null) {
                break missingId;
            }

            // Reached only after all 20 lookups succeed. The root itself is cast here, so a root
            // that is not a LinearLayout fails with ClassCastException even though every child was
            // found.
            return new ActivitySendtalkBinding((LinearLayout) rootView, etRelationId, imgRelationIcon,
                    ivBack, layoutTitle, ll1, ll2, ll3, llRelation, llTopic, recyclerView,
                    talkText, tvPermissionsChoose, tvRelationChoose, tvSend, tvSendTime,
                    tvStatusBar, tvTextNum, tvTimeSend, tvTitle, tvWaitSend);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name; for example, if only tv_wait_send is absent, the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, matching the null lookup result that
        // caused the break, so callers handling a broken layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
