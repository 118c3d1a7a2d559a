/*
 * Binds the temp_page_head3 layout: a RelativeLayout root with three ImageViews and one TextView.
 * inflate produces the tree, and bind looks up back, ic_self_define_image, refresh and title3 in
 * that order. The instance is created only when all four exist; otherwise bind throws a
 * NullPointerException naming the first id not found.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TempPageHead3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView icSelfDefineImage;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TextView title3;

    private TempPageHead3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView icSelfDefineImage, @NonNull ImageView refresh,
            @NonNull TextView title3) {
        this.rootView = rootView;
        this.back = back;
        this.icSelfDefineImage = icSelfDefineImage;
        this.refresh = refresh;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempPageHead3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempPageHead3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temp_page_head3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempPageHead3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search so the code after the block knows which one failed; a
        // missing refresh, for example, leaves id at R.id.refresh and title3 unsearched.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.ic_self_define_image;
            ImageView icSelfDefineImage = ViewBindings.findChildViewById(rootView, id);
            if (icSelfDefineImage == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; any other root type throws
            // ClassCastException.
            return new TempPageHead3Binding((RelativeLayout) rootView, back, icSelfDefineImage,
                    refresh, title3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
