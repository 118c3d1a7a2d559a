/*
 * Gives typed access to the views of the activity_friend_setting layout, including a title bar
 * that comes in as an included layout with its own binding. inflate creates the view tree with a
 * LinearLayout root and hands it to bind, which resolves seven children by id in order and fails
 * on the first one that is absent.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityFriendSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clearAllMessage;

    @NonNull
    public final Switch switchBlock;

    /**
     * Not a view but the binding of the included title bar; its root is the view found under the
     * topbar2 id, and its own views are reached through it.
     */
    @NonNull
    public final LayoutMineTitleBarBinding topbar2;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvUpdateRemark;

    private ActivityFriendSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView clearAllMessage, @NonNull Switch switchBlock,
            @NonNull LayoutMineTitleBarBinding topbar2, @NonNull TextView tvDel,
            @NonNull TextView tvReport, @NonNull TextView tvStatusBar,
            @NonNull TextView tvUpdateRemark) {
        this.rootView = rootView;
        this.clearAllMessage = clearAllMessage;
        this.switchBlock = switchBlock;
        this.topbar2 = topbar2;
        this.tvDel = tvDel;
        this.tvReport = tvReport;
        this.tvStatusBar = tvStatusBar;
        this.tvUpdateRemark = tvUpdateRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so root is the layout's own LinearLayout and bind
        // can cast it; attaching is done below when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_friend_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear_all_message;
            TextView clearAllMessage = ViewBindings.findChildViewById(rootView, id);
            if (clearAllMessage == null) {
                break missingId;
            }

            id = R.id.switch_block;
            Switch switchBlock = ViewBindings.findChildViewById(rootView, id);
            if (switchBlock == null) {
                break missingId;
            }

            id = R.id.topbar2;
            // Looked up as a plain View because only its presence is checked here; typed access
            // comes from the nested binding built from it.
            View topbar2 = ViewBindings.findChildViewById(rootView, id);
            if (topbar2 == null) {
                break missingId;
            }
            // The nested binding is built right after the include is found and before the
            // remaining lookups, so a later missing view discards it along with everything else.
            LayoutMineTitleBarBinding binding_topbar2 = LayoutMineTitleBarBinding.bind(topbar2);

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_update_remark;
            TextView tvUpdateRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateRemark == null) {
                break missingId;
            }

            // All seven references are non-null here; the root is cast to LinearLayout, so a root
            // of another type fails with ClassCastException.
            return new ActivityFriendSettingBinding((LinearLayout) rootView, clearAllMessage,
                    switchBlock, binding_topbar2, tvDel, tvReport, tvStatusBar, tvUpdateRemark);
        }
        // id still holds the lookup that failed, for example tv_report when that view is absent,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
