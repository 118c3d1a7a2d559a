// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// one action of a rich-media ad, as ActionConfig keeps it.
package com.seldenix.ssp.ad.actions;

public interface Action2 {
    /** The id of the element the action works on. */
    String getTarget();
}
