// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// shows or hides an element.
package com.seldenix.ssp.ad.actions;

import org.json.JSONObject;

public class VisibilityAction extends ValidatedAction {
    private final boolean visible;

    public VisibilityAction(JSONObject json) {
        super(json);
        visible = json.optBoolean("visible", true);
    }
}
