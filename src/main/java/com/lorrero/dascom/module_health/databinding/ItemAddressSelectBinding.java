/*
 * Gives typed access to the eight views of the address selection item: layouts, a checkbox and
 * four text views. inflate builds the tree from the layout and passes it to bind. bind checks each
 * required child and returns a binding rooted at the layout's top LinearLayout. bind can also be
 * called on a view that is already inflated, for example one that a list holder reuses.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.item_address_select}.
 */
@SuppressWarnings("unused")
public final class ItemAddressSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout llEdit;

    public final CheckBox rbDefaultAddress;

    public final RelativeLayout rlAddressDetails;

    public final RelativeLayout rlItemAddress;

    public final TextView tvAddress;

    public final TextView tvDefaultAddress;

    public final TextView tvPhoneNum;

    public final TextView tvUsername;

    private ItemAddressSelectBinding(LinearLayout rootView, LinearLayout llEdit,
                                     CheckBox rbDefaultAddress, RelativeLayout rlAddressDetails, RelativeLayout rlItemAddress,
                                     TextView tvAddress, TextView tvDefaultAddress, TextView tvPhoneNum, TextView tvUsername) {
        this.rootView = rootView;
        this.llEdit = llEdit;
        this.rbDefaultAddress = rbDefaultAddress;
        this.rlAddressDetails = rlAddressDetails;
        this.rlItemAddress = rlItemAddress;
        this.tvAddress = tvAddress;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvPhoneNum = tvPhoneNum;
        this.tvUsername = tvUsername;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAddressSelectBinding inflate(LayoutInflater inflater) {
        // Convenience overload: it inflates detached with no parent, so the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static ItemAddressSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating detached keeps the returned view the item's own root, which bind needs. The
        // root is added to parent only afterwards and only when asked, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_address_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddressSelectBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            // The eight lookups run in this fixed order. If both ll_edit and tv_username are
            // absent, id still holds R.id.ll_edit when the block is left, and the error names only
            // that one.
            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rb_default_address;
            CheckBox rbDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (rbDefaultAddress == null) {
                break missingId;
            }

            id = R.id.rl_address_details;
            RelativeLayout rlAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlAddressDetails == null) {
                break missingId;
            }

            id = R.id.rl_item_address;
            RelativeLayout rlItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (rlItemAddress == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_default_address;
            TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultAddress == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The constructor is reached only after all eight lookups returned non-null. The cast
            // throws ClassCastException unless the root view is a LinearLayout.
            return new ItemAddressSelectBinding((LinearLayout) rootView, llEdit, rbDefaultAddress,
                    rlAddressDetails, rlItemAddress, tvAddress, tvDefaultAddress, tvPhoneNum,
                    tvUsername);
        }
        // The failing child's numeric id is turned into its resource name so the
        // NullPointerException message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
