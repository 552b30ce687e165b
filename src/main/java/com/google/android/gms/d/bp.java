/*
 * Defines protocol buffer nano message classes that convert themselves to and from the protobuf
 * wire format. Each class parses with mergeFrom, a loop that reads tags until the input ends and
 * routes each tag to one field. Each writes with writeTo and sizes itself with
 * computeSerializedSize, and the two must agree byte for byte. The classes nest: d holds a list of
 * e, e holds lists of b, g and a, b holds a list of c, and a holds two f messages of long lists.
 * Every constructor calls a reset method, and equals and hashCode cover every field.
 */
package com.google.android.gms.d;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace. Classes declared inside an interface are implicitly public and
 * static, so callers can write new bp.b() without an outer instance, and the nested classes refer
 * to each other by simple name.
 */
public interface bp {

    /**
     * Message with a repeated c list at field 1, a string at field 2, two unsigned 64-bit values
     * at fields 3 and 4, and an int32 at field 5. A null scalar means the field is absent, so it
     * is neither written nor counted. A field set to zero or an empty string is present and is
     * written.
     */
    public final class b extends MessageNano {

        /**
         * Backing store for the static a(). It is volatile so that a thread that reads it as
         * non-null also sees the array that was stored in it.
         */
        private static volatile b[] f;
        /**
         * Field 1 entries in wire order. mergeFrom appends to this array and never replaces it, so
         * merging two inputs into one object concatenates their lists. Null slots may be set by
         * callers and are skipped on output.
         */
        public c[] a;
        public String b;
        /**
         * Field 3, read with readUInt64 into a Java long. Java longs are signed, so an unsigned
         * value above Long.MAX_VALUE appears here as a negative number, and it is written back
         * with the same bits.
         */
        public Long c_3;
        public Long d;
        /**
         * Field 5, an int32. The int32 encoding writes a negative value as a sign-extended
         * ten-byte varint.
         */
        public Integer e;

        // Shared empty array, created once.
        public static b[] a() {
            // The outer check skips locking once the array exists. The inner check, made while
            // holding the shared lock, stops two threads that both saw null from each creating an
            // array. All callers then receive the same zero-length instance, which has no slots
            // that could change.
            if (f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (f == null) {
                        f = new b[0];
                    }
                }
            }
            return f;
        }

        /**
         * Runs the reset, so a starts as c's shared empty array rather than null, even before any
         * parse.
         */
        public b() {
            b();
        }

