// Stand-in for the Play services protocol-buffer wire-format helpers, handed on to javanano's WireFormatNano.
package com.google.android.gms.d;

import com.google.protobuf.nano.WireFormatNano;

public final class cy {
    public static final long[] b = WireFormatNano.EMPTY_LONG_ARRAY;
    public static final String[] f = WireFormatNano.EMPTY_STRING_ARRAY;

    /** Skips an unknown field; false when the tag ends the message (an end-group tag). */
    public static boolean a(cs input, int tag) throws cv {
        return cs.call(() -> WireFormatNano.parseUnknownField(input.in, tag));
    }

    /** Counts the run of consecutive fields with this tag, leaving the input where it was. */
    public static int b(cs input, int tag) throws cv {
        return cs.call(() -> WireFormatNano.getRepeatedFieldArrayLength(input.in, tag));
    }
}
