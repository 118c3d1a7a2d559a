// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// an action read from JSON that can tell whether it is complete.
package com.seldenix.ssp.ad.actions;

import org.json.JSONObject;

public abstract class ValidatedAction implements Action2 {
    private final String target;

    protected ValidatedAction(JSONObject json) {
        target = json.optString("target", "");
    }

    @Override
    public String getTarget() {
        return target;
    }

    /** An action without a target element is incomplete. */
    public boolean validate() {
        return !target.isEmpty();
    }
}
