// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the render settings.
package com.raldador.templatesdk.b;

public final class h {
    private static final h INSTANCE = new h();

    public g a = g.SYSTEM;

    private h() {
    }

    public static h a() {
        return INSTANCE;
    }
}
