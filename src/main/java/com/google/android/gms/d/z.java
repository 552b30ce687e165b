/*
 * Writes y objects into a parcel and reads them back for Parcelable.Creator. The writer records
 * each field under a fixed id from 1 to 12 between an opening and a closing c.a call; the reader
 * walks entries up to the recorded end, dispatching on each id, and hands the collected values to
 * y's versioned constructor.
 */
package com.google.android.gms.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public class z
        implements Parcelable.Creator {
    /**
     * The value from the opening c.a(parcel) goes back to the closing call, so the two must
     * bracket the field writes; ids here must match the reader's cases, e.g. expiry is id 11
     * though it is the last long field.
     */
    static void a(y item, Parcel parcel, int flags) {
        int header = c.a(parcel);
        c.a(parcel, 1, item.a);
        c.a(parcel, 2, item.b, false);
        c.a(parcel, 3, item.c_3, false);
        c.a(parcel, 4, item.d, false);
        c.a(parcel, 5, item.e, false);
        c.a(parcel, 6, item.f);
        c.a(parcel, 7, item.g);
        c.a(parcel, 8, item.h, false);
        c.a(parcel, 9, item.i);
        c.a(parcel, 10, item.j);
        c.a(parcel, 11, item.k);
        c.a(parcel, 12, item.l, false);
        c.a(parcel, header);
    }

    /**
     * Fields absent from the parcel keep 0, null or false; a missing version then reads as 0, so
     * the constructor forces enabled to true and expiry to -2147483648L. Ids outside 1–12 go to
     * b.b, and finishing at any position other than end throws b.a.
     */
    public y a(Parcel parcel) {
        int end = b.b(parcel);
        int version = 0;
        String key = null;
        String alias = null;
        String value = null;
        String label = null;
        long startTime = 0L;
        long endTime = 0L;
        String source = null;
        boolean enabled = false;
        boolean active = false;
        long expiry = 0L;
        String extra = null;
        while (parcel.dataPosition() < end) {
            int header = b.a(parcel);
            switch (b.a(header)) {
                case 1:
                    version = b.d(parcel, header);
                    break;

                case 2:
                    key = b.k(parcel, header);
                    break;

                case 3:
                    alias = b.k(parcel, header);
                    break;

                case 4:
                    value = b.k(parcel, header);
                    break;

                case 5:
                    label = b.k(parcel, header);
                    break;

                case 6:
                    startTime = b.f(parcel, header);
                    break;

                case 7:
                    endTime = b.f(parcel, header);
                    break;

                case 8:
                    source = b.k(parcel, header);
                    break;

                case 9:
                    enabled = b.c(parcel, header);
                    break;

                case 10:
                    active = b.c(parcel, header);
                    break;

                case 11:
                    expiry = b.f(parcel, header);
                    break;

                case 12:
                    extra = b.k(parcel, header);
                    break;

                default:
                    b.b(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new b.a("Overread allowed size end=" + end, parcel);
        }
        return new y(version, key, alias, value, label, startTime, endTime, source, enabled, active, expiry, extra);
    }

    /**
     * Returns an array of nulls of the requested size.
     */
    public y[] a(int size) {
        return new y[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
