// Stand-in for the Play services protocol-buffer reader; it hands on to javanano's CodedInputByteBufferNano.
package com.google.android.gms.d;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class cs {
    final CodedInputByteBufferNano in;

    public cs(byte[] data) {
        in = CodedInputByteBufferNano.newInstance(data);
    }

    interface Read<T> {
        T run() throws IOException;
    }

    static <T> T call(Read<T> r) throws cv {
        try {
            return r.run();
        } catch (IOException e) {
            throw new cv(e.getMessage());
        }
    }

    /** Reads a tag; 0 at the end of the input or limit. */
    public int a() throws cv {
        return call(in::readTag);
    }

    /** Reads a length-delimited message into m. */
    public void a(cw m) throws cv {
        int old = c(j());
        m.b(this);
        call(() -> {
            in.checkLastTagWas(0);
            return null;
        });
        d(old);
    }

    public double c() throws cv {
        return call(in::readDouble);
    }

    public float d() throws cv {
        return call(in::readFloat);
    }

    public long e() throws cv {
        return call(in::readInt64);
    }

    public long f() throws cv {
        return call(in::readUInt64);
    }

    public int g() throws cv {
        return call(in::readInt32);
    }

    public boolean h() throws cv {
        return call(in::readBool);
    }

    public String i() throws cv {
        return call(in::readString);
    }

    public int j() throws cv {
        return call(in::readRawVarint32);
    }

    /** Pushes a limit of the given length; returns the old limit. */
    public int c(int length) throws cv {
        return call(() -> in.pushLimit(length));
    }

    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** Bytes left before the current limit. */
    public int n() {
        return in.getBytesUntilLimit();
    }

    public int p() {
        return in.getPosition();
    }

    public void e(int position) {
        in.rewindToPosition(position);
    }
}
