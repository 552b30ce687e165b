// Stand-in for the Play services sign-in options; a holds the defaults.
package com.google.android.gms.d;

public final class bs implements com.google.android.gms.common.api.a.a_2.a_3 {
    public static final bs a = new bs();
}
