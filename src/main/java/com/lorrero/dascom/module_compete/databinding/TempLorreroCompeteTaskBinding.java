/*
 * Creates or adopts a view tree and checks that five required children exist before exposing them
 * as fields. Both inflate overloads end in bind, which searches the ids in the order
 * pull_to_refresh_listview, title_task, tv_no_any_task, tv_no_network, tv_status_bar and builds
 * the object only when every one is found. The first absent id is reported in a
 * NullPointerException, so a layout missing several of these views names only the earliest of
 * them.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

/**
 * Binds the temp_lorrero_compete_task layout on a RelativeLayout root, including the pull-to-refresh
 * list and the three status text views.
 */
public final class TempLorreroCompeteTaskBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, unlike the other bindings' LinearLayout roots; bind casts its
     * argument to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * PullToRefreshListView comes from lib_base's pull2refresh package; the view at this id must
     * be of that type.
     */
    @NonNull
    public final PullToRefreshListView pullToRefreshListview;

    @NonNull
    public final LinearLayout titleTask;

    @NonNull
    public final TextView tvNoAnyTask;

    @NonNull
    public final TextView tvNoNetwork;

    @NonNull
    public final TextView tvStatusBar;

    private TempLorreroCompeteTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshListView pullToRefreshListview,
            @NonNull LinearLayout titleTask, @NonNull TextView tvNoAnyTask,
            @NonNull TextView tvNoNetwork, @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.pullToRefreshListview = pullToRefreshListview;
        this.titleTask = titleTask;
        this.tvNoAnyTask = tvNoAnyTask;
        this.tvNoNetwork = tvNoNetwork;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempLorreroCompeteTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempLorreroCompeteTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root; false keeps the inflater from attaching, so
        // the branch below decides.
        View root = inflater.inflate(R.layout.temp_lorrero_compete_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempLorreroCompeteTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Example: for a tree that has every view but tv_status_bar, the first four lookups pass,
        // the fifth returns null, and the break leaves id equal to R.id.tv_status_bar for the
        // message below.
        missingId: {
            id = R.id.pull_to_refresh_listview;
            PullToRefreshListView pullToRefreshListview = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshListview == null) {
                break missingId;
            }

            id = R.id.title_task;
            LinearLayout titleTask = ViewBindings.findChildViewById(rootView, id);
            if (titleTask == null) {
                break missingId;
            }

            id = R.id.tv_no_any_task;
            TextView tvNoAnyTask = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAnyTask == null) {
                break missingId;
            }

            id = R.id.tv_no_network;
            TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNetwork == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            return new TempLorreroCompeteTaskBinding((RelativeLayout) rootView,
                    pullToRefreshListview, titleTask, tvNoAnyTask, tvNoNetwork, tvStatusBar);
        }
        // Resolves the failing id to its resource name; the exception type is NullPointerException
        // even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
