package com.google.android.gms.d;

/**
 * Groups the message classes below. Each one reads, writes, sizes, compares and hashes its own
 * fields by the same field numbers.
 */
public interface bp {

    /**
     * Message with a repeated c list (field 1), a string (field 2), two longs (fields 3 and 4) and
     * an int (field 5). Every scalar is boxed, so null means "not set" and an unset field is never
     * written.
     */
    public final class b extends cw {

        /**
         * Cached zero-length array handed out by a(). It is volatile so the double-checked lock in
         * a() publishes it safely to other threads.
         */
        private static volatile b[] f;
        public c[] a;
        public String b;
        public Long c_3;
        public Long d;
        public Integer e;

        // Shared empty array, created once.
        public static b[] a() {
            // The first check skips the lock once the array exists. The second check, inside the
            // lock, stops two racing threads from each making one. Sharing a single instance is
            // harmless because a zero-length array holds nothing to change.
            if (f == null) {
                synchronized (cu.c) {
                    if (f == null) {
                        f = new b[0];
                    }
                }
            }
            return f;
        }

        public b() {
            // The constructor runs the same reset as b(), so a new instance starts with an empty
            // list and every optional field null.
            b();
        }

        /**
         * Reads fields until tag 0 and merges them into this object. A tag is the field number
         * times 8 plus a wire type. For example, 10 = 1*8+2 is field 1 length-delimited, and 24 =
         * 3*8+0 is field 3 as a varint. Repeated entries are appended to what is already there.
         * Scalars seen twice keep the last value.
         */
        public b a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed here are handed to cy.a. If it returns false, parsing
                        // stops and the object is returned as it is. Otherwise the break only
                        // leaves the switch, and the while loop reads the next tag.
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // lengthIndex is the number of consecutive field-1 entries. The loop below
                        // relies on it being at least 1, because the current entry is always read.
                        int lengthIndex = cy.b(inputSource, 10);
                        int currentLength = a == null ? 0 : a.length;
                        // The new array keeps the entries already merged from earlier runs and
                        // appends the new ones. For example, 2 existing entries plus a run of 3
                        // gives length 5.
                        c[] reallocatedArray = new c[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        // Every entry except the last is followed by a read of the next tag, which
                        // steps past the repeated field-1 tag. The last entry is read without that
                        // step, so the tag after the run is left for the top of the while loop.
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new c();
                            inputSource.a(reallocatedArray[currentLength]);
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = new c();
                        inputSource.a(reallocatedArray[currentLength]);
                        a = reallocatedArray;
                        continue;
                    }
                    case 18: {
                        b = inputSource.i();
                        continue;
                    }
                    case 24: {
                        c_3 = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 40: {
                        e = Integer.valueOf(inputSource.g());
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            // Null slots in the array are skipped when writing. c() skips the same slots, so the
            // size it computes matches the bytes written here.
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    c record = a[iter];
                    if (record != null) {
                        dataOut.a(1, record);
                    }
                }
            }
            if (b != null) {
                dataOut.a(2, b);
            }
            if (c_3 != null) {
                dataOut.b(3, c_3.longValue());
            }
            if (d != null) {
                dataOut.b(4, d.longValue());
            }
            if (e != null) {
                dataOut.a(5, e.intValue());
            }
            // Fields held by the base class are written after this class's own fields.
            super.a(dataOut);
        }

