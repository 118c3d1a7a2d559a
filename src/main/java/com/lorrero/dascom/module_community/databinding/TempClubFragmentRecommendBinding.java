/*
 * Gathers the views of the club recommend layout into typed final fields. Both inflate methods end
 * in bind. bind takes the root LinearLayout as itemClubRecommend without a lookup, then finds the
 * list and the title by id and throws a NullPointerException naming the first one that is absent.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_community.R;

public final class TempClubFragmentRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the root itself here, so this view is never looked up
     * by id.
     */
    @NonNull
    public final LinearLayout itemClubRecommend;

    @NonNull
    public final NoScrollListview lvRecommend;

    @NonNull
    public final TextView tvRecommendTitle;

    private TempClubFragmentRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemClubRecommend, @NonNull NoScrollListview lvRecommend,
            @NonNull TextView tvRecommendTitle) {
        this.rootView = rootView;
        this.itemClubRecommend = itemClubRecommend;
        this.lvRecommend = lvRecommend;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempClubFragmentRecommendBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and its layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempClubFragmentRecommendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // addView below does any attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.temp_club_fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempClubFragmentRecommendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast without a lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout itemClubRecommend = (LinearLayout) rootView;

            id = R.id.lv_recommend;
            // If the view with this id is not a NoScrollListview, this throws ClassCastException.
            NoScrollListview lvRecommend = rootView.findViewById(id);
            if (lvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = rootView.findViewById(id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            return new TempClubFragmentRecommendBinding((LinearLayout) rootView, itemClubRecommend,
                    lvRecommend, tvRecommendTitle);
        }
        // Only the two lookups can reach here; for example, a missing title view leaves id at
        // R.id.tv_recommend_title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
