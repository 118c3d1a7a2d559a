// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// one element of a rendered template and its view.
package com.raldador.templatesdk.re.core;

import android.view.View;

import com.raldador.templatesdk.re.renderer.a_2.e;

public class ComponentViewHolder {
    private final String id;
    private final String type;
    private final View view;
    private final Swipe swipe;

    public ComponentViewHolder(String id, String type, View view, Swipe swipe) {
        this.id = id;
        this.type = type;
        this.view = view;
        this.swipe = swipe;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public View constructView() {
        return view;
    }

    public View view() {
        return view;
    }

    public Swipe getSwipe() {
        return swipe;
    }

    /** The swipe part of an element's settings. */
    public interface Swipe {
        e w();
    }
}
