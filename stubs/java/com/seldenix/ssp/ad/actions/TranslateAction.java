// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// moves an element.
package com.seldenix.ssp.ad.actions;

import org.json.JSONObject;

public class TranslateAction extends ValidatedAction {
    private final float x;
    private final float y;

    public TranslateAction(JSONObject json) {
        super(json);
        x = (float) json.optDouble("x", 0);
        y = (float) json.optDouble("y", 0);
    }
}
