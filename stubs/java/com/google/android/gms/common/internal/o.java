// Stand-in for the Play services client settings handed to an API's client builder.
package com.google.android.gms.common.internal;

public class o {
}
