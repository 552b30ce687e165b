/*
 * Immutable parcelable record of twelve fields, written by z.a and rebuilt by z's reader through
 * the versioned constructor. That constructor fills defaults for fields older versions lacked,
 * while the other stamps version 6 and stores an empty alias as null.
 */
package com.google.android.gms.d;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class y
        extends com.google.android.gms.common.internal.safeparcel.a {
    public static final Parcelable.Creator<y> CREATOR = new z();
    public final String c_3;
    public final boolean j;
    public final String l;
    public final String b;
    public final long g;
    public final long f;
    public final int a;
    public final String d;
    public final String h;
    public final String e;
    public final boolean i;
    public final long k;

    /**
     * Receives whatever the parcel held: a version below 5 replaces expiry with -2147483648L and
     * one below 3 forces enabled to true, so version 2 yields enabled true whatever was read.
     */
    y(int version, String key, String alias, String value, String label, long startTime, long endTime, String source, boolean enabled, boolean active, long expiry, String extra) {
        this.a = version;
        this.b = key;
        this.c_3 = alias;
        this.d = value;
        // older parcel versions get default values for fields they did not carry
        if (version < 5) {
            expiry = -2147483648L;
        }
        this.k = expiry;
        this.e = label;
        this.f = startTime;
        this.g = endTime;
        this.h = source;
        if (version >= 3) {
            this.i = enabled;
        } else {
            this.i = true;
        }
        this.j = active;
        this.l = extra;
    }

    /**
     * Passes key to c.a before storing it; an empty or null alias is stored as null.
     */
    y(String key, String alias, String value, long expiry, String label, long startTime, long endTime, String source, boolean enabled, boolean active, String extra) {
        com.google.android.gms.common.internal.c.a(key);
        this.a = 6;
        this.b = key;
        if (TextUtils.isEmpty(alias)) {
            alias = null;
        }
        this.c_3 = alias;
        this.d = value;
        this.k = expiry;
        this.e = label;
        this.f = startTime;
        this.g = endTime;
        this.h = source;
        this.i = enabled;
        this.j = active;
        this.l = extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        z.a(this, parcel, flags);
    }
}
