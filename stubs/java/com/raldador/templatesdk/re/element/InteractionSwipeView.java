// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// an interaction element that answers a swipe; its call-to-action is the part that is swiped.
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.renderer.a_2.e;

public class InteractionSwipeView extends FrameLayout {
    private final e swipe;
    private final View ctaView;

    public InteractionSwipeView(Context context, e swipe, View ctaView) {
        super(context);
        this.swipe = swipe;
        this.ctaView = ctaView;
        addView(ctaView);
    }

    public e getSwipe() {
        return swipe;
    }

    public View getCtaView() {
        return ctaView;
    }
}
