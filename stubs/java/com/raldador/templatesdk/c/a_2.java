// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// keeps the click and swipe handlers of one rendered ad.
package com.raldador.templatesdk.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<g> handlers = new ArrayList<>();

    public void a(g handler) {
        handlers.add(handler);
        handler.attach();
    }
}
