/*
 * Binds the temp_item_wheel_text layout: a LinearLayout root and its one required TextView,
 * question_wheel_textView. inflate creates the tree and passes it to bind, which finds that view
 * or throws a NullPointerException naming the id.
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

public final class TempItemWheelTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView questionWheelTextView;

    private TempItemWheelTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView questionWheelTextView) {
        this.rootView = rootView;
        this.questionWheelTextView = questionWheelTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller receives a detached root whose own layout_
        // attributes have not been applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempItemWheelTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.temp_item_wheel_text, parent, false);
        // Attaching is done by hand after inflating with false; parent must be non-null in this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempItemWheelTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.question_wheel_textView;
            TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionWheelTextView == null) {
                break missingId;
            }

            // Only reached when the text view was found; the root cast fails with
            // ClassCastException on a view that is not a LinearLayout.
            return new TempItemWheelTextBinding((LinearLayout) rootView, questionWheelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
