/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.eltavia.qoutes2016;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.motivationalsuccess.dreamsking.permission.C2D_MESSAGE";
    }
}
