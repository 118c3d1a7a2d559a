/*
 * Binds the health_classify_goods layout, a LinearLayout root with a RecyclerView, a
 * RelativeLayout and a TextView. Callers inflate through the static factories or pass an existing
 * root to bind. bind resolves the three children in turn and builds the binding only if all are
 * found. A missing child ends the lookup and raises an error naming its resource.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class HealthClassifyGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as RecyclerView, so the caller still has to attach an adapter and layout manager
     * before items appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlList;

    @NonNull
    public final TextView tvNoGoods;

    private HealthClassifyGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlList,
            @NonNull TextView tvNoGoods) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rlList = rlList;
        this.tvNoGoods = tvNoGoods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.health_classify_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up recyclerView, rl_list and tv_no_goods in that order; the order decides which
     * missing ID is reported when more than one is absent.
     */
    @NonNull
    public static HealthClassifyGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_list;
            RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            id = R.id.tv_no_goods;
            TextView tvNoGoods = ViewBindings.findChildViewById(rootView, id);
            if (tvNoGoods == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so bind fails with ClassCastException if
            // given a root of another type.
            return new HealthClassifyGoodsBinding((LinearLayout) rootView, recyclerView, rlList,
                    tvNoGoods);
        }
        // Converts the ID left in id by the failed lookup into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
