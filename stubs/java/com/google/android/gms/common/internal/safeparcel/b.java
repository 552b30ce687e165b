// Stand-in for the Play services safe-parcel reader (headers as described in c); b.a is its exception.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b {
    /** A parcel that does not hold what its headers say. */
    public static class a extends RuntimeException {
        public a(String message, Parcel p) {
            super(message + " (position " + p.dataPosition() + " of " + p.dataSize() + ")");
        }
    }

    private b() {
    }

    /** Reads a field header. */
    public static int a(Parcel p) {
        return p.readInt();
    }

    /** The field id of a header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Reads the size that goes with a header. */
    private static int size(Parcel p, int header) {
        int size = header >>> 16;
        return size == c.LONG_SIZE ? p.readInt() : size;
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int b(Parcel p) {
        int header = a(p);
        int size = size(p, header);
        int end = p.dataPosition() + size;
        if (a(header) != c.OBJECT) {
            throw new a("Expected object header, got field " + a(header), p);
        }
        if (size < 0 || end > p.dataSize()) {
            throw new a("Size read is invalid start=" + p.dataPosition() + " end=" + end, p);
        }
        return end;
    }

    /** Skips a field. */
    public static void b(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    private static void expect(Parcel p, int header, int expected) {
        int size = size(p, header);
        if (size != expected) {
            throw new a("Expected size " + expected + " got " + size, p);
        }
    }

    public static int d(Parcel p, int header) {
        expect(p, header, 4);
        return p.readInt();
    }

    public static boolean c(Parcel p, int header) {
        return d(p, header) != 0;
    }

    public static long f(Parcel p, int header) {
        expect(p, header, 8);
        return p.readLong();
    }

    public static String k(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        String v = p.readString();
        p.setDataPosition(start + size);
        return v;
    }

    public static <T extends Parcelable> T a(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        T v = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return v;
    }

    public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int start = p.dataPosition();
        ArrayList<T> v = p.createTypedArrayList(creator);
        p.setDataPosition(start + size);
        return v;
    }
}
