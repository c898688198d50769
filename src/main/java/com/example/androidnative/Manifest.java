/*
 * Exposes the C2D_MESSAGE permission name as a static final string constant.
 */
package com.example.androidnative;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalrania.JuggleStruggle.permission.C2D_MESSAGE";
    }
}