        /**
         * Resets this object to its empty state and returns it for chaining. The list becomes the
         * shared empty array instead of null. H is set to -1 here, as in every reset in this file.
         */
        public b b() {
            a = c.a();
            b = null;
            c_3 = null;
            d = null;
            e = null;
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            // Sums the encoded size of each field that is present. It mirrors a(ct) field by
            // field, so any field added to one must also be added to the other.
            int total = super.c();
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    c record = a[iter];
                    if (record != null) {
                        total += ct.b(1, record);
                    }
                }
            }
            if (b != null) {
                total += ct.b(2, b);
            }
            if (c_3 != null) {
                total += ct.c(3, c_3.longValue());
            }
            if (d != null) {
                total += ct.c(4, d.longValue());
            }
            if (e != null) {
                total += ct.b(5, e.intValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof b)) {
                return false;
            }
            b compareObj = (b) target;
            // cu.a compares the arrays. The boxed fields below treat two nulls as equal and null
            // versus a value as unequal.
            if (!cu.a(a, compareObj.a)) {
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
            int hash = 17;
            // The class name is mixed in so that objects of different message types with the same
            // field values are unlikely to share a hash. The order of the fields matters here. It
            // has to stay consistent with equals.
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + cu.a(a);
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c_3 == null ? 0 : c_3.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
            return hash;
        }
    }

    /**
     * Large message with 34 optional or repeated fields. Field numbers 15 and 27 are not mapped
     * here. Their tags (122/120, 218/216) fall through to the default branch.
     */
    public final class e extends cw {

        /**
         * Cached zero-length array for e, guarded the same way as in b.a().
         */
        private static volatile e[] I;
        public Integer a_4;
        public b[] b_3;
        public g[] c;
        public Long d;
        public Long e;
        public Long f;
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
        public Boolean t;
        public String u;
        public Long v;
        public Integer w;
        public String x;
        public String y;
        public Boolean z;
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
                synchronized (cu.c) {
                    if (I == null) {
                        I = new e[0];
                    }
                }
            }
            return I;
        }

        public e() {
            b();
        }

        /**
         * Same parse loop as b.a(cs). Case labels follow the tag values, and fields 16 and up need
         * two-byte tags. For example, 130 = 16*8+2 for p, and 280 = 35*8+0 for G.
         */
        public e a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a_4 = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 18: {
                        // The repeated b entries (field 2) are appended in runs, just as in
                        // b.a(cs).
                        int lengthIndex = cy.b(inputSource, 18);
                        int currentLength = b_3 == null ? 0 : b_3.length;
                        b[] reallocatedArray = new b[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b_3, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new b();
                            inputSource.a(reallocatedArray[currentLength]);
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = new b();
                        inputSource.a(reallocatedArray[currentLength]);
                        b_3 = reallocatedArray;
                        continue;
                    }
                    case 26: {
                        // The repeated g entries (field 3) are appended the same way. Earlier
                        // entries are kept and the last tag in the run is left for the loop.
                        int lengthIndex = cy.b(inputSource, 26);
                        int currentLength = c == null ? 0 : c.length;
                        g[] reallocatedArray = new g[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(c, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new g();
                            inputSource.a(reallocatedArray[currentLength]);
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = new g();
                        inputSource.a(reallocatedArray[currentLength]);
                        c = reallocatedArray;
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 40: {
                        e = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 48: {
                        f = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 56: {
                        h = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 66: {
                        i = inputSource.i();
                        continue;
                    }
                    case 74: {
                        j = inputSource.i();
                        continue;
                    }
                    case 82: {
                        k = inputSource.i();
                        continue;
                    }
                    case 90: {
                        l = inputSource.i();
                        continue;
                    }
                    case 96: {
                        m = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 106: {
                        n = inputSource.i();
                        continue;
                    }
                    case 114: {
                        o = inputSource.i();
                        continue;
                    }
                    case 130: {
                        p = inputSource.i();
                        continue;
                    }
                    case 136: {
                        q = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 144: {
                        r = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 154: {
                        s = inputSource.i();
                        continue;
                    }
                    case 160: {
                        t = Boolean.valueOf(inputSource.h());
                        continue;
                    }
                    case 170: {
                        u = inputSource.i();
                        continue;
                    }
                    case 176: {
                        v = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 184: {
                        w = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 194: {
                        x = inputSource.i();
                        continue;
                    }
                    case 202: {
                        y = inputSource.i();
                        continue;
                    }
                    // g_3 is field 26 (208 = 26*8). Its case sits in tag order, not in the order
                    // the fields are declared, so its place among the cases differs from its place
                    // among the fields.
                    case 208: {
                        g_3 = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 224: {
                        z = Boolean.valueOf(inputSource.h());
                        continue;
                    }
                    case 234: {
                        // The repeated a entries (field 29, tag 234 = 29*8+2) are appended in runs
                        // like the other lists.
                        int lengthIndex = cy.b(inputSource, 234);
                        int currentLength = A == null ? 0 : A.length;
                        a[] reallocatedArray = new a[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(A, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new a();
                            inputSource.a(reallocatedArray[currentLength]);
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = new a();
                        inputSource.a(reallocatedArray[currentLength]);
                        A = reallocatedArray;
                        continue;
                    }
                    case 242: {
                        B = inputSource.i();
                        continue;
                    }
                    case 248: {
                        C = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 256: {
                        D = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 264: {
                        E = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 274: {
                        F = inputSource.i();
                        continue;
                    }
                    case 280: {
                        G = Long.valueOf(inputSource.f());
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            // Fields are written in ascending field number. g_3 (26) is written after y (25), not
            // next to the other longs.
            if (a_4 != null) {
                dataOut.a(1, a_4.intValue());
            }
            if (b_3 != null && b_3.length > 0) {
                for (int iter = 0; iter < b_3.length; iter++) {
                    b record = b_3[iter];
                    if (record != null) {
                        dataOut.a(2, record);
                    }
                }
            }
            if (c != null && c.length > 0) {
                for (int iter = 0; iter < c.length; iter++) {
                    g record = c[iter];
                    if (record != null) {
                        dataOut.a(3, record);
                    }
                }
            }
            if (d != null) {
                dataOut.b(4, d.longValue());
            }
            if (e != null) {
                dataOut.b(5, e.longValue());
            }
            if (f != null) {
                dataOut.b(6, f.longValue());
            }
            if (h != null) {
                dataOut.b(7, h.longValue());
            }
            if (i != null) {
                dataOut.a(8, i);
            }
            if (j != null) {
                dataOut.a(9, j);
            }
            if (k != null) {
                dataOut.a(10, k);
            }
            if (l != null) {
                dataOut.a(11, l);
            }
            if (m != null) {
                dataOut.a(12, m.intValue());
            }
            if (n != null) {
                dataOut.a(13, n);
            }
            if (o != null) {
                dataOut.a(14, o);
            }
            if (p != null) {
                dataOut.a(16, p);
            }
            if (q != null) {
                dataOut.b(17, q.longValue());
            }
            if (r != null) {
                dataOut.b(18, r.longValue());
            }
            if (s != null) {
                dataOut.a(19, s);
            }
            if (t != null) {
                dataOut.a(20, t.booleanValue());
            }
            if (u != null) {
                dataOut.a(21, u);
            }
            if (v != null) {
                dataOut.b(22, v.longValue());
            }
            if (w != null) {
                dataOut.a(23, w.intValue());
            }
            if (x != null) {
                dataOut.a(24, x);
            }
            if (y != null) {
                dataOut.a(25, y);
            }
            if (g_3 != null) {
                dataOut.b(26, g_3.longValue());
            }
            if (z != null) {
                dataOut.a(28, z.booleanValue());
            }
            if (A != null && A.length > 0) {
                for (int iter = 0; iter < A.length; iter++) {
                    a record = A[iter];
                    if (record != null) {
                        dataOut.a(29, record);
                    }
                }
            }
            if (B != null) {
                dataOut.a(30, B);
            }
            if (C != null) {
                dataOut.a(31, C.intValue());
            }
            if (D != null) {
                dataOut.a(32, D.intValue());
            }
            if (E != null) {
                dataOut.a(33, E.intValue());
            }
            if (F != null) {
                dataOut.a(34, F);
            }
            if (G != null) {
                dataOut.b(35, G.longValue());
            }
            super.a(dataOut);
        }

        /**
         * Resets every scalar to null and every list to its shared empty array, so both the
         * constructor and reuse start from the same state.
         */
        public e b() {
            a_4 = null;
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
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            // Each branch must pair with the matching write in a(ct): ct.c for the long fields
            // written with dataOut.b, and ct.b for the strings, ints, booleans and messages.
            int total = super.c();
            if (a_4 != null) {
                total += ct.b(1, a_4.intValue());
            }
            if (b_3 != null && b_3.length > 0) {
                for (int iter = 0; iter < b_3.length; iter++) {
                    b record = b_3[iter];
                    if (record != null) {
                        total += ct.b(2, record);
                    }
                }
            }
            if (c != null && c.length > 0) {
                for (int iter = 0; iter < c.length; iter++) {
                    g record = c[iter];
                    if (record != null) {
                        total += ct.b(3, record);
                    }
                }
            }
            if (d != null) {
                total += ct.c(4, d.longValue());
            }
            if (e != null) {
                total += ct.c(5, e.longValue());
            }
            if (f != null) {
                total += ct.c(6, f.longValue());
            }
            if (h != null) {
                total += ct.c(7, h.longValue());
            }
            if (i != null) {
                total += ct.b(8, i);
            }
            if (j != null) {
                total += ct.b(9, j);
            }
            if (k != null) {
                total += ct.b(10, k);
            }
            if (l != null) {
                total += ct.b(11, l);
            }
            if (m != null) {
                total += ct.b(12, m.intValue());
            }
            if (n != null) {
                total += ct.b(13, n);
            }
            if (o != null) {
                total += ct.b(14, o);
            }
            if (p != null) {
                total += ct.b(16, p);
            }
            if (q != null) {
                total += ct.c(17, q.longValue());
            }
            if (r != null) {
                total += ct.c(18, r.longValue());
            }
            if (s != null) {
                total += ct.b(19, s);
            }
            if (t != null) {
                total += ct.b(20, t.booleanValue());
            }
            if (u != null) {
                total += ct.b(21, u);
            }
            if (v != null) {
                total += ct.c(22, v.longValue());
            }
            if (w != null) {
                total += ct.b(23, w.intValue());
            }
            if (x != null) {
                total += ct.b(24, x);
            }
            if (y != null) {
                total += ct.b(25, y);
            }
            if (g_3 != null) {
                total += ct.c(26, g_3.longValue());
            }
            if (z != null) {
                total += ct.b(28, z.booleanValue());
            }
            if (A != null && A.length > 0) {
                for (int iter = 0; iter < A.length; iter++) {
                    a record = A[iter];
                    if (record != null) {
                        total += ct.b(29, record);
                    }
                }
            }
            if (B != null) {
                total += ct.b(30, B);
            }
            if (C != null) {
                total += ct.b(31, C.intValue());
            }
            if (D != null) {
                total += ct.b(32, D.intValue());
            }
            if (E != null) {
                total += ct.b(33, E.intValue());
            }
            if (F != null) {
                total += ct.b(34, F);
            }
            if (G != null) {
                total += ct.c(35, G.longValue());
            }
            return total;
        }

        @Override
        public boolean equals(Object target) {
            if (target == this) {
                return true;
            }
            if (!(target instanceof e)) {
                return false;
            }
            e compareObj = (e) target;
            // The fields are compared in declaration order, which differs from the wire order.
            // Only the set of fields compared matters, and it must stay equal to the set hashed in
            // hashCode().
            if (a_4 == null) {
                if (compareObj.a_4 != null) {
                    return false;
                }
            } else if (!a_4.equals(compareObj.a_4)) {
                return false;
            }
            if (!cu.a(b_3, compareObj.b_3)) {
                return false;
            }
            if (!cu.a(c, compareObj.c)) {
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
            if (!cu.a(A, compareObj.A)) {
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
            int hash = 17;
            // Combines every field that equals() compares, so equal objects always give equal
            // hashes.
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + (a_4 == null ? 0 : a_4.hashCode());
            hash = 31 * hash + cu.a(b_3);
            hash = 31 * hash + cu.a(c);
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
            hash = 31 * hash + cu.a(A);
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
     * Wrapper holding only a repeated list of e (field 1). It has no shared empty array of its
     * own, because it is not used as a repeated element in this file.
     */
    public final class d extends cw {

        public e[] a;

        public d() {
            a();
        }

        /**
         * Tag 10 (field 1, length-delimited) appends e entries in runs. Anything else goes to
         * cy.a, as in the other classes.
         */
        public d a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int lengthIndex = cy.b(inputSource, 10);
                        int currentLength = a == null ? 0 : a.length;
                        e[] reallocatedArray = new e[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = new e();
                            inputSource.a(reallocatedArray[currentLength]);
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = new e();
                        inputSource.a(reallocatedArray[currentLength]);
                        a = reallocatedArray;
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    e record = a[iter];
                    if (record != null) {
                        dataOut.a(1, record);
                    }
                }
            }
            super.a(dataOut);
        }

        /**
         * Reset helper, named a() here because there is no static empty-array method to clash
         * with.
         */
        public d a() {
            a = e.a();
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            int total = super.c();
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    e record = a[iter];
                    if (record != null) {
                        total += ct.b(1, record);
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
            if (!cu.a(a, compareObj.a)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + cu.a(a);
            return hash;
        }
    }

    /**
     * Message with two strings, a long, a float and a double. Its float and double fields use
     * fixed-width wire types. Tag 37 = 4*8+5 is a 32-bit value and 41 = 5*8+1 is a 64-bit value.
     */
    public final class c extends cw {

        /**
         * Cached zero-length array for c, guarded the same way as in b.a().
         */
        private static volatile c[] f;
        public String a;
        public String b;
        public Long c;
        public Float d;
        public Double e;

        // Shared empty array, created once.
        public static c[] a() {
            if (f == null) {
                synchronized (cu.c) {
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

        public c a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        a = inputSource.i();
                        continue;
                    }
                    case 18: {
                        b = inputSource.i();
                        continue;
                    }
                    case 24: {
                        c = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 37: {
                        // inputSource.d() supplies the float for wire type 5, and inputSource.c()
                        // supplies the double for wire type 1 below.
                        d = Float.valueOf(inputSource.d());
                        continue;
                    }
                    case 41: {
                        e = Double.valueOf(inputSource.c());
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            if (a != null) {
                dataOut.a(1, a);
            }
            if (b != null) {
                dataOut.a(2, b);
            }
            if (c != null) {
                dataOut.b(3, c.longValue());
            }
            if (d != null) {
                dataOut.a(4, d.floatValue());
            }
            if (e != null) {
                dataOut.a(5, e.doubleValue());
            }
            super.a(dataOut);
        }

        public c b() {
            a = null;
            b = null;
            c = null;
            d = null;
            e = null;
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            int total = super.c();
            if (a != null) {
                total += ct.b(1, a);
            }
            if (b != null) {
                total += ct.b(2, b);
            }
            if (c != null) {
                total += ct.c(3, c.longValue());
            }
            // The float and double sizes depend only on the field number, not on the value,
            // because these encodings are fixed width.
            if (d != null) {
                total += ct.b(4, d.floatValue());
            }
            if (e != null) {
                total += ct.b(5, e.doubleValue());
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
     * Message with two repeated long lists, a (field 1) and b (field 2). Each one accepts both the
     * one-tag-per-value form and the packed form, but it is always written one tag per value.
     */
    public final class f extends cw {

        public long[] a;
        public long[] b;

        public f() {
            a();
        }

        public f a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a plain varint. Values arrive one per tag and are
                    // appended in runs, like the message lists elsewhere.
                    case 8: {
                        int lengthIndex = cy.b(inputSource, 8);
                        int currentLength = a == null ? 0 : a.length;
                        long[] reallocatedArray = new long[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = inputSource.e();
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = inputSource.e();
                        a = reallocatedArray;
                        continue;
                    }
                    case 10: {
                        // Packed form: count the values first, then rewind and read them.
                        int stop = inputSource.c(inputSource.j());
                        int posStart = inputSource.p();
                        int countItems = 0;
                        // For example, a packed body holding the 3 varints 1, 300 and 5 gives
                        // countItems = 3. If a already held 2 values, the new array has length 5.
                        while (inputSource.n() > 0) {
                            inputSource.e();
                            countItems++;
                        }
                        // Without this rewind, the second pass would start at the limit and read
                        // nothing.
                        inputSource.e(posStart);
                        int currentLength = a == null ? 0 : a.length;
                        long[] reallocatedArray = new long[countItems + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(a, 0, reallocatedArray, 0, currentLength);
                        }
                        while (currentLength < reallocatedArray.length) {
                            reallocatedArray[currentLength] = inputSource.e();
                            currentLength++;
                        }
                        a = reallocatedArray;
                        // Restores the outer limit. If it were skipped, the rest of the message
                        // would still be bounded by this packed field's length.
                        inputSource.d(stop);
                        continue;
                    }
                    case 16: {
                        int lengthIndex = cy.b(inputSource, 16);
                        int currentLength = b == null ? 0 : b.length;
                        long[] reallocatedArray = new long[lengthIndex + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b, 0, reallocatedArray, 0, currentLength);
                        }
                        for (; currentLength < reallocatedArray.length - 1; currentLength++) {
                            reallocatedArray[currentLength] = inputSource.e();
                            inputSource.a();
                        }
                        reallocatedArray[currentLength] = inputSource.e();
                        b = reallocatedArray;
                        continue;
                    }
                    // Packed form of field 2 (18 = 2*8+2). It follows the same count, rewind and
                    // read steps as field 1.
                    case 18: {
                        // Packed form: count the values first, then rewind and read them.
                        int stop = inputSource.c(inputSource.j());
                        int posStart = inputSource.p();
                        int countItems = 0;
                        while (inputSource.n() > 0) {
                            inputSource.e();
                            countItems++;
                        }
                        inputSource.e(posStart);
                        int currentLength = b == null ? 0 : b.length;
                        long[] reallocatedArray = new long[countItems + currentLength];
                        if (currentLength != 0) {
                            System.arraycopy(b, 0, reallocatedArray, 0, currentLength);
                        }
                        while (currentLength < reallocatedArray.length) {
                            reallocatedArray[currentLength] = inputSource.e();
                            currentLength++;
                        }
                        b = reallocatedArray;
                        inputSource.d(stop);
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            if (a != null && a.length > 0) {
                for (int iter = 0; iter < a.length; iter++) {
                    // Each value gets its own tag, even when it was read in packed form. A round
                    // trip can therefore change the bytes but not the values.
                    dataOut.a(1, a[iter]);
                }
            }
            if (b != null && b.length > 0) {
                for (int iter = 0; iter < b.length; iter++) {
                    dataOut.a(2, b[iter]);
                }
            }
            super.a(dataOut);
        }

        public f a() {
            // Both lists start as cy.b, the shared empty long array, so they are never null after
            // a reset.
            a = cy.b;
            b = cy.b;
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            int total = super.c();
            if (a != null && a.length > 0) {
                // The size is the sum of each value's varint length plus one tag byte per value.
                // Fields 1 and 2 both have one-byte tags (8 and 16). For example, the values 1 and
                // 300 give 1+2 value bytes plus 2 tag bytes, which is 5.
                int totalTagSize = 0;
                int tagSize = 0;
                for (int i = 0; i < a.length; i++) {
                    tagSize += ct.c(a[i]);
                }
                total += tagSize;
                // The factor 1 is the tag width. It only holds while the field numbers stay below
                // 16.
                totalTagSize += a.length * 1;
                total += totalTagSize;
            }
            if (b != null && b.length > 0) {
                int totalTagSize = 0;
                int tagSize = 0;
                for (int i = 0; i < b.length; i++) {
                    tagSize += ct.c(b[i]);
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
            if (!cu.a(a, compareObj.a)) {
                return false;
            }
            if (!cu.a(b, compareObj.b)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 17;
            hash = 31 * hash + getClass().getName().hashCode();
            hash = 31 * hash + cu.a(a);
            hash = 31 * hash + cu.a(b);
            return hash;
        }
    }

    /**
     * Message with an int (field 1), two nested f messages (fields 2 and 3) and a boolean (field
     * 4).
     */
    public final class a extends cw {

        /**
         * Cached zero-length array for a, guarded the same way as in b.a().
         */
        private static volatile a[] e;
        public Integer a;
        public f b;
        public f c;
        public Boolean d;

        // Shared empty array, created once.
        public static a[] a() {
            if (e == null) {
                synchronized (cu.c) {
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

        public a a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a = Integer.valueOf(inputSource.g());
                        continue;
                    }
                    case 18: {
                        // A second occurrence of field 2 merges into the existing f rather than
                        // replacing it, so its long lists grow. The f is only created when it is
                        // first needed.
                        if (b == null) {
                            b = new f();
                        }
                        inputSource.a(b);
                        continue;
                    }
                    case 26: {
                        if (c == null) {
                            c = new f();
                        }
                        inputSource.a(c);
                        continue;
                    }
                    case 32: {
                        d = Boolean.valueOf(inputSource.h());
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            if (a != null) {
                dataOut.a(1, a.intValue());
            }
            if (b != null) {
                dataOut.a(2, b);
            }
            if (c != null) {
                dataOut.a(3, c);
            }
            if (d != null) {
                dataOut.a(4, d.booleanValue());
            }
            super.a(dataOut);
        }

        /**
         * Clears the nested f references to null. A later parse creates fresh ones.
         */
        public a b() {
            a = null;
            b = null;
            c = null;
            d = null;
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            int total = super.c();
            if (a != null) {
                total += ct.b(1, a.intValue());
            }
            if (b != null) {
                total += ct.b(2, b);
            }
            if (c != null) {
                total += ct.b(3, c);
            }
            if (d != null) {
                total += ct.b(4, d.booleanValue());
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
            hash = 31 * hash + (b == null ? 0 : b.hashCode());
            hash = 31 * hash + (c == null ? 0 : c.hashCode());
            hash = 31 * hash + (d == null ? 0 : d.hashCode());
            return hash;
        }
    }

    /**
     * Message with a long (field 1), two strings, a second long, a float and a double. The float
     * and double tags are 45 = 5*8+5 and 49 = 6*8+1.
     */
    public final class g extends cw {

        /**
         * Cached zero-length array for g. It shares the class name g, so inside this class g
         * refers to the field in expressions and to the class in declarations.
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
            // Same double-checked lock as in the other classes, on the shared cu.c monitor.
            if (g == null) {
                synchronized (cu.c) {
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

        public g a(cs inputSource) throws cv {
            while (true) {
                int tagValue = inputSource.a();
                switch (tagValue) {
                    case 0:
                        return this;
                    default: {
                        if (!cy.a(inputSource, tagValue)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        a = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 18: {
                        b = inputSource.i();
                        continue;
                    }
                    case 26: {
                        c = inputSource.i();
                        continue;
                    }
                    case 32: {
                        d = Long.valueOf(inputSource.f());
                        continue;
                    }
                    case 45: {
                        e = Float.valueOf(inputSource.d());
                        continue;
                    }
                    case 49: {
                        f = Double.valueOf(inputSource.c());
                        continue;
                    }
                }
            }
        }

        @Override
        public void a(ct dataOut) throws ct.a {
            if (a != null) {
                dataOut.b(1, a.longValue());
            }
            if (b != null) {
                dataOut.a(2, b);
            }
            if (c != null) {
                dataOut.a(3, c);
            }
            if (d != null) {
                dataOut.b(4, d.longValue());
            }
            if (e != null) {
                dataOut.a(5, e.floatValue());
            }
            if (f != null) {
                dataOut.a(6, f.doubleValue());
            }
            super.a(dataOut);
        }

        public g b() {
            a = null;
            b = null;
            c = null;
            d = null;
            e = null;
            f = null;
            H = -1;
            return this;
        }

        @Override
        public cw b(cs inputSource) throws cv {
            return a(inputSource);
        }

        @Override
        protected int c() {
            int total = super.c();
            // The long fields use ct.c to pair with dataOut.b in a(ct). The strings, the float and
            // the double use ct.b.
            if (a != null) {
                total += ct.c(1, a.longValue());
            }
            if (b != null) {
                total += ct.b(2, b);
            }
            if (c != null) {
                total += ct.b(3, c);
            }
            if (d != null) {
                total += ct.c(4, d.longValue());
            }
            if (e != null) {
                total += ct.b(5, e.floatValue());
            }
            if (f != null) {
                total += ct.b(6, f.doubleValue());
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
