// Stand-in for a missing part of the (anonymised) template-ad render SDK of the first commit, whose sources are not in it and cannot be had:
// the render theme.
package com.raldador.templatesdk.b;

public enum g {
    LIGHT,
    DARK,
    SYSTEM;

    /** 0 light, 1 dark, 2 system; any other value gives the system theme. */
    public static g a(int theme) {
        switch (theme) {
            case 0:
                return LIGHT;
            case 1:
                return DARK;
            default:
                return SYSTEM;
        }
    }
}
