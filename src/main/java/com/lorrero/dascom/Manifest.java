/*
 * Holds the permission name string declared for this app package.
 */
package com.lorrero.dascom;

public final class Manifest {
    public static final class permission {
        public static final String dascom = "getui.permission.GetuiService.com.lorrero.dascom";
    }
}
