// Stand-in for the Play services sign-in update handed to the by callbacks.
package com.google.android.gms.d;

public class cf {
}
