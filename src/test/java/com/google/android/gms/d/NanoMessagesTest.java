/*
 * Exercises the nano message classes in bn, bo and bp through protobuf-javanano's coded byte
 * buffers. Messages are serialized into a buffer sized by getSerializedSize, merged into fresh
 * instances, and compared by equals and hashCode. Other tests hand-build wire data to check packed
 * and single repeated longs, skipping of unknown fields, and refusal of truncated input and
 * too-small output buffers. The last test checks that null and empty arrays compare alike. Most
 * tests share the helpers bytes, read and assertRoundTrip.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/** The nano messages of bn, bo and bp on the protocol-buffer runtime protobuf-javanano. */
public class NanoMessagesTest {

    static byte[] bytes(MessageNano m) throws IOException {
        // Sizing the buffer with getSerializedSize and then asserting no space is left proves the
        // computed size equals the bytes writeTo produced.
        byte[] buf = new byte[m.getSerializedSize()];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buf);
        m.writeTo(out);
        assertEquals("size computed = bytes written", 0, out.spaceLeft());
        return buf;
    }

    static <T extends MessageNano> T read(T m, byte[] data) throws IOException {
        // mergeFrom adds to whatever m already holds, so callers pass a new, empty instance.
        m.mergeFrom(CodedInputByteBufferNano.newInstance(data));
        return m;
    }

    static <T extends MessageNano> void assertRoundTrip(T m, T empty) throws IOException {
        T back = read(empty, bytes(m));
        // Equal messages must also hash alike, so hashCode is compared too.
        assertEquals(m, back);
        assertEquals(m.hashCode(), back.hashCode());
    }

    static bp.f longs(long... v) {
        bp.f f = new bp.f();
        f.a = v;
        // b always holds Long.MIN_VALUE and 0, so every message built here also carries a ten-byte
        // varint and a zero.
        f.b = new long[] {Long.MIN_VALUE, 0};
        return f;
    }

    static bp.e bigRecord() {
        // Sets many fields across nested types so one round trip covers many encodings: negative
        // and maximum longs, 1L << 40, a non-ASCII string, a float and a double, booleans both
        // ways, and arrays that include an empty element.
        bp.e e = new bp.e();
        e.a_4 = -3;
        bp.c inner = new bp.c();
        inner.a = "x";
        bp.b b = new bp.b();
        b.a = new bp.c[] {inner, new bp.c()};
        b.c_3 = Long.MAX_VALUE;
        b.e = 300;
        e.b_3 = new bp.b[] {b};
        bp.g g = new bp.g();
        g.a = -1L;
        g.e = 1.5f;
        g.f = -2.25;
        g.c = "\u00e9t\u00e9 \u2603";
        // The same g is placed twice, so two equal repeated elements must decode to two equal
        // elements.
        e.c = new bp.g[] {g, g};
        e.d = 1L << 40;
        e.i = "i";
        e.m = 7;
        e.t = true;
        e.z = false;
        e.F = "field 34";
        e.G = 35L;
        bp.a a = new bp.a();
        a.a = 1;
        a.b = longs(1, 300, -5);
        a.d = true;
        e.A = new bp.a[] {a};
        return e;
    }

    @Test
    public void bpMessagesRoundTrip() throws IOException {
        bp.d d = new bp.d();
        // An empty bp.e element checks that a message with no fields set survives inside an array.
        d.a = new bp.e[] {bigRecord(), new bp.e()};
        assertRoundTrip(d, new bp.d());

        bp.d other = new bp.d();
        other.a = new bp.e[] {bigRecord(), new bp.e()};
        // This changes the third long of the deeply nested bp.f from -5 to -6; the outer messages
        // must then differ, so equality reaches through the nesting.
        other.a[0].A[0].b.a[2] = -6;
        assertNotEquals(d, other);
    }

    @Test
    public void bnAndBoMessagesRoundTrip() throws IOException {
        bn.f f = new bn.f();
        f.a = 6;
        f.b = "b";
        f.c = true;
        // The empty string in the middle must keep its place in the array.
        f.d = new String[] {"one", "", "three"};
        bn.c c = new bn.c();
        c.a = f;
        c.d = "d";
        c.b = new bn.d();
        c.b.e = "e";
        bn.e e = new bn.e();
        e.a = 150;
        e.c = c;
        bn.b b = new bn.b();
        b.c_3 = new bn.c[] {c, new bn.c()};
        b.e = new bn.d();
        b.d = false;
        bn.a a = new bn.a();
        a.a = -1;
        a.b_3 = new bn.e[] {e, e};
        a.c = new bn.b[] {b};
        assertRoundTrip(a, new bn.a());

        bo.a oa = new bo.a();
        oa.a = "a";
        oa.c = false;
        bo.b ob = new bo.b();
        ob.a_4 = 123456789012L;
        ob.c_3 = Integer.MIN_VALUE;
        ob.d = new bo.c[] {new bo.c(), new bo.c()};
        ob.d[1].b = "second";
        ob.e = new bo.a[] {oa};
        ob.f = new bn.a[] {a};
        assertRoundTrip(ob, new bo.b());
    }

    @Test
    public void packedAndSingleLongsAreAppended() throws IOException {
        byte[] buf = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buf);
        out.writeTag(1, 2); // field 1 packed: 1, 300, -5
        // The payload is 13 bytes: 1 takes one byte, 300 takes two, and -5 takes ten as a
        // sign-extended 64-bit varint.
        out.writeRawVarint32(1 + 2 + 10);
        out.writeRawVarint64(1);
        out.writeRawVarint64(300);
        out.writeRawVarint64(-5);
        out.writeInt64(2, 9); // field 2 one value
        // A single value after the packed run must be appended: field 1 ends as 1, 300, -5, 7, and
        // 9 becomes field 2's only value.
        out.writeInt64(1, 7); // field 1 one more value
        out.writeTag(2, 2); // field 2 packed, empty
        // An empty packed run for field 2 must add nothing to the 9 already read.
        out.writeRawVarint32(0);
        byte[] data = Arrays.copyOf(buf, out.position());

        bp.f f = read(new bp.f(), data);
        assertArrayEquals(new long[] {1, 300, -5, 7}, f.a);
        assertArrayEquals(new long[] {9}, f.b);
        // The merged message must then survive its own encoding.
        assertRoundTrip(f, new bp.f());
    }

    @Test
    public void unknownFieldsAreSkipped() throws IOException {
        bo.a m = new bo.a();
        m.a = "kept";
        m.b = true;
        byte[] known = bytes(m);
        byte[] buf = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buf);
        // Unknown fields of varint, length-delimited, 32-bit and 64-bit wire types surround the
        // known bytes. Each must be skipped by its wire type without disturbing the known fields
        // around it.
        out.writeInt64(99, -1);
        out.writeString(100, "unknown");
        out.writeRawBytes(known);
        out.writeFixed32(101, 5);
        out.writeDouble(102, 1.0);
        out.writeBool(2, false); // a known field seen twice keeps the last value
        bo.a back = read(new bo.a(), Arrays.copyOf(buf, out.position()));
        // The expectation is updated to the later false, since the last value wins.
        m.b = false;
        assertEquals(m, back);
    }

    @Test
    public void malformedInputIsRefused() throws IOException {
        bp.d d = new bp.d();
        d.a = new bp.e[] {bigRecord()};
        byte[] data = bytes(d);
        // Dropping the last byte leaves a field cut short, which reading must report as
        // InvalidProtocolBufferNanoException.
        assertThrows(InvalidProtocolBufferNanoException.class,
                () -> read(new bp.d(), Arrays.copyOf(data, data.length - 1)));
        // One byte short of the computed size, writeTo must throw OutOfSpaceException.
        assertThrows(CodedOutputByteBufferNano.OutOfSpaceException.class, () -> bigRecord().writeTo(
                CodedOutputByteBufferNano.newInstance(new byte[bigRecord().getSerializedSize() - 1])));
    }

    @Test
    public void equalityTreatsNullAndEmptyArraysAlike() {
        bo.b withNull = new bo.b();
        withNull.d = null;
        // An array holding only null must count the same as a default instance for both equals and
        // hashCode.
        withNull.e = new bo.a[] {null};
        bo.b empty = new bo.b();
        assertEquals(empty, withNull);
        assertEquals(empty.hashCode(), withNull.hashCode());

        bo.c x = new bo.c();
        x.a = "x";
        withNull.d = new bo.c[] {x};
        assertNotEquals(empty, withNull);
        // Null elements are ignored in comparison, so {null, x} equals {x} and hashes the same.
        empty.d = new bo.c[] {null, x};
        assertEquals(empty, withNull);
        assertEquals(empty.hashCode(), withNull.hashCode());
        // Two empty messages of different types must still hash differently.
        assertNotEquals(new bo.a().hashCode(), new bo.c().hashCode());
    }
}
