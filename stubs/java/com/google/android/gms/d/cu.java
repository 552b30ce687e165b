// Stand-in for the Play services protocol-buffer internals: the shared lock and array equality/hash
// helpers, handed on to javanano's InternalNano.
package com.google.android.gms.d;

import com.google.protobuf.nano.InternalNano;

public final class cu {
    /** Lock for the lazily made shared empty arrays. */
    public static final Object c = InternalNano.LAZY_INIT_LOCK;

    public static boolean a(long[] x, long[] y) {
        return InternalNano.equals(x, y);
    }

    public static boolean a(Object[] x, Object[] y) {
        return InternalNano.equals(x, y);
    }

    public static int a(long[] x) {
        return InternalNano.hashCode(x);
    }

    public static int a(Object[] x) {
        return InternalNano.hashCode(x);
    }
}
