// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the swipe settings of an interaction element.
package com.raldador.templatesdk.re.renderer.a_2;

public class e {
    private final int enabled;
    private final int mode;
    private final int distance;
    private final int direction;

    public e(int enabled, int mode, int distance, int direction) {
        this.enabled = enabled;
        this.mode = mode;
        this.distance = distance;
        this.direction = direction;
    }

    public int a() {
        return enabled;
    }

    public int c() {
        return mode;
    }

    public int d() {
        return distance;
    }

    public int e() {
        return direction;
    }
}
