/*
 * Gives typed access to the temp_activity_alarm_dialog layout: a RelativeLayout root with two
 * TextViews and two ImageViews. inflate builds the tree and delegates to bind. bind looks the four
 * children up by id and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent id. No state is held beyond the final view
 * references captured at construction.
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

public final class TempActivityAlarmDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView alarmDialogButton;

    @NonNull
    public final ImageView alarmDialogLine;

    @NonNull
    public final ImageView alarmDialogLogo;

    @NonNull
    public final TextView alarmDialogText;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private TempActivityAlarmDialogBinding(@NonNull RelativeLayout rootView,
                                           @NonNull TextView alarmDialogButton,
                                           @NonNull ImageView alarmDialogLine,
                                           @NonNull ImageView alarmDialogLogo,
                                           @NonNull TextView alarmDialogText) {
        this.rootView = rootView;
        this.alarmDialogButton = alarmDialogButton;
        this.alarmDialogLine = alarmDialogLine;
        this.alarmDialogLogo = alarmDialogLogo;
        this.alarmDialogText = alarmDialogText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply the root's layout attributes. Attaching is left
        // to the following lines, so bind still gets the inflated view itself.
        View root = inflater.inflate(R.layout.temp_activity_alarm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempActivityAlarmDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // Order matters only for error reporting: if both alarm_dialog_button and
            // alarm_dialog_text are absent, the message names alarm_dialog_button.
            id = R.id.alarm_dialog_button;
            TextView alarmDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (alarmDialogButton == null) {
                break missingId;
            }

            id = R.id.alarm_dialog_line;
            ImageView alarmDialogLine = ViewBindings.findChildViewById(rootView, id);
            if (alarmDialogLine == null) {
                break missingId;
            }

            id = R.id.alarm_dialog_logo;
            ImageView alarmDialogLogo = ViewBindings.findChildViewById(rootView, id);
            if (alarmDialogLogo == null) {
                break missingId;
            }

            id = R.id.alarm_dialog_text;
            TextView alarmDialogText = ViewBindings.findChildViewById(rootView, id);
            if (alarmDialogText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new TempActivityAlarmDialogBinding((RelativeLayout) rootView, alarmDialogButton,
                    alarmDialogLine, alarmDialogLogo, alarmDialogText);
        }
        // id is left at the value of the lookup that failed, since each break happens right after
        // that assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