        /**
         * Reads tags from inputSource until readTag returns 0, which happens at the end of the
         * input or at the end of an enclosing length limit set for a nested message. A later
         * occurrence of a scalar field overwrites the earlier value, while the list field grows.
         * The method returns this, and any IOException from the stream passes straight to the
         * caller.
         */
        public b mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed here are handed to WireFormatNano.parseUnknownField. If
                        // it returns false, parsing stops and the object is returned as it is.
                        // Otherwise the break only leaves the switch, and the while loop reads the
                        // next tag.
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1*8+2). getRepeatedFieldArrayLength
                    // counts how many times this tag occurs in a row and returns the stream to its
                    // start, so the array grows once per run. For example, with 2 entries held and
                    // a run of 3, the new array has 5 slots. Slots 0 and 1 are copied, slots 2 and
                    // 3 are read in the loop, each followed by readTag to consume the next tag 10,
                    // and slot 4 is read last without readTag, which leaves the following tag for
                    // the outer loop.
                    case 10: {
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 10);
                        int currentLength = a == null ? 0 : a.length;
                        c[] reallocatedArray = new c[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new c();
                            inputSource.readMessage(reallocatedArray[currentLength]);
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = new c();
                        inputSource.readMessage(reallocatedArray[currentLength]);
                        a = reallocatedArray;
                        continue;
                    }
                    // Tag 18 is field 2 with wire type 2. readString decodes the length-prefixed
                    // bytes as UTF-8.
                    case 18: {
                        b = inputSource.readString();
                        continue;
                    }
                    // Tags 24 and 32 are fields 3 and 4 as varints (3*8+0 and 4*8+0).
                    case 24: {
                        c_3 = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    // Tag 40 is field 5 as a varint (5*8+0).
                    case 40: {
                        e = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // Null slots in the array are skipped when writing. computeSerializedSize() skips the
            // same slots, so the size it computes matches the bytes written here.
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    c record = a[iter];
                    if (record != null) {
                        dataOut.writeMessage(1, record);
                    }
                }
            }
            // The scalars follow the list in field-number order from 2 to 5. A null value skips
            // its field entirely, while a value that was set, even 0, is written with its tag.
            if (b != null) {
                dataOut.writeString(2, b);
            }
            if (c_3 != null) {
                dataOut.writeUInt64(3, c_3.longValue());
            }
            if (d != null) {
                dataOut.writeUInt64(4, d.longValue());
            }
            if (e != null) {
                dataOut.writeInt32(5, e.intValue());
            }
            super.writeTo(dataOut);
        }

        /**
         * Resets this object to its empty state and returns it for chaining. The list becomes the
         * shared empty array instead of null. cachedSize is set to -1 here, as in every reset in
         * this file.
         */
        public b b() {
            a = c.a();
            b = null;
            c_3 = null;
            d = null;
            e = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Sums the encoded size of each field that is present. It mirrors writeTo field by
            // field, so any field added to one must also be added to the other.
            int total = super.computeSerializedSize();
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    c record = a[iter];
                    if (record != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // message's own size. For a c whose only field is a = "ab", the nested
                        // size is 1+1+2 = 4, so this adds 1+1+4 = 6 bytes.
                        total += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                }
            }
            if (b != null) {
                total += CodedOutputByteBufferNano.computeStringSize(2, b);
            }
            if (c_3 != null) {
                // For example, c_3 = 300 costs 1 tag byte plus a 2-byte varint, which is 3 in
                // total. Any negative long costs 1 plus 10, the same count writeUInt64 produces
                // for those bits.
                total += CodedOutputByteBufferNano.computeInt64Size(3, c_3.longValue());
            }
            if (d != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(4, d.longValue());
            }
            if (e != null) {
                // A negative e costs 11 bytes here: 1 tag byte and a 10-byte sign-extended varint.
                // For 5, it costs 2 bytes.
                total += CodedOutputByteBufferNano.computeInt32Size(5, e.intValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            // instanceof also rejects null. Because b is final, no subclass instance can pass this
            // check.
            if (!(target instanceof b)) {
                return false;
            }
            b compareObj = (b) target;
            // InternalNano.equals compares the arrays. The boxed fields below treat two nulls as
            // equal and null versus a value as unequal.
            if (!InternalNano.equals(a, compareObj.a)) {
                return false;
            }
            if (b == null) {
                if (compareObj.b != null) {
                    return false;
                }
            } else if (!b.equals(compareObj.b)) {
                return false;
            }
            if (c_3 == null) {
                if (compareObj.c_3 != null) {
                    return false;
                }
            } else if (!c_3.equals(compareObj.c_3)) {
                return false;
            }
            if (d == null) {
                if (compareObj.d != null) {
                    return false;
                }
            } else if (!d.equals(compareObj.d)) {
                return false;
            }
            if (e == null) {
                if (compareObj.e != null) {
                    return false;
                }
            } else if (!e.equals(compareObj.e)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 17 and folds in each field as 31 * hash + fieldHash, in the same order
            // that equals compares them. Int overflow wraps silently. The class-name term comes
            // first, so a message of another class whose fields happen to hash alike still starts
            // from a different value. A null field contributes 0.
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + InternalNano.hashCode(a);
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c_3 == null ? 0 : c_3.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
            return hash;
        }
    }

    /**
     * Message with 33 members on field numbers 1 to 35. No member exists for 15 or 27, so tags for
     * those numbers go to parseUnknownField. Most members are optional strings, unsigned 64-bit
     * values, int32s and booleans. Three are lists: b at field 2, g at field 3 and a at field 29.
     */
    public final class e extends MessageNano {

        /**
         * Zero-length array returned by the static a(). It is volatile for the double-checked lock
         * in that method.
         */
        private static volatile e[] I;
        public Integer a_4;
        public b[] b_3;
        public g[] c;
        public Long d;
        public Long e;
        public Long f;
        /**
         * Field 26. Although it is declared here, writeTo and computeSerializedSize handle it
         * between y and z, in field-number order.
         */
        public Long g_3;
        public Long h;
        public String i;
        public String j;
        public String k;
        public String l;
        public Integer m;
        public String n;
        public String o;
        public String p;
        public Long q;
        public Long r;
        public String s;
        /**
         * Field 20, a Boolean read with readBool. Null means the field was not sent, which is
         * distinct from false, and false is still written when set.
         */
        public Boolean t;
        public String u;
        public Long v;
        public Integer w;
        public String x;
        public String y;
        public Boolean z;
        /**
         * Field 29, a list of a messages. Its tag, 234 (29*8+2), needs two varint bytes.
         */
        public a[] A;
        public String B;
        public Integer C;
        public Integer D;
        public Integer E;
        public String F;
        public Long G;

        // Shared empty array, created once.
        public static e[] a() {
            if (I == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (I == null) {
                        I = new e[0];
                    }
                }
            }
            return I;
        }

        /**
         * Runs the reset, so the three lists start as their classes' shared empty arrays and every
         * scalar starts as null.
         */
        public e() {
            b();
        }

        /**
         * Same parse loop as b.mergeFrom. Case labels follow the tag values, and fields 16 and up
         * need two-byte tags. For example, 130 = 16*8+2 for p, and 280 = 35*8+0 for G.
         */
        public e mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a_4 = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 18: {
                        // The repeated b entries (field 2) are appended in runs, just as in
                        // b.mergeFrom.
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 18);
                        int currentLength = b_3 == null ? 0 : b_3.length;
                        b[] reallocatedArray = new b[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b_3, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new b();
                            inputSource.readMessage(reallocatedArray[currentLength]);
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = new b();
                        inputSource.readMessage(reallocatedArray[currentLength]);
                        b_3 = reallocatedArray;
                        continue;
                    }
                    // Field 3 (3*8+2). Runs of g messages are appended to c in the same
                    // grow-copy-fill way, with a new g for each fresh slot.
                    case 26: {
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 26);
                        int currentLength = c == null ? 0 : c.length;
                        g[] reallocatedArray = new g[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(c, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new g();
                            inputSource.readMessage(reallocatedArray[currentLength]);
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = new g();
                        inputSource.readMessage(reallocatedArray[currentLength]);
                        c = reallocatedArray;
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 40: {
                        e = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 48: {
                        f = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 56: {
                        h = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 66: {
                        i = inputSource.readString();
                        continue;
                    }
                    case 74: {
                        j = inputSource.readString();
                        continue;
                    }
                    case 82: {
                        k = inputSource.readString();
                        continue;
                    }
                    case 90: {
                        l = inputSource.readString();
                        continue;
                    }
                    case 96: {
                        m = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 106: {
                        n = inputSource.readString();
                        continue;
                    }
                    case 114: {
                        o = inputSource.readString();
                        continue;
                    }
                    case 130: {
                        p = inputSource.readString();
                        continue;
                    }
                    case 136: {
                        q = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 144: {
                        r = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 154: {
                        s = inputSource.readString();
                        continue;
                    }
                    case 160: {
                        t = Boolean.valueOf(inputSource.readBool());
                        continue;
                    }
                    case 170: {
                        u = inputSource.readString();
                        continue;
                    }
                    case 176: {
                        v = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 184: {
                        w = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 194: {
                        x = inputSource.readString();
                        continue;
                    }
                    case 202: {
                        y = inputSource.readString();
                        continue;
                    }
                    // Tag 208 is field 26 (26*8+0) and fills g_3. The cases run in tag order, not
                    // in field-declaration order.
                    case 208: {
                        g_3 = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    // Tag 224 is field 28 (28*8+0). No case covers field 27, so tags 216 to 221
                    // reach the default branch.
                    case 224: {
                        z = Boolean.valueOf(inputSource.readBool());
                        continue;
                    }
                    // Appends runs of a messages for field 29. getRepeatedFieldArrayLength
                    // receives the full tag 234, so it counts only records that repeat this exact
                    // tag.
                    case 234: {
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 234);
                        int currentLength = A == null ? 0 : A.length;
                        a[] reallocatedArray = new a[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(A, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new a();
                            inputSource.readMessage(reallocatedArray[currentLength]);
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = new a();
                        inputSource.readMessage(reallocatedArray[currentLength]);
                        A = reallocatedArray;
                        continue;
                    }
                    case 242: {
                        B = inputSource.readString();
                        continue;
                    }
                    case 248: {
                        C = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 256: {
                        D = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 264: {
                        E = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 274: {
                        F = inputSource.readString();
                        continue;
                    }
                    case 280: {
                        G = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // Writes the present fields in field-number order from 1 to 35. Each list writes one
            // tagged, length-prefixed entry per non-null element. computeSerializedSize skips
            // exactly the same nulls, so the two totals agree.
            if (a_4 != null) {
                dataOut.writeInt32(1, a_4.intValue());
            }
            if (b_3 != null && b_3.length > 0) {
                for (int iter = 0; iter < b_3.length; iter++) {
                    b record = b_3[iter];
                    if (record != null) {
                        dataOut.writeMessage(2, record);
                    }
                }
            }
            if (c != null && c.length > 0) {
                for (int iter = 0; iter < c.length; iter++) {
                    g record = c[iter];
                    if (record != null) {
                        dataOut.writeMessage(3, record);
                    }
                }
            }
            if (d != null) {
                dataOut.writeUInt64(4, d.longValue());
            }
            if (e != null) {
                dataOut.writeUInt64(5, e.longValue());
            }
            if (f != null) {
                dataOut.writeUInt64(6, f.longValue());
            }
            if (h != null) {
                dataOut.writeUInt64(7, h.longValue());
            }
            if (i != null) {
                dataOut.writeString(8, i);
            }
            if (j != null) {
                dataOut.writeString(9, j);
            }
            if (k != null) {
                dataOut.writeString(10, k);
            }
            if (l != null) {
                dataOut.writeString(11, l);
            }
            if (m != null) {
                dataOut.writeInt32(12, m.intValue());
            }
            if (n != null) {
                dataOut.writeString(13, n);
            }
            if (o != null) {
                dataOut.writeString(14, o);
            }
            // Field 16 is the first field here whose tag (130) needs two varint bytes. With p =
            // "a", this writes 2 tag bytes, 1 length byte and 1 data byte, 4 in total.
            if (p != null) {
                dataOut.writeString(16, p);
            }
            if (q != null) {
                dataOut.writeUInt64(17, q.longValue());
            }
            if (r != null) {
                dataOut.writeUInt64(18, r.longValue());
            }
            if (s != null) {
                dataOut.writeString(19, s);
            }
            if (t != null) {
                dataOut.writeBool(20, t.booleanValue());
            }
            if (u != null) {
                dataOut.writeString(21, u);
            }
            if (v != null) {
                dataOut.writeUInt64(22, v.longValue());
            }
            if (w != null) {
                dataOut.writeInt32(23, w.intValue());
            }
            if (x != null) {
                dataOut.writeString(24, x);
            }
            if (y != null) {
                dataOut.writeString(25, y);
            }
            if (g_3 != null) {
                dataOut.writeUInt64(26, g_3.longValue());
            }
            // Field numbers go from 26 straight to 28 here, as they went from 14 to 16 above, so
            // output never contains field 15 or 27.
            if (z != null) {
                dataOut.writeBool(28, z.booleanValue());
            }
            if (A != null && A.length > 0) {
                for (int iter = 0; iter < A.length; iter++) {
                    a record = A[iter];
                    if (record != null) {
                        dataOut.writeMessage(29, record);
                    }
                }
            }
            if (B != null) {
                dataOut.writeString(30, B);
            }
            if (C != null) {
                dataOut.writeInt32(31, C.intValue());
            }
            if (D != null) {
                dataOut.writeInt32(32, D.intValue());
            }
            if (E != null) {
                dataOut.writeInt32(33, E.intValue());
            }
            if (F != null) {
                dataOut.writeString(34, F);
            }
            if (G != null) {
                dataOut.writeUInt64(35, G.longValue());
            }
            super.writeTo(dataOut);
        }

        /**
         * Reset for e. The three lists go to the shared empty arrays of b, g and a, and the other
         * 30 members go to null. Returns this, so the constructor and callers can chain.
         */
        public e b() {
            a_4 = null;
            // b.a() calls the static method on class b, which returns b's cached zero-length
            // array. It is not this instance method b(), since e has no member named b.
            b_3 = b.a();
            c = g.a();
            d = null;
            e = null;
            f = null;
            g_3 = null;
            h = null;
            i = null;
            j = null;
            k = null;
            l = null;
            m = null;
            n = null;
            o = null;
            p = null;
            q = null;
            r = null;
            s = null;
            t = null;
            u = null;
            v = null;
            w = null;
            x = null;
            y = null;
            z = null;
            A = a.a();
            B = null;
            C = null;
            D = null;
            E = null;
            F = null;
            G = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch must pair with the matching write in writeTo: computeInt64Size for the
            // long fields written with dataOut.writeUInt64, and computeStringSize,
            // computeInt32Size, computeBoolSize and computeMessageSize for the strings, ints,
            // booleans and messages.
            int total = super.computeSerializedSize();
            if (a_4 != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(1, a_4.intValue());
            }
            // Each non-null b entry adds computeMessageSize with field 2's one-byte tag. An empty
            // list adds nothing.
            if (b_3 != null && b_3.length > 0) {
                for (int iter = 0; iter < b_3.length; iter++) {
                    b record = b_3[iter];
                    if (record != null) {
                        total += CodedOutputByteBufferNano.computeMessageSize(2, record);
                    }
                }
            }
            if (c != null && c.length > 0) {
                for (int iter = 0; iter < c.length; iter++) {
                    g record = c[iter];
                    if (record != null) {
                        total += CodedOutputByteBufferNano.computeMessageSize(3, record);
                    }
                }
            }
            if (d != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(4, d.longValue());
            }
            if (e != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(5, e.longValue());
            }
            if (f != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(6, f.longValue());
            }
            if (h != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(7, h.longValue());
            }
            if (i != null) {
                total += CodedOutputByteBufferNano.computeStringSize(8, i);
            }
            if (j != null) {
                total += CodedOutputByteBufferNano.computeStringSize(9, j);
            }
            if (k != null) {
                total += CodedOutputByteBufferNano.computeStringSize(10, k);
            }
            if (l != null) {
                total += CodedOutputByteBufferNano.computeStringSize(11, l);
            }
            if (m != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(12, m.intValue());
            }
            if (n != null) {
                total += CodedOutputByteBufferNano.computeStringSize(13, n);
            }
            if (o != null) {
                total += CodedOutputByteBufferNano.computeStringSize(14, o);
            }
            if (p != null) {
                total += CodedOutputByteBufferNano.computeStringSize(16, p);
            }
            if (q != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(17, q.longValue());
            }
            if (r != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(18, r.longValue());
            }
            if (s != null) {
                total += CodedOutputByteBufferNano.computeStringSize(19, s);
            }
            if (t != null) {
                total += CodedOutputByteBufferNano.computeBoolSize(20, t.booleanValue());
            }
            if (u != null) {
                total += CodedOutputByteBufferNano.computeStringSize(21, u);
            }
            if (v != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(22, v.longValue());
            }
            if (w != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(23, w.intValue());
            }
            if (x != null) {
                total += CodedOutputByteBufferNano.computeStringSize(24, x);
            }
            if (y != null) {
                total += CodedOutputByteBufferNano.computeStringSize(25, y);
            }
            // Field 26's tag, 208, takes two bytes, so even g_3 = 0 adds 3: two tag bytes and a
            // one-byte varint.
            if (g_3 != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(26, g_3.longValue());
            }
            if (z != null) {
                total += CodedOutputByteBufferNano.computeBoolSize(28, z.booleanValue());
            }
            if (A != null && A.length > 0) {
                for (int iter = 0; iter < A.length; iter++) {
                    a record = A[iter];
                    if (record != null) {
                        total += CodedOutputByteBufferNano.computeMessageSize(29, record);
                    }
                }
            }
            if (B != null) {
                total += CodedOutputByteBufferNano.computeStringSize(30, B);
            }
            if (C != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(31, C.intValue());
            }
            if (D != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(32, D.intValue());
            }
            if (E != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(33, E.intValue());
            }
            if (F != null) {
                total += CodedOutputByteBufferNano.computeStringSize(34, F);
            }
            // Field 35's tag, 280, takes two bytes. A G near Long.MAX_VALUE adds nine more, and a
            // negative G adds ten.
            if (G != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(35, G.longValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            // Checks fields in declaration order and returns false at the first mismatch. True
            // requires all 33 members to match, with the three lists compared by
            // InternalNano.equals.
            if (target == this) {
                return true;
            }
            if (!(target instanceof e)) {
                return false;
            }
            e compareObj = (e) target;
            if (a_4 == null) {
                if (compareObj.a_4 != null) {
                    return false;
                }
            } else if (!a_4.equals(compareObj.a_4)) {
                return false;
            }
            if (!InternalNano.equals(b_3, compareObj.b_3)) {
                return false;
            }
            if (!InternalNano.equals(c, compareObj.c)) {
                return false;
            }
            if (d == null) {
                if (compareObj.d != null) {
                    return false;
                }
            } else if (!d.equals(compareObj.d)) {
                return false;
            }
            if (e == null) {
                if (compareObj.e != null) {
                    return false;
                }
            } else if (!e.equals(compareObj.e)) {
                return false;
            }
            if (f == null) {
                if (compareObj.f != null) {
                    return false;
                }
            } else if (!f.equals(compareObj.f)) {
                return false;
            }
            // g_3 is compared in its declaration slot, between f and h, although it is field 26 on
            // the wire.
            if (g_3 == null) {
                if (compareObj.g_3 != null) {
                    return false;
                }
            } else if (!g_3.equals(compareObj.g_3)) {
                return false;
            }
            if (h == null) {
                if (compareObj.h != null) {
                    return false;
                }
            } else if (!h.equals(compareObj.h)) {
                return false;
            }
            if (i == null) {
                if (compareObj.i != null) {
                    return false;
                }
            } else if (!i.equals(compareObj.i)) {
                return false;
            }
            if (j == null) {
                if (compareObj.j != null) {
                    return false;
                }
            } else if (!j.equals(compareObj.j)) {
                return false;
            }
            if (k == null) {
                if (compareObj.k != null) {
                    return false;
                }
            } else if (!k.equals(compareObj.k)) {
                return false;
            }
            if (l == null) {
                if (compareObj.l != null) {
                    return false;
                }
            } else if (!l.equals(compareObj.l)) {
                return false;
            }
            if (m == null) {
                if (compareObj.m != null) {
                    return false;
                }
            } else if (!m.equals(compareObj.m)) {
                return false;
            }
            if (n == null) {
                if (compareObj.n != null) {
                    return false;
                }
            } else if (!n.equals(compareObj.n)) {
                return false;
            }
            if (o == null) {
                if (compareObj.o != null) {
                    return false;
                }
            } else if (!o.equals(compareObj.o)) {
                return false;
            }
            if (p == null) {
                if (compareObj.p != null) {
                    return false;
                }
            } else if (!p.equals(compareObj.p)) {
                return false;
            }
            if (q == null) {
                if (compareObj.q != null) {
                    return false;
                }
            } else if (!q.equals(compareObj.q)) {
                return false;
            }
            if (r == null) {
                if (compareObj.r != null) {
                    return false;
                }
            } else if (!r.equals(compareObj.r)) {
                return false;
            }
            if (s == null) {
                if (compareObj.s != null) {
                    return false;
                }
            } else if (!s.equals(compareObj.s)) {
                return false;
            }
            if (t == null) {
                if (compareObj.t != null) {
                    return false;
                }
            } else if (!t.equals(compareObj.t)) {
                return false;
            }
            if (u == null) {
                if (compareObj.u != null) {
                    return false;
                }
            } else if (!u.equals(compareObj.u)) {
                return false;
            }
            if (v == null) {
                if (compareObj.v != null) {
                    return false;
                }
            } else if (!v.equals(compareObj.v)) {
                return false;
            }
            if (w == null) {
                if (compareObj.w != null) {
                    return false;
                }
            } else if (!w.equals(compareObj.w)) {
                return false;
            }
            if (x == null) {
                if (compareObj.x != null) {
                    return false;
                }
            } else if (!x.equals(compareObj.x)) {
                return false;
            }
            if (y == null) {
                if (compareObj.y != null) {
                    return false;
                }
            } else if (!y.equals(compareObj.y)) {
                return false;
            }
            if (z == null) {
                if (compareObj.z != null) {
                    return false;
                }
            } else if (!z.equals(compareObj.z)) {
                return false;
            }
            if (!InternalNano.equals(A, compareObj.A)) {
                return false;
            }
            if (B == null) {
                if (compareObj.B != null) {
                    return false;
                }
            } else if (!B.equals(compareObj.B)) {
                return false;
            }
            if (C == null) {
                if (compareObj.C != null) {
                    return false;
                }
            } else if (!C.equals(compareObj.C)) {
                return false;
            }
            if (D == null) {
                if (compareObj.D != null) {
                    return false;
                }
            } else if (!D.equals(compareObj.D)) {
                return false;
            }
            if (E == null) {
                if (compareObj.E != null) {
                    return false;
                }
            } else if (!E.equals(compareObj.E)) {
                return false;
            }
            if (F == null) {
                if (compareObj.F != null) {
                    return false;
                }
            } else if (!F.equals(compareObj.F)) {
                return false;
            }
            if (G == null) {
                if (compareObj.G != null) {
                    return false;
                }
            } else if (!G.equals(compareObj.G)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all 33 members in the same declaration order as equals, using the same 17 and
            // 31 scheme as the other classes. The three lists go through InternalNano.hashCode,
            // and a null scalar adds 0.
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + (a_4 == null ? 0 : a_4.hashCode());
            hash = 31 * hash + InternalNano.hashCode(b_3);
            hash = 31 * hash + InternalNano.hashCode(c);
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
            hash = 31 * hash + (f == null ? 0 : f.hashCode());
            hash = 31 * hash + (g_3 == null ? 0 : g_3.hashCode());
            hash = 31 * hash + (h == null ? 0 : h.hashCode());
            hash = 31 * hash + (i == null ? 0 : i.hashCode());
            hash = 31 * hash + (j == null ? 0 : j.hashCode());
            hash = 31 * hash + (k == null ? 0 : k.hashCode());
            hash = 31 * hash + (l == null ? 0 : l.hashCode());
            hash = 31 * hash + (m == null ? 0 : m.hashCode());
            hash = 31 * hash + (n == null ? 0 : n.hashCode());
            hash = 31 * hash + (o == null ? 0 : o.hashCode());
            hash = 31 * hash + (p == null ? 0 : p.hashCode());
            hash = 31 * hash + (q == null ? 0 : q.hashCode());
            hash = 31 * hash + (r == null ? 0 : r.hashCode());
            hash = 31 * hash + (s == null ? 0 : s.hashCode());
            hash = 31 * hash + (t == null ? 0 : t.hashCode());
            hash = 31 * hash + (u == null ? 0 : u.hashCode());
            hash = 31 * hash + (v == null ? 0 : v.hashCode());
            hash = 31 * hash + (w == null ? 0 : w.hashCode());
            hash = 31 * hash + (x == null ? 0 : x.hashCode());
            hash = 31 * hash + (y == null ? 0 : y.hashCode());
            hash = 31 * hash + (z == null ? 0 : z.hashCode());
            hash = 31 * hash + InternalNano.hashCode(A);
            hash = 31 * hash + (B == null ? 0 : B.hashCode());
            hash = 31 * hash + (C == null ? 0 : C.hashCode());
            hash = 31 * hash + (D == null ? 0 : D.hashCode());
            hash = 31 * hash + (E == null ? 0 : E.hashCode());
            hash = 31 * hash + (F == null ? 0 : F.hashCode());
            hash = 31 * hash + (G == null ? 0 : G.hashCode());
            return hash;
        }
    }

    /**
     * Wrapper message whose only field is a list of e messages at field 1. Unlike b, e, c, a and
     * g, it has no static empty-array helper, and its reset method is named a().
     */
    public final class d extends MessageNano {

        /**
         * Not null after construction or after a(). mergeFrom appends runs of e, so merging two
         * encoded d messages into one object concatenates their lists.
         */
        public e[] a;

        /**
         * Calls the instance reset a(), which points the list at e's shared empty array.
         */
        public d() {
            a();
        }

        /**
         * Tag 10 (field 1, length-delimited) appends e entries in runs. Anything else goes to
         * WireFormatNano.parseUnknownField, as in the other classes.
         */
        public d mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Example: if a holds 1 entry and the input has 2 consecutive tag-10
                        // records, the array grows to 3. The loop reads slot 1 and then consumes
                        // the second tag 10, and slot 2 is read after the loop without consuming
                        // the tag that follows.
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 10);
                        int currentLength = a == null ? 0 : a.length;
                        e[] reallocatedArray = new e[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new e();
                            inputSource.readMessage(reallocatedArray[currentLength]);
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = new e();
                        inputSource.readMessage(reallocatedArray[currentLength]);
                        a = reallocatedArray;
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // writeMessage prefixes each non-null e with its length. e.computeSerializedSize and
            // e.writeTo must therefore agree for the length to match the bytes that follow.
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    e record = a[iter];
                    if (record != null) {
                        dataOut.writeMessage(1, record);
                    }
                }
            }
            super.writeTo(dataOut);
        }

        /**
         * Reset for d. It points a at e's shared empty array and returns this. Because d has no
         * static a(), this instance method holds the name.
         */
        public d a() {
            a = e.a();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Adds computeMessageSize(1, entry) for each non-null e, and an empty list leaves the
            // base total. For one e whose only field is a_4 = 1, the entry costs 1 tag byte, 1
            // length byte and 2 content bytes, 4 in total.
            int total = super.computeSerializedSize();
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    e record = a[iter];
                    if (record != null) {
                        total += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                }
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof d)) {
                return false;
            }
            d compareObj = (d) target;
            if (!InternalNano.equals(a, compareObj.a)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            // Combines the class-name hash with InternalNano.hashCode of the list, the same array
            // that equals compares with InternalNano.equals.
            hash = 31 * hash + InternalNano.hashCode(a);
            return hash;
        }
    }

    /**
     * Message with two strings (fields 1 and 2), an unsigned 64-bit value (field 3), a float
     * (field 4) and a double (field 5). The float and double use fixed-width wire types, so their
     * size does not depend on their value.
     */
    public final class c extends MessageNano {

        /**
         * Cache for the static a(), whose array b's reset installs as b's empty list.
         */
        private static volatile c[] f;
        public String a;
        public String b;
        public Long c;
        /**
         * Field 4, fixed 32-bit. With its one-byte tag it always takes 5 bytes on the wire.
         */
        public Float d;
        /**
         * Field 5, fixed 64-bit. With its one-byte tag it always takes 9 bytes.
         */
        public Double e;

        // Shared empty array, created once.
        public static c[] a() {
            if (f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (f == null) {
                        f = new c[0];
                    }
                }
            }
            return f;
        }

        public c() {
            b();
        }

        /**
         * Each case label is field*8 + wire type: 10 and 18 are strings (type 2), 24 is a varint
         * (type 0), 37 is a 32-bit float (type 5) and 41 is a 64-bit double (type 1). The same
         * field number sent with another wire type produces a different tag and goes to
         * parseUnknownField.
         */
        public c mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        a = inputSource.readString();
                        continue;
                    }
                    case 18: {
                        b = inputSource.readString();
                        continue;
                    }
                    case 24: {
                        c = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 37: {
                        // inputSource.readFloat() supplies the float for wire type 5, and
                        // inputSource.readDouble() supplies the double for wire type 1 below.
                        d = Float.valueOf(inputSource.readFloat());
                        continue;
                    }
                    case 41: {
                        e = Double.valueOf(inputSource.readDouble());
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // Writes the present fields in order from 1 to 5. writeFloat and writeDouble emit
            // fixed 4-byte and 8-byte values after the tag, whatever the value.
            if (a != null) {
                dataOut.writeString(1, a);
            }
            if (b != null) {
                dataOut.writeString(2, b);
            }
            if (c != null) {
                dataOut.writeUInt64(3, c.longValue());
            }
            if (d != null) {
                dataOut.writeFloat(4, d.floatValue());
            }
            if (e != null) {
                dataOut.writeDouble(5, e.doubleValue());
            }
            super.writeTo(dataOut);
        }

        /**
         * Resets c to an all-null state and returns this. c has no list field, so no member of c
         * points at a shared array after a reset.
         */
        public c b() {
            a = null;
            b = null;
            c = null;
            d = null;
            e = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int total = super.computeSerializedSize();
            if (a != null) {
                total += CodedOutputByteBufferNano.computeStringSize(1, a);
            }
            if (b != null) {
                total += CodedOutputByteBufferNano.computeStringSize(2, b);
            }
            if (c != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(3, c.longValue());
            }
            if (d != null) {
                // computeFloatSize and computeDoubleSize ignore the value: 1 tag byte plus 4, or 1
                // plus 8. A c with only d and e set is 5 + 9 = 14 bytes.
                total += CodedOutputByteBufferNano.computeFloatSize(4, d.floatValue());
            }
            if (e != null) {
                total += CodedOutputByteBufferNano.computeDoubleSize(5, e.doubleValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof c)) {
                return false;
            }
            c compareObj = (c) target;
            if (a == null) {
                if (compareObj.a != null) {
                    return false;
                }
            } else if (!a.equals(compareObj.a)) {
                return false;
            }
            if (b == null) {
                if (compareObj.b != null) {
                    return false;
                }
            } else if (!b.equals(compareObj.b)) {
                return false;
            }
            if (c == null) {
                if (compareObj.c != null) {
                    return false;
                }
            } else if (!c.equals(compareObj.c)) {
                return false;
            }
            // Float.equals and Double.equals compare bit patterns. Two NaN values therefore count
            // as equal here, while 0.0 and -0.0 do not.
            if (d == null) {
                if (compareObj.d != null) {
                    return false;
                }
            } else if (!d.equals(compareObj.d)) {
                return false;
            }
            if (e == null) {
                if (compareObj.e != null) {
                    return false;
                }
            } else if (!e.equals(compareObj.e)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Float.hashCode and Double.hashCode are also based on the bits, which keeps this hash
            // consistent with the equality used in equals.
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + (a == null ? 0 : a.hashCode());
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c == null ? 0 : c.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
            return hash;
        }
    }

    /**
     * Message of two repeated signed 64-bit lists, a at field 1 and b at field 2. mergeFrom
     * accepts each list both unpacked, as one varint per tag, and packed, as one length-delimited
     * block. writeTo always writes the unpacked form.
     */
    public final class f extends MessageNano {

        /**
         * Primitive longs, so the array has no null elements. Values from both wire forms land in
         * the same array in arrival order.
         */
        public long[] a;
        public long[] b;

        public f() {
            a();
        }

        /**
         * Tags 8 and 16 carry single varints for fields 1 and 2, and tags 10 and 18 carry the same
         * fields packed. A sender may mix both forms, and each record or block appends to the
         * list.
         */
        public f mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Counts the run as in b.mergeFrom, but reads each value with readInt64
                        // directly into the long array instead of creating messages. With a = {5}
                        // and three tag-8 values 6, 7 and 8 in a row, a becomes {5, 6, 7, 8}.
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 8);
                        int currentLength = a == null ? 0 : a.length;
                        long[] reallocatedArray = new long[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = inputSource.readInt64();
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = inputSource.readInt64();
                        a = reallocatedArray;
                        continue;
                    }
                    case 10: {
                        // Packed form: count the values first, then rewind and read them.
                        int stop = inputSource.pushLimit(inputSource.readRawVarint32());
                        // pushLimit caps reading at the end of the block, so getBytesUntilLimit
                        // reaches 0 just after the last value. For a 3-byte block holding 1 and
                        // 300 (300 needs 2 bytes), the counting loop finds 2 values.
                        int posStart = inputSource.getPosition();
                        int countItems = 0;
                        while (inputSource.getBytesUntilLimit() > 0) {
                            inputSource.readInt64();
                            countItems++;
                        }
                        // Rewinding to posStart lets the fill loop read the same values a second
                        // time, now into an array of exactly the right size.
                        inputSource.rewindToPosition(posStart);
                        int currentLength = a == null ? 0 : a.length;
                        long[] reallocatedArray = new long[countItems + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        while (currentLength < reallocatedArray.length) {
                            reallocatedArray[currentLength] = inputSource.readInt64();
                            currentLength++;
                        }
                        a = reallocatedArray;
                        // popLimit restores the enclosing limit saved by pushLimit, so parsing
                        // continues after the block with the outer bound in force again.
                        inputSource.popLimit(stop);
                        continue;
                    }
                    case 16: {
                        // Same unpacked handling for field 2, appending to b.
                        int lengthIndex = WireFormatNano.getRepeatedFieldArrayLength(inputSource, 16);
                        int currentLength = b == null ? 0 : b.length;
                        long[] reallocatedArray = new long[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = inputSource.readInt64();
                            inputSource.readTag();
                        }
                        reallocatedArray[currentLength] = inputSource.readInt64();
                        b = reallocatedArray;
                        continue;
                    }
                    case 18: {
                        // Packed form: count the values first, then rewind and read them.
                        int stop = inputSource.pushLimit(inputSource.readRawVarint32());
                        int posStart = inputSource.getPosition();
                        int countItems = 0;
                        while (inputSource.getBytesUntilLimit() > 0) {
                            inputSource.readInt64();
                            countItems++;
                        }
                        // Second pass for field 2: after counting under the limit, return to the
                        // start of the block and fill the grown b array.
                        inputSource.rewindToPosition(posStart);
                        int currentLength = b == null ? 0 : b.length;
                        long[] reallocatedArray = new long[countItems + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b, 0, reallocatedArray, 0, currentLength);
                        }
                        while (currentLength < reallocatedArray.length) {
                            reallocatedArray[currentLength] = inputSource.readInt64();
                            currentLength++;
                        }
                        b = reallocatedArray;
                        inputSource.popLimit(stop);
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // Each element is written with its own one-byte tag (8 for a, 16 for b) followed by a
            // varint, so a negative long takes 10 bytes. Nothing is written for an empty list.
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    dataOut.writeInt64(1, a[iter]);
                }
            }
            if (b != null && b.length > 0) {
                for (int iter = 0; iter < b.length; iter++) {
                    dataOut.writeInt64(2, b[iter]);
                }
            }
            super.writeTo(dataOut);
        }

        public f a() {
            // Both lists start as WireFormatNano.EMPTY_LONG_ARRAY, the shared empty long array, so
            // they are never null after a reset.
            a = WireFormatNano.EMPTY_LONG_ARRAY;
            b = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int total = super.computeSerializedSize();
            if (a != null && a.length > 0) {
                // tagSize collects the varint sizes of the values, and totalTagSize adds one byte
                // per element, since tags 8 and 16 each fit in one byte. For a = {1, 300}, that is
                // 1 + 2 value bytes plus 2 tag bytes, 5 in total, which matches the unpacked form
                // that writeTo emits.
                int totalTagSize = 0;
                int tagSize = 0;
                for (int i = 0; i < a.length; i++) {
                    tagSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(a[i]);
                }
                total += tagSize;
                totalTagSize += a.length * 1;
                total += totalTagSize;
            }
            if (b != null && b.length > 0) {
                int totalTagSize = 0;
                int tagSize = 0;
                for (int i = 0; i < b.length; i++) {
                    tagSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(b[i]);
                }
                total += tagSize;
                totalTagSize += b.length * 1;
                total += totalTagSize;
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof f)) {
                return false;
            }
            f compareObj = (f) target;
            if (!InternalNano.equals(a, compareObj.a)) {
                return false;
            }
            if (!InternalNano.equals(b, compareObj.b)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + InternalNano.hashCode(a);
            hash = 31 * hash + InternalNano.hashCode(b);
            return hash;
        }
    }

    /**
     * Message with an int32 (field 1), two nested f messages (fields 2 and 3) and a boolean (field
     * 4). The nested f fields stay null until their tag is seen.
     */
    public final class a extends MessageNano {

        /**
         * Cache for the static a(), whose array e's reset installs as the empty A list.
         */
        private static volatile a[] e;
        public Integer a;
        /**
         * Field 2, where null means absent. An f that is present but empty still produces a tag
         * and a zero length, 2 bytes in total.
         */
        public f b;
        public f c;
        public Boolean d;

        // Shared empty array, created once.
        public static a[] a() {
            if (e == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (e == null) {
                        e = new a[0];
                    }
                }
            }
            return e;
        }

        public a() {
            b();
        }

        public a mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a = Integer.valueOf(inputSource.readInt32());
                        continue;
                    }
                    case 18: {
                        // readMessage merges into the f already held, so a second field-2 block
                        // appends to its lists instead of replacing them. A new f is created only
                        // the first time the tag appears.
                        if (b == null) {
                            b = new f();
                        }
                        inputSource.readMessage(b);
                        continue;
                    }
                    case 26: {
                        if (c == null) {
                            c = new f();
                        }
                        inputSource.readMessage(c);
                        continue;
                    }
                    case 32: {
                        d = Boolean.valueOf(inputSource.readBool());
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // Writes the fields in order from 1 to 4, and writeMessage gives each nested f a
            // length prefix.
            if (a != null) {
                dataOut.writeInt32(1, a.intValue());
            }
            if (b != null) {
                dataOut.writeMessage(2, b);
            }
            if (c != null) {
                dataOut.writeMessage(3, c);
            }
            if (d != null) {
                dataOut.writeBool(4, d.booleanValue());
            }
            super.writeTo(dataOut);
        }

        /**
         * Reset for a. All four fields become null, including both f references, so a reset drops
         * the nested objects rather than clearing them in place.
         */
        public a b() {
            a = null;
            b = null;
            c = null;
            d = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int total = super.computeSerializedSize();
            if (a != null) {
                total += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
            }
            if (b != null) {
                // For an f holding a = {1}, the nested size is 2, so this adds 1 tag byte, 1
                // length byte and 2 content bytes, 4 in total.
                total += CodedOutputByteBufferNano.computeMessageSize(2, b);
            }
            if (c != null) {
                total += CodedOutputByteBufferNano.computeMessageSize(3, c);
            }
            if (d != null) {
                total += CodedOutputByteBufferNano.computeBoolSize(4, d.booleanValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof a)) {
                return false;
            }
            a compareObj = (a) target;
            if (a == null) {
                if (compareObj.a != null) {
                    return false;
                }
            } else if (!a.equals(compareObj.a)) {
                return false;
            }
            // The nested f values are compared through f.equals, which checks both long lists.
            if (b == null) {
                if (compareObj.b != null) {
                    return false;
                }
            } else if (!b.equals(compareObj.b)) {
                return false;
            }
            if (c == null) {
                if (compareObj.c != null) {
                    return false;
                }
            } else if (!c.equals(compareObj.c)) {
                return false;
            }
            if (d == null) {
                if (compareObj.d != null) {
                    return false;
                }
            } else if (!d.equals(compareObj.d)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + (a == null ? 0 : a.hashCode());
            // b and c contribute f.hashCode, so the hash changes whenever a nested list changes,
            // in step with equals.
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c == null ? 0 : c.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            return hash;
        }
    }

    /**
     * Message with two unsigned 64-bit values (fields 1 and 4), two strings (fields 2 and 3), a
     * float (field 5) and a double (field 6). e keeps a list of these at field 3, and g.a()
     * supplies the empty list that e's reset installs.
     */
    public final class g extends MessageNano {

        /**
         * This field shares the simple name g with its class. Inside g, the name means the field
         * in expressions such as g == null and the type in new g[0].
         */
        private static volatile g[] g;
        public Long a;
        public String b;
        public String c;
        public Long d;
        public Float e;
        public Double f;

        // Shared empty array, created once.
        public static g[] a() {
            // Same double-checked lock as in the other classes, on the shared
            // InternalNano.LAZY_INIT_LOCK monitor.
            if (g == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (g == null) {
                        g = new g[0];
                    }
                }
            }
            return g;
        }

        public g() {
            b();
        }

        /**
         * Tag labels are 8 and 32 for the varint fields 1 and 4, 18 and 26 for the strings at
         * fields 2 and 3, 45 for the fixed 32-bit float at field 5 (5*8+5), and 49 for the fixed
         * 64-bit double at field 6 (6*8+1).
         */
        public g mergeFrom(CodedInputByteBufferNano inputSource) throws IOException {
            while (true) {
                int tagValue = inputSource.readTag();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 18: {
                        b = inputSource.readString();
                        continue;
                    }
                    case 26: {
                        c = inputSource.readString();
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.readUInt64());
                        continue;
                    }
                    case 45: {
                        e = Float.valueOf(inputSource.readFloat());
                        continue;
                    }
                    case 49: {
                        f = Double.valueOf(inputSource.readDouble());
                        continue;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano dataOut) throws IOException {
            // A null field is skipped, as in the other classes. Fields 5 and 6 always take 5 and 9
            // bytes with their tags.
            if (a != null) {
                dataOut.writeUInt64(1, a.longValue());
            }
            if (b != null) {
                dataOut.writeString(2, b);
            }
            if (c != null) {
                dataOut.writeString(3, c);
            }
            if (d != null) {
                dataOut.writeUInt64(4, d.longValue());
            }
            if (e != null) {
                dataOut.writeFloat(5, e.floatValue());
            }
            if (f != null) {
                dataOut.writeDouble(6, f.doubleValue());
            }
            super.writeTo(dataOut);
        }

        /**
         * Reset for g. All six fields become null, and the method returns this.
         */
        public g b() {
            a = null;
            b = null;
            c = null;
            d = null;
            e = null;
            f = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int total = super.computeSerializedSize();
            // The long fields use computeInt64Size to pair with dataOut.writeUInt64 in writeTo. The
            // strings, the float and the double use computeStringSize, computeFloatSize and
            // computeDoubleSize.
            if (a != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(1, a.longValue());
            }
            if (b != null) {
                total += CodedOutputByteBufferNano.computeStringSize(2, b);
            }
            if (c != null) {
                total += CodedOutputByteBufferNano.computeStringSize(3, c);
            }
            if (d != null) {
                total += CodedOutputByteBufferNano.computeInt64Size(4, d.longValue());
            }
            if (e != null) {
                total += CodedOutputByteBufferNano.computeFloatSize(5, e.floatValue());
            }
            if (f != null) {
                total += CodedOutputByteBufferNano.computeDoubleSize(6, f.doubleValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof g)) {
                return false;
            }
            g compareObj = (g) target;
            if (a == null) {
                if (compareObj.a != null) {
                    return false;
                }
            } else if (!a.equals(compareObj.a)) {
                return false;
            }
            if (b == null) {
                if (compareObj.b != null) {
                    return false;
                }
            } else if (!b.equals(compareObj.b)) {
                return false;
            }
            if (c == null) {
                if (compareObj.c != null) {
                    return false;
                }
            } else if (!c.equals(compareObj.c)) {
                return false;
            }
            if (d == null) {
                if (compareObj.d != null) {
                    return false;
                }
            } else if (!d.equals(compareObj.d)) {
                return false;
            }
            // e and f are a boxed Float and Double, compared by their bits as in c, so NaN matches
            // NaN.
            if (e == null) {
                if (compareObj.e != null) {
                    return false;
                }
            } else if (!e.equals(compareObj.e)) {
                return false;
            }
            if (f == null) {
                if (compareObj.f != null) {
                    return false;
                }
            } else if (!f.equals(compareObj.f)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 17 and 31 scheme as the other classes, in the same field order as equals, with
            // the class-name term first.
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + (a == null ? 0 : a.hashCode());
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c == null ? 0 : c.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
            hash = 31 * hash + (f == null ? 0 : f.hashCode());
            return hash;
        }
    }
}
