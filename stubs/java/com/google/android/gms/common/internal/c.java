// Stand-in for the Play services precondition checks.
package com.google.android.gms.common.internal;

public final class c {
    private c() {
    }

    /** Returns the reference, refusing null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
