/*
 * Binds the Bluetooth blood-sugar upload layout, which holds only its LinearLayout root with no
 * child views looked up by id. inflate builds the tree and bind wraps the root.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

/**
 * ActivityBleSugarUploadBinding 蓝牙血糖 数据上传布局页面
 */
public final class ActivityBleSugarUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBleSugarUploadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBleSugarUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBleSugarUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is returned for bind; the separate
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ble_sugar_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleSugarUploadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        if (rootView == null) {
            // The only check bind makes, because no child views are resolved; a null root fails
            // here with the parameter name as message.
            throw new NullPointerException("rootView");
        }

        // Cast requires the layout's root to be a LinearLayout; another root type throws
        // ClassCastException.
        return new ActivityBleSugarUploadBinding((LinearLayout) rootView);
    }
}
