/*
 * Holds one permission name string constant inside a nested permission class.
 */
package com.torlera.pro.whats.web.app;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.torlera.pro.whats.web.app.permission.C2D_MESSAGE";
    }

}
