/*
 * Wraps the index score layout so callers reach its two text views and its image view through
 * typed fields instead of looking each one up by id. Both inflate overloads build the view tree
 * and pass it to bind. bind checks that every required child exists and throws if one is missing.
 * Otherwise it returns a binding whose getRoot is the layout's top RelativeLayout.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * A view binding class for the layout {@code R.layout.index_score_evaluate_tool}.
 */
@SuppressWarnings("unused")
public final class IndexScoreEvaluateToolBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView healthIndexEvaluate;

    public final ImageView healthIndexExplain;

    public final TextView healthIndexScore;

    private IndexScoreEvaluateToolBinding(RelativeLayout rootView, TextView healthIndexEvaluate,
                                          ImageView healthIndexExplain, TextView healthIndexScore) {
        this.rootView = rootView;
        this.healthIndexEvaluate = healthIndexEvaluate;
        this.healthIndexExplain = healthIndexExplain;
        this.healthIndexScore = healthIndexScore;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IndexScoreEvaluateToolBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    public static IndexScoreEvaluateToolBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind needs,
        // rather than parent. Passing parent still lets the root take layout params suited to it.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.index_score_evaluate_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IndexScoreEvaluateToolBinding bind(View rootView) {
        // Stops at the first missing child; id then names it in the error.
        int id;
        missingId: {
            id = R.id.health_index_evaluate;
            TextView healthIndexEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (healthIndexEvaluate == null) {
                break missingId;
            }

            id = R.id.health_index_explain;
            ImageView healthIndexExplain = ViewBindings.findChildViewById(rootView, id);
            if (healthIndexExplain == null) {
                break missingId;
            }

            id = R.id.health_index_score;
            TextView healthIndexScore = ViewBindings.findChildViewById(rootView, id);
            if (healthIndexScore == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind only
            // suits a view tree whose top element is one.
            return new IndexScoreEvaluateToolBinding((RelativeLayout) rootView, healthIndexEvaluate,
                    healthIndexExplain, healthIndexScore);
        }
        // getResourceName turns the numeric id into its readable resource name, for example one
        // ending in id/health_index_score when only the third lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
