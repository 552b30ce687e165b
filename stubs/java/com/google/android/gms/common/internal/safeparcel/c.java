// Stand-in for the Play services safe-parcel writer. Every field starts with a header int: the field id
// in the low 16 bits and the byte size in the high 16 bits, or 0xFFFF there and the size in the next
// int. An object is a field with id c.OBJECT that holds the others.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class c {
    static final int OBJECT = 0x4F45;
    static final int LONG_SIZE = 0xFFFF;

    private c() {
    }

    private static void header(Parcel p, int id, int size) {
        if (size < LONG_SIZE) {
            p.writeInt(size << 16 | id);
        } else {
            p.writeInt(LONG_SIZE << 16 | id);
            p.writeInt(size);
        }
    }

    /** Opens a field of size not yet known; returns the position to close it at. */
    private static int open(Parcel p, int id) {
        p.writeInt(LONG_SIZE << 16 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Opens the object's header; c.a(parcel, returned position) closes it. */
    public static int a(Parcel p) {
        return open(p, OBJECT);
    }

    /** Closes a field opened at start by writing its size. */
    public static void a(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void a(Parcel p, int id, int v) {
        header(p, id, 4);
        p.writeInt(v);
    }

    public static void a(Parcel p, int id, boolean v) {
        a(p, id, v ? 1 : 0);
    }

    public static void a(Parcel p, int id, long v) {
        header(p, id, 8);
        p.writeLong(v);
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    private static boolean isNull(Parcel p, int id, Object v, boolean writeNull) {
        if (v == null && writeNull) {
            header(p, id, 0);
        }
        return v == null;
    }

    public static void a(Parcel p, int id, String v, boolean writeNull) {
        if (isNull(p, id, v, writeNull)) {
            return;
        }
        int start = open(p, id);
        p.writeString(v);
        a(p, start);
    }

    public static void a(Parcel p, int id, Parcelable v, int flags, boolean writeNull) {
        if (isNull(p, id, v, writeNull)) {
            return;
        }
        int start = open(p, id);
        v.writeToParcel(p, flags);
        a(p, start);
    }

    public static <T extends Parcelable> void b(Parcel p, int id, List<T> v, boolean writeNull) {
        if (isNull(p, id, v, writeNull)) {
            return;
        }
        int start = open(p, id);
        p.writeTypedList(v);
        a(p, start);
    }
}
