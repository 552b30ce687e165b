// Stand-in for the Play services protocol-buffer writer and size helpers; it hands on to javanano's
// CodedOutputByteBufferNano.
package com.google.android.gms.d;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class ct {
    /** Thrown when the buffer has no room left (javanano's OutOfSpaceException). */
    public static class a extends IOException {
        a(String message) {
            super(message);
        }
    }

    private final CodedOutputByteBufferNano out;

    public ct(byte[] buffer) {
        out = CodedOutputByteBufferNano.newInstance(buffer);
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void call(Write w) throws a {
        try {
            w.run();
        } catch (IOException e) {
            throw new a(e.getMessage());
        }
    }

    public void a(int field, double v) throws a {
        call(() -> out.writeDouble(field, v));
    }

    public void a(int field, float v) throws a {
        call(() -> out.writeFloat(field, v));
    }

    public void a(int field, long v) throws a {
        call(() -> out.writeInt64(field, v));
    }

    public void b(int field, long v) throws a {
        call(() -> out.writeUInt64(field, v));
    }

    public void a(int field, int v) throws a {
        call(() -> out.writeInt32(field, v));
    }

    public void a(int field, boolean v) throws a {
        call(() -> out.writeBool(field, v));
    }

    public void a(int field, String v) throws a {
        call(() -> out.writeString(field, v));
    }

    /** Writes a nested message: tag, the size cached by ct.b(int, cw), then its fields. */
    public void a(int field, cw m) throws a {
        call(() -> {
            out.writeTag(field, 2);
            out.writeRawVarint32(m.H < 0 ? m.d() : m.H);
        });
        m.a(this);
    }

    /** Bytes left in the buffer. */
    public int a() {
        return out.spaceLeft();
    }

    public static int b(int field, double v) {
        return CodedOutputByteBufferNano.computeDoubleSize(field, v);
    }

    public static int b(int field, float v) {
        return CodedOutputByteBufferNano.computeFloatSize(field, v);
    }

    public static int b(int field, int v) {
        return CodedOutputByteBufferNano.computeInt32Size(field, v);
    }

    public static int c(int field, long v) {
        return CodedOutputByteBufferNano.computeInt64Size(field, v);
    }

    public static int c(long v) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(v);
    }

    public static int b(int field, boolean v) {
        return CodedOutputByteBufferNano.computeBoolSize(field, v);
    }

    public static int b(int field, String v) {
        return CodedOutputByteBufferNano.computeStringSize(field, v);
    }

    public static int b(String v) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(v);
    }

    /** Size of a nested message with its tag and length; caches the message's size. */
    public static int b(int field, cw m) {
        int size = m.d();
        return CodedOutputByteBufferNano.computeTagSize(field)
                + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }
}
