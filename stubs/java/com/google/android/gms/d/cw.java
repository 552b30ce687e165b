// Stand-in for the Play services nano protocol-buffer message base (the role of javanano's MessageNano).
package com.google.android.gms.d;

public abstract class cw {
    /** The cached serialized size; -1 until computed. */
    protected volatile int H = -1;

    /** Computes the serialized size; messages add their fields to this. */
    protected int c() {
        return 0;
    }

    /** Computes the size and caches it in H. */
    public int d() {
        return H = c();
    }

    /** Writes the fields; messages write theirs first, then call this. */
    public void a(ct output) throws ct.a {
    }

    /** Merges fields read from the input into this message. */
    public abstract cw b(cs input) throws cv;
}
