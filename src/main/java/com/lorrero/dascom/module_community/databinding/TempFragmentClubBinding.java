/*
 * Holds the single pull-to-refresh scroll view of the club fragment layout along with its
 * RelativeLayout root. Both inflate methods end in bind, which looks up that one view and throws a
 * NullPointerException naming its id when it is absent.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_community.R;

public final class TempFragmentClubBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Named pull2refresh although its layout id is pull_2refresh.
     */
    @NonNull
    public final PullToRefreshScrollView pull2refresh;

    private TempFragmentClubBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshScrollView pull2refresh) {
        this.rootView = rootView;
        this.pull2refresh = pull2refresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempFragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempFragmentClubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView below does the attaching.
        View root = inflater.inflate(R.layout.temp_fragment_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempFragmentClubBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The only failure path breaks out of this block with id set to R.id.pull_2refresh.
        missingId: {
            id = R.id.pull_2refresh;
            PullToRefreshScrollView pull2refresh = rootView.findViewById(id);
            if (pull2refresh == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new TempFragmentClubBinding((RelativeLayout) rootView, pull2refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
