/*
 * Binds the team_member_menu layout, a LinearLayout holding three TextViews and two plain Views,
 * to final fields. inflate creates the tree from the layout and passes it to bind. bind finds each
 * child by id in a fixed order and either builds the instance or throws, naming the first id it
 * could not find. Once constructed, the root and all five child fields are non-null and are not
 * reassigned.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class TeamMemberMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, which is the type bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView removePersonTeam;

    @NonNull
    public final TextView tvCancelTeam;

    @NonNull
    public final TextView tvTransferTeam;

    @NonNull
    public final View viewCancel;

    @NonNull
    public final View viewTransfer;

    private TeamMemberMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView removePersonTeam,
                                  @NonNull TextView tvCancelTeam, @NonNull TextView tvTransferTeam,
                                  @NonNull View viewCancel, @NonNull View viewTransfer) {
        this.rootView = rootView;
        this.removePersonTeam = removePersonTeam;
        this.tvCancelTeam = tvCancelTeam;
        this.tvTransferTeam = tvTransferTeam;
        this.viewCancel = viewCancel;
        this.viewTransfer = viewTransfer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamMemberMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must place getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamMemberMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToParent is never passed to the inflater. Adding happens on the next line instead,
        // so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.team_member_menu, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamMemberMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // remove_person_team is looked up first, so it is the id reported when several are
            // absent.
            id = R.id.remove_person_team;
            TextView removePersonTeam = ViewBindings.findChildViewById(rootView, id);
            if (removePersonTeam == null) {
                break missingId;
            }

            id = R.id.tv_cancel_team;
            TextView tvCancelTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelTeam == null) {
                break missingId;
            }

            id = R.id.tv_transfer_team;
            TextView tvTransferTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferTeam == null) {
                break missingId;
            }

            id = R.id.view_cancel;
            View viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.view_transfer;
            View viewTransfer = ViewBindings.findChildViewById(rootView, id);
            if (viewTransfer == null) {
                break missingId;
            }

            // Casting rootView requires the layout's root to be a LinearLayout. Otherwise
            // ClassCastException is thrown, after all lookups have passed.
            return new TeamMemberMenuBinding((LinearLayout) rootView, removePersonTeam, tvCancelTeam,
                    tvTransferTeam, viewCancel, viewTransfer);
        }
        // Only a break leads here, so id holds the failed lookup's id, which getResourceName
        // converts to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
