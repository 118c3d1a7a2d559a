/*
 * Binds the add_clothing_weight layout resource: a LinearLayout root behind getRoot and four
 * children, namely two TextViews, a RelativeLayout and a ClothingWeightWheelView. The inflate
 * overloads produce the view tree and pass it to bind. bind finds the four children in a fixed
 * order, then either builds the binding or throws a NullPointerException naming the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.weight.ClothingWeightWheelView;

public final class AddClothingWeightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clothingCancel;

    @NonNull
    public final TextView clothingSure;

    @NonNull
    public final RelativeLayout rlBtn;

    /**
     * The lookup result is assigned straight to ClothingWeightWheelView, so a view of another
     * class under wwv_style causes ClassCastException in bind.
     */
    @NonNull
    public final ClothingWeightWheelView wwvStyle;

    /**
     * Private so that instances exist only once bind has found all four children.
     */
    private AddClothingWeightBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView clothingCancel,
                                     @NonNull TextView clothingSure,
                                     @NonNull RelativeLayout rlBtn,
                                     @NonNull ClothingWeightWheelView wwvStyle) {
        this.rootView = rootView;
        this.clothingCancel = clothingCancel;
        this.clothingSure = clothingSure;
        this.rlBtn = rlBtn;
        this.wwvStyle = wwvStyle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddClothingWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddClothingWeightBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root for bind; parent, when given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.add_clothing_weight, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddClothingWeightBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it holds the ID of the first missing
            // view.
            id = R.id.clothing_cancel;
            TextView clothingCancel = ViewBindings.findChildViewById(rootView, id);
            if (clothingCancel == null) {
                break missingId;
            }

            id = R.id.clothing_sure;
            TextView clothingSure = ViewBindings.findChildViewById(rootView, id);
            if (clothingSure == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn == null) {
                break missingId;
            }

            id = R.id.wwv_style;
            ClothingWeightWheelView wwvStyle = ViewBindings.findChildViewById(rootView, id);
            if (wwvStyle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new AddClothingWeightBinding((LinearLayout) rootView, clothingCancel,
                    clothingSure, rlBtn, wwvStyle);
        }
        // A missing clothing_sure view, for example, produces a message ending in its resource
        // name, of the form package:id/clothing_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
